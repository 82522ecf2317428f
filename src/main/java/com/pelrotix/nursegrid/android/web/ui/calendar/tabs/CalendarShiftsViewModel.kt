/*
 * Holds the calendar screen's state: a date window, database-backed live lists of shifts and swaps
 * for that window, and network loads of open shifts, swaps and giveaways that are cached locally.
 * The init block sets up the storage handles and the window, then builds the live lists. Those
 * lists re-query whenever mStartString or mEndString changes. The three network loaders each
 * publish loading, then success or error, on their own response LiveData. Swaps and giveaways
 * share one in-memory list, so getCurrentUserSwaps must finish before getCurrentUserGiveaways
 * runs.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class CalendarShiftsViewModel : ViewModel() {
    /**
     * Assigned by getCalendarShifts, which init calls, so it is ready once construction ends;
     * reading it before then throws.
     */
    lateinit var liveDataFilteredShifts: LiveData<List<Shift>>
    lateinit var liveDataShifts: LiveData<List<Shift>>
    lateinit var liveDataFilteredSwaps: LiveData<List<Swap>>
    /**
     * Holds the window start as "yyyy-MM-dd HH:mm:ss". Setting a new value re-runs both range
     * queries through FilteredShiftsLiveData.
     */
    var mStartString: MutableLiveData<String>
    var mEndString: MutableLiveData<String>
    private val _alternativeLayoutVisibility = MutableLiveData<Int>()
    private val _calendarLayoutVisibility = MutableLiveData<Int>()
    /**
     * Null when the application context was null at construction; every use below is null-safe
     * except the !! in getCalendarShifts.
     */
    val mAppDatabase: AppDatabase?
    private val mDataManager: NGDataManager?
    val service: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    val sharedPreferenceManager: SharedPreferenceManager?

    // worksite button
    val worksiteButtonControlEvent =
        MutableLiveData<DialogControlEvents<Boolean>>()

    val handleInviteYourManagerEvent =
        MutableLiveData<DialogControlEvents<Boolean>>()

    // open shifts response
    private val userOpenShiftsResponse = MutableLiveData<Resource<ArrayList<OpenShift>>>()

    // swaps response
    private val userSwapsResponse = MutableLiveData<Resource<ArrayList<SwapGroup>>>()

    // giveaways response
    private val userGiveawaysResponse = MutableLiveData<Resource<ArrayList<SwapGroup>>>()
    val swapsDataSharedPreference: SwapsDataSharedPreference?
    private var userSwapsSwapGroups: ArrayList<SwapGroup> = ArrayList()

    /**
     * Combines the two date strings into one (start, end) pair. Each change to either source emits
     * a new pair, with the other side read at that moment. Because both sources already hold
     * values, two pairs are emitted when the mediator first becomes active.
     */
    class FilteredShiftsLiveData(start: LiveData<String>, end: LiveData<String>) :
        MediatorLiveData<Pair<String?, String?>>() {
        init {
            addSource(start) { value -> setValue(Pair.create(value, end.value)) }
            addSource(end) { value -> setValue(Pair.create(start.value, value)) }
        }
    }

    fun getCalendarShifts() {
        // switchMap drops the previous range query and observes a new one for each pair, so only
        // the latest window's rows reach observers.
        liveDataFilteredShifts = FilteredShiftsLiveData(
            mStartString,
            mEndString
        ).switchMap { pair ->
            mAppDatabase?.shiftDao()
                ?.getLiveDataRangeOfShifts(pair.first, pair.second)
        }
        // The !! throws NullPointerException when mAppDatabase is null. This list is unfiltered by
        // date, unlike liveDataFilteredShifts.
        liveDataShifts = mAppDatabase?.shiftDao()
            ?.getLiveDataShifts()!!
    }

    fun getCalendarSwaps() {
        liveDataFilteredSwaps = FilteredShiftsLiveData(
            mStartString,
            mEndString
        ).switchMap {
            // The pair is not used: the query depends only on the current user id. A range change
            // still triggers a fresh query.
            mAppDatabase?.swapDao()
                ?.getLiveDataCalendarSwaps(AppDatabase.Companion.getCurrentUserId())
        }
    }

    /**
     * Posts loading, fetches open shifts for the given range and stores a non-null payload in
     * preferences. It then reads the open-shift request list from preferences and writes it to the
     * local database. A null payload skips the store step, but the cached list is still written to
     * the database.
     */
    fun getCurrentUserOSRS(startDate: String, endDate: String) {
        viewModelScope.launch {
            userOpenShiftsResponse.postValue(
                Resource.loading(
                    null
                )
            )
            try {
                val openShiftsResponses =
                    mDataManager?.getUserOpenShifts(startDate, endDate)
                val shifts: ArrayList<OpenShift>? = openShiftsResponses?.payload
                if (shifts != null) {
                    sharedPreferenceManager?.storeUserOSRS(shifts)
                }
                val userOpenShiftsRequests: ArrayList<OpenShiftRequest> =
                    sharedPreferenceManager?.getOpenShiftsList() ?: ArrayList()
                mDataManager?.updateOpenShiftsToLocalDB(userOpenShiftsRequests)
                // The posted success value may hold a null list when the data manager or payload
                // is null.
                userOpenShiftsResponse.postValue(Resource.success(openShiftsResponses?.payload))
            } catch (e: Throwable) {
                // When parseError returns null, the LiveData receives null rather than an error
                // Resource, so observers must handle a null value.
                userOpenShiftsResponse.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(
                            it,
                            null
                        )
                    }
                )
            }
        }
    }

    fun getCurrentUserSwaps() {
        viewModelScope.launch {
            userSwapsResponse.postValue(Resource.loading(null))
            try {
                val userSwapRequests = mDataManager?.getUserSwaps(
                    CalendarUtils.getStartDate("ALL_MONTHS"),
                    CalendarUtils.getEndDate("ALL_MONTHS")
                )
                // Empties the stored swap groups before the new payload is known. If the fetch
                // above throws, this line is never reached and the earlier stored groups remain.
                swapsDataSharedPreference?.storeSwapGroups(ArrayList())
                // Clearing here resets the shared list, so a following giveaways call writes only
                // this fetch's swaps plus its own giveaways.
                userSwapsSwapGroups.clear()
                val userSwapsPayload = userSwapRequests?.payload
                if (userSwapsPayload != null) {
                    userSwapsSwapGroups.addAll(userSwapsPayload)
                }
                userSwapsResponse.postValue(Resource.success(userSwapRequests?.payload))
            } catch (e: Throwable) {
                userSwapsResponse.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(
                            it,
                            null
                        )
                    }
                )
            }
        }
    }

    fun getCurrentUserGiveaways() {
        viewModelScope.launch {
            userGiveawaysResponse.postValue(Resource.loading(null))
            try {
                val userGiveawaysRequests = mDataManager?.getUserGiveaways(
                    CalendarUtils.getStartDate("ALL_MONTHS"),
                    CalendarUtils.getEndDate("ALL_MONTHS")
                )
                val swapGroupPayload = userGiveawaysRequests?.payload

                swapGroupPayload?.let { userSwapsSwapGroups.addAll(swapGroupPayload) }

                // Persists swaps and giveaways together. It runs even when the giveaway payload is
                // null, re-writing whatever the shared list already holds.
                updateLocalData(userSwapsSwapGroups)

                userGiveawaysResponse.postValue(Resource.success(userGiveawaysRequests?.payload))
            } catch (e: Throwable) {
                userGiveawaysResponse.postValue(
                    ErrorUtils.parseError(e)?.let {
                        Resource.error(
                            it,
                            null
                        )
                    }
                )
            }
        }
    }

    /**
     * Saves the groups to preferences, then reads back the cached swaps and writes them to the
     * swaps table. The write depends on the preference store's cached view, not directly on the
     * list passed in.
     */
    private fun updateLocalData(userSwapGroups: ArrayList<SwapGroup>) {
        // update shared preference object
        sharedPreferenceManager?.storeUserSwapGroups(userSwapGroups)
        // store from shared pref object to swaps entity db
        val swaps = sharedPreferenceManager?.getCachedUserSwaps()
        mDataManager?.updateSwapsToLocalDB(swaps)
    }

    private val _calendarHeader = MutableLiveData<String>()
    val calendarHeader: LiveData<String>
        get() = _calendarHeader

    /**
     * Uses setValue, so it must be called on the main thread. The same holds for both visibility
     * setters.
     */
    fun setCalendarHeader(title: String) {
        _calendarHeader.value = title
    }

    fun getAlternativeLayoutVisibility(): LiveData<Int> {
        return _alternativeLayoutVisibility
    }

    fun setAlternativeLayoutVisibility(status: Int) {
        _alternativeLayoutVisibility.value = status
    }

    fun getCalendarLayoutVisibility(): LiveData<Int> {
        return _calendarLayoutVisibility
    }

    fun setCalendarLayoutVisibility(status: Int) {
        _calendarLayoutVisibility.value = status
    }

    fun getOpenShiftsResponse(): MutableLiveData<Resource<ArrayList<OpenShift>>> {
        return userOpenShiftsResponse
    }

    fun getSwapsResponse(): MutableLiveData<Resource<ArrayList<SwapGroup>>> {
        return userSwapsResponse
    }

    fun getGiveawayResponse(): MutableLiveData<Resource<ArrayList<SwapGroup>>> {
        return userGiveawaysResponse
    }

    // worksite button
    fun worksiteButtonControlDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return worksiteButtonControlEvent
    }

    fun handleWorksiteButtonClick() {
        // postValue is used, so the click handlers may be called from any thread; the dialog event
        // reaches observers asynchronously on the main thread.
        worksiteButtonControlEvent.postValue(DialogControlEvents.show(true))
    }

    fun inviteYourManagerControlDlgEvent(): MutableLiveData<DialogControlEvents<Boolean>> {
        return handleInviteYourManagerEvent
    }

    fun handleInviteYourManagerButtonClick() {
        handleInviteYourManagerEvent.postValue(DialogControlEvents.show(true))
    }

    init {
        // service is already built here because property initializers run in declaration order
        // before this init block.
        mDataManager = Injection.provideNGDataManager(service, NurseGridApplication.appContext)
        mAppDatabase = NurseGridApplication.appContext?.let {
            AppDatabase.get(
                it,
                AppDatabase.Companion.getCurrentUserId()
            )
        }
        sharedPreferenceManager = NurseGridApplication.appContext?.let { SharedPreferenceManager(it) }
        swapsDataSharedPreference = NurseGridApplication.appContext?.let { SwapsDataSharedPreference(it) }

        // Window start: today's time of day moved back two months, then hour and minute set to 0.
        // Seconds and milliseconds keep their current values, so the start string ends in the
        // current second, e.g. "...-.. 00:00:37".
        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.add(Calendar.MONTH, -2)
        startDateCalendar[Calendar.HOUR_OF_DAY] = 0
        startDateCalendar[Calendar.MINUTE] = 0

        // Window end: three months ahead, with hour 23 and minute 0. Seconds again carry over from
        // the current time, so the window ends partway through that hour rather than at 23:59.
        val endDateCalendar = Calendar.getInstance()
        endDateCalendar.add(Calendar.MONTH, 3)
        endDateCalendar[Calendar.HOUR_OF_DAY] = 23
        endDateCalendar[Calendar.MINUTE] = 0

        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        mStartString =
            MutableLiveData(dateFormat.format(startDateCalendar.time))
        mEndString =
            MutableLiveData(dateFormat.format(endDateCalendar.time))

        // Must run after mStartString, mEndString and mAppDatabase are assigned, because both
        // builders read them.
        getCalendarShifts()
        getCalendarSwaps()
    }

}
