/*
 * Checks MyBabyDialogFragment, the credits wallet. A visitor first buys the trial VIP plan, and
 * the server grants 10 credits for it. The dialog then shows the totals split by source and a
 * records list whose tvAll, tvIn and tvOut tabs each reload from the server. The rule link and the
 * open-VIP button are checked last.
 */
package com.belrarex.xfzmsz.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.PaymentTestSupport.idle
import com.belrarex.xfzmsz.PaymentTestSupport.rows
import com.belrarex.xfzmsz.PaymentTestSupport.visitor
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.VipOpenActivity
import com.belrarex.xfzmsz.activity.WebViewActivity
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.model.VipViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: the credits wallet. */
@RunWith(RobolectricTestRunner::class)
class MyBabyDialogFragmentTest {

    @Test
    fun walletShowsTotalsAndTheRecordsOfEachTab() {
        visitor()
        // The trial plan, paid: its 10 credits are the user's only record.
        val vip = VipViewModel()
        vip.aliPay("0.10", "vip_try")
        waitFor { vip.aliPayFlow.value != null }
        // The order is marked paid on the server before the query, so the query finds it paid and
        // the plan's 10 credits are granted.
        TestSupport.server.api.markPaid(vip.aliPayFlow.value!!.order_num)
        vip.queryAlipaySucess(vip.aliPayFlow.value!!.order_num)
        waitFor { vip.queryAlipayFlow.value != null }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MyBabyDialogFragment().show(host.supportFragmentManager, "MyBabyDialogFragment")
        idle()
        // The fragment is found by the tag it was shown with, after idle has let the transaction
        // run.
        val dialog = (host.supportFragmentManager.findFragmentByTag("MyBabyDialogFragment") as MyBabyDialogFragment).requireDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        val records = dialog.findViewById<RecyclerView>(R.id.rvList)
        // The balance and the single record load separately, and waiting on both avoids reading a
        // half-filled dialog.
        waitFor { text(R.id.tvMoney) == "10" && records.adapter!!.itemCount == 1 }
        assertEquals(listOf("会员宝贝 10", "购买宝贝 0", "赠送宝贝 0"), listOf(R.id.tvVipNum, R.id.tvBuyNum, R.id.tvGiveNum).map(::text))
        assertEquals(listOf("开通会员赠送"), records.rows(R.id.tvTitle))
        assertEquals(listOf("10"), records.rows(R.id.tvNum))

        // Nothing spent yet: the spending tab is empty, not the previous tab's list.
        dialog.findViewById<View>(R.id.tvOut).performClick()
        waitFor { records.adapter!!.itemCount == 0 }
        val ai = AiCreateViewModel()
        // One consumption charges 2 credits, which appears in the records as -2.
        ai.creditConsume()
        waitFor { ai.getCreditConsumeResultRef().value != null }
        // The tab is clicked again to reload, because the list does not pick up the new spending
        // by itself.
        dialog.findViewById<View>(R.id.tvOut).performClick()
        waitFor { records.adapter!!.itemCount == 1 }
        assertEquals(listOf("-2"), records.rows(R.id.tvNum))
        dialog.findViewById<View>(R.id.tvIn).performClick()
        waitFor { records.rows(R.id.tvNum) == listOf("10") }
        dialog.findViewById<View>(R.id.tvAll).performClick()
        // The all tab lists both records, with the newer spending first.
        waitFor { records.rows(R.id.tvNum) == listOf("-2", "10") }

        dialog.findViewById<View>(R.id.tvRule).performClick()
        val rule = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, rule.component!!.className)
        assertEquals(Constants.creditRuleUrl, rule.getStringExtra("url"))
        // Opening VIP starts VipOpenActivity and closes the wallet.
        dialog.findViewById<View>(R.id.rlOpen).performClick()
        assertEquals(VipOpenActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
    }
}
