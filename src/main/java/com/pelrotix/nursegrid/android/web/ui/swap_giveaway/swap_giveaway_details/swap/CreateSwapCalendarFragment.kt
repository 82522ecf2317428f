/*
 * Shows a scrolling month calendar of the user's shifts, where the given shift's start day stays
 * marked and the user toggles up to ten future dates. newInstance stores the shift in the
 * arguments. onCreate reads it, builds the data manager and view model, and takes the swap
 * listener from the context. onCreateView binds the layout and makes this fragment the
 * DayPickerView's controller. Each onResume reloads shifts and scrolls to the shift's month. The
 * picker then calls onDayOfMonthSelected, which updates mSelectedDates and pushes it back to the
 * picker, while the month label flows through the view model to the binding.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CreateSwapFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_component.CalendarDay
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DatePickerController
import com.pelrotix.nursegrid.android.web.ui.calendar_component.DayPickerView
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.ToolbarController
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.SwapCreationListener
import com.pelrotix.nursegrid.android.web.util.CalendarObjectUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.Calendar
import java.util.Locale

class CreateSwapCalendarFragment : BaseFragment(), DatePickerController {

    private var shift: Shift? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mDayPickerView: DayPickerView? = null
    private var mSelectedDates: ArrayList<Calendar>? = null
    private var mSwapCreationListener: SwapCreationListener? = null
    private var mToolbarController: ToolbarController? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mNGDataManager: NGDataManager? = null
    /**
     * Built with a new Gson when the fragment is constructed; if it is null, mNGDataManager stays
     * null, so no worksite colour is applied and parseShifts receives null shifts.
     */
    private val mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())

    private lateinit var viewModel: CreateSwapCalendarViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host implements ToolbarController; otherwise the button visibility
        // calls in scrollToCurrentMonth do nothing.
        if (context is ToolbarController)
            mToolbarController = context
    }

    companion object {

        const val TAG = "CreateSwapCalendarFragment"

        fun newInstance(shift: Shift?): CreateSwapCalendarFragment {
            val bundle = Bundle()
            val fragment = CreateSwapCalendarFragment()
            // The key must match the one read back in onCreate.
            bundle.putParcelable("SELECTED_SHIFT", shift)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        shift = arguments?.getParcelable("SELECTED_SHIFT")
        // A listener that is already set is kept; if none is set and the context does not
        // implement SwapCreationListener, chosen days are not reported.
        if (mSwapCreationListener == null && mContext is SwapCreationListener) {
            mSwapCreationListener = mContext as SwapCreationListener
        }
        // Must run before onCreateView, which reads the lateinit viewModel for the binding.
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CreateSwapFragmentBinding>(inflater, R.layout.create_swap_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        mDayPickerView = binding.calendarLayout.calendarDayPicker
        mCalendarWeekLinearLayout = binding.calendarLayout.daysOfWeek
        // Lets the picker call back into this fragment's DatePickerController methods, such as
        // onDayOfMonthSelected.
        mDayPickerView?.setController(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so shifts are reloaded and the view is scrolled back to the
        // shift's month each time the fragment returns.
        loadCreateSwapScreen()
        val day = CalendarDay(CalendarUtils.getFormattedCalendar(shift?.start).timeInMillis)
        // The shift's start day gets a persistent blue_alt highlight, separate from the toggled
        // selections.
        mDayPickerView?.setSinglePersistentDay(day, ContextCompat.getColor(mContext, R.color.blue_alt))

        val calendar = CalendarUtils.getFormattedCalendar(shift?.start)
        scrollToCurrentMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
        updateCalendarWeekDays()
    }

    private fun loadCreateSwapScreen() {
        val worksites = mHelper?.currentUserData?.userWorksites
        // Hidden personal calendars are filtered out of the events before they are merged with
        // shifts and worksites into calendar cells.
        val availableEvents = SharedPreferenceManager(mContext).filterHiddenPersonalCalendars(mHelper?.currentUserData?.events)
        var shiftModels = mNGDataManager?.allCurrentUserShifts
        var shiftCalendarObjects = CalendarObjectUtils.parseShifts(shiftModels, availableEvents, worksites, false)
        updateShifts(shiftCalendarObjects)
    }

    private fun scrollToCurrentMonth(month: Int, year: Int) {
        // Months are counted from January of getStartingYear, with Calendar.MONTH zero-based:
        // March 2016 gives (2016 - 2014) * 12 + 2 = 26.
        val position = (year - getStartingYear()) * 12 + month
        mDayPickerView?.scrollToPosition(position)
        mDayPickerView?.setIsRefactored(true)
        mDayPickerView?.setIsSelectable(true)
        mDayPickerView?.setReducedOpacity(true)
        mDayPickerView?.setIsColorEnabledForSelectable(true)
        mDayPickerView?.setIsSelectingSwapResponse(true)
        // Color.parseColor throws IllegalArgumentException if the worksite colour string cannot be
        // parsed; nothing is set when there is no shift or no colour.
        shift?.let { mNGDataManager?.getWorksiteColor(it) }?.let { mDayPickerView?.setSelectionColor(Color.parseColor(it)) }
        setLabel(month, year)
        // Both toolbar buttons are hidden whenever this runs.
        mToolbarController?.updateSendButtonVisibility(false)
        mToolbarController?.updateDoneButtonVisibility(false)
    }


    override fun getMaxYear(): Int {
        return Constants.MAX_YEAR
    }

    /**
     * Ignored, like setStartingYear; the range stays 2014 to Constants.MAX_YEAR.
     */
    override fun setMaxYear(maxYear: Int) {

    }

    override fun getStartingYear(): Int {
        return 2014
    }

    override fun setStartingYear(startingYear: Int) {

    }

    override fun onDayOfMonthSelected(year: Int, month: Int, day: Int) {
        // Only year, month and day are set, so the time of day is the moment of the tap. A tap on
        // today is therefore earlier than the todayDate created afterwards in
        // handleDayOfMonthSelected and is rejected as not in the future.
        val selectedDate: Calendar = Calendar.getInstance(Locale.US)
        selectedDate.set(Calendar.YEAR, year)
        selectedDate.set(Calendar.MONTH, month)
        selectedDate.set(Calendar.DAY_OF_MONTH, day)
        handleDayOfMonthSelected(selectedDate)
    }

    override fun setLabel(month: Int, year: Int) {
        // The label is the month string from CalendarUtils followed by a space and the year,
        // pushed to the binding through the view model.
        viewModel.setCalendarMonthName("${CalendarUtils.getStringMonth(month)} $year")
    }

    fun updateSelectedDays(selectedDates: ArrayList<Calendar>?) {
        mDayPickerView?.setSelectedCalendarDays(selectedDates)
    }

    fun updateShifts(shiftCalendarObjects: ArrayList<CalendarCellObject>) {
        mDayPickerView?.updateShiftsData(shiftCalendarObjects)
    }

    fun updateSwaps(swapCalendarObjects: ArrayList<SwapCalendarObject>) {
        mDayPickerView?.updateSwapsData(swapCalendarObjects)
    }

    fun clearData() {
        mDayPickerView?.setSelectedCalendarDays(ArrayList())
        // Empties the existing list rather than replacing it, so holders of getSelectedDates see
        // it cleared.
        mSelectedDates?.clear()
    }

    /**
     * The listener is told about every future date before the toggle logic runs, including dates
     * that end up deselected or refused by the limit.
     */
    fun handleDayOfMonthSelected(selectedDate: Calendar?){
        // Make sure the selected date is in the future (not today)
        val todayDate: Calendar = Calendar.getInstance(Locale.US)
        if (selectedDate != null && todayDate.before(selectedDate)) {
            mSwapCreationListener?.onDaySelected(selectedDate)
        }
        // With dates already chosen, a tap toggles: every stored date on the same day is removed.
        if (mSelectedDates != null && mSelectedDates?.size!! > 0) {
            var exists = false
            val it = mSelectedDates?.listIterator()
            while (it!!.hasNext()) {
                val next = it.next()
                if (selectedDate != null && CalendarUtils.isOnSameDay(next, selectedDate)) {
                    it.remove()
                    exists = true
                }
            }
            // A new future day is added only while fewer than 10 are held. With 10 held, tapping
            // one of them removes it and leaves 9 with no error. Tapping any other day shows the
            // limit error, even if that day is in the past.
            if (!exists && mSelectedDates?.size!! < 10 && selectedDate != null && todayDate.before(selectedDate)) {
                mSelectedDates?.add(selectedDate)
                updateSelectedDays(mSelectedDates)
                return
            } else if(mSelectedDates?.size!! == 10)
                showErrorView(R.string.selected_days_exceed_title, R.string.selected_days_exceed_message)
            updateSelectedDays(mSelectedDates)
        } else {
            // With nothing chosen yet, the list is created on the first future date; past dates
            // and today leave it null or empty.
            if (selectedDate != null && todayDate.before(selectedDate)){
                if (mSelectedDates == null) {
                    mSelectedDates = ArrayList()
                }
                mSelectedDates?.add(selectedDate)
            }
            // Pushed even when null or unchanged, so the picker always reflects the current list.
            updateSelectedDays(mSelectedDates)
        }
    }

    /**
     * Returns the same list the fragment keeps changing, not a copy.
     */
    fun getSelectedDates(): ArrayList<Calendar>? {
        return mSelectedDates
    }


    private fun setupViewModel() {
        // Scoped to this fragment; the factory receives a data manager that Injection builds from
        // the same mNGService.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext))).get(CreateSwapCalendarViewModel::class.java)
    }
}
