package com.belrarex.xfzmsz.bean

/**
 * isSel is local selection state, not sent by the server.
 */
data class VideoBean(
    val img: String = "",
    val title: String = "",
    val link: ArrayList<String> = ArrayList(),
    val num: Int = 0,
    val keyword: String = "",
    var isSel: Boolean = false
)
