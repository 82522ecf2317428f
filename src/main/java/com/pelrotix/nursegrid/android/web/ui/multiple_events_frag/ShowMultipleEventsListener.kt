/*
 * Lets a host open a screen listing several shifts.
 */
package com.pelrotix.nursegrid.android.web.ui.multiple_events_frag

import com.pelrotix.nursegrid.android.web.data.model.Shift

interface ShowMultipleEventsListener {
    fun showMultipleShiftsFragment(shifts: ArrayList<Shift>)
}
