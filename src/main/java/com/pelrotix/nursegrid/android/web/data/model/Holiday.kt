/*
 * Holds one holiday whose start text is parsed as a yyyy-MM-dd Calendar; setCalendarVars copies
 * that date's day, month and year into the plain fields, and iconName selects a drawable resource.
 */
package com.pelrotix.nursegrid.android.web.data.model

import com.pelrotix.nursegrid.android.web.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Holiday {
    var holidayId = 0
    var description: String? = null
    var start: String? = null
    var end: String? = null
    var iconName: String? = null
    var day = 0
    var month = 0
    var year = 0

    fun getIsOnSelectedDate(year: Int, month: Int, day: Int): Boolean {
        return true
    }

    /**
     * Reparses start on every call, so start must be set first; a null start throws
     * NullPointerException from the getter.
     */
    fun setCalendarVars() {
        val calendarStartDate = calendarStartDate
        day = calendarStartDate[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, so a July start stores 6 here.
        month = calendarStartDate[Calendar.MONTH]
        year = calendarStartDate[Calendar.YEAR]
    }

    val calendarStartDate: Calendar
        get() {
            val calendar = Calendar.getInstance(Locale.US)
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val startDate = sdf.parse(start!!)
                calendar.time = startDate!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return calendar
        }

    val iconId: Int
        get() {
            when (iconName) {
                "veterans" -> {
                    return R.drawable.veterans_day
                }
                "newyearday" -> {
                    return R.drawable.newyearsday
                }
                "mlk" -> {
                    return R.drawable.mlk
                }

                "presidents" -> {
                    return R.drawable.washington_birthday
                }
                "juneteenth" -> {
                    return R.drawable.juneteenth
                }
                "independence" -> {
                    return R.drawable.july4th
                }
                "labor" -> {
                    return R.drawable.labor_day
                }
                "columbus" -> {
                    return R.drawable.ic_ipd
                }
                "memorial" -> {
                    return R.drawable.memorial_day
                }
                "thanksgiving" -> {
                    return R.drawable.thanksgiving
                }
                "christmas" -> {
                    return R.drawable.christmas
                }
            }
            return 0
        }
}
