/*
 * Mutable holder; both fields stay null until set, and the list itself may hold null entries.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * The unread message counts of one user's PubNub channels, stored per user by NGSharedPrefsHelper.
 */
class PNUsersChannelsMessageCount {
    var userId: Int? = null
    var channelUnreadCountDetailsList: ArrayList<ChannelMessageCountDetails?>? = null
}
