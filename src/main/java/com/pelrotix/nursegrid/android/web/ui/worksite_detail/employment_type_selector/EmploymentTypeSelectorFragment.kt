/*
 * Hosts the employment type list. It reads the preselected index from its arguments, finds a click
 * listener and builds the adapter in onCreate, then fills the adapter from the employment_types
 * string array each time the view is created. The listener comes from the shared companion slot
 * set by newInstance, or else from the first fragment in the parent fragment manager that
 * implements the listener interface. When neither exists, no adapter is made and the list stays
 * empty.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.employment_type_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.databinding.EmploymentTypeSelectorFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment

class EmploymentTypeSelectorFragment : BaseFragment() {
    companion object {
        /**
         * The listener sits in the companion, so it is shared by every instance. Each newInstance
         * call overwrites it, and any instance's onDestroy clears it. A recreated instance
         * finds its listener again among the fragments of its fragment manager.
         */
        private var mClickListener : EmploymentTypeClickListener? = null

        fun newInstance(selectedEmploymentType: Int?, clickListener: EmploymentTypeClickListener?) : EmploymentTypeSelectorFragment {
            mClickListener = clickListener
            val args = Bundle()
            if (selectedEmploymentType != null) {
                args.putInt("SELECTED_EMPLOYMENT_TYPE", selectedEmploymentType)
            }
            val fragment = EmploymentTypeSelectorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var employmentTypeIndex: Int = 0
    private var mAdapter: EmploymentTypeSelectorAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields -1, which matches no row, so newInstance(null, listener) shows
        // the list with nothing highlighted.
        employmentTypeIndex = requireArguments().getInt("SELECTED_EMPLOYMENT_TYPE", -1)
        mAdapter = (mClickListener ?: parentFragmentManager.fragments.filterIsInstance<EmploymentTypeClickListener>().firstOrNull())
            ?.let { EmploymentTypeSelectorAdapter(mContext, it) }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: EmploymentTypeSelectorFragmentBinding = DataBindingUtil.inflate(inflater,
                R.layout.employment_type_selector_fragment, container, false)

        binding.employmentTypesList.adapter = mAdapter
        // Labels are reread from resources on every view creation, so the adapter is refilled
        // whenever the view is recreated.
        val employmentTypes = this.resources.getStringArray(R.array.employment_types)
        updateList(employmentTypes, employmentTypeIndex)
        return binding.root
    }

    fun updateList(employmentTypes: Array<String>, selectedIndex: Int) {
        // Does nothing when no adapter was built because no listener was found.
        mAdapter?.setEmploymentTypes(employmentTypes, selectedIndex)
    }

    override fun onDestroy() {
        mAdapter = null
        mClickListener = null
        super.onDestroy()
    }
}
