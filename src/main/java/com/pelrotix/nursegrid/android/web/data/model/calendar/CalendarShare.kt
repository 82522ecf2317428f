/*
 * Response model holding a status, an error flag and a payload with a shared calendar URL.
 */
package com.pelrotix.nursegrid.android.web.data.model.calendar

class CalendarShare {

    var status: Int? = null
    var error: Boolean = false
    var payload: CalendarShareUrl? = null

    class CalendarShareUrl {
        var sharedCalendarUrl: String? = null
    }
}
