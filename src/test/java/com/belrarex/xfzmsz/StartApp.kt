/*
 * Launches the app as a launcher would and prints each screen's visible views, for looking at the
 * app rather than asserting anything. It starts SplashActivity, taps the consent layout when it
 * shows, and lets 2.4 s of main-looper time pass. It then builds whatever activity the splash
 * started, from that same intent. show() and print() walk the window's view tree depth first and
 * print only visible views that carry text or a resource id.
 */
package com.belrarex.xfzmsz

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrarex.xfzmsz.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The README's start: runs the stand-in servers, launches SplashActivity as the launcher would,
 * prints what each screen shows, agrees to the privacy text and follows the app to its next
 * screen. Not a test (surefire runs it only when named with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Reading TestSupport.server here starts the server before the splash makes any request.
        println("stand-in servers at ${Constants.serverUrl} (${TestSupport.server})")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        // The consent layout is tapped only when it is visible; otherwise the tap is skipped.
        if (splash.mBinding.confirmLayout.visibility == View.VISIBLE) {
            println("-> tapping 同意")
            splash.mBinding.confirmLayout.performClick()
        }
        // Advances the main looper's clock by 2400 ms so work the splash posted with a delay runs.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS)
        // If the splash started nothing, there is no next screen to show.
        val next = shadowOf(splash).nextStartedActivity ?: return
        println("-> ${next.component?.className} url=${next.getStringExtra("url")}")
        // The class named in the intent is loaded by reflection; asSubclass throws if it is not an
        // Activity.
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get()
        show(activity)
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        // An invisible view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // runCatching covers ids with no resource entry, for which getResourceEntryName throws;
        // ids of 0 or below are not looked up.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // A TextView with id title and text Hello prints as "TextView #title: Hello", indented two
        // spaces per tree level.
        if (text != null || id != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { ": $it" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
