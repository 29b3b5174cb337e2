/*
 * Every test starts from newDevice() and builds its own MainActivity through openMe, which keeps
 * the controller in main so that close can destroy it. close also resets
 * UmengClient.loginCancelled, a switch held on the class that one test turns on and that would
 * otherwise carry into later tests. Dialogs and toasts are read only after the main looper has
 * been idled. Requests that change nothing visible are given a fixed span of clock time instead of
 * a condition.
 */
package com.belrarex.xfzmsz.fragment

import android.app.Dialog
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.belrarex.xfzmsz.MainActivity
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.PhoneLoginActivity
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.model.VipViewModel
import com.belrarex.xfzmsz.newDevice
import com.belrarex.xfzmsz.utlis.UserManager
import com.gcwl.common.utlis.UserMKHelper
import com.hjq.umeng.UmengClient
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 29-32 on the Me tab: WeChat login, the profile header, the sex and the phone unbinding. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /**
     * Set only by openMe. close destroys it only when it is initialized, so a test that fails
     * before openMe still ends without a second error.
     */
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun device() {
        newDevice()
    }

    @After
    fun close() {
        // The reset comes before destroy, so it still takes effect when tearing the activity down
        // throws.
        UmengClient.loginCancelled = false
        if (::main.isInitialized) main.pause().stop().destroy()
    }

    /**
     * Registers a package named com.tencent.mm with the shadow package manager. Without it, the
     * login sheet answers with the 请先安装微信 toast instead of logging in.
     */
    private fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** The app's main screen on its "me" tab. */
    private fun openMe(): MeFragment {
        // setup() runs create, start and resume. Tapping layoutTab4 selects the Me tab, and idling
        // lets the switch finish before meFragment is read.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().mBinding.layoutTab4.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.get().meFragment
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** The dialog last shown, once the main looper has shown it. */
    private fun dialog(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Finds a view in the dialog by id and clicks it. An id the dialog lacks gives a null view and
     * fails the test.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun weChatLoginFromTheMeTabSignsInAndShowsTheProfile() {
        installWeChat()
        val me = openMe()
        me.mBinding.tvLogin.performClick()
        dialog().click(R.id.gouxuan)
        dialog().click(R.id.llWxLogin)
        // Login finishes in the background. While the id is still empty, tvDesc reads exactly "ID
        // ", so the wait ends once a real id has been filled in.
        waitFor { me.mBinding.tvDesc.text.toString() != "ID " }

        val id = UserMKHelper.getString("APP_USER_ID")
        assertEquals("登录成功", toast())
        assertFalse(dialog().isShowing)
        assertTrue(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        // For example, with APP_USER_ID 1234 the header shows 微信用户1234 and ID 1234, and
        // UserManager.userId holds 1234 as an Int.
        assertEquals(id.toInt(), UserManager.userId)
        assertEquals("微信用户$id", me.mBinding.tvLogin.text.toString())
        assertEquals("ID $id", me.mBinding.tvDesc.text.toString())
    }

    @Test
    fun weChatLoginNeedsWeChatAndStopsWhenTheUserCancels() {
        val me = openMe()
        me.mBinding.ivAvatar.performClick()
        dialog().click(R.id.gouxuan)
        dialog().click(R.id.llWxLogin)
        // Without WeChat the click stops at a toast and the sheet stays up, so the same sheet's
        // llWxLogin is clicked again once WeChat is installed.
        assertEquals("请先安装微信", toast())

        installWeChat()
        UmengClient.loginCancelled = true
        dialog().click(R.id.llWxLogin)
        // A cancelled login changes nothing the test can wait on, so it lets 1.5 seconds pass by
        // the clock. It then checks that the sheet still shows and that no flag or id was stored.
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
        assertTrue(dialog().isShowing)
        assertFalse(UserMKHelper.getBoolean("APP_IS_WX_LOGIN"))
        assertEquals("", UserMKHelper.getString("APP_USER_ID"))
    }

    @Test
    fun profileHeaderShowsTheVisitorAnswerTheVipDateAndTheUnreadDot() {
        // With only the login flag set, opening the tab leads to APP_USER_ID being filled, which
        // the wait below relies on. The header then reads 游客 plus that id.
        UserMKHelper.putValue("APP_IS_WX_LOGIN", true)
        val me = openMe()
        waitFor { UserMKHelper.getString("APP_USER_ID").isNotEmpty() }
        val id = UserMKHelper.getString("APP_USER_ID")
        assertEquals("游客$id", me.mBinding.tvLogin.text.toString())
        assertEquals("ID $id", me.mBinding.tvDesc.text.toString())
        assertEquals(View.GONE, me.mBinding.ivVipTag.visibility)
        assertEquals("解锁全部专属特权", me.mBinding.tvVipContent.text.toString())

        // The user becomes VIP through a paid order; back on the tab the header shows it, and the
        // message status (asked with the stored id) shows the unread notices.
        val vip = VipViewModel()
        vip.getPayConfig()
        waitFor { vip.payConfigAlias.value != null }
        val plan = vip.payConfigAlias.value!!.data.alipay_conf.year!!
        vip.aliPay(plan.money, plan.code)
        waitFor { vip.aliPayFlow.value != null }
        // The order is marked paid on the test server before it is queried. ViewModelRulesTest
        // shows that querying an unpaid order leaves queryAlipayFlow empty.
        assertTrue(TestSupport.server.api.markPaid(vip.aliPayFlow.value!!.order_num))
        vip.queryAlipaySucess(vip.aliPayFlow.value!!.order_num)
        waitFor { vip.queryAlipayFlow.value != null }

        // Pausing and resuming is what brings the header up to date here. The wait needs both the
        // VIP tag and the unread dot, since they come from different answers.
        main.pause().resume()
        waitFor { me.mBinding.ivVipTag.visibility == View.VISIBLE && me.mBinding.viewDot.visibility == View.VISIBLE }
        assertEquals(View.GONE, me.mBinding.tvOpenBtn.visibility)
        // The next check requires the date to be non-empty, because with an empty date this text
        // would still match the bare 有效期至： prefix.
        assertEquals("有效期至：${UserMKHelper.getString("APP_VIP_DATE")}", me.mBinding.tvVipContent.text.toString())
        assertTrue(UserMKHelper.getString("APP_VIP_DATE").isNotEmpty())
    }

    @Test
    fun sexIsSetForTheSignedInUserAndCancelKeepsIt() {
        val me = openMe()
        // Before any sign-in there is no user id, and the server refuses.
        me.mBinding.rlSex.performClick()
        dialog().click(R.id.tvConfirm)
        waitFor { toast() == "缺少用户ID" }

        // As in the header test, the login flag plus a pause and resume gets the tab a user id, so
        // the same sex dialog now succeeds.
        UserMKHelper.putValue("APP_IS_WX_LOGIN", true)
        main.pause().resume()
        waitFor { UserMKHelper.getString("APP_USER_ID").isNotEmpty() }
        me.mBinding.rlSex.performClick()
        dialog().apply { click(R.id.rlWoman); click(R.id.tvConfirm) }
        waitFor { toast() == "性别修改成功" }
        // Choosing rlWoman stores 2. The default of -1 makes a missing value fail instead of
        // passing as 0.
        assertEquals(2, UserMKHelper.getInt("APP_USER_SEX", -1))

        me.mBinding.rlSex.performClick()
        dialog().click(R.id.tvCancel)
        // Cancel sends nothing the test can observe, so a second of clock time passes before
        // checking that the stored 2 is unchanged.
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
        assertEquals(2, UserMKHelper.getInt("APP_USER_SEX", -1))
    }

    @Test
    fun unbindingThePhoneTakesBothConfirmationsThenTheRowOffersBinding() {
        // A user signed in by SMS code, so the visitor answer carries the phone.
        val phone = "139" + (10000000..99999999).random()
        val account = MeViewModel()
        account.getSmsCode(phone)
        waitFor { account.smsSent.value == true }
        // lastSmsCode reads from the test server the code it issued for this phone, so the login
        // presents the right one.
        account.userPhoneLogin(phone, TestSupport.server.api.lastSmsCode(phone))
        waitFor { account.phoneLoginResult.value == true }

        val me = openMe()
        waitFor { UserMKHelper.getString("APP_USER_PHONE") == phone }
        me.mBinding.rlQy.performClick()
        // Unbinding asks twice. The first tvConfirm opens a second confirmation dialog, which is
        // the one the next dialog() call returns.
        dialog().click(R.id.tvConfirm)
        dialog().click(R.id.tvConfirm)
        waitFor { toast() == "取消绑定成功" }
        assertEquals("", UserMKHelper.getString("APP_USER_PHONE"))

        me.mBinding.rlQy.performClick()
        // With the phone cleared, the same row now starts PhoneLoginActivity with isBind true
        // instead of unbinding.
        val bind = shadowOf(main.get()).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, bind.component!!.className)
        assertTrue(bind.getBooleanExtra("isBind", false))
    }
}
