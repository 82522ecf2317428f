/*
 * Fills a bottom sheet's RecyclerView with one of three row kinds, chosen only by the mode number
 * passed to the constructor: colleague headers, a fixed three-row legend, or selectable shift
 * types. getItemViewType returns a layout resource id, which onCreateViewHolder inflates and which
 * ViewHolder uses to look up only the matching child views. onBindViewHolder routes each row to a
 * helper for its kind. Shift-type rows keep a single selected position: a click updates it, tells
 * BottomSheetClickListener, and calls setShiftTypes to rebind every row so that the previously
 * selected row is repainted as unselected.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.bottom_sheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.ShiftUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

/**
 * This adapter holds view holder(s) to handle the recycle view
 * of bottom sheet based on the type of the item view
 */
class BottomSheetRecyclerAdapter(context: Context,
                                 colleagueList : ArrayList<Colleague>,
                                 shiftTypes : ArrayList<ManagedShiftType>?,
                                 currentMode: Int, clickListener: BottomSheetClickListener,
                                 worksiteColor: String, isViewingPublished: Boolean) : RecyclerView.Adapter<BottomSheetRecyclerAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by setColleagues; header rows index into it directly by adapter position.
     */
    private var mColleagues = ArrayList<Colleague>()
    /**
     * May be null, in which case mode 4 shows no rows; setShiftTypes only ever replaces it with a
     * non-empty list.
     */
    private var mShiftTypes : ArrayList<ManagedShiftType>? = null

    /**
     * Hex colour string, overwritten in init and parsed with Color.parseColor each time a
     * shift-type row is painted.
     */
    private var mWorksiteColor = "#4797DE"

    /**
     * Built in init and used only to compare colleague ids with the current user, so that row is
     * labelled with the "you" string.
     */
    private var mDataManager : NGDataManager? = null

    /**
     * Adapter position of the one selected shift-type row, or NO_POSITION when none is selected;
     * it stores a position, not a shift type, so it points at whatever row sits at that index
     * after a rebind.
     */
    private var mSelectedPosition : Int = RecyclerView.NO_POSITION

    /**
     * When true, shift-type rows hide their edit action.
     */
    private val mIsViewingPublished : Boolean

    private val mClickListener : BottomSheetClickListener

    val mContext: Context

    private val mCurrentMode: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // viewType is itself a layout id from getItemViewType, so it can be inflated as is.
        val view = LayoutInflater.from(mContext).inflate(viewType, parent, false)
        return ViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            R.layout.list_item_header_colleague -> {
                updateColleagueItemHeader(holder, position)
            }
            R.layout.list_item_legend -> {
                // Legend rows are fixed by position; getItemCount returns 3 in legend mode, so
                // only positions 0 to 2 reach here.
                when (position) {
                    0 -> {
                        holder.legendLabel?.setText(R.string.request_approved)
                        holder.legendImage?.setImageDrawable(mContext.getDrawable(R.drawable.check_filled))
                        holder.legendImage?.setBackgroundColor(mContext.getColor(R.color.leaf_green))
                    }
                    1 -> {
                        holder.legendLabel?.setText(R.string.request_not_approved)
                        holder.legendImage?.setImageDrawable(null)
                        holder.legendImage?.setBackgroundColor(mContext.getColor(R.color.navy_100))
                    }
                    2 -> {
                        holder.legendLabel?.setText(R.string.scheduled_not_request)
                        holder.legendImage?.setImageDrawable(null)
                        holder.legendImage?.setBackgroundColor(mContext.getColor(R.color.leaf_green))                    }
                }
            }
            R.layout.list_item_shift_type_scheduling -> {
                // For example, with shift types [A, B], position 1 binds B; a null list passes
                // null to the helper.
                updateShiftTypeSchedulingView(holder, mShiftTypes?.get(position), position)
            }
        }
    }

    private fun updateColleagueItemHeader(holder: ViewHolder, position: Int) {
        // Every colleague mode uses this list, so position must be below mColleagues.size, which
        // getItemCount guarantees.
        var colleague = mColleagues[position]
        var isCurrentUser = false
        mDataManager?.let {
            val currentUserId = it.getCurrentUserId()
            // The current-user check runs first, and isCurrentUser stops the first name from
            // overwriting the "you" label.
            if (currentUserId != null && colleague.userId == currentUserId) {
                holder.colleagueName?.setText(mContext.getString(R.string.you))
                isCurrentUser = true
            }
        }

        if(!isCurrentUser) {
            holder.colleagueName?.setText(colleague.firstName)
        }

        holder.firstLetter?.let {
            // Root locale keeps the uppercasing independent of the device language.
            it.setText("${colleague.firstName?.firstOrNull()}".uppercase(Locale.ROOT))
        }

        holder.colleagueName?.setTextColor(ContextCompat.getColor(mContext, R.color.trolley_grey))

        //Load colleague image
        loadColleagueImage(holder, colleague.imageUrl)
    }

    /**
     * Paints the icon for the selected or unselected state, then the time text and icon, then
     * wires the edit and row clicks; the row listener captures this bind's position and shift
     * type.
     */
    private fun updateShiftTypeSchedulingView(holder: ViewHolder, shiftType: ManagedShiftType?, position: Int) {
        holder.shiftTypeName?.setText(shiftType?.label)
        //Reset it later while setting view values
        holder.timeRange?.setText("")
        // A rebind after a click repaints the row from mSelectedPosition, so the selected look
        // survives recycling and notifyDataSetChanged.
        if (mSelectedPosition == position) {
            setSelectedCurrentPositionView(holder, shiftType)
        } else {
            setOtherRecyclerViews(holder, shiftType)
        }

        setViewsTimeRangeData(holder, shiftType)

        if(!mIsViewingPublished) {
            holder.edit?.setOnClickListener {
                mClickListener.onEditShiftTypeClick(shiftType)
            }
            holder.edit?.visibility = View.VISIBLE
        } else {
            holder.edit?.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            handleItemClick(position, shiftType, holder)
        }
    }

    private fun setViewsTimeRangeData(holder: ViewHolder, shiftType: ManagedShiftType?) {
        // Type 2 rows show the all-day text and a calendar icon; other types show a range and an
        // icon chosen by start hour.
        if (shiftType?.type == 2) {
            holder.timeRange?.setText(mContext.getString(R.string.all_day))
            holder.iconTimeOfDay?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_calendar_minimal))
            holder.iconTimeOfDay?.setPadding(10, 10, 10, 10)

        } else {
            holder.timeRange?.setText("${shiftType?.startTime} - ${shiftType?.endTime}")
            // The hour is the text before the first colon, e.g. "07:30" gives "07", then 7 is
            // passed to ShiftUtils.getRegularShiftIcon; a null start time leaves the icon drawable
            // null.
            val hour = shiftType?.startTime?.substring(0, shiftType?.startTime!!.indexOf(":" ))
            holder.iconTimeOfDay?.setImageDrawable(
                    hour?.let { ContextCompat.getDrawable(mContext, ShiftUtils.getRegularShiftIcon(it.toInt())) })
        }
    }

    /**
     * Unselected look: the locals are passed in swapped roles, so the icon is tinted with the
     * worksite colour (leaf green for type 2) on a white background, with a border of that same
     * colour.
     */
    private fun setOtherRecyclerViews(holder: ViewHolder, shiftType: ManagedShiftType?) {
        var colorFilter: Int
        var workspaceColor: Int
        if (shiftType?.type == 2) {
            colorFilter = ContextCompat.getColor(mContext, R.color.white)
            workspaceColor = ContextCompat.getColor(mContext, R.color.leaf_green)
        } else {
            colorFilter = ContextCompat.getColor(mContext, R.color.white)
            workspaceColor = Color.parseColor(mWorksiteColor)
        }

        setIconViewDetails(holder, workspaceColor, colorFilter, workspaceColor)
    }

    /**
     * Selected look, the inverse of setOtherRecyclerViews: a white icon on a worksite-coloured
     * background (leaf green for type 2), with the border matching the background.
     */
    private fun setSelectedCurrentPositionView(holder: ViewHolder, shiftType: ManagedShiftType?) {
        var colorFilter: Int
        var workspaceColor: Int
        if (shiftType?.type == 2) {
            colorFilter = ContextCompat.getColor(mContext, R.color.leaf_green)
            workspaceColor = ContextCompat.getColor(mContext, R.color.white)

        } else {
            colorFilter = Color.parseColor(mWorksiteColor)
            workspaceColor = ContextCompat.getColor(mContext, R.color.white)
        }

        setIconViewDetails(holder, workspaceColor, colorFilter, colorFilter)
    }

    /**
     * Clicking the selected row clears the selection and reports false; clicking any other row
     * selects it and reports true. The colours applied here are an immediate repaint using the
     * worksite colour, even for type 2. The rebind triggered through setShiftTypes then repaints
     * every row from mSelectedPosition, which applies the type-specific colours and clears the old
     * selection's look.
     */
    private fun handleItemClick(position: Int, shiftType: ManagedShiftType?, holder: ViewHolder) {
        var colorFilter: Int
        var workspaceColor: Int
        var borderColor: Int
        if (mSelectedPosition == position) {
            mSelectedPosition = RecyclerView.NO_POSITION
            workspaceColor = ContextCompat.getColor(mContext, R.color.white)
            colorFilter = Color.parseColor(mWorksiteColor)
            mClickListener.onShiftTypeClick(shiftType, false)
            borderColor = colorFilter
        } else {
            mSelectedPosition = position
            colorFilter = ContextCompat.getColor(mContext, R.color.white)
            workspaceColor = Color.parseColor(mWorksiteColor)
            mClickListener.onShiftTypeClick(shiftType, true)
            borderColor = workspaceColor
        }
        setIconViewDetails(holder, colorFilter, workspaceColor, borderColor)
        mShiftTypes?.let { setShiftTypes(it)}
    }

    /**
     * Parameter order is icon tint, background tint, border, which callers pass in differing
     * local-variable orders.
     */
    private fun setIconViewDetails(holder: ViewHolder, colorFilter: Int, colorBackground: Int, borderColor: Int) {
        holder.iconTimeOfDay?.setColorFilter(colorFilter)
        holder.iconBackground?.setColorFilter(colorBackground)
        holder.iconBackground?.setBorderColor(borderColor)
    }


    /**
     * The position is ignored: every row in a given mode has the same layout. Modes 0, 1 and 3
     * share the colleague header, 5 is the legend and 4 is shift types; any other mode yields 0,
     * and getItemCount returns no rows for it.
     */
    override fun getItemViewType(position: Int): Int {
        when (mCurrentMode) {
            0 -> return R.layout.list_item_header_colleague
            1 -> return R.layout.list_item_header_colleague
            3 -> return R.layout.list_item_header_colleague
            5 -> return R.layout.list_item_legend
            4 -> return R.layout.list_item_shift_type_scheduling
        }
        return 0
    }


    /**
     * Colleague modes count colleagues; legend mode always has three rows; shift-type mode counts
     * shift types, or none when the list is null.
     */
    override fun getItemCount(): Int {
        return when (mCurrentMode) {
            3 -> mColleagues.size
            0 -> mColleagues.size
            1 -> mColleagues.size
            5 -> 3
            4 -> mShiftTypes?.size ?: 0
            else -> 0
        }
    }

    /**
     * Loads the request's author(colleague) profile picture. if it doesn't exist, place holder is set
     */
    private fun loadColleagueImage(holder: ViewHolder, imagePath: String?) {
        // Header rows show either the loaded picture or the placeholder circle with the first
        // letter.
        if (imagePath != null) {
            holder.colleagueImage?.let {
                Glide.with(mContext)
                        .load(imagePath)
                        .centerCrop()
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                // On failure the placeholder gets a 3-pixel lavender border and
                                // the first letter is shown; returning false leaves Glide to
                                // finish handling the failed request as usual.
                                holder.colleagueImage?.visibility = View.VISIBLE
                                holder.placeHolder?.visibility = View.VISIBLE
                                holder.placeHolder?.setBorderWidth(3)
                                holder.placeHolder?.setBorderColor(mContext.getResources().getColor(R.color.lavender_grey))
                                holder.firstLetter?.visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                // Returning false lets Glide still set the drawable into the
                                // target view.
                                holder.firstLetter?.visibility = View.GONE
                                holder.placeHolder?.visibility = View.GONE
                                holder.colleagueImage?.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(it)
            }
        } else {
            // With no URL, no request is started; the picture view is hidden so only the
            // placeholder and letter show.
            holder.firstLetter?.visibility = View.VISIBLE
            holder.placeHolder?.visibility = View.VISIBLE
            holder.colleagueImage?.visibility = View.GONE
        }
    }

    fun setShiftTypes(shiftTypes : ArrayList<ManagedShiftType>) {
        // Null or empty lists are ignored, so the current shift types and selection stay on
        // screen; a non-empty list triggers a full rebind, which handleItemClick relies on.
        if(!Utility.isNullOrEmpty(shiftTypes)) {
            this.mShiftTypes = shiftTypes
            notifyDataSetChanged()
        }
    }

    fun setColleagues(colleagues : ArrayList<Colleague>) {
        // Always refreshes, even for an empty list, unlike setShiftTypes.
        this.mColleagues = colleagues
        notifyDataSetChanged()
    }

    init {
        mColleagues = colleagueList
        mShiftTypes = shiftTypes
        mContext = context
        mCurrentMode = currentMode
        // Each adapter builds its own data manager from a fresh API service and Gson instance.
        mDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), context)
        mClickListener = clickListener
        mSelectedPosition = RecyclerView.NO_POSITION
        mWorksiteColor = worksiteColor
        mIsViewingPublished = isViewingPublished
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Since getItemViewType ignores its argument, passing mCurrentMode still returns the
        // layout id for the current mode; the legend and shift-type branches are matched by that
        // layout id.
        when (getItemViewType(mCurrentMode)) {
            0 -> {
                holder.colleagueName?.setText(null)
                holder.firstLetter?.setText(null)
                holder.colleagueImage?.setImageResource(R.color.navy_100)
                holder.placeHolder?.setImageResource(R.color.navy_100)
            }
            1 -> {
                holder.colleagueName?.setText(null)
                holder.firstLetter?.setText(null)
                holder.colleagueImage?.setImageResource(R.color.navy_100)
                holder.placeHolder?.setImageResource(R.color.navy_100)
            }
            3 -> {
                holder.colleagueName?.setText(null)
                holder.firstLetter?.setText(null)
                holder.colleagueImage?.setImageResource(R.color.navy_100)
                holder.placeHolder?.setImageResource(R.color.navy_100)
            }
            R.layout.list_item_legend -> {
                holder.legendLabel?.setText(null)
                holder.legendImage?.setImageDrawable(null)
            }
            R.layout.list_item_shift_type_scheduling -> {
                holder.shiftTypeName?.setText(null)
                holder.timeRange?.setText(null)
                // Clearing both listeners drops their captured shift type and position before the
                // view is reused.
                holder.edit?.setOnClickListener(null)
                holder.itemView?.setOnClickListener(null)
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Only the views for this holder's layout are looked up; all other fields stay null, which is
     * why binding code uses safe calls throughout.
     */
    inner class ViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {

        var shiftTypeName : TextView? = null

        var timeRange : TextView? = null

        var iconBackground : CircleImageView? = null

        var iconTimeOfDay : ImageView? = null

        var edit : TextView? = null

        var legendImage: ImageView? = null

        var legendLabel : TextView? = null

        var firstLetter : TextView? = null

        var colleagueName : TextView? = null

        var placeHolder : CircleImageView? = null

        var colleagueImage : CircleImageView? = null


        init {

            when(viewType) {
                R.layout.list_item_header_colleague -> {
                    firstLetter = itemView.findViewById(R.id.first_letter)
                    colleagueName = itemView.findViewById(R.id.text_colleague_name)
                    placeHolder = itemView.findViewById(R.id.icon_placeholder)
                    colleagueImage = itemView.findViewById(R.id.icon_colleague)
                }
                R.layout.list_item_legend -> {
                    legendImage = itemView.findViewById(R.id.legend_image)
                    legendLabel = itemView.findViewById(R.id.text_legend_label)
                }
                R.layout.list_item_shift_type_scheduling -> {
                    shiftTypeName = itemView.findViewById(R.id.text_shift_type_name)
                    timeRange = itemView.findViewById(R.id.text_time_range)
                    iconBackground = itemView.findViewById(R.id.icon_background)
                    iconTimeOfDay = itemView.findViewById(R.id.image_time_of_day)
                    edit = itemView.findViewById(R.id.edit_text_view)
                }
            }

        }
    }

    /**
     * Receives shift-type row events; isSelected is true when a row becomes selected and false
     * when the selected row is clicked again.
     */
    interface BottomSheetClickListener {
        fun onShiftTypeClick(shiftType: ManagedShiftType?, isSelected: Boolean)
        fun onEditShiftTypeClick(shiftType: ManagedShiftType?)
    }
}
