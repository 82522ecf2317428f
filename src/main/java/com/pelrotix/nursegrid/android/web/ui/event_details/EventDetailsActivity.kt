/*
 * Shows the details of one shift whose id arrives in the intent, and lets the user edit notes,
 * flip attribute toggles, start or retract a swap or giveaway, delete the shift or open its
 * reflection. onCreate reads the id, builds the view model through a factory, registers every
 * LiveData observer and only then loads the shift from mDataManager and renders it, so each
 * response the loading triggers already has an observer. Rendering is split between direct binding
 * calls and view-model setters that the layout binds to. Permissions come back asynchronously,
 * either directly or after resolving the shift's node to an entity. The fields mShift, mShiftType
 * and isUserManaged are the shared state those callbacks read, and they are replaced whenever an
 * update, retract or property response returns a new shift.
 */
package com.pelrotix.nursegrid.android.web.ui.event_details

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.ShiftPropertyNames
import com.pelrotix.nursegrid.android.web.data.model.FetchNotesResponse
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.Note
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntitiesResponse
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEntity
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResult
import com.pelrotix.nursegrid.android.web.data.model.ShiftPermissionResult.ShiftTypePermDetailsObject
import com.pelrotix.nursegrid.android.web.data.model.ShiftResponse
import com.pelrotix.nursegrid.android.web.data.model.ShiftTypeResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.EventDetailsActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.ReadyToReflectActivity
import com.pelrotix.nursegrid.android.web.ui.shift_reflections.shift_reflection_details.ShiftReflectionDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header.ColleaguesHeaderFragment
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.CreateSwapOrGiveawayActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Implements NoteChangeListener so that both notes adapters report edits and deletions back here,
 * and each one is forwarded to the view model as a network request.
 */
class EventDetailsActivity : BaseActivity(), NoteChangeListener {
    /**
     * Nulled in onDestroy, which is why every view access below goes through a safe call.
     */
    private var mBinding: EventDetailsActivityBinding? = null
    /**
     * Built once per activity instance with a fresh Gson. The same service backs both
     * mNGDataManager and the data manager handed to the view model factory.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Only created when the service is non-null. Used for the swapped-shift check and for the full
     * list of current user shifts when alarms are resynced.
     */
    private var mNGDataManager: NGDataManager? = null
    /**
     * Assigned in setupViewModel. Reading it before that throws
     * UninitializedPropertyAccessException, so setupViewModel must stay the first step after the
     * layout is set.
     */
    private lateinit var mViewModel: EventDetailsViewModel
    private var mFragmentManager: FragmentManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    /**
     * -1 is the sentinel for "no shift id in the intent"; initLoadShiftDetails then skips loading
     * and mShift stays null.
     */
    private var shiftId = -1
    /**
     * The shift being shown. It is replaced by the payload of the update, retract and property
     * responses, and the attribute, swap and note logic all read it.
     */
    private var mShift: Shift? = null
    /**
     * Baseline count of shifts from the first liveDataShifts emission; 0 means no baseline has
     * been taken yet.
     */
    private var shiftsSize = 0
    /**
     * Compared against "MULTIPLE_EVENTS_SHIFTS" in onActivityResult to decide between simply
     * finishing and returning to the calendar.
     */
    private var navigatedFrom: String? = null
    /**
     * When true, a successful shift update closes the activity instead of leaving it open.
     */
    private var isBackKeyPressed = false
    private var userShiftNotesAdapter: ShiftNotesAdapter? = null
    private var managerShiftNotesAdapter: ShiftNotesAdapter? = null
    /**
     * Captured in onCreateOptionsMenu. Until then it is null, and a permission result that arrives
     * earlier cannot change the edit item's visibility.
     */
    private var mMenu: Menu? = null
    /**
     * Only set when the loaded shift is currently being swapped.
     */
    private var mSwapId: Int? = null
    /**
     * Copied from mShift in loadEventDetails. Permission entries are matched against it, and it
     * chooses the swap button text and whether an icon is shown.
     */
    private var mShiftType: Int? = null
    /**
     * Null until loadEventDetails reads it from preferences. A null value takes the unmanaged
     * branch in updateViewsWithPermissions but skips its final non-managed block.
     */
    private var isUserManaged: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        // Falls back to the -1 sentinel when the caller supplied no id.
        shiftId = intent.getIntExtra("SELECTED_SHIFT_ID", -1)

        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.event_details_activity
        )
        // Without a lifecycle owner the LiveData expressions in the layout would never refresh.
        mBinding?.lifecycleOwner = this

        setSupportActionBar(mBinding?.toolbar)
        // The let keeps mNGDataManager null instead of failing when no service could be created.
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)

        navigatedFrom = intent.getStringExtra("navigated_from")
        mFragmentManager = supportFragmentManager

        // The view model must exist before observers are registered, and both must be in place
        // before initLoadShiftDetails triggers any requests.
        setupViewModel()
        setUpObservers()

        // Hands the view model to the layout so its bound fields follow the setters called during
        // rendering.
        mBinding?.viewModel = mViewModel

        // Loads mShift. The colleagues header, notes request and swap check below all read it, so
        // this call must come first.
        initLoadShiftDetails()
        // Receives whatever mShift is at this moment; a later reload does not rebuild the header.
        loadWorkingColleaguesHeader()
        initShiftsObserver()
        initNotesLayoutViews()
        // Runs after loadEventDetails has chosen the button visibility, so a matching disable
        // requirement overrides it.
        checkForDisableSwapGiveawayReq()
    }

    /**
     * Creates two adapters: the user list is flagged as the user's own notes and the manager list
     * is not. Both report changes to this activity. Notes are then requested for the current
     * shift, and the note field, its Done action and the add-note button are wired up.
     */
    private fun initNotesLayoutViews() {
        userShiftNotesAdapter = ShiftNotesAdapter(mContext)
        userShiftNotesAdapter?.setNoteChangeListener(this)
        userShiftNotesAdapter?.isUserNotesList(true)
        mBinding?.noteListView?.adapter = userShiftNotesAdapter
        managerShiftNotesAdapter = ShiftNotesAdapter(mContext)
        managerShiftNotesAdapter?.setNoteChangeListener(this)
        mBinding?.managerNotesListView?.requestFocus()
        mBinding?.managerNotesListView?.adapter = managerShiftNotesAdapter
        // The note type is the "shift" string resource lowercased in English. With no shift loaded
        // the id list is empty.
        mViewModel.getNotes(shiftIds, mContext.getString(R.string.shift).lowercase(Locale.ENGLISH))

        // Done plus a raw text input type makes the keyboard offer a Done key, whose action is
        // handled just below.
        mBinding?.notes?.imeOptions = EditorInfo.IME_ACTION_DONE
        mBinding?.notes?.setRawInputType(InputType.TYPE_CLASS_TEXT)

        mBinding?.notes?.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // On Done the keyboard is hidden and the typed text is posted as a new note when
                // both the shift id and the type string exist. The field is then cleared and the
                // add button re-enabled with its blue tint, even if nothing was posted.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mBinding?.notes?.applicationWindowToken, 0)
                    val shiftId = mShift?.shiftId
                    val app = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase()
                    if (shiftId != null && app != null) {
                        mViewModel.createShiftNote(mBinding?.notes?.text.toString(), shiftId, app)
                        mBinding?.notes?.setText("")
                    }
                    mBinding?.textAddNewNote?.setEnabled(true)
                    mBinding?.textAddNewNote?.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.blue_alt)))
                }
                // Returning false lets the editor's default handling of the action run as well.
                return false
            }
        })

        // While the note field holds focus the add-note button is greyed and disabled; Done or
        // setNoteEditableViews(true) restores it.
        mBinding?.notes?.setOnFocusChangeListener { view, b ->
            if (b) {
                mBinding?.textAddNewNote?.setEnabled(false)
                mBinding?.textAddNewNote?.setBackgroundTintList(ColorStateList.valueOf(mContext.getColor(R.color.trolley_grey)))
            }
        }

        // Opens the editor, hides the first-note button, and disables the add button while
        // clearing the field until the note is saved.
        mBinding?.textAddNewNote?.setOnClickListener {
            enableEditNoteLayout()
            mBinding?.addNoteBtn?.visibility = View.GONE
            setNoteEditableViews(false)
        }
    }

    /**
     * Holds zero or one id: empty when no shift is loaded, otherwise the loaded shift's id.
     */
    private val shiftIds: ArrayList<Int>
        get() {
            val list = ArrayList<Int>()
            if (mShift != null) {
                list.add(mShift?.shiftId!!)
            }
            return list
        }

    /**
     * The title is computed after the shift load so it reflects the shift type; without a shift it
     * is null.
     */
    private fun initLoadShiftDetails() {
        if (shiftId != -1) {
            updateShiftViewsData()
        }
        setSupportActionBar(mBinding?.toolbar)
        // Swaps the default up arrow for the white back arrow drawable.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        mBinding?.toolbarTitle?.text = toolbarTitleText
    }

    /**
     * Re-reads the shift by the intent's id rather than mShift's, pushes it to the view model and
     * re-renders the whole screen. onResume calls it again when the refresh flag is set.
     */
    private fun updateShiftViewsData() {
        mShift = mDataManager?.getShiftById(shiftId)
        mViewModel.setShift(mShift)
        loadEventDetails()
    }

    private fun initShiftsObserver() {
        // ViewModelProviders returns the instance already stored for this activity by
        // setupViewModel, since the owner and class are the same, so no second view model is
        // created.
        mViewModel = ViewModelProviders.of(this)[EventDetailsViewModel::class.java]
        mViewModel.liveDataShifts.observe(this, Observer { shifts ->
            if (shiftsSize == 0) {
                shiftsSize = shifts.size
            } else {
                if (shiftsSize > shifts.size) {
                    hideLoadingAnimation()
                    // These reminder settings are passed on one by one when reminders are enabled,
                    // and the full current shift list is resynced with the alarm manager.
                    val notificationReminderObject = NurseGridApplication.appContext?.let { NGSharedPrefsHelper(it).notificationReminderObject }
                    if (mSharedPrefsHelperManager?.getNotificationRemindersEnabled() == true) {
                        val shifts = mNGDataManager?.getAllCurrentUserShifts()
                        if (shifts != null) {
                            this.syncAlarmManager(shifts, true, notificationReminderObject?.workShiftsReminder!!,
                                notificationReminderObject!!.onCallReminder, notificationReminderObject.payDayReminder,
                                notificationReminderObject.personalReminder, notificationReminderObject.meetingReminder,
                                notificationReminderObject.educationReminder)
                        }
                    }
                    if (mSharedPrefsHelperManager?.getGoogleCalendarSyncEnabled() == true) {
                        navigateToCalendar()
                    } else {
                        navigateToCalendar()
                    }
                }
            }
        })
    }

    private fun loadWorkingColleaguesHeader() {
        // Adds the header fragment into its container with the current shift and a fixed source
        // marker; every other argument is null.
        val fragmentTransaction = mFragmentManager?.beginTransaction()
        if (fragmentTransaction != null) {
            fragmentTransaction.add(
                R.id.colleagues_header_fragment,
                ColleaguesHeaderFragment.newInstance(
                    mShift, null, null, null, null, null, null, null, "navigated_from_calendar"
                )
            )
            fragmentTransaction.commit()
        }
    }

    private fun checkForDisableSwapGiveawayReq() {
        // Looks up the stored requirement under the "disable_swap_giveaway" key. No list or no
        // shift leaves the swap and giveaway views as they are.
        val selectedDisableObjectsList = mSharedPrefsHelperManager?.getSelectedRequirement("disable_swap_giveaway")
        if (selectedDisableObjectsList != null) {
            if (mShift?.let {
                    mSharedPrefsHelperManager?.isSwapGiveawayDisabledForShift(
                        selectedDisableObjectsList,
                        it, "disable_swap_giveaway"
                    )
                } == true) {
                disableSwapGiveawayViews()
            }
        }
    }

    /**
     * Renders the loaded shift. It starts the permission lookup, reloads a shift that is being
     * swapped, then sets section visibility, the overlap banner, swap buttons, date and time,
     * shift type, reflection and worksite. Section visibility must come before the swap buttons
     * because those read the button visibility it sets.
     */
    private fun loadEventDetails() {
        displayLoadingAnimation()
        // Must be set before setShiftDateTimeViews and the swap buttons, which both read it.
        mShiftType = mShift?.shiftTypeId
        isUserManaged = mSharedPrefsHelperManager?.isManagedUser()
        if (mShift?.nodeId != null) {
            val departmentEntityId: Int? =
                mSharedPrefsHelperManager?.getManagedDepartmentEntityId(mShift?.nodeId!!)
            if (departmentEntityId != null) {
                mViewModel.getShiftPermissions(departmentEntityId)
            } else {
                mViewModel.getEntityByNode(mShift?.nodeId!!)
            }
        } else {
            // With no node, the nullable-response overload runs with no payload, so managed users
            // fall back to the unmanaged attribute setup.
            updateViewsWithPermissions(null)
        }

        // a shift that is being swapped is reloaded together with its swap id
        if (mShift != null && mNGDataManager?.shiftIsBeingSwapped(mShift!!) == true) {
            // Re-reads the shift by its own id so the swapped state and the swap id match the
            // stored data.
            mShift = mShift?.let { mDataManager?.getShiftById(it.shiftId) }
            mSwapId = mShift?.let { mDataManager?.getSwapIdByShiftId(it.shiftId) }
        }

        setViewsVisibilityStatus()

        // Any missing id, start or end makes this false, and the overlap banner is hidden.
        val isOverlapExists = mShift?.shiftId?.let { id ->
            mShift?.start?.let { start ->
                mShift?.end?.let { end ->
                    mDataManager?.getEventOverlaps(id, start, end, mShift)
                }
            }
        } == true
        mViewModel.setOverlapsWithAnotherShift(if (isOverlapExists) View.VISIBLE else View.GONE)


        setShiftSwapGiveawayButtons()

        setShiftDateTimeViews()

        // A managed shift type needs the type list fetched first. The type observer caches it and
        // then calls setShiftTypeViews; otherwise the cached names are used now.
        if (mShift?.managedShiftTypeId != null) {
            mViewModel.getManagedShiftTypes()
        } else {
            setShiftTypeViews()
        }
        setShiftReflectionViewText()
        setWorksiteViewsWithData()

        // Network callbacks that finish later hide the loading animation again on their own.
        hideLoadingAnimation()

    }

    /**
     * Falls back to the "unknown" strings when the names are missing. It is called again after the
     * entity lookup succeeds.
     */
    private fun setWorksiteViewsWithData() {
        if(mShift?.hospitalName != null) {
            mViewModel.setHospital(mShift?.hospitalName!!)
            // The worksite color string must be in a form Color.parseColor accepts, such as
            // #RRGGBB, or updateWorksiteColor throws.
            val color = mShift?.let { mDataManager?.getWorksiteColor(it) }
            if (color != null) {
                updateWorksiteColor(color)
            }
        } else {
            mViewModel.setHospital(getString(R.string.unknown_hospital))
        }
        if (mShift?.departmentName != null) {
            mViewModel.setDepartment(mShift?.departmentName!!)
        } else {
            mViewModel.setDepartment(getString(R.string.unknown_department))
        }
    }

    private fun setShiftReflectionViewText() {
        // The current time is turned into a string and parsed back, so both calendars go through
        // the same CalendarUtils parsing before they are compared.
        val formattedEndDate = CalendarUtils.getFormattedCalendar(mShift?.end)
        val c = Calendar.getInstance(Locale.US)
        val currentDateString = CalendarUtils.getCalendarString(c)
        val currentDate = CalendarUtils.getFormattedCalendar(currentDateString)
        // Only work shifts, type 0, that have already ended get the reflection row. A shift that
        // ended an hour ago shows add or view text; one still running or of another type has the
        // row hidden.
        if (mShift?.shiftTypeId == 0 && formattedEndDate.compareTo(currentDate) < 0) {
            // this is a work shift which was in past, hence reflection should be displayed to the user.
            if (mShift?.shiftReflection != null) {
                mViewModel.setShiftReflectionText(getString(R.string.view_shift_reflection))
            } else {
                mViewModel.setShiftReflectionText(getString(R.string.add_shift_reflection))
            }
        } else {
            mViewModel.setShiftReflectionVisibility(View.GONE)
        }
    }

    private fun setViewsVisibilityStatus() {
        // Types 2, 3, 4, 5, 32, 65 and 6 share the layout of type 6. A null or unlisted type
        // leaves the current visibility unchanged.
        when (mShift?.shiftTypeId) {
            0 -> setSectionVisibility(0)
            1 -> setSectionVisibility(1)
            2, 3, 4, 5, 32, 65, 6 -> setSectionVisibility(6)
            64 -> setSectionVisibility(64)
        }
    }

    private fun setShiftTypeViews() {
        // The name is looked up in the cached managed types. A missing entry hides the managed
        // type row, and the pod row is always hidden.
        val managedShiftTypeName = mSharedPrefsHelperManager?.getManagedShiftTypeName(mShift?.managedShiftTypeId)
        if (managedShiftTypeName != null) {
            mViewModel.setManagedShiftType(managedShiftTypeName)
            mViewModel.setIsManagedShiftTypeVisible(View.VISIBLE)
        } else {
            mViewModel.setIsManagedShiftTypeVisible(View.GONE)
        }
        mViewModel.setPodVisible(View.GONE)
    }

    private fun setShiftDateTimeViews() {
        // The date is shown without a year, and the time as a range built from the start and end.
        mViewModel.setShiftDate(CalendarUtils.getFormattedShiftDateNoYear(
            CalendarUtils.getFormattedCalendar(mShift?.start)))
        mViewModel.setShiftTime(
            CalendarUtils.getFormattedShiftRange(
                CalendarUtils.getFormattedCalendar(mShift?.start),
                CalendarUtils.getFormattedCalendar(mShift?.end)
            )
        )
        // Types 2 and 64 get no icon here, and neither does a null type.
        if (mShiftType != null && (mShiftType != 2 && mShiftType != 64)) {
            val drawableReferenceId = mShiftType?.let {
                ShiftUtils.getIconByType(
                    it, mShift?.start, mShift?.isAbsent
                )
            }
            // -1 from getIconByType means there is no icon for the type, so the previous image is
            // kept.
            if (drawableReferenceId != -1) {
                if (drawableReferenceId != null) {
                    mViewModel.setShiftTypeImgSrc(drawableReferenceId)
                }
            }
            // MULTIPLY tints the icon's pixels navy while keeping its transparency.
            mBinding?.shiftTypeIcon?.setColorFilter(ContextCompat.getColor(mContext, R.color.navy_500), PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * Acts only while setSectionVisibility left the primary button visible. Type 64 becomes a
     * send-to-manager button. For other types, only the date part of the shift start is compared
     * with today: a shift starting today at 23:00 hides all swap views, while one starting
     * tomorrow at 00:30 keeps them and shows the current swap state.
     */
    private fun setShiftSwapGiveawayButtons() {
        if (mViewModel.isButtonVisible() != null && mViewModel.isButtonVisible()?.value != null &&
            mViewModel.isButtonVisible()?.value == View.VISIBLE) {

            if (mShiftType != null && mShiftType == 64) {
                mViewModel.setIsShiftSwapOrGiveaway(false)
                mViewModel.setButtonPrimaryText(mContext.getString(R.string.send_to_your_manager))
                mViewModel.setButtonPrimaryImgSrc(R.drawable.icon_send)
            } else {
                val c = Calendar.getInstance()
                val currentDate = c.time
                // Formatting and re-parsing both dates with the "yyyy-MM-dd" pattern drops the
                // time of day, so the comparison works on whole days.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val currentTime = Calendar.getInstance(Locale.US)
                try {
                    val startDateFinal = dateFormat.parse(mShift?.start)
                    val currentDateFinal = dateFormat.format(currentDate)
                    val shiftEventDate = CalendarUtils.getFormattedCalendar(mShift?.start)
                    val eventDateFinal = dateFormat.format(shiftEventDate.time)

                    // "Equal to or before today" is expressed as a compareTo of 0 or below.
                    if (mShift != null && (dateFormat.parse(eventDateFinal)
                            .compareTo(dateFormat.parse(currentDateFinal)) == 0 ||
                        dateFormat.parse(eventDateFinal)
                            .compareTo(dateFormat.parse(currentDateFinal)) < 0)
                    ) {
                        mViewModel.setIsShiftSwapOrGiveaway(false)
                        disableSwapGiveawayViews()
                        // Nothing below may show the swap and giveaway views again.
                        return

                    } else {

                        // A null result, for example when no shift is loaded, keeps whatever swap
                        // flag the view model already holds.
                        val isEventBeingSwapped = mShift?.let { mDataManager?.shiftIsBeingSwapped(it) }
                        if (isEventBeingSwapped != null) {
                            mViewModel.setIsShiftSwapOrGiveaway(isEventBeingSwapped)
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // A shift that is already swapped shows the result layout with retract text;
                // otherwise the swap and giveaway buttons are shown.
                if (mViewModel.isShiftSwapOrGiveaway().value == true) {
                    updateSwapResultLayout()
                    mViewModel.setButtonPrimaryText(mContext.getString(R.string.retract_swap))
                } else {
                    mBinding?.swapGiveawayLLId?.visibility = View.VISIBLE
                    mBinding?.swapResultId?.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // need to clear temporary data first
        mSharedPrefsHelperManager?.storeTemporaryPositionsList(null)
        // The same refresh flag also triggers finish() below, and it is not reset here, so the
        // reload is followed by closing the screen.
        if (mSharedPrefsHelperManager?.getShouldRefreshData() == true) {
            updateShiftViewsData()
        }
        // Clears any stored shift reflection on every resume.
        mSharedPrefsHelperManager?.storeShiftReflection(null)
        if (mSharedPrefsHelperManager?.personalEventsUpdateRequired() == true || mSharedPrefsHelperManager?.getShouldRefreshData() == true) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Stored before inflating so permission results can later toggle the edit item.
        mMenu = menu
        menuInflater.inflate(R.menu.toolbar_default_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow just closes this screen.
                finish()
            }
            R.id.action_id -> {
                // Inside run, shiftId resolves to the Shift receiver's property and not to this
                // activity's field, because the innermost implicit receiver wins.
                mShift?.run {
                    navigateToEditShift(shiftId)
                }
            }
            else -> Unit
        }
        // Handled items still go to super, and its result is what the framework receives.
        return super.onOptionsItemSelected(item)
    }

    private fun updateNoteText(isBackKeyPressed: Boolean) {
        this.isBackKeyPressed = isBackKeyPressed
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding?.notes?.applicationWindowToken, 0)
        updateShiftDetails(mShift?.shiftId, mShift?.isCharge, mShift?.isFlexOff,
            mShift?.isPreceptor, mShift?.isOvertime, mViewModel.getNotes().value, mShift?.shiftTypeId, mShift?.hospitalId,
            mShift?.departmentId, mShift?.worksiteId,
            CalendarUtils.getFormattedCalendar(mShift?.start),
            CalendarUtils.getFormattedCalendar(mShift?.end), mShift?.isAbsent
        )
    }

    fun navigateToCalendar() {
        // Starts the calendar without finishing this activity; callers that need to close do it
        // themselves.
        startActivity(Intent(mContext, CalendarActivity::class.java))
    }

    private fun popBack() {
        finish()
    }

    private fun navigateToCreateSwapGiveAway(selectedEvent: Shift, isSwapType: Boolean) {
        // Request code 3838 is matched in onActivityResult to react when the swap or giveaway has
        // been created.
        val intent = Intent(mContext, CreateSwapOrGiveawayActivity::class.java)
        intent.putExtra("SELECTED_SHIFT", selectedEvent)
        intent.putExtra("IS_SELECTED_SWAP_TYPE", isSwapType)
        // Passes the managed type name the view model currently holds, which may be null.
        intent.putExtra("MANAGED_SHIFT_TYPE", mViewModel.getManagedShiftType().value)
        startActivityForResult(intent, 3838)
    }

    private  fun navigateToColleagueProfile(selectedColleagueId: Int) {
        val userColleague = mSharedPrefsHelperManager?.getUserColleagueById(selectedColleagueId)
        val colleagueProfileIntent = Intent(mContext, ColleagueProfileActivity::class.java)
        colleagueProfileIntent.putExtra("colleague_object", userColleague)
        startActivity(colleagueProfileIntent)
    }

    private fun navigateToEditShift(selectedShiftId: Int) {
        // 200 is the mode value the edit screen receives under "ADD_EDIT_EDIT_MULTIPLE" together
        // with the shift id.
        val shiftAddEditIntent = Intent(mContext, AddEditShiftActivity::class.java)
        shiftAddEditIntent.putExtra("SELECTED_SHIFT_ID", selectedShiftId)
        shiftAddEditIntent.putExtra("ADD_EDIT_EDIT_MULTIPLE", 200)
        startActivity(shiftAddEditIntent)
    }

    private fun updateSwapResultLayout() {
        // Switches from the swap and giveaway buttons to the swap result panel.
        mBinding?.swapGiveawayLLId?.visibility = View.GONE
        mBinding?.swapResultId?.visibility = View.VISIBLE
    }

    private fun disableSwapGiveawayViews() {
        // Hides the views directly and also through the view model, so later bindings of the
        // button visibility keep it hidden.
        mBinding?.buttonPrimary?.visibility = View.GONE
        mViewModel.setIsButtonVisible(View.GONE)
        mBinding?.swapGiveawayLLId?.visibility = View.GONE
        mBinding?.swapResultId?.visibility = View.GONE
        mBinding?.bottomButtonSeparator?.visibility = View.GONE
    }

    private fun updateViewsWithPermissions(shiftObject: ShiftTypePermDetailsObject) {
        // Does nothing to the edit item when the menu has not been created yet.
        val menuItem = mMenu?.findItem(R.id.action_id)
        menuItem?.isVisible = shiftObject.canEdit
        mViewModel.setDeleteEventVisible(if (shiftObject.canDelete) View.VISIBLE else View.GONE)
    }

    //Adds visibility to the note layout
    fun enableEditNoteLayout() {
        mBinding?.notesEditLl?.visibility = View.VISIBLE
        // The current time is formatted with the default locale and then converted by
        // CalendarUtils into the note date shown above the field.
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = sdf.format(Calendar.getInstance().time)
        val formattedDateTime: String? = CalendarUtils.getShiftNoteFormattedDate(currentDate)
        mBinding?.noteDate?.text = formattedDateTime
        mBinding?.notes?.requestFocus()

        val imm = mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the soft keyboard for the note field that just took focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun updateWorksiteColor(worksiteColor: String) {
        // Color.parseColor throws on strings it cannot read, so worksiteColor must follow its
        // format.
        mBinding?.detailsHospital?.setTextColor(Color.parseColor(worksiteColor))
    }

    private val toolbarTitleText: String?
        get() = mShift?.shiftTypeId?.let {
            ShiftUtils.getShiftDetailsPageTitle(it)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful create screen started with 3838 counts. The refresh flag makes other
        // screens reload, and this one either returns to the list it came from or reopens the
        // calendar.
        if (requestCode == 3838 && resultCode == RESULT_OK) {
            SharedPreferenceManager(mContext).setShouldRefreshData(true)
            if (navigatedFrom == "MULTIPLE_EVENTS_SHIFTS") {
                popBack()
            } else {
                navigateToCalendar()
                // finishAffinity also closes the activities below this one in the task that share
                // its affinity, so the calendar started just before becomes the screen the user
                // sees.
                finishAffinity()
            }
        }
    }

    override fun onNoteChange(note: Note) {
        // Adapter edits are only sent on; the note lists are redrawn when the update response
        // arrives.
        mViewModel.updateShiftNote(note)
    }

    override fun onNoteDelete(note: Note) {
        // Like updates, deletions redraw the lists only after the delete response succeeds.
        mViewModel.deleteShiftNote(note)
    }

    /**
     * Both lists are sorted by creation time in place when non-empty, the loading views are
     * hidden, and manager notes are drawn before the user's own.
     */
    private fun updateNotesList(userShiftNotesList: ArrayList<Note>, managerNotesList: ArrayList<Note>) {
        if (userShiftNotesList.size > 0) {
           CollectionsUtils.sortNotesByCreatedTime(userShiftNotesList)
        }
        if (managerNotesList.size > 0) {
            CollectionsUtils.sortNotesByCreatedTime(managerNotesList)
        }
        hideNotesLoadingViews()
        updateManagerNotes(managerNotesList)
        updateUserNotes(userShiftNotesList)
    }

    private fun hideNotesLoadingViews() {
        mBinding?.loadingText?.visibility = View.GONE
        mBinding?.loadingNotesPbar?.visibility = View.GONE
        mBinding?.loadingNotes?.visibility = View.GONE
    }

    private fun updateManagerNotes(managerNotesList: ArrayList<Note>) {
        // An empty manager list leaves the manager section in whatever state it already had.
        if (managerNotesList.size > 0) {
            mBinding?.managerNotesLl?.visibility = View.VISIBLE
            mBinding?.managerNotesListView?.visibility = View.VISIBLE
            managerShiftNotesAdapter?.setShiftsNotesList(managerNotesList)
        }
    }

    private fun updateUserNotes(userNotesList: ArrayList<Note>) {
        // With notes, the list is shown and the editor closed. With none, the first-note button is
        // shown and the add-new text is made INVISIBLE, so its space is kept.
        if (userNotesList.size > 0) {
            userShiftNotesAdapter?.setShiftsNotesList(userNotesList)
            mBinding?.addNoteBtn?.visibility = View.GONE
            mBinding?.notesEditLl?.visibility = View.GONE
            mBinding?.noteListView?.visibility = View.VISIBLE
            mBinding?.textAddNewNote?.setVisibility(View.VISIBLE)
        } else {
            mBinding?.addNoteBtn?.visibility = View.VISIBLE
            mBinding?.noteListView?.visibility = View.GONE
            mBinding?.textAddNewNote?.visibility = View.INVISIBLE
        }
    }

    /**
     * This runs on every touch outside the note field while a view has focus. Non-empty note text
     * is saved as a new note and the field is then cleared by setNoteEditableViews, so later touch
     * events see empty text and one note is created per entry.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Touches inside the visible note field go straight through so the user can place the
        // cursor. getGlobalVisibleRect returns false when the field is not on screen.
        val notesRect = Rect()
        if (mBinding?.notes?.getGlobalVisibleRect(notesRect) == true &&
            notesRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            return super.dispatchTouchEvent(event)
        }
        // With nothing focused there is no open note to save, and the event is just passed on.
        if (currentFocus != null) {
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            // Clearing focus from the user notes list stops a note row from keeping the keyboard
            // attached.
            mBinding?.noteListView?.clearFocus()
            if(mBinding?.notes?.text != null) {
                if (mBinding?.notes?.text.toString().length > 0) {
                    val shiftId = mShift?.shiftId
                    val app = NurseGridApplication.appContext?.getString(R.string.shift)?.lowercase(
                        Locale.ROOT
                    )
                    if (shiftId != null && app != null) {
                        // The note type here is the "shift" string lowercased with the root
                        // locale.
                        mViewModel.createShiftNote(java.lang.String.valueOf(mBinding?.notes?.text), shiftId, app)
                    }
                    setNoteEditableViews(true)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Resets the add button's background before tinting it, so the tint applies to a fresh
     * drawable. Enabled gets blue, disabled gets lavender grey, and the note field is always
     * emptied.
     */
    private fun setNoteEditableViews (enable: Boolean) {
        mBinding?.textAddNewNote?.isEnabled = enable
        mBinding?.textAddNewNote?.background = getDrawable(R.drawable.rounded_background_for_layout)
        mBinding?.textAddNewNote?.background?.setTint(
            getColor(if(enable) R.color.blue_alt else R.color.lavender_grey))
        mBinding?.notes?.setText("")
    }

    private fun setupViewModel() {
        // The factory supplies the data manager and shared preferences the view model needs, which
        // the plain provider in initShiftsObserver could not pass.
        mViewModel = ViewModelProviders.of(this, ViewModelFactory(
            Injection.provideNGDataManager(mNGService, mContext),
            Injection.sharedPrefsManager(mContext)
        )
        )[EventDetailsViewModel::class.java]
    }

    /**
     * Every observed LiveData carries a Resource with a status. A SUCCESS usually hides the
     * loading animation and then acts on the data, and an ERROR hides it and shows the message
     * when there is one. The button event streams only act on SUCCESS.
     */
    private fun setUpObservers() {
        mViewModel.status?.observe(this, Observer { resource ->
            when (resource.status) {
                // The general status stream only hides the loading animation, and shows errors.
                Status.SUCCESS -> hideLoadingAnimation()
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for notes layout data
        mViewModel.getNotesResponse()?.observe(this, Observer { fetchNotesResponseResource ->
            when (fetchNotesResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val fetchNotesResponse: FetchNotesResponse? = fetchNotesResponseResource.data
                    fetchNotesResponse?.let { response ->
                        response.payload?.let {
                            val userNotesList = mViewModel.getNotesWithFormattedDates(mViewModel.userShiftNotesList)
                            userNotesList?.let { it1 -> updateNotesList(it1, mViewModel.managerNotesList) }
                        }
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    fetchNotesResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for while fetching event permissions
        mViewModel.getShiftPermissionResponse()?.observe(this,
            Observer { shiftPermissionResponse ->
                when (shiftPermissionResponse.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (shiftPermissionResponse.data != null) {
                            // Applies the permissions and then the attribute text; the attribute
                            // step reads the state the permission step has just set.
                            val eventPermissionsResponse: ShiftPermissionResponse = shiftPermissionResponse.data
                            updateViewsWithPermissions(eventPermissionsResponse)
                            setShiftAttributes()
                        }
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        shiftPermissionResponse.message?.let { showErrorView(it) }
                    }
                }
            })

        // used to update the shift
        mViewModel.getUpdateShiftResponse()?.observe(this, Observer { updateEventResponseResource ->
            when (updateEventResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val shiftResponse: ShiftResponse? = updateEventResponseResource.data
                    shiftResponse?.let {
                        // The server's copy replaces the local shift, and the screen is fully
                        // re-rendered. The reminder flag is cleared before
                        // checkForNotificationReminders runs.
                        mShift = it.payload
                        mViewModel.setShift(mShift)
                        loadEventDetails()
                        SharedPreferenceManager(mContext).setNotificationReminderEnabled(false)
                        checkForNotificationReminders()
                        // isBackKeyPressed set earlier turns this save into a save-and-close.
                        if (isBackKeyPressed) {
                            popBack()
                        }
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    updateEventResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for create shift note
        mViewModel.getCreateNoteResponse()?.observe(this, Observer { createNoteResponseResource ->
            when (createNoteResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val noteResponse = createNoteResponseResource.data
                    noteResponse?.let {
                        // Both lists must be non-null to redraw; the lists come from the view
                        // model, not from the response body.
                        val userShiftNotesList = mViewModel.userShiftNotesList
                        userShiftNotesList?.let { it1 ->
                            mViewModel.managerNotesList?.let { it2 -> updateNotesList(it1, it2) }
                        }
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    createNoteResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for updating note
        mViewModel.getUpdateNoteResponse()?.observe(this, Observer { updateNoteResponseResource ->
            when (updateNoteResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val noteResponse = updateNoteResponseResource.data
                    noteResponse?.let {
                        // Same redraw as after creating a note, using the view model's current
                        // lists.
                        val userShiftNotesList = mViewModel.userShiftNotesList
                        userShiftNotesList?.let { it1 ->
                            mViewModel.managerNotesList?.let { it2 -> updateNotesList(it1, it2) }
                        }
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    updateNoteResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for deleting note
        mViewModel.getDeleteNoteResponse()?.observe(this, Observer { deleteNoteResponseResource ->
            when (deleteNoteResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val deleteNoteResponse = deleteNoteResponseResource.data
                    deleteNoteResponse?.let {
                        // Same redraw as after creating a note, so a deleted note disappears once
                        // the server confirms.
                        val userShiftNotesList = mViewModel.userShiftNotesList
                        userShiftNotesList?.let { it1 ->
                            mViewModel.managerNotesList?.let { it2 -> updateNotesList(it1, it2) }
                        }
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    deleteNoteResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for retracting a swap
        mViewModel.getRetractSwapResponse()?.observe(this, Observer { addEventResponseResource ->
            when (addEventResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val shiftResponse = addEventResponseResource.data
                    shiftResponse?.let {
                            // After the retract the returned shift is rendered again. The primary
                            // button is then forced visible, which overrides whatever
                            // loadEventDetails chose.
                            mShift = it.payload
                            mViewModel.setShift(mShift)
                            loadEventDetails()
                            mViewModel.setIsButtonVisible(View.VISIBLE)
                        }
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        addEventResponseResource.message?.let { showErrorView(it) }
                    }
                }
            })

        // used to delete event
        mViewModel.getDeleteShiftResponse()?.observe(this, Observer { deleteEventResponseResource ->
            when (deleteEventResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val deleteEventResponse = deleteEventResponseResource.data
                    deleteEventResponse?.let {
                            // Turns reminders off in preferences, opens the calendar and closes
                            // this screen; a null response body does nothing.
                            val sharedPrefsHelper = SharedPreferenceManager(mContext)
                            sharedPrefsHelper.setNotificationReminderEnabled(false)
                            navigateToCalendar()
                            finish()
                        }
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        deleteEventResponseResource.message?.let { showErrorView(it) }
                    }
                }
            })

        // used for caching managed shift types
        mViewModel.getShiftTypeResponse()?.observe(this,
            Observer { shiftTypeResponseResource ->
                when (shiftTypeResponseResource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (shiftTypeResponseResource.data != null) {
                            val shiftTypeResponse: ShiftTypeResponse = shiftTypeResponseResource.data
                            // Both branches store the whole payload, replacing any earlier cache;
                            // the second branch copies it into a new ArrayList first.
                            val previouslyCachedData: ArrayList<ManagedShiftType>? =
                                mSharedPrefsHelperManager?.getCachedManagedShiftsTypes()
                            if (shiftTypeResponse.payload != null) {
                                if (previouslyCachedData != null) {
                                    mSharedPrefsHelperManager?.storeCachedManagedShiftTypes(
                                        shiftTypeResponse.payload
                                    )
                                } else {
                                    val tempManagedShiftsTypes: MutableList<ManagedShiftType> =
                                        ArrayList()
                                    tempManagedShiftsTypes.addAll(shiftTypeResponse.payload!!)
                                    mSharedPrefsHelperManager?.storeCachedManagedShiftTypes(
                                        tempManagedShiftsTypes as java.util.ArrayList<ManagedShiftType>?
                                    )
                                }
                            }
                        }
                        // Runs even when the response had no data, so the managed type row falls
                        // back to whatever is cached.
                        setShiftTypeViews()
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        shiftTypeResponseResource.message?.let { showErrorView(it) }
                    }
                }
            })

        // used for fetching the shift permissions of the node's entity
        mViewModel.getEntityIdResponse()?.observe(this, Observer { entitiesResponseResource ->
            when(entitiesResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response : ScheduleBuilderEntitiesResponse? = entitiesResponseResource.data
                    response?.let {
                        val scheduleBuilderEntitiesList : java.util.ArrayList<ScheduleBuilderEntity>? = response.payload
                        scheduleBuilderEntitiesList?.let {
                            // Only the first entity is used. An empty payload requests no
                            // permissions.
                            val scheduleBuilderEntitiesResponse : ScheduleBuilderEntity? = it.firstOrNull()
                            scheduleBuilderEntitiesResponse?.let {
                                val nodeId : Int? = scheduleBuilderEntitiesResponse.entityId
                                nodeId?.let {
                                    mViewModel.getShiftPermissions(it)
                                }
                            }
                        }
                        // The worksite views are redrawn after every successful entity lookup,
                        // whether or not a permission request was started.
                        setWorksiteViewsWithData()
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    entitiesResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        // used for update shift attributes in auto save
        mViewModel.getUpdateShiftPropertyResponse()?.observe(this, Observer { updateShiftResponseResource ->
            when (updateShiftResponseResource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val shiftResponse = updateShiftResponseResource.data
                    shiftResponse?.let {
                        // Only the stored shift is replaced. Views are not redrawn and the view
                        // model keeps its earlier shift, since the toggle already shows the new
                        // state.
                        mShift = it.payload
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    hideLoadingAnimation()
                    updateShiftResponseResource.message?.let { showErrorView(it) }
                }
            }
        })

        mViewModel.chargeToggleDlgEvent()?.observe(this, Observer {  events ->
            when(events.status) {
            Status.SUCCESS -> {
                // Reads the toggle after the view model fires the event and saves that state as
                // the IS_CHARGE property. Inside run, shiftId is the Shift's own id.
                val isToggleChecked = (mBinding?.chargeToggle?.isChecked == true)
                mShift?.run {
                    mViewModel.updateShiftProperty(shiftId, ShiftPropertyNames.IS_CHARGE.value, isToggleChecked)
                }
            }
            Status.LOADING -> {}
            Status.ERROR -> {}
            }
        })

        mViewModel.preceptorToggleDlgEvent()?.observe(this, Observer {  events ->
            when(events.status) {
                Status.SUCCESS -> {
                    // A missing binding or toggle is sent as false.
                    val isToggleChecked = mBinding?.preceptorToggle?.isChecked
                    mShift?.run {
                        mViewModel.updateShiftProperty(shiftId, ShiftPropertyNames.IS_PRECEPTOR.value, isToggleChecked?: false)
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        mViewModel.overtimeToggleDlgEvent()?.observe(this, Observer {  events ->
            when(events.status) {
                Status.SUCCESS -> {
                    // Same as the preceptor toggle, but saved as IS_OVERTIME.
                    val isToggleChecked = mBinding?.overtimeToggle?.isChecked
                    mShift?.run {
                        mViewModel.updateShiftProperty(shiftId, ShiftPropertyNames.IS_OVERTIME.value, isToggleChecked?: false)
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        mViewModel.lowcensusToggleDlgEvent()?.observe(this, Observer {  events ->
            when(events.status) {
                Status.SUCCESS -> {
                    // The low census toggle is saved under the IS_FLEXOFF property name.
                    val isToggleChecked = mBinding?.lowcensusToggle?.isChecked
                    mShift?.run {
                        mViewModel.updateShiftProperty(shiftId, ShiftPropertyNames.IS_FLEXOFF.value, isToggleChecked?: false)
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        mViewModel.addNotetDlgEvent()?.observe(this, Observer {  events ->
            when(events.status) {
                Status.SUCCESS -> {
                    // Opens the note editor. Text the view model already holds is saved at once
                    // with a full shift update that carries every other current field.
                    mBinding?.addNoteBtn?.visibility = View.GONE
                    enableEditNoteLayout()
                    val eventNote: String? = mViewModel.getNotes().value
                    if (eventNote != null && eventNote.length > 0) {
                        updateShiftDetails(
                            mShift?.shiftId, mShift?.isCharge, mShift?.isFlexOff,
                            mShift?.isPreceptor, mShift?.isOvertime,
                            eventNote, mShift?.shiftTypeId, mShift?.hospitalId, mShift?.departmentId, mShift?.worksiteId,
                            CalendarUtils.getFormattedCalendar(mShift?.start),
                            CalendarUtils.getFormattedCalendar(mShift?.end),
                            mShift?.isAbsent)
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        // used when clicked on swap button
        mViewModel.swapBtnDlgEvent()?.observe(this, Observer { events ->
            when(events.status) {
                Status.SUCCESS -> {
                    // Logs the analytics event before opening the create screen, or retracting if
                    // a swap is already pending.
                    fireMixpanelEvent(R.string.swap_creation_launched_event_name, null)
                    handleSwapOrGiveAwayBtnClick(true)
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        // used when clicked on giveaway button
        mViewModel.giveawayBtntDlgEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    fireMixpanelEvent(R.string.giveaway_creation_launched_event_name, null)
                    handleSwapOrGiveAwayBtnClick(false)
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        // used when clicked on retract swap button
        mViewModel.retractShiftDlgEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    // Only the retract branch of the shared handler applies here, so the swap flag
                    // passed does not matter.
                    handleSwapOrGiveAwayBtnClick(false)
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        // used when clicked on add event button
        mViewModel.handleAddEventBtnClickEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    // Opens the add/edit screen with no extras, so it starts a new event.
                    navigateToAddEvents()
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        // used when clicked on delete event button
        mViewModel.handleDeleteEventBtnClickEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    // The result comes back through the delete shift response, which leaves the
                    // screen.
                    mViewModel.deleteShift()
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })

        mViewModel.handleShiftReflectionClickEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    navigateToShiftReflectionPage()
                }
                Status.LOADING -> {}
                Status.ERROR -> {}
            }
        })
    }

    private fun navigateToAddEvents() {
        startActivity(Intent(mContext, AddEditShiftActivity::class.java))
    }

    private fun navigateToShiftReflectionPage() {
        // An existing reflection opens its details; otherwise the add-reflection flow starts.
        if (mShift?.shiftReflection != null) {
            navigateToShiftReflectionDetails()
        } else {
            navigateToAddShiftReflectionPage()
        }
    }
    private fun navigateToAddShiftReflectionPage() {
        val map = HashMap<String, String>()
        // The analytics event carries the source property so the add flow can be told apart by
        // where it started.
        map.put(resources.getString(R.string.source_event_property), resources.getString(R.string.shift_reflection_details_event))
        val event: String = getString(R.string.shift_reflect_launch_event)
        AnalyticsUtils.fireMixpanelEvent(event, map)
        val shiftReflectionIntent = Intent(mContext, ReadyToReflectActivity::class.java)
        // The add flow receives the id under "SELECTED_SHIFT_ID".
        shiftReflectionIntent.putExtra("SELECTED_SHIFT_ID", mShift?.shiftId)
        startActivity(shiftReflectionIntent)
    }

    private fun navigateToShiftReflectionDetails() {
        val shiftReflectionIntent = Intent(mContext, ShiftReflectionDetailsActivity::class.java)
        // The details screen takes the id under "SELECTED_SHIFT" with a navigated_from value of 0.
        shiftReflectionIntent.putExtra("SELECTED_SHIFT", mShift?.shiftId)
        shiftReflectionIntent.putExtra("navigated_from", 0)
        startActivity(shiftReflectionIntent)
    }

    /**
     * Builds a new Shift holding only the fields that are non-null, with null notes stored as an
     * empty string. The view model then gets it together with the start and end as "yyyy-MM-dd
     * HH:mm:ss" and an hour:minute range. Start and end must not be null, because the range is
     * built with !!.
     */
    private fun updateShiftDetails(
        shiftId: Int?, isChargeStatus: Boolean?, isFlexOffStatus: Boolean?,
        isPreceptorStatus: Boolean?, isOvertimeStatus: Boolean?, notes: String?, shiftTypeId: Int?, hospitalId: Int?,
        departmentId: Int?, worksiteId: Int?, startTime: Calendar?, endTime: Calendar?, isAbsentStatus: Boolean?) {
        val updatedShift = Shift()
        shiftTypeId?.let { updatedShift.shiftTypeId = it }
        shiftId?.let { updatedShift.shiftId = it }
        notes?.let { updatedShift.notes = it } ?: run { updatedShift.notes = "" }
        hospitalId?.let { updatedShift.hospitalId = it }
        departmentId?.let { updatedShift.departmentId = it }
        worksiteId?.let { updatedShift.worksiteId = it }
        isChargeStatus?.let { updatedShift.isCharge = it }
        isFlexOffStatus?.let { updatedShift.isFlexOff = it }
        isPreceptorStatus?.let { updatedShift.isPreceptor = it }
        isOvertimeStatus?.let { updatedShift.isOvertime = it }
        isAbsentStatus?.let { updatedShift.isAbsent = it }

        val dtFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startDateTime: String = dtFormat.format(startTime?.time)
        val endDateTime: String = dtFormat.format(endTime?.time)
        // This local string shadows the startTime parameter, and its initializer still reads the
        // Calendar. Parts are not zero-padded: 07:05 to 19:30 becomes "7:5-19:30".
        val startTime = startTime!![Calendar.HOUR_OF_DAY].toString() + ":" + startTime[Calendar.MINUTE] + "-" +
                endTime!![Calendar.HOUR_OF_DAY] + ":" + endTime[Calendar.MINUTE]
        mViewModel.updateShift(updatedShift, startDateTime, endDateTime, startTime)
    }

    private fun setShiftAttributes() {
        if (mShift != null) {
            // A null result leaves the previous attribute text in the view model, and that value
            // is copied straight into the text view.
            val shiftType = ShiftUtils.getEventTypeString(mShift!!.shiftTypeId, mShift?.isPreceptor, mShift?.isCharge, mShift?.isAbsent)
            if (shiftType != null) {
                mViewModel.setShiftAttributes(shiftType)
            }
            mBinding?.detailsShiftAttributesText?.text = mViewModel.getShiftAttributes()?.value
        } else {
            // Without a shift, the view model gets the regular shift label, but the text view is
            // not set directly.
            mViewModel.setShiftAttributes(getString(R.string.regular_shift))
        }
    }

    /**
     * For managed users, each permission entry whose type matches the shift applies its canEdit
     * and canDelete. An empty list hides every attribute control, and a missing list falls back to
     * the unmanaged setup; non-managed users always take that fallback. Types 65 and 1 then force
     * edit and delete on. Finally, when isUserManaged is false, the editable toggles are shown and
     * low census is hidden. For example, a managed user with a type 0 entry that has canEdit false
     * loses the edit item and sees only check marks.
     */
    private fun updateViewsWithPermissions(response: ShiftPermissionResponse?) {
        val eventPermissionResult: ShiftPermissionResult? = response?.payload
        val eventPermObjects: java.util.ArrayList<ShiftTypePermDetailsObject>? = eventPermissionResult?.shiftPermissions
        if (isUserManaged == true) {
            eventPermObjects?.run {
                if (size > 0) {
                    for (shiftObject: ShiftTypePermDetailsObject in eventPermObjects) {
                        val shiftTypeId = shiftObject.shiftTypeId
                        // Several entries for the same type are applied in order, so the last
                        // matching one decides.
                        if (mShiftType != null && shiftTypeId == mShiftType) {
                            updateViewsWithPermissions(shiftObject)
                            enableManagedShiftAttributes(shiftObject.canEdit)
                            enableShiftAttributes(shiftObject.canEdit)
                        }
                    }
                } else {
                    disableManagedShiftAttributes()
                    disableShiftAttributes()
                }
            }?: run { setShiftAttributeForUnmanagedShift() }
        } else {
            setShiftAttributeForUnmanagedShift()
        }

        // These two types get edit and delete regardless of the permission data, overriding any
        // entry applied above.
        if ((mShift?.shiftTypeId == 65) || (mShift?.shiftTypeId == 1)) {
            val permissionsObject = ShiftTypePermDetailsObject()
            permissionsObject.canDelete = true
            permissionsObject.canEdit = true
            updateViewsWithPermissions(permissionsObject)
        }

        if (isUserManaged == false) {
            // these are the regular attributes
            disableManagedShiftAttributes()
            enableShiftAttributes(true)
            enableShiftAttributesVisibility()
            mViewModel.setIsLowCensusVisible(View.GONE)
        }
    }

    /**
     * Editable toggles reflect the shift, the attribute text is set, and the read-only check marks
     * are hidden.
     */
    private fun setShiftAttributeForUnmanagedShift() {
        enableShiftAttributes(true)
        setShiftAttributes()
        disableManagedShiftAttributes()
    }

    private fun enableManagedShiftAttributes(canEdit: Boolean) {
        // A check mark appears only for an attribute that is set and not editable. Editable shifts
        // then hide the check marks, and read-only ones hide the toggles.
        mViewModel.setIsChargeCheckVisible(if (mShift?.isCharge == true && !canEdit) View.VISIBLE else View.GONE)
        mViewModel.setIsPreceptorCheckVisible(if (mShift?.isPreceptor == true && !canEdit) View.VISIBLE else View.GONE)
        mViewModel.setIsOverTimeCheckVisible(if (mShift?.isOvertime == true && !canEdit) View.VISIBLE else View.GONE)
        if (canEdit) {
            disableManagedShiftAttributes()
        } else {
            disableShiftAttributes()
        }
    }

    private fun enableShiftAttributes(canEdit: Boolean) {
        // Charge, preceptor and overtime toggles are on only when set and editable. Low census
        // mirrors isFlexOff whatever canEdit is, and is left unchanged when it is null.
        mViewModel.setIsCharge(mShift?.isCharge == true && canEdit)
        mViewModel.setIsPreceptor(mShift?.isPreceptor == true && canEdit)
        mShift?.isFlexOff?.let { mViewModel.setIsLowCensus(it) }
        mViewModel.setIsOvertime(mShift?.isOvertime == true && canEdit)
    }

    private fun disableManagedShiftAttributes() {
        mViewModel.setIsChargeCheckVisible(View.GONE)
        mViewModel.setIsPreceptorCheckVisible(View.GONE)
        mViewModel.setIsOverTimeCheckVisible(View.GONE)
        // Each of the three visibility helpers also leaves the low census toggle enabled.
        mViewModel.setIsLCAEnable(true)
    }

    private fun disableShiftAttributes() {
        mViewModel.setIsChargeVisible(View.GONE)
        mViewModel.setIsPreceptorVisible(View.GONE)
        mViewModel.setIsOverTimeVisible(View.GONE)
        mViewModel.setIsLCAEnable(true)
    }

    private fun enableShiftAttributesVisibility() {
        mViewModel.setIsChargeVisible(View.VISIBLE)
        mViewModel.setIsPreceptorVisible(View.VISIBLE)
        mViewModel.setIsOverTimeVisible(View.VISIBLE)
        mViewModel.setIsLCAEnable(true)
    }

    private fun setSectionVisibility(shiftTypeEnums: Int) {
        // The worksite row is shown for every handled type. Type 0 shows attributes, toggles and
        // buttons; 1 drops the toggles; 6 hides all three; 64 hides attributes and toggles and
        // shows the button only for users who are not managed.
        mViewModel.setIsWorksiteVisible(View.VISIBLE)
        when (shiftTypeEnums) {
            0 -> {
                mViewModel.setShiftAttributesVisible(View.VISIBLE)
                mViewModel.setTogglesVisible(View.VISIBLE)
                mViewModel.setIsButtonVisible(View.VISIBLE)
            }
            1 -> {
                mViewModel.setShiftAttributesVisible(View.VISIBLE)
                mViewModel.setTogglesVisible(View.GONE)
                mViewModel.setIsButtonVisible(View.VISIBLE)
            }
            6 -> {
                mViewModel.setShiftAttributesVisible(View.GONE)
                mViewModel.setTogglesVisible(View.GONE)
                mViewModel.setIsButtonVisible(View.GONE)
            }
            64 -> {
                mViewModel.setShiftAttributesVisible(View.GONE)
                mViewModel.setTogglesVisible(View.GONE)
                if (isUserManaged == true) {
                    mViewModel.setIsButtonVisible(View.GONE)
                } else {
                    mViewModel.setIsButtonVisible(View.VISIBLE)
                }
            }
        }
    }

   private fun handleSwapOrGiveAwayBtnClick(isSwap: Boolean) {
        // A pending swap or giveaway is retracted with the loading animation shown, and isSwap is
        // ignored. Otherwise the create screen opens in swap or giveaway mode.
        if (mViewModel.isShiftSwapOrGiveaway().value == true) { // retract shift
            displayLoadingAnimation()
            mViewModel.retractSwap()
        } else { // swap or give away
            mShift?.run {
                navigateToCreateSwapGiveAway(this, isSwap)
            }
        }
    }

    fun fireMixpanelEvent(eventNameId: Int, eventProperties: HashMap<String, String>?) {
        // Resolves the event name from its string resource before handing it to the analytics
        // helper.
        val eventName: String = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(eventName, eventProperties)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy so that no binding or adapter outlives the activity's
        // views.
        mBinding = null
        managerShiftNotesAdapter = null
        userShiftNotesAdapter = null
    }
}
