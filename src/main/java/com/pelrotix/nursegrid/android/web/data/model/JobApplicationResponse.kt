package com.pelrotix.nursegrid.android.web.data.model

/**
 * Payload is the job application just created.
 */
data class JobApplicationResponse(
    var error: Boolean = false,
    var status: Int = 0,
    var message: String? = null,
    var payload: JobApplication? = null
)
