/*
 * Holds one bank entry as five strings, each empty unless given.
 */
package com.belrarex.xfzmsz.bean

data class BankBean(
    val icon: String = "",
    val name: String = "",
    val marktitle: String = "",
    val code: String = "",
    val cardType: String = ""
)
