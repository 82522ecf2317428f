package com.pelrotix.nursegrid.android.web.data.remote

import android.util.Log
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftsWrapper
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NGDataManager (
        private val mHelper: UserDataSharedPrefsHelper?,
        private var mDatabase: AppDatabase?,
        private val mPrefsHelperManager: SharedPreferenceManager
) {

    /*
    * Shifts / Swaps
    */
    fun storeUpdatedShiftsResponse(shiftsWrapper: ShiftsWrapper?) {
        // A null wrapper stores nothing. Otherwise each list replaces the user's copy only when
        // the response has a non-empty one, so an empty or missing list keeps what was already
        // saved.
        if (shiftsWrapper != null) {
            val currentUser = getCurrentUser()
            if (!Utility.isNullOrEmpty(shiftsWrapper.shifts) && currentUser != null) {
                currentUser.shifts = shiftsWrapper.shifts
            }
            if (shiftsWrapper.worksites != null && shiftsWrapper.worksites!!.isNotEmpty() && currentUser != null) {
                currentUser.userWorksites = shiftsWrapper.worksites
            }
            if (!Utility.isNullOrEmpty(shiftsWrapper.notifications) && currentUser != null) {
                currentUser.notifications = shiftsWrapper.notifications
            }
            // Runs even when there is no current user, passing null on to the prefs helper.
            storeUserData(currentUser)
        }
    }

    fun storeUserData(user: User?) {
        mHelper?.storeUserData(user)
    }

    fun deleteThenUpdate(swaps: ArrayList<Swap>?, shifts: ArrayList<Shift>?) {
        // An empty or null list leaves the stored shifts alone rather than clearing the table.
        if (!Utility.isNullOrEmpty(shifts)) {
            shifts?.forEach {
                // Millis are derived here, before insert, so the stored rows already hold numeric
                // start and end values.
                it.startMillis = CalendarUtils.getFormattedCalendar(it.start).timeInMillis
                it.endMillis = CalendarUtils.getFormattedCalendar(it.end).timeInMillis
            }

            // The delete runs synchronously on the calling thread, while the insert below is
            // scheduled on the io scheduler, so the delete always finishes first.
            mDatabase?.shiftDao()?.deleteAllShifts()
            shifts?.let { insertShifts(it) }
        }
        if (!Utility.isNullOrEmpty(swaps)) {
            swaps?.forEach{
                // A swap takes its times from its originating shift. Without one, it keeps its own
                // start, end and millis.
                if (it.originatingShift != null) {
                    it.start = it.originatingShift?.start
                    it.end = it.originatingShift?.end
                    it.startMillis = CalendarUtils.getFormattedCalendar(it.originatingShift?.start).timeInMillis
                    it.endMillis = CalendarUtils.getFormattedCalendar(it.originatingShift?.end).timeInMillis
                }
            }

            mDatabase?.swapDao()?.deleteAllSwaps()
            swaps?.let { insertSwaps(it) }
        }
    }

    fun insertShifts(shifts: ArrayList<Shift>) {
        // There is no observeOn, so the cached user shifts are refreshed on the io thread after
        // the insert completes.
        Completable.fromAction { mDatabase?.shiftDao()?.insert(shifts) }.subscribeOn(Schedulers.io()).subscribe(Action {
            Log.d("Room Database","Inserting Shifts...")
            mDatabase?.updateAllUserShifts()
        }, Consumer(Throwable::printStackTrace))
    }

    fun insertShift(shift: Shift) {
        Completable.fromAction { mDatabase?.shiftDao()?.insert(shift) }.subscribeOn(Schedulers.io()).subscribe(Action {
            Log.d("Room Database","Inserting Shifts...")
            mDatabase?.updateAllUserShifts()
        }, Consumer(Throwable::printStackTrace))
    }

    fun insertSwaps(swaps: ArrayList<Swap>) {
        Log.d("Room Database","Hit insert swaps")
        // Calendar swaps are rebuilt only when a current user id exists. Open shifts are refreshed
        // either way.
        Completable.fromAction { mDatabase?.swapDao()?.insert(swaps) }.subscribeOn(Schedulers.io()).subscribe{
            Log.d("Room Database","Inserting Swaps...")

            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
            mDatabase?.updateOpenShifts()
        }
    }

    fun updateOpenShifts() {
        mDatabase?.updateOpenShifts()
    }

    /**
     * Blocks the caller until the io query finishes. It returns null if nothing matches.
     */
    fun getShiftById(id: Int) : Shift? = mDatabase?.shiftDao()?.getShift(id)?.subscribeOn(Schedulers.io())?.blockingGet()


    fun getAsyncShiftById(id: Int) : Maybe<Shift>? = mDatabase?.shiftDao()?.getShift(id)

    fun getShiftsByDate(date: Calendar?): ArrayList<Shift> {
        val startDay = if (date != null) getSelectedDayQueryString(date) else null
        // The same day pattern is used for both bounds, so the query covers one calendar day.
        val endDay = startDay
        // blockingGet with a default gives an empty list when the query emits nothing.
        return ArrayList(mDatabase?.shiftDao()?.getShiftsByDate(startDay, endDay)?.blockingGet(ArrayList()))
    }

    fun getShiftsByStartDate(date: Calendar?): ArrayList<Shift> {
        val startDate = if (date != null) getSelectedDayQueryString(date) else null
        return ArrayList(mDatabase?.shiftDao()?.getShiftsByStartDate(startDate)?.blockingGet(ArrayList()))
    }

    fun getOSRSByStartDate(date: Calendar): ArrayList<OpenShift> {
        return mPrefsHelperManager.getOSRSByStartDate(date)
    }


    fun getShiftsByEndDate(date: Calendar?): ArrayList<Shift> {
        val endDate = if (date != null) getSelectedDayQueryString(date) else null
        return ArrayList(mDatabase?.shiftDao()?.getShiftsByEndDate(endDate)?.blockingGet(ArrayList()))
    }

    fun getRangeOfShifts(start: Calendar?, end: Calendar?): ArrayList<Shift> {
        val startDate = if (start != null) getSelectedDayQueryString(start) else null
        val endDate = if (end != null) getSelectedDayQueryString(end) else null

        return ArrayList(mDatabase?.shiftDao()?.getRangeOfShifts(startDate, endDate)?.blockingGet(ArrayList())!!)
    }

    fun getRangeOfShiftsByStartAndEndDate(start: Calendar?, end: Calendar?): ArrayList<Shift>? {
        // The start pattern goes into both start parameters and the end pattern into both end
        // parameters.
        val startStart = if (start != null) getSelectedDayWithTimeQueryString(start) else null
        val endStart = if (end != null) getSelectedDayWithTimeQueryString(end) else null
        val startEnd = if (start != null) getSelectedDayWithTimeQueryString(start) else null
        val endEnd = if (end != null) getSelectedDayWithTimeQueryString(end) else null

        return mDatabase?.shiftDao()?.getRangeOfShiftsByStartAndEndDate(startStart,endStart,startEnd, endEnd)?.blockingGet(ArrayList())?.let { ArrayList(it) }
    }



    fun getSwapById(swapId: Int): Swap? {
        return mDatabase?.swapDao()?.getSwap(swapId)?.subscribeOn(Schedulers.newThread())?.blockingGet()
    }

    fun getSelectedDayQueryString(selectedDay: Calendar): String {
        // The trailing % makes this a prefix pattern for SQL LIKE, so it matches stored text
        // timestamps on that day whatever time follows.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDay.time) + "%"
    }

    fun getSelectedDayWithTimeQueryString(selectedDay: Calendar): String {
        // Same idea at second precision: % also matches any fractional or zone suffix after the
        // seconds.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(selectedDay.time) + "%"
    }


    fun updateShifts(shifts: ArrayList<Shift>) {
        // The refresh after the update runs on the main thread because of observeOn.
        Completable.fromAction { mDatabase?.shiftDao()?.update(shifts) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            mDatabase?.updateAllUserShifts()
        }
    }

    fun updateSwaps(swaps: ArrayList<Swap>) {
        Completable.fromAction { mDatabase?.swapDao()?.update(swaps) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
            mDatabase?.updateOpenShifts()
        }
    }

    fun updateShift(shift: Shift) {
        Completable.fromAction { mDatabase?.shiftDao()?.update(shift) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            mDatabase?.updateAllUserShifts()
        }
    }

    fun updateSwap(swap: Swap) {
        Completable.fromAction { mDatabase?.swapDao()?.update(swap) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
            mDatabase?.updateOpenShifts()
        }
    }

    fun deleteShiftByShiftId(shiftId: Int) {
        Completable.fromAction { mDatabase?.shiftDao()?.deleteShiftByShiftId(shiftId) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            mDatabase?.updateAllUserShifts()
        }.subscribe()
    }

    fun deleteSwap(swap: Swap) {
        Completable.fromAction { mDatabase?.swapDao()?.delete(swap) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            getCurrentUserId()?.let {
                mDatabase?.updateCalendarSwaps(it)
            }
        }.subscribe()
    }

    fun getAllCurrentUserShifts(): ArrayList<Shift>? {
        // The cached list is preferred. Only when it is null is the table read, blocking until it
        // returns.
        return if (mDatabase?.allUserShifts == null) {
            val list = ArrayList(mDatabase?.shiftDao()?.getShifts()?.observeOn(Schedulers.newThread())?.blockingGet(ArrayList()))
            list
        } else {
            val list = mDatabase?.allUserShifts
            list
        }

    }

    fun getNumberOfShifts() = mDatabase?.shiftDao()?.getNumberOfShifts()

    fun getNumberOfShiftsInRange(start: Calendar?, end: Calendar?): Int? {
        val startDate = if (start != null) getSelectedDayQueryString(start) else null
        val endDate = if (end != null) getSelectedDayQueryString(end) else null
        return mDatabase?.shiftDao()?.getNumberOfShiftsInRange(startDate, endDate)
    }

}
