/*
 * Fetches worksites, a single worksite, staff pools and department node ids through the data
 * manager on viewModelScope, publishing each result on its own LiveData as a Resource. Each fetch
 * first posts a loading state and then success on its own LiveData. Any thrown error is parsed and
 * posted to the shared status LiveData instead, so that fetch's response LiveData stays at
 * loading. Fetched worksites go to the preference manager and staff pools to the prefs helper. The
 * staff-pool lookups read back from that helper, so they find data only after getStaffPools has
 * stored a non-empty list.
 */
package com.pelrotix.nursegrid.android.web.ui.worksites_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EntityNodeResponse
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.model.StaffPoolResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

import kotlinx.coroutines.launch

class WorksitesViewModel(
    private val mDataManager: NGDataManager,
    private val sharedPrefManager: SharedPreferenceManager,
) : ViewModel() {

    /**
     * Shared by all four fetches and only ever receives error results, so observers cannot tell
     * from it which request failed.
     */
    private val status = MutableLiveData<Resource<String>>()
    private val userWorksitesResponse = MutableLiveData<Resource<WorksitesResponse>>()
    private val worksiteResponse = MutableLiveData<Resource<WorksiteResponse>>()
    private val staffPoolsResponse = MutableLiveData<Resource<StaffPoolResponse>>()
    private val managedNodeIdResponse = MutableLiveData<Resource<EntityNodeResponse>>()
    /**
     * Null when the application context is not yet set; staff pools are then neither stored nor
     * read, and getHasStaffPool returns false.
     */
    private val mHelper: UserDataSharedPrefsHelper? = NurseGridApplication.appContext?.let { UserDataSharedPrefsHelper.getInstance(it) }

    fun getUserWorksites() {
        viewModelScope.launch {
            userWorksitesResponse.postValue(Resource.loading(null))

            var userWorksitesHttpResponse: WorksitesResponse? = null
            try {
                userWorksitesHttpResponse = mDataManager.getUserWorksites()
                // Worksites are saved only when the payload is non-null, but success is posted
                // either way, even with a null response.
                userWorksitesHttpResponse?.payload?.let { sharedPrefManager.updateUserWorksitesList(it) }
                userWorksitesResponse.postValue(Resource.success(userWorksitesHttpResponse))
            } catch (throwable: Throwable) {
               // If parseError yields null, null itself is posted to status rather than an error
               // Resource.
               status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getWorksite(worksiteId: Int) {
        viewModelScope.launch {
            worksiteResponse.postValue(Resource.loading(null))

            var worksiteHttpResponse: WorksiteResponse? = null
            try {
                worksiteHttpResponse = mDataManager.getWorksite(worksiteId)
                worksiteResponse.postValue(Resource.success(worksiteHttpResponse))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getStaffPools() {
        viewModelScope.launch {
            staffPoolsResponse.postValue(Resource.loading(null))

            var staffPoolHttpResponse: StaffPoolResponse? = null
            try {
                staffPoolHttpResponse = mDataManager.getStaffPools()
                staffPoolHttpResponse?.payload?.let {
                    // An empty list is not stored, so a previously stored staff-pool list is kept
                    // in that case.
                    if (it.isNotEmpty()) {
                        mHelper?.storeListOfStaffPools(staffPoolHttpResponse?.payload)
                    }
                }
                staffPoolsResponse.postValue(Resource.success(staffPoolHttpResponse))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getDepartmentNodeIds(managedDepartmentId: Int) {
        viewModelScope.launch {
            managedNodeIdResponse.postValue(Resource.loading(null))

            var entityNodeResponse: EntityNodeResponse? = null
            var nodeId : Int? = null
            try {
                // The department string resource is passed to getNodeByEntity as the entity name,
                // which makes this call depend on the app context.
                val department = NurseGridApplication.appContext?.getString(R.string.department)
                val context = NurseGridApplication.appContext
                if (context != null && department != null) {
                    entityNodeResponse = mDataManager.getNodeByEntity(department, managedDepartmentId)
                    nodeId = entityNodeResponse?.payload?.nodeId
                }
                // Runs even when the context or string was unavailable, in which case a null
                // nodeId is written and success is posted with a null response.
                mDataManager.updateUserWorksiteWithNodeId(nodeId, managedDepartmentId)
                managedNodeIdResponse.postValue(Resource.success(entityNodeResponse))
            } catch (throwable: Throwable) {
                status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getStatus(): LiveData<Resource<String>> {
        return status
    }

    fun getUserWorksitesResponse(): MutableLiveData<Resource<WorksitesResponse>> {
        return userWorksitesResponse
    }

    fun getWorksiteResponse(): MutableLiveData<Resource<WorksiteResponse>> {
        return worksiteResponse
    }

    fun getStaffPoolResponse(): MutableLiveData<Resource<StaffPoolResponse>> {
        return staffPoolsResponse
    }

    /**
     * Linear search over the stored pools; the first pool whose id matches wins, and null is
     * returned when there is no helper, no stored list or no match.
     */
    fun getStaffPoolManagedDeptsList(staffPoolId: Int): ArrayList<ManagedDepartment>? {
        val staffPoolList = mHelper?.getListOfStaffPools()
        staffPoolList?.let {
            for (staffPool in it) {
                if (staffPool?.staffPoolId == staffPoolId) {
                    // The pool's managedDepartments is cast to ArrayList before it is returned.
                    return staffPool.managedDepartments as ArrayList<ManagedDepartment>?
                }
            }
        }
        return null
    }

    /**
     * Walks the current user's worksites and stops at the first one whose managed department has a
     * non-null staffPoolId. For example, with [null, worksite with no department, worksite with
     * staffPoolId 7], index 2 matches and true is returned. Null entries and missing departments
     * are skipped.
     */
    fun getHasStaffPool(): Boolean {
        mHelper?.currentUserData?.userWorksites?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (it[i] != null) {
                        if (it[i]?.managedDepartment != null) {
                            if (it[i]?.managedDepartment?.staffPoolId != null) {
                                // Only launches the fetch; true is returned before it completes,
                                // so callers must observe getStaffPoolResponse for the result.
                                getStaffPools()

                                return true
                            }
                        }
                    }
                }
            }
        }

        return false
    }
}
