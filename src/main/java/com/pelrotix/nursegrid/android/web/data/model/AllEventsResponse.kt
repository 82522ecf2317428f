package com.pelrotix.nursegrid.android.web.data.model

/**
 * The user's events between two dates: payload holds the shifts and personal events.
 */
data class AllEventsResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: EventsAndShifts
)
