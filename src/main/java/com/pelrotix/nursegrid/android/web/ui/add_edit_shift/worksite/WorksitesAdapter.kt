/*
 * Binds a list of worksites into rows that show the department name and the facility name in the
 * worksite's color, with a check mark on the row whose worksiteId matches the selected id. Callers
 * pass the data and the selection together through updateWorksites, which replaces the list and
 * redraws every row. Taps go to the last WorksiteClickListener set, or nowhere if none is set.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.worksite

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Worksite

/**
 * Adapter responsible for handling users worksites list
 */
class WorksitesAdapter(private val mContext: Context) :
    RecyclerView.Adapter<WorksitesAdapter.WorksiteViewHolder>() {

    /**
     * Interface to communicate with the viewholder clicks.
     */
    private var mWorksiteClickListener: WorksiteClickListener? = null

    private val mWorksites = ArrayList<Worksite>()
    /**
     * Starts at 0 and is compared with worksiteId on each bind, so if no worksite matches, no row
     * shows a check mark.
     */
    private var mSelectedWorksiteId: Int = 0

    fun setWorksiteClickListener(listener: WorksiteClickListener?) {
        mWorksiteClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksiteViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.layout_list_item_colleague_worksite, parent, false)
        return WorksiteViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorksiteViewHolder, position: Int) {
        if (mWorksites.size > 0) {
            val currentWorksite = mWorksites[position]
            holder.departmentName?.text = currentWorksite.departmentName
            holder.facilityName?.text = currentWorksite.hospitalName
            // Color.parseColor throws IllegalArgumentException when worksiteColorHex is not in a
            // form it can parse, such as #RRGGBB.
            holder.facilityName?.setTextColor(Color.parseColor(currentWorksite.worksiteColorHex))
            if (mSelectedWorksiteId != currentWorksite.worksiteId)
                holder.checkMark?.visibility = View.GONE
            else {
                holder.checkMark?.visibility = View.VISIBLE
            }
            // The lambda captures this bind's worksite, so a reused holder reports the item it is
            // showing now.
            holder.itemView.setOnClickListener {
                mWorksiteClickListener?.handleWorksiteClicked(currentWorksite)
            }
        }
    }

    override fun onViewRecycled(holder: WorksiteViewHolder) {
        // Clearing the listener and texts keeps a pooled holder from holding or showing its
        // previous item.
        holder.itemView.setOnClickListener(null)
        holder.departmentName?.text = null
        holder.facilityName?.text = null
        holder.checkMark?.visibility = View.GONE
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return mWorksites.size
    }

    fun updateWorksites(worksites: ArrayList<Worksite>?, selectedWorksiteId: Int) {
        // Items are copied into the adapter's own list, so a null argument leaves it empty, and
        // later changes to the caller's list do not reach the rows.
        mWorksites.clear()
        if(worksites != null)
        mWorksites.addAll(worksites)
        mSelectedWorksiteId = selectedWorksiteId
        notifyDataSetChanged()
    }

    inner class WorksiteViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var departmentName: TextView? = itemView.findViewById(R.id.text_department_name)
        var facilityName: TextView? = itemView.findViewById(R.id.text_facility_name)
        /**
         * chevron is non-null, so a row layout without icon_chevron throws when the holder is
         * built, while missing nullable views are just skipped.
         */
        var chevron: ImageView = itemView.findViewById(R.id.icon_chevron)
        var checkMark: ImageView? = itemView.findViewById(R.id.icon_check)
    }
}
