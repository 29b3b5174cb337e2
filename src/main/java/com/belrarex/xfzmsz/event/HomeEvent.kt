/*
 * Sealed event types for the home screen, one for the countdown selection toggle and one for a
 * font color change.
 */
package com.belrarex.xfzmsz.event

sealed class HomeEvent {
    data class SelectCountdown(var isSelect: Boolean) : HomeEvent()
    data class ChangeFontColor(var color: Int) : HomeEvent()
}
