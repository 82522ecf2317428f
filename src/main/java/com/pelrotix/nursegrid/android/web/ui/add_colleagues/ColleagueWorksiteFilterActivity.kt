/*
 * Presents a worksite filter and an "only colleagues" filter, and writes each change straight into
 * shared-preference helpers rather than returning it in the result intent. onCreate wires the
 * binding, data manager and helpers and reads the intent extras, and onResume rebuilds the list
 * and sets each toggle from the stored state. The toggle listeners and worksiteClicked keep the
 * stored worksite filter list in step with the UI. Leaving through Up or back runs
 * setFiltersCount, which stores a badge count. When every worksite is selected with the
 * all-worksites toggle on, that count and the stored list are collapsed to zero.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ColleagueFilterLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar_options.WorksiteCalendarClickListener
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

/**
 * Registered with the adapter as its click listener, so row taps come back through
 * worksiteClicked.
 */
class ColleagueWorksiteFilterActivity : BaseActivity(), WorksiteCalendarClickListener {

    private var mBinding: ColleagueFilterLayoutBinding? = null
    private var mMenu: Menu? = null
    /**
     * Reloaded from the current user on each setUpAdapter call, and compared against the stored
     * filter list size in setFiltersCount.
     */
    private var worksites: ArrayList<Worksite>? = ArrayList()
    /**
     * Read from the "colleague_roster" extra, which defaults to 0. Any non-zero value switches the
     * title to Filters, and the value 319 selects separate branches in most methods below.
     */
    private var colleagueRosterScreenId: Int = 0
    /**
     * Defaults to -2 when the extra is absent. Most checks treat -1 and -2 together, and any other
     * value is handled as one specific worksite.
     */
    private var selectedColleagueWorksiteId: Int = 0
    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mAdapter: ColleagueWorksiteFilterAdapter? = null

    private var mColleagueHelper: ColleaguesDataSharedPreference? = null
    private var mWorksiteHelper: WorksitesDataSharedPreference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches mBinding, because every view access
        // goes through it with safe calls.
        mBinding = DataBindingUtil.setContentView(this, R.layout.colleague_filter_layout)
        val apiService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
        // mDataManager supplies the current user whose worksites fill the list.
        mDataManager = Injection.provideNGDataManager(apiService, mContext)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mColleagueHelper = ColleaguesDataSharedPreference.getInstance(mContext)
        mWorksiteHelper = WorksitesDataSharedPreference.getInstance(mContext)
        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        colleagueRosterScreenId = intent.getIntExtra("colleague_roster", 0)
        selectedColleagueWorksiteId = intent.getIntExtra("SELECTED_WORKSITE_ID", -2)
        if (colleagueRosterScreenId != 0) {
            mBinding?.toolbarLayout?.setTitle(R.string.filters)
        } else {
            mBinding?.toolbarLayout?.setTitle(R.string.worksites)
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than in onCreate, so the toggles and list are rebuilt from
        // whatever the preferences hold at that moment.
        setUpAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Id 318 identifies the Reset item everywhere else in this class: enableResetMenu,
        // onOptionsItemSelected and worksiteClicked.
        mMenu?.add(0, 318, 0, "Reset")?.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS
        )
        // With no specific worksite, Reset is usable only while the all-worksites toggle is off.
        // Otherwise it is usable when the stored filter list is non-empty or the toggle is on. If
        // the helper yields no list, the item keeps its default state.
        if (selectedColleagueWorksiteId == -1 || selectedColleagueWorksiteId == -2) {
            mMenu?.findItem(318)?.isEnabled = !mBinding?.toggleWorksite?.isChecked!!
        } else {
            val worksiteCount: Int? = mWorksiteHelper?.getColleagueFilterWorksites()?.size
            if (worksiteCount != null) {
                mMenu?.findItem(318)?.isEnabled = worksiteCount > 0
                    || mBinding?.toggleWorksite?.isChecked!!
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The count is stored before finishing, so it is already in preferences when the
                // calling screen reads it.
                setFiltersCount()
                setResult(Activity.RESULT_OK)
                finish()
            }

            318 -> resetFilters()

        }
        // Returns true for every item, including ids this when does not match.
        return true
    }

    /**
     * Clears the stored worksite list, then sets the toggles. Their listeners persist the new
     * states, but a CompoundButton only calls its listener when the checked state actually
     * changes. On the 319 screen with a specific worksite, rows are unlocked and the all toggle is
     * turned off; otherwise the all toggle is turned on, which re-adds all worksites when it was
     * off.
     */
    private fun resetFilters() {
        mHelperController?.resetFilteredWorksitesList()
        mBinding?.onlyColleagueToggle?.isChecked = false
        if (colleagueRosterScreenId == 319 && (selectedColleagueWorksiteId != -2 && selectedColleagueWorksiteId != -1)) {
            mBinding?.toggleWorksite?.isChecked = false
            mAdapter?.setClickable(true)
        } else {
            mBinding?.toggleWorksite?.isChecked = true
        }
    }


    /**
     * Listeners are attached before the update methods set isChecked. Those writes therefore run
     * through the listeners, which persist them and reach the new adapter that already holds the
     * worksites.
     */
    private fun setUpAdapter() {
        setUpViewListeners()
        mAdapter = ColleagueWorksiteFilterAdapter(
            mContext, colleagueRosterScreenId, selectedColleagueWorksiteId
        )
         worksites = mDataManager?.getCurrentUser()?.userWorksites
        mBinding?.recyclerViewWorksites?.adapter = mAdapter
        val itemDecor = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // The divider drawable is applied only if the resource resolves; otherwise the decoration
        // keeps its default drawable.
        mContext.resources?.getDrawable(R.drawable.divider)
            ?.let { dr -> itemDecor.setDrawable(dr) }
        mBinding?.recyclerViewWorksites?.addItemDecoration(itemDecor)
        mAdapter?.setWorksites(worksites)
        mAdapter?.setWorksiteClickListener(this)
        updateManagedColleagueLabel()
        updateOnlyColleagueLabels()
        updateNoWorksitesCondition(worksites)
    }

    private fun updateManagedColleagueLabel() {
        // The colleagues section is hidden only for a user who is not managed and only on the 319
        // screen.
        if ((!SharedPreferenceManager(mContext).isManagedUser()) && (colleagueRosterScreenId == 319)) {
            mBinding?.colleaguesLabel?.setVisibility(View.GONE)
            mBinding?.colleagueFrameLayout?.setVisibility(View.GONE)
        } else {
            mBinding?.colleaguesLabel?.setVisibility(View.VISIBLE)
            mBinding?.colleagueFrameLayout?.setVisibility(View.VISIBLE)
        }
    }

    private fun updateOnlyColleagueLabels() {
        var onlyColleagueFilterState: Boolean

        var colleagueList: ArrayList<Colleague>? =
            mColleagueHelper?.getStoredUserColleagueData()?.colleagues
        // When both the colleague list and the favourites list are null or empty, the toggle is
        // dimmed, disabled and forced off. If it was on, its listener then stores false.
        if (BaseValidator.isEmptyOrNull(colleagueList) && BaseValidator.isEmptyOrNull(
                mColleagueHelper?.getStoredUserColleagueData()?.favoriteColleagues)
        ) {
            mBinding?.title?.alpha = 0.5f
            mBinding?.noColleagueMessage?.visibility = View.VISIBLE
            mBinding?.onlyColleagueToggle?.isClickable = false
            mBinding?.onlyColleagueToggle?.isEnabled = false
            onlyColleagueFilterState = false
        } else {
            // Comparing with true makes a missing helper or status read as off.
            onlyColleagueFilterState =
                mColleagueHelper?.getOnlyColleaguesFilterStatus() == true
        }
        mBinding?.onlyColleagueToggle?.isChecked = onlyColleagueFilterState
    }

    private fun updateNoWorksitesCondition(worksites: ArrayList<Worksite>?) {
        // With no user worksites, the all toggle stays visible but is dimmed, disabled and
        // unchecked.
        if (BaseValidator.isEmptyOrNull(worksites)) {
            mBinding?.allWorksitesMessage?.setText(R.string.no_worksite_message)
            mBinding?.allWorksites?.alpha = 0.5f
            mBinding?.allWorksitesMessage?.alpha = 0.5f
            mBinding?.toggleWorksite?.visibility = View.VISIBLE
            mBinding?.toggleWorksite?.isClickable = false
            mBinding?.toggleWorksite?.isEnabled = false
            mBinding?.toggleWorksite?.isChecked = false
        } else {
            // This is the size of the stored worksite filter list. It is null only when the helper
            // is missing.
            val filteredWorksites = mWorksiteHelper?.getColleagueFilterWorksites()?.size
            if (colleagueRosterScreenId == 319) {
                mBinding?.allWorksites?.setText(R.string.all_my_worksites)
                mBinding?.allWorksitesMessage?.visibility = View.GONE
                // A -1 selection with a non-empty stored list shows the stored all-status. With an
                // empty or missing list it shows all worksites as on, for example 0 filtered gives
                // checked.
                if (selectedColleagueWorksiteId == -1) {
                    if (filteredWorksites != null && filteredWorksites > 0) {
                        mBinding?.toggleWorksite?.isChecked =
                            mWorksiteHelper?.getAllworksitesFilterStatus() == true
                    } else {
                        mBinding?.toggleWorksite?.isChecked = true
                    }
                } else {
                    mBinding?.toggleWorksite?.isChecked =
                        mWorksiteHelper?.getAllworksitesFilterStatus() == true
                }
            } else {
                // For -2 the toggle shows checked when nothing is filtered or everything is. For
                // example, 3 user worksites with 0 filtered, or 3 filtered, gives checked. The one
                // exception is a stored all-status of false with a full list, which stays
                // unchecked.
                if (selectedColleagueWorksiteId == -2) {
                    mBinding?.allWorksitesMessage?.visibility = View.VISIBLE
                    mBinding?.allWorksitesMessage?.setText(R.string.col_search_filter_all_worksites_msg)
                    if (mWorksiteHelper != null && !mWorksiteHelper?.getAllworksitesFilterStatus()!!
                        && worksites?.size == filteredWorksites
                    ) {
                        mBinding?.toggleWorksite?.isChecked =
                            mWorksiteHelper?.getAllworksitesFilterStatus() == true
                    } else {
                        mBinding?.toggleWorksite?.isChecked =
                            (filteredWorksites == 0) ||
                                    (worksites?.size == filteredWorksites)
                    }
                } else {
                    // A specific worksite off the 319 screen locks the rows and leaves the toggle
                    // state unchanged.
                    mAdapter?.setClickable(false)
                }
            }
        }
    }

    private fun setUpViewListeners() {
        // Only turning the toggle on reveals Reset, but both states are persisted.
        mBinding?.onlyColleagueToggle
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    enableResetMenu()
                }
                mColleagueHelper?.setOnlyColleaguesFilterStatus(isChecked)
            }
        // Turning it off clears every row toggle and unlocks the rows. Turning it on adds all
        // worksites to the stored list, marks every row and locks them. Reset is enabled on every
        // uncheck, but on check only for a specific worksite.
        mBinding?.toggleWorksite
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    mAdapter?.setAllWorksitesTogglesStatus(false)
                    mAdapter?.setClickable(true)
                    enableResetMenu()
                } else {
                    mHelperController?.addAllWorksitesToFilterList()
                    mAdapter?.setAllWorksitesTogglesStatus(true)
                    mAdapter?.setClickable(false)
                    if (selectedColleagueWorksiteId != -1 && selectedColleagueWorksiteId != -2) {
                        enableResetMenu()
                    }
                }
                mWorksiteHelper?.setAllWorksitesFilterStatus(isChecked)
            }
    }

    private fun enableResetMenu() {
        // Before the options menu exists this does nothing, and onCreateOptionsMenu sets the item
        // state itself.
        if (mMenu != null) {
            mMenu?.findItem(318)?.isVisible = true
            mMenu?.findItem(318)?.isEnabled = true
        }
    }

    /**
     * The count is stored before the default back handling finishes the screen.
     */
    override fun onBackPressed() {
        setFiltersCount()
        super.onBackPressed()
    }

    /**
     * The base count is the size of the stored worksite list, plus 1 when the only-colleague
     * toggle is on. For example, off the 319 screen with 4 user worksites, 4 stored and the all
     * toggle on, the list is cleared and the count becomes 0, or 1 with only-colleague checked.
     */
    private fun setFiltersCount() {
        val filteredWorksitesList = mHelperController?.getFilteredWorksitesList()
        var worksitesFilterCount = filteredWorksitesList?.size
        val worksiteClickedFromCalendarScheduleForm =
            SharedPreferenceManager(mContext).getStoreTemporarySelectedWorksite()
        if (colleagueRosterScreenId == 319) {
            if (worksitesFilterCount != null) {
                // On the 319 screen, a stored temporary worksite with more than one filtered entry
                // and an id other than -1 leaves the count as the raw list size. For -1, a full
                // list with the all toggle on collapses to 0.
                if (worksiteClickedFromCalendarScheduleForm == null || worksitesFilterCount <= 1 || selectedColleagueWorksiteId == -1) {
                    if (worksiteClickedFromCalendarScheduleForm == null || worksitesFilterCount != 1) {
                        if (selectedColleagueWorksiteId == -1) {
                            if ((worksitesFilterCount == worksites?.size)
                                && (mBinding?.toggleWorksite?.isChecked == true)
                            ) {
                                mHelperController?.resetFilteredWorksitesList()
                                worksitesFilterCount = 0
                            }
                        }
                    } else if ((filteredWorksitesList!!.get(0).departmentId == worksiteClickedFromCalendarScheduleForm.departmentId)
                        && (filteredWorksitesList.get(0).hospitalId == worksiteClickedFromCalendarScheduleForm.hospitalId)
                    ) {
                        // The single filtered entry matches the temporary worksite by department
                        // and hospital, so it counts as 1 only when the stored all-status is true.
                        // Otherwise it counts as 0.
                        worksitesFilterCount =
                            if (mWorksiteHelper?.getAllworksitesFilterStatus() == true) 1 else 0
                    }
                }
            } else {
                // A missing list on the 319 screen counts as 0 worksite filters.
                worksitesFilterCount = 0
            }
        } else {
            // Compared against the current user's worksites fetched again here, not the cached
            // worksites field.
            val worksiteCount = mDataManager?.getCurrentUser()?.userWorksites?.size
            if ((worksitesFilterCount == worksiteCount)
                && (mBinding?.toggleWorksite?.isChecked == true)
            ) {
                mHelperController?.resetFilteredWorksitesList()
                worksitesFilterCount = 0
            }
        }
        // If the count is still null, which happens only without a list off the 319 screen, the
        // stored filter count is left unchanged.
        if (worksitesFilterCount != null) {
            mColleagueHelper?.setFilterCount(
                worksitesFilterCount + if (mBinding?.onlyColleagueToggle?.isChecked!!) 1 else 0
            )
        }
    }

    /**
     * Any row click reveals and enables Reset, then mirrors the click into the stored list by
     * worksiteId. A null worksite or id leaves the list unchanged.
     */
    override fun worksiteClicked(worksite: Worksite?, isChecked: Boolean) {
        mMenu?.findItem(318)?.isVisible = true
        mMenu?.findItem(318)?.isEnabled = true
        // toggle was not on when user clicked on the checkbox, we have to add worksite to be added list.
        if (!isChecked) {
            worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it) }
        } else {
            worksite?.worksiteId?.let { mHelperController?.removeWorksiteFromFilterList(it) }
        }
    }

    override fun calendarClicked(personalCalendar: PersonalCalendar, isChecked: Boolean) {
        TODO("Not yet implemented")
    }


}
