/*
 * Carries a server reply with an error flag, status code, message and a list of addresses.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class JobLocationsResponse(var error: Boolean, var status: Int, var message: String, var payload: ArrayList<Address>)
