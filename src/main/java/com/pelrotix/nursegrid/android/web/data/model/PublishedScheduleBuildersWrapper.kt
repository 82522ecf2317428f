package com.pelrotix.nursegrid.android.web.data.model

/**
 * Model class wrapping a payload of published schedule builders
 */
data class PublishedScheduleBuildersWrapper (
        var payload: Payload? = null
) {
    /**
     * Being inner, each Payload holds a reference to its wrapper and needs one to be created.
     */
    inner class Payload  {
        var publishedScheduleBuilders: ArrayList<ScheduleBuilder>? = null
    }
}
