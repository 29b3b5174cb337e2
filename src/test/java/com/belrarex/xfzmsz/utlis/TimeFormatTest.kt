/*
 * Pins the default zone to Asia/Shanghai so the fixed instant, 15:05 UTC, formats as 23:05 on the
 * same date. The finally block restores the device zone for later tests.
 */
package com.belrarex.xfzmsz.utlis

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class TimeFormatTest {

    @Test
    fun datesAndTimesFormatInTheDeviceZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        try {
            // 2024-02-29 23:05 in Shanghai
            val moment = 1709219100000L
            assertEquals("2024-02-29", TimeFormatManager.formatDate(moment))
            assertEquals("23:05", TimeFormatManager.formatTime(moment))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
