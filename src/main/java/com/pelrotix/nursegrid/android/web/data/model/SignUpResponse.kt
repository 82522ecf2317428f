/*
 * Wraps a SignUpPayload that must be supplied and cannot be null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SignUpResponse (
    var payload : SignUpPayload
)
