/*
 * Publishes the invite detail list to inviteDetailResult. An empty list is published too, while
 * null data is ignored.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.InviteDetailBean

internal class InviteDetailSuccess(
    private val model: InviteViewModel
) : (GSBaseResponse<List<InviteDetailBean>>) -> Unit {

    override fun invoke(bean: GSBaseResponse<List<InviteDetailBean>>) {
        bean.data?.run { model.inviteDetailResult.value = this }
    }
}
