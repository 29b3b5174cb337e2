/*
 * Applies a diagonal linear gradient shader to a text paint after the TextView is laid out,
 * because the gradient spans the view's measured width and height.
 */
package com.belrarex.xfzmsz.ext

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.view.ViewTreeObserver
import android.widget.TextView

class GradientTextListener : ViewTreeObserver.OnGlobalLayoutListener {
    var startColor: Int = 0
    var endColor: Int = 0
    /**
     * Both lateinit fields and the colors must be set before the listener is registered.
     */
    lateinit var paint: TextPaint
    lateinit var textView: TextView
    override fun onGlobalLayout() {
        // Removing the listener first means the shader is built only once, on the first layout
        // pass.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val shader = LinearGradient(
            0f,
            0f,
            textView.width.toFloat(),
            textView.height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        paint.setShader(shader)
    }
}
