/*
 * Persists app settings and per-user state in one private SharedPreferences file, storing each
 * collection as a Gson JSON array under its own key. Most collections hold one record per user.
 * Each lookup or update first resolves the signed-in user's id through UserDataSharedPrefsHelper,
 * then scans the list for a record with that userId. Reads parse a fresh copy on every access, so
 * each update follows the same order: read the whole list, change or append the user's record,
 * then assign the list back to its property, whose setter serializes it and writes it with
 * apply(). A single shared instance is handed out through getInstance in the companion object.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedItem
import com.pelrotix.nursegrid.android.web.data.model.ChannelMessageCountDetails
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.NotificationReminderObject
import com.pelrotix.nursegrid.android.web.data.model.PNUsersChannelsMessageCount
import com.pelrotix.nursegrid.android.web.data.model.RecentLocationSearch
import com.pelrotix.nursegrid.android.web.data.model.ReflectionNotificationReminderObject
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionsStepDescriptor
import com.pelrotix.nursegrid.android.web.data.model.UserActivityFeedList
import com.pelrotix.nursegrid.android.web.data.model.UserCalendarShareStatus
import com.pelrotix.nursegrid.android.web.data.model.UserHiddenPersonalCalendars
import com.pelrotix.nursegrid.android.web.data.model.UserHiddenWorksites
import com.pelrotix.nursegrid.android.web.data.model.UserJobsNewBannerStatus
import com.pelrotix.nursegrid.android.web.data.model.UserRecentLocationSearch
import com.pelrotix.nursegrid.android.web.data.model.UserScheduleBuildersFeedItems
import com.pelrotix.nursegrid.android.web.data.model.calendar.UserCalendarStartDay
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * Wraps the CALENDAR_SETTINGS preferences file. The constructor uses the context only to open that
 * file, so the object does not keep the Context as a field.
 */
class NGSharedPrefsHelper(context: Context) {

    private val mSharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One Gson with default settings serves every property. No custom adapters are registered, so
     * model classes are mapped field by field through reflection.
     */
    private val gson: Gson = Gson()

    /**
     * Not keyed by user: one list is shared by all accounts on the device. Like every list
     * property here, a missing key reads as an empty list. A stored value that parses to null
     * reads as null, for example the text "null" that is written when the setter is given null.
     */
    var selectedCalendarStartDay: ArrayList<UserCalendarStartDay>?
        get() = if (mSharedPreferences.contains(SELECTED_CALENDAR_START_DAY)) {
            val json = mSharedPreferences.getString(SELECTED_CALENDAR_START_DAY, null)
            // Deserializing to an array class keeps the element type, which ArrayList's erased
            // class would lose. The elvis returns null from the whole getter, not just from this
            // expression.
            val array = gson.fromJson(json, Array<UserCalendarStartDay>::class.java) ?: return null
            // Copies into a new ArrayList so callers get a growable list; the list from
            // Arrays.asList alone is fixed-size.
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(customCalendarStartDays) {
            val json = gson.toJson(customCalendarStartDays)
            // apply() updates the in-memory map at once and writes the file in the background, so
            // a read right after this already sees the new JSON.
            mSharedPreferences.edit().putString(SELECTED_CALENDAR_START_DAY, json).apply()
        }

    /**
     * One address for the whole device, not one per user; null when nothing has been stored.
     */
    val rememberedEmails: String?
        get() = mSharedPreferences.getString("REMEMBERED_EMAIL", null)

    /**
     * Passing null removes the key, since SharedPreferences treats a null string value as a
     * removal.
     */
    fun rememberEmail(email: String?) {
        mSharedPreferences.edit().putString("REMEMBERED_EMAIL", email).apply()
    }

    /**
     * Holds one hidden-worksites record per user; the current user's record is read through
     * currentUserHiddenWorksitesStatusObject.
     */
    var userHiddenWorksitesStatusList: ArrayList<UserHiddenWorksites>?
        get() = if (mSharedPreferences.contains(USER_HIDDEN_WORKSITES_STATUS_LIST)) {
            val json = mSharedPreferences.getString(USER_HIDDEN_WORKSITES_STATUS_LIST, null)
            val array = gson.fromJson(json, Array<UserHiddenWorksites>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(userHiddenWorksitesList) {
            val json = gson.toJson(userHiddenWorksitesList)
            mSharedPreferences.edit().putString(USER_HIDDEN_WORKSITES_STATUS_LIST, json).apply()
        }

    /**
     * Holds one hidden-personal-calendars record per user, read through
     * currentUserHiddenCalendarsStatusObject.
     */
    var userHiddenCalendarsStatusList: ArrayList<UserHiddenPersonalCalendars>?
        get() = if (mSharedPreferences.contains(USER_HIDDEN_CALENDARS_STATUS_LIST)) {
            val json = mSharedPreferences.getString(USER_HIDDEN_CALENDARS_STATUS_LIST, null)
            val array = gson.fromJson(json, Array<UserHiddenPersonalCalendars>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(userHiddenCalendarsList) {
            val json = gson.toJson(userHiddenCalendarsList)
            mSharedPreferences.edit().putString(USER_HIDDEN_CALENDARS_STATUS_LIST, json).apply()
        }

    /**
     * Returns the first record whose userId equals the current user's id. When appContext is null
     * the helper is null, the inner if makes every comparison false, and the result is null. The
     * result is also null when the list is empty, missing or parsed as null.
     */
    val currentUserHiddenWorksitesStatusObject: UserHiddenWorksites?
        get() {
            val instance = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }
            val userHiddenWorksitesList = userHiddenWorksitesStatusList
            if (userHiddenWorksitesList != null && userHiddenWorksitesList.isNotEmpty()) {
                for (hiddenWorksites in userHiddenWorksitesList) {
                    // The !! throws if the stored array contains a JSON null element.
                    if (if (instance != null) hiddenWorksites!!.userId == instance.currentUserId else false) {
                        return hiddenWorksites
                    }
                }
            }
            return null
        }

    /**
     * Same lookup as currentUserHiddenWorksitesStatusObject, but over the hidden personal
     * calendars list.
     */
    val currentUserHiddenCalendarsStatusObject: UserHiddenPersonalCalendars?
        get() {
            val instance = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }
            val userHiddenWorksitesList = userHiddenCalendarsStatusList
            if (userHiddenWorksitesList != null && userHiddenWorksitesList.isNotEmpty()) {
                for (hiddenCalendars in userHiddenWorksitesList) {
                    if (if (instance != null) hiddenCalendars!!.userId == instance.currentUserId else false) {
                        return hiddenCalendars
                    }
                }
            }
            return null
        }

    /**
     * Copies item.isRead onto every saved builder of the current user that has the same
     * scheduleBuilderId, then writes the list back. Changing the returned list alone would be
     * lost, because getScheduleBuildersList gives a freshly parsed copy. Ids are compared with ==,
     * so if item has no builder, every saved entry without a builder matches as well.
     */
    fun updateScheduleBuilderReadStatus(item: ActivityFeedItem) {
        // Fetch & Pull saved scheduleBuilders
        val recentBuilder = getScheduleBuildersList()

        // Update desired schedule
        for (myActivityFeedItem in recentBuilder) {
            if (myActivityFeedItem.builder?.scheduleBuilderId == item.builder?.scheduleBuilderId) {
                myActivityFeedItem.isRead = item.isRead
            }
        }

        updateScheduleBuildersList(recentBuilder)
    }

    /**
     * Holds one record per user, each with that user's schedule-builder feed items. The
     * schedule-builder methods below all read and write through this property.
     */
    var userScheduleBuildersList: ArrayList<UserScheduleBuildersFeedItems>?
        get() = if (mSharedPreferences.contains(MOST_RECENT_SCHEDULE_BUILDER)) {
            val json = mSharedPreferences.getString(MOST_RECENT_SCHEDULE_BUILDER, null)
            val array = gson.fromJson(json, Array<UserScheduleBuildersFeedItems>::class.java)
                ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(userScheduleBuilders) {
            val json = gson.toJson(userScheduleBuilders)
            mSharedPreferences.edit().putString(MOST_RECENT_SCHEDULE_BUILDER, json).apply()
        }

    /**
     * Returns the items of the first record matching the current user. It returns a new empty list
     * when nothing matches, nothing is stored, or the stored value parsed as null. If appContext
     * is null the id is null, and only a record whose userId is null could match.
     */
    fun getScheduleBuildersList(): ArrayList<ActivityFeedItem> {
        val userScheduleBuildersList = userScheduleBuildersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        if (userScheduleBuildersList != null) {
            for (userScheduleBuilder in userScheduleBuildersList) {
                if (userScheduleBuilder.userId == currentUserId) {
                    // This is the record's own list from the parsed copy, so a caller may change
                    // it and then pass it to updateScheduleBuildersList to save it.
                    return userScheduleBuilder.scheduleBuildersFeedItems
                }
            }
        }
        return ArrayList()
    }

    /**
     * Puts scheduleBuilders in place of the items of every record matching the current user. It
     * appends a new record when none matches and an id is known. With no id and no match, nothing
     * changes, but the list is still written again.
     */
    private fun updateScheduleBuildersList(scheduleBuilders: ArrayList<ActivityFeedItem>) {
        val userScheduleBuildersList = userScheduleBuildersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false

        if (userScheduleBuildersList != null) {
            for (userScheduleBuilder in userScheduleBuildersList) {
                if (userScheduleBuilder.userId == currentUserId) {
                    userScheduleBuilder.scheduleBuildersFeedItems = scheduleBuilders
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            val userSchedules = UserScheduleBuildersFeedItems(currentUserId, scheduleBuilders)
            // If the stored value parsed to null, this add does nothing and the setter writes null
            // again.
            userScheduleBuildersList?.add(userSchedules)
        }
        // The assignment goes through the property setter, which serializes and saves the whole
        // per-user list.
        this.userScheduleBuildersList = userScheduleBuildersList
    }

    /**
     * Appends scheduleBuilderItem to the current user's items unless an entry with the same
     * scheduleBuilderId is already there. For a user with no record it starts a one-item list.
     * Example: with saved ids [7, 9], adding 9 leaves [7, 9]; adding 4 gives [7, 9, 4].
     */
    fun addScheduleBuilderToList(scheduleBuilderItem: ActivityFeedItem) {
        val userScheduleBuildersList = userScheduleBuildersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (userScheduleBuildersList != null) {
            for (userScheduleBuilder in userScheduleBuildersList) {
                if (userScheduleBuilder.userId == currentUserId) {
                    userIdExists = true

                    if (!isScheduleBuilderExists(scheduleBuilderItem, userScheduleBuilder)) {
                        userScheduleBuilder.scheduleBuildersFeedItems.add(scheduleBuilderItem)
                    }
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists) {
            val scheduleBuilders = ArrayList<ActivityFeedItem>()
            scheduleBuilders.add(scheduleBuilderItem)
            if (currentUserId != null) {
                userScheduleBuildersList?.add(
                    UserScheduleBuildersFeedItems(
                        currentUserId,
                        scheduleBuilders
                    )
                )
            }
        }
        this.userScheduleBuildersList = userScheduleBuildersList
    }

    /**
     * A linear scan by scheduleBuilderId. Two entries without a builder count as the same, because
     * null == null is true.
     */
    private fun isScheduleBuilderExists(
        scheduleBuilderItem: ActivityFeedItem,
        userScheduleBuilder: UserScheduleBuildersFeedItems
    ): Boolean {
        for (schedule in userScheduleBuilder.scheduleBuildersFeedItems) {
            if (schedule.builder?.scheduleBuilderId == scheduleBuilderItem.builder?.scheduleBuilderId)
                return true
        }
        return false
    }

    /**
     * Empties the current user's items but keeps the record itself. Other users' records are left
     * untouched, and the list is saved even when nothing matched.
     */
    fun deleteRecentBuilderIfExists() {
        val userScheduleBuildersList = userScheduleBuildersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        if (userScheduleBuildersList != null) {
            for (userScheduleBuilder in userScheduleBuildersList) {
                if (userScheduleBuilder.userId == currentUserId) {
                    userScheduleBuilder.scheduleBuildersFeedItems = ArrayList()
                }
            }
        }
        this.userScheduleBuildersList = userScheduleBuildersList
    }

    /**
     * Returns null when nothing has been stored.
     */
    fun getSecretKey(): String? = mSharedPreferences.getString(ENCRYPT_DECRYPT_SECRET_KEY, null)

    /**
     * Stores the string as given under ENCRYPT_DECRYPT_SECRET_KEY in this preferences file; null
     * removes the key.
     */
    fun storeSecretKey(secretKey: String?) =
        mSharedPreferences.edit().putString(ENCRYPT_DECRYPT_SECRET_KEY, secretKey).apply()

    /**
     * One record per user, each holding that user's per-channel unread counts and last-read
     * timetokens. It is private, so callers go through currentChannelDetailsList,
     * getChannelMessageCountDetails and updateChannelMessageCountDetails.
     */
    private var pnChannelUnreadMessageCounts: ArrayList<PNUsersChannelsMessageCount?>?
        get() = if (mSharedPreferences.contains(CHANNELS_UNREAD_MESSAGES_COUNT)) {
            val json = mSharedPreferences.getString(CHANNELS_UNREAD_MESSAGES_COUNT, null)
            val array = gson.fromJson(json, Array<PNUsersChannelsMessageCount>::class.java)
                ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(channelsUnreadMessageCount) {
            val json = gson.toJson(channelsUnreadMessageCount)
            mSharedPreferences.edit().putString(CHANNELS_UNREAD_MESSAGES_COUNT, json).apply()
        }

    /**
     * Looks up the current user's entry for channelId by scanning currentChannelDetailsList. It
     * returns null when the user has no record, the list is empty, or no id matches.
     */
    fun getChannelMessageCountDetails(channelId: String?): ChannelMessageCountDetails? {
        val userDataSharedPrefsHelper = NurseGridApplication.appContext?.let {
            UserDataSharedPrefsHelper.getInstance(
                it
            )
        }
        val channelDetailsList = currentChannelDetailsList
        if (channelDetailsList != null && channelDetailsList.isNotEmpty()) {
            for (channel in channelDetailsList) {
                // Throws on a null element in the list. A null channelId only matches an entry
                // whose id is also null.
                if (channel!!.id == channelId) {
                    return channel
                }
            }
        }
        return null
    }

    /**
     * Returns the channel list of the first per-user record whose userId equals the current id. It
     * returns null when no counts are stored or no record matches. If the helper is null, the
     * comparison is made against null, so only a record with a null userId matches.
     */
    val currentChannelDetailsList: ArrayList<ChannelMessageCountDetails?>?
        get() {
            val userDataSharedPrefsHelper = NurseGridApplication.appContext?.let {
                UserDataSharedPrefsHelper.getInstance(
                    it
                )
            }
            var channelsUnreadCountDetails: ArrayList<ChannelMessageCountDetails?>? = null
            val channelUnreadMessageCounts = pnChannelUnreadMessageCounts
            if (channelUnreadMessageCounts != null && channelUnreadMessageCounts.isNotEmpty()) {
                val userAllChannelsUnreadCountObject =
                    channelUnreadMessageCounts.firstOrNull { (it?.userId == userDataSharedPrefsHelper?.currentUserId) == true }
                if (userAllChannelsUnreadCountObject != null) channelsUnreadCountDetails =
                    userAllChannelsUnreadCountObject.channelUnreadCountDetailsList
            }
            return channelsUnreadCountDetails
        }

    /**
     * Sets messageCount on the current user's entry for channelId, and sets lastReadTimetoken only
     * when it is non-null. If no such entry exists, one is created whose token starts an hour in
     * the past, together with a per-user record when that is missing. The whole list is then
     * saved.
     */
    fun updateChannelMessageCountDetails(
        channelId: String,
        lastReadTimetoken: Long?,
        messageCount: Int
    ) {
        val channelUnreadMessageCounts = pnChannelUnreadMessageCounts
        val userDataSharedPrefsHelper = NurseGridApplication.appContext?.let {
            UserDataSharedPrefsHelper.getInstance(
                it
            )
        }
        var isChannelDetailsFound = false
        var userAllChannelsUnreadCountObject: PNUsersChannelsMessageCount? = null
        var channelsUnreadCountDetails: ArrayList<ChannelMessageCountDetails?>? = null

        if (channelUnreadMessageCounts != null && channelUnreadMessageCounts.isNotEmpty()) {
            for (channelMessageCounts in channelUnreadMessageCounts) {
                // Every matching record is visited; if several exist, the object and list kept for
                // the steps below are those of the last one.
                if (channelMessageCounts!!.userId == userDataSharedPrefsHelper?.currentUserId) {
                    userAllChannelsUnreadCountObject = channelMessageCounts
                    channelsUnreadCountDetails = channelMessageCounts.channelUnreadCountDetailsList

                    if (channelsUnreadCountDetails != null && channelsUnreadCountDetails.isNotEmpty()) {
                        for (channel in channelsUnreadCountDetails) {
                            if (channel!!.id == channelId) {
                                isChannelDetailsFound = true
                                // Changes the parsed copy in place; nothing is saved until
                                // pnChannelUnreadMessageCounts is assigned at the end.
                                channel.unReadMessageCount = messageCount

                                if (lastReadTimetoken != null) {
                                    channel.lastReadTimeToken = lastReadTimetoken
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached both when the user has no record and when the record exists but lacks this
        // channel; only the first case creates a record.
        if (!isChannelDetailsFound) {
            if (userAllChannelsUnreadCountObject == null) {
                // userId is null here when appContext is null.
                userAllChannelsUnreadCountObject = PNUsersChannelsMessageCount()
                userAllChannelsUnreadCountObject.userId =
                    userDataSharedPrefsHelper?.currentUserId
                channelsUnreadCountDetails = ArrayList()
                // The new record joins the outer list now and gets its channel list a few lines
                // below. Both are the same objects, so that later assignment is present when the
                // list is serialized.
                channelUnreadMessageCounts?.add(userAllChannelsUnreadCountObject)
            }

            val channelItem = ChannelMessageCountDetails()
            channelItem.id = channelId
            // lastReadTimeToken always set to 1hour ago time
            var nanosecondsOneHourAgo =
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
            // Example: if an hour ago is 1,000 ms after the epoch, the token becomes 1,000 ×
            // 10,000 = 10,000,000.
            nanosecondsOneHourAgo *= 10000.toLong() // timetoken counts 100ns units: 1ms = 10,000 units
            channelItem.lastReadTimeToken = nanosecondsOneHourAgo
            channelItem.unReadMessageCount = messageCount
            channelsUnreadCountDetails?.add(channelItem)
            userAllChannelsUnreadCountObject.channelUnreadCountDetailsList =
                channelsUnreadCountDetails
        } else {
            // Removes every record of the current user and appends the updated one. Duplicates for
            // that user collapse into one record, which moves to the end of the list.
            userAllChannelsUnreadCountObject!!.channelUnreadCountDetailsList =
                channelsUnreadCountDetails
            channelUnreadMessageCounts?.removeIf { pnUsersChannelsMessageCount ->
                pnUsersChannelsMessageCount!!.userId == userDataSharedPrefsHelper?.currentUserId
            }
            channelUnreadMessageCounts?.add(userAllChannelsUnreadCountObject)
        }
        // The setter serializes the whole per-user list; without this assignment the in-place
        // changes above would be discarded.
        pnChannelUnreadMessageCounts = channelUnreadMessageCounts
    }

    /**
     * Sums unReadMessageCount over the current user's channels. For counts 2, 0 and 5 it returns
     * 7, and it returns 0 when there is no list. A null count or null entry throws through the !!.
     */
    val cachedMessageCount: Int
        get() {
            val channelDetailsList = currentChannelDetailsList
            var messageCount = 0
            if (channelDetailsList != null && channelDetailsList.size > 0) {
                val unReadMessageCount =
                    channelDetailsList.map { channel -> channel!!.unReadMessageCount }
                for (unReadCount in unReadMessageCount) {
                    messageCount += unReadCount!!
                }
            }
            return messageCount
        }

    /**
     * Stored inbox items: one list for the device, not split by user in this class.
     */
    var userChannelsList: ArrayList<MessageInboxItem?>?
        get() = if (mSharedPreferences.contains(CHANNELS_LIST)) {
            val json = mSharedPreferences.getString(CHANNELS_LIST, null)
            val array = gson.fromJson(json, Array<MessageInboxItem>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(channelsList) {
            val json = gson.toJson(channelsList)
            mSharedPreferences.edit().putString(CHANNELS_LIST, json).apply()
        }

    /**
     * One record per user, each holding that user's recent location searches.
     */
    var userRecentLocationsList: ArrayList<UserRecentLocationSearch?>?
        get() = if (mSharedPreferences.contains(RECENT_SEARCHED_LOCATIONS_LIST)) {
            val json = mSharedPreferences.getString(RECENT_SEARCHED_LOCATIONS_LIST, null)
            val array = gson.fromJson(json, Array<UserRecentLocationSearch>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(userRecentLocationsList) {
            val json = gson.toJson(userRecentLocationsList)
            mSharedPreferences.edit().putString(RECENT_SEARCHED_LOCATIONS_LIST, json).apply()
        }

    /**
     * Returns the current user's list, or a new empty list when no record matches. The result is a
     * parsed copy, so changes persist only when passed to updateRecentLocationsList.
     */
    fun getRecentLocationsList(): ArrayList<RecentLocationSearch>? {
        val userRecentLocationsList = userRecentLocationsList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        if (userRecentLocationsList != null) {
            for (userLocation in userRecentLocationsList) {
                if (userLocation!!.userId == currentUserId) {
                    return userLocation.recentLocationSearch
                }
            }
        }
        return ArrayList()
    }

    /**
     * Puts recentLocations in place of the current user's locations. It appends a new record when
     * none matches and an id is known, then saves.
     */
    fun updateRecentLocationsList(recentLocations: ArrayList<RecentLocationSearch>) {
        val userRecentLocationsList = userRecentLocationsList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (userRecentLocationsList != null) {
            for (userRecentSearchLocation in userRecentLocationsList) {
                if (userRecentSearchLocation!!.userId == currentUserId) {
                    userRecentSearchLocation.recentLocationSearch = recentLocations
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            userRecentLocationsList?.add(
                UserRecentLocationSearch(
                    currentUserId,
                    recentLocations
                )
            )
        }
        this.userRecentLocationsList = userRecentLocationsList
    }

    /**
     * Adds a search entry stamped with currentTime, trimming first when the list holds exactly
     * five. Example: with five saved, deleteRecentLocation drops one, leaving four; the list is
     * read again and the new entry brings it back to five. A list of any other size is appended to
     * without trimming.
     */
    fun storeRecentLocation(recentLocation: GooglePlace, currentTime: String) {
        val userRecentLocationsList = getRecentLocationsList()
        if (userRecentLocationsList != null && userRecentLocationsList.size == 5) {
            deleteRecentLocation()
        }
        // Read again instead of reusing the earlier list, because deleteRecentLocation saved its
        // own copy and the earlier one still holds five entries.
        val userLocationsList = getRecentLocationsList()
        val premiumFilterPreferences = RecentLocationSearch(recentLocation, currentTime)
        userLocationsList!!.add(premiumFilterPreferences)
        updateRecentLocationsList(userLocationsList)
    }

    /**
     * Sorts the current user's list with CollectionsUtils.sortRecentLocationsByTime, removes
     * whichever entry lands at index 4, then saves. It needs at least five entries; with fewer,
     * removeAt(4) throws IndexOutOfBoundsException.
     */
    fun deleteRecentLocation() {
        val userRecentLocationsList = getRecentLocationsList()
        CollectionsUtils.sortRecentLocationsByTime(userRecentLocationsList!!)
        userRecentLocationsList.removeAt(4)
        updateRecentLocationsList(userRecentLocationsList)
    }

    /**
     * Removes every saved entry with the same placeName and appends a fresh one stamped with
     * currentTime. A repeated search therefore moves to the end with its new time instead of being
     * duplicated. Two places with null names count as equal, and no size cap is applied here.
     */
    fun updateRecentLocationsOrder(recentLocation: GooglePlace, currentTime: String) {
        val userRecentLocationsList = getRecentLocationsList()
        if (userRecentLocationsList != null) {
            val iterator = userRecentLocationsList.iterator()
            while (iterator.hasNext()) {
                val recentLocationSearch = iterator.next()
                if (recentLocationSearch?.googlePlace?.placeName == recentLocation.placeName) {
                    iterator.remove()
                }
            }
            userRecentLocationsList.add(RecentLocationSearch(recentLocation, currentTime))
            updateRecentLocationsList(userRecentLocationsList)
        }
    }

    /**
     * One record per user, each with a viewed flag.
     */
    var userReflectionStepDescriptorsList: ArrayList<ShiftReflectionsStepDescriptor?>?
        get() = if (mSharedPreferences.contains(REFLECTION_STEP_DESCRIPTORS)) {
            val json = mSharedPreferences.getString(REFLECTION_STEP_DESCRIPTORS, null)
            val array = gson.fromJson(
                json,
                Array<ShiftReflectionsStepDescriptor>::class.java
            ) ?: return null
            ArrayList(
                Arrays.asList(
                    *array
                )
            )
        } else {
            ArrayList()
        }
        set(userReflectionStepDescriptorsList) {
            val json = gson.toJson(userReflectionStepDescriptorsList)
            mSharedPreferences.edit().putString(REFLECTION_STEP_DESCRIPTORS, json).apply()
        }

    /**
     * Returns the viewed flag of the current user's first record, or false when no record matches.
     */
    val reflectionsStatus: Boolean
        get() {
            val userReflectionStepDescriptorsList = userReflectionStepDescriptorsList
            val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
            if (userReflectionStepDescriptorsList != null) {
                for (reflectionStepDescriptor in userReflectionStepDescriptorsList) {
                    if (reflectionStepDescriptor!!.userId == currentUserId) {
                        return reflectionStepDescriptor.viewed
                    }
                }
            }
            return false
        }

    /**
     * Sets viewed on each of the current user's records, appends a new record for that user when
     * none matches and an id is known, then saves.
     */
    fun updateReflectionsStatus(isReflectionStepDescriptor: Boolean) {
        val userReflectionStepDescriptorsList = userReflectionStepDescriptorsList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (userReflectionStepDescriptorsList != null) {
            for (reflectionStepDescriptor in userReflectionStepDescriptorsList) {
                if (reflectionStepDescriptor!!.userId == currentUserId) {
                    reflectionStepDescriptor.viewed = isReflectionStepDescriptor
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            val reflectionStepDescriptor =
                ShiftReflectionsStepDescriptor(currentUserId, true)
            userReflectionStepDescriptorsList?.add(reflectionStepDescriptor)
        }
        this.userReflectionStepDescriptorsList = userReflectionStepDescriptorsList
    }

    /**
     * Returns the current user's stored reminders, or an unsaved default with reminders disabled
     * and every reminder text "None". The default needs an id: with no matching record and a null
     * currentUserId, the !! throws.
     */
    val notificationReminderObject: NotificationReminderObject
        get() {
            val notificationReminderObjectList = userNotificationRemindersList
            val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
            if (notificationReminderObjectList != null) {
                for (reminder in notificationReminderObjectList) {
                    if (reminder!!.userId == currentUserId) {
                        return reminder
                    }
                }
            }
            // This default is built on each call and not written, so repeated reads without an
            // update never add a record.
            return NotificationReminderObject(
                currentUserId!!,
                false,
                "None",
                "None",
                "None",
                "None",
                "None",
                "None"
            )
        }

    /**
     * Copies the enabled flag and all six reminder fields onto the current user's record. It
     * appends a new record when none matches and an id is known, then saves.
     */
    fun updateNotificationRemindersList(notificationReminder: NotificationReminderObject) {
        val userNotificationRemindersList = userNotificationRemindersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (userNotificationRemindersList != null) {
            for (notificationReminderObject in userNotificationRemindersList) {
                if (notificationReminderObject!!.userId == currentUserId) {
                    notificationReminderObject.isNotificationReminderEnabled =
                        notificationReminder.isNotificationReminderEnabled
                    notificationReminderObject.meetingReminder =
                        notificationReminder.meetingReminder
                    notificationReminderObject.educationReminder =
                        notificationReminder.educationReminder
                    notificationReminderObject.workShiftsReminder =
                        notificationReminder.workShiftsReminder
                    notificationReminderObject.personalReminder =
                        notificationReminder.personalReminder
                    notificationReminderObject.onCallReminder =
                        notificationReminder.onCallReminder
                    notificationReminderObject.payDayReminder =
                        notificationReminder.payDayReminder
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            userNotificationRemindersList?.add(
                NotificationReminderObject(
                    currentUserId,
                    notificationReminder.isNotificationReminderEnabled,
                    notificationReminder.meetingReminder,
                    notificationReminder.onCallReminder,
                    notificationReminder.workShiftsReminder,
                    notificationReminder.payDayReminder,
                    notificationReminder.personalReminder,
                    notificationReminder.educationReminder
                )
            )
        }
        this.userNotificationRemindersList = userNotificationRemindersList
    }

    /**
     * One NotificationReminderObject per user, read by notificationReminderObject and written by
     * updateNotificationRemindersList.
     */
    var userNotificationRemindersList: ArrayList<NotificationReminderObject?>?
        get() = if (mSharedPreferences.contains(NOTIFICATION_REMINDERS_LIST)) {
            val json = mSharedPreferences.getString(NOTIFICATION_REMINDERS_LIST, null)
            val array = gson.fromJson(
                json,
                Array<NotificationReminderObject>::class.java
            ) ?: return null
            ArrayList(
                Arrays.asList(*array)
            )
        } else {
            ArrayList()
        }
        set(userNotificationRemindersList) {
            val json = gson.toJson(userNotificationRemindersList)
            mSharedPreferences.edit().putString(NOTIFICATION_REMINDERS_LIST, json).apply()
        }

    /**
     * The JvmName is needed because this getter would otherwise compile to
     * getReflectionNotificationReminderObject, the same JVM signature as the function below.
     */
    val reflectionNotificationReminderObject: ReflectionNotificationReminderObject?
        @JvmName("reflectionNotificationReminderObjectValue") get() = getReflectionNotificationReminderObject()

    /**
     * Returns the current user's record, or an unsaved default with both flags false. It returns
     * null only when nothing matches and no user id is available.
     */
    fun getReflectionNotificationReminderObject(): ReflectionNotificationReminderObject? {
        val reflectionNotificationRemindersList = reflectionNotificationRemindersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        if (reflectionNotificationRemindersList != null) {
            for (reminder in reflectionNotificationRemindersList) {
                if (reminder!!.userId == currentUserId) {
                    return reminder
                }
            }
        }
        return if (currentUserId != null) ReflectionNotificationReminderObject(currentUserId, false, false) else null
    }

    /**
     * Copies isNotificationReminderEnabled and defaultEnableState onto the current user's record.
     * It appends a new record when none matches and an id is known, then saves.
     */
    fun updateReflectionNotificationRemindersList(notificationReminder: ReflectionNotificationReminderObject) {
        val reflectionNotificationRemindersList = reflectionNotificationRemindersList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (reflectionNotificationRemindersList != null) {
            for (reflectionNotificationReminderObject in reflectionNotificationRemindersList) {
                if (reflectionNotificationReminderObject!!.userId == currentUserId) {
                    reflectionNotificationReminderObject.isNotificationReminderEnabled =
                        notificationReminder.isNotificationReminderEnabled
                    reflectionNotificationReminderObject.defaultEnableState = notificationReminder.defaultEnableState
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            reflectionNotificationRemindersList?.add(
                ReflectionNotificationReminderObject(
                    currentUserId,
                    notificationReminder.isNotificationReminderEnabled,
                    notificationReminder.defaultEnableState
                )
            )
        }
        this.reflectionNotificationRemindersList = reflectionNotificationRemindersList
    }

    /**
     * One reflection reminder record per user.
     */
    var reflectionNotificationRemindersList: ArrayList<ReflectionNotificationReminderObject?>?
        get() = if (mSharedPreferences.contains(REFLECTION_NOTIFICATION_REMINDERS_LIST)) {
            val json = mSharedPreferences.getString(REFLECTION_NOTIFICATION_REMINDERS_LIST, null)
            val array = gson.fromJson(
                json,
                Array<ReflectionNotificationReminderObject>::class.java
            ) ?: return null
            ArrayList(
                Arrays.asList(*array)
            )
        } else {
            ArrayList()
        }
        set(reflectionNotificationRemindersList) {
            val json = gson.toJson(reflectionNotificationRemindersList)
            mSharedPreferences.edit().putString(REFLECTION_NOTIFICATION_REMINDERS_LIST, json)
                .apply()
        }

    /**
     * One activity feed record per user.
     */
    var userActivityFeedList: ArrayList<UserActivityFeedList?>?
        get() = if (mSharedPreferences.contains(USER_ACTIVITY_FEED_LIST)) {
            val json = mSharedPreferences.getString(USER_ACTIVITY_FEED_LIST, null)
            val array = gson.fromJson(json, Array<UserActivityFeedList>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(userActivityFeedList) {
            val json = gson.toJson(userActivityFeedList)
            mSharedPreferences.edit().putString(USER_ACTIVITY_FEED_LIST, json).apply()
        }


    /**
     * Replaces the current user's feed in place with clear and addAll, so the record keeps its own
     * list object. A new record is appended when none matches and an id is known, then the list is
     * saved.
     */
    fun updateUserActivityFeedList(activityFeedItemsList: ArrayList<ActivityFeedItem>) {
        val tempUserActivityFeedList = userActivityFeedList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (tempUserActivityFeedList != null) {
            for (item in tempUserActivityFeedList) {
                if (item!!.userId == currentUserId) {
                    item.userActivityFeeList.clear()
                    item.userActivityFeeList.addAll(activityFeedItemsList)
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            tempUserActivityFeedList?.add(
                UserActivityFeedList(
                    currentUserId,
                    activityFeedItemsList
                )
            )
        }
        this.userActivityFeedList = tempUserActivityFeedList
    }

    /**
     * Renamed on the JVM for the same reason as reflectionNotificationReminderObject: the function
     * getUserActivityFeedItemsList already has that name.
     */
    val userActivityFeedItemsList: ArrayList<ActivityFeedItem>?
        @JvmName("userActivityFeedItemsListValue") get() = getUserActivityFeedItemsList()

    /**
     * Returns the current user's feed, or null when there is no record; getScheduleBuildersList
     * returns an empty list in that case instead.
     */
    fun getUserActivityFeedItemsList(): ArrayList<ActivityFeedItem>? {
        val userActivityFeedList = userActivityFeedList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        if (userActivityFeedList != null) {
            for (userActivityFeed in userActivityFeedList) {
                if (userActivityFeed!!.userId == currentUserId) {
                    return userActivityFeed.userActivityFeeList
                }
            }
        }
        return null
    }

    /**
     * One calendar-sharing flag per user.
     */
    var userCalendarShareEnableStatusList: ArrayList<UserCalendarShareStatus?>?
        get() = if (mSharedPreferences.contains(USER_CALENDAR_SHARE_STATUS_LIST)) {
            val json = mSharedPreferences.getString(USER_CALENDAR_SHARE_STATUS_LIST, null)
            val array =
                gson.fromJson(json, Array<UserCalendarShareStatus>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(calendarShareList) {
            val json = gson.toJson(calendarShareList)
            mSharedPreferences.edit().putString(USER_CALENDAR_SHARE_STATUS_LIST, json).apply()
        }

    /**
     * Returns the current user's flag, or false when no record matches.
     */
    val calendarShareStatus: Boolean
        get() {
            val userCalendarShareEnableStatusList = userCalendarShareEnableStatusList
            val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
            if (userCalendarShareEnableStatusList != null) {
                for (status in userCalendarShareEnableStatusList) {
                    if (status!!.userId == currentUserId) {
                        return status.calendarShareStatus
                    }
                }
            }
            return false
        }

    /**
     * Sets the flag on the current user's record, or appends a record holding the given value when
     * none matches and an id is known, then saves.
     */
    fun updateCalendarShareStatus(calendarShareStatus: Boolean) {
        val userCalendarShareEnableStatusList = userCalendarShareEnableStatusList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (userCalendarShareEnableStatusList != null) {
            for (userReflectionStepDescriptor in userCalendarShareEnableStatusList) {
                if (userReflectionStepDescriptor!!.userId == currentUserId) {
                    userReflectionStepDescriptor.calendarShareStatus = calendarShareStatus
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            val userCalendarShareActiveStatusObject =
                UserCalendarShareStatus(currentUserId, calendarShareStatus)
            userCalendarShareEnableStatusList?.add(userCalendarShareActiveStatusObject)
        }
        this.userCalendarShareEnableStatusList = userCalendarShareEnableStatusList
    }

    /**
     * A single device-wide flag, not keyed by user; the getter below returns false when it was
     * never set.
     */
    fun setUserShiftReflectionSettingStatus(settingStatus: Boolean) {
        mSharedPreferences.edit().putBoolean("shift_reflection_one_time_setting", settingStatus).apply()
    }

    fun getUserShiftReflectionSettingStatus(): Boolean =
        mSharedPreferences.getBoolean("shift_reflection_one_time_setting", false)

    /**
     * Returns the current user's banner flag, or false when no record matches or no id can be
     * found.
     */
    fun getJobsNewBannerStatus(): Boolean {
        val userJobsNewBannerStatusObject = userJobsNewBannerStatusList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        if (userJobsNewBannerStatusObject != null) {
            for (status in userJobsNewBannerStatusObject) {
                if (status!!.userId == currentUserId) {
                    return status.newBannerStatus
                }
            }
        }
        return false
    }

    /**
     * Sets newBannerStatus on the current user's records, appends a record for that user when none
     * matches and an id is known, then saves.
     */
    fun updateJobsNewBannerStatus(newWorkFlowStatus: Boolean) {
        val userJobsNewBannerStatusObject = userJobsNewBannerStatusList
        val currentUserId = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper(it).currentUserId }
        var userIdExists = false
        if (userJobsNewBannerStatusObject != null) {
            for (userJobsNewBannerStatus in userJobsNewBannerStatusObject) {
                if (userJobsNewBannerStatus!!.userId == currentUserId) {
                    userJobsNewBannerStatus.newBannerStatus = newWorkFlowStatus
                    userIdExists = true
                }
            }
        }

        // If user id is not there then add new object for a new user.
        if (!userIdExists && currentUserId != null) {
            val userJobsNewBannerStatusListObject =
                UserJobsNewBannerStatus(currentUserId, true)
            userJobsNewBannerStatusObject?.add(userJobsNewBannerStatusListObject)
        }
        userJobsNewBannerStatusList = userJobsNewBannerStatusObject
    }

    /**
     * One banner status record per user.
     */
    var userJobsNewBannerStatusList: ArrayList<UserJobsNewBannerStatus?>?
        get() = if (mSharedPreferences.contains(USER_JOBS_NEW_BANNER_STATUS_LIST)) {
            val json = mSharedPreferences.getString(USER_JOBS_NEW_BANNER_STATUS_LIST, null)
            val array =
                gson.fromJson(json, Array<UserJobsNewBannerStatus>::class.java) ?: return null
            ArrayList(Arrays.asList(*array))
        } else {
            ArrayList()
        }
        set(jobsNewBannerStatusList) {
            val json = gson.toJson(jobsNewBannerStatusList)
            mSharedPreferences.edit().putString(USER_JOBS_NEW_BANNER_STATUS_LIST, json).apply()
        }

    companion object {
        /**
         * Name of the single preferences file that holds every key below.
         */
        const val PREFS_NAME = "CALENDAR_SETTINGS"

        const val MOST_RECENT_SCHEDULE_BUILDER = "most_recent_self_schedule_builder"
        const val CHANNELS_UNREAD_MESSAGES_COUNT = "channels_unread_message_count"
        const val CHANNELS_LIST = "user_channels_list"
        const val RECENT_SEARCHED_LOCATIONS_LIST = "recent_searched_locations_list"
        const val REFLECTION_STEP_DESCRIPTORS = "reflection_step_descriptor"
        const val NOTIFICATION_REMINDERS_LIST = "notification_reminders_list"
        const val REFLECTION_NOTIFICATION_REMINDERS_LIST =
            "reflection_notification_reminder_list"
        const val USER_ACTIVITY_FEED_LIST = "user_activity_feed_list"
        const val USER_CALENDAR_SHARE_STATUS_LIST =
            "user_calendar_share_status_list"
        const val USER_JOBS_NEW_BANNER_STATUS_LIST =
            "user_jobs_new_banner_status_list"

        /**
         * Key for the value read by getSecretKey and written by storeSecretKey.
         */
        const val ENCRYPT_DECRYPT_SECRET_KEY = "secret_key"

        /**
         * Shared instance, created lazily by getInstance.
         */
        private var sharedPrefsHelper: NGSharedPrefsHelper? = null

        private const val SELECTED_CALENDAR_START_DAY = "selected_calendar_custom_start_day"

        private const val USER_HIDDEN_WORKSITES_STATUS_LIST = "user_hidden_worksites_status_list"

        private const val USER_HIDDEN_CALENDARS_STATUS_LIST = "user_hidden_calendars_status_list"


        /**
         * Builds the helper on the first call with that call's context; later calls return the
         * same object and ignore their argument.
         */
        @JvmStatic
        fun getInstance(context: Context): NGSharedPrefsHelper {
            if (sharedPrefsHelper == null) {
                sharedPrefsHelper = NGSharedPrefsHelper(context)
            }
            return sharedPrefsHelper!!
        }
    }
}
