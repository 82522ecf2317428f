/*
 * Drives the add-colleagues screens: each public action launches a coroutine in viewModelScope
 * that posts a loading Resource, calls NGDataManager, then posts success or error to a LiveData
 * the UI observes. After a relationship call returns status 200, it writes the new relationship
 * state through SharedPreferenceManager, and list fetches store their payload and pagination there
 * as well. Errors from the relationship actions and from search go to the shared status LiveData,
 * not to the action's own LiveData, so screens must observe both. The bulk actions read id lists
 * that callers and inviteColleague fill in, so those lists must be set before addAllColleagues or
 * acceptAllPendingInvites runs.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueStatusResponse
import com.pelrotix.nursegrid.android.web.data.model.SearchedColleaguesResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.ErrorUtils
import com.pelrotix.nursegrid.android.web.util.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Every coroutine started here runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
class ColleagueSharedViewModel(
    private val mDataManager: NGDataManager,
    private val sharedPrefManager: SharedPreferenceManager,
) :
    ViewModel() {
    /**
     * Only searchColleague uses this; keeping the last search coroutine lets a new query cancel
     * the previous one, so an older result cannot be posted after a newer one.
     */
    private var job: Job? = null
    /**
     * Receives loading from searchColleague and the parsed error from every action; when
     * ErrorUtils.parseError yields null, the ?.let makes postValue send null, so observers must
     * accept a null value.
     */
    private val mutableStatus = MutableLiveData<Resource<String>>()
    /**
     * Read only by getColleagueInviteIds; a caller must assign it before acceptAllPendingInvites,
     * otherwise null gives an empty id list.
     */
    var mColleaguesThatSentInvitations: ArrayList<Colleague>? = null
    val status: LiveData<Resource<String>>
        get() = mutableStatus

    private val searchedColleaguesResponse =
        MutableLiveData<Resource<SearchedColleaguesResponse>>()
    /**
     * Shared by invite, accept, decline, dismiss and both bulk actions, so a value alone does not
     * show which action produced it; loading and success land here, while failures land in status.
     */
    private val addOrDismissColleagueResponse =
        MutableLiveData<Resource<ColleagueStatusResponse>>()
    private val declineInviteResponse =
        MutableLiveData<Resource<ColleagueBaseStatusResponse>>()

    /**
     * Target of fetchMoreColleagues only when type is exactly "colleagues".
     */
    val mutualColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    /**
     * Receives fetchMoreColleagues results for any other type, and fetchAllColleaguesByType
     * results for any type other than receivedInvites and favoriteColleagues.
     */
    val userColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    val favoriteColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    private val pendingInviteColleaguesResponse = MutableLiveData<Resource<ColleagueBaseResponse>>()
    private val removeColleagueResponse = MutableLiveData<Resource<ColleagueBaseStatusResponse>>()
    /**
     * Overwritten from ColleaguesDataSharedPreference on each getSuggestedColleagueIds call, so
     * this initial empty list is not kept.
     */
    private var mSuggestedColleagues: ArrayList<Colleague>? = ArrayList()
    /**
     * Grows on every inviteColleague and addAllColleagues call whatever status the server returns,
     * and is never cleared here; updateInvitingColleaguesList uses it to skip ids already invited.
     */
    var mInvitedColleagueUserIds: ArrayList<Int> = ArrayList()
    /**
     * When non-empty, this list replaces the stored suggested list as the source of ids for
     * addAllColleagues.
     */
    var mSearchedColleagueUserIds: ArrayList<Int> = ArrayList()

    fun inviteColleague(colleague: Colleague) {
        viewModelScope.launch {
            // postValue hands the value to the main thread; if success is posted before loading is
            // delivered, observers may see only success.
            addOrDismissColleagueResponse.postValue(Resource.loading(null))
            try {
                val bodyStatus = mDataManager.addColleague(
                    colleague.userId
                )
                val requestList = ArrayList<Int>()
                requestList.add(colleague.userId)
                // Only a non-null response with status 200 updates the stored relationship; any
                // other status is still posted as success below, and the id is still recorded as
                // invited.
                if (bodyStatus != null) {
                    if (bodyStatus.status == 200)
                        sharedPrefManager.updateColleaguesRelationshipStatus(requestList, 800, 0)
                }
                mInvitedColleagueUserIds.add(colleague.userId)
                // Fired after the server call returns, whatever its status; a thrown call skips
                // it.
                fireBrazeCustomEvent(R.string.colleague_invite_sent_event_name)
                addOrDismissColleagueResponse.postValue((Resource.success((bodyStatus))))
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    fun searchColleague(query: String) {
        job?.cancel()
        job = viewModelScope.launch {
            // Search posts its loading state to status rather than to searchedColleaguesResponse,
            // so a screen reads progress from status and results from
            // getSearchedColleagueResponse.
            mutableStatus.postValue(Resource.loading(null))
            try {
                val searchedColleaguesResponse = mDataManager.searchColleagues(query)
                searchedColleaguesResponse.let {
                    // The qualified this is needed because the local val above shadows the field
                    // of the same name.
                    this@ColleagueSharedViewModel.searchedColleaguesResponse.postValue(
                        Resource.success(
                            it
                        )
                    )
                }
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }


    /**
     * Same flow as inviteColleague but stores 700 and 1 on success and leaves
     * mInvitedColleagueUserIds untouched.
     */
    fun acceptPendingInvite(colleagueId: Int) {
        viewModelScope.launch {
            addOrDismissColleagueResponse.postValue(Resource.loading(null))
            try {
                val acceptColleagueInvitation =
                    mDataManager.acceptColleagueInvitation(colleagueId)
                val requestList = ArrayList<Int>()
                requestList.add(colleagueId)
                if (acceptColleagueInvitation != null) {
                    if (acceptColleagueInvitation.status == 200)
                        sharedPrefManager.updateColleaguesRelationshipStatus(requestList, 700, 1)
                }
                fireBrazeCustomEvent(R.string.colleague_invite_accepted_event_name)
                addOrDismissColleagueResponse.postValue(
                    Resource.success(acceptColleagueInvitation)
                )
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Stores the caller's relationshipId with 2 on success; dismissColleague calls the same
     * declineColleague endpoint but always stores 800.
     */
    fun declinePendingInvite(colleagueId: Int, relationshipId: Int) {
        viewModelScope.launch {
            addOrDismissColleagueResponse.postValue(Resource.loading(null))
            try {
                val declineColleagueResponse =
                    mDataManager.declineColleague(colleagueId)
                val requestList = ArrayList<Int>()
                requestList.add(colleagueId)
                if (declineColleagueResponse != null) {
                    if (declineColleagueResponse.status == 200)
                        sharedPrefManager.updateColleaguesRelationshipStatus(
                            requestList,
                            relationshipId,
                            2
                        )
                }
                addOrDismissColleagueResponse.postValue(
                    Resource.success(declineColleagueResponse)
                )
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Loads one page of a list type; page is passed unchanged to the data manager, and the result
     * is cached through SharedPreferenceManager before it is posted.
     */
    fun fetchMoreColleagues(type: String, page: Int) {
        viewModelScope.launch {
            if (type == "colleagues") {
                mutualColleaguesResponse.postValue(Resource.loading(null))
            } else {
                userColleaguesResponse.postValue(Resource.loading(null))
            }
            try {
                // A failed fetch is printed here and passed on to the outer catch.
                val colleaguesList = try {
                    // The async block is awaited at once, so the coroutine suspends here and the
                    // cache updates below start only after the page arrives; a failure inside it
                    // is rethrown by await.
                    async {
                        mDataManager.getColleaguesByType(
                            type,
                            page
                        )
                    }.await()
                } catch (e: Exception) {
                    // This catch takes only Exception; any other Throwable skips the stack trace
                    // but still reaches the outer catch.
                    e.printStackTrace()
                    throw e
                }
                // On a failed fetch this is skipped. The outer catch posts the error to status
                // and to the list LiveData.
                sharedPrefManager.updateColleaguesList(type, colleaguesList?.payload)
                // A null result passes the line above with a null payload, then !! throws
                // NullPointerException here, which the outer catch reports as it would a network
                // error.
                sharedPrefManager.updatePaginationDetails(type, colleaguesList!!)
                if (type == "colleagues") {
                    mutualColleaguesResponse.postValue(Resource.success(colleaguesList))
                } else {
                    userColleaguesResponse.postValue(Resource.success(colleaguesList))
                }
            } catch (error: Throwable) {
                // parseError runs twice on the same error, once for the list LiveData and once for
                // status; if it yields null, the list LiveData gets nothing and status gets null.
                ErrorUtils.parseError(error)?.let {
                    if (type == "colleagues")
                        mutualColleaguesResponse.postValue(Resource.error(it, null))
                    else
                        userColleaguesResponse.postValue(Resource.error(it, null))
                }
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Maps types to three targets: receivedInvites to pendingInviteColleaguesResponse,
     * favoriteColleagues to favoriteColleaguesResponse, anything else to userColleaguesResponse;
     * the loading, success and error branches must keep the same mapping.
     */
    fun fetchAllColleaguesByType(type: String) {
        viewModelScope.launch {
            if (type == "receivedInvites")
                pendingInviteColleaguesResponse.postValue(Resource.loading(null))
            else if (type == "favoriteColleagues")
                favoriteColleaguesResponse.postValue(Resource.loading(null))
            else
                userColleaguesResponse.postValue(Resource.loading(null))
            try {
                val colleaguesList = try {
                    async {
                        mDataManager.getAllColleaguesByType(
                            type
                        )
                    }.await()
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
                // As in fetchMoreColleagues, a fetch failure skips updateColleaguesList and goes
                // to the outer catch.
                sharedPrefManager.updateColleaguesList(type, colleaguesList?.payload)
                // A null result reaches here as in fetchMoreColleagues, and !! sends it to the
                // outer catch.
                sharedPrefManager.updatePaginationDetails(type, colleaguesList!!)
                if (type == "receivedInvites")
                    pendingInviteColleaguesResponse.postValue(Resource.success(colleaguesList))
                else if (type == "favoriteColleagues")
                    favoriteColleaguesResponse.postValue(Resource.success(colleaguesList))
                else
                    userColleaguesResponse.postValue(Resource.success(colleaguesList))
            } catch (error: Throwable) {
                ErrorUtils.parseError(error)?.let {
                    if (type == "receivedInvites")
                        pendingInviteColleaguesResponse.postValue(Resource.error(it, null))
                    else if (type == "favoriteColleagues")
                        favoriteColleaguesResponse.postValue(Resource.error(it, null))
                    else
                        userColleaguesResponse.postValue(Resource.error(it, null))
                }
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Sends one bulk invite for every searched or suggested colleague not yet invited, then stores
     * them with the same 800 and 0 pair used by inviteColleague.
     */
    fun addAllColleagues() {
        viewModelScope.launch {
            addOrDismissColleagueResponse.postValue(Resource.loading(null))
            try {
                // Example: searched ids [5, 6, 7] with invited ids [6] give [5, 7]; if both the
                // searched and the suggested lists are empty, an empty list is sent.
                val invitedList = updateInvitingColleaguesList()
                val bodyStatus =
                    mDataManager.addAllColleagues(invitedList)
                // Ids are recorded as invited before the status check, so a non-200 reply still
                // keeps them out of the next addAllColleagues call; a thrown call skips this line.
                mInvitedColleagueUserIds.addAll(invitedList)
                if (bodyStatus != null) {
                    if (bodyStatus.status == 200)
                        sharedPrefManager.updateColleaguesRelationshipStatus(invitedList, 800, 0)
                }
                addOrDismissColleagueResponse.postValue(Resource.success(bodyStatus))
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }

    }

    /**
     * Like declinePendingInvite, except that the stored relationship value is always 800 and not
     * supplied by the caller.
     */
    fun dismissColleague(colleagueId: Int) {
        viewModelScope.launch {
            addOrDismissColleagueResponse.postValue(Resource.loading(null))
            try {
                val declineColleagueResponse =
                    mDataManager.declineColleague(colleagueId)
                val requestList = ArrayList<Int>()
                requestList.add(colleagueId)
                if (declineColleagueResponse != null) {
                    if (declineColleagueResponse.status == 200)
                        sharedPrefManager.updateColleaguesRelationshipStatus(requestList, 800, 2)
                }
                addOrDismissColleagueResponse.postValue(
                    Resource.success(declineColleagueResponse)
                )
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    fun acceptAllPendingInvites() {
        viewModelScope.launch {
            addOrDismissColleagueResponse.postValue(Resource.loading(null))
            try {
                // Ids come from mColleaguesThatSentInvitations in list order; the same list is
                // sent to the server and used for the local update on status 200.
                val requestList = getColleagueInviteIds()
                val acceptColleagueInvitation = mDataManager.acceptAllColleagueInvitation(
                    requestList
                )
                if (acceptColleagueInvitation != null) {
                    if (acceptColleagueInvitation.status == 200)
                        sharedPrefManager.updateColleaguesRelationshipStatus(requestList, 700, 1)
                }
                addOrDismissColleagueResponse.postValue(
                    Resource.success(acceptColleagueInvitation)
                )
            } catch (error: Throwable) {
                mutableStatus.postValue(
                    ErrorUtils.parseError(
                        error
                    )?.let { Resource.error(it, null) })
            }
        }
    }

    /**
     * Copies each userId in order; a null list gives an empty result, and duplicates are kept.
     */
    private fun getColleagueInviteIds(): ArrayList<Int> {
        val pInviteIds = ArrayList<Int>()
        mColleaguesThatSentInvitations?.let {
            for (i in 0 until it.size) {
                pInviteIds.add(it[i].userId)
            }
        }
        return pInviteIds
    }

    private fun getSuggestedColleagueIds(): ArrayList<Int> {
        val suggestedColleaguesIds = ArrayList<Int>()
        // A null appContext makes the whole chain null, which leaves mSuggestedColleagues null and
        // returns an empty id list.
        mSuggestedColleagues =
            NurseGridApplication.Companion.appContext?.let {
                ColleaguesDataSharedPreference.getInstance(
                    it
                )
            }?.suggestedList
        val suggestedList = mSuggestedColleagues
        suggestedList?.let {
            for (i in it.indices) {
                // The loop reads mSuggestedColleagues again by index, skipping any null entry.
                mSuggestedColleagues?.get(i)?.let { colleague ->
                    suggestedColleaguesIds.add(colleague.userId)
                }
            }
        }
        return suggestedColleaguesIds
    }

    private fun updateInvitingColleaguesList(): ArrayList<Int> {
        val invitingColleaguesIds = ArrayList<Int>()
        val suggestedColleagueIds = getSuggestedColleagueIds()
        // Searched ids take precedence: suggested ids are used only when nothing has been
        // searched, and the two lists are never merged.
        if (mSearchedColleagueUserIds.isNotEmpty()) {
            for (searchedIds in mSearchedColleagueUserIds) {
                if (mInvitedColleagueUserIds.contains(searchedIds).not())
                    invitingColleaguesIds.add(searchedIds)
            }
        } else if (suggestedColleagueIds.isNotEmpty()) {
            for (suggestedIds in suggestedColleagueIds) {
                if (mInvitedColleagueUserIds.contains(suggestedIds).not())
                    invitingColleaguesIds.add(suggestedIds)
            }
        }
        return invitingColleaguesIds
    }

    /**
     * Returns the private MutableLiveData itself, so observers attach to the same instance the
     * loaders post to.
     */
    fun getPendingInvitesColleaguesResponse(): MutableLiveData<Resource<ColleagueBaseResponse>> {
        return pendingInviteColleaguesResponse
    }

    /**
     * Observers of this also need status to see failures of these actions.
     */
    fun listenAddOrDismissColleagueResponse(): MutableLiveData<Resource<ColleagueStatusResponse>> {
        return addOrDismissColleagueResponse
    }

    fun getSearchedColleagueResponse(): MutableLiveData<Resource<SearchedColleaguesResponse>> {
        return searchedColleaguesResponse
    }

    fun declineColleagueResponse(): MutableLiveData<Resource<ColleagueBaseStatusResponse>> {
        return declineInviteResponse
    }

    fun removeColleagueResponse(): MutableLiveData<Resource<ColleagueBaseStatusResponse>> {
        return removeColleagueResponse
    }

    /**
     * Resolves the string resource to an event name; with no appContext it returns without firing.
     * Only inviteColleague and acceptPendingInvite call it, so the bulk actions fire no event.
     */
    private fun fireBrazeCustomEvent(colleagueCustomEvent: Int) {
        val colleagueCustomEventName = NurseGridApplication.appContext?.getString(
            colleagueCustomEvent
        )
            ?: return
        AnalyticsUtils.fireBrazeCustomEvent(colleagueCustomEventName)
    }
}
