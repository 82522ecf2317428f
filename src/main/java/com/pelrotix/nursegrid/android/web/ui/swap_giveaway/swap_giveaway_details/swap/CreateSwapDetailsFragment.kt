/*
 * Shows the details of a shift offered for a swap and lets the user pick a proposed start time,
 * end time and day or night type. newInstance packs the shift, colleague ids and managed shift
 * type into the arguments and stores the click listener in the companion object. onCreate builds
 * the data helpers and reports swap type 2 to the host activity, and onCreateView binds the layout
 * to the view model and registers its observers. Each onResume reads the arguments and fills the
 * view model, or goes back when there is no shift. View-model events open a time picker, whose
 * result goes to both the view model and the shared listener.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.swap

import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CreateSwapDetailsFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.SwapViewsClickListener
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.SwapTypeSelectionListener
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CreateSwapDetailsFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned only in setupViewModel, called from onCreateView, so getStart, getEnd and the
     * observers must not run before the view exists.
     */
    private lateinit var viewModel: CreateSwapDetailsViewModel
    private var mHelperController: SharedPreferenceController? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    /**
     * Built at construction and used with !! in setupViewModel, so a null service would fail when
     * the view is created.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mBinding: CreateSwapDetailsFragmentBinding? = null
    private var mManagedShiftType: String? = null
    private var mSwapTypeSelectionListener: SwapTypeSelectionListener? = null
    /**
     * Created on the first picked time and reused afterwards; only its hour and minute are
     * overwritten, so its date stays the day of that first pick.
     */
    private var mProposedTime: Calendar? = null

    /**
     * Set by showTimePickerDialog and read by onTimeSet to decide whether the start or the end
     * value changes; while null, a picked time updates neither.
     */
    private var mMode: TimePickerMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPreferenceManager = SharedPreferenceManager(mContext)

        //set up swap type initially when entering fragment
        if (mSwapTypeSelectionListener == null && mContext is SwapTypeSelectionListener) {
            mSwapTypeSelectionListener = mContext as SwapTypeSelectionListener
            // A restored fragment is created within the activity's onCreate, before the activity
            // has its view model; onResume sets the type then.
            if (savedInstanceState == null) mSwapTypeSelectionListener?.onSwapTypeSelected(2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.create_swap_details_fragment,
            container,
            false
        )
        // The view model must exist before the observers are registered and before it is handed to
        // the binding below.
        setupViewModel()
        setUpObservers()

        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.viewModel = viewModel

        //day shift is selected by default
        mBinding?.dayShiftRbtn?.isChecked = true

        return mBinding?.root
    }

    /**
     * Runs on every resume, so the screen is rebuilt from the arguments each time the fragment
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val bundle = arguments
        var shiftDetails: Shift? = null
        var selectedColleagues: ArrayList<Int> = arrayListOf()
        if (bundle != null) {
            shiftDetails = bundle.getParcelable("SELECTED_SHIFT")
            if (bundle.getIntegerArrayList("SELECTED_COLLEAGUES") != null) selectedColleagues =
                bundle.getIntegerArrayList("SELECTED_COLLEAGUES")!!
            mManagedShiftType =
                bundle.getString("MANAGED_SHIFT_TYPE")
        }
        loadCreateSwapDetailsScreen(shiftDetails, selectedColleagues, mManagedShiftType)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * not in #RRGGBB form.
     */
    fun updateWorksiteColor(worksiteColor: String) {
        mBinding?.textShiftWorksite?.setTextColor(Color.parseColor(worksiteColor))
    }

    companion object {
        fun newInstance(
            shift: Shift?,
            managedShiftType: String?,
            selectedColleagueIds: ArrayList<Int>,
            mViewsClickListener: SwapViewsClickListener?
        ): CreateSwapDetailsFragment {
            // The listener lives in the companion object, so the latest newInstance call replaces
            // it for every instance of this fragment.
            mSwapViewsClickListener = mViewsClickListener
            val fragment = CreateSwapDetailsFragment()
            val args = Bundle()
            args.putParcelable("SELECTED_SHIFT", shift)
            args.putIntegerArrayList(
                "SELECTED_COLLEAGUES",
                selectedColleagueIds
            )
            args.putString(
                "MANAGED_SHIFT_TYPE",
                managedShiftType
            )
            fragment.arguments = args
            return fragment
        }

        private var mSwapViewsClickListener: SwapViewsClickListener? = null
        const val TAG = "CreateSwapDetailsFragment"
    }

    /**
     * Adds a new calendar fragment for the shift to the child container on each call; through
     * updatePagerAdapter that happens on every resume with a shift.
     */
    fun updateSwapCalendar(shift: Shift?) {
        val fragment = CreateSwapCalendarFragment.newInstance(shift)
        val manager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(
            R.id.fragment_container,
            fragment,
            "CreateSwapCalendarFragment"
        ).commit()
    }

    /**
     * Re-sends swap type 2 here because a restored fragment skips that call in onCreate.
     */
    fun updatePagerAdapter(shift: Shift) {
        mSwapTypeSelectionListener?.onSwapTypeSelected(2)
        updateSwapCalendar(shift)
    }

    fun popBackStack() {
        requireActivity().onBackPressed()
    }

    enum class TimePickerMode {
        START, END;
    }

    fun getStart(): String? {
        return viewModel.shiftStartSelectedTime.value
    }

    fun getEnd(): String? {
        return viewModel.shiftEndSelectedTime.value
    }

    /**
     * Opens the picker in 24-hour mode with hours in steps of 1 and minutes in steps of 15, on the
     * activity's framework fragment manager; the mode is remembered for onTimeSet.
     */
    fun showTimePickerDialog(mode: TimePickerMode, hour: Int, minute: Int) {
        mMode = mode
        val timePickerDialog: TimePickerDialog =
            TimePickerDialog.newInstance(this@CreateSwapDetailsFragment, hour, minute, true)
        timePickerDialog.setTimeInterval(1, 15)
        timePickerDialog.setThemeDark(false)
        timePickerDialog.accentColor = mContext.getColor(R.color.blue_alt)
        timePickerDialog.show(requireActivity().fragmentManager, "TIME_PICKER_DIALOG_FRAGMENT")
    }

    /**
     * Builds an unpadded time string and parses it with the HH:mm pattern, which ignores the
     * trailing seconds; for example 9:05 becomes "9:5:00", parses to 09:05 and is formatted back
     * as "09:05". The parsed Date carries only hour and minute; its date fields are the
     * formatter's defaults.
     */
    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        var mydate: Date? = null
        val button: String
        if (mProposedTime == null) {
            mProposedTime = Calendar.getInstance()
        }
        mProposedTime?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        mProposedTime?.set(Calendar.MINUTE, minute)

        mydate = try {
            sdf?.parse("${mProposedTime?.get(Calendar.HOUR_OF_DAY)}:${mProposedTime?.get(Calendar.MINUTE)}:00")
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }

        // The padded text goes to the view model for display, while the listener gets the Date
        // itself.
        when (mMode) {
            TimePickerMode.START -> {
                button = (sdf?.format(mydate) ?: "")
                viewModel.setShiftStartSelectedTime(button)
                mSwapViewsClickListener?.setSelectedStartTime(mydate)
            }
            TimePickerMode.END -> {
                button = (sdf?.format(mydate) ?: "")
                viewModel.setShiftEndSelectedTime(button)
                mSwapViewsClickListener?.setSelectedEndTime(mydate)
            }
            else -> {
            }
        }
    }

    /**
     * With no shift in the arguments the fragment leaves through the activity's back handling;
     * otherwise it fills the date, worksite color, time range, hospital and department, and shift
     * attribute, then attaches the calendar.
     */
    private fun loadCreateSwapDetailsScreen(
        shiftDetails: Shift?,
        selectedColleagues: ArrayList<Int>,
        managedShiftType: String?
    ) {

        if (shiftDetails == null) {
            popBackStack()
        } else {
            val startDate = CalendarUtils.getFormattedCalendar(shiftDetails.start)
            val endDate = CalendarUtils.getFormattedCalendar(shiftDetails.end)

            viewModel.setShiftDate(CalendarUtils.getFormattedShiftDate(startDate))
            //shift worksite color
            val worksiteColor = mNGDataManager?.getWorksiteColor(shiftDetails)

            if (worksiteColor != null) updateWorksiteColor(worksiteColor)

            val startCal = CalendarUtils.getFormattedCalendar(shiftDetails.start)
            val endCal = CalendarUtils.getFormattedCalendar(shiftDetails.end)
            // A shift whose start falls before its end is labelled "Day "; otherwise no label is
            // derived.
            val isDayShift =
                startCal.timeInMillis < endCal.timeInMillis
            val type: String? =
                if (isDayShift) {
                    "Day "
                } else null

            // The managed shift type wins over the derived label. For example, with no managed
            // type and a day shift, the text is "Day " plus a space plus the range, giving two
            // spaces; with neither label it starts with a single space.
            viewModel.setShiftTime(
                (managedShiftType ?: type ?: "") + " " + CalendarUtils.getFormattedShiftRange(
                    CalendarUtils.getFormattedCalendar(shiftDetails.start),
                    CalendarUtils.getFormattedCalendar(shiftDetails.end)
                )
            )
            //shift worksite name
            var string: String? = null
            // The hospital and department line is set only when the stored lookup for these ids
            // returns a result, formatted as "hospitalName - departmentName".
            val worksiteHospitalAndDeptName =
                mSharedPreferenceManager?.getWorksiteHospitalAndDeptName(
                    shiftDetails.worksiteId,
                    shiftDetails.hospitalId,
                    shiftDetails.departmentId,
                    shiftDetails.nodeId
                )
            worksiteHospitalAndDeptName?.apply {
                string = this.hospitalName + " - " + this.departmentName
            }
            if (string != null) viewModel.setShiftHospitalDept(string as String)
            // Preceptor and charge flags default to false when the shift leaves them null.
            val shiftType = ShiftUtils.getEventTypeString(
                shiftDetails.shiftTypeId,
                shiftDetails.isPreceptor ?: false,
                shiftDetails.isCharge ?: false,
                shiftDetails.isAbsent
            )
            if (shiftType != null) {
                viewModel.setShiftAttribute(shiftType)
            }
            updatePagerAdapter(shiftDetails)
            //CREATE_SWAP SHIFT DETAILS SCREEN
            if (viewModel.shiftStartSelectedTime.value == null) viewModel.setShiftStartSelectedTime("00:00")
            if (viewModel.shiftEndSelectedTime.value == null) viewModel.setShiftEndSelectedTime("24:00")
        }
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not the
     * fragment's removal.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService!!, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(CreateSwapDetailsViewModel::class.java)
    }

    /**
     * Each observer acts only on a SUCCESS status; other statuses are ignored.
     */
    private fun setUpObservers() {
        viewModel.startTimeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val startTime = viewModel.shiftStartSelectedTime.value
                    // The stored "HH:mm" text is split on the colon to seed the picker; for
                    // example "07:30" gives hour 7 and minute 30.
                    val hours = startTime?.split(":")?.toTypedArray()
                    val hour = hours?.get(0)?.toInt()
                    val minute = hours?.get(1)?.toInt()
                    if (hour != null) {
                        if (minute != null) showTimePickerDialog(TimePickerMode.START, hour, minute)
                    }
                }
                else -> {
                }
            }
        })

        viewModel.endTimeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val endTime = viewModel.shiftEndSelectedTime.value
                    val hours = endTime?.split(":")?.toTypedArray()
                    val hour = hours?.get(0)?.toInt()
                    val minute = hours?.get(1)?.toInt()
                    if (hour != null) {
                        if (minute != null) showTimePickerDialog(TimePickerMode.END, hour, minute)
                    }
                }
                else -> {
                }
            }
        })

        // The shift type goes to the shared listener as 0 for day here and 1 for night below.
        viewModel.dayShiftTypeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    //day shift is selected
                    mSwapViewsClickListener?.setSelectedShiftType(0)
                }
                else -> {
                }
            }
        })

        viewModel.nightShiftTypeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    //night shift is selected
                    mSwapViewsClickListener?.setSelectedShiftType(1)
                }
                else -> {
                }
            }
        })
    }
}
