/*
 * Likes three wallpapers through HomeViewModel, then checks MineLikeActivity's pager pages before
 * and after a rotation. It also checks that a cancelled like disappears once refreshData reloads
 * the list. A repeated like and a repeated cancel each produce their own toast instead of a second
 * result.
 */
package com.belrarex.xfzmsz.activity

import android.view.ViewGroup
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.fragment.MyLikeCateFragment
import com.belrarex.xfzmsz.model.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineLikeActivityTest {

    private fun MineLikeActivity.shown(page: Int) =
        (supportFragmentManager.findFragmentByTag("f$page") as MyLikeCateFragment?)?.mBinding?.rvList?.adapter?.itemCount

    @Test
    fun likedWallpapersAreListedAsImagesOrVideosAndCancelledOnesLeave() {
        HomeJobs.visitor()
        val home = HomeViewModel()
        for ((cid, id) in listOf(1 to 101, 2 to 201, 3 to 301)) {
            // Clearing the result before each like makes the wait see this like's answer, not the
            // previous one.
            home.praiseResultView.value = null
            home.addPraiseImage(cid, id)
            waitFor { home.praiseResultView.value == true }
        }
        home.addPraiseImage(1, 101)
        waitFor { ShadowToast.getTextOfLatestToast() == "已经点过赞了" }

        val controller = Robolectric.buildActivity(MineLikeActivity::class.java).setup()
        waitFor { controller.get().shown(0) == 1 }
        // After a rotation the list reaches the pages the pager restored.
        val likes = controller.recreate().get()
        // Page 0 holds the like with cid 1, and page 1 holds the two with cids 2 and 3.
        waitFor { likes.shown(0) == 1 && likes.shown(1) == 2 }
        (likes.mBinding.llCate.getChildAt(1) as ViewGroup).performClick()
        assertEquals(1, likes.mBinding.vpCate.currentItem)
        likes.mBinding.tvManager.performClick()
        assertEquals("取消", likes.mBinding.tvManager.text.toString())

        home.cancelPariseImage(101)
        waitFor { home.cancelPraiseResultView.value == true }
        // A second cancel of the same id produces a toast instead of a result.
        home.cancelPariseImage(101)
        waitFor { ShadowToast.getTextOfLatestToast() == "尚未点赞" }
        // The screen is not updated by the cancel itself, so refreshData triggers the reload.
        likes.refreshData()
        waitFor { likes.shown(0) == 0 }
        assertEquals(2, likes.shown(1))
    }
}
