package com.belrarex.xfzmsz.activity

import android.text.TextUtils

import com.hjq.toast.Toaster
import com.belrarex.xfzmsz.bean.WxPayState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the WeChat payment-result signal. On success: notifies the user and
 * asks the view model to refresh the user info.
 */
internal class WxPayStateCollector(private val activity: VipOpenActivity) : FlowCollector<WxPayState?> {

    override suspend fun emit(wxPayState: WxPayState?) {
        //处理微信支付回调
        if (wxPayState != null) {
            // Only the exact string SUCCESS counts; any other trade state, including null, is
            // ignored without a message.
            if (TextUtils.equals(wxPayState.trade_state, "SUCCESS")) {
                Toaster.show("支付成功")
                activity.showVipTipDialog()
                activity.viewModel.getVisitor()
            }
        }
    }

}
