/*
 * Pairs a user id with a mutable list of personal calendars.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserHiddenPersonalCalendars(
    var userId: Int,
    var calendars: ArrayList<PersonalCalendar>
)
