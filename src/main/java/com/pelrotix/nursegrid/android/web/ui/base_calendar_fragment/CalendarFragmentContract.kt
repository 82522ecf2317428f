package com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment

import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.ui.base.BaseMvpView
import com.pelrotix.nursegrid.android.web.ui.base.BasePresenter
import java.util.Calendar

/**
 * Interfaces used to define contract between MVP classes.
 */
interface CalendarFragmentContract {
    /**
     * Implemented by the calendar fragment. The presenter decides which of these to call.
     * Navigation methods receive the selected day's items. Events may be passed as null to the
     * multiple-events list, while the other lists must not be null.
     */
    interface MvpView : BaseMvpView {
        /**
         * Used to set calendar data for shifts.
         *
         * @param shifts calendar cell data for shifts
         */
        fun updateShiftsData(shifts: ArrayList<CalendarCellObject>)

        /**
         * Used to set calendar data for swaps.
         *
         * @param swaps calendar data for swaps
         */
        fun updateSwapsData(swaps: ArrayList<SwapCalendarObject>)

        /**
         * User clicks on a shift in calendar view (navigate).
         *
         * @param shift contains shift data.
         */
        fun navigateToShiftDetails(shift: Shift)

        /**
         * User clicks on a swap in calendar view (navigate).
         *
         * @param swap the selected swap.
         */
        fun navigateToSwapDetails(swap: Swap)

        /**
         * Navigates to the details of an open shift request.
         *
         * @param openShift the selected open shift.
         */
        fun navigateToOSRSDetails(openShift: OpenShift)

        /**
         * Used to navigate to Multiple Events Screen when multiple events exist on a date.
         */
        fun navigateToMultipleEventsList(
            shifts: ArrayList<Shift>,
            events: ArrayList<Event>?,
            swaps: ArrayList<Swap>,
            openShifts: ArrayList<OpenShift>)

        /**
         * Used to navigate to the details screen of a personal calendar event.
         */
        fun navigateToEventDetails(event: Event)

        /**
         * Navigates to the details of the selected date.
         */
        fun navigateToDateDetails()

        /**
         * Set whether views will have reduced opacity or not.
         *
         * @param isReducedOpacity Boolean to set reduced opacity based on.
         */
        fun setReducedOpacity(isReducedOpacity: Boolean)

        /**
         * Set whether the screen is selectable or not.
         *
         * @param isSelectable Boolean to set selectable value  based on.
         */
        fun setSelectable(isSelectable: Boolean)
    }

    /**
     * handleDaySelected receives the tapped date as a Calendar. The implementation is expected to
     * gather that day's shifts, swaps, open shifts and events and pick the matching navigation
     * call on the view.
     */
    interface Presenter : BasePresenter {
        /**
         * Handles selection of a day in the calendar.
         *
         * @param selectedDay selected date
         */
        fun handleDaySelected(selectedDay: Calendar)
    }
}
