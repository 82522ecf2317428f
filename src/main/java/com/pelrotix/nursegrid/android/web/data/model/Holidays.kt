/*
 * Loads stored holidays from SharedPreferenceManager and indexes them by a numeric date key, and
 * separately searches a holiday list for one matching a given date.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.content.Context
import android.util.SparseArray

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager

import java.util.Calendar

/**
 * Parsed Holidays from shared preferences.
 *
 * @see getHolidays
 */
class Holidays {
    var holidays: ArrayList<Holiday>? = null

    companion object {
        @JvmStatic
        fun getHolidays(context: Context): SparseArray<Holiday> {
            val holidays = SharedPreferenceManager(context).getStoredHolidays()
            // Keys are integers of year, two-digit zero-based month and two-digit day, so year Y,
            // month index 11, day 5 becomes the digits of Y followed by 1105; a later holiday on
            // the same day replaces an earlier one.
            val hashMap = SparseArray<Holiday>() 
            if (Utility.isNullOrEmpty(holidays) || holidays == null) {
                return hashMap
            }
            for (holiday in holidays) {
                val date: Calendar? = holiday?.calendarStartDate
                
                hashMap.put(
                    (
                        "" + date?.get(Calendar.YEAR)
                            + String.format("%02d", date?.get(Calendar.MONTH))
                            + String.format("%02d", date?.get(Calendar.DAY_OF_MONTH))
                    ).toInt(),
                    holiday
                )
            }
            return hashMap
        }

        /**
         * Returns the first holiday in list order whose getIsOnSelectedDate accepts the date, or
         * null for a null list or when nothing matches.
         */
        fun getHolidayOnDay(
            holidayArrayList: ArrayList<Holiday>?,
            year: Int,
            month: Int,
            day: Int
        ): Holiday? {
            if (holidayArrayList != null) {
                for (holiday in holidayArrayList) {
                    if (holiday.getIsOnSelectedDate(year, month, day)) {
                        return holiday
                    }
                }
            }
            return null
        }
    }
}
