/*
 * Opens MakeFinishActivity with imageUrl and type extras, type 0 for a video and 1 for an image,
 * pointing at files under Constants.serverUrl. It checks playback or display and then saving into
 * MediaStore. Each save is captured by registering an output stream for the row the screen will
 * insert and then reading that insert's content values. Videos are copied byte for byte under
 * Movies/Downloaded, images are written as JPEG under Pictures/Downloaded, and a file that cannot
 * be fetched gives the failure toast without adding a row.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.ByteArrayOutputStream
import java.net.URL

/** Job 26 (one work: play or show, save) and job 28 (ImageUtils.saveBitmap from MakeFinish's save). */
@RunWith(RobolectricTestRunner::class)
class MakeFinishActivityTest {

    private fun open(url: String, type: Int): MakeFinishActivity {
        // TestSupport.server is read so the server runs before the activity starts fetching the
        // URL.
        TestSupport.server
        val intent = Intent(RuntimeEnvironment.getApplication(), MakeFinishActivity::class.java)
            .putExtra("imageUrl", url).putExtra("type", type)
        return Robolectric.buildActivity(MakeFinishActivity::class.java, intent).setup().get()
    }

    /** Catches what is written to the first row the screen inserts into a MediaStore collection. */
    private fun MakeFinishActivity.galleryFile(collection: Uri) =
        ByteArrayOutputStream().also { shadowOf(contentResolver).registerOutputStream(Uri.parse("$collection/1"), it) }

    /**
     * last() returns the newest insert, which is the one the latest save made.
     */
    private fun lastRow() = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.last()

    @Test
    fun aVideoWorkPlaysInALoopAndSaveWritesItToTheGallery() {
        val url = Constants.serverUrl + "files/video.mp4"
        val finish = open(url, 0)
        val video = shadowOf(finish.mBinding.videoView)
        assertEquals(url, video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        // Pausing first and then firing the completion listener shows that completion restarts
        // playback, since the state returns to START.
        finish.mBinding.videoView.pause()
        video.onCompletionListener.onCompletion(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        val saved = finish.galleryFile(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        finish.mBinding.tvSave.performClick()
        // Saving runs off the main thread, so the test waits for any toast before reading it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The saved bytes must equal a fresh download of the same URL, so the video is stored
        // unchanged.
        assertArrayEquals(URL(url).readBytes(), saved.toByteArray())
        val row = lastRow()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("video/mp4", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Movies/Downloaded", row.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun anImageWorkShowsAndSaveBitmapWritesAJpegToPicturesDownloadedOrTellsTheFailure() {
        val finish = open(Constants.serverUrl + "files/image.png", 1)
        // The downloaded image replaces the layout's placeholder resource.
        waitFor { (finish.mBinding.ivBg.drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId } == -1 }

        val saved = finish.galleryFile(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        finish.mBinding.tvSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Only non-emptiness is checked, because the image is re-encoded as JPEG and its bytes
        // differ from the served PNG.
        assertTrue(saved.size() > 0)
        val row = lastRow()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        // The display name must be image_ followed by digits and .jpg, for example
        // image_12345.jpg.
        assertTrue(row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("image_\\d+\\.jpg")))
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures/Downloaded", row.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        // Resetting the toasts makes the wait below see only the toast from the failing save.
        ShadowToast.reset()
        // The insert count is taken before the failing save to show that it adds no row.
        val rows = shadowOf(finish.contentResolver).insertStatements.size
        // missing.png is expected not to load, so this save must fail.
        val missing = open(Constants.serverUrl + "files/missing.png", 1)
        missing.mBinding.tvSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        assertEquals(rows, shadowOf(finish.contentResolver).insertStatements.size)
    }
}
