package com.pelrotix.nursegrid.android.web.data.model

/**
* A shift request
* */
data class ShiftRequest(
    var startDates: Array<String>,
    var endDates: Array<String>,

    var departmentId: Int?,
    var entryType: String,
    var hospitalId: Int?,
    var worksiteId: Int?,
    var isCharge: Boolean,
    var isPreceptor: Boolean,
    var isFlexOff: Boolean,
    var isOvertime: Boolean,
    var isAbsent: Boolean,
    var shiftTypeId: Int
) {
    // Additional getIs*/setIs* accessors alongside the generated is*/set* ones.
    fun setIsCharge(isCharge: Boolean) {
        // This has the same effect as assigning isCharge; the setIs* methods keep no state of
        // their own.
        this.isCharge = isCharge
    }

    fun setIsPreceptor(isPreceptor: Boolean) {
        this.isPreceptor = isPreceptor
    }

    fun setIsFlexOff(isFlexOff: Boolean) {
        this.isFlexOff = isFlexOff
    }

    fun setIsOvertime(isOvertime: Boolean) {
        this.isOvertime = isOvertime
    }

    fun setIsAbsent(isAbsent: Boolean) {
        this.isAbsent = isAbsent
    }

    /**
     * This returns the same value as the property getter, so both names always agree.
     */
    fun getIsCharge(): Boolean {
        return isCharge
    }

    fun getIsPreceptor(): Boolean {
        return isPreceptor
    }

    fun getIsFlexOff(): Boolean {
        return isFlexOff
    }

    fun getIsOvertime(): Boolean {
        return isOvertime
    }

    fun getIsAbsent(): Boolean {
        return isAbsent
    }
}
