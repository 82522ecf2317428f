/*
 * Wraps a server reply with its error flag, status, optional entity list and message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

class ScheduleBuilderEntitiesResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<ScheduleBuilderEntity>?,
    var message: String? = null)
