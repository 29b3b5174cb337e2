// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt): the payment UI can't be
// had here, so every payment answers as cancelled by the user (resultStatus 6001) unless a test
// sets the next answer with answerNextPaymentForTest.
package com.alipay.sdk.app

import android.app.Activity
import androidx.annotation.VisibleForTesting

class PayTask(private val activity: Activity) {

    /** Answers like the SDK: resultStatus, result and memo. */
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> {
        // This stub ignores the activity and showPayLoading and shows no payment screen, unlike
        // the SDK. A paid answer's result here is just the order string.
        val status = nextStatus ?: CANCELLED
        nextStatus = null
        return mapOf(
            "resultStatus" to status,
            "result" to if (status == PAID) orderInfo else "",
            "memo" to if (status == CANCELLED) "用户中途取消" else "",
        )
    }

    /** The SDK's older call: the same answer as one string, resultStatus={…};memo={…};result={…}. */
    fun pay(orderInfo: String, showPayLoading: Boolean): String {
        val answer = payV2(orderInfo, showPayLoading)
        return "resultStatus={${answer["resultStatus"]}};memo={${answer["memo"]}};result={${answer["result"]}}"
    }

    companion object {
        private const val PAID = "9000"
        private const val CANCELLED = "6001"

        @Volatile
        private var nextStatus: String? = null

        /** Only for tests: the next payV2 answers with this resultStatus (e.g. "9000" paid). */
        @VisibleForTesting
        @JvmStatic
        fun answerNextPaymentForTest(resultStatus: String) {
            nextStatus = resultStatus
        }
    }
}
