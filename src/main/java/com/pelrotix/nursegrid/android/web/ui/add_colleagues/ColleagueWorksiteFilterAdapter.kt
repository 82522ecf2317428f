/*
 * RecyclerView adapter that shows one switch per worksite, tinted with that worksite's hex colour,
 * where a checked switch means the worksite is shown. At bind time, the hidden state comes from
 * the filter list stored through SharedPreferenceController. Only when that list is empty is the
 * state derived from the roster id and the selected worksite, and every worksite judged visible is
 * then added to the stored filter list as a side effect. setClickable reloads the stored list and
 * rebinds. Switch changes reach the WorksiteCalendarClickListener only while the adapter is
 * clickable, so the listener must be set first.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.calendar_options.WorksiteCalendarClickListener
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

class ColleagueWorksiteFilterAdapter(private val mContext: Context, colleagueRosterId: Int, selectedColleagueWorksiteId: Int) : RecyclerView.Adapter<ColleagueWorksiteFilterAdapter.WorksiteTogglesItemViewHolder>() {

    //**************** PRIMITIVES ****************//

    private var isClickable: Boolean = false
    private var allWorksitesToggleStatus: Boolean = false
    private val mUnSelectedColor: Int = ContextCompat.getColor(mContext, R.color.isabelline_grey)
    private val mColleagueRosterId: Int = colleagueRosterId
    private val selectedWorksiteId: Int = selectedColleagueWorksiteId
    private val mToggleStates = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
    //***************** API SERVICE/DATAMANAGER ****************//
    private val mDataManager: NGDataManager
    //***************** LISTENERS ****************//
    private var mWorksiteClickListener: WorksiteCalendarClickListener? = null

    /**
     * Supplies the temporary selected worksite and lookups by worksite id, which are used when no
     * stored filter exists.
     */
    private var mSharedPreferenceManager: SharedPreferenceManager? = SharedPreferenceManager(mContext)

    private var mHelperController: SharedPreferenceController? = null

    /**
     * Stored hidden and shown entries, read in init and again in each setClickable call.
     */
    private var mFilteredWorksiteSparseArray: ArrayList<HiddenWorksite>

    private var mWorksites: ArrayList<Worksite>? = ArrayList()

    init {
        val apiService = NGApiService.ServiceCreator.newService(Gson())
        //***************** API SERVICE/DATAMANAGER ****************//
        mDataManager = NGDataManager(apiService, mContext)

        mHelperController = SharedPreferenceController(mContext)

        // The double-bang throws if the controller returns a null list.
        mFilteredWorksiteSparseArray = mHelperController!!.getFilteredWorksitesList()!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksiteTogglesItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.list_item_worksite_toggle, parent, false)

        return WorksiteTogglesItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorksiteTogglesItemViewHolder, position: Int) {
        var toBeEmptied = true

        // parseColor throws when worksiteColorHex is missing or malformed, so every worksite needs
        // a valid colour string.
        val selectedColor = Color.parseColor(mWorksites?.get(position)?.worksiteColorHex)

        val worksite = mWorksites?.get(position)

        holder.hospitalName.text = worksite?.hospitalName
        holder.hospitalName.setTextColor(selectedColor)

        holder.departmentName.text = mWorksites?.get(position)?.departmentName

        holder.worksiteSwitch?.thumbDrawable
        holder.worksiteSwitch?.trackDrawable
        holder.worksiteSwitch?.thumbTintList = ColorStateList.valueOf(selectedColor)
        holder.worksiteSwitch?.trackTintList = ColorStateList.valueOf(selectedColor)

        // a stored filter decides whether the worksite is hidden; otherwise it is worked out from the selection
        if (!BaseValidator.isEmptyOrNull(mFilteredWorksiteSparseArray)) {
            // A worksite with no matching entry stays hidden, and the loop keeps the last matching
            // entry. For example, with entries {5: not hidden}, worksite 5 is checked and worksite
            // 6 is unchecked.
            toBeEmptied = true
            for (filterWorksite in mFilteredWorksiteSparseArray) {

                if (filterWorksite?.worksiteId == worksite?.worksiteId) {
                    // Throws if a matching entry's isHidden is null.
                    toBeEmptied = filterWorksite?.isHidden!!
                }
            }
        }
        else {
            toBeEmptied = fetchWorksiteToggleStatus(worksite)
        }

        // The switch state is the inverse of hidden: checked means shown.
        holder.worksiteSwitch?.isChecked = !toBeEmptied
        if (isClickable) {
            holder.worksiteSwitch?.setOnCheckedChangeListener { buttonView, changedToOpacity ->
                mWorksiteClickListener!!.worksiteClicked(worksite, !changedToOpacity)
            }
        }
        // Rows that are not clickable are disabled and drawn at half opacity.
        holder.worksiteSwitch?.isEnabled = isClickable
        holder.departmentName.alpha = if (isClickable)
            1.0f
        else
            0.5f
        holder.hospitalName.alpha = if (isClickable)
            1.0f
        else
            0.5f
        holder.worksiteSwitch?.alpha = if (isClickable)
            1.0f
        else
            0.5f
        holder.worksiteSwitch?.isClickable = isClickable
    }

    override fun onViewRecycled(holder: WorksiteTogglesItemViewHolder) {
        super.onViewRecycled(holder)
        // Clears the listener so a recycled row cannot report changes for the worksite it showed
        // before.
        holder.worksiteSwitch?.setOnCheckedChangeListener(null)
        holder.itemView.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return if (mWorksites != null)
            mWorksites!!.size
        else
            0
    }

    fun setWorksiteClickListener(listener: WorksiteCalendarClickListener?) {
        mWorksiteClickListener = listener
    }

    /**
     * A null list becomes an empty list, and the given list is kept by reference.
     */
    fun setWorksites(worksites: ArrayList<Worksite>?) {
        if (worksites != null)
            mWorksites = worksites
        else
            mWorksites = ArrayList()

        notifyDataSetChanged()
    }

    fun setClickable(clickable: Boolean) {
        isClickable = clickable

        // The reload picks up entries that fetchWorksiteToggleStatus wrote during earlier binds,
        // so after this call rows follow the stored list.
        mFilteredWorksiteSparseArray = mHelperController?.getFilteredWorksitesList()!!

        notifyDataSetChanged()

    }

    fun setAllWorksitesTogglesStatus(status: Boolean) {
        allWorksitesToggleStatus = status
    }

    // Returns true when the worksite should be hidden; shown worksites are added to the filter list
    private fun fetchWorksiteToggleStatus(worksite: Worksite?): Boolean {
        var toBeEmptied: Boolean
        // The temporary selection is consulted only in the roster-319 branch below.
        val tempSelectedWorksite = if (mSharedPreferenceManager != null) mSharedPreferenceManager!!.getStoreTemporarySelectedWorksite() else null

        // With roster id 319, a worksite is shown when its department and hospital match the
        // temporary selection first, or else the saved worksite looked up by selectedWorksiteId.
        // When neither selection exists, every worksite is shown.
        if (mColleagueRosterId == 319) {
            val savedSelectedWorksite = if (mSharedPreferenceManager != null) mSharedPreferenceManager!!.getWorksiteById(selectedWorksiteId) else null

            if (tempSelectedWorksite == null && savedSelectedWorksite == null) {
                toBeEmptied = false

                worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it.toInt()) }
            }
            else if (worksite?.departmentId == tempSelectedWorksite?.departmentId && worksite?.hospitalId == tempSelectedWorksite?.hospitalId) {
                toBeEmptied = false

                worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it.toInt()) }
            }
            else if (worksite?.departmentId == savedSelectedWorksite?.departmentId && worksite?.hospitalId == savedSelectedWorksite?.hospitalId) {
                toBeEmptied = false

                worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it.toInt()) }
            }
            else
            {
                toBeEmptied = true
            }
        }
        else {
            // For any other roster id, a non-positive selected id shows every worksite. Otherwise
            // only the worksite whose id equals it is shown: with id 12, only worksite 12 is
            // checked.
            if (selectedWorksiteId <= 0) {
                toBeEmptied = false

                worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it.toInt()) }
            }
            else if (worksite?.worksiteId == selectedWorksiteId) {
                toBeEmptied = false

                worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it.toInt()) }
            }
            else {
                toBeEmptied = true
            }
        }

        return toBeEmptied
    }

    /**
     * Inner, so it can reach the adapter's members.
     */
    inner class WorksiteTogglesItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        //**************** VIEWS ****************//
        val hospitalName: TextView

        val departmentName: TextView

        val worksiteSwitch: Switch?

        init {
            hospitalName = itemView.findViewById<View>(R.id.facility_name) as TextView
            departmentName = itemView.findViewById<View>(R.id.department_name) as TextView
            // The non-null cast throws if the layout lacks toggle_worksite, so worksiteSwitch is
            // never null after construction despite its nullable type.
            worksiteSwitch = itemView.findViewById<View>(R.id.toggle_worksite) as Switch
        }
    }

}
