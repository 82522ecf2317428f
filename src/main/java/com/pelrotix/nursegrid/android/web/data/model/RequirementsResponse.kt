/*
 * Wraps a requirements reply: status fields plus a list of AppRequirement entries in payload,
 * which may be null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class RequirementsResponse(
        var error: Boolean = false,
        var message: String? = null,
        var responseCode: Int = 0,
        var status: Int = 0,
        var payload: ArrayList<AppRequirement>? = null
)
