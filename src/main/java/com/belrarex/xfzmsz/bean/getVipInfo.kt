/*
 * Immutable pair of a VIP flag and a date kept as text.
 */
package com.belrarex.xfzmsz.bean

data class getVipInfo(
    val is_vip: Boolean,
    val vip_date: String
)
