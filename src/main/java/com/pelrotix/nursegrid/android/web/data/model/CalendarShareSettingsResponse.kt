/*
 * Wraps CalendarShareSetting entries with an error flag, an integer status and a message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CalendarShareSettingsResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<CalendarShareSetting>,
    var message: String
)
