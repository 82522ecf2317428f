/*
 * Holds one requirement record and decides whether it restricts an event type or blocks swapping
 * or giving away a shift. The event-type check parses restricted ids out of content on every call.
 * The shift check compares key, department and staff pool against the shift.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.util.Log
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

class Requirement {
    var key: String? = null
    var status: Int = 0
    var isUserActionRequired: Boolean = false
    var userAction:Int? = null
    var requirementId: Int = 0
    var content: String? = null
    var staffPoolId: Int = 0
    var requirementMapId: Int = 0
    var managedDepartmentId: Int = 0

    fun getRestrictedEventsForDept():IntArray?{
        return try{
            if(!content.isNullOrEmpty()) {
                // Drops the first character, splits on commas, then trims and parses each piece,
                // so content "x4, 9" yields [4, 9]; any non-numeric piece throws, and the method
                // returns null.
                content?.substring(1, content!!.length)?.split(",")?.map{it.trim { ch -> ch <= ' ' }}?.map{it.toInt()}?.toIntArray()
            }else{
                null
            }
        }catch(e:NumberFormatException){
            Log.d("Error while fetching restricted event-type departments.", e.message!!)
            null
        }
    }
    /**
     * True only when eventTypeId is in the parsed list and eventManagedDepartmentId is non-null
     * and equals managedDepartmentId; unparseable content gives false.
     */
    fun isRestrictedEventType(eventTypeId: Int, eventManagedDepartmentId:Int?): Boolean {
        val restrictedEventsForDept = getRestrictedEventsForDept()
        restrictedEventsForDept?.let {
            for (rEvent in it) {
                eventManagedDepartmentId?.let{edid ->
                    if (rEvent == eventTypeId && managedDepartmentId == edid) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun disableSwapGiveawayForShift(shift: Shift): Boolean {
        val requirementStaffPoolIds = shift.staffPool?.map{ pool -> pool.staffPoolId }
        // The shift's department is looked up in shared preferences by nodeId; a null result rules
        // out the department match, leaving only the staff pool match.
        val eventManagedDepartmentId = SharedPreferenceManager(NurseGridApplication.appContext)
            .getManagedDepartmentEntityId(shift.nodeId)
        val isSwapGiveawayRestriction = this.key == "disable_swap_giveaway";
        val isRestrictedDepartment = (
                if(eventManagedDepartmentId!=null && this.managedDepartmentId == eventManagedDepartmentId ) true else false
                )
        val isRestrictedStaffPool = (
                if(requirementStaffPoolIds!=null && requirementStaffPoolIds.contains(this.staffPoolId)) true else false
                )
        return ( isSwapGiveawayRestriction && (isRestrictedDepartment||isRestrictedStaffPool) )
    }
}
