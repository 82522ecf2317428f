/*
 * Response envelope with an error flag, status and message, whose payload carries only a calendar
 * share id.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EnableGCalShare(
    var error: Boolean,
    var status: Int,
    var payload: GCalendarShare,
    var message: String
) {
    data class GCalendarShare(
        var calendarShareId: Int
    )
}
