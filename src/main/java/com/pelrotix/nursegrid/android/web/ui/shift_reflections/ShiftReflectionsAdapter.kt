package com.pelrotix.nursegrid.android.web.ui.shift_reflections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar

/**
 * Provides a binding layer in between the RecyclerView and the dataset used by the Shift Reflections screen.
 *
 * @property mContext The Context the adapter is running in.
 */
class ShiftReflectionsAdapter(private val mContext: Context) : RecyclerView.Adapter<ShiftReflectionsAdapter.ShiftItemViewHolder>() {
    private var mShifts = ArrayList<Shift>() // A list of Shifts the Adapter is storing
    private var mClickListener: ShiftReflectionsClickListener? = null // A click listener to fire click events to

    /**
     * Replaces the shifts shown by the adapter.
     * @param shiftsList The shifts to display.
     */
    fun setShiftsItemList(shiftsList: ArrayList<Shift>) {
        // The caller's list is kept by reference without a copy, so later changes to it appear
        // only after another notify call. notifyDataSetChanged rebinds every row because no
        // per-item difference is computed.
        mShifts = shiftsList
        notifyDataSetChanged()
    }

    /**
     * Implements a Click Listener.
     * @param listener The click listener that receives item click events.
     */
    fun setClickListener(listener: ShiftReflectionsClickListener?) {
        // Bound rows read this field when tapped, so a new listener, or null to ignore taps, takes
        // effect without rebinding.
        mClickListener = listener
    }
    
    /**
     * Inflates the shift reflection list item view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.shift_reflection_list_item,
            parent, false
        )
        return ShiftItemViewHolder(view, viewType)
    }

    /**
     * Sets text and images for a shift list item.
     */
    override fun onBindViewHolder(holder: ShiftItemViewHolder, position: Int) {
        // getItemViewType always returns VIEW_TYPE_SHIFT, so every position is bound.
        if (getItemViewType(position) == VIEW_TYPE_SHIFT) {
            setShiftReflectionViewData(holder, position)
        }
    }

    /**
     * Guards against features bleeding over between list items.
     * @param holder The view holder the adapter uses to bind data to views.
     */
    override fun onViewRecycled(holder: ShiftItemViewHolder) {
        super.onViewRecycled(holder)
        // Clears the tap handler so a recycled view cannot fire for its previous shift before
        // binding sets a new one.
        holder.itemView.setOnClickListener(null)

    }

    /**
     * Returns a size for the list. Used by the recycler view to hydrate the list in view.
     */
    override fun getItemCount(): Int {
        return mShifts.size
    }

    private fun setShiftReflectionViewData(
        holder: ShiftItemViewHolder,
        position: Int
    ) {
        // position is within 0 until mShifts.size, as reported by getItemCount.
        val shift = mShifts[position]

        // Format date
        val startCalendarInstance =
            shift.start.let { CalendarUtils.getFormattedCalendar(it) }
        val endCalendarInstance =
            shift.end.let { CalendarUtils.getFormattedCalendar(it) }
        // Shows the month text from getStringMonth, a space, then the start day of month, with no
        // year.
        holder.shiftDate?.text =
            CalendarUtils.getStringMonth(startCalendarInstance.get(Calendar.MONTH)) + " " + startCalendarInstance.get(
                Calendar.DAY_OF_MONTH
            )

        // Format hours
        holder.shiftTime?.text = CalendarUtils.getFormattedShiftRange(startCalendarInstance, endCalendarInstance)

        // Format Department Name and Department Color Circle
        var departmentNameString = ""
        // A new SharedPreferenceManager is made on every bind, and the lookup may return null.
        val workSiteId: Int = shift.worksiteId
        val worksite =
            SharedPreferenceManager(mContext).getWorksiteById(
                workSiteId
            )

        // Set department names
        if (worksite != null) {
            // Joins as "hospital - department" when both are set. If one is null, or the hospital
            // name is blank, no separator is added. If both are null, the text stays empty.
            worksite.hospitalName?.let { departmentNameString += it }
            worksite.departmentName?.let { departmentName ->
                if (!departmentNameString.isBlank()) {
                    departmentNameString += " - $departmentName"
                } else {
                    departmentNameString += departmentName
                }
            }
        }
        // A known worksite with no names shows an empty label. Only a missing worksite shows
        // unknown_department.
        if (worksite != null) {
            holder.shiftDepartment?.text = departmentNameString
        } else {
            holder.shiftDepartment?.text = mContext.getString(R.string.unknown_department)
        }

        // Set department color circle
        val departmentColor = worksite?.worksiteColorHex?.let {
            // Maps the hex string to a drawable resource id for the circle image.
            WorksiteUtils.getWorksiteColorSrcId(
                it
            )
        }
        if (departmentColor != null) {
            holder.worksiteColorImage?.setImageResource(departmentColor)
        }

        // Determine whether to show edit reflection button or write reflection button and set onclick behavior
        if (shift.shiftReflection != null) {
            // Show edit reflection
            holder.chevron?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the space reserved, so the row layout does not
            // shift between the two states.
            holder.addReflection?.visibility = View.INVISIBLE
            // With no listener set, the tap does nothing.
            holder.itemView.setOnClickListener {
                mClickListener?.showReflectionDetails(shift)
            }
        } else {
            // Show write reflection
            holder.chevron?.visibility = View.INVISIBLE
            holder.addReflection?.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                mClickListener?.addShiftReflection(shift)
            }
        }
    }

    /**
     * There is a single view type. Its value is passed to ShiftItemViewHolder, which ignores it.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_SHIFT
    }

    /**
     * A view holder the adapter will use to bind items.
     */
    inner class ShiftItemViewHolder(itemView: View, itemType: Int) :
        RecyclerView.ViewHolder(itemView) {
        /* Shift Views */
        var shiftDate: TextView? = itemView.findViewById<View>(R.id.text_shift_date) as TextView
        var shiftTime: TextView? = itemView.findViewById<View>(R.id.text_shift_time) as TextView
        var shiftDepartment: TextView? = itemView.findViewById<View>(R.id.text_department_name) as TextView
        var addReflection: ImageView? = itemView.findViewById<View>(R.id.add_reflection_button) as ImageView
        var chevron: ImageView? = itemView.findViewById<View>(R.id.icon_chevron) as ImageView
        var worksiteColorImage: CircleImageView? = itemView.findViewById<View>(R.id.icon_worksite_color) as CircleImageView

    }

    // Interface for click events for Shift Reflections recycler view items
    interface ShiftReflectionsClickListener {
        fun addShiftReflection(shift: Shift?)
        fun showReflectionDetails(shift: Shift?)
    }

    companion object {
        const val VIEW_TYPE_SHIFT = 0
        const val FIRST_ITEM_INDEX = 0
        const val NULL_VALUE = -1
    }
}
