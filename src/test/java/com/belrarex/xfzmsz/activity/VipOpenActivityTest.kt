/*
 * Tests VipOpenActivity's VIP purchase against the test server and the payment SDKs' answer hooks.
 * Plans load from the server, and Alipay or WeChat orders grant VIP only once the server has the
 * order marked paid. Paying needs a sign-in and the agreement, the trial is offered only to
 * non-VIP users, and back shows the retain dialog once. open() waits until the plan prices are
 * filled in, close() destroys every opened screen, and gatewayPaysNext must be called before the
 * pay tap it belongs to.
 */
package com.belrarex.xfzmsz.activity

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.PaymentTestSupport.idle
import com.belrarex.xfzmsz.PaymentTestSupport.serverUser
import com.belrarex.xfzmsz.PaymentTestSupport.settle
import com.belrarex.xfzmsz.PaymentTestSupport.signIn
import com.belrarex.xfzmsz.PaymentTestSupport.visitor
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.wxapi.WxPay
import com.gcwl.common.utlis.UserMKHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 36 (buying VIP) and 38 (the retain dialog), with the gates G10-G14. */
@RunWith(RobolectricTestRunner::class)
class VipOpenActivityTest {

    private val screens = ArrayList<ActivityController<VipOpenActivity>>()

    /** Ends the screens, so their event_wx_pay observers don't outlive the test. */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    private fun open(): VipOpenActivity {
        val vip = Robolectric.buildActivity(VipOpenActivity::class.java).setup().also { screens += it }.get()
        // The plans arrive from the server after setup, so a screen counts as ready only once the
        // first plan's price is shown.
        waitFor { vip.mBinding.tvAlipayMoney.text.isNotEmpty() }
        return vip
    }

    private fun VipOpenActivity.pressBack() {
        // A full back press is a down event, then an up event, then an idle so any dialog it shows
        // is attached.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /**
     * Null when no fragment has that tag or when its dialog has not been created.
     */
    private fun VipOpenActivity.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog

    /** The user pays in the payment app: the gateway tells the server about the next order the screen makes. */
    private fun <T> VipOpenActivity.gatewayPaysNext(orders: StateFlow<T?>, orderNum: (T) -> String) {
        // Skips the order current at call time and marks the next differing one paid on the server
        // once it appears.
        val current = orders.value
        lifecycleScope.launch { TestSupport.server.api.markPaid(orderNum(orders.filterNotNull().first { it != current })) }
    }

    private fun VipOpenActivity.assertBecameVip() {
        // Finishing is the first sign of success. The toast, the welcome dialog, the stored VIP
        // flag and the server's record must then all agree.
        waitFor { isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals("恭喜您成为会员", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(UserMKHelper.getBooleanWithDefault("APP_IS_VIP", false))
        assertTrue(serverUser().is_vip)
    }

    @Test
    fun plansFromTheServerAndAlipayGrantsVipOnlyForAnOrderTheServerHasPaid() {
        visitor()
        signIn()
        val vip = open()
        with(vip.mBinding) {
            // Three plans in screen order: the trial at 0.10, then 98.00 and 168.00.
            assertEquals(listOf("0.10", "98.00", "168.00"), listOf(tvAlipayMoney, tvWechatMoney, tvThirdMoney).map { it.text.toString() })
            assertEquals("3天试用，到期自动续费", tvAlipayDesc.text.toString())
            assertTrue(tvAgreement.text.endsWith("到期自动续费29.90元/月，可随时取消"))
            layoutWechat.performClick()
            assertEquals("微信", tvPayMethod.text.toString())
            // With WeChat selected, the agreement drops the auto-renew wording. The test returns
            // to Alipay and ticks the agreement before paying.
            assertFalse(tvAgreement.text.contains("到期自动续费"))
            layoutAlipay.performClick()
            assertEquals("支付宝", tvPayMethod.text.toString())
            ivPrivacyCheck.performClick()
        }
        val orders = vip.viewModel.aliPayFlow

        // Cancelled in Alipay (the stand-in's answer): an order for the trial, nothing granted.
        vip.mBinding.btnPay.performClick()
        waitFor { orders.value != null }
        // The first order is made for the trial price, 0.10.
        assertTrue(orders.value!!.body.contains("total_amount=0.10"))
        settle()
        // Alipay answers paid but the gateway never told the server: still nothing (G13).
        PayTask.answerNextPaymentForTest("9000")
        // The previous order is kept so the wait below ends only on the new one.
        val cancelled = orders.value
        vip.mBinding.btnPay.performClick()
        waitFor { orders.value != cancelled }
        settle()
        // No dialog, no finish and no VIP on the server: the SDK's paid answer alone grants
        // nothing.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(vip.isFinishing)
        assertFalse(serverUser().is_vip)

        // Now both conditions hold: the SDK answers paid, and the server marks the new order paid.
        PayTask.answerNextPaymentForTest("9000")
        vip.gatewayPaysNext(orders) { it.order_num }
        vip.mBinding.btnPay.performClick()
        vip.assertBecameVip()
    }

    @Test
    fun wechatPlanIsPaidThroughWechatAndConfirmedByTheServer() {
        visitor()
        signIn()
        val vip = open()
        vip.mBinding.layoutWechat.performClick()
        vip.mBinding.ivPrivacyCheck.performClick()
        val orders = vip.viewModel.wxPayFlow

        // Cancelled in WeChat: the order exists, no answer comes back.
        vip.mBinding.btnPay.performClick()
        waitFor { orders.value != null }
        // WeChat answers paid but the server has no notice: its confirmation grants nothing.
        WxPay.answerNextPaymentForTest(0)
        val cancelled = orders.value
        vip.mBinding.btnPay.performClick()
        // A second tap makes a new order, told apart from the first by inequality.
        waitFor { orders.value != cancelled }
        settle()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(serverUser().is_vip)

        WxPay.answerNextPaymentForTest(0)
        vip.gatewayPaysNext(orders) { it.order_num }
        vip.mBinding.btnPay.performClick()
        vip.assertBecameVip()
        // A year plan puts the server's VIP date 365 days from today.
        assertEquals(java.time.LocalDate.now().plusDays(365).toString(), serverUser().vip_date)
    }

    @Test
    fun payingNeedsSignInAndTheAgreementAndTheTrialIsOnlyForNonVip() {
        // visitor() returns the user id, which the signing request below needs.
        val userId = visitor()
        var vip = open()
        vip.mBinding.ivPrivacyCheck.performClick()
        vip.mBinding.btnPay.performClick()
        idle()
        // A visitor is asked to sign in by WeChat, and no Alipay order is made.
        assertTrue(vip.dialog("WechatLoginDialog")!!.isShowing)
        settle()
        assertNull(vip.viewModel.aliPayFlow.value)

        // Signed in, agreement not ticked: the confirmation, then the trial rules, then the order.
        signIn()
        vip = open()
        vip.mBinding.btnPay.performClick()
        idle()
        // Without the agreement ticked, a confirmation shows the renewal terms. Confirming it
        // leads to the trial rules, whose open button makes the order.
        val confirm = vip.dialog("PrivacyConfirDialogFragment")!!
        assertTrue(confirm.findViewById<TextView>(R.id.tvContent).text.contains("到期自动续费29.90元/月"))
        confirm.findViewById<android.view.View>(R.id.ivConfirm).performClick()
        idle()
        val rules = vip.dialog("TryRuleDialogFragment")!!
        assertEquals("0.10元开启3天试用体验", rules.findViewById<TextView>(R.id.tvContent).text.toString())
        rules.findViewById<android.view.View>(R.id.rlOpen).performClick()
        waitFor { vip.viewModel.aliPayFlow.value != null }

        // A signed user whose first debit the bank paid is VIP: no trial, and back leaves at once.
        val sign = JSONObject().put("user_id", userId).put("username", "张三").put("idcard", "11010519491231002X")
            .put("card_code", "ICBC").put("card_type", "1").put("product_id", "p_year").put("channel", "")
        // The request goes straight to the server's baofu/index endpoint, not through the screen.
        // Its answer's data.order_num is the order that markPaid then settles.
        val answer = OkHttpClient().newCall(Request.Builder().url(Constants.apiBaseUrl + "baofu/index")
            .post(sign.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        TestSupport.server.api.markPaid(JSONObject(answer).getJSONObject("data").getString("order_num"))
        vip = open()
        // Waits for the sign status to load, so the pay tap happens after the screen knows this
        // user's state.
        waitFor { vip.viewModel.signStatusAlias.value != null }
        vip.mBinding.ivPrivacyCheck.performClick()
        vip.mBinding.btnPay.performClick()
        idle()
        // For this user the trial is refused with a toast pointing to the year and lifetime plans.
        assertEquals("已开通，请选择年会员或永久会员", ShadowToast.getTextOfLatestToast())
        vip.pressBack()
        assertTrue(vip.isFinishing)
        // This user gets no retain dialog on back.
        assertNull(vip.dialog("VipRetainDialogFragment"))
    }

    @Test
    fun backOffersTheRetainDialogOnceWhoseConfirmPaysTheTrial() {
        visitor()
        signIn()
        val vip = open()
        vip.mBinding.layoutWechat.performClick()
        // The first back press is held by the retain dialog, so the screen stays open.
        vip.pressBack()
        assertFalse(vip.isFinishing)
        vip.dialog("VipRetainDialogFragment")!!.findViewById<android.view.View>(R.id.rlConfirm).performClick()
        waitFor { vip.viewModel.aliPayFlow.value != null }
        // Confirming the dialog switches the payment method back to Alipay and orders the trial at
        // 0.10.
        assertEquals("支付宝", vip.mBinding.tvPayMethod.text.toString())
        assertTrue(vip.viewModel.aliPayFlow.value!!.body.contains("total_amount=0.10"))
        vip.pressBack()
        // The dialog is offered only once, so a second back press finishes the screen.
        assertTrue(vip.isFinishing)

        val other = open()
        other.pressBack()
        other.dialog("VipRetainDialogFragment")!!.findViewById<android.view.View>(R.id.ivClose).performClick()
        // Closing the dialog with ivClose leaves the screen without ordering.
        assertTrue(other.isFinishing)
    }
}
