/*
 * Response envelope with an error flag, two codes, a message and an optional UserEducation
 * payload, each with a default value.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EducationResponse (
        var error: Boolean = false,
        var responseCode: Int = 0,
        var status: Int = 0,
        var message: String? = null,
        var payload: UserEducation? = null
)
