/*
 * Wraps a nullable EventsResult payload with a status code and an error flag that defaults to
 * false.
 */
package com.pelrotix.nursegrid.android.web.data.model.notifications

import com.pelrotix.nursegrid.android.web.data.model.EventsResult

data class ShiftsResponse(
    var payload: EventsResult?,
    var error: Boolean = false,
    var status: Int
)
