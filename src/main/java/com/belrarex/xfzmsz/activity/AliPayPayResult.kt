package com.belrarex.xfzmsz.activity

import com.alipay.sdk.app.PayTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Alipay payment invocation, executed on an IO dispatcher so the UI thread is not blocked.
 *
 * @param activity Host activity required by [PayTask].
 * @param payUrl   Alipay order string to pay.
 * @return Alipay result map.
 */
internal suspend fun payWithAliPay(activity: VipOpenActivity, payUrl: String): Map<String, String> {
    return withContext(Dispatchers.IO) {
        // payV2 blocks until the Alipay flow ends; true asks it to show its own loading indicator.
        PayTask(activity).payV2(payUrl, true)
    }
}
