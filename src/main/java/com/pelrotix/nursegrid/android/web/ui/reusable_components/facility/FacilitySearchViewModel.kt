/*
 * Runs facility searches, by text or by coordinates, through NGDataManager on viewModelScope and
 * publishes the outcome as LiveData for a screen to observe. Each search first posts a loading
 * Resource to searchFacilitiesResponse, then a success Resource holding the server response.
 * Failures go to status instead, as an error Resource built by ErrorUtils.parseError, so the
 * response stream keeps its loading value after an error.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.facility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.FacilitiesSearchResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class FacilitySearchViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    private val _status = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = _status

    private val _facilitiesSearchResponse = MutableLiveData<Resource<FacilitiesSearchResponse>>()
    val searchFacilitiesResponse: MutableLiveData<Resource<FacilitiesSearchResponse>>
        get() = _facilitiesSearchResponse

    /**
     * Earlier searches are not cancelled, so overlapping calls each post a result and the last one
     * to finish wins.
     */
    fun searchForFacility(query: String) {
        viewModelScope.launch {
            // Post loading state
            _facilitiesSearchResponse.postValue(Resource.loading(null))

            try {
                val facilities = mDataManager.searchForFacility(query)
                _facilitiesSearchResponse.postValue(Resource.success(facilities))
            } catch (throwable: Throwable) {
                // If parseError returns null, status receives null rather than an error Resource.
                _status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Follows the same loading, success and error flow as searchForFacility, with coordinates in
     * place of a text query.
     */
    fun searchForHospitalByLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            _facilitiesSearchResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.searchForHospitalByLocation(latitude, longitude)
                _facilitiesSearchResponse.postValue(Resource.success(response))
            } catch (throwable: Throwable) {
                _status.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })
            }
        }
    }
}
