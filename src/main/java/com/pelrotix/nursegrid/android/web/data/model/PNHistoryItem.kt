/*
 * One history entry holding a GCM push payload under pn_gcm.
 */
package com.pelrotix.nursegrid.android.web.data.model

class PNHistoryItem {

    var pn_gcm : PNGCMPayload? = null
}
