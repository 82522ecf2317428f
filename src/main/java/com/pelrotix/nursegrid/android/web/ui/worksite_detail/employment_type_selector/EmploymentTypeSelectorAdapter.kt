/*
 * Shows an array of employment type labels as one-line list rows, highlights one selected index
 * and passes taps on to a click listener. The owner supplies the labels and the selection together
 * through setEmploymentTypes, which replaces both and redraws every row. The adapter never changes
 * the selection itself. A tap only notifies the listener, and the highlight moves only when the
 * owner calls setEmploymentTypes again.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.employment_type_selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R

class EmploymentTypeSelectorAdapter(private val mContext: Context,
                                    private val mClickListener: EmploymentTypeClickListener) : RecyclerView.Adapter<EmploymentTypeSelectorAdapter.EmploymentTypeViewHolder>() {
    /**
     * Lateinit, so setEmploymentTypes must run before the list asks for the item count, or reading
     * this field throws.
     */
    private lateinit var mEmploymentTypes: Array<String>
    private var mSelectedIndex: Int = 0

    inner class EmploymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var employmentType: TextView = itemView.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmploymentTypeViewHolder {
        val v = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false)
        return EmploymentTypeViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mEmploymentTypes.size
    }


    override fun onBindViewHolder(holder: EmploymentTypeViewHolder, position: Int) {
        holder.employmentType.text = mEmploymentTypes[position]

        // Rows are recycled, so the else branch must clear the background, or a reused row would
        // keep the blue highlight. A selected index of -1 or past the end of the array highlights
        // no row.
        if (position == mSelectedIndex) {
            holder.employmentType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_alt))
        } else {
            holder.employmentType.background = null
        }
        holder.employmentType.setOnClickListener {
            mClickListener.employmentTypeClicked(position)
        }
    }

    fun setEmploymentTypes(employmentTypes: Array<String>, selectedIndex: Int) {
        mSelectedIndex = selectedIndex
        mEmploymentTypes = employmentTypes
        notifyDataSetChanged()
    }
}
