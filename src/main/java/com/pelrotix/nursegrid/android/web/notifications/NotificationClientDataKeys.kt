/*
 * Top-level keys in the push JSON that select a handler. MESSAGE and CHAT_MESSAGE share
 * "chatMessage", and PUSH_NOTE_MESSAGE matches the generic "message" field.
 */
package com.pelrotix.nursegrid.android.web.notifications

enum class NotificationClientDataKeys( val value: String) {

    MESSAGE("chatMessage"),
    COLLEAGUE("colleague"),
    SWAP("swap"),
    OPEN_SHIFT("openShiftRequestUser"),
    SCHEDULE_BUILDER_PERIOD_ID("scheduleBuildPeriodId"),
    SCHEDULE_BUILDER_EVENT("event"),
    SEND_DAILY_SUMMARY("sendDailyOpenShiftNotification"),
    SCHEDULE_CHANGED("reload_shifts"),
    PUSH_NOTE_MESSAGE("message"),
    CHAT_MESSAGE("chatMessage")
}
