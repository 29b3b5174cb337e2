/*
 * A user's profile as returned; numbers default to 0, is_vip to false, strings to empty.
 */
package com.belrarex.xfzmsz.bean

data class VisitorUserInfo(
    val user_id: Int = 0,
    val is_vip: Boolean = false,
    val vip_date: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val is_attribute: Int = 0,
    val phone: String = ""
)
