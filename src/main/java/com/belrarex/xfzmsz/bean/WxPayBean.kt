/*
 * Holds one order number string, empty by default.
 */
package com.belrarex.xfzmsz.bean

data class WxPayBean(
    val order_num: String = ""
)
