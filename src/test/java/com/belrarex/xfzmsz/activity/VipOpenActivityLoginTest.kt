/*
 * On a new device with a WeChat package installed, pressing pay on VipOpenActivity opens the login
 * dialog. Ticking its agreement and tapping WeChat login then signs the user in through the test
 * server. Afterwards the stored id and UserManager.userId must agree, and the controller is taken
 * through pause, stop and destroy at the end.
 */
package com.belrarex.xfzmsz.activity

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.newDevice
import com.belrarex.xfzmsz.utlis.UserManager
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 29 from the VIP screen: paying without a sign-in asks for WeChat login first. */
@RunWith(RobolectricTestRunner::class)
class VipOpenActivityLoginTest {

    @Test
    fun payWithoutSignInOpensWeChatLoginWhoseCodeSignsTheUserIn() {
        newDevice()
        // Installs a package named com.tencent.mm, WeChat's package name, in Robolectric's package
        // manager.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val controller = Robolectric.buildActivity(VipOpenActivity::class.java).setup()
        val vip = controller.get()
        vip.mBinding.btnPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = ShadowDialog.getLatestDialog()
        login.findViewById<View>(R.id.gouxuan).performClick()
        login.findViewById<View>(R.id.llWxLogin).performClick()
        // Both conditions must hold before the checks: the sign-in is stored and the dialog has
        // closed.
        waitFor { UserMKHelper.getBoolean("APP_IS_WX_LOGIN") && !login.isShowing }

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // The in-memory user id must match the stored one.
        assertEquals(UserMKHelper.getString("APP_USER_ID"), UserManager.userId.toString())
        assertFalse(UserMKHelper.getString("APP_USER_ID").isEmpty())
        controller.pause().stop().destroy()
    }
}
