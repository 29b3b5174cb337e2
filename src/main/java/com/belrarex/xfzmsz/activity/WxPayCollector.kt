package com.belrarex.xfzmsz.activity

import com.belrarex.xfzmsz.bean.WxPayBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the WeChat precreate-order flow. Forwards the order number to
 * [VipOpenActivity.orderId], then starts the WeChat payment via
 * [VipOpenActivity.handleWxPay].
 */
internal class WxPayCollector(private val activity: VipOpenActivity) : FlowCollector<WxPayBean?> {

    override suspend fun emit(wxPayBeanState: WxPayBean?) {
        //处理微信支付
        if (wxPayBeanState != null) {
            // Set before handleWxPay, so the order number is already on the activity when payment
            // begins.
            activity.orderId = wxPayBeanState.order_num
            activity.handleWxPay(wxPayBeanState)
        }
    }

}
