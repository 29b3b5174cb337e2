/*
 * Publishes non-null invite data to wxInviteResult, and null data keeps the previous value.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.WxInviteBean

internal class WxInviteSuccess(
    private val model: InviteViewModel
) : (GSBaseResponse<WxInviteBean>) -> Unit {

    override fun invoke(bean: GSBaseResponse<WxInviteBean>) {
        // LiveData's value setter must run on the main thread.
        bean.data?.run { model.wxInviteResult.value = this }
    }
}
