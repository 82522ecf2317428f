/*
 * Shows one chat channel's messages in a list and sends new ones. onCreateView reads the channel
 * from the arguments, builds two view models, wires the input field, adapter and scroll listener,
 * takes the PubNub task from the host activity and requests the first page. The view models must
 * exist before the observers and the fetch use them. Pages arrive through
 * handleFetchAllMessagesResponse, scrolling to the top asks for 25 more, and live messages come in
 * through onNewMessage. The view model's parsed message list and the adapter's item list are
 * shared state that these paths compare and update.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ConversationItem
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ConversationLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation.NewConversationActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox.MessagingActivity
import com.pelrotix.nursegrid.android.web.ui.messages_tab.pubnub_api_controller.PubNubDataTask
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.MessageAES256EncryptDecrypt
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

class ConversationFragment : BaseFragment(), PubNubDataTask.FetchAllMessagesCallBack {

    /**
     * Replaced by a new service of the same kind in onCreateView before anything uses it.
     */
    private var mNGService = NGApiService.ServiceCreator.newService(Gson())

    private lateinit var mNGDataManager: NGDataManager
    private lateinit var mSharedPrefsHelperManager: SharedPreferenceManager
    private lateinit var mConversationListAdapter: ConversationsListAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    private lateinit var mConversationViewModel: ConversationViewModel
    private lateinit var messageViewModel: MessageViewModel
    private lateinit var mBinding: ConversationLayoutBinding


    private var pnDataTask: PubNubDataTask? = null
    private var channelDetailsObject: MessageInboxItem? = null

    private var channelName: String? = null
    private var channelDisplayName: String? = null
    /**
     * Number of messages asked for in the latest fetch; 0 marks the first load, whose response
     * replaces the list and scrolls to the end instead of prepending a page.
     */
    private var initialMessageFetchCount = 0
    /**
     * True only when the channel has more than one recipient; it is handed to the adapter with
     * each full list.
     */
    private var isGroupConversation: Boolean? = false

    /**
     * True while an older page is being fetched; a response that arrives while it is true is
     * prepended, and the scroll listener starts no new fetch until it is false again.
     */
    private var isLoading: Boolean? = false
    /**
     * Set once a response brings back fewer messages than requested, after which reaching the top
     * of the list fetches nothing more.
     */
    private var reachedMaxCount = false
    /**
     * Position of the first partly visible row when a page was requested; setUpConversationAdapter
     * scrolls to the list size minus this value plus one.
     */
    private var firstVisibleItemPosition: Int? = 0
    /**
     * Written by getEarliestTimestamp on each fetch.
     */
    private var previousFetchTimetoken: Long? = null
    private var recyclerViewState: Parcelable? = null


    companion object {
        /**
         * Packs the inbox item under the key that onCreateView reads back; a null item leaves the
         * channel name null, so nothing is fetched or sent.
         */
        @JvmStatic
        fun newInstance(messageInboxItem: MessageInboxItem?): ConversationFragment {

            val args = Bundle()
            args.putParcelable("channelConversation_object", messageInboxItem)

            val fragment = ConversationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.conversation_layout,
            container,
            false
        )

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)

        // From Android 13 the typed getParcelable overload is used; older versions use the untyped
        // call.
        channelDetailsObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "channelConversation_object",
                MessageInboxItem::class.java
            )
        } else {
            arguments?.getParcelable("channelConversation_object")
        }
        channelName = channelDetailsObject?.channelId
        channelDisplayName = channelDetailsObject?.channelTitle
        // For example, a channel with 3 recipients is a group, while one with a single recipient
        // or no recipient list is not.
        isGroupConversation =
            run {
                val channel = channelDetailsObject
                val channelRecipientsList = channel?.channelRecipientsList
                if (channel == null || channelRecipientsList == null) {
                    return@run false
                }

                channelRecipientsList.size > 1
            }

        //Set Conversation Screen Mixpanel Event
        fireMixpanelEvent(
            R.string.conversation_event_name,
            R.string.source_event_property,
            R.string.source_property_messages_tab
        )

        setHasOptionsMenu(true)
        setupViewModel()
        setUpObservers()

        initialiseTextviewListner()
        initializeAdapter()

        // The PubNub task is shared with whichever of the two host activities holds this fragment;
        // under any other host it stays null and fetchChannelAllMessages does nothing.
        pnDataTask = (activity as? MessagingActivity)?.getPnDataTask()
            ?: (activity as? NewConversationActivity)?.pnDataTask

        //Fetch Channel Messages
        fetchChannelAllMessages(initialMessageFetchCount)
        // This observer is registered after the first fetch request and feeds the same
        // setUpConversationAdapter path whenever the channelMessages LiveData changes.
        setUpLivaDataObservers()

        return mBinding.root
    }

    private fun initializeAdapter() {
        mConversationListAdapter = ConversationsListAdapter(mContext)

        mLayoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerviewConversationList.layoutManager = mLayoutManager
        mBinding.recyclerviewConversationList.adapter = mConversationListAdapter

        initializeMessageListScroll()
    }

    /**
     * This Method is used to check whether the user has scrolled to the first visible item or not.
     * If the user has scrolled to first visible position the app will then fetch 25 more messages from PubNub.
     */
    private fun initializeMessageListScroll() {
        this.mBinding.recyclerviewConversationList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Every scroll event empties the recycled view pool and turns off the view
                    // cache, so rows that come back into view are created and bound again.
                    mBinding.recyclerviewConversationList.recycledViewPool.clear()
                    mBinding.recyclerviewConversationList.setItemViewCacheSize(0)

                    // isLoading is nullable, so only an explicit false lets a fetch start.
                    if (isLoading == false && !reachedMaxCount) {
                        val firstCompletelyVisibleItemPosition =
                            mLayoutManager.findFirstCompletelyVisibleItemPosition()
                        // Position 0 being completely visible means the top of the list has been
                        // reached.
                        if (firstCompletelyVisibleItemPosition == 0) {
                            val totalMessageCount = messageViewModel.getTotalMessageCount()
                            firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                            isLoading = true
                            recyclerViewState =
                                mBinding.recyclerviewConversationList.layoutManager?.onSaveInstanceState()
                            // Each page asks for everything loaded so far plus 25; for example,
                            // with 25 messages loaded the next request is for 50.
                            initialMessageFetchCount = totalMessageCount + 25
                            fetchChannelAllMessages(initialMessageFetchCount)
                        }
                    }
                }
            }
        )
    }

    /**
     * Fetches the channel's messages from PubNub, starting before the earliest loaded timetoken.
     */

    private fun fetchChannelAllMessages(totalMessagesCount: Int) {
        // The fetch starts before the timetoken of the first loaded message, or before the current
        // time when nothing is loaded, and this fragment receives the result through
        // handleFetchAllMessagesResponse.
        channelName?.let { channel ->
            val previousFetchTimetoken = getEarliestTimestamp()
            previousFetchTimetoken?.let {
                pnDataTask?.fetchChannelMessages(
                    listOf(channel),
                    it,
                    this,
                    totalMessagesCount,
                    true
                )
                // Only a later page request sets this; the first fetch leaves it false so that its
                // response sets up the adapter. With a null channel name or PubNub task nothing is
                // fetched.
                isLoading = totalMessagesCount > 0
            }
        }
    }

    /**
     * fetchChannelAllMessages() call this method to get the pubNubTimeToken of the first item in
     * the list, or the current time as a PubNub timetoken when the list is empty.
     */

    private fun getEarliestTimestamp(): Long? {

        // PubNub timetokens count units of 100 nanoseconds, so milliseconds times 10000 converts
        // the clock; for example, 1,000 ms becomes 10,000,000.
        previousFetchTimetoken = if (!messageViewModel.parsedChannelMessages.isNullOrEmpty()) {
            messageViewModel.parsedChannelMessages[0].pubNubTimeToken
        } else {
            System.currentTimeMillis() * 10000
        }
        return previousFetchTimetoken
    }


    private fun initialiseTextviewListner() {
        mBinding.typedMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any text change, including deleting back to empty, enables the button and turns
                // it blue; sending disables it and turns it grey again.
                mBinding.sendMessageButton.setTextColor(mContext.getColor(R.color.blue_alt))
                mBinding.sendMessageButton.isEnabled = true
                mBinding.sendMessageButton.isClickable = true

            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        mBinding.typedMessage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the input scrolls to the last row so the newest message is in view.
                setLastVisibleItem(mConversationListAdapter.mConversationsItemsList.size - 1)
            }
        }

        mBinding.sendMessageButton.setOnTouchListener { _, event ->
            when (event.action) {
                // The message is sent on the press itself, not on release or click.
                MotionEvent.ACTION_DOWN -> {
                    val messageText = mBinding.typedMessage.text?.trim()?.toString()

                    // The text is trimmed first, so whitespace-only input is ignored.
                    if (!messageText.isNullOrEmpty()) {
                        val message = MessageAES256EncryptDecrypt.encrypt(messageText)

                        channelName?.let {
                            // If encryption returns null, nothing is sent and the input keeps its
                            // text.
                            if (message != null) {
                                // The recipient id is the channel name after the prefix uid, the
                                // current user id and a dash; for example, channel uid12-34 with
                                // user 12 gives 34, and substringAfter returns the whole name when
                                // the prefix is absent.
                                mConversationViewModel.sendNewMessage(
                                    it.substringAfter("uid" + mNGDataManager.currentUserId + "-"),
                                    message
                                )

                                mBinding.typedMessage.setText("") // Clear the input after sending the message

                                mBinding.sendMessageButton.isEnabled = false
                                val resources = mContext.resources
                                resources?.getColor(R.color.lavender_grey)
                                    ?.let { color -> mBinding.sendMessageButton.setTextColor(color) }

                                //Log Message Sent Mixpanel Event
                                fireMixpanelEvent(R.string.message_sent_event_name, 0, 0)
                            }
                        }
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the button's normal press handling
            // still runs.
            false
        }
    }

    /**
     * Only messages on this fragment's channel are handled; all others are logged and dropped.
     */
    fun onNewMessage(pnMessage: PNMessageResult) {
        Log.d("Conversation Fragment: ", "in OnNewMessage receive :: ${pnMessage}")

        if (channelName.equals(pnMessage.channel)) {
            val currentConversationItem =
                messageViewModel.getUpdatedNewMessageLiveData(pnMessage)
            val channelMessagesListSize = messageViewModel.parsedChannelMessages.size
            // When the adapter already holds as many items as the parsed list, the new item
            // replaces the last row; otherwise it is appended as a new last row.
            if (mConversationListAdapter.mConversationsItemsList.size == channelMessagesListSize) {
                mConversationListAdapter.updateItem(currentConversationItem)
                // Adapter notifications and scrolling are posted to the main looper because
                // RecyclerView must be updated on the main thread.
                Handler(Looper.getMainLooper()).post {
                    mConversationListAdapter.notifyItemChanged(mConversationListAdapter.mConversationsItemsList.size - 1)
                }
            } else {
                mConversationListAdapter.insertNewItem(currentConversationItem)
                Handler(Looper.getMainLooper()).post {
                    mConversationListAdapter.notifyItemInserted(mConversationListAdapter.mConversationsItemsList.size - 1)
                }
            }
            Handler(Looper.getMainLooper()).post {
                setLastVisibleItem(
                    mConversationListAdapter.mConversationsItemsList.size - 1
                )
            }
        }
    }

    /**
     * Loads a full list into the adapter. The first load scrolls to the last message, then the
     * adapter is refreshed and scrolled to size minus (firstVisibleItemPosition + 1); with 50
     * messages and the default 0, that is row 49.
     */
    private fun setUpConversationAdapter(conversationMessagesList: ArrayList<ConversationItem>) {

        if (initialMessageFetchCount == 0) {
            Handler(Looper.getMainLooper()).post {
                setLastVisibleItem(conversationMessagesList.size - 1)
            }
        }

        mConversationListAdapter.isGroupConversation = isGroupConversation
        mConversationListAdapter.setConversationsItemsList(conversationMessagesList)

        Handler(Looper.getMainLooper()).post {
            mConversationListAdapter.notifyDataSetChanged()
            firstVisibleItemPosition?.let {
                setLastVisibleItem(conversationMessagesList.size - (it + 1))
            }
        }
    }

    /**
     * Despite the parameter name, this takes an adapter position; the scroll is posted so it runs
     * after any change already queued on the main looper.
     */
    private fun setLastVisibleItem(size: Int) {
        Handler(Looper.getMainLooper()).post {
            mBinding.recyclerviewConversationList.scrollToPosition(size)
        }
    }

    /**
     * This Method is used to observe the data changes for the channelMessages LiveData object.
     * On each change the parsed channel messages list is passed to setUpConversationAdapter().
     */
    private fun setUpLivaDataObservers() {
        // The fragment's view is the lifecycle owner, so this observer is removed when the view
        // is destroyed.
        messageViewModel.channelMessages.observe(
            viewLifecycleOwner
        ) {
            // The LiveData value itself is not used; the current parsed list is read from the view
            // model instead.
            setUpConversationAdapter(messageViewModel.getParsedChannelMessagesList())
        }
    }

    /**
     * Both view models are scoped to this fragment, and each is built by a factory with its own
     * data manager from Injection.
     */
    private fun setupViewModel() {
        messageViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(MessageViewModel::class.java)

        mConversationViewModel = ViewModelProviders.of(
            this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext))
        ).get(ConversationViewModel::class.java)
    }

    /**
     * PubNub task callback for a fetch. While a page is loading, each message whose timetoken is
     * not yet in the view model list is appended to it, while the adapter gets the whole page at
     * its start and scrolls to the page's last row. Otherwise the response replaces the list. An
     * empty response changes no list.
     */
    override fun handleFetchAllMessagesResponse(messages: ArrayList<ConversationItem>) {
        if (messages.isNotEmpty()) {
            if (isLoading == true) {
                val parsedChannelMessagesList = messageViewModel.parsedChannelMessages
                run outer@{
                    messages.forEach { messageItem ->
                        var containsItem = false
                        parsedChannelMessagesList.forEach { conversationItem ->
                            if (messageItem.pubNubTimeToken == conversationItem.pubNubTimeToken){
                                containsItem = true
                            }
                        }
                        if (!containsItem){
                            messageViewModel.parsedChannelMessages.add(messageItem)
                        }
                    }
                    // Every fetched message goes to the adapter, including those the loop above
                    // found already present.
                    mConversationListAdapter.insertPreviousPageMessages(messages)

                    Handler(Looper.getMainLooper()).post {
                        mConversationListAdapter.notifyItemRangeInserted(0, messages.size)
                        setLastVisibleItem(messages.size - 1)

                    }
                }

            } else {
                // A first-load response replaces the parsed list outright.
                messageViewModel.parsedChannelMessages = messages
                setUpConversationAdapter(messageViewModel.parsedChannelMessages)
            }

            // The count adds up the size of each item's message collection; a null collection
            // throws at the !! below.
            var messageCount = 0

            messages.forEach { messageItem ->
                messageCount +=
                    messageItem.message?.size!!
            }

            if (messages.isNotEmpty()) {
                // For example, a page request for 50 that returns 40 messages, or a first load
                // that returns fewer than 25, marks the history as exhausted.
                if (((initialMessageFetchCount > 0) && (messageCount < initialMessageFetchCount))
                            || (initialMessageFetchCount == 0) && (messageCount < 25)
                ) {
                    reachedMaxCount = true
                }
            } else {
                reachedMaxCount = true
            }
        }
        // If the input did not already have focus, gaining it runs the focus listener, which
        // scrolls to the last row.
        Handler(Looper.getMainLooper()).post {
            mBinding.typedMessage.requestFocus()
        }


        // Cleared after every response, empty or not, so scrolling can start the next page.
        isLoading = false
    }


    private fun setUpObservers() {
        // The fragment's view is the lifecycle owner here too. Only SUCCESS and ERROR are
        // handled; any other status is ignored.
        mConversationViewModel.getSendMessageResult().observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()

                    // An ERROR without a message hides the animation but shows nothing.
                    it.message?.let { errorMessage -> showErrorView(errorMessage) }
                }
                else -> {}
            }
        }
    }

    /**
     * This Method returns the timeToken of last item in list.
     */
    fun getLastMessageTimetoken(): Long? {
        // Returns the timetoken of the newest loaded message, or 0 when none is loaded.
        val listSize = messageViewModel.parsedChannelMessages.size - 1
        return if (listSize >= 0) {
            messageViewModel.parsedChannelMessages[listSize].pubNubTimeToken
        } else {
            0
        }
    }

    /**
     * Firing Mixpanel event with one property
     * @param[eventNameId] used to pass event string
     * @param[sourcePropertyId] used to pass property key string
     * @param[propertyValueId] used to pass property value string
     */
    private fun fireMixpanelEvent(
        eventNameId: Int,
        sourcePropertyId: Int,
        propertyValueId: Int
    ) {

        var properties: HashMap<String, String>? = null
        // A zero resource id on either side means no property is sent and properties stays null,
        // as for the message-sent event.
        if (sourcePropertyId != 0 && propertyValueId != 0) {

            properties = hashMapOf(
                mContext.getString(sourcePropertyId)
                        to mContext.getString(propertyValueId),
            )
        }

        // Fire Mixpanel Event for Message
        AnalyticsUtils.fireMixpanelEvent(
            mContext.getString(eventNameId),
            properties
        )
    }

}
