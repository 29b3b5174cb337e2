/*
 * One credit package; selected is the only mutable field, 0 by default.
 */
package com.belrarex.xfzmsz.bean

data class CreditConfigBean(
    val desc: String = "",
    val money: String = "",
    val code: String = "",
    var selected: Int = 0
)
