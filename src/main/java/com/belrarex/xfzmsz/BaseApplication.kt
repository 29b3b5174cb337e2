/*
 * Sets the process-wide singleton, then starts the storage, toast and activity-stack helpers
 * before any screen runs. UmengClient starts here only when the stored isFirstStart flag is
 * already false; otherwise initThirdSdk waits to be called later.
 */
package com.belrarex.xfzmsz

import android.app.Application
import com.gcwl.common.utlis.AppMkHelper
import com.gcwl.common.utlis.MkStore
import com.hjq.toast.Toaster
import com.hjq.umeng.UmengClient
import com.belrarex.xfzmsz.utlis.UtilsApp

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, because Constants and other callers read sInstance, and any read before this
        // assignment throws UninitializedPropertyAccessException.
        sInstance = this
        MkStore.init(this)
        Toaster.init(this)
        // UtilsApp keeps the activity stack (showNotEnoughDialog needs the top activity).
        UtilsApp.init(this)
        // Third-party SDKs start only once the user has agreed to the privacy policy
        // (SplashActivity stores isFirstStart=false on agreement).
        if (!AppMkHelper.instance.getBooleanWithDefault("isFirstStart", true)) {
            initThirdSdk()
        }
    }

    fun initThirdSdk() {
        UmengClient.init(this)
    }

    companion object {
        lateinit var sInstance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = sInstance
    }
}
