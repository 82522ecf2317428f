/*
 * Holds an optional payload whose inner Payload class carries an optional list of active schedule
 * builders.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ScheduleBuildersWrapper(
        var payload: ScheduleBuildersWrapper.Payload? = null)

{
    inner class Payload
    {
        var activeScheduleBuilders: ArrayList<ScheduleBuilder>? = null
    }
}
