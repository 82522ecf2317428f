/*
 * Bundles an error flag (false by default), a status code, a list of ScheduleBuilderEvent items
 * and an optional message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class ScheduleBuilderEventsResponse(var error: Boolean = false,
                                         var status: Int,
                                         var payload: ArrayList<ScheduleBuilderEvent>,
                                         var message: String? = null)
