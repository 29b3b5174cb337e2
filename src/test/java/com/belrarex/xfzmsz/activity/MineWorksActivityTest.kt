/*
 * Saves works on the server through AiCreateViewModel, then opens MineWorksActivity and reads its
 * pager fragments, found by tag, through their adapters. Tapping a work opens MakeFinishActivity,
 * but in manage mode the same tap toggles selection, and ivDelete then removes the selected works
 * and reloads. Manage mode is switched from the activity's tvManager and shows each page's delete
 * button. The second test recreates the screen before checking the empty views, and checks the
 * toast shown when delete is pressed with nothing chosen.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.Constants
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.bean.PhotographBean
import com.belrarex.xfzmsz.fragment.MyWorkCateFragment
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 25: my works, a tab per kind (0 videos, 1 images), manage mode and removing works. */
@RunWith(RobolectricTestRunner::class)
class MineWorksActivityTest {

    @Before
    fun visitor() {
        HomeJobs.visitor()
    }

    /** Saves a work as the AI screens do (PeopleXiezhen: image list, type "1"). */
    private fun saveWork(file: String, type: String) {
        // Each save uses a fresh view model, so the wait sees only this save's result.
        val ai = AiCreateViewModel()
        // Type 1 works appear on the images page and type 3 on the videos page, as the assertions
        // below show.
        ai.saveUserData(Constants.serverUrl + "files/" + file, "作品", type)
        waitFor { ai.getSaveUserResult().value != null }
    }

    private fun open(jumpType: Int): MineWorksActivity = Robolectric.buildActivity(MineWorksActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MineWorksActivity::class.java).putExtra("jumpType", jumpType)).setup().get()

    private fun MineWorksActivity.tab(index: Int): MyWorkCateFragment {
        // The wait needs both the fragment and its view, since its binding is used straight after.
        waitFor { supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return supportFragmentManager.findFragmentByTag("f$index") as MyWorkCateFragment
    }

    /**
     * Items are read straight from the BaseQuickAdapter, and the cast fails if any item is not a
     * PhotographBean.
     */
    private val MyWorkCateFragment.works get() = (mBinding.rvList.adapter as BaseQuickAdapter<*, *>).items.map { it as PhotographBean }

    private fun RecyclerView.tap(position: Int) {
        // A view holder exists only once the row has been laid out, so the tap waits for it.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun worksAreListedByKindOpenInMakeFinishAndSelectedOnesAreRemoved() {
        saveWork("image.png", "1")
        saveWork("result.png", "1")
        saveWork("video.mp4", "3")

        val works = open(1)
        val videos = works.tab(0)
        val images = works.tab(1)
        waitFor { images.works.size == 2 && videos.works.size == 1 }
        // jumpType 1 opens the pager on the images page.
        assertEquals(1, works.mBinding.vpCate.currentItem)
        assertEquals(View.GONE, images.mBinding.llEmpty.visibility)
        assertEquals(3, videos.works[0].dataType)

        // Position 0 is result.png, the newest save, as the URL checked below shows.
        images.mBinding.rvList.tap(0)
        val finish = shadowOf(works).nextStartedActivity
        assertEquals(MakeFinishActivity::class.java.name, finish.component!!.className)
        assertEquals(Constants.serverUrl + "files/result.png", finish.getStringExtra("imageUrl"))
        // The image type 1 is passed on, so MakeFinish shows an image rather than a video.
        assertEquals(1, finish.getIntExtra("type", 0))

        assertEquals("管理", works.mBinding.tvManager.text.toString())
        works.mBinding.tvManager.performClick()
        assertEquals("取消", works.mBinding.tvManager.text.toString())
        assertEquals(View.VISIBLE, images.mBinding.ivDelete.visibility)
        images.mBinding.rvList.tap(0)
        // In manage mode a tap selects the work instead of starting an activity.
        assertNull(shadowOf(works).nextStartedActivity)
        waitFor { images.mBinding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSel).visibility == View.VISIBLE }

        images.mBinding.ivDelete.performClick()
        waitFor { images.works.size == 1 }
        // image holds the URL inside ["..."], so removeSurrounding returns the single URL, which
        // leaves image.png as the remaining work.
        assertEquals(Constants.serverUrl + "files/image.png", images.works[0].image.removeSurrounding("[\"", "\"]"))
        // Deleting on the images page leaves the videos page untouched.
        assertEquals(1, videos.works.size)

        works.mBinding.tvManager.performClick()
        assertEquals("管理", works.mBinding.tvManager.text.toString())
        assertEquals(View.GONE, images.mBinding.ivDelete.visibility)
    }

    @Test
    fun emptyTabsShowTheEmptyViewAndARemovalWithNothingChosenIsRefused() {
        // After a rotation the manage button reaches the pages the pager restored.
        val works = Robolectric.buildActivity(MineWorksActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MineWorksActivity::class.java).putExtra("jumpType", 0)).setup().recreate().get()
        val videos = works.tab(0)
        val images = works.tab(1)
        waitFor { videos.mBinding.llEmpty.visibility == View.VISIBLE && images.mBinding.llEmpty.visibility == View.VISIBLE }

        works.mBinding.tvManager.performClick()
        // With nothing selected, delete still ends in the general service-error toast, and the
        // empty view stays.
        videos.mBinding.ivDelete.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("服务异常，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, videos.mBinding.llEmpty.visibility)
    }
}
