/*
 * Runs the screen for starting a message: the user picks colleagues from a searchable list, types
 * text and presses send, and the activity hands the new conversation back to its caller. onCreate
 * wires the view model, its observers, both recycler views and the touch listeners. Pressing send
 * either reuses a stored group channel or asks ConversationViewModel to create a one-on-one or
 * group conversation. Each success feeds the next observer: creation sends the encrypted message,
 * sending refreshes the PubNub token, and the token leads to a MessageInboxItem returned with
 * RESULT_OK. mSelectedRecipientsList is the shared selection that the chips, the remove panel and
 * the send path all read.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueBaseResponse
import com.pelrotix.nursegrid.android.web.data.model.GroupConversation
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.PNConversation
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.NewConversationLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.invite_colleague.InviteColleagueActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationViewModel
import com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller.PubNubDataTask
import com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection.QueryChangeListener
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.MessageAES256EncryptDecrypt
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.util.Locale

/**
 * Serves as the click listener for both adapters and as the QueryChangeListener, so taps on chips,
 * taps on search results and search text all come back to this activity.
 */
class NewConversationActivity : BaseActivity(), RecipientViewAdapter.RecipientColleagueClickListener,
    NewMessageColleagueSearchAdapter.SearchColleagueClickListener, QueryChangeListener  {
    private var mColleagueListRecyclerView: RecyclerView? = null
    private var mBinding: NewConversationLayoutBinding? = null
    private var layoutManager: FlexboxLayoutManager? = null
    private var mNGService: NGApiService? = null
    private var mNGDataManager: NGDataManager? = null
    /**
     * Selected recipients in the order they were tapped. The collapsed header shows element 0, the
     * send path maps these to user ids, and membership checks rely on Colleague equality through
     * contains and remove.
     */
    private var mSelectedRecipientsList: ArrayList<Colleague> = ArrayList()
    private var recipientsListAdapter: RecipientViewAdapter? = null
    private var conversationViewModel: ConversationViewModel? = null
    /**
     * Created only once the refreshed PubNub token arrives, in getChannelMetadata.
     */
    var pnDataTask: PubNubDataTask? = null
    private var mSearchedColleaguesListAdapter: NewMessageColleagueSearchAdapter? = null
    /**
     * Channel the first message went to. Each send path sets it, and getChannelMetadata uses it as
     * the returned item's channelId; it stays null if no send path set it.
     */
    private var newConversationChannel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.new_conversation_layout)
        // mNGService is read by setupViewModel, so it has to be assigned before that call.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        inMessagingTab = true
        inMessagingTab = true
        // The view model must exist before setupObserver and updateUserColleaguesList run, because
        // every call on it is a safe call that would be skipped silently while it is null.
        setupViewModel()
        setupObserver()
        setRecipientsList()
        // Runs after setupObserver, so a network fetch of colleagues already has an observer that
        // builds the list when the response arrives.
        updateUserColleaguesList()
        initiateViewListeners()
        mBinding?.inviteIntro?.textSearchIntroCta?.setText(R.string.add_colleague_to_send_msg)
        mBinding?.inviteIntro?.textSearchIntroTitle?.setText(R.string.colleague_tab_empty_title)
        mBinding?.inviteIntro?.inviteButton?.setVisibility(View.GONE)
        mBinding?.inviteIntro?.inviteButton?.setOnClickListener { view -> onInviteButtonClick(view) }
    }

    private fun onInviteButtonClick(view: View) {
        showInviteColleagueDialog()
    }

    private fun showInviteColleagueDialog() {
        startActivity(Intent(this, InviteColleagueActivity::class.java))
    }

    private fun updateUserColleaguesList() {
        // Fetches colleagues from the server only when the stored data has neither colleagues nor
        // favorites, including when nothing is stored. The user-colleagues observer then calls
        // updateColleaguesListforSelection; otherwise the stored data is used at once.
        if (mSharedPreferenceManager?.getStoredUserColleaguesData()?.colleagues.isNullOrEmpty() &&
                mSharedPreferenceManager?.getStoredUserColleaguesData()?.favoriteColleagues.isNullOrEmpty()
        ) {
            conversationViewModel?.getUserAllColleagues()

        } else {
            updateColleaguesListforSelection()
        }
    }

    /**
     * Merges four sources into one list without repeats: stored colleagues, mutual colleagues,
     * stored favorites and current favorites, with duplicates found by Colleague equality. For
     * example, stored colleagues [A, B], mutual [B, C] and favorites [C, D] give [A, B, C, D]
     * before the sort by name.
     */
    private fun updateColleaguesListforSelection() {
        val maxColleaguesList = ArrayList<Colleague>()
        val userColleagues: ArrayList<Colleague> =
            mSharedPreferenceManager?.getStoredUserColleaguesData()?.colleagues ?: ArrayList()
        val mutualColleagues: ArrayList<Colleague>? = mSharedPreferenceManager?.getMutualColleagues()
        mutualColleagues?.let {
            for (colleague in it) {
                if (!userColleagues.contains(colleague)) {
                    userColleagues.add(colleague)
                }
            }
        }
        maxColleaguesList.addAll(userColleagues)
        val userFavoritesList: ArrayList<Colleague> =
            mSharedPreferenceManager?.getStoredUserColleaguesData()?.favoriteColleagues ?: ArrayList()
        val currentFavorites: ArrayList<Colleague>? = mSharedPreferenceManager?.getFavorites()
        currentFavorites?.let {
            for (colleague in it) {
                if (!userFavoritesList.contains(colleague)) {
                    userFavoritesList.add(colleague)
                }
            }
        }
        for (colleague in userFavoritesList) {
            if (!maxColleaguesList.contains(colleague)) {
                maxColleaguesList.add(colleague)
            }
        }
        val userColleaguesList: ArrayList<Colleague> = CollectionsUtils.sortColleaguesByNames(maxColleaguesList)
        // A new adapter is built on every call, replacing any adapter and selection state that an
        // earlier call installed.
        mSearchedColleaguesListAdapter = NewMessageColleagueSearchAdapter(mContext, this)
        mBinding?.recyclerViewColleagueSearch?.setAdapter(mSearchedColleaguesListAdapter)
        mBinding?.recyclerViewColleagueSearch?.setLayoutManager(LinearLayoutManager(mContext,
            RecyclerView.VERTICAL, false))
        displayNoColleaguesView(userColleaguesList)
    }

    /**
     * Shows the list when there is at least one colleague. For a null or empty list it shows the
     * invite intro and hides both the search list and the message input row, so no message can be
     * typed.
     */
    private fun displayNoColleaguesView(userColleaguesList: ArrayList<Colleague>?) {
        if (!userColleaguesList.isNullOrEmpty()) {
            mSearchedColleaguesListAdapter?.setColleaguesList(userColleaguesList)
        } else {
            mBinding?.inviteIntro?.searchIntro?.setVisibility(View.VISIBLE)
            mBinding?.recyclerViewColleagueSearch?.setVisibility(View.GONE)
            mBinding?.bottomTypeTextRl?.setVisibility(View.GONE)
        }
    }

    /**
     * Recipient chips wrap left to right across lines through a row-direction
     * FlexboxLayoutManager; the toolbar is also installed as the action bar here.
     */
    private fun setRecipientsList() {
        mColleagueListRecyclerView = mBinding?.recyclerViewColleaguesList
        layoutManager = FlexboxLayoutManager(mContext)
        layoutManager?.setAutoMeasureEnabled(true)
        layoutManager?.flexDirection = FlexDirection.ROW
        layoutManager?.justifyContent = JustifyContent.FLEX_START
        mColleagueListRecyclerView?.setLayoutManager(layoutManager)
        this@NewConversationActivity.setSupportActionBar(mBinding?.toolbar)
        recipientsListAdapter = RecipientViewAdapter(mContext, this)
        mColleagueListRecyclerView?.setAdapter(recipientsListAdapter)
    }

    private fun updateRecipientsList(selectedRecipients: ArrayList<Colleague>) {
        // With more than MAX_ALLOWED_MEMBER recipients, the chip list is swapped for one name plus
        // a count: four selected colleagues show the first one's name and " & 3 others". One or
        // two recipients are shown as chips.
        if (selectedRecipients.size > MAX_ALLOWED_MEMBER) {
            mBinding?.recyclerViewColleaguesList?.visibility = View.GONE
            mBinding?.limitedRecipientsList?.visibility = View.VISIBLE
            mBinding?.singleRecipientView?.colleagueName?.text =
                selectedRecipients[0].displayName
            mBinding?.overflowTextView?.text = " & " + (selectedRecipients.size -1) + " others"
        } else {
            mBinding?.recyclerViewColleaguesList?.visibility = View.VISIBLE
            mBinding?.limitedRecipientsList?.visibility = View.GONE
            recipientsListAdapter?.setRecipientsList(selectedRecipients)
        }
    }

    private fun initiateViewListeners() {
        // Tapping the overflow text expands the collapsed header back to full chips; returning
        // false leaves the event unconsumed.
        mBinding?.overflowTextView?.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //On tap - expand list
                expandRecipientsListLayout()
            }
            false
        }
        /*RemoveRecipient panel listener*/
        removeRecipientPanelCloseListener()
        // Any text change, including one that empties the field, re-enables the send button. This
        // is the only place the button is enabled again after a send press disables it.
        mBinding?.typedMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding?.sendMessageButton?.setTextColor(mContext.getColor(R.color.blue_alt))
                mBinding?.sendMessageButton?.setEnabled(true);
                mBinding?.sendMessageButton?.setClickable(true);
            }

            override fun afterTextChanged(s: Editable) {}
        })
        /* Create a new convo and navigate to conversation fragment */
        mBinding?.sendMessageButton?.setOnTouchListener(View.OnTouchListener { view: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN && mBinding?.sendMessageButton?.isEnabled == true) {
                // Disabling on the first touch keeps repeated touches from starting more than one
                // conversation.
                mBinding?.sendMessageButton?.setEnabled(false)
                mBinding?.sendMessageButton?.setClickable(false)
                val selectedParticipants: ArrayList<Int> = getColleaguesIdList()
                // createNewConversation returns a channel only when a stored group channel already
                // has exactly these members, and the message is then sent here at once. Otherwise
                // it returns null, and the creation observers send the message once the server
                // replies.
                createNewConversation(selectedParticipants)?.let { channel ->
                   val encryptedNewMessage = getEncryptedNewMessage()
                    encryptedNewMessage?.let {
                        conversationViewModel?.sendNewMessage(channel, encryptedNewMessage)
                         newConversationChannel = channel }
                }


            }
            false
        })

        // Submit and change both feed the same filter; returning false lets SearchView keep its
        // default handling.
        mBinding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                onQueryChanged(query)
                return  false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onQueryChanged(newText)
                return  false
            }
        })

        // Touching the clear icon re-applies the adapter's current filtered list to the
        // empty-state check; returning false lets SearchView still clear the query.
        val clearSearch = mBinding?.searchView?.findViewById<View>(R.id.clear_search) as ImageView?
        //To handle when a query is submitted and search result is shown
        clearSearch?.setOnTouchListener { v: View, event: MotionEvent ->
            displayNoColleaguesView(mSearchedColleaguesListAdapter?.mFilteredColleagues)
            false
        }
    }

    /**
     * Chooses the creation path by selection size. Two or more recipients look up or create a
     * group, one recipient gets a one-on-one conversation by user id, and none does nothing. Only
     * the reused-group case returns a value; every other case returns null and finishes through
     * the observers.
     */
    private fun createNewConversation(selectedParticipantsList: ArrayList<Int>?): String? {
        if (mSelectedRecipientsList.isNullOrEmpty().not()) {
            if (mSelectedRecipientsList.size > 1) {
                val existingConversation = selectedParticipantsList?.let { isGroupChannelExist(it) }
                /*If there is already a group convo between all the participants present in the selected list
                * return the existing conversation id
                * */
                if( existingConversation != null){
                    return existingConversation
                } else {
                    selectedParticipantsList?.let { conversationViewModel?.createGroupConversation(it) }
                }
            } else {
                conversationViewModel?.createOneOnOneMessageConversation(mSelectedRecipientsList[0].userId)
            }
        }
        return null
    }

    /**
     * Maps the selected colleagues to user ids in selection order.
     */
    private fun getColleaguesIdList(): ArrayList<Int> {
        val participantsList = ArrayList<Int>()
        mSelectedRecipientsList.forEach{
            participantsList.add(it.userId)
        }
        return participantsList
    }

    /**
     * Group conversation channel existence check
     *  Looks for a stored channel whose recipients are exactly the given participants.
     * @param participantsList
     * @return the id of the matching channel, or null if there is none
     */
    private fun isGroupChannelExist(participantsList: ArrayList<Int>): String? {
        val mPreferenceManager = NGSharedPrefsHelper.getInstance(mContext)
        val existingChannelsList = mPreferenceManager?.userChannelsList
        // With no stored channels, the check returns null and the caller creates a new group.
        if (!existingChannelsList.isNullOrEmpty()) {
            for (channelInfo in existingChannelsList) {
                // A stored channel matches when its recipient list has the same size and contains
                // every id, so order does not matter. Participants [3, 7, 9] match recipients [9,
                // 3, 7] but not [3, 7, 9, 12], and the first match in stored order wins.
                if (participantsList.size == channelInfo?.channelRecipientsList?.size) {
                    if (channelInfo?.channelRecipientsList?.containsAll(participantsList) == true)  {
                        return channelInfo?.channelId
                    }
                }
            }
        }
        return null
    }

    /**
     * Restores the full chip list with the whole selection, even above MAX_ALLOWED_MEMBER. The
     * next selection change collapses it again if the count is still above the limit.
     */
    private fun expandRecipientsListLayout() {
        mBinding?.recyclerViewColleaguesList?.visibility = View.VISIBLE
        mBinding?.limitedRecipientsList?.visibility = View.GONE
        recipientsListAdapter?.setRecipientsList(mSelectedRecipientsList)
    }

    /////////////////////////////////====Implementation of Listeners===/////////////////////////////

    /*RecipientColleagueClickListener*/
    override fun OnColleagueClick(colleagueId: Int, name: String) {
        // Fills the remove panel for the tapped chip and highlights that chip in the adapter. It
        // then opens the sliding panel at anchor point 0.7.
        updateRemoveRecipientView(colleagueId)
        recipientsListAdapter?.updateSelectedColleagueCell(colleagueId)
        // Posting defers the full refresh until the current callback has returned.
        Handler(Looper.getMainLooper()).post {
            recipientsListAdapter?.notifyDataSetChanged()
        }
        //Expand the sliding panel to reveal the remove recipient option
        mBinding?.slidingLayout?.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)
        mBinding?.slidingLayout?.setAnchorPoint(0.7f);
    }

    /*  QueryChangeListener */
    override fun onQueryChanged(query: String?) {
        // A null query is ignored; an empty one is passed on and lists every mutual colleague.
        query?.let{
            updateAdapter(query)
        }
    }

    private fun updateAdapter(query: String) {
        updateQuery(query)
    }

    /*SearchColleagueClickListener*/
    override fun onSearchedColleagueClick(colleague: Colleague) {
        // Toggles the selection: a colleague not yet selected is added and a selected one is
        // removed, while the adapter's own selection is toggled by user id in the same call. The
        // header is then redrawn from the updated list.
        mSearchedColleaguesListAdapter?.setSelectedColleagues(colleague.userId)
        if (!mSelectedRecipientsList.contains(colleague)) {
            mSelectedRecipientsList.add(colleague)
        } else {
            mSelectedRecipientsList.remove(colleague)
        }
        updateRecipientsList(mSelectedRecipientsList)
        // Moves focus to the message field after the recipient list has been updated.
        Handler(Looper.getMainLooper()).post { mBinding?.typedMessage?.requestFocus() }
    }

    private fun removeRecipientPanelCloseListener() {
        // Clearing the highlighted chip before collapsing means the refresh posted by
        // closeSlidingPanel draws every chip unselected.
        mBinding?.removeRecipientLayout?.closePanel?.setOnTouchListener { v: View?, event: MotionEvent? ->
            recipientsListAdapter?.resetSelectedColleagueCell()
            /*Update recyclerview after sliding panel fully collapsed*/
            closeSlidingPanel()
            false
        }
    }

    private fun closeSlidingPanel() {
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        Handler(Looper.getMainLooper()).post { recipientsListAdapter?.notifyDataSetChanged() }
    }

    private fun updateRemoveRecipientView(colleagueId: Int) {
        // Looks the colleague up by id again; when none is found, the panel keeps whatever it
        // showed before.
        val colleague = SharedPreferenceManager(mContext).getColleagueById(colleagueId)
        if (colleague != null) {
            updateRemoveRecipientPic(colleague)
            mBinding?.removeRecipientLayout?.userNameDetails?.text = colleague.displayName
            val worksiteDetails = SharedPreferenceManager(mContext).getUserColleagueSharedWorksite(colleague)
            // The worksite text is split on " - " into department and hospital, so "ICU - City
            // Hospital" gives "ICU" and "City Hospital".
            val worksiteDepart = worksiteDetails?.split(" - ")
            mBinding?.removeRecipientLayout?.userDeptName?.text = worksiteDepart?.get(0)
            mBinding?.removeRecipientLayout?.userHospitalName?.text = worksiteDepart?.get(1)
            //Once selected, remove the colleague from the recipients list
            mBinding?.removeRecipientLayout?.recipientRemoveText?.setOnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Removal reuses the search-click toggle, which removes the colleague when an
                    // equal one is already selected and then redraws the header.
                    removeRecipientFromToLayout(colleague)
                }
                false
            }
        }
    }

    private fun updateRemoveRecipientPic(colleague: Colleague) {
        // With no image URL nothing is loaded, and the placeholder is left as it is.
        if (colleague.imageUrl != null) {
            val target = mBinding?.removeRecipientLayout?.userIcon ?: return
            Glide.with(mContext).load(colleague.imageUrl).centerCrop()
                .listener(object : RequestListener<Drawable?>{
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success the placeholder is hidden; returning false lets Glide still
                        // set the image on the target.
                        mBinding?.removeRecipientLayout?.iconUserImageHolder?.iconPlaceholder?.visibility =
                            View.GONE
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the placeholder stays visible and shows the first letter of
                        // the first name instead of the photo.
                        mBinding?.removeRecipientLayout?.iconUserImageHolder?.iconPlaceholder?.visibility =
                            View.VISIBLE
                        mBinding?.removeRecipientLayout?.iconUserImageHolder?.firstLetter?.text =
                            colleague.firstName?.firstOrNull().toString()
                        return false
                    }
                })
                .into(target)
        }
    }

    private fun removeRecipientFromToLayout(colleague: Colleague) {
        onSearchedColleagueClick(colleague)

    }

    private fun setupViewModel() {
        // The factory supplies the data manager and preferences manager the view model is built
        // with. ViewModelProviders returns the same instance for this activity across
        // configuration changes.
        conversationViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ConversationViewModel::class.java)
    }

    /**
     * Chains the send flow: creating a conversation sends the message, a successful send refreshes
     * the PubNub token, and the refreshed token leads to getChannelMetadata, which returns to the
     * caller. Every status hides the loading animation, and an error shows its message only when
     * that message is non-null.
     */
    private fun setupObserver() {
        conversationViewModel?.getStatus()?.observe(this, Observer{resource ->
            when (resource.status){
                (Status.SUCCESS) -> {
                    hideLoadingAnimation()
                }
                (com.pelrotix.nursegrid.android.web.util.Status.ERROR) -> {
                    hideLoadingAnimation()
                    resource.message?.let {
                        showErrorView(it)
                    }

                }
                else -> {}
            }
        })

        conversationViewModel?.getOneOnOneConversationResult()?.observe(this, Observer{ resource ->
            when(resource.status){
                (Status.SUCCESS) -> {
                    hideLoadingAnimation()
                    val conversationDetails = resource.data as PNConversation?
                    conversationDetails?.payload?.channels?.takeIf { it.isNotEmpty() }?.let {
                        val encryptedNewMessage = getEncryptedNewMessage()
                        encryptedNewMessage?.let { m -> conversationViewModel?.sendNewMessage(it[0], m)
                            newConversationChannel = it[0]
                        }

                    }
                }
                (Status.ERROR) -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }

                }
                else -> {}
            }
        })

        conversationViewModel?.getGroupConversationResult()?.observe(this, Observer{ resource ->
            when(resource.status){
                (Status.SUCCESS) -> {
                    hideLoadingAnimation()
                    val conversationDetails = resource.data as GroupConversation?
                    conversationDetails?.payload?.channels?.let {
                        getGroupChannelName(it)
                        val encryptedNewMessage = getEncryptedNewMessage()
                        encryptedNewMessage?.let { m -> conversationViewModel?.sendNewMessage(it[0], m)
                            newConversationChannel = it[1]
                        }
                    }
                }
                (Status.ERROR) -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })

        conversationViewModel?.getSendMessageResult()?.observe(this, Observer { resource ->
            when(resource?.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val sendMessageResponse = resource.data as BaseResult?
                    if (sendMessageResponse != null) {
                        // Any non-null send response triggers a token refresh, whose observer
                        // finishes the screen.
                        conversationViewModel?.refreshPubNubToken()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })
       conversationViewModel?.getRefreshGrantResult()?.observe(this, Observer { resource ->
            when(resource?.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val authTokenResponse = resource.data as PubNubAuthTokenResponse?
                    authTokenResponse?.let{
                        // The token may be null, in which case getChannelMetadata skips
                        // registering it but still returns a result.
                        getChannelMetadata(it.payload?.token)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })

        conversationViewModel?.getUserColleaguesResponse()?.observe(this, Observer { resource ->
            when(resource?.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val sendMessageResponse = resource.data as ColleagueBaseResponse?
                    if(sendMessageResponse!= null){
                        hideLoadingAnimation()
                        // Builds the selectable list only after a non-null fetch response.
                        updateColleaguesListforSelection()

                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })
    }

    /**
     * Returns the first channel whose name lacks "uid", else the first channel: ["uid_1_2",
     * "grp_5"] gives "grp_5".
     */
    private fun getGroupChannelName(channels: List<String>): String {
        for(channelName in channels) {
            if(channelName.contains("uid").not())
                return channelName
        }
        return  channels[0]
    }

    /**
     * Hands the new conversation and the refreshed token back to the starting activity under two
     * extras, then closes this screen.
     */
    private fun navigateToChannelConversation(messageInboxItem: MessageInboxItem?, token: String?) {
        val result = Intent()
        //Return the result object
        result.putExtra("channelConversation_object", messageInboxItem)
        result.putExtra("new_pubnub_token", token)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Registers the new token with a fresh PubNubDataTask. It then builds the inbox item from the
     * current selection and the trimmed, unencrypted message text, taking the title from
     * getChannelName and the channelId from newConversationChannel.
     */
    private fun getChannelMetadata(token: String?) {
        pnDataTask = PubNubDataTask()
        token?.let { pnDataTask?.registerPubNub(it) }
        pnDataTask?.setListener(this)
        pnDataTask?.initMessageListener()
        val conversationText = mBinding?.typedMessage?.text
        val messageInboxItem = MessageInboxItem()
        // Reads the selection again here, so any change made after send was pressed is reflected.
        val selectedReceipents : ArrayList<Int> = getColleaguesIdList()

        messageInboxItem.channelRecipientsList = selectedReceipents
        val channelName: String? = pnDataTask?.getChannelName(selectedReceipents, null)
        messageInboxItem.channelTitle = channelName
        messageInboxItem.channelId = newConversationChannel
        messageInboxItem.latestMessage = conversationText.toString().trim()
        navigateToChannelConversation(messageInboxItem, token)
    }

    private fun getEncryptedNewMessage(): String? {
        val conversationText = mBinding?.typedMessage?.text
        // Trims surrounding whitespace before encrypting, so "  hi " is sent as the encryption of
        // "hi"; a null result stops the send on every path.
        return MessageAES256EncryptDecrypt.encrypt(conversationText.toString().trim())
    }

    //// Searching Conversation Accounts////
    fun updateQuery(query: String) {
        // Filters the adapter's mutual colleagues by case-insensitive substring match on "first
        // last", so the query "ann s" matches Ann Smith. An empty query keeps everyone, and a null
        // mutual list leaves the screen untouched.
        val maxUserColleagues: ArrayList<Colleague> = ArrayList()
        val mMutualColleagues: ArrayList<Colleague>? = mSearchedColleaguesListAdapter?.mMutualColleagues
        if (mMutualColleagues != null) {
            if (mMutualColleagues.size > 0) {
                for (users in mMutualColleagues) {
                    if (query.isEmpty()) {
                        maxUserColleagues.add(users)
                        continue
                    }
                    val fullName = users.firstName + " " + users.lastName
                    if (fullName.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT))
                    ) {
                        maxUserColleagues.add(users)
                    }
                }
                // When nothing matches, the empty-search message for this query is shown; an empty
                // mutual list takes the same path below.
                if (maxUserColleagues.isEmpty()) {
                    showEmptySearchMessage(query)
                } else {
                    mBinding?.recyclerViewColleagueSearch?.setVisibility(View.VISIBLE)
                    mBinding?.noMatchesFound?.setVisibility(View.GONE)
                }
                // The filtered list replaces the adapter's previous one before the posted refresh
                // redraws it.
                mSearchedColleaguesListAdapter?.mFilteredColleagues = maxUserColleagues
                Handler(Looper.getMainLooper()).post { mSearchedColleaguesListAdapter?.notifyDataSetChanged() }
            } else {
                showEmptySearchMessage(query)
            }
        }
    }

    private fun showEmptySearchMessage(query: String) {
        // A non-empty query shows the "no matches" text followed by the query; an empty one
        // returns to the intro and hides the keyboard.
        if (query != "") {
            mBinding?.inviteIntro?.searchIntro?.setVisibility(View.GONE)
            mBinding?.noMatchesFound?.setText(getString(R.string.no_matches_found) + " " + query)
            mBinding?.noMatchesFound?.setVisibility(View.VISIBLE)
        } else {
            mBinding?.inviteIntro?.searchIntro?.setVisibility(View.VISIBLE)
            mBinding?.noMatchesFound?.setVisibility(View.GONE)
            hideKeyboard()
        }
    }

    companion object {
        /**
         * Largest recipient count shown as chips; from three recipients upward, the header
         * collapses to one name and a count.
         */
        const val MAX_ALLOWED_MEMBER = 2
    }
}
