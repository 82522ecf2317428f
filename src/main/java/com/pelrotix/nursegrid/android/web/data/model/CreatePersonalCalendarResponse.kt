/*
 * Calendar-creation result; all four fields are non-null and have no defaults.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CreatePersonalCalendarResponse(
    var error: Boolean,
    var status: Int,
    var payload: PersonalCalendar,
    var message: String
)
