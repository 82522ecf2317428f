/*
 * Shows one tab of a colleague roster. onCreate builds a ColRosterDataController with this
 * fragment as its view. onCreateView reads the tab index and the hospital and department IDs from
 * the arguments, pulls stored shifts and the selected overlapping shift from shared preferences,
 * and passes them to the controller. onActivityCreated asks the controller to load the screen, and
 * the controller answers through the MvpView callbacks, which fill a RecyclerView or show an
 * empty-state view. updateDataWithFilters reloads with the stored filter count, and tapping a
 * colleague opens their profile.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.content

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ColleagueTabContentFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.ColleagueTabActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.EventColleaguesAdapter
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.ColleaguesDataSharedPreference
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

class ColleagueTabContentFragment : BaseFragment(),
        ColleagueTabContentContract.MvpView,
        EventColleaguesAdapter.EventColleagueClickListener  {

    /**
     * Tab index taken from the "COLLEAGUE_STATE" argument, with 0 when there are no arguments.
     */
    private var mCurrentTab = 0


    /**
     * Assigned in onCreate, so onCreateView and every later callback can rely on it being set.
     */
    private lateinit var mSharedManagerPreference: SharedPreferenceManager
    private var mColleagueList: ArrayList<Colleague>? = null
    private var mBinding: ColleagueTabContentFragmentBinding? = null
    private var mColleagueListObjects: ArrayList<ColleagueListObject>? = null

    /**
     * Service built when the fragment is constructed and used only for mDataManager. The
     * controller gets its own service instance in onCreate.
     */
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private var mMenu: Menu? = null
    private var mDataManager: NGDataManager? = null
    private var mScheduledAdapter: EventColleaguesAdapter? = null
    private var mDataController: ColRosterDataController? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Two data managers exist: this one goes to the list adapter, while the controller
        // receives one from Injection.
        mDataManager = NGDataManager(mNGService, mContext)
        mDataController = ColRosterDataController(
                this,
                Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext))
        mSharedManagerPreference = SharedPreferenceManager(mContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.colleague_tab_content_fragment, container, false)
        mCurrentTab = arguments?.getInt("COLLEAGUE_STATE",0) ?: 0
        // When no shifts are stored, mColleagueList stays null.
        val scheduledShiftList: ArrayList<OverlappingShift>? = SharedPreferenceManager(mContext).getStoredTempShiftColleagues()

        mColleagueList = if (scheduledShiftList != null && mDataController != null)
            mDataController?.getColleagueLists(scheduledShiftList, mCurrentTab)
        else null



        // Bundle.getInt gives 0 for a missing key, so these are null only when the fragment has no
        // arguments at all. With arguments but no IDs, the lookup below runs with 0 and 0.
        val hospital_id: Int? = arguments?.getInt(HOSPITAL_ID)
        val department_id: Int? = arguments?.getInt(DEPARTMENT_ID)
        var mSelectedOverlappingShift: OverlappingShift? =
                if (hospital_id != null && department_id != null)
                    mSharedManagerPreference.getSelectedOverlappingShift(hospital_id, department_id )
                else null

        // The selected shift, possibly null, is set on the controller before onActivityCreated
        // triggers the load.
        mDataController?.setSelectedOverlapShift(mSelectedOverlappingShift)
        (activity as ColleagueTabActivity?)?.updateToolBarTitle(getString(R.string.staff_details))

        // With no stored scheduled colleagues there are no filter results to describe, so the
        // filter count label is hidden.
        if(BaseValidator.isEmptyOrNull(mSharedManagerPreference.getStoredTempScheduledShiftColleagues())){
            mBinding?.filterCountText?.setVisibility(View.GONE)
        }
        return mBinding?.root
    }





    override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
        // Activity.runOnUiThread runs the block at once when already on the UI thread, which
        // lifecycle callbacks are.
        activity?.runOnUiThread {
            if (mDataController != null) {
                // Department and hospital IDs fall back to -1 when the controller has no selected
                // department.
                mDataController!!.loadColleagueScreen(mSharedManagerPreference.getStoredTempScheduledShiftColleagues(), mCurrentTab,mDataController?.selectedDepartment?.departmentId ?: -1,mDataController?.selectedDepartment?.hospitalId ?: -1)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        mMenu = menu
    }

    /**
     * Reloads the current tab after filters change. The tab index comes from the hosting
     * ColleagueTabActivity, and if the host is another activity nothing reloads. For example, a
     * stored filterCount of 3 shows "3 FILTERS APPLIED" and reloads with IDs -1, -1.
     */
    fun updateDataWithFilters(){
        val consolidatedFilterSharedData = ColleaguesDataSharedPreference(mContext)
        val filters = consolidatedFilterSharedData.filterCount

        // Inside apply, this is the Int tab position, not the fragment.
        if(filters>0) {
            mBinding?.filterCountText?.text = "$filters FILTERS APPLIED"
            mBinding?.filterCountText?.visibility = View.VISIBLE
            ((this.activity as? ColleagueTabActivity)?.getCurrentTabPosition())?.apply {
                mDataController?.loadColleagueScreen(mSharedManagerPreference.getStoredTempScheduledShiftColleagues(), this, -1, -1)
            }
        } else {
            // With no filters, the reload keeps the selected department's IDs, or -1 when none is
            // selected.
            mBinding?.filterCountText?.text = getString(R.string.no_filters_applied)
            ((this.activity as? ColleagueTabActivity)?.getCurrentTabPosition())?.apply {
                mDataController?.loadColleagueScreen(mSharedManagerPreference.getStoredTempScheduledShiftColleagues(), this,
                   if (mDataController!!.selectedDepartment != null) mDataController?.selectedDepartment?.departmentId!! else -1,
                   if (mDataController?.selectedDepartment != null) mDataController?.selectedDepartment?.hospitalId!! else -1)
            }
        }
    }


    override fun onDestroy() {


        // The controller is detached before the adapter reference is dropped and the fragment is
        // destroyed.
        mDataController?.detach()
        mScheduledAdapter = null
        super.onDestroy()
    }

    override fun updateColleagues(colleagueListObjects: ArrayList<ColleagueListObject>?) {
        // A null or empty list skips the adapter and shows the no-colleagues view. The loading
        // animation is hidden only on the non-empty path.
        if (!BaseValidator.isEmptyOrNull(colleagueListObjects)) {
            mColleagueListObjects = colleagueListObjects
            // Each update builds a new adapter that replaces the previous one, rather than
            // refreshing it.
            mScheduledAdapter = if (mDataManager != null && colleagueListObjects != null) {
                EventColleaguesAdapter(mContext,this, mDataManager!!, colleagueListObjects)
            } else null

            mBinding?.recyclerview?.adapter = mScheduledAdapter

            hideLoadingAnimation()
            updateRecyclerView(View.VISIBLE)
        } else {
            updateRecyclerView(View.GONE)
        }
    }

    override fun updateRecyclerView(visibility: Int) {
        // Any value other than VISIBLE, INVISIBLE included, maps to GONE. The empty-state view
        // always gets the opposite visibility.
        mBinding?.recyclerview?.visibility = if(visibility == View.VISIBLE) View.VISIBLE else View.GONE
        mBinding?.noColleagues?.visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Swaps the empty-state text. INVISIBLE hides the icon but keeps its layout space.
     */
    override fun updateNotUnscheduledColleagueView() {
        mBinding?.noColleagueTitle?.setText(R.string.no_colleague_title)
        mBinding?.noColleagueMsg?.setText(R.string.no_colleague_msg)
        mBinding?.noColleagueIcon?.setVisibility(View.INVISIBLE)

    }

    override fun onColleagueClicked(userId: Int) {
        val pos = (this.activity as? ColleagueTabActivity)?.getCurrentTabPosition()
        // The if has no braces, so only the analytics event depends on tab 0. The profile opens
        // for every click.
        if(pos != null && pos == 0)
        fireMixpanelEvent(R.string.colleague_profile_selected_event_name,R.string.staff_details)
        val nextIntent = Intent(mContext, ColleagueProfileActivity::class.java)
        // The profile receives both the colleague stored in preferences for this ID and the raw
        // ID.
        nextIntent.putExtra("colleague_object", mSharedManagerPreference.getUserColleagueById(userId) as Parcelable?)
        nextIntent.putExtra("colleague_id", userId)
        startActivity(nextIntent)
    }

    /**
     * Sends an analytics event with one property, the source-property key mapped to the string for
     * propertyValueId.
     */
    fun fireMixpanelEvent(eventNameId : Int, propertyValueId : Int) {
        val props = HashMap<String, String>()
        props.put(mContext.getString(R.string.source_event_property), mContext.getString(propertyValueId))
        val eventName = mContext.getString(eventNameId)
        AnalyticsUtils.fireMixpanelEvent(eventName, props)
    }

    companion object {

        private const val COLLEAGUE_ARRAY = "colleague_array"
        private const val HOSPITAL_ID = "hospital_id"
        private const val DEPARTMENT_ID = "department_id"
        /**
         * The argument keys written here are the ones onCreateView reads back.
         */
        fun newInstance(position: Int, hospitalId: Int,departmentId: Int): ColleagueTabContentFragment {
            val fragment = ColleagueTabContentFragment()
            val bundle = Bundle()
            bundle.putInt("COLLEAGUE_STATE", position)
            bundle.putInt(HOSPITAL_ID,hospitalId)
            bundle.putInt(DEPARTMENT_ID,departmentId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
