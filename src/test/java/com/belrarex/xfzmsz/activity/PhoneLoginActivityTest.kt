/*
 * Exercises PhoneLoginActivity in login and bind modes against the test server, which keeps the
 * last SMS code sent to each phone. Each test starts on a new device and uses a freshly drawn
 * number, so codes from other tests are never read back. enterSentCode requests a code, waits for
 * the sent toast and types in the server's code. The tests then tick the agreement, submit, and
 * check the user fields stored in UserMKHelper.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.newDevice
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 32 (binding a phone) and 33 (SMS code login, opened from the login dialog) on PhoneLoginActivity. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginActivityTest {

    /**
     * Eleven digits: 139 followed by a random eight-digit number from 10000000..99999999, for
     * example 13912345678. JUnit makes a new instance per test, so each test gets its own number.
     */
    private val phone = "139" + (10000000..99999999).random()

    @Before
    fun device() {
        newDevice()
    }

    private fun open(isBind: Boolean = false): PhoneLoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity::class.java)
            .putExtra("isBind", isBind)
        return Robolectric.buildActivity(PhoneLoginActivity::class.java, intent).setup().get()
    }

    private fun toast(): String? {
        // Toasts are posted through the main looper, so it is drained before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Asks for a code for phone and types in the one the server sent. */
    private fun PhoneLoginActivity.enterSentCode() {
        mBinding.etPhone.setText(phone)
        mBinding.tvCode.performClick()
        // The code is read only after the sent toast, because the server holds it only once the
        // request has completed.
        waitFor { toast() == "验证码已发送" }
        mBinding.etPwd.setText(TestSupport.server.api.lastSmsCode(phone))
    }

    @Test
    fun theMeTabsLoginDialogOpensSmsCodeLoginOnceTheAgreementIsTickedAndItSignsTheUserIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.layoutTab4.performClick()
        main.meFragment.mBinding.tvLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.llPhoneLogin).performClick()
        // Without the agreement ticked, the dialog refuses with a toast and opens nothing.
        assertEquals("请先勾选同意协议", toast())
        dialog.findViewById<View>(R.id.gouxuan).performClick()
        dialog.findViewById<View>(R.id.llPhoneLogin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The dialog's tap starts PhoneLoginActivity from MainActivity. That intent is then used
        // to build the login screen, as the navigation would.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, intent.component!!.className)

        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java, intent).setup().get()
        login.enterSentCode()
        login.mBinding.gouxuan.performClick()
        login.mBinding.tvLogin.performClick()
        // The screen finishing is the sign that the login completed.
        waitFor { login.isFinishing }

        assertEquals("登录成功", toast())
        assertTrue(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        assertEquals(phone, UserMKHelper.getString("APP_USER_PHONE"))
        // A positive stored id shows that the server returned a user id.
        assertTrue(UserMKHelper.getString("APP_USER_ID").toInt() > 0)
    }

    @Test
    fun badPhoneEmptyOrWrongCodeAndNoAgreementAreRefused() {
        val login = open()
        login.mBinding.etPhone.setText("12345")
        login.mBinding.tvCode.performClick()
        waitFor { toast() == "请输入正确的手机号" }

        login.enterSentCode()
        login.mBinding.etPwd.setText("")
        login.mBinding.tvLogin.performClick()
        // The empty-code check runs before the agreement check, since the agreement is still
        // unticked here.
        assertEquals("请输入验证码", toast())

        val code = TestSupport.server.api.lastSmsCode(phone)
        // Picks a code certain to differ from the sent one: 111111 if the server sent 000000,
        // otherwise 000000.
        login.mBinding.etPwd.setText(if (code == "000000") "111111" else "000000")
        login.mBinding.tvLogin.performClick()
        // A wrong but non-empty code without the agreement is refused for the agreement, before
        // any server call.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())

        login.mBinding.gouxuan.performClick()
        login.mBinding.tvLogin.performClick()
        waitFor { toast() == "验证码错误或已过期" }
        assertFalse(login.isFinishing)
        assertFalse(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        // An empty stored id and a false login flag show that no sign-in happened.
        assertEquals("", UserMKHelper.getString("APP_USER_ID"))
    }

    @Test
    fun bindModePutsThePhoneOnTheSignedInAccount() {
        val account = MeViewModel()
        // Signs in by WeChat first, with a code unique to this phone, so bind mode has an account
        // to attach the phone to.
        account.wxLogin("bind-" + phone)
        waitFor { account.wxLoginResult.value == true }
        val id = UserMKHelper.getString("APP_USER_ID")

        val bind = open(isBind = true)
        assertEquals("绑定手机号", bind.mBinding.tvTitle.text.toString())
        bind.enterSentCode()
        bind.mBinding.gouxuan.performClick()
        bind.mBinding.tvLogin.performClick()
        waitFor { bind.isFinishing }

        assertEquals("绑定成功", toast())
        // Binding keeps the same user id and only adds the phone.
        assertEquals(id, UserMKHelper.getString("APP_USER_ID"))
        assertEquals(phone, UserMKHelper.getString("APP_USER_PHONE"))
    }
}
