/*
 * Prepares the profile calendar for overlap display: it hides the day picker's icons, asks the
 * fragment for overlapping shifts, then hides the loading animation.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

class ShowOverlapTask (private val profileFragment: ProfileFragment) {

    fun execute() {
        profileFragment.run {
            profileFragment.mBinding.run {
                // hide the calendar icons
                calendarLayoutInclude.calendarDayPicker.setShouldShowIcons(false)
            }

            // check for overlapping shifts
            getOverlappingShifts()

            hideLoadingAnimation()
        }
    }
}
