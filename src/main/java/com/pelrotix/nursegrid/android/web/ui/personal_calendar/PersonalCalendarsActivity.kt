/*
 * Lists the user's personal calendars, fetched through PersonalCalendarViewModel on every resume
 * and shown sorted in a RecyclerView, or an empty-state panel when there are none. An intent extra
 * picks one of two modes. In the add-event flow, picking a calendar or the NurseGrid cell returns
 * a result and finishes the activity. Otherwise, picking a calendar opens
 * AddPersonalCalendarFragment to edit it. The fragment goes on the back stack under one tag, and
 * back handling toggles the menu item and toolbar title depending on whether that fragment is
 * still visible. Analytics events carry a source property that depends on the mode.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.PersonalCalendarsActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class PersonalCalendarsActivity : BaseActivity(), PersonalCalendarsAdapter.CalendarSelectionClickListener {

    /**
     * Holds the most recently created add/edit fragment. It stays set after that fragment is
     * popped, so later checks rely on isVisible rather than on null.
     */
    private var addPersonalCalendarFragment: AddPersonalCalendarFragment? = null

    /**
     * Read from the "navigated_from" extra. Only the value "apps_flyer_link" changes
     * up-navigation, in handleOnBackKeyPress.
     */
    private var navigatedFrom: String? = null

    /**
     * Set once in onCreate from the "tag_add_event_flow" extra, defaulting to false. The toolbar
     * title, extra header views, analytics source and what a calendar tap does all branch on it.
     */
    private var addEventFlowActive: Boolean = false

    private var mBinding: PersonalCalendarsActivityBinding? = null
    private var mNGService: NGApiService? = null
    private var mNGDataManager: NGDataManager? = null
    private var mAdapter: PersonalCalendarsAdapter? = null
    private lateinit var viewModel: PersonalCalendarViewModel
    private var mHelper: UserDataSharedPrefsHelper? = null
    /**
     * Captured in onCreateOptionsMenu. Until then it is null, and the safe calls make every
     * menu-visibility toggle a no-op.
     */
    private var mMenu: Menu? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data binding
        mBinding = DataBindingUtil.setContentView<PersonalCalendarsActivityBinding>(this,
            R.layout.personal_calendars_activity
        )
        // NG service
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mHelper = UserDataSharedPrefsHelper(mContext)

        // Must be read before initToolbar and updateViewsVisibilityState, since both branch on
        // these values.
        addEventFlowActive = intent?.getBooleanExtra("tag_add_event_flow", false) ?: false
        navigatedFrom = intent?.getStringExtra("navigated_from")

        // viewModel is lateinit, so it must be created before setupObserver and the binding
        // assignment. Otherwise those calls would throw UninitializedPropertyAccessException.
        setupViewModel()
        setupObserver()
        mBinding?.viewModel = viewModel
        mBinding?.lifecycleOwner = this

        initToolbar()
        initAdapter()
        updateViewsVisibilityState()

        // The page-view analytics event fires only when the screen is opened from the add-event
        // flow.
        if (addEventFlowActive) {
            val propsList = HashMap<String,String>()
            propsList[getString(R.string.source_event_property)] = getString(R.string.add_event_page_source_property)
            fireMixpanelEvent(R.string.personal_calendars_list_event_name, propsList)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so that returning from the add/edit fragment or another screen
        // shows current data. initLayout then uses cached user data to pick the empty state before
        // the network result arrives.
        getPersonalCalendars()
        initLayout()
    }

    private fun getPersonalCalendars() {
        // The spinner is hidden by either observer in setupObserver once a SUCCESS or ERROR status
        // is posted.
        displayLoadingAnimation()
        viewModel.getPersonalCalendars()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Item id 1 is the "Add" action matched in onOptionsItemSelected.
        menu.add(0, 1, 0, "Add")?.setIcon(R.drawable.baseline_add_white_24)?.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> handleOnBackKeyPress()

            1 -> {
                updateMixpanelProperties(true, R.string.create_personal_calendar_launch_event_name)
                navigateToAddPersonalCalendar(null)
            }
            2 -> {
                savePersonalCalendar()
            }
        }
        // Returns true for every item, including ids with no branch, so no selection falls through
        // to the default handling.
        return true
    }

    override fun onBackPressed() {
        // popBackStackImmediate returns true only if a fragment transaction was popped. If another
        // add/edit fragment with the shared tag is still visible afterwards, the screen stays in
        // form mode. Otherwise it returns to the list.
        if (supportFragmentManager.popBackStackImmediate()) {
            val addPersonalCalendarFragment = supportFragmentManager
                .findFragmentByTag(getString(R.string.personal_calendars)) as AddPersonalCalendarFragment?
            if(addPersonalCalendarFragment != null && addPersonalCalendarFragment.isVisible) {
                mMenu?.findItem(2)?.isVisible = true
                mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.add_calendar)
            } else {
                // Calls onResume directly to refetch calendars and recheck the empty state for the
                // list that is now showing again.
                onResume()
                mMenu?.findItem(1)?.isVisible = true
                if(addEventFlowActive){
                    mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.calendar)
                } else {
                    mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.personal_calendars)
                    if (mSharedPreferenceManager?.getShouldRefreshData() == true) {
                        getPersonalCalendars()
                    }
                }
            }
        } else {
            // No fragment to pop, so the keyboard is dismissed and the activity itself goes back.
            hideKeyboard()
            super.onBackPressed()
        }

    }

    /**
     * Builds the analytics properties. The source is the add-events page in the add-event flow and
     * the settings page otherwise. A "method" property is added only for the launch event.
     * Example: tapping the plus icon in settings mode sends source = settings calendar page and
     * method = plus button.
     */
    private fun updateMixpanelProperties(isAddMenuClicked: Boolean, eventName: Int) {
        val propsList = HashMap<String,String>()

        propsList[getString(R.string.source_event_property)] =
            if (addEventFlowActive) getString(R.string.add_events_calendar_page_property)
            else getString(R.string.settings_calendar_page_property)

        if(eventName == R.string.create_personal_calendar_launch_event_name){
            propsList[getString(R.string.method_property)] =
                if(isAddMenuClicked){
                    getString(R.string.plus_button_property)
                } else {
                    getString(R.string.create_personal_calendar_button)
                }
        }
        fireMixpanelEvent(eventName, propsList)
    }

    /**
     * Only ever turns these views on. Outside the add-event flow they keep whatever visibility the
     * layout gives them.
     */
    private fun updateViewsVisibilityState(){
        if(addEventFlowActive){
            mBinding?.ngWorksiteRl?.visibility = View.VISIBLE
            mBinding?.ngName?.visibility = View.VISIBLE
            mBinding?.ngSecondaryName?.visibility = View.VISIBLE
            mBinding?.personalCalendarHeader?.visibility = View.VISIBLE
        }
    }

    private fun initAdapter() {
        mAdapter = PersonalCalendarsAdapter()
        mBinding?.personalCalendarsList?.layoutManager = LinearLayoutManager(this)
        mBinding?.personalCalendarsList?.adapter = mAdapter
        mAdapter?.setClickListener(this)
    }

    private fun savePersonalCalendar() {
        updateMixpanelProperties(false, R.string.create_personal_calendar_event_name)
        // Does nothing if no fragment has been opened yet, because of the safe call.
        addPersonalCalendarFragment?.saveNewPersonalCalendar()
    }

    /**
     * Up arrow handling. An entry from the "apps_flyer_link" deep link starts
     * CalendarOptionsActivity and clears this task's activities with finishAffinity. onBackPressed
     * still runs afterwards in every case.
     */
    private fun handleOnBackKeyPress() {
        if(navigatedFrom != null) {
            if (navigatedFrom == "apps_flyer_link") {
                startActivity(Intent(this, CalendarOptionsActivity::class.java))
                finishAffinity()
            }

        } else if(addPersonalCalendarFragment != null && addPersonalCalendarFragment!!.isVisible){
            mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.personal_calendars)

        }
        onBackPressed()
    }


    private fun initToolbar() {
        val toolbar = mBinding?.toolbarLayout?.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.let { it.setDisplayHomeAsUpEnabled(true) }
        supportActionBar?.let { it.setDisplayShowTitleEnabled(false)}
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)


        val binding = mBinding?.toolbarLayout
        // Initial title: "calendar" in the add-event flow, "personal calendars" otherwise.
        if(addEventFlowActive) binding?.setTitle(R.string.calendar) else binding?.setTitle(
            R.string.personal_calendars)
    }

    private fun initLayout() {
        // Any null in the cached-user chain counts as zero calendars, which shows the empty-state
        // panel.
        val size = mHelper?.getCurrentUserData()?.personalCalendars?.size ?: 0

        if (size > 0) {
            mBinding?.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.GONE
        } else {
            personalCalendarsEmptyView()
        }

    }

    private fun updateCalendarsList(personalCalendars: ArrayList<PersonalCalendar>) {
        if (personalCalendars.isNotEmpty()) {
            // Sorted by CollectionsUtils before being handed to the adapter. An empty list falls
            // through to the empty-state panel instead.
            CollectionsUtils.sortCalendarByNames(personalCalendars)
            mAdapter?.setPersonalCalendars(personalCalendars)
            mBinding?.personalCalendarsList?.visibility = View.VISIBLE
            mBinding?.personalCalendarListLl?.visibility = View.VISIBLE
            mBinding?.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.GONE
        } else {
            personalCalendarsEmptyView()
        }
    }

    /**
     * Hides both list containers and fills the shared empty-state layout. The text and click
     * listener are re-set each time it is shown. The button opens the add fragment and reports the
     * create-button method.
     */
    private fun personalCalendarsEmptyView() {
        mBinding?.personalCalendarsList?.visibility = View.GONE
        mBinding?.personalCalendarListLl?.visibility = View.GONE
        mBinding?.emptyStateLayout?.calendarEmptyViewLl?.visibility = View.VISIBLE

        mBinding?.emptyStateLayout?.addEventBtn?.text = getString(R.string.create_personal_calendar)
        mBinding?.emptyStateLayout?.titleLabel?.text = getString(R.string.personal_calendars)
        mBinding?.emptyStateLayout?.messageLabel?.text = getString(R.string.personal_calendar_message)
        mBinding?.emptyStateLayout?.noDataIcon?.setImageDrawable(getDrawable(R.drawable.no_openshifts))
        mBinding?.emptyStateLayout?.addEventBtn?.visibility = View.VISIBLE
        mBinding?.emptyStateLayout?.addEventBtn?.setOnClickListener {
            updateMixpanelProperties(false, R.string.create_personal_calendar_launch_event_name)
            navigateToAddPersonalCalendar(null)
        }
    }

    /**
     * A null calendar opens the fragment in add mode and a non-null one in edit mode, which only
     * affects the toolbar title here. The transaction tag matches the one onBackPressed looks up.
     */
    private fun navigateToAddPersonalCalendar(personalCalendar: PersonalCalendar?){
        mMenu?.findItem(1)?.isVisible = false
        mMenu?.findItem(2)?.isVisible = true
        addPersonalCalendarFragment = AddPersonalCalendarFragment.newInstance(personalCalendar)
        addPersonalCalendarFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it, getString(R.string.personal_calendars))
                .addToBackStack(getString(R.string.personal_calendars))
                .commit()
        }
        if(personalCalendar != null) {
            mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.edit_calendar)
        } else {
            mBinding?.toolbarLayout?.toolbarTitle?.setText(R.string.add_calendar)
        }
    }

    /**
     * Returns RESULT_OK to the caller and finishes. The "personal_calendar_id" extra is added only
     * for a real calendar. The NurseGrid cell passes null, so its result carries no id.
     */
    private fun navigateToAddPersonalCalendarEvent(personalCalendar: PersonalCalendar?){
        val returnIntent = Intent()
        personalCalendar?.let {
            returnIntent.putExtra("personal_calendar_id", it.calendarId)
        }
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Adapter callback. The mode decides between returning the calendar to the caller and opening
     * it for editing.
     */
    override fun selectPersonalCalendar(personalCalendar: PersonalCalendar) {
        if(addEventFlowActive){
            navigateToAddPersonalCalendarEvent(personalCalendar)
        } else {
            navigateToAddPersonalCalendar(personalCalendar)
        }
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so it survives configuration
     * changes. The factory gets a data manager built from the same API service plus the
     * shared-prefs manager.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(
            Injection.provideNGDataManager(mNGService, mContext),
            Injection.sharedPrefsManager(mContext)
        )).get(PersonalCalendarViewModel::class.java)
    }

    private fun setupObserver() {
        // Both the status stream and the result stream hide the spinner on SUCCESS or ERROR. Error
        // text is shown only when a message is present. Any other status is ignored.
        viewModel.getStatus().observe(this, Observer {
            when(it.status) {
                Status.SUCCESS -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        })
        viewModel.getPersonalCalendarsResult().observe(this, Observer {
            when(it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The payload goes to updateCalendarsList, which decides between showing the
                    // list and the empty state.
                    it.data?.let { data -> updateCalendarsList(data.payload) }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {}
            }
        })

        //click nursegrid
        viewModel.nurseGridCellClickedEvent().observe(this, Observer {
            when (it.status) {
                // A successful NurseGrid-cell event returns to the caller without a calendar id.
                Status.SUCCESS -> navigateToAddPersonalCalendarEvent(null)
                else -> {}
            }
        })
    }

    /**
     * Resolves the string resource id to the event name before handing it to AnalyticsUtils.
     */
    fun fireMixpanelEvent(eventNameId: Int, propsList: HashMap<String, String>) {
        AnalyticsUtils.fireMixpanelEvent(getString(eventNameId), propsList)
    }

}
