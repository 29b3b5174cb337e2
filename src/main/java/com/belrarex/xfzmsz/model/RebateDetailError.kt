/*
 * Error handler for the rebate-detail request: reads the throwable's message, then discards it.
 */
package com.belrarex.xfzmsz.model

internal val RebateDetailError = fun(throwable: Throwable) {
    throwable.message
}
