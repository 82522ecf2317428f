/*
 * Holds an error flag, a status, an optional message and a payload of channel strings and
 * non-colleague ids.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

class GroupConversation {
    var error: Boolean = false
    /**
     * Reading payload before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var payload: NewGroupCoversationPayload
    var status: Int = 0
    var message: String? = null

    class NewGroupCoversationPayload {
        var channels: ArrayList<String>? = null
        var nonColleagues: ArrayList<Int>? = null
    }
}
