/*
 * Holds error, status, message and an optional AuthToken, which start as false, zero and null.
 */
package com.pelrotix.nursegrid.android.web.data.model

class PubNubAuthTokenResponse {
    var error: Boolean = false
    var status: Int = 0
    var payload: AuthToken? = null
    var message: String? = null
}
