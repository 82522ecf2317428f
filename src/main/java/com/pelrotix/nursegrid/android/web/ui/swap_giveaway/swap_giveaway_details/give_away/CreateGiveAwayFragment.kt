/*
 * Builds the screen where a user offers one shift as a giveaway or a swap, using the shift, times
 * and colleague ids that newInstance puts in the arguments bundle. onCreate reads those arguments
 * and helpers. onCreateView inflates the binding, creates CreateGiveawayViewModel, and wires the
 * note editor and the visibility switch. Each onResume pulls the selected dates and position from
 * the FilterPositionListener and redraws the shift through loadCreateGiveAwayScreen. The view
 * model holds the shift id, dates, colleague ids, notes and flags, and the colleague count label
 * is computed from its selectedColleagues list. Turning the switch off can open
 * ColleaguesAtWorksiteFragment as a child, with this fragment as its listener.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.give_away

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.UserPosition
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CreateGiveAwayFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.FilterPositionListener
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.ToolbarController
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection.ColleagueSelectionListener
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection.ColleaguesAtWorksiteFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.swap_giveaway_details.SwapCreationListener
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements ColleagueSelectionListener so the child colleague picker can report clicks and read
 * the selected dates back through this fragment.
 */
class CreateGiveAwayFragment : BaseFragment(), ColleagueSelectionListener {

    private var binding: CreateGiveAwayFragmentBinding? = null
    private lateinit var viewModel: CreateGiveawayViewModel
    /**
     * Colleague ids from the arguments; onResume assigns this same list object to
     * viewModel.selectedColleagues, which the picker and the count label then use.
     */
    private var mSelectedColleagueIds: ArrayList<Int>? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mSelectedDates: ArrayList<Calendar>? = null
    private var mShift: Shift? = null
    private var mColleagueSelectionFragment: ColleaguesAtWorksiteFragment? = null
    private var mSwapCreationListener: SwapCreationListener? = null
    /**
     * When non-null, replaces the computed Day/Night label on the shift time line.
     */
    private var mManagedShiftType: String? = null
    private var mPositionsList: ArrayList<UserPosition.UserPositionPayload>? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mSelectedPositionObject: Position? = null
    private var mToolbarController: ToolbarController? = null
    /**
     * Created once at construction with a default Gson; when null, mNGDataManager stays null and
     * the worksite colour step is skipped.
     */
    private val mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    private var mShiftType: String? = null
    /**
     * Start and end of the search window as HH:mm:ss strings, forwarded unchanged to the colleague
     * picker.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = if (mNGService != null) NGDataManager(mNGService, mContext) else null
        mSharedPreferenceManager = SharedPreferenceManager(mContext)

        // The creation listener is taken from mContext only while it is still null, so an existing
        // one is kept.
        if (mSwapCreationListener == null) {
            if (mContext is SwapCreationListener) {
                mSwapCreationListener = mContext as SwapCreationListener?
            }
        }
        // Keys must match those written in newInstance; without arguments every field stays null,
        // and onResume then draws nothing because mShift is null.
        arguments?.let {
            mShiftType = it.getString("SELECTED_SHIFT_TYPE")
            mShift = it.getParcelable("SELECTED_SHIFT") as Shift?
            mSelectedColleagueIds = it.getIntegerArrayList("SELECTED_COLLEAGUES")
            mStartTime = it.getString("SELECTED_START")
            mEndTime = it.getString("SELECTED_END")
            mManagedShiftType = it.getString("MANAGED_SHIFT_TYPE")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.create_give_away_fragment, container, false)
        setupViewModel()
        setUpObservers()
        binding?.setViewModel(viewModel)

        // The header shows today's date as a US English month abbreviation, two-digit day and
        // four-digit year, independent of the shift's own date.
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.US)
        val currentDateTime: Date = Calendar.getInstance().time
        binding?.noteDate?.text = sdf.format(currentDateTime)

        // The raw input type is set after the IME action so the keyboard keeps a Done key; the
        // listener below hides the keyboard on Done and returns true to consume it, while other
        // actions return false and fall through.
        binding?.addNoteEditview?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.addNoteEditview?.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding?.addNoteEditview?.setOnEditorActionListener {
            v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(binding?.addNoteEditview?.applicationWindowToken, 0)
                true
            } else {
                false
            }
        }
        // Opening the position filter is delegated to the shared listener; a tap does nothing if
        // none was attached.
        binding?.filterPositionView?.setOnClickListener {
            mFilterPositionListener?.showFilterPositionFragment()
        }
        // Only the exact string "swap" selects swap labels; null or any other value, including
        // "giveaway", gets the giveaway labels.
        if(mShiftType == "swap"){
            binding?.headerTitle?.text = getString(R.string.selected_shift_swap)
            binding?.switchView?.text = getString(R.string.switch_view_text_swap)
        }else{
            binding?.headerTitle?.text = getString(R.string.selected_shift_giveaway)
            binding?.switchView?.text = getString(R.string.switch_view_text_giveaway)
        }
        // Checked means the shift is visible to all colleagues;
        // handleSelectColleaguesVisibilityClick does the rest.
        binding?.switchView?.setOnCheckedChangeListener { _, isChecked ->
            handleSelectColleaguesVisibilityClick(isChecked)
        }
        // The view model starts in the visible-to-all state before any resume draws the shift.
        viewModel.setAvailableToColleagueEnabled(true)
        // Swap mode hides the giveaway-only details block.
        if(mShiftType == "swap"){
            binding?.swapDetailsLl?.visibility = View.GONE
        }
        return binding?.root
    }

    /**
     * At most one listener is stored per attach: because of the else-if, a context implementing
     * both interfaces is kept only as FilterPositionListener. Both fields live in the companion
     * object, so attaching another instance overwrites them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FilterPositionListener) {
            mFilterPositionListener = context
        } else if (context is ColleagueSelectionListener) {
            mColleagueSelectionListener = context
        } else {
            Log.e(TAG, activity?.localClassName
                    + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Each shared listener is cleared only when it is the context being detached, so a listener
     * set by another instance stays.
     */
    override fun onDetach() {
        if (mFilterPositionListener === context) {
            mFilterPositionListener = null
        }
        if (mColleagueSelectionListener === context) {
            mColleagueSelectionListener = null
        }
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set only on the resume where the controller is first found; later
        // resumes reuse the stored controller without setting the title again.
        if (mToolbarController == null) {
            if (mContext is ToolbarController) {
                mToolbarController = mContext as ToolbarController?
                mToolbarController?.updateToolbarTitle(
                        if (mShiftType == "swap") R.string.create_swap_title else R.string.create_giveaway_title
                )
            }
        }
        // Dates and position are re-read on every resume so choices made on the filter screen are
        // picked up; both become null if no filter listener is attached.
        mSelectedDates = mFilterPositionListener?.getSelectedCaledarDateList()
        mSelectedPositionObject = mFilterPositionListener?.getSelectedPosition()
         mShift?.let {
                loadCreateGiveAwayScreen(it, mSelectedColleagueIds, mSelectedDates)
            }
        }

    /**
     * Copies shift data, dates and colleague ids into the view model before drawing, because
     * updateSelectedColleaguesText counts from the view model. Order matters: the positions check
     * inside updateGiveAwayUIDetails may show the filter row, and
     * disableAvailableToSwapColleagueLayout then hides both colleague rows again.
     */
    fun loadCreateGiveAwayScreen(shift: Shift, selectedColleagueIds: ArrayList<Int>?, datesList: ArrayList<Calendar>?) {
        // A null overtime flag counts as false.
        viewModel.setApprovedTimeForOvertime(shift.isOvertime ?: false)
        viewModel.shiftId = shift.shiftId
        viewModel.selectedDates = datesList
        viewModel.selectedColleagues = selectedColleagueIds
        updateGiveAwayUIDetails(shift)
        disableAvailableToSwapColleagueLayout()
        updateSelectedColleaguesText()
    }

    /**
     * For example, two ids give "2 Colleagues", one id gives "1 Colleague", and a null or empty
     * list gives the visible-to-all text.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectedColleaguesText() {
        if(viewModel.selectedColleagues?.isNotEmpty() == true) {
            if(viewModel.selectedColleagues?.size == 1){
                viewModel.setSelectedColleaguesText("1 Colleague")
            }else{
                viewModel.setSelectedColleaguesText(
                        viewModel.selectedColleagues?.size.toString() + " Colleagues")
            }
        }else{
            viewModel.setSelectedColleaguesText("Visible to all your Colleagues")
        }
    }

    /**
     * Shows the search row, then adds the picker under a fixed tag on the back stack only if no
     * fragment with that tag is in the child manager, so repeated calls add at most one picker.
     * When it is added, the toolbar shows only the send button. The picker's giveaway flag is true
     * only when mShiftType is exactly "giveaway".
     */
    fun showSelectColleaguesScreenManaged(shiftId: Int,
                                  selectedColleagueIds: ArrayList<Int>,
                                  listener: ColleagueSelectionListener) {
        binding?.searchColleagueLl?.visibility = View.VISIBLE
        mColleagueSelectionFragment = ColleaguesAtWorksiteFragment.
        newInstance(shiftId, selectedColleagueIds, listener,
                mStartTime, mEndTime, mShiftType == "giveaway", mSelectedPositionObject)
        val fm = childFragmentManager
        var fragment = fm.findFragmentByTag("ColleaguesAtWorksiteFragment")
        if (fragment == null) {
            mToolbarController?.updateDoneButtonVisibility(false)
            mToolbarController?.updateNextButtonVisibility(false)
            mToolbarController?.updateSendButtonVisibility(true)
            fragment = mColleagueSelectionFragment
            fragment?.let {
                fm.beginTransaction().add(R.id.fragment_giveaway_container, it,
                        "ColleaguesAtWorksiteFragment").addToBackStack("ColleaguesAtWorksiteFragment").commit()
            }
        }
    }

    private fun enableAvailableToSwapColleagueLayout(){
        binding?.filterBypositionLl?.visibility = View.VISIBLE
        binding?.searchColleagueLl?.visibility = View.VISIBLE
    }

    private fun disableAvailableToSwapColleagueLayout(){
        binding?.filterBypositionLl?.visibility = View.GONE
        binding?.searchColleagueLl?.visibility = View.GONE
    }

    /**
     * The date and the time range are formatted from the shift's start and end through
     * CalendarUtils.
     */
    private fun updateGiveAwayUIDetails(mShift: Shift){
        binding?.shiftDate?.text = CalendarUtils.getFormattedShiftDate(CalendarUtils.
        getFormattedCalendar(mShift.start))
        // A shift that ends before it starts runs overnight
        val eventRange: String = if(CalendarUtils.getFormattedCalendar(mShift.start).timeInMillis <
                CalendarUtils.getFormattedCalendar(mShift.end).timeInMillis) "Day " else "Night "
        binding?.shiftTypeTime?.text = (mManagedShiftType ?: eventRange) + " " +
                CalendarUtils.getFormattedShiftRange(CalendarUtils.getFormattedCalendar(mShift.start),
                CalendarUtils.getFormattedCalendar(mShift.end))
        // A worksite not found in preferences sets the worksite text to null; otherwise it reads
        // hospital name, a dash, then department name.
        val worksiteNameString: Worksite? = mSharedPreferenceManager?.
        getWorksiteHospitalAndDeptName(mShift.worksiteId, mShift.hospitalId, mShift.departmentId,
                mShift.nodeId)
        val worksiteNameStringVal =
                if (worksiteNameString != null) worksiteNameString.hospitalName + " - " +
                        worksiteNameString.departmentName else null
        binding?.textShiftWorksite?.text = worksiteNameStringVal
        // A worksite without a stored colour keeps the text's own colour.
        mNGDataManager?.getWorksiteColor(mShift)?.let { binding?.textShiftWorksite?.setTextColor(Color.parseColor(it)) }
        // The attribute label depends on the shift type id plus the preceptor and charge flags,
        // with null flags treated as false.
        binding?.shiftAttribute?.text = Constants.
        getEventTypeString(mShift.shiftTypeId, mShift.isPreceptor ?: false, mShift.isCharge ?: false)
        // Re-checks the stored positions, which decides whether the filter-by-position row is
        // shown.
        updateColleaguePositionStatus()
    }

    /**
     * Shows the note box, focuses it and opens the keyboard. Each text change copies the full text
     * to the view model and to the host activity, which must implement SwapCreationListener or the
     * cast throws.
     */
    private fun enableEditNoteLayout() {
        binding?.notesEditLl?.visibility = View.VISIBLE
        binding?.addNoteEditview?.requestFocus()
        val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.addNoteEditview, 0)
        binding?.addNoteEditview?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.setNotes(s.toString())
                (activity as SwapCreationListener).onNoteEntered(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * The filter row is shown only when the stored temporary positions list has at least one
     * entry, and that list is then cached in mPositionsList; an empty or missing list hides the
     * row and leaves the cache as it was.
     */
    private fun updateColleaguePositionStatus(){
        val storeTemporaryPositionsList = mSharedPreferenceManager?.getStoreTemporaryPositionsList()
        if (!storeTemporaryPositionsList.isNullOrEmpty()) {
            mPositionsList = storeTemporaryPositionsList
            binding?.filterBypositionLl?.visibility = View.VISIBLE
        } else {
            binding?.filterBypositionLl?.visibility = View.GONE
        }
    }

    /**
     * Resets only the overtime flag and the notes; shift, dates and colleague selections stay in
     * the view model.
     */
    fun clearData(){
        viewModel.setApprovedTimeForOvertime(false)
        viewModel.setNotes("")
    }

    /**
     * Does nothing until showSelectColleaguesScreenManaged has created the picker.
     */
    fun updateColleagueListFragment(){
        mColleagueSelectionFragment?.loadColleaguesList()
    }

    /**
     * Visibility is decided from the stored positions list through updateColleaguePositionStatus.
     */
    fun updatePositionFilterView(enableFilterPosition: Boolean?) {
        updateColleaguePositionStatus()
    }

    /**
     * A null position leaves the current label unchanged.
     */
    fun updatePositionFilterViewData(mSelectedPosition: Position?) {
        if(mSelectedPosition != null){
            binding?.filterPositionView?.text = mSelectedPosition.title
        }
    }

    /**
     * Checked means visible to all, and both colleague rows are hidden. Unchecked means the filter
     * and search rows appear only if positions are stored, and the picker then opens when the view
     * model has a colleague list; opening it sets the search row visible whatever the positions
     * check decided.
     */
    private fun handleSelectColleaguesVisibilityClick(isChecked: Boolean) {
        viewModel.setAvailableToColleagueEnabled(isChecked)
        if(isChecked) {
            disableAvailableToSwapColleagueLayout()
        }else {
            if (mSharedPreferenceManager?.getStoreTemporaryPositionsList()?.isNullOrEmpty() == false) {
                enableAvailableToSwapColleagueLayout()
            } else {
                disableAvailableToSwapColleagueLayout()
            }
            viewModel.selectedColleagues?.let {
                showSelectColleaguesScreenManaged(viewModel.shiftId, it,
                        this as ColleagueSelectionListener)
            }
        }
    }

    /**
     * Scoped to this fragment through ViewModelProviders. It must run before setUpObservers and
     * the binding's setViewModel, which both read the lateinit field.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(
                (Injection.provideNGDataManager(mNGService, mContext)),
                Injection.sharedPrefsManager(mContext))
        ).get(CreateGiveawayViewModel::class.java)
    }

    /**
     * Observes with the view lifecycle owner so the observer stops with the view. Only SUCCESS
     * reacts: the add-note button is hidden and the edit box opened, while error and loading are
     * ignored.
     */
    private fun setUpObservers() {
        viewModel.noteButtonDlgEvent().observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding?.addNoteBtn?.visibility = View.GONE
                    enableEditNoteLayout()
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                }
            }
        })
    }

    /**
     * The clicked id is not used here; the label is recounted from the view model's colleague
     * list.
     */
    override fun onColleagueClicked(userId: Int) {
        updateSelectedColleaguesText()
    }

    /**
     * Returns an empty list rather than null when no dates were loaded.
     */
    override fun getSelectedDates(): ArrayList<Calendar> {
        return viewModel.selectedDates ?: arrayListOf()
    }

    companion object {

        const val TAG = "CreateGiveAwayFragment"

        /**
         * Times are formatted as 24-hour HH:mm:ss in the default locale, so 7:30 PM becomes
         * "19:30:00". A null start becomes "00:00:00" and a null end "23:59:00", so missing times
         * cover the day up to 23:59.
         */
        fun newInstance(shift: Shift?, managedShiftType: String?,
                        selectedColleagueIds: ArrayList<Int>,
                        mShiftType: String?, startTime: Date?, endTime: Date?) =
                CreateGiveAwayFragment().apply {
                    arguments = Bundle().apply {
                        val timeFormat = SimpleDateFormat("HH:mm:ss",
                                Locale.getDefault())
                        putParcelable("SELECTED_SHIFT", shift)
                        putString("MANAGED_SHIFT_TYPE", managedShiftType)
                        putIntegerArrayList("SELECTED_COLLEAGUES", selectedColleagueIds)
                        putString("SELECTED_SHIFT_TYPE", mShiftType)
                        putString("SELECTED_START", if(startTime != null) timeFormat.format(startTime) else "00:00:00")
                        putString("SELECTED_END", if(endTime != null) timeFormat.format(endTime) else "23:59:00")
                    }
                }

        /**
         * Static fields shared by every instance of this fragment, set in onAttach and cleared in
         * onDetach.
         */
        var mFilterPositionListener: FilterPositionListener? = null
        var mColleagueSelectionListener: ColleagueSelectionListener? = null

    }
}
