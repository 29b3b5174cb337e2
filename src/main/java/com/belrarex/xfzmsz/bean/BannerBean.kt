package com.belrarex.xfzmsz.bean

/**
 * Local banner item: bannerId is a drawable resource id.
 */
data class BannerBean(
    val bannerAge: String = "",
    val bannerId: Int = 0
)
