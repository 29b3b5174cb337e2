/*
 * Starts a WeChat login through the Umeng client after checking that WeChat is installed, then
 * broadcasts the returned code on a LiveEventBus channel chosen by type.
 */
package com.belrarex.xfzmsz.ext

import android.app.Activity
import android.content.Context
import com.hjq.toast.Toaster
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengClient
import com.jeremyliao.liveeventbus.LiveEventBus

object WeChatLoginHelper {
    fun loginWithWeChat(context: Context, type: Int) {
        val isWeChatInstalled = UmengClient.isAppInstalled(context, Platform.WECHAT)
        // When WeChat is missing, this shows a toast and returns without starting a login.
        if (!isWeChatInstalled) {
            Toaster.showLong("请先安装微信")
            return
        }
        startWeChatLogin(context, type)
    }

    /** type 1 hands the code to the "me" page ("event_wx_login"), 2 to the VIP pages ("event_wx_login_vip"). */
    fun startWeChatLogin(context: Context, type: Int) {
        // The context must be an Activity, or the cast throws; a null code posts nothing.
        UmengClient.login(context as Activity, Platform.WECHAT) { code ->
            if (code != null) LiveEventBus.get<Any>(if (type == 2) "event_wx_login_vip" else "event_wx_login").post(code)
        }
    }
}
