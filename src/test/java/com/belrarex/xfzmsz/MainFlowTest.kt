/*
 * Drives the app's first run end to end: GuideActivity obtains a user id, its pages lead to
 * SexGuideActivity, and the sex choice is stored locally and sent to the server before
 * MainActivity starts. The first test then queries the server directly over OkHttp to prove that
 * the choice arrived. The second test checks MainActivity's four tabs. Both tests go through
 * newDevice, directly or through HomeJobs.visitor, so each meets a visitor the server has never
 * seen.
 */
package com.belrarex.xfzmsz

import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.GuideActivity
import com.belrarex.xfzmsz.activity.SexGuideActivity
import com.belrarex.xfzmsz.fragment.HomeNewFragment
import com.belrarex.xfzmsz.fragment.MeFragment
import com.belrarex.xfzmsz.fragment.VideoFragment
import com.belrarex.xfzmsz.fragment.XiezhenFragment
import com.gcwl.common.utlis.UserMKHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The native start: guide (where a fresh install gets its user id), sex guide, then MainActivity with its tabs (its update check: AppUpdateTest). */
@RunWith(RobolectricTestRunner::class)
class MainFlowTest {

    @Test
    fun aFreshInstallGetsItsUserIdInTheGuideAndItsSexChoiceReachesTheServerOnTheWayToMain() {
        // The returned Android id is kept so the server can be asked about this same visitor at
        // the end.
        val device = newDevice()
        // A new device starts with no stored user id, and GuideActivity must fill it.
        assertEquals("", UserMKHelper.getString("APP_USER_ID"))
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        waitFor { UserMKHelper.getString("APP_USER_ID").isNotEmpty() }
        // Four guide pages; each round checks the page index, taps next twice and drains the main
        // looper so the pager settles before the next check.
        for (page in 0 until 4) {
            assertEquals(page, guide.mBinding.viewPager.currentItem)
            guide.mBinding.ivNext.performClick()
            guide.mBinding.ivNext.performClick()
            ShadowLooper.idleMainLooper()
        }
        // nextStartedActivity removes the intent from the shadow's queue, so it is asserted once
        // and then used to build SexGuideActivity.
        val next = shadowOf(guide).nextStartedActivity
        assertEquals(SexGuideActivity::class.java.name, next.component!!.className)
        assertTrue(guide.isFinishing)

        val sexGuide = Robolectric.buildActivity(SexGuideActivity::class.java, next).setup().get()
        sexGuide.mBinding.ivWoman.performClick()
        sexGuide.mBinding.rlConfirm.performClick()
        // peekNextStartedActivity leaves the intent queued, so the following line can still take
        // it.
        waitFor { shadowOf(sexGuide).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(sexGuide).nextStartedActivity.component!!.className)
        // The woman choice is stored as 2.
        assertEquals(2, UserMKHelper.getIntWithDefault("APP_USER_SEX", 0))
        // Posting the same device id under the key the server reads asks for this same visitor
        // record.
        val visitor = JSONObject().put("androdid", device).toString().toRequestBody("application/json".toMediaType())
        // use closes the response after its body is read.
        OkHttpClient().newCall(Request.Builder().url(Constants.apiBaseUrl + "v1/user/visitor").post(visitor).build()).execute().use {
            // Reading sex 2 back from the server proves that the choice was sent, not only stored
            // locally.
            assertEquals(2, JSONObject(it.body!!.string()).getJSONObject("data").getJSONObject("user_info").getInt("sex"))
        }
    }

    @Test
    fun mainShowsFourTabsThatSwitchOnATap() {
        HomeJobs.visitor()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = listOf(main.mBinding.tvTab1, main.mBinding.tvTab2, main.mBinding.tvTab3, main.mBinding.tvTab4)
        assertEquals(listOf("首页", "视频", "写真", "我的"), tabs.map { it.text.toString() })
        // The video tab is selected at start.
        assertEquals(1, main.mBinding.viewPager.currentItem)

        // Fragment classes in tab order, so index i of the loop pairs tab i with its page.
        val pages = listOf(HomeNewFragment::class.java, VideoFragment::class.java, XiezhenFragment::class.java, MeFragment::class.java)
        listOf(main.mBinding.layoutTab1, main.mBinding.layoutTab2, main.mBinding.layoutTab3, main.mBinding.layoutTab4)
            .forEachIndexed { index, tab ->
                tab.performClick()
                // Drains the main looper so the pager switch and the fragment lifecycle finish
                // before the asserts.
                ShadowLooper.idleMainLooper()
                assertEquals(index, main.mBinding.viewPager.currentItem)
                // A selected tab's label turns white.
                assertEquals(main.getColor(R.color.white), tabs[index].currentTextColor)
                // The matching fragment must be resumed, not merely present in the fragment
                // manager.
                assertTrue(main.supportFragmentManager.fragments.any { pages[index].isInstance(it) && it.isResumed })
            }
    }
}
