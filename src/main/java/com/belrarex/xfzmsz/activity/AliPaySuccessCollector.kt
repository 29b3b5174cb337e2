package com.belrarex.xfzmsz.activity

import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.bean.AliPayBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Alipay success signal: notify the user and ask the view model to refresh the
 * user info.
 */
internal class AliPaySuccessCollector(private val activity: VipOpenActivity) : FlowCollector<AliPayBean?> {

    /**
     * Any emission counts as success, including null, since the value is never read.
     */
    override suspend fun emit(value: AliPayBean?) {
        Toaster.show("支付成功")
        activity.showVipTipDialog()
        activity.viewModel.getVisitor()
    }

}
