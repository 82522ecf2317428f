/*
 * Holds a shift's id along with optional start and end text values.
 */
package com.pelrotix.nursegrid.android.web.data.model.notifications

data class OriginatingShift(
    var shiftId: Int,
    var start: String?,
    var end: String?
)
