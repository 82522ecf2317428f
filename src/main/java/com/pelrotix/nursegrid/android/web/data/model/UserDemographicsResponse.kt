/*
 * The same response shape, but its payload lists UsersDemographics entries.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserDemographicsResponse (
    var error: Boolean = false,
    var status: Int = 0,
    var responseCode: Int = 0,
    var payload: ArrayList<UsersDemographics>? = null
)
