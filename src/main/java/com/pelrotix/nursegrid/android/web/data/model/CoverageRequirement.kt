/*
 * Holds per-weekday coverage counts for a shift type and user position within a schedule builder,
 * with lock and self-scheduling flags.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * Every parameter has a default, so a no-argument instance is possible: unset counts stay null,
 * both flags start false.
 */
data class CoverageRequirement (
    var scheduleBuilderCoverageRequirementId: Int? = null,
    var scheduleBuilderId: Int? = null,
    var managedShiftTypeId: Int? = null,
    var managedUserPositionId: Int? = null,
    var coverageCountSunday: Int? = null,
    var coverageCountMonday: Int? = null,
    var coverageCountTuesday: Int? = null,
    var coverageCountWednesday: Int? = null,
    var coverageCountThursday: Int? = null,
    var coverageCountFriday: Int? = null,
    var coverageCountSaturday: Int? = null,
    var lockEnabled: Boolean = false,
    var isSelfSchedulingEnabled: Boolean = false,
    var createdByUserId: Int? = null,
    var created: String? = null,
    var deleted: String? = null
) {

}
