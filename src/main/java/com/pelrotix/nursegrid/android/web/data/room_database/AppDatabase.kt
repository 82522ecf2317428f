/*
 * A Room database that also keeps in-memory caches of the user's shifts, calendar swaps and open
 * shift requests. The update methods refresh those caches asynchronously with RxJava, and callers
 * read them through getters that cannot be set from outside. A synchronized companion accessor
 * lazily builds a single file-backed instance and records the current user id, while
 * clearCachedData empties the caches and sets that id to -1. The shift lookups that group shifts,
 * detect swaps and check overlaps block the calling thread until the DAO answers.
 */
package com.pelrotix.nursegrid.android.web.data.room_database

import android.content.Context
import android.util.Log
import android.util.SparseArray
import androidx.room.Room
import androidx.room.RoomDatabase
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.room_database.dao.OpenShiftDao
import com.pelrotix.nursegrid.android.web.data.room_database.dao.ShiftDao
import com.pelrotix.nursegrid.android.web.data.room_database.dao.SwapDao
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class AppDatabase: RoomDatabase() {
    abstract fun shiftDao(): ShiftDao
    abstract fun swapDao(): SwapDao
    abstract fun openShiftDao(): OpenShiftDao

    /**
     * Each cache stays null until its update method first stores data or clearCachedData runs.
     */
    var calendarSwaps: ArrayList<Swap>? = null
        private set
    var openShifts: ArrayList<OpenShiftRequest>? = null
        private set
    var allUserShifts: ArrayList<Shift>? = null
        private set

    /**
     * Groups every stored shift by the calendar day it starts on, blocking until the DAO query
     * completes.
     */
    public fun getShiftsSparseArray(): SparseArray<ArrayList<Shift>> {

        val arr = SparseArray<ArrayList<Shift>>()
        val queryResult = shiftDao().getShifts()
        val shifts = ArrayList(queryResult?.blockingGet())

        for (s in shifts) {
            // Shifts starting on the same day get the same key, so each list keeps those shifts in
            // the order the DAO returned them.
            val key = getKey(CalendarUtils.getFormattedCalendar(s?.start))
            val innerList = arr[key]

            if (null != innerList) {
                innerList.add(s)
            } else {
                val shift = ArrayList<Shift>()
                shift.add(s)
                arr.put(key, shift)
            }
        }

        return arr
    }

    // Builds a yyyyMMdd-style integer key (month is zero-based, as returned by Calendar)
    private fun getKey(cal: Calendar): Int {
        // The key equals year*10000 + month*100 + day. For example, month index 11 and day 9 add
        // 1109 to year*10000.
        return Integer.valueOf(cal.get(Calendar.YEAR).toString() + String.format("%02d", cal.get(Calendar.MONTH)).toString() + String.format("%02d", cal.get(Calendar.DAY_OF_MONTH)).toString())
    }

    fun getIsShiftBeingSwapped(shiftId: Int): Boolean {
        // Returns true whenever the DAO yields a value for this shift id. blockingGet still makes
        // the caller wait despite observeOn.
        return shiftDao().getPotentialSwappedShift(shiftId)?.observeOn(Schedulers.newThread())?.blockingGet() != null
    }

    fun shiftOverlapsWithAnother(shiftId: Int, start: String, end: String, targetShift: Shift?): Boolean {
        val startCal = getCalendarString(CalendarUtils.getFormattedCalendar(start))
        val endCal = getCalendarString(CalendarUtils.getFormattedCalendar(end))
        // The start and end strings are passed twice, once for each pair of parameters the overlap
        // query takes.
        val result = shiftDao().getOverlappingShifts(shiftId, startCal, endCal, startCal, endCal)?.observeOn(Schedulers.newThread())?.blockingGet()
        if (result != null) {
            for(shiftd in result) {
                // With a null targetShift nothing can match, so the method falls through and
                // returns false.
                if(shiftd == null || targetShift == null)
                    continue

                // Reports an overlap only when the target shift itself is among the shifts the
                // query found.
                if(shiftd.shiftId == targetShift.shiftId)
                    return true
            }
        }

        return false
    }

    fun shiftOverlapsWithEvent(eventOrShiftId: Int, startTime: String?, endTime: String?): Boolean {
        val startCal = getCalendarString(CalendarUtils.getFormattedCalendar(startTime))
        val endCal = getCalendarString(CalendarUtils.getFormattedCalendar(endTime))
        val result = shiftDao().getOverlappingShifts(eventOrShiftId, startCal, endCal, startCal, endCal)?.observeOn(Schedulers.newThread())?.blockingGet()
        // Any overlapping row counts, and a null result is treated as no overlap.
        return !result.isNullOrEmpty()

    }

    fun updateAllUserShifts() {
        // Runs the query on the io scheduler and delivers results on the main thread. It clears
        // and refills the existing list so that holders of the reference see the new contents.
        shiftDao()
                .getShifts()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { result ->
                    if (allUserShifts == null)
                        allUserShifts = ArrayList()
                    else
                        allUserShifts?.clear()

                    if (result != null) {
                        allUserShifts?.addAll(result)
                    }
                }
    }

    fun updateCalendarSwaps(userId: Int) {
        Log.d("Room Database", "Hit Update Cal Swaps")
        swapDao()
                .getCalendarSwaps(userId)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe { result ->
                    Log.d("Room Database","Successful subscribe swaps")
                    // An empty or null result leaves the previously cached swaps untouched.
                    if(!Utility.isNullOrEmpty(result)) {
                        if (calendarSwaps == null)
                            calendarSwaps = ArrayList()
                        else
                            calendarSwaps?.clear()

                        if (result != null)
                            calendarSwaps?.addAll(result)
                    }
                }
    }

    fun updateOpenShifts() {
        Log.d("Room Database","Hit update OSR method")
        openShiftDao()
                .getOpenShifts()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe { result ->
                    if(!Utility.isNullOrEmpty(result)) {
                        // As with swaps, an empty result keeps the old open shift requests rather
                        // than clearing them.
                        if (openShifts == null)
                            openShifts = ArrayList()
                        else
                            openShifts?.clear()

                        Log.d("Room Database","Updating OSR list in DB")

                        if (result != null)
                            openShifts?.addAll(result)
                    }
                }
    }

    fun getCalendarString(cal: Calendar): String {
        // Produces the text form handed to the overlap queries, using the device's default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(cal.time)
    }

    fun clearCachedData() {
        // Fresh empty lists rather than null, so readers after a clear see no data instead of an
        // uninitialised cache.
        openShifts = ArrayList()
        calendarSwaps = ArrayList()
        allUserShifts = ArrayList()
        currentUserId = -1
    }

    companion object {
        var currentUserId: Int = 0
        /**
         * The JvmName avoids a clash with the getCurrentUserId accessor that Kotlin already
         * generates for the currentUserId property.
         */
        @JvmName("currentUserIdOf") fun getCurrentUserId() = currentUserId

        private var instance: AppDatabase? = null

        @Synchronized
        @JvmStatic
        operator fun get(context: Context, userId: Int): AppDatabase? {
            // The userId is only recorded when the instance is first built. Later calls ignore it,
            // and -1 leaves the stored id unchanged.
            if (instance == null) {
                if(userId != -1)
                    currentUserId = userId

                instance = create(context, false)
            }

            return instance
        }

        fun create(ctxt: Context, memoryOnly: Boolean): AppDatabase {
            val b: RoomDatabase.Builder<AppDatabase>

            // The in-memory variant skips the main-thread allowance and the destructive migration
            // fallback.
            if (memoryOnly) {
                b = Room.inMemoryDatabaseBuilder(ctxt.applicationContext, AppDatabase::class.java)
            } else {
                // Main-thread queries are allowed, which the blocking lookups need when called
                // from the UI. A schema change without a migration wipes the stored data.
                b = Room.databaseBuilder(ctxt.applicationContext, AppDatabase::class.java, "appdatabase.db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
            }

            val db = b.build()

            return db
        }
    }

}
