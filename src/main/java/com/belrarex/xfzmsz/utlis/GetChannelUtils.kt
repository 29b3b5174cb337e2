/*
 * Resolves the channel name, preferring a non-empty humeChannel value from AppMkHelper over the
 * manifest's APP_CHANNEL meta-data, and checks that name for vivo.
 */
package com.belrarex.xfzmsz.utlis

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.belrarex.xfzmsz.BaseApplication
import com.gcwl.common.utlis.AppMkHelper

object GetChannelUtils {
    private var CHANNEL = "NORMAL"
    fun getChannel(): String {
        try {
            val context: Context = BaseApplication.sInstance
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // This is null when APP_CHANNEL is absent, and toString then yields the text null; a
            // null meta-data bundle throws here and lands in the catch.
            val manifestChannel = appInfo.metaData.getString("APP_CHANNEL")
            val mkHelper = AppMkHelper.instance
            return if (TextUtils.isEmpty(mkHelper.getString("humeChannel"))
                || mkHelper.getString("humeChannel") == null
            ) {
                manifestChannel.toString()
            } else {
                mkHelper.getString("humeChannel")
            }

        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        return ""
    }

    /**
     * Recomputed on each read; case is ignored, so VIVO_store matches.
     */
    val isVivo: Boolean
        get() =

            getChannel().contains("vivo", true)
}
