/*
 * Groups personal events and shifts as two non-null mutable lists.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class EventsAndShifts(var personals: ArrayList<Event>, var shifts: ArrayList<Shift>)
