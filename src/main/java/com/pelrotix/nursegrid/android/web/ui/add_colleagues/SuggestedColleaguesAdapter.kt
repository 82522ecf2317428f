/*
 * Drives a RecyclerView listing colleagues who were sent invitations and suggested colleagues,
 * each group under its own header, with an optional load-more row at the end. The adapter holds
 * the two lists and a load-more flag. getItemViewType and getItemCount build the flat row layout
 * from the list sizes, and onBindViewHolder reverses that arithmetic to find the colleague for
 * each row. The integer view-type codes are shared by onCreateViewHolder, the view holder's view
 * lookup and binding, so all three must stay in step. Taps are forwarded to listener interfaces
 * that the host sets.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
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
import com.google.api.client.util.Strings
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Takes only a Context, which is used for inflation, string resources, Glide, preferences and the
 * data manager built in init.
 */
class SuggestedColleaguesAdapter(private val mContext: Context) : RecyclerView.Adapter<SuggestedColleaguesAdapter.ColleagueItemViewHolder>() {
    /**
     * Auth token read once in init, used together with mId to build image URLs in getImageUrl.
     */
    private val mToken: String
    private val mId: Int
    /**
     * Both lists start empty in init. The position arithmetic unwraps them with !!, so each must
     * be non-null whenever the adapter counts or binds rows.
     */
    private var mSuggestedColleagues: ArrayList<Colleague>?
    private var mColleaguesThatReceivedInvitations: ArrayList<Colleague>?
    private var mSwipeListener: ColleagueSwipeListener? = null
    private var mColleagueClickListener: SuggestedColleagueClickListener? = null
    private var mLoadMoreClickListener: LoadMoreClickListener? = null
    /**
     * 1 adds a trailing load-more row and 0 omits it. getItemCount unwraps it with !!, so it must
     * not be null.
     */
    private var suggestedLoadMoreOffset: Int? = 0
    /**
     * Public header offsets, 1 when the matching list has a header row and 0 when it is empty.
     * They are refreshed only in onBindViewHolder, so the position getters below read the values
     * from the last bind.
     */
    var colleagueThatReceivedInvitesOffset: Int? = 0
    var suggestedColleaguesOffset: Int? = 0
    private val manager: NGDataManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val inflater = LayoutInflater.from(mContext)

        // Header types 316 and 308 share one label layout, and colleague types 309 and 310 share
        // one row layout. 323 and 324 inflate the load-more layout, but only 323 gets its views
        // looked up in the holder.
        val view = when(viewType) {
            // Section headers
            316, 308 -> {
                inflater.inflate(R.layout.list_item_label, parent, false)
            }
            // Colleague rows
            309, 310 -> {
                inflater.inflate(R.layout.list_item_colleague, parent, false)
            }
            // Load more rows
            323, 324 -> {
                inflater.inflate(R.layout.list_load_more_layout, parent, false)
            }
            else -> {
                // Any other type yields no view, and the holder's constructor unwraps its view
                // with !!.
                null
            }
        }
        return ColleagueItemViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {
        // The header offsets are refreshed before every bind because the list sizes can change
        // between binds through the setters.
        colleagueThatReceivedInvitesOffset = if (mColleaguesThatReceivedInvitations != null && mColleaguesThatReceivedInvitations?.size == 0) 0 else 1
        suggestedColleaguesOffset = if (mSuggestedColleagues != null && mSuggestedColleagues?.size == 0) 0 else 1

        when(getItemViewType(position)) {
            // Suggested colleague
            310 -> {
                holder.loadMoreRl?.visibility = View.GONE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.GONE
                holder.listItemContainer?.visibility = View.VISIBLE

                // Index into the suggested list: subtract the invitation rows and both header
                // rows. With 2 invitations, position 4 gives 4 - 2 - 1 - 1 = 0.
                val colleague = mSuggestedColleagues!!
                        .get(position - mColleaguesThatReceivedInvitations!!.size - suggestedColleaguesOffset!! - colleagueThatReceivedInvitesOffset!!)

                // The name is interpolated into a string, and "Colleague" is used when that string
                // comes out empty.
                var colleagueName = "${colleague.displayName}"
                if (Strings.isNullOrEmpty(colleagueName)) {
                    colleagueName = "Colleague"
                }
                holder.colleagueName?.text = colleagueName
                var colleagueDepartment = colleague.colleagueWorksite
                // Total worksite count, used to append a suffix like "and N more" (built from
                // string resources) after the primary worksite, where N is the total minus one.
                val colleagueMoreDepartments = getColleagueAllWorksitesSize(colleague)
                if (colleagueDepartment != null && colleagueDepartment.isNotEmpty()) {
                    // Example: 1 shared worksite, 2 remote worksites and no hospitals give 3, so
                    // the suffix reads "and 2" plus the more-worksites string.
                    if (colleagueMoreDepartments!! > 1) {
                        colleagueDepartment += " ${mContext.getString(R.string.and)} ${colleagueMoreDepartments.minus(1)} ${mContext.getString(R.string.more_worksites)}"
                    }
                    holder.colleagueDepartment?.text = colleagueDepartment
                    holder.colleagueDepartment?.visibility = VISIBLE
                } else {
                    holder.colleagueDepartment?.visibility = GONE
                }
                // The first letter of the name is the placeholder avatar. It stays visible unless
                // Glide loads a real image.
                holder.colleagueLetter?.text = "${colleagueName.firstOrNull()}"
                holder.colleagueLetter?.visibility = VISIBLE
                holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                val image = "${colleague.imageUrl}"

                holder.colleagueIcon?.let {
                    Glide.with(mContext)
                            .load(image)
                            .centerCrop()
                            .listener(object : RequestListener<Drawable> {
                                // On a successful load the placeholder holder is hidden. Returning
                                // false lets Glide still set the drawable on the target itself.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    holder.colleagueIconImageHolder?.visibility = View.GONE
                                    return false
                                }

                                // On failure the placeholder holder is shown again. Returning
                                // false keeps Glide's normal failure handling.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(it)
                }


                // relationshipId 0 shows the requested button, and any other value shows the
                // connect button. The two buttons share a slot, so one is always INVISIBLE.
                if(colleague.relationshipId == 0) {
                    holder.sentInviteColleagueIcon?.visibility = View.VISIBLE
                    holder.connectColleagueIcon?.visibility = View.INVISIBLE
                }
                else {
                    holder.sentInviteColleagueIcon?.visibility = View.INVISIBLE
                    holder.connectColleagueIcon?.visibility = View.VISIBLE
                }
                holder.blockColleagueIcon?.visibility = View.INVISIBLE
                holder.colleagueProfileArrowIcon?.visibility = View.INVISIBLE
                // Connecting hands the colleague to the host listener and logs an invite-sent
                // analytics event with the suggested-colleagues source.
                holder.connectColleagueIcon?.setOnClickListener {
                    if(colleague != null) {
                        mColleagueClickListener?.addColleagueClick(colleague)
                        fireMixpanelEvent(R.string.colleague_invite_sent_event_name, R.string.suggested_colleagues_property_value)
                    }
                }

                holder.listItemContainer?.setOnClickListener {
                    if (colleague != null)
                        navigateToColleagueProfile(colleague)
                }
            }
            // Colleague that received an invitation
            309 -> {
                holder.loadMoreRl?.visibility = View.GONE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.GONE
                // Invitation rows start just after the optional header, so the index is the
                // position minus the header offset. For example, position 1 maps to index 0.
                val colleague = mColleaguesThatReceivedInvitations!!.get(position - colleagueThatReceivedInvitesOffset!!)

                var colleagueName = "${colleague?.displayName}"
                if (Strings.isNullOrEmpty(colleagueName)) {
                    colleagueName = "Colleague"
                }
                holder.colleagueName?.text = colleagueName
                var colleagueDepartment = colleague?.colleagueWorksite
                val colleagueMoreDepartments = colleague?.let { getColleagueAllWorksitesSize(it) }
                if (colleagueDepartment != null && colleagueDepartment.isNotEmpty()) {
                    if (colleagueMoreDepartments!! > 1) {
                        colleagueDepartment += " ${mContext.getString(R.string.and)} ${colleagueMoreDepartments.minus(1)} ${mContext.getString(R.string.more_worksites)}"
                    }
                    holder.colleagueDepartment?.text = colleagueDepartment
                    holder.colleagueDepartment?.visibility = VISIBLE
                } else {
                    holder.colleagueDepartment?.visibility = GONE
                }
                holder.colleagueLetter?.text = "${colleagueName.firstOrNull()}"
                holder.colleagueLetter?.visibility = VISIBLE
                holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                holder.colleagueProfileArrowIcon?.visibility = View.INVISIBLE

                val image = "${colleague?.imageUrl}"
                holder.colleagueIcon?.let {

                    Glide.with(mContext)
                            .load(image)
                            .centerCrop()
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    holder.colleagueIconImageHolder?.visibility = View.GONE
                                    return false
                                }

                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(it)
                }

                holder.listItemContainer?.setOnClickListener {
                    if (colleague != null)
                        navigateToColleagueProfile(colleague)
                }

                // Invitation rows always show the requested button whatever their relationshipId
                // is, and hide the add and block icons.
                holder.sentInviteColleagueIcon?.visibility = VISIBLE
                holder.addColleagueIcon?.visibility = View.INVISIBLE
                holder.blockColleagueIcon?.visibility = View.INVISIBLE
            }
            // Sent invites header
            316 -> {
                holder.headerLabel?.setText(R.string.sent_invites_title)
                // The sent-invites header reuses the label layout but hides its add-all action.
                holder.addAllColleagues?.visibility = View.INVISIBLE
            }
            // Suggested colleagues header
            308 -> {
                // The header collapses to GONE only when both lists are empty. Otherwise it shows
                // the add-all action, which the host handles through addAllSuggestedColleagues.
                if (BaseValidator.isEmptyOrNull(mSuggestedColleagues) && BaseValidator.isEmptyOrNull(mColleaguesThatReceivedInvitations)) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.addAllColleagues?.visibility = VISIBLE
                    holder.headerLabel?.text = mContext.getString(R.string.people_you_may_know)
                    holder.addAllColleagues?.setText(R.string.add_all)
                    holder.addAllColleagues?.setOnClickListener {
                        mColleagueClickListener?.addAllSuggestedColleagues()
                    }
                }
            }
            // Load more
            323 -> {
                holder.loadMoreRl?.visibility = View.VISIBLE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.VISIBLE
                // Paging state comes from the shared colleagues preference, not from this adapter.
                val preference = ColleaguesDataSharedPreference.getInstance(mContext)

                val currentPage = preference.suggestedColPagination?.currentPage
                val totalPages = preference.suggestedColPagination?.totalPages
                // Equal current and total pages means nothing is left to fetch, so the row shows
                // an end message and stops responding to clicks. Two null values also compare
                // equal here.
                if (currentPage == totalPages) {
                    holder.loadMoreTextView?.text = "You've reached the end of the list!"
                    holder.loadMoreRl?.isEnabled = false
                    holder.loadMoreRl?.isClickable = false
                } else {
                    holder.loadMoreTextView?.text = "Swipe up to load more"
                    holder.loadMoreRl?.isEnabled = true
                    holder.loadMoreTextView?.visibility = View.GONE
                    holder.customDlgView?.visibility = View.VISIBLE
                    // Binding this row asks the host for the next suggested page. Scrolling the
                    // row into view therefore triggers the fetch, and the progress card stays
                    // visible until new data arrives.
                    mLoadMoreClickListener?.onLoadMoreClickListener("suggestedColleagues")
                }
            }
        }
    }

    /**
     * Layout order: sent-invites header, invitation rows, suggestions header, suggestion rows,
     * then the load-more row. For 2 invitations, 3 suggestions and load-more 1, positions map as
     * 0:316, 1-2:309, 3:308, 4-6:310, 7:323.
     */
    override fun getItemViewType(position: Int): Int {

        // An empty list contributes no header. A null list would count as having one, but the !!
        // below throws first.
        val hasRequests = if (mColleaguesThatReceivedInvitations != null && mColleaguesThatReceivedInvitations?.size == 0) 0 else 1
        val hasSuggested = if (mSuggestedColleagues != null && mSuggestedColleagues?.size == 0) 0 else 1
        // With no invitations, position 0 falls through and becomes the suggestions header. The
        // position == size + hasRequests check then matches 0.
        if (position == 0) {
            if (mColleaguesThatReceivedInvitations!!.size > 0) {
                return 316
            }
        }
        if (position < mColleaguesThatReceivedInvitations!!.size + hasRequests) {
            if (mColleaguesThatReceivedInvitations!!.size > 0) {
                // Sent invites
                return 309
            }
        }
        if (position == mColleaguesThatReceivedInvitations!!.size + hasRequests) {
            if (mSuggestedColleagues!!.size > 0) {
                return 308
            }
        }
        // Everything before the load-more slot is a suggestion row. This check comes after the
        // header checks, so headers win at their own positions.
        if (position < (mColleaguesThatReceivedInvitations!!.size + hasRequests + hasSuggested + mSuggestedColleagues!!.size)) {
            return 310
        }
        if (suggestedLoadMoreOffset != null && suggestedLoadMoreOffset == 1) {

            if (position == mColleaguesThatReceivedInvitations!!.size + hasRequests + hasSuggested + mSuggestedColleagues!!.size) {
                return 323
            }
        }
        // -1 is returned for any position past the end of the layout.
        return -1
    }

    override fun getItemCount(): Int {
        val hasRequests = if (mColleaguesThatReceivedInvitations != null && mColleaguesThatReceivedInvitations?.size == 0) 0 else 1
        val hasSuggested = if (mSuggestedColleagues != null && mSuggestedColleagues?.size == 0) 0 else 1
        // Example: 2 invitations + 1 header + 1 header + 3 suggestions + 1 load-more gives 8 rows.
        // With both lists empty only the load-more row, if any, remains.
        return mColleaguesThatReceivedInvitations!!.size + hasRequests + hasSuggested + mSuggestedColleagues!!.size + suggestedLoadMoreOffset!!
    }

    /**
     * Clears these click listeners so a recycled row cannot act on the colleague it showed before.
     * Binding sets fresh listeners again.
     */
    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        holder.addAllColleagues?.setOnClickListener(null)
        holder.addColleagueIcon?.setOnClickListener(null)
        holder.blockColleagueIcon?.setOnClickListener(null)
        holder.listItemContainer?.setOnClickListener(null)
        super.onViewRecycled(holder)

    }

    /**
     * Builds an image URL for a user id from the signed-in user's id and token.
     */
    private fun getImageUrl(id: Int): String {
        return Constants.getGlideImage(mId, mToken, id)
    }

    fun setLeftSwipeListener(listener: ColleagueSwipeListener) {
        mSwipeListener = listener
    }

    fun setColleagueProfileClickListener(listener: SuggestedColleagueClickListener?) {
        mColleagueClickListener = listener
    }

    fun setLoadMoreClickListener(listener: LoadMoreClickListener) {
        mLoadMoreClickListener = listener
    }

    /**
     * Both list setters store the reference as given and refresh every row, since any size change
     * moves all later positions.
     */
    fun setSuggestedColleagues(colleagues: ArrayList<Colleague>?) {
        mSuggestedColleagues = colleagues
        notifyDataSetChanged()

    }

    fun setColleagueThatReceivedInvitationsList(colleagues: ArrayList<Colleague>?) {
        mColleaguesThatReceivedInvitations = colleagues
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the load-more row appears or disappears on the next refresh.
     */
    fun setSuggestedLoadMoreOffset(offSet: Int?) {
        suggestedLoadMoreOffset = offSet
    }

    /**
     * Count of rows up to and including the load-more row, built from the offsets of the last
     * bind. It matches getItemCount once those offsets are current.
     */
    fun getSuggestedListVisibleItemPosition(): Int {
        return mColleaguesThatReceivedInvitations?.size!! + colleagueThatReceivedInvitesOffset!! + mSuggestedColleagues?.size!! + suggestedColleaguesOffset!! + suggestedLoadMoreOffset!!
    }

    /**
     * Position just after the invitation block, which is where the suggestions header sits. For
     * example, 2 invitations plus their header gives 3.
     */
    fun getSentInvitesListVisibleItemPosition(): Int {
        return mColleaguesThatReceivedInvitations?.size!! + colleagueThatReceivedInvitesOffset!!
    }

    /**
     * Logs a profile-selected analytics event with the colleagues-list source before handing the
     * colleague to the host.
     */
    private fun navigateToColleagueProfile(colleague: Colleague) {
        fireMixpanelEvent(R.string.colleague_profile_selected_event_name, R.string.colleagues_list_property_value)
        mColleagueClickListener?.colleagueProfileClick(colleague)
    }

    /**
     * Sends one analytics event whose only property is the source, keyed by a resource string.
     * Both the event name and the source value are resolved from string resource ids.
     */
    fun fireMixpanelEvent(eventNameId: Int, propertyValueId: Int) {
        val eventProperty = HashMap<String, String>()
        eventProperty[mContext.getString(R.string.source_event_property)] = mContext.getString(propertyValueId)
        AnalyticsUtils.fireMixpanelEvent(mContext.getString(eventNameId), eventProperty)
    }

    /**
     * Maps an adapter position back to a suggested colleague with the same arithmetic as binding.
     * Position 4 with 2 invitations gives 4 - 2 - 1 - 1 = 0. A position outside the suggestion
     * rows produces an out-of-range index.
     */
    fun getSuggestedColleagueOnDismiss(position: Int): Colleague? {
        val hasSuggested = if (mSuggestedColleagues != null && mSuggestedColleagues?.size == 0) 0 else 1
        val hasReceivedRequests = if (mColleaguesThatReceivedInvitations != null && mColleaguesThatReceivedInvitations?.size == 0) 0 else 1
        return mSuggestedColleagues!!.get(position - mColleaguesThatReceivedInvitations!!.size - hasReceivedRequests - hasSuggested)
    }

    /**
     * Sums the shared worksites, remote worksites and shared hospitals, counting a missing list as
     * 0. For example, 2 shared, 0 remote and 1 hospital give 3.
     */
    private fun getColleagueAllWorksitesSize(suggestedColleague: Colleague): Int? {
        val sharedWorkSites = suggestedColleague.sharedWorksites?.size ?: 0
        var totalWorkSites = sharedWorkSites
        val remoteWorksites = suggestedColleague.remoteWorksites
        if (remoteWorksites != null && totalWorkSites != null) {
            totalWorkSites += remoteWorksites.size
        }
        val sharedHospitals = suggestedColleague.sharedHospitals
        if (sharedHospitals != null && totalWorkSites != null) {
            totalWorkSites += sharedHospitals.size
        }
        return totalWorkSites
    }

    /**
     * Starting with empty lists lets counting and type lookup run before the host supplies data.
     */
    init {
        mSuggestedColleagues = ArrayList()
        mColleaguesThatReceivedInvitations = ArrayList()
        // Builds its own API service and data manager, used here only to read the signed-in user's
        // token and id.
        val apiService = NGApiService.ServiceCreator.newService(Gson())
        manager = NGDataManager(apiService, mContext)

        mToken = manager.getAuthToken().toString()
        // A missing current user id falls back to 0.
        mId = manager.currentUserId ?: 0
    }

    /**
     * Only the views for the given type are looked up, so fields for the other layouts stay null.
     * This is why binding reaches every view through ?. calls.
     */
    class ColleagueItemViewHolder(itemView: View?, itemType: Int) : RecyclerView.ViewHolder(itemView!!) {
        var colleagueName: TextView? = null
        var colleagueDepartment: TextView? = null
        var colleagueIcon: CircleImageView? = null
        var colleagueLetter: TextView? = null
        var addColleagueIcon: ImageView? = null
        var blockColleagueIcon: ImageView? = null
        var sentInviteColleagueIcon: Button? = null
        var connectColleagueIcon: Button? = null
        var listItemContainer: ConstraintLayout? = null
        var colleagueIconImageHolder: ConstraintLayout? = null
        var colleagueProfileArrowIcon: ImageView? = null
        var loadMoreRl: RelativeLayout? = null
        var loadMoreTextView: TextView? = null
        var customDlgView: CardView? = null
        var progressBar: ProgressBar? = null
        var headerLabel: TextView? = null
        var addAllColleagues: TextView? = null

        init {

            // These cases must match the layout choices in onCreateViewHolder. A type inflated
            // there but not handled here leaves all of these fields null.
            if (itemType == 316 || itemType == 308) {
                headerLabel = this.itemView.findViewById<View>(R.id.label) as TextView
                addAllColleagues = this.itemView.findViewById<View>(R.id.text_add_all) as TextView


            } else if (itemType == 323) {
                loadMoreRl = this.itemView.findViewById<View>(R.id.load_more) as RelativeLayout
                loadMoreTextView = this.itemView.findViewById<View>(R.id.load_more_text_view) as TextView
                customDlgView = this.itemView.findViewById<View>(R.id.cp_cardview) as CardView
                progressBar = this.itemView.findViewById<View>(R.id.cp_pbar) as ProgressBar

            } else if (itemType == 309 || itemType == 310) {
                colleagueName = this.itemView.findViewById<View>(R.id.text_colleague_name) as TextView
                colleagueDepartment = this.itemView.findViewById<View>(R.id.text_colleague_department) as TextView
                colleagueIcon = this.itemView.findViewById<View>(R.id.icon_colleague) as CircleImageView
                colleagueLetter = this.itemView.findViewById<View>(R.id.first_letter) as TextView
                addColleagueIcon = this.itemView.findViewById<View>(R.id.icon_add_colleague) as ImageView
                blockColleagueIcon = this.itemView.findViewById<View>(R.id.icon_block_colleague) as ImageView
                sentInviteColleagueIcon = this.itemView.findViewById<View>(R.id.requested_button) as Button
                connectColleagueIcon = this.itemView.findViewById<View>(R.id.connect_button) as Button
                listItemContainer = this.itemView.findViewById<View>(R.id.list_item_container) as ConstraintLayout
                colleagueIconImageHolder = this.itemView.findViewById<View>(R.id.icon_user_image_holder) as ConstraintLayout
                colleagueProfileArrowIcon = this.itemView.findViewById<View>(R.id.icon_arrow) as ImageView
            }
        }
    }

    /**
     * Set through setLeftSwipeListener and kept in mSwipeListener.
     */
    interface ColleagueSwipeListener {
        fun swipeLeftOnColleague(colleagueId: Int, relationshipId: Int?)
    }

    /**
     * Receives the tag "suggestedColleagues" when the load-more row binds with pages still to
     * fetch.
     */
    interface LoadMoreClickListener {
        fun onLoadMoreClickListener(type: String)
    }

    /**
     * Binding calls addColleagueClick, colleagueProfileClick and addAllSuggestedColleagues. The
     * colleague-taking methods receive the bound Colleague.
     */
    interface SuggestedColleagueClickListener {
        fun addColleagueClick(colleague: Colleague?)
        fun dismissColleague(colleagueId: Int)
        fun blockColleagueClick(colleagueId: Int, userName: String?)
        fun colleagueProfileClick(colleague: Colleague?)
        fun addAllSuggestedColleagues()
    }




}
