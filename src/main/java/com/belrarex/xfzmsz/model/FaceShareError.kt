/*
 * Error handler for the face-share request: reads the throwable's message, then discards it.
 */
package com.belrarex.xfzmsz.model

internal val FaceShareError = fun(throwable: Throwable) {
    throwable.message
}
