package com.belrarex.xfzmsz.activity

import android.view.View
import com.belrarex.xfzmsz.Constants
import com.gcwl.common.utlis.AppMkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertFalse(AppMkHelper.instance.getBooleanWithDefault("isFirstStart", true))
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS)

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val url = next.getStringExtra("url")!!
        assertTrue(url, url.startsWith(Constants.h5Url + "app-shortdrama?version=1.0.0&channel=official&"))
        assertTrue(next.getBooleanExtra("checkSha1", false))
        assertTrue(splash.isFinishing)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, again.mBinding.privacyScrollView.visibility)
        assertEquals(View.GONE, again.mBinding.confirmLayout.visibility)
    }
}
