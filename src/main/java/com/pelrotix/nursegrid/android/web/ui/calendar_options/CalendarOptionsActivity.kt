/*
 * Runs the calendar options screen. It shows two toggle lists, one for worksites and one for
 * personal calendars, and each toggle is saved as a per-user hidden entry in shared preferences.
 * It also holds the controls for calendar sharing, link reset, Google Calendar sync, start of week
 * and bulk event deletion. onCreate builds the service and data manager, creates the view model
 * and subscribes to its LiveData streams, binds the layout, then fills both adapters in
 * loadCalendarOptions. Button presses come back from the view model as control events. Network
 * results come back as resources whose status decides whether to hide the loader, save new tokens
 * or show an error.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CalendarShareSettingsResponse
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.UserHiddenPersonalCalendars
import com.pelrotix.nursegrid.android.web.data.model.UserHiddenWorksites
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.CalendarOptionsActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.DeleteMultiShiftsActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * Implements WorksiteCalendarClickListener so both adapters can report row toggles back here,
 * through worksiteClicked for worksites and calendarClicked for personal calendars.
 */
class CalendarOptionsActivity : BaseActivity(), WorksiteCalendarClickListener {

    /**
     * Set when the user confirms a link reset. The next successful calendarShareLinkResponse then
     * clears it instead of opening the share chooser, so a reset does not also start a share.
     */
    private var isResetCalendarEnabled: Boolean = false
    private var mNGDatamanager: NGDataManager? = null
    private var mNGService: NGApiService? = null
    private var mNGHelper: NGSharedPrefsHelper? = null
    /**
     * Two instances of the same adapter class, one for the worksite list and one for the personal
     * calendar list.
     */
    private var mWorksitesAdapter: CalendarOptionsAdapter? = null
    private var mCalendarsAdapter: CalendarOptionsAdapter? = null
    /**
     * Assigned in setupViewModel, which onCreate calls before setupObserver and before the binding
     * receives it; reading it earlier would throw.
     */
    private lateinit var viewModel: CalendarOptionsViewModel
    private var mBinding: CalendarOptionsActivityBinding? = null
    private var mGoogleCalendarSyncState: GoogleCalendarSyncStates? = null

    /**
     * The two sync states that handleCalendarPermissionGranted maps onto the stored Google
     * Calendar sync flag.
     */
    enum class GoogleCalendarSyncStates {
        SYNC_ENABLED,
        SYNC_DISABLED

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data binding sets the content view and returns the binding that the toolbar, recycler
        // views, labels and switches below are read from.
        mBinding = DataBindingUtil.setContentView(this, R.layout.calendar_options_activity)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        mNGHelper = NGSharedPrefsHelper(mContext)
        // The view model must exist before setupObserver subscribes to its streams and before it
        // is handed to the binding a few lines down.
        setupViewModel()
        setupObserver()
        // Making the activity the lifecycle owner lets layout expressions observe the view model's
        // LiveData.
        mBinding?.lifecycleOwner = this
        mBinding?.viewModel = viewModel
        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The action bar's own title is hidden; the screen title is instead passed to the view
        // model at the end of onCreate.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        // Adapters must be attached before loadCalendarOptions pushes hidden lists and items into
        // them; with null adapters those null-safe calls would silently drop the data.
        initAdapters()
        loadCalendarOptions()
        viewModel.setToolBarTitle(R.string.calendar_options)

    }

    /**
     * Creates one adapter per list and shares a single vertical divider decoration between both
     * recycler views. Both adapters report toggles to this activity, which tells the lists apart
     * by which callback fires.
     */
    private fun initAdapters() {
        mWorksitesAdapter = CalendarOptionsAdapter(mContext)
        mCalendarsAdapter = CalendarOptionsAdapter(mContext)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // If the divider drawable can't be resolved, the decoration keeps its default divider.
        val dividerDrawable: Drawable? = mContext.resources?.getDrawable(R.drawable.divider)

        dividerDrawable?.let { drawable -> dividerItemDecoration.setDrawable(drawable) }
        mBinding?.recyclerViewCalendarOptions?.addItemDecoration(dividerItemDecoration)
        mBinding?.recyclerViewPersonalCalendars?.addItemDecoration(dividerItemDecoration)
        mBinding?.recyclerViewCalendarOptions?.adapter = mWorksitesAdapter
        mBinding?.recyclerViewPersonalCalendars?.adapter = mCalendarsAdapter
        mWorksitesAdapter?.setWorksiteClickListener(this)
        mCalendarsAdapter?.setWorksiteClickListener(this)
    }

    /**
     * Hidden lists are applied before the item lists, so each adapter already has its hidden
     * entries when it receives its rows. Personal calendars come from the cached current user. An
     * empty cached list triggers a fetch whose result arrives through personalCalendarsResult. A
     * null list takes neither path and leaves the calendar list as it was.
     */
    private fun loadCalendarOptions() {
        mNGHelper?.currentUserHiddenWorksitesStatusObject?.let { updateHiddenWorksitesSparseArray(it.worksites) }
        mNGHelper?.currentUserHiddenCalendarsStatusObject?.let { updateHiddenCalendarsSparseArray(it.calendars) }
        mNGDatamanager?.let { dataManager ->
            dataManager.currentUser?.userWorksites?.let { updateWorksitesList(it) }
            dataManager.currentUser?.personalCalendars?.let {
                // For example, with 0 cached calendars the view model is asked to load them from
                // the server instead of showing an empty list.
                if (it.isEmpty()) viewModel.getPersonalCalendars()
                else dataManager.currentUser?.personalCalendars?.let { it1 -> updateCalendarsList(it1) }
            }
        }
        updateCalendarShareLinkedViews()
        fireMixpanelEvent()
    }

    /**
     * Shows or hides both the sharing section and the Google Calendar sync row from the one stored
     * calendar-sharing flag; a null flag leaves both untouched.
     */
    private fun updateCalendarShareLinkedViews() {
        mSharedPreferenceManager?.getCalendarSharingEnabled()?.let {
            viewModel.setCalendarSharingVisibility(it)
            viewModel.setGCalSyncVisibility(it)
        }
    }

    /**
     * Called when a worksite toggle is switched off. It adds a HiddenWorksite record to the
     * current user's entry in the stored per-user list, creating that entry when no userId
     * matches, then writes the whole list back.
     */
    private fun updateHiddenWorksiteStatus(worksiteId: Int, nodeId: Int?) {

        // The helper is taken from the application context. If that context is null there is no
        // helper, so nothing is read or written.
        val ngSharedPrefsHelper: NGSharedPrefsHelper? = NurseGridApplication.appContext?.let { NGSharedPrefsHelper.getInstance(it) }
        val userHiddenWorksitesStatusList = ngSharedPrefsHelper?.userHiddenWorksitesStatusList

        // Records whether any stored entry belongs to the current user; if none does, a new
        // per-user entry is appended below.
        var isUserFound = false
        val hiddenWorksite = HiddenWorksite()
        userHiddenWorksitesStatusList?.let { hiddenWorksitesArray ->

            for (hiddenWorksites in hiddenWorksitesArray) {
                if (hiddenWorksites?.userId == UserDataSharedPrefsHelper.getInstance(mContext).currentUserId) {
                    hiddenWorksite.worksiteId = worksiteId
                    hiddenWorksite.nodeId = nodeId
                    hiddenWorksite.isHidden = false
                    hiddenWorksites.worksites.add(hiddenWorksite)
                    isUserFound = true
                }
            }
        }
        // No entry matched the current user, which includes an empty stored list, so a
        // UserHiddenWorksites holding just this one record is appended. If the stored list itself
        // is null, the add does nothing.
        if (!isUserFound) {

            val hiddenWorksitesList: ArrayList<HiddenWorksite> = ArrayList()

            hiddenWorksite.worksiteId = worksiteId
            hiddenWorksite.isHidden = false
            hiddenWorksitesList.add(hiddenWorksite)

            val currentUserId = UserDataSharedPrefsHelper.getInstance(mContext).currentUserId

            val hiddenWorksites = UserHiddenWorksites(currentUserId, hiddenWorksitesList)

            userHiddenWorksitesStatusList?.add(hiddenWorksites)
        }
        // Writes back through the helper's property setter to persist the change; the adapter is
        // refreshed afterwards by handleWorksiteToggle.
        ngSharedPrefsHelper?.userHiddenWorksitesStatusList = userHiddenWorksitesStatusList

    }

    /**
     * Unhides a worksite by removing every record with the given id from the current user's hidden
     * list, then writes the list back. An explicit iterator allows removal during traversal
     * without a ConcurrentModificationException. Records with a null worksiteId are kept.
     */
    private fun removeHiddenWorksiteStatus(hiddenWorksiteId: Int) {
        val ngSharedPrefsHelper = NurseGridApplication.appContext?.let { NGSharedPrefsHelper.getInstance(it) }
        val userHiddenWorksitesStatusList = ngSharedPrefsHelper?.userHiddenWorksitesStatusList

        userHiddenWorksitesStatusList?.let { hiddenWorksitesArray ->
            for (hiddenWorksites in hiddenWorksitesArray) {
                if (hiddenWorksites?.userId == UserDataSharedPrefsHelper.getInstance(mContext).currentUserId) {

                    hiddenWorksites.worksites.let { hiddenWorksitesMain ->
                        if (hiddenWorksitesMain.isNotEmpty()) {
                            val itr = hiddenWorksitesMain.iterator()
                            while (itr.hasNext()) {
                                val hiddenWS: HiddenWorksite = itr.next()

                                hiddenWS.worksiteId?.let {
                                    if (it == hiddenWorksiteId) {
                                        itr.remove()
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        ngSharedPrefsHelper?.userHiddenWorksitesStatusList = userHiddenWorksitesStatusList
    }

    /**
     * Calendar counterpart of updateHiddenWorksiteStatus. It stores the passed PersonalCalendar
     * object itself in the current user's hidden calendar list, creates the user's entry when none
     * matches, and saves the list.
     */
    private fun updateHiddenCalendarStatus(hiddenCalendar: PersonalCalendar) {
        val ngSharedPrefsHelper = NurseGridApplication.appContext?.let { NGSharedPrefsHelper.getInstance(it) }
        val userHiddenCalendarsList = ngSharedPrefsHelper?.userHiddenCalendarsStatusList
        var isUserFound = false
        userHiddenCalendarsList?.let { hiddenWorksitesArray ->
            for (hiddenWorksites in hiddenWorksitesArray) {
                if (hiddenWorksites?.userId == UserDataSharedPrefsHelper.getInstance(mContext).currentUserId) {
                    hiddenWorksites.calendars.add(hiddenCalendar)
                    isUserFound = true
                }
            }
        }
        if (!isUserFound) {

            val hiddenCalendarList: ArrayList<PersonalCalendar> = ArrayList()
            hiddenCalendarList.add(hiddenCalendar)

            val currentUserId = UserDataSharedPrefsHelper.getInstance(mContext).currentUserId
            val hiddenWorksites = UserHiddenPersonalCalendars(currentUserId, hiddenCalendarList)
            userHiddenCalendarsList?.add(hiddenWorksites)
        }
        ngSharedPrefsHelper?.userHiddenCalendarsStatusList = userHiddenCalendarsList
    }

    /**
     * Removes every hidden calendar whose calendarId equals the given id from the current user's
     * entry. For example, hidden ids [3, 7, 3] with id 3 leave [7]. The list is written back even
     * when nothing matched.
     */
    private fun removeHiddenCalendarStatus(calendarId: Int) {
        val ngSharedPrefsHelper = NurseGridApplication.appContext?.let { NGSharedPrefsHelper.getInstance(it) }
        val userHiddenCalendarsList = ngSharedPrefsHelper?.userHiddenCalendarsStatusList
        userHiddenCalendarsList?.let { hiddenWorksitesArray ->
            for (hiddenWorksites in hiddenWorksitesArray) {
                if (hiddenWorksites?.userId == UserDataSharedPrefsHelper.getInstance(mContext).currentUserId) {
                    hiddenWorksites.calendars.let { hiddenWorksitesMain ->
                        if (hiddenWorksitesMain.isNotEmpty()) {
                            val itr = hiddenWorksitesMain.iterator()
                            while (itr.hasNext()) {
                                val hiddenWS: PersonalCalendar = itr.next()
                                if (hiddenWS.calendarId == calendarId) {
                                    itr.remove()
                                }
                            }
                        }
                    }
                }
            }
        }
        ngSharedPrefsHelper?.userHiddenCalendarsStatusList = userHiddenCalendarsList
    }


    /**
     * The up button sets RESULT_OK before going back, so a caller that started this screen for a
     * result sees success. Every menu item, handled or not, is reported as consumed by returning
     * true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        }
        return true
    }

    /**
     * Read on every resume rather than once in onCreate, so the shown values follow the stored
     * ones after returning from the screens this activity launches.
     */
    override fun onResume() {
        super.onResume()
        // A start day of -1 falls back to index 0 of WEEKDAYS. Any other value is used directly as
        // the index, so it must lie within the array's bounds.
        mBinding?.textSwitchButtonText?.text = Constants.WEEKDAYS[if (mNGDatamanager?.startDayOfWeek == -1)  0 else mNGDatamanager?.startDayOfWeek!!]
        // Only the sync row's visibility is refreshed here, driven by the Google Calendar sync
        // flag; updateCalendarShareLinkedViews drives the same row from the sharing flag instead.
        mSharedPreferenceManager?.getGoogleCalendarSyncEnabled()?.let {
            viewModel.setGCalSyncVisibility(it)
        }
    }

    /**
     * As task root there is nothing behind this screen to return to, so the calendar screen is
     * started and this one finished rather than leaving the app.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(mContext, CalendarActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sorts the worksites by hospital name and shows the worksites label. An empty list hides the
     * label and hands the adapter a fresh empty list, which clears any rows shown before.
     */
    private fun updateWorksitesList(worksites: ArrayList<Worksite>) {
        var updatedWorksites = ArrayList<Worksite>()
        //check worksites isnt empty
        if (!worksites.isNullOrEmpty()) {
            updatedWorksites = CollectionsUtils.sortWorksitesByHospitalName(worksites)
            mBinding?.worksitesLabel?.visibility = View.VISIBLE
        } else {
            mBinding?.worksitesLabel?.visibility = View.GONE
        }
        mWorksitesAdapter?.setWorksites(updatedWorksites)
    }

    /**
     * Sorts the calendars by name and shows their list along with the worksites label. With null
     * or no calendars the list is hidden. The label is hidden only when the user's worksites are
     * also known to be empty, so a non-empty worksite section keeps its label. The adapter always
     * receives the argument as given.
     */
    private fun updateCalendarsList(calendars: ArrayList<PersonalCalendar>?) {

        if (calendars != null && !calendars.isNullOrEmpty()) {
            CollectionsUtils.sortCalendarByNames(calendars)
            mBinding?.worksitesLabel?.visibility = View.VISIBLE
            mBinding?.recyclerViewPersonalCalendars?.visibility = View.VISIBLE
        } else {
            val userWorksites: ArrayList<Worksite>? = mNGDatamanager?.currentUser?.userWorksites
            if (userWorksites != null && userWorksites.isEmpty()) {
                mBinding?.worksitesLabel?.visibility = View.GONE
            }
            mBinding?.recyclerViewPersonalCalendars?.visibility = View.GONE

        }
        mCalendarsAdapter?.setCalenders(calendars)
    }

    /**
     * Passes the stored hidden worksites to the adapter, so loadCalendarOptions and
     * handleWorksiteToggle push them the same way.
     */
    private fun updateHiddenWorksitesSparseArray(hiddenWorksitesSparseArray: ArrayList<HiddenWorksite>) {
        mWorksitesAdapter?.setHiddenWorksiteSparseArray(hiddenWorksitesSparseArray)
    }

    /**
     * Calendar counterpart of updateHiddenWorksitesSparseArray.
     */
    private fun updateHiddenCalendarsSparseArray(hiddenCalendarsSparseArray: ArrayList<PersonalCalendar>) {
        mCalendarsAdapter?.setHiddenCalendarSparseArray(hiddenCalendarsSparseArray)
    }

    /**
     * Opens the system chooser for a text/html send intent. Its subject is the schedule string,
     * and its body is the template text, a newline, the shared URL, a blank line and the user's
     * first name.
     */
    private fun shareNurseGridCalendar(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/html"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.my_schedule))
        val link = StringBuilder().append(getString(R.string.share_schedule_email_body_template))
                .append('\n')
                .append(url)
                .append("\n\n")
                .append(mDataManager?.currentUser?.firstName)
                .toString()
        intent.putExtra(Intent.EXTRA_TEXT, link)
        val shareIntent = Intent.createChooser(intent, getString(R.string.my_schedule))
        startActivity(shareIntent)
    }

    /**
     * Asks for confirmation before resetting the share link. On confirm, the reset flag is set
     * before the request, so the share-link response that follows is absorbed rather than opening
     * the chooser. Cancel does nothing.
     */
    private fun showResetCalendarLinkConfirmationDialogue() {
        DialogBuilder(this, R.string.reset_calendar_link_confirmation_dialogue_title, R.string.reset_calendar_link_confirmation_dialogue_message, android.R.string.cancel, R.string.reset, object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                displayLoadingAnimation()
                isResetCalendarEnabled = true
                viewModel.updateCalendarSharing()
            }

            override fun callbackNegative() {

            }
        })
    }

    private fun startDeleteMultipleEvents() {
        val intent = Intent(mContext, DeleteMultiShiftsActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToStartOfWeekList() {
        val intent = Intent(mContext, CalendarCustomWeekStartActivity::class.java)
        startActivity(intent)
    }

    /**
     * Stores the sync flag as enabled before the sign-in screen opens, so onResume reads it as
     * enabled on return.
     */
    private fun openGoogleSigninActivity() {
        mSharedPreferenceManager?.storeGoogleCalendarSyncEnabled(true)
        val intent = Intent(mContext, GoogleCalendarSyncLoginActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToPersonalCalendar() {
        val intent = Intent(mContext, PersonalCalendarsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Request code 4 is handled as the calendar permission request. An empty results array goes to
     * the denial path, the same as an explicit refusal.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // calendar permission request
            4 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    handleCalendarPermissionGranted(mGoogleCalendarSyncState)
                } else {
                    handleCalendarPermissionDenied(mGoogleCalendarSyncState)
                }
            }
        }
    }

    /**
     * Checked means shown, so the worksite is removed from the hidden list; unchecked adds it.
     * Afterwards the stored hidden list and the worksite rows are reloaded into the adapter, and
     * the shared refresh flag is set. A worksite with a null id skips the store change but still
     * reloads and sets the flag.
     */
    private fun handleWorksiteToggle(worksite: Worksite?, isChecked: Boolean) {
        worksite?.let {
            val worksiteId = worksite.worksiteId
            if (isChecked) {
                worksiteId?.let { worksiteId ->
                    removeHiddenWorksiteStatus(worksiteId)
                }
            } else {
                worksiteId?.let { worksiteId ->
                    updateHiddenWorksiteStatus(worksiteId, worksite.nodeId)
                }

            }

            mNGHelper?.currentUserHiddenWorksitesStatusObject?.let { updateHiddenWorksitesSparseArray(it.worksites) }
            mNGDatamanager?.currentUser?.userWorksites?.let { updateWorksitesList(it) }
            mSharedPreferenceManager?.setShouldRefreshData(true)
        }

    }

    /**
     * Same flow as handleWorksiteToggle for personal calendars. Checked removes the calendar from
     * the hidden list, unchecked adds it, then the lists are reloaded and the refresh flag is set.
     */
    private fun handleCalendarToggle(personalCalendar: PersonalCalendar, isChecked: Boolean) {
        if (isChecked) {
            removeHiddenCalendarStatus(personalCalendar.calendarId)
        } else {
            updateHiddenCalendarStatus(personalCalendar)
        }
        mNGHelper?.currentUserHiddenCalendarsStatusObject?.let { updateHiddenCalendarsSparseArray(it.calendars) }
        mNGDatamanager?.currentUser?.personalCalendars?.let { updateCalendarsList(it) }
        mSharedPreferenceManager?.setShouldRefreshData(true)
    }

    /**
     * Adapter callback for worksite rows; a null worksite is ignored.
     */
    override fun worksiteClicked(worksite: Worksite?, isChecked: Boolean) {

        worksite?.let {
            handleWorksiteToggle(worksite, isChecked)
        }

    }

    override fun calendarClicked(personalCalendar: PersonalCalendar, isChecked: Boolean) {
        handleCalendarToggle(personalCalendar, isChecked)
    }

    /**
     * Subscribes to each view model stream with this activity as lifecycle owner, so callbacks run
     * only while the screen is active and stop when it is destroyed. For result streams, SUCCESS
     * and ERROR hide the loader, and ERROR shows the message when one is present. Other statuses
     * are ignored. Control-event streams turn button presses into navigation or further view model
     * calls.
     */
    private fun setupObserver() {

        viewModel.status.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()

                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // Result of enabling sharing. The returned calendar and referral tokens are saved on the
        // current user, and the sharing views are re-evaluated from the stored flag. On error the
        // local sharing flag is stored as false.
        viewModel.calendarSharingEnableStatus.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    Status.SUCCESS -> {
                        resource.data?.let { calendarTokenResponse ->
                            hideLoadingAnimation()
                            updateCalendarToken(calendarTokenResponse.payload.calendarToken)
                            updateReferralToken(calendarTokenResponse.payload.referralToken)
                            updateCalendarShareLinkedViews()
                        }

                    }

                    Status.ERROR -> {
                        mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // Result of the sharing update started by a confirmed reset. The new tokens are saved,
        // then the view model is asked to update the shared link.
        viewModel.calendarSharingUpdateStatus.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    Status.SUCCESS -> {
                        resource.data?.let { calendarTokenResponse ->
                            hideLoadingAnimation()
                            updateCalendarToken(calendarTokenResponse.payload.calendarToken)
                            updateReferralToken(calendarTokenResponse.payload.referralToken)
                            viewModel.updateCalendarSharedLink()
                        }

                    }

                    Status.ERROR -> {
                        mSharedPreferenceManager?.storeCalendarSharingEnabledLocally(false)
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // After the token is deleted, the user's calendar token is cleared by storing null and the
        // sharing views are re-evaluated.
        viewModel.deleteCalendarTokenResult.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    Status.SUCCESS -> {
                        resource.data?.let {
                            hideLoadingAnimation()
                            updateCalendarToken(null)
                            updateCalendarShareLinkedViews()
                        }

                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // SUCCESS opens the bulk delete screen; ERROR hides the loader and builds an error dialog.
        viewModel.deleteMultipleEventsClickedEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        startDeleteMultipleEvents()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        DialogBuilder(this@CalendarOptionsActivity, R.string.error, NurseGridApplication.appContext?.getString(R.string.error_subtitle))
                    }
                    else -> {}
                }
            }
        })

        // With sharing enabled, this either opens the chooser with the returned URL or, right
        // after a confirmed reset, only clears the reset flag. With sharing off it shows the
        // enable-sharing prompt. A missing payload or URL shares nothing.
        viewModel.calendarShareLinkResponse.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    Status.SUCCESS -> {
                        resource.data?.let { response ->
                            hideLoadingAnimation()
                            if (mSharedPreferenceManager?.getCalendarSharingEnabled() ?: false) {
                                if (!isResetCalendarEnabled) {
                                    response.payload?.let { payload -> payload.sharedCalendarUrl?.let { link: String -> shareNurseGridCalendar(link) } }
                                } else {
                                    isResetCalendarEnabled = false
                                }
                            } else {
                                showErrorView(R.string.enable_calendar_sharing, R.string.enable_calendar_sharing_msg)
                            }
                        }
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        viewModel.calendarShareLinkRefreshResponse.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // Share settings are loaded before sync. A stored Google Calendar share id of -1 opens
        // Google sign-in. Any other value, null included, opens the share calendar screen marked
        // as coming from sync. The settings payload itself is not read.
        viewModel.calendarShareSettingsResponse.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { calendarShareSettings: CalendarShareSettingsResponse? ->
                            val gCalShareId = mSharedPreferenceManager?.getGCalShareId()
                            when {
                                gCalShareId == -1 -> openGoogleSigninActivity()
                                else -> navigateToShareWorksiteCalendar(true)
                            }
                        }
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // Calendars fetched by loadCalendarOptions when the cache was empty fill the calendar
        // list; a null payload hides the list through updateCalendarsList.
        viewModel.personalCalendarsResult.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { calendars ->
                            updateCalendarsList(calendars.payload)
                        }
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { it1 -> showErrorView(it1) }
                    }

                    else -> {}
                }
            }
        })

        // The sync button proceeds only while sharing is enabled. It then loads the share
        // settings, whose result is handled by calendarShareSettingsResponse above.
        viewModel.gCalSyncButtonControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        if (mSharedPreferenceManager?.getCalendarSharingEnabled() ?: false) {
                            checkCalendarShareEnableStatus()
                        } else {
                            showErrorView(R.string.enable_calendar_sharing, R.string.enable_calendar_sharing_msg)
                        }

                    }
                    else -> {}
                }
            }
        })

        // Reads the sharing switch's current state. Unchecked asks for confirmation before
        // disabling; checked shows the loader and requests enabling straight away.
        viewModel.enableCalendarShareControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        mBinding?.enableCalendarShare?.let { switchButton: Switch ->
                            if (!switchButton.isChecked) {
                                showDisableCalendarShareAlert()
                            } else {
                                displayLoadingAnimation()
                                viewModel.enableCalendarSharing(switchButton.isChecked)
                            }
                        }
                    }
                    else -> {}
                }
            }
        })

        // Sharing first fetches the link; the chooser opens from the calendarShareLinkResponse
        // observer.
        viewModel.shareNGCalendarControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        viewModel.getCalendarSharedLink()
                    }
                    else -> {}
                }
            }
        })

        // The feed button opens the share calendar screen without the sync extra.
        viewModel.ngCalendarFeedControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        navigateToShareWorksiteCalendar(false)
                    }
                    else -> {}
                }
            }
        })

        // Reset is offered only while sharing is enabled; otherwise the enable-sharing prompt is
        // shown.
        viewModel.resetNGCalendarControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        if (mSharedPreferenceManager?.getCalendarSharingEnabled() ?: false) {
                            showResetCalendarLinkConfirmationDialogue()
                        } else {
                            showErrorView(R.string.enable_calendar_sharing, R.string.enable_calendar_sharing_msg)
                        }
                    }
                    else -> {}
                }
            }
        })

        viewModel.startOfWeekButtonControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        navigateToStartOfWeekList()
                    }
                    else -> {}
                }
            }
        })

        viewModel.personalCalendarButtonControlEvent().observe(this, Observer {
            it?.let { events ->
                when (events.status) {
                    Status.SUCCESS -> {
                        navigateToPersonalCalendar()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * The factory receives a data manager from Injection built with the same service and context,
     * plus the shared preferences manager.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(CalendarOptionsViewModel::class.java)
    }

    /**
     * Maps the sync state onto the stored sync flag; a null state changes nothing.
     */
    private fun handleCalendarPermissionGranted(googleCalendarSyncState: GoogleCalendarSyncStates?) {
        when (googleCalendarSyncState) {
            GoogleCalendarSyncStates.SYNC_ENABLED -> {
                mSharedPreferenceManager?.storeGoogleCalendarSyncEnabled(true)

            }

            GoogleCalendarSyncStates.SYNC_DISABLED -> {
                mSharedPreferenceManager?.storeGoogleCalendarSyncEnabled(false)
            }

            else -> {}
        }
    }

    /**
     * Any denial shows a fixed message, hides the sync row and stores sync as disabled, whatever
     * state was passed in.
     */
    private fun handleCalendarPermissionDenied(googleCalendarSyncState: GoogleCalendarSyncStates?) {
        showErrorView("Permissions", "We need permission to access your Calendar to sync")
        viewModel.setGCalSyncVisibility(false)
        mSharedPreferenceManager?.storeGoogleCalendarSyncEnabled(false)
    }

    /**
     * The extra marks a launch from the sync flow; launches from the feed button carry no extra.
     */
    private fun navigateToShareWorksiteCalendar(fromGCalSync: Boolean) {

        val intent = Intent(mContext, ShareCalendarActivity::class.java)
        if (fromGCalSync) {
            intent.putExtra("from_google_cal_sync", 101)
        }
        startActivity(intent)
    }

    private fun checkCalendarShareEnableStatus() {
        viewModel.getCalendarShareSettings()
    }

    /**
     * Logs an analytics event with a source property; loadCalendarOptions calls it, so it fires
     * once per onCreate.
     */
    fun fireMixpanelEvent() {
        val properties = HashMap<String, String>()
        properties[mContext.getString(R.string.source_event_property)] = mContext.getString(R.string.settings_source_property)
        val event = mContext.getString(R.string.personal_calendars_list_event_name)
        AnalyticsUtils.fireMixpanelEvent(event, properties)
    }

    /**
     * Confirm shows the loader and disables sharing; cancel keeps the sharing section visible by
     * setting its visibility back to true.
     */
    private fun showDisableCalendarShareAlert() {
        DialogBuilder(this, R.string.disable_calendar_share, R.string.disable_calendar_share_message, android.R.string.cancel, R.string.disable_sharing, object : DialogBuilder.DialogCallback {

            override fun callbackPositive() {
                displayLoadingAnimation()
                disableCalendarShare()
            }

            override fun callbackNegative() {
                viewModel.setCalendarSharingVisibility(true)
            }
        })
    }

    /**
     * Disables sharing using the switch's current state. It also disables Google Calendar sync
     * unless the stored share id is -1, and a null id is passed through to that call. The sharing
     * section is then hidden.
     */
    private fun disableCalendarShare() {
        mBinding?.enableCalendarShare?.let { switchButton: Switch ->
            viewModel.disableCalendarSharing(switchButton.isChecked)
        }
        val gCalShareId = mSharedPreferenceManager?.getGCalShareId()
        if (gCalShareId == null || gCalShareId != -1) {
            viewModel.disableGoogleCalendarSync(gCalShareId)
        }
        viewModel.setCalendarSharingVisibility(false)

    }

    /**
     * Sets the token on the current user object and persists that user, so later reads of
     * currentUser see it. The deletion observer passes null here to clear the token.
     */
    private fun updateCalendarToken(calendarToken: String?) {
        val currentUser = mNGDatamanager?.currentUser
        currentUser?.calendarToken = calendarToken
        mNGDatamanager?.storeUserData(currentUser)
    }

    /**
     * Same pattern as updateCalendarToken for the referral token. Each call persists the user
     * separately, so a success that updates both tokens writes twice.
     */
    private fun updateReferralToken(referralToken: String?) {
        val currentUser = mNGDatamanager?.currentUser
        currentUser?.referralToken = referralToken
        mNGDatamanager?.storeUserData(currentUser)
    }

}
