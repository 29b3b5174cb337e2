/*
 * Checks that UserInfoActivity shows log-out and account cancel only when UserMKHelper marks a
 * WeChat sign-in, and that log-out clears that flag. Cancel asks for confirmation first: the
 * dialog's tvCancel keeps the sign-in, while ivZhuxiao clears it. Sign-in state is set directly in
 * the store.
 */
package com.belrarex.xfzmsz.activity

import android.os.Looper
import android.view.View
import com.belrarex.xfzmsz.R
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 34: UserInfoActivity's log-out and account cancel (local sign-out). */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    private fun open(): UserInfoActivity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()

    /**
     * Drains the main looper so that toasts and dialogs posted by clicks appear before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun UserInfoActivity.accountButtonsShown() =
        mBinding.logoutText.visibility == View.VISIBLE && mBinding.cancelAccountText.visibility == View.VISIBLE

    @Test
    fun logOutAndConfirmedCancelSignOutOnlyASignedInUser() {
        // With no stored sign-in, the account buttons stay hidden.
        assertFalse(open().accountButtonsShown())

        UserMKHelper.putValue("APP_IS_WX_LOGIN", true)
        UserMKHelper.putValue("APP_USER_PHONE", "13812345678")
        val info = open()
        // The bound phone is masked to its first three and last four digits.
        assertEquals("138****5678", info.mBinding.bindText.text.toString())
        assertTrue(info.accountButtonsShown())
        info.mBinding.logoutText.performClick()
        idle()
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        assertFalse(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        // Log-out hides the button on the same screen without reopening it.
        assertEquals(View.GONE, info.mBinding.logoutText.visibility)

        UserMKHelper.putValue("APP_IS_WX_LOGIN", true)
        val cancel = open()
        cancel.mBinding.cancelAccountText.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        // tvCancel only dismisses the confirmation, so the user is still signed in.
        assertTrue(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        cancel.mBinding.cancelAccountText.performClick()
        idle()
        // ivZhuxiao confirms the cancel. After idling, the flag is cleared and both buttons hide.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivZhuxiao).performClick()
        idle()
        assertFalse(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        assertFalse(cancel.accountButtonsShown())
    }
}
