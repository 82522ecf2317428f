/*
 * Runs each conversation and colleague request in viewModelScope, and every call follows the same
 * path: post a loading Resource, call NGDataManager, then post a success Resource to that
 * request's own LiveData. Errors from every request go through ErrorUtils.parseError into the one
 * shared _status stream, not the per-request holder, so a screen must observe both. No call
 * depends on another or needs a set order, but repeating the same call can interleave posts on one
 * holder. The getters hand out the backing holders directly.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.GroupConversation
import com.pelrotix.nursegrid.android.web.data.model.LeaveConversationResult
import com.pelrotix.nursegrid.android.web.data.model.PNConversation
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.launch

class ConversationViewModel(private val mDataManager: NGDataManager, private val sharedPrefsManager: SharedPreferenceManager) : ViewModel() {

    /**
     * Shared error channel for all seven requests; when parseError returns null, the ?.let yields
     * null, so observers can receive a null Resource here.
     */
    private val _status = MutableLiveData<Resource<String>>()
    private val mOneOnOneConversationResult = MutableLiveData<Resource<PNConversation>>()
    private val mGroupConversationResult = MutableLiveData<Resource<GroupConversation>>()
    private val mSendMessageResult = MutableLiveData<Resource<BaseResult>>()
    private val mDeleteChannelResult = MutableLiveData<Resource<LeaveConversationResult>>()
    private val mRefreshGrantAccessResult = MutableLiveData<Resource<PubNubAuthTokenResponse>>()
    private val fetchSomeColleaguesResponse = MutableLiveData<Resource<ColleagueBasicInfoResponse>>()
    private val _userColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()

    fun refreshPubNubToken(){
        viewModelScope.launch {
            // postValue hands the value to the main thread later, so if the request finishes
            // before that hand-off, only the success value may reach observers and loading is
            // skipped.
            mRefreshGrantAccessResult.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getPubNubAuthToken()
                mRefreshGrantAccessResult.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun createOneOnOneMessageConversation(receivingUserId: Int){
        viewModelScope.launch {
            mOneOnOneConversationResult.postValue(Resource.loading(null))
            try {
                // Exceptions from the data manager are caught below as Throwable, so cancellation
                // of viewModelScope also lands in this catch.
                val result = mDataManager.createNewDirectConversation(receivingUserId)
                mOneOnOneConversationResult.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The id list goes to the data manager as given; nothing here checks for an empty list or
     * duplicate ids.
     */
    fun createGroupConversation(receivingUserIds: ArrayList<Int>){
        viewModelScope.launch {
            mGroupConversationResult.postValue(Resource.loading(null))
            try {
                val result = mDataManager.createGroupConversation(receivingUserIds)
                mGroupConversationResult.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * channel names the target conversation and message is the raw text; both reach
     * sendMessageToConversation as given.
     */
    fun sendNewMessage(channel: String, message: String){
        viewModelScope.launch {
            mSendMessageResult.postValue(Resource.loading(null))
            try {
                val result = mDataManager.sendMessageToConversation(channel, message)
                mSendMessageResult.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * participantUserId is passed with the channel to deleteChannel; the result arrives as a
     * LeaveConversationResult on mDeleteChannelResult.
     */
    fun deleteConversationChannel(
        channel: String,
        participantUserId: Int
    ){
        viewModelScope.launch {
            mDeleteChannelResult.postValue(Resource.loading(null))
            try {
                val result = mDataManager.deleteChannel(channel, participantUserId)
                mDeleteChannelResult.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Fetches basic info for the given ids only, posting to fetchSomeColleaguesResponse rather
     * than _userColleaguesResponse.
     */
    fun getUnknownColleagues(colleagueIds: ArrayList<Int>) {
        viewModelScope.launch {
            fetchSomeColleaguesResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.fetchSomeColleagues(colleagueIds)
                fetchSomeColleaguesResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    fun getUserAllColleagues() {
        viewModelScope.launch {
            _userColleaguesResponse.postValue(Resource.loading(null))
            try {
                val result = mDataManager.getUserColleagues()
                // A fresh SharedPreferenceManager is built from the application context for each
                // call instead of using the injected sharedPrefsManager.
                val sharedPreferencesManager = SharedPreferenceManager(NurseGridApplication.appContext)
                // The payload is stored before success is posted, so observers reacting to success
                // can already read the stored colleagues; a null result passes null to
                // storeColleaguesResponse.
                sharedPreferencesManager.storeColleaguesResponse(result?.payload)
                _userColleaguesResponse.postValue(Resource.success(result))
            } catch (e: Throwable) {
                // If storing throws, success is never posted and the failure is reported on
                // _status like a network error.
                _status.postValue(ErrorUtils.parseError(e)?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * The only getter typed as read-only LiveData; callers cannot post to it.
     */
    fun getStatus(): LiveData<Resource<String>>{
        return _status
    }

    /**
     * Returns the mutable holder itself, so a caller can post or reset values that every other
     * observer of this result will see.
     */
    fun getOneOnOneConversationResult(): MutableLiveData<Resource<PNConversation>>{
        return mOneOnOneConversationResult
    }

    fun getGroupConversationResult(): MutableLiveData<Resource<GroupConversation>>{
        return mGroupConversationResult
    }

    fun getSendMessageResult(): MutableLiveData<Resource<BaseResult>>{
        return mSendMessageResult
    }

    fun getDeleteConversationResult(): MutableLiveData<Resource<LeaveConversationResult>>{
        return mDeleteChannelResult
    }

    fun getRefreshGrantResult(): MutableLiveData<Resource<PubNubAuthTokenResponse>>{
        return mRefreshGrantAccessResult
    }

    fun getUnknownColleaguesResponse(): MutableLiveData<Resource<ColleagueBasicInfoResponse>>{
        return fetchSomeColleaguesResponse
    }

    /**
     * Delivers the full colleague response; the same payload is also kept in shared preferences by
     * getUserAllColleagues.
     */
    fun getUserColleaguesResponse(): MutableLiveData<Resource<ColleagueBaseResponse>>{
        return _userColleaguesResponse
    }
}
