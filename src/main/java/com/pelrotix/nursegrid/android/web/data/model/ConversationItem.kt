/*
 * Mutable holder for one conversation entry's sender, tokens and channel.
 */
package com.pelrotix.nursegrid.android.web.data.model

class ConversationItem {
    var originatingUser : PNClientData.PNUser? = null
    var pubNubTimeToken : Long? = null
    /**
     * Unlike the other fields, message starts as an empty list rather than null.
     */
    var message : ArrayList<String>? = ArrayList()
    var timeToken : String? = null
    var channelId : String? = null
}
