package com.pelrotix.nursegrid.android.web.data.model

/**
 * Reply to leaving or deleting a conversation channel; payload is the server's message.
 */
data class LeaveConversationResult(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: String? = null
)
