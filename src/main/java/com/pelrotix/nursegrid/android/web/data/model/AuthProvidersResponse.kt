package com.pelrotix.nursegrid.android.web.data.model

/**
 * Payload lists the sign-in providers the server supports.
 */
data class AuthProvidersResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: ArrayList<NGAuthProvider>? = null
)
