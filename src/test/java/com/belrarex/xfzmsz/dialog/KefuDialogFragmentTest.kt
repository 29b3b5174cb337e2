/*
 * Opens the support dialog the way a user does, from the Me tab of MainActivity, and checks both
 * of its actions. The online action copies a number to the clipboard and opens QQ, or shows a
 * toast when QQ cannot be launched. The phone action copies the number and opens the dialer. clip
 * reads the clipboard's first item after each click.
 */
package com.belrarex.xfzmsz.dialog

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 50: contact support from the Me tab — copy the QQ number and open QQ, or copy and dial the phone. */
@RunWith(RobolectricTestRunner::class)
class KefuDialogFragmentTest {

    /** The Me tab's 联系客服 row. */
    private fun show(host: MainActivity): android.app.Dialog {
        host.mBinding.layoutTab4.performClick()
        // The Me fragment's view does not exist right after the tab click, hence the wait before
        // its binding is used.
        waitFor { host.meFragment.view != null }
        host.meFragment.mBinding.rlLxkf.performClick()
        // The dialog is added by a fragment transaction, and executing it now lets
        // findFragmentByTag see it.
        host.meFragment.childFragmentManager.executePendingTransactions()
        return (host.meFragment.childFragmentManager.findFragmentByTag("KefuDialogFragment") as KefuDialogFragment).requireDialog()
    }

    private fun clip(host: FragmentActivity) =
        (host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun onlineCopiesTheQqNumberAndOpensQqAndPhoneOpensTheDialer() {
        TestSupport.server
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val dialog = show(host)
        dialog.findViewById<android.view.View>(R.id.tvOnline).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("123456789", clip(host))
        // With no QQ launcher activity, the number is still copied before the toast appears.
        assertEquals("您还没有安装QQ，请先安装软件", ShadowToast.getTextOfLatestToast())

        val qq = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity")
        // Registering a launcher activity for the QQ package lets the launch intent resolve, so
        // the second click starts QQ.
        shadowOf(host.packageManager).addActivityIfNotPresent(qq)
        shadowOf(host.packageManager).addIntentFilterForActivity(qq,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        dialog.findViewById<android.view.View>(R.id.tvOnline).performClick()
        assertEquals("com.tencent.mobileqq", shadowOf(host).nextStartedActivity.component!!.packageName)

        dialog.findViewById<android.view.View>(R.id.tvPhone).performClick()
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4001234567", dial.data.toString())
        // The dialer and the clipboard get the same number.
        assertEquals("4001234567", clip(host))

        dialog.findViewById<android.view.View>(R.id.ivClose).performClick()
        // ivClose dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
