/*
 * Carries one user's notification settings: a master enable flag plus one reminder string for each
 * kind, namely meetings, on-call, work shifts, pay day, personal and education.
 */
package com.pelrotix.nursegrid.android.web.data.model

class NotificationReminderObject(var userId: Int,
                                 var isNotificationReminderEnabled: Boolean,
                                 var meetingReminder: String,
                                 var onCallReminder: String,
                                 var workShiftsReminder: String,
                                 var payDayReminder: String,
                                 var personalReminder: String,
                                 var educationReminder: String) {

}
