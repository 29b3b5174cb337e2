/*
 * Adapts a FloatingWindowManager into a (Float) -> Unit that forwards each scale to scaleWindow.
 */
package com.belrarex.xfzmsz.utlis

internal class FloatingWindowScaleCallback(
    private val manager: FloatingWindowManager
) : (Float) -> Unit {
    override fun invoke(scale: Float) {
        manager.scaleWindow(scale)
    }
}
