/*
 * Robolectric tests that start MainActivity with TestSupport.server offering a chosen version and
 * update model, then inspect the AlertDialog it shows. start sets the offer, waits for the version
 * check to post its result, and idles the main looper so the dialog is created. @After restores
 * version 1, so later tests see no update.
 */
package com.belrarex.xfzmsz

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.belrarex.xfzmsz.TestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Job 7: MainActivity's update dialog from the version check (G3), and the download it starts. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @After
    fun offerTheInstalledVersionAgain() {
        // Version 1 is the installed one, so no dialog appears for it.
        TestSupport.server.api.setLatestVersion(1, "1.0.0", 1)
    }

    /** Starts MainActivity with version versionNum on offer; the update dialog, or null after the check. */
    private fun start(versionNum: Int, model: Int): Pair<MainActivity, AlertDialog?> {
        newDevice()
        TestSupport.server.api.setLatestVersion(versionNum, "1.1.0", model)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The check completes asynchronously; idling afterwards runs the posted UI work that shows
        // the dialog.
        waitFor { main.viewModel.checkVersionLiveData.value != null }
        ShadowLooper.idleMainLooper()
        return main to ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun okDownloadsTheOfferedFileShowingProgressThenOffersTheInstall() {
        // Model 3 gives an optional update, which can be closed through channel at the end.
        val (main, dialog) = start(2, 3)
        dialog!!
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("1.1.0", dialog.findViewById<TextView>(R.id.version_name).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.desc).text.contains("修复已知问题"))

        val ok = dialog.findViewById<View>(R.id.ok)
        // The first tap starts the download; the wait ends when the label shows 100%.
        ok.performClick()
        waitFor { dialog.findViewById<TextView>(R.id.jindu_text).text.toString() == "下载中(100%)" }
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.jindu).progress)
        val apk = File(main.cacheDir, main.getString(R.string.app_name) + ".apk")
        // The saved file, named after the app in cacheDir, must match the served apk byte for
        // byte.
        assertArrayEquals(File("stubs/server/data/files/app-release.apk").readBytes(), apk.readBytes())

        // Once the file is downloaded, the same button installs it instead of downloading again.
        ok.performClick()
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The authority is the package name plus .fileprovider, as DownloadTask.install builds it.
        assertEquals("com.belrarex.xfzmsz.fileprovider", install.data!!.authority)

        // An optional update can be closed.
        dialog.findViewById<View>(R.id.channel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aForcedUpdateCannotBeClosedAndModel5OrTheInstalledVersionShowsNone() {
        val (_, forced) = start(2, 1)
        assertEquals(View.GONE, forced!!.findViewById<View>(R.id.channel).visibility)
        // Back does not close a forced update.
        forced.onBackPressed()
        assertTrue(forced.isShowing)

        // getLatestAlertDialog would otherwise still return the forced dialog; reset lets the two
        // null checks see only new dialogs.
        ShadowAlertDialog.reset()
        // Model 5 and an offered version equal to the installed one both show no dialog.
        assertNull(start(2, 5).second)
        assertNull(start(1, 1).second)
    }
}
