/*
 * Holds a nullable xieyi and one PayConfPlans each for alipay_conf and weixin_conf.
 */
package com.belrarex.xfzmsz.bean

data class PayConfData(
    val xieyi: BankPrivacy? = null,
    val alipay_conf: PayConfPlans = PayConfPlans(),
    val weixin_conf: PayConfPlans = PayConfPlans()
)
