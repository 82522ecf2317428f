/*
 * Shows a filter list of one colleague's worksites with an "All Worksites" toggle, and stores the
 * chosen worksites through SharedPreferenceController. onAttach builds the controller. onCreate
 * reads the fragment arguments. onCreateView inflates the layout, hides the toolbar and the
 * colleague views, and calls setUpAdapter. setUpAdapter loads the temporarily stored colleague
 * into the adapter and sets the toggle from the stored filter list. Turning the toggle on stores
 * all of the colleague's worksites and locks the rows. Turning it off unchecks the rows and makes
 * them clickable. Each row click adds or removes one worksite id and shows the Reset item (id
 * 318).
 */
package com.pelrotix.nursegrid.android.web.ui.worksites_menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ColleagueFilterLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.ColleagueWorksiteFilterAdapter
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar_options.WorksiteCalendarClickListener
import com.pelrotix.nursegrid.android.web.ui.colleague_profile.ColleagueProfileActivity
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference

class WorksiteMenuFragment : BaseFragment(), WorksiteCalendarClickListener {

    /**
     * Assigned in onCreateView and null before that, which is why most uses are null-safe.
     */
    private var mBinding: ColleagueFilterLayoutBinding? = null
    private var colleague: Colleague? = null
    private var mAdapter: ColleagueWorksiteFilterAdapter? = null
    private var mHelperController: SharedPreferenceController? = null
    /**
     * Read from the "colleague_roster" argument, which neither factory below puts, so it stays 0
     * unless a caller's bundle has it.
     */
    private var colleagueRosterScreenId = 0
    /**
     * Falls back to -2 when the argument is absent, and is passed unchanged to the adapter.
     */
    private var selectedColleagueWorksiteId = 0
    /**
     * Kept so that worksiteClicked can find the Reset item later; it is null until the options
     * menu is created.
     */
    private var mMenu: Menu? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

        // Replaced only when the host implements the interface; otherwise any listener stored by
        // newInstance is kept.
        if (context is WorksiteClickListener) {
            mListener = context
        }

        mHelperController = SharedPreferenceController(mContext)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the Reset item is never added.
        setHasOptionsMenu(true)
        if (arguments != null) {
            // getInt with a default never returns null, so the !! only unwraps the nullable
            // arguments access.
            colleagueRosterScreenId = arguments?.getInt("colleague_roster", 0)!!
            selectedColleagueWorksiteId = arguments?.getInt("SELECTED_WORKSITE_ID", -2)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.colleague_filter_layout, container, false
        )
        mBinding?.toolbarLayout?.setTitle(R.string.filters)

        val toolbar: Toolbar? = mBinding?.toolbarLayout?.toolbar

        toolbar?.visibility = View.GONE
        (activity as ColleagueProfileActivity).updateTitle()
        // Must run after inflation because it reads mBinding.
        setUpAdapter()
        return mBinding?.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        mMenu = menu
        // The fixed id 318 is how onOptionsItemSelected and worksiteClicked find this item again.
        menu.add(0, 318, 0, "Reset")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        val resetMenu = mMenu?.findItem(318)
        // Reset is enabled only while the toggle is off, so with "All Worksites" checked it starts
        // disabled.
        resetMenu?.isEnabled = !mBinding?.toggleWorksite?.isChecked!!

        val addFilterItem =  mMenu?.findItem(1)
        // Hides item id 1 if the host's menu has one; findItem returns null otherwise.
        addFilterItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 318) {
            resetFilters()
        }
        // Returns true for every item, so no item reaches other handlers.
        return true
    }

    fun resetFilters() {
        // The stored list is cleared first; checking the toggle then fires its listener, which
        // refills the list and locks the rows, but only if the toggle was unchecked.
        mHelperController?.resetFilteredWorksitesList()
        mBinding!!.toggleWorksite.isChecked = true
    }

    @Suppress("DEPRECATION")
    private fun setUpAdapter() {

        UserDataSharedPrefsHelper.getInstance(mContext)
        val worksitesData: WorksitesDataSharedPreference? =
            WorksitesDataSharedPreference.getInstance(mContext)
        setUpViewListeners()
        mAdapter = ColleagueWorksiteFilterAdapter(mContext, colleagueRosterScreenId, selectedColleagueWorksiteId)
        // A null colleague gives null worksites, and the adapter then receives null.
        colleague = SharedPreferenceManager(mContext).getTempStoredColleague()
        val worksites: ArrayList<Worksite>? = colleague?.worksites
        mBinding?.recyclerViewWorksites?.adapter = mAdapter

        val dividerItemDecoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)

        var itemDecorationDrawable: Drawable? = null
        val resources = mContext.resources

        if (resources != null) {
            itemDecorationDrawable = resources.getDrawable(R.drawable.divider)
        }

        itemDecorationDrawable?.let { dividerItemDecoration.setDrawable(it) }
        mBinding?.recyclerViewWorksites?.addItemDecoration(dividerItemDecoration)
        mAdapter!!.setWorksites(worksites)
        mAdapter!!.setWorksiteClickListener(
            this)

        mBinding?.colleaguesLabel?.visibility = View.GONE
        mBinding?.colleagueFrameLayout?.visibility = View.GONE
        mBinding?.allWorksites?.text = "All Worksites"
        mBinding?.worksitesLabel?.visibility = View.GONE
        mBinding?.allWorksitesMessage?.visibility = View.GONE
        val worksitesSize = worksites?.size
        val filterWorksites = worksitesData?.colleagueFilterWorksites?.size
        val toggle = mBinding?.toggleWorksite
        // Checked when counts match or the stored list is empty, e.g. 3 worksites with 3 stored
        // gives checked and 3 with 1 stored gives unchecked; two null sizes also compare equal.
        if (worksitesSize == filterWorksites || worksitesData != null && worksitesData.colleagueFilterWorksites?.size == 0) {
            toggle?.isChecked = true
            mAdapter!!.setClickable(false)
        } else {
            toggle?.isChecked = false
            mAdapter!!.setClickable(true)
        }
    }

    private fun setUpViewListeners() {

        val toggle = mBinding?.toggleWorksite
        toggle?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked.not()) {
                mAdapter?.setAllWorksitesTogglesStatus(false)
                mAdapter?.setClickable(true)
                (activity as ColleagueProfileActivity).updateResetMenuVisibility()
            } else {
                // Stores all of the colleague's worksites, then checks and locks every row.
                colleague?.let { mHelperController?.addColleagueWorksitesToFilterList(it) }
                mAdapter?.setAllWorksitesTogglesStatus(true)
                mAdapter?.setClickable(false)
                (activity as ColleagueProfileActivity).disableResetMenu()
            }
        }
    }

    override fun worksiteClicked(worksite: Worksite?, isChecked: Boolean) {
        val resetMenu = mMenu?.findItem(318)
        // Any row click shows and enables Reset.
        resetMenu?.isVisible = true

        val resetMenuItem = mMenu?.findItem(318)
        resetMenuItem?.isEnabled = true

        // A false flag adds the id to the stored list and a true flag removes it.
        if (!isChecked) {//need to add
            worksite?.worksiteId?.let { mHelperController?.addWorksiteToFilterList(it) }
        } else {//need to remove
            worksite?.worksiteId?.let { mHelperController?.removeWorksiteFromFilterList(it) }
        }
    }

    override fun calendarClicked(personalCalendar: PersonalCalendar, isChecked: Boolean) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance.
         */
        private var mListener: WorksiteClickListener? = null

        @JvmStatic
        fun newInstance(
            selectedWorksiteId: Int,
            listener: WorksiteClickListener
        ): WorksiteMenuFragment {

            // Stored statically rather than in the bundle; only the worksite id goes into the
            // arguments.
            mListener = listener
            val bundle = Bundle()
            bundle.putInt("SELECTED_WORKSITE_ID", selectedWorksiteId)
            val fragment = WorksiteMenuFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(isColleagueProfile: Boolean, selectedWorksiteId : Int): WorksiteMenuFragment {
            val bundle = Bundle()
            bundle.putBoolean("IS_COLLEAGUE_PROFILE", isColleagueProfile)
            bundle.putInt("SELECTED_WORKSITE_ID",selectedWorksiteId)
            val fragment = WorksiteMenuFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
