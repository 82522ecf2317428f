/*
 * Runs a four-step wizard that adds an education record to the user's portfolio: pick a school,
 * pick a degree and field of study, set a completion status and graduation month, then attach up
 * to two files. One counter, mCurrentAddStep, decides which step layout is visible. The Next
 * button goes through AddEducationViewModel, and its nextButtonDlgEvent observer raises the
 * counter before handleNextButtonClickAction shows the matching layout. AddEducationViewModel
 * holds the form choices, while EducationDetailsViewModel sends the create request, holds the
 * encoded attachments and uploads them. The create has to succeed first, because the UserEducation
 * it returns supplies the id that the uploads and the details screen use.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserUpdateEducation
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.AddEducationLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.PortfolioFileAttachmentFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NavigationUtils
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.net.URL
import java.time.LocalDate
import java.util.HashMap
import kotlin.math.max

class AddEducationActivity : BaseActivity() {

    private lateinit var mBinding: AddEducationLayoutBinding
    /**
     * School picked in step 1, set from the list screen's result. Its id goes into the save
     * request, and whether it is set decides if back and cancel ask before closing.
     */
    private var mEducation: Education? = null
    private lateinit var mNGService: NGApiService
    private var mNGDataManager: NGDataManager? = null
    /**
     * Step counter: 1 is school, 2 is degree, 3 is graduation, 4 means the create was sent or
     * attachments are shown, and 5 or more means Finish was pressed on the attachments step. Only
     * the Next observer raises it; back handling and a failed create lower it.
     */
    private var mCurrentAddStep = STEP_1
    private var mMenu: Menu? = null
    /**
     * Graduation month, always stored with day 1. It stays null until a month is picked and
     * returns to null when the clear button is used.
     */
    private var mGraduationDate: LocalDate? = null
    private var mNavigatedFrom: String? = null
    lateinit var viewModel: AddEducationViewModel
    private lateinit var educationDetailsViewModel: EducationDetailsViewModel
    /**
     * Record returned by a successful create. Its id targets the attachment uploads, and it is
     * passed to the details screen.
     */
    private var mUserEducation: UserEducation? = null
    private var fileAttachmentFragment: PortfolioFileAttachmentFragment? = null
    /**
     * True only while a file has been picked for that slot on this screen; deleting the file
     * clears it. These flags decide which slots are uploaded and whether Cancel asks first.
     */
    private var mFile1Updated = false
    private var mFile2Updated = false

    /**
     * Handles the school list opened with add_flow_education 1. If the result says
     * "request_portfolio_form", this screen closes too. Otherwise a returned Education becomes the
     * chosen school and unlocks Next. A non-OK result or a missing extra changes nothing.
     */
    private var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val navigatedFrom = data.getStringExtra("navigated_from")
                if (navigatedFrom == "request_portfolio_form") {
                    finish()
                } else {
                    // The class-typed getParcelableExtra overload exists only from API 33; older
                    // versions fall back to the untyped, deprecated one.
                    val education: Education? = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("user_education", Education::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra("user_education")
                    }

                    if (education != null) {
                        mEducation = education
                        mBinding.step1Layout.nameView.text = mEducation!!.name
                        NavigationUtils.enableButton(mBinding.nextButton)
                    }
                }
            }
        }
    }
    /**
     * Handles the same list screen opened with add_flow_education 2, which returns a field of
     * study. The label is the name plus the acronym in brackets, so name N with acronym A reads "N
     * (A)", and a null acronym leaves just N. Step 2 completion is rechecked because a field is
     * one of its conditions.
     */
    private var resultLauncherField = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data

            if (data != null) {
                val educationFieldOfStudy: EducationalFieldOfStudy? = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("user_education_field", EducationalFieldOfStudy::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("user_education_field")
                }

                if (educationFieldOfStudy != null) {

                    viewModel.educationFieldOfStudy.value = educationFieldOfStudy
                    val acronym = educationFieldOfStudy.acronym
                    val acronymText = if (acronym == null) "" else " ($acronym)"
                    mBinding.step2Layout.selectFieldTextView.text = educationFieldOfStudy.name + acronymText
                    checkStep2Completion()
                }
            }
        }
    }


    /**
     * Order matters here. The service must exist before setupViewModel builds the factories, and
     * the view models must exist before setupObserver subscribes to them. The screen always starts
     * on step 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.add_education_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        mNavigatedFrom = intent.getStringExtra("navigated_from")

        // ViewModel logic
        setupToolbar()
        setupViewModel()
        setupObserver()

        // Set lifecycle owner for binding
        mBinding.lifecycleOwner = this

        setStep1LayoutViews()

        mBinding.root
    }

    /**
     * Back walks the wizard back one step, the same as the toolbar up arrow, instead of leaving at
     * once.
     */
    override fun onBackPressed() {
        handleBackButtonClickAction()
    }

    /**
     * The only item added is Cancel, with id 1, which onOptionsItemSelected maps to
     * displayCancelConfirmDialog.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menu.add(0, 1, 0, getString(R.string.cancel))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Returns true for every item, including ids it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                handleBackButtonClickAction()
            }
            1 -> {
                displayCancelConfirmDialog()
            }

        }
        return true
    }

    private fun setStep1LayoutViews() {
        mBinding.addStepsImage.setImageDrawable(mContext.getDrawable(R.drawable.add_portfolio_step1_inprocess))
        setStep1ViewListeners()
    }

    /**
     * The Next listener only asks the view model. The step advances later, when nextButtonDlgEvent
     * reports success.
     */
    private fun setStep1ViewListeners() {
        mBinding.step1Layout.nameView.setOnClickListener {
            handleEducationViewClick()
        }
        mBinding.nextButton.setOnClickListener {
            viewModel.handleNextButtonClickAction()
        }
    }

    /**
     * Runs each time the degree step is shown, so the listener and adapter are rebuilt and the
     * spinner gets back the index kept in the view model.
     */
    private fun setStep2ViewListeners() {
        mBinding.step2Layout.selectDegreeTextView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Row 0 is the prompt row: it is greyed and blocks Next. For any other row, the row
            // text is kept as the degree, and the optional-field label shows only for row 1.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                viewModel.educationDegreeIndex.value = i
                if(i == 0){
                    // getChildAt(0) is the spinner's visible view for the current selection.
                    val item = adapterView!!.getChildAt(0) as TextView
                    item.setTextColor(getColor(R.color.lavender_grey))
                    NavigationUtils.disableButton(mBinding.nextButton)
                }else{
                    viewModel.educationDegree.value = (view as TextView).text.toString()
                    mBinding.step2Layout.selectOptionalView.visibility = if (i == 1) View.VISIBLE else View.GONE
                    checkStep2Completion()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val dropDownList = resources.getStringArray(R.array.education_degrees)
        // Highlights the currently selected degree in the drop-down list
        val adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dropDownList) {
            // Passes the view model's degree index so the open list marks it. A null index counts
            // as the prompt row, which is never marked.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getDropDownView(position, convertView, parent) as TextView
                return getHighlightedSelectedItemView(itemView, position, viewModel.educationDegreeIndex.value ?: 0)
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.step2Layout.selectDegreeTextView.adapter = adapter

        // Restores the saved degree row when coming back to this step.
        viewModel.educationDegreeIndex.value?.let { mBinding.step2Layout.selectDegreeTextView.setSelection(it) }
        mBinding.step2Layout.selectFieldGroupView.setOnClickListener { handleFieldViewClick() }
    }

    /**
     * Next needs a real degree, meaning both text and an index above 0, plus either a field of
     * study or degree index 1. Index 1 with no field enables Next; index 2 with no field keeps it
     * off. The index test matters because picking the prompt row again leaves the old degree text
     * in the view model.
     */
    private fun checkStep2Completion(){
        if (!viewModel.educationDegree.value.isNullOrEmpty() && (viewModel.educationDegreeIndex.value ?: 0) > 0
            && (viewModel.educationFieldOfStudy.value != null
                    || viewModel.educationDegreeIndex.value == 1))
            NavigationUtils.enableButton(mBinding.nextButton) else NavigationUtils.disableButton(mBinding.nextButton)
    }

    /**
     * Reuses a layout built for issue and expiration dates. The issue-date parts are hidden, the
     * expiration field becomes the graduation month, and the completion spinner is shown.
     */
    private fun setStep3ViewListeners() {
        mBinding.step3Layout.selectIssueDateTitleView.setText(R.string.select_completion)
        mBinding.step3Layout.selectExpirationTitleView.setText(R.string.select_graduation)
        mBinding.step3Layout.issueDateView.visibility = View.GONE
        mBinding.step3Layout.issueDateClearButton.visibility = View.GONE
        mBinding.step3Layout.selectIssueDateOptionalView.visibility = View.GONE
        mBinding.step3Layout.selectExpirationDateOptionalView.visibility = View.GONE
        mBinding.step3Layout.completionSpinnerView.visibility = View.VISIBLE
        mBinding.step3Layout.expirationDateView.hint = getString(R.string.select_graduation_hint)
        mBinding.step3Layout.expirationDateView.setOnClickListener {
            viewModel.handleExpirationDateClickAction()
        }
        // Clearing resets the field, the stored month and the view model's date together, then
        // rechecks Next. With no month, Next stays on only for status index 1.
        mBinding.step3Layout.expirationDateClearButton.setOnClickListener {
            mBinding.step3Layout.expirationDateErrorView.visibility = View.GONE
            mBinding.step3Layout.expirationDateView.setText("")
            mBinding.step3Layout.expirationDateView.hint = getString(R.string.select_date)
            mBinding.step3Layout.expirationDateClearButton.visibility = View.INVISIBLE
            mGraduationDate = null
            viewModel.setExpirationDate("")
            checkStep3Completion()
        }

        mBinding.step3Layout.completionSpinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Follows the same prompt-row rule as the degree spinner. The status list in Constants
            // has no prompt, so row i maps to entry i-1: row 1 is entry 0 and row 3 is entry 2.
            // max keeps the index from going below 0. The date's optional label shows only for row
            // 1.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                viewModel.completionStatusIndex.value = i
                if(i == 0){
                    val item = adapterView!!.getChildAt(0) as TextView
                    item.setTextColor(getColor(R.color.lavender_grey))
                    NavigationUtils.disableButton(mBinding.nextButton)
                }else{
                    viewModel.completionStatus.value = Constants.EDUCATION_COMPLETION_STATUS[max(0, i-1)]
                    mBinding.step3Layout.selectExpirationDateOptionalView.visibility = if (i > 1) View.GONE else View.VISIBLE
                    checkStep3Completion()
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val dropDownList = resources.getStringArray(R.array.completion_status)
        // Highlights the currently selected completion status in the drop-down list
        val adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dropDownList) {
            // Passes the view model's current status index so the open list marks that row.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemView = super.getDropDownView(position, convertView, parent) as TextView
                return getHighlightedSelectedItemView(itemView, position, viewModel.completionStatusIndex.value ?: 0)
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.step3Layout.completionSpinnerView.adapter = adapter

        viewModel.completionStatusIndex.value?.let { mBinding.step3Layout.completionSpinnerView.setSelection(it) }
    }

    private fun checkStep3Completion(){
        // Next is allowed when both a date and a status past the prompt row are set, or when status
        // index 1 is chosen, which needs no date.
        if ((mGraduationDate != null && (viewModel.completionStatusIndex.value ?: 0) > 0)
            || (viewModel.completionStatusIndex.value == 1)) {
            // For example, status row 2 without a month leaves Next off, while row 1 with no
            // month, or row 2 with a month, turns it on.
            NavigationUtils.enableButton(mBinding.nextButton)  } else { NavigationUtils.disableButton(mBinding.nextButton) }
    }

    /**
     * Runs after a successful create. Up navigation is switched off and only step 4 stays visible.
     * Next becomes Finish and is enabled at once, since attachments are optional.
     */
    private fun updateStep4Views() {
        setStep4ViewListeners()
        mBinding.toolbar.menu.findItem(R.id.back_button)?.setVisible(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)

        mBinding.step1Layout.root.visibility = View.GONE
        mBinding.step2Layout.root.visibility = View.GONE
        mBinding.step3Layout.root.visibility = View.GONE
        mBinding.step4Layout.root.visibility = View.VISIBLE
        mBinding.nextButton.setText(R.string.finish)
        mBinding.addStepsImage.visibility = View.GONE
        NavigationUtils.enableButton(mBinding.nextButton)
    }

    private fun setStep4ViewListeners() {
        // Adds a new attachment fragment into add_attachments_fragment each time this runs.
        setFileAttachmentFragment()

        mBinding.slidingLayout.setFadeOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        // Each sheet option first collapses the sheet. While the camera permission is denied, the
        // camera option requests it with request code 1; otherwise it lets the fragment open the
        // photo screen.
        mBinding.fileUploadLayout?.useCameraView?.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            if (needsToRequestCameraPermission()) {
                //Request user permission to use phone camera
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            } else {
                fileAttachmentFragment?.navigateToPhotoActivity()
            }
        }

        mBinding.fileUploadLayout?.phoneLibraryView?.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            fileAttachmentFragment?.navigateToPhoneGallery()
        }

        mBinding.fileUploadLayout?.fileView?.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            fileAttachmentFragment?.navigateToDeviceFilesFolder()
        }

        mBinding.fileUploadLayout?.cancelLayout?.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            closeSlidingBar()
        }
    }

    /**
     * Keeps the upload sheet layout visible but collapsed.
     */
    fun closeSlidingBar() {
        mBinding.uploadFileSlidingbarLayout.visibility = View.VISIBLE
        mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Handles both slots: "file_upload_1" clears slot 1 and any other value clears slot 2.
     * Clearing the updated flag means the slot is neither uploaded nor counted as unsaved work.
     * The fragment then redraws that slot.
     */
    fun performFirstUserFileDeleteAction(fileType: String) {
        if (fileType == "file_upload_1"){
            mFile1Updated = false
            educationDetailsViewModel.firstFileName = null
            educationDetailsViewModel.encodedFileData1.value = null
            fileAttachmentFragment?.updateFileAttachmentViews("file_upload_1")
        } else {
            mFile2Updated = false
            educationDetailsViewModel.secondFileName = null
            educationDetailsViewModel.encodedFileData2.value = null
            fileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
        }
    }


    fun updateUserFirstFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        hideBackButton()
        encodedFile?.let { educationDetailsViewModel.setEncodedFileData1(it) }
        educationDetailsViewModel.firstFileName = filename
        educationDetailsViewModel.firstFileURL = URL("file:///$imageUri").toString()
        educationDetailsViewModel.firstFileURI = imageUri
        mFile1Updated = true
        setAttachmentAddedMixpanelEvent(filename)
    }

    /**
     * Does the same as the slot 1 method, for slot 2.
     */
    fun updateUserSecondFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        hideBackButton()
        encodedFile?.let { educationDetailsViewModel.setEncodedFileData2(it) }
        educationDetailsViewModel.secondFileName = filename
        educationDetailsViewModel.secondFileURL = URL("file:///$imageUri").toString()
        educationDetailsViewModel.secondFileURI = imageUri
        mFile2Updated = true
        setAttachmentAddedMixpanelEvent(filename)
    }

    /**
     * The extension is everything after the first dot. "scan.v2.pdf" gives "v2.pdf". A name with
     * no dot gives the whole name, because indexOf returns -1. A null name gives "".
     */
    private fun setAttachmentAddedMixpanelEvent(filename: String?) {
        val fileExtension = if (filename != null) filename.substring(
            filename.indexOf(".") + 1,
            filename.length
        ) else ""

        val sourceProperties: MutableMap<String, String> = HashMap()
        sourceProperties[getString(R.string.source_event_property)] =
            getString(R.string.source_education_widget)
        sourceProperties[getString(R.string.source_attachment_selected)] = fileExtension
        AnalyticsUtils.fireMixpanelEvent(
            getString(R.string.event_attachment_added),
            sourceProperties
        )
    }

    /**
     * Turns off the up arrow 100 ms later on the main thread.
     */
    private fun hideBackButton() {
        Handler(Looper.getMainLooper()).postDelayed({
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)
        }, 100)

    }


    /**
     * True only while the camera permission is denied.
     */
    private fun needsToRequestCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Opens the upload sheet part way, with the anchor point at 0.7 of the panel.
     */
    fun displayFileUploadSlidingBar() {
        mBinding.uploadFileSlidingbarLayout.visibility = View.VISIBLE
        mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding.slidingLayout.setAnchorPoint(0.7f)
    }

    /**
     * commit() schedules the fragment add rather than running it immediately.
     */
    private fun setFileAttachmentFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fileAttachmentFragment = PortfolioFileAttachmentFragment.newInstance("from_add_education_flow")
        fragmentTransaction.add(R.id.add_attachments_fragment, fileAttachmentFragment!!, "file_attachment_fragment_tag")
        fragmentTransaction.commit()
    }

    /**
     * Both list requests open EducationsListActivity. The add_flow_education extra (1 here, 2 for
     * the field) tells them apart, and each launcher has its own result callback.
     */
    private fun handleEducationViewClick(){
        val intent = Intent(mContext, EducationsListActivity::class.java)
        intent.putExtra("navigated_from", "add_flow_education")
        intent.putExtra("add_flow_education", 1)
        resultLauncher.launch(intent)
    }

    private fun handleFieldViewClick(){
        val intent = Intent(mContext, EducationsListActivity::class.java)
        intent.putExtra("navigated_from", "add_flow_education")
        intent.putExtra("add_flow_education", 2)
        resultLauncherField.launch(intent)
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        mBinding.toolbarTitle.setText(R.string.add_education)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
    }

    /**
     * Both view models are scoped to this activity and built by the same factory type over the
     * same data manager and prefs.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        ).get(AddEducationViewModel::class.java)

        educationDetailsViewModel = ViewModelProviders.of(
            this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        ).get(EducationDetailsViewModel::class.java)

        mBinding.viewModel = viewModel
    }

    /**
     * Every status branch hides the loading animation; only ERROR also shows the red banner.
     */
    private fun setupObserver() {
        viewModel.getStatus().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()

                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    displayFailureMessage()
                }
            }
        }

        // A successful create that carries data moves the screen to the attachments step. It keeps
        // the record for uploads and sets the shared-prefs refresh flag, which later exits turn
        // into RESULT_OK.
        educationDetailsViewModel.createUserEducationLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { userEducation ->
                        AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_education_created_widget))
                        displaySuccessMessage()
                        updateStep4Views()
                        mUserEducation = userEducation
                        UserDataSharedPrefsHelper.getInstance(mContext).setEducationsRefreshEnabled(true)
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1)}
                }
            }
        }

        // A failed create arrives on the details view model's status, not on the stream above.
        // The graduation step is still shown, so the next Save sends the create again.
        educationDetailsViewModel.statusLiveData.observe(this) {
            if (it?.status == Status.ERROR && mCurrentAddStep == STEP_4) {
                hideLoadingAnimation()
                mCurrentAddStep = STEP_3
                it.message?.let { it1 -> showErrorView(it1)}
            }
        }

        // Any successful upload that carries data leaves for the details screen. When both slots
        // upload, the first such response decides.
        educationDetailsViewModel.userEducationFileUploadResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    if (it.data != null){
                        navigateToEducationDetails()
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1)}
                }
            }
        }

        // This is the only place the step counter goes up. It rises before the step handler runs,
        // so the handler sees the step being entered.
        viewModel.nextButtonDlgEvent().observe(this) { events ->
            if (events.status == Status.SUCCESS) {
                mCurrentAddStep += 1
                handleNextButtonClickAction()
            }
        }

        // Success on expirationDateDlgEvent is the cue to open the month picker.
        viewModel.expirationDateDlgEvent().observe(this) { events ->
            if (events.status === Status.SUCCESS) {
                showDatePicker()
            }
        }

        val step3Layout = mBinding.step3Layout

        // Keeps the completion spinner in line with the index held in the view model.
        viewModel.completionStatusIndex.observe(this) { index ->
            if (index != null) {
                step3Layout.completionSpinnerView.setSelection(index)
            }
        }

        // The graduation field shows whatever the view model's expirationDate holds.
        viewModel.expirationDate.observe(this) { date ->
            step3Layout.expirationDateView.setText(date)
        }

    }

    private fun displaySuccessMessage() {
        mBinding.successMessageText.text = getString(R.string.update_success_message)
        mBinding.updateSuccessView.setBackgroundColor(getColor(R.color.leaf_green))
        mBinding.successIcon.setImageDrawable(getDrawable(R.drawable.white_check))
        displayBannerView()
    }

    private fun displayFailureMessage() {
        mBinding.successMessageText.text = getString(R.string.banner_error_message)
        mBinding.updateSuccessView.setBackgroundColor(getColor(R.color.fire_red))
        mBinding.successIcon.setImageDrawable(getDrawable(R.drawable.cancel_round))
        displayBannerView()
    }

    /**
     * The banner hides itself after 5000 ms.
     */
    private fun displayBannerView() {
        mBinding.updateSuccessView?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.updateSuccessView?.visibility = View.GONE
        }, 5000)
    }

    /**
     * Only the negative callback exits. It returns RESULT_OK if the refresh flag is set, logs an
     * exit event tagged with the current step (step 4 and beyond count as the attachment prompt),
     * then finishes. The positive callback does nothing.
     */
    private fun showCancelConfirmationDialog(messageId: Int) {
        DialogBuilder(
                mContext, R.string.exist_question_mark, messageId, R.string.exit, R.string.do_not_exit_bold,
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {}
                    override fun callbackNegative() {

                        if (UserDataSharedPrefsHelper.getInstance(mContext).educationsRefreshStatus) {
                            setResult(RESULT_OK)
                        }

                        when (mCurrentAddStep) {
                            STEP_1 -> { AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_exits_education_widget, R.string.source_school_prompt) }
                            STEP_2 -> { AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_exits_education_widget, R.string.source_degree_prompt) }
                            STEP_3 -> { AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_exits_education_widget, R.string.source_graduation_date_prompt) }
                            else -> { AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_exits_education_widget, R.string.source_education_attachment_prompt) }
                        }

                        finish() }

                }, getString(R.string.do_not_exit_bold)
        )
    }

    /**
     * Its negative callback reruns the back handling for the current step.
     */
    private fun showExitWarningDialog() {
        DialogBuilder(
                mContext, R.string.exist_question_mark, R.string.add_portfolio_back_button_error_message,
                R.string.exit, R.string.do_not_exit_bold,
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {}
                    override fun callbackNegative() { handleBackButtonClickAction() }
                }, getString(R.string.do_not_exit_bold)
        )
    }


    /**
     * Steps 2 and 3 go back one layout and re-enable Next. Step 4 finishes without a prompt. Step
     * 1, and counters past 4, close at once only when no school is chosen; otherwise they ask for
     * confirmation.
     */
    private fun handleBackButtonClickAction() {
        when (mCurrentAddStep) {
            STEP_2 -> {
                mCurrentAddStep -= 1
                mBinding.step2Layout.root.visibility = View.INVISIBLE
                mBinding.step1Layout.root.visibility = View.VISIBLE
                mBinding.nextButton.setText(getString(R.string.next))
                mBinding.addStepsImage.setImageResource(R.drawable.add_portfolio_step1_inprocess)
                NavigationUtils.enableButton(mBinding.nextButton)
            }
            STEP_3 -> {
                mCurrentAddStep -= 1
                mBinding.step3Layout.root.visibility = View.GONE
                mBinding.step2Layout.root.visibility = View.VISIBLE
                mBinding.nextButton.setText(getString(R.string.next))
                mBinding.addStepsImage.setImageResource(R.drawable.add_portfolio_step2_inprocess)
                NavigationUtils.enableButton(mBinding.nextButton)
            }
            STEP_4 -> { finish() }
            else -> {
                if (mEducation == null) {
                    finish()
                } else {
                    showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
                }
            }
        }
    }

    /**
     * The Cancel item asks for confirmation before step 4 when a school with a name is chosen, or
     * whenever a file was picked on this screen. Otherwise it closes at once, returning RESULT_OK
     * if the shared refresh flag is set.
     */
    private fun displayCancelConfirmDialog() {

        if (mCurrentAddStep != STEP_4 && !mEducation?.name.isNullOrEmpty()) {
            showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
            return
        }

        if (!mFile1Updated && !mFile2Updated) {

            if (UserDataSharedPrefsHelper.getInstance(mContext).educationsRefreshStatus) {
                setResult(RESULT_OK)
            }

            finish()
        } else {
            showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
        }
    }

    /**
     * Runs only after the counter has been raised, so each branch builds the step being entered.
     */
    private fun handleNextButtonClickAction() {
        when (mCurrentAddStep) {
            STEP_1, STEP_2 -> { // school chosen, show degree step
                AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_select_education_school_widget))
                mBinding.step1Layout.root.visibility = View.GONE
                mBinding.step2Layout.root.visibility = View.VISIBLE
                mBinding.addStepsImage.setImageResource(R.drawable.add_portfolio_step2_inprocess)
                setStep2ViewListeners()
                checkStep2Completion()

            }
            STEP_3 -> { // degree chosen, show graduation step
                AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_select_education_degree_widget))
                mBinding.step1Layout.root.visibility = View.GONE
                mBinding.step2Layout.root.visibility = View.GONE
                mBinding.step3Layout.root.visibility = View.VISIBLE
                mBinding.addStepsImage.setImageResource(R.drawable.add_portfolio_step3_inprocess)
                mBinding.nextButton.setText(R.string.save)
                setStep3ViewListeners()
                checkStep3Completion()
            }
            STEP_4 -> { //SAVE
                // Builds the request from the current choices and sends it. Success shows step 4
                // through the create observer; failure sets the counter back to 3. The analytics
                // call expects a chosen school with a non-null name.
                val addUserEducationRequest = createAddEducationRequest()
                educationDetailsViewModel.createEducation(addUserEducationRequest)
                AnalyticsUtils.fireBrazeUserEducationEvent(addUserEducationRequest, mEducation!!.name!!, viewModel.educationFieldOfStudy.value?.name)
            }
            else -> {
                // Finish on the attachments step, with the counter at 5 or more. If neither slot
                // has data, it goes straight to details. Otherwise only slots marked updated are
                // uploaded, and the upload observer does the navigation.
                if (educationDetailsViewModel.encodedFileData1.value != null
                        || educationDetailsViewModel.encodedFileData2.value != null) {
                    if (educationDetailsViewModel.encodedFileData1.value != null && mFile1Updated == true) {
                        educationDetailsViewModel.updateUserEducationFile(
                                mUserEducation?.userEducationId,
                                educationDetailsViewModel.encodedFileData1.value!!,
                                educationDetailsViewModel.firstFileName, "file_upload_1")
                    }
                    if (educationDetailsViewModel.encodedFileData2.value != null && mFile2Updated == true) {
                        educationDetailsViewModel.updateUserEducationFile(
                                mUserEducation?.userEducationId ?: null,
                                educationDetailsViewModel.encodedFileData2.value!!,
                                educationDetailsViewModel.secondFileName, "file_upload_2")
                    }
                } else {
                    navigateToEducationDetails()
                }
            }
        }
    }

    /**
     * Opens the details screen for the created record, reports RESULT_OK and closes this wizard.
     */
    private fun navigateToEducationDetails() {
        val intent = Intent(mContext, EducationActivity::class.java)
        intent.putExtra("navigated_from", "add_flow_education")
        intent.putExtra("user_education", mUserEducation as Parcelable?)
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Each field is set only when its source is set, so missing choices keep UserUpdateEducation's
     * defaults.
     */
    private fun createAddEducationRequest(): UserUpdateEducation {
        val userUpdateEducation = UserUpdateEducation()

        mEducation?.let { userUpdateEducation.educationalInstitutionId = it.educationalInstitutionId }

        // The identifiers array has no prompt row, so spinner index i maps to identifier i-1, and
        // index 1 is identifier 0. Index 0, the prompt, has no identifier.
        viewModel.educationDegreeIndex.value?.let {
            val degreesIdentifiers = resources.getStringArray(R.array.education_degrees_identifiers)
            userUpdateEducation.educationDegreeLevel = degreesIdentifiers[it - 1]
        }

        viewModel.educationFieldOfStudy.value?.let {
            userUpdateEducation.educationalFieldOfStudyId = it.educationalFieldOfStudyId
        }

        viewModel.completionStatus.value?.let { userUpdateEducation.completionStatus = it }

        // The request uses CalendarUtils' default format, while the field shows "MM/yyyy".
        mGraduationDate?.let { userUpdateEducation.graduationDate = CalendarUtils.getFormattedString(it) }


        return userUpdateEducation
    }

    /**
     * The dialog callback is written before the dialog exists, so it reaches the picker through a
     * one-slot array that is filled once the dialog is returned. DatePicker months start at 0,
     * hence +1 when reading and -1 when a saved month is put back. The day is always 1.
     */
    private fun showDatePicker() {
        val datePickerRef = arrayOfNulls<DatePicker>(1)

        val alertDialog = educationDetailsViewModel.showDatePicker(mContext) { _, _ ->
            datePickerRef.elementAt(0).let { elem ->
                if (elem != null) {
                    val dateChosen = LocalDate.of(elem.year, elem.month + 1, 1)
                    mGraduationDate = dateChosen
                    val selectedDate = CalendarUtils.getFormattedString(dateChosen, "MM/yyyy")
                    mBinding.step3Layout.expirationDateClearButton.visibility = View.VISIBLE

                    viewModel.setExpirationDate(selectedDate)
                    checkStep3Completion()
                }
            }
        }

        datePickerRef[0] = alertDialog.findViewById(R.id.date_picker)

        mGraduationDate?.let { datePickerRef[0]?.updateDate(it.year, it.monthValue - 1, 1) }
    }

    /**
     * Styles one drop-down row. Row 0, the prompt, gets gunmetal text and other rows get the
     * drop-down color. The selected row, if above 0, gets the highlight background and gunmetal
     * text; all other rows get a white background. setPadding takes pixels, and textSize is in sp.
     */
    fun getHighlightedSelectedItemView(
            dropDownTextView: TextView,
            position: Int,
            selectedOption: Int
    ): TextView {
        dropDownTextView.setPadding(16,16,16,16)
        dropDownTextView.textSize = 16f
        if(position != 0)
            dropDownTextView.setTextColor(getColor(R.color.drop_down_item_color))
        else
            dropDownTextView.setTextColor(getColor(R.color.gunmetal_grey))

        if(position == selectedOption && position > 0){
            dropDownTextView.setBackgroundColor(getColor(R.color.list_item_highlight_color))
            dropDownTextView.setTextColor(getColor(R.color.gunmetal_grey))
        }else
            dropDownTextView.setBackgroundColor(getColor(R.color.intercom_white))

        return dropDownTextView
    }

    /**
     * Slot 1 is the default: any fileType other than "file_upload_2", null included, previews the
     * first file.
     */
    fun displayFilePreviewActivity(fileType: String?) {
        var fileName = educationDetailsViewModel.firstFileName
        var fileUri: Uri? = educationDetailsViewModel.firstFileURI
        var fileUrl = educationDetailsViewModel.firstFileURL
        if (fileType == "file_upload_2"){
            fileName = educationDetailsViewModel.secondFileName
            fileUri = educationDetailsViewModel.secondFileURI
            fileUrl = educationDetailsViewModel.secondFileURL

        }
        PortfolioUtils.displayFilePreviewActivity(fileType, mContext, fileName, fileUri, fileUrl)
    }


    /**
     * Step numbers for mCurrentAddStep; counters above STEP_4 fall into the else branches of the
     * step handlers.
     */
    companion object {
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val STEP_4 = 4
    }
}
