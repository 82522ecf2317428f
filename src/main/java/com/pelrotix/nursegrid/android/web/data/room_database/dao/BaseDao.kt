/*
 * Gives the Room DAOs that extend it shared insert, delete and update methods for their entity
 * type T, and Room generates the code for each subclass.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * REPLACE overwrites any row that already has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: ArrayList<T>)

    @Delete
    fun delete(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entities: ArrayList<T>)
}
