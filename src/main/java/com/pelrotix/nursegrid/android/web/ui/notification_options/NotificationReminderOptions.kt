/*
 * Enumerates six reminder categories; declaration order sets each constant's ordinal.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options

enum class NotificationReminderOptions  {

    WORKSITE_SHIFTS,
    ON_CALL_SHIFTS,
    PAYDAY,
    PERSONAL,
    MEETINGS,
    EDUCATION
}
