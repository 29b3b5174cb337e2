/*
 * Shared Room update and delete operations that entity DAOs inherit by extending this interface.
 */
package com.belrarex.xfzmsz.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Update

@Dao
interface BaseDao<in T>{

    @Update
    fun update(entity: T)

    @Delete
    fun delete(entity: T)
}
