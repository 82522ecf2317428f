/*
 * Shows a calendar's open shifts in a RecyclerView, with grey label rows between them. Each row's
 * view type is a layout resource id: onCreateViewHolder inflates that id directly, and the holder
 * looks up only the views that layout contains. Binding fills in the text, then picks one of three
 * button states for the row: pending approval, overlapping or free. A tap on accept or decline
 * hides the row's icons and plays a slide over the row. The listener is told only when that slide
 * ends, and onViewRecycled clears per-row state so a reused row starts blank.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.list_view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.OpenShift

class CalendarOpenShiftsListAdapter(private val mContext: Context) : RecyclerView.Adapter<CalendarOpenShiftsListAdapter.OpenShiftViewHolder>() {
    /**
     * Replaced as a whole by setOpenShifts; positions passed in by RecyclerView index straight
     * into this list.
     */
    private var mCalendarListObjects: ArrayList<CalendarListObject> = ArrayList()
    /**
     * 0 picks the date-of-shift layout for shift rows, and any other value picks the date-posted
     * layout; label rows ignore it.
     */
    private var mSortByType = 0
    /**
     * Nullable, and every call goes through ?., so taps made while no listener is set do nothing.
     */
    private var mOpenShiftsClickListener: CalendarOpenShiftsListClickListener? = null

    /**
     * All three callbacks receive the open shift's openShiftRequestId, even the two whose
     * parameter is named swapId.
     */
    interface CalendarOpenShiftsListClickListener {
        fun onClickOpenShift(openShiftId: Int)
        fun acceptOpenShiftClick(swapId: Int)
        fun declineOpenShiftClick(swapId: Int)
    }

    fun setSortByType(sortType: Int) {
        mSortByType = sortType
        // A full refresh is needed because changing the sort changes the view type, and so the
        // layout, of every shift row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenShiftViewHolder {
        // The view type is already a layout id from getItemViewType, so no mapping step sits
        // between them.
        val view = LayoutInflater.from(mContext).inflate(viewType, parent, false)
        return OpenShiftViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: OpenShiftViewHolder, position: Int) {
        // Guards the list index below for the case where binding runs against an empty list.
        if (Utility.isNullOrEmpty(mCalendarListObjects)) {
            return
        }

        val calendarListObject = mCalendarListObjects[position]
        when (getItemViewType(position)) {
            R.layout.list_item_grey_label -> holder.label?.text = calendarListObject.label
            R.layout.list_item_swap_date_posted -> {
                holder.dayOfShift?.text = calendarListObject.dayOfShift
                updateOSRDetailsViewsData(calendarListObject, holder, position)
            }
            R.layout.list_item_swap_date_of_shift -> {
                // When there is no openShift the text is cleared to null, so an earlier row's
                // status does not linger.
                holder.shiftType?.text = if (calendarListObject.openShift != null) getStatusCopy(calendarListObject.openShift!!) else null
                holder.dayOfMonth?.text = calendarListObject.dayOfMonth
                holder.dayOfWeek?.text = calendarListObject.dayOfWeekShort
                // Only the date-of-shift layout makes the time bold; the date-posted layout keeps
                // the typeface set in its XML.
                holder.timeRange?.setTypeface(null, Typeface.BOLD)
                updateOSRDetailsViewsData(calendarListObject, holder, position)
            }
        }
    }

    private fun updateOSRDetailsViewsData(calendarListObject: CalendarListObject, holder: OpenShiftViewHolder, position: Int) {
        // The click handler captures this row's object, so it must be replaced on each bind;
        // onViewRecycled clears it.
        holder.itemView.setOnClickListener {
            calendarListObject.openShift?.let { openShift ->
                mOpenShiftsClickListener?.onClickOpenShift(openShift.openShiftRequestId)
            }
        }

        holder.timeRange?.text = calendarListObject.shiftRange

        updateDepartmentName(calendarListObject, holder)

        // The status colour is set before the buttons, so the honey colour that an overlapping row
        // gets below stays.
        updateShiftStatusColor(calendarListObject, holder)

        // When openShift is null, both values are null, the pending test fails and the row gets
        // action buttons.
        val wasClaimAccepted = calendarListObject.openShift?.managerResponseId
        val isPending = calendarListObject.openShift
        // Matches getStatusCopy's waiting case: userResponseId 3 with managerResponseId 0 shows
        // only the pending icon, and no accept or decline is offered.
        if (isPending?.userResponseId == 3  && wasClaimAccepted == 0) {
            updatePendingOSRViews(holder)
        } else {
            // The holder may have been bound to a pending row before, so the pending icon is
            // hidden explicitly.
            holder.pendingOSRButton?.visibility = View.GONE
            if (calendarListObject.isOverlapping) {
                updateOverlappingOSRViewData(calendarListObject, holder)
            } else {
                updateNonOverlappingOSRViews(calendarListObject, holder)
            }
            // Decline is offered both on overlapping rows and on free ones; only accept depends on
            // overlap.
            updateDeclinedOSRViewData(calendarListObject, holder, position)
        }
    }

    private fun updateDepartmentName(calendarListObject: CalendarListObject, holder: OpenShiftViewHolder) {
        holder.departmentName?.text = calendarListObject.departmentName
        try {
            // Any exception here falls back to a fixed blue, so a malformed or missing colour
            // string still leaves a readable name.
            holder.departmentName?.setTextColor(Color.parseColor(calendarListObject.departmentColorId))
        } catch (e: Exception) {
            holder.departmentName?.setTextColor(Color.parseColor("#4797DE"))
        }
    }

    private fun updateShiftStatusColor(calendarListObject: CalendarListObject, holder: OpenShiftViewHolder) {
        // Status 1 or 17 gives lavender and every other status gives blue_alt; for example,
        // statusId 17 is lavender and statusId 2 is blue.
        if (calendarListObject.statusId != 1 && calendarListObject.statusId != 17) {
            holder.shiftStatusColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_alt))
        } else {
            holder.shiftStatusColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lavender_500))
        }
    }

    /**
     * Hides the three action icons so that a waiting row cannot be accepted or declined again.
     */
    private fun updatePendingOSRViews(holder: OpenShiftViewHolder) {
        holder.acceptOSRButton?.visibility = View.GONE
        holder.declineOSRButton?.visibility = View.GONE
        holder.cautionOSRButton?.visibility = View.GONE
        holder.pendingOSRButton?.visibility = View.VISIBLE
    }

    private fun updateDeclinedOSRViewData(calendarListObject: CalendarListObject, holder: OpenShiftViewHolder, position: Int) {
        holder.declineOSRButton?.visibility = View.VISIBLE
        // The tap hides all four icons before animating, so the row cannot be tapped again while
        // its slide plays.
        holder.declineOSRButton?.setOnClickListener {
            holder.acceptOSRButton?.visibility = View.GONE
            holder.declineOSRButton?.visibility = View.GONE
            holder.cautionOSRButton?.visibility = View.GONE
            holder.pendingOSRButton?.visibility = View.GONE

            calendarListObject.openShift?.let { openShift ->
                val id: Int = openShift.openShiftRequestId
                // The listener's decline call waits for the animation's end, inside
                // animateDeclined.
                animateDeclined(holder.itemView, id, position)
            }
        }
    }

    /**
     * Accept appears and caution is hidden; the decline button is handled separately by
     * updateDeclinedOSRViewData.
     */
    private fun updateNonOverlappingOSRViews(calendarListObject: CalendarListObject, holder: OpenShiftViewHolder) {
        holder.acceptOSRButton?.visibility = View.VISIBLE
        holder.cautionOSRButton?.visibility = View.GONE

        holder.acceptOSRButton?.setOnClickListener {
            holder.acceptOSRButton?.visibility = View.GONE
            holder.declineOSRButton?.visibility = View.GONE
            holder.cautionOSRButton?.visibility = View.GONE
            holder.pendingOSRButton?.visibility = View.GONE
            calendarListObject.openShift?.let { openShift ->
                val id: Int = openShift.openShiftRequestId
                animateAccepted(holder.itemView, id)
            }
        }
    }

    private fun updateOverlappingOSRViewData(calendarListObject: CalendarListObject, holder: OpenShiftViewHolder) {
        // Overrides the colour that updateShiftStatusColor set just before, marking the clash.
        holder.shiftStatusColor?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.honey))

        holder.acceptOSRButton?.visibility = View.GONE
        // Caution takes accept's place, so an overlapping shift can be declined from the row but
        // not accepted.
        holder.cautionOSRButton?.visibility = View.VISIBLE
    }

    /**
     * Sets both the layout inflated for a row and the branch onBindViewHolder takes for it.
     */
    override fun getItemViewType(position: Int): Int {
        val calendarListObject = mCalendarListObjects[position]
        return when {
            // A null or empty dayOfShift marks a section label, whatever the sort type.
            Utility.isNullOrEmpty(calendarListObject.dayOfShift) -> R.layout.list_item_grey_label
            mSortByType == 0 -> R.layout.list_item_swap_date_of_shift
            else -> R.layout.list_item_swap_date_posted
        }
    }

    /**
     * Holders are reused for other rows of the same layout, so texts, click handlers, overlays and
     * the status colour are reset here.
     */
    override fun onViewRecycled(holder: OpenShiftViewHolder) {
        if (holder.departmentName != null) {
            holder.departmentName!!.text = null
        }
        holder.itemView.setOnClickListener(null)
        if (holder.label != null) {
            holder.label!!.text = null
        }
        if (holder.dayOfWeek != null) {
            holder.dayOfWeek!!.text = null
        }
        if (holder.timeRange != null) {
            holder.timeRange!!.text = null
        }
        if (holder.shiftType != null) {
            holder.shiftType!!.text = null
        }
        if (holder.acceptOSRButton != null) {
            holder.acceptOSRButton!!.setOnClickListener(null)
        }
        if (holder.declineOSRButton != null) {
            holder.declineOSRButton!!.setOnClickListener(null)
        }
        if (holder.cautionOSRButton != null) {
            holder.cautionOSRButton!!.setOnClickListener(null)
        }
        if (holder.acceptAnimatedOverlay != null) {
            // The overlays were made visible by a finished accept or decline animation, and would
            // otherwise show on the next shift bound here.
            holder.acceptAnimatedOverlay!!.visibility = View.GONE
        }
        if (holder.declineAnimatedOverlay != null) {
            holder.declineAnimatedOverlay!!.visibility = View.GONE
        }
        if (holder.shiftStatusColor != null) {
            // White is a neutral start; binding always sets the real status colour again.
            holder.shiftStatusColor!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
        super.onViewRecycled(holder)
    }

    /**
     * Looks up the overlay by id inside the row view, shows it, and slides it in; the listener
     * call waits for onAnimationEnd.
     */
    private fun animateAccepted(holder: View, openShiftId: Int) {
        val acceptedLayout = holder.findViewById<RelativeLayout>(R.id.accept_swap_animated_layout)
        val slide = AnimationUtils.loadAnimation(mContext, R.anim.list_item_action_slide)
        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { /*Not implemented*/
            }

            override fun onAnimationEnd(animation: Animation) {
                // Sent only after the slide ends, so the caller's list change does not cut the
                // animation short.
                mOpenShiftsClickListener?.acceptOpenShiftClick(openShiftId)
            }

            override fun onAnimationRepeat(animation: Animation) { /*Not implemented*/
            }
        })
        acceptedLayout.visibility = View.VISIBLE
        acceptedLayout.startAnimation(slide)
    }

    /**
     * Mirrors animateAccepted with the decline overlay, calling declineOpenShiftClick when the
     * slide ends.
     */
    private fun animateDeclined(holder: View, openShiftId: Int, position: Int) {
        val declinedLayout = holder.findViewById<RelativeLayout>(R.id.decline_swap_animated_layout)
        val slide = AnimationUtils.loadAnimation(mContext, R.anim.list_item_action_slide)
        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { /*Not implemented*/
            }

            override fun onAnimationEnd(animation: Animation) {
                mOpenShiftsClickListener?.declineOpenShiftClick(openShiftId)
            }

            override fun onAnimationRepeat(animation: Animation) { /*Not implemented*/
            }
        })
        declinedLayout.visibility = View.VISIBLE
        declinedLayout.startAnimation(slide)
    }

    override fun getItemCount(): Int {
        // Gives 0 when the list is empty, so RecyclerView binds no rows.
        return if (!Utility.isNullOrEmpty(mCalendarListObjects)) mCalendarListObjects.size else 0
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    fun setOpenShifts(openShifts: ArrayList<CalendarListObject>) {
        mCalendarListObjects = openShifts
        notifyDataSetChanged()
    }

    /**
     * Fields for views that the inflated layout lacks stay null; a label row sets only label,
     * which is why binding uses ?. throughout.
     */
    inner class OpenShiftViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var dayOfShift: TextView? = null
        var timeRange: TextView? = null
        var departmentName: TextView? = null
        var shiftStatusColor: View? = null
        var acceptOSRButton: ImageView? = null
        var declineOSRButton: ImageView? = null
        var pendingOSRButton: ImageView? = null
        var cautionOSRButton: ImageView? = null
        var acceptAnimatedOverlay: RelativeLayout? = null
        var declineAnimatedOverlay: RelativeLayout? = null
        var dayOfWeek: TextView? = null
        var dayOfMonth: TextView? = null
        var shiftType: TextView? = null
        var label: TextView? = null

        init {
            when (viewType) {
                R.layout.list_item_swap_date_posted -> {
                    dayOfShift = itemView.findViewById(R.id.day_of_shift)
                    timeRange = itemView.findViewById(R.id.time_range)
                    departmentName = itemView.findViewById(R.id.department_name)
                    shiftStatusColor = itemView.findViewById(R.id.shift_status_color)
                    acceptOSRButton = itemView.findViewById(R.id.accept_swap)
                    declineOSRButton = itemView.findViewById(R.id.decline_swap)
                    pendingOSRButton = itemView.findViewById(R.id.pending_swap)
                    cautionOSRButton = itemView.findViewById(R.id.caution_swap)
                    acceptAnimatedOverlay = itemView.findViewById(R.id.accept_swap_animated_layout)
                    declineAnimatedOverlay = itemView.findViewById(R.id.decline_swap_animated_layout)
                }
                R.layout.list_item_swap_date_of_shift -> {
                    dayOfWeek = itemView.findViewById(R.id.day_of_week)
                    dayOfMonth = itemView.findViewById(R.id.day_of_month)
                    shiftType = itemView.findViewById(R.id.shift_type)
                    timeRange = itemView.findViewById(R.id.time_range)
                    departmentName = itemView.findViewById(R.id.department_name)
                    shiftStatusColor = itemView.findViewById(R.id.shift_status_color)
                    acceptOSRButton = itemView.findViewById(R.id.accept_swap)
                    declineOSRButton = itemView.findViewById(R.id.decline_swap)
                    pendingOSRButton = itemView.findViewById(R.id.pending_swap)
                    cautionOSRButton = itemView.findViewById(R.id.caution_swap)
                    acceptAnimatedOverlay = itemView.findViewById(R.id.accept_swap_animated_layout)
                    declineAnimatedOverlay = itemView.findViewById(R.id.decline_swap_animated_layout)
                }
                R.layout.list_item_grey_label -> label = itemView.findViewById(R.id.label)
            }
        }
    }

    /**
     * Checks the waiting case first: managerResponseId 0 with userResponseId 3 gives the waiting
     * text even if the request's statusId is 1. Otherwise statusId 1 gives the available text, and
     * anything else gives the unknown text.
     */
    fun getStatusCopy(openShift: OpenShift): String {
        var result = "Shift Status Unknown"
        if (openShift.managerResponseId == 0 && openShift.userResponseId == 3) {
            result = "Waiting Manager Approval"
        } else if (openShift.openShiftRequest?.statusId == 1) {
            result = "Open Shift Available"
        }
        return result
    }

    /**
     * Passing null detaches the listener; later taps and finished animations then report to no
     * one.
     */
    fun setOpenShiftsClickListener(clickListener: CalendarOpenShiftsListClickListener?) {
        mOpenShiftsClickListener = clickListener
    }
}
