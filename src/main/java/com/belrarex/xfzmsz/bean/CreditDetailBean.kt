/*
 * Holds one credit entry: type, score, valid_flag, text content and creation time string.
 */
package com.belrarex.xfzmsz.bean

data class CreditDetailBean(
    val type: Int,
    val score: Int,
    val valid_flag: Int,
    val content: String,
    val create_time: String
)
