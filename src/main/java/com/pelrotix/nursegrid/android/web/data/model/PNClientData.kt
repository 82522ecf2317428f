/*
 * Models the client data of a chat push notification: message texts plus originating and target
 * users, each a nested PNUser profile.
 */
package com.pelrotix.nursegrid.android.web.data.model

class PNClientData {

    /**
     * Private setters let outside code read but never assign these fields; all start null.
     */
    var chatMessage : String? = null
        private set

    var message : String? = null
        private set

    var originatingUser : PNUser? = null
        private set

    var targetUser : PNUser? = null
        private set

    /**
     * User profile nested in the notification; every field is nullable and can only be read from
     * outside the class.
     */
    class PNUser {

        var accountType : String? = null
            private set

        var active : Boolean? = null
            private set

        var created : String? = null
            private set

        var displayName : String? = null
            private set

        var email : String? = null
            private set

        var firstName : String? = null
            private set

        var imageUrl : String? = null
            private set

        var lastName : String? = null
            private set

        var modified : String? = null
            private set

        var position : String? = null
            private set

        var positionId : Int? = null
            private set

        var userId : Int? = null
            private set

        var userPositionAbbreviation : String? = null
            private set

    }

}
