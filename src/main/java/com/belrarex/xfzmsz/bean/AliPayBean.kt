/*
 * Holds an order number and a body for a payment, each defaulting to an empty string.
 */
package com.belrarex.xfzmsz.bean

data class AliPayBean(
    val order_num: String = "",
    val body: String = ""
)
