/*
 * Pairs an image URL with a keyword, both empty by default.
 */
package com.belrarex.xfzmsz.bean

data class MaterialBean(
    val img_url: String = "",
    val keyword: String = ""
)
