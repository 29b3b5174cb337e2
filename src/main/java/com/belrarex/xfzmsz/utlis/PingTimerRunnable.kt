package com.belrarex.xfzmsz.utlis

/**
 * Set host and callback first; each run reposts itself 1000 ms later.
 */
class PingTimerRunnable : Runnable {
    lateinit var host: String
    lateinit var callback: (Long) -> Unit
    override fun run() {
        val result = PingUtils.pingHost(host)
        callback(result)
        PingUtils.mainHandler.postDelayed(this, 1000)
    }
}
