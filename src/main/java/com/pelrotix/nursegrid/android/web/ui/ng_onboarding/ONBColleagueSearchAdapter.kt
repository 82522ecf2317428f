/*
 * Backs an onboarding list of colleagues already invited and suggested colleagues, each group
 * under its own header, with an optional load-more row at the end. getItemCount and
 * onBindViewHolder recompute two header offsets into shared fields. getItemViewType reads those
 * fields to map each position to a row type, so the offsets must be current before types are asked
 * for. Callers supply data through setSentInvitesColleagues and setSuggestedColleagues, which
 * notify the adapter, and through setSuggestedLoadMoreOffset, which does not. User actions leave
 * the adapter only through the two listener interfaces, while bound rows pull worksite data from
 * shared preferences and the data manager and load pictures with Glide.
 */
package com.pelrotix.nursegrid.android.web.ui.ng_onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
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
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.HashMap

// View types: 316 sent invites header, 309 sent invite, 308 suggested header, 310 suggested colleague, 323 load more
class ONBColleagueSearchAdapter(private val mContext: Context) : RecyclerView.Adapter<ONBColleagueSearchAdapter.ColleagueItemViewHolder>() {

    /**
     * Receives connect clicks from suggested rows and the add-all click from the suggested header;
     * while it is unset, those clicks do nothing.
     */
    private var mColleagueClickListener: SuggestedColleagueClickListener? = null
    /**
     * Called from onBindViewHolder whenever the load-more row is bound while pages remain, not
     * from a click.
     */
    private var mLoadMoreClickListener: LoadMoreClickListener? = null
    /**
     * Null is allowed through setSuggestedColleagues and is counted as zero suggestions everywhere
     * this list is read.
     */
    private var mSuggestedColleagues : ArrayList<Colleague>? = ArrayList()
    /**
     * Filled in place by setSentInvitesColleagues; this class never replaces the list reference.
     */
    private var mInvitedColleagueUsersList : ArrayList<Colleague>? = ArrayList()
    /**
     * Collects ids from setInvitedColleaguesIds until clearInvitedColleaguesIds empties it.
     */
    private val invitedColleagueUserIdsList = ArrayList<Int>()
    /**
     * Only the value 1 adds the load-more row; 0, null or any other value leaves it out.
     */
    private var suggestedLoadMoreOffset: Int? = 0
    /**
     * Is 1 when there is at least one suggestion, so the suggested header takes a position, and 0
     * otherwise. getItemCount and onBindViewHolder overwrite it, so a value set from outside does
     * not last.
     */
    var suggestedColleaguesOffset: Int? = 0
    /**
     * Counts the sent-invites header row; it is 0 only for an empty invite list and is rewritten
     * in the same places as suggestedColleaguesOffset.
     */
    var sentInvitesColleaguesOffset: Int? = 0
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Used while binding a row, to resolve a colleague's worksite display name.
     */
    private var mNGDataManager: NGDataManager? = Injection.provideNGDataManager(mNGService, mContext)
    private val manager: NGDataManager
    private val mToken: String
    private val mId: Int

    /**
     * The token and user id are read once here, so this adapter does not see a later change to the
     * stored session; a missing user id becomes 0.
     */
    init { mSuggestedColleagues = ArrayList<Colleague>()
           val service = NGApiService.ServiceCreator.newService(Gson())
           manager = NGDataManager(service, mContext)
           mToken = manager.authToken.toString()
           mId = manager.currentUserId ?: 0
    }

    /**
     * Both header types share one label layout and both colleague row types share one cell layout;
     * the view holder then looks up only the views its type needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        var view: View? = null
        when(viewType){
            316 -> {
                view = inflater.inflate(R.layout.list_item_label, parent, false)
            }
            309 -> {
                view = inflater.inflate(R.layout.worksite_colleague_cell_layout, parent, false)
            }
            308 -> {
                view = inflater.inflate(R.layout.list_item_label, parent, false)
            }
            310 -> {
                view = inflater.inflate(R.layout.worksite_colleague_cell_layout, parent, false)
            }
            323 -> {
                view = inflater.inflate(R.layout.list_load_more_layout, parent, false)
            }
        }
        return ColleagueItemViewHolder(view!!, viewType)
    }

    /**
     * Sets the header text for the two header types; any other type leaves the label untouched.
     */
    private fun updateLabelView(viewTypeLabel: Int, holder: ColleagueItemViewHolder) {
        when (viewTypeLabel) {
            308 -> {
                holder.headerLabel?.setText(R.string.people_you_may_know)
            }
            316 -> {
                holder.headerLabel?.setText(R.string.sent_invites_title)
            }
        }
    }

    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {

        // Recomputed exactly as in getItemCount so the index arithmetic below uses the same header
        // offsets that sized the list. The suggested offset is 0 for a null or empty list, the
        // sent-invites offset only for a non-null empty list, otherwise 1.
        suggestedColleaguesOffset = if((mSuggestedColleagues?.size ?: 0) == 0) 0 else 1
        sentInvitesColleaguesOffset = if(mInvitedColleagueUsersList!=null && mInvitedColleagueUsersList!!.size == 0) 0 else 1

        // Each position is mapped back to a list index by subtracting the rows that come before
        // its group.
        when (getItemViewType(position)){
            // The sent-invites header has no add-all action, so its link is hidden.
            316 -> {
                updateLabelView(getItemViewType(position), holder)
                holder.addAllColleagues?.visibility = View.GONE
            }
            // The suggested header gets the add-all link, which hands the whole action to the
            // click listener.
            308 -> {
                updateLabelView(getItemViewType(position), holder)
                if(getItemViewType(position) == 308) {
                    holder.addAllColleagues?.setText(R.string.add_all)
                    holder.addAllColleagues?.setOnClickListener {
                        mColleagueClickListener?.addAllSuggestedColleagues()
                    }
                } else {
                    holder.addAllColleagues?.visibility = View.GONE
                }
            }
            310 -> {
                // The load-more views are null in a colleague-row holder, so these calls do
                // nothing there; the container is made visible for the cell.
                holder.loadMoreRl?.visibility = View.GONE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.GONE
                holder.listItemContainer?.visibility = View.VISIBLE
                // Skips the invites header, every invite and the suggested header. With 2 invites
                // and 3 suggestions, position 4 gives 4 - (1 + 2 + 1) = 0, the first suggestion.
                val index = position - ((sentInvitesColleaguesOffset ?: 0) + (mInvitedColleagueUsersList?.size ?: 0) + (suggestedColleaguesOffset ?: 0))
                val suggestedColleague = mSuggestedColleagues?.get(index)
                suggestedColleague?.let { updateColleagueCellData(getItemViewType(position), holder, it) }
            }
            309 -> {
                holder.loadMoreRl?.visibility = View.GONE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.GONE
                holder.listItemContainer?.visibility = View.VISIBLE
                // Only the invites header comes before an invite, so position 1 maps to index 0
                // when the header is present.
                val index = position - (sentInvitesColleaguesOffset ?: 0)
                val sentColleague = mInvitedColleagueUsersList?.get(index)
                sentColleague?.let {  updateColleagueCellData(getItemViewType(position), holder, it) }
            }
            323 -> {
                holder.loadMoreRl?.visibility = View.VISIBLE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.VISIBLE
                // The stored pagination decides the end of the list. When the current page equals
                // the total pages, including when no pagination is stored and both sides are null,
                // the row shows the end text and is disabled.
                val preference = ColleaguesDataSharedPreference.getInstance(mContext)
                val colPagination = preference.suggestedColPagination
                if(colPagination?.currentPage == preference.suggestedColPagination?.totalPages) {
                    holder.loadMoreTextView?.text = mContext.getString(R.string.reached_end_of_list)
                    holder.loadMoreRl?.isEnabled = false
                    holder.loadMoreRl?.setClickable(false)
                } else {
                    // Otherwise the text is hidden behind the progress card and the next page is
                    // requested at once, so every bind of this row while pages remain fires the
                    // listener again.
                    holder.loadMoreTextView?.text = mContext.getString(R.string.swipe_up_to_load_more)
                    holder.loadMoreRl?.isEnabled = true
                    holder.loadMoreTextView?.visibility = View.GONE
                    holder.customDlgView?.visibility = View.VISIBLE
                    mLoadMoreClickListener?.onLoadMoreClickListener("suggestedColleagues")
                }
            }
        }
    }

    /**
     * Rows run in this order: sent-invites header, invites, suggested header, suggestions,
     * load-more. With 2 invites, 3 suggestions and the load-more row, 0 is 316, 1 and 2 are 309, 3
     * is 308, 4 to 6 are 310 and 7 is 323. It reads the offset fields instead of computing them,
     * so it depends on getItemCount or onBindViewHolder having run with the current lists.
     */
    override fun getItemViewType(position: Int): Int {

        // The invites header exists only when there is at least one invite; with no invites,
        // position 0 falls through to the checks below.
        if (position == 0) {
            if((mInvitedColleagueUsersList?.size ?: 0) > 0) {
                return 316
            }
        }
        val invitedStartPosition = sentInvitesColleaguesOffset ?: 0
        val invitedEndPosition = invitedStartPosition + (mInvitedColleagueUsersList?.size ?: 0)

        val suggestedStartPosition = invitedEndPosition
        // The suggested range includes the suggested header row; a null list adds nothing.
        val suggestedEndPosition = suggestedStartPosition + (mSuggestedColleagues?.let { it.size + (suggestedColleaguesOffset ?: 0) } ?: 0)

        if (position < invitedEndPosition) {
            return 309
        } else if(position == invitedEndPosition) {
            // The first row after the invites is the suggested header only when there are
            // suggestions; with none, the position falls through to the load-more check.
            if((mSuggestedColleagues?.size ?: 0) > 0) {
                return 308
            }
        }

        if (position < suggestedEndPosition) {
            return 310
        }
        // The load-more row is typed only when setSuggestedLoadMoreOffset has set 1 and the
        // position is the row right after the last suggestion.
        if(suggestedLoadMoreOffset == 1) {
            if (position == suggestedEndPosition) {
                return 323
            }
        }
        return -1
    }

    /**
     * Total = one row per header offset plus every invite and suggestion, plus the load-more row
     * when its offset is 1. With 2 invites, 3 suggestions and no load-more row: 1 + 1 + 3 + 2 = 7.
     */
    override fun getItemCount(): Int {
        // getItemViewType reads these writes. With no invites, 3 suggestions and no load-more row,
        // the suggested offset is 1, the sent offset is 0, and the count is 0 + 1 + 3 + 0 = 4.
        suggestedColleaguesOffset = if((mSuggestedColleagues?.size ?: 0) == 0) { 0 } else { 1 }
        sentInvitesColleaguesOffset = if(mInvitedColleagueUsersList != null && mInvitedColleagueUsersList!!.size == 0) { 0 } else { 1 }
        return ((sentInvitesColleaguesOffset ?: 0) + (suggestedColleaguesOffset ?: 0) + (mSuggestedColleagues?.size ?: 0) + (mInvitedColleagueUsersList?.size ?: 0) + (if (suggestedLoadMoreOffset == 1) 1 else 0))
    }


    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        // To detach event handlers from View holder.
        holder.addAllColleagues?.setOnClickListener(null)
        holder.addColleagueIcon?.setOnClickListener(null)
        holder.blockColleagueIcon?.setOnClickListener(null)
        holder.listItemContainer?.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    private fun getImageUrl(id: Int): String? {
        return Constants.getGlideImage(mId, mToken, id)
    }

    fun setLoadMoreClickListener(listener: LoadMoreClickListener){
        mLoadMoreClickListener = listener
    }

    /**
     * Keeps the passed list itself rather than a copy, so this adapter reads any later changes the
     * caller makes to that list; null means no suggestions.
     */
    fun setSuggestedColleagues(colleagues: ArrayList<Colleague>?) {
        mSuggestedColleagues = colleagues
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the load-more row appears or disappears only on the next
     * refresh, such as the one setSuggestedColleagues triggers.
     */
    fun setSuggestedLoadMoreOffset(offSet: Int?) {
        suggestedLoadMoreOffset = offSet
    }

    fun setColleagueAddClickListener(listener: SuggestedColleagueClickListener) {
        mColleagueClickListener = listener
    }

    private fun updateColleagueCellData(itemViewType: Int, holder: ColleagueItemViewHolder, colleague: Colleague) {
        // Both name parts are joined with a space, and the initial shown in place of a picture is
        // the first character of that joined string.
        val mColleaguesName = colleague.firstName + " " + colleague.lastName
        holder.colleagueName?.text = mColleaguesName

        // Starts from the cached colleague with this user id, or an empty one, and overlays this
        // row's worksite before asking the data manager for the display name, so the name follows
        // the worksite from the list data.
        var colleagueData = SharedPreferenceManager(mContext).getColleagueById(colleague.userId)
        if(colleagueData == null)
            colleagueData = Colleague()

        colleagueData.colleagueWorksite = colleague.colleagueWorksite
        val worksite = mNGDataManager?.getColleagueWorksiteName(colleagueData)
        if(worksite.isNullOrEmpty()) {
            holder.colleagueDepartment?.text = colleague.colleagueWorksite
            holder.moreWorksitesTextView?.visibility = View.GONE
        } else {
            holder.colleagueDepartment?.text = worksite
            val colleagueWorksite = colleague.colleagueWorksite
            // substringAfter returns the text after the first occurrence of the raw worksite in
            // the resolved name, or the raw worksite itself when it does not occur; resolved "Ward
            // A, Ward B" with raw "Ward A" gives ", Ward B". A null raw worksite clears the text.
            holder.moreWorksitesTextView?.text = if(colleagueWorksite!=null) worksite.substringAfter(colleagueWorksite, colleagueWorksite) else null
            holder.colleagueDepartment?.visibility = View.VISIBLE
            holder.moreWorksitesTextView?.visibility = View.VISIBLE
        }

        // The letter and its holder are shown first; the Glide listener hides the holder once the
        // picture loads.
        holder.colleagueLetter?.text = mColleaguesName.firstOrNull().toString()
        holder.colleagueLetter?.visibility = View.VISIBLE
        holder.colleagueIconImageHolder?.visibility = View.VISIBLE
        fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon, colleague.imageUrl)
        updateMemberRelationshipStatusButtons(itemViewType, holder, colleague)
    }

    private fun updateMemberRelationshipStatusButtons(itemViewType: Int, holder: ColleagueItemViewHolder, colleague: Colleague) {

        when(itemViewType) {
            // Invited rows show only the requested button.
            309 -> {
                holder.connectedButton?.visibility = View.GONE
                holder.connectButton?.visibility = View.GONE
                holder.requestedButton?.visibility = View.VISIBLE
            }
            310 -> {
                // A relationship id of 0 is shown as already requested; any other value offers the
                // connect button.
                when(colleague.relationshipId) {
                    0 -> {
                        holder.connectButton?.visibility = View.GONE
                        holder.requestedButton?.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.connectButton?.visibility = View.VISIBLE
                        holder.requestedButton?.visibility = View.GONE
                    }
                }

                holder.connectedButton?.visibility = View.GONE
                // The handler is attached even while the button is hidden and is replaced on each
                // bind, so it captures this row's colleague. A click both notifies the listener
                // and logs the invite-sent analytics event.
                holder.connectButton?.setOnClickListener {
                    mColleagueClickListener?.addColleagueClick(colleague)
                    fireMixpanelEvent(R.string.colleague_invite_sent_event_name, R.string.suggested_colleagues_property_value)
                }
            }
        }
    }

    private fun fetchColleaguePic(colleagueIconImageHolder: ConstraintLayout?, colleagueIcon: CircleImageView?, url: String?) {
        // Nothing is loaded for holders without an icon view.
        if (colleagueIcon != null) {
            Glide.with(mContext)
                .load(url)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    // Returning false from either callback lets Glide still apply the result or
                    // its failure handling to the target; the callbacks only toggle the letter
                    // holder.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        colleagueIconImageHolder?.visibility = View.GONE
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?,
                                              isFirstResource: Boolean): Boolean {
                        colleagueIconImageHolder?.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(colleagueIcon)
        }
    }

    /**
     * Sends one analytics event whose only property is the source; the event name and the property
     * value both come from string resources.
     */
    fun fireMixpanelEvent(eventNameId: Int, propertyValueId: Int) {
        val propertyMap = HashMap<String, String>()
        propertyMap[mContext.getString(R.string.source_event_property)] = mContext.getString(propertyValueId)
        val eventName = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(eventName, propertyMap)
    }

    private fun getColleagueAllWorksitesSize(suggestedColleague: Colleague): Int? {
        var worksiteSize: Int? = 0
        if(suggestedColleague.sharedWorksites != null) {
            worksiteSize = suggestedColleague.sharedWorksites?.size
        }
        if(suggestedColleague.remoteWorksites != null && worksiteSize!=null) {
            worksiteSize = worksiteSize!! + (suggestedColleague.remoteWorksites?.size ?: 0)
        }
        if(suggestedColleague.sharedHospitals != null && worksiteSize!= null) {
            worksiteSize = worksiteSize!! + (suggestedColleague.sharedHospitals?.size ?: 0)
        }
        return worksiteSize
    }

    /**
     * Appends rather than replaces, so repeated calls keep earlier ids, duplicates included, until
     * clearInvitedColleaguesIds runs; null adds nothing.
     */
    fun setInvitedColleaguesIds(invitedColleagueUserIds: ArrayList<Int>?) {
        invitedColleagueUserIds?.let {invitedColleagueUserIdsList.addAll(it)}
    }

    fun clearInvitedColleaguesIds() {
        invitedColleagueUserIdsList.clear()
    }

    /**
     * Copies the given invites into the existing list; a null argument keeps the current invites
     * but still triggers a full refresh.
     */
    fun setSentInvitesColleagues(invitedColleagueUsers: ArrayList<Colleague>?) {
        invitedColleagueUsers?.let {
            mInvitedColleagueUsersList?.clear()
            mInvitedColleagueUsersList?.addAll(it)
        }
        notifyDataSetChanged()
    }

    // View holder implementation
    class ColleagueItemViewHolder(itemView: View, itemType: Int): RecyclerView.ViewHolder(itemView) {
        var addColleagueIcon : ImageView? = null
        var blockColleagueIcon : ImageView? = null

        var colleagueName : TextView? = null
        var colleagueDepartment : TextView? = null
        var colleagueIcon: CircleImageView? = null
        var colleagueLetter: TextView? = null
        var connectButton: Button? = null
        var connectedButton: Button? = null
        var requestedButton: Button? = null
        var pendingStatusLayout : LinearLayout? = null
        var listItemContainer : RelativeLayout? = null
        var colleagueIconImageHolder: ConstraintLayout? = null
        var moreWorksitesTextView: TextView? = null

        //Load more Views
        var loadMoreRl: RelativeLayout? = null
        var loadMoreTextView: TextView? = null
        var customDlgView: CardView? = null
        var progressBar: ProgressBar? = null

        var headerLabel: TextView? = null
        var addAllColleagues: TextView? = null

        /**
         * Only the views for this holder's type are looked up, and the rest stay null, which is
         * why binding reaches them through safe calls. The casts throw if a layout lacks the
         * expected id.
         */
        init {

            when (itemType) {
                323 -> {
                    loadMoreRl = itemView.findViewById<View>(R.id.load_more) as RelativeLayout
                    loadMoreTextView = itemView.findViewById<View>(R.id.load_more_text_view) as TextView
                    customDlgView = itemView.findViewById<View>(R.id.cp_cardview) as CardView
                    progressBar = itemView.findViewById<View>(R.id.cp_pbar) as ProgressBar
                }
                310, 309 -> {
                    colleagueName = itemView.findViewById<View>(R.id.text_colleague_name) as TextView
                    colleagueDepartment = itemView.findViewById<View>(R.id.text_colleague_department) as TextView
                    colleagueIcon = itemView.findViewById<View>(R.id.icon_colleague) as CircleImageView
                    colleagueLetter = itemView.findViewById<View>(R.id.first_letter) as TextView
                    connectButton = itemView.findViewById<View>(R.id.connect_button) as Button
                    connectedButton = itemView.findViewById<View>(R.id.connected_button) as Button
                    requestedButton = itemView.findViewById<View>(R.id.requested_button) as Button
                    pendingStatusLayout = itemView.findViewById<View>(R.id.pending_icons_layout) as LinearLayout
                    listItemContainer = itemView.findViewById<View>(R.id.list_item_container) as RelativeLayout
                    colleagueIconImageHolder = itemView.findViewById<View>(R.id.icon_user_image_holder) as ConstraintLayout
                    moreWorksitesTextView = itemView.findViewById<View>(R.id.text_more_worksites) as TextView
                }
                308, 316 -> {
                    headerLabel = itemView.findViewById<View>(R.id.label) as TextView
                    addAllColleagues = itemView.findViewById<View>(R.id.text_add_all) as TextView
                }
            }
        }
    }

    /**
     * addColleagueClick comes from a suggested row's connect button with that row's colleague;
     * addAllSuggestedColleagues comes from the suggested header's link.
     */
    interface SuggestedColleagueClickListener {
        fun addColleagueClick(colleague: Colleague)
        fun addAllSuggestedColleagues()
    }

    /**
     * This adapter passes only the string "suggestedColleagues" as type.
     */
    interface LoadMoreClickListener {
        fun onLoadMoreClickListener(type: String)
    }

}
