/*
 * Loads the user's blocked colleagues and unblocks a single colleague through NGDataManager, each
 * in a viewModelScope coroutine that publishes Resource states on LiveData. The list's loading and
 * success states go to blockedColleaguesList, while failures of both calls and the unblock's
 * loading state share the status stream, so a screen must observe both. An unblock posts its
 * payload on unBlockedColleague and does not reload the list.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueStatusPayload
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import kotlinx.coroutines.launch

class BlockedColleaguesViewModel(private val mDataManager: NGDataManager,
                                 private val sharedPrefsManager: SharedPreferenceManager) : ViewModel() {

    /**
     * Private mutable backing field, exposed read-only through status.
     */
    private val statusData = MutableLiveData<Resource<String>>()
    val status: LiveData<Resource<String>>
        get() = statusData

    /**
     * Public and mutable, so code outside this class can also post to it.
     */
    val blockedColleaguesList = MutableLiveData<Resource<ArrayList<Colleague>>>()

    val unBlockedColleague = MutableLiveData<Resource<ColleagueStatusPayload>>()

    fun loadBlockedColleagues(){

        viewModelScope.launch {

            blockedColleaguesList.postValue(Resource.loading(null))

            try {

                val apiResponse = mDataManager.getAllColleaguesByType("blockedColleagues")

                // store the loaded colleagues in shared preferences
                sharedPrefsManager.updateColleaguesList("blockedColleagues", apiResponse?.payload)

                // A null response or payload still posts success, with null as the list.
                blockedColleaguesList.postValue(Resource.success(apiResponse?.payload?.blockedColleagues))

            }
            catch (throwable: Throwable) {

                // When parseError returns null, the let yields null and status receives a null
                // value instead of an error Resource.
                statusData.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })

            }

        }

    }

    fun unblockSelectedColleague(colleagueId: Int){

        viewModelScope.launch {

            statusData.postValue(Resource.loading(null))

            try {

                // Unblocking is done by the retract call on the given colleague id.
                val apiResponse = mDataManager.retractColleague(colleagueId)
                unBlockedColleague.postValue(Resource.success(apiResponse?.payload))
            }
            catch (throwable: Throwable) {

                statusData.postValue(ErrorUtils.parseError(throwable)?.let { Resource.error(it, null) })

            }

        }

    }

}
