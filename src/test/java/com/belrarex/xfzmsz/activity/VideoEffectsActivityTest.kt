/*
 * Tests VideoEffectsActivity, which loads its effects from the server. With an effect picked, the
 * make button opens a sheet whose picture option starts ACTION_PICK. The picked photo then starts
 * EffectUploadPicActivity with the effect's keyword, video URL and the photo URI. A second test
 * stores sex 1, gets an empty list, and checks that the make button then opens no sheet.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoEffectsActivityTest {

    @Test
    fun aPickedPhotoGoesToTheUploadScreenWithTheChosenEffect() {
        HomeJobs.visitor()
        val screen = Robolectric.buildActivity(VideoEffectsActivity::class.java).setup().get()
        // The effects arrive from the server after setup, so the test waits for two adapter rows.
        waitFor { screen.mBinding.effectsList.adapter!!.itemCount == 2 }
        fun row(i: Int) = HomeJobs.row(screen.mBinding.effectsList, i)
        assertEquals(listOf("拥抱", "微笑"), (0..1).map { row(it).findViewById<TextView>(R.id.tvName).text.toString() })

        // Selects the second effect, so the upload intent carries its keyword.
        row(1).performClick()
        screen.mBinding.makeLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ivPicSel).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "face.png"))
        // The file is never written. Only its URI is returned and then forwarded as imgUriString.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        val upload = shadowOf(screen).nextStartedActivity
        assertEquals(EffectUploadPicActivity::class.java.name, upload.component!!.className)
        // These extras are what EffectUploadPicActivity receives: one picture, the chosen keyword,
        // the effect's video URL and the photo URI.
        assertEquals("videotexiao", upload.getStringExtra("fromType"))
        assertEquals(1, upload.getIntExtra("picNum", 0))
        assertEquals("微笑", upload.getStringExtra("keyWord"))
        assertTrue(upload.getStringExtra("videoUrl")!!.endsWith("/files/video.mp4"))
        assertEquals(photo.toString(), upload.getStringExtra("imgUriString"))
        // The sheet is closed once the photo has been picked.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        screen.mBinding.myWorkText.performClick()
        val records = shadowOf(screen).nextStartedActivity
        assertEquals(WorkRecordsActivity::class.java.name, records.component!!.className)
        // The my-work link opens WorkRecordsActivity with taskType 3.
        assertEquals(3, records.getIntExtra("taskType", 0))
    }

    @Test
    fun noEffectsForTheUsersSexShowAnEmptyListAndNoMakeSheet() {
        HomeJobs.visitor()
        UserMKHelper.putValue("APP_USER_SEX", 1)
        val screen = Robolectric.buildActivity(VideoEffectsActivity::class.java).setup().get()
        waitFor { screen.viewModel.getXiezhenList().value != null }
        // The list value is set first; idling lets the adapter take it before its count is read.
        ShadowLooper.idleMainLooper()
        assertEquals(0, screen.mBinding.effectsList.adapter!!.itemCount)
        assertFalse(screen.isFinishing)
        // With no effect given, the make button opens no sheet.
        screen.mBinding.makeLayout.performClick()
        // bottomSheetDialog stays null, showing that no sheet was ever created.
        assertNull(screen.bottomSheetDialog)
    }
}
