/*
 * Builds the shared state most job tests start from: a new device whose visitor record the server
 * creates, a user id that GuideActivity saves, and optionally a paid VIP year. visitor() must run
 * before buyVip(), since both use the VipViewModel kept in vip. Each step sends a view-model
 * request and then polls with waitFor until the matching LiveData answers, so the calls run one
 * after another and block the test thread. row() lays a RecyclerView out at a fixed 1080x1920 size
 * so a row can be fetched by adapter position.
 */
package com.belrarex.xfzmsz

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.activity.GuideActivity
import com.belrarex.xfzmsz.model.VipViewModel
import com.gcwl.common.utlis.UserMKHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** Set-up the job tests share: a signed-in visitor, VIP bought through the server. */
object HomeJobs {
    /**
     * Set by visitor() and reused by buyVip(); calling buyVip() first throws because the lateinit
     * field is still unset.
     */
    private lateinit var vip: VipViewModel

    /** A fresh visitor, whose user id the app's start (GuideActivity) stores; returns a model that asked for the same visitor. */
    fun visitor(): VipViewModel {
        newDevice()
        vip = VipViewModel()
        vip.getVisitor()
        // The model's own visitor answer is needed before GuideActivity starts, so its user id can
        // be compared with the one the activity stores.
        waitFor { vip.visitorAlias.value != null }
        Robolectric.buildActivity(GuideActivity::class.java).setup()
        // Compared as strings because UserMKHelper keeps the id as text; a match shows that the
        // activity and the model got the same visitor for this device.
        waitFor { UserMKHelper.getString("APP_USER_ID") == vip.visitorAlias.value!!.user_info.user_id.toString() }
        // Copies the server's VIP flag into local storage, since screens read APP_IS_VIP rather
        // than asking the server.
        UserMKHelper.putValue("APP_IS_VIP", vip.visitorAlias.value!!.user_info.is_vip)
        return vip
    }

    /** Buys a year of VIP (with its gift of credits): the gateway marks the order paid, then the visitor answer refreshed. */
    fun buyVip() {
        vip.getPayConfig()
        waitFor { vip.payConfigAlias.value != null }
        // Takes the year plan; the !! throws if the pay config offers none.
        val plan = vip.payConfigAlias.value!!.data.alipay_conf.year!!
        vip.aliPay(plan.money, plan.code)
        waitFor { vip.aliPayFlow.value != null }
        // The server must mark the order number as paid before the app's payment query runs.
        assertTrue(TestSupport.server.api.markPaid(vip.aliPayFlow.value!!.order_num))
        vip.queryAlipaySucess(vip.aliPayFlow.value!!.order_num)
        waitFor { vip.queryAlipayFlow.value != null }
        vip.getVisitor()
        // visitorAlias still holds the earlier answer, so waiting for non-null would pass at once;
        // waiting on is_vip holds until a refreshed answer shows VIP.
        waitFor { vip.visitorAlias.value!!.user_info.is_vip }
        UserMKHelper.putValue("APP_IS_VIP", vip.visitorAlias.value!!.user_info.is_vip)
    }

    /** The row a list shows at position, scrolled into view and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Throws if the position has no laid-out holder, for example a row outside the 1920-pixel
        // window.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
