/*
 * Wraps the parsed client data carried by an FCM push message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PNFCMData (

    var json : PNClientData? = null
)
