/*
 * Models a response envelope with defaults for every field, whose optional payload holds one
 * profile-privacy flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserIsPrivateResponse(
    var payload: PrivateProfile? = null,
    var error: Boolean = false,
    var responseCode: Int = 0,
    var status: Int = 0,
    var message: String? = null
) {

    inner class PrivateProfile {
        var isProfilePrivate: Boolean = false
    }
}
