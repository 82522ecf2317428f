/*
 * The same shape as the single-record response, but with a non-null list of UserEducation.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserEducationsResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<UserEducation>,
    var message: String
)
