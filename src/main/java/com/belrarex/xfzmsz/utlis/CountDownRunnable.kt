package com.belrarex.xfzmsz.utlis

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class CountDownRunnable(private var durationMillis: Long) : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: TaskListener? = null
    private var startTime: Long = 0
    private var isRunning = false

    /**
     * The first run starts the countdown. Remaining time is recomputed from elapsedRealtime, so
     * late posts do not drift; e.g. 5000 ms started 1200 ms ago ticks 3800.
     */
    override fun run() {
        if (!isRunning) {
            isRunning = true
            startTime = SystemClock.elapsedRealtime()
        }
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val unfinishedTime = durationMillis - elapsed
        val remainder = unfinishedTime % 1000
        if (unfinishedTime > 0) {
            listener?.onTick(unfinishedTime)
            handler.postDelayed(this, 100)
        } else {
            listener?.finish()
            isRunning = false
        }
    }

    fun setTaskListener(listener: TaskListener?) {
        this.listener = listener
    }
}
