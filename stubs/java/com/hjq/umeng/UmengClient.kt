// Stand-in for the com.hjq.umeng module (Umeng analytics, share and sign-in, not served by any
// reachable registry): the members the app calls. Analytics and sign-in services are not
// rebuilt; the device ids are this install's own.
package com.hjq.umeng

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import java.util.UUID

enum class Platform(val packageName: String) {
    WECHAT("com.tencent.mm")
}

object UmengClient {
    private var context: Context? = null

    /** Called once the user has agreed to the privacy policy. */
    @JvmStatic
    fun init(appContext: Context) {
        context = appContext.applicationContext
    }

    /** The advertising id (OAID); empty where no OAID provider answers, as here. */
    @JvmStatic
    fun getOaid(): String? = ""

    /** This install's device id, made on first use and kept; empty before init. */
    @JvmStatic
    fun getUDID(): String {
        val prefs = (context ?: return "").getSharedPreferences("umeng_client", Context.MODE_PRIVATE)
        return prefs.getString("udid", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("udid", it).apply()
        }
    }

    /** Set by a test to have the user cancel the sign-ins that follow. */
    @JvmStatic
    var loginCancelled = false

    /** Sign-in on platform as the user authorises it: a code for this install's account, or null if cancelled. */
    @JvmStatic
    fun login(activity: Activity, platform: Platform, listener: (code: String?) -> Unit) {
        init(activity)
        listener(if (loginCancelled) null else "${platform.name.lowercase()}-${getUDID()}")
    }

    @JvmStatic
    fun isAppInstalled(context: Context, platform: Platform): Boolean = try {
        context.packageManager.getPackageInfo(platform.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
