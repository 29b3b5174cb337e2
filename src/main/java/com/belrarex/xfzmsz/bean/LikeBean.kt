/*
 * A liked item: a thumb string and two integer flags, each 0 by default.
 */
package com.belrarex.xfzmsz.bean

/**
 * Callers call is_mp4() and is_livp() as functions, so the fields are private behind them.
 */
data class LikeBean(
    private val is_mp4: Int = 0,
    private val is_livp: Int = 0,
    val thumb: String = ""
) {
    fun is_mp4(): Int = is_mp4

    fun is_livp(): Int = is_livp
}
