/*
 * Shows the shift types a user can pick from during self scheduling, with a header naming the
 * worksite and an optional banner giving the scheduling end date. newInstance packs the shift
 * types and schedule builder into the arguments bundle, and onCreate reads them back. onCreateView
 * inflates the layout and resolves the worksite from the first shift type, and onViewCreated then
 * fills the header, banner and list. A tapped row reaches this fragment through the adapter's
 * listener and is passed on, as a managed shift type id, to the hosting activity.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.shift_type_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.SchedulingShiftTypeSelectionFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.SelfSchedulingActivity
import com.pelrotix.nursegrid.android.web.util.CalendarUtils

import java.util.ArrayList

class SchedulingShiftTypeSelectionFragment : BaseFragment(),
    ShiftTypeRecyclerAdapter.ShiftTypeClickListener {
    /**
     * Listener type the hosting activity is held as; the activity cast in onCreate only compiles
     * because SelfSchedulingActivity is a subtype of it.
     */
    interface ShiftTypeClickListener {
        fun onShiftTypeClicked(shiftTypeId: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            shiftTypes: ArrayList<ManagedShiftType>?,
            worksite: Worksite?,
            scheduleBuilder: ScheduleBuilder?
        ): SchedulingShiftTypeSelectionFragment {
            val fragment =
                SchedulingShiftTypeSelectionFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("SHIFT_TYPES_ARRAY", shiftTypes)
            bundle.putParcelable("SCHEDULE_BUILDER", scheduleBuilder)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView; every view access goes through safe calls on it.
     */
    private var binding: SchedulingShiftTypeSelectionFragmentBinding? = null
    private var shiftTypes: ArrayList<ManagedShiftType>? = null
    private var scheduleBuilder: ScheduleBuilder? = null
    /**
     * Not read from the arguments; it is derived from the first shift type in onCreateView.
     */
    private var worksite: Worksite? = null
    private var adapter: ShiftTypeRecyclerAdapter? = null
    private var clickListener: ShiftTypeClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null activity leaves the listener null, so row clicks are then dropped.
        clickListener =
            activity as SelfSchedulingActivity?
        shiftTypes = if (arguments != null) {
            requireArguments().getParcelableArrayList("SHIFT_TYPES_ARRAY")
        } else {
            null
        }
        scheduleBuilder = if (arguments != null) {
            requireArguments().getParcelable("SCHEDULE_BUILDER")
        } else {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.scheduling_shift_type_selection_fragment,
            container,
            false)
        // Only the first shift type is consulted, and the worksite found for it supplies the
        // header names and the row color for the whole list.
        worksite = if (shiftTypes != null && shiftTypes!![0] != null) {
            val shiftType = shiftTypes!![0]
            val managedDept = shiftType.managedDepartment
            if (managedDept != null) {
                // A null managedDepartmentId makes w null as well, so the hospital and department
                // lookup below is used.
                val w =
                    managedDept.managedDepartmentId?.let {
                        SharedPreferenceManager(
                            mContext).getWorksiteByManagedDepartmentId(
                            it)
                    }
                // Fall back to the hospital and department ids when no worksite matches the managed department
                if (w != null) {
                    w
                } else {
                    SharedPreferenceManager(mContext)
                        .getWorksiteByHospIdAndDeptId(shiftType.hospitalId,
                            shiftType.departmentId)
                }
            } else {
                SharedPreferenceManager(mContext)
                    .getWorksiteByHospIdAndDeptId(shiftType.hospitalId,
                        shiftType.departmentId)
            }
        } else {
            null
        }
        return binding?.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading animation wraps setup that runs synchronously on this call, so it is hidden
        // again before the method returns.
        displayLoadingAnimation()
        updateWorksiteName()
        updateScheduleBuilderEndDateBanner()
        // An adapter is built only when both a context and a worksite color exist; otherwise the
        // recycler gets a null adapter and shows no rows.
        adapter = context?.let { context ->
            worksite?.worksiteColorHex?.let { worksiteColor ->
                ShiftTypeRecyclerAdapter(context, this, worksiteColor)
            }
        }
        binding?.recyclerViewShiftType?.adapter = adapter
        // Runs after the adapter is attached, so the notifyDataSetChanged inside setShiftTypes
        // redraws the visible list.
        shiftTypes?.let { shiftTypes -> adapter?.setShiftTypes(shiftTypes) }
        hideLoadingAnimation()
    }

    private fun updateWorksiteName() {
        worksite?.let { w ->
            binding?.hospitalText?.text = w.hospitalName
            binding?.departmentText?.text = w.departmentName
        } ?: run {
            binding?.hospitalText?.text = mContext.getString(R.string.unknown_hospital)
            binding?.departmentText?.text = mContext.getString(R.string.unknown_department)
        }
    }

    private fun updateScheduleBuilderEndDateBanner() {
        // The banner shows only once the user has submitted events; any other state, including a
        // missing builder, hides it.
        if (scheduleBuilder != null && scheduleBuilder!!.userHasSubmittedEvents) {
            val stages = scheduleBuilder?.scheduleBuilderStages
            binding?.endDateBanner?.visibility = View.VISIBLE
            stages?.forEach {
                // Every stage overwrites the same text, so the banner ends up showing the last
                // stage's end time.
                binding?.endDateBannerText?.text =
                    "${getString(R.string.ss_time_feed_text1)} ${it.end?.let { end ->
                        CalendarUtils.getFormattedSelfSchedulingTime(end)
                    }} ${getString(R.string.ss_time_feed_text5)}"
            }
        } else {
            binding?.endDateBanner?.visibility = View.GONE
        }
    }

    /**
     * Receives adapter clicks and relays the id unchanged to the activity.
     */
    override fun onShiftTypeClicked(shiftTypeId: Int) {
        clickListener?.onShiftTypeClicked(shiftTypeId)
    }
}
