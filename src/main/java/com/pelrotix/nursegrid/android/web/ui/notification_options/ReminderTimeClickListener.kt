/*
 * Callback receiving a chosen reminder option and its text, both nullable.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options

interface ReminderTimeClickListener {
    fun onReminderSelected(options: NotificationReminderOptions?, reminder: String?)
}
