/*
 * Pairs a UserLicense list with error flag, status and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserLicensesResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<UserLicense>,
    var message: String
)
