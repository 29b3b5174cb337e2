/*
 * Covers SplashActivity's consent flow. On first start the privacy text and confirm area are
 * shown. Agreeing stores isFirstStart as false and, after a 2.4 s delay, opens WebViewActivity on
 * the H5 app; later starts skip the text. The clickable spans in the text open the agreement
 * pages. Refusing calls System.exit, which the test catches with a temporary SecurityManager.
 */
package com.belrarex.xfzmsz.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.belrarex.xfzmsz.Constants
import com.gcwl.common.utlis.AppMkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstStartAgreeOpensTheH5AppAndLaterStartsSkipThePrivacyText() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.mBinding.confirmLayout.visibility)
        assertTrue(splash.mBinding.privacyText.text.contains("《隐私政策》"))

        splash.mBinding.confirmLayout.performClick()
        // Consent is stored at once on the tap, before the delayed navigation.
        assertFalse(AppMkHelper.instance.getBooleanWithDefault("isFirstStart", true))
        // Advances the main looper's clock by 2400 ms so the splash's delayed start runs.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS)

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val url = next.getStringExtra("url")!!
        // The URL must begin with the H5 base followed by version and channel parameters. The URL
        // itself is the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith(Constants.h5Url + "app-shortdrama?version=1.0.0&channel=official&"))
        assertTrue(next.getBooleanExtra("checkSha1", false))
        assertTrue(next.getBooleanExtra("show_cold_start_vip_envelope", false))
        assertTrue(splash.isFinishing)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // isFirstStart is now false, so a second start hides both the privacy text and the confirm
        // area.
        assertEquals(View.GONE, again.mBinding.privacyScrollView.visibility)
        assertEquals(View.GONE, again.mBinding.confirmLayout.visibility)
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS)
        // The envelope is offered once per process.
        assertFalse(shadowOf(again).nextStartedActivity.getBooleanExtra("show_cold_start_vip_envelope", true))

        // Left within the 2.4 s, the splash opens nothing afterwards.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup().destroy().get()
        // destroy() ran before the delay elapsed, so advancing the clock must start nothing.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(left).nextStartedActivity)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val links = (splash.mBinding.privacyText.text as Spanned)
            .getSpans(0, splash.mBinding.privacyText.text.length, ClickableSpan::class.java)
        // Two ClickableSpans in text order: the user agreement first, then the privacy policy.
        assertEquals(2, links.size)
        links[0].onClick(splash.mBinding.privacyText)
        val agreement = shadowOf(splash).nextStartedActivity
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertEquals("https://docs.qq.com/doc/DWG1XeW9iSUNmaHRH", agreement.getStringExtra("url"))
        links[1].onClick(splash.mBinding.privacyText)
        assertEquals("隐私政策", shadowOf(splash).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun disagreeEndsTheAppWithoutStoringConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The current manager is kept so that finally can restore it whether or not the click
        // exits.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, so only exiting is blocked.
            override fun checkPermission(perm: java.security.Permission) {}
            // Turns System.exit(status) into an exception that carries the status, so the test
            // process survives and can read it.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val exit = try {
            splash.mBinding.cancelText.performClick()
            null
        } catch (e: SecurityException) {
            e.message
        } finally {
            System.setSecurityManager(previous)
        }
        // The app asks to exit with status 0, and isFirstStart still defaults to true because no
        // consent was stored.
        assertEquals("exit 0", exit)
        assertTrue(AppMkHelper.instance.getBooleanWithDefault("isFirstStart", true))
    }
}
