/*
 * Exercises FeedBackActivity. The three image slots are filled through the gallery pick flow,
 * content and contact are typed, and the submission is read back from the API server's feedback
 * list. A visitor is created before each test, and its user id filters the server's records, so
 * feedback sent by other tests is ignored. The second test checks the order of validation: content
 * is checked before contact, and nothing is sent while either is empty.
 */
package com.belrarex.xfzmsz.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 47: feedback with up to three images, sent to the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    private lateinit var userId: String

    @Before
    fun visitor() {
        // visitor() must leave visitorAlias holding a value, otherwise !! fails the setup before
        // any test runs.
        userId = HomeJobs.visitor().visitorAlias.value!!.user_info.user_id.toString()
    }

    private fun sentByUser() = TestSupport.server.api.feedback().filter { it["user_id"].toString() == userId }

    /** A small PNG in the cache dir, given back the way a gallery pick returns it. */
    private fun FeedBackActivity.pick(slot: View, color: Int) {
        // The colour is part of the file name, so each slot gets its own file.
        val png = File(cacheDir, "pick-$color.png")
        png.outputStream().use {
            // Each pick is an 8x8 bitmap filled with one colour and written as PNG, so every slot
            // returns a readable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        slot.performClick()
        // The slot click must start an activity for result, and that request is what the result
        // below is routed to.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
    }

    @Test
    fun contentContactAndThreeImagesAreSentAndTheScreenCloses() {
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val binding = feedback.mBinding
        // The second slot stays hidden until the first holds an image, and each pick reveals the
        // next slot.
        assertEquals(View.GONE, binding.layoutPic2.visibility)
        feedback.pick(binding.layoutPic1, Color.RED)
        assertEquals(View.VISIBLE, binding.layoutPic2.visibility)
        feedback.pick(binding.layoutPic2, Color.GREEN)
        assertEquals(View.VISIBLE, binding.layoutPic3.visibility)
        feedback.pick(binding.layoutPic3, Color.BLUE)

        binding.etContent.setText("生成的写真有点模糊")
        binding.etContact.setText("13800000002")
        binding.tvSubmit.performClick()
        // Submission is asynchronous, and the screen finishes only after it succeeds.
        waitFor { feedback.isFinishing }
        // Runs pending main-thread work so the success toast is posted before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        // single() also checks that exactly one feedback exists for this visitor.
        val sent = sentByUser().single()
        assertEquals("生成的写真有点模糊", sent["content"])
        assertEquals("13800000002", sent["mobile"])
        // One image per filled slot, so three picks give three images.
        assertEquals(3, (sent["images"] as List<*>).size)
    }

    @Test
    fun emptyContentOrContactIsRefusedBeforeAnythingIsSent() {
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        feedback.mBinding.etContact.setText("13800000002")
        feedback.mBinding.tvSubmit.performClick()
        // With only the contact filled, the content toast is the one shown.
        ShadowLooper.idleMainLooper()
        assertEquals("请描述问题", ShadowToast.getTextOfLatestToast())

        feedback.mBinding.etContent.setText("无法保存")
        feedback.mBinding.etContact.setText("")
        feedback.mBinding.tvSubmit.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast())
        // Neither refusal closes the screen or sends anything to the server.
        assertFalse(feedback.isFinishing)
        assertTrue(sentByUser().isEmpty())
    }
}
