/*
 * Holds a floating view, its window manager and its layout params, all assigned by callers, and
 * resizes that window as a square.
 */
package com.belrarex.xfzmsz.utlis

import android.view.WindowManager
import com.belrarex.xfzmsz.view.ScalableFloatingView

class FloatingWindowManager {
    var floatingView: ScalableFloatingView? = null
    var windowManager: WindowManager? = null
    var layoutParams: WindowManager.LayoutParams? = null

    fun scaleWindow(scale: Float) {
        // 更新窗口大小
        layoutParams?.let { lp ->
            lp.width = (300 * scale).toInt()
            // For example, scale 1.5 gives 450 by 450; toInt truncates, so 0.333 gives 99.
            lp.height = (300 * scale).toInt()
            windowManager?.updateViewLayout(floatingView, lp)
        }
    }
}
