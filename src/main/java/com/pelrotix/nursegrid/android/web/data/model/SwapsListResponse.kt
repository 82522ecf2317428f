/*
 * Pairs an error flag and a status code with a non-null list of swaps.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class SwapsListResponse(var error: Boolean, var status: Int, var payload: ArrayList<Swap>)
