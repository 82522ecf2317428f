/*
 * Loads colleague, shift-type and worksite-user data and publishes each request as a Resource in
 * LiveData for the UI to observe. Callers first set a time window with setShiftData,
 * setOpenShiftData or setSelectedDate. The two overlap queries read those fields to build
 * "yyyy-MM-dd HH:mm:ss" start and end strings. Every fetch runs in viewModelScope and posts
 * loading, then success. Any thrown error goes to the shared status stream instead, so that
 * fetch's own LiveData stays at loading.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OverlappingColleaguesShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteUsersResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The data manager serves every remote call, and the injected preference manager caches shift
 * types.
 */
class ColleaguesHeaderViewModel(
    private val mDataManager: NGDataManager,
    private val mSharedPreferenceManager: SharedPreferenceManager
) :
    ViewModel() {

    /**
     * These shift bounds, when both are set, take priority over mSelectedDate in the overlap
     * queries.
     */
    private var mSelectedStart: String? = null
    private var mSelectedEnd: String? = null
    /**
     * This is the same Calendar object the caller passed in, not a copy. getEndTimeOfSelectedDay
     * resets its time of day to midnight in place.
     */
    private var mSelectedDate: Calendar? = null

    /**
     * Only error Resources are posted here, and all fetches share it. If ErrorUtils.parseError
     * returns null, null itself is posted.
     */
    private val statusLiveData = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = statusLiveData

    /**
     * Both overlap methods write to this LiveData, so an observer cannot tell which query produced
     * a value.
     */
    val overlappingColleaguesResponse = MutableLiveData<Resource<OverlappingColleaguesShiftResponse>>()
    val someColleaguesResponse = MutableLiveData<Resource<ColleagueBasicInfoResponse>>()
    val userColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    val shiftTypeResponse = MutableLiveData<Resource<ShiftTypeResponse>>()
    val worksiteUserResponse = MutableLiveData<Resource<WorksiteUsersResponse>>()

    fun setShiftData(shift: Shift) {
        mSelectedStart = shift.start
        mSelectedEnd = shift.end
    }

    /**
     * A missing openShiftRequest leaves both bounds null, which sends the overlap queries to the
     * whole-day window of mSelectedDate.
     */
    fun setOpenShiftData(openShift: OpenShift) {
        mSelectedStart = openShift.openShiftRequest?.start
        mSelectedEnd = openShift.openShiftRequest?.end
    }

    fun setSelectedDate(date: Calendar) {
        mSelectedDate = date
    }

    fun getColleaguesAtWorksite() {
        var overlappingColleaguesResponse: OverlappingColleaguesShiftResponse?
        var startDate: String? = null
        var endDate: String? = null

        // The shift's own bounds are adjusted by the CalendarUtils helpers before they are sent.
        if (mSelectedStart != null && mSelectedEnd != null) {
            startDate = CalendarUtils.getShiftStartDateMinusHours(mSelectedStart)
            endDate = CalendarUtils.getShiftStartDatePlusHours(mSelectedEnd)
        } else {
            // This call must come before startDate is formatted, because it zeroes the time of
            // mSelectedDate. For example, a date selected at 14:30 yields a start of "...
            // 00:00:00" and an end of "... 23:59:00" on the same day.
            val dailyEnd = getEndTimeOfSelectedDay()
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            startDate = mSelectedDate?.time?.let { format.format(it) }
            // If mSelectedDate is null, dailyEnd is the current moment and startDate stays null.
            endDate = format.format(dailyEnd.time)
        }

        viewModelScope.launch {
            this@ColleaguesHeaderViewModel.overlappingColleaguesResponse.postValue(Resource.loading(null))
            try {
                // If either bound is null, no request is made and success(null) is posted.
                overlappingColleaguesResponse = startDate?.let { start ->
                    endDate?.let { end ->
                        mDataManager.getOverlappingColleagueShifts("working", start, end)
                    }
                }
                this@ColleaguesHeaderViewModel.overlappingColleaguesResponse.postValue(
                    Resource.success(
                        overlappingColleaguesResponse
                    )
                )
            } catch (e: Throwable) {
                statusLiveData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }

    }

    /**
     * This matches getColleaguesAtWorksite, except it calls the unmanaged overlap endpoint. Its
     * results land in the same overlappingColleaguesResponse.
     */
    fun getUnManagedUserColleaguesWorking() {
        var overlappingColleaguesResponse: OverlappingColleaguesShiftResponse?
        var startDate: String? = null
        var endDate: String? = null

        if (mSelectedStart != null && mSelectedEnd != null) {
            startDate = CalendarUtils.getShiftStartDateMinusHours(mSelectedStart)
            endDate = CalendarUtils.getShiftStartDatePlusHours(mSelectedEnd)
        } else {
            val dailyEnd = getEndTimeOfSelectedDay()
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            startDate = mSelectedDate?.time?.let { format.format(it) }
            endDate = format.format(dailyEnd.time)
        }

        viewModelScope.launch {
            this@ColleaguesHeaderViewModel.overlappingColleaguesResponse.postValue(Resource.loading(null))
            try {
                overlappingColleaguesResponse = startDate?.let { start ->
                    endDate?.let { end ->
                        mDataManager.getUnManagedOverlappingColleagueShifts("working", start, end)
                    }
                }
                this@ColleaguesHeaderViewModel.overlappingColleaguesResponse.postValue(
                    Resource.success(
                        overlappingColleaguesResponse
                    )
                )
            } catch (e: Throwable) {
                statusLiveData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }

    }

    /**
     * The ids are passed as given. Unlike getShiftTypes, an empty list still triggers a request.
     */
    fun getUnknownColleague(colleagueIds: ArrayList<Int>) {
        var someColleagueResponse: ColleagueBasicInfoResponse?

        viewModelScope.launch {
            someColleaguesResponse.postValue(Resource.loading(null))
            try {
                someColleagueResponse = mDataManager.fetchSomeColleagues(colleagueIds)
                this@ColleaguesHeaderViewModel.someColleaguesResponse.postValue(
                    Resource.success(
                        someColleagueResponse
                    )
                )
            } catch (e: Throwable) {
                statusLiveData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getUserColleagues() {
        var colleaguesResponse: ColleagueBaseResponse?

        viewModelScope.launch {
            userColleaguesResponse.postValue(Resource.loading(null))
            try {
                colleaguesResponse = mDataManager.getUserColleagues()
                // The payload is stored through a fresh SharedPreferenceManager built from the
                // application context, not the injected one. The store happens before success is
                // posted, so observers already see the cached colleagues.
                SharedPreferenceManager(NurseGridApplication.appContext)
                    .storeColleaguesResponse(colleaguesResponse?.payload)
                this@ColleaguesHeaderViewModel.userColleaguesResponse.postValue(
                    Resource.success(
                        colleaguesResponse
                    )
                )
            } catch (e: Throwable) {
                statusLiveData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getShiftTypes(shiftTypeIds: ArrayList<Int>) {
        var shiftTypes: ShiftTypeResponse?

        if (shiftTypeIds.size > 0) {
            viewModelScope.launch {
                shiftTypeResponse.postValue(Resource.loading(null))
                try {
                    shiftTypes = mDataManager.getShiftTypes(shiftTypeIds, 1)
                    // Shift types are cached before success is posted. A null response passes a
                    // null payload to the cache.
                    mSharedPreferenceManager.storeCachedManagedShiftTypes(shiftTypes?.payload)
                    this@ColleaguesHeaderViewModel.shiftTypeResponse.postValue(
                        Resource.success(
                            shiftTypes
                        )
                    )
                } catch (e: Throwable) {
                    statusLiveData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
                }
            }
        }
    }

    /**
     * If either id is null, no request is sent and success(null) is posted.
     */
    fun fetchWorksiteUsers(hospitalId: Int?, departmentId: Int?) {
        var response: WorksiteUsersResponse?
        viewModelScope.launch {
            worksiteUserResponse.postValue(Resource.loading(null))
            try {
                response = if (hospitalId != null && departmentId != null) {
                    mDataManager.fetchWorksiteUsers(hospitalId, departmentId)
                } else {
                    null
                }

                worksiteUserResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                statusLiveData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Builds 23:59:00 on the selected day, starting from the current time so the milliseconds keep
     * their current value. With no selected date, it returns the current moment unchanged.
     */
    private fun getEndTimeOfSelectedDay(): Calendar {

        val endDate = Calendar.getInstance(Locale.US)
        val startDate = mSelectedDate
        startDate?.let {
            // These steps mutate mSelectedDate itself, which is what makes the formatted start of
            // the whole-day window fall at midnight.
            startDate.set(Calendar.HOUR_OF_DAY, 0)
            startDate.set(Calendar.MINUTE, 0)
            startDate.set(Calendar.SECOND, 0)

            // YEAR is copied before DAY_OF_YEAR so the day index is resolved within the selected
            // year.
            endDate[Calendar.YEAR] = it[Calendar.YEAR]
            endDate[Calendar.DAY_OF_YEAR] = it[Calendar.DAY_OF_YEAR]
            endDate[Calendar.HOUR_OF_DAY] = 23
            endDate[Calendar.MINUTE] = 59
            endDate[Calendar.SECOND] = 0
        }

        return endDate
    }

}
