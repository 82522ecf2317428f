/*
 * Wraps a new-employer reply: an error flag, a message and the returned Employer payload.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class NewEmployerResponse(
        var error: Boolean,
        var message: String,
        var payload: Employer
)
