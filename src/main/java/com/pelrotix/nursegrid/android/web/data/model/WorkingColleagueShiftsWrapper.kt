/*
 * Wraps a colleague-shifts result with error and status; toString prints all three fields.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class WorkingColleagueShiftsWrapper(
    var result: WorkingColleagueShiftsResult? = null,
    var error: Boolean = false,
    var status: Int = 0
) {
    override fun toString(): String {
        return "WorkingColleagueShiftsWrapper(result=$result, error=$error, status=$status)"
    }
}
