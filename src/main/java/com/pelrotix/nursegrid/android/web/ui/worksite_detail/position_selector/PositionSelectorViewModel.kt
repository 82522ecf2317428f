/*
 * Loads the list of positions and keeps copies of position lists in SharedPreferenceManager.
 * getPositions runs in viewModelScope, posts a loading state to positionsResponse, stores the
 * fetched payload in preferences, then posts success. On any Throwable it posts the parsed error
 * to status instead. The two list getters read from preferences only and make no network call.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.PositionWrapper
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import kotlinx.coroutines.launch

class PositionSelectorViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    /**
     * In the shown code this receives only error results from getPositions, and callers see it
     * read-only through status.
     */
    private val _status = MutableLiveData<Resource<String>>()

    val status: LiveData<Resource<String>>
        get() = _status


    val positionsResponse = MutableLiveData<Resource<PositionWrapper>>()

    fun getPositions() {

        viewModelScope.launch {

            // postValue is used for every update here, so the value is delivered on the main
            // thread whatever thread the coroutine resumes on.
            positionsResponse.postValue(Resource.loading(null))

            try {

                // Getting the response from api
                val response = mDataManager.getPositions()

                // Saving it on local for further reference
                val res = SharedPreferenceManager(NurseGridApplication.appContext)
                // The payload is written to preferences before success is posted, and a null
                // response stores a null payload.
                res.storePositions(response?.payload)

                positionsResponse.postValue(Resource.success(response))
            } catch (ex: Throwable) {
                val parsedError = ErrorUtils.parseError(ex)
                // If parseError returns null, null itself is posted to status rather than an error
                // Resource.
                _status.postValue(parsedError?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * This reads a stored list synchronously, so it returns whatever was last saved there, or
     * null.
     */
    fun getEligiblePositionsList() : ArrayList<UserPosition.UserPositionPayload>?{

        val res = SharedPreferenceManager(NurseGridApplication.appContext)
        return res.getStoreTemporaryPositionsList()
    }

    fun getPositionsList() : ArrayList<Position>?{

        val res = SharedPreferenceManager(NurseGridApplication.appContext)
        return res.getStoredPositions()
    }

}
