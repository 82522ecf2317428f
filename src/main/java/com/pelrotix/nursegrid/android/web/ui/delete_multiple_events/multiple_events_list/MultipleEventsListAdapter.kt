/*
 * Feeds a RecyclerView with one header row followed by one row per shift, and lets the user add
 * shifts to or remove them from a selection list. setListData stores the shift and selection lists
 * and refreshes every row. getItemViewType picks the header layout for position 0 and the shift
 * layout for all other positions; onCreateViewHolder inflates that layout, and the holder looks up
 * the views that match it. onBindViewHolder fills each shift row from the shift, from worksite
 * data read through SharedPreferenceManager and from CalendarUtils, and shows a check mark tinted
 * with the worksite color when the shift is selected. A tap changes the shared selection list in
 * place, reports the shift to the ShiftClickListener and rebinds that row.
 */
package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.multiple_events_list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.ShiftClickListener
import com.pelrotix.nursegrid.android.web.util.CalendarUtils

/**
 * Adapter to display list of shifts in the Multiple Shifts Bottom Sheet
 */
class MultipleEventsListAdapter(
    private val mContext: Context,
    private val mClickListener: ShiftClickListener
) :
    RecyclerView.Adapter<MultipleEventsListAdapter.ShiftItemViewHolder>() {
    /**
     * Built when the adapter is constructed, with a new API service; the init block below reads
     * the current user and the auth token from it.
     */
    private val mDataManager: NGDataManager =
        NGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)

    private val mDisplayName: String
    private val mToken: String
    private val mUserId: Int

    /**
     * Requires a signed-in user: if currentUser or its userId is null, the !! throws and the
     * adapter cannot be built. A null display name or token becomes the text "null" through
     * toString.
     */
    init {
        val currentUser: User? = mDataManager.currentUser
        mDisplayName = currentUser?.displayName.toString()
        mToken = mDataManager.authToken.toString()
        mUserId = currentUser?.userId!!
    }

    /**
     * Both stay null until setListData runs; while mShifts is null the list shows nothing, not
     * even the header.
     */
    private var mShifts: ArrayList<Shift>? = null
    private var mSelectedShifts: ArrayList<Shift>? = null

    /**
     * Item view holder for the RecyclerView holding Multiple Shifts
     */
    inner class ShiftItemViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var label: TextView? = null
        var checkMark: ImageView? = null
        var textShiftDate: TextView? = null
        var textTimeOfShift: TextView? = null
        var textShiftType: TextView? = null
        var textFacilityName: TextView? = null
        var textDepartmentName: TextView? = null
        var wrapper: RelativeLayout? = null

        /**
         * Fields that belong to the other layout stay null, so the bind code reaches them only
         * through safe calls.
         */
        init {
            //Link our view holder fields to the appropriate view component depending on the type of view that is currently being inflated
            when (viewType) {
                R.layout.item_shift_details_description -> {
                    checkMark = itemView.findViewById<View>(R.id.icon_check) as ImageView
                    textShiftDate = itemView.findViewById<View>(R.id.text_shift_header) as TextView
                    textTimeOfShift = itemView.findViewById<View>(R.id.text_time_of_shift) as TextView
                    textShiftType =
                        itemView.findViewById<View>(R.id.text_shift_type_or_shift_date) as TextView
                    textFacilityName = itemView.findViewById<View>(R.id.text_facility_name) as TextView
                    textDepartmentName = itemView.findViewById<View>(R.id.text_department_name) as TextView
                    wrapper = itemView.findViewById<View>(R.id.shift_details_wrapper) as RelativeLayout
                }
                R.layout.list_item_label -> {
                    label = itemView.findViewById<View>(R.id.label) as TextView
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShiftItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val holder: ShiftItemViewHolder
        // Any view type other than the header inflates the shift layout, matching the two values
        // getItemViewType returns.
        if (viewType == R.layout.list_item_label) {
            val view =
                inflater.inflate(R.layout.list_item_label, parent, false)
            holder = ShiftItemViewHolder(view, viewType)
        } else {
            val view = inflater.inflate(
                R.layout.item_shift_details_description,
                parent,
                false
            )
            holder = ShiftItemViewHolder(view, viewType)
        }
        return holder
    }


    /**
     * Header rows only get their label text; shift rows get their text, colors, check mark and tap
     * handling from the helpers below.
     */
    override fun onBindViewHolder(holder: ShiftItemViewHolder, position: Int) {
        if ((getItemViewType(position) == R.layout.list_item_label)) {
            holder.label?.setText(R.string.my_events)
        } else if (getItemViewType(position) == R.layout.item_shift_details_description) {
            // Position 0 is the label, so shifts are offset by one
            val shift: Shift? = mShifts?.get(position - 1)
            // With no shift, no color is looked up. A null color then skips both the worksite
            // texts and the click listener, so such a row cannot be toggled.
            val worksiteColor: String? = if (shift != null) {
                SharedPreferenceManager(mContext).getWorksiteColorByShiftId(shift)
            } else {
                null
            }
            val shiftType = getShiftType(shift)
            holder.textShiftType?.text = shiftType
            setShiftDateView(holder, shift)
            if (worksiteColor != null) {
                setShiftWorksiteViews(holder, shift, worksiteColor)
            }
            // Sets VISIBLE or INVISIBLE; the selection block below runs afterwards and decides the
            // final state, turning unselected rows to GONE.
            setCheckMarkVisibility(holder, shift)
            if (worksiteColor != null) {
                setShiftClickListener(holder, shift, position, worksiteColor)
            }
            if (mSelectedShifts != null && mSelectedShifts!!.contains(shift)) {

                holder.checkMark?.visibility = View.VISIBLE
                holder.checkMark?.setImageDrawable(
                    mContext.getDrawable(R.drawable.white_check)
                )

                // Tints the check mark with the worksite color; Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                worksiteColor?.let { holder.checkMark?.setColorFilter(Color.parseColor(it)) }
            } else {
                holder.checkMark?.visibility = View.GONE
            }

        }
    }

    /**
     * Adds one row for the header. For example, 3 shifts give a count of 4, and positions 1 to 3
     * map to list indices 0 to 2. An empty list gives 1 (header only) and a null list gives 0.
     */
    override fun getItemCount(): Int {
        return if (mShifts != null) mShifts!!.size + 1 else 0
    }

    /**
     * Listeners are set only on rows that have a worksite color, so clearing them here stops a
     * reused view from toggling the shift it showed before.
     */
    override fun onViewRecycled(holder: ShiftItemViewHolder) {
        if (holder.wrapper != null) {
            holder.wrapper?.setOnClickListener(null)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Here is where the shift data is set
     */
    fun setListData(shifts: ArrayList<Shift>?, selectedShifts: ArrayList<Shift>?) {
        // Lists are kept by reference, so toggles made by the click listener also change the
        // caller's selectedShifts list.
        mShifts = shifts
        mSelectedShifts = selectedShifts
        // Rebinds every row, the header included.
        notifyDataSetChanged()
    }

    /**
     * Gets the event type label of the shift from the Constants class
     */
    private fun getShiftType(shift: Shift?): String? {
        // Returns null for a missing shift. Missing preceptor, charge or absent flags count as
        // false, and the id from Constants.getEventType is resolved as a string resource.
        return if (shift != null) {
            val shiftTypeId = shift.shiftTypeId
            val eventType = Constants.getEventType(
                shiftTypeId,
                shift.isPreceptor ?: false,
                shift.isCharge ?: false,
                shift.isAbsent ?: false
            )
            mContext.getString(eventType)
        } else {
            null
        }
    }

    /**
     * Start and end go through CalendarUtils even when shift is null; the range text goes to the
     * time view and the start date alone goes to the date header.
     */
    private fun setShiftDateView(holder: ShiftItemViewHolder, shift: Shift?) {
        val startDateCalendarObject = CalendarUtils.getFormattedCalendar(shift?.start)
        val endDateCalendarObject = CalendarUtils.getFormattedCalendar(shift?.end)
        val shiftTimesRange = CalendarUtils.getFormattedShiftRange(
            startDateCalendarObject,
            endDateCalendarObject
        )
        val shiftDate = CalendarUtils.getFormattedShiftDate(startDateCalendarObject)
        holder.textTimeOfShift?.text = shiftTimesRange
        holder.textShiftDate?.text = shiftDate
    }

    /**
     * Looks up the worksite by its worksite, hospital, department and node ids; the facility text
     * comes from the shift itself, and only the department name comes from the lookup.
     */
    private fun setShiftWorksiteViews(holder: ShiftItemViewHolder, shift: Shift?, worksiteColor: String?) {
        val worksite: Worksite? = SharedPreferenceManager(mContext).getWorksiteHospitalAndDeptName(
            shift?.worksiteId,
            shift?.hospitalId,
            shift?.departmentId,
            shift?.nodeId
        )
        val departmentName = worksite?.departmentName
        holder.textFacilityName?.text = shift?.hospitalName
        holder.textDepartmentName?.text = departmentName
        if (worksiteColor != null) {
            holder.textShiftDate?.setTextColor(Color.parseColor(worksiteColor))
        }
    }

    private fun setCheckMarkVisibility(holder: ShiftItemViewHolder, shift: Shift?) {
        if (mSelectedShifts != null && mSelectedShifts!!.contains(shift)) {
            holder.checkMark?.visibility = View.VISIBLE
        } else {
            holder.checkMark?.visibility = View.INVISIBLE
        }
    }

    /**
     * The lambda captures the shift and the position given at bind time.
     */
    private fun setShiftClickListener(holder: ShiftItemViewHolder, shift: Shift?, position: Int, worksiteColor: String?) {
        holder.wrapper?.setOnClickListener {
            // Toggle the shift's selection state
            if (mSelectedShifts != null && mSelectedShifts!!.contains(shift)) {
                // A selected shift is removed; otherwise a non-null shift is added. If
                // mSelectedShifts is null neither happens, but the listener is still called.
                mSelectedShifts?.remove(shift)
            } else if (shift != null) {
                mSelectedShifts?.add(shift)
            }
            // The listener receives the shift after the selection list has changed, and the row is
            // then rebound so its check mark shows the new state.
            mClickListener.handleShiftClicked(shift)
            notifyItemChanged(position)
        }
    }

    /**
     * Position 0 is always the header. The layout ids double as view type values, which
     * onCreateViewHolder and the holder's init compare against.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.list_item_label else R.layout.item_shift_details_description
    }

}
