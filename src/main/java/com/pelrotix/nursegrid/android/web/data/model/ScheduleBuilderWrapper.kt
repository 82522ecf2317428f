/*
 * Wraps an optional payload whose nested holder keeps a mutable ScheduleBuilderEvent list, empty
 * by default.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class ScheduleBuilderWrapper (var payload: ScheduleBuilderEventsWrapper? = null){



    class ScheduleBuilderEventsWrapper() {

        var scheduleBuilderEvents: ArrayList<ScheduleBuilderEvent> = ArrayList()

    }
}
