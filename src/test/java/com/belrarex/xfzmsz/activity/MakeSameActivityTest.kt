package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MakeSameActivityTest {

    private fun open(): MakeSameActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MakeSameActivity::class.java)
            .putExtra("videoUrl", "http://127.0.0.1/files/video.mp4").putExtra("webpUrl", "http://127.0.0.1/files/image.png")
        return Robolectric.buildActivity(MakeSameActivity::class.java, intent).setup().get()
    }

    @Test
    fun makingTheSameVideoNeedsVipThenAPhotoAndWaitsForTheTemplatesVideo() {
        HomeJobs.visitor()
        val free = open()
        free.mBinding.ivMakeNow.performClick()
        assertEquals(VipOpenActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        free.mBinding.tvMyWork.performClick()
        assertEquals(3, shadowOf(free).nextStartedActivity.getIntExtra("jumpType", 0))

        HomeJobs.buyVip()
        val vip = open()
        vip.mBinding.ivMakeNow.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.ivPicSel).performClick()
        val pick = shadowOf(vip).nextStartedActivityForResult
        val photo = File(vip.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(vip).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(!sheet.isShowing)
        while (shadowOf(vip).nextStartedActivity != null) Unit
        vip.mBinding.ivMakeNow.performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it !== sheet && it.isShowing })
        waitFor { shadowOf(vip).peekNextStartedActivity() != null }
        val next = shadowOf(vip).nextStartedActivity
        assertEquals(3, next.getIntExtra("createType", 0))
        val loading = Robolectric.buildActivity(AICreateLoadingActivity::class.java, next).setup().get()
        waitFor(15_000) { loading.mBinding.okImage.visibility == View.VISIBLE }
        assertEquals("http://127.0.0.1/files/video.mp4", loading.viewModel.getFaceMovieStatus().value!!.video_url)
    }
}
