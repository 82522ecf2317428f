package com.pelrotix.nursegrid.android.web.data.model.calendar

/**
 * The date and start hour of a calendar cell. month is zero-based, as in java.util.Calendar.
 */
data class CalendarDateTime(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var hour: Int = 0
)
