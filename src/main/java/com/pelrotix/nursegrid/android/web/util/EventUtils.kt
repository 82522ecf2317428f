/*
 * EventUtils turns an event icon key into a drawable resource or an analytics label, and removes
 * events whose calendar the current user has hidden. Both icon methods compare the key against
 * localized strings fetched through NurseGridApplication.appContext. Their results therefore
 * depend on that context being set and on the string values of the current locale. The filter
 * reads the hidden calendar list from NGSharedPrefsHelper on every call instead of caching it.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

object EventUtils {

    /**
     * Branches are tested top to bottom, and the first resource text equal to the key wins. If
     * appContext is null, every getString call yields null. A non-null String never equals null,
     * so the method falls through to the star icon. Empty or unknown keys also get the star icon.
     * For example, a key equal to the pets string returns ic_pets_icon.
     */
    fun getEventIcon(eventIconString: String): Int {
        return when {
            // Each branch resolves its string again. If two resources ever had the same text, the
            // later branch could never be reached.
            eventIconString == NurseGridApplication.appContext?.getString(R.string.celebrate) -> {
                R.drawable.ic_celebrate_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.home) -> {
                R.drawable.ic_home_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.pets) -> {
                R.drawable.ic_pets_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.travels) -> {
                R.drawable.ic_travel_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.heart) -> {
                R.drawable.ic_heart_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.school) -> {
                R.drawable.ic_school_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.exercise) -> {
                R.drawable.ic_fitness_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.doctor) -> {
                R.drawable.ic_doctor_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.food) -> {
                R.drawable.ic_food_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.errands) -> {
                R.drawable.ic_errands_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.birthday) -> {
                R.drawable.ic_birthday_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.vacationing) -> {
                R.drawable.ic_vacation_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.self_care) -> {
                R.drawable.ic_selfcare_icon
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.social) -> {
                R.drawable.ic_social_icon
            }

            else -> R.drawable.ic_star_icon
        }
    }

    /**
     * This method uses the same key matching as getEventIcon but returns a text label. Some keys
     * map to a different resource: celebrate maps to party, home to house, pets to paw, travels to
     * airplane and errands to shopping. The other keys reuse their own resource. The first
     * character is uppercased. When appContext is null, no branch matches. The else branch then
     * reaches its elvis return, so the method returns null rather than a default label.
     */
    fun getMixpanelEventIconName(eventIconString: String): String? {
        return when {
            eventIconString == NurseGridApplication.appContext?.getString(R.string.celebrate) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.party) ?: return null
                // replaceFirstChar with Char.uppercase capitalizes only the first character, so a
                // value such as "party" becomes "Party". An empty resource stays empty.
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.home) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.house) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.pets) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.paw) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.travels) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.airplane) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.heart) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.heart) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.school) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.school) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.exercise) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.exercise) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.doctor) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.doctor) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.food) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.food) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.errands) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.shopping) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.birthday) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.birthday) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.vacationing) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.vacationing)
                        ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.self_care) -> {
                // Self-care is the only case that returns a dedicated resource unchanged, with no
                // capitalization step.
                NurseGridApplication.appContext?.getString(R.string.self_care_mixpanel_text)
            }

            eventIconString == NurseGridApplication.appContext?.getString(R.string.social) -> {
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.social) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }

            else -> {
                // Unmatched keys get the capitalized star label, which pairs with the star icon
                // fallback in getEventIcon.
                val previousName =
                    NurseGridApplication.appContext?.getString(R.string.star) ?: return null
                previousName.replaceFirstChar { it.uppercase() }
            }
        }
    }

    /**
     * The result is the caller's own list instance when nothing is hidden. That happens when
     * appContext, the status object or its calendars are null, or when the list is empty. In every
     * other case the result is a new list. A null input returns null when nothing is hidden, but
     * an empty list when some calendars are hidden.
     */
    fun filterHiddenPersonalCalendars(mEvents: ArrayList<Event>?): ArrayList<Event>? {
        val calendars =  NurseGridApplication.appContext?.let {
            NGSharedPrefsHelper(
                it
            ).currentUserHiddenCalendarsStatusObject?.calendars
        }
        // contains on this List is a linear scan, so filtering costs events times hidden
        // calendars. Example: 200 events and 3 hidden calendars give up to 600 comparisons.
        val hiddenCalendarIds = calendars?.map { it.calendarId }
        val filteredList = ArrayList<Event>()

        // isNullOrEmpty lets Kotlin smart-cast hiddenCalendarIds to non-null for the loop below.
        if (hiddenCalendarIds.isNullOrEmpty()) {
            return mEvents
        }
        // Iterating by index keeps the surviving events in their original order. If mEvents is
        // null, the safe calls skip the loop entirely.
        mEvents?.indices?.forEach { i ->
            val event = mEvents[i]
            if (!hiddenCalendarIds.contains(event.calendarId)) {
                // Keep only events whose calendar ID is not in the hiddenCalendarIds list
                filteredList.add(event)
            }
        }
        // filteredList is allocated before the early return, so it is discarded unused whenever
        // nothing is hidden.
        return filteredList
    }


}
