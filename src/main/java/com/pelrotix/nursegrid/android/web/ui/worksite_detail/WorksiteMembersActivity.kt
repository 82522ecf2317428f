package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.WorksiteColleaguesListLayoutBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleagueSharedViewModel
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

import java.util.Locale

class WorksiteMembersActivity : BaseActivity(), WorksiteMembersAdapter.ColleagueButtonClickListener {

    private var mMembersList = ArrayList<Colleague>()
    private var mPendingRequestMembersList = ArrayList<Colleague>()
    private var mSuggestedMembersList = ArrayList<Colleague>()
    private var mRequestedMembersList = ArrayList<Colleague>()
    private var mColleagueList = ArrayList<Colleague>()
    private var mWorksiteMembersAdapter: WorksiteMembersAdapter? = null
    private lateinit var viewModel: ColleagueSharedViewModel
    private var mBinding: WorksiteColleaguesListLayoutBinding? = null
    private var mNGService: NGApiService? = null
    private var mNGDataManager: NGDataManager? = null

    private var mWorksiteId: Int? = null
    private var mWorksite: Worksite? = null
    private var selectedColleague: Colleague? = null
    private var mUpdatesMemberRelationShip: Int? = 0
    private var mSelectedMember: Colleague? = null
    /**
     * -1 means the intent carried no add-worksite request.
     */
    private var addWorksiteRequest: Int? = -1
    private var mMenu: Menu? = null
    private var navigationTag: String? = null

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val modifiedMember =
                    selectedColleague?.let { mSharedPreferenceManager.getColleagueById(it.userId) }
                if (modifiedMember != null) {
                    // Only a relationship changed on the profile screen triggers a rebuild. An
                    // unchanged one leaves the lists as they are.
                    if (modifiedMember.relationshipId != selectedColleague?.relationshipId) {
                        // Both fields must be set before updateWorksiteColleaguesStatus, which
                        // reads them.
                        mUpdatesMemberRelationShip = modifiedMember.relationshipId
                        mSelectedMember = selectedColleague
                        mSharedPreferenceManager.updateModifiedWorksiteColleagueStatus(
                            modifiedMember
                        )
                        val selectedWorksiteColleagues =
                            mSharedPreferenceManager.getSelectedWorksiteColleagues()
                        // The current user is left out of the members shown.
                        mMembersList = selectedWorksiteColleagues?.filterNot { colleague ->
                            colleague.userId == mNGDataManager?.currentUserId
                        } as ArrayList<Colleague>
                        updateWorksiteColleaguesStatus()
                        updateAdapter()
                    }
                }
            }
            // Cleared on every result, including a cancelled one, so a later result never compares
            // against an earlier colleague.
            selectedColleague = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.worksite_colleagues_list_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        addWorksiteRequest = intent?.getIntExtra("new_add_worksite_request", -1)

        mWorksiteId = intent.getIntExtra("SELECTED_WORKSITE_ID", -1)
        mWorksite = mWorksiteId?.let {
            mSharedPreferenceManager?.getWorksiteById(it)
        }
        navigationTag = intent.getStringExtra("navigated_from")
        // Falls back to the worksite passed in the intent when none is stored under the id. The id
        // is -1 when the extra is absent.
        if (mWorksite == null) {
            mWorksite =
                intent.getParcelableExtra("SELECTED_WORKSITE", Worksite::class.java)
        }

        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        mBinding?.toolbarLayout?.setTitle(R.string.worksite_colleagues)
        mBinding?.toolbarLayout?.toolbarTitle?.visibility = View.INVISIBLE
        // The view model must exist before observers attach, and the member lists are split before
        // setAdapter so the adapter's first update carries them.
        setupViewModel()
        setupObserver()
        setWorksiteDetails()
        setAdapter()
        setButtonListener()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        mMenu = menu
        val settings = menu?.findItem(1)
        settings?.isVisible = false
        // DONE is added only when the onboarding flag is false.
        if (SharedPreferenceManager(mContext).getONBAddYourWorksiteStatus() == false) {
            mMenu?.add(
                1,
                DONE_MENU_ID,
                1,
                "DONE"
            )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // Repeats the hiding done in setWorksiteDetails, which runs from onCreate before the
        // options menu exists.
        if (addWorksiteRequest == ADDED_WORKSITE_REQUEST || navigationTag == "WORKSITE_DETAILS_FRAG_TAG") {
            val doneMenu = mMenu?.findItem(DONE_MENU_ID)
            doneMenu?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only DONE returns RESULT_OK. Any other item, including Up, finishes with the default
        // RESULT_CANCELED.
        if (item.itemId == DONE_MENU_ID) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finish()
        }
        return false
    }

    private fun setWorksiteDetails() {
        mMembersList = mSharedPreferenceManager?.getSelectedWorksiteColleagues()
            ?.filterNot {
                it.userId == mNGDataManager?.currentUserId
            } as ArrayList<Colleague>
        updateWorksiteUsersWithDetails()
        mBinding?.departmentNameView?.text = mWorksite?.departmentName
        mBinding?.hospitalNameView?.text = mWorksite?.hospitalName
        // The count excludes the current user, e.g. six stored colleagues including the user give
        // 5.
        mBinding?.worksiteColleaguesCountView?.text =
            mMembersList.size.toString() + " " + getString(R.string.worksite_colleagues)
        if (addWorksiteRequest == ADDED_WORKSITE_REQUEST) {
            mBinding?.joinWorksiteBtn?.visibility = View.VISIBLE
            val doneMenu = mMenu?.findItem(DONE_MENU_ID)
            doneMenu?.isVisible = false
        } else {
            mBinding?.joinWorksiteBtn?.visibility = View.GONE
        }
    }

    private fun setAdapter() {
        mWorksiteMembersAdapter = WorksiteMembersAdapter(mContext, this)
        mBinding?.worksiteColleaguesRecyclerview?.adapter = mWorksiteMembersAdapter
        mBinding?.worksiteColleaguesRecyclerview?.layoutManager = LinearLayoutManager(this)
        updateAdapter()
    }

    private fun updateAdapter() {
        mWorksiteMembersAdapter?.setColleagues(mColleagueList)
        mWorksiteMembersAdapter?.setMembersPendingInvitations(mPendingRequestMembersList)
        mWorksiteMembersAdapter?.setSuggestedAndRequestedMembers(mSuggestedMembersList)
        mWorksiteMembersAdapter?.setRequestedMembers(mRequestedMembersList)
    }

    private fun setButtonListener() {
        mBinding?.joinWorksiteBtn?.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun updateWorksiteUsersWithDetails() {
        for (colleague in mMembersList) {
            // Builds "department - hospital", e.g. "ICU - General". Without a worksite, each half
            // becomes the text "null".
            colleague.colleagueWorksite =
                mWorksite?.departmentName.toString() + " - " + mWorksite?.hospitalName.toString()

            val colleagueDetails =
                SharedPreferenceManager(mContext).fetchWorksiteUserWithRelationshipId(
                    colleague.userId
                )
            // Colleagues with no stored relationship default to CONNECT and so show as suggested.
            if (colleagueDetails != null) {
                colleague.relationshipId = colleagueDetails.relationshipId
            } else {
                colleague.relationshipId = CONNECT
            }
        }
        segregateColleagues()
    }

    /**
     * Appends to the four lists without clearing them, so it must run only once per screen.
     * Relationship ids other than these four, such as DECLINE, land in no list.
     */
    private fun segregateColleagues() {
        mMembersList.filter {
            it.relationshipId == PENDING_REQUEST
        }.let { mPendingRequestMembersList.addAll(it) }

        mMembersList.filter {
            it.relationshipId == ACTIVE
        }.let { mColleagueList.addAll(it) }

        mMembersList.filter {
            it.relationshipId == INACTIVE
        }.let { mRequestedMembersList.addAll(it) }

        mMembersList.filter {
            it.relationshipId == CONNECT
        }.let { mSuggestedMembersList.addAll(it) }
    }

    /**
     * Applies the change recorded in mSelectedMember and mUpdatesMemberRelationShip, then rebuilds
     * and stores the member list in the order pending, active, suggested, requested.
     */
    private fun updateWorksiteColleaguesStatus() {
        var suggestedColleagues = ArrayList<Colleague>()
        var requestedColleagues = ArrayList<Colleague>()
        // A null or unlisted relationship skips both branches and only rebuilds and stores the
        // list.
        when (mUpdatesMemberRelationShip) {
            ACTIVE, DECLINE -> {
                mPendingRequestMembersList.remove(mSelectedMember)
                if (mUpdatesMemberRelationShip == ACTIVE) {
                    mSelectedMember?.relationshipId = ACTIVE
                    mSelectedMember?.let {
                        mColleagueList.add(it)
                    }
                }
            }
            INACTIVE -> {
                val selectedMember = mSelectedMember
                val existingModifiedColleague =
                    mSuggestedMembersList.find { it.userId == selectedMember?.userId }
                // Works on a copy and removes by userId, so a different instance with the same id
                // is removed too.
                suggestedColleagues.addAll(mSuggestedMembersList)
                suggestedColleagues.removeIf {
                    it.userId == mSelectedMember?.userId
                }
                existingModifiedColleague?.relationshipId = INACTIVE
                requestedColleagues.addAll(mRequestedMembersList)
                existingModifiedColleague?.let {
                    requestedColleagues.add(it)
                }
                // Sorting after the add puts the newly requested colleague in name order rather
                // than at the end.
                requestedColleagues = CollectionsUtils.sortColleaguesByNames(requestedColleagues)
                suggestedColleagues = CollectionsUtils.sortColleaguesByNames(suggestedColleagues)
                mSuggestedMembersList = suggestedColleagues
                mRequestedMembersList = requestedColleagues
            }
        }
        mMembersList.clear()
        mMembersList.addAll(mPendingRequestMembersList)
        mMembersList.addAll(mColleagueList)
        mMembersList.addAll(mSuggestedMembersList)
        mMembersList.addAll(mRequestedMembersList)
        mSharedPreferenceManager?.storeSelectedWorksiteColleagues(mMembersList)
        mSharedPreferenceManager?.updateCachedColleaguesRelationShip(
            mSelectedMember,
            mUpdatesMemberRelationShip
        )
        updateAdapter()
    }

    /**
     * The entry is marked INACTIVE before the server replies. The recorded member and relationship
     * are applied later by the response observer.
     */
    override fun onConnectButtonClick(colleague: Colleague) {
        mSelectedMember = colleague
        mUpdatesMemberRelationShip = INACTIVE
        val existingColleague = mSuggestedMembersList.find {
            it.userId == colleague.userId
        }
        existingColleague?.relationshipId = INACTIVE
        viewModel.inviteColleague(colleague)
        fireMixpanelEvent(R.string.source_event_property, R.string.worksite_colleagues, R.string.colleague_invite_sent_event_name)
    }

    /**
     * The member and relationship recorded here are read when the response arrives, so a second
     * click before then replaces them.
     */
    override fun onDeclineButtonClick(colleague: Colleague) {
        mSelectedMember = colleague
        mUpdatesMemberRelationShip = DECLINE
        viewModel.declinePendingInvite(colleague.userId, colleague.relationshipId)
    }

    override fun onAcceptButtonClick(colleague: Colleague) {
        mSelectedMember = colleague
        mUpdatesMemberRelationShip = ACTIVE
        viewModel.acceptPendingInvite(colleague.userId)
    }

    override fun onColleagueClick(colleague: Colleague) {
        navigateToColleagueProfileActivity(colleague)
    }

    private fun navigateToColleagueProfileActivity(colleague: Colleague) {
        // Remembered so the result callback can compare the colleague's relationship before and
        // after the profile screen.
        selectedColleague = colleague
        val intent = Intent(mContext, ColleagueProfileActivity::class.java)
        intent.putExtra("colleague_object", colleague)
        intent.putExtra("colleague_id", colleague.userId)
        resultLauncher.launch(intent)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[ColleagueSharedViewModel::class.java]
    }

    private fun setupObserver() {
        val statusLiveData = viewModel.status
        statusLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        this@WorksiteMembersActivity,
                        R.string.error,
                        StringBuilder()
                            .append(NurseGridApplication.getAppContext()
                                ?.getString(R.string.error_subtitle))
                            .append("\n\n")
                            .append(resource.message)
                            .toString()
                    )
                }
                else -> {
                }
            }
        }

        viewModel.listenAddOrDismissColleagueResponse().observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    response.data
                    // Marks stored colleague data for refresh after a successful change.
                    SharedPreferenceManager(mContext).setShouldRefreshColleagueData(true)
                    // Uses the member and relationship recorded by the most recent button click.
                    updateWorksiteColleaguesStatus()
                    updateAdapter()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    DialogBuilder(
                        this@WorksiteMembersActivity,
                        R.string.error,
                        StringBuilder()
                            .append(NurseGridApplication.getAppContext()
                                ?.getString(R.string.error_subtitle))
                            .append("\n\n")
                            .append(
                                response.message
                            )
                            .toString()
                    )
                }
                else -> {
                }
            }
        }
    }

    fun fireMixpanelEvent(sourceName: Int?, propertyValue: Int?, eventName: Int?) {
        val properties = HashMap<String, String>()
        sourceName?.let {
            propertyValue?.let {
                // Lowercased with Locale.ROOT so the device language cannot change the property
                // value. The property is added only when both ids are given.
                properties[resources.getString(sourceName)] =
                    getString(propertyValue).lowercase(Locale.ROOT)
            }
        }
        // The event is sent even when the property map is empty.
        eventName?.let { AnalyticsUtils.fireMixpanelEvent(getString(eventName), properties) }
    }

    companion object {
        // Relationship ids of worksite colleagues
        private const val INACTIVE = 0
        private const val ACTIVE = 1
        private const val DECLINE = 2
        private const val PENDING_REQUEST = 700
        private const val CONNECT = 800

        /**
         * A "new_add_worksite_request" extra with this value shows the join button and hides DONE.
         */
        private const val ADDED_WORKSITE_REQUEST = 1
        private const val DONE_MENU_ID = 2
    }

}
