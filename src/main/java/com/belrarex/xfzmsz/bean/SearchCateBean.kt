package com.belrarex.xfzmsz.bean

/**
 * A category that has wallpapers matching a search (Wallpaper/searchImage).
 */
data class SearchCateBean(
    val cate_id: Int = 0,
    val name: String = ""
)
