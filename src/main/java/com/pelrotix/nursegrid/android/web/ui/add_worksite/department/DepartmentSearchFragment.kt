/*
 * Lets the user pick a department within the facility passed in arguments. The view model fetches
 * that facility's departments, and the fragment caches the response, splits the departments by
 * userCount and hands each part to the adapter with letter headers inserted. Typing in the
 * SearchView filters the cached payload by name and runs the same grouping, while an empty query
 * restores the full list. Tapping a department builds a Worksite from facility and department
 * fields and stacks the worksite detail fragment over this one. The view model must exist before
 * observers attach, and both must be in place before the fetch starts.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite.department

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Department
import com.pelrotix.nursegrid.android.web.data.model.Facility
import com.pelrotix.nursegrid.android.web.data.model.FetchDepartmentsResponse
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.DepartmentSearchFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class DepartmentSearchFragment : BaseFragment(), DepartmentClickListener, SearchView.OnQueryTextListener {

    private var mBinding: DepartmentSearchFragmentBinding? = null
    private lateinit var viewModel: DepartmentSearchViewModel
    private var facility: Facility? = null
    /**
     * Created once in onCreate, so a recreated view reattaches the same adapter and keeps its
     * current lists.
     */
    private var mAdapter: DepartmentAdapter? = null
    /**
     * The last successful fetch result. Every search filters its payload and every cleared query
     * restores from it, and it stays null until the first success arrives.
     */
    private var departmentsResponse: FetchDepartmentsResponse? = null

    companion object {

        fun newInstance(facility: Facility) = DepartmentSearchFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read back in onCreateView.
                putParcelable("SelectedFacility", facility)
            }
        }

        const val TAG = "DepartmentSearchFragment"
    }

    /**
     * Built when the fragment is instantiated and used only to create the data manager handed to
     * the view model factory.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = DepartmentAdapter(mContext, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.department_search_fragment, container, false)
        mBinding?.departments?.adapter = mAdapter
        mBinding?.searchView?.setOnQueryTextListener(this)
        facility = requireArguments().getParcelable("SelectedFacility")
        // setupViewModel must run before setUpObservers, because viewModel is lateinit and the
        // observers read it.
        setupViewModel()
        setUpObservers()

        facility?.hospitalName?.let { (requireActivity() as AddWorksiteActivity).updateToolBarTitle(it) }
        facility?.let {
            // The observer branch that sees the result hides this animation. If no facility was
            // passed, nothing is fetched and the list stays empty.
            displayLoadingAnimation()
            viewModel.getFacilities(it.hospitalId)
        }

        // Hide the keyboard as soon as the list is touched
        mBinding?.departments?.setOnTouchListener { _, _ ->
            val inputMethodManager: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
        return mBinding?.root
    }

    private fun updateDepartmentsList(departments: ArrayList<Department>) {
        val sortedDepartments = CollectionsUtils.sortWorksitesByDepartmentName(departments)
        // Departments with userCount above zero go to one adapter section and those with exactly
        // zero go to the other, each keeping the sorted order. A negative count would match
        // neither filter.
        val departmentsWithMembers = sortedDepartments.filter { it.userCount > 0 }
        val departmentsWithoutMembers = sortedDepartments.filter { it.userCount == 0 }
        mAdapter?.setDepartmentsWithMembers(prepareDepartmentsInAlpabeticalOrder(departmentsWithMembers as ArrayList<Department>))
        mAdapter?.setDepartmentsWithoutMembers(prepareDepartmentsInAlpabeticalOrder(departmentsWithoutMembers as ArrayList<Department>))
    }

    // Inserts a header entry before each group of departments sharing a first letter
    private fun prepareDepartmentsInAlpabeticalOrder(departments: ArrayList<Department>): ArrayList<Department> {
        // Sorting first matters because a header is emitted whenever the first letter differs from
        // the previous department's, so each letter has to arrive as one run.
        val sortedDepartments = CollectionsUtils.sortWorksitesByDepartmentName(departments)
        var previousLetter: String? = null
        val newDepartmentsList = ArrayList<Department>()
        sortedDepartments.forEach { department ->
            val currentFirstLetter = department.departmentName?.firstOrNull().toString()
            if (currentFirstLetter == previousLetter) {
                newDepartmentsList.add(department)
            } else {
                previousLetter = department.departmentName?.firstOrNull().toString()
                // Headers are bare Department objects with only headerLabel set, interleaved in
                // the same list as the real departments.
                val header = Department().apply { headerLabel = previousLetter }
                newDepartmentsList.add(header)
                newDepartmentsList.add(department)
            }
        }
        return newDepartmentsList
    }

    fun returnResult(result: Int) {
        requireActivity().run {
            // The result code is set before finishing so the calling activity receives it.
            setResult(result)
            finish()
        }
    }

    private fun linkToWorkSiteDetails(department: Department?) {
        // Address fields come from the facility. Only the id and name come from the department.
        val worksite = Worksite()
        worksite.hospitalId = facility?.hospitalId
        worksite.departmentId = department?.departmentId
        worksite.hospitalName = facility?.hospitalName
        worksite.departmentName = department?.departmentName
        worksite.streetAddress1 = facility?.address?.streetAddress
        worksite.city = facility?.address?.city
        worksite.state = facility?.address?.state
        worksite.postalCode = facility?.address?.postalCode

        // The tag check keeps repeated taps from stacking a second detail fragment.
        if ((requireActivity().supportFragmentManager.findFragmentByTag("WorksiteDetailFragment")) == null) {
            requireActivity().supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                WorksiteDetailFragment.newInstance(worksite, 1),
                "WorksiteDetailFragment"
            ).addToBackStack(TAG).commit()
            // Running the transaction now means a quick second tap already finds the tag. The back
            // stack entry lets back return to this list.
            requireActivity().supportFragmentManager.executePendingTransactions()
        }

        // Flags worksite data for refresh, then blanks the facility name that onCreateView put in
        // the toolbar.
        SharedPreferenceManager(mContext).setShouldRefreshWorksiteData(true)
        (requireActivity() as AddWorksiteActivity).updateToolBarTitle("")
    }

    override fun handleDepartmentClicked(department: Department) {
        hideKeyboard()
        linkToWorkSiteDetails(department)
    }

    /**
     * Reports the worksite-added event name through AnalyticsUtils with no properties.
     * fireBrazeCustomEvent sends the same name through the other helper.
     */
    private fun fireMixpanelEvent() {
        val eventName = getString(R.string.worksite_added_event_name)
        AnalyticsUtils.fireMixpanelEvent(eventName, null)
    }

    private fun fireBrazeCustomEvent() {
        val eventName = getString(R.string.worksite_added_event_name)
        AnalyticsUtils.fireBrazeCustomEvent(eventName)
    }

    private fun setupViewModel() {
        // Passing this scopes the view model to the fragment, so a recreated view gets the same
        // instance and its cached LiveData values.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ), Injection.sharedPrefsManager(mContext)
            )
        ).get(DepartmentSearchViewModel::class.java)
    }

    private fun setUpObservers() {
        // Observing with viewLifecycleOwner ties each observer to the current view, so recreating
        // the view leaves no duplicate observers. Every branch hides the loading animation.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error,
                        NurseGridApplication.getAppContext()?.getString(R.string.error_subtitle) + "\n\n" + it.message
                    )
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })
        // LOADING falls through to else and is ignored. The view model shown posts fetch errors to
        // status rather than to this LiveData.
        viewModel.facilitiesDeptsResponse.observe(viewLifecycleOwner, Observer { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The response is cached before the list is built, so later searches filter
                    // the full payload.
                    it.data?.let { response ->
                        departmentsResponse = response
                        response.payload?.let { departments ->
                            updateDepartmentsList(departments)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(
                        R.string.error,
                        NurseGridApplication.getAppContext()?.getString(R.string.error_subtitle) + "\n\n" + it.message
                    )
                }
                else -> {
                }
            }
        })
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { handleSearchQuery(it) }
        // Returning false keeps the SearchView's default handling. Filtering already runs on every
        // change, so submitting just re-applies the same query.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { handleSearchQuery(newText) }
        return false
    }

    private fun handleSearchQuery(queryString: String) {
        // An empty query rebuilds from the cached payload. Before the first fetch succeeds,
        // departmentsResponse is null and nothing changes.
        if (queryString.isNotEmpty()) {
            filterDepartments(queryString)
        } else {
            departmentsResponse?.payload?.let { updateDepartmentsList(it) }
        }
    }

    private fun filterDepartments(query: String) {
        val searchedDepartments: ArrayList<Department> = arrayListOf()
        departmentsResponse?.payload?.let { departments ->
            for (department in departments) {
                val departmentName = department.departmentName
                if (departmentName != null) {
                    // Case-insensitive substring match: "card" keeps Cardiology and Pediatric
                    // Cardiac. Departments with a null name are skipped.
                    if (departmentName.contains(query, true)) {
                        searchedDepartments.add(department)
                    }
                }
            }
        }
        // Runs even when nothing matched, so an empty result reaches the adapter as two empty
        // lists instead of leaving the old entries.
        updateDepartmentsList(searchedDepartments)
    }
}
