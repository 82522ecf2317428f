/*
 * Pairs a user id with a non-null calendar share flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserCalendarShareStatus(
        var userId: Int,
        var calendarShareStatus: Boolean
)
