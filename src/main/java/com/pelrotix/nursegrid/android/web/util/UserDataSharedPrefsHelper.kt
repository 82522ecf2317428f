/*
 * Persists the signed-in user's profile, session token, cached lists and many screen and feature
 * flags in one private SharedPreferences file, keyed by the string constants in the companion
 * object. Scalars go straight through putBoolean, putInt, putLong or putString. Objects and lists
 * are turned into JSON by one shared Gson instance. To read them back, the JSON is parsed into an
 * array and copied into a new ArrayList. Every write opens its own editor and calls apply, so
 * later reads through the same preferences see the new value at once. Callers usually reach the
 * class through getInstance, which keeps one cached helper, and clearAllPrefs wipes every key so
 * each getter falls back to its default.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.AppRequirement
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.Holiday
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.StaffPool
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.UserPosition.UserPositionPayload
import com.pelrotix.nursegrid.android.web.data.model.Worksite

/**
 * Wraps the preferences file named by PREFS_NAME. It holds no state beyond the preferences handle
 * and the Gson instance, so two helpers built in the same app read and write the same values.
 */
class UserDataSharedPrefsHelper(context: Context) {
    /**
     * Handle to the preferences file; every getter and store method goes through it, and none of
     * them keeps a cached copy of a value.
     */
    private val mSharedPreferences: SharedPreferences
    /**
     * Default Gson used for every JSON round trip; a store and a read of the same key depend on it
     * mapping the model classes the same way in both directions.
     */
    private val gson: Gson

    init {
        // MODE_PRIVATE keeps the file to this app. The name must stay equal to PREFS_NAME, or
        // every value saved earlier would look absent.
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        gson = Gson()
    }

    fun storeUserData(user: User?) {
        // Gson writes a null user as the text "null", so the key then exists but holds no object.
        // currentUserData then falls back to a fresh User(), as it does after clearAllPrefs.
        val jsonUser = gson.toJson(user)
        // Replaces the whole user JSON in one write; there is no partial update, so a caller
        // changing one field must read currentUserData, edit it and store the full object again.
        mSharedPreferences.edit().putString(USER_DATA, jsonUser).apply()
    }

    fun storeGoogleCalendarSyncEnabled(isEnabled: Boolean) {
        // The key is written inline here and in getGoogleCalendarSyncEnabled; both strings must
        // match, or the flag will always read back as false.
        mSharedPreferences.edit().putBoolean("GOOGLE_CALENDAR_SYNC_ENABLED", isEnabled).apply()
    }

    fun getGoogleCalendarSyncEnabled(): Boolean {
        return mSharedPreferences.getBoolean("GOOGLE_CALENDAR_SYNC_ENABLED", false)
    }

    fun getCurrentUserData(): User = currentUserData

    val currentUserData: User
        /**
         * Parses the stored JSON on every read, so each call returns a new User whose changes stay
         * local until storeUserData is called with it.
         */
        @JvmName("currentUserDataValue") get() {
            val jsonUser: String?
            var user = User()

            // The contains check separates a user that was never stored from a stored one; both
            // paths still end with a non-null User.
            if (mSharedPreferences.contains(USER_DATA)) {
                jsonUser = mSharedPreferences.getString(USER_DATA, null)
                // Gson throws instead of returning null when the text is not valid JSON for User;
                // nothing here catches it, so the exception reaches the caller.
                user = gson.fromJson(jsonUser, User::class.java) ?: User()
            }

            return user
        }

    fun storeUserToken(token: String?) {
        // SharedPreferences treats putString with a null value as removing the key, so
        // storeUserToken(null) makes userToken read null again.
        mSharedPreferences.edit().putString(USER_TOKEN, token).apply()
    }

    /**
     * Returns null when no token was stored, after storeUserToken(null), or after clearAllPrefs.
     */
    val userToken: String?
        get() {
            var token: String? = null

            // The contains check gives the same null that getString's default would; it only skips
            // reading a missing key.
            if (mSharedPreferences.contains(USER_TOKEN)) {
                token = mSharedPreferences.getString(USER_TOKEN, null)
            }

            return token
        }

    fun storeListOfHolidays(holidays: ArrayList<Holiday?>?) {
        // A null list is written as the JSON text null, which listOfHolidays then reports as null
        // rather than as an empty list.
        val jsonHolidays = gson.toJson(holidays)
        mSharedPreferences.edit().putString(HOLIDAYS, jsonHolidays).apply()
    }

    /**
     * Three outcomes: a key never stored gives an empty list, a stored null gives null, and
     * anything else gives a new ArrayList built from the parsed array. For example, a stored
     * two-item array yields a two-item list whose edits do not touch the saved JSON until
     * storeListOfHolidays runs again.
     */
    val listOfHolidays: ArrayList<Holiday>?
        get() {
            var holidays: ArrayList<Holiday>? = null
            val jsonHolidayList: String?
            if (mSharedPreferences.contains(HOLIDAYS)) {
                jsonHolidayList = mSharedPreferences.getString(HOLIDAYS, null)
                // Parsing into an array type gives Gson the element class at run time; JSON null
                // items come back as null entries in the array.
                val holidaysArray: Array<Holiday>? =
                    gson.fromJson(jsonHolidayList, Array<Holiday>::class.java)
                if (holidaysArray == null) return null
                // listOf over the spread array gives a fixed list, and the ArrayList constructor
                // copies it into a list the caller may change freely.
                holidays = ArrayList(listOf(*holidaysArray))
            } else {
                holidays = arrayListOf()
            }

            return holidays
        }

    val userWorksites: ArrayList<Worksite>?
        get() {
            // Parses the whole stored user on each access just to return one field. With no stored
            // user, the result is whatever a fresh User() holds in userWorksites.
            val user = this.currentUserData
            return user.userWorksites
        }

    /**
     * You have to give the parameter isStart a true* value for it to store the start time *
     * and to store the end time, its value has to be false.
     */
    fun storeEventTime(eventTimeHour: Int, eventTimeMinute: Int, isStart: Boolean) {
        // Each pair of values goes through two separate editors, each applied; both values are
        // visible once the call returns. For example, storeEventTime(9, 30, true) followed by
        // getEventTime("START_TIME_MINUTE") gives 30.
        if (isStart) {
            mSharedPreferences.edit().putInt("START_TIME_HOUR", eventTimeHour).apply()
            mSharedPreferences.edit().putInt("START_TIME_MINUTE", eventTimeMinute).apply()
        } else {
            mSharedPreferences.edit().putInt("END_TIME_HOUR", eventTimeHour).apply()
            mSharedPreferences.edit().putInt("END_TIME_MINUTE", eventTimeMinute).apply()
        }
    }

    /**
     * The caller passes the key itself, and storeEventTime writes START_TIME_HOUR,
     * START_TIME_MINUTE, END_TIME_HOUR and END_TIME_MINUTE. Any key never stored reads -1, for
     * example END_TIME_HOUR before any call with isStart false.
     */
    fun getEventTime(prefName: String?): Int {
        return mSharedPreferences.getInt(prefName, -1)
    }

    fun storeIsOnboardingState(isOnboarding: Boolean) {
        mSharedPreferences.edit().putBoolean(IS_ONBOARDING, isOnboarding).apply()
    }

    fun clearAllPrefs() {
        // Removes every key in the file, including the user, token and user id. Afterwards the
        // list getters return empty lists, currentUserData returns User() and getCurrentUserId
        // returns -1. Flags whose default is true, such as shouldAskForRating, read true again.
        mSharedPreferences.edit().clear().apply()
    }


    fun storeListOfPositions(positions: ArrayList<Position?>?) {
        // Stored as one JSON array string. A null list becomes the text null, which makes
        // getListOfPositions return null.
        val objectCollection: String = gson.toJson(positions)
        mSharedPreferences.edit().putString(POSITIONS, objectCollection).apply()
    }

    /**
     * Follows the same three-way result as listOfHolidays: an empty list when never stored, null
     * when null was stored, otherwise a copied ArrayList. Here the null case leaves through the
     * elvis return.
     */
    fun getListOfPositions(): java.util.ArrayList<Position?>? {
        var positions: java.util.ArrayList<Position?>? = null
        if (mSharedPreferences.contains(POSITIONS)) {
            val jsonPositionsList = mSharedPreferences.getString(POSITIONS, null)
            val positionsArray: Array<Position> =
                gson.fromJson(jsonPositionsList, Array<Position>::class.java) ?: return null
            positions = ArrayList(listOf(*positionsArray))
        } else {
            positions = java.util.ArrayList()
        }
        return positions
    }

    fun getShouldRefreshData(): Boolean {
        // Defaults to false, so a refresh is requested only after setShouldRefreshData(true). The
        // flag stays set until it is set to false or the file is cleared.
        return mSharedPreferences.getBoolean(DATA_REFRESH_TAG, false)
    }

    fun setShouldRefreshData(refresh: Boolean) {
        mSharedPreferences.edit().putBoolean(DATA_REFRESH_TAG, refresh).apply()
    }

    fun storeListOfStaffPools(staffPools: ArrayList<StaffPool?>?) {
        val jsonStaffPoolsList = gson.toJson(staffPools)
        mSharedPreferences.edit().putString(STAFF_POOLS, jsonStaffPoolsList).apply()
    }

    /**
     * Parses into Array<StaffPool?>, so null items in the stored JSON are kept as null entries in
     * the returned list. The missing-key and stored-null cases follow listOfHolidays.
     */
    fun getListOfStaffPools(): java.util.ArrayList<StaffPool?>? {
        val staffPools: ArrayList<StaffPool?>?
        if (mSharedPreferences.contains(STAFF_POOLS)) {
            val jsonStaffPoolsList = mSharedPreferences.getString(STAFF_POOLS, null)
            val staffPoolsArray: Array<StaffPool?>? =
                gson.fromJson(jsonStaffPoolsList, Array<StaffPool?>::class.java)
            if (staffPoolsArray == null) return null
            staffPools = ArrayList(listOf(*staffPoolsArray))
        } else {
            staffPools = ArrayList()
        }
        return staffPools
    }

    fun storeMessagingDisabled(isMessagingDisabled: Boolean) {
        // Overwrites the single flag; isMessagingDisabled reads false until this is called with
        // true.
        mSharedPreferences.edit().putBoolean(MESSAGING_DISABLED, isMessagingDisabled).apply()
    }

    val isMessagingDisabled: Boolean
        get() = mSharedPreferences.getBoolean(MESSAGING_DISABLED, false)

    fun storeShouldAskForRating(shouldAskForRating: Boolean) {
        mSharedPreferences.edit().putBoolean(SHOULD_ASK_FOR_RATING, shouldAskForRating).apply()
    }

    /**
     * Unlike most flags here it defaults to true, so a fresh install or a cleared file reads as
     * true until storeShouldAskForRating(false) is called.
     */
    val shouldAskForRating: Boolean
        get() = mSharedPreferences.getBoolean(SHOULD_ASK_FOR_RATING, true)

    fun storeGoogleAccountName(accountName: String?) {
        // Passing null removes the key, since putString with null acts as a remove;
        // getGoogleAccountName then returns null.
        mSharedPreferences.edit().putString("ACCOUNT_NAME", accountName).apply()
    }

    fun getGoogleAccountName(): String? {
        return mSharedPreferences.getString("ACCOUNT_NAME", null)
    }

    /**
     * Holds one string, not a list. rememberEmail overwrites the earlier value, and passing it
     * null removes the key so this returns null.
     */
    fun getRememberedEmails(): String? {
        return mSharedPreferences.getString("REMEMBERED_EMAIL", null)
    }

    fun rememberEmail(email: String?) {
        mSharedPreferences.edit().putString("REMEMBERED_EMAIL", email).apply()
    }

    fun storeNotificationRemindersEnabled(notificationRemindersEnabled: Boolean) {
        // Writes the same NOTIFICATION_REMINDERS_ENABLED key as setNotificationReminderEnabled.
        mSharedPreferences.edit().putBoolean("NOTIFICATION_REMINDERS_ENABLED", notificationRemindersEnabled)
            .apply()
    }

    /**
     * Reads the same key as notificationReminderStatus, so a change made through either store
     * method shows up in both properties.
     */
    val notificationRemindersEnabled: Boolean
        get() = mSharedPreferences.getBoolean("NOTIFICATION_REMINDERS_ENABLED", false)

    fun justWentOffline(): Boolean {
        // Reading does not reset the flag; it stays true until setJustWentOffline(false) or
        // clearAllPrefs.
        return mSharedPreferences.getBoolean("JUST_WENT_OFFLINE", false)
    }

    fun setJustWentOffline(isJustWentOffline: Boolean) {
        mSharedPreferences.edit().putBoolean("JUST_WENT_OFFLINE", isJustWentOffline).apply()
    }

    val hasRespondedToReviewPrompt: Boolean
        get() = mSharedPreferences.getBoolean(HAS_RESPONDED_TO_REVIEW_PROMPT, false)

    fun setHasRespondedToReviewPrompt(isRegistered: Boolean) {
        mSharedPreferences.edit().putBoolean(HAS_RESPONDED_TO_REVIEW_PROMPT, isRegistered).apply()
    }

    fun storePubNubRegistrationId(regId: String?) {
        mSharedPreferences.edit().putString("PROPERTY_REG_ID", regId).apply()
    }

    val pubNubRegistrationId: String?
        get() = mSharedPreferences.getString("PROPERTY_REG_ID", "")


    fun storeUserId(userId: Int) {
        // Stored under its own key, apart from the user JSON; storeUserData does not write this
        // value.
        mSharedPreferences.edit().putInt("USER_ID", userId).apply()
    }

    val currentUserId: Int
        /**
         * The getter is renamed on the JVM so it does not clash with the explicit getCurrentUserId
         * below; both read the same key.
         */
        @JvmName("currentUserIdValue") get() = getCurrentUserId()

    fun getCurrentUserId(): Int {
        // Returns -1 when no id was stored or after clearAllPrefs.
        return mSharedPreferences.getInt("USER_ID", -1)
    }

    fun isDailyNotifSet(): Boolean {
        // False until setDailyNotifSet(true) is called. It is a separate key from
        // DAILY_NOTIF_OPTED_IN, and neither setter changes the other.
        return mSharedPreferences.getBoolean(DAILY_NOTIF_SET, false)
    }

    fun setDailyNotifSet(isDailyNotifSet: Boolean) {
        mSharedPreferences.edit().putBoolean(DAILY_NOTIF_SET, isDailyNotifSet).apply()
    }

    fun isOptedInForDailyNotif(): Boolean {
        // Defaults to true, so a user counts as opted in until setOptedInForDailyNotif(false) is
        // stored.
        return mSharedPreferences.getBoolean(DAILY_NOTIF_OPTED_IN, true)
    }

    fun setOptedInForDailyNotif(isOptedInForDailyNotif: Boolean) {
        mSharedPreferences.edit().putBoolean(DAILY_NOTIF_OPTED_IN, isOptedInForDailyNotif).apply()
    }

    fun storeDisabledWorkingShiftsManagedDept(managedDepartmentId: Int) {
        // Holds a single int; each call overwrites the previous department id.
        mSharedPreferences.edit().putInt("DISABLED_WORKING_SHIFTS_MANAGED_DEPT", managedDepartmentId)
            .apply()
    }

    fun storeDisabledWorkingShiftsStaffPool(staffPoolId: Int) {
        // Holds a single int under its own key, separate from the managed department id; each call
        // overwrites the previous value.
        mSharedPreferences.edit().putInt("DISABLED_WORKING_SHIFTS_STAFF_POOL", staffPoolId).apply()
    }

    fun getLastStartEndTime(eventTypeString: String?): String? {
        // The key comes from the caller. The result is null when nothing is stored under that key.
        return mSharedPreferences.getString(eventTypeString, null)
    }

    fun storeDailySummaryNotificationRequirement(dailySummary: Boolean) {
        mSharedPreferences.edit().putBoolean(DAILY_NOTIF_REQUIREMENT, dailySummary).apply()
    }

    val dailySummaryNotificationRequirement: Boolean
        get() = mSharedPreferences.getBoolean(DAILY_NOTIF_REQUIREMENT, false)

    fun storeDisableHideProfile(hideProfile: Boolean) {
        mSharedPreferences.edit().putBoolean(HIDE_PROFILE_REQUIREMENT, hideProfile).apply()
    }

    val storeDisableHideProfile: Boolean
        get() = mSharedPreferences.getBoolean(HIDE_PROFILE_REQUIREMENT, true)

    var invitedManager: Boolean
        get() = mSharedPreferences.getBoolean(INVITED_MANAGER, false)
        set(invitedManager) {
            mSharedPreferences.edit().putBoolean(INVITED_MANAGER, invitedManager).apply()
        }

    var numberOfVisits: Int
        get() = mSharedPreferences.getInt(NUMBER_OF_VISITS, 0)
        set(visits) {
            mSharedPreferences.edit().putInt(NUMBER_OF_VISITS, visits).apply()
        }

    fun getMobileChatSupport(): Boolean {
        return mSharedPreferences.getBoolean(MOBILE_CHAT_SUPPORT, false)
    }

    fun storeMobileChatSupport(mobileChatSupport: Boolean) {
        mSharedPreferences.edit().putBoolean(MOBILE_CHAT_SUPPORT, mobileChatSupport).apply()
    }

    var lastPromptedForReview: Long
        get() = mSharedPreferences.getLong(LAST_PROMPTED_FOR_REVIEW, 0)
        set(millis) {
            mSharedPreferences.edit().putLong(LAST_PROMPTED_FOR_REVIEW, millis).apply()
        }

    var calendarTabListFormat: Boolean
        get() = mSharedPreferences.getBoolean(LAST_CALENDAR_TAB_FORMAT, false)
        set(isCalendarTabList) {
            mSharedPreferences.edit().putBoolean(LAST_CALENDAR_TAB_FORMAT, isCalendarTabList)
                .apply()
        }

    var calendarCurrentTabIndex: Int
        get() = mSharedPreferences.getInt(CURRENT_TAB_INDEX, 0)
        set(currentTabIndex) {
            mSharedPreferences.edit().putInt(CURRENT_TAB_INDEX, currentTabIndex).apply()
        }

    fun storeAppsEveryRequirements(appsEveryRequirementsList: ArrayList<AppRequirement?>?) {
        // Replaces the whole stored list on each call; a null argument is stored as the text null.
        mSharedPreferences.edit()
            .putString(APP_EVERY_REQUIREMENTS, gson.toJson(appsEveryRequirementsList)).apply()
    }

    fun getAppsEveryRequirements(): ArrayList<AppRequirement>? {
        var appsEveryRequirementsList: ArrayList<AppRequirement>? = null
        if (mSharedPreferences.contains(APP_EVERY_REQUIREMENTS)) {
            val jsonRequirementsList = mSharedPreferences.getString(APP_EVERY_REQUIREMENTS, null)

            // The explicit type argument gives the parse result a nullable array type, so the
            // check below catches a stored null.
            val requirementsArray = gson.fromJson<Array<AppRequirement>>(
                jsonRequirementsList,
                Array<AppRequirement>::class.java
            )

            if (requirementsArray == null) return null

            appsEveryRequirementsList = ArrayList(listOf(*requirementsArray))
        } else {
            appsEveryRequirementsList = java.util.ArrayList<AppRequirement>()
        }

        return appsEveryRequirementsList
    }

    fun storeUserRequirements(userRequirementsList: ArrayList<Requirement?>) {
        mSharedPreferences.edit()
            .putString(USER_REQUIREMENTS, gson.toJson(userRequirementsList as MutableList<Requirement>?))
            .apply()
    }

    /**
     * An empty list when never stored, null when the stored text is null, otherwise a new
     * ArrayList copied from the parsed array.
     */
    val userRequirements: ArrayList<Requirement?>?
        get() {
            var userRequirementsList: ArrayList<Requirement?>? = null
            if (mSharedPreferences.contains(USER_REQUIREMENTS)) {
                val jsonRequirementsList = mSharedPreferences.getString(USER_REQUIREMENTS, null)

                val requirementsArray = gson.fromJson(
                    jsonRequirementsList,
                    Array<Requirement>::class.java
                )

                if (requirementsArray == null) return null

                userRequirementsList = ArrayList(listOf(*requirementsArray))
            } else {
                userRequirementsList = ArrayList()
            }
            return userRequirementsList
        }

    fun storeTemporaryPositionsList(userPositions: ArrayList<UserPositionPayload>?) {
        mSharedPreferences.edit()
            .putString(TEMP_POSITIONS_LIST, gson.toJson(userPositions as MutableList<UserPositionPayload?>?)).apply()
    }

    /**
     * Reads back the list written by storeTemporaryPositionsList, with the same empty, null and
     * copied-list outcomes as the other list getters.
     */
    fun getStoreTemporaryPositionsList(): ArrayList<UserPositionPayload?>? {
        var userPositions: ArrayList<UserPositionPayload?>? = null

        if (mSharedPreferences.contains(TEMP_POSITIONS_LIST)) {
            val jsonDepartmentsList = mSharedPreferences.getString(TEMP_POSITIONS_LIST, null)

            val usersArray = gson.fromJson<Array<UserPositionPayload>>(
                jsonDepartmentsList,
                Array<UserPositionPayload>::class.java
            )
            if (usersArray == null) return null
            userPositions = ArrayList(listOf(*usersArray))
        } else {
            userPositions = java.util.ArrayList<UserPositionPayload?>()
        }

        return userPositions
    }

    fun getCarouselSlidesStatus(): Boolean {
        // False until storeCarouselSlidesStatus(true) is called, and false again after
        // clearAllPrefs.
        return mSharedPreferences.getBoolean(CAROUSEL_SLIDES_SHOWN, false)
    }

    fun storeCarouselSlidesStatus(carouselSlidesStatus: Boolean) {
        mSharedPreferences.edit().putBoolean(CAROUSEL_SLIDES_SHOWN, carouselSlidesStatus).apply()
    }

    fun storeUserMessageChannels(channelsList: java.util.ArrayList<String?>?) {
        // The channel names are stored as one JSON array of strings; a null list is stored as the
        // text null.
        mSharedPreferences.edit().putString(MESSAGE_CHANNELS_LIST, gson.toJson(channelsList))
            .apply()
    }

    fun getMessageChannelsList(): java.util.ArrayList<String?>? {
        var stringArrayList: java.util.ArrayList<String?>? = null

        if (mSharedPreferences.contains(MESSAGE_CHANNELS_LIST)) {
            val jsonChannelsList = mSharedPreferences.getString(MESSAGE_CHANNELS_LIST, null)
            // Parses into a plain string array; a stored null gives null, and a missing key gives
            // an empty list.
            val channelsArray = gson.fromJson(jsonChannelsList, Array<String>::class.java)
            if (channelsArray == null) return null
            stringArrayList = java.util.ArrayList<String?>(listOf(*channelsArray))
        } else {
            stringArrayList = java.util.ArrayList<String?>()
        }

        return stringArrayList
    }

    fun storeGCalShareId(calendarId: Int) {
        mSharedPreferences.edit().putInt(CALENDAR_SHARE_ID, calendarId).apply()
    }

    fun getGCalShareId(): Int {
        // Returns -1 when no share id was stored.
        return mSharedPreferences.getInt(CALENDAR_SHARE_ID, -1)
    }

    /**
     * Reads the list written by storeActiveScheduleBuilders. A missing key gives an empty list, a
     * stored null gives null, and otherwise a fresh copy is returned.
     */
    fun getActiveScheduleBuilders(): java.util.ArrayList<ScheduleBuilder?>? {
        var activeSchedulers: java.util.ArrayList<ScheduleBuilder?>? = null

        if (mSharedPreferences.contains(SCHEDULE_BUILDERS_LIST)) {
            val jsonDepartmentsList = mSharedPreferences.getString(SCHEDULE_BUILDERS_LIST, null)

            val buildersArray = gson.fromJson<Array<ScheduleBuilder>>(
                jsonDepartmentsList,
                Array<ScheduleBuilder>::class.java
            )

            if (buildersArray == null) return null

            activeSchedulers = ArrayList(listOf(*buildersArray))
        } else {
            activeSchedulers = ArrayList()
        }

        return activeSchedulers
    }

    fun storeActiveScheduleBuilders(scheduleBuilders: ArrayList<ScheduleBuilder?>?) {
        mSharedPreferences.edit().putString(SCHEDULE_BUILDERS_LIST, gson.toJson(scheduleBuilders))
            .apply()
    }

    /**
     * Reads the list written by storeCoverageRequirements, with the same three outcomes as the
     * other list getters; each access parses the JSON again.
     */
    val selectedBuilderCoverageRequirements: java.util.ArrayList<CoverageRequirement?>?
        get() {
            var requirements: java.util.ArrayList<CoverageRequirement?>? = null

            if (mSharedPreferences.contains(COVERAGE_REQUIREMENTS_LIST)) {
                val jsonRequirementsList =
                    mSharedPreferences.getString(COVERAGE_REQUIREMENTS_LIST, null)

                val requirementsArray = gson.fromJson<Array<CoverageRequirement>>(
                    jsonRequirementsList,
                    Array<CoverageRequirement>::class.java
                )

                if (requirementsArray == null) return null

                requirements = ArrayList(listOf(*requirementsArray))
            } else {
                requirements = java.util.ArrayList<CoverageRequirement?>()
            }

            return requirements
        }

    fun storeCoverageRequirements(coverageRequirements: java.util.ArrayList<CoverageRequirement?>?) {
        mSharedPreferences.edit()
            .putString(COVERAGE_REQUIREMENTS_LIST, gson.toJson(coverageRequirements)).apply()
    }

    fun setNotificationReminderEnabled(isEnabled: Boolean) {
        // Writes the same key as storeNotificationRemindersEnabled, so either method changes both
        // notificationRemindersEnabled and notificationReminderStatus.
        mSharedPreferences.edit().putBoolean("NOTIFICATION_REMINDERS_ENABLED", isEnabled).apply()
    }

    val notificationReminderStatus: Boolean
        get() = mSharedPreferences.getBoolean("NOTIFICATION_REMINDERS_ENABLED", false)

    fun setFetchPersonalEventsEnabled(isEnabled: Boolean) {
        mSharedPreferences.edit().putBoolean(FETCH_PERSONAL_EVENTS_ENABLED, isEnabled).apply()
    }

    fun getFetchPersonalEventsStatus(): Boolean {
        return mSharedPreferences.getBoolean(FETCH_PERSONAL_EVENTS_ENABLED, false)
    }

    fun getBrazeDeepLinkValue(): String? {
        // Null until a value is set. Passing null to setBrazeDeepLinkValue removes the key, so
        // reads return null again.
        return mSharedPreferences.getString(BRAZE_DEEPLINK_VALUE, null)
    }

    fun setBrazeDeepLinkValue(value: String?) {
        mSharedPreferences.edit().putString(BRAZE_DEEPLINK_VALUE, value).apply()
    }


    /**
     * Store user OSRS
     */
    fun storeUserOSRS(openShiftsList: ArrayList<OpenShift?>?) {
        // Uses the same null-to-text rule as the other list stores, but userOSRS turns a stored
        // null into an empty list rather than returning null.
        val objectCollection = gson.toJson(openShiftsList)
        mSharedPreferences.edit().putString(USER_OSRS, objectCollection).apply()
    }

    /**
     * Get user OSRS
     */
    fun getUserOSRS(): ArrayList<OpenShift?> = userOSRS

    val userOSRS: ArrayList<OpenShift?>
        @JvmName("userOSRSValue") get() {
            val objectCollection = mSharedPreferences.getString(USER_OSRS, null)
            val openShifts: Array<OpenShift?> =
                gson.fromJson<Array<OpenShift?>>(objectCollection, Array<OpenShift?>::class.java)
                    ?: return ArrayList()
            return ArrayList(listOf(*openShifts))
        }

    fun getGetBrazeUserRegistrationStatus(): Boolean {
        return mSharedPreferences.getBoolean(BRAZE_USER_REGISTRATION, false)
    }

    fun storeBrazeUserRegistrationStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean(BRAZE_USER_REGISTRATION, status).apply()
    }

    fun getGetTempBrazeUserRegistrationStatus(): Boolean {
        // A separate key from BRAZE_USER_REGISTRATION; setting one never changes the other, and
        // both default to false.
        return mSharedPreferences.getBoolean(TEMP_BRAZE_USER_REGISTRATION, false)
    }

    fun storeTempBrazeUserRegistrationStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean(TEMP_BRAZE_USER_REGISTRATION, status).apply()
    }

    fun getGetSearchByLocationStatus(): Boolean {
        return mSharedPreferences.getBoolean(SEARCH_BY_LOCATION_ENABLED, false)
    }

    fun storeSearchByLocationStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean(SEARCH_BY_LOCATION_ENABLED, status).apply()
    }

    fun getGetONBAddYourWorksiteStatus(): Boolean {
        return mSharedPreferences.getBoolean(ONB_ADD_YOUR_WORKSITE_ENABLED, false)
    }

    fun storeONBAddYourWorksiteStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean(ONB_ADD_YOUR_WORKSITE_ENABLED, status).apply()
    }

    fun getCredentialsCurrentTabIndex(): Int {
        // 0 when never stored. It is independent of calendarCurrentTabIndex, which uses its own
        // key.
        return mSharedPreferences.getInt(CURRENT_CREDENTIALS_TAB_INDEX, 0)
    }

    fun setCredentialsCurrentTabIndex(currentTabIndex: Int) {
        mSharedPreferences.edit().putInt(CURRENT_CREDENTIALS_TAB_INDEX, currentTabIndex).apply()
    }

    fun storeExpiredCredentialsList(credentials: java.util.ArrayList<UserCredential?>?) {
        mSharedPreferences.edit()
            .putString(EXPIRED_CREDENTIALS_LIST, gson.toJson(credentials as MutableList<UserCredential?>?))
            .apply()
    }

    /**
     * An empty list when never stored, null for a stored null, otherwise a new ArrayList the
     * caller can change without touching the saved JSON.
     */
    fun getExpiredCredentialsList(): java.util.ArrayList<UserCredential?>? {
        var usersList: java.util.ArrayList<UserCredential?>? = null

        if (mSharedPreferences.contains(EXPIRED_CREDENTIALS_LIST)) {
            val jsonUsersList = mSharedPreferences.getString(EXPIRED_CREDENTIALS_LIST, null)

            val usersArray = gson.fromJson<Array<UserCredential>>(
                jsonUsersList,
                Array<UserCredential>::class.java
            )

            if (usersArray == null) return null

            usersList = ArrayList(listOf(*usersArray))
        } else {
            usersList = java.util.ArrayList<UserCredential?>()
        }

        return usersList
    }

    fun setShouldFetchColleagueData(isFetchColleagueStatus: Boolean) {
        mSharedPreferences.edit().putBoolean(FETCH_COLLEAGUE_STATUS, isFetchColleagueStatus).apply()
    }

    fun getFetchColleagueDataStatus(): Boolean {
        // False until setShouldFetchColleagueData(true) is stored.
        return mSharedPreferences.getBoolean(FETCH_COLLEAGUE_STATUS, false)
    }

    fun storeExpiredLicensesList(licenses: java.util.ArrayList<UserLicense?>?) {
        // A null list is written as the text null, which makes expiredLicensesList return null.
        val jsonLicencesList = gson.toJson(licenses as MutableList<UserLicense?>?)
        mSharedPreferences.edit().putString(EXPIRED_LICENSES_LIST, jsonLicencesList).apply()
    }

    fun storeExpiredCertificationsList(certifications: java.util.ArrayList<UserCertification?>?) {
        val jsonCertificationsList = gson.toJson(certifications as MutableList<UserCertification?>?)
        mSharedPreferences.edit().putString(EXPIRED_CERTIFICATIONS_LIST, jsonCertificationsList)
            .apply()
    }

    /**
     * Same three outcomes as the other list getters, reading the key written by
     * storeExpiredCertificationsList.
     */
    val expiredCertificationsList: java.util.ArrayList<UserCertification?>?
        get() {
            var certificationsList: java.util.ArrayList<UserCertification?>? = null

            if (mSharedPreferences.contains(EXPIRED_CERTIFICATIONS_LIST)) {
                val jsonCertificationsList =
                    mSharedPreferences.getString(EXPIRED_CERTIFICATIONS_LIST, null)

                val certificationsArray = gson.fromJson<Array<UserCertification>>(
                    jsonCertificationsList,
                    Array<UserCertification>::class.java
                )

                if (certificationsArray == null) return null

                certificationsList = ArrayList(listOf(*certificationsArray))
            } else {
                certificationsList = java.util.ArrayList<UserCertification?>()
            }

            return certificationsList
        }

    /**
     * Parses EXPIRED_LICENSES_LIST afresh on each access; a missing key gives an empty list, and a
     * stored null gives null.
     */
    val expiredLicensesList: java.util.ArrayList<UserLicense?>?
        get() {
            var licensesList: java.util.ArrayList<UserLicense?>? = null

            if (mSharedPreferences.contains(EXPIRED_LICENSES_LIST)) {
                val jsonLicensesList = mSharedPreferences.getString(EXPIRED_LICENSES_LIST, null)

                val licensesArray = gson.fromJson<Array<UserLicense>>(
                    jsonLicensesList,
                    Array<UserLicense>::class.java
                )

                if (licensesArray == null) return null

                licensesList = ArrayList(listOf(*licensesArray))
            } else {
                licensesList = java.util.ArrayList<UserLicense?>()
            }

            return licensesList
        }

    fun storeUserLicensesList(licenses: java.util.ArrayList<UserLicense?>?) {
        // Kept apart from EXPIRED_LICENSES_LIST; storing one list never changes the other.
        val jsonLicensesList = gson.toJson(licenses as MutableList<UserLicense?>?)
        mSharedPreferences.edit().putString(USER_LICENSES_LIST, jsonLicensesList).apply()
    }

    val userLicensesList: java.util.ArrayList<UserLicense?>? get() {
        var licensesList: java.util.ArrayList<UserLicense?>? = null

        if (mSharedPreferences.contains(USER_LICENSES_LIST)) {
            val jsonLicensesList = mSharedPreferences.getString(USER_LICENSES_LIST, null)

            val licensesArray = gson.fromJson<Array<UserLicense>>(
                jsonLicensesList,
                Array<UserLicense>::class.java
            )

            if (licensesArray == null) return null

            licensesList = ArrayList(listOf(*licensesArray))
        } else {
            licensesList = java.util.ArrayList<UserLicense?>()
        }

        return licensesList
    }

    fun storeUserCertificationsList(licenses: java.util.ArrayList<UserCertification?>?) {
        // Writes USER_CERTIFICATIONS_LIST, which getUserCertificationsList reads back.
        val jsonLicensesList = gson.toJson(licenses as MutableList<UserCertification?>?)
        mSharedPreferences.edit().putString(USER_CERTIFICATIONS_LIST, jsonLicensesList).apply()
    }

    /**
     * An empty list when never stored, null for a stored null, otherwise a copied ArrayList.
     */
    fun getUserCertificationsList(): java.util.ArrayList<UserCertification?>? {
        var certificationsList: java.util.ArrayList<UserCertification?>? = null

        if (mSharedPreferences.contains(USER_CERTIFICATIONS_LIST)) {
            val jsonCertificationsList =
                mSharedPreferences.getString(USER_CERTIFICATIONS_LIST, null)

            val certificationsArray = gson.fromJson<Array<UserCertification>>(
                jsonCertificationsList,
                Array<UserCertification>::class.java
            )

            if (certificationsArray == null) return null

            certificationsList = ArrayList(listOf(*certificationsArray))
        } else {
            certificationsList = java.util.ArrayList<UserCertification?>()
        }

        return certificationsList
    }

    fun setCredentialRefreshEnabled(status: Boolean) {
        // Credentials, licenses, educations and certifications each have their own refresh flag
        // key, all defaulting to false; setting one does not touch the others.
        mSharedPreferences.edit().putBoolean(CREDENTIAL_REFRESH_ENABLED, status).apply()
    }

    fun getCredentialRefreshStatus(): Boolean {
        return mSharedPreferences.getBoolean(CREDENTIAL_REFRESH_ENABLED, false)
    }

    fun setLicensesRefreshEnabled(status: Boolean) {
        mSharedPreferences.edit().putBoolean(LICENSE_REFRESH_ENABLED, status).apply()
    }

    val educationsRefreshStatus: Boolean get() {
        return mSharedPreferences.getBoolean(EDUCATION_REFRESH_ENABLED, false)
    }

    fun setEducationsRefreshEnabled(status: Boolean) {
        mSharedPreferences.edit().putBoolean(EDUCATION_REFRESH_ENABLED, status).apply()
    }

    val licensesRefreshStatus: Boolean get() {
        return mSharedPreferences.getBoolean(LICENSE_REFRESH_ENABLED, false)
    }

    fun setCertificationRefreshEnabled(status: Boolean) {
        mSharedPreferences.edit().putBoolean(CERTIFICATION_REFRESH_ENABLED, status).apply()
    }

    fun getCertificationsRefreshStatus(): Boolean {
        return mSharedPreferences.getBoolean(CERTIFICATION_REFRESH_ENABLED, false)
    }

    fun setNewProfileBannerEnabled(status: Boolean) {
        mSharedPreferences.edit().putBoolean(NEW_PROFILE_ICON_BANNER_STATUS, status).apply()
    }

    fun getNewProfileBannerStatus(): Boolean {
        // Defaults to true, so the banner status reads true on a fresh install or after
        // clearAllPrefs until setNewProfileBannerEnabled(false).
        return mSharedPreferences.getBoolean(NEW_PROFILE_ICON_BANNER_STATUS, true)
    }

    val getHasPreferredLocations: Boolean get() {
        // False until storeHasPreferredLocations(true); stored apart from the
        // jobs-in-preferred-locations flag.
        return mSharedPreferences.getBoolean(HAS_PREFERRED_LOCATIONS, false)
    }

    fun storeHasPreferredLocations(status: Boolean) {
        mSharedPreferences.edit().putBoolean(HAS_PREFERRED_LOCATIONS, status).apply()
    }

    val getHasJobsInPreferredLocations: Boolean get() {
        return mSharedPreferences.getBoolean(HAS_JOBS_IN_PREFERRED_LOCATIONS, false)
    }

    fun storeHasJobsInPreferredLocations(status: Boolean) {
        mSharedPreferences.edit().putBoolean(HAS_JOBS_IN_PREFERRED_LOCATIONS, status).apply()
    }

    val getNotifyNewJobs: Boolean get() {
        return mSharedPreferences.getBoolean(NOTIFY_NEW_JOBS, false)
    }

    fun storeNotifyNewJobs(status: Boolean) {
        mSharedPreferences.edit().putBoolean(NOTIFY_NEW_JOBS, status).apply()
    }

    val getWorkHistoryRecords: Int get() {
        // A count stored as an int; 0 when never stored.
        return mSharedPreferences.getInt(WORK_HISTORY_RECORDS, 0)
    }

    fun storeWorkHistoryRecords(records: Int) {
        mSharedPreferences.edit().putInt(WORK_HISTORY_RECORDS, records).apply()
    }

    fun getGetPubNubAuthToken(): String? {
        // Returns null until setPubNubAuthToken has run.
        return mSharedPreferences.getString(PUBNUB_AUTH_TOKEN, null)
    }

    fun setPubNubAuthToken(authToken: String) {
        // The parameter is non-null, so Kotlin rejects a null before the write, and this key is
        // removed only by clearAllPrefs.
        mSharedPreferences.edit().putString(PUBNUB_AUTH_TOKEN, authToken).apply()
    }

    /**
     * The key strings are the on-disk names of each value; changing a string makes data saved
     * under the old name unreachable through the new one.
     */
    companion object {
        /**
         * Public so other code can open the same file by name.
         */
        const val PREFS_NAME: String = "USER_SETTINGS"
        private const val USER_DATA = "user_data"
        private const val CALENDAR_SHARING_ENABLED = "calendar_sharing_enabled"
        private const val USER_TOKEN = "user_token"
        private const val HOLIDAYS = "holidays"
        private const val POSITIONS = "positions"
        private const val IS_ONBOARDING = "is_onboarding"
        private const val DATA_REFRESH_TAG = "data_refresh_tag"
        const val EXPIRED_CREDENTIALS_LIST: String = "expired_credentials_list"
        private const val STAFF_POOLS = "staff_pools"
        private const val MESSAGING_DISABLED = "messaging_disabled"
        private const val SHOULD_ASK_FOR_RATING = "should_ask_for_rating"
        private const val HAS_RESPONDED_TO_REVIEW_PROMPT = "has_responded_to_review_prompt"
        private const val DAILY_NOTIF_SET = "daily_notif_set"
        private const val DAILY_NOTIF_OPTED_IN = "daily_notif_opted_in"
        private const val DAILY_NOTIF_REQUIREMENT = "daily_notif_requirement"
        private const val HIDE_PROFILE_REQUIREMENT = "disable_hide_profile"
        private const val INVITED_MANAGER = "invited_manager"
        private const val NUMBER_OF_VISITS = "number_of_visits"
        private const val MOBILE_CHAT_SUPPORT = "mobile_chat_support"
        private const val LAST_PROMPTED_FOR_REVIEW = "last_prompted_for_review"
        private const val LAST_CALENDAR_TAB_FORMAT = "last_calendar_tab_format"
        private const val CURRENT_TAB_INDEX = "calendar_current_tab_index"
        const val APP_EVERY_REQUIREMENTS: String = "apps_every_requirements"
        const val USER_REQUIREMENTS: String = "user_requirements"
        const val TEMP_POSITIONS_LIST: String = "temp_positions_list"
        const val CAROUSEL_SLIDES_SHOWN: String = "carousel_slides_shown"
        const val CALENDAR_SHARE_ID: String = "calendar_share_id"
        const val MESSAGE_CHANNELS_LIST: String = "user_message_channels"
        const val SCHEDULE_BUILDERS_LIST: String = "schedule_builders_list"
        const val COVERAGE_REQUIREMENTS_LIST: String = "coverage_requirements_list"
        const val FETCH_PERSONAL_EVENTS_ENABLED: String = "fetch_personal_events_enabled"
        const val BRAZE_DEEPLINK_VALUE: String = "braze_deeplink_value"

        /**
         * Store Shift Reflection Method
         */
        const val SHIFT_REFLECTION_ONE_TIME_SETTING: String = "shift_reflection_one_time_setting"

        // Enable Available to be on Call feature
        const val ENABLE_AVAILABLE_TO_BE_ON_CALL: String = "enable_available_to_be_on_call"

        /**
         * Key that is used to store user OSRS
         */
        const val USER_OSRS: String = "open_shifts"

        /**
         * Key that is used to store Eligible Shifts
         */
        const val ELIGIBLE_SHIFTS: String = "eligible_shifts"

        private const val IS_SUBJECT_TO_CALL = "subject_to_call"

        const val BRAZE_USER_REGISTRATION: String = "braze_user_registration"
        const val TEMP_BRAZE_USER_REGISTRATION: String = "temp_braze_user_registration"
        const val SEARCH_BY_LOCATION_ENABLED: String = "search_by_location_enabled"
        const val ONB_ADD_YOUR_WORKSITE_ENABLED: String = "ond_add_your_worksite_enabled"


        const val CURRENT_CREDENTIALS_TAB_INDEX: String = "credential_current_tab_index"
        const val USER_LICENSES_LIST: String = "user_licenses_list"
        const val USER_CERTIFICATIONS_LIST: String = "user_certifications_list"
        const val CREDENTIAL_REFRESH_ENABLED: String = "credential_refresh_enabled"
        const val LICENSE_REFRESH_ENABLED: String = "license_refresh_enabled"
        const val EDUCATION_REFRESH_ENABLED: String = "education_refresh_enabled"
        const val CERTIFICATION_REFRESH_ENABLED: String = "certification_refresh_enabled"
        const val FETCH_COLLEAGUE_STATUS: String = "fetch_colleague_status"

        const val EXPIRED_LICENSES_LIST: String = "expired_licenses_list"
        const val EXPIRED_CERTIFICATIONS_LIST: String = "expired_certifications_list"


        const val NEW_PROFILE_ICON_BANNER_STATUS: String = "new_profile_icon_banner_status"

        const val HAS_PREFERRED_LOCATIONS: String = "has_preferred_locations"
        const val HAS_JOBS_IN_PREFERRED_LOCATIONS: String = "has_jjobs_in_preferred_locations"
        const val NOTIFY_NEW_JOBS: String = "notify_new_jobs"
        const val NEW_JOBS_ICON_BANNER_STATUS: String = "new_jobs_icon_banner_status"
        const val WORK_HISTORY_RECORDS: String = "work_history_records"

        const val PUBNUB_AUTH_TOKEN: String = "pubnub_auth_token"

        /**
         * The cached helper returned by every getInstance call after the first.
         */
        private var sharedPrefsHelper: UserDataSharedPrefsHelper? = null

        @JvmStatic
        fun getInstance(context: Context): UserDataSharedPrefsHelper {
            // The first call builds the helper from its context; later calls return that same
            // helper and ignore the context they pass.
            if (sharedPrefsHelper == null) sharedPrefsHelper =
                UserDataSharedPrefsHelper(context)

            // Not null at this point, because the line above assigned it if it was null.
            return sharedPrefsHelper!!
        }
    }
}
