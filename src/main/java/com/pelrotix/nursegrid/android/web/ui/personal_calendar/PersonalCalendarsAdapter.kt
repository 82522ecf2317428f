/*
 * Shows personal calendars in a RecyclerView using the worksite row layout, where each row gets
 * the calendar name and a color dot and the department line is hidden. Callers supply the list
 * with setPersonalCalendars and the listener with setClickListener. Tapping a row passes that
 * row's calendar to the listener. Click handlers are attached when a row is bound and removed when
 * it is recycled.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

import de.hdodenhof.circleimageview.CircleImageView

class PersonalCalendarsAdapter : RecyclerView.Adapter<PersonalCalendarsAdapter.PersonalCalendarItemViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to it appear
     * only after a notify call.
     */
    private var mPersonalCalendars: ArrayList<PersonalCalendar> = ArrayList()
    /**
     * The row lambdas read this field when tapped, so a listener set or cleared later also applies
     * to rows already bound.
     */
    private var mClickListener: CalendarSelectionClickListener? = null

    fun setPersonalCalendars(calendars: ArrayList<PersonalCalendar>) {
        mPersonalCalendars = calendars
        notifyDataSetChanged()
    }

    fun setClickListener(listener: CalendarSelectionClickListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalCalendarItemViewHolder {
        val itemLayoutView = LayoutInflater.from(NurseGridApplication.getAppContext())
            .inflate(R.layout.list_item_worksite, parent, false)
        return PersonalCalendarItemViewHolder(itemLayoutView, viewType)
    }

    override fun onBindViewHolder(holder: PersonalCalendarItemViewHolder, position: Int) {
        // Only VIEW_TYPE_CALENDARS rows are filled in; any other type leaves the holder as
        // inflated.
        when (getItemViewType(position)) {
            VIEW_TYPE_CALENDARS -> setCalendarsViewData(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Since getItemCount equals the list size, every valid position is below it, so NULL_VALUE
        // (-1) comes back only for an out-of-range position.
        return if (position < mPersonalCalendars.size) {
            VIEW_TYPE_CALENDARS
        } else {
            NULL_VALUE
        }
    }

    override fun onViewRecycled(holder: PersonalCalendarItemViewHolder) {
        super.onViewRecycled(holder)
        // Drops the lambda that captured the old calendar, so a recycled view does nothing on tap
        // until it is bound again.
        holder.itemView.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return mPersonalCalendars.size
    }

    private fun setCalendarsViewData(viewHolder: PersonalCalendarItemViewHolder, position: Int) {
        val cal = mPersonalCalendars[position]
        viewHolder.facilityName?.text = cal.calendarName
        // The stored color has no leading '#', so it is added here: "FF8800" becomes "#FF8800"
        // before being mapped to a drawable resource id.
        val colorId = WorksiteUtils.getWorksiteColorSrcId("#" + cal.calendarColor)
        viewHolder.worksiteColorImage?.setImageResource(colorId)
        viewHolder.departmentName?.visibility = View.GONE

        // Captures the calendar object rather than the position, so the listener receives the
        // calendar that was bound to this row.
        viewHolder.itemView.setOnClickListener {
            mClickListener?.selectPersonalCalendar(cal)
        }
    }

    inner class PersonalCalendarItemViewHolder(itemView: View, itemType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var headerLabel: TextView? = null
        /**
         * The non-null casts throw if an id is missing from the layout, so these fields are never
         * null once the holder is built.
         */
        var departmentName: TextView? = itemView.findViewById<View>(R.id.text_department_name) as TextView
        var facilityName: TextView? = itemView.findViewById<View>(R.id.text_facility_name) as TextView
        var chevron: ImageView? = itemView.findViewById<View>(R.id.icon_chevron) as ImageView
        var worksiteColorImage: CircleImageView? =
            itemView.findViewById<View>(R.id.icon_worksite_color) as CircleImageView

    }

    interface CalendarSelectionClickListener {
        fun selectPersonalCalendar(calendar: PersonalCalendar)
    }

    companion object {
        const val NULL_VALUE = -1
        const val FIRST_ITEM_INDEX = 0
        const val VIEW_TYPE_CALENDARS = FIRST_ITEM_INDEX
    }
}
