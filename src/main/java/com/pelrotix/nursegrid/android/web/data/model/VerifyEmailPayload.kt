/*
 * Holds an optional email with network and sso strings, plus three booleans that all default to
 * false.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class VerifyEmailPayload(
    var email: String? = null,
    var network: String? = null,
    var ssoMethod: String? = null,
    var ssoRoute: String? = null,
    var isNetworkLogin: Boolean = false,
    var existing: Boolean = false,
    var isInactiveUser: Boolean = false
)
