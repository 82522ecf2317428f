/*
 * Groups shift, swap, managed department, notification and shift type lists into one holder, each
 * list defaulting to null when absent.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class SwapsWrapper(
        var shifts: ArrayList<Shift>? = null,
        var swaps: ArrayList<Swap>? = null,
        var managedDepartments: ArrayList<ManagedDepartment>? = null,
        var notifications: ArrayList<UserNotification>? = null,
        var shiftTypes: ArrayList<ManagedShiftType>? = null
)
