/*
 * Response envelope holding an error flag, two status codes, a message and an optional credential
 * list.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class CredentialWrapper (
        var error: Boolean = false,
        var status: Int = 0,
        var responseCode: Int = 0,
        var message: String? = null,
        var payload: ArrayList<Credential>? = null
)
