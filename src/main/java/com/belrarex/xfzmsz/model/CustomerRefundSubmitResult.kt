/*
 * Outcome of a refund submission: success flag plus optional message.
 */
package com.belrarex.xfzmsz.model

data class CustomerRefundSubmitResult(
    val success: Boolean,
    val message: String?
)
