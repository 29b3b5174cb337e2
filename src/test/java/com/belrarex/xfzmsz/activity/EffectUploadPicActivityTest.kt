/*
 * Runs EffectUploadPicActivity in its video-effect mode for a VIP visitor with one chosen photo,
 * taps make, and follows the started intent into WorkRecordsActivity. HomeJobs first creates the
 * visitor and buys VIP, so the make step is not diverted. The records list is then built from that
 * intent and polled until its first row is complete, and the server's task titles confirm the
 * keyword was sent.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EffectUploadPicActivityTest {

    @Test
    fun makingAnEffectOpensTheRecordsThatListItsFinishedTask() {
        HomeJobs.visitor()
        HomeJobs.buyVip()
        val app = RuntimeEnvironment.getApplication()
        // The file holds three arbitrary bytes, and only its file URI is handed to the screen
        // through imgUriString.
        val photo = File(app.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent(app, EffectUploadPicActivity::class.java)
            .putExtra("fromType", "videotexiao").putExtra("picNum", 1).putExtra("keyWord", "微笑")
            .putExtra("videoUrl", "video.mp4").putExtra("imgUriString", Uri.fromFile(photo).toString())
        val screen = Robolectric.buildActivity(EffectUploadPicActivity::class.java, intent).setup().get()
        assertEquals("视频特效", screen.mBinding.titleText.text.toString())
        assertEquals(View.VISIBLE, screen.mBinding.changePicSingleImage.visibility)

        screen.mBinding.makeRow.performClick()
        // Making runs asynchronously, so the test polls until the screen has recorded a started
        // activity.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val records = shadowOf(screen).nextStartedActivity
        assertEquals(WorkRecordsActivity::class.java.name, records.component!!.className)
        assertEquals(3, records.getIntExtra("taskType", 0))
        // By the time the records screen is started, the latest dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val list = Robolectric.buildActivity(WorkRecordsActivity::class.java, records).setup().get().mBinding.rvWorkRecords
        // The wait ends once the first row's clImg view is visible, which this test takes as the
        // task having finished.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.clImg)?.visibility == View.VISIBLE }
        // The keyWord extra reaches the server as the newest task title.
        assertEquals("微笑", TestSupport.server.api.taskTitles().last())
    }
}
