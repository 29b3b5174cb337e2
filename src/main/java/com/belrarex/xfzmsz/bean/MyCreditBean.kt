/*
 * A total and three separate counts, all zero by default.
 */
package com.belrarex.xfzmsz.bean

data class MyCreditBean(
    val total: Int = 0,
    val vip_num: Int = 0,
    val buy_num: Int = 0,
    val give_num: Int = 0
)
