/*
 * Calls InviteViewModel and WaimaiViewModel against the test server and waits on their LiveData.
 * The four invite calls run together and are awaited together. A made-up invite code must bring
 * the server's refusal toast without finishing the activity passed in. The takeout part then sets
 * UserManager.userId to -1 and expects exactly one toast from the failing request.
 */
package com.belrarex.xfzmsz.model

import android.app.Activity
import com.belrarex.xfzmsz.HomeJobs
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.utlis.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 44-46: the invite, rebate and takeout calls reach the server and hand on their answers. */
@RunWith(RobolectricTestRunner::class)
class InviteAndTakeoutTest {

    @Before
    fun signedIn() {
        HomeJobs.visitor()
    }

    @Test
    fun inviteCallsFillTheirResultsAndAWrongInviteCodeIsRefused() {
        val invite = InviteViewModel()
        invite.wxInvite()
        invite.faceShare()
        invite.inviteDetail()
        invite.rebateDetail(0)
        waitFor {
            invite.wxInviteResult.value != null && invite.faceShareResult.value != null &&
                invite.inviteDetailResult.value != null && invite.rebateDetailResult.value != null
        }
        // rebateDetail(0) must come back with a non-empty list, not merely with some value.
        assertTrue(invite.rebateDetailResult.value!!.list!!.isNotEmpty())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        invite.bindInviteCode(activity, "NO-SUCH-CODE")
        waitFor { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun takeoutAndFreeMealOrdersAreListed() {
        val waimai = WaimaiViewModel()
        waimai.getTakeoutOrder(1, 10)
        waimai.getBawangcanOrder(1, 10, 0)
        waitFor { waimai.takeoutOrders.value != null && waimai.bawangcanOrders.value != null }
        assertTrue(waimai.takeoutOrders.value!!.isNotEmpty())

        // Every earlier call in this test succeeded without a toast, so a shownToastCount of 1
        // means the request with userId -1 showed its failure once.
        UserManager.userId = -1
        waimai.getTakeoutOrder(1, 10)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
