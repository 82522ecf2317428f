/*
 * Backs a RecyclerView colleague search list with two optional sections: mutual colleagues first,
 * then searched colleagues, each led by a label row. Callers fill the sections through
 * setMutualColleagues and setSearchedColleagues, which replace the backing lists and refresh the
 * whole list. getItemCount, getItemViewType and onBindViewHolder each work out a row's kind and
 * list index from the two list sizes, so all three must agree on the same layout. Row buttons and
 * taps go to a ColleagueSearchClickListener, some with analytics events, and avatars load through
 * Glide over a first-letter placeholder. initSwipeListeners can add left-swipe drawing for
 * eligible rows.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The context inflates rows, resolves string and color resources, drives Glide and builds the data
 * manager, so it must stay valid for as long as the adapter is in use.
 */
class ColleaguesSearchAdapter(private val mContext: Context) : RecyclerView.Adapter<ColleaguesSearchAdapter.ColleagueItemViewHolder>() {

    /**
     * Receives every row action and profile navigation; while it is null, taps do nothing except
     * fire analytics events.
     */
    private var mClickListener: ColleagueSearchClickListener? = null
    private var mColleagueClickListener: ColleagueClickListener? = null

    /**
     * Holds the searched section, shown after the mutual section; it is only replaced as a whole
     * by setSearchedColleagues.
     */
    private val mSearchedColleagues = ArrayList<Colleague>()
    /**
     * Holds the mutual section, shown at the top; its size shifts the index of every searched row.
     */
    private val mMutualColleagues = ArrayList<Colleague>()

    /**
     * Built once in init and used there only to read the token and the current user id.
     */
    private val manager: NGDataManager
    /**
     * Read once at construction and passed to Constants.getGlideImage by getImageUrl; later
     * changes to the manager's token are not picked up.
     */
    private var mToken: String? = null
    /**
     * Stays null when the manager has no current user id, and then getImageUrl returns null.
     */
    private var mId:Int? = null

    private var managerIds: ArrayList<Int>? = null

    /**
     * Runs after the primary constructor, so mContext is already set when the manager is built
     * from a new API service with a fresh Gson.
     */
    init {
        manager = NGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
        mToken = manager.authToken
        val id = manager.currentUserId
        if (id != null) {
            mId = id
        }
    }

    /**
     * View type ids only need to be distinct integers; onCreateViewHolder and the view holder's
     * init both switch on them.
     */
    companion object {
        private val TYPE_SEARCH_ALL_RESULTS_SHOWS = 301
        private val TYPE_MUTUAL_COLLEAGUES_SHOWS = 306
        private val TYPE_MUTUAL_COLLEAGUE = 307
        private val TYPE_SEARCHED_COLLEAGUE = 303
        private val TYPE_SEARCH_CONNECTIONS = 309

    }

    /**
     * Uses the colleague row layout for both colleague types and the label layout for both header
     * types; the view holder is told the type so it binds only the views that layout contains.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val inflater = LayoutInflater.from(mContext)

        var view: View
        var type = viewType

        when (viewType) {
            TYPE_SEARCHED_COLLEAGUE -> view = inflater.inflate(R.layout.list_item_colleague, parent, false)
            TYPE_SEARCH_ALL_RESULTS_SHOWS,
            TYPE_MUTUAL_COLLEAGUES_SHOWS -> view = inflater.inflate(R.layout.list_item_label, parent, false)
            TYPE_MUTUAL_COLLEAGUE -> view = inflater.inflate(R.layout.list_item_colleague, parent, false)

            else -> {
                // Any unknown type, including the -1 that getItemViewType returns for an empty or
                // out-of-range position, gets a colleague row.
                view = inflater.inflate(R.layout.list_item_colleague, parent, false)
                // The type is rewritten so the holder still looks up the colleague-row views and
                // is not left with every field null.
                type = TYPE_SEARCHED_COLLEAGUE
            }
        }

        // The holder's fields are bound once here and reused across rebinds, which is why
        // onBindViewHolder only reads them.
        return ColleagueItemViewHolder(view, type)

    }

    /**
     * Each branch must set every icon's visibility and listener, because a recycled holder keeps
     * whatever a previous colleague left behind.
     */
    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {
        // Counts one label per non-empty section, the same count getItemCount uses.
        val countOffLabels = (if (mSearchedColleagues.size != 0) 1 else 0) + if (mMutualColleagues.size != 0) 1 else 0

            when (getItemViewType(position)) {
                TYPE_SEARCHED_COLLEAGUE -> {
                    // Searched rows follow all labels and mutual rows. With 2 mutual and 3
                    // searched, positions 4 to 6 give 4 - 2 - 2 = 0 up to 2.
                    val colleague = mSearchedColleagues[position - countOffLabels - mMutualColleagues.size]

                    //set user name
                    var colleagueName = colleague.displayName
                    // A null or empty display name falls back to the literal "Colleague", which
                    // also supplies the placeholder letter below.
                    if (!Utility.isNullOrEmpty(colleagueName)) {
                        holder.colleagueName?.setText(colleagueName)
                    } else {
                        //empty name
                        colleagueName = "Colleague"
                        holder.colleagueName?.setText(colleagueName)
                    }

                    // Null comes back when the colleague has no primary worksite, and the
                    // department line is then removed from the layout.
                    val worksitesTitle = getColleagueWorksiteName(colleague)
                    if (worksitesTitle == null || worksitesTitle.length <= 0) {
                        holder.colleagueDepartment?.visibility = View.GONE
                    } else {
                        holder.colleagueDepartment?.setText(worksitesTitle)
                        holder.colleagueDepartment?.visibility = View.VISIBLE
                    }

                    // Reset first so a recycled row never shows the block icon unless the
                    // relationship branch below turns it on.
                    holder.blockColleagueIcon?.visibility = View.INVISIBLE

                    // prepare colleague icon

                    holder.colleagueLetter?.text = colleagueName?.firstOrNull().toString()
                    // The letter and its holder start visible; fetchColleaguePic hides the holder
                    // only once an image actually loads.
                    holder.colleagueLetter?.visibility = View.VISIBLE
                    holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                    // Loads colleague.imageUrl directly; getImageUrl is not used here.
                    fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon,colleague.imageUrl)

                    //prepare add or block icon

                    when (colleague.relationshipId) {
                        // relationshipId 0 shows only the pending button and hides the add button.
                        0 -> {
                            holder.addColleagueIcon?.visibility = View.GONE
                            holder.blockColleagueIcon?.visibility = View.INVISIBLE
                            holder.pendingColleagueIcon?.visibility = View.VISIBLE
                        }
                        // relationshipId 700 shows both the add button and the block icon, and the
                        // add button's click is routed to acceptIncomingInvitation below.
                        700 -> {
                            holder.addColleagueIcon?.visibility = View.VISIBLE
                            holder.blockColleagueIcon?.visibility = View.VISIBLE
                            holder.pendingColleagueIcon?.visibility = View.GONE
                            // The cast assumes the add button sits directly in a ConstraintLayout;
                            // any other parent would throw here.
                            val layoutParams = holder.addColleagueIcon?.layoutParams as ConstraintLayout.LayoutParams
                            // -1 clears the end-to-end constraint so the button is no longer
                            // pinned to the parent's end edge and the block icon can sit beside
                            // it.
                            layoutParams.endToEnd = -1
                            holder.addColleagueIcon?.layoutParams = layoutParams
                        }
                        else -> {
                            // Every other relationshipId shows only the add button.
                            holder.addColleagueIcon?.visibility = View.VISIBLE
                            holder.blockColleagueIcon?.visibility = View.INVISIBLE
                            holder.pendingColleagueIcon?.visibility = View.INVISIBLE
                        }
                    }

                    // set clickListeners

                    var rowClicks = 0
                    // rowClicks is created anew on each bind and captured by this listener, so it
                    // counts taps since the row was last bound.
                    holder.addColleagueIcon?.setOnClickListener {
                        rowClicks += 1
                        // This reads relationshipId when the tap happens, but the button's
                        // visibility and layout were set from its value at bind time.
                        if (colleague.relationshipId != 700) {

                            mClickListener?.addColleagueClick(colleague)
                            fireMixpanelEvent(R.string.colleague_invite_sent_event_name, R.string.search_results_property_value)
                        } else {
                            // Only the first tap after a bind calls acceptIncomingInvitation, so
                            // repeated taps before a rebind do not send the call again.
                            if (rowClicks == 1)
                                mClickListener?.acceptIncomingInvitation(colleague.userId)
                        }

                    }

                    // Passes the current relationshipId along with the user id so the listener can
                    // decide how to decline.
                    holder.blockColleagueIcon?.setOnClickListener {
                        mClickListener?.declineColleagueInvitation(colleague.userId, colleague.relationshipId)
                    }

                    // Tapping anywhere on the row fires a profile-selected analytics event and
                    // then asks the listener to open the profile.
                    holder.listItemContainer?.setOnClickListener {
                       navigateToColleagueProfile(colleague)
                    }

                    // Searched rows never show the arrow; mutual rows that are not favorites do.
                    holder.colleagueProfileArrowIcon?.visibility = View.INVISIBLE

                }

                TYPE_SEARCH_ALL_RESULTS_SHOWS -> holder.headerLabel?.setText(R.string.all_results)

                TYPE_MUTUAL_COLLEAGUE -> {
                    // Mutual rows come right after the single mutual label, so the index is
                    // position - 1; for example, position 1 maps to index 0.
                    val colleague = mMutualColleagues[position - if (mMutualColleagues.size == 0) 0 else 1]

                    //set user name
                    var colleagueName = colleague.displayName
                    if (!Utility.isNullOrEmpty(colleagueName)) {
                        holder.colleagueName?.setText(colleagueName)
                    } else {
                        //empty name
                        colleagueName = "Colleague"
                        holder.colleagueName?.setText(colleagueName)
                    }

                    // Same worksite summary as searched rows, built by getColleagueWorksiteName.
                    val worksitesTitle = getColleagueWorksiteName(colleague)
                    if (worksitesTitle == null || worksitesTitle.length <= 0) {
                        holder.colleagueDepartment?.visibility = View.GONE
                    } else {
                        holder.colleagueDepartment?.setText(worksitesTitle)
                        holder.colleagueDepartment?.visibility = View.VISIBLE
                    }

                    // prepare colleague icon

                    holder.colleagueLetter?.text = colleagueName?.firstOrNull().toString()
                    holder.colleagueLetter?.visibility = View.VISIBLE
                    holder.colleagueIconImageHolder?.visibility = View.VISIBLE
                    fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon,colleague.imageUrl)

                    // Favorite mutual colleagues show the favorite icon pinned to the right in
                    // place of the arrow; the add button is never shown in a mutual row.
                    if(colleague.isFavorite) {
                        holder.addColleagueIcon?.visibility = View.INVISIBLE
                        // The cast assumes the favorite icon's parent is a RelativeLayout; the
                        // rule is added to the existing params and is never removed, so it stays
                        // after the holder is recycled.
                        var layoutParams = holder.favColleagueIcon?.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        holder.favColleagueIcon?.layoutParams = layoutParams
                        holder.favColleagueIcon?.visibility = View.VISIBLE
                        holder.colleagueProfileArrowIcon?.visibility = View.GONE
                    } else {
                        // Non-favorites hide the favorite icon and show the arrow, reversing a
                        // favorite row's setup on a recycled holder.
                        holder.addColleagueIcon?.visibility = View.GONE
                        holder.favColleagueIcon?.visibility = View.GONE
                        holder.colleagueProfileArrowIcon?.visibility = View.VISIBLE
                    }

                    // Mutual rows never show pending or block controls, whatever the
                    // relationshipId.
                    holder.pendingColleagueIcon?.visibility = View.GONE
                    holder.blockColleagueIcon?.visibility = View.INVISIBLE

                    holder.listItemContainer?.setOnClickListener {
                      navigateToColleagueProfile(colleague)
                    }
                }

                TYPE_MUTUAL_COLLEAGUES_SHOWS -> holder.headerLabel?.setText(R.string.colleagues)
            }
    }

    /**
     * Shared by both colleague row types, so the analytics event fires even when no listener is
     * set.
     */
    private fun navigateToColleagueProfile(colleague: Colleague) {
        fireMixpanelEvent(R.string.colleague_profile_selected_event_name, R.string.colleagues_list_property_value)
        mClickListener?.navigateToColleagueProfile(colleague)

    }

    /**
     * Must match getItemCount and the index math in onBindViewHolder. With 2 mutual and 3
     * searched, position 0 is the mutual label, 1 and 2 are mutual rows, 3 is the All Results
     * label, and 4 to 6 are searched rows.
     */
    override fun getItemViewType(position: Int) : Int{
        // 1 when the mutual section and its label exist, otherwise 0; every later branch shifts by
        // it.
        val mutualLabel = if (mMutualColleagues.size != 0) 1 else 0

        if (mSearchedColleagues.size <= 0 && mMutualColleagues.size <= 0) {
            return -1
        } else if (position == 0 && mMutualColleagues.size > 0) {
            // The mutual label always takes position 0 when there are mutual colleagues.
            return TYPE_MUTUAL_COLLEAGUES_SHOWS
        } else if (position < mutualLabel + mMutualColleagues.size && mMutualColleagues.size > 0) {
            // Positions up to mutualLabel + mMutualColleagues.size - 1 are mutual rows.
            return TYPE_MUTUAL_COLLEAGUE
        } else if (position == mutualLabel + mMutualColleagues.size && mSearchedColleagues.size > 0) {
            // The All Results label sits right after the mutual section, or at position 0 when
            // there are no mutual colleagues.
            return TYPE_SEARCH_ALL_RESULTS_SHOWS
        } else if (position <= mSearchedColleagues.size + (if (mSearchedColleagues.size == 0) 0 else 1) + if (mMutualColleagues.size > 0) mMutualColleagues.size else 0) {
            // With 3 searched and no mutual colleagues the bound is 3 + 1 + 0 = 4, so positions 1
            // to 3, and also 4, report this type.
            return TYPE_SEARCHED_COLLEAGUE
        }else {
            // Positions past the last searched row report -1, which onCreateViewHolder turns into
            // a colleague row.
            return -1
        }

    }

    /**
     * Total rows are both lists plus one label for each non-empty list; with both empty it is 0,
     * so no row asks for the -1 empty case.
     */
    override fun getItemCount(): Int {
        val countOffLabels = (if (mSearchedColleagues.size != 0) 1 else 0) + if (mMutualColleagues.size != 0) 1 else 0

        return mSearchedColleagues.size + countOffLabels + mMutualColleagues.size
    }

    /**
     * Detaches the listeners so a holder in the recycle pool no longer holds closures over a
     * colleague it showed before.
     */
    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        if (holder.addAllColleagues != null) {
            holder.addAllColleagues?.setOnClickListener(null)
        }

        if (holder.addColleagueIcon != null) {
            holder.addColleagueIcon?.setOnClickListener(null)
        }

        if (holder.blockColleagueIcon != null) {
            holder.blockColleagueIcon?.setOnClickListener(null)
        }

        if (holder.listItemContainer != null) {
            holder.listItemContainer?.setOnClickListener(null)
        }

        // Called last, after the adapter's own cleanup, so the base class behavior still runs.
        super.onViewRecycled(holder)
    }

    /**
     * Returns null when there is no current user id; otherwise the URL is built from that id, the
     * token and the given id.
     */
    private fun getImageUrl(id: Int) : String? {
        return mId?.let { Constants.getGlideImage(it,mToken,id) }
    }
    /**
     * Passing null turns off row actions and profile navigation.
     */
    fun setColleagueSearchClickListener(listener: ColleagueSearchClickListener?) {
        mClickListener = listener
    }

    /**
     * A null argument empties the section. The list is copied, so later changes to the caller's
     * list are not shown until this is called again.
     */
    fun setSearchedColleagues(colleagues: ArrayList<Colleague>?) {
        mSearchedColleagues.clear()
        if (colleagues != null)
            mSearchedColleagues.addAll(colleagues)
        notifyDataSetChanged()
    }

    /**
     * Same replace-and-refresh rules as setSearchedColleagues; because positions depend on both
     * sizes, every row is refreshed, not just this section.
     */
    fun setMutualColleagues(mutualColleagues: ArrayList<Colleague>?) {
        mMutualColleagues.clear()
        if (mutualColleagues != null) {
            mMutualColleagues.addAll(mutualColleagues)
        }
        notifyDataSetChanged()
    }

    /**
     * Attaches a new ItemTouchHelper each time it is called, so it should be called once per
     * RecyclerView.
     */
    fun initSwipeListeners(recyclerview: RecyclerView) {

        // Drag directions are 0 and only a left swipe is allowed; getSwipeDirs then narrows this
        // per row.
        val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onChildDraw(c: Canvas, recyclerView:RecyclerView, viewHolder:RecyclerView.ViewHolder, dX:Float,
                                     dY:Float, actionState:Int, isCurrentlyActive: Boolean) {
                // Custom drawing applies only while swiping; any other action state uses the
                // default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    val paint = Paint()
                    var icon:Bitmap
                    // A negative dX means the row is moving left, so the red background and icon
                    // appear on the right.
                    if (dX < 0) {
                        icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_delete_white_24dp)
                        paint.setColor(ContextCompat.getColor(mContext, R.color.fire_red))
                        // The red area is capped at a square as wide as the row is tall.
                        val size = Math.abs(itemView.getTop() - itemView.getBottom()).toFloat()
                        // With a 72px row, dX of -40 paints the right 40px, while dX of -100
                        // paints only the right 72px.
                        if (dX > -size) {
                            c.drawRect(itemView.getRight() + dX, itemView.getTop().toFloat(), itemView.getRight().toFloat(), itemView.getBottom().toFloat(), paint)
                        } else {
                            c.drawRect(itemView.getRight() - size, itemView.getTop().toFloat(), itemView.getRight().toFloat(), itemView.getBottom().toFloat(), paint)
                        }
                        // Centers the delete bitmap in that square, both across and down the row.
                        c.drawBitmap(icon, itemView.getRight() - size / 2 - icon.getWidth() / 2, itemView.getTop() + (itemView.getBottom().toFloat() - itemView.getTop() - icon.getHeight()) / 2, paint)
                    }

                    // Moves the row with the finger and sets its alpha from the swiped fraction of
                    // its width.
                    viewHolder.itemView.alpha = 255 - Math.abs(dX) / viewHolder.itemView.width
                    viewHolder.itemView.translationX = dX
                }else
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }

            // Only rows whose view type is TYPE_MUTUAL_COLLEAGUE or TYPE_SEARCH_CONNECTIONS keep
            // the left swipe; labels and searched rows return 0 and cannot be swiped.
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) : Int{
                // only mutual colleagues and connections can be swiped
                return if(viewHolder.itemViewType ==TYPE_MUTUAL_COLLEAGUE || viewHolder.itemViewType ==  TYPE_SEARCH_CONNECTIONS) {
                    super.getSwipeDirs(recyclerView, viewHolder)
                }else 0
            }

            // Returning false turns down every drag-to-reorder move.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            // The index lookup repeats the formula from onBindViewHolder for searched rows; the
            // colleague it finds is not passed on anywhere.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                // adapterPosition reflects the adapter's current data, which can differ from the
                // layout position during a pending refresh.
                val position = viewHolder.adapterPosition
                val countOffLabels = (if (mSearchedColleagues.size != 0) 1 else 0) + if (mMutualColleagues.size != 0) 1 else 0


                when(viewHolder.itemViewType){

                    TYPE_SEARCHED_COLLEAGUE -> {
                        val colleague = mSearchedColleagues[position - countOffLabels - mMutualColleagues.size]
                    }
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(recyclerview)
    }


    /**
     * Each field is filled only for the view types that use it, and the others stay null, which is
     * why the adapter reaches them with ?.
     */
    class ColleagueItemViewHolder(itemView: View, itemType: Int) : RecyclerView.ViewHolder(itemView) {

        var colleagueName: TextView? = null
        var colleagueDepartment: TextView? = null
        var colleagueIcon: CircleImageView? = null
        var colleagueLetter: TextView? = null
        var addColleagueIcon: Button? = null
        var blockColleagueIcon: ImageView? = null
        var pendingColleagueIcon: Button? = null
        var listItemContainer: ConstraintLayout? = null
        var colleagueIconImageHolder: ConstraintLayout? = null
        var colleagueProfileArrowIcon: ImageView? = null
        var favColleagueIcon: ImageView? = null

        @JvmField
        var headerLabel: TextView? = null
        var addAllColleagues: TextView? = null
        var labelRL: RelativeLayout? = null

        init {
            when(itemType) {
                // Both colleague types share one layout, so the same ids resolve; a missing id
                // would make the cast throw on creation.
                TYPE_SEARCHED_COLLEAGUE, TYPE_MUTUAL_COLLEAGUE -> {
                    colleagueName = itemView.findViewById<View>(R.id.text_colleague_name) as TextView
                    colleagueDepartment = itemView.findViewById<View>(R.id.text_colleague_department) as TextView
                    colleagueIcon = itemView.findViewById<View>(R.id.icon_colleague) as CircleImageView
                    colleagueLetter = itemView.findViewById<View>(R.id.first_letter) as TextView
                    addColleagueIcon = itemView.findViewById<View>(R.id.connect_button) as Button
                    blockColleagueIcon = itemView.findViewById<View>(R.id.icon_block_colleague) as ImageView
                    pendingColleagueIcon = itemView.findViewById<View>(R.id.requested_button) as Button
                    listItemContainer = itemView.findViewById<View>(R.id.list_item_container) as ConstraintLayout
                    colleagueIconImageHolder = itemView.findViewById<View>(R.id.icon_user_image_holder) as ConstraintLayout
                    colleagueProfileArrowIcon = itemView.findViewById<View>(R.id.icon_arrow) as ImageView
                    favColleagueIcon = itemView.findViewById<View>(R.id.icon_fav_colleague) as ImageView
                }

                // Both label types use the label layout, including the add-all text, which this
                // adapter only detaches in onViewRecycled.
                TYPE_SEARCH_ALL_RESULTS_SHOWS, TYPE_MUTUAL_COLLEAGUES_SHOWS -> {
                    headerLabel = itemView.findViewById<View>(R.id.label) as TextView
                    addAllColleagues = itemView.findViewById<View>(R.id.text_add_all) as TextView
                    labelRL = itemView.findViewById<View>(R.id.label_rl) as RelativeLayout
                }
            }
        }
    }

    /**
     * Does nothing when the image view is null, such as on a label holder.
     */
    private fun fetchColleaguePic(colleagueIconImageHolder: ConstraintLayout?, colleagueIcon:CircleImageView?, url: String?) {

        colleagueIcon?.let {
            // Glide ties the request to mContext. A null url goes to Glide as is and ends in
            // onLoadFailed, leaving the letter placeholder shown.
            Glide.with(mContext).load(url).centerCrop().listener(object : RequestListener<Drawable?> {
                // Returning false lets Glide handle the failure as usual while the placeholder
                // holder stays visible.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                    colleagueIconImageHolder?.visibility = View.VISIBLE
                    return false
                }

                // Once an image is ready the letter holder is hidden, and returning false lets
                // Glide put the drawable into the view.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    colleagueIconImageHolder?.visibility = View.GONE
                    return false
                }
            }).into(it)
        }

    }

    /**
     * Builds the primary worksite name, plus an "and N more" suffix from string resources when the
     * colleague has more than one worksite. For example, "A" with a total of 3 becomes "A", the
     * and string, 2, then the more worksites string, joined by spaces.
     */
    private fun getColleagueWorksiteName(colleague: Colleague) : String?{
        val colleagueWorksite = colleague.colleagueWorksite
        val colleagueAllWorksitesSize = getColleagueAllWorksitesSize(colleague)
        var worksitesTitle: String? = null
        // Without a primary worksite name the result is null, even if the colleague has other
        // worksites.
        if (colleagueWorksite != null && colleagueWorksite.length > 0) {
            worksitesTitle = colleagueWorksite +
                    if (colleagueAllWorksitesSize!! > 1) {
                        " " + this.mContext.getString(R.string.and) + " " +
                                (colleagueAllWorksitesSize - 1) + " " +
                                mContext.getString(R.string.more_worksites)
                    } else {
                        ""
                    }
        }

        return worksitesTitle
    }

    /**
     * Sends the event named by eventNameId with a single source property set to the text of
     * propertyValueId, both read from resources at call time.
     */
    fun fireMixpanelEvent(eventNameId:Int ,  propertyValueId:Int) {
        val properties = HashMap<String, String>()
        properties.put(mContext.getString(R.string.source_event_property), mContext.getString(propertyValueId))
        val name = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(name, properties)
    }

    /**
     * Adds up the sizes of the shared worksites, remote worksites and shared hospitals lists,
     * counting a null list as 0.
     */
    private fun getColleagueAllWorksitesSize(suggestedColleague: Colleague) : Int? {
        // Starts at 0 so a colleague with no lists at all gives 0 and not null.
        var allWorkSitesSize: Int? = 0
        if (suggestedColleague.sharedWorksites != null) {
            allWorkSitesSize = suggestedColleague.sharedWorksites?.size
        }
        // The null check on the running total is needed because assigning from
        // sharedWorksites?.size makes it nullable.
        if (suggestedColleague.remoteWorksites != null && allWorkSitesSize != null) {
            val wsSizes = suggestedColleague.remoteWorksites
            allWorkSitesSize += wsSizes?.size ?: 0
        }

        if (suggestedColleague.sharedHospitals != null && allWorkSitesSize != null) {
            val wsSizes1 = suggestedColleague.sharedHospitals
            allWorkSitesSize += wsSizes1?.size ?: 0
        }

        return allWorkSitesSize
    }

    /**
     * Implemented by the host screen; the adapter only forwards to it and changes no data of its
     * own.
     */
    interface ColleagueSearchClickListener {
        fun addColleagueClick(colleague: Colleague)
        fun acceptIncomingInvitation(colleagueId: Int)
        fun declineColleagueInvitation(colleagueId: Int, relationshipId: Int)
        fun navigateToColleagueProfile(colleague: Colleague)
    }
}
