/*
 * Shared settings, lookup tables and small helpers that turn ids into labels, URLs and day names
 * for many screens. baseUrl is read from a system property on every access, and getGlideImage
 * builds image addresses on top of it. getEventType maps a shift type id and role flags to a
 * string resource, which getEventTypeString then resolves through the application context. The
 * vars here are process-wide state that other code sets and reads.
 */
package com.pelrotix.nursegrid.android.web

import android.graphics.drawable.Drawable
import com.pelrotix.nursegrid.android.web.data.enums.EducationCompletionStatus
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.notifications.IntercomUtil
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

object Constants {

    /**
     * Root of the REST server, ending in "/". It comes from the system property
     * "nursegrid.baseUrl", so a local build points at a server on this machine by default.
     */
    val baseUrl: String
        get() = System.getProperty("nursegrid.baseUrl") ?: "http://127.0.0.1:8089/"

    /**
     * The last year the calendars scroll to; BaseActivity sets it to two years after the current
     * one.
     */
    var MAX_YEAR: Int = Calendar.getInstance().get(Calendar.YEAR) + 2

    /**
     * 1 once the "activate user" event was sent in this app session, 0 before.
     */
    var ACTIVATE_USER_EVENT: Int = 0

    /**
     * The user's profile photo for the bottom navigation, once loaded.
     */
    var PROFILE_PHOTO_DRAWABLE: Drawable? = null
    /**
     * Tracks whether PROFILE_PHOTO_DRAWABLE has been loaded; it starts false and, like the other
     * vars here, lives as long as the process.
     */
    var PROFILE_PHOTO_DRAWABLE_LOAD_STATUS: Boolean = false

    /**
     * A read-only list from listOf, so callers cannot add scopes to it.
     */
    val FACEBOOK_PERMISSIONS: List<String> = listOf("email", "public_profile")

    /**
     * The completion status values of an education, in the order of the completion spinner.
     */
    val EDUCATION_COMPLETION_STATUS: List<String> = EducationCompletionStatus.values().map { it.value }

    /**
     * Day names indexed from 0 for Sunday, as the calendar start-of-week setting stores them.
     */
    val WEEKDAYS: Array<String> = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    /**
     * The only key in contentCardTemplates, so a lookup by any other template name gets null from
     * the map.
     */
    const val CONTENT_CARD_TEMPLATE_DEFAULT = "default"

    /**
     * Colours of the content card templates, picked by a card's "template" extra. Each template is
     * read back by turning the map into text and parsing that leniently as JSON, so the values are
     * JSON strings with their quotes. The default template uses the colours the adapters fall
     * back to (white, navy_500, blue_alt).
     */
    val contentCardTemplates: HashMap<String, HashMap<String, String>> = hashMapOf(
        CONTENT_CARD_TEMPLATE_DEFAULT to hashMapOf(
            "background" to "\"#FFFFFF\"",
            "text" to "\"#1F2F55\"",
            "link" to "\"#2F6FD6\""
        )
    )

    /**
     * US state names and their two-letter abbreviations.
     */
    val states: HashMap<String, String> = hashMapOf(
        "Alabama" to "AL", "Alaska" to "AK", "Arizona" to "AZ", "Arkansas" to "AR",
        "California" to "CA", "Colorado" to "CO", "Connecticut" to "CT", "Delaware" to "DE",
        "District of Columbia" to "DC", "Florida" to "FL", "Georgia" to "GA", "Hawaii" to "HI",
        "Idaho" to "ID", "Illinois" to "IL", "Indiana" to "IN", "Iowa" to "IA",
        "Kansas" to "KS", "Kentucky" to "KY", "Louisiana" to "LA", "Maine" to "ME",
        "Maryland" to "MD", "Massachusetts" to "MA", "Michigan" to "MI", "Minnesota" to "MN",
        "Mississippi" to "MS", "Missouri" to "MO", "Montana" to "MT", "Nebraska" to "NE",
        "Nevada" to "NV", "New Hampshire" to "NH", "New Jersey" to "NJ", "New Mexico" to "NM",
        "New York" to "NY", "North Carolina" to "NC", "North Dakota" to "ND", "Ohio" to "OH",
        "Oklahoma" to "OK", "Oregon" to "OR", "Pennsylvania" to "PA", "Rhode Island" to "RI",
        "South Carolina" to "SC", "South Dakota" to "SD", "Tennessee" to "TN", "Texas" to "TX",
        "Utah" to "UT", "Vermont" to "VT", "Virginia" to "VA", "Washington" to "WA",
        "West Virginia" to "WV", "Wisconsin" to "WI", "Wyoming" to "WY"
    )

    /**
     * The address of a user's profile photo for Glide, fetched as the signed-in user with that
     * user's token.
     */
    fun getGlideImage(currentUserId: Int, token: String?, userId: Int): String {
        // Joins the path straight after baseUrl, so it relies on the trailing "/". Nothing is
        // encoded, and a null token is written as the text null. Example: current user 5 and user
        // 9 give …borg/users/9/profilePhoto/image?clientToken=<token>&userId=5.
        return "${baseUrl}borg/users/$userId/profilePhoto/image?clientToken=$token&userId=$currentUserId"
    }

    /**
     * The string resource naming an event type. For regular shifts (type 0) charge and preceptor
     * together win over either alone, and both win over absent (a sick day). Unknown types read as
     * a regular shift.
     */
    fun getEventType(shiftTypeId: Int, isPreceptor: Boolean, isCharge: Boolean, isAbsent: Boolean): Int {
        // Only type 0 reads the flags, and the branch order sets precedence; types 7, 8 and 9 give
        // fixed labels whatever the flags. Example: type 0 with isCharge and isAbsent both true
        // stops at isCharge and gives charge_shift_label.
        return when (shiftTypeId) {
            0 -> when {
                isPreceptor && isCharge -> R.string.charge_and_precept_shift_label
                isPreceptor -> R.string.precept_shift
                isCharge -> R.string.charge_shift_label
                isAbsent -> R.string.sick_day
                else -> R.string.regular_shift
            }
            1 -> R.string.on_call
            2 -> R.string.vacation
            3 -> R.string.education_shift_type
            4 -> R.string.meeting
            5 -> R.string.payday
            6 -> R.string.personal
            7 -> R.string.charge
            8 -> R.string.precept_shift
            9 -> R.string.charge_and_preceptor
            32 -> R.string.unavailable
            64 -> R.string.available_to_work
            65 -> R.string.available_for_oncall
            else -> R.string.regular_shift
        }
    }

    /**
     * The label of an event type, also used as the preference key of the last times picked for
     * it. Empty when no application context is available.
     */
    fun getEventTypeString(shiftTypeId: Int, isPreceptor: Boolean, isCharge: Boolean): String {
        // isAbsent is always false here, so a type-0 absent shift gets the regular-shift label and
        // shares its key.
        return NurseGridApplication.appContext?.getString(getEventType(shiftTypeId, isPreceptor, isCharge, false)) ?: ""
    }

    /**
     * The name of a Calendar.DAY_OF_WEEK value, e.g. 1 gives "Sunday".
     */
    fun getDayOfWeek(dayOfWeek: Int): String {
        // US-locale symbols give English names whatever the device locale. weekdays has eight
        // entries with index 0 unused, so input runs from 1 to 7; 8 or more, or a negative, throws
        // ArrayIndexOutOfBoundsException.
        return DateFormatSymbols(Locale.US).weekdays[dayOfWeek]
    }

    /**
     * The one-letter day headers of the calendar, starting with Sunday.
     */
    fun getCalendarCustomStartDayMap(): ArrayList<String> {
        // A new list on each call, so a caller may reorder its copy without affecting others.
        return arrayListOf("S", "M", "T", "W", "T", "F", "S")
    }

    /**
     * Signs the user in to Intercom support and sends their name, first email and sign-up date.
     */
    fun registerIntercomUser(user: User) {
        // Logs in by userId before updating. Only the first email is sent, or null when the list
        // is null or empty, and missing names go as empty strings.
        IntercomUtil.loginUser(user.userId)
        IntercomUtil.updateUser(
            user.emails?.firstOrNull()?.email,
            user.userId,
            user.firstName ?: "",
            user.lastName ?: "",
            user.created
        )
    }
}
