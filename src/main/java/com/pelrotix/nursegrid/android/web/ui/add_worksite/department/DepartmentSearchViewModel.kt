/*
 * Runs the department fetch and the add-worksite call on viewModelScope, and publishes each
 * through its own LiveData as a loading value followed by a success value. Failures from either
 * call go to the shared status LiveData instead, so its observers cannot tell from it which call
 * failed.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.department

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.Department
import com.pelrotix.nursegrid.android.web.data.model.FetchDepartmentsResponse
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class DepartmentSearchViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * Only errors are posted here. The posted value is null when ErrorUtils.parseError returns
     * null, because the let is then skipped.
     */
    private val mStatus = MutableLiveData<Resource<String>>()
    private val mFacilitiesDeptSearchResponse = MutableLiveData<Resource<FetchDepartmentsResponse>>()
    private val mAddWorksiteResponse = MutableLiveData<Resource<WorksiteResponse>>()

    val status: LiveData<Resource<String>>
        get() = mStatus

    val facilitiesDeptsResponse: MutableLiveData<Resource<FetchDepartmentsResponse>>
        get() = mFacilitiesDeptSearchResponse

    val addDeptResponse: MutableLiveData<Resource<WorksiteResponse>>
        get() = mAddWorksiteResponse

    fun getFacilities(facilityId: Int) {
        viewModelScope.launch {
            // postValue hands values to the main thread and keeps only the latest pending one, so
            // a loading value followed quickly by success may be delivered as success alone.
            mFacilitiesDeptSearchResponse.postValue(Resource.loading(null))
            try {
                // The fragment passes the facility's hospitalId as facilityId.
                mFacilitiesDeptSearchResponse.postValue(Resource.success(mDataManager.getFacilityDepartments(facilityId)))
            } catch (ex: Throwable) {
                mStatus.postValue(
                    ErrorUtils.parseError(ex)?.let {
                        Resource.error(
                            it, null
                        )
                    }
                )
            }
        }
    }

    fun addWorksite(department: Department, hospitalId: Int) {
        viewModelScope.launch {
            // Follows the same loading-then-success pattern as getFacilities. Only the
            // department's id is sent, along with hospitalId.
            mAddWorksiteResponse.postValue(Resource.loading(null))
            try {
                mAddWorksiteResponse.postValue(
                    Resource.success(
                        mDataManager.addNewWorksite(
                            hospitalId,
                            department.departmentId,
                            ""
                        )
                    )
                )
            } catch (ex: Throwable) {
                mStatus.postValue(
                    ErrorUtils.parseError(ex)?.let {
                        Resource.error(
                            it, null
                        )
                    }
                )
            }
        }
    }
}
