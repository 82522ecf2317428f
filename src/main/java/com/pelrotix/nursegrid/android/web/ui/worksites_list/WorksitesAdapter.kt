/*
 * Adapter for a RecyclerView that shows one of three lists: plain worksites; worksites followed by
 * a "Staff Pools" label row and one row per staff pool; or the managed departments of one staff
 * pool. The mHasStaffPool and mShowingStaffPool flags pick the mode, and getItemCount and
 * getItemViewType must lay out rows the same way. onBindViewHolder sends each position by view
 * type to a bind method, which sets the row's text and icons and a click handler that calls back
 * into WorksiteSelectionClickListener. Every setter except setClickListener replaces its state and
 * redraws the whole list.
 */
package com.pelrotix.nursegrid.android.web.ui.worksites_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedDepartment
import com.pelrotix.nursegrid.android.web.data.model.StaffPool
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

import de.hdodenhof.circleimageview.CircleImageView

class WorksitesAdapter(private val mContext: Context) : RecyclerView.Adapter<WorksitesAdapter.WorksiteItemViewHolder>() {

    private var mWorksites: List<Worksite> = ArrayList()
    private var mStaffPoolsList: List<StaffPool> = ArrayList()
    /**
     * Every click handler calls this with a safe call, so while it is null, taps on rows do
     * nothing.
     */
    private var mClickListener: WorksiteSelectionClickListener? = null
    private var mHasStaffPool: Boolean = false
    private var mShowingStaffPool: Boolean = false
    /**
     * A null list counts as zero rows in managed-department mode.
     */
    private var mManagedDepartments: List<ManagedDepartment>? = null
    private var mIsLinkedFromMeTab = false
    private val dataManager: NGDataManager = Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(
        Gson()), mContext)

    /**
     * Worksite rows call selectWorksite, or linkToWorkSiteDetails when opened from the Me tab.
     * Staff pool rows call setIsViewingStaffPoolState, and managed department rows call
     * linkToStaffPoolDetails.
     */
    interface WorksiteSelectionClickListener {
        fun selectWorksite(worksite: Worksite)
        fun setIsViewingStaffPoolState(staffPoolId: Int, poolName: String?)
        fun linkToStaffPoolDetails(managedDepartmentId: Int)
        fun linkToWorkSiteDetails(worksite: Worksite)
    }

    fun setWorksites(worksites: List<Worksite>) {
        mWorksites = worksites
        notifyDataSetChanged()
    }

    fun setManagedDepartments(managedDepartments: List<ManagedDepartment>?) {
        mManagedDepartments = managedDepartments
        notifyDataSetChanged()
    }

    // Used when opening from the Me Tab.
    fun setIsLinkedFromMeTab(isLinkedFromMeTab: Boolean) {
        mIsLinkedFromMeTab = isLinkedFromMeTab
        notifyDataSetChanged()
    }

    fun setHasStaffPool(hasStaffPool: Boolean) {
        mHasStaffPool = hasStaffPool
        notifyDataSetChanged()
    }

    fun setIsShowingStaffPool(isShowingStaffPool: Boolean) {
        mShowingStaffPool = isShowingStaffPool
        notifyDataSetChanged()
    }

    /**
     * No refresh is needed because the handlers read mClickListener when the tap happens, so rows
     * already bound use the new listener.
     */
    fun setClickListener(clickListener: WorksiteSelectionClickListener?) {
        mClickListener = clickListener
    }

    fun setStaffPoolsList(staffPools: List<StaffPool>) {
        mStaffPoolsList = staffPools
        notifyDataSetChanged()
    }

    /**
     * Only the label type gets list_item_label; every other type, including NULL_VALUE, uses the
     * worksite layout. viewType goes to the holder so it looks up the views that layout contains.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksiteItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = if (viewType == VIEW_TYPE_STAFF_POOL_LABEL) {
            inflater.inflate(R.layout.list_item_label, parent, false)
        } else {
            inflater.inflate(R.layout.list_item_worksite, parent, false)
        }
        return WorksiteItemViewHolder(view, viewType)
    }

    /**
     * A NULL_VALUE position matches no branch and is left unbound.
     */
    override fun onBindViewHolder(holder: WorksiteItemViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_WORKSITE -> {
                setWorksiteViewData(holder, position)
            }
            VIEW_TYPE_STAFF_POOL_DIRECTORY -> {
                setStaffPoolViewData(holder, position)
            }
            VIEW_TYPE_MANAGED_DEPARTMENT -> {
                setManagedDeptViewData(holder, position)
            }
            VIEW_TYPE_STAFF_POOL_LABEL -> {
                holder.headerLabel?.text = "Staff Pools"
            }
        }
    }

    /**
     * Clearing the handler stops a recycled view from keeping a lambda that holds its old item
     * until it is bound again.
     */
    override fun onViewRecycled(holder: WorksiteItemViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.setOnClickListener(null)
    }

    /**
     * Example in staff pool mode, not showing a pool, with 3 worksites and 2 pools: positions 0 to
     * 2 are worksites, 3 is the label, and 4 and 5 are pool rows. getItemCount gives 3 + 2 + 1 = 6
     * to match.
     */
    override fun getItemViewType(position: Int): Int {
        if (mHasStaffPool) {
            if (mShowingStaffPool) {
                return VIEW_TYPE_MANAGED_DEPARTMENT
            }
            // Only reached in staff pool mode when no single pool is shown.
            if (position >= mWorksites.size) {
                // After the worksites come the staff pool label and then one row per staff pool.
                return if (!mStaffPoolsList.isEmpty() && position < mWorksites.size + mStaffPoolsList.size + 1) {
                    // The label sits at offset 0 after the worksites, so the first position past
                    // the worksites is the label and the rest are pools.
                    if (position - mWorksites.size == FIRST_ITEM_INDEX) VIEW_TYPE_STAFF_POOL_LABEL else VIEW_TYPE_STAFF_POOL_DIRECTORY
                } else {
                    NULL_VALUE
                }
            }
        }
        return VIEW_TYPE_WORKSITE
    }

    /**
     * Fields are nullable because only the views of the holder's own layout are looked up. Label
     * holders fill headerLabel only, and all others fill the remaining five.
     */
    inner class WorksiteItemViewHolder(itemView: View, itemType: Int) : RecyclerView.ViewHolder(itemView) {
        var headerLabel: TextView? = null
        var departmentName: TextView? = null
        var facilityName: TextView? = null
        var chevron: ImageView? = null
        var worksiteColorImage: CircleImageView? = null
        var lockIcon: ImageView? = null

        init {
            if (itemType == VIEW_TYPE_STAFF_POOL_LABEL) {
                headerLabel = itemView.findViewById<View>(R.id.label) as TextView
            } else {
                departmentName = itemView.findViewById(R.id.text_department_name)
                facilityName = itemView.findViewById(R.id.text_facility_name)
                chevron = itemView.findViewById(R.id.icon_chevron)
                worksiteColorImage = itemView.findViewById(R.id.icon_worksite_color)
                lockIcon = itemView.findViewById(R.id.icon_lock)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mHasStaffPool) {
            // The + 1 is the label row, counted even when there are no staff pools.
            if (mShowingStaffPool) mManagedDepartments?.size ?: 0 else mWorksites.size + mStaffPoolsList.size + 1
        } else {
            mWorksites.size
        }
    }

    /**
     * Uses position as a direct index into mWorksites, which works because worksite rows always
     * come first in every mode that shows them.
     */
    private fun setWorksiteViewData(holder: WorksiteItemViewHolder, position: Int) {
        val worksite = mWorksites[position]
        if (mIsLinkedFromMeTab) {
            holder.chevron?.visibility = View.VISIBLE
        } else {
            holder.chevron?.visibility = View.INVISIBLE
        }
        holder.facilityName?.text = worksite.hospitalName
        val worksiteColorHexCode = worksite.worksiteColorHex
        // The color image is only changed when the worksite has a hex code.
        if (worksiteColorHexCode != null) {
            val worksiteColorSrcId = WorksiteUtils.getWorksiteColorSrcId(worksiteColorHexCode)
            holder.worksiteColorImage?.setImageResource(worksiteColorSrcId)
        }
        holder.departmentName?.text = worksite.departmentName
        holder.itemView.setOnClickListener {
            if (mIsLinkedFromMeTab) {
                mClickListener?.linkToWorkSiteDetails(worksite)
            } else {
                mClickListener?.selectWorksite(worksite)
            }
        }
        // A null and a zero managedDepartmentId are treated alike: no start drawable. Any other
        // value puts the worksite icon before the department name.
        if ((worksite.managedDepartmentId ?: 0) == 0) {
            holder.departmentName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            holder.departmentName?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nursegrid_worksite, 0, 0, 0)
        }
    }

    /**
     * Subtracting the worksite count plus the label row turns the adapter position into a pool
     * index. With 3 worksites, position 4 maps to pool 0.
     */
    private fun setStaffPoolViewData(holder: WorksiteItemViewHolder, position: Int) {
        //Get the position with the offset amount.
        if (position - (mWorksites.size + 1) > -1) {
            val pool = mStaffPoolsList[position - (mWorksites.size + 1)]
            if (mIsLinkedFromMeTab) {
                holder.chevron?.visibility = View.VISIBLE
            } else {
                holder.chevron?.visibility = View.INVISIBLE
            }
            holder.worksiteColorImage?.visibility = View.GONE
            holder.facilityName?.text = pool.name
            // Shows the number of the pool's managed departments as the subtitle.
            holder.departmentName?.text = pool.managedDepartments?.size.toString() + " Worksites"
            holder.departmentName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // Passes the pool's id and name so the caller can switch to showing that pool's
            // managed departments.
            holder.itemView.setOnClickListener { mClickListener?.setIsViewingStaffPoolState(pool.staffPoolId, pool.name) }
        }
    }

    /**
     * In this mode every row is a managed department, so position indexes the list with no offset.
     */
    private fun setManagedDeptViewData(holder: WorksiteItemViewHolder, position: Int) {
        val md = mManagedDepartments?.get(position)
        holder.chevron?.visibility = View.VISIBLE
        holder.facilityName?.text = md?.hospital?.hospitalName
        holder.worksiteColorImage?.visibility = View.GONE
        holder.departmentName?.text = md?.departmentName
        // Does nothing if the department or its managedDepartmentId is null.
        holder.itemView.setOnClickListener {
            if (md != null) {
                val managedDepartmentId = md.managedDepartmentId
                if (managedDepartmentId != null) {
                    mClickListener?.linkToStaffPoolDetails(managedDepartmentId)
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_WORKSITE = 0
        const val VIEW_TYPE_STAFF_POOL_DIRECTORY = 1
        const val VIEW_TYPE_MANAGED_DEPARTMENT = 2
        const val VIEW_TYPE_STAFF_POOL_LABEL = 3
        /**
         * Offset, after the last worksite, at which the staff pool label appears.
         */
        const val FIRST_ITEM_INDEX = 0
        /**
         * Returned by getItemViewType for a position that has no defined row.
         */
        const val NULL_VALUE = -1
    }
}
