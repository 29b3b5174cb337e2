/*
 * Tracks live FragmentActivity instances and shows purchase-related dialogs. init must run first:
 * it keeps the Application, stores its context behind a weak reference and registers lifecycle
 * callbacks. These callbacks append each created FragmentActivity to activityList as a weak
 * reference and drop it on destroy, so topActivity and finishTopActivity act on the newest
 * activity still alive. showNotEnoughDialog builds a non-cancelable dialog whose confirm button
 * either opens VipOpenActivity with a fromType extra or shows BabyBuyDialogFragment, then closes
 * the dialog.
 */
package com.belrarex.xfzmsz.utlis

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrarex.xfzmsz.R
import com.belrarex.xfzmsz.activity.VipOpenActivity
import com.belrarex.xfzmsz.dialog.BabyBuyDialogFragment
import java.lang.ref.WeakReference
import java.util.LinkedList

object UtilsApp {

    private lateinit var application: Application

    /**
     * 弱引用activity，防止出现内存泄露
     */
    private val activityList = LinkedList<WeakReference<FragmentActivity>>()

    /**
     * 初始化Utils
     * @param application Application
     */
    fun init(application: Application) {
        UtilsApp.application = application
        // Callbacks only fire for lifecycle events after registration, so activities created
        // before init never enter the list.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Until this line runs, reading context throws NullPointerException with the message
        // below.
        appContext = WeakReference(application.applicationContext)
    }

    /**
     * 存储应用上下文
     */
    private var appContext: WeakReference<Context>? = null

    /**
     * Context 上下文
     */
    val context: Context
        get() = appContext?.get() ?: throw NullPointerException(
            "You should initialize UtilsApp first."
        )


    /**
     * 获取栈顶Activity
     * @return Activity 栈顶Activity
     */
    val topActivity: FragmentActivity
        get() = activityList.lastOrNull()?.get()!!

    /**
     * 获取Activity列表
     * @return 未销毁的Activity列表
     */
    val activities: LinkedList<WeakReference<FragmentActivity>>
        get() = activityList


    /**
     * 存储所有未销毁的Activity
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is FragmentActivity) {
                    // Appending keeps the list in creation order, which is why topActivity takes
                    // the last entry.
                    activities.add(WeakReference(activity))
                }

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // The whole list is scanned so that both the destroyed activity and any reference
                // already cleared by the garbage collector are removed; iterator.remove allows
                // removal during the loop without ConcurrentModificationException.
                val iterator: MutableIterator<WeakReference<FragmentActivity>> = activities.iterator()
                while (iterator.hasNext()) {
                    val activityWeakReference: WeakReference<FragmentActivity> = iterator.next()
                    val current = activityWeakReference.get()
                    if (current == null || current == activity) {
                        iterator.remove()
                    }
                }
            }
        }

    fun showBabyBuyDialog(fragmentManager: FragmentManager) {
        var dialog = BabyBuyDialogFragment()
        dialog.setCallback(object : BabyBuyDialogFragment.Callback {

        })
        // The tag lets the FragmentManager find this dialog later by name.
        dialog?.show(fragmentManager, "BabyBuyDialogFragment")
    }

    fun showNotEnoughDialog(
        context: Context,
        toVip: Boolean,
        msg: String,
        fragmentManager: FragmentManager,
        fromType: Int
    ) {
        val dialog = AlertDialog.Builder(context, R.style.DialogNoBackground).create()
        val window = dialog.window
        // show comes before setContentView because AlertDialog installs its own layout when first
        // shown; setting the content afterwards keeps dialog_baby_not_enough, and findViewById
        // only finds its views after this point.
        dialog.show()
        window!!.setContentView(R.layout.dialog_baby_not_enough)
        // With cancel disabled, back presses and outside touches do nothing, so the dialog closes
        // only through ivClose or tvConfirm.
        dialog.setCancelable(false)

        val tvContent = window.findViewById<TextView>(R.id.tvContent)
        tvContent.text = msg

        // 获取控件
        val ivTop = window.findViewById<ImageView>(R.id.ivTop)
        val tvConfirm = window.findViewById<TextView>(R.id.tvConfirm)


        // 为关闭按钮设置点击事件
        window.findViewById<View>(R.id.ivClose).setOnClickListener { view ->
            dismissDialog(dialog, view)
        }

        // 为确认按钮设置点击事件
        window.findViewById<View>(R.id.tvConfirm).setOnClickListener { view ->
            onConfirmClick(toVip, context, fromType, fragmentManager, dialog, view)
        }
    }

    /**
     * Both branches end by dismissing the dialog, so it closes whether the VIP screen opens or the
     * purchase dialog appears; starting an activity here needs an Activity context, since no
     * FLAG_ACTIVITY_NEW_TASK is set.
     */
    private fun onConfirmClick(
        toVip: Boolean,
        context: Context,
        fromType: Int,
        fragmentManager: FragmentManager,
        dialog: AlertDialog,
        view: View
    ) {
        if (toVip) {
            val intent = Intent(context, VipOpenActivity::class.java)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        } else {
            showBabyBuyDialog(fragmentManager)
        }
        dialog.dismiss() // 关闭对话框
    }
    private fun dismissDialog(dialog: AlertDialog,view: View){
        dialog.dismiss() // 关闭对话框
    }
    /**
     * Throws the same NullPointerException as topActivity when no tracked activity is still alive.
     */
    fun finishTopActivity(){
        topActivity.finish()
    }

}
