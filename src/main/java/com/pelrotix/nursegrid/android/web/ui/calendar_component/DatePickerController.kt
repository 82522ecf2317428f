/*
 * Host callbacks for a picked day, the allowed year range and the visible month label.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_component

interface DatePickerController {
    fun onDayOfMonthSelected(year: Int, month: Int, day: Int)
    fun getStartingYear(): Int
    fun setStartingYear(startingYear: Int)
    fun getMaxYear(): Int
    fun setMaxYear(maxYear: Int)
    fun setLabel(month: Int, year: Int)
}
