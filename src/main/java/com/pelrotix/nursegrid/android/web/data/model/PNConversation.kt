/*
 * Response for creating a conversation, whose payload lists channel names.
 */
package com.pelrotix.nursegrid.android.web.data.model

class PNConversation {

    var error : Boolean = false

    var message : String? = null

    /**
     * Reading payload before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var payload : NewConversationPayload

    var status = 0

    class NewConversationPayload {
        var channels : ArrayList<String>? = null
    }
}
