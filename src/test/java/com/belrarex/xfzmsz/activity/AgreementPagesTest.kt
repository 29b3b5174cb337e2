/*
 * Checks that each agreement link opens WebViewActivity with the right title and a url built from
 * R.string.server_url. The links are reached through the Me tab and its login dialog, through the
 * spans in VipOpenActivity's agreement text, and through BabyBuyDialogFragment shown on a bare
 * FragmentActivity. Each click is checked with nextStartedActivity, which removes the intent it
 * returns, so each assertion sees the intent of the click just made.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.dialog.BabyBuyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 51: the agreement pages (Me tab and its login dialog, VipOpen, credits dialog), each opened in WebViewActivity at the page of the server_url setting. */
@RunWith(RobolectricTestRunner::class)
class AgreementPagesTest {

    /**
     * Read from the app's resources so the expected url follows whatever server_url holds.
     */
    private val server = RuntimeEnvironment.getApplication().getString(R.string.server_url)

    @Before
    fun visitor() {
        // Runs before each test, so every test starts as a new visitor.
        HomeJobs.visitor()
    }

    private fun assertPage(title: String, page: String, intent: Intent) {
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(title, intent.getStringExtra("title"))
        // Plain concatenation: the expected url is server_url followed directly by the page name.
        assertEquals(server + page, intent.getStringExtra("url"))
    }

    @Test
    fun theMeTabVipOpenAndTheCreditsDialogOpenTheirAgreements() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.layoutTab4.performClick()
        // The Me fragment builds its view after the tab switch, so its bindings are read only once
        // the view exists.
        waitFor { main.meFragment.view != null }
        main.meFragment.mBinding.rlUser.performClick()
        assertPage("用户协议", "agreement", shadowOf(main).nextStartedActivity)
        main.meFragment.mBinding.rlPrivacy.performClick()
        assertPage("隐私协议", "privacy", shadowOf(main).nextStartedActivity)
        main.meFragment.mBinding.tvLogin.performClick()
        // Lets the login dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val login = ShadowDialog.getLatestDialog()
        login.findViewById<View>(R.id.xieyi).performClick()
        assertPage("用户协议", "agreement", shadowOf(main).nextStartedActivity)
        login.findViewById<View>(R.id.zhengce).performClick()
        assertPage("隐私协议", "privacy", shadowOf(main).nextStartedActivity)

        val vipOpen = Robolectric.buildActivity(VipOpenActivity::class.java).setup().get()
        val agreement = vipOpen.mBinding.tvAgreement
        // The agreement text is filled in asynchronously, so the test waits for it before reading
        // its spans.
        waitFor { agreement.text.contains("到期自动续费") }
        val text = agreement.text as Spanned
        // Sorted by start offset so links[0] and links[1] follow the order of the text.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《会员服务协议》", "《自动续费协议》"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Calls the span's onClick directly, as a tap on that stretch of text would.
        links[0].onClick(agreement)
        assertPage("会员服务协议", "vip-agreement", shadowOf(vipOpen).nextStartedActivity)
        links[1].onClick(agreement)
        assertPage("自动续费协议", "auto-pay", shadowOf(vipOpen).nextStartedActivity)

        // A plain FragmentActivity host shows the dialog with no app screen around it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val buy = BabyBuyDialogFragment()
        buy.show(host.supportFragmentManager, "BabyBuyDialogFragment")
        // Runs the show transaction now so that requireDialog finds the dialog instead of
        // throwing.
        host.supportFragmentManager.executePendingTransactions()
        buy.requireDialog().findViewById<View>(R.id.tvXieyi).performClick()
        assertPage("用户协议", "agreement", shadowOf(host).nextStartedActivity)
    }
}
