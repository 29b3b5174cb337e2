/*
 * Drives the category screen under Robolectric by hosting CateFragment in a bare FragmentActivity.
 * It waits for three categories in the row and the pager, then taps a row, which pages the
 * ViewPager and restyles the rows. The search box then starts SearchActivity, which is built here
 * from the intent CateFragment fired. The search checks run in order and build on one another, so
 * the final history holds every word searched in this test.
 */
package com.belrarex.xfzmsz.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CateFragmentTest {

    /**
     * Counts the items a category page shows through its list adapter. The !! expects the page's
     * view and adapter to exist, so callers reach it only through a null-safe page lookup inside
     * waitFor.
     */
    private fun SubCateFragment.shown() = mBinding.rvList.adapter!!.itemCount

    @Test
    fun categoriesPageTheirWallpapersAndSearchOffersTheHotWords() {
        HomeJobs.visitor()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cate = CateFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, cate).commitNow()
        waitFor { cate.mBinding.vpCate.adapter?.itemCount == 3 }
        fun row(i: Int) = HomeJobs.row(cate.mBinding.rvList, i)
        assertEquals(listOf("风景", "动漫", "动态"), (0..2).map { row(it).findViewById<TextView>(R.id.tvCate).text.toString() })
        // Pages are tagged "f" plus their position, so this finds the SubCateFragment for category
        // i. It is null until the pager has created that page.
        fun page(i: Int) = cate.childFragmentManager.findFragmentByTag("f$i") as SubCateFragment?
        waitFor { page(0)?.shown() == 2 }

        row(1).performClick()
        assertEquals(1, cate.mBinding.vpCate.currentItem)
        // The tapped category is drawn as the selected one.
        val white = host.resources.getColor(R.color.white)
        // Row 1 is selected, yet rows 0 and 2 are the ones expected to be white. White marks the
        // unselected rows, so the pattern is true, false, true.
        assertEquals(listOf(true, false, true), (0..2).map { row(it).findViewById<TextView>(R.id.tvCate).currentTextColor == white })
        waitFor { page(1)?.shown() == 1 }

        cate.mBinding.clSearch.performClick()
        // The click only records an intent on the shadow host. Building SearchActivity from that
        // intent runs it with whatever extras CateFragment put there.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val hot = search.mBinding.hotTags
        assertEquals(listOf("风景", "动漫", "星空", "海边"), (0 until hot.childCount).map { (hot.getChildAt(it) as TextView).text.toString() })

        search.mBinding.ivSearch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        search.mBinding.etWord.setText("火山")
        search.mBinding.ivSearch.performClick()
        // A word the server has nothing for gives the no-result toast. That toast follows a
        // request, so it is waited for, unlike the empty-word toast, which is read after a single
        // looper idle.
        waitFor { ShadowToast.getTextOfLatestToast() == "未搜索到相关内容" }

        // Tapping the fourth hot word (海边) searches for it. It yields one category tab and one
        // wallpaper, and the history then lists 海边 before the earlier 火山, newest first.
        hot.getChildAt(3).performClick()
        waitFor { search.mBinding.llCate.childCount == 1 }
        assertEquals("风景", (search.mBinding.llCate.getChildAt(0) as TextView).text.toString())
        waitFor { (search.supportFragmentManager.findFragmentByTag("f0") as SubCateFragment?)?.shown() == 1 }
        assertEquals(listOf("海边", "火山"), (0 until search.mBinding.flexTags.childCount)
            .map { (search.mBinding.flexTags.getChildAt(it) as TextView).text.toString() })
    }
}
