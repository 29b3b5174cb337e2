package com.belrarex.xfzmsz.bean

/**
 * A wallpaper in a list; thumb is the picture the grids show (a video's cover for a live one).
 */
data class BzImageBean(
    val thumb: String = ""
)
