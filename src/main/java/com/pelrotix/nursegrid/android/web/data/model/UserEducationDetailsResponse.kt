/*
 * A response that carries a single UserEducation together with an error flag, status and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserEducationDetailsResponse(
    var error: Boolean,
    var status: Int,
    var payload: UserEducation,
    var message: String
)
