/*
 * Pings a host by running the shell ping command in a repeating coroutine on its own scope. Each
 * round's reply times, taken from the "time=" lines, are passed to a callback as text. The scope
 * has no dispatcher, so the callback runs on a Dispatchers.Default thread, not the main thread.
 * The job and the loop field are shared by every call.
 */
package com.belrarex.xfzmsz.utlis

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NetworkPing {

    /**
     * Every loop is a child of this job.
     */
    private var job: CompletableJob = Job()
    private val scope = CoroutineScope(job)
    private val tag = "PING-SJSX:"
    // The running loop; a new call replaces it, so only one loop pings at a time.
    private var loop: Job? = null

    fun ping(
        count: Int,
        outTime: Int,
        ip: String,
        whileTime: Long,
        pingMessage: (delay: String) -> Unit = { _ -> }
    ) {
        loop?.cancel()
        loop = scope.launch {
            // outTime goes to -W, and count sets how many echo replies one round asks for.
            val command = "ping -c $count -W $outTime $ip"
            // Waits whileTime before the first round and after each one; the loop runs until the
            // next call cancels it.
            delay(whileTime)

            while (true) {

                val process = Runtime.getRuntime().exec(command)
                val reader = BufferedReader(InputStreamReader(process.inputStream))

                // waitFor blocks until ping exits. Its output is read only after that, and only
                // when the exit code is 0; any other exit skips the round without calling the
                // callback.
                val exitCode = process.waitFor()
                if (exitCode == 0) {
                    val output = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        output.append(line).append("\n")
                        if (line.contains("time=")) {
                            try {
                                // For "time=12.3 ms" this yields "12.3". If " ms" is missing, the
                                // whole rest of the line after "time=" is passed on.
                                val time = line.substringAfter("time=").substringBefore(" ms")
                                pingMessage.invoke(time)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // The reader and process are released every round, whether or not the exit code
                // was 0.
                reader.close()
                process.destroy()
                delay(whileTime)
            }
        }
    }
}
