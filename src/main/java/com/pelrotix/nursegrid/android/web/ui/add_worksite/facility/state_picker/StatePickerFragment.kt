/*
 * Shows the states string array as a tappable list and reports the chosen name to a listener that
 * is handed in through newInstance. The array is loaded in onCreate and bound to a list adapter in
 * onCreateView. The item click looks up the same array by position before calling the listener.
 * Building the view also retitles the host's toolbar.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.state_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.databinding.StatePickerFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment

class StatePickerFragment : BaseFragment() {

    private lateinit var mStates: Array<String>

    companion object {
        const val TAG = "StatePickerFragment"
        // Held in the companion, so every instance shares it and each newInstance call replaces
        // it.
        private var mListener: StateClickListener? = null
        fun newInstance(listener: StateClickListener): StatePickerFragment {
            mListener = listener
            return StatePickerFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStates = resources.getStringArray(R.array.states)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mStateBinding: StatePickerFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.state_picker_fragment,
            container, false
        )

        mStateBinding.states.adapter =
            ArrayAdapter(mContext, android.R.layout.simple_list_item_1, mStates)
        // Position indexes mStates, the same array that backs the adapter, so tapping row 0
        // reports the first entry.
        mStateBinding.states.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                mListener?.handleStateClicked(mStates[position])
            }
        /*Update the ToolBar Title*/
        (requireActivity() as AddWorksiteActivity).updateToolBarTitle(getString(R.string.state))

        return mStateBinding.root
    }
}
