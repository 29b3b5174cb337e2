/*
 * Fetches the current user's invite detail list. It builds the shared headers and base body, adds
 * user_id from UserManager, and posts through the view model's API service; exceptions reach the
 * caller uncaught.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.InviteDetailBean
import com.belrarex.xfzmsz.utlis.UserManager

internal val InviteDetailRequest: suspend (InviteViewModel) -> GSBaseResponse<List<InviteDetailBean>> = { model ->
    val service = model.retrofitManager.apiService
    val headerMap = baseHeaderMap()
    val bodyMap = basePostBody()
    bodyMap["user_id"] = UserManager.userId
    service.fetchInviteDetail(headerMap, bodyMap.toRequestBody())
}
