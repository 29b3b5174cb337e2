/*
 * Runs the two server calls behind customer refunds: an order lookup by mobile number or payment
 * order number, and a refund application. Both build a JSON body, send it with the same headers
 * through the shared API service inside viewModelScope, and publish the outcome through LiveData.
 * Each call sets its loading flag first and clears it in a finally block, so the flag drops
 * whether the request succeeds or throws. A result stays set until its clear method sets it to
 * null.
 */
package com.belrarex.xfzmsz.model

import androidx.lifecycle.MutableLiveData
import com.belrarex.xfzmsz.base.BaseViewModel
import com.belrarex.xfzmsz.network.CustomerRefundApiClient
import com.belrarex.xfzmsz.network.CustomerRefundApiService
import com.belrarex.xfzmsz.utlis.GetChannelUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CustomerRefundViewModel : BaseViewModel() {

    private val api: CustomerRefundApiService = CustomerRefundApiClient.apiService

    val queryLoading = MutableLiveData(false)
    val queryResult = MutableLiveData<CustomerRefundQueryResult?>()
    val refundLoading = MutableLiveData(false)
    val refundResult = MutableLiveData<CustomerRefundSubmitResult?>()

    fun queryByMobile(mobile: String) {
        val body = JSONObject().put("mobile", mobile)
        requestOrder(body)
    }

    fun queryByPaymentOrderNo(orderNo: String) {
        val body = JSONObject().put("pay_order_no", orderNo)
        requestOrder(body)
    }

    fun applyRefund(mobile: String, type: Int, payOrderNo: String?) {
        val body = JSONObject()
            .put("mobile", mobile)
            .put("type", type)
            .put("source", "APP客户端")
        // The order number is sent only for type 2 with a non-blank value; for example, type 1
        // with an order number sends just mobile, type and source.
        if (type == ORDER_REFUND_TYPE && !payOrderNo.isNullOrBlank()) {
            body.put("pay_order_no", payOrderNo)
        }

        viewModelScope.launch {
            refundLoading.value = true
            try {
                val response = api.memberApplyRefund(
                    headers = headers(),
                    body = body.toString().toRequestBody(JSON_MEDIA_TYPE)
                )
                // Success only when the code equals 10200, and the server message is passed on
                // either way.
                refundResult.value = CustomerRefundSubmitResult(
                    success = response.code == SUCCESS_CODE,
                    message = response.message
                )
            } catch (e: Exception) {
                // Any exception, including network or parsing errors, becomes a failed result with
                // a fixed message.
                refundResult.value = CustomerRefundSubmitResult(
                    success = false,
                    message = "退款申请失败，请稍后重试"
                )
            } finally {
                refundLoading.value = false
            }
        }
    }

    fun clearQueryResult() {
        queryResult.value = null
    }

    fun clearRefundResult() {
        refundResult.value = null
    }

    private fun requestOrder(body: JSONObject) {
        viewModelScope.launch {
            queryLoading.value = true
            try {
                val response = api.memberVipInfo(
                    headers = headers(),
                    body = body.toString().toRequestBody(JSON_MEDIA_TYPE)
                )
                val data = response.data
                // A 10200 code with null data still counts as Empty, carrying the server message.
                queryResult.value = if (response.code == SUCCESS_CODE && data != null) {
                    CustomerRefundQueryResult.Found(data)
                } else {
                    CustomerRefundQueryResult.Empty(response.message)
                }
            } catch (e: Exception) {
                queryResult.value = CustomerRefundQueryResult.Failed("查询失败，请检查网络后重试")
            } finally {
                queryLoading.value = false
            }
        }
    }

    /**
     * Built anew on each request, so the channel is read at call time.
     */
    private fun headers(): Map<String, String> = mapOf(
        "channel" to GetChannelUtils.getChannel(),
        "app-name" to "huaqianji"
    )

    private companion object {
        const val SUCCESS_CODE = 10200
        const val ORDER_REFUND_TYPE = 2
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
