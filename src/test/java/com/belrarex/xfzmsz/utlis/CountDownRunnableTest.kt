/*
 * Posts a 1000 ms CountDownRunnable on the main looper and advances Robolectric's clock 1100 ms,
 * which covers the whole countdown. The listener records each onTick value. The first is the full
 * 1000 and the last is 100, so no tick reports 0, and finish is called after the ticks.
 */
package com.belrarex.xfzmsz.utlis

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountDownRunnableTest {

    @Test
    fun aPostedCountdownTicksDownThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = false
        val countdown = CountDownRunnable(1000)
        countdown.setTaskListener(object : TaskListener {
            override fun onTick(millis: Long) { ticks += millis }
            override fun finish() { finished = true }
        })
        Handler(Looper.getMainLooper()).post(countdown)
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        assertEquals(1000L, ticks.first())
        assertEquals(100L, ticks.last())
        assertTrue(finished)
    }
}
