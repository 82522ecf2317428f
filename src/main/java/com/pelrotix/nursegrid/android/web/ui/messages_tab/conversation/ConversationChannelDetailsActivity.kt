/*
 * Shows the participants of one message channel and lets the user leave it or, when it has at most
 * one recipient, delete it. onCreate reads the MessageInboxItem from the intent, builds the view
 * model and registers its two observers. It then fills the participant list from colleagues stored
 * in shared preferences and asks the view model for any that are missing. Missing colleagues
 * arrive through an observer that appends them to the shared colleaguesList field before the
 * sorted list goes to the adapter. A confirmed delete or leave sends the trimmed channel id and
 * the current user id. On success the activity returns RESULT_OK with the channel and a deleted
 * flag.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBasicInfoResponse
import com.pelrotix.nursegrid.android.web.data.model.LeaveConversationResult
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.ConversationDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Resource
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * Implements ColleagueClickListener so the participants adapter can report a tapped row back to
 * this activity.
 */
class ConversationChannelDetailsActivity : BaseActivity(),
    ParticipantsListAdapter.ColleagueClickListener {

    var mBinding: ConversationDetailsLayoutBinding? = null
    private var mNGService: NGApiService? = null
    /**
     * Used here only to read the current user id when deleting or leaving.
     */
    private var mNGDataManager: NGDataManager? = null
    private var conversationViewModel: ConversationViewModel? = null
    private var mAdapter: ParticipantsListAdapter? = null
    /**
     * If this stays null, the list is never filled, the button text is never set and the delete
     * button does nothing.
     */
    private var channelDetailsObject: MessageInboxItem? = null

    /**
     * Shared state: getParticipantsDetails replaces it with the locally stored colleagues, and the
     * unknown-colleagues observer later appends the fetched ones before updating the adapter.
     */
    private var colleaguesList: ArrayList<Colleague> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.conversation_details_layout
        )

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }

        // read the channel object passed in the intent
        channelDetailsObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The same key is used again when the channel is returned in the result after a
            // delete.
            intent?.getParcelableExtra("channelConversation_object", MessageInboxItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("channelConversation_object")
        }

        // set up the toolbar ..
        val toolbar =
            mBinding?.toolbarLayout?.toolbar
        setSupportActionBar(toolbar)
        updateToolBarTitle(R.string.conversation_details)

        //setup view model
        setupViewModel()
        setUpObservers()
        // setUpAdapter may ask the view model for unknown colleagues, so the view model must
        // already exist; if it were null, the safe call would drop the request silently.
        setUpAdapter()
        setViewListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation finishes with result code 102, which differs from the RESULT_OK sent
            // after a successful delete or leave.
            setResult(102)
            finish()
        }
        // Returns true for every item, so no menu selection falls through to the superclass.
        return true
    }

    fun updateToolBarTitle(titleId: Int) {
        mBinding?.toolbarLayout?.setTitle(titleId)
    }

    private fun setUpAdapter() {
        mAdapter = ParticipantsListAdapter(mContext)
        mAdapter?.setColleagueProfileClickListener(this)
        mBinding?.recyclerviewParticipants?.adapter = mAdapter
        mBinding?.recyclerviewParticipants?.layoutManager = LinearLayoutManager(this)

        // filter list to only get the full colleague data ..
        val participantDetails = channelDetailsObject?.channelRecipientsList?.let { getParticipantsDetails(it) }
        // Null here means some colleagues are still being fetched; the unknown-colleagues observer
        // fills the adapter instead.
        participantDetails?.let { updateAdapterWithColleaguesData(it) }
    }

    private fun updateAdapterWithColleaguesData(colleaguesList: ArrayList<Colleague>) {
        mAdapter?.setParticipantsList(getSortedParticipantsList(colleaguesList))

        // with more than one recipient the button leaves the conversation, otherwise it deletes it
        channelDetailsObject?.channelRecipientsList?.let { recipients ->
            if (recipients.size > 1) {
                mBinding?.deleteWorksiteButton?.setText(R.string.leave_conversation)
            } else {
                mBinding?.deleteWorksiteButton?.setText(R.string.delete)
            }
        }
    }

    /**
     * Splits ids into colleagues found in shared preferences and ids that are not found. Example:
     * ids [4, 7, 9] with only 4 and 9 stored gives colleaguesList [c4, c9], requests [7] and
     * returns null; the later response appends c7. An empty or null id list returns an empty list
     * at once.
     */
    private fun getParticipantsDetails(participantsList: ArrayList<Int>?): ArrayList<Colleague>? {
        colleaguesList = ArrayList()
        val unknownColleagueIds: ArrayList<Int> = ArrayList()

        participantsList?.forEach { colleagueId ->
            val colleague = mSharedPreferenceManager?.getUserColleagueById(colleagueId)
            // if this colleague is not stored locally, track their id to fetch their info
            if (null != colleague) {
                colleaguesList.add(colleague)
            } else {
                unknownColleagueIds.add(colleagueId)
            }
        }
        if (!unknownColleagueIds.isEmpty()) {
            conversationViewModel?.getUnknownColleagues(unknownColleagueIds)
        } else {
            return colleaguesList
        }
        return null
    }

    private fun setViewListener() {
        mBinding?.deleteWorksiteButton?.setOnClickListener {
            // check if it is delete / leave conversation
            channelDetailsObject?.channelRecipientsList?.let { recipients ->
                if (recipients.size > 1) {
                    // Both dialogs call the same deleteLeaveConversation from the positive button;
                    // only their wording differs, and the negative button does nothing.
                    DialogBuilder(
                        mContext,
                        getString(R.string.leave_conversation),
                        getString(R.string.leave_conversation_confirm),
                        getString(R.string.no),
                        getString(R.string.leave),
                        object : DialogBuilder.DialogCallback {
                            override fun callbackPositive() {
                                deleteLeaveConversation()
                            }

                            override fun callbackNegative() {
                            }
                        }
                    )
                } else {
                    DialogBuilder(
                        mContext,
                        getString(R.string.delete_conversation),
                        getString(R.string.delete_conversation_confirm),
                        getString(R.string.no),
                        getString(R.string.delete),
                        object : DialogBuilder.DialogCallback {
                            override fun callbackPositive() {
                                deleteLeaveConversation()
                            }

                            override fun callbackNegative() {
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns without a request if the channel id or the user id is null. Trimming example:
     * "abc-123" becomes "123" and "a-b-c" becomes "b-c". An id with no '-' stays whole, because
     * indexOf gives -1 and the start index becomes 0.
     */
    fun deleteLeaveConversation() {
        val channelId = channelDetailsObject?.channelId ?: return
        // get current user Id ..
        val userId = mNGDataManager?.currentUserId ?: return

        // remove everything up to the first '-' from the channelId ..
        conversationViewModel?.deleteConversationChannel(
            channelId.substring(channelId.indexOf("-") + 1, channelId.length),
            userId
        )
    }

    override fun onColleagueClick(colleague: Colleague) {
        navigateToColleagueProfileActivity(colleague)
    }

    private fun navigateToColleagueProfileActivity(colleague: Colleague) {
        val intent = Intent(mContext, ColleagueProfileActivity::class.java)
        // The cast requires Colleague to be Parcelable; the id is also sent separately under
        // colleague_id.
        intent.putExtra("colleague_object", colleague as Parcelable)
        intent.putExtra("colleague_id", colleague.userId)
        startActivity(intent)
    }

    private fun setupViewModel() {
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes while the activity is alive.
        conversationViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[ConversationViewModel::class.java]
    }

    private fun setUpObservers() {
        conversationViewModel?.getDeleteConversationResult()?.observe(
            this
        ) { result: Resource<*> ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The activity closes only when the result carries data; a null payload just
                    // hides the loading animation and keeps the screen open.
                    if ((result.data as LeaveConversationResult?) != null) {
                        val data = Intent()
                        // Returns the channel together with a channel_deleted flag so the calling
                        // screen can act on the removed conversation.
                        data.putExtra("channelConversation_object", channelDetailsObject as Parcelable?)
                        data.putExtra("channel_deleted", true)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    // An error without a message hides the loading animation but shows nothing;
                    // statuses other than success and error are ignored.
                    result.message?.let { showErrorView(it) }
                }

                else -> {}
            }
        }

        conversationViewModel?.getUnknownColleaguesResponse()?.observe(
            this
        ) { result: Resource<*> ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // A null response leaves the adapter untouched.
                    val colleagueResponse = result.data as ColleagueBasicInfoResponse?
                    if (colleagueResponse != null) {
                        // A null or empty payload adds nothing, but the adapter is still updated
                        // so that the locally stored colleagues appear.
                        if (null != colleagueResponse.payload && !colleagueResponse.payload?.isEmpty()!!) {
                            colleagueResponse.payload?.forEach { colleague ->
                                colleaguesList.add(colleague)
                            }
                        }

                        // now we have the full colleagues data .. pass to Adapter
                        updateAdapterWithColleaguesData(colleaguesList)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { showErrorView(it) }
                }

                else -> {}
            }
        }
    }

    private fun getSortedParticipantsList(userColleaguesList: ArrayList<Colleague>): ArrayList<Colleague> {
        // Every adapter update shown goes through this method, so the participants list is ordered
        // by CollectionsUtils.sortColleaguesByNames.
        return CollectionsUtils.sortColleaguesByNames(userColleaguesList)
    }
}
