/*
 * Shows and edits the signed-in user's profile: name, credential abbreviation, current title,
 * professional summary, profile photo, and short preview lists of licenses, certifications,
 * educations, other credentials and work history. onCreate wires two view models and observes
 * their LiveData results, which fill the fields, switch each portfolio section between its list
 * and its empty add option, and hide the loading animation. Text edits flow back into the profile
 * view model, and every edit compares the form against the cached user to show or hide the toolbar
 * save action. Saving uploads any picked photo, then sends names, demographics and summary in a
 * fixed short-circuit order. Each portfolio screen opens through one shared result launcher after
 * the active flow is recorded, so a successful return refetches only that section.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.UserNameResponse
import com.pelrotix.nursegrid.android.web.data.model.WorkHistory
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.MyProfileLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.UserPortfoliosViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationsAdapter
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationsTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.AddEducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationAdapter
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesAdapter
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsAdapter
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoriesAdapter
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryDetailsActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryListActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.BitmapConverter
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.io.IOException

/**
 * Implements the five portfolio click listener interfaces so that each preview adapter can send
 * row taps back here, where they become navigation to the matching list or details screen.
 */
class MyProfileActivity: BaseDrawerActivity(),
    LicensesClickListener, CertificationClickListener, EducationClickListener,
    CredentialsClickListener, WorkHistoryClickListener {

    /**
     * Set in onCreate by inflating the layout into the drawer base's frame; every view access
     * below goes through it, so nothing may read it before onCreate has run.
     */
    private lateinit var binding: MyProfileLayoutBinding

    /**
     * API service built once in onCreate from a plain Gson instance and then handed to every data
     * manager created for this screen.
     */
    private lateinit var mNGService: NGApiService

    private lateinit var mSharedPrefsHelper: NGSharedPrefsHelper

    private var mMenu: Menu? = null

    private lateinit var viewModel: MyProfileViewModel

    /**
     * Baseline snapshot of the stored user. checkForUnsavedData and the has...Updated checks
     * compare edited values against it, so it is re-read from the data manager after each
     * successful load or update and replaced directly when demographics are saved.
     */
    private var mUser: User? = null

    /**
     * Photo picked from the camera or gallery and not yet replaced by a remote image; while it is
     * non-null, checkForUnsavedData keeps the save action visible.
     */
    private var mProfileImage: Bitmap? = null

    private var mNGDataManager: NGDataManager? = null

    private lateinit var portfolioViewModel: UserPortfoliosViewModel

    private var mLicensesAdapter: LicensesAdapter? = null

    private var mCertificationsAdapter: CertificationsAdapter? = null

    private var mEducationsAdapter: EducationAdapter? = null

    private var mQualificationsAdapter: CredentialsAdapter? = null

    private var mWorkHistoriesAdapter: WorkHistoriesAdapter? = null

    /**
     * Tag set by each navigate method just before launching and read back in
     * addPortfolioResultLauncher to decide which section to refetch; it holds only the most recent
     * launch.
     */
    private var activeAddPortfolioFlow: String? = null

    /**
     * Cached toolbar save action view, looked up lazily by updateSaveMenuOptionVisibility because
     * it only exists after the save menu is inflated.
     */
    private var saveOption: View? = null

    /**
     * Base64 text of the picked photo, produced by the camera and gallery handlers and uploaded by
     * saveMyProfileUpdatedData when it is not empty.
     */
    private var encodedImage: String? = null

    /**
     * Number of rows shown in each portfolio preview; a longer list is cut to this size and also
     * shows its see-all link.
     */
    private val defaultPortfolioListSize = 3

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. On RESULT_OK it shows the loading animation and refetches only
     * the section named by activeAddPortfolioFlow; a cancelled result leaves every list unchanged.
     * Add and edit tags for one section share a branch, so add_flow_education and
     * my_profile_edit_education both reload educations. A tag with no branch here causes no
     * refresh at all.
     */
    private val addPortfolioResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                when (activeAddPortfolioFlow) {
                    "add_license_flow_license",
                    "my_profile_edit_license" -> {
                        displayLoadingAnimation()
                        portfolioViewModel.fetchUserLicenses()
                    }
                    "add_flow_certification",
                    "my_profile_edit_certification" -> {
                        displayLoadingAnimation()
                        portfolioViewModel.fetchUserCertifications()
                    }
                    "add_flow_education",
                    "my_profile_edit_education" -> {
                        displayLoadingAnimation()
                        portfolioViewModel.fetchUserEducations()
                    }
                    "add_flow_other_credentials",
                    "my_profile_edit_qualification" -> {
                        displayLoadingAnimation()
                        portfolioViewModel.fetchUserOtherQualifications()
                    }
                    "my_profile_edit_work_history" -> {
                        displayLoadingAnimation()
                        viewModel.getUserWorkHistories()
                    }
                }
            }
        }

    /**
     * Handles a gallery pick: decodes the chosen image Uri into a bitmap, shows it in place of the
     * initials, reveals the save action and keeps a Base64 copy for upload.
     */
    private val galleryPhotoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val photoUri = data?.data
                try {
                    // getBitmap reads the whole image through the content resolver and can throw
                    // IOException; when it does, the assignment and the steps after it are
                    // skipped, so the previous photo, save state and encoded text stay as they
                    // were.
                    mProfileImage = MediaStore.Images.Media.getBitmap(contentResolver, photoUri)
                    updateUserPhotoViews()
                    updateSaveMenuOptionVisibility(true)
                    // NO_WRAP yields one line of Base64 with no newline characters, which is the
                    // form later passed to updateUserProfilePhoto.
                    mProfileImage?.let { encodedImage = Base64.encodeToString(BitmapConverter.convertBitmapToByteArray(it), Base64.NO_WRAP) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Handles a camera capture. The capture intent carries no output Uri, so the camera app
     * returns only a small thumbnail bitmap in the data extra, and that thumbnail is what gets
     * shown and encoded.
     */
    private val cameraPhotoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A missing data extra casts to null, leaving mProfileImage null; the save action
                // is still shown, and encodedImage keeps whatever value it already had because the
                // let block is skipped.
                mProfileImage = data?.extras?.get("data") as Bitmap?
                updateUserPhotoViews()
                updateSaveMenuOptionVisibility(true)
                mProfileImage?.let { encodedImage = Base64.encodeToString(BitmapConverter.convertBitmapToByteArray(it), Base64.NO_WRAP) }
            }
        }

    /**
     * Order matters here: the data manager and mUser must exist before setupViewModel, the view
     * models before setUpObservers and before binding.viewModel is assigned, and observers are
     * attached before updateProfilePhoto and updateBasicInformationViewsData start their requests.
     * The menu is inflated before its click listener reads it, and text watchers are attached
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachToParent is true, so this screen's content is placed inside the base drawer's
        // frame rather than set as the activity's whole content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.my_profile_layout, mFrameLayout, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        // The first snapshot of the stored user becomes the baseline for unsaved-change checks
        // until a later response refreshes it.
        mUser = mNGDataManager?.currentUser
        binding.lifecycleOwner = this
        parentActivity = this
        setupViewModel()
        setUpObservers()
        binding.viewModel = viewModel
        mToolbarTitle?.text = getString(R.string.profile)
        // Index 4 is the same position passed to updateBottomNavBarIconHighlight just below,
        // keeping the base class's highlight state and the bottom bar in step.
        currentHighlightedMenuIndex = 4
        showMeTabNewBanner()
        updateProfilePhoto()
        updateBottomNavBarIconHighlight(4, true)
        updateBasicInformationViewsData()
        // The save menu is inflated straight into the toolbar and starts hidden;
        // setMenuClickListener then reads that inflated menu.
        enableToolBarMenu()
        setMenuClickListener()
        setPhotoClickListener()
        setViewsDataChangeListeners()
    }

    private fun enableToolBarMenu() {
        mToolbar?.inflateMenu(R.menu.save_menu)
        updateSaveMenuOptionVisibility(false)
    }

    /**
     * Shows or hides the save action and sets its enabled state to match. The view lookup is
     * cached once found; if the toolbar returns null, saveOption stays null and the lookup runs
     * again on the next call. GONE means the hidden action takes no toolbar space.
     */
    private fun updateSaveMenuOptionVisibility(isEnabled: Boolean) {
        if (saveOption == null) {
            saveOption = mToolbar?.findViewById(R.id.action_save)
        }
        saveOption?.isEnabled = isEnabled
        saveOption?.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Routes toolbar taps: save runs the whole save sequence and home behaves like back. The
     * listener returns false for every item, including those two.
     */
    private fun setMenuClickListener() {
        mMenu = mToolbar?.menu
        mToolbar?.setOnMenuItemClickListener { item: MenuItem? ->
            when (item!!.itemId) {
                R.id.action_save -> saveMyProfileUpdatedData()
                android.R.id.home -> onBackPressed()
            }
            false
        }
    }

    /**
     * Builds the initials fallback and then finds a photo. A cached imageUrl on the stored user is
     * loaded directly; without one the view model is asked for it, and the getUserPhotoResponse
     * observer stores and loads the returned URL. Example: first name ada and last name lovelace
     * give the initials AL; a null or blank part contributes the empty_string resource instead of
     * a letter.
     */
    private fun updateProfilePhoto() {

        var firstInitial = if(mUser?.firstName.isNullOrBlank()) getString(R.string.empty_string) else mUser?.firstName?.get(0)?.uppercase()
        val lastInitial = if(mUser?.lastName.isNullOrBlank()) getString(R.string.empty_string) else mUser?.lastName?.get(0)?.uppercase()

        binding.profilePhotoLayout.profileInitial.text = firstInitial + lastInitial

        val currentUser = mNGDataManager?.currentUser
        val imageUrl = currentUser?.imageUrl
        imageUrl?.let {
            loadUserImage(it)
        } ?: viewModel.getUserPhoto()
    }

    /**
     * Loads the URL as a circle-cropped bitmap with the default profile icon as placeholder.
     * Success shows the image and hides placeholder and initials; failure does the reverse, so the
     * initials stay as the visible fallback.
     */
    private fun loadUserImage(url: String) {
        Glide.with(mContext)
            .asBitmap()
            .load(url)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_profile_icon))
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Log.d("onResourceReady","onResourceReady")
                    binding.profilePhotoLayout.profileImageview.setImageBitmap(resource)
                    enableProfilePhotoViews()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.d("onLoadFailed","onLoadFailed")
                    binding.profilePhotoLayout.profileImageview.visibility = View.GONE
                    binding.profilePhotoLayout.profileImageviewPlaceholder.visibility = View.VISIBLE
                    binding.profilePhotoLayout.profileInitial.visibility = View.VISIBLE
                }

            })
    }

    /**
     * Switches the photo area to image mode; used after a remote load succeeds and after a local
     * photo is picked.
     */
    private fun enableProfilePhotoViews() {
        binding.profilePhotoLayout.profileImageview.visibility = View.VISIBLE
        binding.profilePhotoLayout.profileImageviewPlaceholder.visibility = View.GONE
        binding.profilePhotoLayout.profileInitial.visibility = View.GONE
    }

    /**
     * Starts every load the screen needs: demographics, blurbs, names, work history and the four
     * portfolio lists. Names come from the stored user when present; a missing first or last name
     * calls getUserNameDetails, and with both missing that request is made twice.
     */
    private fun updateBasicInformationViewsData() {
        viewModel.fetchUserDemographics()
        viewModel.getUserBlurbs()

        mNGDataManager?.currentUser?.firstName?.let {
            viewModel.setFirstName(it)
        } ?: viewModel.getUserNameDetails()

        mNGDataManager?.currentUser?.lastName?.let {
            viewModel.setLastName(it)
        } ?: viewModel.getUserNameDetails()

        viewModel.getUserWorkHistories()

        portfolioViewModel.fetchUserLicenses()
        portfolioViewModel.fetchUserCertifications()
        portfolioViewModel.fetchUserEducations()
        portfolioViewModel.fetchUserOtherQualifications()
    }

    /**
     * Each view model gets its own factory holding a new data manager and the shared prefs
     * manager. Scoping them to this activity keeps the same instances across configuration
     * changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext)))
            .get(MyProfileViewModel::class.java)

        portfolioViewModel = ViewModelProviders.of(
            this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(
            UserPortfoliosViewModel::class.java)
    }

    /**
     * Most response observers hide the loading animation on SUCCESS or ERROR and show the error
     * message on ERROR, ignoring any other status. The click-event streams act only on SUCCESS,
     * firing an analytics event where one is shown and then opening the matching screen.
     */
    private fun setUpObservers() {

        // Generic status from the profile view model: it only hides the loading animation or shows
        // an error and fills no data.
        viewModel.status.observe(this) {
            when(it.status){
                Status.SUCCESS -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{ }
            }
        }

        // Stores the fetched photo URL on the stored user so the next updateProfilePhoto can load
        // it directly, then loads it now.
        viewModel.getUserPhotoResponse().observe(this){
            when(it.status){
                Status.SUCCESS ->{
                    hideLoadingAnimation()
                    it.data?.let { userPhotoResponse ->
                        userPhotoResponse.payload?.let { response ->
                            val currentUser = mNGDataManager?.currentUser
                            currentUser?.imageUrl = response.imageUrl
                            // The user is written back to storage before the image load starts, so
                            // the URL is kept even if that load fails.
                            mNGDataManager?.storeUserData(currentUser)
                            response.imageUrl?.let { imageUrl -> loadUserImage(imageUrl) }
                        }
                    }
                }
                Status.ERROR ->{
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{
                }
            }
        }

        // Fills the view model's first and last names from the server, used when the stored user
        // lacks them.
        viewModel.getUserNameResponse().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { userNameResponse ->
                        userNameResponse.payload?.let { response ->
                            updateViewModelData(response)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else -> {}
            }
        }

        // After a name update the names echoed by the server overwrite the view model, mUser is
        // re-read from the data manager as the new baseline, and the save action is rechecked
        // against it.
        viewModel.getUpdateUserNameResponse().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { userNameResponse ->
                        userNameResponse.payload?.let { response ->
                            updateViewModelData(response)
                        }
                    }
                    mUser = mNGDataManager?.currentUser
                    checkForUnsavedData()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else -> {}
            }
        }

        // Scans every demographic group for the two keys this screen edits, matching them against
        // string resources, and copies their values into the view model; all other keys are
        // ignored. mUser is refreshed first so the unsaved-data check at the end compares against
        // current stored values.
        viewModel.getUserDemographicsResponse().observe(this){
            when (it.status){
                Status.SUCCESS -> {
                    mUser = mNGDataManager?.currentUser
                    it.data?.let { demographicsResponse ->
                        demographicsResponse.payload?.let { demographics ->
                            for (demographic in demographics) {
                                demographic.userDemographics?.let {
                                    for(userDemographic in it){
                                        if(userDemographic.key == mContext.getString(R.string.credentials_abbreviations)) {
                                            viewModel.setCredentailsAbbreviation("${userDemographic.value}")
                                        }
                                        if(userDemographic.key == mContext.getString(R.string.current_titles)){
                                            viewModel.setCurrentTitle("${userDemographic.value}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    checkForUnsavedData()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{}
            }
        }

        // Keeps only blurbs of the professional summary type and uses the first one found. Its
        // value is stored as the view model's blurb details and as the editable summary text; with
        // no match the summary is left untouched.
        viewModel.getUserBlurbsResponse().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { blurbResponse ->
                        blurbResponse.payload?.let { blurbList ->
                            val list = blurbList.filter { blurb -> blurb.userBlurbType == getString(R.string.professional_summary_blurb_type) }
                            if (list.isNotEmpty()){
                                list[0].value?.let { value ->
                                    viewModel.updateUserBlurbDetails(value)
                                    viewModel.setProfessionalSummary(value)
                                }
                            }
                        }
                    }
                    mUser = mNGDataManager?.currentUser
                    checkForUnsavedData()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else -> {}
            }
        }

        // Portfolio list observers hand the list to its update method, which decides between
        // showing the section and showing its empty add option.
        portfolioViewModel.userLicensesList.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // Null data reaches updateLicensesList, which treats it like an empty list and
                    // shows the add option.
                    updateLicensesList(it.data)
                }
                Status.ERROR ->{
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{}
            }
        }

        portfolioViewModel.userCertificationList.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    updateCertificationsList(it.data)
                }
                Status.ERROR ->{
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{}
            }
        }

        portfolioViewModel.userEducationList.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // Null data skips the update entirely here, so the education section keeps its
                    // previous state, whereas the license and certification paths treat null as
                    // empty.
                    it.data?.let { educationList -> updateEducationsList(educationList) }
                }
                Status.ERROR ->{
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{}
            }
        }

        portfolioViewModel.userOtherQualificationsList.observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { qualificationList -> updateOtherQualificationsList(qualificationList) }
                }
                Status.ERROR ->{
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{}
            }
        }

        viewModel.getWorkHistoriesListResponse().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { response ->
                        UserDataSharedPrefsHelper.getInstance(mContext).storeWorkHistoryRecords(response.payload.size)
                        updateWorkHistoriesList(response.payload)
                    }
                }
                Status.ERROR ->{
                    hideLoadingAnimation()
                    it.message?.let { errorMsg -> showErrorView(errorMsg) }
                }
                else ->{}
            }
        }

        // Adding work history opens the details screen with a null record.
        viewModel.addWorkHistoryClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    if (mContext != null) {
                        AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_add_work_history_launched, R.string.source_my_profile)
                    }
                    navigateToWorkHistoryDetailsActivity(null)
                }
                else ->{}
            }
        }

        // Both addLicensesClickedEvent and addLicenseClickedEvent open the add license screen;
        // only the second one also fires an analytics event.
        viewModel.addLicensesClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    navigateToAddLicenseActivity()
                }
                else ->{}
            }
        }

        viewModel.addCertificationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    // Each add event fires its analytics event with this screen as the source
                    // before the add screen is launched.
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_add_certification_launched, R.string.source_my_profile)
                    navigateToAddCertificationActivity()
                }
                else ->{}
            }
        }

        viewModel.addEducationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_add_education_launched, R.string.source_my_profile)
                    navigateToAddEducationActivity()
                }
                else ->{}
            }
        }

        viewModel.addOtherCredentialsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.add_other_credentials_launched_event, R.string.source_my_profile)
                    navigateToAddOtherQualificationActivity()
                }
                else ->{}
            }
        }

        viewModel.addLicenseClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_add_license_launched, R.string.source_my_profile)
                    navigateToAddLicenseActivity()
                }
                else ->{}
            }
        }

        // Edit and see-all events for a section open the same list screen and differ only in the
        // analytics event they fire.
        viewModel.editWorkHistoryClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    if (mContext != null) {
                        AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_view_work_history_list_page, R.string.source_my_profile)
                    }
                    navigateToWorkHistoriesListActivity()
                }
                else ->{}
            }
        }

        viewModel.editLicensesClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.view_license_list_page_event, R.string.source_my_profile)
                    navigateToLicensesListActivity()
                }
                else ->{}
            }
        }

        viewModel.editCertificationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.view_certification_list_page_event, R.string.source_my_profile)
                    navigateToCertificationsListActivity()
                }
                else ->{}
            }
        }

        viewModel.editEducationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.view_education_list_page_event, R.string.source_my_profile)
                    navigateToEducationsListActivity()
                }
                else ->{}
            }
        }

        viewModel.editQualificationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.view_other_credentials_list_page_event, R.string.source_my_profile)
                    navigateToQualificationsListActivity()
                }
                else ->{}
            }
        }

        viewModel.seeAllWorkHistoryClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    if (mContext != null) {
                        AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_see_all_work_history_records, R.string.source_my_profile)
                    }
                    navigateToWorkHistoriesListActivity()
                }
                else ->{}
            }
        }

        viewModel.seeAllLicensesClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.see_all_license_records_event, R.string.source_my_profile)
                    navigateToLicensesListActivity()
                }
                else ->{}
            }
        }

        viewModel.seeAllCertificationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.see_all_certification_records_event, R.string.source_my_profile)
                    navigateToCertificationsListActivity()
                }
                else ->{}
            }
        }

        viewModel.seeAllEducationsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.see_all_education_records_event, R.string.source_my_profile)
                    navigateToEducationsListActivity()
                }
                else ->{}
            }
        }

        viewModel.seeAllOtherCredentialsClickedEvent().observe(this){
            when(it.status){
                Status.SUCCESS -> {
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.see_all_other_credentials_records_event, R.string.source_my_profile)
                    navigateToQualificationsListActivity()
                }
                else ->{}
            }
        }
    }

    /**
     * Every navigate method sets activeAddPortfolioFlow before launching through the shared
     * launcher, so the result callback refreshes the right section; a new flow needs its tag added
     * to the when in addPortfolioResultLauncher or its result is ignored.
     */
    private fun navigateToAddLicenseActivity() {
        activeAddPortfolioFlow = "add_license_flow_license"
        val intent = Intent(mContext, AddLicenseActivity::class.java)
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToAddCertificationActivity() {
        activeAddPortfolioFlow = "add_flow_certification"
        val intent = Intent(mContext, AddCertificationActivity::class.java)
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToAddEducationActivity() {
        activeAddPortfolioFlow = "add_flow_education"
        val intent = Intent(mContext, AddEducationActivity::class.java)
        // Marks this page as the caller under the navigated_from extra.
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToAddOtherQualificationActivity() {
        activeAddPortfolioFlow = "add_flow_other_credentials"
        val intent = Intent(mContext, CredentialsTabActivity::class.java)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToLicensesListActivity() {
        activeAddPortfolioFlow = "my_profile_edit_license"
        val intent = Intent(mContext, LicensesTabActivity::class.java)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    /**
     * Opens the licenses tab screen with the tapped license attached under the
     * add_license_flow_license key, the same text used as the add flow tag; the flow itself is set
     * to the edit tag, and both tags reload licenses.
     */
    private fun navigateToLicenseDetailsActivity(userLicense: UserLicense) {
        activeAddPortfolioFlow = "my_profile_edit_license"
        val intent = Intent(mContext, LicensesTabActivity::class.java)
        intent.putExtra("add_license_flow_license", userLicense)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToCertificationDetailsActivity(userCertification: UserCertification) {
        activeAddPortfolioFlow = "my_profile_edit_certification"
        val intent = Intent(mContext, CertificationsTabActivity::class.java)
        intent.putExtra("add_flow_certification", userCertification)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToCertificationsListActivity() {
        activeAddPortfolioFlow = "my_profile_edit_certification"
        val intent = Intent(mContext, CertificationsTabActivity::class.java)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToEducationDetailsActivity(userEducationId: Int) {
        activeAddPortfolioFlow = "my_profile_edit_education"
        val intent = Intent(mContext, EducationActivity::class.java)
        // Only the education id is passed, not the record itself.
        intent.putExtra("user_education_id", userEducationId)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    /**
     * Unlike the details variant, no navigated_from extra is added.
     */
    private fun navigateToEducationsListActivity() {
        activeAddPortfolioFlow = "my_profile_edit_education"
        val intent = Intent(mContext, EducationActivity::class.java)
        addPortfolioResultLauncher.launch(intent)
    }

    /**
     * Credential details travel under USER_CREDENTIAL, and the caller is marked as
     * profile_qualification_list rather than my_profile_page.
     */
    private fun navigateToQualificationDetailsActivity(userCredential: UserCredential) {
        activeAddPortfolioFlow = "my_profile_edit_qualification"
        val intent = Intent(mContext, CredentialsTabActivity::class.java)
        intent.putExtra("USER_CREDENTIAL", userCredential)
        intent.putExtra("navigated_from", "profile_qualification_list")
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToQualificationsListActivity() {
        activeAddPortfolioFlow = "my_profile_edit_qualification"
        val intent = Intent(mContext, CredentialsTabActivity::class.java)
        addPortfolioResultLauncher.launch(intent)
    }

    private fun navigateToWorkHistoriesListActivity() {
        activeAddPortfolioFlow = "my_profile_edit_work_history"
        val intent = Intent(mContext, WorkHistoryListActivity::class.java)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    /**
     * workHistory is null when this is reached from the add event and non-null when a row is
     * tapped.
     */
    private fun navigateToWorkHistoryDetailsActivity(workHistory: WorkHistory?) {
        activeAddPortfolioFlow = "my_profile_edit_work_history"
        val intent = Intent(mContext, WorkHistoryDetailsActivity::class.java)
        intent.putExtra("user_work_history", workHistory)
        intent.putExtra("navigated_from", "my_profile_page")
        addPortfolioResultLauncher.launch(intent)
    }

    /**
     * The photo dialog's first option is the camera, which checks the permission first, and the
     * second opens the gallery; the entries come from camera_picker_options, so their order there
     * has to match these two callbacks.
     */
    private fun setPhotoClickListener() {
        val dialogItemListCallback = object: DialogBuilder.DialogListCallback{
            override fun callbackFirstOption() {
                if(mayRequestCamera()){
                    startDeviceCameraActivity()
                }
            }

            override fun callbackSecondOption() {
                startDeviceGalleryActivity()
            }
        }
        binding.profilePhotoLayout.profileEditImageview.setOnClickListener {
            DialogBuilder.ListDialogBuilder(mContext, R.string.choose_photo, R.array.camera_picker_options, dialogItemListCallback)
            val event = getString(R.string.my_profile_photo_launched_event)
            // The photo analytics event fires each time the edit icon is tapped, before and
            // regardless of the option chosen.
            AnalyticsUtils.fireMixpanelEvent(event,null)
        }
    }

    /**
     * ACTION_PICK with an image MIME type lets the user choose an image from any app that handles
     * that pick.
     */
    private fun startDeviceGalleryActivity(){
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryPhotoResultLauncher.launch(intent)
    }

    private fun startDeviceCameraActivity(){
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraPhotoResultLauncher.launch(intent)
    }

    /**
     * Returns true only when camera permission is already granted. Otherwise it starts a request
     * with code 1 and returns false, and onRequestPermissionsResult continues from there.
     */
    private fun mayRequestCamera(): Boolean {
        if (mContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        return false
    }

    /**
     * Request code 1 is the camera request from mayRequestCamera. An empty result array, which the
     * platform returns when a request is interrupted, or a denial shows the explanation dialog; a
     * grant launches the camera straight away without another tap. Other codes go to the base
     * class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (grantResults.size == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                DialogBuilder(mContext, R.string.request_camera_permission)
            } else {
                startDeviceCameraActivity()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Shows the local photo and switches to image mode; a null mProfileImage clears the image view
     * while the placeholder and initials stay hidden.
     */
    private fun updateUserPhotoViews() {
        binding.profilePhotoLayout.profileImageview.setImageBitmap(mProfileImage)
        enableProfilePhotoViews()
    }

    /**
     * Each watcher forwards the field's text from both onTextChanged and afterTextChanged, so
     * every edit updates the view model and reruns the unsaved check twice with the same final
     * text.
     */
    private fun setViewsDataChangeListeners() {
        binding.basicInformationLayout.firstNameTextEdit.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateFirstName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateFirstName(s.toString())
            }

        })

        binding.basicInformationLayout.lastNameTextEdit.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLastName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLastName(s.toString())
            }
        })

        binding.basicInformationLayout.credAbbreviationTextEdit.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCredentialAbbreviation(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateCredentialAbbreviation(s.toString())
            }
        })

        binding.basicInformationLayout.currentTitleTextEdit.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCurrentTittle(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateCurrentTittle(s.toString())
            }
        })

        binding.basicInformationLayout.professionalSummaryTextEdit.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateProfessionalSummary(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateProfessionalSummary(s.toString())
            }
        })
    }

    /**
     * Each field setter pushes the new text into the view model and then recomputes save
     * visibility, so the view model must already hold the edit when checkForUnsavedData reads it.
     */
    private fun updateFirstName(firstName: String) {
        viewModel.setFirstName(firstName)
        checkForUnsavedData()
    }

    private fun updateLastName(lastName: String) {
        viewModel.setLastName(lastName)
        checkForUnsavedData()
    }

    private fun updateCredentialAbbreviation(currentAbbreviation: String) {
        viewModel.setCredentailsAbbreviation(currentAbbreviation)
        checkForUnsavedData()
    }

    private fun updateCurrentTittle(currentTittle: String) {
        viewModel.setCurrentTitle(currentTittle)
        checkForUnsavedData()
    }

    private fun updateProfessionalSummary(professionalSummary: String) {
        viewModel.setProfessionalSummary(professionalSummary)
        checkForUnsavedData()
    }

    /**
     * Save stays hidden only when every field matches the baseline in mUser and no photo is
     * pending. Null view model values for abbreviation, title and summary count as empty text,
     * while names are compared as they are. Example: stored title Charge Nurse with field text
     * Charge Nurse hides save; editing it to Staff Nurse shows it.
     */
    private fun checkForUnsavedData(){
        if(mUser?.firstName == viewModel.getFirstName().value &&
            mUser?.lastName == viewModel.getLastName().value &&
            mProfileImage == null &&
            mUser?.credentialsAbbreviation == (viewModel.getCredentailsAbbreviation().value ?: "") &&
            mUser?.currentTitle == (viewModel.getCurrentTitle().value ?: "") &&
            mUser?.professionalSummary == (viewModel.getProfessionalSummary().value ?: "")){
            updateSaveMenuOptionVisibility(false)
        }else{
            updateSaveMenuOptionVisibility(true)
        }
    }

    /**
     * Public check for pending edits to abbreviation, title or names; the photo and professional
     * summary are not part of it.
     */
    fun hasUnsavedChanges(): Boolean {
        return hasCredentialAbbreviationUpdated() ||
            hasCurrentTitleUpdated() ||
            hasNameFieldsUpdated()
    }

    /**
     * True only when both name fields hold text that is non-blank after trimming and at least one
     * name differs from the baseline. Example: first name changed to Ann with the last name field
     * empty gives false, and isNameVerificationSuccess then rejects the save.
     */
    private fun hasNameFieldsUpdated(): Boolean{
        if (binding.basicInformationLayout.firstNameTextEdit.text.toString().trim().isNotEmpty() &&
            binding.basicInformationLayout.lastNameTextEdit.text.toString().trim().isNotEmpty() &&
            (mUser?.firstName != viewModel.getFirstName().value ||
                mUser?.lastName != viewModel.getLastName().value)){
            return true
        }
        return false
    }

    /**
     * Compares the raw field text with the stored user's value; a null stored value never equals
     * the field text, so it counts as a change.
     */
    private fun hasCredentialAbbreviationUpdated(): Boolean {
        return binding.basicInformationLayout.credAbbreviationTextEdit.text.toString() != mNGDataManager?.currentUser?.credentialsAbbreviation
    }

    private fun hasCurrentTitleUpdated(): Boolean {
        return binding.basicInformationLayout.currentTitleTextEdit.text.toString() != mNGDataManager?.currentUser?.currentTitle
    }

    /**
     * Sends new names when hasNameFieldsUpdated is true and returns true. Otherwise an empty first
     * or last name field shows the missing-information dialog and returns false; unchanged names
     * return true with nothing sent.
     */
    private fun isNameVerificationSuccess():Boolean{
        if (hasNameFieldsUpdated()) {
            viewModel.updateUserName(
                binding.basicInformationLayout.firstNameTextEdit.text.toString(),
                binding.basicInformationLayout.lastNameTextEdit.text.toString()
            )
        }else if (binding.basicInformationLayout.firstNameTextEdit.text.toString().isEmpty() ||
            binding.basicInformationLayout.lastNameTextEdit.text.toString().isEmpty()) {
            // Returning false stops saveMyProfileUpdatedData's chain before demographics and
            // summary are sent.
            DialogBuilder(mContext, getString(R.string.missing_information), getString(R.string.require_profile_name_msg))
            return false
        }
        return true
    }

    /**
     * Always returns true. It sends only the changed demographic keys as indexed form fields and,
     * for each, writes the new value into stored user data and mUser at once, before any server
     * reply. Example: only the title changed gives demographics[0][key] and
     * demographics[0][value]; both changed put the abbreviation at index 0 and the title at index
     * 1.
     */
    private fun hasUserDemographicsDataChanged():Boolean{
        val demographicsMap = mutableMapOf<String,String>()
        var index = 0
        if(hasCredentialAbbreviationUpdated()){
            demographicsMap["demographics[$index][key]"] = mContext.getString(R.string.credentials_abbreviations)
            demographicsMap["demographics[$index][value]"] = binding.basicInformationLayout.credAbbreviationTextEdit.text.toString()
            index += 1

            // update shared prefs
            val userData = UserDataSharedPrefsHelper.getInstance(mContext).currentUserData
            userData?.credentialsAbbreviation = binding.basicInformationLayout.credAbbreviationTextEdit.text.toString()
            UserDataSharedPrefsHelper.getInstance(mContext).storeUserData(userData)
            mUser = userData
        }
        if(hasCurrentTitleUpdated()){
            demographicsMap["demographics[$index][key]"] = mContext.getString(R.string.current_titles)
            demographicsMap["demographics[$index][value]"] = binding.basicInformationLayout.currentTitleTextEdit.text.toString()
            index += 1

            // update shared prefs
            val userData = UserDataSharedPrefsHelper.getInstance(mContext).currentUserData
            userData?.currentTitle = binding.basicInformationLayout.currentTitleTextEdit.text.toString()
            UserDataSharedPrefsHelper.getInstance(mContext).storeUserData(userData)
            mUser = userData
        }
        // Nothing is sent when neither field changed.
        if(index > 0){
            viewModel.updateUserDemographics(demographicsMap)
        }
        return true
    }

    /**
     * Requests a summary update only when the view model's text, with null taken as empty, differs
     * from the baseline; only the blurb type is passed here, not the text. Always returns true.
     */
    private fun hasUserProfessionalSummaryUpdated(): Boolean {
        if ((viewModel.getProfessionalSummary().value ?: "") != mUser?.professionalSummary){
            val blubType = getString(R.string.professional_summary_blurb_type)
            viewModel.updateUserProfessionalSummary(blubType)
        }
        return true
    }

    /**
     * Uploads a pending encoded photo first, independent of the other steps. Name, demographics
     * and summary then run through &&, so a failed name check skips the other two. The save action
     * is hidden only when that chain passes, and the analytics event fires either way.
     */
    private fun saveMyProfileUpdatedData(){
        encodedImage?.let { if (it.isNotEmpty()) { viewModel.updateUserProfilePhoto(it) } }
        if(isNameVerificationSuccess() && hasUserDemographicsDataChanged() && hasUserProfessionalSummaryUpdated()){
            updateSaveMenuOptionVisibility(false)
        }
        val event = getString(R.string.my_profile_data_updated_event)
        AnalyticsUtils.fireMixpanelEvent(event,null)
    }

    /**
     * Shows the licenses section, or for null or empty input the empty add option. The sorted list
     * is cut to defaultPortfolioListSize. Example: 5 licenses show 3 rows plus see-all; exactly 3
     * show 3 rows without it; 2 show both rows.
     */
    private fun updateLicensesList(userLicensesList: ArrayList<UserLicense>?){
        if (userLicensesList.isNullOrEmpty()){
            binding.myProfileLicensesLayout.root.visibility = View.GONE
            binding.myPortfolioEmptyLayout.addLicensesOption.visibility = View.VISIBLE
        }else{
            binding.myProfileLicensesLayout.root.visibility = View.VISIBLE
            binding.myPortfolioEmptyLayout.addLicensesOption.visibility = View.GONE
            val portfolioList = getSortedUserLicensesList(userLicensesList)
            // See-all is reset to hidden before each redraw so a list that shrank does not keep
            // the link.
            binding.myProfileLicensesLayout.seeAllLicensesView.visibility = View.GONE
            if (portfolioList.size >= defaultPortfolioListSize){
                if (portfolioList.size > defaultPortfolioListSize) {
                    binding.myProfileLicensesLayout.seeAllLicensesView.visibility = View.VISIBLE
                }
                updateLicensesRecyclerView(ArrayList(portfolioList.take(defaultPortfolioListSize)))
            } else {
                updateLicensesRecyclerView(portfolioList)
            }
            // Receives the full sorted size, not the shown count, so dividers are only adjusted
            // when nothing was cut.
            hideBottomViewSeparator(portfolioList.size,"user_license")

        }
    }

    /**
     * Orders licenses as expiring soon by date, then every dated non-expired license by date, then
     * undated ones, then expired ones by date. distinctBy on the id keeps each license's first
     * position. Example: A expiring soon, D dated later, C undated and B expired give A, A, D, C,
     * B before the dedup and A, D, C, B after it.
     */
    private fun getSortedUserLicensesList(userLicensesList: ArrayList<UserLicense>): ArrayList<UserLicense>{
        val userLicensesWithExp : List<UserLicense> = (userLicensesList.filter { it.expirationDate != null })
        val lcAlmost = (userLicensesWithExp.filter { PortfolioUtils.isExpiringSoon(it.expirationDate) == true })
                .sortedBy { it.expirationDate }
        val goodLicenses = (userLicensesList.filter { it.expirationDate == null })
        val expiredLicenses = (userLicensesWithExp.filter { PortfolioUtils.isExpired(it.expirationDate) == true })
                .sortedBy { it.expirationDate }
        val list3 = ArrayList<UserLicense>()
        list3.addAll(lcAlmost)
        // subtract returns a set built by equality, removing expired licenses before the remaining
        // dated ones are sorted.
        list3.addAll(userLicensesWithExp.subtract(expiredLicenses).sortedBy { it.expirationDate })
        list3.addAll(goodLicenses)
        list3.addAll(expiredLicenses)
        return list3.distinctBy { it.userLicenseId } as ArrayList<UserLicense>
    }

    /**
     * Recreates the layout manager and adapter on each refresh and registers this activity for row
     * taps.
     */
    private fun updateLicensesRecyclerView(userLicenses: ArrayList<UserLicense>) {
        binding.myProfileLicensesLayout.licensesRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mLicensesAdapter = LicensesAdapter(mContext, false, true).apply {
            setLicenseClickListener(this@MyProfileActivity)
        }
        binding.myProfileLicensesLayout.licensesRecyclerView.adapter = mLicensesAdapter
        mLicensesAdapter?.setUserLicenses(userLicenses)
    }

    /**
     * Hides the divider under the last visible row, only for lists of at most
     * defaultPortfolioListSize items. The work runs 50 ms later on the main thread so the
     * RecyclerView has laid out its new rows; if no view exists at that position nothing changes.
     * Only user_license and user_certification resolve a row; any other type leaves lastIndex null
     * and does nothing.
     */
    private fun hideBottomViewSeparator(listSize: Int, portfolioType: String) {
        if (listSize <= defaultPortfolioListSize) {
            Handler(Looper.getMainLooper()).postDelayed({
                val lastIndex: Int? = if (portfolioType == "user_license") {
                    (binding.myProfileLicensesLayout.licensesRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                } else if (portfolioType == "user_certification") {
                    (binding.myProfileCertificationsLayout.certificationsRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                } else {
                    null
                }
                //Get list's last visible item view:
                val listLastItemView: View? = if (portfolioType == "user_license") {
                    if (lastIndex != null) {
                        binding.myProfileLicensesLayout.licensesRecyclerView.layoutManager?.findViewByPosition(lastIndex)
                    } else {
                        null
                    }
                } else if (portfolioType == "user_certification") {
                    if (lastIndex != null) {
                        binding.myProfileCertificationsLayout.certificationsRecyclerView.layoutManager?.findViewByPosition(lastIndex)
                    } else {
                        null
                    }
                } else {
                    null
                }

                //Hide its view separator:
                val viewSeparator = listLastItemView?.findViewById<View>(R.id.view_separator)
                viewSeparator?.visibility = View.GONE
            }, 50)
        }
    }

    /**
     * A license row tap opens the licenses tab screen with that license attached.
     */
    override fun onLicenseClick(userLicense: UserLicense) {
        navigateToLicenseDetailsActivity(userLicense)
    }

    /**
     * Same ordering as getSortedUserLicensesList, deduplicated by userCertificationId.
     */
    private fun getSortedUserCertificationsList(userCertificationsList: ArrayList<UserCertification>): ArrayList<UserCertification>{
        val userCertificationWithExp : List<UserCertification> = (userCertificationsList.filter { it.expirationDate != null })
        val lcAlmost = (userCertificationWithExp.filter { PortfolioUtils.isExpiringSoon(it.expirationDate) == true })
                .sortedBy { it.expirationDate }
        val goodCertification = (userCertificationsList.filter { it.expirationDate == null })
        val expiredCertification = (userCertificationWithExp.filter { PortfolioUtils.isExpired(it.expirationDate) == true })
                .sortedBy { it.expirationDate }
        val list3 = ArrayList<UserCertification>()
        list3.addAll(lcAlmost)
        list3.addAll(userCertificationWithExp.subtract(expiredCertification).sortedBy { it.expirationDate })
        list3.addAll(goodCertification)
        list3.addAll(expiredCertification)
        return list3.distinctBy { it.userCertificationId } as ArrayList<UserCertification>
    }

    /**
     * Same layout rules as updateLicensesList, applied to the certification views.
     */
    private fun updateCertificationsList(userCertificationsList: ArrayList<UserCertification>?){
        if (userCertificationsList.isNullOrEmpty()){
            binding.myProfileCertificationsLayout.root.visibility = View.GONE
            binding.myPortfolioEmptyLayout.addCertificationsOption.visibility = View.VISIBLE
        }else{
            binding.myProfileCertificationsLayout.root.visibility = View.VISIBLE
            binding.myPortfolioEmptyLayout.addCertificationsOption.visibility = View.GONE
            val portfolioList = getSortedUserCertificationsList(userCertificationsList)
            binding.myProfileCertificationsLayout.seeAllCertificationsView.visibility = View.GONE
            if (portfolioList.size >= defaultPortfolioListSize){
                if (portfolioList.size > defaultPortfolioListSize) {
                    binding.myProfileCertificationsLayout.seeAllCertificationsView.visibility = View.VISIBLE
                }
                updateCertificationsRecyclerView(ArrayList(portfolioList.take(defaultPortfolioListSize)))
            } else {
                updateCertificationsRecyclerView(portfolioList)
            }
            hideBottomViewSeparator(portfolioList.size,"user_certification")
        }
    }

    private fun updateCertificationsRecyclerView(userCertifications: ArrayList<UserCertification>) {
        binding.myProfileCertificationsLayout.certificationsRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mCertificationsAdapter = CertificationsAdapter(mContext, false).apply {
            setCertificationClickListener(this@MyProfileActivity)
        }
        binding.myProfileCertificationsLayout.certificationsRecyclerView.adapter = mCertificationsAdapter
        mCertificationsAdapter?.setUserCertifications(userCertifications)
    }

    override fun onUserCertificationClick( userCertification: UserCertification) {
        navigateToCertificationDetailsActivity(userCertification)
    }

    /**
     * Required by CertificationClickListener; taps on plain certifications do nothing on this
     * screen.
     */
    override fun onCertificationClick(certification: Certification) {
    }

    /**
     * Educations are ordered by school name through CollectionsUtils rather than by expiry;
     * preview size and see-all rules match the licenses section.
     */
    private fun updateEducationsList(userEducations: ArrayList<UserEducation>?){
        if (userEducations.isNullOrEmpty()){
            binding.myProfileEducationsLayout.root.visibility = View.GONE
            binding.myPortfolioEmptyLayout.addEducationsOption.visibility = View.VISIBLE
        }else{
            binding.myProfileEducationsLayout.root.visibility = View.VISIBLE
            binding.myPortfolioEmptyLayout.addEducationsOption.visibility = View.GONE
            val portfolioList = CollectionsUtils.sortUserEducationsBySchoolName(userEducations)
            binding.myProfileEducationsLayout.seeAllEducationsView.visibility = View.GONE
            if (portfolioList.size >= defaultPortfolioListSize){
                if (portfolioList.size > defaultPortfolioListSize) {
                    binding.myProfileEducationsLayout.seeAllEducationsView.visibility = View.VISIBLE
                }
                updateEducationsRecyclerView(ArrayList(portfolioList.take(defaultPortfolioListSize)))
            } else {
                updateEducationsRecyclerView(portfolioList)
            }
            hideBottomViewSeparator(portfolioList.size,"user_education")
        }
    }

    private fun updateEducationsRecyclerView(userEducations: ArrayList<UserEducation>) {
        binding.myProfileEducationsLayout.educationsRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mEducationsAdapter = EducationAdapter(mContext, true).apply {
            setEducationClickListener(this@MyProfileActivity)
        }
        binding.myProfileEducationsLayout.educationsRecyclerView.adapter = mEducationsAdapter
        mEducationsAdapter?.setUserEducation(userEducations)
    }

    /**
     * An education row tap passes only its id on to the education screen.
     */
    override fun onEducationClick(userEducationId: Int) {
        navigateToEducationDetailsActivity(userEducationId)
    }

    /**
     * Required by EducationClickListener; these two overloads are left empty on this screen.
     */
    override fun onEducationClick(education: Education) {
    }

    override fun onEducationalFieldOfStudyClick(field: EducationalFieldOfStudy) {
    }

    /**
     * Other credentials follow the same preview and see-all rules as licenses.
     */
    private fun updateOtherQualificationsList(otherQualifications: ArrayList<UserCredential>?){
        if (otherQualifications.isNullOrEmpty()){
            binding.myProfileOtherQualificationsLayout.root.visibility = View.GONE
            binding.myPortfolioEmptyLayout.addOtherCredentialsOption.visibility = View.VISIBLE
        }else{
            binding.myProfileOtherQualificationsLayout.root.visibility = View.VISIBLE
            binding.myPortfolioEmptyLayout.addOtherCredentialsOption.visibility = View.GONE
            val portfolioList = getSortedUserQualificationsList(otherQualifications)
            binding.myProfileOtherQualificationsLayout.seeAllQualificationsView.visibility = View.GONE
            if (portfolioList.size >= defaultPortfolioListSize){
                if (portfolioList.size > defaultPortfolioListSize) {
                    binding.myProfileOtherQualificationsLayout.seeAllQualificationsView.visibility = View.VISIBLE
                }
                updateQualificationsRecyclerView(ArrayList(portfolioList.take(defaultPortfolioListSize)))
            } else {
                updateQualificationsRecyclerView(portfolioList)
            }
            hideBottomViewSeparator(portfolioList.size,"user_education")
        }
    }

    /**
     * Same ordering as getSortedUserLicensesList, deduplicated by userCredentialId.
     */
    private fun getSortedUserQualificationsList(userQualificationsList: ArrayList<UserCredential>): ArrayList<UserCredential>{
        val userQualificationsWithExp : List<UserCredential> = (userQualificationsList.filter { it.expirationDate != null })
        val lcAlmost = (userQualificationsWithExp.filter { PortfolioUtils.isExpiringSoon(it.expirationDate) == true })
                .sortedBy { it.expirationDate }
        val goodUserQualifications = (userQualificationsList.filter { it.expirationDate == null })
        val expiredUserQualifications = (userQualificationsWithExp.filter { PortfolioUtils.isExpired(it.expirationDate) == true })
                .sortedBy { it.expirationDate }
        val list3 = ArrayList<UserCredential>()
        list3.addAll(lcAlmost)
        list3.addAll(userQualificationsWithExp.subtract(expiredUserQualifications).sortedBy { it.expirationDate })
        list3.addAll(goodUserQualifications)
        list3.addAll(expiredUserQualifications)
        return list3.distinctBy { it.userCredentialId } as ArrayList<UserCredential>
    }

    private fun updateQualificationsRecyclerView(userQualifications: ArrayList<UserCredential>) {
        binding.myProfileOtherQualificationsLayout.qualificationsRecyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mQualificationsAdapter = CredentialsAdapter(mContext, false).apply {
            setCredentialClickListener(this@MyProfileActivity)
        }
        binding.myProfileOtherQualificationsLayout.qualificationsRecyclerView.adapter = mQualificationsAdapter
        mQualificationsAdapter?.setUserCredentials(userQualifications)
    }

    /**
     * Work history also reveals the section's add icon when records exist; sorting is delegated to
     * PortfolioUtils.
     */
    private fun updateWorkHistoriesList(userWorkHistories: ArrayList<WorkHistory>?){
        if (userWorkHistories.isNullOrEmpty()){
            binding.myProfileWorkHistoriesLayout.root.visibility = View.GONE
            binding.myPortfolioEmptyLayout.addWorkHistoryOption.visibility = View.VISIBLE
        }else{
            binding.myProfileWorkHistoriesLayout.root.visibility = View.VISIBLE
            binding.myPortfolioEmptyLayout.addWorkHistoryOption.visibility = View.GONE
            binding.myProfileWorkHistoriesLayout.addWorkHistoryImageview.visibility = View.VISIBLE
            val portfolioList = PortfolioUtils.getSortedUserWorkHistoryList(userWorkHistories)
            binding.myProfileWorkHistoriesLayout.seeAllWorkHistoryView.visibility = View.GONE
            if (portfolioList.size >= defaultPortfolioListSize){
                if (portfolioList.size > defaultPortfolioListSize) {
                    binding.myProfileWorkHistoriesLayout.seeAllWorkHistoryView.visibility = View.VISIBLE
                }
                updateWorkHistoriesRecyclerView(ArrayList(portfolioList.take(defaultPortfolioListSize)))
            } else {
                updateWorkHistoriesRecyclerView(portfolioList)
            }
            hideBottomViewSeparator(portfolioList.size,"user_work_history")
        }
    }

    private fun updateWorkHistoriesRecyclerView(workHistories: ArrayList<WorkHistory>) {
        binding.myProfileWorkHistoriesLayout.workHistoryRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // If mContext is null the adapter stays null and the RecyclerView is given no adapter.
        mWorkHistoriesAdapter = mContext?.let { WorkHistoriesAdapter(it) }
        mWorkHistoriesAdapter?.setWorkHistoryClickListener(this)
        binding.myProfileWorkHistoriesLayout.workHistoryRecyclerView.adapter = mWorkHistoriesAdapter
        mWorkHistoriesAdapter?.setUserWorkHistories(workHistories)
    }

    /**
     * Row taps open the same details screen as the add event, but with the tapped record.
     */
    override fun onWorkHistoryClick(workHistory: WorkHistory?) {
        navigateToWorkHistoryDetailsActivity(workHistory)
    }

    /**
     * A null credential is ignored instead of opening the details screen.
     */
    override fun onCredentialClick(userCredential: UserCredential?) {
        userCredential?.let { navigateToQualificationDetailsActivity(it) }
    }

    override fun onAddCredentialsFabClick() {
        TODO("Not yet implemented")
    }

    /**
     * Copies only the name parts the response includes, leaving the other view model value as it
     * was.
     */
    private fun updateViewModelData(name: UserNameResponse.UserName) {
        name.first?.let { viewModel.setFirstName(it) }
        name.last?.let { viewModel.setLastName(it) }
    }

    /**
     * Returns true without inflating anything; the save menu is placed on mToolbar by
     * enableToolBarMenu instead.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
