/*
 * Wraps one non-null UserLicense payload with an error flag, status and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserLicenseDetailsResponse(
    var error: Boolean,
    var status: Int,
    var payload: UserLicense,
    var message: String
)
