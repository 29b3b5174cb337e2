/*
 * Commission, minimum amount and ratio, all kept as strings, empty by default.
 */
package com.belrarex.xfzmsz.bean

data class WaimaiPlan(
    val commission: String = "",
    val minAmount: String = "",
    val ratio: String = ""
)
