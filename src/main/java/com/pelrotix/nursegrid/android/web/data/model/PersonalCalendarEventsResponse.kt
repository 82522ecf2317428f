/*
 * Same envelope as the single-event response, but carrying a list of Events.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PersonalCalendarEventsResponse(
var error : Boolean,
var status : Int,
var payload : ArrayList<Event>,
var message : String
)
