/*
 * Shows calendar rows in a RecyclerView, where each CalendarListObject becomes either a grey label
 * row or a shift/event row. getItemViewType returns a layout resource id, which onCreateViewHolder
 * inflates directly and ShiftViewHolder uses to find only that layout's views, so views of the
 * other layout stay null and are reached through safe calls. onBindViewHolder fills a row from its
 * list object; for shift rows it calls helpers that read shared preferences for type names and
 * vacation titles and ask ShiftUtils or EventUtils for icons. setShifts supplies the data and
 * setShiftClickListener the callbacks; a click before a listener is set does nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.list_view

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

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.shift_details.ShiftClickListener
import com.pelrotix.nursegrid.android.web.util.EventUtils
import com.pelrotix.nursegrid.android.web.util.ShiftUtils

import java.util.ArrayList

class CalendarEventsListAdapter(private val mContext: Context, private val mDataManager: NGDataManager) :
    RecyclerView.Adapter<CalendarEventsListAdapter.ShiftViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setShifts supplies a non-empty list; positions
     * index straight into it.
     */
    private var mShiftListObjects: ArrayList<CalendarListObject> = ArrayList()
    /**
     * Null means row clicks are ignored, since both click lambdas call it through a safe call.
     */
    private var mShiftClickListener: ShiftClickListener? = null
    /**
     * Set together with the list by setShifts; a rejected list leaves the old value in place.
     */
    var startingPositionIndex: Int = 0

    /**
     * viewType is the layout id chosen by getItemViewType, so each holder has only one layout's
     * views set.
     */
    inner class ShiftViewHolder constructor(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var dayOfWeek: TextView? = null
        var dayOfMonth: TextView? = null
        var shiftType: TextView? = null
        var shiftTypeName: TextView? = null
        var timeRange: TextView? = null
        var departmentName: TextView? = null
        private var chevron: ImageView? = null
        var timeOfShiftIcon: ImageView? = null
        var chargeShiftIcon: ImageView? = null
        var preceptorShiftIcon: ImageView? = null
        var label: TextView? = null

        init {
                // A viewType matching neither layout leaves every view null, and binding then
                // writes nothing.
                when (viewType) {
                    R.layout.list_item_shift -> {
                        dayOfWeek = itemView.findViewById(R.id.day_of_week)
                        dayOfMonth = itemView.findViewById(R.id.day_of_month)
                        shiftType = itemView.findViewById(R.id.shift_type)
                        shiftTypeName = itemView.findViewById(R.id.shift_type_name)
                        timeRange = itemView.findViewById(R.id.time_range)
                        departmentName = itemView.findViewById(R.id.department_name)
                        chevron = itemView.findViewById(R.id.chevron)
                        timeOfShiftIcon = itemView.findViewById(R.id.time_of_shift_icon)
                        chargeShiftIcon = itemView.findViewById(R.id.charge_icon)
                        preceptorShiftIcon = itemView.findViewById(R.id.preceptor_icon)
                    }

                    R.layout.list_item_grey_label -> {
                        label = itemView.findViewById(R.id.label)
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        // The view type is itself a layout id, so no separate mapping from type to layout is
        // needed.
        val view = LayoutInflater.from(mContext).inflate(viewType, parent, false)
        return ShiftViewHolder(view, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val listObject = mShiftListObjects[position]

        // A row with neither a shift nor an event is a header that shows only listObject.label.
        return if (listObject.shift == null && listObject.event == null) {
            R.layout.list_item_grey_label
        } else {
            R.layout.list_item_shift
        }
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        val listObject = mShiftListObjects[position]

        if (getItemViewType(position) == R.layout.list_item_grey_label) {
            if (holder.label != null) {
                holder.label?.setText(listObject.label)
            }
        } else {
            val shift = listObject.shift
            val event = listObject.event

            // When both are set, the shift wins and the event is ignored.
            if (shift != null) {
                // The lambda captures this row's shift, so a later recycle must reset the
                // listener, as onViewRecycled does.
                holder.itemView.setOnClickListener {
                    mShiftClickListener?.shiftClicked(shift.shiftId)
                }

                setShiftTypeIcon(shift, holder)
                setShiftTypeViewData(shift, holder)

                holder.dayOfMonth?.setText(listObject.dayOfMonth)
                holder.dayOfWeek?.setText(listObject.dayOfWeekShort)
                holder.timeRange?.setText(listObject.shiftRange)

                holder.departmentName?.setText(listObject.departmentName)
                // departmentColorId must be a color string Color.parseColor accepts, or binding
                // this row throws.
                holder.departmentName?.setTextColor(Color.parseColor(listObject.departmentColorId))

                updateShiftTypeIcon(shift, holder, listObject)
            } else if (event != null) {
                holder.itemView.setOnClickListener {
                    mShiftClickListener?.eventClicked(event)
                }

                // Event rows show the event name in the type field and hide the managed type name
                // and the charge and preceptor badges.
                holder.shiftTypeName?.setVisibility(View.GONE)
                holder.shiftType?.setText(event.name)
                holder.chargeShiftIcon?.setVisibility(View.GONE)
                holder.preceptorShiftIcon?.setVisibility(View.GONE)

                holder.dayOfMonth?.setText(listObject.dayOfMonth)
                holder.dayOfWeek?.setText(listObject.dayOfWeekShort)
                holder.timeRange?.setText(listObject.shiftRange)

                holder.departmentName?.setText(listObject.departmentName)
                holder.departmentName?.setTextColor(Color.parseColor(listObject.departmentColorId))

                // eventType is null when the event has no calendarIcon; otherwise it is whatever
                // resource id EventUtils maps it to.
                val eventType = event.calendarIcon?.let {
                    EventUtils.getEventIcon(it)
                }

                var drawable: Drawable? = null
                // -1 is treated as "no icon", so no drawable lookup is attempted for it.
                if (eventType != -1 && eventType != null) {
                    drawable = ContextCompat.getDrawable(mContext, eventType)
                }

                // With no drawable the icon view is left as it was; onViewRecycled only clears its
                // image, not its visibility.
                if (drawable != null) {
                    holder.timeOfShiftIcon?.setImageDrawable(drawable)
                    holder.timeOfShiftIcon?.setColorFilter(
                        Color.parseColor(
                            listObject.departmentColorId
                        )
                    )
                    holder.timeOfShiftIcon?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun updateShiftTypeIcon(shift: Shift, holder: ShiftViewHolder, shiftListObject: CalendarListObject) {
        // Absent shifts use the dedicated absence icon type
        val drawableId = ShiftUtils.getIconByType(
            if (shift.isAbsent == true) 99 else shift.shiftTypeId,
            shift.start,
            shift.isAbsent
        )

        // Same -1 convention as the event branch: no resource id means no drawable.
        val drawable = if (drawableId != -1) {
            ContextCompat.getDrawable(mContext, drawableId)
        } else {
            null
        }

      if (drawable != null) {
          holder.timeOfShiftIcon?.setImageDrawable(drawable)
          holder.timeOfShiftIcon?.setColorFilter(
              Color.parseColor(
                  shiftListObject.departmentColorId
              )
          )
          holder.timeOfShiftIcon?.setVisibility(View.VISIBLE)
      } else {
          holder.timeOfShiftIcon?.setVisibility(View.INVISIBLE)
      }
    }

    private fun setShiftTypeViewData(shift: Shift, holder: ShiftViewHolder) {
        // A new SharedPreferenceManager is built on every bind of a shift row.
        val sharedPreferences = SharedPreferenceManager(mContext)

        val managedShiftTypeId = shift.managedShiftTypeId
        val managedShiftType = sharedPreferences.getManagedShiftTypeName(managedShiftTypeId)

        // A null name from preferences hides the name line; any other value, an empty string
        // included, is shown.
        if (managedShiftType != null) {
            holder.shiftTypeName?.setText(managedShiftType)
            holder.shiftTypeName?.setVisibility(View.VISIBLE)
        } else {
            holder.shiftTypeName?.setVisibility(View.GONE)
        }

        holder.shiftType?.setText(getShiftType(shift))
    }

    private fun setShiftTypeIcon(shift: Shift, holder: ShiftViewHolder) {
        // Both badges are shown only for an explicit true; null and false both hide them.
        holder.chargeShiftIcon?.setVisibility(if (shift.isCharge == true) View.VISIBLE else View.GONE)
        holder.preceptorShiftIcon?.setVisibility(if (shift.isPreceptor == true) View.VISIBLE else View.GONE)
    }

    private fun getShiftType(shift: Shift): String? {
        val shiftType: String?

        // Shift type 2 is vacation
        if (shift.shiftTypeId == 2) {
            shiftType = getVacationShiftType()
        } else if (shift.isCharge == true || shift.isPreceptor == true) {
            shiftType = mContext.resources.getString(R.string.regular_shift)
        } else {
            // Nullable flags are passed as false, so a shift with isAbsent null is treated the
            // same as isAbsent false.
            shiftType = mContext.resources.getString(
                Constants.getEventType(
                    shift.shiftTypeId, shift.isPreceptor ?: false, shift.isCharge ?: false,
                    shift.isAbsent ?: false
                )
            )
        }

        return shiftType
    }

    override fun onViewRecycled(holder: ShiftViewHolder) {
        // Clears text, the click listener and the icon image so a reused holder does not show a
        // previous row's data.
        if (holder.departmentName != null) {
            holder.departmentName?.setText(null)
        }

        if (holder.itemView != null) {
            holder.itemView.setOnClickListener(null)
        }

        if (holder.label != null) {
            holder.label?.setText(null)
        }

        if (holder.dayOfWeek != null) {
            holder.dayOfWeek?.setText(null)
        }

        if (holder.timeOfShiftIcon != null) {
            holder.timeOfShiftIcon?.setImageDrawable(null)
        }

        if (holder.timeRange != null) {
            holder.timeRange?.setText(null)
        }

        if (holder.shiftType != null) {
            holder.shiftType?.setText(null)
        }

        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return mShiftListObjects.size
    }

    fun setShifts(shifts: ArrayList<CalendarListObject>, startingPositionIndex: Int) {
        // A null or empty list is ignored: the current list, startingPositionIndex and the display
        // all stay unchanged.
        if (!Utility.isNullOrEmpty(shifts)) {
            // The caller's list object itself is kept, so later changes made to it outside the
            // adapter show up only after another refresh.
            mShiftListObjects = shifts
            this.startingPositionIndex = startingPositionIndex

            // Refreshes every row, since no finer-grained change information is available.
            notifyDataSetChanged()
        }
    }

    fun setShiftClickListener(clickListener: ShiftClickListener?) {
        mShiftClickListener = clickListener
    }

    private fun getVacationShiftType(): String? {
        val sharedPreferences = SharedPreferenceManager(mContext)

        var vacationTitle: String? = null
        var requirements = sharedPreferences.getSelectedRequirement("custom_vacation_title")

        // Only the last requirement's content survives; with three entries the third one's content
        // wins, even when it is null.
        for (requirement in requirements) {
            vacationTitle = requirement.content
        }

        val shiftType: String? = if (vacationTitle == null) {
            // Falls back to the vacation string, read through the application context, which can
            // itself be null.
            NurseGridApplication.appContext?.getString(R.string.vacation)
        } else {
            vacationTitle
        }

        return shiftType
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so a row's id changes when the list is replaced and items move.
        return position.toLong()
    }
}
