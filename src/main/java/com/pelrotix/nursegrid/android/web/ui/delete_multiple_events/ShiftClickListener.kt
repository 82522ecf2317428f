/*
 * Callback for reacting to a tapped shift, which may be null.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events

import com.pelrotix.nursegrid.android.web.data.model.Shift

interface ShiftClickListener {
    fun handleShiftClicked(shift: Shift?)
}
