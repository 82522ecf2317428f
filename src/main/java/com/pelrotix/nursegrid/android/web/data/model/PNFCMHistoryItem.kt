/*
 * One history entry holding an FCM push payload under pn_fcm.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PNFCMHistoryItem (

    var pn_fcm : PNFCMPayload? = null
)
