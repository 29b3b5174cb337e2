package com.belrarex.xfzmsz.activity

import com.belrarex.xfzmsz.bean.WxPayBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the WeChat precreate-order flow. Forwards the order number to
 * [VipOpenActivity.setOrderId], then starts the WeChat payment via
 * [VipOpenActivity.payWithWx].
 */
internal class WxPayCollector(private val activity: VipOpenActivity) : FlowCollector<WxPayBean?> {

    override suspend fun emit(wxPayBeanState: WxPayBean?) {
        //处理微信支付
        if (wxPayBeanState != null) {
            // Set before payWithWx, so the order number is already on the activity when payment
            // begins.
            activity.setOrderId(wxPayBeanState.order_num)
            activity.payWithWx(wxPayBeanState)
        }
    }

}
