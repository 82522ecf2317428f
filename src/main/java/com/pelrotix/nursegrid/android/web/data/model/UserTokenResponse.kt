/*
 * Holds a response with error, code and status values and an optional payload of three nullable
 * strings.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserTokenResponse(var error: Boolean = false,
                             var responseCode: Int = 0,
                             var status: Int = 0,
                             var message: String? = null,
                             var payload: UserToken? = null) {

    /**
     * As an inner class, a UserToken can only be built from an existing UserTokenResponse.
     */
    inner class UserToken {
        var login: String? = null
        var calendar: String? = null
        var referral: String? = null
    }
}
