/*
 * Fetches the current user's worksites inside viewModelScope, saves them on the stored user
 * record, and reports the result through LiveData. The fragment calls getUserWorksites and
 * observes getUserWorksitesResponse.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.scheduling_worksites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.WorksitesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.Resource

import kotlinx.coroutines.launch

class SchedulingWorksitesViewModel(
        private val mDataManager: NGDataManager, private val sharedPrefManager: SharedPreferenceManager
) : ViewModel() {

    val status = MutableLiveData<Resource<String>>()
    private val userWorksites = MutableLiveData<Resource<WorksitesResponse?>>()
    fun getUserWorksitesResponse(): MutableLiveData<Resource<WorksitesResponse?>> {
        return userWorksites
    }

    /**
     * Every failure, whether in the fetch or in storing, posts Resource.success(null) rather than
     * an error. Observers therefore see a success with no data.
     */
    fun getUserWorksites() {
        viewModelScope.launch {
            try {
                val response = mDataManager.getUserWorksites()
                try {
                    // A null response skips storing but is still posted as success(null).
                    if (response != null) {
                        val currentUser = mDataManager.currentUser
                        // The payload is set on the user and then stored, so a user record read
                        // back later carries the fetched list. This is why the fragment's second
                        // load passes the empty-list check.
                        currentUser?.userWorksites = response.payload
                        mDataManager.storeUserData(currentUser)
                    }
                    userWorksites.postValue(Resource.success(response))
                } catch (e: Throwable) {
                    userWorksites.postValue(Resource.success(null))
                }
            } catch (e: Throwable) {
                userWorksites.postValue(Resource.success(null))
            }
        }
    }

}
