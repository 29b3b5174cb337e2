/*
 * Runs one system ping per pingHost call through ProcessBuilder and returns the first reply time,
 * truncated to whole milliseconds. It returns -1 when no "time=" line appears or anything throws.
 * mainHandler is shared for posting results back to the main thread.
 */
package com.belrarex.xfzmsz.utlis

import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.InputStreamReader

object PingUtils {
    private fun isWindows(): Boolean {
        // On Android os.name is "Linux", so the -c form is chosen.
        val os = System.getProperty("os.name").lowercase()
        return os.contains("win")
    }

    fun pingHost(ip: String): Long {
        return try {
            val command = if (isWindows()) {
                arrayOf("ping", "-n", "1", ip) // Windows 命令
            } else {
                arrayOf("ping", "-c", "1", ip) // Unix/Linux 命令
            }
            val process = ProcessBuilder(*command).start()
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                println(line)
                if (line!!.contains("time=")) {
                    // ping 输出的时间可能带小数，如 "time=12.3 ms"
                    return line!!.substringAfter("time=").substringBefore(" ms").toDouble().toLong()
                }
            }
            // This is reached when the output ends with no reply line, for example when the host
            // does not answer.
            return -1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * This handler is bound to the main Looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
}
