package com.belrarex.xfzmsz.bean

/**
 * One purchasable plan's strings and count, plus a nested SignPay holding its own money string.
 */
data class PayConfigBean(
    val money: String = "",
    val code: String = "",
    val desc: String = "",
    val down_desc: String = "",
    val marktitle: String = "",
    val num: Int = 0,
    val product_id: String = "",
    val signpay: SignPay = SignPay()
)
