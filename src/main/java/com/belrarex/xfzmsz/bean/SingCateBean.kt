package com.belrarex.xfzmsz.bean

/**
 * A song/dance template category from video/getCategory; id is sent back as cat_type.
 */
data class SingCateBean(
    val id: Int = 0,
    val name: String = ""
)
