/*
 * Sends a password change to NGDataManager inside viewModelScope and reports it as Resource
 * values. Loading and success are posted to passwordUpdateResponse, while any thrown error goes
 * only to the stream returned by getStatus, so a screen must observe both.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource

import kotlinx.coroutines.launch

class ChangePasswordViewModel(private val mDataManager: NGDataManager) : ViewModel() {

    private val statusData = MutableLiveData<Resource<String>>()
    val passwordUpdateResponse = MutableLiveData<Resource<BaseResult>>()

    fun updateUserPassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            // postValue works from any thread; loading is posted before the call so observers can
            // show progress while the request runs.
            passwordUpdateResponse.postValue(Resource.loading(null))
            try {
                val response = mDataManager.updateUserPassword(currentPassword, newPassword)
                passwordUpdateResponse.postValue(Resource.success(response))
            } catch (e: Throwable) {
                // Posts null when the error cannot be parsed
                statusData.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getStatus(): LiveData<Resource<String>> = statusData
}
