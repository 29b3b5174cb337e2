/*
 * Sends the request that binds an invite code to the current user. It fills the shared headers and
 * base body, adds user_id from UserManager and the given invite_code, and posts through the view
 * model's API service.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.base.basePostBody
import com.belrarex.xfzmsz.base.baseHeaderMap
import com.belrarex.xfzmsz.base.toRequestBody
import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.utlis.UserManager

/**
 * Nothing is caught here, so a failed call throws to whoever invokes this lambda.
 */
internal val BindInviteCodeRequest: suspend (InviteViewModel, String) -> GSBaseResponse<Any> = { model, inviteCode ->
    val service = model.retrofitManager.apiService
    val headerMap = baseHeaderMap()
    val bodyMap = basePostBody()
    bodyMap["user_id"] = UserManager.userId
    bodyMap["invite_code"] = inviteCode

    service.bindInviteCode(headerMap, bodyMap.toRequestBody())
}
