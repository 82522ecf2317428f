/*
 * Pairs an FCM notification's display text with its client data.
 */
package com.pelrotix.nursegrid.android.web.data.model

class PNFCMPayload {
    var notification : PNFCMNotification? = null

    var data : PNFCMData? = null
}
