/*
 * Holds one reminder flag, false by default.
 */
package com.belrarex.xfzmsz.bean

data class MsgStateBean(
    val is_remind: Boolean = false
)
