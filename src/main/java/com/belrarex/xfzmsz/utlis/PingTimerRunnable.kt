package com.belrarex.xfzmsz.utlis

/**
 * Set host and callback first; each run pings on a thread of its own, then hands the result to
 * callback on the main thread and reposts itself 1000 ms later.
 */
class PingTimerRunnable : Runnable {
    lateinit var host: String
    lateinit var callback: (Long) -> Unit
    override fun run() {
        Thread {
            val result = PingUtils.pingHost(host)
            PingUtils.mainHandler.post { callback(result) }
            PingUtils.mainHandler.postDelayed(this, 1000)
        }.start()
    }
}
