/*
 * Wraps a list of FanliOrderCellBean, a class with no fields; empty by default.
 */
package com.belrarex.xfzmsz.bean

data class FanliOrderBean(
    val list: List<FanliOrderCellBean> = emptyList()
)
