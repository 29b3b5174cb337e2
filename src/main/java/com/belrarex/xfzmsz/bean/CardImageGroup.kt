/*
 * Wraps one VideoBean list, empty by default; CardResultBean nests these groups.
 */
package com.belrarex.xfzmsz.bean

data class CardImageGroup(
    val list: List<VideoBean> = emptyList()
)
