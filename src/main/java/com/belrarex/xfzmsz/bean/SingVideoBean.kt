package com.belrarex.xfzmsz.bean

/**
 * A template video: cover, list of links and a VIP flag, false by default.
 */
data class SingVideoBean(
    val img: String = "",
    val link: List<String> = emptyList(),
    val is_vip: Boolean = false
)
