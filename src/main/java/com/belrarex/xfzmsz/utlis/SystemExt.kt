/*
 * Provides top-level helpers: the app's version name read through BaseApplication.sInstance,
 * killing processes listed by ActivityManager, and dp-to-pixel conversion for a Context, View or
 * Fragment. Each conversion adds 0.5 before truncating, which rounds the scaled value to the
 * nearest whole pixel.
 */
package com.belrarex.xfzmsz.utlis

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.view.View
import androidx.fragment.app.Fragment
import com.belrarex.xfzmsz.BaseApplication

/**
 * 获取app的版本号
 */
val appVersionName: String
    get() {
        // An empty string is returned when the package lookup fails.
        var versionName = ""
        val packageManager = BaseApplication.sInstance.packageManager
        try {
            // 获取版本号
            versionName = packageManager.getPackageInfo(
                BaseApplication.sInstance.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

/**
 * 杀死当前进程以及应用进程
 *
 * @param context 上下文
 */
fun Context.killSelfAndOthers() {
    // 先拿到当前进程id
    val myPid = Process.myPid()
    // 在结束本进程的时候先结束其他应用程序
    killOtherProcesses(myPid)
    // 结束自身
    Process.killProcess(myPid)
}

/**
 * 杀死除当前进程以外的其他应用进程
 *
 * @param context 上下文
 * @param pid     当前进程id
 */
fun Context.killOtherProcesses(pid: Int) {
    var processes: List<ActivityManager.RunningAppProcessInfo>? = null
    try {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This list holds the running processes that ActivityManager reports to the caller. Each
        // one except the given pid is then killed.
        processes = activityManager.runningAppProcesses
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }

    // 如果报空指针，直接返回，不再执行下面代码
    if (processes == null) {
        return
    }
    // 杀死其他应用进程
    for (info in processes) {
        // 杀死进程
        if (info.pid != pid) {
            // 杀死进程
            Process.killProcess(info.pid)
        }
    }

}

fun Context.dpToPx(dp: Int): Int {
    // For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
    return (dp.toFloat() * this.resources.displayMetrics.density + 0.5f).toInt()
}
fun View.viewDpToPx(dp: Int): Int {
    return (dp.toFloat() * this.resources.displayMetrics.density + 0.5f).toInt()
}

fun Fragment.fragmentDpToPx(dp: Int): Int {
    // Fragment.resources requires an attached fragment and throws IllegalStateException otherwise.
    return (dp.toFloat() * this.resources.displayMetrics.density + 0.5f).toInt()

}
