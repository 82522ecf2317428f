/*
 * Callback that receives a picked date and the DateInputField it belongs to.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

import java.time.LocalDate

interface DateDaySelectedListener {
    fun onDaySelected(selectedDate: LocalDate?, dateInputField: DateInputField?)
}
