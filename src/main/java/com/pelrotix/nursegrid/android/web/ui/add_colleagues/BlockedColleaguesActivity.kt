/*
 * Shows the user's blocked colleagues and lets them unblock one after a confirmation dialog.
 * onCreate connects the list and adapter, creates the API service, builds the view model,
 * registers observers and then starts the first load, in that order. The view model exposes three
 * LiveData streams: a general status, the blocked list and the unblock result. A success on any of
 * them hides the loading spinner, and an error shows a dialog with the error subtitle and message.
 * A successful unblock marks the colleague data for refresh and reloads the list, so the unblocked
 * person disappears from it.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

class BlockedColleaguesActivity : BaseActivity(),
    BlockedColleaguesAdapter.BlockedColleagueClickListener {

    private lateinit var mNGDatamanager: NGDataManager
    private lateinit var viewModel: BlockedColleaguesViewModel
    /**
     * Stays null until onCreate creates it, which is why calls go through ?.
     */
    private var mAdapter: BlockedColleaguesAdapter? = null
    /**
     * Must be assigned before setupViewModel runs, because the factory there reads it.
     */
    private lateinit var mNGService: NGApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blocked_colleagues_layout)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setToolBarTitle(R.string.blocked_colleagues)
        mAdapter = BlockedColleaguesAdapter(mContext, this)
        val mRecyclerView: RecyclerView = findViewById(R.id.blocked_colleagues_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = mAdapter

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        // The view model is lateinit, so it must exist before the observers and the load use it.
        setupViewModel()
        setupObserver()
        loadBlockedColleagues()
    }

    /**
     * Every item counts as handled because the method returns true. Only the home button acts, and
     * it goes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    // region Custom methods
    private fun setToolBarTitle(title: Int) {
        findViewById<TextView>(R.id.toolbar_title).setText(title)
    }


    private fun loadBlockedColleagues() {
        // The spinner stays up until one of the observers receives SUCCESS or ERROR.
        displayLoadingAnimation()
        viewModel.loadBlockedColleagues()
    }

    private fun setupObserver() {

        // Statuses other than SUCCESS and ERROR, such as loading, are ignored by all three
        // observers.
        viewModel.status.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        this,
                        R.string.error,
                        NurseGridApplication.getAppContext()
                            ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                    )
                }
                else -> {

                }
            }
        })

        viewModel.blockedColleaguesList.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A success with null data hides the spinner but leaves the list as it was.
                    it.data?.let { blockedColleagues ->
                        updateBlockedColleagueList(blockedColleagues)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        this,
                        R.string.error,
                        NurseGridApplication.getAppContext()
                            ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                    )
                }
                else -> {

                }
            }
        })

        viewModel.unBlockedColleague.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The shared flag tells other colleague screens to refetch. The reload shows
                    // the spinner again and refreshes this list.
                    it.data?.let {
                        SharedPreferenceManager(mContext).setShouldRefreshColleagueData(true)
                        loadBlockedColleagues()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        this,
                        R.string.error,
                        NurseGridApplication.getAppContext()
                            ?.getString(R.string.error_subtitle) + "\n\n" + it.message
                    )
                }
                else -> {

                }
            }
        })
    }

    private fun updateBlockedColleagueList(blockedColleagues: ArrayList<Colleague>) {
        // An empty or null list shows the "no blocked colleagues" text and hides the RecyclerView.
        if (!BaseValidator.isEmptyOrNull(blockedColleagues)) {

            for (colleague in blockedColleagues) {
                // Each colleague gets the worksite it shares with the user from stored preferences
                // before it is shown.
                val userColleagueSharedWorksite =
                    SharedPreferenceManager(mContext).getUserColleagueSharedWorksite(colleague)
                colleague?.colleagueWorksite = userColleagueSharedWorksite
            }
            // The list is sorted by name before it goes to the adapter, and the result is cast
            // back to the adapter's nullable element type.
            mAdapter?.setBlockedColleagues(CollectionsUtils.sortColleaguesByNames(blockedColleagues) as ArrayList<Colleague?>)

        } else {
            val mTextView: TextView = findViewById(R.id.no_blocked_colleagues)

            mTextView.visibility = View.VISIBLE
            val mRecyclerView: RecyclerView = findViewById(R.id.blocked_colleagues_recyclerview)
            mRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The adapter calls this when a row is tapped. Unblocking happens only after the user
     * confirms.
     */
    override fun OnColleagueClick(colleagueId: Int, name: String) {
        displayUnBlockConfirmDialog(colleagueId, name)
    }

    private fun displayUnBlockConfirmDialog(colleagueId: Int, colleagueName: String) {
        val callback = object : DialogBuilder.DialogCallback {
            // The result arrives through the unBlockedColleague observer, which hides the spinner.
            override fun callbackPositive() {
                displayLoadingAnimation()
                viewModel.unblockSelectedColleague(colleagueId)
            }

            override fun callbackNegative() {
            }
        }
        // Builds the message from its parts. For a colleague named "<name>" it reads
        // "<unblock_colleague> <name>? <unblock_colleague_msg1>", with "no" as the negative button
        // and "yes" as the positive one.
        DialogBuilder(
            mContext, getString(R.string.unblock_colleague_title),
            "${getString(R.string.unblock_colleague)} ${colleagueName}? ${getString(R.string.unblock_colleague_msg1)}",
            getString(R.string.no), getString(R.string.yes), callback
        )
    }

    // endregion

    // region View Models
    private fun setupViewModel() {
        // The provider scopes the view model to this activity, so the same instance is returned
        // after a configuration change. The factory gets its own data manager from Injection,
        // built on the same service.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(BlockedColleaguesViewModel::class.java)
    }
    // endregion
}
