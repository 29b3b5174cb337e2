/*
 * One home-list entry of four strings, each empty by default.
 */
package com.belrarex.xfzmsz.bean

data class HomeListBean(
    val image: String = "",
    val title: String = "",
    val tip: String = "",
    val type: String = ""
)
