/*
 * Pairs a cover string with a url string, both empty by default.
 */
package com.belrarex.xfzmsz.bean

data class SucaiBean(
    val cover: String = "",
    val url: String = ""
)
