/*
 * Publishes rebate details only when both data and its list are present.
 */
package com.belrarex.xfzmsz.model

import com.belrarex.xfzmsz.bean.GSBaseResponse
import com.belrarex.xfzmsz.bean.RebateDetail

internal class RebateDetailSuccess(
    private val model: InviteViewModel
) : (GSBaseResponse<RebateDetail>) -> Unit {

    override fun invoke(bean: GSBaseResponse<RebateDetail>) {
        // An empty list passes this check.
        if (bean.data != null && bean.data?.list != null) {
            bean.data?.run { model.rebateDetailResult.value = this }
        }
    }
}
