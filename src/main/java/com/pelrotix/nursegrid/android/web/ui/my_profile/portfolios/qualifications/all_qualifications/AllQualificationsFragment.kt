/*
 * Shows credentials in a searchable list, sorted by acronym, leaving out any whose id matches one
 * of the user's active credentials. onCreate builds the adapter and API service. onCreateView
 * wires the search box, sets the toolbar title, creates the view model, registers observers and
 * requests the full list. The view model delivers the active credentials and the full list through
 * separate live data. Active ids are collected into a sparse array, which filters the full list
 * when that list arrives. Typing text shows the request layout, and clearing the text hides it
 * again.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications

import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.ManageCredentialsFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsTabActivity
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * The hosting activity must implement QualificationClickListener, because onCreate casts it to one
 * for the adapter's click handling; the fragment's own query-listener methods forward text to
 * updateQuery.
 */
class AllQualificationsFragment : BaseFragment(),
    SearchView.OnQueryTextListener {

    private var mBinding: ManageCredentialsFragmentBinding? = null
    private var mAllCredentialsAdapter: AllQualificationsAdapter? = null
    /**
     * Works as a set of active credential ids: each id is stored as both key and value, and a
     * lookup result of 0 means absent. Entries are only ever added, so ids from earlier loads
     * remain.
     */
    private val mActiveCredentialIdSparseArray = SparseIntArray()
    /**
     * Only its emptiness is read, to decide whether the full list needs filtering at all.
     */
    private var activeUserCredentials: ArrayList<UserCredential>? = null
    private lateinit var viewModel: UserPortfoliosViewModel
    private var mNGService: NGApiService? = null
    /**
     * Read from the fragment arguments; it selects which host activity type receives the toolbar
     * title.
     */
    private var navigatedFrom: String? = null

    companion object {

        private const val KEY_NAVIGATED_FROM = "navigated_from"

        /**
         * With no arguments navigatedFrom stays null, so the title goes to a
         * CredentialsTabActivity host.
         */
        fun newInstance() = AllQualificationsFragment()

        /**
         * Passing "CREDENTIAL_DETAILS_FRAG_TAG" makes the title target
         * AllQualificationListActivity instead; any other tag behaves like the no-argument
         * factory.
         */
        fun newInstance(navigatedFromTag: String?): AllQualificationsFragment {
            val fragment = AllQualificationsFragment()
            val args = Bundle()
            args.putString(KEY_NAVIGATED_FROM, navigatedFromTag)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because setupViewModel, run later from onCreateView, passes it to the data
        // manager.
        mNGService = NGApiService.ServiceCreator.newService()
        val adapter = AllQualificationsAdapter(mContext)
        mAllCredentialsAdapter = adapter
        // The cast throws if the host activity is not a QualificationClickListener; a null
        // activity just leaves the listener null.
        adapter.setInactiveUserCredentialClickListener(activity as QualificationClickListener?)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.manage_credentials_fragment, container, false)
        navigatedFrom = arguments?.getString(KEY_NAVIGATED_FROM)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.allPortfolios?.adapter = mAllCredentialsAdapter
        mBinding?.searchEditText?.queryHint = getString(R.string.search_qualification_name)
        mBinding?.searchEditText?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Clearing the text resets the adapter query and hides the request layout.
                    if (newText.isNotEmpty())
                        updateQuery(newText)
                    else {
                        mAllCredentialsAdapter?.setQuery(newText)
                        mBinding?.requestPortfolioLayout?.visibility = View.GONE
                    }
                    return true
                }
                // Submitting also hides the soft keyboard for this fragment's view window.
                override fun onQueryTextSubmit(query: String): Boolean {
                    updateQuery(query)
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view?.windowToken, 0)
                    return true
                }
            }
        )
        // Search close button listener
        val closeButton: ImageView = mBinding?.searchEditText?.findViewById<View>(R.id.search_close_btn) as ImageView
        // Routes closing through updateQuery, so the search text is cleared and the request layout
        // is hidden.
        closeButton.setOnClickListener { updateQuery("") }
        mBinding?.dontSeeCredentialHelp?.isClickable = true
        updateToolBarTitle()
        // viewModel is lateinit, so setupViewModel must run before setupObserver and
        // loadAllCredentials, or they throw on access.
        setupViewModel()
        setupObserver()
        loadAllCredentials()
        return mBinding?.root
    }

    private fun loadAllCredentials() {
        viewModel.fetchAllCredentials()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the menu item with id 1 when the menu has one; if the item is missing, nothing
        // happens.
        val messageItem = menu.findItem(1)
        messageItem?.isVisible = false
    }

    private fun updateActiveCredentials(activeCredentials: ArrayList<UserCredential>) {
        activeUserCredentials = activeCredentials
        for (item: UserCredential in activeCredentials) {
            mActiveCredentialIdSparseArray.put(item.credentialId, item.credentialId)
        }
    }

    private fun updateAllCredentials(allCredentials: ArrayList<Credential>) {
        val toBeUsedCredentials: ArrayList<Credential> = ArrayList()
        // Filtering uses only the active ids delivered so far; if the active list has not arrived
        // or is empty, every credential is kept.
        if (!activeUserCredentials.isNullOrEmpty()) {
            for (credential: Credential in allCredentials) {
                // SparseIntArray.get returns 0 for a missing key. For example, with active ids 12
                // and 40, credential 12 reads 12 and is dropped, while 7 reads 0 and is kept.
                if (mActiveCredentialIdSparseArray.get(credential.credentialId) == 0)
                    toBeUsedCredentials.add(credential)
            }
        } else {
            toBeUsedCredentials.addAll(allCredentials)
        }
        val finalSorted = CollectionsUtils.sortCredentialsByAcronym(toBeUsedCredentials)
        // Without an adapter the method stops here and leaves the request layout as it was.
        mAllCredentialsAdapter?.setAllUserCredentials(finalSorted) ?: return
        mBinding?.requestPortfolioLayout?.visibility = View.GONE
    }

    fun updateQuery(query: String) {
        // Does nothing at all when the adapter is absent.
        mAllCredentialsAdapter?.setQuery(query) ?: return
        if (query.isEmpty()) {
            // Passing false clears the search box without triggering a submit.
            mBinding?.searchEditText?.setQuery("", false)
            mBinding?.requestPortfolioLayout?.visibility = View.GONE
        } else
            mBinding?.requestPortfolioLayout?.visibility = View.VISIBLE
    }

    override fun onNeedsToRefreshData() {
        super.onNeedsToRefreshData()
        // Retitles only under a CredentialsTabActivity host, but reloads the list under any host.
        if ((activity as? CredentialsTabActivity) != null) {
            updateToolBarTitle()
        }
        loadAllCredentials()
    }

    private fun updateToolBarTitle() {
        // If the host is the wrong type for the tag, the cast throws; if there is no activity, the
        // method just returns.
        if (navigatedFrom == "CREDENTIAL_DETAILS_FRAG_TAG") {
            (activity as AllQualificationListActivity?)?.setToolBarTitle(R.string.select_qualification)
                ?: return
        } else {
            (activity as CredentialsTabActivity?)?.setToolBarTitle(R.string.select_qualification)
                ?: return
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        updateQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        updateQuery(newText)
        return false
    }

    private fun setupObserver() {
        activity?.let {
            // Observers are tied to the host activity's lifecycle, not the fragment view's. Every
            // status, including LOADING, hides the loading animation, and errors show the message
            // in a long toast.
            viewModel.status.observe(it, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        Toast.makeText(mContext, resource.message, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        activity?.let {
            // A successful result replaces the active list and adds its ids to the sparse array;
            // null data is ignored.
            viewModel.userOtherQualificationsList.observe(it, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val activeCredentials = resource.data
                        if (activeCredentials != null)
                            updateActiveCredentials(activeCredentials)
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        Toast.makeText(mContext, resource.message, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        activity?.let {
            // Non-null data hides the loading text and rebuilds the adapter contents through
            // updateAllCredentials.
            viewModel.allCredentialsList.observe(it, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        val credentials = resource.data
                        if (credentials != null) {
                            mBinding?.loadingTextView?.visibility = View.GONE
                            updateAllCredentials(credentials)
                        }
                    }
                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        Toast.makeText(mContext, resource.message, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }
    }

    private fun setupViewModel() {
        val ngDataManager = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefsManager = Injection.sharedPrefsManager(mContext)
        val factory = ViewModelFactory(ngDataManager, sharedPrefsManager)
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        viewModel =
                ViewModelProviders.of(this, factory)
                    .get(UserPortfoliosViewModel::class.java)
    }

}
