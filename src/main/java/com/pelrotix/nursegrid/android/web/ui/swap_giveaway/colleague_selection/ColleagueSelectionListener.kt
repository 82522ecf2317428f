/*
 * Callbacks that report a clicked colleague by user id and give back the dates already chosen.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection

import java.util.ArrayList
import java.util.Calendar

/**
 * Select colleague for give away
 */
interface ColleagueSelectionListener {
    fun onColleagueClicked(userId: Int)
    fun getSelectedDates(): ArrayList<Calendar>
}
