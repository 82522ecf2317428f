/*
 * Response envelope whose payload is a list of Education items; none of its fields has a default.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class EducationsResponse (
        var error: Boolean,
        var status: Int,
        var payload: ArrayList<Education>,
        var message: String
)
