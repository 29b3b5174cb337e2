/*
 * Static device and display helpers. getAndroidId reads through the application instance; the
 * others read through the context passed in.
 */
package com.belrarex.xfzmsz.utlis

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.belrarex.xfzmsz.BaseApplication

object DeviceUtils {

    /** The installed version name, or "" when the package lookup fails. */
    @JvmStatic
    fun getVersionName(context: Context): String = try {
        // versionName may be null, which also yields "".
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Returns an empty string when the secure setting has no value.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApplication.sInstance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The width in pixels from the context's display metrics, which follow the current
     * orientation.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Rounds to the nearest pixel. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
