/*
 * Loads the calendar screen's data (colleague badge count, active and published schedule builders,
 * holidays and worksites) through NGDataManager, each in its own viewModelScope coroutine. Each
 * loader posts loading and then success to its own public MutableLiveData. Failures go to two
 * shared channels: a CancellationException posts an empty error to _errorStatus, and any other
 * Throwable posts the ErrorUtils-parsed message to _status. Both schedule builder loaders also
 * merge their builders into the feed list kept by NGSharedPrefsHelper and add to
 * unreadActivityFeedCount. Banner and scheduling state are plain LiveData that the screen sets and
 * observes.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedItem
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBadgeResponse
import com.pelrotix.nursegrid.android.web.data.model.FetchHolidaysResponse
import com.pelrotix.nursegrid.android.web.data.model.PublishedScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderStage
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuildersWrapper
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * mDataManager supplies every fetch and the current user, while mSharedPreferenceManager receives
 * the cached builders, holidays and worksites and later serves the cached active builders back.
 */
class CalendarActivityViewModel(private val mDataManager: NGDataManager,
                                private val mSharedPreferenceManager: SharedPreferenceManager)
    : ViewModel() {


    private val _status = MutableLiveData<Resource<String>>()
    private val _errorStatus = MutableLiveData<Resource<String>>()
    /**
     * This class only adds to this count and never resets it, so calling a schedule builder loader
     * again adds its unread builders a second time.
     */
    var unreadActivityFeedCount: Int = 0
    /**
     * Null when the application context is unavailable, and the feed merge then does nothing.
     */
    val ngHelper = NurseGridApplication.getAppContext()?.let { NGSharedPrefsHelper.getInstance(it) }


    /**
     * Exposed as mutable so the coroutines can postValue from any thread, and each one gets a
     * loading value before its request starts.
     */
    val colleagueBadgeResponse: MutableLiveData<Resource<ColleagueBadgeResponse>> = MutableLiveData<Resource<ColleagueBadgeResponse>>()
    val activityFeedBadgeResponse: MutableLiveData<Resource<ActivityFeedResponse>> = MutableLiveData<Resource<ActivityFeedResponse>>()
    val scheduleBuilderResponse: MutableLiveData<Resource<ScheduleBuildersWrapper>> = MutableLiveData<Resource<ScheduleBuildersWrapper>>()
    val allHolidaysResponse: MutableLiveData<Resource<FetchHolidaysResponse>> = MutableLiveData<Resource<FetchHolidaysResponse>>()
    val userWorksitesResponse: MutableLiveData<Resource<WorksitesResponse>> = MutableLiveData<Resource<WorksitesResponse>>()
    val publishedScheduleBuilderResponse:  MutableLiveData<Resource<PublishedScheduleBuildersWrapper>> = MutableLiveData<Resource<PublishedScheduleBuildersWrapper>>()
    private val _bannerTitle = MutableLiveData<String>()
    private val _bannerContent = MutableLiveData<String>()
    private val _bannerDrawable = MutableLiveData<Int>()
    private val _schedulingVisibility = MutableLiveData<Boolean>()
    private val _isScheduling = MutableLiveData<Boolean>()


    fun getStatus(): LiveData<Resource<String>> {
        return _status
    }

    fun getErrorStatus(): LiveData<Resource<String>> {
        return _errorStatus
    }

    fun getColleagueBadgeCount() {
        viewModelScope.launch {
            colleagueBadgeResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getColleaguesBadgeCount()
                val user = mDataManager.getCurrentUser()
                // A missing payload or badge count stores 0, and if there is no current user
                // nothing is set, but storeUserData is still called with that null user.
                user?.colleagueBadgeCount = response?.payload?.badgeCount ?: 0
                mDataManager.storeUserData(user)
                colleagueBadgeResponse.postValue(Resource.success(response))
            } catch (cancellationException: CancellationException) {
                // This catch must come before the Throwable catch, because CancellationException
                // is a Throwable and would otherwise reach the parsed-error path, for example when
                // viewModelScope is cancelled as the ViewModel is cleared.
                _errorStatus.postValue(Resource.error("", null))
            } catch (exception: Throwable) {
                // If parseError yields null, a null value is posted to _status instead of an error
                // Resource.
                _status.postValue(ErrorUtils.parseError(exception)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }

    }

    fun getScheduleBuilders() {
        viewModelScope.launch {
            scheduleBuilderResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getActiveScheduleBuilders()
                // The cache, feed merge and unread count are only updated when the payload list is
                // non-null, but success is still posted with the raw response either way.
                response?.payload?.activeScheduleBuilders?.let { activeScheduleBuilders ->
                    mSharedPreferenceManager.storeActiveScheduleBuilders(
                        activeScheduleBuilders
                    )

                    // The true flag marks these feed items as active, and the published loader
                    // passes false for the same position.
                    addToScheduleBuildersFeedList(activeScheduleBuilders, ngHelper,true)
                    updateUnReadScheduleBuildersCount(activeScheduleBuilders)
                }
                scheduleBuilderResponse.postValue(Resource.success(response))
            } catch (cancellationException: CancellationException) {
                _errorStatus.postValue(Resource.error("", null))
            } catch (exception: Throwable) {
                _status.postValue(ErrorUtils.parseError(exception)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }

    }

    fun getPublishedScheduleBuilders() {
        viewModelScope.launch {
            publishedScheduleBuilderResponse.postValue(Resource.loading(null))
            try {
                // The query window runs from thirty days before today up to today, both as strings
                // built by CalendarUtils.
                val startDate = CalendarUtils.getDateBeforeThirtyDays()
                val currentDate = LocalDate.now()
                val endDate = CalendarUtils.getFormattedString(currentDate)
                val response = mDataManager.getPublishedScheduleBuilders(
                    startDate,
                    endDate
                )
                response?.payload?.publishedScheduleBuilders?.let { publishedScheduleBuilders ->
                    addToScheduleBuildersFeedList(
                        publishedScheduleBuilders,
                        ngHelper,
                        false
                    )
                    // Published and active builders add to the same counter, so after both loads
                    // the count is the sum of their unread builders.
                    updateUnReadScheduleBuildersCount(publishedScheduleBuilders)
                }
                publishedScheduleBuilderResponse.postValue(Resource.success(response))
            } catch (cancellationException: CancellationException) {
                _errorStatus.postValue(Resource.error("", null))
            } catch (exception: Throwable) {
                _status.postValue(ErrorUtils.parseError(exception)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }
    }

    fun getAllHolidays() {
        viewModelScope.launch {
            allHolidaysResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getAllHolidays()
                response?.payload?.let {
                    mSharedPreferenceManager.storeHolidays(
                        it
                    )
                }
                allHolidaysResponse.postValue(Resource.success(response))
            } catch (cancellationException: CancellationException) {
                _errorStatus.postValue(Resource.error("", null))
            } catch (exception: Throwable) {
                _status.postValue(ErrorUtils.parseError(exception)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }

    }

    fun getUserWorksites() {
        viewModelScope.launch {
            userWorksitesResponse.postValue(Resource.loading(null))
            try {
                // Unlike the other loaders this one has no CancellationException catch, so a
                // cancellation is passed to parseError and posted to _status.
                val response = mDataManager.getUserWorksites()
                response?.payload?.let { mSharedPreferenceManager.updateUserWorksitesList(it) }
                userWorksitesResponse.postValue(Resource.success(response))
            } catch (exception: Throwable) {
                _status.postValue(ErrorUtils.parseError(exception)?.let {
                    Resource.error(
                        it, null
                    )
                })
            }
        }

    }

    /**
     * Adds to the running total rather than replacing it.
     */
    private fun updateUnReadScheduleBuildersCount(scheduleBuilders: ArrayList<ScheduleBuilder>) {
        this.unreadActivityFeedCount += ScheduleBuilderUtils.getUpdateUnReadScheduleBuildersCount(scheduleBuilders)
    }

    // Adds each builder to the stored feed list, or carries over the read state of an already stored entry.
    private fun addToScheduleBuildersFeedList(scheduleBuilders: ArrayList<ScheduleBuilder>?, ngHelper: NGSharedPrefsHelper?,
                                              active : Boolean) {
        // The stored list is re-read for every builder, so an item added on an earlier pass is
        // seen by later passes.
        scheduleBuilders?.forEach { obj: ScheduleBuilder ->
            var exists = false
            val scheduleBuildersList: ArrayList<ActivityFeedItem>? = ngHelper?.getScheduleBuildersList()
            // The new item is stamped with the current time and takes userHasSubmittedEvents in
            // two positions. It always replaces the builder held by any stored entry.
            val feedItem: ActivityFeedItem = ActivityFeedItem("", "", null, null,
                obj.userHasSubmittedEvents,active, obj.userHasSubmittedEvents, CalendarUtils.getCalendarString(Calendar.getInstance())!!)
            feedItem.isSelfScheduling = true
            feedItem.builder = obj
            // On every stored entry with the same scheduleBuilderId, the stored read flag is
            // copied onto the new item and the helper is asked to update that entry.
            scheduleBuildersList?.forEach { element: ActivityFeedItem ->
                if (element.builder != null && element.builder!!
                        .scheduleBuilderId == obj.scheduleBuilderId
                ) {
                    exists = true
                    feedItem.isRead = element.isRead
                    ngHelper?.updateScheduleBuilderReadStatus(feedItem)
                }
            }
            // Adds only when the stored list is null or empty or has no matching id, and a helper
            // exists. An empty list leads to an add, while a list already holding the id leads
            // only to the update above.
            if (!(!scheduleBuildersList.isNullOrEmpty() && exists) && ngHelper != null) {
                ngHelper.addScheduleBuilderToList(feedItem)
            }
        }
    }

    // Returns the item only when exactly one entry matches the swap id.
    private fun getExistingSwap(swap: Swap?, previousNotificationList: java.util.ArrayList<ActivityFeedItem>): ActivityFeedItem? {
        // An empty list returns null at once. Otherwise zero matches or two or more matches also
        // return null. When swap is null, entries whose swap is null compare as matches.
        if (previousNotificationList.isNotEmpty()) {
            var foundSwap: ActivityFeedItem? = null
            // A one-element array serves as a counter that the forEach lambda can change.
            val counter = intArrayOf(0)
            previousNotificationList.forEach {
                if (it.swap?.swapId == swap?.swapId) {
                    if (counter[0] == 0) {
                        foundSwap = it
                        counter[0]++
                    } else {
                        return null
                    }
                }
            }
            return foundSwap
        }
        return null
    }

    /**
     * Keys entries by swapId, so a later swap with the same id overwrites an earlier one.
     */
    private fun getSwapsSparseArray(swaps: java.util.ArrayList<Swap>): SparseArray<Swap> {
        val swapSparseArray = SparseArray<Swap>()
        for (swap in swaps){
            swapSparseArray.put(swap.swapId, swap)
        }
        return swapSparseArray
    }

    /**
     * Read-only views of the private banner and scheduling LiveData. The matching setters use
     * setValue, so they must run on the main thread.
     */
    val bannerTitle: LiveData<String>
        get() {
        return _bannerTitle
    }

    fun setBannerTitle(title: String) {
        _bannerTitle.value = title
    }

    val bannerContent: LiveData<String>
        get() {
            return _bannerContent
        }

    fun setBannerContent(title: String) {
        _bannerContent.value = title
    }

    val bannerDrawable: LiveData<Int>
        get() {
            return _bannerDrawable
        }

    fun setBannerDrawable(drawable: Int) {
        _bannerDrawable.value = drawable
    }

    val schedulingVisibility: LiveData<Boolean>
        get() {
            return _schedulingVisibility
        }

    fun setSchedulingVisibility(status: Boolean) {
        _schedulingVisibility.value = status
    }

    val isScheduling: LiveData<Boolean>
        get() {
            return _isScheduling
        }

    fun setIsScheduling(status: Boolean) {
        _isScheduling.value = status
    }

    /**
     * Returns the running total built up by the schedule builder loaders, which is 0 until one of
     * them has received a payload.
     */
    fun getActivityFeedCount(): Int {
        return unreadActivityFeedCount
    }

    /**
     * Reads the cached active builders rather than the network, keeping their order. If there is
     * no cache the list is empty.
     */
    fun getScheduleBuildersNodeIdsList(): ArrayList<Int>{

        val activeScheduleBuilders = mSharedPreferenceManager.getCachedActiveScheduleBuilders()
        var list = ArrayList<Int>()
        activeScheduleBuilders?.forEach {
            list.add(it.nodeId)
        }

        return list

    }

    /**
     * Linear search that returns the first builder whose id matches, or null when none does.
     */
    fun getActiveScheduleBuilder(scheduleBuilders: ArrayList<ScheduleBuilder>, selectedScheduleBuilderId: Int): ScheduleBuilder? {
        for (scheduleBuilder in scheduleBuilders) {
            if (scheduleBuilder.scheduleBuilderId == selectedScheduleBuilderId) {
                return scheduleBuilder
            }
        }
        return null
    }

    /**
     * Flattens the stages of every given builder, skipping builders with no stage list, then
     * returns them sorted by date through CollectionsUtils. An empty input gives whatever that
     * sort returns for an empty list.
     */
    fun getSortedAllScheduleBuilderStages(mBuilderWithNoEvents: ArrayList<ScheduleBuilder>): ArrayList<ScheduleBuilderStage> {
        val totalBuilderStages = java.util.ArrayList<ScheduleBuilderStage>()
        for (item in mBuilderWithNoEvents) {
            val scheduleBuilderStages = item.scheduleBuilderStages
            if (scheduleBuilderStages != null) {
                totalBuilderStages.addAll(scheduleBuilderStages)}
        }
        return CollectionsUtils.sortScheduleBuilderStagesByDate(totalBuilderStages)

    }

}
