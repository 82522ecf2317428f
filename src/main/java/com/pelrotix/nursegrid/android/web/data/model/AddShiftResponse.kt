/*
 * Holds a nullable list of shifts with a status; error defaults to false.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class AddShiftResponse (var payload: ArrayList<Shift>?,
                             var error: Boolean = false,
                             var  status: Int)
