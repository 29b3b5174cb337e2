/*
 * Creates users for payment tests and reads server state through the app's own view models,
 * polling with waitFor until each LiveData answers. visitor() builds on HomeJobs.visitor and adds
 * the attribution flag. signIn() logs that visitor in with an SMS code, and serverUser() reads
 * back what the server now holds. settle() and idle() drive the main looper when nothing on screen
 * changes, and rows() reads the text of every laid-out row of a RecyclerView.
 */
package com.belrarex.xfzmsz

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.bean.VisitorUserInfo
import com.belrarex.xfzmsz.model.MeViewModel
import com.belrarex.xfzmsz.model.VipViewModel
import com.gcwl.common.utlis.UserMKHelper
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import kotlin.random.Random

/** Users for the payment tests, made through the app's view models and the stand-in server. */
object PaymentTestSupport {

    /**
     * A new visitor on a new device (HomeJobs.visitor: the app stores its id). An attributed install
     * carries an attribution id (bddid); the server then answers is_attribute 1, stored as
     * APP_IS_GUIYIN the way MeFragment stores it.
     */
    fun visitor(attributed: Boolean = false): Int {
        // Stored before the visitor request so that the request carries it; a random UUID keeps
        // each run distinct.
        if (attributed) UserMKHelper.putValue("bddid", "bd-" + UUID.randomUUID())
        val info = HomeJobs.visitor().visitorAlias.value!!.user_info
        // Stored as a Boolean that is true only when is_attribute is 1.
        UserMKHelper.putValue("APP_IS_GUIYIN", info.is_attribute == 1)
        return info.user_id
    }

    /** Signs the visitor in with the SMS code the server sent, which stores APP_IS_WX_LOGIN. */
    fun signIn() {
        val me = MeViewModel()
        // Always 11 digits: nextInt excludes 99_999_999, so the suffix has 8 digits, e.g. 139 +
        // 12345678 gives 13912345678.
        val phone = "139" + Random.nextInt(10_000_000, 99_999_999)
        me.getSmsCode(phone)
        // The server records the code it sent for this phone, so the test reads it from there
        // instead of receiving an SMS.
        waitFor { TestSupport.server.api.lastSmsCode(phone) != null }
        me.userPhoneLogin(phone, TestSupport.server.api.lastSmsCode(phone)!!)
        waitFor { me.phoneLoginResult.value == true }
    }

    /** The device's user as the server answers it now. */
    fun serverUser(): VisitorUserInfo {
        // A fresh model, so no earlier answer can satisfy the wait below.
        val vip = VipViewModel()
        vip.getVisitor()
        waitFor { vip.visitorAlias.value != null }
        return vip.visitorAlias.value!!.user_info
    }

    /** Lets requests that change nothing on screen finish. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        // Keeps idling the main looper until ms has passed; ms must stay below waitFor's 10 000 ms
        // timeout or the wait throws.
        waitFor { System.currentTimeMillis() > end }
    }

    /**
     * Runs the main-looper tasks that are already due.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The text of view id in each row the list shows, laid out at phone size. */
    fun RecyclerView.rows(id: Int): List<String> {
        // Height is AT_MOST 20000 so the list lays out all its rows at once, not just a screen's
        // worth.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        // Rows are read in child order; a row without a TextView of that id throws.
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }
}
