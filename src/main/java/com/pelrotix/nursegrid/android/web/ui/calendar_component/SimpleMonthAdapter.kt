/*
 * Supplies a RecyclerView with one SimpleMonthView per month, counted from January of the
 * controller's starting year, and holds the calendar state those views draw. Callers push shifts,
 * swaps, self-scheduling events, preferred dates and flags through the setters, which group lists
 * into per-day maps and call notifyDataSetChanged. onBindViewHolder then works out the month and
 * year for each position and hands the maps and flags to the view. Taps come back through
 * onDayClick, which reports the day to the DatePickerController and, depending on the active mode,
 * toggles entries in selectedDays that isSelectedDay answers from. A companion holiday table,
 * reloaded whenever an adapter is constructed, serves getHolidayOnDay.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_component

import android.content.Context
import android.content.res.TypedArray
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.Holiday
import com.pelrotix.nursegrid.android.web.data.model.Holidays
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ScheduleBuilderUtils
import com.pelrotix.nursegrid.android.web.util.ShiftsDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

import java.util.Calendar
import java.util.Locale

/**
 * Acts both as the adapter and as the day-click listener of every month view it creates, so taps
 * in any month are routed back into this instance's selection state.
 */
class SimpleMonthAdapter(
    context: Context, datePickerController: DatePickerController,
    typedArray: TypedArray?
) : RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>(), SimpleMonthView.OnDayClickListener {
    private val mContext: Context
    private val mController: DatePickerController
    private var isCalendarCellSelected: Boolean = false
    private var mSelectionColor: Int
    private var mPersistentDayColor: Int = 0
    /**
     * Days the user has picked. setSelectedDay and setSingleSelectedDay match entries by day of
     * year only, while isSelectedDay matches on day, month and year.
     */
    var selectedDays: ArrayList<Calendar>
    private var mPreferredDates: ArrayList<Calendar>? = null
    private var mSinglePersistentDay: CalendarDay? = null
    /**
     * Captured once at construction and never refreshed, so the today-or-later rule in onDayClick
     * uses the date the adapter was built.
     */
    private val today: Calendar
    /**
     * Zero-based month of today; it feeds the position arithmetic in onBindViewHolder.
     */
    private val todaysMonth: Int

    /**
     * Stays -1 and is passed to every view unchanged until setSelfSchedulingSelectedShiftType is
     * called.
     */
    private var mSelectedShiftType: Int = -1
    private var mIsSelectingSwapResponse: Boolean
    private var mIsSelfScheduling: Boolean
    /**
     * Non-null while a single swap-response day is held; setSingleSelectedDay uses it to choose
     * between a first pick and a toggle or replace.
     */
    private var mSingleSelectedSwapResponseDay: Calendar? = null
    private var mCoverageRequirement: CoverageRequirement? = null
    /**
     * Per-day groups built by the setters, keyed by the toString of each item's shiftDate;
     * colleague events are keyed by event.key. Each list keeps input order.
     */
    private val mDayToSwapsMap: HashMap<String?, ArrayList<SwapCalendarObject?>?>
    private val mDayToShiftsMap: HashMap<String, ArrayList<CalendarCellObject>?>
    /**
     * Date key of the last tapped self-scheduling cell; tapping the same key again resets it to
     * null.
     */
    private var selectedCalendarDayCell: String? = null
    /**
     * Date key of the day held under a hard lock, toggled at the end of updateSchedulingDaysList.
     */
    private var selectedHardLockDay: String? = null
    private var mIsEnabledForSelection: Boolean = false
    private val mDayToSelfSchedulingUserEventMap: HashMap<String?, ArrayList<SelfSchedulingCalendarObject?>?>
    private val mDayToSelfSchedulingSelectionMap: HashMap<String?, ArrayList<SelfSchedulingCalendarObject?>?>
    private val mDayToSelfSchedulingColleagueEventMap: HashMap<String, ArrayList<ScheduleBuilderEvent>?>
    private var isHardLockDaySelected = false
    private var mIsColorSelectionEnabled: Boolean = false
    private var mReduceShiftOpacity: Boolean = false
    private var mSingleSelectMode: Boolean = false
    /**
     * Self-scheduling stage; onDayClick runs the scheduling tap logic only when this equals 3.
     */
    private var mCurrentState: Int = 0
    private var mIsRefactored: Boolean = false
    private var mShouldShowIcons: Boolean = true
    private var mSelfSchedulingStart: Calendar? = null
    private var mSelfSchedulingEnd: Calendar? = null
    private val mHelper: UserDataSharedPrefsHelper?
    private val mDataManager: NGDataManager

    /**
     * Also replaces the shared companion holiday table, so the most recently constructed adapter
     * decides what getHolidayOnDay returns for every instance.
     */
    init {
        val calendar = Calendar.getInstance(Locale.US)
        today = calendar
        todaysMonth = calendar[Calendar.MONTH]
        mContext = context
        mController = datePickerController
        mHolidays = Holidays.getHolidays(context)
        // -1 means no custom colour, and onBindViewHolder then skips setSelectionColor.
        mSelectionColor = -1
        selectedDays = ArrayList()
        mIsSelectingSwapResponse = false
        mIsSelfScheduling = false
        mDayToSwapsMap = HashMap()
        mDayToShiftsMap = HashMap()
        mDayToSelfSchedulingUserEventMap = HashMap()
        mDayToSelfSchedulingSelectionMap = HashMap()
        mDayToSelfSchedulingColleagueEventMap = HashMap()
        mHelper = UserDataSharedPrefsHelper.getInstance(context)
        mDataManager = Injection.provideNGDataManager(
            NGApiService.ServiceCreator.newService(
                Gson(),
            ),
            context
        )
    }

    /**
     * Each holder gets a fresh month view with this adapter as its listener; the ViewHolder casts
     * itemView back, so this must stay a SimpleMonthView.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val v = SimpleMonthView(mContext)
        return ViewHolder(v, this)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val v = viewHolder.simpleMonthView
        val drawingParams = HashMap<String, Int>()
        // Positions count months from January of the starting year, and the branches below reduce
        // to month = position % 12 and year = starting year + position / 12.
        var monthOffset: Int = position
        if (position >= todaysMonth) {
            monthOffset -= todaysMonth
        }
        val startDay: Int = mDataManager.getStartDayOfWeek()
        var month: Int = monthOffset
        if (position >= this.todaysMonth) {
            // Example with todaysMonth 3 and position 14: monthOffset is 11, so month is (3 + 11)
            // % 12 = 2.
            month = (this.todaysMonth + monthOffset % 12) % 12
        }
        // Same example: 11 / 12 = 0, plus the starting year, plus (3 + 11) / 12 = 1, so the page
        // shows month 2 of the year after the starting year.
        val year: Int = (monthOffset / 12) + mController.getStartingYear() + (this.todaysMonth + (if (position <= this.todaysMonth) 0 else monthOffset) % 12) / 12;
        // An empty map skips the setter, so nothing about swaps is passed on this bind. The cast
        // hands the view the adapter's own map instance, not a copy.
        if (mDayToSwapsMap != null && !mDayToSwapsMap.isEmpty()) {
            v.setSwaps(mDayToSwapsMap as HashMap<String, ArrayList<SwapCalendarObject>>)
        }
        if (!mDayToShiftsMap.isEmpty()) {
            v.setShifts(mDayToShiftsMap as HashMap<String, ArrayList<CalendarCellObject>>)
        }
        if (!Utility.isNullOrEmpty(mPreferredDates)) {
            // Unlike the maps, preferred dates are filtered down to this page's month and year
            // before reaching the view.
            v.setPreferredDates(getMonthlyPreferredDates(mPreferredDates, year, month))
        }
        if (mDayToSelfSchedulingUserEventMap != null && !mDayToSelfSchedulingUserEventMap.isEmpty()) {
            v.setSelfSchedulingUserEvents(mDayToSelfSchedulingUserEventMap as HashMap<String, ArrayList<SelfSchedulingCalendarObject>>)
        }
        if (mDayToSelfSchedulingSelectionMap != null && !mDayToSelfSchedulingSelectionMap.isEmpty()) {
            v.setSelfSchedulingSelections(mDayToSelfSchedulingSelectionMap as HashMap<String, ArrayList<SelfSchedulingCalendarObject>>)
        }
        if (mDayToSelfSchedulingColleagueEventMap != null && !mDayToSelfSchedulingColleagueEventMap.isEmpty()) {
            v.setSelfSchedulingColleagueEventMap(mDayToSelfSchedulingColleagueEventMap as HashMap<String, ArrayList<ScheduleBuilderEvent>>)
        }
        // Only passed when set. setCoverageRequirement does not notify, so a new requirement
        // reaches a view only when it is next bound.
        mCoverageRequirement?.let { v.setCoverageRequirement(it)
        }
        v.setAddOpacity(mReduceShiftOpacity)
        v.setIsEnabledForSelection(mIsEnabledForSelection)
        v.setIsColorSelectionEnabled(mIsColorSelectionEnabled)
        v.setShowIcons(mShouldShowIcons)
        v.setIsSelfScheduling(mIsSelfScheduling)
        v.setSelfSchedulingCurrentState(mCurrentState)
        v.setSelfSchedulingPeriod(mSelfSchedulingStart, mSelfSchedulingEnd)
        v.setSelfSchedulingSelectedShiftType(mSelectedShiftType)
        v.setHardlockDaySelected(isHardLockDaySelected)
        selectedHardLockDay?.let { v.setSelectedHardLockDay(it)
        }

        if (mSelectionColor != -1) {
            v.setSelectionColor(mSelectionColor)
        }

        mSinglePersistentDay?.let { v.setPersistentDay(it, mPersistentDayColor)
        }

        drawingParams["year"] = year
        drawingParams["month"] = month
        // The view receives the data manager's start day shifted up by one.
        drawingParams["week_start"] = startDay + 1
        v.setMonthParams(drawingParams)
    }

    /**
     * Twelve pages for each year from the starting year up to, but not including, the max year.
     * For example, 2023 to 2025 gives 24 pages, and equal years give none.
     */
    override fun getItemCount(): Int {
        return (mController.getMaxYear() - mController.getStartingYear()) * 12;
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Rebuilds the swap map from scratch. A null or empty list leaves it empty; otherwise swaps
     * sharing a shiftDate string share one list in input order. For example, three swaps on two
     * dates give two keys, one holding two swaps.
     */
    fun setSwaps(swaps: ArrayList<SwapCalendarObject>) {
        mDayToSwapsMap.clear()
        if (!Utility.isNullOrEmpty(swaps)) {
            for (swap in swaps) {
                val dateKey = swap.shiftDate.toString()
                if (mDayToSwapsMap.containsKey(dateKey)) {
                    var swapsForDay = mDayToSwapsMap[dateKey]
                    if (swapsForDay != null) {
                        swapsForDay.add(swap)
                    }
                    mDayToSwapsMap[dateKey] = swapsForDay
                } else {
                    val newDaySwapList = ArrayList<SwapCalendarObject?>()
                    newDaySwapList.add(swap)
                    mDayToSwapsMap[dateKey] = newDaySwapList
                }
            }
        }
        // Rebinds every month, since any page may hold a changed day.
        notifyDataSetChanged()
    }

    /**
     * Same grouping as setSwaps, applied to the user's own self-scheduling events.
     */
    fun setSelfSchedulingUserEvents(events: ArrayList<SelfSchedulingCalendarObject>) {
        mDayToSelfSchedulingUserEventMap.clear()
        if (!Utility.isNullOrEmpty(events)) {
            for (event in events) {
                val dateKey = event.shiftDate.toString()
                if (mDayToSelfSchedulingUserEventMap.containsKey(dateKey)) {
                    var eventForDay = mDayToSelfSchedulingUserEventMap[dateKey]
                    if (eventForDay != null) {
                        eventForDay.add(event)
                    }
                    mDayToSelfSchedulingUserEventMap[dateKey] = eventForDay
                } else {
                    val newDayEventList = ArrayList<SelfSchedulingCalendarObject?>()
                    newDayEventList.add(event)
                    mDayToSelfSchedulingUserEventMap[dateKey] = newDayEventList
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Same grouping as setSwaps, applied to self-scheduling selections.
     */
    fun setSelfSchedulingSelections(selections: ArrayList<SelfSchedulingCalendarObject>) {
        mDayToSelfSchedulingSelectionMap.clear()
        if (!Utility.isNullOrEmpty(selections)) {
            for (selection in selections) {
                val dateKey = selection.shiftDate.toString()
                if (mDayToSelfSchedulingSelectionMap.containsKey(dateKey)) {
                    var selectionForDay = mDayToSelfSchedulingSelectionMap[dateKey]
                    if (selectionForDay != null) {
                        selectionForDay.add(selection)
                    }
                    mDayToSelfSchedulingSelectionMap[dateKey] = selectionForDay
                } else {
                    val newDaySelectionList = ArrayList<SelfSchedulingCalendarObject?>()
                    newDaySelectionList.add(selection)
                    mDayToSelfSchedulingSelectionMap[dateKey] = newDaySelectionList
                }
            }

        }
        notifyDataSetChanged()
    }

    /**
     * Accepts null, which leaves the map empty. Groups by event.key, the same key format that
     * updateSchedulingDaysList builds when it counts staff for a day.
     */
    fun setSelfSchedulingColleagueEvents(events: ArrayList<ScheduleBuilderEvent>?) {
        mDayToSelfSchedulingColleagueEventMap.clear()
        if (events != null) {
            for (event in events) {
                val dateKey = event.key
                if (mDayToSelfSchedulingColleagueEventMap.containsKey(dateKey)) {
                    var eventForDay = mDayToSelfSchedulingColleagueEventMap[dateKey]
                    if (eventForDay != null) {
                        eventForDay.add(event)
                    }
                    mDayToSelfSchedulingColleagueEventMap[dateKey] = eventForDay
                } else {
                    val newDayEventList = ArrayList<ScheduleBuilderEvent>()
                    newDayEventList.add(event)
                    mDayToSelfSchedulingColleagueEventMap[dateKey] = newDayEventList
                }
            }

        }
        notifyDataSetChanged()
    }

    /**
     * No notifyDataSetChanged here; the value is read at the next bind and on each scheduling tap.
     */
    fun setCoverageRequirement(coverageRequirement: CoverageRequirement) {
        mCoverageRequirement = coverageRequirement
    }

    /**
     * Only onDayClick reads this flag. When it is true, taps are still reported to the controller,
     * but no local selection changes.
     */
    fun setIsRefactored(isRefactored: Boolean) {
        mIsRefactored = isRefactored
        notifyDataSetChanged()
    }

    fun setShifts(shifts: ArrayList<CalendarCellObject>) {
        mDayToShiftsMap.clear()
        if (!Utility.isNullOrEmpty(shifts)) {
            for (shift in shifts) {
                val dateKey = shift.shiftDate.toString()
                if (mDayToShiftsMap.containsKey(dateKey)) {
                    var shiftsForDay = mDayToShiftsMap[dateKey]
                    if (shiftsForDay != null) {
                        shiftsForDay.add(shift)
                    }
                    mDayToShiftsMap[dateKey] = shiftsForDay
                } else {
                    val newShiftList = ArrayList<CalendarCellObject>()
                    newShiftList.add(shift)
                    mDayToShiftsMap[dateKey] = newShiftList
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Read only by onDayClick, where it routes taps to the preferred-date swap-response path.
     */
    fun setIsSelectingSwapResponse(isSelectingSwapResponse: Boolean) {
        mIsSelectingSwapResponse = isSelectingSwapResponse
        notifyDataSetChanged()
    }

    fun setIsEnabledForSelection(isEnabledForSelection: Boolean) {
        mIsEnabledForSelection = isEnabledForSelection
        notifyDataSetChanged()
    }

    fun setIsColorSelectionEnabled(isEnabledForColorSelection: Boolean) {
        mIsColorSelectionEnabled = isEnabledForColorSelection
        notifyDataSetChanged()
    }

    fun setReducedOpacity(isReducedOpacity: Boolean) {
        mReduceShiftOpacity = isReducedOpacity
        notifyDataSetChanged()
    }

    /**
     * When on, setSelectedDay drops the oldest entry once a second day is added, and onDayClick
     * applies the today-or-later rule.
     */
    fun setSingleSelectMode(isSingleSelectModeEnabled: Boolean) {
        mSingleSelectMode = isSingleSelectModeEnabled
        notifyDataSetChanged()
    }

    fun setSelectionColor(color: Int) {
        mSelectionColor = color
        notifyDataSetChanged()
    }

    /**
     * A null list keeps the current selection, but the adapter still rebinds.
     */
    fun setPreSelectedDates(dates: ArrayList<Calendar>?) {
        if (dates != null) {
            selectedDays.clear()
            selectedDays.addAll(dates)
        }
        notifyDataSetChanged()
    }

    fun setSinglePersistentDay(day: CalendarDay?, color: Int) {
        mSinglePersistentDay = day
        mPersistentDayColor = color
        notifyDataSetChanged()
    }

    /**
     * Keeps the dates whose YEAR and MONTH fields equal the page's values and returns those same
     * Calendar objects; a null input gives an empty list.
     */
    private fun getMonthlyPreferredDates(
        preferredDates: ArrayList<Calendar>?, year: Int,
        month: Int
    ): ArrayList<Calendar> {
        val calendars = ArrayList<Calendar>()
        if (preferredDates != null) {
            for (calendar in preferredDates) {
                if (calendar[Calendar.YEAR] == year &&
                    calendar[Calendar.MONTH] == month
                ) {
                    calendars.add(calendar)
                }
            }
        }
        return calendars
    }

    private fun addSelectedDay(calendarDay: Calendar) {
        selectedDays.add(calendarDay)
        notifyDataSetChanged()
    }

    /**
     * remove relies on Calendar.equals, which needs the same instant and settings, not just the
     * same calendar date; the held swap-response day is cleared either way.
     */
    fun removeSelectedDay(day: Calendar) {
        selectedDays.remove(day)
        mSingleSelectedSwapResponseDay = null
        notifyDataSetChanged()
    }

    /**
     * On the first pick, selectedDays is cleared and left holding only calendarDay.
     */
    private fun setSingleSelectedDay(calendarDay: Calendar) {
        if (mSingleSelectedSwapResponseDay == null) {
            mSingleSelectedSwapResponseDay = calendarDay
            selectedDays.add(calendarDay)
            selectedDays.clear()
            addSelectedDay(calendarDay)
            mSingleSelectedSwapResponseDay = calendarDay
        } else {
            // Only DAY_OF_YEAR is compared, so the year is not checked. Tapping the held day
            // removes it, and tapping any other day replaces it.
            val tappedDay = selectedDays.get(0)
            if (calendarDay.get(Calendar.DAY_OF_YEAR) == tappedDay.get(Calendar.DAY_OF_YEAR)) {
                removeSelectedDay(tappedDay)
                mSingleSelectedSwapResponseDay = null
            } else {
                selectedDays.clear()
                addSelectedDay(calendarDay)
                mSingleSelectedSwapResponseDay = calendarDay
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles a day: if any entry shares its day of year it is removed, otherwise the day is
     * added.
     */
    fun setSelectedDay(calendarDay: Calendar) {
        var isDayAlreadySelected = false
        for (selectedDay in selectedDays) {
            if (calendarDay.get(Calendar.DAY_OF_YEAR) == selectedDay.get(Calendar.DAY_OF_YEAR)) {
                isDayAlreadySelected = true
                break
            }
        }
        if (isDayAlreadySelected) {
            for (selectedDay in selectedDays) {
                if (calendarDay.get(Calendar.DAY_OF_YEAR) == selectedDay.get(Calendar.DAY_OF_YEAR)) {
                    // Breaking right after the removal keeps the for-each from iterating the
                    // modified list.
                    selectedDays.remove(selectedDay)
                    mSingleSelectedSwapResponseDay = null
                    break
                }
            }
        } else {
            addSelectedDay(calendarDay)
            // In single-select mode the oldest entry, at index 0, is dropped, so at most one day
            // stays selected.
            if (mSingleSelectMode && selectedDays.size > 1) {
                selectedDays.removeAt(0)
            }
        }
        notifyDataSetChanged()
    }

    override fun isSelectedDay(day: Int, month: Int, year: Int): Boolean {
        for (calendar in selectedDays) {
            if (calendar[Calendar.DAY_OF_MONTH] == day && calendar[Calendar.MONTH] == month && calendar[Calendar.YEAR] == year) {
                return true
            }
        }
        return false
    }

    /**
     * A null day is ignored. Outside self-scheduling, every tap is reported to the controller
     * before any mode-specific handling.
     */
    override fun onDayClick(simpleMonthView: SimpleMonthView?, calendarDay: Calendar?) {
        if (calendarDay != null) {
            if (!mIsSelfScheduling) {
                mController.onDayOfMonthSelected(
                    calendarDay[Calendar.YEAR],
                    calendarDay[Calendar.MONTH], calendarDay[Calendar.DATE]
                )
            }
            if (!mIsRefactored) {
                // In swap-response mode only taps on a preferred date count. The shared preference
                // flag is reset after the first matching date, so at most one selection follows
                // each time it is set.
                if (mIsSelectingSwapResponse) {
                    mPreferredDates?.let {
                        for (day in it) {
                            if (CalendarUtils.isOnSameDay(day, calendarDay)) {
                                if (ShiftsDataSharedPreference.getInstance(mContext).preferredDateShiftMatch) {
                                    setSingleSelectedDay(calendarDay)
                                }
                                ShiftsDataSharedPreference.getInstance(mContext)
                                    .preferredDateShiftMatch = false
                                break
                            }
                        }
                    }
                } else if (mIsSelfScheduling &&
                    mCurrentState == 3
                ) {
                    // The view decides whether the day falls inside the scheduling period; taps
                    // outside it change nothing.
                    if (simpleMonthView != null && simpleMonthView.isWithinSchedulingPeriod(
                            calendarDay
                        )
                    ) {
                        updateSchedulingDaysList(calendarDay)
                        notifyDataSetChanged()
                    }
                } else if (mIsEnabledForSelection) {
                    // Single select mode logic
                    if (!mSingleSelectMode && !mIsColorSelectionEnabled && !mReduceShiftOpacity) {
                        // Plain toggle when none of the restricting modes is on.
                        setSelectedDay(calendarDay)
                    } else {
                        // In the restricted modes only today or later can be selected
                        if (today[Calendar.YEAR] == calendarDay[Calendar.YEAR]) {
                            if (today[Calendar.MONTH] == calendarDay[Calendar.MONTH]) {
                                // Only allow days today or after today
                                if (today[Calendar.DAY_OF_MONTH] <= calendarDay[Calendar.DAY_OF_MONTH]) {
                                    setSelectedDay(calendarDay)
                                }
                            } else if (today[Calendar.MONTH] < calendarDay[Calendar.MONTH]) {
                                setSelectedDay(calendarDay)
                            }
                        } else if (today[Calendar.YEAR] < calendarDay[Calendar.YEAR]) {
                            setSelectedDay(calendarDay)
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether the tapped day is treated as hard-locked, by comparing colleague staffing
     * with the coverage requirement for its weekday, and then updates the cell, hard-lock and day
     * selections.
     */
    private fun updateSchedulingDaysList(calendarDay: Calendar) {
        val coverageRequirement = mCoverageRequirement
        val dayCount = if (coverageRequirement != null) {
            ScheduleBuilderUtils.getCoverageRequirementDayCount(
                coverageRequirement,
                calendarDay[Calendar.DAY_OF_WEEK]
            )
        } else {
            null
        }

        val year = calendarDay[Calendar.YEAR]
        // The key uses the zero-based Calendar.MONTH, so 5 March 2024 becomes "20240205".
        val monthOfYear = String.format(
            "%1$02d",
            calendarDay[Calendar.MONTH]
        )
        val dayOfMonth = String.format(
            "%1$02d",
            calendarDay[Calendar.DAY_OF_MONTH]
        )
        val dateKey = year.toString() + monthOfYear + dayOfMonth
        val shiftsWorked = mDayToSelfSchedulingColleagueEventMap
            ?.get(dateKey)
        // A day with no colleague events gives a null count, which later counts as 0 staffed.
        val staffCount = shiftsWorked?.size
        val currentLoggedInUserId = mDataManager.getCurrentUserId()
        val selectedShift = shiftsWorked?.find {
            it.userId == mDataManager.getCurrentUserId()
        }

        // the current user's own event isn't counted towards the staffing
        var staffedDate = staffCount
        if (selectedShift != null) {
            staffedDate = staffCount?.minus(1)
        }
        // highlight the selected state if a hardlock is enabled
        // is the days total following into hard lock territory?
        val shouldEnableHardLock = (dayCount != null
                && (staffedDate ?: 0) >= dayCount
                && mCoverageRequirement?.lockEnabled == true)
        // A required count of zero or less only flips the hard-lock flag; the day is neither
        // reported nor added to selectedDays.
        if (dayCount != null && dayCount <= 0) {
            isHardLockDaySelected = !isHardLockDaySelected
        } else {
            // should this get selected?
            if (shouldEnableHardLock) {
                isHardLockDaySelected =
                    !isHardLockDaySelected
            } else {
                // When the lock does not apply, the flag is reset to false.
                isHardLockDaySelected = shouldEnableHardLock
            }
            // String?.equals accepts a null receiver, so the first tap stores dateKey.
            selectedCalendarDayCell = if (selectedCalendarDayCell.equals(dateKey)) null else dateKey
            // the currently selected hard-lock day isn't passed on as a selected day
            if (!dateKey.equals(selectedHardLockDay)) {
                mController.onDayOfMonthSelected(
                    calendarDay[Calendar.YEAR], calendarDay[Calendar.MONTH],
                    calendarDay[Calendar.DATE]
                )
                setSelectedDay(calendarDay)
            }
        }
        // selectedHardLockDay changes only while the flag is on; it is set to dateKey, or cleared
        // when it already held dateKey.
        if (isHardLockDaySelected) {
            if (selectedHardLockDay.equals(dateKey)) {
                // tapping the same hard-lock day again clears it
                selectedHardLockDay = null
            } else {
                // highlight the tapped day
                selectedHardLockDay = dateKey
            }
        }
    }

    /**
     * Stored whole; onBindViewHolder filters the list per month on each bind.
     */
    fun setPreferredDates(preferredDates: ArrayList<Calendar>?) {
        this.mPreferredDates = preferredDates
        notifyDataSetChanged()
    }

    fun setShouldShowIcons(shouldShowIcons: Boolean) {
        this.mShouldShowIcons = shouldShowIcons
        notifyDataSetChanged()
    }

    fun setIsSelfScheduling(isSelfScheduling: Boolean) {
        this.mIsSelfScheduling = isSelfScheduling
        notifyDataSetChanged()
    }

    fun setSelfSchedulingCurrentState(currentState: Int) {
        this.mCurrentState = currentState
        notifyDataSetChanged()
    }

    fun setSelfSchedulingPeriod(start: Calendar?, end: Calendar?) {
        this.mSelfSchedulingStart = start
        this.mSelfSchedulingEnd = end
        notifyDataSetChanged()
    }

    fun setSelfSchedulingSelectedShiftType(currentShiftType: Int) {
        this.mSelectedShiftType = currentShiftType
        notifyDataSetChanged()
    }

    /**
     * Skips notifyDataSetChanged, so the value shows only on the next bind.
     */
    fun setShouldShowIconsInit(shouldShowIcons: Boolean) {
        this.mShouldShowIcons = shouldShowIcons
    }

    /**
     * Sets the self-scheduling state without notifying, so the values reach views only when they
     * are next bound.
     */
    fun setSelfSchedulingInit(
        currentState: Int, isSelfScheduling: Boolean, start: Calendar?,
        end: Calendar?
    ) {
        this.mCurrentState = currentState
        this.mIsSelfScheduling = isSelfScheduling
        this.mSelfSchedulingStart = start
        this.mSelfSchedulingEnd = end
    }

    class ViewHolder(itemView: View, onDayClickListener: SimpleMonthView.OnDayClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        val simpleMonthView: SimpleMonthView

        init {
            // The cast fails for any item view that is not a SimpleMonthView.
            simpleMonthView = itemView as SimpleMonthView
            // Each month page is sized to fill its parent in both directions.
            simpleMonthView.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT
            )
            simpleMonthView.isClickable = true
            // Passes the adapter in as the listener, so every day tap reaches onDayClick.
            simpleMonthView.setOnDayClickListener(onDayClickListener)
        }
    }

    companion object {

        /**
         * Holidays keyed by a yyyyMMdd-style integer. The table is shared by all adapters and
         * replaced by each adapter's init.
         */
        private var mHolidays: SparseArray<Holiday> = SparseArray()

        /**
         * Builds the key as the year followed by two-digit month and day; for example, year 2024,
         * month 7, day 4 gives 20240704. SparseArray.get returns null when no holiday is stored
         * under that key.
         */
        @JvmStatic
        fun getHolidayOnDay(year: Int, month: Int, day: Int): Holiday? {
            val monthString = String.format(
                "%02d",
                month
            )
            val dayString = String.format(
                "%02d",
                day
            )
            val dayIntString = year.toString() + monthString + dayString
            return mHolidays.get(dayIntString.toInt())
        }
    }
}
