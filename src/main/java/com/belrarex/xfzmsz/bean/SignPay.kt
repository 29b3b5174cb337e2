/*
 * Holds one money string, empty by default; PayConfigBean nests it as signpay.
 */
package com.belrarex.xfzmsz.bean

data class SignPay(
    val money: String = ""
)
