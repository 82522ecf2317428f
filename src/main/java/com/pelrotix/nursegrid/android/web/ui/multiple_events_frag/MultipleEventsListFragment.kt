/*
 * Shows the shifts passed in its arguments through a MultipleEventsListAdapter and closes once the
 * user taps one. newInstance writes the shift list and selected id into the arguments. onCreate
 * reads the id and builds the adapter. onCreateView attaches the adapter, registers this fragment
 * as its click listener and loads the shifts. A tap reaches shiftClicked, which stores an id and
 * calls the activity's onBackPressed.
 */
package com.pelrotix.nursegrid.android.web.ui.multiple_events_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.databinding.MultipleEventsListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.shift_details.ShiftClickListener

/**
 * Lists several shifts and lets the user select one of them
 */

class MultipleEventsListFragment : BaseFragment(), ShiftClickListener {

    private var mAdapter: MultipleEventsListAdapter? = null
    /**
     * -1 means no selection, the same as in the adapter, and it is the default when the argument
     * is absent.
     */
    var selectedShiftId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            selectedShiftId = it.getInt("SELECTED_SHIFT_ID", -1)
        }
        // The adapter exists only when arguments are set; otherwise mAdapter stays null and every
        // later call on it is skipped. newInstance never writes IS_SUBJECT_TO_CALL, so getBoolean
        // returns false.
        mAdapter = arguments?.let { bundle ->
            MultipleEventsListAdapter(
                mContext,
                bundle.getBoolean("IS_SUBJECT_TO_CALL"),
                selectedShiftId
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: MultipleEventsListFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.multiple_events_list_fragment,
            container,
            false
        )

        val shifts: ArrayList<Shift>? = arguments!!.getParcelableArrayList("MULTIPLE_EVENTS_SHIFTS")

        mAdapter?.setShiftClickListener(this)

        binding.multipleEventsRecyclerView.adapter = mAdapter

        // Swaps are always an empty list here, so only the shifts label and shift rows appear.
        shifts?.let { loadData(it, ArrayList()) }

        return binding.root
    }

    fun loadData(shifts: ArrayList<Shift>, swaps: ArrayList<Swap>) {
        if (!shifts.isEmpty()) {
            updateShiftsData(shifts)
        }
        if (!swaps.isEmpty()) {
            updateSwapsData(swaps)
        }
    }

    fun updateShiftsData(shifts: ArrayList<Shift>) {
        mAdapter?.setShifts(shifts)
    }

    fun updateSwapsData(swaps: ArrayList<Swap>) {
        mAdapter?.setSwaps(swaps)
    }

    /**
     * The id is stored before leaving through onBackPressed, so it can still be read from this
     * fragment afterwards.
     */
    fun updateSelectedShiftId(shiftId: Int) {
        selectedShiftId = shiftId
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(shifts: ArrayList<Shift>, selectedShiftId: Int): MultipleEventsListFragment {
            val extras = Bundle()
            extras.putParcelableArrayList("MULTIPLE_EVENTS_SHIFTS", shifts)
            extras.putInt("SELECTED_SHIFT_ID", selectedShiftId)
            val fragment = MultipleEventsListFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    override fun eventClicked(event: Event) {

    }

    override fun shiftClicked(shiftId: Int) {
        handleShiftClicked(shiftId)
    }

    /**
     * The incoming id is what the adapter reported after its own toggle, so it is -1 when the user
     * tapped the already selected row.
     */
    private fun handleShiftClicked(shiftId: Int) {
        selectedShiftId = if (shiftId == selectedShiftId) {
            -1
        } else {
            shiftId
        }
        updateSelectedShiftId(shiftId)
    }
}
