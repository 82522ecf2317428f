/*
 * Title and body text of an FCM push notification.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class PNFCMNotification (

    var body : String? = null,

    var title : String? = null
)
