/*
 * GCM push payload: alert text, raw client data string and sound flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

class PNGCMPayload {

    var data : PNGCMData? = null

    class PNGCMData {
        var alert : String? = null
            private set

        /**
         * Unlike PNFCMData, client data here is a String, not a PNClientData object.
         */
        var clientData : String? = null
            private set

        var sound : Boolean? = null
            private set
    }
}
