package com.pelrotix.nursegrid.android.web.ui.shift_details

import com.pelrotix.nursegrid.android.web.data.model.Event

/**
 * An interface for processing click events on a shift row.
 */
interface ShiftClickListener {
    /**
     * Row taps report either the tapped Event or only the shift's id.
     */
    fun eventClicked(event: Event)
    fun shiftClicked(shiftId: Int)
}
