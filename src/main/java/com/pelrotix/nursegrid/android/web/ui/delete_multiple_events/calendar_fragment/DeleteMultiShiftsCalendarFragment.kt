/*
 * Builds a calendar screen where the user picks shifts to delete in bulk, with all selection state
 * kept in DeleteMultipleEventsViewModel as three parallel collections: selected days, their
 * day-key strings and the selected shifts. Tapping a day that has one shift toggles that day and
 * shift directly. Tapping a day with several shifts opens MultipleShiftsListFragment, which shares
 * the selected-shifts list and calls back through handleShiftClicked, where the selected days are
 * rebuilt from the shifts. The delete button leads through a confirmation dialogue to the view
 * model's delete call. Its result arrives through an observer that refreshes reminders, redraws
 * the calendar and closes the activity.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.calendar_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CalendarFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DatePickerController
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.DeleteButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.ShiftClickListener
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.multiple_events_list.MultipleShiftsListFragment
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DeleteMultiShiftsCalendarFragment : BaseCalendarFragment(), ShiftClickListener, DatePickerController, DeleteButtonClickListener {

    /**
     * Source of the current user's shifts, events and worksites; it is read both when the calendar
     * is first filled and again after a successful delete.
     */
    private var mNGDatamanager: NGDataManager? = null
    /**
     * Assigned in onCreate and used by setupViewModel in onCreateView, so onCreate has to run
     * first, as the fragment lifecycle guarantees.
     */
    private lateinit var mNGService: NGApiService

    private var mMonthLabel: TextView? = null

    private lateinit var viewModel : DeleteMultipleEventsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding: CalendarFragmentBinding
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_fragment, container, false)

        // viewModel is lateinit, so it must be assigned before setupObserver and the binding
        // assignment below read it, or they would throw.
        setupViewModel()
        setupObserver()

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        mDayPickerView = binding.dayPicker
        mMonthLabel = binding.monthLabel
        mCalendarWeekLinearLayout = binding.weekDayLabels

        // Runs only after mDayPickerView is taken from the binding; before that, every safe call
        // on it would silently do nothing.
        initAdapter()

        setReducedOpacity(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateCalendarWeekDays()
    }

    override fun updateShiftsData(shiftCalendarObjects: ArrayList<CalendarCellObject>) {
        mDayPickerView?.updateShiftsData(shiftCalendarObjects)
    }

    private fun showSelectMultipleShiftsFragment(shiftsOnSelectedDay : ArrayList<Shift>, selectedShifts : ArrayList<Shift>) {
        // The list fragment is added on top rather than replacing this one, so the calendar stays
        // underneath, and it goes on the back stack so Back returns here. It receives this
        // fragment as its ShiftClickListener.
        requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MultipleShiftsListFragment.newInstance(shiftsOnSelectedDay, selectedShifts, this), "MULTIPLE_SHIFTS_FRAG_TAG")
                .addToBackStack("MULTIPLE_SHIFTS_FRAG_TAG")
                .commit()
    }

    fun updateSelectedDays(selectedDays : ArrayList<Calendar>) {
        mDayPickerView?.setSelectedCalendarDays(selectedDays)
    }

    private fun showDeleteConfirmationDialogue() {
        // Only the positive button acts, and it starts the delete. The outcome comes back through
        // deleteMultipleEventsStatus in setupObserver, not here.
        DialogBuilder(mContext,
                R.string.delete_confirmation_dialogue_title,
                R.string.delete_confirmation_dialogue_message,
                R.string.intercom_cancel,
                R.string.delete, object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                viewModel.deleteMultipleEvents()
            }

            override fun callbackNegative() {
            }
        })
    }

    private fun initAdapter() {
        mDayPickerView?.setController(this)
        setMaxYear(Constants.MAX_YEAR)
        // Position 0 of the picker is January of this year, which scrollToCurrentMonth relies on
        // for its arithmetic.
        setStartingYear(2014)
        scrollToCurrentMonth()

        // Builds the calendar cells from the user's shifts, their personal events minus hidden
        // calendars, and their worksites. The same sequence runs again after a successful delete.
        val prefsManager = SharedPreferenceManager(NurseGridApplication.getAppContext())
        val events = prefsManager.filterHiddenPersonalCalendars(mNGDatamanager?.currentUser?.events)
        val shifts = mNGDatamanager?.currentUser?.shifts
        val worksites: ArrayList<Worksite>? = mNGDatamanager?.currentUser?.userWorksites

        updateShiftsData(CalendarObjectUtils.parseShifts(shifts, events, worksites, false))
        mDayPickerView?.setIsSelectable(true)

        // Colour for selectable days is turned on here, while setSelectable turns it off.
        mDayPickerView?.setIsColorEnabledForSelectable(true)
        mDayPickerView?.setIsRefactored(true)
    }

    private fun scrollToCurrentMonth() {
        val instance = GregorianCalendar.getInstance(Locale.US)
        val currentYear = instance.get(Calendar.YEAR)
        val currentMonth = instance.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so for March 2024 the position is (2024 - 2014) * 12 + 2 =
        // 122.
        val position = (currentYear - getStartingYear()) * 12 + currentMonth
        mDayPickerView?.scrollToPosition(position)
        setLabel(currentMonth, currentYear)
    }

    override fun setReducedOpacity(isReducedOpacity: Boolean) {
        mDayPickerView?.setReducedOpacity(isReducedOpacity)
    }

    override fun setSelectable(isSelectable: Boolean) {
        mDayPickerView?.setIsSelectable(isSelectable)
        mDayPickerView?.setIsColorEnabledForSelectable(false)
    }

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        // Only the date fields are set, so the time of day stays at the current moment. The month
        // arrives zero-based and is passed through unchanged.
        val cal = Calendar.getInstance(Locale.US)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        handleDayOfMonthSelected(cal)
    }

    override fun setLabel(month: Int, year: Int) {
        mMonthLabel?.text = CalendarUtils.getStringMonth(month) + " " + year
    }

    override fun onDeleteButtonClick() {
        showDeleteConfirmationDialogue()
    }

    private fun handleDayOfMonthSelected(day : Calendar) {
        // If the key is null, shiftsOnSelectedDay is null too and the tap does nothing. The same
        // happens when the view model has no shifts for that key.
        val key = viewModel.getKey(day)
        val formattedKey = key.toString()
        val shiftsOnSelectedDay = key?.let { viewModel.mShiftsSparseArray?.get(it) }
        shiftsOnSelectedDay?.let { shifts ->
            if (shifts.size > 1) { //More than one shift so show the fragment with the list of shifts
                // Selection for such a day happens in the list fragment, which works on this same
                // selectedShifts list.
                viewModel.mSelectedShifts?.let { selectedShifts ->
                    showSelectMultipleShiftsFragment(shifts, selectedShifts)
                }
            } else { //Only one shift for the day, handle the day selection
                //select and deselect the date
                var isDeselected = false

                // Removes every selected day that falls on the tapped date. Each removal also
                // drops the day-key string and the day's only shift, keeping the three collections
                // aligned.
                val iterator = viewModel.mSelectedDays?.listIterator()
                while (iterator != null && iterator.hasNext()) {
                    if (CalendarUtils.isOnSameDay(day, iterator.next())) {
                        iterator.remove()
                        viewModel.mSelectedDaysStrings?.remove(formattedKey)
                        viewModel.mSelectedShifts?.remove(shifts[0])
                        isDeselected = true
                    }
                }

                // No match means the day was not yet selected, so it is added to all three
                // collections together.
                if(!isDeselected) {
                    shifts[0]?.let { viewModel.mSelectedShifts?.add(it) }
                    viewModel.mSelectedDaysStrings?.add(formattedKey)
                    viewModel.mSelectedDays?.add(day)
                }

                // Pushes the updated selection to the picker so highlighted days match the view
                // model.
                viewModel.mSelectedDays?.let { selectedDays ->
                    updateSelectedDays(selectedDays)
                }
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext)))
                .get(DeleteMultipleEventsViewModel::class.java)
    }

    private fun setupObserver() {
        // LOADING is ignored here. SUCCESS and ERROR both stop the loading animation, and ERROR
        // also shows the message when one exists.
        viewModel.status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(message)
                    }
                }
                Status.LOADING -> {

                }
            }
        }

        viewModel.deleteMultipleEventsStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response = it.data
                    val sharedPrefsManager = SharedPreferenceManager(mContext)

                    // Reminder settings come from shared preferences through the application
                    // context and may be null.
                    val notificationReminderObject =
                    NurseGridApplication.getAppContext()?.let {
                        NGSharedPrefsHelper(it).notificationReminderObject
                    }
                    response?.let {
                        // Alarms are rebuilt from all of the user's current shifts only when
                        // reminders are explicitly enabled; a null setting counts as off.
                        if (sharedPrefsManager.getNotificationRemindersEnabled() == true) {
                            mNGDatamanager?.allCurrentUserShifts?.let {
                                syncAlarmManager(it,
                                        true,
                                        notificationReminderObject?.workShiftsReminder!!,
                                        notificationReminderObject.onCallReminder,
                                        notificationReminderObject.payDayReminder,
                                        notificationReminderObject.personalReminder,
                                        notificationReminderObject.meetingReminder,
                                        notificationReminderObject.educationReminder)
                            }
                        }
                        // After a delete, the selection is cleared and the calendar redrawn from
                        // the data manager. The refresh flag is set for later reads, and then the
                        // hosting activity is closed.
                        viewModel.clearSelected()
                        val sharedPrefsMan = SharedPreferenceManager(NurseGridApplication.getAppContext())
                        val events = sharedPrefsMan.filterHiddenPersonalCalendars(mNGDatamanager?.currentUser?.events)
                        val shifts = mNGDatamanager?.currentUser?.shifts
                        val worksites: ArrayList<Worksite>? = mNGDatamanager?.currentUser?.userWorksites

                        updateShiftsData(CalendarObjectUtils.parseShifts(shifts, events, worksites, false))
                        sharedPrefsManager.setShouldRefreshData(true)
                        requireActivity().finish()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                Status.LOADING -> {

                }
            }
        }

    }

    override fun handleShiftClicked(shift: Shift?) {
        // Rebuilds the selected days from the selected shifts. Days and key strings are cleared
        // and refilled, while the shift list is left as the list fragment changed it.
        viewModel.mSelectedDaysStrings?.clear()
        viewModel.mSelectedDays?.clear()
        viewModel.mSelectedShifts?.let { selectedShifts ->
            for (myShift in selectedShifts) {
                // The key is computed from the shift's start. Two selected shifts on the same date
                // give one key, so only one day is added for them.
                val key = viewModel.getKey(CalendarUtils.getFormattedCalendar(myShift.start)).toString()
                // This pushes the partly rebuilt list on each pass, before the current shift's day
                // is added. The call after the loop pushes the complete list.
                viewModel.mSelectedDays?.let { selectedDays ->
                    updateSelectedDays(selectedDays)
                }
                viewModel.mSelectedDaysStrings?.let { stringDaysSelected ->
                    if (!stringDaysSelected.contains(key)) {
                        viewModel.mSelectedDaysStrings?.add(key)
                        viewModel.mSelectedDays?.add(CalendarUtils.getFormattedCalendar(myShift.start))
                    }

                }
            }
        }
        viewModel.mSelectedDays?.let { selectedDays ->
            updateSelectedDays(selectedDays)
        }
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the view model and the data manager.
         */
        fun newInstance(): DeleteMultiShiftsCalendarFragment {
            return DeleteMultiShiftsCalendarFragment()
        }
    }
}
