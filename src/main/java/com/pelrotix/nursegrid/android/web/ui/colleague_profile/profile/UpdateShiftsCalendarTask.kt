/*
 * Pushes prepared calendar cell objects into the profile fragment's day picker, then hides the
 * loading animation, which is hidden even when the include or the picker is null.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject

class UpdateShiftsCalendarTask(
    private val profileFragment: ProfileFragment,
    private val shiftCalendarObjects: ArrayList<CalendarCellObject>
) {

    fun execute() {
        profileFragment.mBinding.run {
            calendarLayoutInclude?.run {
                calendarDayPicker?.updateShiftsData(shiftCalendarObjects)
            }
        }
        profileFragment.hideLoadingAnimation()
    }

}
