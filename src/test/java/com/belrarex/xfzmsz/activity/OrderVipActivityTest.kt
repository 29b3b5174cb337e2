/*
 * Checks OrderVipActivity's payment paths. On the vivo channel, paying as a visitor first opens
 * the WeChat login dialog; on the official channel it does not. Orders created through the view
 * model are then paid through Alipay or WeChat. answerNextPaymentForTest tells each SDK what to
 * return, and gatewayPaysNext marks the next order paid on the server, so VIP is granted only when
 * both happen. Every opened screen is recorded, so that @After can tear it down and reset the user
 * id.
 */
package com.belrarex.xfzmsz.activity

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.belrarex.xfzmsz.PaymentTestSupport.idle
import com.belrarex.xfzmsz.PaymentTestSupport.serverUser
import com.belrarex.xfzmsz.PaymentTestSupport.settle
import com.belrarex.xfzmsz.PaymentTestSupport.visitor
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.utlis.UserManager
import com.belrarex.xfzmsz.wxapi.WxPay
import com.gcwl.common.utlis.AppMkHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * Job 42: the old order screen (G20). It has no plan to order, so nothing in it creates the order:
 * the test creates it through the screen's view model, and the screen's own code pays it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderVipActivityTest {

    /**
     * Every controller opened by open(). close() takes each one through pause, stop and destroy
     * after the test.
     */
    private val screens = ArrayList<ActivityController<OrderVipActivity>>()

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        // Resets UserManager.userId to -1 so the signed-in id does not carry into the next test.
        UserManager.userId = -1
    }

    private fun open() = Robolectric.buildActivity(OrderVipActivity::class.java).setup().also { screens += it }.get()

    private fun OrderVipActivity.loginDialog() = supportFragmentManager.findFragmentByTag("WechatLoginDialog") as DialogFragment?

    private fun <T> OrderVipActivity.gatewayPaysNext(orders: StateFlow<T?>, orderNum: (T) -> String) {
        // Captures the order present now, so the coroutine skips it and waits for the first
        // non-null order that differs, which is the one the next pay call creates; it then marks
        // that order paid on the server. Call it before the pay call, or the new order may already
        // be current and would never be seen.
        val current = orders.value
        lifecycleScope.launch { TestSupport.server.api.markPaid(orderNum(orders.filterNotNull().first { it != current })) }
    }

    @Test
    fun vivoNeedsSignInAndOrdersArePaidInAlipayOrWechatAndConfirmedByTheServer() {
        visitor()
        AppMkHelper.putValue("humeChannel", "vivo")
        val vivo = open()
        vivo.mBinding.btnPay.performClick()
        idle()
        assertTrue(vivo.loginDialog()!!.dialog!!.isShowing)
        AppMkHelper.putValue("humeChannel", "official")
        val order = open()
        order.mBinding.btnPay.performClick()
        idle()
        assertNull(order.loginDialog())

        // Cancelled in Alipay.
        order.viewModel.aliPay("98.00", "vip_year")
        // No answer was queued for this call, and the screen reports the result with its failure
        // toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败，请稍后重试" }
        // Paid in Alipay, and the gateway tells the server.
        PayTask.answerNextPaymentForTest("9000")
        order.gatewayPaysNext(order.viewModel.aliPayStateFlow) { it.order_num }
        order.viewModel.aliPay("98.00", "vip_year")
        waitFor { order.viewModel.queryAlipayStateFlow.value != null }
        // The first paid year puts the server's VIP date 365 days from today.
        assertEquals(LocalDate.now().plusDays(365).toString(), serverUser().vip_date)

        // Cancelled in WeChat: nothing comes back; paid: the server confirms and grants.
        order.viewModel.wxPay("98.00", "vip_year")
        waitFor { order.viewModel.wxPayStateFlow.value != null }
        settle()
        // settle() lets pending work finish. The query flow staying null shows that a cancelled
        // WeChat payment triggers no server confirmation.
        assertNull(order.viewModel.queryWxpayStateFlow.value)
        WxPay.answerNextPaymentForTest(0)
        order.gatewayPaysNext(order.viewModel.wxPayStateFlow) { it.order_num }
        order.viewModel.wxPay("98.00", "vip_year")
        waitFor { order.viewModel.queryWxpayStateFlow.value != null }
        assertEquals("SUCCESS", order.viewModel.queryWxpayStateFlow.value!!.trade_state)
        // The second paid year is added to the first, so the VIP date is 730 days from today.
        assertEquals(LocalDate.now().plusDays(730).toString(), serverUser().vip_date)
        assertFalse(order.isFinishing)
    }
}
