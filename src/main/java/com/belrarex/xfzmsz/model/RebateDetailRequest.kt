/*
 * Fetches rebate details for the current user. The body carries user_id from UserManager and the
 * caller's status, and it is posted with shared headers through the view model's API service.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.RebateDetail
import com.belrarex.xfzmsz.utlis.UserManager

/**
 * The type argument is written to the body under the key status.
 */
internal val RebateDetailRequest: suspend (InviteViewModel, Int) -> GSBaseResponse<RebateDetail> = { model, type ->
    val service = model.retrofitManager.apiService
    val headerMap = baseHeaderMap()
    val bodyMap = basePostBody()
    bodyMap["user_id"] = UserManager.userId
    bodyMap["status"] = type
    service.fetchRebateDetail(headerMap, bodyMap.toRequestBody())
}
