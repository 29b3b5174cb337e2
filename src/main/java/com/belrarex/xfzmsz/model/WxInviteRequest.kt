/*
 * Fetches WeChat invite data for the current user. It builds the shared headers and base body,
 * adds user_id from UserManager, and posts through the view model's API service; exceptions reach
 * the caller uncaught.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.WxInviteBean
import com.belrarex.xfzmsz.utlis.UserManager

internal val WxInviteRequest: suspend (InviteViewModel) -> GSBaseResponse<WxInviteBean> = { model ->
    val service = model.retrofitManager.apiService
    val headerMap = baseHeaderMap()
    val bodyMap = basePostBody()
    bodyMap["user_id"] = UserManager.userId
    service.fetchWxInvite(headerMap, bodyMap.toRequestBody())
}
