/*
 * Sealed payment event type whose single case carries an integer state.
 */
package com.belrarex.xfzmsz.event

sealed class PayEvent {
    data class WxPaySucess(var state:Int) : PayEvent()
}
