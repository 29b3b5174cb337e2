/*
 * Opens WorkRecordsActivity for one task type and watches its RecyclerView while the activity
 * polls the backend. The first test makes the visitor a VIP through VipViewModel's Alipay flow and
 * starts one face-movie task. It then checks that the row shows a spinner until the task succeeds,
 * then shows the result, and that polling stops afterwards. The second test opens a type with no
 * tasks and checks the empty view.
 */
package com.belrarex.xfzmsz.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.TestSupport
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.model.AiCreateViewModel
import com.belrarex.xfzmsz.model.VipViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 24: the generation records of a task type, polled until every task is done. */
@RunWith(RobolectricTestRunner::class)
class WorkRecordsActivityTest {

    /**
     * Set afresh before each test by HomeJobs.visitor; the first test uses this model to buy VIP.
     */
    private lateinit var vip: VipViewModel

    @Before
    fun visitor() {
        vip = HomeJobs.visitor()
    }

    /**
     * Returns the controller rather than the activity, so each test can pause, stop and destroy it
     * when it ends.
     */
    private fun open(taskType: Int) = Robolectric.buildActivity(WorkRecordsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WorkRecordsActivity::class.java).putExtra("taskType", taskType)).setup()

    /**
     * Null until the row is laid out and bound, so the waits use ?. chains instead of throwing.
     */
    private fun RecyclerView.row(position: Int): View? = findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun recordsSpinUntilTheTaskSucceedsThenShowTheResultAndPollingStops() {
        // A VIP's keyword video starts a task of type 2, as PicToVideo's does.
        vip.getPayConfig()
        waitFor { vip.payConfigAlias.value != null }
        // The yearly Alipay plan's price and code place a real order, which is marked paid on the
        // server and then queried, so the account is VIP before the task is made.
        val plan = vip.payConfigAlias.value!!.data.alipay_conf.year!!
        vip.aliPay(plan.money, plan.code)
        waitFor { vip.aliPayFlow.value != null }
        TestSupport.server.api.markPaid(vip.aliPayFlow.value!!.order_num)
        vip.queryAlipaySucess(vip.aliPayFlow.value!!.order_num)
        waitFor { vip.queryAlipayFlow.value != null }
        val ai = AiCreateViewModel()
        ai.faceMovie(listOf("AQID"), "", "微笑")
        waitFor { ai.getFaceMovieResultRef().value != null }
        assertEquals(true, ai.getFaceMovieResultRef().value!!.isOk)

        val controller = open(2)
        val records = controller.get()
        val list = records.mBinding.rvWorkRecords
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        var answers = 0
        // Counts every non-null list delivered, one per poll answer, so the test can later prove
        // that no more arrive.
        records.viewModel.ownAiInfoList.observeForever { if (it != null) answers++ }

        // While the task runs, the single row shows llLoading and hides clImg.
        waitFor { adapter.items.size == 1 && list.row(0)?.findViewById<View>(R.id.llLoading)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row(0)!!.findViewById<View>(R.id.clImg).visibility)

        waitFor { list.row(0)?.findViewById<View>(R.id.clImg)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.row(0)!!.findViewById<View>(R.id.llLoading).visibility)
        val done = answers
        // A 3.5 s wall-clock wait with an unchanged count shows that the poll loop ended once
        // every task was done.
        val end = System.currentTimeMillis() + 3500
        waitFor { System.currentTimeMillis() > end }
        assertEquals(done, answers)
        controller.pause().stop().destroy()
    }

    @Test
    fun noTasksShowTheEmptyView() {
        val controller = open(3)
        val records = controller.get()
        // Waits first for the poll answer, then for the single child that the adapter's empty view
        // provides.
        waitFor { records.viewModel.ownAiInfoList.value != null }
        waitFor { records.mBinding.rvWorkRecords.childCount == 1 }
        val empty = (records.mBinding.rvWorkRecords.adapter as BaseQuickAdapter<*, *>).emptyView!!
        assertTrue(empty.isShown)
        assertEquals("暂无数据", ((empty as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        controller.pause().stop().destroy()
    }
}
