/*
 * Shows the self-scheduling worksite rows in a RecyclerView, each with hospital name, department
 * name, a colour dot and the scheduling close date. The owner passes in a whole list through
 * setWorksitesItemList, which replaces the current list and redraws every row. Tapping a row sends
 * that row's worksite to the registered listener. There is only one view type and one layout, and
 * each holder looks up its child views once, when it is created.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.scheduling_worksites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderWorksiteItem
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

import de.hdodenhof.circleimageview.CircleImageView

class ScheduleWorksitesAdapter(
        private val mContext: Context
) : RecyclerView.Adapter<ScheduleWorksitesAdapter.WorksiteItemViewHolder>() {

    /**
     * Backs every row. Because it starts empty, getItemCount returns 0 until a list is set.
     * setWorksitesItemList replaces the reference without copying the list.
     */
    private var mWorksiteItems: ArrayList<ScheduleBuilderWorksiteItem>

    init {
        mWorksiteItems = ArrayList()
        mWorksiteItems = ArrayList()
    }

    /**
     * This is optional: while it is null, tapping a row does nothing.
     */
    private var mClickListener: WorksiteSelectionClickListener? = null

    companion object {
        const val VIEW_TYPE_WORKSITE = 0
        const val FIRST_ITEM_INDEX = 0
        const val NULL_VALUE = -1
    }

    interface WorksiteSelectionClickListener {
        fun selectWorksite(worksite: Worksite?)
    }

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every visible row, even when only one
     * item has changed.
     */
    fun setWorksitesItemList(worksiteItems: ArrayList<ScheduleBuilderWorksiteItem>) {
        mWorksiteItems = worksiteItems
        notifyDataSetChanged()
    }

    fun setClickListener(listener: WorksiteSelectionClickListener?) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksiteItemViewHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.list_item_scheduling_worksite, parent, false)
        return WorksiteItemViewHolder(itemView, viewType)
    }

    /**
     * getItemViewType always returns VIEW_TYPE_WORKSITE, so every position is bound by
     * setWorksiteViewData.
     */
    override fun onBindViewHolder(holder: WorksiteItemViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_WORKSITE -> setWorksiteViewData(holder, position)
        }
    }

    /**
     * Clears the listener so a recycled view stops referring to its old item. The next bind
     * attaches a new listener.
     */
    override fun onViewRecycled(holder: WorksiteItemViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return mWorksiteItems.size
    }

    private fun setWorksiteViewData(holder: WorksiteItemViewHolder, position: Int) {

        val currentItem : ScheduleBuilderWorksiteItem = mWorksiteItems[position]

        holder.hospitalName?.text = currentItem.worksite.hospitalName

        // The image is set only when the hex is non-null and yields a resource id. Otherwise the
        // view keeps whatever image it already had.
        val worksiteColorResId = currentItem.worksite.worksiteColorHex?.let { WorksiteUtils.getWorksiteColorSrcId(it) }
        if (worksiteColorResId != null) holder.worksiteColorImage?.setImageResource(worksiteColorResId)

        holder.departmentName?.text = currentItem.worksite.departmentName

        // The lambda captures currentItem, so a tap reports the worksite that was bound at this
        // position.
        holder.itemView.setOnClickListener {
            mClickListener?.selectWorksite(currentItem.worksite)
        }

        // Builds the label text, then one space, then the date string already formatted by the
        // caller, for example "<label> <date>".
        holder.schedulingCloseDateText?.text =
                mContext.getString(R.string.scheduling_close_text) + " " + currentItem.schedulingCloseDate

    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_WORKSITE
    }

    /**
     * The casts throw if any listed id is missing from the layout or belongs to a view of another
     * type.
     */
    inner class WorksiteItemViewHolder(itemView : View, itemType: Int) : RecyclerView.ViewHolder(itemView) {
        var hospitalName: TextView? = itemView.findViewById<View>(R.id.text_hospital_name) as TextView
        var departmentName: TextView? = itemView.findViewById<View>(R.id.text_department_name) as TextView
        var worksiteColorImage: CircleImageView? = itemView.findViewById<View>(R.id.icon_worksite_color) as CircleImageView
        var schedulingCloseDateText: TextView? = itemView.findViewById<View>(R.id.text_ss_close_date) as TextView
        var chevron: ImageView? = itemView.findViewById<View>(R.id.icon_chevron) as ImageView
        var headerLabel: TextView? = null
    }

}
