/*
 * Turns numeric event-type, swap-request status, open-shift status and swap-type ids into
 * localized labels, drawable ids and page titles for the shift screens. Strings are read through
 * the application context, so a string-returning method gives null when no context is available.
 * getShiftTypeSelections builds the grouped list of choices for the add/edit shift picker. For
 * that list it reads the "disable_event_type" and "custom_vacation_title" requirements through
 * SharedPreferenceManager to choose headers, subtitles and a restricted flag for each entry. The
 * object holds no state, and each restriction check builds a new SharedPreferenceManager and reads
 * the requirements again.
 */
package com.pelrotix.nursegrid.android.web.util

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EventIconItem
import com.pelrotix.nursegrid.android.web.data.model.EventType
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type.ShiftEventTypes
import java.util.Calendar

/**
 * Every method here reads the context or preferences at call time, so results follow the current
 * stored settings rather than a cached copy.
 */
object ShiftUtils {

    /**
     * Type 0 picks its label from the flags in a fixed priority: charge plus preceptor, then
     * preceptor, then charge, then absent. A null flag counts as false. For example, typeId 0 with
     * isCharge true and isAbsent true gives the charge label, because absence is checked only when
     * neither role flag is set. Ids 7, 8 and 9 give role labels without reading the flags. Any id
     * not listed, 99 included, falls back to the regular shift label.
     */
    @JvmStatic
    fun getEventTypeString(typeId: Int, isPreceptor: Boolean?, isCharge: Boolean?, isAbsent: Boolean?): String? {
        var eventType: String?

        when (typeId) {
            0 -> {
                if (isPreceptor == true && isCharge == true)
                    eventType = this.getProjectStringResource(R.string.charge_and_precept_shift_label)
                else if (isPreceptor == true)
                    eventType = this.getProjectStringResource(R.string.precept_shift)
                else if (isCharge == true)
                    eventType = this.getProjectStringResource(R.string.charge_shift_label)
                else if (isAbsent == true)
                    eventType = this.getProjectStringResource(R.string.sick_day)
                else
                    eventType = this.getProjectStringResource(R.string.regular_shift)
            }
            1 -> {
                eventType = this.getProjectStringResource(R.string.on_call)
            }
            2 -> {
                eventType = this.getProjectStringResource(R.string.vacation)
            }
            3 -> {
                eventType = this.getProjectStringResource(R.string.education_shift_type)
            }
            4 -> {
                eventType = this.getProjectStringResource(R.string.meeting)
            }
            5 -> {
                eventType = this.getProjectStringResource(R.string.payday)
            }
            6 -> {
                eventType = this.getProjectStringResource(R.string.personal)
            }
            7 -> {
                eventType = this.getProjectStringResource(R.string.charge)
            }
            8 -> {
                eventType = this.getProjectStringResource(R.string.precept_shift)
            }
            9 -> {
                eventType = this.getProjectStringResource(R.string.charge_and_preceptor)
            }
            32 -> {
                eventType = this.getProjectStringResource(R.string.unavailable)
            }
            64 -> {
                eventType = this.getProjectStringResource(R.string.available_to_work)
            }
            65 -> {
                eventType = this.getProjectStringResource(R.string.available_for_oncall)
            }
            else -> {
                eventType = this.getProjectStringResource(R.string.regular_shift)
            }
        }

        return eventType
    }

    /**
     * Covers request status ids 1 to 5 and 17 to 19. Any other id, such as 0 or 6, gets the same
     * no_longer_available text as id 4, so an unknown status looks like an expired request.
     */
    @JvmStatic
    fun getStatusText(statusId: Int): String? {
        var statusText: String?

        when (statusId) {
            1 -> {
                statusText = this.getProjectStringResource(R.string.response_pending)
            }
            2 -> {
                statusText = this.getProjectStringResource(R.string.accepted)
            }
            3 -> {
                statusText = this.getProjectStringResource(R.string.recipient_declined)
            }
            4 -> {
                statusText = this.getProjectStringResource(R.string.no_longer_available)
            }
            5 -> {
                statusText = this.getProjectStringResource(R.string.initiator_canceled)
            }
            17 -> {
                statusText = this.getProjectStringResource(R.string.manager_response_pending)
            }
            18 -> {
                statusText = this.getProjectStringResource(R.string.manager_approved)
            }
            19 -> {
                statusText = this.getProjectStringResource(R.string.manager_declined)
            }
            else -> {
                statusText = this.getProjectStringResource(R.string.no_longer_available)
            }
        }

        return statusText
    }

    /**
     * Open-shift request ids use a different numbering from getStatusText. Here 0 is pending, 1
     * approved and 2 declined, while in getStatusText 1 means response pending and 2 accepted, so
     * the two id sets are not interchangeable.
     */
    fun getOpenShiftStatusText(openShiftRequestStatusId: Int): String? {
        val statusText: String?
        when(openShiftRequestStatusId) {
            0 -> statusText = this.getProjectStringResource(R.string.manager_response_pending)
            1 -> statusText = this.getProjectStringResource(R.string.manager_approved)
            2 -> statusText = this.getProjectStringResource(R.string.manager_declined)
            else -> statusText = this.getProjectStringResource(R.string.no_longer_available)
        }

        return statusText
    }

    /**
     * Returns null when NurseGridApplication has no context, which is why every label method in
     * this object returns String?.
     */
    private fun getProjectStringResource(stringId: Int) : String ?{
        val context = NurseGridApplication.getAppContext()
        return context?.getString(stringId)
    }

    /**
     * The working types 0, 7, 8 and 9 share a time-of-day icon picked by getRegularShiftIcon from
     * the hour of the calendar that CalendarUtils.getFormattedCalendar returns for startDateTime.
     * An absent flag overrides that with white_x. For example, type 7 starting at 18:30 gives hour
     * 18 and night_shift. Types 2, 64 and 65, and any other id not listed, return -1 rather than a
     * drawable id.
     */
    @JvmStatic
    fun getIconByType(mShiftType: Int, startDateTime: String?, isAbsent: Boolean?): Int {
        var icon = R.drawable.white_x

        when (mShiftType) {
            0, 7, 8, 9 -> {
                if (isAbsent == true) {
                    icon =  R.drawable.white_x
                }else {
                    // The start time is parsed only on this branch, so non-working types never
                    // touch startDateTime.
                    icon = getRegularShiftIcon(CalendarUtils.getFormattedCalendar(startDateTime)[Calendar.HOUR_OF_DAY])
                }
            }
            1 -> icon =  R.drawable.on_call_icon
            3 ->  icon = R.drawable.education
            4 -> icon = R.drawable.meeting_icon
            5 -> icon = R.drawable.payday_icon
            6 -> icon =  R.drawable.personal_circle
            32 -> icon =  R.drawable.unavailable
            99 -> icon =  R.drawable.white_x
            else -> icon = -1
        }

        return icon
    }

    /**
     * Working types 0, 7, 8 and 9, and any unknown id, all get the generic shift title. Vacation
     * goes through getVacationType, so a department-specific vacation name can appear as the page
     * title. Type 6 uses personal_event rather than the personal label that getEventTypeString
     * gives.
     */
    fun getShiftDetailsPageTitle(shiftTypeId: Int): String? {
        val shiftType: String?

        when (shiftTypeId) {
            0 -> shiftType =  getProjectStringResource(R.string.shift)

            1 -> shiftType =  getProjectStringResource(R.string.on_call)
            2 -> shiftType = getVacationType()
            3 -> shiftType =  getProjectStringResource(R.string.education_shift_type)
            4 -> shiftType =  getProjectStringResource(R.string.meeting)
            5 -> shiftType =  getProjectStringResource(R.string.payday)
            6 -> shiftType =  getProjectStringResource(R.string.personal_event)
            7 -> shiftType = getProjectStringResource(R.string.shift)
            8 -> shiftType = getProjectStringResource(R.string.shift)
            9 -> shiftType = getProjectStringResource(R.string.shift)
            32 -> shiftType =  getProjectStringResource(R.string.unavailable_to_work)
            64 -> shiftType =  getProjectStringResource(R.string.available_to_work)
            65 -> shiftType =  getProjectStringResource(R.string.available_for_oncall)
            else -> shiftType = getProjectStringResource(R.string.shift)

        }

        return shiftType
    }

    /**
     * Uses the content of the first stored "custom_vacation_title" requirement as the vacation
     * name. The picker list in getShiftTypeSelections loops over all such requirements and keeps
     * the last one's content, so the two can differ when several are stored.
     */
    private fun getVacationType(): String? {
        val customDeviceHelper = SharedPreferenceManager(NurseGridApplication.getAppContext())
        val selectedRequirements = customDeviceHelper.getSelectedRequirement("custom_vacation_title")
        // A null or empty requirement list falls back to the default vacation string.
        return if (selectedRequirements == null || selectedRequirements.isEmpty() || selectedRequirements.size <= 0 ) getProjectStringResource(R.string.vacation)
        else {
            val requiredContent = selectedRequirements[0].content
            // A requirement whose content is null also falls back to the default string rather
            // than giving null.
            if (requiredContent != null){
                requiredContent
            }else{getProjectStringResource(R.string.vacation)
            }
        }
    }

    /**
     * Hidden worksite ids come from the current user's hidden-worksite status object in
     * NGSharedPrefsHelper. When there is no context, no status object or no hidden id, the input
     * list itself is returned unchanged, even when it is null. Otherwise a new list is built, so a
     * null input gives an empty list in that case.
     */
    fun filterHiddenShiftWorksites(mShifts:  ArrayList<Shift>?): ArrayList<Shift>? {
        val hiddenWorksiteIds = NurseGridApplication.getAppContext()?.let {
            NGSharedPrefsHelper(it).currentUserHiddenWorksitesStatusObject?.worksites
        }?.map { worksiteStatus ->
            worksiteStatus.worksiteId
        }

        if (hiddenWorksiteIds == null || hiddenWorksiteIds.isEmpty()) {
            return mShifts
        } else {
            //Return shifts that are NOT hidden
            val filteredShifts: ArrayList<Shift> = ArrayList()
            if (mShifts != null) {
                for (item: Shift? in mShifts) {
                    // Null entries are dropped, and so are shifts whose worksiteId appears among
                    // the hidden ids. The order of the remaining shifts is kept.
                    if (!hiddenWorksiteIds.contains(item?.worksiteId) && item != null) {
                        filteredShifts.add(item)
                    }
                }
            }
            return filteredShifts
        }
    }

    /**
     * Swaps a section header for its _custom_header variant only when two conditions hold. The
     * worksite's managed department must be marked restricted by isRestrictedWorksite, and
     * isRestrictedSection must report that the section's group of event types is restricted for
     * managedDeptId. A worksite with a null managedDepartmentId always keeps the plain header.
     */
    private fun getCustomHeaderText(sectionId : Int, worksite: Worksite, managedDeptId: Int) : Int{

        var result = R.string.work_shifts

        // The restriction lookup runs only when the worksite has a managed department; a null
        // department short-circuits to false.
        val atLeastOneRestrictedDevice = worksite.managedDepartmentId?.let {
            SharedPreferenceManager(NurseGridApplication.getAppContext()).isRestrictedWorksite(it)
        } ?: false

        result =  when(sectionId){
            R.string.work_shifts ->{
                if(atLeastOneRestrictedDevice && isRestrictedSection(R.string.work_shifts,managedDeptId)){
                    R.string.work_shifts_custom_header
                }else{
                    R.string.work_shifts
                }
            }
            R.string.availability -> {
                if(atLeastOneRestrictedDevice && isRestrictedSection(R.string.availability,managedDeptId)){
                    R.string.availability_custom_header
                }else{
                    R.string.availability
                }
            }
            R.string.other_label -> {
                if(atLeastOneRestrictedDevice && isRestrictedSection(R.string.other_label,managedDeptId)){
                    R.string.other_label_custom_header
                }else{
                    R.string.other_label
                }
            }
            R.string.personal_title -> {
                if(atLeastOneRestrictedDevice && isRestrictedSection(R.string.personal_title,managedDeptId)){
                    R.string.personal_title_custom_header
                }else{
                    R.string.personal_title
                }
            }
            else -> {
                // Any section id not matched above keeps the initial value, so an unknown section
                // returns the work_shifts header.
                result
            }
        }

        return result
    }

    /**
     * The loop returns on its first pass, so it acts only as a non-empty check. A null or empty
     * "disable_event_type" list gives false. The per-type checks below rescan every stored
     * requirement through isRestrictedShiftEventType.
     */
    private fun isRestrictedSection(sectionId: Int, managedDepartmentId: Int): Boolean {

        val customDeviceHelper = SharedPreferenceManager(NurseGridApplication.getAppContext())
        val selectedRequirements = customDeviceHelper.getSelectedRequirement("disable_event_type")

        // Only the first requirement is looked at
        for (requirement in selectedRequirements ?: return false) {
            // A section counts as restricted only when its listed types are restricted together.
            // Work shifts need both 0 and 1. Other needs 3 and 4. Personal needs 2, 5 and 6.
            // Availability needs 32 plus either 65 or 64. For example, with 64 and 32 restricted
            // but 65 not, availability is still restricted.
            return when (sectionId) {
                    R.string.work_shifts ->{
                        isRestrictedShiftEventType(0,managedDepartmentId) &&
                                isRestrictedShiftEventType(1,managedDepartmentId)
                    }
                    R.string.availability ->{
                        (isRestrictedShiftEventType(65,managedDepartmentId) || isRestrictedShiftEventType(64,managedDepartmentId)) &&
                                isRestrictedShiftEventType(32,managedDepartmentId)
                    }
                    R.string.other_label ->{
                        isRestrictedShiftEventType(3,managedDepartmentId) &&
                                isRestrictedShiftEventType(4,managedDepartmentId)
                    }
                    R.string.personal_title ->{
                        isRestrictedShiftEventType(2,managedDepartmentId) &&
                                isRestrictedShiftEventType(5,managedDepartmentId) &&
                                isRestrictedShiftEventType(6,managedDepartmentId)
                    }
                    else -> {
                        false
                    }
            }

        }

        return false
    }

    /**
     * True as soon as any non-null "disable_event_type" requirement reports the type restricted
     * for the department through Requirement.isRestrictedEventType. A null list gives false.
     * Preferences are read again on every call, and getShiftTypeSelections calls this many times
     * per build.
     */
    private fun isRestrictedShiftEventType(eventType: Int, managedDepartmentId: Int?): Boolean {
        val customDeviceHelper = SharedPreferenceManager(NurseGridApplication.getAppContext())

        val selectedRequirements = customDeviceHelper.getSelectedRequirement("disable_event_type")

        for (requirement: Requirement? in selectedRequirements ?: return false) {
            if (requirement != null) {
                if (requirement.isRestrictedEventType(eventType, managedDepartmentId)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Counts how many of a section's types are restricted and compares that count with the number
     * of values in the matching ShiftEventTypes group. Working shifts and other events use the
     * full count with a strict less-than. Availability uses half the count with a strict
     * less-than, and personal events use half the count with less-or-equal. Integer division
     * rounds an odd size down. An unknown section returns false.
     */
    private fun shouldShowCustomSubText(sectionId : Int, managedDeptId: Int?): Boolean{
        when(sectionId){
            R.string.work_shifts ->{
                val restSections = (if(isRestrictedShiftEventType(0, managedDeptId))1 else 0)+
                        (if(isRestrictedShiftEventType(1, managedDeptId)) 1 else 0)
                if(restSections < ShiftEventTypes.WORKING_SHIFTS.values().size){
                    return true
                }
            }
            R.string.availability->{
                val restSections = (if (isRestrictedShiftEventType(65, managedDeptId)) 1 else 0) +
                        (if (isRestrictedShiftEventType(64, managedDeptId)) 1 else 0) +
                        (if (isRestrictedShiftEventType(32, managedDeptId)) 1 else 0)
                // Halving uses integer division, so with an odd number of AVAILABLE_SHIFTS values
                // the threshold is the lower half.
                if (restSections < ShiftEventTypes.AVAILABLE_SHIFTS.values().size/2) {
                    return true
                }

            }
            R.string.other_label->{
                val restSections = (if(isRestrictedShiftEventType(3, managedDeptId)) 1 else 0)+
                        (if(isRestrictedShiftEventType(4, managedDeptId)) 1 else 0)
                if (restSections < ShiftEventTypes.OTHER_EVENTS.values().size) {
                    return true
                }

            }
            R.string.personal_title->{
                val restSections = (if(isRestrictedShiftEventType(2, managedDeptId)) 1 else 0)+
                        (if(isRestrictedShiftEventType(5, managedDeptId)) 1 else 0)+
                        (if(isRestrictedShiftEventType(6, managedDeptId)) 1 else 0)
                // Unlike the availability case, this comparison is less-or-equal, so a restricted
                // count equal to half still shows custom text.
                if (restSections <= ShiftEventTypes.PERSONAL_EVENTS.values().size/2) {
                    return true
                }

            }
        }

        return false
    }

    /**
     * A custom description is chosen only when the type's section passes shouldShowCustomSubText
     * and the type itself is restricted. Types 65, 32 and 99 are judged under availability, 1
     * under work shifts, 3 and 4 under other, and 2, 5 and 6 under personal. For example, type 32
     * restricted in a qualifying department gives unavailable_desc_custom. Type 0 and any unlisted
     * type return the work_shifts string.
     */
    private fun getCustomSubText(eventType: Int, managedDepartmentId: Int?): Int {
        when (eventType) {
            0 -> return R.string.work_shifts
            64 -> return if(shouldShowCustomSubText(R.string.availability, managedDepartmentId) && isRestrictedShiftEventType(64, managedDepartmentId)) R.string.available_to_work_desc_custom else R.string.available_to_work_desc
            // The non-custom fallback for 65 is the available_for_oncall label, not a _desc string
            // like the other types.
            65 -> return if(shouldShowCustomSubText(R.string.availability, managedDepartmentId) && isRestrictedShiftEventType(65, managedDepartmentId)) R.string.available_for_oncall_sub_header_custom else R.string.available_for_oncall
            32 -> return if(shouldShowCustomSubText(R.string.availability, managedDepartmentId) && isRestrictedShiftEventType(32, managedDepartmentId)) R.string.unavailable_desc_custom else R.string.unavailable_desc
            99 -> return if(shouldShowCustomSubText(R.string.availability, managedDepartmentId) && isRestrictedShiftEventType(99, managedDepartmentId)) R.string.sick_day_description_custom else R.string.sick_day_description
            1 -> return if(shouldShowCustomSubText(R.string.work_shifts, managedDepartmentId) && isRestrictedShiftEventType(1, managedDepartmentId)) R.string.on_call_desc_custom else R.string.on_call_desc
            2 -> return if(shouldShowCustomSubText(R.string.personal_title, managedDepartmentId) && isRestrictedShiftEventType(2, managedDepartmentId)) R.string.vacation_desc_custom else R.string.vacation_desc
            3 -> return if(shouldShowCustomSubText(R.string.other_label, managedDepartmentId) && isRestrictedShiftEventType(3, managedDepartmentId)) R.string.education_desc_custom else R.string.education_desc
            4 -> return if(shouldShowCustomSubText(R.string.other_label, managedDepartmentId) && isRestrictedShiftEventType(4, managedDepartmentId)) R.string.meeting_desc_custom else R.string.meeting_desc
            5 -> return if(shouldShowCustomSubText(R.string.personal_title, managedDepartmentId) && isRestrictedShiftEventType(5, managedDepartmentId)) R.string.payday_desc_custom else R.string.payday_desc
            6 -> return if(shouldShowCustomSubText(R.string.personal_title, managedDepartmentId) && isRestrictedShiftEventType(6, managedDepartmentId)) R.string.personal_desc_custom else R.string.personal_desc
        }
        return R.string.work_shifts
    }

    /**
     * Builds the picker list in a fixed order of groups: working entries 0, 7, 8, 9 and 1 (unless
     * isDisabledWorkingShift is set), then availability entries 65, 64, 32 and 99, then personal
     * entries 2, 5 and 6, then other entries 3 and 4. The head entry of each group gets the
     * group's header resource and true in the fourth argument. The entries after it get false and
     * -1. Any entry whose label cannot be loaded for lack of a context is left out.
     */
    fun getShiftTypeSelections(
        isCharge: Boolean, worksiteColor: Int,
        isDisabledWorkingShift: Boolean, worksiteId: Int, mIsEditing: Boolean
    ): ArrayList<EventType> {
        val eventTypes: ArrayList<EventType> = ArrayList()
        // Reused for each group. It is null when the worksite is not found, and then each group's
        // head entry is dropped while the rest of that group is still added.
        var headerRes : Int? = 0

        val sharedPreferenceManager = SharedPreferenceManager(NurseGridApplication.getAppContext())
        val availOnCall =  sharedPreferenceManager.isWorksiteAvailableToBeOnCall(worksiteId)

        val worksite= sharedPreferenceManager.getWorksiteById(worksiteId)
        // Holds -1 when the worksite is missing and null when the worksite has no managed
        // department. For example, an unknown worksiteId gives -1, so the restriction checks run
        // against -1 and every header is null. The regular, 65, 64, vacation and education entries
        // are then omitted.
        val managedDeptId = if (worksite != null) worksite.managedDepartmentId else -1

        val isRestricted = worksite?.managedDepartmentId?.let { sharedPreferenceManager.isRestrictedWorksite(it) } ?: false

        //
        // Regular Shifts
        //

        if(!isDisabledWorkingShift) {

            // A worksite without a managed department gets the plain header, and one with a
            // department may get the custom header from getCustomHeaderText.
            headerRes =  if (worksite == null) null else{
                if(managedDeptId == null){
                    R.string.work_shifts
                }else{
                    getCustomHeaderText(R.string.work_shifts, worksite,managedDeptId)
                }
            }

            if (headerRes != null ) {
                NurseGridApplication.getAppContext()?.getString(R.string.regular_shift)?.let {
                    eventTypes.add ( EventType(
                        it,
                        R.string.regular_shift_desc,
                        R.drawable.image_square,
                        true,
                        headerRes,
                        0,
                        (managedDeptId != null) && isRestrictedShiftEventType(0, managedDeptId)
                    ))
                }
            }

            NurseGridApplication.getAppContext()?.getString(R.string.charge_shift)?.let {
                // The charge, preceptor and combined entries take the restricted flag of type 0
                // rather than that of their own ids 7, 8 and 9.
                eventTypes.add(EventType(it, R.string.charge_shift_desc_trained, R.drawable.image_square, false, -1, 7,(managedDeptId!=null) && isRestrictedShiftEventType(0, managedDeptId)))
            }
            NurseGridApplication.getAppContext()?.getString(R.string.preceptor_shift)?.let {
                eventTypes.add(EventType(it, R.string.preceptor_shift_desc, R.drawable.image_square, false, -1, 8,(managedDeptId!=null) && isRestrictedShiftEventType(0, managedDeptId)))
            }
            NurseGridApplication.getAppContext()?.getString(R.string.charge_and_preceptor)?.let {
                eventTypes.add(EventType(it, R.string.charge_and_preceptor_desc_trained, R.drawable.image_square, false, -1, 9,(managedDeptId!=null) && isRestrictedShiftEventType(0, managedDeptId)))
            }

            // Stays null when there is no department, so the on-call entry then has no subtitle
            // resource.
            var onCallCustomSubtitle : Int? = null
            if (managedDeptId != null) {
                onCallCustomSubtitle = getCustomSubText(1, managedDeptId)
            }
            NurseGridApplication.getAppContext()?.getString(R.string.on_call)?.let {
                eventTypes.add(EventType(it, onCallCustomSubtitle, R.drawable.on_call_square, false, -1, 1,(managedDeptId!=null) && isRestrictedShiftEventType(1, managedDeptId)))
            }

        }

        //
        // Availability
        //
        headerRes = if (worksite == null) null else{
            if(managedDeptId == null){
                R.string.availability
            }else{
                getCustomHeaderText(R.string.availability, worksite,managedDeptId)
            }
        }

        // The 65 entry needs both on-call availability for the worksite and a header.
        if (availOnCall) {
            if ( headerRes != null) {
                var onCallCustomSubtitle : Int? = null
                if (managedDeptId != null) {
                    onCallCustomSubtitle = getCustomSubText(65, managedDeptId)
                }
                NurseGridApplication.getAppContext()?.getString(R.string.available_to_be_oncall)?.let {
                    eventTypes.add ( EventType(it, onCallCustomSubtitle, R.drawable.available_to_be_on_call, true, headerRes, 65,(managedDeptId!=null) && isRestrictedShiftEventType(65, managedDeptId)))
                }
            }
        }

        if(headerRes != null) {
            var availableCustomSubtitle : Int? = null
            if (managedDeptId != null) {
                availableCustomSubtitle = getCustomSubText(64, managedDeptId)
            }
            NurseGridApplication.getAppContext()?.getString(R.string.available_to_work)?.let {
                // The fourth argument is !availOnCall, so entry 64 becomes the head of the
                // availability group exactly when entry 65 was not added.
                eventTypes.add ( EventType(
                    it,
                    availableCustomSubtitle,
                    R.drawable.available,
                    !availOnCall,
                    headerRes, 64,
                    managedDeptId != null && isRestrictedShiftEventType(64, managedDeptId)
                ))
            }
        }
        // Entry 32 is added whatever the header value is, so it still appears when the worksite is
        // unknown.
        var unavailableCustomSubtitle : Int? = null
        if (managedDeptId != null) {
            unavailableCustomSubtitle = getCustomSubText(32, managedDeptId)
        }
        NurseGridApplication.getAppContext()?.getString(R.string.unavailable)?.let {
            eventTypes.add(EventType(it,unavailableCustomSubtitle, R.drawable.unavailable, false, -1, 32,(managedDeptId!=null)  && isRestrictedShiftEventType(32, managedDeptId)))
        }
        // The sick-day entry, type 99, is offered only while editing an existing event.
        if (mIsEditing) {
            var allIconsCustomSubtitle : Int? = null
            if (managedDeptId != null) {
                allIconsCustomSubtitle = getCustomSubText(99, managedDeptId)
            }
            NurseGridApplication.getAppContext()?.getString(R.string.sick_day)?.let {
                eventTypes.add (
                    EventType(
                        it,
                        allIconsCustomSubtitle,
                        R.drawable.image_square,
                        false,
                        -1,
                        99,
                        (managedDeptId != null) && isRestrictedShiftEventType(99, managedDeptId)
                    )
                )
            }
        }

        //
        // Personal Events
        //

        var vacationString: String? = null
        // When several requirements are stored, the loop below keeps overwriting, so the last
        // requirement's content wins. A null content falls back to the default vacation string.
        val selectedRequirements = sharedPreferenceManager.getSelectedRequirement("custom_vacation_title")

        if(selectedRequirements.isNotEmpty()){
            for(req  in selectedRequirements){
                vacationString = req.content ?: NurseGridApplication.getAppContext()?.getString(R.string.vacation)
            }
        }else{
            vacationString = NurseGridApplication.getAppContext()?.getString(R.string.vacation)
        }


        headerRes = if(worksite == null) null else{
            if(managedDeptId == null){
                R.string.personal_title
            }else{
                getCustomHeaderText(R.string.personal_title, worksite,managedDeptId)
            }
        }

        // The vacation entry needs both a header and a name. A null name happens only when no
        // context is available.
        if(headerRes!= null) {
            if (vacationString != null) {
                // From this group on, managedDeptId is passed even when it is null, because
                // getCustomSubText and isRestrictedShiftEventType both accept a nullable
                // department.
                eventTypes.add ( EventType(vacationString, getCustomSubText(2,managedDeptId), R.drawable.vacation_rectangle, true, headerRes, 2,isRestrictedShiftEventType(2, managedDeptId)))
            }
        }
        NurseGridApplication.getAppContext()?.getString(R.string.payday)?.let {
            eventTypes.add(EventType(it, getCustomSubText(5,managedDeptId), R.drawable.payday_icon, false, -1, 5,isRestrictedShiftEventType(5, managedDeptId)))
        }
        NurseGridApplication.getAppContext()?.getString(R.string.personal)?.let {
            eventTypes.add(EventType(it, getCustomSubText(6,managedDeptId), R.drawable.personal_circle, false, -1, 6,isRestrictedShiftEventType(6, managedDeptId)))
        }

        //
        // Other
        //

        headerRes = if(worksite == null) null else{
            if(managedDeptId == null){
                R.string.other_label
            }else{
                getCustomHeaderText(R.string.other_label, worksite,managedDeptId)
            }
        }

        if(headerRes!= null){
            NurseGridApplication.getAppContext()?.getString(R.string.education_shift_type)?.let {
                eventTypes.add ( EventType(it, getCustomSubText(3,managedDeptId), R.drawable.image_square, true, headerRes, 3,isRestrictedShiftEventType(3, managedDeptId)))
            }

        }

        NurseGridApplication.getAppContext()?.getString(R.string.meeting)?.let {
            eventTypes.add(EventType(it, getCustomSubText(4,managedDeptId), R.drawable.image_square, false, -1 , 4,isRestrictedShiftEventType(4, managedDeptId)))
        }

        return eventTypes
    }

    /**
     * Returns a new list of fifteen icon choices on every call. Each choice has unselected and
     * selected drawables, a label that is null when there is no context, and starts unselected.
     */
    fun getEventIconsList() : ArrayList<EventIconItem>{
        val iconsList = arrayListOf<EventIconItem>()
        iconsList.add(EventIconItem(R.drawable.ic_celebration_unselected, R.drawable.ic_celebration_selected, NurseGridApplication.getAppContext()?.getString(R.string.celebrate), false))
        iconsList.add(EventIconItem(R.drawable.ic_home_unselected, R.drawable.ic_home_selected, NurseGridApplication.getAppContext()?.getString(R.string.home), false))
        iconsList.add(EventIconItem(R.drawable.ic_travel_unselected, R.drawable.ic_travel_selected, NurseGridApplication.getAppContext()?.getString(R.string.travels), false))
        iconsList.add(EventIconItem(R.drawable.ic_pet_unselected, R.drawable.ic_pet_selected, NurseGridApplication.getAppContext()?.getString(R.string.pets), false))
        iconsList.add(EventIconItem(R.drawable.ic_school_unselected, R.drawable.ic_school_selected, NurseGridApplication.getAppContext()?.getString(R.string.school), false))
        iconsList.add(EventIconItem(R.drawable.ic_food_unselected, R.drawable.ic_food_selected, NurseGridApplication.getAppContext()?.getString(R.string.food), false))
        iconsList.add(EventIconItem(R.drawable.ic_heart_unselected, R.drawable.ic_heart_selected, NurseGridApplication.getAppContext()?.getString(R.string.heart), false))
        iconsList.add(EventIconItem(R.drawable.ic_hospital_unselected, R.drawable.ic_hospital_selected, NurseGridApplication.getAppContext()?.getString(R.string.doctor), false))
        iconsList.add(EventIconItem(R.drawable.ic_fitness_unselected, R.drawable.ic_fitness_selected, NurseGridApplication.getAppContext()?.getString(R.string.exercise), false))
        iconsList.add(EventIconItem(R.drawable.ic_shopping_unselected, R.drawable.ic_shopping_selected, NurseGridApplication.getAppContext()?.getString(R.string.errands), false))
        iconsList.add(EventIconItem(R.drawable.ic_birthday_unselected, R.drawable.ic_birthday_selected, NurseGridApplication.getAppContext()?.getString(R.string.birthday), false))
        iconsList.add(EventIconItem(R.drawable.ic_vacation_unselected, R.drawable.ic_vacation_selected, NurseGridApplication.getAppContext()?.getString(R.string.vacationing), false))
        iconsList.add(EventIconItem(R.drawable.ic_selfcare_unselected, R.drawable.ic_selfcare_selected, NurseGridApplication.getAppContext()?.getString(R.string.self_care), false))
        iconsList.add(EventIconItem(R.drawable.ic_social_unselected, R.drawable.ic_social_selected, NurseGridApplication.getAppContext()?.getString(R.string.social), false))
        iconsList.add(EventIconItem(R.drawable.ic_star_unselected, R.drawable.ic_star_selected, NurseGridApplication.getAppContext()?.getString(R.string.star), false))
        return iconsList
    }

    /**
     * Marks as selected every entry whose type equals eventType, with the match being
     * case-sensitive. If nothing matches, all entries stay unselected. Because getEventIconsList
     * builds a fresh list, no selection carries over between calls.
     */
    fun getUpdatedEventIconsList(eventType: String) : ArrayList<EventIconItem>{
        val iconsList = getEventIconsList()
        iconsList.forEach {
            if(it.type.equals(eventType,false)){
                it.selected = true
            }
        }

        return iconsList
    }

    /**
     * Buckets an hour of the day into three icons. Hours 5 to 11 give day_shift, 12 to 16 give
     * swing_shift, and 17 to 23 or 0 to 4 give night_shift. For example, 4 gives night, 5 gives
     * day and 12 gives swing. A negative input also falls under the night bucket.
     */
    @JvmStatic
    fun getRegularShiftIcon(startTime: Int): Int {
        // Morning Shift Icon
        var icon =  R.drawable.day_shift
        if ((12 <= startTime) && (startTime < 17))  {
            // Swing Shift
            icon =  R.drawable.swing_shift
        }else if ((startTime >= 17) || (startTime < 5))  {
            // Night Shift

            icon =  R.drawable.night_shift
        }
        return icon
    }

    /**
     * Maps true to 1 and false to 0 for callers that store flags as integers.
     */
    fun boolConverter(isTrue: Boolean ) : Int{
        return if( isTrue) 1 else 0
    }

    /**
     * Swap types 0 and 1 share the pick_up label, and 6 and 14 share flex_off. Any unlisted id,
     * such as 3 or 5, falls back to the generic response label.
     */
    fun getSwapTypeLabel(typeId: Int) : Int{
        val typeLabel : Int

        when(typeId) {
            0 -> typeLabel = R.string.pick_up
            1 -> typeLabel = R.string.pick_up
            2 -> typeLabel =  R.string.swap
            4 -> typeLabel =  R.string.open_shift
            6 -> typeLabel =  R.string.flex_off
            14 -> typeLabel =  R.string.flex_off
            22 -> typeLabel = R.string.on_call
            else -> typeLabel =  R.string.response
        }

        return typeLabel
    }
}
