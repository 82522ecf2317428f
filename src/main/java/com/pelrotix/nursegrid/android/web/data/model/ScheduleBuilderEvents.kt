/*
 * Gson body that holds self-scheduling items under the key scheduleBuilderEvents; the list is null
 * when absent.
 */
package com.pelrotix.nursegrid.android.web.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleBuilderEvents(
    @SerializedName("scheduleBuilderEvents")
    var scheduleBuilderEvents: ArrayList<SelfSchedulingItem>? = null
)
