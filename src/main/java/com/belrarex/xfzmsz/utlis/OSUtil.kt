/*
 * Reports whether the package com.eg.android.AlipayGphone is installed: it returns true if its
 * package info is found and false on NameNotFoundException.
 */
package com.belrarex.xfzmsz.utlis

import android.content.Context
import android.content.pm.PackageManager

object OSUtil {
    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.eg.android.AlipayGphone",PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
