/*
 * Pairs one shift with its managed shift type, and both default to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ShiftWrapper(
        var shift: Shift? = null,
        var shiftType: ManagedShiftType? = null
)
