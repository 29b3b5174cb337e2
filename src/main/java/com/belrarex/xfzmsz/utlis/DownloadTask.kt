/*
 * Downloads an apk over OkHttp and can hand it to the package installer. The constructor enqueues
 * the call at once. onResponse streams the body into file on OkHttp's thread and posts progress,
 * success or failure to the activity's UI thread. downloaded records completion for isDownloaded.
 * install, called automatically or by the owner, opens file through FileProvider.
 */
package com.belrarex.xfzmsz.utlis

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Starts downloading url into the cache dir (file_paths.xml: cache-path) as soon as it is built.
 * The callback runs on the main thread; onProgress(100) comes only once the whole file is written.
 */
class DownloadTask(
    private val activity: Activity,
    appName: String,
    url: String,
    private val download: Download,
    private val autoInstall: Boolean
) {

    interface Download {
        fun onFailed()
        fun onProgress(percent: Int)
    }

    /**
     * A later task with the same appName writes over this file.
     */
    private val file = File(activity.cacheDir, "$appName.apk")
    private val call: Call = OkHttpClient().newCall(Request.Builder().url(url).build())

    /**
     * Written on OkHttp's thread and read through isDownloaded on another thread, hence volatile.
     */
    @Volatile
    private var downloaded = false

    init {
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity.runOnUiThread { download.onFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // A non-2xx status joins the IOException path and ends in onFailed.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body!!
                        val total = body.contentLength()
                        var done = 0L
                        var lastPercent = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n == -1) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    // An unknown length (-1) reports nothing until the end.
                                    val percent = if (total > 0) (done * 100 / total).toInt() else -1
                                    // The 0..99 range drops both the unknown -1 and 100, and
                                    // lastPercent reports each value only once, even though many 8
                                    // KB reads share it.
                                    if (percent in 0..99 && percent != lastPercent) {
                                        lastPercent = percent
                                        activity.runOnUiThread { download.onProgress(percent) }
                                    }
                                }
                            }
                        }
                    }
                    // Set before the UI post, so isDownloaded is already true when onProgress(100)
                    // runs.
                    downloaded = true
                    activity.runOnUiThread {
                        download.onProgress(100)
                        if (autoInstall) install()
                    }
                } catch (e: IOException) {
                    activity.runOnUiThread { download.onFailed() }
                }
            }
        })
    }

    fun isDownloaded(): Boolean = downloaded

    fun cancel() {
        // Cancelling before the file is complete surfaces as an IOException, so onFailed runs.
        call.cancel()
    }

    /** Hands the downloaded apk to the system package installer. */
    fun install() {
        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // covers the cache dir.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Lets the installer read the content URI without a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
