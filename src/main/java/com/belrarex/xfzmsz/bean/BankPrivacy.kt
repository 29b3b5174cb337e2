/*
 * Holds two strings, both empty by default; PayConfData carries it as nullable xieyi.
 */
package com.belrarex.xfzmsz.bean

data class BankPrivacy(
    val bangka: String = "",
    val pay_hebing: String = ""
)
