package com.pelrotix.nursegrid.android.web.data.model

/**
 * All fields start null, so readers must handle null before use.
 */
class ChannelMessageCountDetails {
    var id: String? = null
    var lastReadTimeToken: Long? = null  //time token of the last read message
    var unReadMessageCount: Int? = null  //count of unread messages
}
