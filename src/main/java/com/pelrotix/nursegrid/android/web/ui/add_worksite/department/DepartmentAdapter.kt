/*
 * Shows departments in a RecyclerView as two optional sections, those with members and those
 * without. Each section has a header row that takes one position before its items. Positions map
 * to rows through the two lists and two offset fields, each 1 when its list is non-empty.
 * getItemViewType, getItemCount and onBindViewHolder all rely on that same arithmetic. Example: 2
 * with members and 3 without gives 7 rows: header at 0, items at 1–2, header at 3, items at 4–6.
 * Taps on a department row go to the DepartmentClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.department

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Department

class DepartmentAdapter(private val mContext: Context, listener: DepartmentClickListener) : RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder>() {
    private var mDepartmentsWithMembers = ArrayList<Department>()
    private var mDepartmentsWithoutMembers = ArrayList<Department>()
    /**
     * Count of header rows in front of the with-members items, either 0 or 1, updated by
     * setDepartmentsWithMembers.
     */
    private var departmentWithMembersOffset : Int? = 0
    /**
     * Count of header rows in front of the without-members items, either 0 or 1, updated by
     * setDepartmentsWithoutMembers.
     */
    private var departmentWithoutMembersOffset : Int? = 0
    private val mClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : DepartmentViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view: View? = when (viewType) {
                                                    // All three header types share one layout, and both
                                                    // data types share another. Any other view type
                                                    // leaves the view null, so the !! throws.
                                                    DEPARTMENT_WITH_MEMBERS -> inflater.inflate(R.layout.department_section_header_layout, parent, false)
                                                    WITH_MEMBERS_DEPARTMENT_DATA -> inflater.inflate(R.layout.list_item_department_un_managed, parent, false)
                                                    WITHOUT_MEMBERS_DEPARTMENT_DATA -> inflater.inflate(R.layout.list_item_department_un_managed, parent, false)
                                                    NO_DEPARTMENTS -> inflater.inflate(R.layout.department_section_header_layout, parent, false)
                                                    DEPARTMENT_WITHOUT_MEMBERS -> inflater.inflate(R.layout.department_section_header_layout, parent, false)
                                                    else -> null
                                                }
        return DepartmentViewHolder(view!!, viewType)
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        when(getItemViewType(position)) {
            NO_DEPARTMENTS, DEPARTMENT_WITH_MEMBERS,DEPARTMENT_WITHOUT_MEMBERS -> updateHSectionalHeader(holder, getItemViewType(position))
            WITH_MEMBERS_DEPARTMENT_DATA -> {
                // Subtracts the header row. For example, with a header, position 1 maps to index
                // 0.
                val department = mDepartmentsWithMembers[position - (departmentWithMembersOffset ?: 0)]
                updateDepartmentViewsData(holder,department, getItemViewType(position))
            }
            WITHOUT_MEMBERS_DEPARTMENT_DATA -> {
                // Removes both the with-members block and both header rows. For example, with 2
                // and 3 departments, position 4 is 4-(2+1+1)=0.
                val department = mDepartmentsWithoutMembers[position - (mDepartmentsWithMembers.size + (departmentWithMembersOffset ?: 0) + (departmentWithoutMembersOffset ?: 0))]
                updateDepartmentViewsData(holder,department, getItemViewType(position))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the with-members header only when that list has items. Otherwise the
        // without-members section starts at 0.
        if(position == 0) {
            if(mDepartmentsWithMembers.size > 0) {
                return DEPARTMENT_WITH_MEMBERS
            }
        }
        if(position < mDepartmentsWithMembers.size + (departmentWithMembersOffset ?: 0) && mDepartmentsWithMembers.size > 0) {
            return WITH_MEMBERS_DEPARTMENT_DATA
        }
        if(position == mDepartmentsWithMembers.size + (departmentWithMembersOffset ?: 0) && mDepartmentsWithoutMembers.size > 0) {
            // If the with-members section is absent, this header row is still counted but is bound
            // as hidden. For example, with 0 and 3 departments, position 0 is NO_DEPARTMENTS and
            // positions 1–3 are data.
            return if(mDepartmentsWithMembers.isEmpty()) NO_DEPARTMENTS else DEPARTMENT_WITHOUT_MEMBERS
        }
        if(position < (mDepartmentsWithMembers.size + (departmentWithMembersOffset ?: 0) + mDepartmentsWithoutMembers.size) + (departmentWithoutMembersOffset ?: 0) && mDepartmentsWithoutMembers.size > 0) {
            return WITHOUT_MEMBERS_DEPARTMENT_DATA
        }
        // Reached only for positions outside getItemCount.
        return -1
    }
    override fun onViewRecycled(holder: DepartmentViewHolder) {
        // Clears the text and the click listener so a reused row cannot show or click through to
        // the previous department.
        holder.department?.text = null
        holder.colleagueCount?.text = null
        holder.departmentLayout?.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return mDepartmentsWithMembers.size + (departmentWithMembersOffset ?: 0) + mDepartmentsWithoutMembers.size + (departmentWithoutMembersOffset ?: 0)
    }

    private fun updateDepartmentViewsData(holder: DepartmentViewHolder, department: Department, itemViewType:Int) {
        // A department carrying headerLabel is shown as a plain label row and gets no click
        // listener.
        if(department.headerLabel != null) {
            holder.departmentLayout?.visibility = View.GONE
            holder.headerLabelCell?.visibility = View.VISIBLE
            holder.headerLabelCell?.text = department.headerLabel
        } else {
            holder.department?.text = department.departmentName
            if(department.userCount == 0) {
                // INVISIBLE keeps the count's space in the layout. Otherwise a count of 4 shows as
                // "(4)".
                holder.colleagueCount?.visibility= View.INVISIBLE
            } else {
                holder.colleagueCount?.visibility = View.VISIBLE
                holder.colleagueCount?.text = "(${department.userCount})"
            }
            holder.departmentLayout?.setOnClickListener {
                mClickListener.handleDepartmentClicked(department)
            }
            holder.departmentLayout?.visibility = View.VISIBLE
            holder.headerLabelCell?.visibility = View.GONE
        }
    }

    private fun updateHSectionalHeader(holder: DepartmentViewHolder, itemViewType: Int) {
        when(itemViewType) {
            DEPARTMENT_WITH_MEMBERS -> {
                holder.departmentSectionHeaderLabel?.text = mContext.getString(R.string.departments_with_members)
                holder.departmentSectionHeaderLabel?.visibility = View.VISIBLE
            }
            DEPARTMENT_WITHOUT_MEMBERS -> {
                holder.departmentSectionHeaderLabel?.text = mContext.getString(R.string.departments_without_members)
                holder.departmentSectionHeaderLabel?.visibility = View.VISIBLE
            }
            // Hides the label so the without-members list appears with no heading when it is the
            // only section.
            NO_DEPARTMENTS -> holder.departmentSectionHeaderLabel?.visibility = View.GONE
        }
    }

    fun setDepartmentsWithMembers(departmentsWithMembers: ArrayList<Department>?) {
        // Copies into its own list. notifyDataSetChanged then rebinds every row, because positions
        // of both sections can shift.
        mDepartmentsWithMembers.clear()
        if(departmentsWithMembers != null) {
            mDepartmentsWithMembers.addAll(departmentsWithMembers)
            departmentWithMembersOffset = if(mDepartmentsWithMembers.size > 0) 1 else 0
        }
        notifyDataSetChanged()
    }

    fun setDepartmentsWithoutMembers(departmentsWithoutMembers: ArrayList<Department>?) {
        // Same as setDepartmentsWithMembers, but for the second section, whose positions follow
        // the first.
        mDepartmentsWithoutMembers.clear()
        if(departmentsWithoutMembers != null) {
            mDepartmentsWithoutMembers.addAll(departmentsWithoutMembers)
            departmentWithoutMembersOffset = if(mDepartmentsWithoutMembers.size > 0) 1 else 0
        }
        notifyDataSetChanged()
    }

    /**
     * Looks up only the views that exist in the layout for its view type. The rest stay null,
     * which is why binding code uses safe calls.
     */
    class DepartmentViewHolder(itemView: View, viewType:Int): RecyclerView.ViewHolder(itemView) {
        var department : TextView? = null
        var colleagueCount : TextView? = null
        var headerLabelCell : TextView? = null
        var departmentLayout : LinearLayout? = null
        var departmentSectionHeaderLabel : TextView? = null

        init {
            when(viewType) {
                DEPARTMENT_WITH_MEMBERS,DEPARTMENT_WITHOUT_MEMBERS, NO_DEPARTMENTS -> departmentSectionHeaderLabel = itemView.findViewById(R.id.department_section_header_label)
                WITH_MEMBERS_DEPARTMENT_DATA,WITHOUT_MEMBERS_DEPARTMENT_DATA -> {
                    department = itemView.findViewById(R.id.department)
                    colleagueCount = itemView.findViewById(R.id.colleague_count)
                    headerLabelCell = itemView.findViewById(R.id.header_label)
                    departmentLayout = itemView.findViewById(R.id.department_layout)
                }
            }
        }
    }

    companion object {
        private const val MANAGED_DIVIDER_OFFSET = 0
        /**
         * View-type ids must stay distinct, since onCreateViewHolder and the holder branch on
         * them.
         */
        private const val DEPARTMENT_WITH_MEMBERS = 501
        private const val DEPARTMENT_WITHOUT_MEMBERS = 502
        private const val WITH_MEMBERS_DEPARTMENT_DATA = 503
        private const val WITHOUT_MEMBERS_DEPARTMENT_DATA = 504
        private const val NO_DEPARTMENTS = 505
    }
}
