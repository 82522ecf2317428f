/*
 * Shows the user's work history entries as a sorted list. The toolbar add action and taps on
 * entries open WorkHistoryDetailsActivity, and the list is fetched again whenever that screen
 * returns RESULT_OK. onCreate builds the API service and data manager, wires the view model and
 * its observers, and then requests the work histories. The list response either fills the
 * RecyclerView or, when empty, sends the user to the profile screen. The up button's destination
 * depends on the navigated_from extra and on isDataChanged, which the launcher callback sets.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.WorkHistory
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.PortfolioListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class WorkHistoryListActivity : BaseActivity(), WorkHistoryClickListener {
    private lateinit var mBinding: PortfolioListFragmentBinding
    private var mWorkHistoriesAdapter: WorkHistoriesAdapter? = null
    private lateinit var viewModel: MyProfileViewModel
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    private var mMenu: Menu? = null
    private var navigatedFrom: String?=null
    /**
     * Becomes true after any details screen returns RESULT_OK and stays true for the rest of this
     * activity's life; it is reported back through setResult or chooses the profile screen over
     * the calendar.
     */
    private var isDataChanged=false

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the activity result API requires. Any other result code, such as a back press with
     * RESULT_CANCELED, leaves the list and the flag untouched.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isDataChanged=true
            displayLoadingAnimation()
            viewModel.getUserWorkHistories()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding  =
            DataBindingUtil.setContentView(this, R.layout.portfolio_list_fragment)
        // The service must exist before setupViewModel, which passes mNGService to the factory;
        // reordering would hit an uninitialized lateinit property.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        val intent = intent
         // Null when the extra is absent, which takes the ordinary finish path on up navigation.
         navigatedFrom = intent?.getStringExtra("navigated_from")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupViewModel()
        // Observers are attached before the first request below so the response reaches
        // updateWorkHistoriesList.
        setupObserver()
        mBinding.lifecycleOwner = this
        setToolBarTitle(R.string.work_history)
        viewModel.getUserWorkHistories()
    }

    fun setToolBarTitle(textId: Int) {
        mBinding.toolbar.visibility = View.VISIBLE
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.setText(textId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Item id 1 is the value matched by the add branch in onOptionsItemSelected.
        menu?.add(0, 1, 0, getString(R.string.add))
            ?.setIcon(R.drawable.baseline_add_white_24)?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS
            )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Example: arriving via "apps_flyer_link" with nothing saved opens the calendar;
                // after a save it opens the profile. From any other entry point, the activity just
                // finishes, with RESULT_OK only after a save.
                if(navigatedFrom=="apps_flyer_link") {
                    if (isDataChanged) {
                        navigateBackToProfile()
                    } else {
                        navigateBackToCalendar()
                    }
                }else{
                    if (isDataChanged) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
            }
            1 -> {
                mContext?.let {
                    AnalyticsUtils.fireMixpanelEvent(
                        it,R.string.event_add_work_history_launched,
                        R.string.source_work_history_list,)
                }
                // Null work history is the add path; taps on existing rows pass the clicked item
                // instead.
                navigateToWorkHistoryDetailsActivity(null)
            }
        }
        return true
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[MyProfileViewModel::class.java]
    }

    private fun setupObserver() {
        // Every status here only hides the loading animation that the result callback shows.
        viewModel.status.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                }
            }
        })
        viewModel.getWorkHistoriesListResponse().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { data ->
                        UserDataSharedPrefsHelper.getInstance(mContext)
                            .storeWorkHistoryRecords(data.payload.size)
                        if (data.payload.isNotEmpty()) {
                            updateWorkHistoriesList(data.payload)
                        } else {
                            // An empty payload leaves this screen entirely instead of showing the
                            // empty layout. For example, after the last entry is removed, the
                            // stored count becomes 0 and the profile screen opens.
                            navigateBackToProfile()
                        }
                    }

                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(message)
                    }
                }
                Status.LOADING -> {

                }
            }
        })

    }

    private fun updateWorkHistoriesList(userWorkHistories: ArrayList<WorkHistory>?) {
        // Null or empty input shows the empty-tab layout and hides the list.
        if (!userWorkHistories.isNullOrEmpty()) {
            mBinding.portfoliosListView.visibility = View.VISIBLE
            mBinding.emptyTabLayout.root.visibility = View.GONE
            updateWorkHistoriesRecyclerView(
                PortfolioUtils.getSortedUserWorkHistoryList(userWorkHistories)
            )
        } else {
            mBinding.portfoliosListView.visibility = View.GONE
            mBinding.emptyTabLayout.root.visibility = View.VISIBLE
        }
    }

    private fun updateWorkHistoriesRecyclerView(workHistories: ArrayList<WorkHistory>?) {
        // Each refresh builds a new layout manager and adapter rather than updating the existing
        // adapter's data.
        mBinding.portfoliosListView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // If mContext is null, the adapter stays null and the listener and data calls below are
        // skipped.
        mWorkHistoriesAdapter = mContext?.let { WorkHistoriesAdapter(it) }
        mWorkHistoriesAdapter?.setWorkHistoryClickListener(this)
        mBinding.portfoliosListView.adapter = mWorkHistoriesAdapter
        val lp = mBinding.portfoliosListView.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so this top margin is 16 px regardless of screen density.
        lp.setMargins(0,16,0,0)
        mBinding.portfoliosListView.layoutParams = lp
        mWorkHistoriesAdapter?.setUserWorkHistories(workHistories)
    }

    override fun onWorkHistoryClick(workHistory: WorkHistory?) {
        navigateToWorkHistoryDetailsActivity(workHistory)

    }

    private fun navigateToWorkHistoryDetailsActivity(workHistory: WorkHistory?) {
        val intent = Intent(mContext, WorkHistoryDetailsActivity::class.java)
        intent.putExtra("user_work_history", workHistory)
        // Launching through resultLauncher is what lets a save on the details screen trigger the
        // refetch above.
        resultLauncher.launch(intent)
    }

    private fun navigateBackToCalendar() {
        val intent = Intent(this, CalendarActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and the ones beneath it in the task, so back does
        // not return here.
        finishAffinity()
    }
    private fun navigateBackToProfile(){
        val intent = Intent(this, MyProfileActivity::class.java)
        startActivity(intent)
        finishAffinity()
    }
}
