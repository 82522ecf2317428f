/*
 * Queries the swaps table and splits rows by their type: the queries that ask for 'drop' return
 * only those rows, while getCalendarSwaps leaves them out. Each query comes either as a one-shot
 * Maybe or as LiveData that follows changes to the table.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pelrotix.nursegrid.android.web.data.model.Swap
import io.reactivex.Maybe

@Dao
abstract class SwapDao : BaseDao<Swap> {

    @Query("SELECT * FROM swaps WHERE swapId = :swapId LIMIT 1")
    abstract fun getSwap(swapId: Int): Maybe<Swap>

    @Query("SELECT * FROM swaps WHERE shiftId = :shiftId LIMIT 1")
    abstract fun getSwapByShiftId(shiftId: Int): Maybe<Swap>

    /**
     * startTime ascends, and among equal start times endTime descends.
     */
    @Query("SELECT * FROM swaps ORDER BY startTime, endTime DESC")
    abstract fun getSwaps(): Maybe<List<Swap>>

    /**
     * The != test also leaves out rows whose type is NULL, and only the first 60 sorted rows are
     * returned.
     */
    @Query("SELECT * FROM swaps WHERE userId = :userId AND type != 'drop' ORDER BY startTime, endTime DESC LIMIT 60")
    abstract fun getCalendarSwaps(userId: Int): Maybe<List<Swap>>

    /**
     * Unlike getCalendarSwaps, this keeps the 'drop' rows and has no row limit.
     */
    @Query("SELECT * FROM swaps WHERE userId = :userId ORDER BY startTime, endTime DESC")
    abstract fun getLiveDataCalendarSwaps(userId: Int): LiveData<List<Swap>>

    @Query("SELECT * FROM swaps WHERE userId = :userId AND startDate >= :startString AND startDate <= :endString ORDER BY startTime, endTime DESC")
    abstract fun getLiveDataCalendarFilteredSwaps(userId: Int, startString: String, endString: String): LiveData<List<Swap>>

    /**
     * Both bounds are inclusive string comparisons on startDate.
     */
    @Query("SELECT * FROM swaps WHERE type = 'drop' AND startDate >= :date AND startDate <= :date2 ORDER BY startTime, endTime")
    abstract fun getSwapsByDate(date: String?, date2: String?): Maybe<List<Swap>>

    @Query("SELECT * FROM swaps WHERE type = 'drop' AND startDate >= :date ORDER BY startTime, endTime")
    abstract fun getOpenShiftsByDate(date: String): Maybe<List<Swap>>

    @Query("SELECT * FROM swaps WHERE type = 'drop' AND startDate >= :date ORDER BY startTime, endTime")
    abstract fun getFilteredOpenShiftsByDate(date: String): LiveData<List<Swap>>

    @Query("SELECT * FROM swaps WHERE type = 'drop' ORDER BY startTime, endTime")
    abstract fun getLiveDataOpenShifts(): LiveData<List<Swap>>

    @Query("SELECT * FROM swaps WHERE type = 'drop' ORDER BY startTime, endTime")
    abstract fun getOpenShifts(): Maybe<List<Swap>>

    /**
     * Removes every swap, including the 'drop' rows.
     */
    @Query("DELETE FROM swaps")
    abstract fun deleteAllSwaps()

}
