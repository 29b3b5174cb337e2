package com.belrarex.xfzmsz.bean

/**
 * The failure path fills status and message while screens read code and msg, so those default to
 * status and message.
 */
data class CreateVideoBean(
    var isOk: Boolean = false,
    val status: Int = 0,
    val message: String = "",
    val code: Int = status,
    val msg: String = message
)
