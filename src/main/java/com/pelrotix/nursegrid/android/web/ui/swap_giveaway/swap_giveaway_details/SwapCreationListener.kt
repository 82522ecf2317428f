/*
 * Callbacks for swap-creation input: overtime approval, notes and a picked day.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details

import java.util.Calendar

interface SwapCreationListener {
    fun onOvertimeApprovedToggled(enabled: Boolean)
    fun onNoteEntered(notes: String?)
    fun onDaySelected(selectedDay: Calendar?)
}
