package com.belrarex.xfzmsz.bean

/**
 * One page of wallpapers (Wallpaper/imagesList).
 */
data class BzImageList(
    val list: ArrayList<BzImageBean> = arrayListOf()
)
