/*
 * Exercises BabyBuyDialogFragment, the credit purchase dialog, inside a bare FragmentActivity.
 * open shows the dialog and waits for its five tiers, userPaysNext makes the next WeChat payment
 * succeed and the server record it, and credits reads the total and bought credits through
 * MeViewModel. The test walks through the agreement check, a cancelled payment, a paid first tier,
 * and a second purchase that falls back to the server-selected tier, so the credits go from 0 to
 * 10 to 60.
 */
package com.belrarex.xfzmsz.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.PaymentTestSupport.idle
import com.belrarex.xfzmsz.PaymentTestSupport.rows
import com.belrarex.xfzmsz.PaymentTestSupport.settle
import com.belrarex.xfzmsz.PaymentTestSupport.visitor
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.wxapi.WxPay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 40: buying credits (G15). */
@RunWith(RobolectricTestRunner::class)
class BabyBuyDialogFragmentTest {

    /**
     * One host is built on first use and shared by both dialogs in the test.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /** The dialog with its tiers loaded. */
    private fun open(): Pair<BabyBuyDialogFragment, Dialog> {
        val buy = BabyBuyDialogFragment()
        buy.show(host.supportFragmentManager, "BabyBuyDialogFragment")
        idle()
        val dialog = buy.requireDialog()
        // The tiers come from the server, so the dialog is returned only once all five rows are
        // bound.
        waitFor { dialog.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount == 5 }
        return buy to dialog
    }

    /** The user pays in WeChat: WeChat answers paid and the gateway tells the server about the next order. */
    private fun BabyBuyDialogFragment.userPaysNext() {
        WxPay.answerNextPaymentForTest(0)
        // The order already present is remembered, so only an order created after this call is
        // marked paid; the observer is never removed, so it also marks any later new order.
        val current = vipModel.createOrderAlias.value
        vipModel.createOrderAlias.observeForever { if (it != null && it != current) TestSupport.server.api.markPaid(it.order_num) }
    }

    private fun credits(): Pair<Int, Int> {
        val me = MeViewModel()
        me.myCredit()
        waitFor { me.myCreditResult.value != null }
        // Pairs total with buy_num, both read from the same answer.
        return me.myCreditResult.value!!.let { it.total to it.buy_num }
    }

    @Test
    fun tiersAgreementAndPaymentAddTheTierPaidFor() {
        visitor()
        val (buy, dialog) = open()
        val tiers = dialog.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(listOf("10宝贝", "20宝贝", "50宝贝", "100宝贝", "150宝贝"), tiers.rows(R.id.tvNum))
        assertEquals(listOf("￥9.90", "￥18.80", "￥45.00", "￥85.00", "￥120.00"), tiers.rows(R.id.tvMoney))
        // The dialog's own tvNum tracks the credit total: 0 now, 10 once the first purchase is
        // done.
        waitFor { dialog.findViewById<TextView>(R.id.tvNum).text.toString() == "0" }

        dialog.findViewById<View>(R.id.rlPay).performClick()
        idle()
        // Paying without the agreement ticked only shows a toast.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        // Ticked, the first tier picked, then cancelled in WeChat (the stand-in's answer).
        dialog.findViewById<View>(R.id.ivCheck).performClick()
        tiers.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.rlPay).performClick()
        settle()
        assertTrue(dialog.isShowing)
        // The latest toast is still the earlier one, so the cancelled payment showed no toast of
        // its own, the dialog stays open and the balance stays 0 to 0.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        assertEquals(0 to 0, credits())

        buy.userPaysNext()
        dialog.findViewById<View>(R.id.rlPay).performClick()
        waitFor { !dialog.isShowing }
        idle()
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The first tier adds 10 to both the total and the bought count.
        assertEquals(10 to 10, credits())

        // Without a pick, the tier the server marks selected (50) is the one paid for.
        val (again, dialog2) = open()
        waitFor { dialog2.findViewById<TextView>(R.id.tvNum).text.toString() == "10" }
        dialog2.findViewById<View>(R.id.ivCheck).performClick()
        again.userPaysNext()
        dialog2.findViewById<View>(R.id.rlPay).performClick()
        waitFor { !dialog2.isShowing }
        // No tier was picked, and 10 + 50 = 60 shows that the tier the server marks selected was
        // the one charged.
        assertEquals(60 to 60, credits())
    }
}
