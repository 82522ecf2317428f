/*
 * Callbacks the position filter uses to read the chosen calendar dates and position, and to open
 * the filter screen.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

import com.pelrotix.nursegrid.android.web.data.model.Position

import java.util.ArrayList
import java.util.Calendar

/**
 * Clicking on views on filter position fragment
 */
interface FilterPositionListener {
    fun getSelectedCaledarDateList(): ArrayList<Calendar>?
    fun getSelectedPosition(): Position?
    fun showFilterPositionFragment()
}
