/*
 * Pairs an OpenShift entry with a daily-notification setting and an optional message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class OpenShiftRequestUser(
    var openShiftRequestUser: OpenShift,
    var sendDailyOpenShiftNotification: Boolean,
    var message: String? = null
)
