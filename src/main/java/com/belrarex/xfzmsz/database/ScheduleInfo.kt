/*
 * Room entity for one flashSchedule row, serializable so a whole record can be passed along;
 * isOver holds 0 or 1 to match the DAO filters.
 */
package com.belrarex.xfzmsz.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "flashSchedule")
data class ScheduleInfo(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "alertTime") val alertTime: Long,
    @ColumnInfo(name = "linkUrl") val linkUrl: String,
    @ColumnInfo(name = "notifyBefore") val notifyBefore: String,
    @ColumnInfo(name = "repeat") val repeat: Int,
    @ColumnInfo(name = "isOver") var isOver: Int): Serializable{

    /**
     * Zero on a new instance lets Room assign the id on insert; declared in the body, it is left
     * out of equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * Not ignored, so Room stores it as a column too.
     */
    var position:Int =0



}
