/*
 * A single nullable token field, left null until something fills it.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * The PubNub access token granted to the signed-in user; PubNubAuthTokenResponse carries it as
 * payload.
 */
class AuthToken {
    var token: String? = null
}
