/*
 * Wraps an optional list of UserDemographic items with error, status and response code fields.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserDemographicResponse (
    var error: Boolean = false,
    var status: Int = 0,
    var responseCode: Int = 0,
    var payload: ArrayList<UserDemographic>? = null
)
