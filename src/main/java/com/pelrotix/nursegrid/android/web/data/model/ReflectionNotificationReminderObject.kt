/*
 * Pairs a user id with a reminder-enabled flag and a default enable flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ReflectionNotificationReminderObject(
        var userId: Int,
        var isNotificationReminderEnabled: Boolean,
        var defaultEnableState: Boolean
)
