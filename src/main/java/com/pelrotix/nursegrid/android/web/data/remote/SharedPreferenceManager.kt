/*
 * Gives the app one place to read and update cached app data, backed by five preference helpers
 * for the user, colleagues, worksites, shifts and swaps. It also builds NGSharedPrefsHelper
 * instances from the application context for hidden worksites, hidden calendars, calendar sharing
 * and the activity feed. Most writers read a whole stored object, change it in memory and store it
 * back, so each call works on whatever the store holds at that moment. Colleague moves run through
 * updateColleaguesRelationshipStatus: it removes colleagues from the cached list of the old
 * status, adds them to the list of the new status, and then updates the stored colleague payload.
 * Open shift requests and swap groups are merged into their stored lists by id.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import android.content.Context
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedItem
import com.pelrotix.nursegrid.android.web.data.model.CalendarShareSetting
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject
import com.pelrotix.nursegrid.android.web.data.model.ColleaguesPayload
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.EligibleToTakeShifts
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.Holiday
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection
import com.pelrotix.nursegrid.android.web.data.model.StaffPool
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.stream.Collectors

/**
 * Each construction asks every helper's getInstance for the given context, and the helpers are not
 * created again afterwards.
 */
class SharedPreferenceManager(context: Context?) {

    /**
     * Every helper stays null when the manager is built with a null context. All access below goes
     * through ?., so stores then write nothing and getters return null or their stated default.
     */
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mColleagueHelper: ColleaguesDataSharedPreference? = null
    private var mWorksiteHelper: WorksitesDataSharedPreference? = null
    private var mShiftsHelper: ShiftsDataSharedPreference? = null
    private var mSwapsHelper: SwapsDataSharedPreference? = null

    init {
        mHelper = context?.let { UserDataSharedPrefsHelper.getInstance(it) }
        mColleagueHelper = context?.let { ColleaguesDataSharedPreference.getInstance(it) }
        mWorksiteHelper = context?.let { WorksitesDataSharedPreference.getInstance(it) }
        mShiftsHelper = context?.let { ShiftsDataSharedPreference.getInstance(it) }
        mSwapsHelper = context?.let { SwapsDataSharedPreference.getInstance(it) }
    }

    /**
     * Stores only the pagination part of a fetched page, under the list named by type. An
     * unrecognised type is ignored, and that includes "blockedColleagues". A null payload or
     * pagination is passed on to the store call as null.
     */
    fun updatePaginationDetails(type: String, fetchedColleagues: ColleagueBaseResponse) {
        when (type) {
            "favoriteColleagues" -> {
                mColleagueHelper?.storeFavColleaguePagination(fetchedColleagues.payload?.pagination)
            }

            "colleagues" -> {
                mColleagueHelper?.storeMutualColleaguePagination(
                    fetchedColleagues.payload?.pagination
                )
            }

            "suggestedColleagues" -> {
                mColleagueHelper?.storeSuggestedColleaguePagination(
                    fetchedColleagues.payload?.pagination
                )
            }

            "sentInvites" -> {
                mColleagueHelper?.storeSentInvitesPagination(
                    fetchedColleagues.payload?.pagination
                )
            }

            "receivedInvites" -> {
                mColleagueHelper?.storePendingInvitesPagination(
                    fetchedColleagues.payload?.pagination
                )
            }
        }
    }

    /**
     * Merges a fetched page into the cached list for type. Each non-null colleague is appended
     * unless an equal one is already cached, so fetching the same page again does not create
     * duplicates. Sent invites are the exception: they overwrite the cached list. Unknown types do
     * nothing.
     */
    fun updateColleaguesList(type: String, payload: ColleaguesPayload?) {
        when (type) {
            "favoriteColleagues" -> {
                // add data to favorites list
                val favList = mColleagueHelper?.getFavsList()
                payload?.favoriteColleagues?.forEach { colleague ->
                    if (colleague != null) {
                        // If the helper returns no list, contains yields null and the comparison
                        // with false fails, so nothing is added. That null is then passed to the
                        // store call.
                        if (favList?.contains(colleague) == false) favList.add(colleague)
                    }
                }
                mColleagueHelper?.storeFavoritesList(favList)
            }

            "colleagues" -> {
                // add data to colleagues list
                val colleaguesList = mColleagueHelper?.getMutualsList()
                payload?.colleagues?.forEach { colleague ->
                    if (colleague != null) {
                        if (colleaguesList?.contains(colleague) == false)
                            colleaguesList.add(colleague)
                    }
                }
                mColleagueHelper?.storeMutualsList(colleaguesList)
            }

            "suggestedColleagues" -> {
                // Declared var because the merged list may be replaced by an empty one below.
                var suggestedColsList = mColleagueHelper?.getSuggestedList()
                payload?.suggestedColleagues?.forEach { colleague ->
                    if (colleague != null) {
                        if (suggestedColsList?.contains(colleague) == false)
                            suggestedColsList?.add(colleague)
                    }
                }

                // checking total pages to reset data
                val count =
                    if (payload != null && payload.pagination != null) payload.pagination?.totalPages else null
                // When the pagination, its totalPages or its totalResults is missing, the merged
                // list is thrown away and an empty list is stored in its place.
                if (count == null || payload?.pagination?.totalResults == null) suggestedColsList =
                    ArrayList()
                mColleagueHelper?.storeSuggestedList(suggestedColsList)
            }

            "sentInvites" -> {
                // add data to sent invites list
                payload?.sentInvites?.let {
                    // Unlike the other types, sent invites replace the cached list instead of
                    // merging into it. A null sentInvites leaves the cache as it was.
                    mColleagueHelper?.storeSentInvitesList(it)
                }
            }

            "receivedInvites" -> {
                // add data to received invites list
                val pendingInvitesList = mColleagueHelper?.getPendingInvitesList()
                payload?.receivedInvites?.forEach { colleague ->
                    if (colleague != null) {
                        if (pendingInvitesList?.contains(colleague) == false)
                            pendingInvitesList.add(colleague)
                    }
                }
                mColleagueHelper?.storePendingInvitesList(pendingInvitesList)
            }

            "blockedColleagues" -> {
                // add data to blocked list
                val blockedList = mColleagueHelper?.getBlockedList()
                payload?.blockedColleagues?.forEach { colleague ->
                    if (colleague != null) {
                        if (blockedList?.contains(colleague) == false) blockedList.add(colleague)
                    }
                }
                mColleagueHelper?.storeBlockedList(blockedList)
            }
        }
    }

    /**
     * Appends without a duplicate check, so adding the same colleague twice stores it twice. If no
     * list is stored, nothing is added and null is passed to the store call.
     */
    fun updateAddSearchedColleague(colleague: Colleague) {
        val list = mColleagueHelper?.getSentInvitesList()
        list?.add(colleague)
        mColleagueHelper?.storeSentInvitesList(list)
    }

    // Removes the given colleagues from the cached list of their previous status and returns them
    private fun updateColleaguesPreviousState(
        colleagueIdsList: ArrayList<Int>?,
        fromStatus: Int
    ): ArrayList<Colleague> {
        // Returned for any fromStatus that has no branch. The caller then sees an empty result and
        // skips its add step.
        val list = ArrayList<Colleague>()
        val sentInvitesList: ArrayList<Colleague>?
        when (fromStatus) {
            0 -> {
                sentInvitesList = mColleagueHelper?.getSentInvitesList()
                // Duplicate ids give duplicate matches: ids [5, 5] return colleague 5 twice, and
                // the second remove takes out a second equal entry only if one exists.
                val colleaguesFromCacheList = getColFromCacheList(sentInvitesList, colleagueIdsList)
                colleaguesFromCacheList.forEachIndexed { index, colleague ->
                    sentInvitesList?.remove(colleaguesFromCacheList[index])
                }
                mColleagueHelper?.storeSentInvitesList(sentInvitesList)
                return colleaguesFromCacheList
            }

            1 -> {
                val mutualsList = mColleagueHelper?.getMutualsList()
                val colleaguesFromCacheList = getColFromCacheList(mutualsList, colleagueIdsList)
                colleaguesFromCacheList.forEachIndexed { index, colleague ->
                    mutualsList?.remove(colleaguesFromCacheList[index])
                }
                mColleagueHelper?.storeMutualsList(mutualsList)
                return colleaguesFromCacheList
            }

            3 -> {
                val blockedList = mColleagueHelper?.getBlockedList()
                val colleaguesFromCacheList = getColFromCacheList(blockedList, colleagueIdsList)
                colleaguesFromCacheList.forEachIndexed { index, colleague ->
                    blockedList?.remove(colleaguesFromCacheList[index])
                }
                mColleagueHelper?.storeBlockedList(blockedList)
                return colleaguesFromCacheList
            }

            700 -> {
                val pendingList = mColleagueHelper?.getPendingInvitesList()
                val colleaguesFromCacheList = getColFromCacheList(pendingList, colleagueIdsList)
                colleaguesFromCacheList.forEachIndexed { index, colleague ->
                    pendingList?.remove(colleaguesFromCacheList[index])
                }
                mColleagueHelper?.storePendingInvitesList(pendingList)
                return colleaguesFromCacheList
            }

            800, 900 -> {
                val suggestedList = mColleagueHelper?.getSuggestedList()
                val colleaguesFromCacheList = getColFromCacheList(suggestedList, colleagueIdsList)
                colleaguesFromCacheList.forEachIndexed { index, colleague ->
                    suggestedList?.remove(colleaguesFromCacheList[index])
                }
                mColleagueHelper?.storeSuggestedList(suggestedList)
                return colleaguesFromCacheList
            }

            1000 -> {
                val favList = mColleagueHelper?.getFavsList()
                val colleaguesFromCacheList = getColFromCacheList(favList, colleagueIdsList)
                colleaguesFromCacheList.forEachIndexed { index, colleague ->
                    favList?.remove(colleaguesFromCacheList[index])
                }
                mColleagueHelper?.storeFavoritesList(favList)
                return colleaguesFromCacheList
            }

            else -> {
                return list
            }
        }
    }

    /**
     * Moves colleagues between relationship lists in three steps. First it removes them from the
     * fromState list, then it adds those same objects to the toState list, and finally it updates
     * the stored colleague payload for each id. The add step runs only when the first step found
     * someone, so an id missing from the fromState cache is not added to any per-type list.
     */
    fun updateColleaguesRelationshipStatus(
        colleagueIdsList: ArrayList<Int>?, fromState: Int, toState: Int
    ) {
        val colleagueColleaguesList = updateColleaguesPreviousState(colleagueIdsList, fromState)
        if (colleagueColleaguesList.isNotEmpty()) {
            updateColleaguesCurrentState(colleagueColleaguesList, toState)
        }
        // getColleagueById searches the stored payload, not the per-type lists. An id that is
        // absent there passes null, and nothing is moved in the payload.
        colleagueIdsList?.forEach {
            updateCachedColleaguesRelationShip(getColleagueById(it), toState)
        }
    }

    // Adds the given colleagues to the cached list of their new status
    private fun updateColleaguesCurrentState(
        colleagueColleaguesList: ArrayList<Colleague>?,
        toStatus: Int
    ) {
        val sentInvitesList: ArrayList<Colleague>?
        when (toStatus) {
            0 -> {
                sentInvitesList = mColleagueHelper?.getSentInvitesList()
                if (sentInvitesList != null) {
                    colleagueColleaguesList?.forEach { colleague ->
                        colleague.relationshipId = 0
                        sentInvitesList.add(colleague)
                    }
                }
                mColleagueHelper?.storeSentInvitesList(sentInvitesList)
            }

            1 -> {
                val colleaguesList = mColleagueHelper?.getMutualsList()
                if (colleaguesList != null) {
                    colleagueColleaguesList?.forEach { colleague ->
                        colleague.relationshipId = 1
                        colleaguesList.add(colleague)
                    }
                }
                mColleagueHelper?.storeMutualsList(colleaguesList)
            }

            // Statuses 2 and 3 go through two helpers: the first sets the relationship id, the
            // second picks the dismissed or the blocked list.
            2, 3 -> {
                val blockedDismissedList: ArrayList<Colleague>? = getUpdateColsRelationships(
                    colleagueColleaguesList, toStatus
                )
                updateBlockedDismissedList(blockedDismissedList, toStatus)
            }

            1000 -> {
                val list = mColleagueHelper?.getFavsList()
                if (list != null) {
                    colleagueColleaguesList?.forEach { colleague ->
                        colleague.relationshipId = 1
                        colleague.isFavorite = true
                        list.add(colleague)
                    }
                }
                mColleagueHelper?.storeFavoritesList(list)
            }

            2000 -> {
                val list = mColleagueHelper?.getMutualsList()
                if (list != null) {
                    colleagueColleaguesList?.forEach { colleague ->
                        colleague.relationshipId = 1
                        colleague.isFavorite = false
                        list.add(colleague)
                    }
                }
                mColleagueHelper?.storeMutualsList(list)
            }
        }
    }

    /**
     * Checks every cached colleague against every id. The result therefore follows cache order
     * rather than id order, and the work grows with list size times id count.
     */
    private fun getColFromCacheList(
        colList: ArrayList<Colleague>?,
        colleagueIdsList: ArrayList<Int>?
    ): ArrayList<Colleague> {
        val list = ArrayList<Colleague>()
        colList?.forEach { colleague ->
            colleagueIdsList?.forEach {
                if (colleague.userId == it) {
                    list.add(colleague)
                }
            }
        }
        return list
    }

    /**
     * Any toStatus other than 2, null included, sets relationship id 3. The same objects are
     * changed in place and returned in a new list.
     */
    private fun getUpdateColsRelationships(
        colleagueColleaguesList: ArrayList<Colleague>?,
        toStatus: Int?
    ): ArrayList<Colleague>? {
        val list = ArrayList<Colleague>()
        colleagueColleaguesList?.forEach { colleague ->
            when (toStatus) {
                2 -> {
                    colleague.relationshipId = 2
                }

                else -> {
                    colleague.relationshipId = 3
                }
            }
            list.add(colleague)
        }
        return list
    }

    /**
     * There is no duplicate check, so colleagues already in the dismissed or blocked list are
     * stored there twice. A null list from the helper means nothing is added.
     */
    private fun updateBlockedDismissedList(
        blockedDismissedList: ArrayList<Colleague>?,
        toStatus: Int?
    ) {
        blockedDismissedList?.let {
            var list: ArrayList<Colleague>? = null
            when (toStatus) {
                2 -> {
                    list = mColleagueHelper?.getDismissedList()
                    list?.addAll(blockedDismissedList)
                    mColleagueHelper?.storeDismissedList(list)
                }

                else -> {
                    list = mColleagueHelper?.getBlockedList()
                    list?.addAll(blockedDismissedList)
                    mColleagueHelper?.storeBlockedList(list)
                }
            }
        }
    }

    /**
     * Replaces the worksites on the stored user and writes the whole user back. If no user is
     * stored, storeUserData receives null.
     */
    fun updateUserWorksitesList(worksiteList: ArrayList<Worksite>?) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.userWorksites = worksiteList
        mHelper?.storeUserData(currentUser)
    }

    /**
     * A worksite counts as managed when its managedDepartmentId is set and is not zero. Returns
     * true at the first such worksite, and false when there is none or no user is stored.
     */
    fun isManagedUser(): Boolean {
        val userWorkSitesList = mHelper?.getCurrentUserData()?.userWorksites
        userWorkSitesList?.forEach { worksite ->
            if (worksite.managedDepartmentId != null && worksite.managedDepartmentId != 0) {
                return true
            }
        }
        return false
    }

    fun setShouldRefreshColleagueData(shouldRefreshData: Boolean) {
        mColleagueHelper?.setColleagueRefreshData(shouldRefreshData)
    }

    fun getShouldRefreshColleagueData(): Boolean? {
        return mColleagueHelper?.getColleagueRefreshData()
    }

    fun setShouldRefreshWorksiteData(shouldRefreshData: Boolean) {
        mWorksiteHelper?.setWorksiteRefreshData(shouldRefreshData)
    }

    fun getShouldRefreshWorksiteData(): Boolean? {
        return mWorksiteHelper?.getWorksiteRefreshData()
    }

    /**
     * Returns every stored requirement whose key equals requirementKey, in stored order. The list
     * is empty when none match or no requirements are stored.
     */
    fun getSelectedRequirement(requirementKey: String): ArrayList<Requirement> {
        val requirementsList = ArrayList<Requirement>()
        mHelper?.let { helper ->
            val storedAppRequirement = helper.userRequirements as ArrayList<Requirement>?
            storedAppRequirement?.forEach { requirement ->
                if (requirement.key.equals(requirementKey)) {
                    requirementsList.add(requirement)
                }
            }
        }
        return requirementsList
    }

    /**
     * Returns true only for the "disable_swap_giveaway" key, and only when some requirement
     * targets either the shift's managed department (looked up from shift.nodeId) or one of its
     * staff pools. Any other key gives false. The staff pool ids and the department id do not
     * depend on the loop variable, yet they are computed again for each requirement.
     */
    fun isSwapGiveawayDisabledForShift(
        requirementsList: ArrayList<Requirement>,
        shift: Shift,
        requirementKey: String
    ): Boolean {
        requirementsList.forEach { requirement ->
            val staffPoolIds = shift.staffPool?.stream()?.map { it.staffPoolId }
                ?.collect(Collectors.toList())
            val managedNodeId = getManagedDepartmentEntityId(shift.nodeId)
            if (requirementKey == "disable_swap_giveaway") {
                if ((managedNodeId != null && requirement.managedDepartmentId == managedNodeId)
                    || staffPoolIds != null && staffPoolIds.contains(requirement.staffPoolId)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads the stored user, overwrites both names (nulls included) and writes the user back. With
     * no stored user, null is stored.
     */
    fun updateUserName(mFirstName: String?, mLastName: String?) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.apply {
            firstName = mFirstName
            lastName = mLastName
        }
        mHelper?.storeUserData(currentUser)
    }

    /**
     * Builds one list from five sections of the stored payload, in the order colleagues, received,
     * suggested, sent, favorites, keeping the first of any equal colleagues. Blocked and dismissed
     * colleagues are left out. Each contains scans the growing list, so the cost grows with the
     * square of the total count.
     */
    fun fetchStoredUsersAllColleagues(): ArrayList<Colleague> {
        val allColleaguesModel: ArrayList<Colleague> =
            arrayListOf()
        val userColleaguesData = getStoredUserColleaguesData()
        userColleaguesData?.colleagues?.forEach { colleague ->
            if (!allColleaguesModel.contains(colleague)) {
                allColleaguesModel.add(colleague)
            }
        }
        userColleaguesData?.receivedInvites?.forEach { colleague ->
            if (!allColleaguesModel.contains(colleague)) {
                allColleaguesModel.add(colleague)
            }
        }
        userColleaguesData?.suggestedColleagues?.forEach { colleague ->
            if (!allColleaguesModel.contains(colleague)) {
                allColleaguesModel.add(colleague)
            }
        }
        userColleaguesData?.sentInvites?.forEach { colleague ->
            if (!allColleaguesModel.contains(colleague)) {
                allColleaguesModel.add(colleague)
            }
        }
        userColleaguesData?.favoriteColleagues?.forEach { colleague ->
            if (!allColleaguesModel.contains(colleague)) {
                allColleaguesModel.add(colleague)
            }
        }
        return allColleaguesModel
    }

    /**
     * Falls back to the per-type cached lists only when the payload yields no colleagues. That
     * fallback does not remove duplicates, and find returns the first colleague with the id.
     */
    fun getUserColleagueById(colleagueId: Int): Colleague? {
        val allColleagueInCache = fetchStoredUsersAllColleagues()
        if (allColleagueInCache.isEmpty()) {
            val mutuals = mColleagueHelper?.getMutualsList()
            mutuals?.let { allColleagueInCache.addAll(it) }
            val favs = mColleagueHelper?.getFavsList()
            favs?.let { allColleagueInCache.addAll(it) }
            val suggested = mColleagueHelper?.getSuggestedList()
            suggested?.let { allColleagueInCache.addAll(it) }
            val sentInvites = mColleagueHelper?.getSentInvitesList()
            sentInvites?.let { allColleagueInCache.addAll(it) }
            val receivedInvites = mColleagueHelper?.getPendingInvitesList()
            receivedInvites?.let { allColleagueInCache.addAll(it) }
        }

        return if (allColleagueInCache.size != 0) {
            allColleagueInCache.find { it.userId == colleagueId }
        } else {
            null
        }
    }

    fun getStoredStaffPools(): ArrayList<StaffPool>? {
        return mHelper?.getListOfStaffPools() as ArrayList<StaffPool>?
    }

    /**
     * Searches in two places. First come the user's worksites, where a match on managed department
     * node id, worksite id, or hospital together with department id is enough. If none match, it
     * searches staff pool departments by node id or by hospital plus department, and returns a new
     * Worksite that holds only the hospital and department names. Returns null when neither place
     * matches.
     */
    fun getWorksiteHospitalAndDeptName(
        worksiteId: Int?,
        hospitalId: Int?,
        departmentId: Int?,
        nodeId: Int?
    ): Worksite? {
        mHelper?.let { helper ->
            val response = helper.getCurrentUserData()
            response?.userWorksites?.forEach { selectedWorksite ->
                val userManagedEntityNodeId = selectedWorksite.managedDepartment?.nodeId
                // Each id test checks its argument for null first, so a null argument never
                // matches a worksite whose field is also null.
                if ((nodeId != null && nodeId == userManagedEntityNodeId)
                    || (worksiteId != null && worksiteId == selectedWorksite.worksiteId)
                    || (hospitalId != null && hospitalId == selectedWorksite.hospitalId && departmentId != null && departmentId == selectedWorksite.departmentId)
                ) {
                    return selectedWorksite
                }
            }
        }
        getStoredStaffPools()?.let {
            if (it.isNotEmpty()) {
                it.forEach { staffPool ->
                    if (!Utility.isNullOrEmpty(staffPool.managedDepartments)) {
                        staffPool.managedDepartments?.forEach { managedDepartment ->
                            if (nodeId != null && nodeId == managedDepartment?.nodeId
                                || (hospitalId == managedDepartment?.hospital?.hospitalId && departmentId == managedDepartment?.departmentId)
                            ) {
                                // This Worksite is newly built, so its ids, colors and other
                                // fields keep their default values.
                                val selectedWorksite = Worksite()
                                selectedWorksite.hospitalName = managedDepartment?.hospital?.hospitalName
                                selectedWorksite.departmentName = managedDepartment?.departmentName
                                return selectedWorksite
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun getStoredPositions(): ArrayList<Position>? {
        return mHelper?.getListOfPositions() as ArrayList<Position>?
    }

    fun getStoreAppRequirements(): ArrayList<Requirement>? {
        return mHelper?.userRequirements as ArrayList<Requirement>?
    }

    fun storeTempShiftWorkingDetails(response: ArrayList<OverlappingShift>?) {
        mShiftsHelper?.storeTempShiftWorkingDetails(response)
    }

    /**
     * Returns an empty list, not null, when nothing is stored or the helper is missing.
     */
    fun getStoredTempShiftColleagues(): ArrayList<OverlappingShift> {
        return mShiftsHelper?.storedTempShiftsDetails ?: arrayListOf()
    }

    /**
     * New types are put before the cached ones, and distinctBy keeps the first entry per id.
     * So an updated type replaces a cached one with the same id: cached id 5 labelled A plus
     * incoming id 5 labelled B stores B. When nothing is cached, the new types are stored alone.
     */
    fun storeCachedManagedShiftTypes(updatedManagedShiftsTypes: ArrayList<ManagedShiftType>?) {
        // If the helper returns null instead of a list, the merge and the dedup are both skipped
        // and null is passed to storeManagedShiftsTypes.
        var allManagedShiftsStored = mShiftsHelper?.getCachedManagedShiftsTypes()
        updatedManagedShiftsTypes?.let { allManagedShiftsStored?.addAll(0, updatedManagedShiftsTypes) }
        allManagedShiftsStored = allManagedShiftsStored?.let {
            ArrayList(it.distinctBy { obj ->
                obj.managedShiftTypeId
            })
        }
        mShiftsHelper?.storeManagedShiftsTypes(allManagedShiftsStored)
    }

    fun getCachedManagedShiftsTypes(): ArrayList<ManagedShiftType> {
        return mShiftsHelper?.getCachedManagedShiftsTypes() ?: arrayListOf()
    }

    fun storeTempScheduledShiftColleagues(tempShiftWorkingColleagues: ArrayList<Colleague>?) {
        mColleagueHelper?.storeTempShiftWorkingColleagues(tempShiftWorkingColleagues)
    }

    fun updateStoredUserColleagueData(response: ColleaguesPayload?) {
        mColleagueHelper?.storeUserColleagueData(response)
    }

    fun getStoredUserColleaguesData(): ColleaguesPayload? {
        return mColleagueHelper?.getStoredUserColleagueData()
    }

    /**
     * Does nothing for a null response. Otherwise the seven sections overwrite the stored payload,
     * the data is flagged available, and the per-type cached lists are merged.
     */
    fun storeColleaguesResponse(response: ColleaguesPayload?) {
        // If no payload is stored yet, the assignments are skipped and null is stored. Even then
        // the available flag is still set and the per-type lists are still merged from the
        // response.
        response?.let { response ->
            val colleaguesDataModel = getStoredUserColleaguesData()
            colleaguesDataModel?.receivedInvites = response.receivedInvites
            colleaguesDataModel?.colleagues = response.colleagues
            colleaguesDataModel?.suggestedColleagues = response.suggestedColleagues
            colleaguesDataModel?.blockedColleagues = response.blockedColleagues
            colleaguesDataModel?.dismissedColleagues = response.dismissedColleagues
            colleaguesDataModel?.sentInvites = response.sentInvites
            colleaguesDataModel?.favoriteColleagues = response.favoriteColleagues
            mColleagueHelper?.storeUserColleagueData(colleaguesDataModel)
            mColleagueHelper?.setUserColleaguesAvailable(true)
            updateColleagueCachedList(response)
        }
    }

    /**
     * Each call reads and writes a separate list, so the calls do not depend on each other.
     * Dismissed colleagues have no branch in updateColleaguesList and so are not cached here.
     */
    private fun updateColleagueCachedList(response: ColleaguesPayload) {
        updateColleaguesList("receivedInvites", response)
        updateColleaguesList("favoriteColleagues", response)
        updateColleaguesList("suggestedColleagues", response)
        updateColleaguesList("colleagues", response)
        updateColleaguesList("sentInvites", response)
        updateColleaguesList("blockedColleagues", response)
    }

    /**
     * True when the stored payload has at least one mutual colleague or at least one favorite. The
     * payload is read from the store again for each of the four checks.
     */
    fun userColleaguesExist(): Boolean {
        return (getStoredUserColleaguesData()?.colleagues != null &&
                getStoredUserColleaguesData()?.colleagues?.size!! > 0) ||
                (getStoredUserColleaguesData()?.favoriteColleagues != null &&
                        getStoredUserColleaguesData()?.favoriteColleagues?.size!! > 0)
    }

    /**
     * Returns the first user worksite with the id, or null when none matches or no user is stored.
     */
    fun getWorksiteById(worksiteId: Int): Worksite? {
        val allWorksites = mHelper?.getCurrentUserData()?.userWorksites
        return allWorksites?.find { it.worksiteId == worksiteId }
    }

    fun getWorksiteByManagedDepartmentId(managedDepartmentId: Int): Worksite? {
        val allWorksites = mHelper?.getCurrentUserData()?.userWorksites
        return allWorksites?.find { it.managedDepartmentId == managedDepartmentId }
    }

    /**
     * Runs the same search as getUserColleagueById but without the per-type fallback, so it
     * returns null whenever the payload holds no colleagues.
     */
    fun getColleagueById(colleagueId: Int): Colleague? {
        val stored = fetchStoredUsersAllColleagues()
        if (stored.size > 0) {
            stored.forEach {
                if (it.userId == colleagueId) {
                    return it
                }
            }
        }
        return null
    }

    fun storeSelectedWorksite(worksiteId: Int) {
        mWorksiteHelper?.storeSelectedWorksite(worksiteId)
    }

    fun setShouldRefreshData(shouldRefreshData: Boolean) {
        mHelper?.setShouldRefreshData(shouldRefreshData)
    }

    fun storeShiftTime(
        eventTypeId: Int, charge: Boolean, preceptor: Boolean, lastStartEndTime: String
    ) {
        mShiftsHelper?.storeShiftTypeTime(eventTypeId, charge, preceptor, lastStartEndTime)
    }

    /**
     * Returns the first managed department with the id across all staff pools. Pools with no
     * departments are skipped, and null means no match or no stored pools.
     */
    fun getStaffPoolDepartment(managedDepartmentId: Int): ManagedDepartment? {
        getStoredStaffPools()?.let {
            it.forEach { staffPool ->
                if (!Utility.isNullOrEmpty(staffPool.managedDepartments)) {
                    staffPool.managedDepartments?.forEach { managedDepartment ->
                        if (managedDepartmentId == managedDepartment?.managedDepartmentId) {
                            return managedDepartment
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Joins the names found by getWorksiteHospitalAndDeptName with the hospital first. Hospital
     * "General" and department "ICU" give "General - ICU", and a hospital alone gives "General".
     * Returns null when no worksite matches or both names are null.
     */
    fun getWorksiteName(
        worksiteId: Int?,
        hospitalId: Int?,
        departmentId: Int?,
        managedDeptEntityId: Int?
    ): String? {
        var worksiteName: String? = null
        getWorksiteHospitalAndDeptName(worksiteId, hospitalId, departmentId, managedDeptEntityId)
            ?.let {
                val hospitalName = it.hospitalName
                val departmentName = it.departmentName
                if (hospitalName != null) {
                    worksiteName = hospitalName
                }
                if (departmentName != null) {
                    // The separator is added only when a non-blank hospital name is already
                    // present.
                    worksiteName = if (worksiteName != null && !worksiteName!!.isBlank()) {
                        worksiteName + " - " + departmentName
                    } else {
                        worksiteName + departmentName
                    }
                }
            }
        return worksiteName
    }


    /**
     * Reads the stored user, sets the activity count and writes the user back. With no stored
     * user, null is stored.
     */
    fun setUserActivityBadgeCount(unReadActivityFeedCount: Int) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.apply {
            activityBadgeCount = unReadActivityFeedCount
        }
        mHelper?.storeUserData(currentUser)
    }

    fun getUserActivityBadgeCount(): Int? {
        return mHelper?.getCurrentUserData()?.activityBadgeCount
    }

    fun getStoreTemporaryPositionsList(): ArrayList<UserPosition.UserPositionPayload>? {
        return mHelper?.getStoreTemporaryPositionsList() as ArrayList<UserPosition.UserPositionPayload>?
    }

    fun storeTemporaryPositionsList(tempPositionsList: ArrayList<UserPosition.UserPositionPayload>?) {
        mHelper?.storeTemporaryPositionsList(tempPositionsList)
    }

    fun storeTemporaryEligibleShiftsList(eligibleShiftsList: ArrayList<EligibleToTakeShifts>?) {
        mShiftsHelper?.storeTemporaryEligibleShiftsList(eligibleShiftsList)
    }

    fun getStoreTemporaryEligibleShiftsList(): ArrayList<EligibleToTakeShifts>? {
        return mShiftsHelper?.storeTemporaryEligibleShiftsList
    }

    /**
     * Each holiday works out its calendar fields before storage, so stored holidays already carry
     * them. An empty list skips that step but is still passed to the store.
     */
    fun storeHolidays(holidays: ArrayList<Holiday>) {
        if (!Utility.isNullOrEmpty(holidays)) {
            holidays.forEach { holiday ->
                holiday.setCalendarVars()
            }
        }
        mHelper?.storeListOfHolidays(holidays as ArrayList<Holiday?>)
    }

    /**
     * Returns null for a null id, an empty or missing cache, or no match. Otherwise it returns the
     * label of the first cached type with the id.
     */
    fun getManagedShiftTypeName(managedShiftTypeId: Int?): String? {
        val managedShiftTypes = mShiftsHelper?.getCachedManagedShiftsTypes()
        managedShiftTypeId?.let { id ->
            managedShiftTypes?.let {
                if (it.isNotEmpty()) {
                    it.forEach { managedShiftType ->
                        if (managedShiftType.managedShiftTypeId != null && managedShiftType.managedShiftTypeId == id) {
                            return managedShiftType.label
                        }
                    }
                }
            }
        }
        return null
    }

    fun storeGoogleCalendarSyncEnabled(enabled: Boolean) {
        mHelper?.storeGoogleCalendarSyncEnabled(enabled)
    }

    fun getGoogleCalendarSyncEnabled(): Boolean? {
        return mHelper?.getGoogleCalendarSyncEnabled()
    }

    fun setShiftUpdated(updated: Boolean) {
        mShiftsHelper?.storeShiftUpdatedStatus(updated)
    }

    fun getShiftUpdateStatus(): Boolean? {
        return mShiftsHelper?.shiftUpdatedStatus
    }

    /**
     * Reads through a new NGSharedPrefsHelper built on the application context for each call, not
     * through the helpers held above. Returns null when there is no context or no stored status
     * object.
     */
    fun getHiddenWorksites(): ArrayList<HiddenWorksite>? {
        var hiddenWorksites: ArrayList<HiddenWorksite>? = null
        NurseGridApplication.getAppContext()?.let { appContext ->
            val worksitesPreferenceHelper = NGSharedPrefsHelper(appContext)
            worksitesPreferenceHelper.currentUserHiddenWorksitesStatusObject?.let {
                hiddenWorksites = it.worksites
            }
        }
        return hiddenWorksites
    }

    fun getShouldRefreshData(): Boolean? {
        return mHelper?.getShouldRefreshData()
    }

    fun storePubNubRegistrationId(registrationId: String?) {
        mHelper?.storePubNubRegistrationId(registrationId)
    }

    fun getPubNubRegistrationId(): String? {
        return mHelper?.pubNubRegistrationId
    }

    /**
     * Tries shared worksites first, then shared hospitals, then remote worksites, and uses the
     * first entry of the first non-empty list. The text puts the department first, so department
     * "ICU" at hospital "General" gives "ICU - General", the opposite order from getWorksiteName.
     */
    fun getUserColleagueSharedWorksite(mUserColleague: Colleague?): String? {

        var worksiteName: String? = null
        mUserColleague?.let { it ->
            val sharedOrRemoteWorksite = it.sharedWorksites
            val remoteWorkSites = it.remoteWorksites
            val sharedHospital = it.sharedHospitals
            if (!BaseValidator.isEmptyOrNull(sharedOrRemoteWorksite)) {
                sharedOrRemoteWorksite?.let { list ->
                    list.size.let { _ ->
                        if (list.isNotEmpty() && list.size > 0) {
                            worksiteName =
                                list[0].departmentName + " - " + list[0].hospitalName
                        }
                    }
                }
            }
            if (worksiteName == null && !BaseValidator.isEmptyOrNull(sharedHospital)) {
                sharedHospital?.let { list ->
                    list.size.let { _ ->
                        if (list.isNotEmpty() && list.size > 0) {
                            worksiteName =
                                list[0].departmentName + " - " + list[0].hospitalName
                        }
                    }
                }
            }
            if (worksiteName == null && !BaseValidator.isEmptyOrNull(remoteWorkSites)) {
                remoteWorkSites?.let { list ->
                    list.size.let { _ ->
                        if (list.isNotEmpty() && list.size > 0) {
                            worksiteName =
                                list[0].departmentName + " - " + list[0].hospitalName
                        }
                    }
                }
            }
        }
        return worksiteName
    }

    fun getPendingInvites(): ArrayList<Colleague>? {
        return mColleagueHelper?.getPendingInvitesList()
    }

    fun getMutualColleagues(): ArrayList<Colleague>? {
        return mColleagueHelper?.getMutualsList()
    }

    fun getFavorites(): ArrayList<Colleague>? {
        return mColleagueHelper?.getFavsList()
    }

    fun getSentInvites(): ArrayList<Colleague>? {
        return mColleagueHelper?.getSentInvitesList()
    }

    fun getSuggestedColleagues(): ArrayList<Colleague>? {
        return mColleagueHelper?.getSuggestedList()
    }

    /**
     * Reads the stored user, sets the message count and writes the user back, the same pattern as
     * the activity badge.
     */
    fun setUserMessagesBadgeCount(unReadMessageCount: Int) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.apply {
            messageBadgeCount = unReadMessageCount
        }
        mHelper?.storeUserData(currentUser)
    }

    fun getUserMessagesBadgeCount(): Int? {
        return mHelper?.getCurrentUserData()?.messageBadgeCount
    }

    fun setUnreadBrazeUpdatesCount(count: Int) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.apply {
            brazeUpdatesCount = count
        }
        mHelper?.storeUserData(currentUser)
    }

    fun getUnreadBrazeUpdatesCount(): Int? {
        return mHelper?.getCurrentUserData()?.brazeUpdatesCount
    }

    /**
     * Returns the hospital name of the first worksite whose managedDepartmentId equals
     * eventEntityId, and null otherwise.
     */
    fun getUserManagedHospitalName(eventEntityId: Int): String? {
        val userWorkSitesList = mHelper?.getCurrentUserData()?.userWorksites
        userWorkSitesList?.forEach {
            if (it.managedDepartmentId != null && it.managedDepartmentId == eventEntityId) {
                return it.hospitalName
            }
        }
        return null
    }

    /**
     * Ids with no cached colleague are dropped, so the result can be shorter than participants.
     * Each lookup rebuilds the full combined colleague list.
     */
    fun getParticipantsDetails(participants: ArrayList<Int>): ArrayList<Colleague> {
        val colleagues = ArrayList<Colleague>()
        participants.forEach {
            val colleague = getUserColleagueById(it)
            if (colleague != null) {
                colleagues.add(colleague)
            }
        }
        return colleagues
    }

    fun storeUnknownColleagues(unknownColleagues: ArrayList<Colleague>) {
        mColleagueHelper?.storeUnknownList(unknownColleagues)
    }

    fun getUnknownColleaguesList(): ArrayList<Colleague>? {
        return mColleagueHelper?.getUnknownList()
    }

    /**
     * A null cache passes the size check, and find on null then gives null. An empty cache gives
     * null directly.
     */
    fun getUnknownColleagueFromCache(colleagueId: Int): Colleague? {
        val allUnknownColleaguesList = getUnknownColleaguesList()
        return if (allUnknownColleaguesList?.size != 0) {
            allUnknownColleaguesList?.find { it.userId == colleagueId }

        } else {
            null
        }
    }

    fun setShiftComparisonStatus(status: Boolean) {
        mShiftsHelper?.storeShiftComparisionStatus(status)
    }

    fun getShiftComparisonStatus(): Boolean? {
        return mShiftsHelper?.storedShiftComparisionStatus
    }

    /**
     * Returns null when there is no application context; otherwise it asks a new helper built on
     * that context.
     */
    fun getCalendarSharingEnabled(): Boolean? {
        NurseGridApplication.getAppContext()?.let {
            val helper = NGSharedPrefsHelper(it)
            return helper.calendarShareStatus
        }
        return null
    }

    fun storeCalendarSharingEnabledLocally(calendarSharingEnabled: Boolean) {
        NurseGridApplication.getAppContext()?.let {
            val helper = NGSharedPrefsHelper(it)
            helper.updateCalendarShareStatus(calendarSharingEnabled)
        }
    }

    fun storeNotificationRemindersEnabled(remindersEnabled: Boolean) {
        mHelper?.storeNotificationRemindersEnabled(remindersEnabled)
    }

    fun getNotificationRemindersEnabled(): Boolean? {
        return mHelper?.notificationRemindersEnabled
    }

    fun justWentOffline(): Boolean? {
        return mHelper?.justWentOffline()
    }

    fun setJustWentOffline(justWentOffline: Boolean) {
        mHelper?.setJustWentOffline(justWentOffline)
    }

    /**
     * Searches userWorksiteDetailsList rather than userWorksites. Entries with a null worksiteId
     * are skipped.
     */
    fun getWorksiteDetailsById(worksiteId: Int): WorksiteResponse.SelectedWorksite? {
        val allWorksitesServer = mHelper?.getCurrentUserData()?.userWorksiteDetailsList
        allWorksitesServer?.forEach { selectedWorksite ->
            selectedWorksite.worksiteId?.let {
                if (it == worksiteId) {
                    return selectedWorksite
                }
            }
        }
        return null
    }

    fun storeGoogleAccountName(accountName: String?) {
        mHelper?.storeGoogleAccountName(accountName)
    }

    fun getGoogleAccountName(): String? {
        return mHelper?.getGoogleAccountName()
    }

    fun storeTemporarySelectedWorksite(selectedWorksite: OverlappingShift?) {
        mShiftsHelper?.storeTemporarySelectedWorksite(selectedWorksite)
    }

    fun getStoreTemporarySelectedWorksite(): OverlappingShift? {
        return mShiftsHelper?.storeTemporarySelectedWorksite
    }

    fun storeDailySummaryNotification(dailySummaryNotification: Boolean) {
        mHelper?.storeDailySummaryNotificationRequirement(dailySummaryNotification)
    }

    fun storeMobileChatSupport(mobileChatSupport: Boolean) {
        mHelper?.storeMobileChatSupport(mobileChatSupport)
    }

    fun getMobileChatSupport(): Boolean? {
        return mHelper?.getMobileChatSupport()
    }

    /**
     * True when any stored requirement has this key, whatever department or staff pool it targets.
     * False when none does or no requirements are stored.
     */
    fun getDailySummaryNotificationRequirement(): Boolean {
        var dailySummaryEnabled = false
        val userRequirements = getStoreAppRequirements()
        if (userRequirements != null) {
            if (userRequirements.isNotEmpty() && userRequirements.size > 0) {
                for (userRequirement in userRequirements) {
                    if (userRequirement.key == "daily_summary_notification") {
                        dailySummaryEnabled = true
                        break
                    }
                }
            }
        }
        return dailySummaryEnabled
    }

    fun getCarouselSlidesStatus(): Boolean? {
        return mHelper?.getCarouselSlidesStatus()
    }

    fun storeCarouselSlidesStatus(carouselSlidesEnabled: Boolean) {
        mHelper?.storeCarouselSlidesStatus(carouselSlidesEnabled)
    }

    fun getStoredHolidays(): ArrayList<Holiday>? {
        return mHelper?.listOfHolidays
    }

    fun getHasRespondedToReviewPrompt(): Boolean? {
        return mHelper?.hasRespondedToReviewPrompt
    }

    fun setHasRespondedToReviewPrompt(hasRespondedToReviewPrompt: Boolean) {
        mHelper?.setHasRespondedToReviewPrompt(hasRespondedToReviewPrompt)
    }

    fun getNumberOfVisits(): Int? {
        return mHelper?.numberOfVisits
    }

    fun setNumberOfVisits(numberOfVisits: Int) {
        mHelper?.numberOfVisits = numberOfVisits
    }

    fun getLastPromptedForReview(): Long? {
        return mHelper?.lastPromptedForReview
    }

    fun setLastPromptedForReview(lastPromptedForReviewDate: Long) {
        mHelper?.lastPromptedForReview = lastPromptedForReviewDate
    }

    /**
     * Builds a new OverlappingShift with only these two ids set. Nothing is read from storage.
     */
    fun getSelectedOverlappingShift(hospitalId: Int, departmentId: Int): OverlappingShift {
        val overlappingShift = OverlappingShift()
        overlappingShift.departmentId = departmentId
        overlappingShift.hospitalId = hospitalId
        return overlappingShift
    }

    //show users departments/worksites only
    fun getUsersColleaguesOnly(currentColleagues: ArrayList<Colleague>): ArrayList<Colleague> {
        // Keeps, in their original order, the colleagues with at least one non-empty list among
        // shared hospitals, shared worksites and remote worksites.
        val filteredColleaguesList = ArrayList<Colleague>()
        currentColleagues.forEach {
            if (!Utility.isNullOrEmpty(it.sharedHospitals) || !Utility.isNullOrEmpty(it.sharedWorksites) || !Utility.isNullOrEmpty(
                    it.remoteWorksites
                )
            ) {
                filteredColleaguesList.add(it)
            }
        }
        return filteredColleaguesList
    }

    /**
     * Returns a label, not a worksite. A match among the user's worksites gives department and
     * hospital joined by a bare hyphen, such as "ICU-General". The staff pool fallback joins them
     * with " - ", giving "ICU - General". Returns null when neither source matches.
     */
    fun getWorksiteByHospitalAndDeptId(hospitalId: Int, departmentId: Int): String? {
        val allWorksitesServer = mHelper?.getCurrentUserData()?.userWorksites
        allWorksitesServer?.forEach { selectedWorksite ->
            selectedWorksite.hospitalId?.let {
                if (it == hospitalId) {
                    selectedWorksite.departmentId?.let { deptId ->
                        if (deptId == departmentId) {
                            return selectedWorksite.departmentName + "-" + selectedWorksite.hospitalName
                        }
                    }
                }
            }
        }
        if (!Utility.isNullOrEmpty(getStoredStaffPools())) {
            // The staff pools are read from the store again here, not reused from the check above.
            getStoredStaffPools()!!.forEach { staffPool ->
                if (!Utility.isNullOrEmpty(staffPool.managedDepartments)) {
                    staffPool.managedDepartments?.forEach { managedDepartment ->
                        if (managedDepartment != null && managedDepartment.departmentId == departmentId && managedDepartment.hospital?.hospitalId == hospitalId) {
                            return managedDepartment.departmentName + " - " + managedDepartment.hospital?.hospitalName
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the same hospital and department match on user worksites as
     * getWorksiteByHospitalAndDeptId, but has no staff pool fallback and returns the worksite
     * itself.
     */
    fun getWorksiteByHospIdAndDeptId(hospitalId: Int, departmentId: Int): Worksite? {
        val allWorksitesServer = mHelper?.getCurrentUserData()?.userWorksites
        allWorksitesServer?.forEach { worksite ->
            worksite.hospitalId?.let {
                if (it == hospitalId) {
                    worksite.departmentId?.let { deptId ->
                        if (deptId == departmentId) {
                            return worksite
                        }
                    }
                }
            }
        }
        return null
    }

    fun setInvitedManager(invitedManagerStatus: Boolean) {
        mHelper?.invitedManager = invitedManagerStatus
    }

    fun getInvitedManager(): Boolean? {
        return mHelper?.invitedManager
    }

    fun storeUserToken(accessToken: String) {
        mHelper?.storeUserToken(accessToken)
    }

    fun storeUserId(userId: Int) {
        mHelper?.storeUserId(userId)
    }

    fun clearSharedPrefs() {
        mHelper?.clearAllPrefs()
    }

    fun rememberEmail(rememberedEmail: String?) {
        mHelper?.rememberEmail(rememberedEmail)
    }

    fun storeDisabledWorkingShiftsManagedDept(disabledWorkingDeptEntityId: Int) {
        mHelper?.storeDisabledWorkingShiftsManagedDept(disabledWorkingDeptEntityId)
    }

    fun storeDisabledWorkingShiftsStaffPool(disabledWorkingStaffPoolId: Int) {
        mHelper?.storeDisabledWorkingShiftsStaffPool(disabledWorkingStaffPoolId)
    }

    fun storeLockedDownWorksite(worksiteId: Int) {
        mWorksiteHelper?.storeLockedDownWorksite(worksiteId)
    }

    /**
     * Appends to the stored list without checking for duplicates. If no list is stored, nothing is
     * added and null is stored.
     */
    fun storeEnableAvailableToBeOnCall(availableToBeOnCallRequirements: Requirement) {
        val requirements = mShiftsHelper?.storedEnableAvailableToBeOnCall
        requirements?.add(availableToBeOnCallRequirements)
        mShiftsHelper?.storeEnableAvailableToBeOnCall(requirements)
    }

    fun storeDisableHideProfile(disableHideProfile: Boolean) {
        mHelper?.storeDisableHideProfile(disableHideProfile)
    }

    fun getStoreDisableHideProfile(): Boolean? {
        return mHelper?.storeDisableHideProfile
    }

    fun storeStaffPools(staffPools: ArrayList<out StaffPool?>?) {
        mHelper?.storeListOfStaffPools(staffPools as ArrayList<StaffPool?>?)
    }

    /**
     * True when any hidden worksite matches by worksite id or by node id. return@forEach ends only
     * the current lambda call, so every entry is checked, and the result is the same either way.
     */
    fun isWorksiteHidden(worksiteId: Int?, nodeId: Int?): Boolean {
        var isWorksiteHidden = false
        getHiddenWorksites()?.forEach { mHiddenWorksite ->
            if ((worksiteId != null && worksiteId == mHiddenWorksite.worksiteId) ||
                nodeId != null && nodeId == mHiddenWorksite.nodeId
            )
                isWorksiteHidden = true
            return@forEach
        }
        return isWorksiteHidden
    }

    fun storeGCalShareId(gCalShareId: Int) {
        mHelper?.storeGCalShareId(gCalShareId)
    }

    fun getGCalShareId(): Int? {
        return mHelper?.getGCalShareId()
    }

    fun storeSubscribedWorksites(worksitesList: ArrayList<Int>) {
        mWorksiteHelper?.storeSubscribedWorksites(worksitesList)
    }

    fun getSubscribedWorksites(): ArrayList<Int>? {
        return mWorksiteHelper?.getSubscribedWorksitesList()
    }

    fun isRestrictedWorksite(managedDepartmentId: Int?): Boolean {
        var isRestrictedWorksite = false
        // Only requirements with the "disable_event_type" key are checked, by managed department
        // id. A null managedDepartmentId is never restricted.
        getSelectedRequirement("disable_event_type").forEach {
            val worksiteId = it.managedDepartmentId
            if (managedDepartmentId != null && worksiteId == managedDepartmentId) {
                isRestrictedWorksite = true
                return@forEach
            }
        }
        return isRestrictedWorksite
    }

    /**
     * An id of -1 returns false without any lookup. Any other id must exist in the user's
     * worksites, because the !! below throws otherwise. The department id and the staff pool id
     * both come from the worksite's managed department, and a requirement matching either one
     * makes the result true.
     */
    fun isWorksiteAvailableToBeOnCall(worksiteId: Int): Boolean {
        var isAvailableToBeOnCall = false
        if (worksiteId != -1) {
            val worksite = getWorksiteById(worksiteId)!!
            var managedDepartmentId: Int? = null
            val managedDepartmentEntity = worksite.managedDepartment
            if (managedDepartmentEntity != null) {
                managedDepartmentId = worksite.managedDepartment?.managedDepartmentId
            }

            var staffPoolId: Int? = null
            val staffPool = worksite.managedDepartment
            if (staffPool != null && staffPoolId == null) {
                staffPoolId = worksite.managedDepartment?.staffPoolId
            }

            getSelectedRequirement("enable_available_to_be_on_call").forEach {
                val requirementManagedDepartmentId = it.managedDepartmentId
                if (managedDepartmentId != null && requirementManagedDepartmentId == managedDepartmentId ||
                    staffPoolId != null && it.staffPoolId == staffPoolId
                ) isAvailableToBeOnCall = true
                return@forEach
            }
        }
        return isAvailableToBeOnCall
    }

    /**
     * Returns the color of the first cached shift type with the id. When no type matches, it
     * returns a fixed default color string.
     */
    fun getWorksiteColorByShiftType(shiftTypeId: Int): String? {
        getCachedManagedShiftsTypes().forEach {
            if (it.managedShiftTypeId != null && it.managedShiftTypeId == shiftTypeId) {
                return it.colorHex
            }
        }
        return "#4797DE"

    }

    /**
     * Builds the key from the event type and both flags. Note that preceptor is passed before
     * charge to getEventTypeString.
     */
    fun getLastStartEndTime(eventTypeId: Int, charge: Boolean, preceptor: Boolean): String? {
        val key: String = Constants.getEventTypeString(eventTypeId, preceptor, charge)
        return mHelper?.getLastStartEndTime(key)
    }

    fun getDisabledWorkingShiftsManagedDeptId(): Int? {
        return mShiftsHelper?.disabledWorkingShiftsManagedDeptId
    }

    fun getDisabledWorkingShiftsStaffPoolId(): Int? {
        return mShiftsHelper?.disabledWorkingShiftsStaffPool
    }

    /**
     * Adds to the stored count only when a count is stored: a stored 3 plus 2 stores 5. With no
     * stored count, nothing is written.
     */
    fun incrementNumberOfShiftsAdded(updatedNumberOfShifts: Int) {
        mShiftsHelper?.numberOfShiftsAdded?.let {
            val numberOfShifts = it + updatedNumberOfShifts
            mShiftsHelper?.storeNumberOfShiftsAdded(numberOfShifts)
        }
    }

    /**
     * An empty list clears the subscribed worksites and stores -1 as the share id. Otherwise each
     * setting whose entity type equals the lowercased google string resource stores its entity ids
     * and share id, so a later matching setting overwrites an earlier one. Without an application
     * context, no setting matches.
     */
    fun storeCalendarShareSettings(calendarShareSettings: ArrayList<CalendarShareSetting>) {
        if (calendarShareSettings.isEmpty()) {
            storeSubscribedWorksites(arrayListOf())
            storeGCalShareId(-1)
            return
        }
        calendarShareSettings.forEach { calendarSharingSettings ->
            calendarSharingSettings.let {
                val entityType = it.entityType
                if (entityType != null && entityType == NurseGridApplication.getAppContext()?.getString(R.string.google)
                        ?.lowercase()
                ) {
                    val subscribedWorksitesIds =
                        it.calendarShareSettings?.map { entity -> entity.entityId }
                    storeSubscribedWorksites(ArrayList(subscribedWorksitesIds))
                    storeGCalShareId(it.calendarShareId)
                }

            }
        }
    }

    /**
     * Replaces the calendars on the stored user and writes the whole user back.
     */
    fun storePersonalCalendars(personalCalendarsResult: ArrayList<PersonalCalendar>) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.apply {
            personalCalendars = personalCalendarsResult
        }
        mHelper?.storeUserData(currentUser)
    }

    fun storeUserEvents(
        userEvents: ArrayList<Event>
    ) {
        val currentUser = mHelper?.getCurrentUserData()
        currentUser?.apply {
            events = userEvents
        }
        mHelper?.storeUserData(currentUser)
    }

    /**
     * Merges by eventId. Existing events that have a new version are replaced in place, and events
     * with new ids are appended. Existing [1, 2] plus new [2', 3] gives [1, 2', 3]. If the new
     * events repeat an id, associateBy keeps the last one. With no stored events, nothing is
     * added.
     */
    fun updateUserEvents(newEvents: ArrayList<Event>) {
        val currentUser = mHelper?.getCurrentUserData()
        val existingEvents = currentUser?.events
        val eventsMap = newEvents.associateBy { it.eventId }
        existingEvents?.indices?.forEach { i ->
            val updatedUserDatum = eventsMap[existingEvents[i].eventId]
            updatedUserDatum?.let { existingEvents[i] = it }
        }
        val newEventsList = eventsMap.values.filter { updatedUserData ->
            existingEvents != null && existingEvents.none { it.eventId == updatedUserData.eventId }
        }
        existingEvents?.addAll(newEventsList)
        currentUser?.events = existingEvents
        mHelper?.storeUserData(currentUser)
    }

    fun getHiddenCalendars(): ArrayList<PersonalCalendar>? {
        var hiddenCalendars: ArrayList<PersonalCalendar>? = null
        NurseGridApplication.getAppContext()?.let { appContext ->
            val worksitesPreferenceHelper = NGSharedPrefsHelper(appContext)
            worksitesPreferenceHelper.currentUserHiddenCalendarsStatusObject?.let {
                hiddenCalendars = it.calendars
            }
        }
        return hiddenCalendars
    }

    fun getSelectedPersonalCalendar(personalCalendarId: Int): PersonalCalendar? {
        val allPersonalCalendars = mHelper?.getCurrentUserData()?.personalCalendars
        return allPersonalCalendars?.find { it.calendarId == personalCalendarId }
    }

    /**
     * Returns the input list itself when no calendars are hidden. Otherwise it returns a new list
     * without events from hidden calendars, which is empty if allEvents is null.
     */
    fun filterHiddenPersonalCalendars(allEvents: ArrayList<Event>?): ArrayList<Event>? {
        val hiddenPersonalCalendars = getHiddenCalendars()?.map { it.calendarId }
        val updatedEventsList = ArrayList<Event>()
        if (hiddenPersonalCalendars == null || hiddenPersonalCalendars.isEmpty()) {
            return allEvents
        } else {
            if (allEvents != null) {
                for (i in allEvents.indices) {
                    val event = allEvents[i]
                    val calendarId: Int? = event.calendarId
                    if (!hiddenPersonalCalendars.contains(calendarId)) {
                        updatedEventsList.add(event)
                    }
                }
            }
            return updatedEventsList
        }
    }

    /**
     * A found calendar gets the hash string resource put in front of its stored color. An unknown
     * id gets a fixed default color string.
     */
    fun getPersonalCalendarColor(calendarId: Int): String {
        val allCalendars = mHelper?.getCurrentUserData()?.personalCalendars
        allCalendars?.forEach {
            if (it.calendarId == calendarId) {
                return "${NurseGridApplication.getAppContext()?.getString(R.string.hash)}${it.calendarColor}"
            }
        }
        return "#4797DE"
    }

    fun getPersonalCalendar(calendarId: Int): PersonalCalendar? {
        val allCalendars = mHelper?.getCurrentUserData()?.personalCalendars
        allCalendars?.forEach {
            if (it.calendarId == calendarId) {
                return it
            }
        }
        return null
    }

    /**
     * Parses each event's start and keeps the events on the same day as selectedCalendar, in
     * stored order.
     */
    fun getEventsByStartDate(selectedCalendar: Calendar): ArrayList<Event> {
        val allCalendarEvents = mHelper?.getCurrentUserData()?.events
        val selectedDateCalendarEvents: ArrayList<Event> = ArrayList()
        allCalendarEvents?.forEach {
            val eventCalendar = CalendarUtils.getFormattedCalendar(it.start)
            if (CalendarUtils.isOnSameDay(selectedCalendar, eventCalendar)) {
                selectedDateCalendarEvents.add(it)
            }
        }
        return selectedDateCalendarEvents
    }

    fun getPersonalCalendarEvent(eventId: Int): Event? {
        val allCalendarEvents = mHelper?.getCurrentUserData()?.events
        allCalendarEvents?.forEach {
            if (it.eventId == eventId) {
                return it
            }
        }
        return null
    }

    /**
     * Collects, in stored order, the ids of all stored events that belong to the calendar. The
     * list is empty when there are none.
     */
    fun getPersonalCalendarEventIds(selectedCalendarId: Int): ArrayList<Int> {
        val allCalendarsEvents = mHelper?.getCurrentUserData()?.events
        val eventIds: ArrayList<Int> = arrayListOf()
        allCalendarsEvents?.forEach {
            if (it.calendarId == selectedCalendarId) {
                eventIds.add(it.eventId)
            }
        }
        return eventIds
    }

    /**
     * Compares the start and end strings to the bounds as text, so the result is right only for
     * formats whose text order matches time order. A null start or end counts as 0 and so passes
     * that bound.
     */
    fun getPersonalCalendarEvents(
        startOfWeek: String,
        endOfWeek: String,
    ): ArrayList<Event> {
        val allCalendarEvents = mHelper?.getCurrentUserData()?.events
        val selectedEvents = ArrayList<Event>()
        allCalendarEvents?.let { eventsList ->
            eventsList.forEach { event ->
                if (event.start?.compareTo(startOfWeek)?:0 >= 0 && event.end?.compareTo(
                        endOfWeek,
                    )?:0 <= 0
                ) {
                    selectedEvents.add(event)
                }
            }
        }
        return selectedEvents
    }

    /**
     * Removes every stored event with the updated event's id, then appends the new version at the
     * end, so its position in the list can change. With a null event, nothing is removed or added,
     * but the list is still stored.
     */
    fun updatePersonalCalendarEvent(updatedEvent: Event?) {
        val currentUser = mHelper?.getCurrentUserData()
        val userEvents = currentUser?.events
        val eventItr = userEvents?.iterator()
        while (eventItr?.hasNext() == true) {
            val event = eventItr.next()
            updatedEvent?.let {
                if (event.eventId == it.eventId) {
                    eventItr.remove()
                }
            }
        }

        updatedEvent?.let {
            userEvents?.add(it)
        }
        userEvents?.let{
            // storeUserEvents reads the user again and writes this edited list onto it.
            storeUserEvents(it)
        }
    }

    /**
     * Appends without an id check, so events that are already stored get duplicated. A missing
     * stored list starts from empty.
     */
    fun addEventsToUserEventsList(
        events: ArrayList<Event>?
    ) {
        val userEvents = mHelper?.getCurrentUserData()?.events ?: ArrayList()
        events?.let {
            userEvents.addAll(it)
        }
        storeUserEvents(userEvents)
    }

    /**
     * Removes every calendar with the id. Events that belong to that calendar stay in the stored
     * events.
     */
    fun deletePersonalCalendar(personalCalendarId: Int) {
        val currentUser = mHelper?.getCurrentUserData()
        val managedPersonalCalendarsEvents = currentUser?.personalCalendars
        val eventCalendarItr = managedPersonalCalendarsEvents?.iterator()

        while (eventCalendarItr?.hasNext() == true) {
            val allSavedPersonalCalendar = eventCalendarItr.next()
            if (allSavedPersonalCalendar.calendarId==personalCalendarId) {
                eventCalendarItr.remove()
            }
        }
        managedPersonalCalendarsEvents?.let{
            storePersonalCalendars(it)
        }
    }

    fun storeActiveScheduleBuilders(activeScheduleBuilders: ArrayList<ScheduleBuilder>) {
        mHelper?.storeActiveScheduleBuilders(activeScheduleBuilders as ArrayList<ScheduleBuilder?>)
    }

    fun getCachedActiveScheduleBuilders(): ArrayList<ScheduleBuilder>? {
        return mHelper?.getActiveScheduleBuilders() as ArrayList<ScheduleBuilder>?
    }

    fun storeCoverageRequirements(coverageRequirements: ArrayList<CoverageRequirement>) {
        mHelper?.storeCoverageRequirements(coverageRequirements as ArrayList<CoverageRequirement?>)
    }

    fun getCachedCoverageRequirements(): ArrayList<CoverageRequirement>? {
        return mHelper?.selectedBuilderCoverageRequirements as ArrayList<CoverageRequirement>?
    }

    /**
     * Returns the first cached builder with the id, or null.
     */
    fun getCachedScheduleBuilder(scheduleBuilderId: Int): ScheduleBuilder? {
        val scheduleBuilders =
            getCachedActiveScheduleBuilders()
        scheduleBuilders?.forEach {
            if (it.scheduleBuilderId == scheduleBuilderId) {
                return it
            }
        }
        return null
    }

    fun storePositions(positions: ArrayList<Position>?) {
        mHelper?.storeListOfPositions(positions as ArrayList<Position?>?)
    }

    fun storeShiftReflection(shiftReflection: ShiftReflection?) {
        mShiftsHelper?.storeShiftReflection(shiftReflection)
    }

    fun getShiftReflection(): ShiftReflection? {
        return mShiftsHelper?.shiftReflection
    }

    fun updateUserData(currentUser: User) {
        mHelper?.storeUserData(currentUser)
    }

    /**
     * Matches a worksite by id, or by hospital and department together, and returns its
     * worksiteColorHex, which can itself be null. The fixed default color string is returned only
     * when nothing matches.
     */
    fun getWorksiteColorByShiftId(shift: Shift): String? {
        val currentUserData = mHelper?.getCurrentUserData()
        val userWorksites = currentUserData?.userWorksites
        userWorksites?.forEach {

            if ((it.worksiteId != null && it.worksiteId == shift.worksiteId) ||
                (it.hospitalId != null && it.hospitalId == shift.hospitalId &&
                        (it.departmentId != null && it.departmentId == shift.departmentId))
            ) {
                return it.worksiteColorHex
            }
        }
        return "#4797DE"

    }

    /**
     * Copies only the shift reflection onto the cached shift with the same id. The user is written
     * back even when no shift matches.
     */
    fun updateCachedShift(mSelectedShift: Shift?) {
        val currentUserData = mHelper?.getCurrentUserData()
        val userShifts = currentUserData?.shifts
        val cachedShift =
            userShifts?.find { mSelectedShift != null && it.shiftId == mSelectedShift.shiftId }
        cachedShift?.shiftReflection = mSelectedShift?.shiftReflection
        mHelper?.storeUserData(currentUserData)
    }

    fun setNotificationReminderEnabled(enabled: Boolean) {
        mHelper?.setNotificationReminderEnabled(enabled)
    }

    fun getNotificationReminderStatus(): Boolean? {
        return mHelper?.notificationReminderStatus
    }

    fun storeTempColleague(tempStoredColleague: Colleague?) {
        mColleagueHelper?.storeTempColleague(tempStoredColleague)
    }

    fun getTempStoredColleague(): Colleague? {
        return mColleagueHelper?.getTempColleague()
    }

    fun getDailySummaryOptedIn(): Boolean? {
        return mHelper?.isOptedInForDailyNotif()
    }

    fun storeIsOnboardingState(isOnboarding: Boolean) {
        mHelper?.storeIsOnboardingState(isOnboarding)
    }

    /**
     * True when any stored requirement has the "disable_messaging" key, whatever department it
     * targets.
     */
    fun getIsMessagingDisabled(): Boolean {
        var isMessagingDisabled = false
        val userRequirements = getStoreAppRequirements()
        if (userRequirements != null) {
            if (userRequirements.isNotEmpty() && userRequirements.size > 0) {
                for (userRequirement in userRequirements) {
                    if (userRequirement.key == "disable_messaging") {
                        isMessagingDisabled = true
                        break
                    }
                }
            }
        }
        return isMessagingDisabled
    }

    fun getRememberedEmails(): String? {
        return mHelper?.getRememberedEmails()
    }

    fun setDailySummaryOptedIn(optedIn: Boolean) {
        mHelper?.setOptedInForDailyNotif(optedIn)
    }

    fun getIsDailySummaryNotifSet(): Boolean? {
        return mHelper?.isDailyNotifSet()
    }

    fun storeTemporaryScheduledColleaguesList(tempScheduledColleaguesList: ArrayList<ColleagueListObject>?) {
        mColleagueHelper?.storeTemporaryScheduledColleaguesList(tempScheduledColleaguesList)
    }

    fun getStoredTemporaryScheduledColleaguesList(): ArrayList<ColleagueListObject>? {
        return mColleagueHelper?.getStoredTemporaryScheduledColleaguesList()
    }

    fun getStoredTempScheduledShiftColleagues(): ArrayList<Colleague>? {
        return mColleagueHelper?.getStoredTempShiftWorkingColleagues()
    }

    fun personalEventsUpdateRequired(): Boolean? {
       return mHelper?.getFetchPersonalEventsStatus()
    }

    fun storePersonalEventsUpdateStatus(updateRequired: Boolean) {
        mHelper?.setFetchPersonalEventsEnabled(updateRequired)

    }

    /**
     * Collects stored shifts that end between one hour before and one hour after now, with both
     * ends included. At 10:00 the window is 09:00 to 11:00: a shift ending at 10:30 is kept and
     * one ending at 11:30 is not. Both bounds go through the same CalendarUtils string round trip
     * that parses the shift ends, so all three are compared in the same form.
     */
    fun getShiftsBetweenRange(): ArrayList<Shift> {
        val userShifts = mHelper?.getCurrentUserData()?.shifts
        var currentCalendar = java.util.Calendar.getInstance(Locale.US)
        currentCalendar.add(java.util.Calendar.HOUR_OF_DAY, -1)
        currentCalendar =
            CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(currentCalendar))
        var nextHourCalendar = java.util.Calendar.getInstance(Locale.US)
        nextHourCalendar.add(java.util.Calendar.HOUR_OF_DAY, 1)
        nextHourCalendar =
            CalendarUtils.getFormattedCalendar(CalendarUtils.getCalendarString(nextHourCalendar))
        val shiftsBetweenRange = ArrayList<Shift>()
        userShifts?.forEach {
            val shiftEndDate = CalendarUtils.getFormattedCalendar(it.end)
            if (shiftEndDate.compareTo(currentCalendar) >= 0 && shiftEndDate.compareTo(
                    nextHourCalendar
                ) <= 0
            ) {
                shiftsBetweenRange.add(it)
            }
        }
        return shiftsBetweenRange
    }

    /**
     * Returns the managedDepartmentId of the first worksite whose managed department node id
     * equals nodeId. A null nodeId matches a worksite whose managed department, or its node id, is
     * null.
     */
    fun getManagedDepartmentEntityId(nodeId: Int?): Int? {
        val userWorksites = mHelper?.getCurrentUserData()?.userWorksites
        val managedDepartmentEntityWrksite =
            userWorksites?.find { it.managedDepartment?.nodeId == nodeId }
        return managedDepartmentEntityWrksite?.managedDepartmentId
    }

    /**
     * Sets the node id on the first worksite with that managed department id, and writes the user
     * back even when none matches.
     */
    fun updateWorksiteWithNodeId(shiftEntityId: Int?, nodeId: Int) {
        val currentUser = mHelper?.getCurrentUserData()
        val userWorksites = currentUser?.userWorksites
        val selectedUserWorksite = userWorksites?.find { it.managedDepartmentId == shiftEntityId }
        selectedUserWorksite?.nodeId = nodeId
        mHelper?.storeUserData(currentUser)
    }

    /**
     * Updates or adds by openShiftRequestId. A stored request with the same id is removed and the
     * new one appended, so updated requests move to the end: stored [7, 8] plus new [7'] gives [8,
     * 7']. Null entries in the input are skipped. With nothing stored, null is written back.
     */
    fun storeUserOSRS(newOpenShifts: ArrayList<OpenShift>?) {
        val existingOSRS = mHelper?.getUserOSRS()
        val userOSRSIds = existingOSRS?.map { it?.openShiftRequestId }
        newOpenShifts?.forEach {
            if (userOSRSIds != null && userOSRSIds.contains(it?.openShiftRequestId)) {
                val iterator = existingOSRS?.listIterator()
                iterator?.forEach { savedOpenShift ->
                    if (savedOpenShift?.openShiftRequestId == it?.openShiftRequestId) {
                        iterator.remove()
                    }
                }
            }
            if (it != null) {
                existingOSRS?.add(it)
            }
        }
        mHelper?.storeUserOSRS(existingOSRS)
    }

    /**
     * Drops requests with userResponseId 4 or managerResponseId 1 and sorts the rest by request
     * id. Returns an empty list when nothing remains or nothing is stored.
     */
    fun getUserOpenShifts(): ArrayList<OpenShift> {
        val userOSRS = mHelper?.getUserOSRS() as ArrayList<OpenShift>?
        val filteredList =
            userOSRS?.filter { it.userResponseId != 4 && it.managerResponseId != 1 }
                ?.sortedBy { it.openShiftRequestId }
        return if (filteredList.isNullOrEmpty()) arrayListOf()
        else ArrayList(filteredList)
    }

    /**
     * Keeps the requests whose nested start falls on the same day as calendar, sorted by request
     * id.
     */
    fun getOSRSByStartDate(calendar: Calendar): ArrayList<OpenShift> {
        val userOSRS = mHelper?.getUserOSRS() as ArrayList<OpenShift>?
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val filteredList = userOSRS?.filter {
            val startDate = it.openShiftRequest?.start
            CalendarUtils.isOnSameDay(CalendarUtils.getFormattedCalDate(startDate), calendar)

        }?.sortedBy { it.openShiftRequestId }
        return if (filteredList.isNullOrEmpty()) arrayListOf()
        else ArrayList(filteredList)
    }

    /**
     * Unwraps, in stored order, the nested requests of all entries whose userResponseId is not 4.
     * Entries without a nested request are skipped.
     */
    fun getOpenShiftsList(): ArrayList<OpenShiftRequest> {
        val usersOpenShiftRequestsList = arrayListOf<OpenShiftRequest>()
        val openShiftsList = mHelper?.getUserOSRS() as ArrayList<OpenShift>?
        openShiftsList?.forEach {
            if (it.userResponseId != 4) {
                it.openShiftRequest?.let {
                    usersOpenShiftRequestsList.add(it)
                }
            }
        }
        return usersOpenShiftRequestsList
    }

    /**
     * Replaces the stored entry with the same id by openShift and appends it at the end. When
     * openShift has no nested request, the stored one is carried over. An unknown id is simply
     * appended.
     */
    fun updateOpenShifts(openShift: OpenShift) {
        val userOSRS = mHelper?.getUserOSRS()
        val selectedOpenShift =
            userOSRS?.find { it?.openShiftRequestId == openShift.openShiftRequestId }
        val openShiftRequest = selectedOpenShift?.openShiftRequest
        selectedOpenShift?.let {
            openShift.openShiftRequest = openShift.openShiftRequest ?: openShiftRequest
            userOSRS?.removeIf { osr -> osr?.openShiftRequestId == openShift.openShiftRequestId }
            userOSRS?.add(openShift)
        } ?: userOSRS?.add(openShift)
        mHelper?.storeUserOSRS(userOSRS)
    }

    /**
     * Matches on the managed department node id and returns colorHex, putting the hash string
     * resource in front when it has no "#". A null colorHex is returned as null, and no match
     * gives the fixed default color string.
     */
    fun getWorksiteColorByNodeId(invitedMangedDepartmentId: Int): String? {
        val userWorksites = mHelper?.getCurrentUserData()?.userWorksites
        userWorksites?.forEach { worksite ->
            val worksiteNodeId = worksite.managedDepartment?.nodeId
            if (worksiteNodeId != null && worksiteNodeId == invitedMangedDepartmentId) {
                val colorHex = worksite.colorHex
                return if (colorHex != null && !colorHex.contains("#")) {
                    NurseGridApplication.getAppContext()?.getString(R.string.hash) +
                            worksite.colorHex
                } else {
                    worksite.colorHex
                }
            }
        }
        return "#4797DE"
    }

    fun getOpenShift(openShiftRequestId: Int): OpenShift? {
        val userOSRS = mHelper?.getUserOSRS()
        val selectedOSRS = userOSRS?.find { it?.openShiftRequestId == openShiftRequestId }
        return selectedOSRS
    }

    /**
     * Uses the same update-or-add approach as storeUserOSRS, keyed on swapGroupId, so updated
     * groups move to the end of the stored list.
     */
    fun storeUserSwapGroups(newSwapGroups: ArrayList<SwapGroup>?) {
        val existingSwapGroups = mSwapsHelper?.getSwapGroupsList()
        val swapGroupIds = existingSwapGroups?.map { it.swapGroupId }
        newSwapGroups?.forEach {
            if (!swapGroupIds.isNullOrEmpty() && swapGroupIds.contains(it?.swapGroupId)) {
                val iterator = existingSwapGroups?.listIterator()
                iterator?.forEach { swapGroup ->
                    if (swapGroup.swapGroupId == it?.swapGroupId) {
                        iterator.remove()
                    }
                }
            }
            existingSwapGroups?.add(it)
        }
        mSwapsHelper?.storeSwapGroups(existingSwapGroups)
    }

    /**
     * Flattens the swaps of all stored groups into one list sorted by swapId. The result is never
     * null, even with no stored groups.
     */
    fun getCachedUserSwaps(): ArrayList<Swap>? {
        val swapGroupsList = mSwapsHelper?.getSwapGroupsList()
        val swaps = arrayListOf<Swap>()
        swapGroupsList?.forEach {
            it.swaps?.let {
                swaps.addAll(it)
            }
        }
        val filteredResponse = swaps.sortedBy { it.swapId }
        return if (filteredResponse.isEmpty()) arrayListOf() else ArrayList(filteredResponse)

    }

    /**
     * When the response has swaps and a group with its id is stored, those swaps are appended to
     * that group without a duplicate check. When the group is not stored, or the response has no
     * swaps, the whole response group is appended, so a stored group can then appear twice.
     */
    fun updateUserSwapGroups(swapGroupResponse: SwapGroup) {
        val existingUserSwapGroups = mSwapsHelper?.getSwapGroupsList()

        val savedSwapGroup =
            existingUserSwapGroups?.find { it.swapGroupId == swapGroupResponse.swapGroupId }
        swapGroupResponse.swaps?.let { savedSwapGroup?.swaps?.addAll(it) } ?: existingUserSwapGroups?.add(
            swapGroupResponse
        )
        mSwapsHelper?.storeSwapGroups(existingUserSwapGroups)
    }

    // Returns the feed item only when exactly one item matches the swap
    fun getExistingSwap(
        swap: Swap?,
        previousNotificationList: ArrayList<ActivityFeedItem>
    ): ActivityFeedItem? {
        // A null swap matches the items whose swap or swapId is null.
        if (previousNotificationList.isNotEmpty()) {
            return previousNotificationList.singleOrNull { it.swap?.swapId == swap?.swapId }
        }
        return null

    }

    // Returns the feed item only when exactly one item matches the open shift request
    fun getExistingOSR(
        openShift: OpenShift?,
        previousNotificationList: ArrayList<ActivityFeedItem>
    ): ActivityFeedItem? {
        if (previousNotificationList.isNotEmpty()) {
            return previousNotificationList.singleOrNull { it.openShift?.openShiftRequestId == openShift?.openShiftRequestId }
        }
        return null
    }

    /**
     * Marks the one feed item that matches the swap, or else the open shift, as read or unread;
     * the swap takes precedence when both are given. The list is written back through a new helper
     * even when nothing matched.
     */
    fun updateExistingSwap(swap: Swap?, openShift: OpenShift?, readStatus: Boolean) {
        val previousNotificationList =
            NurseGridApplication.getAppContext()?.let { NGSharedPrefsHelper(it) }
                ?.getUserActivityFeedItemsList()
        if (!previousNotificationList.isNullOrEmpty()) {
            if (swap != null) {
                val existingSwap =
                    previousNotificationList.singleOrNull { it.swap?.swapId == swap.swapId }
                existingSwap?.isRead = readStatus
            } else if (openShift != null) {
                val existingSwap =
                    previousNotificationList.singleOrNull { it.openShift?.openShiftRequestId == openShift.openShiftRequestId }
                existingSwap?.isRead = readStatus
            }
        }

        previousNotificationList?.let {
            NurseGridApplication.getAppContext()?.let { it1 -> NGSharedPrefsHelper(it1) }
                ?.updateUserActivityFeedList(it)
        }
    }

    /**
     * Marks every stored feed item as read and writes the list back. Nothing happens without an
     * application context.
     */
    fun markActivityFeedItemsAsRead() {
        val previousNotificationList =
            NurseGridApplication.getAppContext()?.let { NGSharedPrefsHelper(it) }
                ?.getUserActivityFeedItemsList()
        previousNotificationList?.apply {
            forEach {
                it.isRead = true
            }
        }

        previousNotificationList?.let {
            NurseGridApplication.getAppContext()?.let { it1 -> NGSharedPrefsHelper(it1) }
                ?.updateUserActivityFeedList(it)
        }
    }

    fun storeSearchByLocationStatus(status: Boolean) {
        mHelper?.storeSearchByLocationStatus(status)
    }

    fun getSearchByLocationStatus(): Boolean? {
        return mHelper?.getGetSearchByLocationStatus()
    }

    fun storeONBAddYourWorksiteStatus(status: Boolean) {
        mHelper?.storeONBAddYourWorksiteStatus(status)
    }

    fun getONBAddYourWorksiteStatus(): Boolean? {
        return mHelper?.getGetONBAddYourWorksiteStatus()
    }

    fun getSelectedWorksiteColleagues() = mColleagueHelper?.getWorksiteColleaguesList()

    fun storeSelectedWorksiteColleagues(worksiteColleagues: ArrayList<Colleague>) {
        mColleagueHelper?.storeWorksiteColleaguesList(worksiteColleagues)
    }

    fun updateModifiedWorksiteColleagueStatus(mWorksiteSelectedMember: Colleague) {
        mColleagueHelper?.updateWorksiteColleagueStatus(mWorksiteSelectedMember)
    }

    /**
     * Searches the stored payload in the order colleagues, received, suggested, sent, favorites,
     * and sets the id of the section where the colleague was found (1, 700, 800, 0, 1). The change
     * applies only to the returned object; this method does not store the payload.
     */
    fun fetchWorksiteUserWithRelationshipId(memberId: Int): Colleague? {
        val colleagueResponse = mColleagueHelper?.getStoredUserColleagueData()
        if (colleagueResponse?.colleagues?.isNotEmpty() == true) {
            val colleague = colleagueResponse.colleagues?.find { it.userId == memberId }
            if (colleague != null) {
                colleague.relationshipId = 1
                return colleague
            }
        }
        if (colleagueResponse?.receivedInvites?.isNotEmpty() == true) {
            val colleague = colleagueResponse.receivedInvites?.find { it.userId == memberId }
            if (colleague != null) {
                colleague.relationshipId = 700
                return colleague
            }
        }
        if (colleagueResponse?.suggestedColleagues?.isNotEmpty() == true) {
            val colleague = colleagueResponse.suggestedColleagues?.find { it.userId == memberId }
            if (colleague != null) {
                colleague.relationshipId = 800
                return colleague
            }
        }
        if (colleagueResponse?.sentInvites?.isNotEmpty() == true) {
            val colleague = colleagueResponse.sentInvites?.find { it.userId == memberId }
            if (colleague != null) {
                colleague.relationshipId = 0
                return colleague
            }
        }
        if (colleagueResponse?.favoriteColleagues?.isNotEmpty() == true) {
            val colleague = colleagueResponse.favoriteColleagues?.find { it.userId == memberId }
            if (colleague != null) {
                colleague.relationshipId = 1
                return colleague
            }
        }
        return null
    }

    /**
     * Sets the new relationship on the member, then moves it in the stored payload: 2 moves it
     * from received to dismissed, 1 from received to colleagues, and 0 from suggested to sent.
     * Removal uses equality. Any other value only updates the member, and the payload is stored
     * back in every case.
     */
    fun updateCachedColleaguesRelationShip(
        mSelectedMember: Colleague?,
        mUpdatesMemberRelationShip: Int?
    ) {
        val colleagueResponse = mColleagueHelper?.getStoredUserColleagueData()
        mUpdatesMemberRelationShip?.let { mSelectedMember?.relationshipId = it }

        when (mUpdatesMemberRelationShip) {
            2 -> {
                colleagueResponse?.receivedInvites?.remove(mSelectedMember)
                mSelectedMember?.let {
                    colleagueResponse?.dismissedColleagues?.add(it)
                }
            }
            1 -> {
                colleagueResponse?.receivedInvites?.remove(mSelectedMember)
                mSelectedMember?.let {
                    colleagueResponse?.colleagues?.add(it)
                }
            }
            0 -> {
                colleagueResponse?.suggestedColleagues?.remove(mSelectedMember)
                mSelectedMember?.let {
                    colleagueResponse?.sentInvites?.add(it)
                }
            }
        }
        mColleagueHelper?.storeUserColleagueData(colleagueResponse)
    }

    fun setShouldFetchColleagueData(status: Boolean) {
        mHelper?.setShouldFetchColleagueData(status)
    }

    fun getFetchColleagueDataStatus(): Boolean? {
        return mHelper?.getFetchColleagueDataStatus()
    }

    fun getPubNubAuthToken(): String? {
        return mHelper?.getGetPubNubAuthToken()
    }

    fun setPubNubAuthToken(tokenData: String) {
        mHelper?.setPubNubAuthToken(tokenData)
    }

}
