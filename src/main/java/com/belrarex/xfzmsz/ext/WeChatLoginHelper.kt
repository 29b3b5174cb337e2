package com.belrarex.xfzmsz.ext

import android.content.Context
import com.hjq.toast.Toaster
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengClient

object WeChatLoginHelper {
    fun loginWithWeChat(context: Context) {
        // The login flow starts only when this check returns true.
        val isWeChatInstalled = UmengClient.isAppInstalled(context, Platform.WECHAT)
        if (!isWeChatInstalled) {
            Toaster.showLong("请先安装微信")
            return
        }
        startWeChatLogin(context)
    }

    fun startWeChatLogin(context: Context) {
    }
}
