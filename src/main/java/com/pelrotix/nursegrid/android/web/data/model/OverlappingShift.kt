/*
 * Describes a colleague's shift by hospital, department, role flags and string start and end
 * times.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class OverlappingShift (

    var shiftId : Int? = null,

    var shiftTypeId : Int = 0,

    var userId : Int? = null,

    var hospitalId : Int? = null,

    var departmentId : Int? = null,

    var start : String? = null,

    var end : String? = null,

    var isCharge : Int = 0,

    var isPreceptor : Int = 0,

    var managedShiftTypeId : Int? = null,

    var hospitalName : String? = null,

    var departmentName : String? = null
) {
    // Shifts count as equal when they belong to the same department and hospital
    override fun equals(other: Any?): Boolean {
        // Only departmentId and hospitalId are compared, so shifts differing in shiftId, times or
        // flags still match; a HashSet of these keeps one per pair.
        if (other is OverlappingShift){
            if (other?.departmentId == this.departmentId && other.hospitalId == this.hospitalId){
                return true
            }
        }

        return false
    }

    /**
     * Hashing departmentId alone, with null as 0, agrees with equals because equal shifts share
     * it.
     */
    override fun hashCode(): Int {
        return departmentId?:0
    }
}
