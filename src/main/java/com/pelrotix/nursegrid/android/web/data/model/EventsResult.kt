package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

/**
 * Holds shifts and personal events
 **/
data class EventsResult(var shifts: ArrayList<Shift>?, var personals: ArrayList<Event>?)
