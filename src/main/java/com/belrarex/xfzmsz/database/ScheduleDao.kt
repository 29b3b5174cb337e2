/*
 * Room queries over flashSchedule: insert, count, all rows or only unfinished or finished rows
 * newest first, and bulk removal of finished rows, with update and delete inherited from BaseDao.
 */
package com.belrarex.xfzmsz.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ScheduleDao :BaseDao<ScheduleInfo>{

    /**
     * Returns the row id Room assigns to the new row.
     */
    @Insert
    fun insert(scheduleInfo: ScheduleInfo): Long

    @Query("select count(*) from flashSchedule")
    fun count():Int

    @Query("select * from flashSchedule ORDER BY id DESC")
    fun getAll():List<ScheduleInfo>

    /**
     * 获取未完成的任务
     */
    @Query("select * from flashSchedule where isOver=0 ORDER BY id DESC")
    fun getUnfinished():List<ScheduleInfo>

    /**
     * 获取已完成的任务
     */
    @Query("select * from flashSchedule where isOver=1 ORDER BY id DESC")
    fun getFinished():List<ScheduleInfo>

    /**
     * 删除已完成的任务
     */
    @Query("delete from flashSchedule where isOver=1")
    fun deleteOver():Int
}
