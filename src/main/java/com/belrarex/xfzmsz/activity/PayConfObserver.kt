package com.belrarex.xfzmsz.activity

import com.belrarex.xfzmsz.bean.PayConf

/**
 * Observer for the payment configuration loaded from the server. Stores the plans
 * on [VipOpenActivity] and shows their prices once the config is available.
 */
internal class PayConfObserver(private val activity: VipOpenActivity) : (PayConf?) -> Unit {

    override fun invoke(payConf: PayConf?) {
        if (payConf != null) {
            activity.bankPrivacy = payConf.data.xieyi
            // The monthly plan comes from the Alipay config, while yearly and lifetime come from
            // the WeChat config.
            activity.tryConfig = payConf.data.alipay_conf.month
            activity.wechatConfig = payConf.data.weixin_conf.year
            activity.lifetimeConfig = payConf.data.weixin_conf.permanent

            // Default plan is the first one
            activity.selectedConfig = activity.tryConfig

            // === Populate the three plan items ===
            activity.setPayConfigView(0, activity.tryConfig!!)        // Monthly
            // Indexes 0 to 2 are the monthly, yearly and lifetime items; the !! throw if a plan is
            // null.
            activity.setPayConfigView(1, activity.wechatConfig!!)     // Yearly
            activity.setPayConfigView(2, activity.lifetimeConfig!!)   // Lifetime

            // The agreement starts bound to plan 0, matching the default selection.
            activity.bindAgreementText(0, activity.tryConfig)
        }

    }
}
