package com.pelrotix.nursegrid.android.web.data.model

/**
 * Holds an event/shift and start/end JSON String in order to display on the calendar
 */
data class CalendarShiftAndEvent(var shift: Shift?, var event: Event?, var start: String, var end: String)
