/*
 * Drives NoticeListActivity under Robolectric against TestSupport.server. One test expects the
 * published notices as rows with their dates, and the other turns publishing off and expects the
 * empty view instead. Each test starts a visitor session through HomeJobs. The second test
 * restores publishing in a finally block, so a failed assertion cannot leave later tests without
 * notices.
 */
package com.belrarex.xfzmsz.activity

import android.view.View
import android.widget.TextView
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 48: the notices from the stand-in API server, or the empty view. */
@RunWith(RobolectricTestRunner::class)
class NoticeListActivityTest {

    @Before
    fun visitor() {
        HomeJobs.visitor()
    }

    private fun open() = Robolectric.buildActivity(NoticeListActivity::class.java).setup().get()

    @Test
    fun noticesAreListedWithTheirDates() {
        val notices = open()
        // The list turning visible marks the server answer as applied. Only after that is the
        // empty view checked.
        waitFor { notices.mBinding.rvList.visibility == View.VISIBLE }
        assertEquals(View.GONE, notices.mBinding.tvEmpty.visibility)
        val list = notices.mBinding.rvList
        // A RecyclerView creates child rows only after a measure and layout pass. Without this,
        // getChildAt(0) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("2024-05-01 10:00:00", first.findViewById<TextView>(R.id.tvDate).text.toString())
        assertEquals("欢迎使用，新用户开通会员可享3天试用", first.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun noNoticesLeaveTheEmptyView() {
        TestSupport.server.api.setNoticesPublished(false)
        try {
            val notices = open()
            // This waits on the view model's list rather than on a view, so the visibility checks
            // below run after the empty answer has been applied.
            waitFor { notices.viewModel.noticeList.value != null }
            assertEquals(0, notices.viewModel.noticeList.value!!.size)
            assertEquals(View.VISIBLE, notices.mBinding.tvEmpty.visibility)
            assertEquals(View.GONE, notices.mBinding.rvList.visibility)
        } finally {
            TestSupport.server.api.setNoticesPublished(true)
        }
    }
}
