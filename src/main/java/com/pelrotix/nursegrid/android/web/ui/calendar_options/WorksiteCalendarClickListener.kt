/*
 * Callback used to report when a worksite or a personal calendar is checked or unchecked.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Worksite

interface WorksiteCalendarClickListener {
    fun worksiteClicked(worksite: Worksite?, isChecked: Boolean)
    fun calendarClicked(personalCalendar: PersonalCalendar, isChecked: Boolean)
}
