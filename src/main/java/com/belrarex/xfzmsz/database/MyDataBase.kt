/*
 * Room database for the flashSchedule table, built once per process as a companion singleton that
 * hands out the schedule DAO.
 */
package com.belrarex.xfzmsz.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belrarex.xfzmsz.BaseApplication

@Database(entities = [ScheduleInfo::class], version = 1, exportSchema = false)
abstract class MyDataBase :RoomDatabase(){

    companion object {

        /**
         * Built when the companion is first accessed, so BaseApplication.getInstance() must
         * already return a context then.
         */
        private val instance: MyDataBase = Room.databaseBuilder(
            BaseApplication.getInstance(),
            MyDataBase::class.java,
            "schedule_db"
        ).build()

        @JvmStatic
        fun getInstance():MyDataBase{
            return instance
        }

    }



    abstract fun getScheduleDao(): ScheduleDao
}
