/*
 * Hosts a position selector as a child fragment and passes the user's pick on to the
 * CreateSwapOrGiveawayActivity. Arguments from newInstance give the starting position title and
 * the staff pool flag. onCreateView inflates the layout and shows the selector in
 * fragment_container. The selector calls back into onPositionClick, which stores the Position,
 * sends it to the activity, and marks it on the selector's radio buttons.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_giveaway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.databinding.FilterByPositionsBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector.PositionClickListener
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector.PositionSelectorFragment

/**
 * Filter user positions fragment for create give away
 */
class FilterByPositionsFragment : BaseFragment(), PositionClickListener {
    private var binding: FilterByPositionsBinding? = null

    private var mPositionSelectorFragment: PositionSelectorFragment? = null
    private var mPosition: String? = null
    private var inMainFilterScreen = true
    var isStaffPoolToggleOn = false
    private var mSelectedPosition: Position? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_by_positions, container, false)

        if (arguments != null) {
            // Bundle.getString returns the not_selected text both when the key is missing and when
            // newInstance stored a null position.
            mPosition = requireArguments().getString("SELECTED_POSITION", getString(R.string.not_selected))
            binding?.fragmentContainer?.visibility = View.GONE
            isStaffPoolToggleOn = requireArguments().getBoolean("STAFF_TOGGLE", false)
        }

        // The container is left visible whether or not arguments were present.
        binding?.fragmentContainer?.visibility = View.VISIBLE
        displayPositionsListFragment()

        return binding?.root
    }

    /**
     * Display positions fragment
     */
    private fun displayPositionsListFragment() {
        // Built once per fragment instance, with this fragment as its click listener.
        if (mPositionSelectorFragment == null) mPositionSelectorFragment = PositionSelectorFragment.newInstance(
            mPosition, this
        )

        // The tag check keeps a second selector from being added when the child manager already
        // holds one; in that case only its radio state is refreshed to mPosition.
        if (childFragmentManager.findFragmentByTag("PositionSelectorFragment") == null) {
            mPositionSelectorFragment?.let { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, "PositionSelectorFragment")
                    .addToBackStack("POSITION_SELECTOR")
                    .commit()
            }
        } else mPositionSelectorFragment?.updateAdapterRadioBtnStatus(mPosition)
    }

    /**
     * Pass the selected position to the activity and update the selector
     */
    fun popBackStack(position: Position) {
        (activity as? CreateSwapOrGiveawayActivity)?.setSelectedPosition(mSelectedPosition)

        // The activity gets mSelectedPosition, not the argument; onPositionClick sets that field
        // first, so both match.
        mPositionSelectorFragment?.updateAdapterRadioBtnStatus(position.title)
    }

    /**
     * Reset position selection
     */
    fun resetPositionFilter() {
        // Clears both the stored title and the Position, and tells the activity that nothing is
        // selected.
        mPosition = ""
        mSelectedPosition = null
        if (activity is CreateSwapOrGiveawayActivity) {
            (activity as? CreateSwapOrGiveawayActivity)?.setSelectedPosition(null)
        }
    }

    /**
     * Update views on back press
     */
    fun updateViewsOnBackPress() {
        inMainFilterScreen = true
        binding?.fragmentContainer?.visibility = View.GONE

        if (activity is CreateSwapOrGiveawayActivity) {
            (activity as? CreateSwapOrGiveawayActivity)?.setSelectedPosition(mSelectedPosition)
        }
    }

    /**
     * Get Position Listener
     *
     * @return this object of Position Click Listener
     */
    fun getListener(): PositionClickListener {
        return this
    }

    /**
     * The position is stored, then passed on to the activity and the selector.
     */
    override fun onPositionClick(position: Position) {
        // This must be set before popBackStack, because that method reads this field.
        mSelectedPosition = position

        // The parameter is non-null, so this block always runs.
        position?.let { selectedPosition -> popBackStack(selectedPosition) }
    }

    companion object {
        const val TAG = "FilterByPositionsFragment"

        /**
         * Create new instance of the fragment and initialize with a positions to display
         *
         * @param position - given position from the list
         *
         * @return instance of filter positions fragment
         */
        fun newInstance(position: String?, isStaffPoolToggleOn: Boolean): FilterByPositionsFragment {
            val bundle = Bundle()
            // The keys must match the ones onCreateView reads.
            bundle.putString("SELECTED_POSITION", position)
            bundle.putBoolean("STAFF_TOGGLE", isStaffPoolToggleOn)

            val fragment = FilterByPositionsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
