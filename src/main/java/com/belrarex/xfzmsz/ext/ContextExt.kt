/*
 * Context helpers for dp-to-pixel conversion using the full physical display's density, Base64
 * encoding of byte arrays, and a check of a stored access-token flag.
 */
package com.belrarex.xfzmsz.ext

import android.content.Context
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowManager
import com.gcwl.common.utlis.UserMKHelper

/**
 * Adding 0.5f before truncating rounds to the nearest pixel; for example, density 2.75 times 3 dp
 * gives 8.25, plus 0.5 is 8.75, which becomes 8.
 */
fun Context.dpToPx(dp: Int): Int = (this.getRealDisplayMetrics().density * dp + 0.5f).toInt()


fun Context.getRealDisplayMetrics(): DisplayMetrics {
    val windowManager: WindowManager =
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    // 使用realMetrics则包括了隐藏的状态栏和任务栏
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
}

fun ByteArray.toBase64(): String {
    return Base64.encodeToString(this, Base64.DEFAULT)
}

fun hasAccessToken(): Boolean {
    return UserMKHelper.instance.getBoolean("accessToken")
}
