/*
 * Shows a chat conversation in a RecyclerView, giving each item one of three layouts: a single
 * sent bubble, a single received bubble, or a cluster container that gets one child view per
 * message at bind time. getItemViewType picks the layout from the message count and from whether
 * the originating user id matches the current user id in UserDataSharedPrefsHelper.
 * onCreateViewHolder inflates that layout, and the view holder looks up only the views it
 * contains. onBindViewHolder then hands off to the bubble or cluster builders, which load avatars
 * with Glide through fetchUserPic. The list changes only through setConversationsItemsList,
 * insertNewItem, updateItem and insertPreviousPageMessages, and none of these call notify methods,
 * so callers must notify the adapter themselves.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ConversationItem
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The constructor context is kept in the nullable context field and used for inflation, the
 * current-user lookup, the colleague lookup and Glide. If it is set to null, the current-user id
 * compares as null and fetchUserPic loads nothing.
 */
class ConversationsListAdapter(mContext: Context) : RecyclerView.Adapter<ConversationsListAdapter.ConversationItemViewHolder>() {
    /**
     * Assigned only in onCreateViewHolder, so it is read only after at least one holder has been
     * created. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mNGDataManager: NGDataManager

    private var recyclerView: RecyclerView? = null

    /**
     * Holds the items in display order. Older pages are prepended at index 0 and new items are
     * appended, so index 0 is the top row. One item can carry several message strings.
     */
    var mConversationsItemsList = ArrayList<ConversationItem>()

    var context: Context? = mContext

    /**
     * Only a value of exactly true shows sender names; null behaves like false.
     */
    var isGroupConversation : Boolean? = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // The cast assumes the parent is a RecyclerView and throws ClassCastException otherwise.
        recyclerView = parent as RecyclerView

        // A new data manager and API service are built each time a holder is created. It is read
        // only for the fallback avatar URL on sent messages.
        mNGDataManager = Injection.provideNGDataManager(
            NGApiService.ServiceCreator.newService(Gson()),
            context
        )

        // 888: single sent message, 889: single received message, otherwise a message cluster
        val view : View = when (viewType) {

            888 -> {
                inflater.inflate(R.layout.sent_message_layout, parent, false)
            }
            889 -> {
                inflater.inflate(R.layout.received_message_layout, parent, false)
            }
            else -> {
                inflater.inflate(R.layout.message_cluster_layout, parent, false)
            }
        }
        // The view type is passed on so that the holder's init looks up only the views present in
        // the inflated layout.
        return ConversationItemViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ConversationItemViewHolder, position: Int) {

        val ConversationItem = mConversationsItemsList[position]

        // The type is computed again from the item rather than read from the holder. The default
        // type from super matches no branch, so such a row stays unbound.
        when (getItemViewType(position)) {

            888 -> {
                addSingleSentMessageBubble(holder, ConversationItem)
            }
            889 -> {
                addSingleReceivedMessageBubble(holder, ConversationItem)
            }

            890 -> {

                // Cluster rows are reused, so child views from the item bound before must be
                // removed first. Otherwise the old messages would stay above the new ones.
                holder.messagesGroupLayout?.removeAllViews()

                // Uses the same sender test as getItemViewType. A null user id on both sides also
                // counts as a match and takes the sent path.
                if (ConversationItem.originatingUser?.userId ==
                    context?.let { UserDataSharedPrefsHelper.getInstance(it) }?.currentUserId
                ) {

                    addSentMessagesList(holder, ConversationItem)
                } else {

                    addReceivedMessagesList(holder, ConversationItem)
                }
            }
        }
    }

    private fun addSingleSentMessageBubble(
        holder: ConversationItemViewHolder,
        conversation: ConversationItem
    ) {

        holder.senderImageLetter?.text = conversation.originatingUser?.firstName?.firstOrNull().toString()

        // A sent message belongs to the current user, so when the item has no imageUrl the current
        // user's own URL from the data manager is used instead.
        val userPic = when (conversation.originatingUser?.imageUrl != null) {
            true -> {

                conversation.originatingUser?.imageUrl
            }
            else -> {

                mNGDataManager.getCurrentUser()?.imageUrl
            }
        }

        // With no URL, the image view is hidden and the letter placeholder is shown. With a URL,
        // fetchUserPic sets visibility once Glide succeeds or fails.
        when (userPic != null) {
            true -> {

                fetchUserPic(holder.senderUserImageView, userPic, holder.senderIconPlaceHolder,
                    holder.senderImageLetter)
            }
            else -> {

                holder.senderUserImageView?.visibility = View.GONE
                holder.senderIconPlaceHolder?.visibility = View.VISIBLE
                holder.senderImageLetter?.visibility = View.VISIBLE
            }
        }

        // Index 0 is the only message, because getItemViewType chooses this layout only when the
        // message list has size 1.
        holder.senderMessageText?.text = conversation.message?.get(0)
        holder.senderTimeTokenText?.text = conversation.timeToken
    }

    private fun addSingleReceivedMessageBubble(
        holder: ConversationItemViewHolder,
        conversation: ConversationItem
    ) {

        // Inflating Sender Image Icon First Letter
        holder.receiverImageLetter?.text =
            conversation.originatingUser?.firstName?.firstOrNull().toString()


        // A name label helps only when several people post, so it is hidden in one-to-one chats.
        if (isGroupConversation == true) {

            holder.receivedMessageUserName?.visibility = View.VISIBLE
            holder.receivedMessageUserName?.text = conversation.originatingUser?.displayName
        } else {

            holder.receivedMessageUserName?.visibility = View.GONE
        }


        // Inflating Sender Image Icon Main Image
        val userPic: String?
        val colleague = conversation.originatingUser?.userId?.let {

            // Received avatars come from the colleague stored under the sender's user id, not from
            // the item's own imageUrl. If there is no colleague or no URL, the letter placeholder
            // is shown.
            SharedPreferenceManager(context).getColleagueById(
                it
            )
        }

        userPic = colleague?.imageUrl
        when (userPic != null) {
            true -> {

                fetchUserPic(holder.receivedUserImageView, userPic, holder.receiverIconPlaceHolder,
                    holder.receiverImageLetter)
            }
            else -> {

                holder.receivedUserImageView?.visibility = View.GONE
                holder.receiverIconPlaceHolder?.visibility = View.VISIBLE
                holder.receiverImageLetter?.visibility = View.VISIBLE
            }
        }

        holder.receivedMessageText?.text = conversation.message?.get(0)
        holder.receivedTimeTokenText?.text = conversation.timeToken
    }

    /**
     * Builds a received cluster one view per message. Every message but the last uses the compact
     * list-item layout, and the last uses the full received layout with avatar and time token. For
     * 3 messages: positions 1, 2 and 3 get list item, list item and full layout, with backgrounds
     * bubble, last, last. It needs more than one message: with exactly one, neither inflate branch
     * runs and inflatedView stays null. Type 890 guarantees more than one.
     */
    private fun addReceivedMessagesList(
        holder: ConversationItemViewHolder,
        conversation: ConversationItem?
    ) {

        val senderMessageList = conversation?.message
        val numberOfMessages : Int? = senderMessageList?.size

        // Counts from 1 so it can be compared directly with numberOfMessages.
        var messagePosition = 1

        conversation?.message?.forEach {

            var inflatedView: View? = null
            var bgRes = 0

            // Setting the bg drawable according to messagePosition
            if (messagePosition == 1) {

                bgRes = R.drawable.received_message_bubble
            } else if (messagePosition > 1 && numberOfMessages != null && messagePosition <= numberOfMessages) {

                bgRes = R.drawable.received_message_last_bubble
            }

            // Inflating sender message
            if (numberOfMessages != null && messagePosition <= numberOfMessages - 1) {

                inflatedView =
                    LayoutInflater.from(context).inflate(
                        R.layout.received_message_list_item,
                        holder.messagesGroupLayout,
                        false
                    )
            } else if (numberOfMessages != null && messagePosition == numberOfMessages && numberOfMessages > 1) {

                // Only the final message of the run carries the avatar and time token, so the
                // cluster shows them once, at the bottom.
                inflatedView =
                    LayoutInflater.from(context).inflate(
                        R.layout.received_message_layout,
                        holder.messagesGroupLayout,
                        false
                    )

                // Inflating Sender Image Icon First Letter
                inflatedView.findViewById<TextView>(R.id.receiver_first_letter_main).text =
                    conversation.originatingUser?.firstName?.firstOrNull().toString()

                // Inflating Sender Time Token
                inflatedView.findViewById<TextView>(R.id.receiver_time_token).text =
                    conversation.timeToken


                // userPic may be null here. fetchUserPic then does nothing, and the placeholder
                // views keep their visibility from the layout.
                val userPic: String?
                val colleague = conversation.originatingUser?.userId?.let {

                    SharedPreferenceManager(context).getColleagueById(
                        it
                    )
                }

                userPic = colleague?.imageUrl

                fetchUserPic(
                    inflatedView.findViewById<CircleImageView>(R.id.receiver_icon_image),
                    userPic,
                    inflatedView.findViewById<CircleImageView>(R.id.receiver_icon_placeholder),
                    inflatedView.findViewById<TextView>(R.id.receiver_first_letter_main)
                )
            }

            // inflating user names based on isGroupConversation flag
            val userName = inflatedView?.findViewById<TextView>(R.id.name) as TextView

            // The name appears only above the first message of a group cluster, so a run from one
            // sender has one header. Both inflated layouts must contain a view with id name, or
            // the cast above throws.
            if (isGroupConversation == true && messagePosition == 1) {

                userName.visibility = View.VISIBLE
                userName.text = conversation.originatingUser?.displayName
            } else {

                userName.visibility = View.GONE
            }

            // Inflating Sender Received Message
            inflatedView!!.findViewById<TextView>(R.id.received_message).text = it

            // Setting background resource
            inflatedView.findViewById<TextView>(R.id.received_message)
                .setBackgroundResource(bgRes)

            // Views are appended in message order, so the cluster reads top to bottom in the same
            // order as the message list.
            holder.messagesGroupLayout?.addView(inflatedView)

            messagePosition++
        }
    }

    /**
     * Mirrors addReceivedMessagesList using the sent layouts, with no name header. Its last
     * message resolves the avatar like addSingleSentMessageBubble, preferring the item's imageUrl
     * over the current user's.
     */
    private fun addSentMessagesList(
        holder: ConversationItemViewHolder,
        conversation: ConversationItem
    ) {

        val senderMessageList = conversation.message
        val numberOfMessages : Int? = senderMessageList?.size


        var messagePosition = 1

        conversation.message?.forEach {

            var inflatedView: View? = null
            var bgRes = 0

            // Setting the bg drawable according to messagePosition
            if (messagePosition == 1) {

                bgRes = R.drawable.sent_message_bubble
            } else if (messagePosition > 1 && numberOfMessages != null && messagePosition <= numberOfMessages) {

                bgRes = R.drawable.sent_message_last_bubble
            }

            // Inflating sender message
            if (numberOfMessages != null && messagePosition <= numberOfMessages - 1) {

                // Positions 1 to n−1 get the compact list-item layout. Position n, reached only
                // when n > 1, gets the full sent layout below.
                inflatedView =
                    LayoutInflater.from(context).inflate(
                        R.layout.sent_message_list_item_layout,
                        holder.messagesGroupLayout,
                        false
                    )
            } else if (numberOfMessages != null && messagePosition == numberOfMessages && numberOfMessages > 1) {

                inflatedView =
                    LayoutInflater.from(context).inflate(
                        R.layout.sent_message_layout,
                        holder.messagesGroupLayout,
                        false
                    )


                // Inflating Sender Image Icon First Letter
                inflatedView.findViewById<TextView>(R.id.sender_first_letter_main).text =
                    conversation.originatingUser?.firstName?.firstOrNull().toString()


                // Inflating Sender Image Icon Main Image
                val userPic = when (conversation.originatingUser?.imageUrl != null) {
                    true -> {

                        conversation.originatingUser?.imageUrl
                    }
                    else -> {

                        mNGDataManager?.getCurrentUser()?.imageUrl
                    }
                }

                // Unlike the received path, the fallback gives the current user's URL here. Null
                // reaches fetchUserPic only if both sources are null.
                fetchUserPic(
                    inflatedView.findViewById<CircleImageView>(R.id.sender_icon_image), userPic,
                    inflatedView.findViewById<CircleImageView>(R.id.sender_icon_placeholder),
                    inflatedView.findViewById<TextView>(R.id.sender_first_letter_main)
                )


                // Inflating Sender Time Token
                inflatedView.findViewById<TextView>(R.id.sent_time_token).text =
                    conversation.timeToken
            }

            // Inflating Sender Sent Message
            (inflatedView?.findViewById<TextView>(R.id.sent_message) as TextView).text = it

            // Setting background resource
            inflatedView!!.findViewById<TextView>(R.id.sent_message)
                .setBackgroundResource(bgRes)


            // Added in order after the earlier messages of this cluster, which onBindViewHolder
            // cleared first.
            holder.messagesGroupLayout?.addView(inflatedView)

            messagePosition++
        }
    }


    /**
     * Does nothing when the URL, context or image view is null, so the caller's visibility
     * settings stay in force. Otherwise Glide loads the URL center-cropped and caches the
     * downloaded source data on disk. The listener switches between the loaded image and the
     * letter placeholder.
     */
    private fun fetchUserPic(
        userImageView: CircleImageView?,
        userPic: String?,
        userImagePlaceholder: CircleImageView?,
        imageLetter: TextView?
    ) {

        userPic?.let {

            context?.let { ctx ->

                userImageView?.let { it1 ->

                    Glide.with(ctx)
                        .load(userPic)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(object : RequestListener<Drawable> {

                            // On success, the placeholder and initial are hidden and the image
                            // view is shown.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {

                                userImagePlaceholder?.visibility = View.GONE
                                imageLetter?.visibility = View.GONE
                                it1.visibility = View.VISIBLE

                                // Returning false lets Glide go on and put the drawable into the
                                // target itself.
                                return false
                            }

                            // On failure the image view is hidden and the placeholder and initial
                            // are shown again. Returning false keeps Glide's own failure handling.
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {

                                userImagePlaceholder?.visibility = View.VISIBLE
                                imageLetter?.visibility = View.VISIBLE
                                it1.visibility = View.GONE

                                return false
                            }
                        })
                        .into(it1)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return mConversationsItemsList.size
    }


    /**
     * For example, with current user id 7: one message from user 7 gives 888, one message from
     * user 9 gives 889, and three messages from anyone give 890. An empty message list falls to
     * super, which returns 0 and gets the cluster layout with nothing bound. A null message list
     * reaches the !! and throws NullPointerException.
     */
    override fun getItemViewType(position: Int): Int {
        val listItem = mConversationsItemsList.get(position)
        return if (listItem.originatingUser?.userId ==
            context?.let { UserDataSharedPrefsHelper.getInstance(it) }?.currentUserId &&
            listItem.message?.size == 1
        ) {
            888
        }
        else if (listItem.message?.size == 1 &&
            listItem.originatingUser?.userId !=
            context?.let { UserDataSharedPrefsHelper.getInstance(it) }?.currentUserId) {
            889
        }
        else if (listItem.message?.size!! > 1) {
            890
        }
        else {
            super.getItemViewType(position)
        }
    }


    override fun onViewRecycled(holder: ConversationItemViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Each field stays null unless the layout for its view type was inflated. Binding code
     * therefore reaches every view through a safe call.
     */
    inner class ConversationItemViewHolder(
        itemView: View,
        itemType: Int
    ) : RecyclerView.ViewHolder(itemView) {


        var messagesGroupLayout: LinearLayout? = null

        var receivedUserImageView: CircleImageView? = null
        var receiverIconPlaceHolder: CircleImageView? = null
        var receiverImageLetter: TextView? = null
        var receivedTimeTokenText: TextView? = null
        var receivedMessageText: TextView? = null
        var receivedMessageUserName: TextView? = null

        var senderUserImageView: CircleImageView? = null
        var senderIconPlaceHolder: CircleImageView? = null
        var senderImageLetter: TextView? = null
        var senderTimeTokenText: TextView? = null
        var senderMessageText: TextView? = null

        init {


            // Each type looks up only its own layout's ids. A type outside the three leaves every
            // field null.
            when (itemType) {

                888 -> {

                    senderUserImageView = itemView.findViewById(R.id.sender_icon_image)
                    senderIconPlaceHolder = itemView.findViewById(R.id.sender_icon_placeholder)
                    senderImageLetter = itemView.findViewById(R.id.sender_first_letter_main)
                    senderTimeTokenText = itemView.findViewById(R.id.sent_time_token)
                    senderMessageText = itemView.findViewById(R.id.sent_message)
                }
                889 -> {

                    receivedUserImageView = itemView.findViewById(R.id.receiver_icon_image)
                    receiverIconPlaceHolder = itemView.findViewById(R.id.receiver_icon_placeholder)
                    receiverImageLetter = itemView.findViewById(R.id.receiver_first_letter_main)
                    receivedTimeTokenText = itemView.findViewById(R.id.receiver_time_token)
                    receivedMessageText = itemView.findViewById(R.id.received_message)
                    receivedMessageUserName = itemView.findViewById(R.id.name)
                }

                890 -> {

                    messagesGroupLayout = itemView.findViewById(R.id.message_cluster_layout)
                }
            }
        }
    }

    /**
     * Copies the items into the existing list instead of replacing it, so the adapter keeps its
     * own list instance. Later changes to the argument do not affect it.
     */
    fun setConversationsItemsList(conversationMessagesList: ArrayList<ConversationItem>) {

        mConversationsItemsList.clear()
        mConversationsItemsList.addAll(conversationMessagesList)
    }

    /**
     * Appends at the end, so the new item shows as the bottom row at position size − 1. A null
     * item is ignored.
     */
    fun insertNewItem(updatedNewMessageLiveData: ConversationItem?) {

        if (updatedNewMessageLiveData != null) {
            mConversationsItemsList.add(updatedNewMessageLiveData)
        }
    }

    /**
     * Replaces the last item, at index size − 1 (4 for a list of 5), only when its pubNubTimeToken
     * differs from the new item's. An equal token leaves the list unchanged. On an empty list the
     * index is −1 and the lookup throws IndexOutOfBoundsException.
     */
    fun updateItem(updatedNewMessageLiveData: ConversationItem?) {

        updatedNewMessageLiveData?.let {
            val index = mConversationsItemsList.size.minus(1)

            val lastItem = mConversationsItemsList[index]
            val lastItemTimeToken = lastItem.pubNubTimeToken
            val newItemTimeToken = updatedNewMessageLiveData.pubNubTimeToken
            if (lastItemTimeToken != newItemTimeToken) {

                mConversationsItemsList.set(index, updatedNewMessageLiveData)
            }
        }
    }

    /**
     * Prepends an older page at index 0 in its given order. Every existing item moves down by
     * newList.size positions.
     */
    fun insertPreviousPageMessages(newList: ArrayList<ConversationItem>) {

        mConversationsItemsList.addAll(0, newList)
    }
}
