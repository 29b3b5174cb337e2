// Stand-in for WeChat pay (a billing service, not rebuilt; the tree holds no WeChat SDK): the WeChat
// app's pay answer, which reaches the app on LiveEventBus "event_wx_pay". Every payment answers
// cancelled (unpaid) unless a test sets the next answer with answerNextPaymentForTest.
package com.belrarex.xfzmsz.wxapi

import androidx.annotation.VisibleForTesting
import com.belrarex.xfzmsz.event.PayEvent
import com.jeremyliao.liveeventbus.LiveEventBus

object WxPay {
    private const val PAID = 0
    private const val CANCELLED = -2

    @Volatile
    private var nextErrCode: Int? = null

    /**
     * Hands order orderNum to WeChat to pay. The answer comes back afterwards on the main thread, as
     * when the user returns from WeChat; only a paid one (errCode 0) is posted, as
     * PayEvent.WxPaySucess(0). A cancel or error posts nothing.
     */
    @JvmStatic
    fun pay(orderNum: String) {
        val errCode = nextErrCode ?: CANCELLED
        nextErrCode = null
        if (errCode == PAID) {
            LiveEventBus.get("event_wx_pay", PayEvent::class.java).postDelay(PayEvent.WxPaySucess(errCode), 0)
        }
    }

    /** Only for tests: the next payment answers with this errCode (0 paid, -1 failed, -2 cancelled). */
    @VisibleForTesting
    @JvmStatic
    fun answerNextPaymentForTest(errCode: Int) {
        nextErrCode = errCode
    }
}
