package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.view.View
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.gcwl.common.utlis.UserMKHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AICreateLoadingActivityTest {

    /** A video task started on the stand-in (no screen in the build yet hands its task id on). */
    private fun startTask(): String {
        val body = JSONObject().put("mid", UserMKHelper.getString("APP_USER_ID")).put("type", "视频特效")
        val request = Request.Builder().url(Constants.apiBaseUrl + "v1/Credit/consume")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return JSONObject(it.body!!.string()).getJSONObject("data").getString("task_id")
        }
    }

    @Test
    fun theSpinnerWaitsForTheTaskAndGivesWayToItsResult() {
        HomeJobs.visitor()
        HomeJobs.buyVip()
        val intent = Intent(RuntimeEnvironment.getApplication(), AICreateLoadingActivity::class.java)
            .putExtra("taskId", startTask()).putExtra("createType", 2)
        val screen = Robolectric.buildActivity(AICreateLoadingActivity::class.java, intent).setup().get()
        val b = screen.mBinding
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(b.loadingImage, b.okImage, b.goMyWorkText).map { it.visibility })
        b.goMyWorkText.performClick()
        val works = shadowOf(screen).nextStartedActivity
        assertEquals(MineWorksActivity::class.java.name, works.component!!.className)
        assertEquals(2, works.getIntExtra("jumpType", 0))

        waitFor(15_000) { b.okImage.visibility == View.VISIBLE }
        assertEquals(listOf(View.INVISIBLE, View.GONE, View.GONE), listOf(b.text1, b.loadingImage, b.goMyWorkText).map { it.visibility })
    }
}
