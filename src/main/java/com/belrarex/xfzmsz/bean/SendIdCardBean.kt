package com.belrarex.xfzmsz.bean

/**
 * ok is set locally (true on success, false on the failure placeholder); url is never read.
 */
data class SendIdCardBean(
    val url: String = "",
    var ok: Boolean = false
)
