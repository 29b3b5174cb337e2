/*
 * Covers MakeSameActivity. For a visitor without VIP, tapping make opens VipOpenActivity. After
 * buyVip, the same tap shows a picture sheet, and once a photo is chosen a second tap starts
 * AICreateLoadingActivity, which must end showing the template's video. The second test takes the
 * camera path, recreates the activity before the capture result arrives, and checks that the path
 * stored through AppMkHelper still reads the captured bytes.
 */
package com.belrarex.xfzmsz.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.gcwl.common.utlis.AppMkHelper
import org.junit.Assert.assertArrayEquals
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

    /**
     * The intent carries the template's video URL and preview URL, and the loading screen later
     * reports the same video URL.
     */
    private fun open() = Robolectric.buildActivity(MakeSameActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MakeSameActivity::class.java)
            .putExtra("videoUrl", "http://127.0.0.1/files/video.mp4").putExtra("webpUrl", "http://127.0.0.1/files/image.png")).setup()

    @Test
    fun makingTheSameVideoNeedsVipThenAPhotoAndWaitsForTheTemplatesVideo() {
        HomeJobs.visitor()
        val free = open().get()
        free.mBinding.ivMakeNow.performClick()
        assertEquals(VipOpenActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        free.mBinding.tvMyWork.performClick()
        // tvMyWork starts an activity whose intent carries jumpType 3.
        assertEquals(3, shadowOf(free).nextStartedActivity.getIntExtra("jumpType", 0))

        HomeJobs.buyVip()
        // A new activity is opened after buyVip, and its make tap shows the sheet instead of the
        // VIP screen.
        val vip = open().get()
        vip.mBinding.ivMakeNow.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.ivPicSel).performClick()
        val pick = shadowOf(vip).nextStartedActivityForResult
        val photo = File(vip.cacheDir, "face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(vip).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Choosing a photo closes the sheet.
        assertTrue(!sheet.isShowing)
        // Drains every activity started so far, so the wait below can only see what the second tap
        // starts.
        while (shadowOf(vip).nextStartedActivity != null) Unit
        vip.mBinding.ivMakeNow.performClick()
        // With a photo chosen, the second tap shows a different, visible dialog rather than the
        // sheet again.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== sheet && it.isShowing })
        waitFor { shadowOf(vip).peekNextStartedActivity() != null }
        val next = shadowOf(vip).nextStartedActivity
        assertEquals(3, next.getIntExtra("createType", 0))
        val loading = Robolectric.buildActivity(AICreateLoadingActivity::class.java, next).setup().get()
        // The loading screen is given up to 15 000 ms, through waitFor's argument, to show
        // okImage.
        waitFor(15_000) { loading.mBinding.okImage.visibility == View.VISIBLE }
        assertEquals("http://127.0.0.1/files/video.mp4", loading.viewModel.getFaceMovieStatus().value!!.video_url)
    }

    @Test
    fun aPhotoTakenWhileTheScreenWasReCreatedIsStillUsed() {
        HomeJobs.visitor()
        HomeJobs.buyVip()
        val app = RuntimeEnvironment.getApplication()
        // The camera permission and a resolvable capture intent are both set, so the screen can
        // launch the camera instead of stopping at a permission request or finding no app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val controller = open()
        controller.get().mBinding.ivMakeNow.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCamera).performClick()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).nextStartedActivityForResult.intent.action)
        // The screen creates its target file before the camera is launched, and single() requires
        // exactly one file in Pictures.
        val shot = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        // The bytes are written after the launch, the way a camera app fills the file it was
        // given.
        shot.writeBytes(byteArrayOf(4, 5, 6))

        // The result is delivered to the recreated instance, so the path must survive recreation
        // rather than live only in the old object.
        val again = controller.recreate().get()
        // Null result data, as a capture into a given file may return, so the screen must rely on
        // the path it created.
        shadowOf(again).callOnActivityResult(101, Activity.RESULT_OK, null)
        assertArrayEquals(byteArrayOf(4, 5, 6), File(AppMkHelper.instance.getString("SELECT_IMAGE_PATH")).readBytes())
    }
}
