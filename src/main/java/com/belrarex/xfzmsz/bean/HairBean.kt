/*
 * Pairs a resId and a type with an isSel flag that can be toggled in place.
 */
package com.belrarex.xfzmsz.bean

data class HairBean(
    val resId:Int,
    val type: Int,
    var isSel: Boolean
)
