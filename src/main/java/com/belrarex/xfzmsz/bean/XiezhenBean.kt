package com.belrarex.xfzmsz.bean

/**
 * An image URL with a mutable selection flag, false by default.
 */
data class XiezhenBean(
    val img: String = "",
    var isSel: Boolean = false
)
