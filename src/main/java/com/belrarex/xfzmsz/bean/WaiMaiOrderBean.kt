/*
 * Wraps a list of WaimaiOrderCellBean, a class with no fields; empty by default.
 */
package com.belrarex.xfzmsz.bean

data class WaiMaiOrderBean(
    val list: List<WaimaiOrderCellBean> = emptyList()
)
