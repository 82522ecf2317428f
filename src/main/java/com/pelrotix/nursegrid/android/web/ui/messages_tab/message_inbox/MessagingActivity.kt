package com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.model.PubNubAuthTokenResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.ActivityMessagingTempBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationChannelDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationFragment
import com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation.ConversationViewModel
import com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller.PubNubDataTask
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

/**
 * The message inbox: the user's conversations, newest first, with their unread counts. A
 * conversation opens in ConversationFragment on top of the list; the intent extra
 * "channelConversation_object" (a MessageInboxItem) opens one straight away. This screen keeps its
 * own PubNub client (BaseActivity skips its own while inMessagingTab is set) and hands it to the
 * conversation through getPnDataTask.
 */
class MessagingActivity : BaseActivity(), MessagingInboxAdapter.InboxChannelClickListener {

    private var mBinding: ActivityMessagingTempBinding? = null
    private val mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private var pnDataTask: PubNubDataTask? = null
    private var mInboxAdapter: MessagingInboxAdapter? = null
    private var conversationViewModel: ConversationViewModel? = null
    private var mConversationFragment: ConversationFragment? = null
    private var mOpenChannel: MessageInboxItem? = null
    private var mPendingChannel: MessageInboxItem? = null
    private var tokenRetryCount = 0

    private val channelDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // A deleted or left conversation is closed and dropped from the list.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("channel_deleted", false) == true) {
            mInboxAdapter?.removeChannelFromList(mOpenChannel)
            mInboxAdapter?.notifyDataSetChanged()
            closeConversation()
            pnDataTask?.getGroupChannelsList(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inMessagingTab = true
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_messaging_temp)
        setSupportActionBar(mBinding?.toolbarLayout?.toolbar)
        mBinding?.toolbarLayout?.toolbarTitle?.text = getString(R.string.inbox)

        mInboxAdapter = MessagingInboxAdapter(mContext, this)
        mBinding?.recyclerviewMessageInbox?.layoutManager = LinearLayoutManager(mContext)
        mBinding?.recyclerviewMessageInbox?.adapter = mInboxAdapter
        showCachedChannels()

        setupViewModel()
        setUpObservers()

        mPendingChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("channelConversation_object", MessageInboxItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("channelConversation_object")
        }

        // The conversation needs a registered client, so it opens once PubNub is set up.
        val authToken = mSharedPreferenceManager.getPubNubAuthToken()
        if (authToken != null) {
            startPubNub(authToken)
        } else {
            conversationViewModel?.refreshPubNubToken()
        }
    }

    override fun onDestroy() {
        pnDataTask?.destroy()
        pnDataTask = null
        super.onDestroy()
    }

    fun getPnDataTask(): PubNubDataTask? = pnDataTask

    private fun setupViewModel() {
        conversationViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(ConversationViewModel::class.java)
    }

    private fun setUpObservers() {
        conversationViewModel?.getRefreshGrantResult()?.observe(this, Observer { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val token = (resource.data as PubNubAuthTokenResponse?)?.payload?.token
                    if (token != null) {
                        mSharedPreferenceManager.setPubNubAuthToken(token)
                        startPubNub(token)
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
     * Shows the conversations stored from the last visit until PubNub answers.
     */
    private fun showCachedChannels() {
        val cachedChannels = NGSharedPrefsHelper.getInstance(mContext)?.userChannelsList ?: return
        val channels = HashMap<String, MessageInboxItem>()
        cachedChannels.filterNotNull().forEach { item -> item.channelId?.let { channels[it] = item } }
        if (channels.isNotEmpty()) mInboxAdapter?.setInboxData(channels)
    }

    /**
     * A new token rebuilds the client inside the same task, so an open conversation keeps a
     * working task.
     */
    private fun startPubNub(token: String) {
        val task = pnDataTask ?: PubNubDataTask().also { pnDataTask = it }
        task.setListener(this)
        task.registerPubNub(token)
        task.initMessageListener()
        task.getGroupChannelsList(true)
        mPendingChannel?.let {
            mPendingChannel = null
            openConversation(it)
        }
    }

    override fun onInboxChannelClick(messageInboxItem: MessageInboxItem) {
        openConversation(messageInboxItem)
    }

    /**
     * Marks the conversation read up to its newest message and shows it over the list.
     */
    private fun openConversation(messageInboxItem: MessageInboxItem) {
        val channelId = messageInboxItem.channelId ?: return
        mOpenChannel = messageInboxItem
        markChannelRead(channelId, if (messageInboxItem.timeToken > 0) messageInboxItem.timeToken else System.currentTimeMillis() * 10000)
        mInboxAdapter?.updateChannelBadgeCount(messageInboxItem)
        mInboxAdapter?.notifyDataSetChanged()

        val fragment = ConversationFragment.newInstance(messageInboxItem)
        mConversationFragment = fragment
        mBinding?.fragmentContainer?.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
        mBinding?.toolbarLayout?.toolbarTitle?.text = messageInboxItem.channelTitle
        invalidateOptionsMenu()
    }

    private fun closeConversation() {
        mConversationFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        mConversationFragment = null
        mOpenChannel = null
        mBinding?.fragmentContainer?.visibility = View.GONE
        mBinding?.toolbarLayout?.toolbarTitle?.text = getString(R.string.inbox)
        invalidateOptionsMenu()
    }

    private fun markChannelRead(channelId: String, lastReadTimetoken: Long) {
        val prefsHelper = NGSharedPrefsHelper.getInstance(mContext) ?: return
        prefsHelper.updateChannelMessageCountDetails(channelId, lastReadTimetoken, 0)
        mSharedPreferenceManager.setUserMessagesBadgeCount(prefsHelper.cachedMessageCount)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (mOpenChannel != null) {
            menu.add(Menu.NONE, MENU_CONVERSATION_DETAILS, Menu.NONE, R.string.conversation_details)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_CONVERSATION_DETAILS) {
            val intent = Intent(mContext, ConversationChannelDetailsActivity::class.java)
            intent.putExtra("channelConversation_object", mOpenChannel)
            channelDetailsLauncher.launch(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back leaves an open conversation for the list first.
        if (mOpenChannel != null) {
            closeConversation()
            pnDataTask?.getGroupChannelsList(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * BaseActivity handles these results with its own PubNub task, which it does not create in
     * the messaging screens, so this screen repeats those steps with its task: registering the
     * channels for push, fetching their newest messages, and counting the unread ones.
     */
    override fun onGroupChannelsResult(channels: MutableList<String>) {
        super.onGroupChannelsResult(channels)
        mSharedPreferenceManager.getPubNubRegistrationId()?.let { pnDataTask?.registerForNotificationOnChannels(channels, it) }
        pnDataTask?.fetchChannelMessages(channels, null, null, 1, false)
    }

    override fun onChannelHistoryResult() {
        super.onChannelHistoryResult()
        pnDataTask?.checkForUnreadMessageCount()
        val channelDetails = NGSharedPrefsHelper.getInstance(mContext)?.currentChannelDetailsList
        if (channelDetails != null) {
            pnDataTask?.getMessageCount(channelDetails.map { it?.id }, channelDetails.map { it?.lastReadTimeToken })
        }
    }

    override fun onChannelMetaDataResult(channelMetadataList: HashMap<String, MessageInboxItem>) {
        super.onChannelMetaDataResult(channelMetadataList)
        mInboxAdapter?.setInboxData(channelMetadataList)
    }

    /**
     * The stored per-channel counts are the fresh ones now; the open conversation stays at 0.
     */
    override fun onMessageUnreadCountResult(unreadCount: Int) {
        super.onMessageUnreadCountResult(unreadCount)
        val prefsHelper = NGSharedPrefsHelper.getInstance(mContext)
        mInboxAdapter?.messageInboxItems?.forEach { item ->
            val count = if (item.channelId == mOpenChannel?.channelId) 0
            else prefsHelper?.getChannelMessageCountDetails(item.channelId)?.unReadMessageCount ?: 0
            item.badgeCount = count
            item.isNewMessage = count > 0
        }
        mInboxAdapter?.notifyDataSetChanged()
    }

    /**
     * A message in the open conversation is shown there and counts as read; any message refreshes
     * the list.
     */
    override fun onNewMessage(pnMessage: PNMessageResult?) {
        super.onNewMessage(pnMessage)
        if (pnMessage == null) return
        if (pnMessage.channel == mOpenChannel?.channelId) {
            mConversationFragment?.onNewMessage(pnMessage)
            markChannelRead(pnMessage.channel, pnMessage.timetoken ?: System.currentTimeMillis() * 10000)
        }
        pnDataTask?.getGroupChannelsList(false)
    }

    /**
     * Up to three times a lost connection asks the server for a new PubNub token.
     */
    override fun onPubNubConnectionError() {
        tokenRetryCount++
        if (tokenRetryCount <= 3) {
            conversationViewModel?.refreshPubNubToken()
        }
    }

    companion object {
        private const val MENU_CONVERSATION_DETAILS = 1
    }
}
