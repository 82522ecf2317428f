package com.pelrotix.nursegrid.android.web.data.remote

import android.os.Bundle
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.data.model.AllEventsResponse
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.SwapGroup
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteResponse
import com.pelrotix.nursegrid.android.web.data.model.calendar.UserCalendarStartDay
import com.pelrotix.nursegrid.android.web.data.room_database.AppDatabase
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.SwapsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors

class NGDataManager {

    private val mHelper: UserDataSharedPrefsHelper?
    private val mColleagueHelper: ColleaguesDataSharedPreference?
    private val mWorksiteHelper: WorksitesDataSharedPreference?
    private var mDatabase: AppDatabase? = null

    /**
     * Returns the first stored entry for the current user. It returns 0 when there is no app
     * context, no stored list, or no entry for this user.
     */
    fun getStartDayOfWeek(): Int {
        val mHelper = if (NurseGridApplication.getAppContext() != null)
            UserDataSharedPrefsHelper.getInstance(
                NurseGridApplication.getAppContext()!!
            )
        else null
        val ngSharedPrefsHelper =
            if (NurseGridApplication.getAppContext() != null) NGSharedPrefsHelper
                .getInstance(NurseGridApplication.getAppContext()!!) else null
        val selectedCalendarStartDayList: ArrayList<UserCalendarStartDay>? =
            ngSharedPrefsHelper?.getSelectedCalendarStartDay()
        if (selectedCalendarStartDayList != null && selectedCalendarStartDayList.size > 0) {
            selectedCalendarStartDayList.forEach {
                if (it.userId == mHelper?.getCurrentUserId()) {
                    return it.startDayOfWeek
                }
            }
        }
        return 0
    }

    @Throws(ParseException::class)
    fun getShiftByStartAndEndDate(shift: OverlappingShift): Boolean {
        // Both sides are parsed with this one pattern. Text that cannot be parsed throws
        // ParseException to the caller.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val shiftStart: Date? = sdf.parse(shift.start)
        val shiftEnd: Date? = sdf.parse(shift.end)
        val currentUser = getCurrentUser()
        val allUserShifts: ArrayList<Shift>? = currentUser?.shifts
        if (allUserShifts != null && allUserShifts.size > 0) {
            allUserShifts.forEach {
                val date: Date? = sdf.parse(it.start)
                val endDate: Date? = sdf.parse(it.end)
                // A match needs exactly equal start and end instants. Both managedShiftTypeId
                // values must be null or both equal; when only one is null, the shift does not
                // match.
                if (date!!.compareTo(shiftStart) == 0 && endDate!!.compareTo(shiftEnd) == 0) {
                    if (shift.managedShiftTypeId != null && it.managedShiftTypeId != null) {
                        if (shift.managedShiftTypeId == it.managedShiftTypeId) {
                            return true
                        }
                    }
                    if (shift.managedShiftTypeId == null && it.managedShiftTypeId == null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun updateUserWorksiteWithNodeId(nodeId: Int?, managedDeptId: Int?) {
        val currentUser = getCurrentUser()
        val worksites = currentUser?.userWorksites
        // Only the first worksite whose managedDepartmentId equals managedDeptId changes; a null
        // id matches a worksite with a null id. The user is stored even when nothing matched.
        worksites?.find { it.managedDepartmentId == managedDeptId }?.nodeId = nodeId
        currentUser?.userWorksites = worksites
        storeUserData(currentUser)
    }

    fun resetUserShifts() {
        val currentUser = getCurrentUser()
        currentUser?.shifts?.clear()
        storeUserData(currentUser)
    }

    fun storeUserRequirements(requirements: ArrayList<Requirement>): Bundle {
        if (this.mHelper != null) {
            this.mHelper?.storeUserRequirements(requirements)
        }

        updateRequirementPreferences(requirements)
        return getTermsAndConditionBundle(requirements)
    }

    private fun getTermsAndConditionBundle(requirements: ArrayList<Requirement>): Bundle {
        val bundle: Bundle = Bundle()
        requirements.forEach {
            if (it.key == "TERMS_AND_CONDITIONS") {
                if (it.userAction != null) {
                    if (it.userAction == 0 || it.userAction == null) {
                        if (!it.content.isNullOrEmpty()) {
                            var termsAndCondition: String? = it.content
                            if (termsAndCondition.toString().contains("-")) { // add spacing between lines of dashed content
                                // Every newline is doubled whenever a dash appears anywhere in the
                                // content, not only on dashed lines.
                                termsAndCondition = termsAndCondition?.replace("\n", "\n\n")
                            }
                            bundle.putString("TERMS_AND_CONDITIONS", termsAndCondition)
                            bundle.putInt("MANAGED_DEPT_ID", it.requirementMapId)
                        }
                    }
                }
                // Only the first TERMS_AND_CONDITIONS entry is looked at. The bundle comes back
                // empty when that entry has no action of 0 or no content, and later entries with
                // the same key are ignored.
                return bundle
            }
        }
        return bundle
    }

    private fun updateRequirementPreferences(requirements: ArrayList<Requirement>?) {
        val sharedPreferenceManager: SharedPreferenceManager =
            SharedPreferenceManager(NurseGridApplication.getAppContext())
        requirements?.let {
            // Keys not listed are ignored. Each flag is written only when its key is present, so
            // absence never resets a stored value. Repeated keys write again, and the last one
            // wins.
            for (requirement in it) {
                when (requirement.key) {
                    "staff_worksites_locked" -> {
                        sharedPreferenceManager.storeLockedDownWorksite(requirement.staffPoolId)
                    }

                    "lock_down_worksite" -> {
                        sharedPreferenceManager.storeLockedDownWorksite(requirement.managedDepartmentId)
                    }

                    "disable_working_shifts" -> {
                        sharedPreferenceManager.storeDisabledWorkingShiftsManagedDept(
                            requirement.managedDepartmentId
                        )
                        sharedPreferenceManager.storeDisabledWorkingShiftsStaffPool(
                            requirement.staffPoolId
                        )
                    }

                    "enable_mobile_chat_support" ->
                        sharedPreferenceManager.storeMobileChatSupport(true)

                    "disable_hide_profile" ->
                        sharedPreferenceManager.storeDisableHideProfile(false)

                    "daily_summary_notification" ->
                        sharedPreferenceManager.storeDailySummaryNotification(true)

                    "disable_messaging" -> {
                        // Only a status of exactly 1 stores true. Any other status, including
                        // null, stores false.
                        val isEnabled: Boolean = requirement.status == 1
                        this.mHelper?.storeMessagingDisabled(isEnabled)
                    }

                    "enable_available_to_be_on_call" ->
                        sharedPreferenceManager.storeEnableAvailableToBeOnCall(requirement)
                }
            }
        }
    }

    /**
     * A null worksite yields a SelectedWorksite with every field null. colorHex is taken from
     * worksiteColorHex.
     */
    fun getConvertedSelectedWorksite(worksite: Worksite?): WorksiteResponse.SelectedWorksite {
        val selectedWorksite: WorksiteResponse.SelectedWorksite = WorksiteResponse.SelectedWorksite()
        selectedWorksite.colorHex = worksite?.worksiteColorHex
        selectedWorksite.departmentId = worksite?.departmentId
        selectedWorksite.managedDepartmentId = worksite?.managedDepartmentId
        selectedWorksite.departmentName = worksite?.departmentName
        selectedWorksite.hospitalId = worksite?.hospitalId
        selectedWorksite.worksiteId = worksite?.worksiteId
        selectedWorksite.hospitalName = worksite?.hospitalName
        selectedWorksite.managedDepartment = worksite?.managedDepartment
        return selectedWorksite
    }

    fun updateShiftsToLocalDB(eventsResult: AllEventsResponse) {
        val database: AppDatabase? =
            if (NurseGridApplication.getAppContext() != null && getCurrentUserId() != null)
                AppDatabase.get(
                    NurseGridApplication.getAppContext()!!,
                    this.getCurrentUserId()!!
                )
            else null
        // A null or empty payload leaves both the database and the stored user untouched.
        if (!eventsResult.payload?.shifts.isNullOrEmpty()) {
            // The insert is skipped when there is no app context or no current user id.
            database?.shiftDao()?.insert(eventsResult.payload?.shifts)
            val currentUser = getCurrentUser()
            if (currentUser?.shifts == null) {
                currentUser?.shifts = eventsResult.payload?.shifts
            } else {
                // The stored shifts are replaced, not merged. Clearing in place keeps the same
                // list instance on the user.
                currentUser.shifts?.clear()
                eventsResult.payload?.shifts?.let { shifts -> currentUser.shifts?.addAll(shifts) }
            }
            storeUserData(currentUser)
        }
    }

    fun updateOpenShiftsToLocalDB(openShifts: ArrayList<OpenShiftRequest>) {
        val database: AppDatabase? =
            if (NurseGridApplication.getAppContext() != null && getCurrentUserId() != null)
                AppDatabase.get(
                    NurseGridApplication.getAppContext()!!,
                    getCurrentUserId()!!
                )
            else null
        openShifts.forEach {
            // One insert per open shift. Nothing is written when no database could be opened.
            database?.openShiftDao()?.insert(it)
        }
    }

    fun updateSwapsToLocalDB(swaps: ArrayList<Swap>?) {
        if (!swaps.isNullOrEmpty()) {
            mDatabase?.swapDao()?.insert(swaps)
        }
    }

    // Updates the swap's originating shift and copies its swap status onto the matching
    // stored user shift
    fun updateLocalSwapShift(swap: Swap?) {
        swap?.originatingShift?.let {
            updateShift(it)
        }
        val currentUser = getCurrentUser()
        val userShifts: ArrayList<Shift>? = currentUser?.shifts
        var originatingShift: Shift? = null
        if (userShifts != null) {
            for (shift: Shift in userShifts) {
                if (swap?.originatingShiftId == shift.shiftId) {
                    originatingShift = shift
                    break
                }
            }
        }
        originatingShift?.swapStatusId = swap?.originatingShift?.swapStatusId
        // The list edited above replaces the shifts on a fresh read of the user, so the updated
        // swapStatusId is what gets stored. The user is stored even when no shift matched.
        val updatedUser = getCurrentUser()
        updatedUser?.shifts = userShifts
        storeUserData(updatedUser)
    }

    fun getSwapsBySelectedDate(selectedDay: Calendar?): ArrayList<Swap> {
        val selectedDate = if (selectedDay != null) getSelectedDayQueryString(selectedDay) else null
        val swapList: ArrayList<Swap> = getAllSwapGroupsSwaps()
        val userSwaps: ArrayList<Swap> = ArrayList()
        if (!Utility.isNullOrEmpty(swapList)) {
            for (swap: Swap in swapList) {
                if (swap.originatingShift != null) {
                    val isRelevantSwapType: Boolean =
                        (swap.typeId == 2 || swap.typeId == 0 || swap.typeId == 1)
                    val isRelevantSwapStatus: Boolean =
                        (swap.statusId == 0 || swap.statusId == 17 || swap.statusId == 1)

                    // Show relevant swaps of other users, plus the current user's own swaps of type 2 with status 1
                    if ((swap.originatingUserId != getCurrentUserId() && isRelevantSwapType && isRelevantSwapStatus) ||
                        (swap.originatingUserId == getCurrentUserId() && swap.typeId == 2 && swap.statusId == 1)
                    ) {
                        val formattedStartDate: Boolean =
                            selectedDate?.substring(0, selectedDate.length - 1)?.let {
                                swap.originatingShift?.start?.contains(
                                    it
                                )
                            } ?: false
                        // Relies on Swap equality, so a swap listed in more than one group is
                        // added once.
                        if (formattedStartDate && !userSwaps.contains(swap)) {
                            userSwaps.add(swap)
                        }
                    }
                }
            }
        }
        return userSwaps
    }

    fun getOpenShiftsBySelectedDate(selectedDay: Calendar?): ArrayList<Swap> {
        val selectedDate = if (selectedDay != null) getSelectedDayQueryString(selectedDay) else null
        val swapList: ArrayList<Swap> = getAllSwapGroupsSwaps()
        val userSwaps: ArrayList<Swap> = ArrayList()
        for (swap: Swap in swapList) {
            if (swap.originatingShift != null) {
                // Only type 4 swaps with status 0 or 17 count as open for pickup.
                val isAvailableForPickup: Boolean = swap.typeId == 4 && (
                        (swap.statusId == 0 || swap.statusId == 17))
                if (isAvailableForPickup) { // on pick up swap
                    val formattedStartDate: Boolean =
                        selectedDate?.substring(0, selectedDate.length - 1)?.let {
                            swap.originatingShift?.start?.contains(
                                it
                            )
                        } ?: false
                    if (formattedStartDate && !userSwaps.contains(swap)) {
                        userSwaps.add(swap)
                    }
                }
            }
        }
        return userSwaps
    }

    /**
     * Flattens every group's swaps in group order, skipping groups with null swaps. It returns an
     * empty list when there is no app context.
     */
    private fun getAllSwapGroupsSwaps(): ArrayList<Swap> {
        val swapGroupsDataSharedPreference =
            if (NurseGridApplication.getAppContext() != null) SwapsDataSharedPreference(
                NurseGridApplication.getAppContext()!!
            ) else null
        val swapGroupsList: List<SwapGroup>? = swapGroupsDataSharedPreference?.getSwapGroupsList()
        var swapsList: ArrayList<Swap> = ArrayList()
        if (swapGroupsList != null) {
            for (swapGroup: SwapGroup in swapGroupsList) {
                swapGroup.swaps?.let { swapsList.addAll(it) }
            }
        }
        return swapsList
    }

    fun addNewShiftsToStoredUserShifts(newShifts: ArrayList<Shift>?) {
        if (newShifts != null) {
            val currentUser = getCurrentUser()
            if (!Utility.isNullOrEmpty(newShifts)) {
                val storedShifts: ArrayList<Shift>? =
                    currentUser?.shifts ?: ArrayList<Shift>()

                // New shifts are appended to the user's own list in place, before duplicates are
                // removed.
                newShifts.stream().forEach { shift -> storedShifts?.add(shift) }
                // distinct() on the ordered stream keeps the first occurrence. A stored shift
                // therefore wins over an equal new one, and the original order is preserved.
                val allDistinctShifts: List<Shift>? = storedShifts?.stream()
                    ?.distinct()
                    ?.collect(Collectors.toList()) as List<Shift>?

                currentUser?.shifts = ArrayList(allDistinctShifts!!)

            }
            // Runs for an empty list too, storing the user unchanged.
            storeUserData(currentUser)
        }
    }

    fun clearDatabase() {
        mDatabase?.clearAllTables()
        mDatabase?.clearCachedData()
    }

    /**
     * Only the three preference helpers are cleared. The database is left to clearDatabase.
     */
    fun clearSharedPrefs() {
        mHelper?.clearAllPrefs()
        mColleagueHelper?.clearAllPrefs()
        mWorksiteHelper?.clearAllPrefs()
    }

    fun getRememberedEmail(): String? {
        return mHelper?.getRememberedEmails()
    }

    fun rememberEmail(email: String?) {
        mHelper?.rememberEmail(email)
    }

}
