/*
 * Maps each app destination to the lowercase key that names it in deep-link data. value holds the
 * exact string to match.
 */
package com.pelrotix.nursegrid.android.web.notifications

enum class DeepLinkDataKeys(val value: String) {
    ADD_WORKSITE("add_worksite"),
    ADD_EVENT("add_event"),
    PERSONAL_CALENDARS("personal_calendars"),
    SHIFT_REFLECTION("shift_reflection_log"),
    COLLEAGUES("colleagues"),
    ADD_CREDENTIAL("add_credential"),
    INBOX_UPDATES("inbox_updates"),
    ME_NOTIFICATION_SETTINGS("me_notification_settings"),
    EDUCATION_LIST("education_list"),
    ACTIVE_LICENSE_LIST("active_license_list"),
    MY_PROFILE("my_profile"),
    JOBS_MAIN("jobs_main"),
    MY_ACCOUNT("my_account"),
    WORK_HISTORY_LIST("work_history_list")
}
