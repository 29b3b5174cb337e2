package com.belrarex.xfzmsz.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view shown in FloatingWindowManager's floating window, which scaleWindow resizes.
 */
class ScalableFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
