/*
 * Runs MySucaiActivity against the API server. The material list loads, a video returned by the
 * picker is uploaded under a progress dialog, the reloaded list holds it, and tapping it opens
 * SucaiDetailActivity playing its URL. The second test uploads an empty file, which the server
 * refuses with its message, then a pick whose stream cannot be read, which must not start an
 * upload at all. Picks are simulated by registering an input stream for a content URI and
 * returning that URI as the result of the started pick intent.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.bean.SucaiBean
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL

/** Job 27: my materials: the list, uploading a picked video, reloading, opening one. */
@RunWith(RobolectricTestRunner::class)
class MySucaiActivityTest {

    @Before
    fun visitor() {
        HomeJobs.visitor()
    }

    /**
     * Items are read from the BaseQuickAdapter and cast to SucaiBean.
     */
    private val MySucaiActivity.materials get() = (mBinding.rvList.adapter as BaseQuickAdapter<*, *>).items.map { it as SucaiBean }

    /** Taps the upload button and answers the video picker with these bytes. */
    private fun MySucaiActivity.pickVideo(bytes: ByteArray) {
        mBinding.tvUpload.performClick()
        val pick = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals("video/*", pick.type)
        // The URI ends in the byte count, so different payloads get different URIs, for example
        // the empty file uses .../0.
        val video = Uri.parse("content://media/external/video/media/" + bytes.size)
        shadowOf(contentResolver).registerInputStream(video, ByteArrayInputStream(bytes))
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(video))
    }

    @Test
    fun anUploadedVideoJoinsTheListAndOpensInSucaiDetail() {
        val sucai = Robolectric.buildActivity(MySucaiActivity::class.java).setup().get()
        // Waiting for the first load keeps an empty list from meaning "not loaded yet".
        waitFor { sucai.viewModel.materialList.value != null }
        assertTrue(sucai.materials.isEmpty())
        assertEquals(View.VISIBLE, sucai.mBinding.llUpload.visibility)

        val bytes = "a video the user picked".toByteArray()
        sucai.pickVideo(bytes)
        // The progress dialog shows during the upload and is dismissed once the list has reloaded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor { sucai.materials.size == 1 }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Downloading the stored URL returns exactly the picked bytes.
        assertArrayEquals(bytes, URL(sucai.materials[0].url).readBytes())

        waitFor { sucai.mBinding.rvList.findViewHolderForAdapterPosition(0) != null }
        sucai.mBinding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(sucai).nextStartedActivity
        assertEquals(SucaiDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(sucai.materials[0].url, detail.getStringExtra("videoUrl"))
        val player = Robolectric.buildActivity(SucaiDetailActivity::class.java, detail).setup().get()
        assertEquals(sucai.materials[0].url, shadowOf(player.mBinding.videoView).videoURIString)
    }

    @Test
    fun anEmptyFileIsRefusedWithTheServerMessageAndTheListStays() {
        val sucai = Robolectric.buildActivity(MySucaiActivity::class.java).setup().get()
        waitFor { sucai.viewModel.materialList.value != null }
        sucai.pickVideo(ByteArray(0))
        // A false uploadResult marks the refused upload.
        waitFor { sucai.viewModel.uploadResult.value == false }
        // Runs pending main-thread work so the dialog dismissal and the toast have been applied.
        idleMainLooper()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("请选择要上传的文件", ShadowToast.getTextOfLatestToast())
        assertTrue(sucai.materials.isEmpty())

        // A pick that cannot be read uploads nothing, not the earlier file.
        ShadowDialog.reset()
        val broken = Uri.parse("content://media/external/video/media/broken")
        shadowOf(sucai.contentResolver).registerInputStream(broken, object : java.io.InputStream() {
            // Every read throws, so the picked file can never be copied.
            override fun read(): Int = throw java.io.IOException("read failed")
        })
        sucai.mBinding.tvUpload.performClick()
        // The intent just started by the upload button is reused as the request being answered.
        shadowOf(sucai).receiveResult(shadowOf(sucai).nextStartedActivity, Activity.RESULT_OK, Intent().setData(broken))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
