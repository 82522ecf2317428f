/*
 * Groups five nullable lists from a swap creation; each defaults to null, so callers must
 * null-check rather than assume an empty list.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class CreateSwapResponse(
    var managedDepartments: ArrayList<ManagedDepartment>? = null,
    var shifts: ArrayList<Shift>? = null,
    var shiftTypes: ArrayList<ManagedShiftType>? = null,
    var swaps: ArrayList<Swap>? = null,
    var notifications: ArrayList<UserNotification>? = null
)
