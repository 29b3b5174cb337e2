package com.belrarex.xfzmsz.bean

/**
 * Holds one trade state string, empty by default.
 */
data class WxPayState(
    val trade_state: String = ""
)
