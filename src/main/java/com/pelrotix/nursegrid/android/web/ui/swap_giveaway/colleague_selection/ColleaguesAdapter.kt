/*
 * Shows the eligible colleagues in two groups, each under a text header: the selected colleagues
 * and the available ones. Tapping a row moves that colleague to the other group.
 * updateSelectedColleagueIds sets the chosen user ids, updateColleagues splits the full list by
 * those ids, and updateQuery narrows the available group by a case-insensitive name match.
 * getItemCount, getItemViewType and onBindViewHolder share one position scheme built from the two
 * group sizes, and each view type is the layout resource id itself. Each tap updates both lists
 * and the id set together, tells the listeners, and redraws the whole list.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway.colleague_selection

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.EligibleToTakeShifts
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Setting mShiftType to true hides the department line on every colleague row.
 * mFragColleagueSelectionListener hears of every row tap.
 */
class ColleaguesAdapter(
    private val mContext: Context,
    private val mFragColleagueSelectionListener: ColleagueSelectionListener,
    private val mShiftType: Boolean
) : RecyclerView.Adapter<ColleaguesAdapter.ColleagueViewHolder>() {

    /**
     * Full list from the last updateColleagues call. An empty list makes the adapter show a single
     * no-match row, while null falls through to the normal header layout with no colleague rows.
     */
    private var mColleagues: ArrayList<EligibleToTakeShifts>? = ArrayList()
    /**
     * Unselected colleagues that pass the current query. updateQuery and a tap on a selected row
     * assign a new value to it, while updateColleagues clears it in place.
     */
    private var mAvailableColleagues: ArrayList<EligibleToTakeShifts> = ArrayList()
    /**
     * Keeps the order of the incoming list, and each tap on an available row appends to the end.
     */
    private val mSelectedColleagues: ArrayList<EligibleToTakeShifts> = arrayListOf()
    /**
     * Chosen user ids, each mapped to itself. SparseIntArray.get returns 0 for a missing key, so
     * every check reads 0 as not selected.
     */
    private val mSelectedColleagueIds: SparseIntArray = SparseIntArray()
    /**
     * Set only when the context also implements ColleagueSelectionListener; otherwise calls
     * through it are skipped.
     */
    private var mColleagueSelectionListener: ColleagueSelectionListener? = null
    private val dataManager: NGDataManager =
        NGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)
    /**
     * mUserId and mToken are passed with the colleague id to Constants.getGlideImage to build
     * photo URLs.
     */
    private var mUserId = 0
    /**
     * Last text given to updateQuery; it is checked again when a deselected colleague is put back
     * into the available group.
     */
    private var mQuery: String? = null
    private var mToken: String? = null

    init {
        if (mContext is ColleagueSelectionListener) {
            mColleagueSelectionListener = mContext
        }
    }

    /**
     * getItemViewType returns layout ids, so this maps each known id to itself and falls back to
     * the available-colleague row for any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueViewHolder {
        val layoutIdForListItem: Int = when (viewType) {
            R.layout.list_item_available_colleagues -> {
                R.layout.list_item_available_colleagues
            }
            R.layout.list_item_selected_available_colleague -> {
                R.layout.list_item_selected_available_colleague
            }
            R.layout.list_item_label -> {
                R.layout.list_item_label
            }
            R.layout.list_item_no_matching_colleagues -> {
                R.layout.list_item_no_matching_colleagues
            }
            else -> R.layout.list_item_available_colleagues
        }
        val listInflater = LayoutInflater.from(mContext)
        val view = listInflater.inflate(layoutIdForListItem, parent, false)
        return ColleagueViewHolder(view, viewType)
    }

    /**
     * The offsets step over the header rows. With 2 selected and some available, position 0 is a
     * header, 1 and 2 are selected rows, 3 is a header and available rows start at 4. Position 4
     * then gives available index 4 - 1 - 1 - 2 = 0. With none selected, position 1 gives 1 - 1 - 0
     * - 0 = 0.
     */
    override fun onBindViewHolder(holder: ColleagueViewHolder, position: Int) {
        val selectedColleagueOffset = if (mSelectedColleagues.isNotEmpty()) 1 else 0
        val labelOffset = if (mAvailableColleagues.isNotEmpty()) 1 else 0
        // The no-match type has no branch here, so that row keeps what its layout already shows.
        when (getItemViewType(position)) {
            R.layout.list_item_available_colleagues -> {
                val colleague = mAvailableColleagues[position - labelOffset - selectedColleagueOffset - mSelectedColleagues.size]
                setAvailableColleagueCell(holder, colleague)
            }
            R.layout.list_item_selected_available_colleague -> {
                val colleague = mSelectedColleagues[position - selectedColleagueOffset]
                setSelectedColleagueCell(holder, colleague)
            }
            R.layout.list_item_label -> {
                // Position 0 is the top header, labelled by whether any colleague is selected. A
                // second header exists only when one is, at position selected count plus one.
                when (position) {
                    0 -> if (mSelectedColleagues.size > 0) {
                        holder.label?.text = "Selected Colleagues"
                    } else {
                        holder.label?.text = "Colleagues"
                    }
                    selectedColleagueOffset + mSelectedColleagues.size -> {
                        holder.label?.text = "Colleagues"
                    }
                }
                holder.addAll?.visibility = View.GONE
            }
        }
    }

    /**
     * Moves the tapped colleague back to the available group. The context listener is told before
     * any list changes, and the fragment listener after.
     */
    private fun setSelectedColleagueCell(holder: ColleagueViewHolder, colleague: EligibleToTakeShifts) {
        setColleagueDetails(holder, colleague)
        setColleagueProfilePic(holder, colleague)
        holder.itemView.setOnClickListener {
            mColleagueSelectionListener?.onColleagueClicked(colleague.userId)
            mSelectedColleagues.remove(colleague)
            // A blank query puts the colleague back in any case. Otherwise the colleague goes back
            // only when the lowercased full name contains the lowercased query, the same substring
            // test updateQuery applies.
            if (mQuery.isNullOrBlank()) {
                mAvailableColleagues.add(colleague)
            } else if ("${colleague.firstName} ${colleague.lastName}".lowercase().contains(mQuery?.lowercase()!!)) {
                mAvailableColleagues.add(colleague)
            }
            // The colleague was appended at the end, so the group is passed through
            // CollectionsUtils again to reorder it.
            mAvailableColleagues =
                CollectionsUtils.sortEligibleShiftsByColleagueNames(mAvailableColleagues)
            // Dropping the id stops later updateColleagues and updateQuery calls from treating
            // this colleague as selected.
            mSelectedColleagueIds.delete(colleague.userId)
            mFragColleagueSelectionListener.onColleagueClicked(colleague.userId)
            notifyDataSetChanged()
        }
    }

    /**
     * Marks the colleague as selected, appends it to the selected group and removes it from the
     * available one. Both listeners are told after the lists change, and the available group is
     * not re-sorted.
     */
    private fun setAvailableColleagueCell(holder: ColleagueViewHolder, colleague: EligibleToTakeShifts) {
        setColleagueDetails(holder, colleague)
        setColleagueProfilePic(holder, colleague)
        holder.itemView.setOnClickListener {
            mSelectedColleagueIds.put(colleague.userId, colleague.userId)
            mSelectedColleagues.add(colleague)
            mAvailableColleagues.remove(colleague)
            mColleagueSelectionListener?.onColleagueClicked(colleague.userId)
            mFragColleagueSelectionListener.onColleagueClicked(colleague.userId)
            notifyDataSetChanged()
        }
    }

    /**
     * A null colleague gives a null URL. The load runs only when the row layout has a photo view.
     */
    private fun setColleagueProfilePic(holder: ColleagueViewHolder, colleague: EligibleToTakeShifts?) {
        val imageUrl = colleague?.let { getImageUrl(it.userId) }
        holder.userIcon?.let { userIcon ->
            Glide.with(mContext)
                .load(imageUrl)
                .centerCrop()
                .listener(ColleagueProfilePicListener(holder))
                .into(userIcon)
        }
    }

    /**
     * The name is built from the two fields, so a null colleague shows the literal text null null.
     */
    private fun setColleagueDetails(holder: ColleagueViewHolder, colleague: EligibleToTakeShifts?) {
        val name = "${colleague?.firstName} ${colleague?.lastName}"
        holder.name?.text = name
        var user: Colleague? = null
        colleague?.let { user = SharedPreferenceManager(mContext).getColleagueById(colleague.userId) }
        // When mShiftType is false, the department comes from the shared worksite stored for this
        // colleague. If none is stored, it comes from the worksite that matches the hospital and
        // department of the first eligible shift, if there is one.
        val department: String? = when {
            mShiftType -> null
            else -> {
                // From Shared Pref
                var colleagueDepartment =
                    SharedPreferenceManager(mContext).getUserColleagueSharedWorksite(user)
                // Fall back to the worksite of the first eligible shift
                if (colleagueDepartment == null && colleague?.eligibleShifts?.size ?: 0 > 0) {
                    colleagueDepartment = colleague?.eligibleShifts?.get(0)?.let { shift ->
                        SharedPreferenceManager(mContext).getWorksiteByHospitalAndDeptId(
                            shift.hospitalId,
                            shift.departmentId
                        )
                    }
                }
                colleagueDepartment
            }
        }
        // An empty or missing department collapses the line with GONE, so it takes no space in the
        // row.
        if (!department.isNullOrEmpty()) {
            holder.department?.text = department
            holder.department?.visibility = View.VISIBLE
        } else {
            holder.department?.visibility = View.GONE
        }
        if (colleague?.position != null) {
            holder.position?.visibility = View.VISIBLE
            holder.position?.text = colleague.position
        } else {
            holder.position?.visibility = View.GONE
        }
        // The template always contains the space, so this check always passes. The initial is the
        // first character of that string, uppercased.
        if (name.isNotEmpty()) {
            holder.firstLetter?.text = name.first().toString()
                .uppercase()
        }
    }

    private fun getImageUrl(userId: Int): String {
        return Constants.getGlideImage(mUserId, mToken, userId)
    }

    /**
     * One row in the no-match case. Otherwise one header, a second header when any colleague is
     * selected, and one row per colleague. For example, 2 selected and 5 available give 5 + 2 + 2
     * = 9 rows.
     */
    override fun getItemCount(): Int {
        return if (mColleagues?.isEmpty() == true) 1 else mAvailableColleagues.size + (if (mSelectedColleagues.size > 0) 2 else 1) + mSelectedColleagues.size
    }

    /**
     * This must agree with getItemCount and onBindViewHolder. With 2 selected, positions 0 and 3
     * are headers and 1 and 2 are selected rows. With none selected, only position 0 is a header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mColleagues?.isEmpty() == true) {
            R.layout.list_item_no_matching_colleagues
        } else if (position == 0 || mSelectedColleagues.size > 0 && position == mSelectedColleagues.size + 1) {
            R.layout.list_item_label
        } else if (position <= mSelectedColleagues.size) {
            R.layout.list_item_selected_available_colleague
        } else {
            R.layout.list_item_available_colleagues
        }
    }

    /**
     * Resets every view that a bind may change and clears the click listener. A reused holder then
     * starts from the navy placeholder and can no longer act on the colleague it showed before.
     */
    override fun onViewRecycled(holder: ColleagueViewHolder) {
        holder.managerIcon?.visibility = View.GONE
        holder.managerView?.visibility = View.GONE
        holder.firstLetter?.text = null
        holder.department?.text = null
        holder.label?.text = null
        holder.addAll?.visibility = View.GONE
        holder.itemView.setOnClickListener(null)
        holder.position?.text = null
        holder.userIcon?.let { it ->
            it.visibility = View.VISIBLE
            it.setImageResource(R.color.navy_100)
        }
        holder.iconPlaceholder?.let { it ->
            it.visibility = View.VISIBLE
            it.setImageResource(R.color.navy_100)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Splits the new list by the current selected ids and keeps its order; the stored query is not
     * applied here. Call updateSelectedColleagueIds first so the split uses the right ids.
     */
    fun updateColleagues(colleagues: ArrayList<EligibleToTakeShifts>?) {
        mColleagues = colleagues
        mAvailableColleagues.clear()
        mSelectedColleagues.clear()
        mColleagues?.let {
            if (it.size > 0) {
                it.forEach { colleague: EligibleToTakeShifts ->
                    if (mSelectedColleagueIds.get(colleague.userId) == 0) {
                        mAvailableColleagues.add(colleague)
                    } else {
                        mSelectedColleagues.add(colleague)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only replaces the id set. Nothing is redrawn, and the lists are not split again until
     * updateColleagues or updateQuery runs.
     */
    fun updateSelectedColleagueIds(colleagueIds: ArrayList<Int>) {
        mSelectedColleagueIds.clear()
        if (colleagueIds.size > 0) {
            colleagueIds.listIterator().forEach { userId: Int ->
                mSelectedColleagueIds.put(userId, userId)
            }
        }
    }

    /**
     * Does not redraw; only rows bound after this call use the new values.
     */
    fun setIdToken(userId: Int, token: String?) {
        mUserId = userId
        mToken = token
    }

    /**
     * Rebuilds the available group in full-list order and leaves out selected ids. With a
     * non-empty query it also leaves out colleagues whose lowercased first name, space and last
     * name don't contain the lowercased query; a query of Ro keeps anyone with ro anywhere in that
     * string. The selected group stays as it is. With a null or empty full list, the query is
     * stored but nothing is redrawn.
     */
    fun updateQuery(query: String) {
        mQuery = query
        var availableColleagues = ArrayList<EligibleToTakeShifts>()
        mColleagues?.let {
            if (it.size > 0) {
                it.forEach { colleague: EligibleToTakeShifts ->
                    if (mQuery.isNullOrEmpty()) {
                        if (mSelectedColleagueIds.get(colleague.userId) == 0) {
                            availableColleagues.add(colleague)
                        }
                    } else {
                        val name = "${colleague.firstName} ${colleague.lastName}"
                        if (mSelectedColleagueIds.get(colleague.userId) == 0) {
                            if (name.lowercase().contains(query.lowercase())) {
                                availableColleagues.add(colleague)
                            }
                        }
                    }
                }
                mAvailableColleagues = availableColleagues
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Looks up only the views that the given layout has and leaves the rest null, which is why the
     * binding code reaches them through safe calls.
     */
    inner class ColleagueViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var userIcon: CircleImageView? = null
        var iconPlaceholder: CircleImageView? = null
        var firstLetter: TextView? = null
        var name: TextView? = null
        var department: TextView? = null
        var wrapper: LinearLayout? = null
        var managerIcon: CircleImageView? = null
        var managerView: TextView? = null
        var checkMark: ImageView? = null
        // Getter renamed so it does not clash with ViewHolder.getPosition()
        @get:JvmName("getPosition_2")
        var position: TextView? = null
        var noMatchingColleagues: TextView? = null
        var label: TextView? = null
        var addAll: TextView? = null

        init {
            when (viewType) {
                R.layout.list_item_no_matching_colleagues -> {
                    noMatchingColleagues = itemView.findViewById(R.id.no_matching_colleagues)
                }
                R.layout.list_item_available_colleagues -> {
                    userIcon = itemView.findViewById(R.id.icon_user_image)
                    iconPlaceholder = itemView.findViewById(R.id.icon_placeholder)
                    firstLetter = itemView.findViewById(R.id.first_letter)
                    name = itemView.findViewById(R.id.text_colleague_name)
                    department = itemView.findViewById(R.id.text_colleague_department)
                    wrapper = itemView.findViewById(R.id.user_list_item_wrapper)
                    managerIcon = itemView.findViewById(R.id.manager_icon)
                    managerView = itemView.findViewById(R.id.manager_m)
                    position = itemView.findViewById(R.id.text_position)
                }
                R.layout.list_item_selected_available_colleague -> {
                    userIcon = itemView.findViewById(R.id.icon_user_image)
                    iconPlaceholder = itemView.findViewById(R.id.icon_placeholder)
                    firstLetter = itemView.findViewById(R.id.first_letter)
                    name = itemView.findViewById(R.id.text_colleague_name)
                    department = itemView.findViewById(R.id.text_colleague_department)
                    wrapper = itemView.findViewById(R.id.user_list_item_wrapper)
                    managerIcon = itemView.findViewById(R.id.manager_icon)
                    managerView = itemView.findViewById(R.id.manager_m)
                    // Only the selected-row layout has the check mark.
                    checkMark = itemView.findViewById(R.id.check_mark)
                    position = itemView.findViewById(R.id.text_position)
                }
                R.layout.list_item_label -> {
                    label = itemView.findViewById(R.id.label)
                    addAll = itemView.findViewById(R.id.text_add_all)
                }
            }
        }
    }
}
