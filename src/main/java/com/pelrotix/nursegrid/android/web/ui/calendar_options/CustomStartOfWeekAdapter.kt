/*
 * Shows the day names as a list of radio buttons with one selected index, where -1 shows the first
 * row as selected. A click only reports its position to the listener; the selection moves once the
 * caller passes that position back through updateAdapterList, which rebinds every row.
 * setCalendarDaysList must run before the list is laid out, because the item count reads the
 * lateinit array.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R

class CustomStartOfWeekAdapter(
    private val mContext: Context,
    private val mClickListener: StartOfWeekOptionClickListener?,
    private var mSelectedDay: Int
) : RecyclerView.Adapter<CustomStartOfWeekAdapter.StartOfWeekViewHolder>() {

    interface StartOfWeekOptionClickListener {
        fun onDayClick(position: Int)
    }

    private lateinit var mDaysList: Array<String?>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StartOfWeekViewHolder {
        return StartOfWeekViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.list_item_radiobutton,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StartOfWeekViewHolder, position: Int) {
        val mDay = mDaysList[position]
        holder.dayRadioBtn?.text = mDay
        // With no selection (-1), row 0 is shown checked; every other row is explicitly unchecked
        // so a reused button does not keep an earlier check.
        if (position == mSelectedDay) {
            holder.dayRadioBtn?.isChecked = true
        } else {
            holder.dayRadioBtn?.isChecked = (mSelectedDay == -1 && position == 0)
        }
        // The position is captured at bind time; both setters call notifyDataSetChanged, which
        // rebinds the rows so the captured positions are refreshed.
        holder.dayRadioBtn?.setOnClickListener {
            mClickListener?.onDayClick(position)
        }
    }

    override fun getItemCount(): Int = mDaysList.size

    override fun onViewRecycled(holder: StartOfWeekViewHolder) {
        if (holder.dayRadioBtn != null) {
            holder.dayRadioBtn.text = null
            holder.dayRadioBtn.setOnClickListener(null)
        }
        super.onViewRecycled(holder)
    }

    fun setCalendarDaysList(daysList: Array<String?>) {
        mDaysList = daysList
        notifyDataSetChanged()
    }

    fun updateAdapterList(position: Int) {
        mSelectedDay = position
        notifyDataSetChanged()
    }

    inner class StartOfWeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayRadioBtn: RadioButton? = itemView.findViewById(R.id.position_rbtn)
    }
}
