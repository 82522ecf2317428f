/*
 * Shows a checkbox list of state names and tracks which of them are selected. The host supplies
 * the states through updateJobsStatesList and the first selection through markStatesAsChecked.
 * After that, a tap on a row's checkbox or label toggles that state in selectedStateList. Each
 * change to the selection passes the live list to the constructor callback and redraws all rows;
 * taps also notify any JobStateClickListener that has been set.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R

class JobsStateFiltersAdapter (val listener: (ArrayList<String>) -> Unit) :
    RecyclerView.Adapter<JobsStateFiltersAdapter.JobsStateViewHolder>() {

    /**
     * Optional; when it is unset, taps still update the selection and call the constructor
     * callback.
     */
    private var mStateClickListener: JobStateClickListener? = null
    private val jobsStateList: ArrayList<String> = arrayListOf()
    var selectedStateList : ArrayList<String> = arrayListOf()

    /**
     * Returns the same list object as selectedStateList, not a copy.
     */
    val statesList: ArrayList<String>
        get() = selectedStateList

    var isInitialized: Boolean = false
        private set

    /**
     * Replaces the rows only when the new list lacks an existing entry or differs in size. For
     * example, [CA, NY] followed by [NY, CA] keeps the old order and returns false. Both branches
     * redraw every row.
     */
    fun updateJobsStatesList(jobsStates : ArrayList<String>) : Boolean {
        val isStateUpdateNeeded = if (
            !jobsStates.containsAll(jobsStateList) || jobsStates.size != jobsStateList.size)
        {
            jobsStateList.clear()
            jobsStateList.addAll(jobsStates)
            this.notifyDataSetChanged()
            true
        }
        else {
            this.notifyDataSetChanged()
            false
        }

        return isStateUpdateNeeded
    }

    fun markStatesAsChecked(hasJobsInPreferredLocations : Boolean, selectedStates : List<String>) {

        // Records that a selection has been applied; only this method sets it.
        isInitialized = true
        selectedStateList.clear()

        selectedStateList.addAll(selectedStates)

        listener(selectedStateList)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobsStateViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.state_filter_layout, parent, false)
        return JobsStateViewHolder(v, viewType)
    }

    override fun onBindViewHolder(holder: JobsStateViewHolder, position: Int) {
        val jobLocationAddress = jobsStateList[position]
        val selectedItem =
            selectedStateList.find { selectedJobLocation -> selectedJobLocation == jobLocationAddress }
        // The tick is recomputed on every bind, so a recycled row does not keep the previous row's
        // checked state.
        holder.mStateCheckBox?.isChecked = selectedItem != null
        holder.mStateName?.text = jobLocationAddress

        // The checkbox and the label both call the same toggle.
        holder.mStateCheckBox?.setOnClickListener {
            setCheckboxClickListener(jobLocationAddress)
        }

        holder.mStateName?.setOnClickListener {
            setCheckboxClickListener(jobLocationAddress)
        }
    }

    override fun getItemCount(): Int {
        return jobsStateList.size
    }

    fun setStateClickListener(listener: JobStateClickListener) {
        mStateClickListener = listener
    }

    private fun setCheckboxClickListener(jobLocationAddress: String) {

        val selectedItem =
            selectedStateList.find { selectedJobLocation -> selectedJobLocation == jobLocationAddress }

        // Removing a state keeps the order of the rest, while adding one re-sorts the whole list
        // in natural String order.
        if (selectedItem != null) {
            selectedStateList.remove(selectedItem)
        }
        else {
            selectedStateList.add(jobLocationAddress)
            selectedStateList.sort()
        }

        listener(selectedStateList)

        notifyDataSetChanged()
        mStateClickListener?.onJobStateClickListener()

    }

    interface JobStateClickListener {
        fun onJobStateClickListener()
    }

    class JobsStateViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var mStateCheckBox: CheckBox? = null
        var mStateName: TextView? = null

        init {
            mStateCheckBox = itemView.findViewById<View>(R.id.state_checkbox) as CheckBox
            mStateName = itemView.findViewById<View>(R.id.state_name_view) as TextView
        }
    }
}
