package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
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
import com.facebook.internal.Utility
import com.google.api.client.util.Strings
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference

import de.hdodenhof.circleimageview.CircleImageView

private const val DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS = 1

private const val INCOMING_COLLEAGUE_INVITATION_LABEL_TYPE = 304
private const val INCOMING_COLLEAGUE_INVITATION_ITEM_TYPE = 305
private const val FAVORITES_COLLEAGUE_LABEL_TYPE = 315
private const val FAVORITES_COLLEAGUE_ITEM_TYPE = 314
private const val MUTUAL_COLLEAGUE_LABEL_TYPE = 306
private const val MUTUAL_COLLEAGUE_ITEM_TYPE = 307
private const val MUTUAL_COLLEAGUE_LOAD_MORE_TYPE = 320

/**
 * Adapter for the colleagues tab. It shows incoming invitations, favorites and mutual colleagues
 * as labeled sections, followed by a paging row for the mutual list.
 */
class ColleaguesTabAdapter constructor(private val mContext: Context):
    RecyclerView.Adapter<ColleaguesTabAdapter.ColleagueItemViewHolder>() {

    private var mColleagueClickListener: ColleagueClickListener? = null
    private var mLoadMoreClickListener: LoadMoreClickListener? = null
    private var managerIds: ArrayList<Int>? = null
    private var numberOfClicks: Int = 0

    // Number of load-more rows appended after the mutual colleagues
    private var mutualLoadMoreOffset: Int? = 1

    private var mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = Injection.provideNGDataManager(mNGService, mContext)

    private var mFavoriteColleagues: ArrayList<Colleague> = ArrayList()
    private var mColleaguesThatSentInvitations: ArrayList<Colleague> = ArrayList()
    private var mMutualColleagues: ArrayList<Colleague>? = ArrayList()
    /**
     * The token and current user id are read once, when the adapter is built. The id is 0 when
     * none is returned.
     */
    private val manager = NGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
    private val mToken: String = manager.getAuthToken().toString()
    private val mId: Int = manager.getCurrentUserId() ?: 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val layoutIdForListItem: Int
        val inflater = LayoutInflater.from(mContext)
        // Every type not listed here, including -1, gets the load-more layout.
        when (viewType) {
            INCOMING_COLLEAGUE_INVITATION_LABEL_TYPE,
            FAVORITES_COLLEAGUE_LABEL_TYPE,
            MUTUAL_COLLEAGUE_LABEL_TYPE
            -> layoutIdForListItem = R.layout.list_item_label
            INCOMING_COLLEAGUE_INVITATION_ITEM_TYPE,
            FAVORITES_COLLEAGUE_ITEM_TYPE,
            MUTUAL_COLLEAGUE_ITEM_TYPE
            -> layoutIdForListItem = R.layout.list_item_colleague
            302 -> layoutIdForListItem = R.layout.list_item_invite_colleague_banner
            else -> layoutIdForListItem = R.layout.list_load_more_layout
        }

        // Passing viewType lets the holder look up only the views its layout contains.
        return ColleagueItemViewHolder(inflater.inflate(layoutIdForListItem, parent, false), viewType)
    }


    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {
        // These offsets must match the ones in getItemViewType, because each item index is found
        // by subtracting every row above its section. Each offset is 1 when its list is non-empty
        // and 0 otherwise.
        val incomingInvitationItemOffset =
            if (mColleaguesThatSentInvitations.size ==
                0
            ) 0 else DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS
        val mutualColleaguesItemOffset = if (mMutualColleagues?.size == 0) 0 else
            DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS
        val favoriteColleagueItemOffset =
            if (mFavoriteColleagues.size == 0) 0 else DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS
        // The click counter belongs to the whole adapter, not to a row. It is reset on every bind,
        // so after the first tap on any accept icon, further taps do nothing until some row is
        // bound again, for example after notifyDataSetChanged.
        numberOfClicks = 0
        when (getItemViewType(position)) {
            INCOMING_COLLEAGUE_INVITATION_LABEL_TYPE -> {
                holder.addAllColleagues?.setText(R.string.accept_all)
                holder.addAllColleagues?.visibility = View.VISIBLE
                holder.headerLabel?.setText(R.string.invitations_received)
                holder.addAllColleagues?.setOnClickListener {
                    // The number of pending invitations is passed to the accept-all handler.
                    mColleagueClickListener?.acceptAllIncomingColleagueInvitationsClick(
                        mColleaguesThatSentInvitations.size
                    )
                }
            }
            INCOMING_COLLEAGUE_INVITATION_ITEM_TYPE -> {
                holder.listItemContainer?.visibility = View.VISIBLE
                holder.customDlgView?.visibility = View.GONE
                var name: String
                val colleagueIsSentInvitation =
                    mColleaguesThatSentInvitations[position - incomingInvitationItemOffset]
                // A null or empty display name is shown as "Colleague".
                name = if (!Utility.isNullOrEmpty(colleagueIsSentInvitation.displayName)) {
                    colleagueIsSentInvitation.displayName!!
                } else {
                    "Colleague"
                }
                holder.colleagueName?.text = name
                val department = mNGDataManager?.getColleagueWorksiteName(colleagueIsSentInvitation)
                if (!department.isNullOrEmpty()) {
                    holder.colleagueDepartment?.text = department
                    holder.colleagueDepartment?.visibility = View.VISIBLE
                } else {
                    holder.colleagueDepartment?.visibility = View.GONE
                }
                holder.colleagueLetter?.text = "" + name.firstOrNull() +
                        colleagueIsSentInvitation.lastName?.firstOrNull()
                holder.colleagueLetter?.visibility = View.VISIBLE
                holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                fetchColleaguePic(
                    holder.colleagueIconImageHolder,
                    holder.colleagueIcon,
                    colleagueIsSentInvitation.imageUrl
                )
                // Holders are reused across colleagues of the same type, so every icon's
                // visibility is set on each bind instead of being left from the previous one.
                holder.pendingColleagueIcon?.visibility = View.INVISIBLE
                holder.connectColleagueIcon?.visibility = View.INVISIBLE
                holder.addColleagueIcon?.visibility = View.VISIBLE
                holder.addColleagueIcon?.setImageDrawable(mContext.getDrawable(R.drawable.add_button))
                holder.blockColleagueIcon?.visibility = View.VISIBLE
                holder.colleagueProfileArrowIcon?.visibility = View.INVISIBLE
                holder.addColleagueIcon?.setOnClickListener {
                    // Only the first tap since the last bind sends the accept request and the
                    // analytics event, so repeated taps do not send it twice.
                    numberOfClicks++
                    if (numberOfClicks == 1) {
                        mColleagueClickListener?.acceptIncomingInvitation(colleagueIsSentInvitation.userId)
                        AnalyticsUtils.fireMixpanelEvent(mContext.getString(R.string.colleague_invite_accepted_event_name),null)

                    }
                }
                holder.blockColleagueIcon?.setOnClickListener {
                    mColleagueClickListener?.declineColleagueInvitation(
                        colleagueIsSentInvitation.userId,
                        700
                    )
                }

                holder.listItemContainer?.setOnClickListener {
                    fireMixpanelEvent()
                    // pass the selected colleague to the profile click listener
                    mColleagueClickListener?.colleagueProfileClick(colleagueIsSentInvitation)
                }
            }
            FAVORITES_COLLEAGUE_LABEL_TYPE -> {
                holder.headerLabel?.setText(R.string.favorites)
                holder.addAllColleagues?.visibility = View.INVISIBLE
            }
            FAVORITES_COLLEAGUE_ITEM_TYPE -> {
                holder.loadMoreRl?.visibility = View.GONE
                holder.listItemContainer?.visibility = View.VISIBLE
                // This subtracts the invitations label, the invitation rows and the favorites
                // label. With 2 invitations, position 4 maps to index 4 - 1 - 2 - 1 = 0.
                val favoriteColleagues =
                    mFavoriteColleagues[position - incomingInvitationItemOffset
                            - mColleaguesThatSentInvitations.size -
                            favoriteColleagueItemOffset]

                var favoriteName: String = if (!Strings.isNullOrEmpty(favoriteColleagues.displayName)) {
                    favoriteColleagues.displayName!!
                } else {
                    "Colleague"
                }
                holder.colleagueName?.text = favoriteName
                val favoriteDepartment = mNGDataManager?.getColleagueWorksiteName(favoriteColleagues)
                if (!favoriteDepartment.isNullOrEmpty()) {
                    holder.colleagueDepartment?.text = favoriteDepartment
                    holder.colleagueDepartment?.visibility = View.VISIBLE
                } else {
                    holder.colleagueDepartment?.visibility = View.GONE
                }
                holder.colleagueLetter?.text = "" + favoriteName.firstOrNull() +
                        favoriteColleagues.lastName?.firstOrNull()
                holder.colleagueLetter?.visibility = View.VISIBLE
                holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                holder.colleagueProfileArrowIcon?.visibility = View.INVISIBLE
                fetchColleaguePic(
                    holder.colleagueIconImageHolder,
                    holder.colleagueIcon,
                    favoriteColleagues.imageUrl
                )
                holder.pendingColleagueIcon?.visibility = View.GONE
                holder.connectColleagueIcon?.visibility = View.GONE
                holder.addColleagueIcon?.visibility = View.VISIBLE
                holder.colleagueProfileArrowIcon?.visibility = View.VISIBLE
                holder.addColleagueIcon?.visibility = View.INVISIBLE
                holder.favColleagueIcon?.visibility = View.VISIBLE
                holder.blockColleagueIcon?.visibility = View.INVISIBLE

                holder.listItemContainer?.setOnClickListener {
                    fireMixpanelEvent()
                    // pass the selected colleague to the profile click listener
                    mColleagueClickListener?.colleagueProfileClick(favoriteColleagues)
                }
            }
            MUTUAL_COLLEAGUE_LABEL_TYPE -> {
                holder.headerLabel?.setText(R.string.colleagues)
                holder.addAllColleagues?.visibility = View.INVISIBLE
            }
            MUTUAL_COLLEAGUE_ITEM_TYPE -> {
                holder.loadMoreRl?.visibility = View.GONE
                holder.listItemContainer?.visibility = View.VISIBLE
                // This subtracts every row of the two earlier sections and the mutual label. With
                // 2 invitations and 3 favorites, position 8 maps to 8 - 2 - 1 - 3 - 1 - 1 = 0.
                var colleague: Colleague? = mMutualColleagues?.get(
                    position - mColleaguesThatSentInvitations.size -
                            incomingInvitationItemOffset
                            - mFavoriteColleagues.size -
                            favoriteColleagueItemOffset - mutualColleaguesItemOffset
                )
                var mutualColleagueName: String? = colleague?.displayName
                var name: String = if (!Utility.isNullOrEmpty(mutualColleagueName)) {
                    mutualColleagueName!!
                } else {
                    "Colleague"
                }
                holder.colleagueName?.text = name
                val department = if (colleague != null) {
                    mNGDataManager?.getColleagueWorksiteName(colleague!!)
                } else {
                    null
                }
                if (!department.isNullOrEmpty()) {
                    holder.colleagueDepartment?.text = department
                    holder.colleagueDepartment?.visibility = View.VISIBLE
                } else {
                    holder.colleagueDepartment?.visibility = View.GONE
                }
                holder.colleagueLetter?.text = "" + name.firstOrNull() + colleague?.lastName
                    ?.firstOrNull()
                holder.colleagueLetter?.visibility = View.VISIBLE
                holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon,
                    colleague?.imageUrl)
                holder.pendingColleagueIcon?.visibility = View.GONE
                holder.connectColleagueIcon?.visibility = View.GONE
                holder.addColleagueIcon?.visibility = View.GONE
                holder.blockColleagueIcon?.visibility = View.INVISIBLE
                holder.colleagueProfileArrowIcon?.visibility = View.VISIBLE

                holder.listItemContainer?.setOnClickListener {
                    fireMixpanelEvent()
                    // pass the selected colleague to the profile click listener
                    mColleagueClickListener?.colleagueProfileClick(colleague)
                }
            }
            MUTUAL_COLLEAGUE_LOAD_MORE_TYPE -> {
                holder.loadMoreRl?.visibility = View.VISIBLE
                holder.customDlgView?.visibility = View.GONE
                holder.loadMoreTextView?.visibility = View.VISIBLE
                val mutualColDataPagination = ColleaguesDataSharedPreference.getInstance(mContext).mutualColPagination
                // When no pagination is stored, both sides are null and compare equal, so the
                // end-of-list message is shown.
                if (mutualColDataPagination?.currentPage == ColleaguesDataSharedPreference.getInstance(mContext).mutualColPagination?.totalPages) {
                    holder.loadMoreTextView?.text = "You've reached the end of the list!"
                    holder.loadMoreRl?.setEnabled(false)
                    holder.loadMoreRl?.setClickable(false)
                } else {
                    holder.loadMoreTextView?.text = "Swipe up to load more"
                    holder.loadMoreRl?.setEnabled(true)
                    holder.loadMoreTextView?.visibility = View.GONE
                    holder.customDlgView?.visibility = View.VISIBLE
                    // The next page is requested as soon as this row is bound, not when it is
                    // tapped. Every rebind while pages remain requests it again, and the progress
                    // card replaces the text meanwhile.
                    mLoadMoreClickListener?.onLoadMoreClickListener("colleagues")
                }
            }
        }
    }

    /**
     * Rows form optional sections, each a label row followed by its items: invitations, then
     * favorites, then mutual colleagues, then one load-more row. A label row exists only when its
     * list is non-empty. Example with 2 invitations, 3 favorites and 4 mutual colleagues: 0 label,
     * 1-2 invitations, 3 label, 4-6 favorites, 7 label, 8-11 mutual, 12 load-more.
     */
    override fun getItemViewType(position: Int): Int {
        val divider = DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS
        var incomingInvitationItemOffset =
            if (mColleaguesThatSentInvitations.size ==
                0
            ) 0 else divider

        val mutualColleaguesItemOffset = if (mMutualColleagues?.size == 0) 0 else
            divider
        val favoriteColleagueItemOffset =
            if (mFavoriteColleagues.size == 0) 0 else
                divider


        val incomingInvitationsNumberOfItems = if (mColleaguesThatSentInvitations
                .isNotEmpty()
        ) mColleaguesThatSentInvitations.size else 0
        val mutualColleaguesItemNumberOfItems =
            if (mMutualColleagues != null) mMutualColleagues?.size ?: 0 else 0
        val favoritesColleaguesNumberOfItems =
            if (mFavoriteColleagues != null) mFavoriteColleagues.size else 0

        // list item and its corresponding type id goes here

        return when {
            // The branches are tested in order. Each range check compares only an upper bound and
            // relies on the earlier branches having failed, so moving a branch changes which rows
            // it matches.
            position == 0 && incomingInvitationsNumberOfItems > 0 ->
                INCOMING_COLLEAGUE_INVITATION_LABEL_TYPE

            position < incomingInvitationItemOffset + incomingInvitationsNumberOfItems
                    && incomingInvitationsNumberOfItems > 0 ->
                INCOMING_COLLEAGUE_INVITATION_ITEM_TYPE

            position == incomingInvitationItemOffset + incomingInvitationsNumberOfItems &&
                    favoritesColleaguesNumberOfItems > 0 ->
                FAVORITES_COLLEAGUE_LABEL_TYPE

            position <
                    incomingInvitationItemOffset + incomingInvitationsNumberOfItems +
                    favoriteColleagueItemOffset + favoritesColleaguesNumberOfItems &&
                    favoritesColleaguesNumberOfItems > 0 ->
                FAVORITES_COLLEAGUE_ITEM_TYPE

            position == incomingInvitationItemOffset + incomingInvitationsNumberOfItems +
                    favoritesColleaguesNumberOfItems +
                    favoriteColleagueItemOffset &&
                    mutualColleaguesItemNumberOfItems > 0 ->
                MUTUAL_COLLEAGUE_LABEL_TYPE

            position <
                    incomingInvitationItemOffset +
                    incomingInvitationsNumberOfItems +
                    favoritesColleaguesNumberOfItems +
                    favoriteColleagueItemOffset +
                    mutualColleaguesItemNumberOfItems +
                    mutualColleaguesItemOffset &&
                    mutualColleaguesItemNumberOfItems > 0 ->
                MUTUAL_COLLEAGUE_ITEM_TYPE


            // Only an offset of exactly 1 gives the load-more type. Every later position returns
            // -1.
            mutualLoadMoreOffset == 1 && position == incomingInvitationItemOffset +
                    incomingInvitationsNumberOfItems +
                    favoritesColleaguesNumberOfItems +
                    favoriteColleagueItemOffset +
                    mutualColleaguesItemNumberOfItems +
                    mutualColleaguesItemOffset
            -> MUTUAL_COLLEAGUE_LOAD_MORE_TYPE
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        val incomingInvitationsOffset =
            if (mColleaguesThatSentInvitations?.size == 0) 0 else DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS
        val mutualColleaguesItemOffset = if (mMutualColleagues?.size == 0) 0 else
            DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS
        val favoriteColleagueItemOffset =
            if (mFavoriteColleagues?.size == 0) 0 else DIVIDER_THAT_SPLIT_USER_IN_DIFFERENT_LISTS

        // This must agree with getItemViewType. It counts one label row per non-empty list, the
        // items, and mutualLoadMoreOffset, with null counted as 0. For 2 invitations, 3 favorites,
        // 4 mutual colleagues and offset 1 this is 1+2+1+3+1+4+1 = 13 rows.
        return incomingInvitationsOffset + mColleaguesThatSentInvitations.size +
                mutualColleaguesItemOffset +
                (mMutualColleagues?.size ?: 0) +
                favoriteColleagueItemOffset + mFavoriteColleagues.size +
                (mutualLoadMoreOffset ?: 0)
    }


    /**
     * This drops the click lambdas, which capture the bound colleague, so a pooled holder keeps no
     * reference to it until it is bound again.
     */
    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        holder.addAllColleagues?.setOnClickListener(null)
        holder.addColleagueIcon?.setOnClickListener(null)
        holder.blockColleagueIcon?.setOnClickListener(null)
        holder.listItemContainer?.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    private fun getImageUrl(id: Int): String {
        return Constants.getGlideImage(mId, mToken, id)
    }

    /**
     * ViewHolder for the label, colleague and load-more rows
     */
    class ColleagueItemViewHolder(itemView: View, itemType: Int) : RecyclerView.ViewHolder(itemView) {

        var loadMoreRl: RelativeLayout? = null
        var loadMoreTextView: TextView? = null
        var customDlgView: CardView? = null
        var progressBar: ProgressBar? = null

        var headerLabel: TextView? = null
        var addAllColleagues: TextView? = null
        var labelRL: RelativeLayout? = null

        var colleagueName: TextView? = null
        var colleagueDepartment: TextView? = null
        var colleagueIcon: CircleImageView? = null
        var colleagueLetter: TextView? = null
        var addColleagueIcon: ImageView? = null
        var blockColleagueIcon: ImageView? = null
        var pendingColleagueIcon: Button? = null
        var connectColleagueIcon: Button? = null
        var listItemContainer: ConstraintLayout? = null
        var colleagueIconImageHolder: ConstraintLayout? = null
        var colleagueProfileArrowIcon: ImageView? = null
        var favColleagueIcon: ImageView? = null


        init {
            // Only the views of the holder's own type are looked up, and the rest stay null. That
            // is why binding uses ?. on every view.
            when (itemType) {
                MUTUAL_COLLEAGUE_LOAD_MORE_TYPE -> {
                    loadMoreRl = itemView.findViewById(R.id.load_more)
                    loadMoreTextView = itemView.findViewById(R.id.load_more_text_view)
                    customDlgView = itemView.findViewById(R.id.cp_cardview)
                    progressBar = itemView.findViewById(R.id.cp_pbar)
                }
                INCOMING_COLLEAGUE_INVITATION_LABEL_TYPE,
                FAVORITES_COLLEAGUE_LABEL_TYPE,
                MUTUAL_COLLEAGUE_LABEL_TYPE -> {
                    headerLabel = itemView.findViewById(R.id.label)
                    addAllColleagues = itemView.findViewById(R.id.text_add_all)
                    labelRL = itemView.findViewById(R.id.label_rl)
                }
                INCOMING_COLLEAGUE_INVITATION_ITEM_TYPE,
                MUTUAL_COLLEAGUE_ITEM_TYPE,
                FAVORITES_COLLEAGUE_ITEM_TYPE -> {
                    colleagueName = itemView.findViewById(R.id.text_colleague_name)
                    colleagueDepartment = itemView.findViewById(R.id.text_colleague_department)
                    colleagueIcon = itemView.findViewById(R.id.icon_colleague)
                    colleagueLetter = itemView.findViewById(R.id.first_letter)
                    addColleagueIcon = itemView.findViewById(R.id.icon_add_colleague)
                    blockColleagueIcon = itemView.findViewById(R.id.icon_block_colleague)
                    pendingColleagueIcon = itemView.findViewById(R.id.requested_button)
                    connectColleagueIcon = itemView.findViewById(R.id.connect_button)
                    listItemContainer = itemView.findViewById(R.id.list_item_container)
                    colleagueIconImageHolder = itemView.findViewById(R.id.icon_user_image_holder)
                    colleagueProfileArrowIcon = itemView.findViewById(R.id.icon_arrow)
                    favColleagueIcon = itemView.findViewById(R.id.icon_fav_colleague)
                }
            }
        }
    }

    fun setColleagueProfileClickListener(colleagueClickListener: ColleagueClickListener?) {
        mColleagueClickListener = colleagueClickListener
    }

    fun setLoadMoreClickListener(loadMoreClickListener: LoadMoreClickListener) {
        mLoadMoreClickListener = loadMoreClickListener
    }

    /*
     * Instead of creating a new adapter each time a list is to be updated, we just
     * display the list's most recent list of colleagues stored in mFavoriteColleagues
     * */
    fun setFavoriteColleagues(colleagues: ArrayList<Colleague>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not shown until this is called again. An empty list removes the favorites section
        // and its label.
        mFavoriteColleagues.clear()
        mFavoriteColleagues?.let { mFavoriteColleagues.addAll(colleagues) }
        notifyDataSetChanged()
    }

    fun setColleaguesThatSentInvitationsList(colleaguesThatSentInvitations: ArrayList<Colleague>) {
        // An empty list removes the invitations section and its accept-all label. The full rebind
        // also resets numberOfClicks.
        mColleaguesThatSentInvitations.clear()
        mColleaguesThatSentInvitations.addAll(colleaguesThatSentInvitations)
        notifyDataSetChanged()
    }

    fun setMutualColleagues(mutualColleagues: ArrayList<Colleague>?) {
        mMutualColleagues?.clear()
        // The argument must be non-null, because the !! throws otherwise. An empty list removes
        // the mutual section together with its label.
        mMutualColleagues?.addAll(mutualColleagues!!)
        notifyDataSetChanged()
    }

    /**
     * This does not notify the adapter, so the new row count and row type apply only at the next
     * notify call, such as one from a list setter. Null and 0 both leave out the load-more row.
     */
    fun setMutualLoadMoreOffset(offSet: Int?) {
        mutualLoadMoreOffset = offSet
    }

    /**
     *  Fire the Mixpanel event for a selected colleague profile
     */
    fun fireMixpanelEvent() {
        val properties = HashMap<String, String>()
        properties[mContext.getString(R.string.source_event_property)] =
            mContext.getString(R.string.colleagues_list_property_value)
        AnalyticsUtils.fireMixpanelEvent(mContext.getString(R.string.colleague_profile_selected_event_name),properties)
    }


    /**
     * The caller makes the initials holder visible before this runs, so the initials show until
     * the picture arrives. Both callbacks return false, which leaves Glide to put the result into
     * the view as usual. Loading into a reused view replaces the request from its previous bind,
     * so a late picture of an earlier colleague is not shown. When the icon view is null, nothing
     * is loaded and the holder stays as it is.
     */
    private fun fetchColleaguePic(colleagueIconImageHolder: ConstraintLayout?, colleagueIcon: CircleImageView?, url: String?) {
        if (colleagueIcon != null) {
            // hide the initials holder once the image is loaded, show it again if loading fails
            Glide.with(mContext).load(url).centerCrop().listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    colleagueIconImageHolder?.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    colleagueIconImageHolder?.visibility = View.VISIBLE
                    return false
                }
            }).into(colleagueIcon)

        }
    }

    /**
     * Called with "colleagues" when the load-more row is bound while more pages remain.
     */
    interface LoadMoreClickListener {
        fun onLoadMoreClickListener(type: String)
    }
}
