/*
 * Feeds a RecyclerView with a worksite's people in up to four sections: invitations received,
 * invitations sent, colleagues, and suggested people. Each section gets a header row only when its
 * list is non-empty. Callers fill the sections through the four set methods, each of which
 * replaces one backing list and calls notifyDataSetChanged. getItemCount then recomputes the
 * cached sizes and header offsets, and getItemViewType and onBindViewHolder map a position to a
 * section and list index from those cached values, so they rely on getItemCount having run after
 * the last change. Binding a cell fills in the name, worksite text, initials, a Glide-loaded
 * picture and the buttons for that section, and sends clicks to the ColleagueButtonClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * mContext is used for inflation, string lookups, preferences and Glide;
 * colleagueButtonClickListener is copied into mColleagueClickListener in init, and that copy
 * receives every row and button click.
 */
class WorksiteMembersAdapter(
        val mContext: Context,
        val colleagueButtonClickListener: ColleagueButtonClickListener
) :
        RecyclerView.Adapter<WorksiteMembersAdapter.ColleagueItemViewHolder>() {
    /**
     * Backing lists, one per section, created empty in init; after init they are only cleared and
     * refilled by the set methods, never replaced.
     */
    private var mWorksiteColleagues: ArrayList<Colleague>? = null
    private var mMembersThatSentInvitations: ArrayList<Colleague>? = null
    private var mSuggestedAndRequestedMembers: ArrayList<Colleague>? = null
    private var mRequestedMembers: ArrayList<Colleague>? = null
    private var mColleagueClickListener: ColleagueButtonClickListener? = null
    private var mNGService: NGApiService
    /**
     * Data manager used while binding to build a colleague's worksite name from a saved colleague.
     */
    private var mNGDataManager: NGDataManager? = null
    private val mId: Int
    private val mToken: String
    /**
     * Separate data manager with its own service, read in init only for the auth token and current
     * user id; a missing id becomes 0.
     */
    private val manager: NGDataManager


    /**
     * Section sizes as last counted by getItemCount; position mapping reads these rather than the
     * lists.
     */
    private var membersThatSentInvitesListSize = 0
    private var worksiteColleaguesListSize = 0
    private var suggestedMembersListSize = 0
    private var requestedMembersListSize = 0
    /**
     * Header offsets as last computed by getItemCount, so they can be stale between a list change
     * and the next count.
     */
    private var membersThatSentInvitesOffset = 0
    private var worksiteColleaguesOffset = 0
    private var suggestedMembersOffset = 0
    private var requestedMembersOffset = 0

    //Each section has a header offset (0 or 1) in front of its list
    init {
        // Both managers are built here from the context, so the adapter needs a usable context at
        // construction.
        mColleagueClickListener = colleagueButtonClickListener
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mWorksiteColleagues = ArrayList()
        mMembersThatSentInvitations = ArrayList()
        mSuggestedAndRequestedMembers = ArrayList()
        mRequestedMembers = ArrayList()
        //get user info
        mWorksiteColleagues = ArrayList()
        manager = NGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
        mToken = "" + manager.authToken
        mId = manager.currentUserId ?: 0
    }

    /**
     * Every cell type shares one layout and every header type shares another; the viewType is
     * passed on so the holder looks up only the views of that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view: View? = when (viewType) {
            // 314 is inflated as a colleague cell but gets no views bound
            314,
            TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED,
            TYPE_COLLEAGUE_CELL_COLLEAGUES,
            TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE,
            TYPE_COLLEAGUE_CELL_INVITATIONS_SENT -> inflater.inflate(R.layout.worksite_colleague_cell_layout, parent, false)
            TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED_LABEL,
            TYPE_COLLEAGUE_CELL_COLLEAGUES_LABEL,
            TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE_LABEL,
            TYPE_COLLEAGUE_CELL_INVITATIONS_SENT_LABEL -> inflater.inflate(R.layout.list_item_label, parent, false)
            else -> null
        }
        return ColleagueItemViewHolder(view, viewType)
    }

    /**
     * Turns the position into a view type, then into an index within one backing list by
     * subtracting every row that comes before that list.
     */
    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {
        if (holder.loadMoreRl != null)
        {
            holder.loadMoreRl!!.visibility = View.GONE
        }
        // Holders are reused, so the container is made visible again on each bind; header holders
        // have no container and skip this.
        holder.listItemContainer?.visibility = View.VISIBLE
        //labels
        val viewTypeLabel = getItemViewType(position)
        // The sent-invites header takes the else branch and the other headers go through the when,
        // but both paths end in updateLabelView, so every header is bound the same way.
        if (viewTypeLabel != TYPE_COLLEAGUE_CELL_INVITATIONS_SENT_LABEL) {
            when (getItemViewType(position)) {
                TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED_LABEL,
                TYPE_COLLEAGUE_CELL_COLLEAGUES_LABEL,
                TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE_LABEL -> updateLabelView(getItemViewType(position), holder)

                TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED -> {
                    // Only the section's own header comes before it. With a header present,
                    // position 1 gives index 0.
                    val worksiteUser: Colleague? = mMembersThatSentInvitations?.get(position - membersThatSentInvitesOffset)
                    if (worksiteUser != null) {
                        updateColleagueCellData(getItemViewType(position), holder, worksiteUser)
                    }
                }

                TYPE_COLLEAGUE_CELL_COLLEAGUES -> {
                    // Subtracts the received section, the sent section and the colleagues header.
                    // With 2 received, 0 sent and 3 colleagues, position 4 gives 4 - (1 + 2 + 0 +
                    // 0 + 1) = 0.
                    val worksiteUser: Colleague? = mWorksiteColleagues?.get(position - (membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize + worksiteColleaguesOffset))
                    if (worksiteUser != null) {
                        updateColleagueCellData(getItemViewType(position), holder, worksiteUser)
                    }
                }

                TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE -> {
                    // Subtracts all three earlier sections plus this header. With 2 received, 0
                    // sent, 3 colleagues and 1 suggested, position 8 gives 8 - (1 + 2 + 0 + 0 + 1
                    // + 3 + 1) = 0.
                    val worksiteUser: Colleague? = mSuggestedAndRequestedMembers?.get(position - (membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize + worksiteColleaguesOffset + worksiteColleaguesListSize + suggestedMembersOffset))
                    if (worksiteUser != null) {
                        updateColleagueCellData(getItemViewType(position), holder, worksiteUser)
                    }
                }

                TYPE_COLLEAGUE_CELL_INVITATIONS_SENT -> {
                    // Sent invites follow the received section. With 2 received and 1 sent,
                    // position 4 gives 4 - (1 + 2 + 1) = 0.
                    val worksiteUser: Colleague? = mRequestedMembers?.get(position - (membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset))
                    if (worksiteUser != null) {
                        updateColleagueCellData(getItemViewType(position), holder, worksiteUser)
                    }
                }

            }
        } else {
            updateLabelView(getItemViewType(position), holder)
        }
    }

    /**
     * Fills the name, worksite lines, initials and picture, then the section's buttons, and makes
     * the whole row open the colleague.
     */
    private fun updateColleagueCellData(itemViewType: Int, holder: ColleagueItemViewHolder, worksiteUser: Colleague) {
        val colleagueName: String = worksiteUser.firstName + " " + worksiteUser.lastName
        holder.colleagueName?.text = colleagueName
        // A colleague saved in shared preferences under this userId decides which worksite text is
        // shown; when none is saved, the row's raw worksite is used.
        val savedColleague =
                SharedPreferenceManager(mContext).getColleagueById(worksiteUser.userId)
        val colleagueWorksiteName = savedColleague
                ?.let {
                    // The saved copy takes this row's worksite before the name is built, so the
                    // name reflects the worksite of this list.
                    savedColleague.colleagueWorksite = worksiteUser.colleagueWorksite
                    mNGDataManager?.getColleagueWorksiteName(savedColleague)
                }

        if (colleagueWorksiteName != null && colleagueWorksiteName.isNotEmpty()) {
            holder.colleagueDepartment?.text = colleagueWorksiteName

            // Shows the part of the worksite name after the first occurrence of the row's
            // worksite, or the worksite itself when it is not found; for a name "ICU, ER" and
            // worksite "ICU" this is ", ER".
            holder.moreWorksitesTextView?.text =
                    worksiteUser.colleagueWorksite
                            ?.let { specificWorksite ->
                                colleagueWorksiteName.substringAfter(specificWorksite, specificWorksite)
                            }
            holder.colleagueDepartment?.visibility = View.VISIBLE
            holder.moreWorksitesTextView?.visibility = View.VISIBLE
        } else {
            // No derived name: the department line falls back to the row's worksite and the
            // extra-worksites line is hidden.
            holder.colleagueDepartment?.text = worksiteUser.colleagueWorksite
            holder.moreWorksitesTextView?.visibility = View.GONE
        }
        // Initials are the first character of each name upper-cased with Locale.ROOT, so "ana" and
        // "lee" give "AL" whatever the device locale.
        holder.colleagueLetter?.text =
                "${worksiteUser.firstName?.firstOrNull().toString().uppercase(Locale.ROOT)}" +
                        "${worksiteUser.lastName?.firstOrNull().toString().uppercase(Locale.ROOT)}"
        holder.colleagueLetter?.visibility = View.VISIBLE
        holder.colleagueIconImageHolder?.visibility = View.VISIBLE

        // Initials stay visible under the picture until Glide reports a loaded image.
        fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon, worksiteUser.imageUrl)
        // Buttons depend on the section the row belongs to, not on data in the Colleague alone.
        updateMemberRelationshipStatusButtons(itemViewType, holder, worksiteUser)
        holder.layoutWrapper?.setOnClickListener { mColleagueClickListener?.onColleagueClick(worksiteUser) }

    }

    /**
     * Sets which relationship controls are visible for each cell type and wires their clicks;
     * header types and unknown types change nothing.
     */
    private fun updateMemberRelationshipStatusButtons(itemViewType: Int, holder: ColleagueItemViewHolder, worksiteUser: Colleague) {
        when (itemViewType) {
            TYPE_COLLEAGUE_CELL_COLLEAGUES -> {
                holder.connectedButton?.visibility = View.VISIBLE
                holder.connectButton?.visibility = View.GONE
                holder.requestedButton?.visibility = View.GONE
                holder.pendingStatusLayout?.visibility = View.GONE
            }
            TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE -> {
                // Within suggestions, a relationshipId of 0 shows the requested state instead of
                // the connect button.
                if (worksiteUser.relationshipId == 0) {
                    holder.connectButton?.visibility = View.GONE
                    holder.requestedButton?.visibility = View.VISIBLE
                } else {
                    holder.connectButton?.visibility = View.VISIBLE
                    holder.requestedButton?.visibility = View.GONE
                }
                // Connect first records the analytics event, then hands the colleague to the
                // listener.
                holder.connectButton?.setOnClickListener {
                    fireMixpanelEvent()
                    mColleagueClickListener?.onConnectButtonClick(worksiteUser)
                }
                holder.connectedButton?.visibility = View.GONE
                holder.pendingStatusLayout?.visibility = View.GONE
            }
            TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED -> {
                holder.connectedButton?.visibility = View.GONE
                holder.connectButton?.visibility = View.GONE
                holder.requestedButton?.visibility = View.GONE
                holder.pendingStatusLayout?.visibility = View.VISIBLE
                // Only received invitations show the accept and decline icons, each reporting this
                // row's colleague.
                holder.addButton?.setOnClickListener { mColleagueClickListener?.onAcceptButtonClick(worksiteUser) }
                holder.declineButton?.setOnClickListener { mColleagueClickListener?.onDeclineButtonClick(worksiteUser) }
            }
            TYPE_COLLEAGUE_CELL_INVITATIONS_SENT -> {
                holder.connectButton?.visibility = View.GONE
                holder.requestedButton?.visibility = View.VISIBLE
                holder.connectedButton?.visibility = View.GONE
                holder.pendingStatusLayout?.visibility = View.GONE
            }

        }
    }

    /**
     * Picks the header text for each section; the add-all control is hidden on every header.
     */
    private fun updateLabelView(viewTypeLabel: Int, holder: ColleagueItemViewHolder) {
        when (viewTypeLabel) {
            TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED_LABEL -> holder.headerLabel?.setText(R.string.invitations_received)
            TYPE_COLLEAGUE_CELL_COLLEAGUES_LABEL -> holder.headerLabel?.setText(R.string.colleagues)
            TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE_LABEL -> holder.headerLabel?.setText(R.string.people_you_may_know)
            TYPE_COLLEAGUE_CELL_INVITATIONS_SENT_LABEL -> holder.headerLabel?.setText(R.string.sent_invites_title)
        }
        holder.addAllButton?.visibility = View.GONE
    }

    /**
     * Recomputes the cached sizes and offsets on each call, then returns all rows plus one header
     * per non-empty section. With 2 received, 0 sent, 3 colleagues and 1 suggested the count is 2
     * + 1 + 0 + 0 + 3 + 1 + 1 + 1 = 9.
     */
    override fun getItemCount(): Int {
        membersThatSentInvitesOffset = if (mMembersThatSentInvitations?.size == 0) 0 else 1
        worksiteColleaguesOffset = if (mWorksiteColleagues?.size == 0) 0 else 1
        suggestedMembersOffset = if (mSuggestedAndRequestedMembers?.size == 0) 0 else 1
        requestedMembersOffset = if (mRequestedMembers?.size == 0) 0 else 1
        membersThatSentInvitesListSize = mMembersThatSentInvitations?.size ?: 0
        worksiteColleaguesListSize = mWorksiteColleagues?.size ?: 0
        requestedMembersListSize = mRequestedMembers?.size ?: 0
        suggestedMembersListSize = mSuggestedAndRequestedMembers?.size ?: 0

        return membersThatSentInvitesListSize +
                membersThatSentInvitesOffset +
                worksiteColleaguesListSize +
                worksiteColleaguesOffset +
                suggestedMembersListSize +
                suggestedMembersOffset +
                requestedMembersListSize +
                requestedMembersOffset
    }

    /**
     * Tests, in order, each section's header position and then its row range, skipping a section
     * whose list is empty. With 2 received, 0 sent, 3 colleagues and 1 suggested: 0 is a header, 1
     * and 2 are received, 3 is the colleagues header, 4 to 6 are colleagues, 7 is the suggested
     * header and 8 is suggested.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions beyond every section keep this unknown type.
        var result = UNKNOWN_CELL_TYPE
        if (position == 0 && membersThatSentInvitesListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED_LABEL
        } else if (position < membersThatSentInvitesOffset + membersThatSentInvitesListSize && membersThatSentInvitesListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED
        } else if (position == membersThatSentInvitesOffset + membersThatSentInvitesListSize && requestedMembersListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_INVITATIONS_SENT_LABEL
        } else if (position < membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize && requestedMembersListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_INVITATIONS_SENT
        } else if (position == membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize && worksiteColleaguesListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_COLLEAGUES_LABEL
        } else if (position < membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize + worksiteColleaguesListSize + worksiteColleaguesOffset && worksiteColleaguesListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_COLLEAGUES
        } else if (position == membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize + worksiteColleaguesListSize + worksiteColleaguesOffset && suggestedMembersListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE_LABEL
        } else if (position < membersThatSentInvitesOffset + membersThatSentInvitesListSize + requestedMembersOffset + requestedMembersListSize + worksiteColleaguesListSize + worksiteColleaguesOffset + suggestedMembersListSize + suggestedMembersOffset && suggestedMembersListSize > 0) {
            result = TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE
        }
        return result
    }

    /**
     * Drops the click lambdas, which capture the bound Colleague, so a pooled holder keeps no link
     * to its previous row.
     */
    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        if (holder.connectButton != null) holder.connectButton!!.setOnClickListener(null)
        if (holder.connectedButton != null) holder.connectedButton!!.setOnClickListener(null)
        if (holder.requestedButton != null) holder.requestedButton!!.setOnClickListener(null)
        if (holder.addButton != null) holder.addButton!!.setOnClickListener(null)
        if (holder.declineButton != null) holder.declineButton!!.setOnClickListener(null)
        if (holder.listItemContainer != null) holder.listItemContainer!!.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    private fun getImageUrl(userId: Int): String {
        return Constants.getGlideImage(mId, mToken, userId)
    }

    /**
     * Sends the colleague-profile-selected analytics event with the colleagues list as its source;
     * the event name, property key and value come from string resources.
     */
    fun fireMixpanelEvent() {
        val props = HashMap<String, String>()
        props[mContext.getString(R.string.source_event_property)] = mContext.getString(R.string.colleagues_list_property_value)
        AnalyticsUtils.fireMixpanelEvent(
                mContext.getString(R.string.colleague_profile_selected_event_name), props)
    }

    // The initials holder stays visible only while no picture could be loaded
    private fun fetchColleaguePic(colleagueIconImageHolder: ConstraintLayout?, colleagueIcon: CircleImageView?, url: String?) {
        // With no icon view, nothing is loaded and the initials holder keeps whatever visibility
        // binding gave it.
        if (colleagueIcon != null) {
            Glide.with(mContext).load(url).centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still place the drawable into the icon after
                        // the initials are hidden.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            colleagueIconImageHolder?.visibility = View.GONE
                            return false
                        }

                        // Returning false leaves Glide's own failure handling in place while the
                        // initials are shown again.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            colleagueIconImageHolder?.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(colleagueIcon)
        }
    }

    /**
     * Looks up only the views that belong to its view type; the rest stay null, which is why
     * binding uses safe calls everywhere.
     */
    class ColleagueItemViewHolder(itemView: View?, itemType: Int) : RecyclerView.ViewHolder(itemView!!) {
        var loadMoreRl: RelativeLayout? = null
        var colleagueName: TextView? = null
        var colleagueDepartment: TextView? = null
        var colleagueIcon: CircleImageView? = null
        var colleagueLetter: TextView? = null
        var connectButton: Button? = null
        var connectedButton: Button? = null
        var requestedButton: Button? = null
        var addButton: ImageView? = null
        var declineButton: ImageView? = null
        var pendingStatusLayout: LinearLayout? = null
        var listItemContainer: RelativeLayout? = null
        var colleagueIconImageHolder: ConstraintLayout? = null
        var moreWorksitesTextView: TextView? = null
        var layoutWrapper: RelativeLayout? = null
        var headerLabel: TextView? = null
        var addAllButton: TextView? = null

        init {
            when (itemType) {
                TYPE_COLLEAGUE_CELL_COLLEAGUES,
                TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE,
                TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED,
                TYPE_COLLEAGUE_CELL_INVITATIONS_SENT -> {
                    // Each cast fails with an exception if the cell layout lacks the id or holds a
                    // different view type.
                    colleagueName = this.itemView.findViewById<View>(R.id.text_colleague_name) as TextView
                    colleagueDepartment = this.itemView.findViewById<View>(R.id.text_colleague_department) as TextView
                    colleagueIcon = this.itemView.findViewById<View>(R.id.icon_colleague) as CircleImageView
                    colleagueLetter = this.itemView.findViewById<View>(R.id.first_letter) as TextView
                    connectButton = this.itemView.findViewById<View>(R.id.connect_button) as Button
                    connectedButton = this.itemView.findViewById<View>(R.id.connected_button) as Button
                    requestedButton = this.itemView.findViewById<View>(R.id.requested_button) as Button
                    addButton = this.itemView.findViewById<View>(R.id.icon_add_colleague) as ImageView
                    declineButton = this.itemView.findViewById<View>(R.id.icon_decline_colleague) as ImageView
                    pendingStatusLayout = this.itemView.findViewById<View>(R.id.pending_icons_layout) as LinearLayout
                    listItemContainer = this.itemView.findViewById<View>(R.id.list_item_container) as RelativeLayout
                    colleagueIconImageHolder = this.itemView.findViewById<View>(R.id.icon_user_image_holder) as ConstraintLayout
                    moreWorksitesTextView = this.itemView.findViewById<View>(R.id.text_more_worksites) as TextView
                    layoutWrapper = this.itemView.findViewById<View>(R.id.layout_wrapper) as RelativeLayout
                }
                TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED_LABEL,
                TYPE_COLLEAGUE_CELL_COLLEAGUES_LABEL,
                TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE_LABEL,
                TYPE_COLLEAGUE_CELL_INVITATIONS_SENT_LABEL -> {
                    // Header holders get only the label and the add-all control.
                    headerLabel = this.itemView.findViewById<View>(R.id.label) as TextView
                    addAllButton = this.itemView.findViewById<View>(R.id.text_add_all) as TextView
                }
            }
        }
    }

    /*
         * Updating recyclerview with colleagues
         */
    fun setColleagues(colleaguesList: ArrayList<Colleague>?) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show until the next call; a null list leaves the section empty.
        mWorksiteColleagues?.clear()
        if (colleaguesList != null) mWorksiteColleagues?.addAll(colleaguesList)
        // Forces a full recount, which refreshes the cached offsets before any rebind.
        notifyDataSetChanged()
    }

    fun setMembersPendingInvitations(mWorksitePendingRequestMembersList: ArrayList<Colleague>?) {
        // Fills the invitations-received section that is listed first; null empties it.
        mMembersThatSentInvitations?.clear()
        if (mWorksitePendingRequestMembersList != null) mMembersThatSentInvitations?.addAll(mWorksitePendingRequestMembersList)
        notifyDataSetChanged()
    }

    /*
         * Updating recyclerview with people you may know
         */
    fun setSuggestedAndRequestedMembers(mWorksiteSuggestedAndRequestedMembersList: ArrayList<Colleague>?) {
        // Fills the last section, shown under the people-you-may-know header.
        mSuggestedAndRequestedMembers?.clear()
        if (mWorksiteSuggestedAndRequestedMembersList != null) mSuggestedAndRequestedMembers?.addAll(mWorksiteSuggestedAndRequestedMembersList)
        notifyDataSetChanged()
    }

    fun setRequestedMembers(mRequestedMembersList: ArrayList<Colleague>?) {
        // Fills the invitations-sent section that sits between received invitations and
        // colleagues.
        mRequestedMembers?.clear()
        if (mRequestedMembersList != null) mRequestedMembers?.addAll(mRequestedMembersList)
        notifyDataSetChanged()
    }

    /**
     * Each callback receives the whole Colleague bound to the row that was tapped.
     */
    interface ColleagueButtonClickListener {
        fun onConnectButtonClick(colleagueId: Colleague)
        fun onAcceptButtonClick(colleagueId: Colleague)
        fun onDeclineButtonClick(colleagueId: Colleague)
        fun onColleagueClick(colleague: Colleague)
    }


    companion object {
        /**
         * View types are matched only by value, so every value must differ from the others and
         * from 314, which onCreateViewHolder also treats as a cell.
         */
        private const val TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED_LABEL = 304
        private const val TYPE_COLLEAGUE_CELL_INVITATIONS_RECEIVED = 305
        private const val TYPE_COLLEAGUE_CELL_COLLEAGUES_LABEL = 306
        private const val TYPE_COLLEAGUE_CELL_COLLEAGUES = 307
        private const val TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE_LABEL = 308
        private const val TYPE_COLLEAGUE_CELL_SUGGESTED_COLLEAGUE = 310
        private const val TYPE_COLLEAGUE_CELL_INVITATIONS_SENT = 309
        private const val TYPE_COLLEAGUE_CELL_INVITATIONS_SENT_LABEL = 316
        /**
         * Returned for positions outside every section; onCreateViewHolder has no layout for it.
         */
        private const val UNKNOWN_CELL_TYPE = -1

    }
}
