/*
 * Pairs an optional ShiftPermissionResult with an error flag and status code.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ShiftPermissionResponse(
    var payload: ShiftPermissionResult? = null,
    var error: Boolean = false,
    var status: Int = 0
)
