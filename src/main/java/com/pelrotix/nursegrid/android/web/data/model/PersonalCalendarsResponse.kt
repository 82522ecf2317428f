/*
 * Envelope carrying a list of PersonalCalendar entries with an error flag, a status and a message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PersonalCalendarsResponse(
    var error : Boolean,
    var status : Int,
    var payload : ArrayList<PersonalCalendar>,
    var message : String
)
