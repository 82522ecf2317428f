/*
 * Mutable holder; startDayOfWeek defaults to 0 and userId stays null until set.
 */
package com.pelrotix.nursegrid.android.web.data.model.calendar

/**
 * The first day of the week a user picked for the calendar, as an index into the days of the
 * week (0 for Sunday).
 */
class UserCalendarStartDay {
    var userId: Int? = null
    var startDayOfWeek: Int = 0
}
