/*
 * Groups lists of shifts, swaps, worksites and user notifications. Each list defaults to null, not
 * to an empty list.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ShiftsWrapper(
        var shifts: ArrayList<Shift>? = null,
        var swaps: ArrayList<Swap>? = null,
        var worksites: ArrayList<Worksite>? = null,
        var notifications: ArrayList<UserNotification>? = null
)
