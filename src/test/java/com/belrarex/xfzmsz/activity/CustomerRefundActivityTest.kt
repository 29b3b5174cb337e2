/*
 * Drives CustomerRefundActivity under Robolectric against the refund backend held by
 * TestSupport.server. Each test seeds a member with addMember, queries by phone or by order
 * number, and checks both the screen and the application the server records. The helpers build a
 * fresh activity, run a query and wait for its outcome, and walk the confirm dialog up to the
 * result dialog that replaces it. Random mobiles and order numbers keep each test's member apart
 * from members seeded by other tests on the same server, so server lists are always read from
 * their newest entry.
 */
package com.belrarex.xfzmsz.activity

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

/** Job 43: the self-service refund against the stand-in refund service (G17). */
@RunWith(RobolectricTestRunner::class)
class CustomerRefundActivityTest {

    /**
     * Builds a string of n random decimal digits, for example digits(20) gives a 20-character
     * order number, and n of 0 gives an empty string.
     */
    private fun digits(n: Int) = (1..n).joinToString("") { Random.nextInt(10).toString() }
    /**
     * Produces an 11-character mobile starting with 139, where only the eight random digits differ
     * between calls.
     */
    private fun newMobile() = "139" + digits(8)

    private fun open(): CustomerRefundActivity {
        // TestSupport.server is read only for its side effect, so the server exists before the
        // activity is created and starts loading.
        TestSupport.server
        return Robolectric.buildActivity(CustomerRefundActivity::class.java).setup().get()
    }

    private fun CustomerRefundActivity.query(value: String) {
        // Typing sets the query text, and the screen decides from that text whether btnQuery is
        // enabled.
        mBinding.etQueryValue.setText(value)
        mBinding.btnQuery.performClick()
        // The query answers asynchronously and may end either way, so the wait accepts both
        // outcomes and callers must assert which one they got.
        waitFor { mBinding.resultBlock.visibility == View.VISIBLE || mBinding.tvEmptyState.visibility == View.VISIBLE }
    }

    /** Taps 申请退款, types mobile into the dialog when it asks for one, confirms and waits for the answer. */
    private fun CustomerRefundActivity.apply(mobile: String?): Dialog {
        mBinding.btnApplyRefund.performClick()
        // The confirm dialog is taken as the latest dialog, so nothing else may open a dialog
        // between the click and this line.
        val confirm = ShadowDialog.getLatestDialog()
        val etMobile = confirm.findViewById<EditText>(R.id.etRefundMobile)
        val button = confirm.findViewById<TextView>(R.id.btnConfirmRefund)
        // Callers pass null after a phone query, because the number is already known and the
        // mobile field is hidden; order queries must type one.
        assertEquals(if (mobile == null) View.GONE else View.VISIBLE, etMobile.visibility)
        if (mobile != null) {
            assertFalse(button.isEnabled)
            // Swapping the first digit for 2 keeps the length at 11 but is still refused, for
            // example 13912345678 becomes 23912345678, so the button stays disabled.
            etMobile.setText("2" + mobile.drop(1))
            assertFalse(button.isEnabled)
            etMobile.setText(mobile)
        }
        assertTrue(button.isEnabled)
        button.performClick()
        // Confirming closes this dialog at once, and the answer arrives later as a new dialog, so
        // the wait compares identity rather than visibility.
        assertFalse(confirm.isShowing)
        waitFor { ShadowDialog.getLatestDialog() !== confirm }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aPhoneQueryShowsTheMembershipAndItsRefundIsApplied() {
        val mobile = newMobile()
        TestSupport.server.refund.addMember(mobile, "2024-05-01", "2025-05-01", digits(24))
        val refund = open()

        // Because a number starting with 2 is refused, the query button stays disabled before any
        // request is made.
        refund.mBinding.etQueryValue.setText("2" + mobile.drop(1))
        assertFalse(refund.mBinding.btnQuery.isEnabled)
        refund.query(mobile)
        assertEquals(View.VISIBLE, refund.mBinding.resultBlock.visibility)
        // The account is masked as the first 3 digits, ****, then the last 4, for example
        // 13912345678 shows 139****5678.
        assertEquals(mobile.take(3) + "****" + mobile.takeLast(4), refund.mBinding.tvResultAccount.text.toString())
        assertEquals("会员开通日期：2024-05-01", refund.mBinding.tvVipStart.text.toString())
        assertEquals("会员有效期：2025-05-01", refund.mBinding.tvVipEnd.text.toString())
        assertFalse(refund.mBinding.tabWechatOrder.isEnabled)

        val done = refund.apply(null)
        assertEquals("退款已申请，款项预计24小时到账。如有疑问，请在工作时间联系客服。",
            done.findViewById<TextView>(android.R.id.message).text.toString())
        // Only the newest application is read, since other tests add their own to the same list.
        val application = TestSupport.server.refund.applications.last()
        assertEquals(mobile, application["mobile"])
        // A phone query applies with type 1 and an empty pay_order_no, whereas the WeChat order
        // later in this file applies with type 2 and its order number.
        assertEquals("1", application["type"])
        assertEquals("APP客户端", application["source"])
        assertEquals("", application["pay_order_no"])
    }

    @Test
    fun orderQueriesTakeOnlyG17NumbersAndAskForThePhoneBeforeApplying() {
        val mobile = newMobile()
        val wechatOrder = digits(20)
        val alipayOrder = digits(28)
        TestSupport.server.refund.addMember(mobile, "2024-06-01", "2024-07-01", wechatOrder, alipayOrder)
        open()
        // A controller is kept, rather than only the activity, so the screen can be recreated
        // later.
        val controller = Robolectric.buildActivity(CustomerRefundActivity::class.java).setup()
        var refund = controller.get()

        refund.mBinding.tabWechatOrder.performClick()
        // 19 digits is one short of the 20 accepted on this tab, and a letter prefix makes 21
        // characters with a non-digit, so both must keep the query disabled.
        for (wrong in listOf(digits(19), "a" + digits(20))) {
            refund.mBinding.etQueryValue.setText(wrong)
            assertFalse(wrong, refund.mBinding.btnQuery.isEnabled)
        }
        refund.query(wechatOrder)
        // A rotation keeps the order shown, with its number and its refund type.
        refund = controller.recreate().get()
        assertEquals(wechatOrder, refund.mBinding.tvResultAccount.text.toString())
        refund.apply(mobile)
        // filterKeys narrows the comparison to the three fields, so extra fields such as source do
        // not affect it.
        assertEquals(mapOf("mobile" to mobile, "type" to "2", "pay_order_no" to wechatOrder),
            TestSupport.server.refund.applications.last().filterKeys { it in setOf("mobile", "type", "pay_order_no") })

        val second = open()
        second.mBinding.tabAlipayOrder.performClick()
        // 27 and 29 digits sit on either side of the 28 accepted here, and the 20-digit WeChat
        // number is refused on the Alipay tab.
        for (wrong in listOf(digits(27), digits(29), wechatOrder)) {
            second.mBinding.etQueryValue.setText(wrong)
            assertFalse(wrong, second.mBinding.btnQuery.isEnabled)
        }
        second.query(alipayOrder)
        // The Alipay number leads to the same seeded member, which the end date confirms.
        assertEquals("会员有效期：2024-07-01", second.mBinding.tvVipEnd.text.toString())
        second.apply(mobile)
        assertEquals(alipayOrder, TestSupport.server.refund.applications.last()["pay_order_no"])
    }

    @Test
    fun aNumberNobodyPaidWithShowsTheEmptyStateAndTheButtonStartsOver() {
        val refund = open()
        refund.mBinding.tabAlipayOrder.performClick()
        // A fresh random 28-digit number was never seeded, so the query is expected to end in the
        // empty state.
        refund.query(digits(28))
        assertEquals(View.VISIBLE, refund.mBinding.tvEmptyState.visibility)
        assertEquals(View.GONE, refund.mBinding.resultBlock.visibility)
        // While the empty state shows, the input is hidden and btnQuery acts as a restart instead
        // of a query.
        assertEquals(View.GONE, refund.mBinding.etQueryValue.visibility)

        refund.mBinding.btnQuery.performClick()
        assertEquals(View.GONE, refund.mBinding.tvEmptyState.visibility)
        assertEquals(View.VISIBLE, refund.mBinding.etQueryValue.visibility)
        // After the restart the input is cleared, and an empty query leaves the button disabled.
        assertEquals("", refund.mBinding.etQueryValue.text.toString())
        assertFalse(refund.mBinding.btnQuery.isEnabled)
    }
}
