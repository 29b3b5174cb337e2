/*
 * Declares two refund endpoints as suspend calls; callers supply the headers and a ready request
 * body, and Gson decodes each reply into CustomerRefundApiResponse.
 */
package com.belrarex.xfzmsz.network

import com.belrarex.xfzmsz.bean.CustomerRefundApiResponse
import com.belrarex.xfzmsz.bean.CustomerRefundVipInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CustomerRefundApiService {

    /**
     * The path has no leading slash, so it resolves under the base URL's own path.
     */
    @POST("h5/huaqianji/v1/index/memberVipInfo")
    suspend fun memberVipInfo(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): CustomerRefundApiResponse<CustomerRefundVipInfo>

    @POST("h5/huaqianji/v1/index/memberApplyRefund")
    suspend fun memberApplyRefund(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    ): CustomerRefundApiResponse<Any?>
}
