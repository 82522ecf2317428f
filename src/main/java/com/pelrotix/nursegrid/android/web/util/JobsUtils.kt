/*
 * Formats job listing data for display. A post timestamp becomes a relative label or a
 * calendar-formatted date, an address model becomes one comma-separated line, and a phone string
 * becomes dashed digits. The functions are independent and keep no state. Labels come from string
 * resources through NurseGridApplication.appContext.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Address
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

object JobsUtils {
    fun getJobsPostDate(postDate: String): String? {
        // postDate must match this exact pattern; any other form makes parse throw
        // DateTimeParseException, which is not caught here.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // The string is read as system-zone local time, and the round trip through epoch millis
        // gives back that same local date-time.
        val jobsPostDate = LocalDateTime.parse(postDate, dateTimeFormatter)
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val postDateLocalDateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(jobsPostDate), ZoneId.systemDefault()
        )

        // Counts whole days from today to the post date, negative for past posts, so a post made
        // three days ago gives -3.
        val postDateDaysDifference = ChronoUnit.DAYS.between(LocalDate.now(), postDateLocalDateTime).toInt()

        // Today and yesterday are checked before the day count, so the count branch never shows
        // those two. Because of abs, future dates within a week also read as days, and -3 shows "3
        // days".
        return when {
            CalendarUtils.isToday(postDateLocalDateTime.toLocalDate()) -> {
                NurseGridApplication.appContext?.getString(R.string.today)
            }
            CalendarUtils.isYesterday(postDateLocalDateTime.toLocalDate()) -> {
                NurseGridApplication.appContext?.getString(R.string.yesterday)
            }
            abs(postDateDaysDifference) <= 7 -> {
                "${abs(postDateDaysDifference)} ${NurseGridApplication.appContext?.getString(R.string.days)}"
            }
            else -> {
                // Posts more than seven days away fall back to a calendar-formatted date.
                val postDateLocalCalendar = CalendarUtils.getCalendarFromLocalDate(postDateLocalDateTime.toLocalDate())
                CalendarUtils.getCalendarStringWithFormatter5(postDateLocalCalendar)
            }
        }
    }

    fun formatAddress(address: Address): String {
        val streetAddress1 = address.streetAddress1 ?: ""
        val streetAddress2 = address.streetAddress2 ?: ""
        val city = address.city ?: ""
        val state = address.stateAbbreviation ?: ""
        val postalCode = address.postalCode ?: ""

        // join non-empty components with ", "
        val addressComponents = mutableListOf<String>()
        if (streetAddress1.isNotEmpty()) {
            addressComponents.add("$streetAddress1, ")
        }
        if (streetAddress2.isNotEmpty()) {
            addressComponents.add("$streetAddress2, ")
        }
        if (city.isNotEmpty()) {
            addressComponents.add("$city, ")
        }
        if (state.isNotEmpty()) {
            addressComponents.add("$state, ")
        }
        if (postalCode.isNotEmpty()) {
            addressComponents.add(postalCode)
        }
        // Each present part carries its own trailing ", ", so the join needs no separator. "1
        // Main", "Austin", "TX" with no postal code build "1 Main, Austin, TX, ", which
        // removeSuffix trims to "1 Main, Austin, TX".
        val newAddress = addressComponents.joinToString(separator = "")

        // remove any ", " at the end
        return newAddress.removeSuffix(", ")
    }

    fun formatPhoneNumber(number: String): String {
        var area: String
        var central: String
        var end: String
        // Keeps digits only, so "(555) 123-4567" becomes "5551234567" before the length checks.
        var phone = number.replace("[^\\d]".toRegex(), "")
        val length = phone.length
        // Fewer than four digits are returned undashed.
        if (length < 0 || length >= 4) {
            if (4 <= length && length < 7) {
                area = phone.substring(0, 3)
                end = phone.substring(3)
                phone = area + "-" + end
            } else if (7 <= length && length < 11) {
                area = phone.substring(0, 3)
                central = phone.substring(3, 6)
                end = phone.substring(6)
                phone = area + "-" + central + "-" + end
            } else {
                // Eleven or more digits are cut to the first ten with no dashes, so a leading 1
                // stays and the last digit is dropped.
                phone = phone.substring(0, 10)
            }
        }
        return phone
    }

}
