/*
 * Checks that, for a user whose APP_USER_SEX is 1, TexiaoFragment ends with an empty list and its
 * llMake button starts nothing. The click is made before the list has loaded. The count is read
 * only after getXiezhenList holds a value and the main looper has run, so the adapter has received
 * that value.
 */
package com.belrarex.xfzmsz.fragment

import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TexiaoFragmentTest {

    @Test
    fun noEffectsForTheUsersSexShowAnEmptyListAndMakeHandsOnNothing() {
        HomeJobs.visitor()
        UserMKHelper.putValue("APP_USER_SEX", 1)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val texiao = TexiaoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, texiao).commitNow()
        texiao.mBinding.llMake.performClick()
        assertNull(shadowOf(host).nextStartedActivity)
        waitFor { texiao.viewModel.getXiezhenList().value != null }
        ShadowLooper.idleMainLooper()
        assertEquals(0, texiao.mBinding.rvList.adapter!!.itemCount)
    }
}
