/*
 * Lists every shift, personal event, swap and open shift request for one chosen day. onCreate
 * reads ids, swaps, events and the day from intent extras, resolves shifts through mDataManager
 * and open shifts from SharedPreferenceManager, then initAdapter wraps shifts and events into
 * CalendarListObjects, sorts them by start and hands everything to a new MultipleEventsAdapter.
 * Row taps come back through SelectEventClickListener; shift and personal event details open for a
 * result, and an OK result removes the matching item, sets the shared refresh flag and rebuilds
 * the adapter. The lookups must run before initAdapter because it reads the lists they fill.
 */
package com.pelrotix.nursegrid.android.web.ui.multiple_events

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.event_details.EventDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.personal_calendar.PersonalCalendarEventDetails
import com.pelrotix.nursegrid.android.web.ui.swap_details.SwapDetailsActivity
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import java.time.format.DateTimeFormatter
import java.util.Calendar

class MultipleEventsActivity : BaseActivity(), MultipleEventsAdapter.SelectEventClickListener {

    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null
    @JvmField
    @BindView(R.id.toolbar_title)
    var mToolbarTitle: TextView? = null
    @JvmField
    @BindView(R.id.recycler_view_multiple_events)
    var mRecyclerView: RecyclerView? = null

    //adapter & data
    private var mShifts: ArrayList<Shift>? = null
    private var mEvents: ArrayList<Event>? = null
    private var mShiftsAndEvents: ArrayList<CalendarListObject>? = null
    private var mSwaps: ArrayList<Swap>? = null
    private var mAdapter: MultipleEventsAdapter? = null
    /**
     * These start empty but are replaced by the intent values in onCreate, which are null when an
     * extra is absent.
     */
    private var mShiftIds: ArrayList<Int>? = ArrayList()
    private var mOpenShiftIds: ArrayList<Int>? = ArrayList()
    private var mOpenShifts: ArrayList<OpenShift>? = ArrayList()
    private var mSelectedDay: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multiple_events)
        ButterKnife.bind(this)

        // Retrieve fetched shifts ids & swaps ids
        mShiftIds = intent.getIntegerArrayListExtra("SELECTED_DAY_SHIFTS")
        mSwaps = intent.getParcelableArrayListExtra("SELECTED_DAY_SWAP_IDS")
        mEvents = intent.getParcelableArrayListExtra("SELECTED_DAY_EVENTS")
        mOpenShiftIds = intent.getIntegerArrayListExtra("SELECTED_DAY_OSRS_IDS")
        // The lookups must come before initAdapter, which reads mShifts and mOpenShifts;
        // initToolbar needs mSelectedDay, set just above.
        mSelectedDay = intent.getSerializableExtra("selected_day") as Calendar?
        getShiftsByIds()
        getOpenShiftByIds()
        initToolbar()
        initAdapter()
    }

    /**
     * Builds a fresh adapter on every call, which lets the result handlers show a changed list by
     * calling it again.
     */
    private fun initAdapter() {
        // Initialize Adapter
        mAdapter = MultipleEventsAdapter(this)
        mAdapter?.setOnClickListener(this)

        //Populate shifts, events, swaps and userImageUrl Data
        mShifts?.let {
            // getShiftsByIds always leaves mShifts non-null, so this branch always runs and
            // recreates mShiftsAndEvents; that is why rebuilding does not duplicate rows, and it
            // must run before getEventListData, which appends to that list.
            getShiftListData(it)
        }
        mEvents?.let {
            getEventListData(it)
        }
        mOpenShifts?.let {
            updateOSRSListData(it)
        }
        mShiftsAndEvents?.let {
            updateShiftAndEventsListData(it)
        }
        mSwaps?.let {
            updateSwapListData(it)
        }
        mDataManager?.currentUser?.imageUrl?.let {
            setUserImageUrl(it)
        }
        mDataManager?.currentUser?.firstName?.let {
            setUserName(it)
        }
        // Setup Adapter & RecyclerView
        mRecyclerView?.setLayoutManager(LinearLayoutManager(this))
        mRecyclerView?.setAdapter(mAdapter)
    }

    // Wrap shifts into calendar list objects
    private fun getShiftListData(shifts: ArrayList<Shift>) {
        // A new list is made here, so it holds only the shifts passed in plus the events added
        // afterwards.
        mShiftsAndEvents = ArrayList()
        for (shift in shifts) {
            val obj = CalendarListObject()
            obj.shift = shift
            obj.startDate = shift.start
            mShiftsAndEvents?.add(obj)
        }
    }

    private fun getEventListData(events: ArrayList<Event>) {
        for (event in events) {
            val obj = CalendarListObject()
            obj.event = event
            obj.startDate = event.start
            mShiftsAndEvents?.add(obj)
        }
    }

    private fun initToolbar() {

        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        var toolbarTitle: String? = null
        mSelectedDay?.let {
            toolbarTitle = CalendarUtils.getFormattedShiftDate(it)
        }
        // With no selected day the title stays null and the TextView shows empty text.
        mToolbarTitle?.setText(toolbarTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // True is returned for every item, so this screen consumes all menu selections; only Up
        // triggers back navigation.
        if (item.getItemId() == android.R.id.home)
            onBackPressed()
        return true
    }

    override fun navigateToShiftDetails(shiftId: Int, isOverlapping: Boolean, detailsConstantInt: Int) {
        // Only the shift id and an origin tag are sent; the result comes back to
        // shiftResultLauncher.
        val mIntent = Intent(this, EventDetailsActivity::class.java)
        mIntent.putExtra("navigated_from","MULTIPLE_EVENTS_SHIFTS")
        mIntent.putExtra("SELECTED_SHIFT_ID",shiftId)
        shiftResultLauncher.launch(mIntent)
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val shiftResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                // The id defaults to -1 if the extra is missing, which removes nothing but still
                // rebuilds the list.
                updateShiftsList(data?.getIntExtra("SELECTED_SHIFT_ID",-1))
                mSharedPreferenceManager.setShouldRefreshData(true)
            }
        }

    fun getShiftResultLauncher(): ActivityResultLauncher<Intent> {
        return shiftResultLauncher
    }
    private fun updateShiftsList(shiftId: Int?) {
        val iter: MutableIterator<Shift>? = mShifts?.iterator()
        while (iter?.hasNext() == true) {
            val shift: Shift = iter.next()
            val mShiftId = shift?.shiftId
            // Removes every shift with the returned id; for shifts 4 and 8 and a result of 4,
            // shift 8 remains and the list is rebuilt.
            if (shiftId != null && mShiftId == shiftId) {
                iter?.remove()
            }
        }
        // Only shifts decide whether the screen closes: once none remain it finishes, even if
        // events, swaps or open shifts are still listed.
        if (mShifts!= null && mShifts!!.isEmpty()){
            finish()
        } else {
            initAdapter()
        }
    }

    override fun navigateToSwapDetails(swapId: Int) {
        // Offline, the tap does nothing, and no result is expected from swap details.
        if (!isDeviceOffline()) {
            val intent = Intent(this, SwapDetailsActivity::class.java)
            intent.putExtra("SELECTED_SWAP_ID",swapId)
            intent.putExtra("navigated_from_calendar",true)
            startActivity(intent)
        }
    }

    override fun navigateToOpenShiftDetails(openShiftRequestId: Int) {
        if (!isDeviceOffline()) {
            // Open shift requests open the same SwapDetailsActivity, told apart by the
            // selected_osrs_id extra instead of SELECTED_SWAP_ID.
            val intent = Intent(this, SwapDetailsActivity::class.java)
            intent.putExtra("selected_osrs_id",openShiftRequestId)
            intent.putExtra("navigated_from_calendar",true)
            startActivity(intent)
        }
    }

    override fun navigateToEventDetails(eventId: Int) {
        val mIntent = Intent(this, PersonalCalendarEventDetails::class.java)
        mIntent.putExtra("navigated_from","MULTIPLE_EVENTS_SHIFTS")
        mIntent.putExtra("selected_event_id",eventId)
        personalCalendarEventResultLauncher.launch(mIntent)
    }

    private val personalCalendarEventResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                updateEventsList(data?.getIntExtra("personal_calendar_event_id",-1))
                mSharedPreferenceManager.setShouldRefreshData(true)
            }
        }

    fun getPersonalCalendarEventResultLauncher(): ActivityResultLauncher<Intent> {
        return personalCalendarEventResultLauncher
    }
    private fun updateEventsList(personalCalendarEventId: Int?) {
        val iter: MutableIterator<Event>? = mEvents?.iterator()
        while (iter?.hasNext() == true) {
            // Each element is read once by next() inside the condition, so the iterator moves
            // forward even when personalCalendarEventId is null.
            if (personalCalendarEventId != null && iter.next().eventId == personalCalendarEventId) {
                iter.remove()
            }
        }
        // Unlike updateShiftsList, this always rebuilds and never closes the screen.
        initAdapter()
    }

    private fun updateShiftAndEventsListData(shiftsAndEvents: ArrayList<CalendarListObject>) {
        val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Sorts the list in place, so mShiftsAndEvents itself ends up ordered by start date.
        CollectionsUtils.sortCalendarListObjectsByStartDate(shiftsAndEvents)
        mAdapter?.setShiftsAndEvents(shiftsAndEvents)
    }

    private fun updateSwapListData (swaps: ArrayList<Swap>) {
        mAdapter?.setSwaps(swaps)
    }

    private fun updateOSRSListData (osrsList: ArrayList<OpenShift>) {
        mAdapter?.setOpenShifts(osrsList)
    }

    private fun setUserImageUrl (url: String?) {
        mAdapter?.setUserImageURL(url)
    }

    private fun setUserName (userName: String?) {
        mAdapter?.setUserName(userName)
    }

    private fun getShiftsByIds() {
        mShifts = ArrayList()
        mShiftIds?.let {
            for (shiftId in it) {
                // Ids that resolve to no shift are skipped, so mShifts can be shorter than
                // mShiftIds.
                val shift = mDataManager?.getShiftById(shiftId)
                shift?.let {
                    mShifts?.add(it)
                }
            }
        }
    }

    private fun getOpenShiftByIds() {
        mOpenShiftIds?.let {
            for (openShiftRequestId in it) {
                // Appends to mOpenShifts, so it relies on running once per activity instance; open
                // shift requests that are not found are skipped.
                val openShift = SharedPreferenceManager(mContext).getOpenShift(openShiftRequestId)
                openShift?.let {
                    mOpenShifts?.add(it)
                }
            }
        }
    }
}
