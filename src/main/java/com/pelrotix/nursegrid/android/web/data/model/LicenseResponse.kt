/*
 * Every field has a default, so it can be built with no arguments; the payload is an optional
 * UserLicense.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class LicenseResponse(
        var error: Boolean = false,
        var responseCode: Int = 0,
        var status: Int = 0,
        var message: String? = null,
        var payload: UserLicense? = null
)
