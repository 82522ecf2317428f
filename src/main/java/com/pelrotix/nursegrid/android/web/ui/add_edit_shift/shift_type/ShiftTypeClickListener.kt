/*
 * Callback through which a shift type list reports the chosen type's id.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type

interface ShiftTypeClickListener {
    fun handleShiftTypeSelected(shiftTypeId: Int?)
}
