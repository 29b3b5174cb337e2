/*
 * Walks PicToVideoActivity through its creation gates in order. With no image nothing happens, and
 * with no keyword a toast asks for one. A non-VIP is sent to VipOpenActivity, and a VIP reaches
 * AICreateLoadingActivity, which the test then runs until the video is ready.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PicToVideoActivityTest {

    @Test
    fun creatingNeedsAnImageAKeywordAndVipThenWaitsForTheVideo() {
        HomeJobs.visitor()
        val screen = Robolectric.buildActivity(PicToVideoActivity::class.java).setup().get()
        val keys = screen.mBinding.llKeyContainer
        waitFor { keys.childCount == 2 }
        // Each keyword chip sits in a wrapper view. The wrapper's first child is the clickable
        // group, and that group's third child holds the text.
        fun chip(i: Int) = (keys.getChildAt(i) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf("微风吹动头发", "人物微笑眨眼"), (0..1).map { (chip(it).getChildAt(2) as TextView).text.toString() })

        screen.mBinding.ivCreateNow.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
        screen.mBinding.clFirst.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The bytes are arbitrary; only the file's URI is handed back as the pick result.
        val photo = File(screen.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Drains any activities the pick started, so later nextStartedActivity checks see only
        // what the create button starts.
        while (shadowOf(screen).nextStartedActivity != null) Unit

        screen.mBinding.ivCreateNow.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        chip(1).performClick()
        assertEquals("人物微笑眨眼", screen.mBinding.tvKeyWords.text.toString())
        // The counter shows length over a 200 limit, so the six-character chip text gives 6/200.
        assertEquals("6/200", screen.mBinding.tvNum.text.toString())
        screen.mBinding.ivCreateNow.performClick()
        assertEquals(VipOpenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.mBinding.tvKeyWords.setText("眨眼".repeat(150))
        // 150 repetitions of a two-character word make 300 characters, yet the counter reads
        // 200/200.
        assertEquals("200/200", screen.mBinding.tvNum.text.toString())

        HomeJobs.buyVip()
        screen.mBinding.ivCreateNow.performClick()
        // Creating as a VIP goes through the server first, so the loading screen's intent arrives
        // later.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val loading = Robolectric.buildActivity(AICreateLoadingActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        loading.mBinding.goMyWorkText.performClick()
        // The my-work link passes jumpType 2 to the screen it opens.
        assertEquals(2, shadowOf(loading).nextStartedActivity.getIntExtra("jumpType", 0))
        // Waits up to 15 seconds here, for the video to be reported ready.
        waitFor(15_000) { loading.mBinding.okImage.visibility == View.VISIBLE }
        assertEquals(View.GONE, loading.mBinding.loadingImage.visibility)
    }
}
