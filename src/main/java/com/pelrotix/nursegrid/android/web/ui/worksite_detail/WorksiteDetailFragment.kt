/*
 * Shows and edits one worksite. It reads the worksite and an add-request flag from its arguments,
 * binds WorksiteDetailsViewModel to the layout, and then either fetches the worksite by id or
 * fills the screen from the passed object in add mode. Actions in the layout reach the fragment as
 * view-model events, which open the position or employment type selector, the delete dialog, the
 * map or a web page. The selectors call back through PositionClickListener and
 * EmploymentTypeClickListener, and color taps arrive through WorksiteColorAdapter. Saving or
 * adding calls the view model, and its LiveData responses drive loading animations, error views
 * and handleAddWorksiteSuccess, which either ends onboarding or returns to the worksite list.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.WorksiteDetailFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.ng_onboarding.OnboardingSuccessActivity
import com.pelrotix.nursegrid.android.web.ui.swap_details.colleagues_header.ColleaguesHeaderFragment
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.employment_type_selector.EmploymentTypeClickListener
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.employment_type_selector.EmploymentTypeSelectorFragment
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector.PositionClickListener
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector.PositionSelectorFragment
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesListActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksitesDataSharedPreference

class WorksiteDetailFragment  : BaseFragment(), OnMapReadyCallback, PositionClickListener, EmploymentTypeClickListener, WorksiteColorAdapter.WorksiteColorClickListener {

    private var mFragmentManager: FragmentManager? = null
    private lateinit var mNGDataManager: NGDataManager
    private lateinit var mHelperController: SharedPreferenceController
    private lateinit var mBinding: WorksiteDetailFragmentBinding
    private lateinit var viewModel: WorksiteDetailsViewModel
    /**
     * Worksite passed in the arguments. In add mode it supplies the hospital and department ids,
     * and its subscription state drives the subscription badge even after a fetch.
     */
    private var mWorksite: Worksite? = null
    private var mMenu: Menu? = null
    private var saveButton: MenuItem? = null
    /**
     * Both selector references are kept so unSavedDataStatus can tell whether an overlay is
     * visible and popBackStack can update the position list.
     */
    private var positionSelectorFragment: PositionSelectorFragment? = null
    private var employmentTypeSelectorFragment: EmploymentTypeSelectorFragment? = null
    private var worksiteColorsAdapter: WorksiteColorAdapter? = null
    private var mJobHireEndDates: JobHireEndDates? = null
    /**
     * Set from mWorksite in onCreateView, so the 0 default is replaced and the value may become
     * null. A null id selects add mode in initializeViewModelData and makes the delete
     * confirmation do nothing.
     */
    private var mWorksiteId: Int? = 0
    /**
     * Each fragment instance builds its own service with a new Gson. That same service feeds both
     * NGDataManager and the view model's factory.
     */
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Refilled from the worksite_colors integer array each time the color list is loaded.
     */
    private var worksiteColorsHexCodes: ArrayList<Int> = ArrayList()
    /**
     * The value 1 marks a request to add a new worksite, and the argument defaults to -1 when
     * absent. It decides which of the join and delete buttons shows and whether the save menu item
     * is added.
     */
    private var addWorksiteRequest: Int ?= -1

    companion object {
        /**
         * The argument keys written here are the ones onCreateView reads back. A null worksite is
         * stored as a null parcelable.
         */
        fun newInstance(worksite: Worksite?, newWorksiteRequest : Int): WorksiteDetailFragment {
            val args = Bundle()
            val fragment = WorksiteDetailFragment()
            args.putParcelable("SELECTED_WORKSITE", worksite as Parcelable?)
            args.putInt("new_add_worksite_request",newWorksiteRequest)
            fragment.arguments = args
            return fragment
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(requireContext())
        mNGDataManager = NGDataManager(mNGService, requireContext())
        mFragmentManager = activity?.supportFragmentManager
        // Without this call the fragment never receives onCreateOptionsMenu or
        // onOptionsItemSelected, so the save item would not exist.
        setHasOptionsMenu(true)

        /** resetting the worksiteList refresh flag in SharedPreferences **/
        WorksitesDataSharedPreference.getInstance(requireContext()).setWorksiteListRefresh(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The steps below must run in this order. setupViewModel comes before setUpObservers and
        // the binding assignment because viewModel is lateinit, and reading it earlier throws.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.worksite_detail_fragment, container, false)

        // Get worksite object from the fragment arguments.
        mWorksite = arguments?.getParcelable("SELECTED_WORKSITE")
        mWorksiteId = mWorksite?.worksiteId
        // getInt returns -1 when the key is missing. The safe call yields null only when there are
        // no arguments at all.
        addWorksiteRequest = arguments?.getInt("new_add_worksite_request", -1)

        setupViewModel()

        // Observers are registered before initializeViewModelData starts the fetch, so this view
        // handles the worksite response.
        setUpObservers()

        mBinding.worksiteViewModel = viewModel
        // Lets the layout observe the LiveData bound through worksiteViewModel for as long as this
        // view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner

        loadWorksiteColleaguesHeader()

        initializeViewModelData()

        setJoinWorksiteButtonClickListener()

        return mBinding.root
    }

    /** This method used to initialize the viewModel parameters
     * **/
    private fun initializeViewModelData(){
        // Lookup arrays and default flags are set before any loading, so the bound view shows
        // defaults until data arrives.
        viewModel.setEmploymentTypes(resources.getStringArray(R.array.employment_types))
        viewModel.setWorksiteSizes(resources.getStringArray(R.array.worksite_sizes))
        viewModel.setManagedWorksite(false)
        viewModel.setTellYourManagerStatus(true)

        // Hidden by default. It becomes visible through updateSubscriptionView or the
        // managed-status observer.
        mBinding.lockWorkplace.visibility = View.GONE

        val worksiteID = mWorksiteId
        // A known id means an existing worksite: it is fetched, and the worksiteResponse observer
        // later loads the colors and the subscription badge. Without an id, the passed worksite
        // fills the UI directly and the colors load right away.
        if(worksiteID != null){
            viewModel.getWorksite(worksiteID)
        }else{
            mWorksite?.let { viewModel.updateWorksiteUIInAddMode(it) }
            loadWorksiteColorsView()
        }
    }

    /** This method used to set the button setButtonBasedOnActivity
     * **/
    private fun setJoinWorksiteButtonClickListener(){
        //Show the join button only for a new worksite request.
        if(addWorksiteRequest!=null && addWorksiteRequest == 1){
            // Example: addWorksiteRequest 1 shows join and hides delete, while -1 or null does the
            // reverse.
            mBinding.joinWorksiteBtn.visibility = View.VISIBLE
            mBinding.deleteWorksiteButton.visibility = View.GONE
        }else{
            mBinding.joinWorksiteBtn.visibility = View.GONE
            mBinding.deleteWorksiteButton.visibility = View.VISIBLE
        }
        // The listener is attached in both cases. A click runs addWorksite, which checks the
        // selections before sending anything.
        mBinding.joinWorksiteBtn.setOnClickListener {
            addWorksite()
        }
    }

    /** This method used to render the colleagues header view
     * **/
    private fun loadWorksiteColleaguesHeader(){
        // Passes the worksite with its hospital and department ids, the add-request flag and a
        // caller tag. The first four arguments are left null.
        val colleaguesHeaderFragment = ColleaguesHeaderFragment.newInstance(null, null, null, null,mWorksite?.hospitalId,mWorksite?.departmentId,mWorksite,addWorksiteRequest,"WORKSITE_DETAILS_FRAG_TAG")
        // The header is a child fragment, so its transaction goes through childFragmentManager and
        // is tied to this fragment.
        val fragmentManager = childFragmentManager.beginTransaction()
        fragmentManager.add(R.id.colleagues_header_fragment,colleaguesHeaderFragment)
        fragmentManager.commit()
    }

    /** This method used to render the Worksite Colors view
     * **/
    private fun loadWorksiteColorsView(){
        // Runs either at once in add mode or after a successful fetch, so the preselected color
        // matches the loaded worksite.
        worksiteColorsAdapter = WorksiteColorAdapter(requireContext(),this)
        val layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)

        val colorsHexCodeArray: IntArray = resources.getIntArray(R.array.worksite_colors)
        worksiteColorsHexCodes = colorsHexCodeArray.toCollection(ArrayList())

        // The view model builds worksiteColorStatusList from these colors and marks which one is
        // selected. The adapter then receives that list.
        viewModel.updateWorksiteColorsCheckStatus(worksiteColorsHexCodes)

        mBinding.worksiteColorsRecyclerview.apply {
            adapter = worksiteColorsAdapter
            setLayoutManager(layoutManager)
        }

        worksiteColorsAdapter?.setWorksiteColorsList(viewModel.worksiteColorStatusList)

        // Scrolls the horizontal list so the selected color is in view.
        mBinding.worksiteColorsRecyclerview.layoutManager?.scrollToPosition(viewModel.getSelectedWorksiteColorPosition())
    }

    /** This overriding method gets called when the call to the activity's onCreateOptionsMenu() is invoked .
     * **/
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Kept so the selector and save methods can show or hide item 2 later.
        mMenu = menu
        // An item with id 1 is hidden if the menu has one; otherwise the safe call skips it.
        val removeBtn = menu.findItem(1)
        removeBtn?.isVisible = false
        val prefsManager = SharedPreferenceManager(mContext)
        val isONBAddYourWorksitePage = prefsManager.getONBAddYourWorksiteStatus()
        // The save item is added only when the onboarding flag is exactly false and this is not a
        // new add request, since in add mode the join button saves instead. If the item is not
        // added, saveButton stays null and the safe calls on it below do nothing.
        if(isONBAddYourWorksitePage == false && (addWorksiteRequest == null || addWorksiteRequest != 1)) {
            // The item uses group 1, id 2 and order 1. Id 2 is what onOptionsItemSelected, the
            // selectors and the click handlers look for.
            mMenu?.add(1, 2, 1, R.string.done)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            saveButton = mMenu?.findItem(2)
        }
        if (activity is WorksitesListActivity){
            // In the worksite list screen the label becomes save and is colored with the false
            // flag. Edits later call setMenuItemTextColor with true.
            saveButton?.title = getString(R.string.save)
            PortfolioUtils.setMenuItemTextColor(mContext, saveButton, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Item 2 is made visible again on any selection, and only id 2 triggers a save. The method
        // returns true for every item, so every selection is consumed here.
        mMenu?.findItem(2)?.isVisible = true
        if (id == 2) updateWorksiteDetails()

        return true
    }

    override fun onDestroy() {
        // Releases the worksite references when the fragment is destroyed.
        mWorksite = null
        mJobHireEndDates = null
        super.onDestroy()
    }

    /** This method POP's the last fragment in the activities fragment manager.
     * @param position is nullable
     * **/
    fun popBackStack(position: Position?) {
        // Syncs the position list's radio buttons to the chosen title. The back press then removes
        // the selector, which was added with addToBackStack.
        position?.let { positionSelectorFragment?.updateAdapterRadioBtnStatus(it.title) }
        requireActivity().onBackPressed()
    }

    /** This method flags the worksite data for refresh & goes back to Worksites list
     * **/
    private fun goBackToWorksitesList() {
        // The flag tells the worksite list to reload its data when it is shown again.
        SharedPreferenceManager(mContext).setShouldRefreshWorksiteData(true)
        if(activity is AddWorksiteActivity){
            val fragmentManager = requireActivity().supportFragmentManager
            val backStackEntryCount = fragmentManager.backStackEntryCount
            // Pops every back-stack entry of the add flow. The activity back press after the loop
            // then leaves this screen.
            for (i in 0 until backStackEntryCount) {
                fragmentManager.popBackStack()
            }
        }
        requireActivity().onBackPressed()
    }

    /** This method updates the toolbar icon title based on the screen context
     * @param title is Int type.
     * **/
    private fun setToolBarTitle(title: Int) {
        // Only these two host activities have a toolbar setter. Any other host leaves the title
        // unchanged.
        when (val currentActivity = activity) {
            is WorksitesListActivity -> currentActivity.setmToolbarTitle(getString(title))
            is AddWorksiteActivity -> currentActivity.updateToolBarTitle(getString(title))
        }
    }

    /** This method triggers callback to hide the keyboard
     * **/
    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    /** This method instantiates EmploymentTypeSelectorFragment object & adds it to the backstack.
     * **/
    private fun showEmploymentTypeSelector(employmentTypeIndex: Int) {
        // The save item is hidden while the selector covers this screen. employmentTypeClicked
        // shows it again.
        mMenu?.findItem(2)?.isVisible = false

        employmentTypeSelectorFragment =
            EmploymentTypeSelectorFragment.newInstance(employmentTypeIndex, this)
        activity?.also {
            val fragmentManager = it.supportFragmentManager
            // The selector is added on top in the activity's container rather than replacing this
            // fragment, so this fragment keeps its state. The named back-stack entry lets
            // popBackStack remove the selector.
            fragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    employmentTypeSelectorFragment!!,
                    "EMPLOYMENT_TYPE_SELECTOR"
                )
                .addToBackStack("EMPLOYMENT_TYPE_SELECTOR")
                .commit()
        }
    }

    /** This method instantiates PositionSelectorFragment object.
     * **/
    private fun showPositionSelector( position : Position?) {
        mMenu?.findItem(2)?.isVisible = false
        // onPositionClick resets this title to the empty string after a choice.
        setToolBarTitle(R.string.select_a_position)

        // The current title is passed only when the view model already holds a position and a
        // position was given; otherwise null is passed.
        val existingPosition :String? = if(viewModel.position.value != null && position != null) position.title else  null
        positionSelectorFragment = PositionSelectorFragment.newInstance(
            existingPosition,
            this
        )
        activity?.also {
            val fragmentManager = it.supportFragmentManager
            fragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    positionSelectorFragment!!,
                    "POSITION_SELECTOR"
                )
                .addToBackStack("POSITION_SELECTOR")
                .commit()
        }
    }

    fun showDeleteWorksiteConfirmationDialog(){

        // There are three cases: true gives the active-subscription message, false the inactive
        // one, and null the generic confirmation.
        val activeSubscription  = viewModel.activeSubscription

        val resId =     if(activeSubscription!=null){
            if(activeSubscription)  R.string.delete_active_worksite
            else    R.string.delete_inactive_worksite
        }else R.string.delete_worksite_confirmation

        DialogBuilder(
            requireContext(),
            R.string.you_sure,
            resId,
            R.string.cancel,
            R.string.remove,
            callback = object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    // Nothing happens when there is no id, as in add mode. The delete result
                    // arrives on the worksiteDeleteResponse observer.
                    mWorksiteId?.let {
                        viewModel.deleteWorksite(it)
                    }
                }

                override fun callbackNegative() { }
            }
        )
    }

    /** This method navigates to Webview to display the NG manager Learn more contents
     * **/
    private fun navigateToLearnAboutNGManager() {
        val intent = Intent(mContext, WebviewActivity::class.java)
        // The URL comes from NGDataManager, and request code 7066 is passed when the activity
        // starts.
        intent.putExtra("INTENT_WEBVIEW_URL",mNGDataManager.getPersonalizedManagerInviteLink())
        startActivityForResult(intent, 7066)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Get location data to show the marker on the map worksite location
        val address = viewModel.getWorksite()?.address?.streetAddress1 + ", "+ viewModel.getWorksite()?.address?.city +
                ", "+ viewModel.getWorksite()?.address?.state + ", "+ viewModel.getWorksite()?.address?.postalCode

        val location = getLocationFromAddress(mContext,address)
        // The view model receives the map together with a location that may be null.
        viewModel.handleOnMapReady(googleMap,location)
    }

    /** The method getLocationFromAddress gets location data to show the marker on the map worksite location
     * @param mContext is Context type.
     * @param strAddress is String type.
     * **/
    private fun getLocationFromAddress(mContext :Context?, strAddress :String?):LatLng? {
        // Without a context no Geocoder is created, and the method returns null.
        val coder = if(mContext!= null) Geocoder(mContext) else  null
        var address: List<Address>?
        var p1: LatLng? = null
        try {
            if(strAddress != null){
                // Asks for up to five matches and uses only the first. An empty result makes
                // address[0] throw, and the catch turns that into a null return, as it does for
                // geocoder failures.
                address = coder?.getFromLocationName(strAddress, 5)
                if(address !=null) {
                    val location: Address = address[0]
                    location.latitude
                    location.longitude
                    p1 = LatLng(location.latitude, location.longitude)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return p1
    }

    fun showMap(){
        // Open the worksite address in Google Maps
        val gmmIntentUri = Uri.parse("geo:0,0?q=" + viewModel.getWorksite()?.hospitalName + ", " + viewModel.getWorksite()?.address?.streetAddress1
                + " " + viewModel.getWorksite()?.address?.streetAddress2 + " " + viewModel.getWorksite()?.address?.city
                + " " + viewModel.getWorksite()?.address?.state + " " + viewModel.getWorksite()?.address?.postalCode)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Because the intent is limited to the Google Maps package, resolveActivity returns null
        // when that app is not installed, and nothing is started.
        mapIntent.setPackage("com.google.android.apps.maps")
        mapIntent.resolveActivity(mContext.packageManager)?.let {
             startActivity(mapIntent)
        }
    }

    fun updateSubscriptionView(activeSubscription : Boolean?){
        // Both views are shown first and hidden again only in the null case. Example: true shows
        // the active text on leaf green, and false shows the inactive text on fire red.
        mBinding.worksiteSubscription.visibility = View.VISIBLE
        mBinding. lockWorkplace.visibility = View.VISIBLE

        if (activeSubscription == true) {
            mBinding.worksiteSubscription.text = getString(R.string.worksite_managed_active)
            val spanColor = mBinding.worksiteSubscription.context.getColor(R.color.leaf_green)
            mBinding.worksiteSubscription.backgroundTintList = ColorStateList.valueOf(spanColor)
        } else if (activeSubscription == false) {
            mBinding.worksiteSubscription.text = getString(R.string.worksite_managed_inactive)
            val spanColor = mBinding.worksiteSubscription.context.getColor(R.color.fire_red)
            mBinding.worksiteSubscription.backgroundTintList = ColorStateList.valueOf(spanColor)
        }else{
            mBinding.worksiteSubscription.visibility = View.GONE
           mBinding. lockWorkplace.visibility = View.GONE
        }
    }


    /** The method updateWorksiteDetails validates the selected position & employment type and saves the Worksite details.
     * **/
    fun updateWorksiteDetails() {
        // A position must be chosen and mEmploymentTypeIndex must not be -1, the value meaning no
        // employment type. Otherwise the warning dialog appears and nothing is sent.
        val position: Position? = viewModel.mSelectedPosition
        val employmentType: Int = viewModel.mEmploymentTypeIndex

        if (position != null && employmentType != -1) {
            // The response observer that handles the update hides this animation.
            displayLoadingAnimation()
            viewModel.updateWorksite()
        } else {
            displayWarningMessage()
        }
    }

    /**The method addWorksite validates the selected position & employment type and adds the Worksite.
     * It also fires Mixpanel & Braze custom events.
     * **/
    fun addWorksite() {
        val position = viewModel.mSelectedPosition
        val employmentType = viewModel.mEmploymentTypeIndex

        if (position != null && employmentType != -1) {
            // Analytics fire as soon as the selections are valid. This happens before the add
            // request, even if the ids checked below are missing.
            fireMixpanelEvent()
            fireBrazeCustomEvent()
            // Both ids must be present. If either is null, no request is sent and no message is
            // shown.
            if(mWorksite?.departmentId != null && mWorksite?.hospitalId != null ) {
                viewModel.addWorksite(mWorksite?.departmentId!!,mWorksite?.hospitalId!!)
            }
        } else {
            displayWarningMessage()
        }
    }

    /**The method displayWarningMessage triggers an alert message if there is no position or employment type selected.
     * **/
    private fun displayWarningMessage(){
        // The OK button's listener is empty, and the dialog closes on the button press by default.
        val alertDialog =
            AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setMessage(
                getString(
                    R.string.worksite_position_employment_required
                )
            )
                .setPositiveButton(
                    android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> })
                .create()
        alertDialog.show()
    }

    /**The method unSavedDataStatus checks if user has any unSaved data.
     * It returns a boolean value.
     * **/
    fun unSavedDataStatus() : Boolean {
        // While either selector overlay is visible this reports false, so pending edits are
        // reported only when the detail view itself is showing. Otherwise the view model decides.
        return if ((positionSelectorFragment != null && positionSelectorFragment!!.isVisible) || (employmentTypeSelectorFragment != null && employmentTypeSelectorFragment!!.isVisible) ) {
            false
        } else {
            viewModel.isUnSavedDataExists()
        }
    }

    /**The method checkForUnSavedData checks if user has any unSaved data & shows the alert dialog for user confirmation.
     * **/
    fun checkForUnSavedData(){
        // The positive callback leaves the screen through the activity's back press and drops the
        // edits. The negative callback keeps the user here.
        DialogBuilder(
            mContext,
            getString(R.string.unsaved_changes),
            getString(R.string.unsaved_changes_message),
            getString(R.string.no),
            getString(R.string.yes),
            callback = object : DialogBuilder.DialogCallback{
                override fun callbackPositive() {
                    activity?.onBackPressed()
                }

                override fun callbackNegative() {
                }
            }
        )
    }

    private fun setUpObservers(){
        // The generic status only hides the loading animation and reports errors; success needs no
        // extra work here.
        viewModel.status.observe(viewLifecycleOwner){ response ->
            hideLoadingAnimation()
            when (response.status) {
                Status.SUCCESS -> {

                }
                Status.ERROR -> {
                    // The error text is the error_subtitle string, a blank line, then the response
                    // message.
                    showErrorView(R.string.error,NurseGridApplication.appContext?.getString(
                        R.string.error_subtitle)+"\n\n"+response.message)
                }
                else -> {}
            }
        }

        viewModel.addWorksiteResponse.observe(viewLifecycleOwner){ response ->
            hideLoadingAnimation()

            when(response.status){
                Status.SUCCESS ->{
                    response.data.let {
                        // The server's new id, when present, is stored in the view model before
                        // updateWorksite runs.
                        response.data?.payload?.worksiteId?.let { viewModel.mWorksiteId = it }
                    }
                    // Adding takes two steps: the create call, then the same update that the save
                    // item triggers.
                    viewModel.updateWorksite()
                }
                Status.ERROR -> showErrorView(R.string.error,NurseGridApplication.appContext?.getString(
                    R.string.error_subtitle)+"\n\n"+response.message)
                else -> {}
            }
        }

        viewModel.worksiteResponse.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    response.data?.let { data ->
                        data.payload?.let {
                            // The subscription state comes from the worksite passed in the
                            // arguments, not from the fetched payload.
                            viewModel.updateWorksiteUI(it,mWorksite?.subscription?.activeSubscription)
                        }
                        // Colors load only after a successful fetch that returns data, so the
                        // saved color is the one preselected.
                        loadWorksiteColorsView()
                        updateSubscriptionView(mWorksite?.subscription?.activeSubscription)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(R.string.error,getString(
                        R.string.error_subtitle)+"\n\n"+response.message)
                }
                Status.LOADING ->{ }
            }
        }

        viewModel.worksiteColorUpdateResponse.observe(viewLifecycleOwner){ response ->
            when(response.status){
                Status.SUCCESS ->{
                    hideLoadingAnimation()
                    val prefsManager = SharedPreferenceManager(mContext)
                    val isONBAddYourWorksitePage = prefsManager.getONBAddYourWorksiteStatus()
                    // During onboarding this success does not finish the flow. The demographic and
                    // delete observers call handleAddWorksiteSuccess without checking the flag.
                    if(isONBAddYourWorksitePage ==false){
                        handleAddWorksiteSuccess()
                    }
                }

                Status.ERROR ->{
                    hideLoadingAnimation()
                    showErrorView(R.string.error,NurseGridApplication.appContext?.getString(
                        R.string.error_subtitle)+"\n\n"+response.message)
                }
                else -> {}
            }
        }

        viewModel.worksiteDeleteResponse.observe(viewLifecycleOwner){ response ->
            when(response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    response.data?.let {
                        // Colleague data is flagged for reload because the worksite was removed.
                        SharedPreferenceManager(mContext).setShouldRefreshColleagueData(true)
                        handleAddWorksiteSuccess()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    showErrorView(R.string.error,NurseGridApplication.appContext?.getString(
                        R.string.error_subtitle)+"\n\n"+response.message)
                }
                else -> {}
            }
        }

        viewModel.worksiteDemographicResponse.observe(viewLifecycleOwner){ response ->
            when(response.status){
                Status.SUCCESS ->{
                    hideLoadingAnimation()
                    response.data?.let {
                        handleAddWorksiteSuccess()
                    }
                }

                Status.ERROR  ->{
                    hideLoadingAnimation()
                    showErrorView(R.string.error,NurseGridApplication.appContext?.getString(
                        R.string.error_subtitle)+"\n\n"+response.message)
                }
                else -> {}
            }
        }

        viewModel.worksitePositionResponse.observe(viewLifecycleOwner){ response ->
            when(response.status){
                Status.SUCCESS ->{
                    hideLoadingAnimation()
                    response.data?.let {
                        val prefsManager = SharedPreferenceManager(mContext)
                        val isONBAddYourWorksitePage = prefsManager.getONBAddYourWorksiteStatus()
                        if(isONBAddYourWorksitePage ==false){
                            handleAddWorksiteSuccess()
                        }
                    }
                }

                Status.ERROR ->{
                    hideLoadingAnimation()
                    showErrorView(R.string.error,NurseGridApplication.appContext?.getString(
                        R.string.error_subtitle)+"\n\n"+response.message)
                }
                else -> {}
            }
        }

        // These event observers react only to SUCCESS and ignore every other state.
        viewModel.deleteWorksiteDlgEvent().observe(viewLifecycleOwner){ event ->
            when(event.status){
                Status.SUCCESS -> showDeleteWorksiteConfirmationDialog()
                else -> {}
            }
        }

        viewModel.positionSelectorDlgEvent().observe(viewLifecycleOwner){ event ->
            when(event.status){
                Status.SUCCESS -> showPositionSelector(viewModel.getSelectedPosition())
                else -> {}
            }
        }

        viewModel.employmentTypeDlgEvent().observe(viewLifecycleOwner){ event ->
            when(event.status){
                Status.SUCCESS -> showEmploymentTypeSelector(viewModel.getEmploymentTypeIndex())
                else -> {}
            }
        }

        viewModel.learnManagerDlgEvent().observe(viewLifecycleOwner){ event ->
            when(event.status){
                Status.SUCCESS -> navigateToLearnAboutNGManager()
                else -> {}
            }
        }

        viewModel.showMapDlgEvent().observe(viewLifecycleOwner){ event ->
            when(event.status){
                Status.SUCCESS -> showMap()
                else -> {}
            }
        }
        // Uses the fragment rather than viewLifecycleOwner as owner. It only ever shows the lock
        // view and never hides it.
        viewModel.getManagedWorksiteStatus().observe(this) {response->
            if(response)
                mBinding.lockWorkplace.visibility = View.VISIBLE
        }
    }

    private fun setupViewModel() {
        // The factory supplies the data manager and the preferences. Scoping to this fragment
        // keeps the same view model across its configuration changes.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService,mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(WorksiteDetailsViewModel::class.java)
    }

    override fun onPositionClick(position: Position) {

        // Choosing the current title again returns before the pop, so the selector stays open and
        // nothing is marked as changed.
        if(position?.title == viewModel.position.value)   return

        viewModel.setWorksitePosition(position)

        position?.title?.let { viewModel.setPosition(it) }

        popBackStack(position)

        viewModel.setDataChangedStatus(true)
        // Clears the title set by showPositionSelector.
        setToolBarTitle(R.string.empty_string)

        // Passes true after an edit, where onCreateOptionsMenu passed false.
        PortfolioUtils.setMenuItemTextColor(mContext, saveButton, true)
    }

    override fun employmentTypeClicked(index: Int) {
        // The index picks a label from employment_types; for example, index 0 gives its first
        // entry. An index outside the array throws.
        resources.getStringArray(R.array.employment_types)[index].let {
            // If the label matches the current one, the method returns before storing the index or
            // popping, so the selector stays open.
            if(it == viewModel.employmentType.value)   return
            viewModel.setEmploymentType(it)
        }

        viewModel.setEmploymentTypeIndex(index)
        popBackStack(null)
        viewModel.setDataChangedStatus(true)
        // Restores the save item that showEmploymentTypeSelector hid.
        mMenu?.findItem(2)?.isVisible = true

        PortfolioUtils.setMenuItemTextColor(mContext, saveButton, true)
    }

    /** This method navigates to Onboarding success screen from WorksiteDetails screen
     * **/
    private fun navigateToWalkthroughSuccessScreen() {
        val intent = Intent(requireActivity(), OnboardingSuccessActivity::class.java)
        intent.putExtra("navigated_from",
            getString(R.string.add_worksite)
        )
        startActivity(intent)
        // finishAffinity also finishes the activities below this one in the task, so back cannot
        // return to the add flow.
        activity?.finishAffinity()
    }

    override fun onWorksiteColorClick(colorHexCode: String) {
        // Tapping the color that is already selected is ignored.
        if(colorHexCode == viewModel.mColorHex) return

        viewModel.updateWorksiteColorSelectedStatus(colorHexCode)
        // The updated status list is pushed to the adapter so the new selection is drawn.
        worksiteColorsAdapter?.setWorksiteColorsList(viewModel.worksiteColorStatusList)

        // Marks the data as changed, so unSavedDataStatus can report it through the view model.
        viewModel.setDataChangedStatus(true)
        PortfolioUtils.setMenuItemTextColor(mContext, saveButton, true)
    }

    /** This method navigate to success screen if "from" is Onbording or show a successful message if "from" is worksite tab
     * **/
    private fun handleAddWorksiteSuccess(){
        val prefsManager = SharedPreferenceManager(mContext)
        val isONBAddYourWorksitePage = prefsManager.getONBAddYourWorksiteStatus()
        // If the onboarding flag is true, it is cleared so the success screen opens only once.
        // Otherwise, including when the flag is null, a toast shows and the screen returns to the
        // list.
        if(isONBAddYourWorksitePage==true){
            prefsManager.storeONBAddYourWorksiteStatus(false)
            navigateToWalkthroughSuccessScreen()
        }else{
            showToast(R.string.worksite_update_successfully)
            goBackToWorksitesList()
        }
    }

    /** This method used to fire the Mixpanel Worksite Added Event
     * **/
    private fun fireMixpanelEvent() {
        val name = getString(R.string.worksite_added_event_name)
        // The Mixpanel and Braze events both use the same event name string.
        AnalyticsUtils.fireMixpanelEvent(name,null)
    }
    /** This method used to fire the Braze Worksite Added Event
     * **/
    private fun fireBrazeCustomEvent() {
        val name = getString(R.string.worksite_added_event_name)
        AnalyticsUtils.fireBrazeCustomEvent(name)
    }

}
