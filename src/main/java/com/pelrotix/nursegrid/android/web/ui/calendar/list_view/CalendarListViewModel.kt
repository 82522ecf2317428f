/*
 * Builds the rows for a calendar list screen from the user's shifts merged with personal calendar
 * events, from swaps, and from open-shift requests, grouping them under month-year header rows.
 * Room-backed LiveData supply open shifts, the user's swaps, and shifts inside a date range; that
 * range is driven by mStartString and mEndString through FilteredShiftsLiveData. Lists given to
 * the handle…Updated methods are stored in mShifts, mSwaps and mOpenShifts, sorted, turned into
 * CalendarListObject rows and posted to the matching observer. Network actions run in
 * viewModelScope, post loading and then success on their own LiveData, and report failures only on
 * the shared status LiveData. Overlap flags on swap and open-shift rows are checked against
 * whatever mShifts holds when those rows are built.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.list_view

import android.app.Application
import android.util.Log
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.ShiftStatusActionKeys
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.CalendarShiftAndEvent
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsResponse
import com.pelrotix.nursegrid.android.web.data.model.SwapsWrapper
import com.pelrotix.nursegrid.android.web.data.model.UpdateOpenShiftResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication.Companion.appContext
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.EventUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A view model for the calendar list screen.
 * LiveData objects specifically represent the different lists that the user can
 * choose to display. Some of the live data objects are backed by the Room database.
 */
class CalendarListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built in init from a new API service. Every network call and many lookups go through it, and
     * the ?. calls skip that work when it is null.
     */
    val mDataManager: NGDataManager?

    private var mOpenShifts: ArrayList<OpenShift?>
    /**
     * Swaps currently listed. handleSwapsListUpdated replaces this list, and the sort helpers
     * reorder it in place; that order decides row order and where month headers fall.
     */
    private var mSwaps: ArrayList<Swap>
    /**
     * The user's shifts. They are the source of the shift rows and the reference list for the
     * overlap checks on swap and open-shift rows.
     */
    var mShifts: ArrayList<Shift>

    /**
     * Captured once at construction. Every "time since posted" label is measured from this
     * instant, so labels do not advance while the view model lives.
     */
    private val now: Calendar
    /**
     * Rows for the shifts screen. updateCalendarShiftsList clears and refills this list, then
     * loadShiftsListScreen sorts it and returns it.
     */
    private var calendarListObjects: ArrayList<CalendarListObject>

    /**
     * Shared error channel. Each coroutine below posts failures here rather than on its own
     * response LiveData, so that LiveData keeps its loading value after an error.
     */
    private val status: MutableLiveData<Resource<String>>

    /**
     * Open-shift rows, posted by sortSwaps. The value is success(null) when there are no open
     * shifts, because the converters return null for an empty list.
     */
    private val openShiftListObjectsObserver: MutableLiveData<Resource<ArrayList<CalendarListObject>>>
    /**
     * Swap rows, posted by handleSwapsListUpdated and by sortByDatePosted. The value is
     * success(null) when there are no swaps.
     */
    private val swapListObjectsObserver: MutableLiveData<Resource<ArrayList<CalendarListObject>>>
    /**
     * Shift and event rows, posted by handleShiftListUpdated. The value is success(null) when no
     * shift or event had both a start and an end.
     */
    private val shiftsListObjectsObserver: MutableLiveData<Resource<ArrayList<CalendarListObject>>>
    /**
     * Result of getColleagueShifts, exposed read-only through getUserShiftsResult.
     */
    private val userShiftsResponse: MutableLiveData<Resource<AllEventsResponse>>
    private val acceptGiveawayResponse: MutableLiveData<Resource<SwapsResponse>>
    /**
     * declineSwap and declineGiveaway both post here, so an observer cannot tell from the value
     * alone which call produced it.
     */
    private val declineSwapResponse: MutableLiveData<Resource<SwapStatusResponse>>
    /**
     * Posted by updateOpenShiftStatus. It is public and mutable, so code outside this class can
     * also set it.
     */
    val openShiftStatusResponse: MutableLiveData<Resource<UpdateOpenShiftResponse>>

    /**
     * Set with setValue in setCalendarHeader, so that setter must be called on the main thread.
     * The other outputs use postValue and accept any thread.
     */
    private val _calendarHeader = MutableLiveData<String>()

    /**
     * Formats the range bounds that feed the Room shift query. Locale.US keeps the digits and
     * separators fixed whatever the device locale is.
     */
    private val sdf: SimpleDateFormat

    /**
     * The current user's swaps from Room. The query is rebuilt whenever the range pair changes,
     * although it filters only by user id.
     */
    val liveDataCalendarSwaps: LiveData<List<Swap>>
    /**
     * Open-shift requests from Room. This is null when the database or its DAO is null.
     */
    private val liveDataOpenShifts: LiveData<List<OpenShiftRequest>>?
    val liveDataFilteredShifts: LiveData<List<Shift>>

    /**
     * Bounds for the personal-calendar event lookup in getListOfShiftsAndEvents. They are set once
     * in init and are separate from mStartString and mEndString, so moving one pair does not move
     * the other.
     */
    var calendarScrollStartDate: String? = null
    var calendarScrollEndDate: String? = null

    /**
     * Sort mode that updateOpenShifts passes to sortSwaps when it is not forced to sort. In
     * sortSwaps, 0 is date of shift and 1 is date posted.
     */
    var mSortByType = 0
    /**
     * Lower bound string of the Room shift range. Setting a new value re-runs that query through
     * FilteredShiftsLiveData.
     */
    var mStartString: MutableLiveData<String>
    @JvmField
    var mEndString: MutableLiveData<String>

    //constructor
    init {
        // The database may be null. In that case every Room-backed LiveData below is null or has
        // no source, and none of them emits.
        val database = AppDatabase.get(application.applicationContext, -1)

        mOpenShifts = ArrayList()
        mSwaps = ArrayList()
        mShifts = ArrayList()
        mDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), appContext)
        now = Calendar.getInstance()
        calendarListObjects = ArrayList()


        status = MutableLiveData()

        openShiftListObjectsObserver = MutableLiveData()
        swapListObjectsObserver = MutableLiveData()
        shiftsListObjectsObserver = MutableLiveData()
        userShiftsResponse = MutableLiveData()
        acceptGiveawayResponse = MutableLiveData()
        declineSwapResponse = MutableLiveData()
        openShiftStatusResponse = MutableLiveData()

        // The initial window ends about four months from now.
        val end = Calendar.getInstance()
        end.add(Calendar.MONTH, 4)
        end[Calendar.HOUR] = 23
        end[Calendar.MINUTE] = 0

        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The initial window starts one day before now, so shifts from yesterday still appear.
        val start = Calendar.getInstance()
        start.add(Calendar.DATE, -1)
        // The same two instants are formatted twice: by CalendarUtils for the events lookup, and
        // by sdf below for the Room range query.
        calendarScrollStartDate = CalendarUtils.getCalendarString(start)
        calendarScrollEndDate = CalendarUtils.getCalendarString(end)

        mStartString = MutableLiveData(sdf.format(start.time))
        mEndString = MutableLiveData(sdf.format(end.time))

        liveDataOpenShifts = database?.openShiftDao()?.getShifts()

        // The mediator emits a (start, end) pair whenever either string changes. Both switchMaps
        // below then switch to a fresh Room query.
        val filteredShifts = FilteredShiftsLiveData(mStartString, mEndString)
        liveDataCalendarSwaps = filteredShifts.switchMap {
            var calendarSwaps: LiveData<List<Swap>>? = null
            // With no current user id the lambda returns null, and switchMap then has no source,
            // so no swaps are emitted.
            val id = mDataManager?.currentUserId
            if (id != null) {
                val userId = id.toInt()
                calendarSwaps = database?.swapDao()?.getLiveDataCalendarSwaps(userId)
            }
            calendarSwaps
        }

        liveDataFilteredShifts = filteredShifts.switchMap {
            // The pair holds the sdf-formatted bounds, passed in order as the lower and upper
            // limits of the shift range query.
            database?.shiftDao()?.getLiveDataRangeOfShifts(it?.first, it?.second)
        }

    }

    fun getLiveDataOpenShifts(): LiveData<List<OpenShiftRequest>>? {
        return liveDataOpenShifts
    }

    /**
     * Posts loading first, then success with the server response. A thrown error goes only to
     * status.
     */
    fun getColleagueShifts(colleagueId: Int, startRangeString: String, endRangeString: String) {
        viewModelScope.launch {
            userShiftsResponse.postValue(Resource.loading(null))
            try {
                var response: AllEventsResponse? = null
                val context = appContext
                // The event type sent with the request is the app's localized "shift" string
                // lowercased with Locale.ROOT. If appContext or that string is missing, no request
                // is made and success(null) is posted.
                val shiftKeyword = context?.getString(R.string.shift)
                val shiftNameLowerCase = shiftKeyword?.lowercase(Locale.ROOT)
                if (context != null && shiftKeyword != null && shiftNameLowerCase != null) {
                    response =
                        mDataManager?.getColleagueShifts(
                            colleagueId,
                            startRangeString,
                            endRangeString,
                            shiftNameLowerCase
                        )
                }
                userShiftsResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // If parseError returns null, the ?.let also yields null, and null itself is
                // posted to status.
                status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun updateOpenShiftStatus(openShiftId: Int, userAction: String) {
        viewModelScope.launch {
            openShiftStatusResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager?.updateOpenShiftShiftStatus(openShiftId, userAction, null, null)
                // For every action other than READ, a non-null payload is written to shared
                // preferences, so later getOpenShift lookups see the updated open shift. A READ
                // action leaves the stored open shifts unchanged.
                if (userAction != ShiftStatusActionKeys.READ.value && response != null) {
                    if (response.payload != null) {
                        SharedPreferenceManager(appContext).updateOpenShifts(response.payload!!)
                    }
                }
                // Success is posted even when the data manager is null or returns null.
                openShiftStatusResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The swap is looked up before the coroutine starts, so getSwapById runs on the caller's
     * thread. An id with no stored swap skips the request and posts success(null).
     */
    fun declineSwap(mSwapId: Int) {
        val swap: Swap? = mDataManager?.getSwapById(mSwapId)
        viewModelScope.launch {
            declineSwapResponse.postValue(Resource.loading(null))
            try {
                var response: SwapStatusResponse? = null
                if (swap != null) {
                    // The request uses the stored swap's swapId, not the argument.
                    response = mDataManager?.declineSwapAsTargetUser(swap.swapId)
                }
                declineSwapResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Same flow as declineSwap but through the giveaway endpoint, and it posts to the same
     * declineSwapResponse.
     */
    fun declineGiveaway(mSwapId: Int) {
        val swap: Swap? = mDataManager?.getSwapById(mSwapId)
        viewModelScope.launch {
            declineSwapResponse.postValue(Resource.loading(null))
            try {
                var response: SwapStatusResponse? = null
                if (swap != null) {
                    response = mDataManager?.declineGiveawayAsTargetUser(swap.swapId)
                }
                declineSwapResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    private fun updateNGDbData(response: SwapsWrapper?) {
        mDataManager?.storeUpdatedSwapsResponse(response)
        mDataManager?.deleteThenUpdate(response?.swaps, response?.shifts)
    }

    /**
     * These getters return the mutable fields typed as LiveData, so observers cannot post values
     * through them.
     */
    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    fun getUserShiftsResult(): LiveData<Resource<AllEventsResponse>> {
        return userShiftsResponse
    }

    fun getSwapCalendarObjectsResult(): LiveData<Resource<ArrayList<CalendarListObject>>> {
        return swapListObjectsObserver
    }

    fun getShiftsCalendarObjectsResult(): LiveData<Resource<ArrayList<CalendarListObject>>> {
        return shiftsListObjectsObserver
    }

    fun getOpenShiftsCalendarObjectsResult(): LiveData<Resource<ArrayList<CalendarListObject>>> {
        return openShiftListObjectsObserver
    }

    fun getCalendarHeader(): LiveData<String> {
        return _calendarHeader
    }

    fun setCalendarHeader(title: String) {
        _calendarHeader.value = title
    }

    /**
     * Always forces date-posted sorting through sortSwaps(1). That path also rebuilds and re-posts
     * the swap rows.
     */
    fun handleOSRListUpdated(openShifts: ArrayList<OpenShift>) {
        updateOpenShifts(true, openShifts)
    }

    /**
     * Replaces mOpenShifts with a new list. A non-empty argument is copied in; otherwise the list
     * is rebuilt from the data manager's open-shift requests by looking each one up in shared
     * preferences by request id, which can add null entries.
     */
    private fun updateOpenShifts(shouldSort: Boolean, oss: ArrayList<OpenShift>?) {
        Log.d("Room Database", "Updating open shifts in presenter")
        mOpenShifts = ArrayList()
        if (!Utility.isNullOrEmpty(oss)) {
            if (oss != null) {
                mOpenShifts.addAll(oss)
            }
        } else {
            val openShifts = mDataManager?.openShifts
            if (openShifts != null) {
                for (osr in openShifts) {
                    mOpenShifts.add(SharedPreferenceManager(appContext).getOpenShift(osr.openShiftRequestId))
                }
            }
        }
        // When shouldSort is true and the list is empty, nothing is posted, so observers keep the
        // previous open-shift rows. When shouldSort is false, the current mSortByType chooses the
        // ordering.
        if (shouldSort) {
            if (mOpenShifts.isNotEmpty()) {
                sortSwaps(1)
            }
        } else {
            sortSwaps(mSortByType)
        }
    }

    /**
     * Copies the swaps into a new list; a null or empty argument leaves mSwaps empty, which leads
     * to success(null).
     */
    fun handleSwapsListUpdated(swaps: List<Swap>?) {
        mSwaps = ArrayList()
        if (!Utility.isNullOrEmpty(swaps)) {
            if (swaps != null) {
                mSwaps.addAll(swaps)
            }
        }
        // Sorting must come before conversion, because month headers are inserted only when the
        // reference date moves forward through the list.
        sortByDateOfShift(false)
        val objects: ArrayList<CalendarListObject>? = getConvertedSwapListObjectsByDate(false)
        swapListObjectsObserver.postValue(Resource.success(objects))

    }

    /**
     * A non-empty argument is kept by reference, not copied, so later changes the caller makes to
     * it also change mShifts. Null or empty becomes a fresh empty list.
     */
    fun handleShiftListUpdated(shifts: ArrayList<Shift>?) {
        mShifts = ArrayList()
        if (shifts != null && shifts.isNotEmpty()) {
            mShifts = shifts
        }
        // postValue lets this be called from a background thread.
        this.shiftsListObjectsObserver.postValue(Resource.success(loadShiftsListScreen()))
    }

    /**
     * Builds the merged rows and sorts them by start date. It returns null, not an empty list,
     * when nothing qualified.
     */
    private fun loadShiftsListScreen(): ArrayList<CalendarListObject>? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val listOfShiftsAndEvents: ArrayList<CalendarShiftAndEvent> =
            getListOfShiftsAndEvents(formatter)
        // Must run before the check below, because it clears and refills calendarListObjects.
        updateCalendarShiftsList(listOfShiftsAndEvents)
        if (!Utility.isNullOrEmpty(calendarListObjects)) {
            calendarListObjects = CollectionsUtils.sortCalendarListObjectsByStartDate(calendarListObjects)
            return calendarListObjects
        }
        return null
    }

    /**
     * Merges shifts and personal events into one date-sorted list. Any entry without a start or an
     * end is dropped.
     */
    private fun getListOfShiftsAndEvents(formatter: DateTimeFormatter): ArrayList<CalendarShiftAndEvent> {
        val calendarShiftsAndEvents: ArrayList<CalendarShiftAndEvent> = ArrayList()

        for (shift in mShifts) {
            val start = shift.start
            if (start != null) {
                val end = shift.end
                var shiftAndEvent: CalendarShiftAndEvent? = null
                if (end != null) {
                    shiftAndEvent = CalendarShiftAndEvent(
                        shift,
                        null,
                        start,
                        end
                    )
                }
                if (shiftAndEvent != null) {
                    calendarShiftsAndEvents.add(shiftAndEvent)
                }
            }
        }

        var events: ArrayList<Event>? = null
        // The two locals are swapped here and swapped back in the call, so the lookup receives the
        // scroll start first and the scroll end second.
        val eventsStartDate = calendarScrollEndDate
        val eventsEndDate = calendarScrollStartDate
        if (eventsStartDate != null && eventsEndDate != null) {
            events =
                SharedPreferenceManager(appContext)
                    .getPersonalCalendarEvents(eventsEndDate, eventsStartDate)

        }

        // filter the events if calendar is hidden
        val nonHiddenEvents = EventUtils.filterHiddenPersonalCalendars(events)

        // Events from calendars the user hid have already been removed; a null or empty result
        // adds nothing.
        if (!nonHiddenEvents.isNullOrEmpty()) {
            for (event in nonHiddenEvents) {
                val start = event.start
                if (start != null) {
                    val end = event.end
                    var shiftAndEvent: CalendarShiftAndEvent? = null
                    if (end != null) {
                        shiftAndEvent =
                            CalendarShiftAndEvent(
                                null,
                                event,
                                start,
                                end
                            )
                    }
                    if (shiftAndEvent != null) {
                        calendarShiftsAndEvents.add(shiftAndEvent)
                    }
                }
            }
        }
        // The date order set here is what lets updateCalendarShiftsList place a month header at
        // each forward month change.
        return CollectionsUtils.sortCalendarEventsByDate(calendarShiftsAndEvents)
    }

    /**
     * Appends rows for each entry while currentDateOfShift tracks the month currently labelled.
     * For entries on the 5th and 20th of one month and the 3rd of the next, the first sets the
     * reference, the second adds only its item, and the third adds a header for the new month plus
     * its item, then moves the reference.
     */
    private fun updateCalendarShiftsList(formattedShifts: ArrayList<CalendarShiftAndEvent>?): Calendar? {
        var currentDateOfShift: Calendar? = null
        var nextDateOfShift: Calendar?
        calendarListObjects.clear()
        if (formattedShifts != null && formattedShifts.isNotEmpty()) {
            for (shiftAndEvent in formattedShifts) {
                val shift = shiftAndEvent.shift
                val event = shiftAndEvent.event
                val startDate = shiftAndEvent.start
                val calendarStartDate = CalendarUtils.getFormattedCalendar(startDate)
                nextDateOfShift = calendarStartDate
                // Only the first entry sets the reference date directly.
                if (currentDateOfShift == null) {
                    currentDateOfShift = nextDateOfShift
                }
                // The header check uses the entry's own formatted start, taken from the shift or
                // event rather than from the merged entry.
                if (shift != null) {
                    calendarListObjects.addAll(
                        getObjectsWithLabelAndShift(
                            currentDateOfShift,
                            CalendarUtils.getFormattedCalendar(shift.start),
                            shift,
                            null,
                            null,
                            null
                        )
                    )
                }
                if (event != null) {
                    calendarListObjects.addAll(
                        getObjectsWithLabelAndShift(
                            currentDateOfShift,
                            CalendarUtils.getFormattedCalendar(event.start),
                            null,
                            null,
                            event,
                            null
                        )
                    )
                }
                // The reference advances only on a month change, and only after this entry's rows
                // were built with the old reference. That ordering is what lets
                // getObjectsWithLabelAndShift detect the change and add the header.
                if (currentDateOfShift != null && currentDateOfShift.compareTo(nextDateOfShift) < 0) {
                    if (currentDateOfShift[Calendar.MONTH] != nextDateOfShift!![Calendar.MONTH]) {
                        currentDateOfShift = nextDateOfShift
                    }
                }
            }
        }
        return currentDateOfShift
    }

    /**
     * Returns one or two rows. When startDate is earlier than endOfShiftsDate and their month
     * fields differ, it returns a header row labelled with the new month followed by the item;
     * otherwise it returns the item alone, labelled with startDate's month-year.
     */
    private fun getObjectsWithLabelAndShift(
        startDate: Calendar?,
        endOfShiftsDate: Calendar,
        shiftsToShow: Shift?,
        swapsToShow: Swap?,
        events: Event?,
        osrToShow: OpenShift?
    ): ArrayList<CalendarListObject> {
        val objects: ArrayList<CalendarListObject> = ArrayList()
        val listObject = CalendarListObject()
        var dateOfShift: String? = null
        val label: String
        val shiftsAndSwapsAndEvents: CalendarListObject
        // The start string is taken from the first non-null of swap, shift, event and open shift.
        // It is used only as the header row's startDate.
        if (swapsToShow != null) {
            dateOfShift = swapsToShow.start
        } else if (shiftsToShow != null) {
            dateOfShift = shiftsToShow.start
        } else if (events != null) {
            dateOfShift = events.start
        } else if (osrToShow != null) {
            dateOfShift = osrToShow.openShiftRequest?.start
        }
        // Example: a reference on the 20th of one month and an item on the 3rd of the next gives
        // compareTo < 0 and different months, so the header is added.
        if (startDate != null && startDate.compareTo(endOfShiftsDate) < 0 &&
            startDate[Calendar.MONTH] != endOfShiftsDate[Calendar.MONTH]
        ) {
            label = CalendarUtils.getMonthYear(endOfShiftsDate).toString()
            listObject.label = label
            listObject.startDate = dateOfShift
            objects.add(listObject)
            shiftsAndSwapsAndEvents = getNewShiftORSwapListObject(
                swapsToShow,
                shiftsToShow,
                osrToShow?.openShiftRequest,
                events,
                label
            )
            objects.add(shiftsAndSwapsAndEvents)
        } else {
            label = startDate?.let { CalendarUtils.getMonthYear(it) }.toString()
            shiftsAndSwapsAndEvents = getNewShiftORSwapListObject(
                swapsToShow,
                shiftsToShow,
                osrToShow?.openShiftRequest,
                events,
                label
            )
            objects.add(shiftsAndSwapsAndEvents)
        }
        return objects
    }

    /**
     * Turns the already-sorted mSwaps into rows with month headers, or returns null when there are
     * none. A swap's date is its originating shift's start, otherwise its target shift's start.
     */
    private fun getConvertedSwapListObjectsByDate(openShiftSort: Boolean): ArrayList<CalendarListObject>? {
        var objects: ArrayList<CalendarListObject>? = ArrayList()
        var objectsPerMonth: ArrayList<CalendarListObject>
        var dateOfShift: Calendar? = null // date of the month currently labelled

        if (!Utility.isNullOrEmpty(mSwaps)) {

            for (sr in mSwaps) {
                var dateOfShiftString: String? = sr.originatingShift?.start ?: sr.targetShift?.start
                if (dateOfShift == null)
                    // The reference stays null until a swap's start parses; the first parseable
                    // start becomes the first labelled month.
                    dateOfShift = CalendarUtils.parseAnyDate(dateOfShiftString)

                dateOfShiftString = sr.originatingShift?.start ?: sr.targetShift?.start
                val nextDate = CalendarUtils.parseAnyDate(dateOfShiftString)

                // A swap whose start does not parse produces no row. This is also why the !! parse
                // in getNewShiftORSwapListObject always succeeds for swaps arriving from here.
                if (nextDate != null) {
                    objectsPerMonth = getObjectsWithLabelAndShift(
                        dateOfShift,
                        nextDate,
                        null,
                        sr,
                        null,
                        null
                    )
                    objects?.addAll(objectsPerMonth)
                }

                if (dateOfShift != null) {

                    dateOfShiftString = sr.originatingShift?.start ?: sr.targetShift?.start
                    val nextDate2 = CalendarUtils.parseAnyDate(dateOfShiftString)

                    // The reference moves forward only when the month changes, matching
                    // updateCalendarShiftsList.
                    if (nextDate2 != null && dateOfShift.compareTo(nextDate2) < 0) {
                        if (dateOfShift[Calendar.MONTH] != nextDate2[Calendar.MONTH]) {
                            dateOfShift = nextDate2
                        }
                    }
                }
            }
        } else {
            objects = null
        }
        return objects
    }

    /**
     * Same grouping as the swap converter, keyed by each request's start. Null entries in
     * mOpenShifts have no start, so they produce no row.
     */
    private fun getConvertedOSRListObjectsByDate(): ArrayList<CalendarListObject>? {
        var objects: ArrayList<CalendarListObject>? = ArrayList()
        var objectsPerMonth: ArrayList<CalendarListObject>
        var dateOfShift: Calendar? = null // date of the month currently labelled

        if (!Utility.isNullOrEmpty(mOpenShifts)) {

            for (osr in mOpenShifts) {
                var dateOfShiftString: String? = osr?.openShiftRequest?.start
                if (dateOfShift == null)
                    dateOfShift = CalendarUtils.parseAnyDate(dateOfShiftString)

                dateOfShiftString = osr?.openShiftRequest?.start
                val nextDate = CalendarUtils.parseAnyDate(dateOfShiftString)

                if (nextDate != null) {
                    objectsPerMonth = getObjectsWithLabelAndShift(
                        dateOfShift,
                        nextDate,
                        null,
                        null,
                        null,
                        osr
                    )
                    objects?.addAll(objectsPerMonth)
                }

                if (dateOfShift != null) {
                    dateOfShiftString = osr?.openShiftRequest?.start
                    val nextDate2 = CalendarUtils.parseAnyDate(dateOfShiftString)

                    if (nextDate2 != null && dateOfShift.compareTo(nextDate2) < 0) {
                        if (dateOfShift[Calendar.MONTH] != nextDate2[Calendar.MONTH]) {
                            dateOfShift = nextDate2
                        }
                    }
                }
            }
        } else {
            objects = null
        }
        return objects
    }

    /**
     * Orders swaps by shift start, with unparseable dates last. Collections.sort is stable, so
     * swaps with equal dates keep their previous order.
     */
    private fun sortByDateOfShift(openShiftSort: Boolean) {
        Collections.sort(mSwaps, Comparator.comparing<Swap, Calendar>({ swap ->
            CalendarUtils.parseAnyDate(swap.originatingShift?.start ?: swap.targetShift?.start)
        }, Comparator.nullsLast(Comparator.naturalOrder<Calendar>())))
    }

    /**
     * Case 0 posts open-shift rows sorted by shift date to openShiftListObjectsObserver. Case 1 also posts re-sorted swap
     * rows to swapListObjectsObserver before posting the open-shift rows. Any other value does
     * nothing.
     */
    fun sortSwaps(which: Int) {
        // 0 sorts by date of shift, 1 by date posted
        when (which) {
            0 -> {
                sortByDateOfShift(true)
                // Open shifts are ordered by request start, with null entries and unparseable
                // dates last.
                Collections.sort(mOpenShifts, Comparator.comparing<OpenShift?, Calendar>({ shift ->
                    CalendarUtils.parseAnyDate(shift?.openShiftRequest?.start)
                }, Comparator.nullsLast(Comparator.naturalOrder<Calendar>())))
                openShiftListObjectsObserver.postValue(Resource.success(getConvertedOSRListObjectsByDate()))
            }
            // The open-shift order matches case 0, because sortByDatePosted also orders open
            // shifts by request start; only the swap order differs.
            1 -> {
                sortByDatePosted(true)
                openShiftListObjectsObserver.postValue(Resource.success(getConvertedOSRListObjectsByDate()))
            }
            else -> {
            }
        }
    }

    /**
     * Builds one item row from exactly one of swap, shift, openShift or event. For the date, the
     * checks run in the order swap, shift, event, then open shift.
     */
    private fun getNewShiftORSwapListObject(
        swap: Swap?,
        shift: Shift?,
        openShift: OpenShiftRequest?,
        event: Event?,
        label: String
    ): CalendarListObject {
        val listObject = CalendarListObject()
        var dateOfShift: Calendar
        var end: Calendar?
        var shiftRange: String?

        dateOfShift = when {
            // The !! requires a parseable swap start. Callers in this class pass only swaps whose
            // start has already parsed.
            swap != null -> CalendarUtils.parseAnyDate(
                swap.originatingShift?.start ?: swap.targetShift?.start
            )!!
            shift != null -> CalendarUtils.getFormattedCalendar(shift.start)
            event != null -> CalendarUtils.getFormattedCalendar(event.start)
            else -> CalendarUtils.getFormattedCalendar(openShift?.start)
        }

        if (swap != null) {
            // The end comes from the originating shift only; when it does not parse, the row has
            // no shift range.
            end = CalendarUtils.parseAnyDate(swap.originatingShift?.end)
            shiftRange = if (end != null) CalendarUtils.getFormattedShiftRange(dateOfShift, end) else null
            listObject.shiftRange = shiftRange
            listObject.lastReadAt = swap.lastReadAt
            listObject.statusId = swap.statusId
            listObject.swapId = swap.swapId
            listObject.departmentName = getDepartmentName(swap.originatingShift)
            listObject.departmentColorId = mDataManager?.getWorksiteColor(swap.originatingShift)
            // Overlap is checked against the current mShifts. A swap's end again comes only from
            // its originating shift.
            listObject.isOverlapping = isSwapOverlapping(swap, null)
            // An unparseable creation time falls back to the current time, so the row is labelled
            // as if it had just been posted.
            val created = CalendarUtils.parseAnyDate(swap.created)
                ?: Calendar.getInstance(Locale.US)
            listObject.timeSinceCreated = CalendarUtils.getTimeSincePostedLabel(now, created)
        } else if (shift != null) {
            shiftRange = CalendarUtils.getFormattedShiftRange(
                dateOfShift,
                CalendarUtils.getFormattedCalendar(shift.end)
            )
            listObject.shiftRange = shiftRange
            listObject.departmentName = getDepartmentName(shift)
            listObject.departmentColorId = mDataManager?.getWorksiteColor(shift)
        } else if (openShift != null) {
            // The stored open shift supplies lastReadAt. Department name and color come from a
            // worksite lookup by nodeId alone.
            val oss = SharedPreferenceManager(appContext).getOpenShift(openShift.openShiftRequestId)
            end = CalendarUtils.parseAnyDate(openShift.end)
            shiftRange = if (end != null) CalendarUtils.getFormattedShiftRange(dateOfShift, end) else null
            listObject.shiftRange = shiftRange
            listObject.lastReadAt = oss?.lastReadAt
            listObject.statusId = openShift.statusId
            val wos = SharedPreferenceManager(appContext)
                .getWorksiteHospitalAndDeptName(
                    null,
                    null,
                    null,
                    openShift.nodeId
                )
            listObject.departmentName = wos?.departmentName
            listObject.departmentColorId = wos?.colorHex
            listObject.isOverlapping = isSwapOverlapping(null, openShift)
            val created = CalendarUtils.parseAnyDate(openShift.created)
                ?: Calendar.getInstance(Locale.US)
            listObject.timeSinceCreated = CalendarUtils.getTimeSincePostedLabel(now, created)
        } else if (event != null) {
            shiftRange = CalendarUtils.getFormattedShiftRange(
                dateOfShift,
                CalendarUtils.getFormattedCalendar(event.end)
            )
            listObject.shiftRange = shiftRange
            // Personal events show their calendar's name and color in the department fields.
            val pc =
                SharedPreferenceManager(appContext).getPersonalCalendar(event.calendarId)
            listObject.departmentName = pc?.calendarName
            listObject.departmentColorId =
                SharedPreferenceManager(appContext).getPersonalCalendarColor(event.calendarId)

        }

        // The !! requires a short day name for every DAY_OF_WEEK value.
        val dayOfWeek = CalendarUtils.getStringShortenedDayOfWeek(
            dateOfShift[Calendar.DAY_OF_WEEK]
        )
        val shiftWeekShort = dayOfWeek!!.uppercase(Locale.getDefault())
        // Uses Locale.ENGLISH, so the long day text stays English whatever the device locale is.
        val dayOfShift = getDayOfShiftCopy(dateOfShift)
        //Display Numeric Day of Month
        val shiftDay = dateOfShift[Calendar.DAY_OF_MONTH].toString()

        listObject.dayOfWeekShort = shiftWeekShort
        listObject.dayOfShift = dayOfShift
        listObject.dayOfMonth = shiftDay
        listObject.monthAndYear = CalendarUtils.getMonthYear(dateOfShift)
        listObject.label = label

        // Swap rows fall through to the final else. Their startDate is null, and the swap is
        // identified only by the swapId set above.
        if (shift != null) {
            listObject.shift = shift
            listObject.startDate = shift.start
        } else if (event != null) {
            listObject.event = event
            listObject.startDate = event.start
        } else if (openShift != null) {
            listObject.openShift =
                SharedPreferenceManager(appContext).getOpenShift(openShift.openShiftRequestId)
            listObject.startDate = openShift.start
        } else {
            listObject.startDate = null
        }
        return listObject
    }

    private fun getDayOfShiftCopy(dateOfShift: Calendar): String {
        val day = SimpleDateFormat("EEEE, MMMM d", Locale.ENGLISH).format(dateOfShift.time)
        return day
    }

    /**
     * Returns "department - hospital", using the localized unknown-hospital and unknown-department
     * strings when the worksite lookup has no value.
     */
    private fun getDepartmentName(shift: Shift?): String {
        val spm = SharedPreferenceManager(appContext)
        val worksite =
            spm.getWorksiteHospitalAndDeptName(shift?.worksiteId, shift?.hospitalId, shift?.departmentId, shift?.nodeId)
        val hospitalName: String? = worksite?.hospitalName ?: appContext?.getString(R.string.unknown_hospital)
        val departmentName: String? =
            worksite?.departmentName ?: appContext?.getString(R.string.unknown_department)
        return "$departmentName - $hospitalName"
    }

    /**
     * Returns true as soon as any user shift overlaps. With an empty mShifts it returns false, so
     * rows built before shifts are handed in show no overlap.
     */
    private fun isSwapOverlapping(swap: Swap?, openShift: OpenShiftRequest?): Boolean {
        if (!Utility.isNullOrEmpty(mShifts)) {
            for (currentShift in mShifts) {
                if (swap != null) {
                    val swapStartDate =
                        CalendarUtils.parseAnyDate(swap.originatingShift?.start ?: swap.targetShift?.start)
                    val swapEndDate = CalendarUtils.parseAnyDate(swap.originatingShift?.end)
                    val userStartDate = CalendarUtils.getFormattedCalendar(currentShift.start)
                    val userEndDate = CalendarUtils.getFormattedCalendar(currentShift.end)

                    if (CalendarUtils.isOverlapping(
                            swapStartDate,
                            swapEndDate,
                            userStartDate,
                            userEndDate
                        )
                    ) return true
                }
                if (openShift != null) {
                    val osrStartDate = CalendarUtils.parseAnyDate(openShift.start)
                    val osrEndDate = CalendarUtils.parseAnyDate(openShift.end)
                    val userStartDate = CalendarUtils.getFormattedCalendar(currentShift.start)
                    val userEndDate = CalendarUtils.getFormattedCalendar(currentShift.end)
                    if (CalendarUtils.isOverlapping(osrStartDate, osrEndDate, userStartDate, userEndDate)) return true
                }
            }
        }
        return false
    }

    private fun getOpenShiftListObjectsByDatePosted(): ArrayList<CalendarListObject>? {
        val objects: ArrayList<CalendarListObject> = ArrayList()
        var label = ""
        if (mOpenShifts.isEmpty())
            return null
        var lastShift: OpenShift? = null
        for (shift in mOpenShifts) {
            if (shift == null) continue
            val listObject = CalendarListObject()
            val startDateCal = CalendarUtils.parseAnyDate(shift.openShiftRequest?.created)
            var timeSinceTodayAndLastShift = Calendar.getInstance()
            if (lastShift != null) {
                val dateOfLastShift = CalendarUtils.parseAnyDate(lastShift.openShiftRequest?.created)
                if (dateOfLastShift != null) timeSinceTodayAndLastShift = dateOfLastShift
            }
            if (lastShift == null) {
                val dateShiftPosted = CalendarUtils.parseAnyDate(shift.created)
                val timeSincePosted = dateShiftPosted?.let { CalendarUtils.getTimeSincePostedLabel(now, it) }
                label = timeSincePosted.toString()
                objects.add(getNewShiftORSwapListObject(null, null, shift.openShiftRequest, null, label))
                CalendarUtils.parseAnyDate(shift.openShiftRequest?.created)
            } else {
                // Same day as the previous shift: no new label, and the previous shift stays the reference
                if (startDateCal != null &&
                    timeSinceTodayAndLastShift[Calendar.DAY_OF_MONTH] == startDateCal[Calendar.DAY_OF_MONTH]
                ) {
                    objects.add(getNewShiftORSwapListObject(null, null, shift.openShiftRequest, null, label))
                    continue
                }
                val daysBetween = startDateCal?.let { CalendarUtils.getDaysBetweenDates(now, it) }
                if (startDateCal != null && daysBetween != null && (daysBetween > 7 || daysBetween == 7)) {
                    val getDaysBetweenDatesString =
                        CalendarUtils.getDaysBetweenDates(startDateCal, timeSinceTodayAndLastShift)
                    if (getDaysBetweenDatesString <= 7 && getDaysBetweenDatesString != 7) {
                        objects.add(
                            getNewShiftORSwapListObject(
                                null,
                                null,
                                shift.openShiftRequest,
                                null,
                                label
                            )
                        )
                        continue
                    }
                    val timeSincePosted = CalendarUtils.getTimeSincePostedLabel(now, startDateCal)
                    label = timeSincePosted.toString()
                    listObject.label = label
                    objects.add(listObject)
                    objects.add(
                        getNewShiftORSwapListObject(
                            null,
                            null,
                            shift.openShiftRequest,
                            null,
                            label
                        )
                    )
                } else {
                    val timeSincePosted = startDateCal?.let { CalendarUtils.getTimeSincePostedLabel(now, it) }
                    label = timeSincePosted.toString()
                    listObject.label = label
                    objects.add(listObject)
                    objects.add(
                        getNewShiftORSwapListObject(
                            null,
                            null,
                            shift.openShiftRequest,
                            null,
                            label
                        )
                    )
                }
            }
            lastShift = shift
        }


        return objects
    }

    /**
     * Reorders both lists but posts only the swap rows; the caller in sortSwaps posts the
     * open-shift rows afterwards.
     */
    private fun sortByDatePosted(openShiftSort: Boolean) {

        // Open shifts are ordered by their start date, swaps by their creation date
        Collections.sort(mOpenShifts, Comparator.comparing<OpenShift?, Calendar>({ shift ->
            CalendarUtils.parseAnyDate(shift?.openShiftRequest?.start)
        }, Comparator.nullsLast(Comparator.naturalOrder<Calendar>())))

        Collections.sort(mSwaps, Comparator.comparing<Swap, Calendar>({ swap ->
            CalendarUtils.parseAnyDate(swap.created)
        }, Comparator.nullsLast(Comparator.naturalOrder<Calendar>())))

        // The rows are rebuilt from the new creation-date order, while their month headers are
        // still computed from each swap's shift start.
        swapListObjectsObserver.postValue(Resource.success(getConvertedSwapListObjectsByDate(false)))

    }

    /**
     * Combines the start and end filter values into a pair and posts it whenever either of them
     * changes, updating any observers.
     */
    class FilteredShiftsLiveData constructor(
        start: LiveData<String>,
        end: LiveData<String>
    ) : MediatorLiveData<Pair<String?, String?>>() {
        /**
         * Both initial strings are set in init before this mediator is built. Each source delivers
         * its current value once the mediator is observed, so even the first emitted pair is
         * complete.
         */
        init {
            addSource(start) { date: String -> value = Pair.create(date, end.value) }
            addSource(end) { date: String -> value = Pair.create(start.value, date) }
        }
    }

}
