/*
 * Shows a read-only detail screen for one processed or pending swap, built from a Swap passed in
 * the fragment arguments. newInstance stores the swap, onCreate builds the preference and data
 * helpers, and onCreateView inflates the binding, creates the view model and runs loadSwap.
 * loadSwap and its helpers turn the swap's shifts, worksite lookup and status into strings,
 * colours, icons and visibility flags. Most of these are pushed into FlexOrCallShiftViewModel for
 * the layout to observe, while the status button, icon and hospital colour are set directly on the
 * binding.
 */
package com.pelrotix.nursegrid.android.web.ui.swap_details.swap_processed_pending.swap_type_flex_off

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.FlexOffFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.ShiftUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class FlexOrCallShiftFragment : BaseFragment() {
    /**
     * Built once per fragment instance; the same service feeds both mNGDataManager and the data
     * manager handed to the view model factory.
     */
    private val mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private var mBinding: FlexOffFragmentBinding? = null
    private var mSwap: Swap? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelperManager: SharedPreferenceManager? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    private lateinit var viewModel: FlexOrCallShiftViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = NGDataManager(mNGService, mContext)
        // These helpers need mContext and must exist before onCreateView, since loadSwap reads
        // mSharedPrefsHelperManager; if it were null the worksite lookup would be skipped and the
        // outside-worksite warning would show.
        mSharedPrefsHelperManager = SharedPreferenceManager(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.flex_off_fragment, container, false)
        /* Get data bundle from caller*/
        mSwap = arguments?.getParcelable("SELECTED_SWAP")
        // The view model must be set up before it is bound and before loadSwap runs, because
        // viewModel is lateinit and reading it earlier throws.
        setupViewModel()
        mBinding?.viewModel = viewModel
        loadSwap()
        return mBinding?.root
    }

    private fun loadSwap() {
        mSwap?.statusId?.let { updateStatusButton(it) }
        val shift = mSwap?.targetShift
        // The worksite is looked up from the target shift's ids only, so a missing shift, a
        // missing preference manager or a failed lookup all give null.
        val worksite: Worksite? = if (shift != null && mSharedPrefsHelperManager != null) {
            mSharedPrefsHelperManager!!.getWorksiteHospitalAndDeptName(
                    shift.worksiteId,
                    shift.hospitalId,
                    shift.departmentId,
                    shift.nodeId
                )
        } else {
            null
        }
        updateShiftWorksiteDetails(worksite)
        // The managed shift type is set only when the target shift has a type id and the
        // preferences return a name for it; otherwise the view model keeps its previous value.
        mSwap?.targetShift?.managedShiftTypeId?.let {
            mSharedPrefsHelperManager?.getManagedShiftTypeName(it)?.let {
                viewModel.setManagedShiftType(it)
            }
        }
        // A null worksite means the target shift could not be matched to a stored worksite, so the
        // warning is shown.
        if (null == worksite) {
            viewModel.setOutsidePrimaryWorksiteWarning(View.VISIBLE)
        } else {
            viewModel.setOutsidePrimaryWorksiteWarning(View.GONE)
        }
        viewModel.setResponseStatusButtonVisibility(View.VISIBLE)
    }

    private fun updateShiftWorksiteDetails(worksite: Worksite?) {
        // Date, time range, colour, icon and labels prefer the originating shift and fall back to
        // the target shift, while the worksite passed in from loadSwap comes from the target
        // shift.
        val originatingOrTargetShift = mSwap?.originatingShift ?: mSwap?.targetShift
        if (originatingOrTargetShift != null) {
            viewModel.setOriginatorDate(
                CalendarUtils.getFormattedShiftDate(
                    CalendarUtils.getFormattedCalendar(
                        originatingOrTargetShift.start
                    )
                )
            )
            viewModel.setOriginatorTimeRange(
                CalendarUtils.getFormattedShiftRange(
                    CalendarUtils.getFormattedCalendar(originatingOrTargetShift.start),
                    CalendarUtils.getFormattedCalendar(originatingOrTargetShift.end)
                )
            )
        }
        //Display details that are common among shifts
        if (worksite?.hospitalName != null) {
            viewModel.setFacilityName(worksite.hospitalName!!)
        } else {
            viewModel.setFacilityName(getString(R.string.unknown_hospital))
        }
        // The hospital text colour is set on the binding rather than through the view model,
        // parsed from the colour string NGDataManager gives for the shift.
        if (originatingOrTargetShift != null) mBinding?.detailsHospital?.setTextColor(
            Color.parseColor(mNGDataManager?.getWorksiteColor(originatingOrTargetShift))
        )

        val departmentText = if (worksite?.departmentName != null) {
            worksite.departmentName
        } else {
            getString(R.string.unknown_department)
        }
        viewModel.setDepartmentName(departmentText!!)

        var shiftIcon: Int? = null
        originatingOrTargetShift?.let {
            shiftIcon = ShiftUtils.getIconByType(it.shiftTypeId, it.start, it.isAbsent)
        }
        // A result of -1 from getIconByType is treated as no icon, which leaves the image
        // unchanged.
        if (shiftIcon != null && shiftIcon != -1) {
            viewModel.setShiftTypeImgSrc(shiftIcon!!)
        }

        // Labels are built only when a swap exists; each shift flag passed in is null when neither
        // shift is present.
        val labels = mSwap?.let {
            ShiftUtils.getEventTypeString(
                it.typeId,
                originatingOrTargetShift?.isPreceptor,
                originatingOrTargetShift?.isCharge,
                originatingOrTargetShift?.isAbsent
            )
        }

        if (labels != null) {
            viewModel.setShiftAttributes(labels)
        }
    }

    /**
     * Maps the status id to a background and icon. For example, 4 falls in the declined group and
     * gets the declined rectangle with the warning icon, while an id outside the listed groups,
     * such as 6, leaves the button's look unchanged but still gets its text.
     */
    private fun updateStatusButton(statusId: Int) {
        when (statusId) {
            //Pending statuses
            1, 17 -> {
                updateStatusButton(
                    R.drawable.round_corner_rectangle_pending,
                    R.drawable.pending_icon
                )
            }//Approved statuses
            2, 18 -> {
                updateStatusButton(
                    R.drawable.round_corner_rectangle_approved,
                    R.drawable.ic_check_accept
                )
            }//Declined statuses
            3, 4, 5, 19 -> {
                updateStatusButton(
                    R.drawable.round_corner_rectangle_declined,
                    R.drawable.warning
                )
            }
        }

        //Update the Status button text based on ID
        val statusText = ShiftUtils.getStatusText(statusId)
        // A null text leaves the previously shown status text in place.
        if (statusText != null) {
            viewModel.setSwapStatusText(statusText)
        }
    }

    /**
     * Sets the status background and banner icon straight on the binding, then notifyChange asks
     * the binding to refresh its bound expressions.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateStatusButton(drawableResource: Int, bannerDrawableIcon: Int) {
        mBinding?.statusButton?.setBackgroundResource(drawableResource)
        mBinding?.responseStatusIcon?.setImageDrawable(resources.getDrawable(bannerDrawableIcon))
        mBinding?.notifyChange()
    }

    /**
     * The factory supplies the data manager and preferences manager the view model constructor
     * needs, and scoping the provider to this fragment returns the same instance for as long as
     * the fragment lives.
     */
    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(
                    Injection.provideNGDataManager(
                        mNGService, mContext
                    ), Injection.sharedPrefsManager(mContext))
            ).get(FlexOrCallShiftViewModel::class.java)
    }

    companion object {
        /**
         * Factory method to create a new instance of this fragment
         *
         * @param swap - the Swap to show
         * @return a new instance of the fragment
         */
        @JvmStatic
        fun newInstance(swap: Swap?): FlexOrCallShiftFragment {
            val args = Bundle()
            // The key must match the one read in onCreateView. A null swap is accepted and leads
            // to the unknown placeholders and the outside-worksite warning.
            args.putParcelable("SELECTED_SWAP", swap)
            val fragment = FlexOrCallShiftFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
