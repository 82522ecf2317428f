package com.pelrotix.nursegrid.android.web.data.model

/**
 * Payload is the blurb just created or updated.
 */
data class UserBlurbDetailsResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: UserBlurbsResponse.UserBlurb? = null
)
