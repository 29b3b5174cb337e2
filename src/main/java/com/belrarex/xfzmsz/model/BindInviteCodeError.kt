/*
 * Error handler for binding an invite code: reads the throwable's message, then discards it.
 */
package com.belrarex.xfzmsz.model

internal val BindInviteCodeError = fun(throwable: Throwable) {
    throwable.message
}
