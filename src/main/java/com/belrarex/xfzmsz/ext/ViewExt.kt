/*
 * View helpers for dp conversion and for ignoring repeated clicks within a 500 ms window.
 */
package com.belrarex.xfzmsz.ext

import android.view.View

/**
 * This is shared by every view in the process, so a quick tap on one view also suppresses clicks
 * on any other view.
 */
private var lastClickTime: Long = 0
fun View.dpToPx(dp: Float): Int =
    (this.resources.displayMetrics.density * dp + 0.5f).toInt()

fun View.isFastClick(fastTime: Long): Boolean {
    if (System.currentTimeMillis() - lastClickTime < fastTime) {
        return true
    } else {
        lastClickTime = System.currentTimeMillis()
        return false
    }
}

fun View.setOnFastClickListener(listener: View.OnClickListener) {
    this.setOnClickListener {
        if (this.isFastClick(500L)) return@setOnClickListener
        listener.onClick(this)
    }
}
