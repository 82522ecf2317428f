/*
 * Shows the shift type list and hands a tapped type to a ShiftTypeClickListener. newInstance
 * writes the options into the argument Bundle and keeps the listener in the companion. onCreate
 * builds the SharedPreferenceManager and the adapter, and onCreateView attaches that adapter. Each
 * onResume re-reads the arguments and checks whether the selected worksite's managed department is
 * restricted. It then asks ShiftUtils for the rows and passes them, with the selected id, to the
 * adapter.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EventType
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ShiftTypeSelectionFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.ShiftUtils

import java.util.ArrayList

class ShiftTypeSelectionFragment : BaseFragment() {
    /**
     * These nullable fields are refilled from arguments?. on each resume, so they become null when
     * the fragment has no arguments; isDisabledWorkingShift is the exception and falls back to
     * false.
     */
    private var shiftTypeId: Int? = 0
    private var isCharge: Boolean? = false
    private var isDisabledWorkingShift: Boolean? = false
    private var worksiteHex: Int? = 0
    private var mShiftTypeAdapter: ShiftTypeAdapter? = null
    private var sharedPreferenceManager: SharedPreferenceManager? = null
    private var mSelectedWorksiteId: Int? = 0
    private var mIsEditing: Boolean? = false
    /**
     * Keeps its previous value when the selected worksite isn't found, since updateViewsData
     * assigns it only when the lookup succeeds.
     */
    private var isRestrictedWorksite: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceManager = SharedPreferenceManager(mContext)
        // The adapter is created once per fragment instance and reattached whenever the view is
        // recreated. Its listener is the host found among the fragments of this fragment's
        // manager, so a recreated instance reports to the recreated host.
        mShiftTypeAdapter = ShiftTypeAdapter(mContext).apply {
            // When several fragments implement the interface, firstOrNull takes the first one in
            // the manager's fragment list.
            setClickListener(parentFragmentManager.fragments.filterIsInstance<ShiftTypeClickListener>().firstOrNull() ?: mShiftTypeClickListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated through the generic DataBindingUtil call and cast to the generated binding;
        // attachToRoot is false because the fragment manager attaches the root.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.shift_type_selection_fragment,
                container,
                false
            ) as ShiftTypeSelectionFragmentBinding

        binding.recyclerViewEventType.setAdapter(mShiftTypeAdapter)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Arguments are read first because updateViewsData works only from the fields this step
        // fills; both steps rerun on every resume, so the list is rebuilt each time the fragment
        // returns.
        getIntentDataDetails()
        updateViewsData()
    }

    private fun updateViewsData() {
        val worksiteId = mSelectedWorksiteId
        val selectedWorksite: Worksite? = worksiteId?.let {
            sharedPreferenceManager?.getWorksiteById(
                it
            )
        }

        if (selectedWorksite != null) {
            // A null manager makes the comparison false, so the worksite then counts as
            // unrestricted.
            isRestrictedWorksite = sharedPreferenceManager
                ?.isRestrictedWorksite(selectedWorksite.managedDepartmentId) == true
        }

        // Each !! below is guarded by its null check here; with no arguments, several fields are
        // null and no list is built.
        val shiftTypeItems: ArrayList<EventType>? =
            if (worksiteHex != null && isCharge != null && isDisabledWorkingShift != null &&
                mSelectedWorksiteId != null && mIsEditing != null
            ) {
                ShiftUtils.getShiftTypeSelections(
                    isCharge!!, worksiteHex!!, isDisabledWorkingShift!!,
                    mSelectedWorksiteId!!, mIsEditing!!
                )
            } else {
                null
            }

        // Nothing reaches the adapter unless both the rows and the preference manager exist; any
        // isManagedUser result other than true counts as not managed.
        shiftTypeItems?.let {
            sharedPreferenceManager?.let {
                updateShiftTypesList(
                    shiftTypeItems, worksiteHex!!, isCharge!!,
                    sharedPreferenceManager?.isManagedUser() == true, isRestrictedWorksite
                )
            }
        }
    }

    private fun getIntentDataDetails() {
        // A missing Bundle and a missing key both give false, so this field is never null.
        isDisabledWorkingShift = (arguments != null &&
                arguments?.getBoolean("DISABLED_WORKING_SHIFTS", false) == true)
        // Bundle.getInt returns 0 for an absent key, so a null id given to newInstance reads back
        // as 0, not null; the adapter then highlights only a row whose eventTypeInt is 0.
        shiftTypeId = arguments?.getInt("SHIFT_TYPE_ID")
        isCharge = arguments?.getBoolean("is_charge", false)
        worksiteHex = arguments?.getInt("WORKSITE_HEX")
        mIsEditing = arguments?.getBoolean("IS_EDITING", false)
        // An absent key also reads as 0 here, and 0 is then looked up as a worksite id.
        mSelectedWorksiteId = (arguments?.getInt("SELECTED_WORKSITE_ID"))
    }

    private fun updateShiftTypesList(
        items: ArrayList<EventType>, worksiteColor: Int, isCharged: Boolean,
        isManaged: Boolean, isRestricted: Boolean
    ) {
        // Both are fields that may be null, so they are checked again; when either is null, the
        // adapter keeps its earlier data.
        if (shiftTypeId != null && mIsEditing != null) {
            mShiftTypeAdapter?.setEventTypes(
                shiftTypeId!!, items, worksiteColor, isCharged, mIsEditing!!,
                isManaged, isRestricted
            )
        }
    }

    companion object {
        /**
         * Stored in the companion because a listener can't go into the argument Bundle. An
         * instance uses it only when no listener is found among the fragments of its fragment
         * manager.
         */
        private var mShiftTypeClickListener: ShiftTypeClickListener? = null

        /**
         * Each call overwrites the shared companion listener, so every instance that falls back to
         * it uses the listener from the most recent call.
         */
        @JvmStatic
        fun newInstance(
            shiftTypeId: Int?,
            isDisabledWorkingShifts: Boolean,
            isCharge: Boolean?,
            worksiteColor: Int,
            shiftTypeClickListener: ShiftTypeClickListener?,
            isEditing: Boolean,
            selectedWorksiteId: Int?
        ): ShiftTypeSelectionFragment {
            val args = Bundle()

            // Omitted when null, in which case getIntentDataDetails reads the key back as 0.
            shiftTypeId?.let {
                args.putInt("SHIFT_TYPE_ID", it)
            }

            args.putBoolean("DISABLED_WORKING_SHIFTS", isDisabledWorkingShifts)
            // A null isCharge is stored as false.
            args.putBoolean("is_charge", isCharge ?: false)
            args.putInt("WORKSITE_HEX", worksiteColor)
            args.putBoolean("IS_EDITING", isEditing)

            selectedWorksiteId?.let {
                args.putInt("SELECTED_WORKSITE_ID", it)
            }
            mShiftTypeClickListener = shiftTypeClickListener

            val fragment = ShiftTypeSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
