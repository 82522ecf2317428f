/*
 * Wraps a single Event payload with an error flag, a status code and a message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PersonalCalendarEventResponse(
var error : Boolean,
var status : Int,
var payload : Event,
var message : String
)
