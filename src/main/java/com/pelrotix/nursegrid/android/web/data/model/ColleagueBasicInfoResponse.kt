/*
 * Carries a list of Colleague records in payload next to the error flag, message and response and
 * status codes.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class ColleagueBasicInfoResponse(
        var error: Boolean = false,
        var message: String? = null,
        var responseCode: Int = 0,
        var status: Int = 0,
        var payload: ArrayList<Colleague>? = null
)
