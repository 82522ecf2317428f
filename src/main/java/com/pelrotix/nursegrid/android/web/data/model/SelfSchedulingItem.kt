/*
 * Describes one self-scheduling entry with a shift type, day, optional ids and a _delete flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * Only scheduleBuilderEventId has a default, so positionId and _delete must always be passed.
 */
data class SelfSchedulingItem(
        var managedShiftTypeId: Int,
        var day: String,
        var scheduleBuilderEventId: Int? = null,
        var positionId: Int?,
        var _delete: Boolean)
