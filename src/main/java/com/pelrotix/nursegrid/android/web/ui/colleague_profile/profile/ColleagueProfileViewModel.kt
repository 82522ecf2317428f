/*
 * Backs a colleague's profile screen with server requests and local shift formatting. Relationship
 * actions (retract invite, remove, block, favorite, unfavorite) and data fetches each run in a
 * viewModelScope coroutine, posting loading and then success to their own LiveData. On a 200
 * status, relationship actions also write the new relationship state into SharedPreferenceManager.
 * Any thrown error goes only to the shared status LiveData, so the request's own LiveData stays at
 * loading. getOverlapShiftDetailList queues unknown managed shift type ids in managedShiftIdsList,
 * and getManagedShiftTypes sends them, so it must be called after the rows are built.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueShiftDetail
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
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

class ColleagueProfileViewModel (
    private val mDataManager: NGDataManager,
    private val sharedPrefManager: SharedPreferenceManager
) : ViewModel() {
    /**
     * Shared error channel for every request in this class. It receives null when
     * ErrorUtils.parseError returns null for a failure.
     */
    private val mutableStatus = MutableLiveData<Resource<String>>()
    private val userColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    /**
     * Shared by clearPendingInvite, removeColleague and blockColleague, so a posted value does not
     * show which of the three actions produced it.
     */
    private val removeColleagueResponse = MutableLiveData<Resource<ColleagueBaseStatusResponse>>()
    /**
     * Shared by favoriteColleague and unFavoriteColleague in the same way.
     */
    val favoriteColleagueResponse = MutableLiveData<Resource<ColleagueBaseStatusResponse>>()
    val colleagueDetails = MutableLiveData<Resource<ColleagueBasicInfoResponse>>()
    val colleagueWorksitesResponse = MutableLiveData<Resource<WorksitesResponse>>()
    val colleagueShiftsResponse = MutableLiveData<Resource<AllEventsResponse>>()
    /**
     * Filled by getOverlapShiftDetailList and read by getManagedShiftTypes. Additions are not
     * checked against existing entries, so the same id can appear more than once.
     */
    var managedShiftIdsList = ArrayList<Int>()
    val shiftTypeResponse = MutableLiveData<Resource<ShiftTypeResponse>>()

    fun getStatus(): LiveData<Resource<String>> {
        return mutableStatus
    }

    fun removeColleagueResponse(): MutableLiveData<Resource<ColleagueBaseStatusResponse>> {
        return removeColleagueResponse
    }

    /**
     * Calls retractColleague. When the status is 200 and a payload is present, the stored
     * relationship for this colleague moves from relationshipId to the payload's relationshipId.
     * Success is posted even for a null response or a non-200 status, so observers must check the
     * status themselves.
     */
    fun clearPendingInvite(colleagueId: Int, relationshipId: Int) {
        viewModelScope.launch {
            // Loading is posted before the request. If the request throws, nothing further is
            // posted here, only to mutableStatus.
            removeColleagueResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.retractColleague(colleagueId)
                // Wrapped in a one-element list because updateColleaguesRelationshipStatus takes a
                // list of ids.
                val colleagueIdList = ArrayList<Int>()
                colleagueIdList.add(colleagueId)

                if (response != null) {
                    if (response.status == 200) {
                        response.payload?.let {
                            sharedPrefManager.updateColleaguesRelationshipStatus(
                                colleagueIdList, relationshipId, it.relationshipId
                            )
                        }
                    }
                }
                removeColleagueResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Same flow as clearPendingInvite but calls the removeColleague endpoint. The stored
     * relationship again takes the payload's relationshipId.
     */
    fun removeColleague(colleagueId: Int, relationshipId: Int) {
        viewModelScope.launch {
            removeColleagueResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.removeColleague(colleagueId)
                val colleagueIdList = ArrayList<Int>()
                colleagueIdList.add(colleagueId)

                if (response != null) {
                    if (response.status == 200) {
                        response.payload?.let {
                            sharedPrefManager.updateColleaguesRelationshipStatus(
                                colleagueIdList, relationshipId, it.relationshipId
                            )
                        }
                    }
                }
                removeColleagueResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Unlike remove and retract, the payload is not read. On a 200 status the stored relationship
     * is set to the fixed value 2.
     */
    fun blockColleague(colleagueId: Int, relationshipId: Int){
        viewModelScope.launch {
            removeColleagueResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.blockColleague(colleagueId)
                val colleagueIdList = ArrayList<Int>()
                colleagueIdList.add(colleagueId)

                if (response != null) {
                    if (response.status == 200) {
                        sharedPrefManager.updateColleaguesRelationshipStatus(
                            colleagueIdList, relationshipId, 2
                        )
                    }
                }
                removeColleagueResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * On a 200 status the stored relationship is updated with the fixed arguments 1 and 1000,
     * whatever the colleague's current relationship is.
     */
    fun favoriteColleague(colleagueId: Int) {
        viewModelScope.launch {
            favoriteColleagueResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.favoriteColleague(colleagueId)
                val colleagueIdList = ArrayList<Int>()
                colleagueIdList.add(colleagueId)

                if (response != null) {
                    if (response.status == 200) {
                        sharedPrefManager.updateColleaguesRelationshipStatus(
                            colleagueIdList, 1, 1000
                        )
                    }
                }
                favoriteColleagueResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Counterpart to favoriteColleague, updating the stored relationship with the fixed arguments
     * 1000 and 2000 on a 200 status.
     */
    fun unFavoriteColleague(colleagueId: Int) {
        viewModelScope.launch {
            favoriteColleagueResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.unFavoriteColleague(colleagueId)
                val colleagueIdList = ArrayList<Int>()
                colleagueIdList.add(colleagueId)

                if (response != null) {
                    if (response.status == 200) {
                        sharedPrefManager.updateColleaguesRelationshipStatus(
                            colleagueIdList, 1000, 2000
                        )
                    }
                }
                favoriteColleagueResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Fetches the colleague's worksites on every call. Nothing is cached here.
     */
    fun getColleagueWorksites(colleagueId: Int) {
        viewModelScope.launch {
            colleagueWorksitesResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.getColleagueWorksites(colleagueId)
                colleagueWorksitesResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The date range is computed on the calling thread when the method is called, not when the
     * coroutine runs.
     */
    fun getColleagueShifts(colleagueId: Int) {
        // shifts from three months back to three months ahead
        val minusOneMonth = Calendar.getInstance()
        minusOneMonth.add(Calendar.MONTH, -3)
        val plusOneMonth = Calendar.getInstance()
        plusOneMonth.add(Calendar.MONTH, 3)
        // "yyyyMMdd" yields eight digits with no separators. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        val startRange = simpleDateFormat.format(minusOneMonth.time)
        val endRange = simpleDateFormat.format(plusOneMonth.time)

        viewModelScope.launch {
            colleagueShiftsResponse.postValue(Resource.loading(null))
            try {
                // The shift kind sent to the server comes from a localized string resource,
                // lowercased. If appContext is null, the request is skipped and success(null) is
                // posted.
                val shiftName = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase()
                val response = shiftName?.let {
                    mDataManager.getColleagueShifts(colleagueId, startRange, endRange, it)
                }
                colleagueShiftsResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Reuses the multi-colleague fetch with a single-id list. The response stays a
     * ColleagueBasicInfoResponse, not a single Colleague.
     */
    fun getColleagueDetails(colleagueId: Int) {
        val colleagueIdList = ArrayList<Int>()
        colleagueIdList.add(colleagueId)
        viewModelScope.launch {
            colleagueDetails.postValue(Resource.loading(null))
            try {
                val response = mDataManager.fetchSomeColleagues(colleagueIdList)
                colleagueDetails.postValue(Resource.success(response))
            } catch (e: Throwable) {
                val requestFailureMessage = ErrorUtils.parseError(e)
                mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Does nothing, and posts nothing, while the list is empty. The list itself is passed along
     * with the fixed argument 1.
     */
    fun getManagedShiftTypes() {
        if (managedShiftIdsList.isNotEmpty()) {
            viewModelScope.launch {
                shiftTypeResponse.postValue(Resource.loading(null))
                try {
                    val shiftTypeResponseFlow = mDataManager.getShiftTypes(managedShiftIdsList, 1)
                    shiftTypeResponse.postValue(Resource.success(shiftTypeResponseFlow))
                } catch (e: Throwable) {
                    val requestFailureMessage = ErrorUtils.parseError(e)
                    mutableStatus.postValue(requestFailureMessage?.let { Resource.error(it, null) })
                }
            }
        }
    }

    /**
     * Reads only from SharedPreferenceManager, with no network call, and may return null.
     */
    fun getColleague(mColleagueId: Int): Colleague? {
        return sharedPrefManager.getColleagueById(mColleagueId)
    }

    /**
     * Null input is ignored, so any previously stored temp colleague stays in place.
     * getOverlapShiftDetailList later reads it for the colleague's display name.
     */
    fun storeTempColleague(colleague: Colleague?) {
        if (colleague != null) {
            sharedPrefManager.storeTempColleague(colleague)
        }
    }

    /**
     * Null flags count as false. The returned Int is used in getOverlapShiftDetailList as a string
     * resource id.
     */
    fun getShiftType(shift: Shift): Int {
        return Constants.getEventType(shift.shiftTypeId,
            shift.isPreceptor ?: false,
            shift.isCharge ?: false,
            shift.isAbsent ?: false
        )
    }

    /**
     * Returns the current user's imageUrl from the data manager, or null when there is no current
     * user.
     */
    fun getUserImageUrl(userId: Int): String? {
        return mDataManager.getCurrentUser()?.imageUrl
    }

    /**
     * Keeps shifts whose shiftTypeId is 0, 1, 7 or 9, plus any absent shift. For example, a type 3
     * shift is dropped unless isAbsent is true. A null list gives an empty list.
     */
    fun getTempUserShiftList(mUserAllShifts: ArrayList<Shift>?): ArrayList<Shift> {
        val tempShiftList: ArrayList<Shift> = arrayListOf()
        mUserAllShifts?.let { shifts ->
            shifts.forEach {
                if (it.shiftTypeId == 1
                    || it.shiftTypeId == 7
                    || it.shiftTypeId == 9
                    || it.shiftTypeId == 0
                    || it.isAbsent == true
                ) {
                    tempShiftList.add(it)
                }
            }
        }
        return tempShiftList
    }

    /**
     * Works in two passes: first keep the shifts that start on selectedDay, then build one detail
     * row per kept shift. worksiteList is only checked for null to decide whether these are the
     * user's own shifts. Department lookups use mWorksites.
     */
    fun getOverlapShiftDetailList(
        selectedDay: Calendar,
        shifts: ArrayList<Shift>?,
        worksiteList: ArrayList<Worksite>?,
        mWorksites: ArrayList<Worksite>?
    ): ArrayList<ColleagueShiftDetail> {
        val colleagueShiftDetailList: ArrayList<ColleagueShiftDetail> = arrayListOf()
        val mShifts = arrayListOf<Shift>()

        // Each shift's start is parsed by CalendarUtils and compared by calendar day, not by exact
        // time.
        shifts?.forEach { shift ->
            if (CalendarUtils.isOnSameDay(selectedDay, CalendarUtils.getFormattedCalendar(shift?.start))) {
                shift?.let { mShifts.add(it) }
            }
        }

        mShifts.forEach { shift ->
            val eventType = Constants.getEventType(
                shift.shiftTypeId,
                shift.isPreceptor ?: false,
                shift.isCharge ?: false,
                shift.isAbsent ?: false
            )

            // Calling toString on a null hospitalName gives the text "null" rather than a Kotlin
            // null.
            val worksiteName = shift.hospitalName.toString()
            val departmentName: String?
            val signedInUser: String
            val isSelfManaged: Boolean
            // A null worksiteList means the signed-in user's own shifts. The department then comes
            // from the stored worksite record, matched on worksite, hospital, department and node
            // ids.
            if (worksiteList == null) {
                val worksiteModel = sharedPrefManager.getWorksiteHospitalAndDeptName(
                    shift.worksiteId,
                    shift.hospitalId,
                    shift.departmentId,
                    shift.nodeId
                )
                departmentName = worksiteModel?.departmentName
                signedInUser = "Your Shifts"
                isSelfManaged = true
            } else {
                departmentName = getDepartmentName(shift.worksiteId, mWorksites)
                // The label depends on a colleague saved earlier through storeTempColleague.
                signedInUser = "${sharedPrefManager.getTempStoredColleague()?.displayName}'s Shifts"
                isSelfManaged = false
            }
            // A managedShiftTypeId of null or 0 falls back to the localized event-type name. Any
            // other id is looked up in stored preferences, and a miss yields a null name.
            val managedShiftTypeName = if (shift.managedShiftTypeId == null || shift.managedShiftTypeId == 0) {
                NurseGridApplication.appContext?.getString(getShiftType(shift))
            } else {
                // A new SharedPreferenceManager is built from the application context here instead
                // of using the constructor-supplied one.
                val sharedPreferenceManager = SharedPreferenceManager(NurseGridApplication.appContext)
                val name = sharedPreferenceManager.getManagedShiftTypeName(shift.managedShiftTypeId)
                if (name == null) {
                    // unknown managed shift type, queued for getManagedShiftTypes()
                    shift.managedShiftTypeId?.let { managedShiftIdsList.add(it) }
                }
                name
            }
            // The displayed time range is formatted from the parsed start and end calendars.
            val shiftTime = CalendarUtils.getFormattedShiftRange(
                CalendarUtils.getFormattedCalendar(shift.start),
                CalendarUtils.getFormattedCalendar(shift.end))
            colleagueShiftDetailList.add(
                ColleagueShiftDetail(
                    eventType,
                    worksiteName,
                    departmentName,
                    shiftTime,
                    managedShiftTypeName,
                    signedInUser,
                    isSelfManaged,
                    shift.managedShiftTypeId)
            )
        }

        return colleagueShiftDetailList
    }

    /**
     * The first worksite whose non-null worksiteId matches wins. Because forEach is inline, the
     * return inside the lambda exits this function. A null list or no match gives null.
     */
    private fun getDepartmentName(worksiteId: Int, mWorksiteList: ArrayList<Worksite>?): String? {
        mWorksiteList?.forEach { worksiteModel ->
            worksiteModel.worksiteId?.let{ id ->
                if (id == worksiteId) {
                    return worksiteModel.departmentName
                }
            }
        }
        return null
    }
}
