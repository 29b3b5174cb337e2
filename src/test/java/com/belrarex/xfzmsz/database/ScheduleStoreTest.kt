/*
 * Checks ScheduleDao's finished and unfinished queries, and that MeViewModel.deleteOverSchedules
 * removes only the finished rows, running every DAO call on a worker thread through io.
 */
package com.belrarex.xfzmsz.database

import com.belrarex.xfzmsz.TestSupport.waitFor
import com.belrarex.xfzmsz.model.MeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ScheduleStoreTest {

    /** Room refuses the main thread, as on a device. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun finishedSchedulesAreListedApartAndDeleteOverRemovesOnlyThem() {
        val dao = MyDataBase.getInstance().getScheduleDao()
        io {
            // Only the row whose last argument is 0 is unfinished, and the finished list comes
            // back as 跑步 (3000) then 开会 (2000), latest time first.
            dao.insert(ScheduleInfo("早起", 1_000L, "", "5", 0, 0))
            dao.insert(ScheduleInfo("开会", 2_000L, "", "10", 1, 1))
            dao.insert(ScheduleInfo("跑步", 3_000L, "", "0", 0, 1))
        }
        assertEquals(listOf("早起"), io { dao.getUnfinished() }.map { it.title })
        assertEquals(listOf("跑步", "开会"), io { dao.getFinished() }.map { it.title })

        // The deletion completes asynchronously, so the test polls count until one row, the
        // unfinished one, remains.
        MeViewModel().deleteOverSchedules()
        waitFor { io { dao.count() } == 1 }
        assertEquals(listOf("早起"), io { dao.getAll() }.map { it.title })
    }
}
