/*
 * Exercises VideoFragment's category tabs, which the server supplies as TextViews in llCate, and
 * the template pages behind them. Each pager page is a SubPicSingFragment found by its "f"
 * position tag. Its rows show templates with a VIP badge, and clicking one starts MakeSameActivity
 * with the template's video and image links. Recreating the activity last checks that the restored
 * pages load their own categories again.
 */
package com.belrarex.xfzmsz.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.MakeSameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {

    @Test
    fun categoryTabsPageTheTemplatesAndATemplateOpensMakeSame() {
        HomeJobs.visitor()
        // The controller is kept, not just the activity, because recreate() at the end needs it.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val video = VideoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, video).commitNow()
        waitFor { video.mBinding.llCate.childCount == 2 }
        val tabs = video.mBinding.llCate
        assertEquals(listOf("热门", "舞蹈"), (0..1).map { (tabs.getChildAt(it) as TextView).text.toString() })
        fun page(i: Int) = video.childFragmentManager.findFragmentByTag("f$i") as SubPicSingFragment?
        waitFor { page(0)?.mBinding?.rvList?.adapter?.itemCount == 2 }
        // Of the two hot templates, the first has no badge and the second has one, so the
        // visibilities read GONE, then VISIBLE.
        val badges = (0..1).map { HomeJobs.row(page(0)!!.mBinding.rvList, it).findViewById<View>(R.id.ivVip).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), badges)

        tabs.getChildAt(1).performClick()
        assertEquals(1, video.mBinding.vpCate.currentItem)
        waitFor { page(1)?.mBinding?.rvList?.adapter?.itemCount == 1 }
        HomeJobs.row(page(1)!!.mBinding.rvList, 0).performClick()
        val make = shadowOf(host).nextStartedActivity
        assertEquals(MakeSameActivity::class.java.name, make.component!!.className)
        // Only the path endings are checked, because the start of each link depends on the test
        // server's address.
        assertTrue(make.getStringExtra("videoUrl")!!.endsWith("/files/video.mp4"))
        assertTrue(make.getStringExtra("webpUrl")!!.endsWith("/files/image.png"))

        // A rotation re-creates the pages, each keeping its own category.
        val again = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        fun restored(i: Int) = again.childFragmentManager.findFragmentByTag("f$i") as SubPicSingFragment?
        waitFor { restored(0)?.mBinding?.rvList?.adapter?.itemCount == 2 && restored(1)?.mBinding?.rvList?.adapter?.itemCount == 1 }
    }
}
