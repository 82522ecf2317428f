/*
 * Reads and deletes Shift rows in the shifts table and adds these to the shared insert, update and
 * delete methods. Maybe queries run once when subscribed, LiveData queries run again whenever the
 * table changes, and queries that return Int run on the caller's thread. Date filters compare the
 * stored strings, so a range only holds when the stored format sorts in date order.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pelrotix.nursegrid.android.web.data.model.Shift
import io.reactivex.Maybe

@Dao
abstract class ShiftDao : BaseDao<Shift> {

    /**
     * The Maybe completes without a value when no shift has this id.
     */
    @Query("SELECT * FROM shifts WHERE shiftId = :shiftId LIMIT 1")
    abstract fun getShift(shiftId: Int): Maybe<Shift>

    /**
     * DESC applies only to startTime, so dates ascend and later start times come first within a
     * date.
     */
    @Query("SELECT * FROM shifts ORDER BY date, startTime DESC")
    abstract fun getShifts(): Maybe<List<Shift>>

    @Query("SELECT * FROM shifts ORDER BY date, startTime DESC")
    abstract fun getLiveDataShifts(): LiveData<List<Shift>>

    @Query("SELECT * FROM shifts WHERE date = :date ORDER BY date, startTime DESC")
    abstract fun getShiftsByStartDate(date: String?): Maybe<List<Shift>>

    @Query("SELECT * FROM shifts WHERE date = :date ORDER BY date, startTime DESC")
    abstract fun getShiftsFromStartDate(date: String): LiveData<List<Shift>>

    @Query("SELECT * FROM shifts WHERE date >= :date AND date <= :date2")
    abstract fun getShiftsByDate(date: String?, date2: String?): Maybe<List<Shift>>

    @Query("SELECT * FROM shifts WHERE date = :date ORDER BY date, startTime DESC")
    abstract fun getShiftsByEndDate(date: String?): Maybe<List<Shift>>

    /**
     * LIMIT applies after sorting, so a range that holds 45 shifts returns the 30 with the
     * earliest dates.
     */
    @Query("SELECT * FROM shifts WHERE date >= :startString AND date <= :endString ORDER BY date, startTime DESC LIMIT 30")
    abstract fun getRangeOfShifts(startString: String?, endString: String?): Maybe<List<Shift>>

    @Query("SELECT * FROM shifts WHERE date >= :startString AND date <= :endString ORDER BY date, startTime DESC LIMIT 30")
    abstract fun getLiveDataRangeOfShifts(startString: String?, endString: String?): LiveData<List<Shift>>

    @Query("SELECT count(*) FROM shifts WHERE date >= :startString AND date <= :endString")
    abstract fun getNumberOfShiftsInRange(startString: String?, endString: String?): Int

    @Query("SELECT * FROM shifts WHERE date >= :startString1 AND date <= :endString1 ORDER BY date, startTime DESC LIMIT 60")
    abstract fun getRangeOfShiftsByStartAndEndDate(startString: String?, endString: String?, startString1: String?, endString1: String?): Maybe<List<Shift>>

    /**
     * Finds other shifts whose startDate falls in either of the two inclusive windows, and the
     * shiftId filter keeps the given shift out of its own result.
     */
    @Query("SELECT * FROM shifts WHERE shiftId != :shiftId AND ((startDate >= :start AND startDate <= :end) OR (startDate >= :start2 AND startDate <= :end2)) ORDER BY date, startTime ASC")
    abstract fun getOverlappingShifts(shiftId: Int, start: String, end: String, start2: String, end2: String): Maybe<List<Shift>>

    @Query("SELECT * FROM shifts WHERE shiftId =:shiftId LIMIT 1")
    abstract fun getPotentialSwappedShift(shiftId: Int): Maybe<Shift>

    @Query("SELECT count(*) FROM shifts")
    abstract fun getNumberOfShifts(): Int

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM shifts")
    abstract fun deleteAllShifts(): Int

    @Query("DELETE FROM shifts WHERE shiftId = :shiftId")
    abstract fun deleteShiftByShiftId(shiftId: Int): Int

}
