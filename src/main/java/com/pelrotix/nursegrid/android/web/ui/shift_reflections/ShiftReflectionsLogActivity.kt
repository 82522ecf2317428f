/*
 * Shows a monthly log of shift reflections as two lists, one of completed reflections and one of
 * shifts that have none, with a header naming the displayed month. onCreate builds the services,
 * view model, observers, toolbar and adapters, then loads the current month. Previous and next
 * events from the view model move shiftReflectionCalendar by one month, set the arrow buttons'
 * enabled state and tint, and reload both lists through updateMonthAndLists. Each load asks the
 * view model for the month's data and then reads both lists from it straight away. Coming back
 * from the details screen with RESULT_OK, and every onResume, replace the adapters and reload the
 * lists.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ShiftReflectionLogLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReadyToReflectActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.shift_reflection_details.ShiftReflectionDetailsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class ShiftReflectionsLogActivity : BaseActivity(), ShiftReflectionsAdapter.ShiftReflectionsClickListener {


    /**
     * Nullable binding; every view access goes through safe calls, so a view missing from the
     * layout is skipped rather than throwing.
     */
    private var mBinding: ShiftReflectionLogLayoutBinding? = null

    private lateinit var ngSharedPrefsHelper: NGSharedPrefsHelper

    private lateinit var ngService: NGApiService

    private lateinit var mNGDatamanager: NGDataManager

    private var completedShiftReflectionsAdapter: ShiftReflectionsAdapter? = null

    private var noShiftReflectionsAdapter: ShiftReflectionsAdapter? = null

    private var viewModel: ShiftReflectionsLogViewModel? = null

    private var navigatedFrom: String? = null

    /**
     * Month on display, starting at today; navigation moves it one month at a time and keeps the
     * day of month where it can, since java.time clamps it, e.g. the 31st plus one month becomes
     * the last day of a 30-day month.
     */
    private var shiftReflectionCalendar: LocalDate = LocalDate.now()

    /**
     * Range sent to the view model: updateMonthAndLists sets this and currentCalendarLastDay from
     * the same date, while at launch the last day is simply Calendar.getInstance().
     */
    private var currentCalendarFirstDay = CalendarUtils.getCalendarFromLocalDate(shiftReflectionCalendar)

    private var currentCalendarLastDay: Calendar = Calendar.getInstance()

    private lateinit var mFragmentManager: FragmentManager

    /**
     * Written as a side effect of setStartOFCalendar, holding the year before the current one.
     */
    private var startOfCalendarYear: Int = 0

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started; only RESULT_OK from the launched screen triggers a reload.
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshLists()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.shift_reflection_log_layout)
        ngService = NGApiService.ServiceCreator.newService(Gson())
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDatamanager = Injection.provideNGDataManager(ngService, mContext)
        navigatedFrom = intent?.getStringExtra("navigated_from")
        // Must follow the service setup above, because the view model factory is built from
        // ngService and mContext.
        setupViewModel()
        setUpObservers()
        mFragmentManager = supportFragmentManager
        mBinding?.viewModel = viewModel
        mBinding?.lifecycleOwner = this
        updateToolbar()
        updateShiftReflectionMonth(LocalDate.now())
        // Adapters must exist before the lists are loaded, otherwise the safe calls that hand the
        // lists to the adapters would silently do nothing.
        updateAdapters()
        updateShiftReflectionsList()
        // The log opens on the current month, so next starts disabled and tinted while previous
        // keeps its layout state.
        setDefaultCalendarNextButtonStatus()
        fireMixpanelEvent(R.string.shift_reflection_log_viewed_event, null)
    }

    private fun updateToolbar() {
        setSupportActionBar(mBinding?.includedToolbar?.toolbar)
        viewModel?.setToolBarTitle(R.string.shift_reflections)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        /**
         * Handle menu item clicks.
         */
        when (item.itemId) {
            android.R.id.home -> {
                handleOnBackKeyPress()
            }
        }
        // Returns true for every item, so all menu clicks are treated as handled, not only home.
        return true
    }

    private fun handleOnBackKeyPress() {
        // When opened from the deep link, CalendarActivity is started with its own marker extra
        // before the normal back handling runs, so the calendar screen is what shows once this
        // activity leaves.
        if (navigatedFrom == "apps_flyer_link") {
            val intent =
                Intent(this, CalendarActivity::class.java)
            intent.putExtra("navigated_from", "shift_reflection_deeplink")
            startActivity(intent)
        }
        onBackPressed()
    }

    /**
     * Update 'Jun '21' kind of month to display in header.
     */
    private fun updateShiftReflectionMonth(previousMonthDate: LocalDate) {
        // Locale.ENGLISH keeps the abbreviation fixed whatever the device language; for example
        // June of a year ending in 21 gives "Jun" and "21", shown as "Jun '21".
        val monthString = previousMonthDate.month.getDisplayName(
            TextStyle.SHORT,
            Locale.ENGLISH
        )
        val formatter = DateTimeFormatter.ofPattern("yy")
        val formattedDate = "$monthString '${formatter.format(previousMonthDate)}"
        viewModel?.setMonthName(formattedDate)

    }

    /**
     * We get shift reflections and associated "NO Shift Reflections" also.
     */
    private fun updateShiftReflectionsList() {
        // The two list reads below run right after this call returns and use whatever the view
        // model then holds for the month.
        viewModel?.getShiftReflectionsForMonth(currentCalendarFirstDay, currentCalendarLastDay)
        setCompletedShiftReflectionsList()
        setNoShiftReflectionsList()
    }

    private fun updateAdapters() {
        completedShiftReflectionsAdapter = ShiftReflectionsAdapter(mContext)
        completedShiftReflectionsAdapter!!.apply {
            setClickListener(this@ShiftReflectionsLogActivity)
        }
        mBinding?.completedShiftReflectionsList?.adapter = completedShiftReflectionsAdapter

        noShiftReflectionsAdapter = ShiftReflectionsAdapter(mContext)
        noShiftReflectionsAdapter!!.apply {
            setClickListener(this@ShiftReflectionsLogActivity)
        }
        mBinding?.noShiftReflectionsList?.adapter = noShiftReflectionsAdapter
    }

    private fun setDefaultCalendarNextButtonStatus() {
        mBinding?.nextMonthView?.setColorFilter(ContextCompat.getColor(mContext, R.color.blue_alt))
        updateNextButtonStatus(false)
    }


    //region Completed Shift Reflections list

    private fun setCompletedShiftReflectionsList() {
        val completedShiftReflections = viewModel?.getCompletedShiftReflectionsForMonth()
        // When this list is empty the shared empty-state message shows; setNoShiftReflectionsList
        // runs next and, if its list is also empty, replaces the text with the add-reflection
        // message, so that is the text seen when both lists are empty.
        if (!completedShiftReflections.isNullOrEmpty()) {
            viewModel?.setCompletedShiftReflectionsVisibility(View.VISIBLE)
            // Only this branch updates the adapter; in the empty branch the adapter keeps its
            // earlier items, hidden behind the GONE visibility, until refreshLists replaces it.
            completedShiftReflectionsAdapter?.setShiftsItemList(completedShiftReflections)
            viewModel?.setShiftReflectionEmptyStateVisibility(View.GONE)
        } else {
            viewModel?.setCompletedShiftReflectionsVisibility(View.GONE)
            viewModel?.setShiftReflectionEmptyStateVisibility(View.VISIBLE)
            mBinding?.shiftReflectionEmptyMessage?.text =
                getString(R.string.shift_reflection_empty_message)
        }
    }

    //endregion Completed Shift Reflections list

    //region No Shift Reflections list

    private fun setNoShiftReflectionsList() {
        val noShiftReflections = viewModel?.getNoShiftReflectionsForMonth()
        if (!noShiftReflections.isNullOrEmpty()) {
            viewModel?.setNoShiftReflectionsVisibility(View.VISIBLE)
            noShiftReflectionsAdapter?.setShiftsItemList(noShiftReflections)
        } else {
            viewModel?.setNoShiftReflectionsVisibility(View.GONE)
            // Changes the text even when completed reflections exist, but the empty-state view is
            // GONE in that case.
            mBinding?.shiftReflectionEmptyMessage?.text =
                getString(R.string.add_shift_reflection_empty_message)
        }
    }

    //endregion No Shift Reflections list

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(ngService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ShiftReflectionsLogViewModel::class.java)
    }

    private fun setUpObservers() {
        // All three statuses hide the loading animation; ERROR also shows the message, but only
        // when one is present.
        viewModel?.getStatus()?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                else -> {}
            }
        }

        // Only SUCCESS events move the month; every other status is ignored, the same as for the
        // previous-month event below.
        viewModel?.nextMonthDlgEvent()?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    handleNextButtonClick()
                }
                else -> {}
            }
        }

        viewModel?.previousMonthDlgEvent()?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    handlePreviousButtonClick()
                }
                else -> {}
            }
        }
    }

    //region Calendar Handling

    private fun handlePreviousButtonClick() {
        fireMixpanelEvent(R.string.shift_reflection_log_month_changed_event, null)
        shiftReflectionCalendar =
            shiftReflectionCalendar.minusMonths(1)
        // The one-month step happens first, then the month before the new one is checked: with the
        // start at January 1 of last year, going back to January of last year puts the next step
        // in the year before, so previous is disabled.
        val previousMonth = shiftReflectionCalendar.minusMonths(1)
        if (isBeforeStartOfCalendar(previousMonth)) {
            mBinding?.previousMonthView?.setColorFilter(ContextCompat.getColor(mContext, R.color.blue_alt))
            mBinding?.previousMonthView?.alpha = 0.3f
            updatePreviousButtonStatus(false)
        } else {
            // Resets both tints and enables next, because stepping back always leaves a later
            // month to return to; previous is not re-enabled here.
            updateCalendarButtonsColor()
            updateNextButtonStatus(true)
        }
        updateMonthAndLists(shiftReflectionCalendar)
    }

    private fun handleNextButtonClick() {
        fireMixpanelEvent(R.string.shift_reflection_log_month_changed_event, null)
        shiftReflectionCalendar =
            shiftReflectionCalendar.plusMonths(1)
        // isAfterEndOfCalendar compares full dates with today: if today is the 10th and the new
        // date is this month's 10th, one more month is after today, so next is disabled.
        val nextMonth = shiftReflectionCalendar.plusMonths(1)
        if (isAfterEndOfCalendar(nextMonth)) {
            mBinding?.nextMonthView?.setColorFilter(ContextCompat.getColor(mContext, R.color.blue_alt))
            mBinding?.nextMonthView?.alpha = 0.3f
            updateNextButtonStatus(false)
        } else {
            updateCalendarButtonsColor()
            updatePreviousButtonStatus(true)
        }
        updateMonthAndLists(shiftReflectionCalendar)
    }

    private fun isBeforeStartOfCalendar(localDate: LocalDate) =
        localDate.run { isBefore(CalendarUtils.getLocalDateFromCalendar(setStartOFCalendar())) }

    private fun isAfterEndOfCalendar(localDate: LocalDate) =
        localDate.run { isAfter(LocalDate.now()) }

    private fun updateCalendarButtonsColor() {
        mBinding?.nextMonthView?.setColorFilter(ContextCompat.getColor(mContext, R.color.gunmetal_grey))
        mBinding?.nextMonthView?.alpha = 1f
        mBinding?.previousMonthView?.setColorFilter(ContextCompat.getColor(mContext, R.color.gunmetal_grey))
        mBinding?.previousMonthView?.alpha = 1f
    }

    private fun updateNextButtonStatus(status: Boolean) {
        mBinding?.nextMonthView?.isEnabled = status
        mBinding?.nextMonthView?.isClickable = status
    }

    private fun updatePreviousButtonStatus(status: Boolean) {
        mBinding?.previousMonthView?.isEnabled = status
        mBinding?.previousMonthView?.isClickable = status
    }

    private fun setStartOFCalendar(): Calendar {
        // Only year, month and day are overwritten, so the time of day stays that of the moment of
        // the call; the result is January 1 of the previous year.
        val startOfCalendar = Calendar.getInstance()
        startOfCalendarYear = startOfCalendar[Calendar.YEAR] - 1
        startOfCalendar[Calendar.YEAR] = startOfCalendarYear
        startOfCalendar[Calendar.MONTH] = 0
        startOfCalendar[Calendar.DAY_OF_MONTH] = 1
        return startOfCalendar
    }

    private fun updateMonthAndLists(updatedLocalDate: LocalDate) {
        // Both bounds come from the same date, so the month's first and last day must be worked
        // out from this single value by the view model.
        currentCalendarFirstDay = CalendarUtils.getCalendarFromLocalDate(updatedLocalDate)
        currentCalendarLastDay = CalendarUtils.getCalendarFromLocalDate(updatedLocalDate)
        updateShiftReflectionMonth(updatedLocalDate)
        updateShiftReflectionsList()
    }


    //endregion Calendar Handling

    //region Shift Reflections Adapter Callbacks
    /**
     * Click listener that starts a reflection for the selected shift.
     */
    override fun addShiftReflection(shift: Shift?) {
        val eventProperties = HashMap<String, String>()
        eventProperties[resources.getString(R.string.source_event_property)] =
            resources.getString(R.string.shift_reflection_log)
        fireMixpanelEvent(R.string.shift_reflect_launch_event, eventProperties)
        val intent = Intent(mContext, ReadyToReflectActivity::class.java)
        // A null shift gives a null extra rather than skipping the put.
        intent.putExtra("SELECTED_SHIFT_ID", shift?.shiftId as Serializable?)
        startActivity(intent)
    }

    override fun showReflectionDetails(shift: Shift?) {
        val intent = Intent(mContext, ShiftReflectionDetailsActivity::class.java)
        intent.putExtra("SELECTED_SHIFT", shift?.shiftId as Serializable?)
        // This extra is an Int, whereas this activity reads its own navigated_from extra as a
        // String.
        intent.putExtra(
            "navigated_from",
            10
        )
        // Launched through resultLauncher so a RESULT_OK return reloads the lists;
        // addShiftReflection uses plain startActivity and depends on onResume for the reload.
        resultLauncher.launch(intent)
    }

    //endregion Shift Reflections Adapter Callbacks

    override fun onResume() {
        super.onResume()
        val mPreferenceManager = SharedPreferenceManager(mContext)
        // Clears the stored shift reflection on every resume, before the lists are reloaded.
        mPreferenceManager.storeShiftReflection(null)
        // onResume also runs right after onCreate, so the first launch builds the adapters and
        // loads the month twice, and a RESULT_OK return reloads both in the callback and here.
        refreshLists()
    }

    private fun refreshLists() {
        // New adapters replace the old ones on both RecyclerViews each time, each with this
        // activity as click listener.
        updateAdapters()
        updateShiftReflectionsList()
    }

    fun fireMixpanelEvent(eventNameId: Int, eventProperties: HashMap<String, String>?) {
        // Resolves the event name from its string resource id before passing it with the optional
        // properties to AnalyticsUtils.
        val eventName = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(eventName, eventProperties)
    }

}
