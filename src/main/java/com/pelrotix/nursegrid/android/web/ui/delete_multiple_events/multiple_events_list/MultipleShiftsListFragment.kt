package com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.multiple_events_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.databinding.MultipleShiftsListFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.delete_multiple_events.ShiftClickListener

/**
 * Fragment to hold the RecyclerView Adapter for the Multiple Shift Bottom Sheet
 */
class MultipleShiftsListFragment : BaseFragment() {

    private var mBinding: MultipleShiftsListFragmentBinding? = null
    private var mAdapter: MultipleEventsListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.multiple_shifts_list_fragment, container, false
        )
        // The listener is the fragment of the same manager that implements it (the calendar that
        // added this list), so a recreated list reports to the recreated calendar, and one that the
        // system recreates after the process is restored, when newInstance has not run, has one.
        // With no listener, there is no adapter and the list stays empty.
        val listener = parentFragmentManager.fragments.firstOrNull { it is ShiftClickListener } as ShiftClickListener? ?: mClickListener
        mAdapter = if (listener != null) {
            MultipleEventsListAdapter(mContext, listener)
        } else {
            null
        }

        mBinding?.recyclerView?.adapter = mAdapter
        // These keys must match the ones newInstance writes into the bundle.
        val selectedShifts: ArrayList<Shift>? = arguments?.getParcelableArrayList(SELECTED_SHIFTS)
        val shifts: ArrayList<Shift>? = arguments?.getParcelableArrayList(SHIFTS)
        updateListData(shifts, selectedShifts)
        return mBinding?.root
    }

    private fun updateListData(shifts: ArrayList<Shift>?, selectedShifts: ArrayList<Shift>?) {
        mAdapter?.setListData(shifts, selectedShifts)
    }

    companion object {
        private const val SHIFTS = "SHIFTS"
        private const val SELECTED_SHIFTS = "SELECTED_SHIFTS"

        /**
         * The listener lives in the companion, not in the fragment's arguments, so every instance
         * shares it and the latest newInstance call replaces it for all of them.
         */
        private var mClickListener: ShiftClickListener? = null

        /**
         * Instantiates a new instance of this Fragment
         */
        @JvmStatic
        fun newInstance(
            shifts: ArrayList<Shift>,
            selectedShifts: ArrayList<Shift>,
            listener: ShiftClickListener?
        ): MultipleShiftsListFragment {
            val bundle = Bundle()
            // These literals must stay equal to SHIFTS and SELECTED_SHIFTS, which onCreateView
            // reads back.
            bundle.putParcelableArrayList("SHIFTS", shifts)
            bundle.putParcelableArrayList("SELECTED_SHIFTS", selectedShifts)
            val multipleShiftsFragment = MultipleShiftsListFragment()
            multipleShiftsFragment.arguments = bundle
            // The listener must be set before the fragment's view is created, because onCreateView
            // reads it to build the adapter.
            mClickListener = listener
            return multipleShiftsFragment
        }
    }
}
