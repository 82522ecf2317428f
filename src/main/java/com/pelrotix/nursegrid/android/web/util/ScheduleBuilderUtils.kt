/*
 * Helpers for the schedule builder screens: reading a coverage requirement's count for one
 * weekday, splitting builders by whether the user has submitted events, and counting unread
 * builders against the read flags kept in shared preferences. They hold no state; the unread count
 * reads the stored feed on every call.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import java.util.Calendar

object ScheduleBuilderUtils {

    /**
     * The coverage count the requirement asks for on a weekday, given as Calendar.DAY_OF_WEEK (1 for
     * Sunday to 7 for Saturday). Null when that day has no count or the day is out of range.
     */
    fun getCoverageRequirementDayCount(coverageRequirement: CoverageRequirement, dayOfWeek: Int): Int? {
        // Example: Calendar.WEDNESDAY is 4, so 4 gives coverageCountWednesday, while 0 or 8 fall
        // through to null.
        return when (dayOfWeek) {
            Calendar.SUNDAY -> coverageRequirement.coverageCountSunday
            Calendar.MONDAY -> coverageRequirement.coverageCountMonday
            Calendar.TUESDAY -> coverageRequirement.coverageCountTuesday
            Calendar.WEDNESDAY -> coverageRequirement.coverageCountWednesday
            Calendar.THURSDAY -> coverageRequirement.coverageCountThursday
            Calendar.FRIDAY -> coverageRequirement.coverageCountFriday
            Calendar.SATURDAY -> coverageRequirement.coverageCountSaturday
            else -> null
        }
    }

    /**
     * Splits active schedule builders, keeping their order: with isAvailable true the ones the user
     * can still self-schedule (no events submitted yet), with false the ones the user has already
     * submitted events for. A null list gives null.
     */
    fun filterActiveScheduleBuilders(scheduleBuilders: ArrayList<ScheduleBuilder>?, isAvailable: Boolean): ArrayList<ScheduleBuilder>? {
        // A builder is kept when its submitted flag differs from isAvailable: with isAvailable
        // true, only builders whose userHasSubmittedEvents is false pass. The result is a new
        // list, and the input is left unchanged.
        return scheduleBuilders?.filterTo(ArrayList()) { it.userHasSubmittedEvents != isAvailable }
    }

    /**
     * How many of the builders the current user has not read yet. A builder counts as read only
     * when the stored schedule builder feed holds it marked read.
     */
    fun getUpdateUnReadScheduleBuildersCount(scheduleBuilders: ArrayList<ScheduleBuilder>): Int {
        // Without an application context the stored list is empty, so every builder counts as
        // unread.
        val storedItems = NurseGridApplication.appContext?.let {
            NGSharedPrefsHelper.getInstance(it).getScheduleBuildersList()
        } ?: ArrayList()
        // Example: three builders with one stored as read give 2; a stored entry with the same id
        // that is not marked read does not count as read.
        return scheduleBuilders.count { builder ->
            storedItems.none { it.builder?.scheduleBuilderId == builder.scheduleBuilderId && it.isRead }
        }
    }
}
