/*
 * Binds managed shift types to rows that show a label, a time range and a time-of-day icon set on
 * a circle tinted with the worksite color. The fragment creates it with a color and a click
 * listener, then passes the list in through setShiftTypes, which swaps the list and redraws all
 * rows. onBindViewHolder picks the icon and color for each row and attaches its click handler.
 * onViewRecycled clears the text and the click handler before a row is reused.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.shift_type_selection

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.util.ShiftUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * worksiteColor is a hex color string given with or without its leading hash resource prefix.
 */
class ShiftTypeRecyclerAdapter(private val mContext: Context,
                               private val mClickListener: ShiftTypeClickListener,
                               worksiteColor: String) :
    RecyclerView.Adapter<ShiftTypeRecyclerAdapter.ShiftTypeViewHolder>() {

    interface ShiftTypeClickListener {
        fun onShiftTypeClicked(shiftTypeId: Int)
    }

    private var shiftTypes: ArrayList<ManagedShiftType> = ArrayList()
    private var worksiteColor: String = worksiteColor

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftTypeViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.list_item_shift_type, parent, false)
        return ShiftTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShiftTypeViewHolder, position: Int) {
        // With an empty list nothing is bound, which matches the zero count getItemCount reports.
        if (!Utility.isNullOrEmpty(shiftTypes)) {
            val shiftType = shiftTypes[position]
            // A local copy, so the all-day color override below affects only this row and not the
            // adapter's field.
            var worksiteColor = this.worksiteColor
            holder.label?.text = shiftType.label
            // Start and end are joined as given, for example 07:00 and 19:00 become "07:00 -
            // 19:00".
            holder.timeRange?.text = shiftType.startTime +
                    " - " + shiftType.endTime
            // Type 2 rows swap the time range for the all-day text, use the padded calendar icon
            // and take the vacation_green color.
            if (shiftType.type == 2) {
                holder.timeRange?.text = mContext.getString(R.string.all_day)
                holder.timeOfDayIcon
                    .setImageDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.icon_calendar_minimal))
                holder.timeOfDayIcon.setPadding(10, 10, 10, 10)
                worksiteColor = mContext.getString(R.color.vacation_green)
            } else {
                // Hour part of the start time, used to pick the time-of-day icon
                val startHour = shiftType.startTime?.let { startTime ->
                    startTime.substring(0, startTime.indexOf(":"))
                }
                // For "07:30" the hour text "07" becomes 7 and is passed to ShiftUtils; a null
                // start time sets a null drawable, leaving the icon empty.
                holder.timeOfDayIcon
                    .setImageDrawable(startHour?.let {
                        ContextCompat
                            .getDrawable(mContext,
                                ShiftUtils.getRegularShiftIcon(it.toInt()))
                    })
            }

            // Prefixes the hash resource when it is missing, so a bare value such as 3A7BD5
            // reaches Color.parseColor in prefixed form.
            if (!worksiteColor.contains(mContext.getString(R.string.hash))) {
                worksiteColor = mContext.getString(R.string.hash) + worksiteColor
            }
            // The icon itself is always tinted white; the worksite color goes on the circle behind
            // it as a filter and a border.
            holder.timeOfDayIcon
                .setColorFilter(ContextCompat
                    .getColor(mContext, R.color.white))
            holder.iconSelected.setColorFilter(Color.parseColor(worksiteColor))
            holder.iconSelected.borderColor = Color.parseColor(worksiteColor)

            // The listener reports this row's managedShiftTypeId, and a row whose id is null
            // ignores taps.
            holder.itemView.setOnClickListener {
                shiftType.managedShiftTypeId?.let {
                    mClickListener.onShiftTypeClicked(
                        it)
                }
            }
        }
    }

    /**
     * Text and click handler are cleared so a reused row shows no stale data; the icon and colors
     * are set again on each bind.
     */
    override fun onViewRecycled(holder: ShiftTypeViewHolder) {
        holder.itemView?.setOnClickListener(null)
        holder.label?.text = null
        holder.timeRange?.text = null
        holder.itemView?.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return shiftTypes.size
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    fun setShiftTypes(shiftTypes: ArrayList<ManagedShiftType>) {
        this.shiftTypes = shiftTypes
        notifyDataSetChanged()
    }

    /**
     * Looks up each row view once, when the holder is created, so binding does no further
     * searches.
     */
    inner class ShiftTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView? = itemView.findViewById(R.id.text_shift_type_name)
        val timeRange: TextView? = itemView.findViewById(R.id.text_time_range)
        val timeOfDayIcon: ImageView = itemView.findViewById(R.id.image_time_of_day)
        val iconSelected: CircleImageView = itemView.findViewById(R.id.icon_selected)
        private val shiftsSelectedCount: TextView = itemView.findViewById(R.id.selected_shifts_count)
    }
}
