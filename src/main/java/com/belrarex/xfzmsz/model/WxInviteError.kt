/*
 * Error handler for the WeChat invite request: reads the throwable's message, then discards it.
 */
package com.belrarex.xfzmsz.model

internal val WxInviteError = fun(throwable: Throwable) {
    throwable.message
}
