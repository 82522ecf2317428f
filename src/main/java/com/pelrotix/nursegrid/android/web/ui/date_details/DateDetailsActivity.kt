/*
 * Shows the details screen for one calendar day: it reads the day from the launching intent, gets
 * a DateDetailsViewModel through ViewModelFactory, binds it to the layout and adds a colleagues
 * header fragment. onCreate runs setupViewModel before setUpObservers and before handing the view
 * model to the binding, and it calls loadUserDetails last, because all three need the view model.
 * The view model decides which buttons show. Its four dialog events come back here and open
 * AddEditShiftActivity or MultipleEventsActivity with the day attached. On every resume the screen
 * closes itself if shared preferences say events or data need refreshing.
 */
package com.pelrotix.nursegrid.android.web.ui.date_details

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.DateDetailsActivityBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.multiple_events.MultipleEventsActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header.ColleaguesHeaderFragment
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import java.util.Calendar
import java.util.Locale

class DateDetailsActivity : BaseActivity() {
    private var mBinding: DateDetailsActivityBinding? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    private var date: Calendar? = null
    private var viewModel: DateDetailsViewModel? = null
    /**
     * Built when the activity is constructed, with a new Gson. It feeds mNGDataManager and also
     * the separate data manager the view model gets through Injection.
     */
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.date_details_activity)
        setSupportActionBar(mBinding?.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        mBinding?.apply {
            lifecycleOwner = this@DateDetailsActivity
        }

        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
        // Null when the extra is missing. loadUserDetails later replaces null with today, but the
        // header fragment below is added before that, so it receives the value exactly as read
        // here.
        date = intent.getSerializableExtra("selected_day") as Calendar?
        setupViewModel()
        setUpObservers()
        // Must follow setupViewModel, otherwise the layout would be bound to null.
        mBinding?.viewModel = viewModel
        supportFragmentManager.beginTransaction()
            .apply {
                // The header receives the day and the "navigated_from_calendar" tag as positional
                // arguments, with every other argument null.
                add(
                    R.id.colleagues_header_fragment,
                    ColleaguesHeaderFragment.newInstance(
                        null, null, null, date, null, null, null, null,
                        "navigated_from_calendar"
                    )
                )
                commit()
            }

        loadUserDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item returns true, so all menu items count as handled, but only home closes the
        // screen.
        if (item.itemId == android.R.id.home) navigateToCalendar()
        return true
    }

    override fun onResume() {
        super.onResume()

        // Resets the all-worksites filter to on each time the screen comes back to the foreground.
        WorksitesDataSharedPreference.getInstance(mContext)?.setAllWorksitesFilterStatus(true)

        // To Check, if the events on the selected date getting updated.
        val isNotificationReceived =
            mSharedPrefsHelperManager?.personalEventsUpdateRequired() == true
                    || mSharedPrefsHelperManager?.getShouldRefreshData() == true
        // Either flag closes the screen rather than showing possibly stale events for the day.
        // Neither flag is cleared here.
        if (isNotificationReceived) finish()
    }

    private fun loadUserDetails() {
        if (date == null)date = Calendar.getInstance(Locale.US)


        // After the fallback above, date is non-null, so the elvis return is not reached.
        val shiftDate = CalendarUtils.getFormattedShiftDate(date?: return)
        // If formatting yields null, the date LiveData keeps no value.
        shiftDate?.apply {
            viewModel?.setDate(this)
        }

        val isUserManaged = mSharedPrefsHelperManager?.isManagedUser() == true

        // Loads the day's swaps and open shifts into the view model and sets the button visibility
        // and colours from them.
        viewModel?.setViewsVisibilityStatus(isUserManaged,date)

    }

    private fun navigateToAddEvents() {
        val addShiftintent = Intent(mContext, AddEditShiftActivity::class.java).apply {
            // Despite its name, this extra carries one Long: the selected day in epoch
            // milliseconds.
            putExtra("SELECTED_DATES_HASH_MAP", date?.timeInMillis)
        }
        startActivity(addShiftintent)
    }

    private fun navigateToAddAvailability() {
        val addAvailabilityIntent = Intent(mContext, AddEditShiftActivity::class.java).apply {
            putExtra("SELECTED_DATES_HASH_MAP", date?.timeInMillis)
            // Differs from navigateToAddEvents only by this shift-type extra.
            putExtra("SELECTED_SHIFT_TYPE", 64)
        }
        startActivity(addAvailabilityIntent)
    }

    fun navigateToCalendar(){
        finish()
    }

    /**
     * Open shifts take priority. If both lists are non-empty, only the open-shift request ids are
     * sent. If both are null or empty, only the selected day is sent.
     */
    private fun navigateToDisambiguation(
        swaps: ArrayList<Swap>? = null,
        openShifts: ArrayList<OpenShift>? = null
    ) {
        val multipleEventsIntent = Intent(mContext, MultipleEventsActivity::class.java).apply {
            if (!openShifts.isNullOrEmpty())
                putIntegerArrayListExtra("SELECTED_DAY_OSRS_IDS",openShifts.map {it.openShiftRequestId } as ArrayList<Int>)
            else
                if (!swaps.isNullOrEmpty())
                    putParcelableArrayListExtra("SELECTED_DAY_SWAP_IDS", swaps)
            putExtra("selected_day", date)
        }
        startActivity(multipleEventsIntent)
    }
    private fun setupViewModel() {
        // The provider returns the same view model instance for this activity across configuration
        // changes. The factory receives a data manager and a preferences manager from Injection.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(DateDetailsViewModel::class.java)

    }

    /**
     * Each observer acts only on Status.SUCCESS and ignores every other status.
     */
    private fun setUpObservers() {
        viewModel?.viewSwapBtntDlgEvent()?.observe(
            this,
            Observer {
                when (it.status) {
                    // Passes the list that setViewsVisibilityStatus filled, not a fresh query.
                    Status.SUCCESS -> navigateToDisambiguation(viewModel?.mSwaps, null)
                    else -> {
                    }
                }
            })

        viewModel?.viewOpenShiftsBtntDlgEvent()?.observe(
            this,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> navigateToDisambiguation(null, viewModel?.mOpenShifts)
                    else -> {
                    }
                }
            })

        viewModel?.addAvailableToWorkBtntDlgEvent()?.observe(
            this,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> navigateToAddAvailability()
                    else -> {
                    }
                }
            })

        viewModel?.addEventBtnDlgEvent()?.observe(
            this,
            Observer {
                when (it.status) {
                    Status.SUCCESS -> navigateToAddEvents()
                    else -> {
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so it does not hold on to views after destruction.
        mBinding = null
    }
}
