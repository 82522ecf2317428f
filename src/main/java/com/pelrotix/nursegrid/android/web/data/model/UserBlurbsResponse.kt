/*
 * UserBlurb is nested here and reused as the payload type of UserBlurbDetailsResponse; its two
 * fields stay null until set.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * Payload lists the user's blurbs, one per blurb type (for example the professional summary).
 */
data class UserBlurbsResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: ArrayList<UserBlurb>? = null
) {
    class UserBlurb {
        var userBlurbType: String? = null
        var value: String? = null
    }
}
