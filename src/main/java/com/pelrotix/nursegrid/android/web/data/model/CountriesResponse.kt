/*
 * Holds a list of countries alongside an error flag and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class CountriesResponse(
    var error: Boolean,
    var message: String,
    var payload: ArrayList<Country>
)
