/*
 * Backs a RecyclerView that lists the user's shifts under a label row, with a second label row
 * when swaps are supplied. setShifts and setSwaps store the lists, cache their sizes and turn on
 * the matching label offset. getItemCount and getItemViewType work out the row layout from those
 * values. Each view type is a layout resource id: onCreateViewHolder inflates it, and
 * EventItemViewHolder uses it to decide which child views to look up. A tap on a shift row toggles
 * mSelectedShiftId, reports the new value to the ShiftClickListener and redraws every row.
 */
package com.pelrotix.nursegrid.android.web.ui.multiple_events_frag

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.shift_details.ShiftClickListener
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.ShiftUtils

/**
 * Recyclerview Adapter which inflates and populates a view for each shift
 */
class MultipleEventsListAdapter(
    private val mContext: Context,
    private val mIsSubjectToCall: Boolean,
    private var mSelectedShiftId: Int
) : RecyclerView.Adapter<MultipleEventsListAdapter.EventItemViewHolder>() {

    /**
     * Each offset is 0 or 1 and adds one row to getItemCount. The setters set it to 1 only when
     * they receive a non-empty list.
     */
    private var mShiftsLabelOffset = 0  // 1 once the shifts label row is shown
    private var mSwapsLabelOffset = 0   // 1 once the swaps label row is shown
    /**
     * The setters cache these sizes, and a null list counts as 0.
     */
    private var mShiftsSize = 0
    private var mSwapsSize = 0
    private val mService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private val mDataManager: NGDataManager = NGDataManager(mService, mContext)
    private val mUserName: String?
    private val mUserImageURL: String

    private var mShiftClickListener: ShiftClickListener? = null
    private var mShifts: ArrayList<Shift>? = null
    private var mSwaps: ArrayList<Swap>? = null

    /**
     * With no current user, calling toString() on the null branch yields the text "null", so
     * mUserImageURL itself is never null.
     */
    init {
        val currentUser = mDataManager.currentUser
        mUserName = currentUser?.firstName
        mUserImageURL = (if (currentUser != null) Constants.getGlideImage(
            currentUser.userId,
            mDataManager.authToken,
            currentUser.userId
        ) else null).toString()
    }

    /**
     * viewType is one of the layout ids that getItemViewType returns, so it is inflated as is. Any
     * other value falls back to the shift row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventItemViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        val view = when (viewType) {
            R.layout.available_swaps_pickups_label ->
                layoutInflater.inflate(R.layout.available_swaps_pickups_label, parent, false)
            R.layout.my_events_label ->
                layoutInflater.inflate(R.layout.my_events_label, parent, false)
            else ->
                layoutInflater.inflate(R.layout.item_shift_details_description, parent, false)
        }
        return EventItemViewHolder(view, viewType)
    }

    /**
     * Only shift-detail rows are bound, and label rows keep their inflated content. The shift
     * comes from mShifts at position - 1. getOrNull gives null past the end, so every field below
     * is read through safe calls.
     */
    override fun onBindViewHolder(holder: EventItemViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == R.layout.item_shift_details_description) {
            // Position 0 is the label row, so shifts start at index position - 1
            val shift = mShifts?.getOrNull(position - 1)
            if (mShifts != null && mShifts!!.size > 0) {
                val formattedCalendar = CalendarUtils.getFormattedCalendar(shift?.start)
                val startCalendar = CalendarUtils.getFormattedCalendar(shift?.start)
                val endCalendar = CalendarUtils.getFormattedCalendar(shift?.end)

                val formattedShiftRange =
                    CalendarUtils.getFormattedShiftRange(formattedCalendar, endCalendar)
                val startShiftRange = CalendarUtils.getFormattedShiftRange(startCalendar, endCalendar)
                val formattedShiftDate = CalendarUtils.getFormattedShiftDate(startCalendar)

                holder.textShiftType?.text =
                    shift?.let { ShiftUtils.getEventTypeString(it.shiftTypeId, it.isPreceptor, it.isCharge, it.isAbsent) }

                holder.textTimeOfShift?.text = formattedShiftRange
                holder.textShiftDate?.text = formattedShiftDate
                // The label is hidden when no name is found, so a recycled row does not keep the
                // previous shift's name.
                val managedShiftTypeName = shift?.let {
                    SharedPreferenceManager(NurseGridApplication.appContext)
                        .getManagedShiftTypeName(it.managedShiftTypeId)
                }

                if (managedShiftTypeName != null) {
                    holder.managedShiftType?.visibility = View.VISIBLE
                    holder.managedShiftType?.text = managedShiftTypeName
                } else {
                    holder.managedShiftType?.visibility = View.GONE
                }

                val worksiteName: String? =
                    SharedPreferenceManager(mContext).getWorksiteName(
                        shift?.worksiteId, shift?.hospitalId, shift?.departmentId, shift?.nodeId
                    )

                val shiftDateColor = shift?.let {
                    SharedPreferenceManager(mContext).getWorksiteById(it.worksiteId)?.colorHex
                }
                holder.textFacilityName?.text = shift?.hospitalName
                holder.textDepartmentName?.text = worksiteName

                // The worksite color is applied only when it is non-empty and does not contain
                // "null". Color.parseColor throws on text it cannot parse, and the catch then
                // applies a fixed fallback color.
                if (!Utility.isNullOrEmpty(shiftDateColor) &&
                    shiftDateColor?.contains("null") != true
                ) {
                    try {
                        holder.textShiftDate?.setTextColor(Color.parseColor(shiftDateColor))
                    } catch (e: Exception) {
                        holder.textShiftDate?.setTextColor(Color.parseColor("#4797DE"))
                    }
                }

                // Hiding the mark in the else branch clears it from recycled rows. A selection of
                // -1 is set only by deselecting.
                val shiftId: Int? = shift?.shiftId
                if (shiftId != null && mSelectedShiftId == shiftId) {
                    holder.iconCheckMark?.visibility = View.VISIBLE
                } else {
                    holder.iconCheckMark?.visibility = View.GONE
                }

                // Example: with mSelectedShiftId 12, tapping shift 12 sends -1 to the listener,
                // and tapping shift 7 sends 7. notifyDataSetChanged rebinds all rows so the old
                // check mark disappears.
                holder.wrapper?.setOnClickListener {
                    if (shiftId != null && mSelectedShiftId == shiftId) {
                        mSelectedShiftId = -1
                    } else if (shiftId != null) {
                        mSelectedShiftId = shiftId
                    }
                    mShiftClickListener?.shiftClicked(mSelectedShiftId)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Example: 3 shifts and 2 swaps give 1 + 3 + 1 + 2 = 7 rows.
     */
    override fun getItemCount(): Int {
        return mSwapsLabelOffset + mSwapsSize + mShiftsLabelOffset + mShiftsSize
    }

    /**
     * With both lists non-empty, 3 shifts and 2 swaps map to: shifts label at 0, shift rows 1-3,
     * swaps label at 4, rows 5-6 in the shift layout. With only shifts, position 0 is the shifts
     * label. Otherwise, including when both lists are empty, position 0 is the swaps label.
     */
    override fun getItemViewType(position: Int): Int {
        val isShiftsEmpty = Utility.isNullOrEmpty(mShifts)
        val isSwapsEmpty = Utility.isNullOrEmpty(mSwaps)
        if (!isShiftsEmpty && !isSwapsEmpty) {
            when {
                position == 0 -> {
                    return R.layout.my_events_label
                }
                position > 0 && position <= mShifts!!.size -> {
                    return R.layout.item_shift_details_description
                }
                position == mShifts!!.size + 1 -> {
                    return R.layout.available_swaps_pickups_label
                }
                else -> {
                    return R.layout.item_shift_details_description
                }
            }
        } else if (!isShiftsEmpty && isSwapsEmpty) {
            when (position) {
                0 -> {
                    return R.layout.my_events_label
                }
                else -> {
                    return R.layout.item_shift_details_description
                }
            }
        } else {
            when (position) {
                0 -> {
                    return R.layout.available_swaps_pickups_label
                }
                else -> {
                    return R.layout.item_shift_details_description
                }
            }
        }
    }

    /**
     * The whole list is redrawn because the row count and label positions can both change.
     */
    fun setShifts(shifts: ArrayList<Shift>?) {
        mShifts = shifts
        mShiftsSize = if (shifts != null) shifts.size else 0
        if (mShiftsSize > 0) {
            mShiftsLabelOffset = 1
        }
        notifyDataSetChanged()
    }

    /**
     * Swap rows use the shift row layout, and onBindViewHolder reads data only from mShifts.
     */
    fun setSwaps(swaps: ArrayList<Swap>?) {
        mSwaps = swaps
        mSwapsSize = if (swaps != null) swaps.size else 0
        if (mSwapsSize > 0) {
            mSwapsLabelOffset = 1
        }
        notifyDataSetChanged()
    }

    fun setShiftClickListener(shiftClickListener: ShiftClickListener?) {
        mShiftClickListener = shiftClickListener
    }

    /**
     * Child views are looked up only for the shift row layout. For label layouts every field stays
     * null, which is why binding uses safe calls.
     */
    inner class EventItemViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var itemUserImagePlaceholder: RelativeLayout? = null
        var wrapper: RelativeLayout? = null
        var textShiftDate: TextView? = null
        var textTimeOfShift: TextView? = null
        var textShiftType: TextView? = null
        var textFacilityName: TextView? = null
        var textDepartmentName: TextView? = null
        var textPartialResponse: TextView? = null
        var iconCheckMark: ImageView? = null
        var managedShiftType: TextView? = null

        init {
            when (viewType) {
                R.layout.item_shift_details_description -> {
                    wrapper = itemView.findViewById<View>(R.id.shift_details_wrapper) as RelativeLayout
                    textShiftDate = itemView.findViewById<View>(R.id.text_shift_header) as TextView
                    textTimeOfShift = itemView.findViewById<View>(R.id.text_time_of_shift) as TextView
                    textShiftType = itemView.findViewById<View>(R.id.text_shift_type_or_shift_date) as TextView
                    textFacilityName = itemView.findViewById<View>(R.id.text_facility_name) as TextView
                    textDepartmentName = itemView.findViewById<View>(R.id.text_department_name) as TextView
                    textPartialResponse = itemView.findViewById<View>(R.id.text_partial_response_accepted) as TextView
                    iconCheckMark = itemView.findViewById<View>(R.id.icon_check) as ImageView
                    managedShiftType = itemView.findViewById<View>(R.id.text_managed_shift_type) as TextView
                }
            }
        }
    }
}
