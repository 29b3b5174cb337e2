package com.belrarex.xfzmsz.bean

/**
 * Only the presence of list is checked; its items are not read anywhere yet.
 */
data class RebateDetail(
    val list: List<Any>? = null
)
