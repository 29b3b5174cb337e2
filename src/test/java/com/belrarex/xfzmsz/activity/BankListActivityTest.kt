/*
 * Walks the bank-card signing path for an attributed visitor. The VIP screen's pay button opens a
 * name and ID-card form, and its confirm opens BankListActivity. The bank list filters by bank
 * name, and picking a bank sends the signing to the server. When the server refuses the first ID
 * card, the form comes back with the typed name kept, and a second card then leads to a recorded
 * signing. Dialogs are found by fragment tag, and the server's signing state is read back through
 * MeViewModel after a fixed settle.
 */
package com.belrarex.xfzmsz.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.PaymentTestSupport.idle
import com.belrarex.xfzmsz.PaymentTestSupport.rows
import com.belrarex.xfzmsz.PaymentTestSupport.settle
import com.belrarex.xfzmsz.PaymentTestSupport.visitor
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.model.MeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 37: bank-card signing from the VIP screen's trial plan (G16). */
@RunWith(RobolectricTestRunner::class)
class BankListActivityTest {

    /**
     * Null when no form fragment with that tag is added or its dialog is not yet created.
     */
    private fun FragmentActivity.bankDialog() =
        (supportFragmentManager.findFragmentByTag("BankInfoDialogFragment") as DialogFragment?)?.dialog

    /**
     * Null arguments leave a field as it was, so earlier entries carry over between calls.
     */
    private fun confirm(dialog: android.app.Dialog, name: String?, idCard: String?): String? {
        name?.let { dialog.findViewById<EditText>(R.id.etName).setText(it) }
        idCard?.let { dialog.findViewById<EditText>(R.id.etCardNo).setText(it) }
        dialog.findViewById<View>(R.id.ivConfirm).performClick()
        idle()
        // Returns the latest toast, which may be an older one if this click showed none.
        return ShadowToast.getTextOfLatestToast()
    }

    private fun signInfo(): Int? {
        val me = MeViewModel()
        me.getSignInfo()
        // A fixed wait instead of a poll, because for a user with no signing there may be no value
        // to wait for.
        settle()
        // Null when the model holds no sign info or no status.
        return me.signInfo.value?.status
    }

    @Test
    fun nameAndIdCardLeadToTheBankListWhosePickSendsTheSigning() {
        // Attributed, so the visitor starts with APP_IS_GUIYIN set to true.
        visitor(attributed = true)
        val vip = Robolectric.buildActivity(VipOpenActivity::class.java).setup().get()
        // The price text fills in once the pay config answers.
        waitFor { vip.mBinding.tvAlipayMoney.text.isNotEmpty() }
        // An attributed user's agreement starts ticked; without it the trial plan asks for the bank card.
        vip.mBinding.ivPrivacyCheck.performClick()
        vip.mBinding.btnPay.performClick()
        idle()
        val info = vip.bankDialog()!!
        // With an empty form, the name is checked first.
        assertEquals("请输入姓名", confirm(info, null, null))
        assertEquals("请输入身份证号", confirm(info, "张三", null))
        // The name kept from the last call plus the ID 123 passes the form's own check and closes
        // it; the server judges the number later.
        confirm(info, null, "123")
        assertFalse(info.isShowing)
        val intent = shadowOf(vip).nextStartedActivity
        assertEquals(BankListActivity::class.java.name, intent.component!!.className)
        // The trial plan's product id and the url of its auto-pay agreement reach the bank list as
        // extras.
        assertEquals("p_try", intent.getStringExtra("product_id"))
        assertTrue(intent.getStringExtra("bangka")!!.endsWith("/auto-pay"))

        val bankScreen = Robolectric.buildActivity(BankListActivity::class.java, intent).setup()
        val banks = bankScreen.get()
        val list = banks.mBinding.listView
        // The server's three banks load asynchronously.
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("中国工商银行", "中国建设银行", "招商银行"), list.rows(R.id.tvName))
        // Only the bank with a recommendation mark shows the badge.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            (0 until 3).map { list.getChildAt(it).findViewById<View>(R.id.ivRecommend).visibility })
        // The list filters as the text changes: 中国建 matches only one bank.
        banks.mBinding.bankNameInput.setText("中国建")
        assertEquals(listOf("中国建设银行"), list.rows(R.id.tvName))
        // Deleting the last character leaves 中国, which two of the banks contain.
        banks.mBinding.bankNameInput.text.delete(2, 3)
        assertEquals(listOf("中国工商银行", "中国建设银行"), list.rows(R.id.tvName))
        // Spaces are kept while typing, so nothing matches.
        banks.mBinding.bankNameInput.setText(" 招商 ")
        assertEquals(0, list.rows(R.id.tvName).size)
        // The search action finds 招商银行 despite the spaces.
        banks.mBinding.bankNameInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("招商银行"), list.rows(R.id.tvName))
        // Clearing the text shows all three banks again.
        banks.mBinding.bankNameInput.setText("")
        assertEquals(3, list.rows(R.id.tvName).size)

        // The server refuses the ID card; the form comes back, filled with what was typed.
        list.getChildAt(1).performClick()
        // The refused card reopens the form as a new dialog.
        waitFor { banks.bankDialog() != null }
        idle()
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast())
        // No signing is recorded after the refusal.
        assertNull(signInfo())
        val again = banks.bankDialog()!!
        // The typed name carries over into the reopened form.
        assertEquals("张三", again.findViewById<EditText>(R.id.etName).text.toString())
        confirm(again, null, "11010519491231002X")
        list.getChildAt(1).performClick()
        // Compared by reference, so this waits for a dialog instance other than the refused one.
        waitFor { banks.bankDialog() !== again && banks.bankDialog() != null }
        // The server now reports a signing, with status 0.
        assertEquals(0, signInfo())

        // A form the system re-created (after a rotation) closes without its callback.
        bankScreen.recreate().get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() }
    }
}
