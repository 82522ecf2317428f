/*
 * Holds a person's profile fields alongside the shifts they are eligible to take; every property
 * is mutable and has a default, so an empty instance can be built and then filled field by field.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EligibleToTakeShifts(
    var accountType: String? = null,
    var created: String? = null,
    var displayName: String? = null,
    var eligibilitySource: String? = null,
    var eligibleShifts: ArrayList<EligibleShift>? = null,
    var email: String? = null,
    var firstName: String? = null,
    var imageUrl: String? = null,
    var isFavorite: Boolean = false,
    var isProfilePrivate: Boolean = false,
    var lastName: String? = null,
    var modified: String? = null,
    var position: String? = null,
    var positionId: Int = 0,
    var userId: Int = 0,
    var userPositionAbbreviation: String? = null,
    var hospitalId: Int = 0,
    var departmentId: Int = 0
) {

    /**
     * Being inner, an EligibleShift can only be created through an existing outer instance. It is
     * not a data class, so two shifts with equal fields compare unequal, and eligibleShifts counts
     * in the outer equals by reference.
     */
    inner class EligibleShift {
        var created: String? = null
        var createdByUserId = 0
        var deleted: String? = null
        var departmentId = 0
        var end: String? = null
        var granted: String? = null
        var hospitalId = 0
        var isAbsent = false
        var isCharge = false
        var isFlexOff = false
        var isOvertime = false
        var isPreceptor = false
        var lastModifiedByUserId = 0
        var managedEventId: Int? = null
        var managedShiftTypeId: Int? = null
        var modified: String? = null
        var shiftTypeId = 0
        var start: String? = null
        var userId = 0
    }
}
