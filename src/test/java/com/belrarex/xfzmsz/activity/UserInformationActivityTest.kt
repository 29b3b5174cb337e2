/*
 * Runs UserInformationActivity's log-out and account cancel against the test server. signIn uses a
 * WeChat code fixed for the test instance, so a second sign-in returns the same account. Log-out
 * must end the server session, which the test checks by having a visitor request receive a
 * different user id, and must also clear the store. Cancel needs confirmation through tvStart,
 * while tvEnd backs out.
 */
package com.belrarex.xfzmsz.activity

import android.os.Looper
import android.view.View
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.newDevice
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 35: UserInformationActivity signs out or cancels on the server, then clears the store. */
@RunWith(RobolectricTestRunner::class)
class UserInformationActivityTest {

    /**
     * Random per test instance, so the account is new to the server but the same for every sign-in
     * within this test.
     */
    private val wxCode = "info-" + java.util.UUID.randomUUID()

    /** Signs in by WeChat and returns the stored user id. */
    private fun signIn(): String {
        val account = MeViewModel()
        account.wxLogin(wxCode)
        waitFor { account.wxLoginResult.value == true }
        return UserMKHelper.getString("APP_USER_ID")
    }

    private fun open(): UserInformationActivity =
        Robolectric.buildActivity(UserInformationActivity::class.java).setup().get()

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun logOutAndConfirmedCancelEndTheServerSessionAndClearTheStore() {
        newDevice()
        val id = signIn()
        val logout = open()
        logout.mBinding.startText.performClick()
        // The screen finishing marks the end of the server call.
        waitFor { logout.isFinishing }
        assertEquals("退出登录成功", toast())
        assertEquals("", UserMKHelper.getString("APP_USER_ID"))
        assertFalse(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        // The device is no longer signed in: the visitor answer is a new visitor.
        val visitor = MeViewModel()
        visitor.getVisitor()
        waitFor { visitor.visitor.value != null }
        // If the server still tied the device to the signed-in account, the visitor answer would
        // carry its id.
        assertNotEquals(id.toInt(), visitor.visitor.value!!.user_info.user_id)

        // The same WeChat code maps to the same account, so signing in again returns the earlier
        // id.
        assertEquals(id, signIn())
        val cancel = open()
        cancel.mBinding.endText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvEnd).performClick()
        // tvEnd declines the confirmation, so the screen stays open and the id is kept.
        assertFalse(cancel.isFinishing)
        assertEquals(id, UserMKHelper.getString("APP_USER_ID"))
        cancel.mBinding.endText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvStart).performClick()
        waitFor { cancel.isFinishing }
        assertEquals("注销成功", toast())
        assertEquals("", UserMKHelper.getString("APP_USER_ID"))
    }
}
