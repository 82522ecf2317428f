/*
 * Holds an optional Holiday list plus an error flag and status code, all defaulted.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class FetchHolidaysResponse(var payload: ArrayList<Holiday>? = null,
								 var error: Boolean = false,
								 var status: Int = 0)
