/*
 * Bundles an error flag, status code, message and a list of License payload items.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class LicensesResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<License>,
    var message: String
)
