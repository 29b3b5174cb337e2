/*
 * Checks AboutUsActivity: its version text, the subscription-detail screen it opens, and its back
 * button. A visitor made through HomeJobs has no auto-renew signing, so DyDetailActivity is
 * expected to show its empty state once the detail request has had time to answer.
 */
package com.belrarex.xfzmsz.activity

import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 49: about, its version, and the subscription detail it opens. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @Test
    fun aboutShowsTheVersionAndOpensTheSubscriptionDetail() {
        HomeJobs.visitor()

        // setup() runs create, start and resume, so the bindings are filled when read.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("1.0.0", about.mBinding.versionText.text.toString())
        about.mBinding.dyxqLayout.performClick()
        // Takes the intent the click started, and the detail screen is then built from it.
        val next = shadowOf(about).nextStartedActivity
        assertEquals(DyDetailActivity::class.java.name, next.component!!.className)

        // A user with no auto-renew signing sees the empty text and nothing to cancel.
        val detail = Robolectric.buildActivity(DyDetailActivity::class.java, next).setup().get()
        // Idles the looper for 1.5 s of real time so the detail request can answer before the
        // visibilities are checked.
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
        assertEquals(View.VISIBLE, detail.mBinding.emptyText.visibility)
        assertEquals(View.GONE, detail.mBinding.cancelText.visibility)

        // Back finishes the about screen.
        about.mBinding.backImage.performClick()
        assertTrue(about.isFinishing)
    }
}
