package com.pelrotix.nursegrid.android.web.ui.messages_tab.message_inbox

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.MessageInboxItem
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class MessagingInboxAdapter(private val mContext: Context, private val onChannelClickListener: InboxChannelClickListener) : RecyclerView.Adapter<MessagingInboxAdapter.MessagingInboxViewHolder>() {

    private lateinit var mSharedPreferenceManager: SharedPreferenceManager
    var messageInboxItems = ArrayList<MessageInboxItem>()

    inner class MessagingInboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var channelTitle: TextView? = null
        var channelSubText: TextView? = null
        var messageTimeText: TextView? = null
        var muteIcon: ImageView? = null
        var notificationBadgeIcon: TextView? = null
        var channelLayout: ConstraintLayout? = null
        var channelProfilePicImage: RelativeLayout? = null
        var singleColleagueImage: ConstraintLayout? = null
        var imageRelativeLayout1: RelativeLayout? = null
        var imageRelativeLayout2: RelativeLayout? = null
        var imageRelativeLayout3: RelativeLayout? = null
        var imageRelativeLayout4: RelativeLayout? = null

        init {
            channelTitle = itemView.findViewById(R.id.channel_title)
            channelSubText = itemView.findViewById(R.id.channel_subtitle)
            messageTimeText = itemView.findViewById(R.id.message_time)
            notificationBadgeIcon = itemView.findViewById(R.id.badge_text)
            channelLayout = itemView.findViewById(R.id.inbox_channel_layout)
            channelProfilePicImage = itemView.findViewById(R.id.conversation_image_ll)
            singleColleagueImage = itemView.findViewById(R.id.image_layout)
            muteIcon = itemView.findViewById(R.id.mute_icon_view)


            imageRelativeLayout1 = itemView.findViewById(R.id.image_rl_1)
            imageRelativeLayout2 = itemView.findViewById(R.id.image_rl_2)
            imageRelativeLayout3 = itemView.findViewById(R.id.image_rl_3)
            imageRelativeLayout4 = itemView.findViewById(R.id.image_rl_4)
        }
    }


    interface InboxChannelClickListener {
        fun onInboxChannelClick(messageInboxItem: MessageInboxItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagingInboxViewHolder {
        mSharedPreferenceManager = SharedPreferenceManager(mContext)

        val itemView = LayoutInflater.from(mContext).inflate(R.layout.message_inbox_item, parent, false)

        return MessagingInboxViewHolder(itemView)
    }


    override fun onBindViewHolder(vh: MessagingInboxViewHolder, position: Int) {
        val messageInboxItem = messageInboxItems[position]
        vh.channelTitle?.setTypeface(mContext.resources.getFont(R.font.fellix_regular), Typeface.BOLD)
        if (messageInboxItem.isNewMessage == true && messageInboxItem.badgeCount > 0) {
            vh.channelLayout?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_blue_alpha))
            vh.notificationBadgeIcon?.visibility = View.VISIBLE

            val badgeCount = messageInboxItem.badgeCount
            vh.notificationBadgeIcon?.text = if (badgeCount < 10) badgeCount.toString() else "9+"

            setMessageItemViewTextType(vh, Typeface.BOLD)
        } else {
            vh.channelLayout?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            vh.notificationBadgeIcon?.visibility = View.INVISIBLE

            setMessageItemViewTextType(vh, Typeface.NORMAL)
        }

        vh.channelTitle?.text = messageInboxItem.channelTitle
        vh.channelSubText?.text = messageInboxItem.latestMessage

        val messageTimeIndex = messageInboxItem.messageTimeStamp?.indexOf(",")?.plus(1)
        vh.messageTimeText?.text = if (messageTimeIndex != null && messageInboxItem.messageTimeStamp != null) messageInboxItem.messageTimeStamp?.substring(messageTimeIndex, messageInboxItem.messageTimeStamp!!.length) else null
        vh.muteIcon?.visibility = if (messageInboxItem.isMuteEnabled == true) View.VISIBLE else View.GONE


        val channelRecipientsList = messageInboxItem.channelRecipientsList
        if (channelRecipientsList != null) {
            getColleagueDetails(channelRecipientsList, vh)

        } else {
            var colleagueId: List<String>? = null
            var colleagueTempId: Int? = null
            val recipientsList = ArrayList<Int>()
            if (messageInboxItem.channelId != null && messageInboxItem.channelId!!.contains("_")) {
                // The second part of the channel id holds the colleague id after a three-character prefix
                colleagueId = messageInboxItem.channelId?.split("_")
                colleagueTempId = colleagueId?.get(1)?.substring(3, colleagueId[1].length)?.toInt()
                if (colleagueTempId != null) {
                    recipientsList.add(colleagueTempId)
                    messageInboxItem.channelRecipientsList = recipientsList
                }

            } else {
                recipientsList.add(messageInboxItem.mostRecentSenderUserId)
            }

            getColleagueDetails(recipientsList, vh)
        }

        messageInboxItem.channelTitle = vh.channelTitle?.text.toString()
        vh.channelLayout?.setOnClickListener {
            messageInboxItem.isNewMessage = false
            onChannelClickListener.onInboxChannelClick(messageInboxItem)
        }
    }

    private fun setMessageItemViewTextType(vh: MessagingInboxViewHolder, textTypeId: Int) {
        vh.channelSubText?.setTypeface(mContext.resources.getFont(R.font.fellix_regular), textTypeId)
        vh.messageTimeText?.setTypeface(mContext.resources.getFont(R.font.fellix_regular), textTypeId)
    }

    override fun getItemCount(): Int {
        return messageInboxItems.size
    }


    private fun getColleagueDetails(
        colleaguesIdList: ArrayList<Int>,
        context: MessagingInboxViewHolder
    ) {
        var colleagueTempId: Int?
        var colleaguePosition = 0
        val recipientsSize = colleaguesIdList.size

        for (index in colleaguesIdList.indices) {
            colleagueTempId = colleaguesIdList[index]
            colleaguePosition++


            when (colleaguePosition) {
                1 -> {
                    setFirstColleagueImage(context, colleagueTempId, recipientsSize)
                }
                2 -> {

                    setSecondColleagueImage(
                        context, colleagueTempId, recipientsSize
                    )
                }
                3 -> {
                    setThirdColleagueImage(context, colleagueTempId, recipientsSize)
                }
                4 -> {
                    setFourthOrMoreColleagueImage(context, colleagueTempId, recipientsSize)

                }
            }
        }
    }

    private fun fetchColleaguePic(colleagueIcon: CircleImageView?, userProfilePic: String?, imageHolderId: CircleImageView?, firstLetterTextView: TextView?) {
        if (colleagueIcon != null) {
            Glide.with(mContext).load(userProfilePic).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA).listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        colleagueIcon.visibility = View.GONE
                        imageHolderId?.visibility = View.VISIBLE
                        firstLetterTextView?.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        colleagueIcon.visibility = View.VISIBLE
                        imageHolderId?.visibility = View.GONE
                        firstLetterTextView?.visibility = View.GONE
                        return false
                    }
                }).into(colleagueIcon)
        }
    }


    fun setInboxData(messageInboxItemsList: HashMap<String, MessageInboxItem>) {
        messageInboxItems.clear()
        messageInboxItems.addAll(ArrayList(messageInboxItemsList.values))

        //Update shared preference
        val ngSharedPrefs = NGSharedPrefsHelper.getInstance(mContext)
        ngSharedPrefs?.userChannelsList = ArrayList<MessageInboxItem?>(messageInboxItems)

        val sortedInboxList = CollectionsUtils.sortInboxMessagesByDate(messageInboxItems)
        messageInboxItems = sortedInboxList!!
        notifyDataSetChanged()


    }

    private fun setSingleColleagueImage(context: MessagingInboxAdapter.MessagingInboxViewHolder, isSingleColleagueImageVisible: Int) {
        context.imageRelativeLayout1?.visibility = isSingleColleagueImageVisible
        context.imageRelativeLayout2?.visibility = isSingleColleagueImageVisible
        context.imageRelativeLayout3?.visibility = isSingleColleagueImageVisible
        context.imageRelativeLayout4?.visibility = isSingleColleagueImageVisible
    }

    private fun setFirstColleagueImage(
        context: MessagingInboxViewHolder,
        colleagueId: Int,
        recipientsSize: Int,
    ) {
        var colleague = mSharedPreferenceManager.getUserColleagueById(colleagueId)
        if (colleague == null) {
            colleague = mSharedPreferenceManager.getUnknownColleagueFromCache(colleagueId) // returns colleague if it exists
        }

        val colleagueImage: CircleImageView?
        val colleagueImageText: TextView?
        val colleagueImageHolder: CircleImageView?
        if (recipientsSize == 1) { // one on one
            colleagueImage = context.channelProfilePicImage?.findViewById(R.id.icon_user_image)
            colleagueImageText = context.channelProfilePicImage?.findViewById(R.id.first_letter)
            colleagueImageHolder = context.channelProfilePicImage?.findViewById(R.id.icon_placeholder)
            // turn visibility on
            colleagueImageText?.visibility = View.VISIBLE
            colleagueImageHolder?.visibility = View.VISIBLE

            setSingleColleagueImage(context, View.GONE)
            context.singleColleagueImage?.visibility = View.VISIBLE
            context.channelTitle?.text = colleague?.displayName

        }else { // group conversation
            setSingleColleagueImage(context, View.VISIBLE)
            context.singleColleagueImage?.visibility = View.GONE

            colleagueImage = context.channelProfilePicImage?.findViewById(R.id.icon_image1)
            colleagueImageText = context.channelProfilePicImage?.findViewById(R.id.first_letter1)
            colleagueImageHolder = context.channelProfilePicImage?.findViewById(R.id.icon_image1_holder)
        }

        val firstLetter = colleague?.displayName?.firstOrNull().toString().uppercase(Locale.ROOT)
        colleagueImageText?.text = firstLetter

        val imageUrl = colleague?.imageUrl
        if (imageUrl != null) {
            fetchColleaguePic(colleagueImage, imageUrl, colleagueImageHolder, colleagueImageText)
        } else {
            colleagueImageText?.visibility = View.VISIBLE
            colleagueImageHolder?.visibility = View.VISIBLE
        }
    }

    private fun setSecondColleagueImage(
        context: MessagingInboxViewHolder,
        colleagueId: Int,
        recipientsSize: Int,
    ) {
        val newRecipientsSize = recipientsSize

        setSingleColleagueImage(context, View.VISIBLE)
        context.singleColleagueImage?.visibility = View.GONE

        val colleagueImage: CircleImageView?
        val colleagueImageText: TextView?
        val colleagueImageHolder: CircleImageView?
        if (newRecipientsSize == 2) {
            colleagueImage = context.channelProfilePicImage?.findViewById(R.id.icon_image4)
            colleagueImageText = context.channelProfilePicImage?.findViewById(R.id.first_letter4)
            colleagueImageHolder = context.channelProfilePicImage?.findViewById(R.id.icon_image4_holder)

            context.imageRelativeLayout2?.visibility = View.INVISIBLE
            context.imageRelativeLayout3?.visibility = View.INVISIBLE

        }else {
            colleagueImage = context.channelProfilePicImage?.findViewById(R.id.icon_image2)
            colleagueImageText = context.channelProfilePicImage?.findViewById(R.id.first_letter2)
            colleagueImageHolder = context.channelProfilePicImage?.findViewById(R.id.icon_image2_holder)
        }

        val userColleague = mSharedPreferenceManager.getUserColleagueById(colleagueId)
                ?: mSharedPreferenceManager.getUnknownColleagueFromCache(colleagueId)
        val second_initialLetter = userColleague?.firstName?.firstOrNull().toString().uppercase(Locale.ROOT)
        colleagueImageText?.text = second_initialLetter


        val imageUrl = userColleague?.imageUrl
        if (imageUrl != null) {
            fetchColleaguePic(colleagueImage, imageUrl, colleagueImageHolder, colleagueImageText)
        } else {
            colleagueImage?.visibility = View.GONE
            colleagueImageHolder?.visibility = View.VISIBLE
            colleagueImageText?.visibility = View.VISIBLE

        }
    }

    private fun setThirdColleagueImage(
        context: MessagingInboxViewHolder,
        colleagueId: Int,
        recipientsSize: Int,
    ) {

        setSingleColleagueImage(context, View.VISIBLE)
        context.singleColleagueImage?.visibility = View.GONE


        val colleague_image = context.channelProfilePicImage?.findViewById<CircleImageView>(R.id.icon_image3)
        val colleague_image_holder = context.channelProfilePicImage?.findViewById<CircleImageView>(R.id.icon_image3_holder)
        val colleague_image_text = context.channelProfilePicImage?.findViewById<TextView>(R.id.first_letter3)
        context.imageRelativeLayout3?.visibility = View.VISIBLE


        val userColleague = mSharedPreferenceManager.getUserColleagueById(colleagueId) ?: mSharedPreferenceManager.getUnknownColleagueFromCache(colleagueId)

        val third_initialLetter = userColleague?.firstName?.firstOrNull().toString().uppercase(Locale.ROOT)
        colleague_image_text?.text = third_initialLetter

        val imageUrl = userColleague?.imageUrl
        if (imageUrl != null) {
            fetchColleaguePic(colleague_image, imageUrl, colleague_image_holder, colleague_image_text)
        } else {
            colleague_image?.visibility = View.GONE
            colleague_image_holder?.visibility = View.VISIBLE
            colleague_image_text?.visibility = View.VISIBLE
        }
        //adjust three recipients accordingly
        if (recipientsSize == 3) {


            //Setting the constraints programmatically

            // Remove Constraints
            (context.imageRelativeLayout3?.getLayoutParams() as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.ALIGN_LEFT, 0
            )

            context.imageRelativeLayout4?.visibility = View.INVISIBLE

            // Set Constraints
            (context.imageRelativeLayout3?.getLayoutParams() as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.CENTER_HORIZONTAL
            )

            context.imageRelativeLayout3?.setLayoutParams(context.imageRelativeLayout3?.getLayoutParams()) // Update Layout

        } else {

            (context.imageRelativeLayout3?.getLayoutParams() as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.CENTER_HORIZONTAL, 0
            )
            (context.imageRelativeLayout3?.getLayoutParams() as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.ALIGN_LEFT
            )

            context.imageRelativeLayout3?.setLayoutParams(context.imageRelativeLayout3?.getLayoutParams()) // Update Layout


        }
    }

    private fun setFourthOrMoreColleagueImage(
        context: MessagingInboxViewHolder,
        colleagueId: Int,
        recipientsSize: Int,
    ) {

        setSingleColleagueImage(context, View.VISIBLE)
        context.singleColleagueImage?.visibility = View.GONE
        var fifth_letter_textview: TextView? = null
        var fourth_letter_imageview: CircleImageView? = null
        if (recipientsSize == 4) {
            val userColleague = mSharedPreferenceManager.getUserColleagueById(colleagueId) ?: mSharedPreferenceManager.getUnknownColleagueFromCache(colleagueId)
            val initialLetter = userColleague?.firstName?.firstOrNull().toString().uppercase(Locale.ROOT)
            fifth_letter_textview = context.channelProfilePicImage?.findViewById<View>(R.id.first_letter4) as TextView
            fifth_letter_textview.text = initialLetter


            val fourth_imageview = context.channelProfilePicImage?.findViewById<CircleImageView>(R.id.icon_image4)
            val colleague = mSharedPreferenceManager.getUserColleagueById(colleagueId)
            val imageUrl = colleague?.imageUrl
            fetchColleaguePic(fourth_imageview, imageUrl, context.channelProfilePicImage?.findViewById(R.id.icon_image4_holder), context.channelProfilePicImage?.findViewById(R.id.first_letter4))

        } else {
            // Show the count of the remaining recipients
            val initialLetter = "+" + (recipientsSize-3)
            fifth_letter_textview = context.channelProfilePicImage?.findViewById<View>(R.id.first_letter4) as TextView
            fifth_letter_textview.text = initialLetter

            fifth_letter_textview = context.channelProfilePicImage?.findViewById<View>(R.id.first_letter4) as TextView
            fifth_letter_textview.visibility = View.VISIBLE

            val fourth_imageview = context.channelProfilePicImage?.findViewById<View>(R.id.icon_image4) as CircleImageView
            fourth_imageview.visibility = View.GONE

            fourth_letter_imageview = context.channelProfilePicImage?.findViewById<View>(R.id.icon_image4_holder) as CircleImageView
            fourth_letter_imageview.visibility = View.VISIBLE
        }

    }

    fun removeChannelFromList(messageObject: MessageInboxItem?) {
        messageInboxItems.removeAll { it.channelId.equals(messageObject?.channelId) }
    }

    fun addNewChannelToList(messageObject: MessageInboxItem?) {
        messageObject?.let { messageInboxItems.add(it) }

        val sortedInboxList = CollectionsUtils.sortInboxMessagesByDate(messageInboxItems)
        if (sortedInboxList != null) {
            messageInboxItems = sortedInboxList
        }
    }

    // Updates every channel matching the new message; returns true if one was found
    fun updateChannelWithNewMessage(messageInboxItem: MessageInboxItem): Boolean {
        var exists = false
        for (inboxItem in messageInboxItems) {
            if (inboxItem.channelId.equals(messageInboxItem.channelId)) {
                inboxItem.latestMessage = messageInboxItem.latestMessage
                inboxItem.messageTimeStamp = messageInboxItem.messageTimeStamp
                inboxItem.badgeCount += 1
                inboxItem.isNewMessage = messageInboxItem.isNewMessage
                inboxItem.timeToken = messageInboxItem.timeToken

                if (messageInboxItem.channelTitle != null && messageInboxItem.channelTitle!!.isNotEmpty()) {
                    inboxItem.channelTitle = messageInboxItem.channelTitle
                }

                exists = true
            }

        }

        // Sort Inbox List
        val sortedInboxList = CollectionsUtils.sortInboxMessagesByDate(messageInboxItems)
        if (sortedInboxList != null) {
            messageInboxItems = sortedInboxList
        }

        // Return Exists boolean
        return exists
    }

    fun updateChannelBadgeCount(messageInboxItem: MessageInboxItem) {
        for (messageInboxItmNewState in messageInboxItems) {
            if (messageInboxItmNewState.channelId.equals(messageInboxItem.channelId)) {
                messageInboxItmNewState.badgeCount = 0
            }
        }
    }

}
