/*
 * Sets out the contract between the reduced-opacity calendar view and its presenter. The presenter
 * takes month changes, day taps and swap data from the view. It pushes preferred dates, shift
 * cells and lists of same-day shifts back to the view.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.calendar

import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.ui.base.BaseMvpView
import com.pelrotix.nursegrid.android.web.ui.base.BasePresenter

import java.util.ArrayList
import java.util.Calendar

interface ReducedOpacityMyCalendarContract {

        interface MvpView: BaseMvpView {
                /**
                 * A null list is passed straight through to the day picker by the fragment.
                 */
                fun updatePreferredDays(preferredDates: ArrayList<Calendar>?)
                fun updateShifts(shifts: ArrayList<CalendarCellObject>?)
                fun showMultipleShiftsSelectionFragment(shiftsByDate: java.util.ArrayList<Shift>)
        }

        interface Presenter: BasePresenter {
                fun setMonthYear(month: Int, year: Int)
                /**
                 * The fragment forwards the picker's year, month and day here unchanged.
                 */
                fun handleDayOfMonthSelected(year: Int, month: Int, day: Int)
                fun makeAllShiftDatesPreferred()
                fun loadSwapData(swap: Swap)
        }
}
