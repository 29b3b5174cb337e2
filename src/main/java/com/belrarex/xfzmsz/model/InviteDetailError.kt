/*
 * Error handler for the invite-detail request: reads the throwable's message, then discards it.
 */
package com.belrarex.xfzmsz.model

internal val InviteDetailError = fun(throwable: Throwable) {
    throwable.message
}
