/*
 * Converts open shifts and swaps into SwapCalendarObject entries for a swaps calendar, each tagged
 * with a numeric swapType and a shift date. parseSwaps and parseGiveaways share the private
 * predicates below, which classify a swap by its typeId, its originating user and whether its
 * statusId counts as pending. A swap that matches no branch keeps its default swapType and is
 * dropped. Worksite lists are first turned into id-to-color maps, so entries marked 786 can carry
 * their worksite's color.
 */
package com.pelrotix.nursegrid.android.web.util

import android.util.SparseArray

import androidx.collection.SparseArrayCompat

import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject

import java.util.ArrayList
import java.util.Calendar

object SwapCalendarObjectUtils {

    fun parseOpenShifts(openShifts: ArrayList<OpenShift>?): ArrayList<SwapCalendarObject> {
        val shitsCalObjects = ArrayList<SwapCalendarObject>()
        // Captured once per call; only shifts starting after this moment are kept.
        val today = Calendar.getInstance()

        if (openShifts != null && openShifts.size != 0) {
            for (openShift: OpenShift? in openShifts) {
                val swapCalendarObject = SwapCalendarObject()
                // open shift type
                swapCalendarObject.swapType = 788

                val shiftDate = openShift?.openShiftRequest?.start
                val shiftCal = CalendarUtils.getFormattedCalDate(shiftDate)

                if (shiftCal.after(today)) {
                    swapCalendarObject.setDay(shiftCal[Calendar.DAY_OF_MONTH])
                    // Calendar.HOUR is the 12-hour field, so a 14:00 start passes 2 to
                    // setShiftDate.
                    swapCalendarObject.setShiftDate(shiftCal[Calendar.YEAR], shiftCal[Calendar.MONTH],
                            shiftCal[Calendar.DAY_OF_MONTH], shiftCal[Calendar.HOUR])
                    shitsCalObjects.add(swapCalendarObject)
                }

            }
        }
        return shitsCalObjects
    }

    @JvmStatic
    fun parseGiveaways(calendarSwaps: ArrayList<Swap>?,
                       worksites: ArrayList<Worksite>?, myUserId: Int): ArrayList<SwapCalendarObject> {

        val giveAwaysList = ArrayList<SwapCalendarObject>()
        // Worksites with a null id are skipped, so swaps at those worksites get no color.
        val worksiteColors = SparseArray<String>()

        if (worksites != null && worksites.size > 0) {
            for (worksite: Worksite in worksites) {
                val worksiteId = worksite.worksiteId
                if (worksiteId != null) {
                    worksiteColors.put(worksiteId, worksite.colorHex)
                }

            }
        }

        if (calendarSwaps != null) {
            for (giveway: Swap in calendarSwaps) {

                val swapCalendarObject = SwapCalendarObject()

                // 786: my giveaway type
                if (isSwapOfTypeGiveaway(giveway, myUserId)) {
                    if (isSwapTypePending(giveway)) {
                        swapCalendarObject.swapType = 786
                    }
                } else if (isSwapOfTypePickup(giveway)) {
                    if (giveway.originatingUserId == myUserId) {
                        if (isSwapTypePending(giveway)) {
                            swapCalendarObject.swapType = 786
                        }
                    }
                }

                val shift = giveway.originatingShift
                if (shift != null) {
                    val shiftCalDate = CalendarUtils.getFormattedCalendar(shift.start)
                    swapCalendarObject.setShiftDate(shiftCalDate[Calendar.YEAR],
                            shiftCalDate[Calendar.MONTH], shiftCalDate[Calendar.DAY_OF_MONTH],
                            shiftCalDate[Calendar.HOUR])

                    // Only 786 entries that have an originating shift are added, and unlike the
                    // other two parsers there is no check against the current time here.
                    if (swapCalendarObject.swapType == 786) {
                        swapCalendarObject.shiftColor = worksiteColors.get(shift.worksiteId)
                        giveAwaysList.add(swapCalendarObject)
                    }
                }
            }
        }
        return giveAwaysList

    }

    /**
     * Status ids 0, 1 and 17 are the only ones treated as pending; any other leaves the entry
     * unmarked.
     */
    private fun isSwapTypePending(giveway: Swap): Boolean {
        return (giveway.statusId == 0
                || giveway.statusId == 1
                || giveway.statusId == 17)
    }

    /**
     * Swap is of swap type if swap type is swap and originating user id is not equal to users user id
     */
    private fun isSwapOfTypeSwap(giveway: Swap, myUserId: Int): Boolean {
        return giveway.typeId == 2
                && giveway.originatingUserId != myUserId

    }

    /**
     * Swap is of type giveaway if typeId is giveaway and originating user id is similar to users id
     */
    private fun isSwapOfTypeGiveaway(swap: Swap, myUserId: Int): Boolean {
        return swap.typeId == 0 && swap.originatingUserId == myUserId

    }

    /**
     * Swap is of type pick up if swapTypeId is open shift or swapTypeId is pickup
     */
    private fun isSwapOfTypePickup(giveway: Swap): Boolean {
        return giveway.typeId == 0 || giveway.typeId == 1
    }

    /**
     * Parse the swaps calendar object to show on the swaps calendar view
     */
    @JvmStatic
    fun parseSwaps(calSwaps: ArrayList<Swap>?, worksites: ArrayList<Worksite>?, userId: Int): ArrayList<SwapCalendarObject> {
        val shiftWorksitesMap = SparseArrayCompat<String?>()
        val today = Calendar.getInstance()

        if (worksites != null && worksites.size > 0) {
            for (worksite: Worksite in worksites) {
                val worksiteId = worksite.worksiteId
                // worksiteId!! throws if any worksite has a null id. This map reads
                // worksiteColorHex, whereas parseGiveaways reads colorHex.
                shiftWorksitesMap.put(worksiteId!!, worksite.worksiteColorHex)
            }

        }

        var shitsCalObjects = ArrayList<SwapCalendarObject>()

        if (calSwaps == null || calSwaps.size == 0) {
            return shitsCalObjects
        }

        // holds the current swap's originating shift, or null when it has none
        var shift: Shift? = null

        for (calSwap: Swap? in calSwaps) {
            val swapCalendarObject = SwapCalendarObject()

            // 787: swap, 786: my giveaway, 789: pickup
            if (isSwapOfTypeSwap(calSwap!!, userId)) {
                if (isSwapTypePending(calSwap))
                    swapCalendarObject.swapType = 787
            } else if (isSwapOfTypeGiveaway(calSwap, userId)) {
                if (isSwapTypePending(calSwap))
                    swapCalendarObject.swapType = 786
            } else if (isSwapOfTypePickup(calSwap) && calSwap.originatingUserId != userId) {
                if (isSwapTypePending(calSwap))
                    swapCalendarObject.swapType = 789
            } else if (isSwapOfTypePickup(calSwap) && calSwap.originatingUserId == userId) {
                if (isSwapTypePending(calSwap))
                    swapCalendarObject.swapType = 786
            }

            val originatingShift = calSwap.originatingShift
            if (originatingShift != null) {
                // A swap without an originating shift is not shown.
                shift = originatingShift
            } else {
                shift = null
            }

            shift?.let {
                // A swapType still at 0 means no branch both matched and found the swap pending,
                // so nothing is added.
                if (swapCalendarObject.swapType != 0) {

                    if (swapCalendarObject.swapType == 786) {
                        swapCalendarObject.shiftColor = shiftWorksitesMap.get(it.worksiteId)
                    }

                    val shiftCalendar = CalendarUtils.getFormattedCalendar(it.start)
                    swapCalendarObject.setShiftDate(shiftCalendar[Calendar.YEAR],
                            shiftCalendar[Calendar.MONTH],
                            shiftCalendar[Calendar.DAY_OF_MONTH], shiftCalendar[Calendar.HOUR])

                    // The date is already set by this point, but objects for shifts that do not
                    // start after today are discarded.
                    if (CalendarUtils.getFormattedCalDate(it.start).after(today)) {
                        shitsCalObjects.add(swapCalendarObject)
                    }
                }
            }
        }
        return shitsCalObjects
    }
}
