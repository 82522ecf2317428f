/*
 * Wraps a list of UserCertification with an error flag, status code and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserCertificationsResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<UserCertification>,
    var message: String
)
