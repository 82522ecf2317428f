/*
 * Bundles an error flag defaulting to false, a status code, a ManagedShiftType list and an
 * optional message field spelled meessage.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class ScheduleBuilderShiftTypes(var error: Boolean = false,
                                     var status: Int,
                                     var payload: ArrayList<ManagedShiftType>,
                                     var meessage: String? = null)
