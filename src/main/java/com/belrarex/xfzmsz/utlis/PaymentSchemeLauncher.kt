package com.belrarex.xfzmsz.utlis

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.hjq.toast.Toaster
import java.util.Locale

/**
 * 支付跳转工具类：将 alipay/alipays/weixin 的跳转请求交给对应支付 App 打开，
 * 并对短时间内重复的同一链接做防重。
 */
class PaymentSchemeLauncher(private val activity: Activity) {
    /**
     * These fields hold the last launched URL and when it was launched, on the elapsedRealtime
     * clock.
     */
    private var lastUrl: String? = null
    private var lastLaunchTime: Long = 0

    //调起支付
    fun launchScheme(url: String): Boolean {

        // 解析原始 URI
        val initialUri = Uri.parse(url)
        // 若是 intent:// ，尝试从中解析 data；否则直接使用原始 data
        val dataUri: Uri = if (initialUri.scheme.equals("intent", ignoreCase = true)) {
            try {
                // Intent.parseUri builds the intent the URI encodes, and only its data URI is
                // used. A parse error or missing data returns false.
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.data ?: return false
            } catch (e: Exception) {
                return false
            }
        } else {
            initialUri
        }
        // 根据 scheme 选择目标包名
        val targetPackage = when (dataUri.scheme?.lowercase(Locale.ROOT)) {
            "alipays", "alipay" -> { "com.eg.android.AlipayGphone" }
            "weixin" -> {
                "com.tencent.mm"
            }
            else -> return false
        }

        // 基于时间窗的防重
        val now = SystemClock.elapsedRealtime()
        // The repeat check compares the raw url string, not dataUri. For example, the same url at
        // 0 ms and 500 ms skips the second launch but still returns true; at 900 ms it launches
        // again.
        if (lastUrl == url && now - lastLaunchTime < 800) return true
        lastUrl = url
        lastLaunchTime = now
        try {
            val viewIntent = Intent(Intent.ACTION_VIEW, dataUri).apply {
                setPackage(targetPackage)
                // CATEGORY_BROWSABLE restricts the match to activities that accept links opened
                // from a browser.
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            activity.startActivity(viewIntent)
        } catch (e: Exception) {
            // The state is cleared so an immediate retry of the same url is not treated as a
            // repeat.
            lastUrl = null
            lastLaunchTime = 0
            val message = if (targetPackage == "com.tencent.mm") "未能打开微信，请确认已安装并重试" else "未能打开支付宝，请确认已安装并重试"
            Toaster.show(message)
        }
        return true
    }

}
