/*
 * Lets the user narrow an existing shift or open shift request to a shorter time span inside its
 * original start and end. onCreateView reads the shift from the arguments, stores its original
 * bounds as calendars and passes both objects to PartialShiftViewModel. The view model's start and
 * end click events open a time picker preset to the time currently shown. onTimeSet places the
 * chosen time on the original dates, then checks it against the original range and the other
 * proposed bound, restoring the original on failure, and writes the result back to the view model
 * as "HH:mm".
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_available.partial_shift

import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.PartialShiftFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.ParseException
import java.util.Calendar
import java.util.Locale

class PartialShiftFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Built once per fragment instance; it feeds both the NGDataManager created in onCreate and
     * the view model factory in setupViewModel.
     */
    private var mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    private var mHelperController: SharedPreferenceController? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    private var mNGDataManager: NGDataManager? = null


    /**
     * Set by showTimePickerDialog just before the dialog opens, so onTimeSet knows which bound the
     * picked time belongs to.
     */
    private var mMode: TimePickerMode? = null
    /**
     * Stays null until the first onTimeSet, which seeds it from mOriginalStart; after that it
     * keeps the last accepted start, date included.
     */
    var proposedStart: Calendar? = null
        private set
    var proposedEnd: Calendar? = null
        private set
    /**
     * The original shift bounds, set in onCreateView; every proposed value is validated against
     * them and reset to them on error.
     */
    private var mOriginalStart: Calendar? = null
    private var mOriginalEnd: Calendar? = null
    private var mShift: Shift? = null
    private var mOpenShift: OpenShift? = null
    private var binding: PartialShiftFragmentBinding? = null
    private lateinit var viewModel: PartialShiftViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mHelperController = SharedPreferenceController(mContext!!)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext!!)

        // The data manager is only created when the service is non-null; otherwise it stays null.
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext!!) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setupViewModel must run before setUpObservers and the binding assignment, because
        // viewModel is lateinit and reading it earlier throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.partial_shift_fragment, container, false)
        setupViewModel()
        setUpObservers()
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // These keys must match the ones written in newInstance.
        mShift = arguments?.getParcelable("SELECTED_SHIFT")
        mOpenShift = arguments?.getParcelable("selected_osrs")

        // A non-null Shift takes precedence; the open shift request is only used when no Shift was
        // passed.
        if (mShift != null) {
            mOriginalStart = CalendarUtils.getFormattedCalendar(mShift?.start)
            mOriginalEnd = CalendarUtils.getFormattedCalendar(mShift?.end)
        } else {
            mOriginalStart = CalendarUtils.getFormattedCalendar(mOpenShift?.openShiftRequest?.start)
            mOriginalEnd = CalendarUtils.getFormattedCalendar(mOpenShift?.openShiftRequest?.end)
        }
        // The view model receives both objects, one of which may be null.
        viewModel.loadData(mShift, mOpenShift)
        return binding?.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Makes the claim action visible whenever this fragment's options menu is prepared.
        menu.findItem(R.id.claim).isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns the start time string the view model holds, or null before it has a value.
     */
    val start: String?
        get() = viewModel.getPartialStartSelectedTime().value

    val end: String?
        get() = viewModel.getPartialEndSelectedTime().value

    private fun showTimePickerDialog(mode: TimePickerMode, hour: Int, minute: Int) {
        mMode = mode
        // The final false argument opens the picker in 12-hour mode, so hourOfDay still arrives as
        // 0 to 23.
        val timePickerDialog: TimePickerDialog = TimePickerDialog.newInstance(this, hour, minute, false)
        // Hours move in steps of 1 and minutes in steps of 15, so only :00, :15, :30 and :45 can
        // be picked.
        timePickerDialog.setTimeInterval(1, 15)
        timePickerDialog.setThemeDark(false)
        timePickerDialog.accentColor = mContext!!.getColor(R.color.blue_alt)
        timePickerDialog.show(activity?.fragmentManager, "TIME_PICKER_DIALOG_FRAGMENT")
    }

    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {

        // Both calendars are seeded on the first call, so a start edit can be compared with an end
        // even if the end was never picked, and the reverse.
        if (proposedStart == null) {
            proposedStart = Calendar.getInstance()
            mOriginalStart?.let { proposedStart?.timeInMillis = it.timeInMillis }
        }

        if (proposedEnd == null) {
            proposedEnd = Calendar.getInstance()
            mOriginalEnd?.let { proposedEnd?.timeInMillis = it.timeInMillis }
        }

        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())

        when (mMode) {
            TimePickerMode.START -> {

                // if proposed start value is less than original start time then increment by a day
                if (hourOfDay < (mOriginalStart?.get(Calendar.HOUR_OF_DAY) ?: 0)) {
                    mOriginalStart?.let { proposedStart?.timeInMillis = it.timeInMillis }
                    proposedStart?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    proposedStart?.set(Calendar.MINUTE, minute)
                    proposedStart?.add(Calendar.DAY_OF_YEAR, 1)

                } else {
                    proposedStart?.timeInMillis = mOriginalStart!!.timeInMillis
                    proposedStart?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    proposedStart?.set(Calendar.MINUTE, minute)
                }

                // A start before the original start, or one not strictly before the current
                // proposed end, is reverted to the original start and an error is shown.
                if ((mOriginalStart?.let { proposedStart?.compareTo(it) } ?: 0) < 0) {
                    mOriginalStart?.let { proposedStart?.timeInMillis = it.timeInMillis }
                    showErrorView(R.string.error, R.string.invalid_start_subtext)

                } else if ((proposedStart?.compareTo(proposedEnd) ?: 0) >= 0) {
                    mOriginalStart?.let { proposedStart?.timeInMillis = it.timeInMillis }
                    showErrorView(R.string.error, R.string.invalid_start_after_new_end_subtext)

                }
                // Parsing "H:m" and formatting again pads the fields, so "3:0" becomes "03:00".
                // The reverted value is written too, so the display always matches proposedStart.
                try {
                    val date = sdf.parse("${proposedStart?.get(Calendar.HOUR_OF_DAY)}:${proposedStart?.get(Calendar.MINUTE)}")
                    viewModel.setPartialStartSelectedTime(sdf.format(date))

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            TimePickerMode.END -> {

                // if proposed end value is greater than original end time then decrement by a day
                if (hourOfDay > (mOriginalEnd?.get(Calendar.HOUR_OF_DAY) ?: 0)) {
                    mOriginalEnd?.let { proposedEnd?.timeInMillis = it.timeInMillis }
                    proposedEnd?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    proposedEnd?.set(Calendar.MINUTE, minute)
                    proposedEnd?.add(Calendar.DAY_OF_YEAR, -1)

                } else {
                    mOriginalEnd?.let { proposedEnd?.timeInMillis = it.timeInMillis }
                    proposedEnd?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    proposedEnd?.set(Calendar.MINUTE, minute)
                }
                // An end later than the original end, or one not strictly after the proposed
                // start, is reset to the original end and an error is shown.
                if ((mOriginalEnd?.let { proposedEnd?.compareTo(it) } ?: 0) > 0) {
                    mOriginalEnd?.let { proposedEnd?.timeInMillis = it.timeInMillis }
                    showErrorView(R.string.error, R.string.invalid_end_subtext)

                } else if ((proposedStart?.let { proposedEnd?.compareTo(it) } ?: 0) <= 0) {
                    mOriginalEnd?.let { proposedEnd?.timeInMillis = it.timeInMillis }
                    showErrorView(R.string.error, R.string.invalid_end_before_new_start_subtext)
                }

                try {
                    val date = sdf.parse("${proposedEnd?.get(Calendar.HOUR_OF_DAY)}:${proposedEnd?.get(Calendar.MINUTE)}")
                    viewModel.setPartialEndSelectedTime(sdf.format(date))

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Without a mode, the call only seeds the proposed calendars.
            null -> {
            }
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model outlives view recreation but not the
        // fragment.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext!!), Injection.sharedPrefsManager(mContext!!)))[PartialShiftViewModel::class.java]
    }

    private fun setUpObservers() {
        // Only a SUCCESS event opens the picker, preset to the currently shown start. Other
        // statuses and a null time are ignored.
        viewModel.partialStartDateClickEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> viewModel.getPartialStartSelectedTime().value?.let { it ->
                    displayTimePickerDialog(it, TimePickerMode.START)
                }
                else -> {
                }
            }
        })

        viewModel.partialEndDateClickEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> viewModel.getPartialEndSelectedTime().value?.let { it ->
                    displayTimePickerDialog(it, TimePickerMode.END)
                }
                else -> {
                }
            }
        })
    }

    private fun displayTimePickerDialog(selectedTimeValue: String, timePickerMode: TimePickerMode) {
        // Expects an "HH:mm" string. A value without a colon or with non-numeric parts throws here
        // instead of opening the picker.
        val data = selectedTimeValue.split(":".toRegex()).toTypedArray()
        showTimePickerDialog(timePickerMode, Integer.parseInt(data[0]), Integer.parseInt(data[1]))
    }

    companion object {

        /**
         * Either argument may be null. onCreateView uses the shift when present and falls back to
         * the open shift's request.
         */
        fun newInstance(shift: Shift?, openShift: OpenShift?): PartialShiftFragment {
            val bundle = Bundle()
            bundle.putParcelable("SELECTED_SHIFT", shift)
            bundle.putParcelable("selected_osrs", openShift)
            val fragment = PartialShiftFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Records which bound the open time picker is editing.
     */
    enum class TimePickerMode {
        START, END
    }
}
