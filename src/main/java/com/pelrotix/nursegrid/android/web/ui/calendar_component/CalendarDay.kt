/*
 * Holds one calendar day as plain int fields, built from a timestamp, from explicit year, month
 * and day, or from a Parcel. Equality, hashing and the text form compare only year, month and day;
 * hour is carried through parcelling but otherwise ignored.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_component

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

class CalendarDay :
    Serializable,
    Parcelable {
    private var calendar // Cache YEAR-MONTH-DAY
            : Calendar? = null
    @JvmField
    var month = 0
    @JvmField
    var year = 0
    @JvmField
    var dayOfMonth = 0
    @JvmField
    var hour = 0

    constructor() {
        setTime(System.currentTimeMillis())
    }

    constructor(year: Int, month: Int, day: Int) {
        setDay(year, month, day)
    }

    constructor(timeInMillis: Long) {
        setTime(timeInMillis)
    }

    /**
     * Splits the timestamp into fields with a US-locale Calendar in the default time zone, created
     * on first use; month comes from Calendar.MONTH, so January is 0.
     */
    private fun setTime(timeInMillis: Long) {
        if (calendar == null) calendar = Calendar.getInstance(Locale.US)
        calendar?.timeInMillis = timeInMillis
        calendar?.let {
            month = it[Calendar.MONTH]
            year = it[Calendar.YEAR]
            dayOfMonth = it[Calendar.DAY_OF_MONTH]
            hour = it[Calendar.HOUR_OF_DAY]
        }
    }

    /**
     * Stores the values as given with no range check, and leaves hour and the cached Calendar
     * unchanged.
     */
    fun setDay(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        dayOfMonth = day
    }

    /**
     * Year is unpadded while month and day are padded to two digits, so year 123, month 4, day 5
     * gives 1230405.
     */
    override fun toString(): String {
        return "$year${String.format(
            "%02d",
            month
        )
        }${String.format("%02d", dayOfMonth)}"
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CalendarDay) {
            val day = other as CalendarDay
            day.year == year && day.month == month && day.dayOfMonth == dayOfMonth
        } else {
            false
        }
    }

    /**
     * Ignores hour, matching equals; year 1, month 2, day 3 hashes to (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        return (year * 31 + month) * 31 + dayOfMonth
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor below: day, month, year, then hour.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayOfMonth)
        dest.writeInt(month)
        dest.writeInt(year)
        dest.writeInt(hour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDay> = object : Parcelable.Creator<CalendarDay> {
            override fun createFromParcel(calendarDay: Parcel): CalendarDay {
                return CalendarDay(calendarDay)
            }

            override fun newArray(size: Int): Array<CalendarDay?> {
                return arrayOfNulls(size)
            }
        }
    }

    protected constructor(`in`: Parcel) {
        dayOfMonth = `in`.readInt()
        month = `in`.readInt()
        year = `in`.readInt()
        hour = `in`.readInt()
    }
}
