/*
 * Small static helpers: trial-rule dates counted from today, copying to the clipboard, and the
 * installed version code.
 */
package com.belrarex.xfzmsz.utlis

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.belrarex.xfzmsz.BaseApplication
import java.util.Calendar

object HelperUtils {

    /**
     * Trial length the trial-rules dates count from; the dialog's own trialDays is not passed in.
     */
    private const val TRIAL_DAYS = 7

    /** Today: the trial starts. */
    @JvmStatic
    fun getFirstDate(): String = dateAfter(0)

    /** The day before the trial ends, i.e. its last day. */
    @JvmStatic
    fun getSecondDate(): String = dateAfter(TRIAL_DAYS - 1)

    /** The day the trial ends and the plan renews. */
    @JvmStatic
    fun getThirdDate(): String = dateAfter(TRIAL_DAYS)

    /**
     * The getters pass offsets of 0, 6 and 7 days. Calendar carries past month and year ends, so 6
     * days after the 28th of a 30-day month is the 4th.
     */
    private fun dateAfter(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return UtilTime.chineseDateFormat.format(calendar.time)
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // label is the clip's description, and text is its only item.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** The installed versionCode, compared with the server's version_num. */
    @JvmStatic
    fun getVersionCode(): Int {
        val context = BaseApplication.sInstance
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // getLongVersionCode puts versionCodeMajor in the high 32 bits; toInt keeps only the low
        // 32, which hold versionCode.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
