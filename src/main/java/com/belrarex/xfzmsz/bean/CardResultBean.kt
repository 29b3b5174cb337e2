/*
 * Top-level card result: a list of CardImageGroup, empty by default.
 */
package com.belrarex.xfzmsz.bean

data class CardResultBean(
    val images: List<CardImageGroup> = emptyList()
)
