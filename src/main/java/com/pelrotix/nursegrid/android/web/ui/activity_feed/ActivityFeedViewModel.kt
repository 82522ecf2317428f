/*
 * Loads the activity feed's data (swaps, open-shift requests, schedule builders, credential
 * reminders and worksites) through NGDataManager inside viewModelScope. Each request posts loading
 * and then success to its own LiveData, and every failure goes to the shared status LiveData.
 * Notification results become ActivityFeedItem lists whose read flags are compared against items
 * stored by NGSharedPrefsHelper on the previous pass. The sorted lists are stored back and summed
 * into the badge count. Schedule builder items use the active and published payloads cached by
 * their own fetches, and are built only when getScheduleBuilderEntities completes, so both builder
 * fetches should finish before that call.
 */
package com.pelrotix.nursegrid.android.web.ui.activity_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedData
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedItem
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.BaseSuccessResponse
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.PublishedScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntity
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapsResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.UpdateNotificationsResponse
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.ScheduleBuilderUtils
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * mDataManager serves both the network calls and the local swap store, while
 * mSharedPreferenceManager holds worksites, open shifts and the badge count written here.
 */
class ActivityFeedViewModel(private val mDataManager: NGDataManager, private val mSharedPreferenceManager: SharedPreferenceManager) : ViewModel() {
    /**
     * This is the only error channel, shared by every request below. The catch blocks post only
     * here, so a failed request leaves its own LiveData at loading. When ErrorUtils.parseError
     * returns null, the value posted here is null rather than a Resource.
     */
    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status

    /**
     * A success value is posted only after the feed items have been parsed and the local store
     * updated, so observers can read getActivityFeedItemsList once they see success.
     */
    private val activityFeedNotificationsResponse = MutableLiveData<Resource<ActivityFeedResponse>>()

    fun getActivityFeedNotificationsResponse(): MutableLiveData<Resource<ActivityFeedResponse>> {
        return activityFeedNotificationsResponse
    }

    private val activeScheduleBuildersResponse = MutableLiveData<Resource<ScheduleBuildersWrapper>>()
    val activeScheduleBuilderResponse: MutableLiveData<Resource<ScheduleBuildersWrapper>>
        get() {
            return activeScheduleBuildersResponse
        }

    private val publishedScheduleBuildersResponse = MutableLiveData<Resource<PublishedScheduleBuildersWrapper>>()
    val publishedScheduleBuilderResponse: MutableLiveData<Resource<PublishedScheduleBuildersWrapper>>
        get() {
            return publishedScheduleBuildersResponse
        }

    /**
     * Set by getActiveScheduleBuilders and read by updateScheduleBuilderItems and nodeIdsList. It
     * is null until the first fetch and becomes null again whenever a result carries no payload.
     */
    private var activeScheduleBuilderPayload: ScheduleBuildersWrapper.Payload? = null

    /**
     * Set by getPublishedScheduleBuilders and read in the same places as the active payload. Its
     * builders are added after the active ones.
     */
    private var publishedScheduleBuilderPayload: PublishedScheduleBuildersWrapper.Payload? = null

    val userNotificationsResponse = MutableLiveData<Resource<UserNotificationsResponse>>()

    private val updateNotificationsResponse = MutableLiveData<Resource<UpdateNotificationsResponse>>()

    val userWorksitesResponse = MutableLiveData<Resource<WorksitesResponse>>()

    val declineSwapResponse = MutableLiveData<Resource<SwapsResponse>>()

    /**
     * Success is posted only after updateScheduleBuilderItems has rebuilt scheduleBuilderItems, so
     * the builder list is ready when observers react.
     */
    val scheduleBuilderEntitiesResponse: MutableLiveData<Resource<ScheduleBuilderEntitiesResponse>> = MutableLiveData<Resource<ScheduleBuilderEntitiesResponse>>()

    val openShiftStatusResponse: MutableLiveData<Resource<UpdateOpenShiftResponse?>?> = MutableLiveData<Resource<UpdateOpenShiftResponse?>?>()
    /**
     * Shared by all four dismiss methods, so an observer cannot tell from this LiveData which kind
     * of dismissal produced a result.
     */
    private val dismissSwapResponse = MutableLiveData<Resource<BaseSuccessResponse>>()
    val dismissSwapResult: MutableLiveData<Resource<BaseSuccessResponse>>
        get() {
            return dismissSwapResponse
        }

    /**
     * This is a var because parseIntoActivityFeedObjects replaces it with the sorted result at the
     * end of every parse. The getter returns whichever list the field holds at that moment.
     */
    private var activityFeedItems = ArrayList<ActivityFeedItem>()
    val getActivityFeedItemsList: ArrayList<ActivityFeedItem>
        get() {
            return activityFeedItems
        }

    /**
     * Cleared and refilled on each updateScheduleBuilderItems call, with active builders first and
     * published builders after.
     */
    private val scheduleBuilderItems = ArrayList<ActivityFeedItem>()
    val getScheduleBuildersList: ArrayList<ActivityFeedItem>
        get() {
            return scheduleBuilderItems
        }

    /**
     * Entities from the last getScheduleBuilderEntities result. getScheduleBuilderWorksiteName
     * matches them by nodeId, and while this is null every builder gets the unknown-worksite
     * title.
     */
    private var nodeEntityMapList: ArrayList<ScheduleBuilderEntity>? = null

    /**
     * Parallel to readReminders: both lists are rebuilt together, so index i in one matches index
     * i in the other.
     */
    private val reminders = ArrayList<UserNotificationsResponse.NotificationReminder>()
    val getReminders: ArrayList<UserNotificationsResponse.NotificationReminder>
        get() {
            return reminders
        }

    private var readReminders = ArrayList<Boolean>()
    val getRemindersReadStatus: ArrayList<Boolean>
        get() {
            return readReminders
        }

    /**
     * parseIntoActivityFeedObjects zeroes this count before adding to it, as
     * updateScheduleBuilderItems does for unreadActivityFeedSBCount.
     */
    var unreadActivityFeedCount: Int = 0
    /**
     * Added to unreadActivityFeedCount when parseIntoActivityFeedObjects sets the badge, so the
     * badge uses whatever schedule builder count was last computed.
     */
    var unreadActivityFeedSBCount: Int = 0

     /**
      * Runs in this order: fetch, parse into feed items (only for a non-null result), write swaps
      * and open shifts locally, then post success. updateLocalDB accepts a null result and does
      * nothing with it.
      */
     fun getActivityFeedNotifications() {
        viewModelScope.launch {
            activityFeedNotificationsResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getActivityFeedNotifications()
                if (result != null) {
                    updateActivitySwapFeedItems(result)
                }
                updateLocalDB(result)
                activityFeedNotificationsResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

     /**
      * Only caches the payload and posts it; no feed items are built until
      * getScheduleBuilderEntities runs afterwards.
      */
     fun getActiveScheduleBuilders() {
        viewModelScope.launch {
            activeScheduleBuildersResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getActiveScheduleBuilders()
                activeScheduleBuilderPayload = result?.payload
                activeScheduleBuildersResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

     /**
      * Requests builders published in the window from CalendarUtils.dateBeforeThirtyDays to
      * today's date formatted by CalendarUtils, then caches the payload like the active fetch.
      */
     fun getPublishedScheduleBuilders() {
        viewModelScope.launch {
            publishedScheduleBuildersResponse.postValue(Resource.loading(null))
            try {
                val start: String? = CalendarUtils.dateBeforeThirtyDays
                val end: String? = CalendarUtils.getFormattedString(LocalDate.now())
                val result = mDataManager.getPublishedScheduleBuilders(start, end)
                publishedScheduleBuilderPayload = result?.payload
                publishedScheduleBuildersResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * nodeIds usually comes from nodeIdsList. The entity list is stored before
     * updateScheduleBuilderItems runs, because item titles are resolved from it.
     */
    fun getScheduleBuilderEntities(nodeIds: ArrayList<Int>) {
        viewModelScope.launch {
            scheduleBuilderEntitiesResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getScheduleBuildersEntities(nodeIds)
                nodeEntityMapList = result?.payload
                updateScheduleBuilderItems()
                scheduleBuilderEntitiesResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Reminders are rebuilt before success is posted. A null result leaves the previous reminders
     * and read flags in place.
     */
    fun getUserNotifications() {
        viewModelScope.launch {
            userNotificationsResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getUserNotifications()
                if (result != null) {
                    updateNotifications(result)
                }
                userNotificationsResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Passes the four values straight to the data manager. Nothing in this class reads the stored
     * result.
     */
    fun updateUserNotification(entityType: String, entityId: Int, messageType: String, action: String) {
        viewModelScope.launch {
            updateNotificationsResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.updateUserNotification(entityType, entityId, messageType, action)
                updateNotificationsResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Writes the returned worksites to preferences before posting success. A missing payload
     * leaves the stored list unchanged.
     */
    fun getUserWorksites() {
        viewModelScope.launch {
            userWorksitesResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getUserWorksites()
                if (result?.payload != null) {
                    mSharedPreferenceManager.updateUserWorksitesList(result.payload!!)
                }
                userWorksitesResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Nulls are passed for the last two arguments. Any action other than READ also stores the
     * returned open-shift payload in preferences, so a READ action leaves the stored open shifts
     * untouched.
     */
    fun updateOpenShiftStatus(openShiftId: Int, userAction: String) {
        viewModelScope.launch {
            openShiftStatusResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.updateOpenShiftShiftStatus(openShiftId, userAction, null, null)
                if (userAction != ShiftStatusActionKeys.READ.value && result != null) {
                    if (result.payload != null) mSharedPreferenceManager.updateOpenShifts(result.payload!!)
                }
                openShiftStatusResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * A null swapId makes no call and posts success with a null result. The local swap is deleted
     * only when the server returns a non-null result and getSwapById finds a local copy.
     */
    fun dismissSwap(swapId: Int?) {
        viewModelScope.launch {
            dismissSwapResponse.postValue(Resource.loading(null))
            try {
                var result: BaseSuccessResponse? = null
                if (swapId != null) {
                    result = mDataManager.dismissSwap(swapId)
                    if (result != null) {
                        val swap = mDataManager.getSwapById(swapId)
                        swap?.let { mDataManager.deleteSwap(it) }
                    }
                }
                dismissSwapResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Follows the same flow as dismissSwap but calls the giveaway endpoint, and it still removes
     * the local record through getSwapById and deleteSwap.
     */
    fun dismissGiveaway(swapId: Int?) {
        viewModelScope.launch {
            dismissSwapResponse.postValue(Resource.loading(null))
            try {
                var result: BaseSuccessResponse? = null
                if (swapId != null) {
                    result = mDataManager.dismissGiveaway(swapId)
                    if (result != null) {
                        val swap = mDataManager.getSwapById(swapId)
                        swap?.let { mDataManager.deleteSwap(it) }
                    }
                }
                dismissSwapResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }


    /**
     * Follows the same flow as dismissSwap, using the flex-off endpoint, and deletes the matching
     * local swap on a non-null result.
     */
    fun dismissFlexOff(swapId: Int?) {
        viewModelScope.launch {
            dismissSwapResponse.postValue(Resource.loading(null))
            try {
                var result: BaseSuccessResponse? = null
                if (swapId != null) {
                    result = mDataManager.dismissFlexOff(swapId)
                    if (result != null) {
                        val swap = mDataManager.getSwapById(swapId)
                        swap?.let { mDataManager.deleteSwap(it) }
                    }
                }
                dismissSwapResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Follows the same flow as dismissSwap, using dismissATBOCS, and shares dismissSwapResponse
     * with the other three dismiss methods.
     */
    fun dismissATBOCS(swapId: Int?) {
        viewModelScope.launch {
            dismissSwapResponse.postValue(Resource.loading(null))
            try {
                var result: BaseSuccessResponse? = null
                if (swapId != null) {
                    result = mDataManager.dismissATBOCS(swapId)
                    if (result != null) {
                        val swap = mDataManager.getSwapById(swapId)
                        swap?.let { mDataManager.deleteSwap(it) }
                    }
                }
                dismissSwapResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Stores the whole response first, then hands its swaps and shifts to deleteThenUpdate.
     */
    private fun updateNGDbData(result: SwapsWrapper) {
        mDataManager.storeUpdatedSwapsResponse(result)
        mDataManager.deleteThenUpdate(result.swaps, result.shifts)
    }

    fun updateActivitySwapFeedItems(notificationsResult: ActivityFeedResponse) {
        // A null payload makes this cast throw. When the call comes from
        // getActivityFeedNotifications, the throw lands in its catch and is reported through
        // status, so updateLocalDB and the success post are skipped.
        parseIntoActivityFeedObjects(notificationsResult.payload as ActivityFeedData)
    }

    private fun updateScheduleBuilderItems() {
        // ngHelper is null when no application context is available. In that case no stored read
        // state is consulted or written, but items are still built.
        val ngHelper = NurseGridApplication.getAppContext()?.let {
            NGSharedPrefsHelper.getInstance(it)
        }

        scheduleBuilderItems.clear()
        // Zeroed once here, so the counts added for active and published builders below add up to
        // a single total.
        unreadActivityFeedSBCount = 0

        //Active SB
        if (activeScheduleBuilderPayload?.activeScheduleBuilders != null && activeScheduleBuilderPayload?.activeScheduleBuilders?.isNotEmpty() == true) {
            createActivityFeedScheduleBuilderItems(activeScheduleBuilderPayload?.activeScheduleBuilders, ngHelper, true)
            activeScheduleBuilderPayload?.activeScheduleBuilders?.let {
                updateUnreadScheduleBuildersCount(it)
            }
        }

        //Published SB
        if (publishedScheduleBuilderPayload?.publishedScheduleBuilders != null && publishedScheduleBuilderPayload?.publishedScheduleBuilders?.isNotEmpty() == true) {
            createActivityFeedScheduleBuilderItems(publishedScheduleBuilderPayload?.publishedScheduleBuilders, ngHelper, false)
            publishedScheduleBuilderPayload?.publishedScheduleBuilders?.let {
                updateUnreadScheduleBuildersCount(it)
            }
        }

        // drop the stored recent builder when both published and active lists are empty
        if ((publishedScheduleBuilderPayload?.publishedScheduleBuilders == null || publishedScheduleBuilderPayload?.publishedScheduleBuilders?.isEmpty() == true)
            && (activeScheduleBuilderPayload?.activeScheduleBuilders == null || activeScheduleBuilderPayload?.activeScheduleBuilders?.isEmpty() == true)) {
            // The stored recent builder is removed only when a stored builder list exists.
            if(ngHelper?.userScheduleBuildersList != null) {
                ngHelper.deleteRecentBuilderIfExists()
            }
        }
    }

    // parse the notifications into ArrayList of ActivityFeedItems
    fun parseIntoActivityFeedObjects(notifications: ActivityFeedData) {
        // Clearing and zeroing first means every call rebuilds the feed from scratch instead of
        // adding to an earlier result.
        activityFeedItems.clear()
        unreadActivityFeedCount = 0

        // parse the swaps received into an individual activity feed item
        for (swap in notifications.swaps ?: mutableListOf()) {

            // The stored items list read here is the one written at the end of the previous parse,
            // so read state carries over from one refresh to the next.
            val ngHelper = NurseGridApplication.getAppContext()?.let {
                NGSharedPrefsHelper(it)
            }
            // check for the ‘read’ status
            val existingSwap: ActivityFeedItem? = ngHelper?.userActivityFeedItemsList?.let { mSharedPreferenceManager.getExistingSwap(swap, it) }
            // modified when both status and title changed, or when still unread
            val isModifiedFlag =
                (existingSwap?.swap?.statusId != swap.statusId && existingSwap?.title != swap.title || existingSwap?.isRead == false)
            // Example: a stored item marked read whose status changes from 1 to 2 but whose title
            // stays the same is not modified, so it stays read. If its title changes too, it
            // becomes unread. A swap with no stored item is always unread.
            val isRead = existingSwap != null && !isModifiedFlag
            if (!isRead){
                // increase the unreadActivityFeedCount, when item is unread
                unreadActivityFeedCount++
            }

            // do not display when,
            // 1. status is 3
            // 2. the logged in user is the originating user and the status is 0
            // 3. dismissed by either originating or target user
            if (swap.statusId != 3) {
                if (!(swap.originatingUserId == mDataManager.currentUserId && swap.statusId == 0)
                    && swap.dismissedByOriginatingUser == null && swap.dismissedByTargetUser == null) {
                    // A swap with a null title gets no feed item. The read flag computed above
                    // goes into the item.
                    if (swap.title != null) swap.title?.let { formActivityFeedItem(it, swap, null, isRead) }
                }
            }
        }

        // parse the open shifts received into an individual activity feed item
        for (shift in notifications.openShiftRequestUsers
            ?: mutableListOf()) {

            // skip open shifts whose request status is 2, 3 or 4, or whose user response is 4
            if (!((shift.openShiftRequest != null && shift.openShiftRequest?.statusId == 3)
                    || (shift.openShiftRequest != null && shift.openShiftRequest?.statusId == 4)
                    || shift.openShiftRequest != null && shift.openShiftRequest?.statusId == 2
                    || shift.userResponseId == 4)
            ) {
                // check for the ‘read’ status
                val ngHelper = NurseGridApplication.getAppContext()?.let {
                    // A new helper is created for each open shift, as in the swap loop.
                    NGSharedPrefsHelper(it)
                }
                val existingOSR: ActivityFeedItem? = ngHelper?.userActivityFeedItemsList?.let { mSharedPreferenceManager.getExistingOSR(shift, it) }
                // check for the ‘read’ modified status
                val isModifiedFlag = ((existingOSR?.openShift?.userResponseId != shift.userResponseId
                        || existingOSR?.openShift?.managerResponseId != shift.managerResponseId) && existingOSR?.title != shift.title)
                        || existingOSR?.isRead == false
                // Example: a stored read item whose userResponseId changes from 1 to 2 stays read
                // unless its title also differs. Any stored item still marked unread stays unread.
                val isRead = existingOSR != null && !isModifiedFlag

                if (!isRead){
                    // increase the unreadActivityFeedCount, when item is unread
                    unreadActivityFeedCount++
                }

                // Items are added in arrival order here and sorted once both loops are done.
                if (shift.title != null) shift.title?.let { formActivityFeedItem(it, null, shift, isRead) }
            }
        }

        // sort the items by ‘modified datetime’ and store them
        activityFeedItems = CollectionsUtils.sortActivityFeedListByModifiedDate(activityFeedItems)

        // Storing the sorted list is what the next parse compares read flags against. Without an
        // application context this step is skipped.
        NurseGridApplication.getAppContext()?.let {
            activityFeedItems.let { it1 ->
                NGSharedPrefsHelper(it)
                    .updateUserActivityFeedList(it1)
            }
        }
        // The badge is the sum of feed and schedule builder unread counts, so it also reflects the
        // last schedule builder computation.
        mSharedPreferenceManager.setUserActivityBadgeCount(unreadActivityFeedCount + unreadActivityFeedSBCount)
    }

    private fun createActivityFeedScheduleBuilderItems(
        scheduleBuilders: ArrayList<ScheduleBuilder>?,
        ngHelper: NGSharedPrefsHelper?,
        isActive: Boolean
    ) {
        // A null builder list stays null, and the add method then does nothing.
        val scheduleBuilderList = scheduleBuilders?.let { CollectionsUtils.sortScheduleBuilderByDate(it) }
       if (isActive) {
           // active builders are added in two groups, the 'false' filter group first
           addToScheduleBuildersFeedList(ScheduleBuilderUtils.filterActiveScheduleBuilders(scheduleBuilderList, false), ngHelper, isActive)
           addToScheduleBuildersFeedList(ScheduleBuilderUtils.filterActiveScheduleBuilders(scheduleBuilderList, true), ngHelper, isActive)
       } else {
           // published builders are added in sorted order
           addToScheduleBuildersFeedList(scheduleBuilderList, ngHelper, isActive)
       }
    }

    /**
     * For each builder this builds an item titled with its worksite name and stamped with the
     * current time. It copies the read flag of any stored item with the same scheduleBuilderId,
     * and otherwise adds the item to the stored list. Every builder is added to
     * scheduleBuilderItems whether or not it matched.
     */
    private fun addToScheduleBuildersFeedList(scheduleBuilders: ArrayList<ScheduleBuilder>?, ngHelper: NGSharedPrefsHelper?, isActive: Boolean) {
        scheduleBuilders?.forEach {

            // form a schedule builder to check for ‘read’ status
            val scheduleBuildersList = ngHelper?.getScheduleBuildersList()
            val unTitledTitle = getScheduleBuilderWorksiteName(it)
            val eligibleToSubmitSelfScheduling = it.userHasSubmittedEvents
            val eligibleToSubmitSelfScheduling2 = it.userHasSubmittedEvents
            // The modified time is the moment the feed is built, not a time taken from the
            // builder.
            val calendarString: String? = CalendarUtils.getCalendarString(Calendar.getInstance())
            val status = ""

            val readItem = ActivityFeedItem(
                status,
                unTitledTitle,
                null,
                null,
                eligibleToSubmitSelfScheduling,
                isActive,
                eligibleToSubmitSelfScheduling2,
                calendarString.toString(),
                )

            // isSelfScheduling and builder are set after construction. The builder reference is
            // what later passes match on by scheduleBuilderId.
            readItem.isSelfScheduling = true
            readItem.builder = it

            // copy the stored ‘read’ status of matching builders;
            // builders not stored yet are added to the stored list
            var isUpdated = false
            scheduleBuildersList?.let { feedList ->
                feedList.forEach { feedItem ->
                    if (feedItem.builder?.scheduleBuilderId == it.scheduleBuilderId) {
                        // When several stored entries match, the last one's flag wins, and
                        // updateScheduleBuilderReadStatus runs once per match.
                        readItem.isRead = feedItem.isRead
                        ngHelper?.updateScheduleBuilderReadStatus(readItem)
                        isUpdated = true
                    }
                }
            }

            // The item is added to the stored list when that list is empty or no entry matched.
            // Nothing is stored when ngHelper is null.
            if ((scheduleBuildersList?.size == 0 || !isUpdated)) {
                if (ngHelper != null) {
                    ngHelper.addScheduleBuilderToList(readItem)
                }
            }
            scheduleBuilderItems.add(readItem)
        }
    }

    private fun updateUnreadScheduleBuildersCount(scheduleBuilders: ArrayList<ScheduleBuilder>) {
        // Adds to the running total rather than replacing it, so active and published lists both
        // count toward one number.
        unreadActivityFeedSBCount += ScheduleBuilderUtils.getUpdateUnReadScheduleBuildersCount(scheduleBuilders)
    }


    /**
     * Resolves the title in three steps: the first cached entity whose nodeId equals the
     * builder's, then a stored worksite whose managed department id equals that entity's entityId,
     * then the worksite name built from that worksite's ids. Example: nodeId 7 with no entity for
     * 7 falls back to the unknown hospital and unknown department text.
     */
    private fun getScheduleBuilderWorksiteName(mostCurrentBuilder: ScheduleBuilder): String {
        var entity: ScheduleBuilderEntity? = null

        val nodeIdList = listOf(mostCurrentBuilder.nodeId)
        val scheduleBuilderEntityList = nodeEntityMapList
            ?.filter { nodeIdList.contains(it.nodeId) }

        if (scheduleBuilderEntityList != null) {
            entity = scheduleBuilderEntityList.getOrNull(0)
        }

        var worksite: Worksite? = null
        if (entity != null) {
            worksite = mSharedPreferenceManager.getWorksiteByManagedDepartmentId(entity.entityId)
        }

        val context = NurseGridApplication.getAppContext()

        // The fallback text is built on every call, even when a worksite is found.
        val worksiteName: String = context?.getString(R.string.unknown_hospital) + " - " + (context?.getString(R.string.unknown_department) ?: null)
        return if (worksite != null) {
            mSharedPreferenceManager.getWorksiteName(worksite.worksiteId, worksite.hospitalId, worksite.departmentId, worksite.managedDepartmentId).toString()
        } else worksiteName
    }

    // function to form the 'ActivityFeedItem'
    private fun formActivityFeedItem(notificationTitle: String, swap: Swap?, openShift: OpenShift?, isRead: Boolean) {
        // For swaps, the originating shift is used when present and the target shift otherwise.
        // Its names are used when both exist; if not, the lookup uses the originating shift's ids.
        // Open shifts are looked up only by the request's nodeId.
        var worksiteName: String? = null

        // fetch the worksite name the respective edited shift belongs to
        if (swap != null) {
            var worksite: Shift? = null
            if (swap.originatingShift != null) {
                worksite = swap.originatingShift
            } else {
                worksite = swap.targetShift
            }
            if (worksite?.hospitalName != null && worksite?.departmentName != null) {
                worksiteName = (worksite.hospitalName + " - "
                        + worksite.departmentName)
            } else {
                worksiteName = mSharedPreferenceManager.getWorksiteName(
                    swap.originatingShift?.worksiteId,
                    swap.originatingShift?.hospitalId,
                    swap.originatingShift?.departmentId,
                    swap.originatingShift?.nodeId
                )
            }
        } else if (openShift != null) {
            worksiteName = mSharedPreferenceManager.getWorksiteName(null, null, null, openShift.openShiftRequest?.nodeId)
        }

        // set the most recent modified timestamp from either a swap or an openshift
        val tempModifiedTime: String = swap?.modified?.toString() ?: openShift?.modified.toString()

        // Constructed with the same positional order as the builder items: title, worksite name,
        // swap, open shift, read flag, two false flags and the modified time.
        val tempActivityFeedItem = ActivityFeedItem(
            notificationTitle,
            worksiteName,
            swap,
            openShift,
            isRead,
            false,
            false,
            tempModifiedTime
        )
        activityFeedItems.add(tempActivityFeedItem)
    }

    private fun getColleagueMatch(id: Int): Colleague? {
        // The stored colleagues list is read up to three times. When it exists, favorites are
        // appended to it; otherwise a new list holding only the favorites is built.
        var tempColleagues: MutableList<Colleague>? = mSharedPreferenceManager.getStoredUserColleaguesData()?.colleagues

        // set when the favorite colleagues were appended to the stored colleagues
        var tempColls = false

        if (tempColleagues != null) {
            val storedUserFavoritesData = mSharedPreferenceManager.getStoredUserColleaguesData()?.favoriteColleagues
            if (storedUserFavoritesData != null) {
                tempColleagues.addAll(storedUserFavoritesData)
                tempColls = true
            }
        }

        // otherwise fall back to a list holding only the favorite colleagues
        if (!tempColls) {
            tempColleagues = ArrayList()

            mSharedPreferenceManager.getStoredUserColleaguesData()?.let { coll ->
                coll.favoriteColleagues?.let { tempColleagues.addAll(it) }
            }
        }


        // Returns the first colleague whose userId equals id, or null if there is none. A
        // colleague that is also a favorite appears twice, but only the first copy is returned.
        return tempColleagues?.firstOrNull { it.userId == id }
    }

    // collect all reminders and mark each of them as unread
    private fun updateNotifications(userNotificationsResult: UserNotificationsResponse) {
        // Reminders are added in a fixed order: licenses, certifications, credentials, then
        // educations. A null payload leaves the list empty.
        reminders.clear()
        if (userNotificationsResult.payload != null) {
            reminders.addAll(userNotificationsResult.payload!!.userLicenses)
            reminders.addAll(userNotificationsResult.payload!!.userCertifications)
            reminders.addAll(userNotificationsResult.payload!!.userCredentials)
            reminders.addAll(userNotificationsResult.payload!!.userEducations)
        }

        // Adds one false flag per reminder, so every reminder starts out unread and the indices
        // match reminders.
        readReminders.clear()
        for (reminder in reminders) {
            readReminders.add(false)
        }
    }


    /**
     * A new list is built on each access: active node ids first, then published ones, with
     * duplicates kept. Example: active [5] and published [5, 7] give [5, 5, 7]. The result is
     * empty when neither payload has been cached.
     */
    val nodeIdsList: ArrayList<Int>
        get() {
            var nodeIdList = ArrayList<Int>()
            activeScheduleBuilderPayload?.activeScheduleBuilders?.map { it.nodeId }?.let {
                nodeIdList.addAll(it)
            }
            publishedScheduleBuilderPayload?.publishedScheduleBuilders?.map { it.nodeId }?.let {
                nodeIdList.addAll(it)
            }
            return nodeIdList
        }

    /**
     * Each swap goes to updateSwap. Swaps that getSwapById still cannot find afterwards are
     * collected and saved in one updateSwapsToLocalDB call. Every open-shift request is then
     * written to preferences one at a time. A null response or payload changes nothing.
     */
    private fun updateLocalDB(notificationsResult: ActivityFeedResponse?) {
        if (notificationsResult != null) {
            val result = notificationsResult.payload
            if (result != null) {
                // update swaps in the local database
                val newSwapsList = ArrayList<Swap>()
                for (swap in result.swaps ?: mutableListOf()) {
                    mDataManager.updateSwap(swap)
                    if (mDataManager.getSwapById(swap.swapId) == null) {
                        newSwapsList.add(swap)
                    }
                }
                if (newSwapsList.isNotEmpty()) {
                    mDataManager.updateSwapsToLocalDB(newSwapsList)
                }

                // update Open Shifts to shared Preferences
                for (shift in result.openShiftRequestUsers ?: mutableListOf()) {
                    mSharedPreferenceManager.updateOpenShifts(shift)
                }
            }
        }
    }
}
