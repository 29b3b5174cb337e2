package com.belrarex.xfzmsz.activity

import com.belrarex.xfzmsz.bean.AliPayBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the Alipay precreate-order flow. Forwards the order number to
 * [VipOpenActivity.orderId] and hands off the pay string to
 * [VipOpenActivity.startAlipay].
 */
internal class AliPayCollector(private val activity: VipOpenActivity) : FlowCollector<AliPayBean?> {

    override suspend fun emit(aliPayBean: AliPayBean?) {
        // Process Alipay payment data
        if (aliPayBean != null) {
            // The order number is recorded before the payment starts, in the same order as the
            // WeChat collector.
            activity.orderId = aliPayBean.order_num
            activity.startAlipay(aliPayBean.body)
        }
    }

}
