/*
 * Holds a verify-email reply; toString shows error and status but leaves the payload out.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class VerifyEmailResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var payload: VerifyEmailPayload? = null
) {

    override fun toString(): String {
        return " error: $error status: $status"
    }
}
