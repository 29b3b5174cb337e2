/*
 * A notice's creation time text and message, both empty by default.
 */
package com.belrarex.xfzmsz.bean

data class NoticeBean(
    val created_at: String = "",
    val msg: String = ""
)
