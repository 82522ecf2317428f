/*
 * Runs a multi-step screen for adding a license to the user's portfolio: step 1 picks a license
 * and a state through two child activities, step 2 takes and validates a license number, step 3
 * takes optional issue and expiration dates, and step 4 attaches up to two files. The integer
 * mAddLicenseStep is the shared cursor: the AddLicenseViewModel's next event increments it and
 * handleNextButtonClickAction shows the matching layout, while the back and cancel paths decrement
 * it or finish. Form values live in AddLicenseViewModel and are mirrored in activity fields,
 * whereas LicenseDetailsViewModel creates the license, holds both files' data and uploads them.
 * The license is created when the counter reaches STEP_4, and only after the create observer
 * stores mUserLicense and shows the attachment layout can the next click upload files and open the
 * license details.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.FileUploadResponse
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.AddLicenseLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.BaseListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DatePickerFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.PortfolioFileAttachmentFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.all_licenses.LicensesListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel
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

/**
 * Implements DateDaySelectedListener so DatePickerFragment can hand the chosen date back through
 * onDaySelected, with the DateInputField saying which of the two date fields it belongs to.
 */
class AddLicenseActivity : BaseActivity(), DateDaySelectedListener {

    /**
     * Values of mAddLicenseStep for the four screens; the counter also reaches 0 when backing out
     * of step 1 and 5 after the Finish click, and the when blocks handle those values in their
     * else branches.
     */
    companion object {
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val STEP_4 = 4
    }

    private lateinit var mNGService: NGApiService
    private var mNGDataManager: NGDataManager? = null
    private lateinit var viewModel: AddLicenseViewModel
    private lateinit var licenseDetailsViewModel: LicenseDetailsViewModel
    private lateinit var mBinding: AddLicenseLayoutBinding
    /**
     * Created only when step 4 is shown, so it is null before then and every use goes through a
     * safe call.
     */
    private var fileAttachmentFragment: PortfolioFileAttachmentFragment? = null
    /**
     * License returned by LicensesListActivity; its licenseId is needed to create the license at
     * step 4, and with mLicenseState it gates the step 1 Next button.
     */
    private var mLicense: License? = null
    /**
     * Set from the create response; the Finish click uploads files under its userLicenseId and
     * does nothing while it is null.
     */
    private var mUserLicense: UserLicense? = null
    private var mAddLicenseStep = STEP_1
    /**
     * True once a file has been picked for slot 1 and not deleted since; only a flagged slot is
     * uploaded, and either flag at step 4 triggers the unsaved-attachments prompt on cancel.
     */
    private var mFile1Updated = false
    private var mFile2Updated = false
    /**
     * State name returned by BaseListActivity, also pushed into the ViewModel for the duplicate
     * check and the request.
     */
    private var mLicenseState: String? = null
    /**
     * Date objects behind the formatted strings held in the ViewModel; ordering checks use these,
     * while the empty-or-not checks read the strings.
     */
    private var mExpirationDate: LocalDate? = null
    private var mIssueDate: LocalDate? = null
    private var mMenu: Menu? = null
    /**
     * Kept after it is built so the Braze event on create success reports the same values that
     * were sent.
     */
    private var userLicenseRequest: UserLicenseRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupObserver runs, since that method reads
        // mBinding.step3Layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_license_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        setupViewModel()
        setupObserver()
        // Assigning the ViewModel and a lifecycle owner lets the layout's bindings to LiveData
        // update on their own, including the Next button's click routing into the ViewModel.
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        setToolBarTitle(R.string.add_license)
        setStep1LayoutViews()
    }

    /**
     * Hardware back goes through the same step-aware logic as the toolbar up arrow.
     */
    override fun onBackPressed() {
        displayBackConfirmDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Item id 1 is the id onOptionsItemSelected matches to start the cancel flow.
        val cancelButton = menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.cancel))
        cancelButton?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                displayCancelConfirmDialog()
            }
            android.R.id.home -> {
                displayBackConfirmDialog()
            }
        }
        // Returns true for every item, so the selection is treated as handled even for ids not
        // matched above.
        return true
    }

    fun setToolBarTitle(title: Int) {
        val toolBarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolBarTitle?.setText(title)
    }

    private fun setStep1LayoutViews() {
        // Step 1 is the starting screen, so only its layout is made visible here; later steps
        // switch layouts in handleNextButtonClickAction.
        mBinding.addLicenseStepImage.setImageDrawable(mContext.getDrawable(R.drawable.add_portfolio_step1_inprocess))
        mBinding.step1Layout.addLicenseStep1Layout.isVisible = true
        setStep1ViewListeners()
    }

    private fun setStep1ViewListeners() {
        mBinding.step1Layout.licenseNameView.setOnClickListener {
            handleLicenseNameViewClick()
        }
        mBinding.step1Layout.licenseStateView.setOnClickListener {
            handleLicenseStateViewClick()
        }
    }

    private fun setStep2ViewListeners() {
        // Re-entering step 2 with a number already typed turns Next back on, because
        // handleNextButtonClickAction disables it just before calling this method.
        if ((viewModel.licenseNumber.value?.length ?: 0) > 0) {
            enableNextButton()
        }
        mBinding.step2Layout.licenseNumberTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Validation only runs while step 2 is showing, but the typed text is copied into
                // the ViewModel on every change regardless of step.
                if (mAddLicenseStep == STEP_2) {
                    // The helper's result codes: 0 hides the error and keeps Next disabled, -1
                    // means valid and enables Next, and any other value is a string resource id
                    // shown as the error text.
                    val errorMessageId = PortfolioUtils.getLicenseNumberValidationErrorMessage(charSequence.toString())
                    when (errorMessageId) {
                        0 -> {
                            mBinding.step2Layout.licenseNumberValidationErrorView.isVisible = false
                            NavigationUtils.disableButton(mBinding.nextButton)
                        }
                        -1 -> {
                            mBinding.step2Layout.licenseNumberValidationErrorView.isVisible = false
                            NavigationUtils.enableButton(mBinding.nextButton)
                        }
                        else -> {
                            mBinding.step2Layout.licenseNumberValidationErrorView.text = getString(errorMessageId)
                            mBinding.step2Layout.licenseNumberValidationErrorView.isVisible = true
                            NavigationUtils.disableButton(mBinding.nextButton)
                        }
                    }
                }
                viewModel.licenseNumber.value = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun setStep3ViewListeners() {
        mBinding.step3Layout.issueDateView.setOnClickListener {
            viewModel.handleIssueDateClickAction()
        }
        mBinding.step3Layout.expirationDateView.setOnClickListener {
            viewModel.handleExpirationDateClickAction()
        }
        // Clearing the issue date removes its error and the mismatch message; if the expiration
        // field shows no error, Next is re-enabled and a filled expiration date is re-checked so a
        // past expiration is still caught.
        mBinding.step3Layout.issueDateClearButton.setOnClickListener {
            mBinding.step3Layout.issueDateErrorView.isVisible = false
            mBinding.step3Layout.issueDateView.hint = getString(R.string.select_date)
            mBinding.step3Layout.issueDateView.text = ""
            mBinding.step3Layout.issueDateClearButton.isInvisible = true
            mIssueDate = null
            // Empty ViewModel text makes changeInIssueDate return false, so later expiration
            // checks skip the issue-date comparison.
            viewModel.setIssueDate("")
            mBinding.step3Layout.expirationDateErrorMessage.isVisible = false
            if (!mBinding.step3Layout.expirationDateErrorView.isVisible) {
                NavigationUtils.enableButton(mBinding.nextButton)
                if (mBinding.step3Layout.expirationDateView.text.isNotEmpty()) {
                    compareExpirationDate()
                }
            }
        }
        // Clearing the expiration date also hides the mismatch message, and Next is re-enabled
        // only when the issue date shows no error.
        mBinding.step3Layout.expirationDateClearButton.setOnClickListener {
            mBinding.step3Layout.expirationDateErrorView.isVisible = true
            mBinding.step3Layout.expirationDateView.text = ""
            mBinding.step3Layout.expirationDateView.hint = getString(R.string.select_date)
            mBinding.step3Layout.expirationDateClearButton.isInvisible = true
            mExpirationDate = null
            viewModel.setExpirationDate("")
            mBinding.step3Layout.expirationDateErrorMessage.isVisible = false
            if (!mBinding.step3Layout.issueDateErrorView.isVisible) {
                NavigationUtils.enableButton(mBinding.nextButton)
            }
        }
    }

    /**
     * Called from updateStep4Views once the license exists; it adds the attachment fragment, then
     * wires each sliding-panel option, every one of which collapses the panel before acting.
     */
    private fun setStep4ViewListeners() {
        setFileAttachmentFragment()
        mBinding.slidingLayout?.setFadeOnClickListener(View.OnClickListener {
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        })
        mBinding.fileUploadLayout?.useCameraView?.setOnClickListener {
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            // When the camera permission is denied, a request is made with request code 1 instead
            // of opening the photo screen.
            if (needsToRequestCameraPermission()) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            } else {
                fileAttachmentFragment?.navigateToPhotoActivity()
            }
        }
        mBinding.fileUploadLayout?.phoneLibraryView?.setOnClickListener {
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            fileAttachmentFragment?.navigateToPhoneGallery()
        }
        mBinding.fileUploadLayout?.fileView?.setOnClickListener {
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            fileAttachmentFragment?.navigateToDeviceFilesFolder()
        }
        mBinding.fileUploadLayout?.cancelLayout?.setOnClickListener {
            mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            closeSlidingBar()
        }
    }

    /**
     * Close sliding panel
     */
    fun closeSlidingBar() {
        mBinding.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Clears the information of one of the user's files
     * @param fileType the tag that indicates what file to delete
     */
    fun performFirstUserFileDeleteAction(fileType: String) {
        // Any tag other than file_upload_1 clears slot 2.
        if (fileType == "file_upload_1") {
            mFile1Updated = false
            licenseDetailsViewModel.firstFileName = null
            licenseDetailsViewModel.encodedFileData1?.value = null
            // Lets the fragment redraw the slot after its stored data is cleared.
            fileAttachmentFragment?.updateFileAttachmentViews("file_upload_1")
        } else {
            mFile2Updated = false
            licenseDetailsViewModel.secondFileName = null
            licenseDetailsViewModel.encodedFileData2.value = null
            fileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
        }
    }

    /**
     * Stores the encoded string, user's file name and file URI of the first file
     *
     * @param encodedString string file
     * @param fileName user's file name
     * @param imageUri user's file URI
     */
    fun updateUserFirstFileData(encodedString: String?, fileName: String?, imageUri: Uri?) {
        // Once a file is attached, the toolbar up arrow is removed after a short delay.
        hideBackButton()
        // A null encoded string keeps slot 1's previous data while the name, URL and URI are still
        // replaced.
        if (encodedString != null)
            licenseDetailsViewModel.setEncodedFileData1(encodedString)

        licenseDetailsViewModel.firstFileName = fileName
        licenseDetailsViewModel.firstFileURL = URL("file:///${imageUri}").toString()
        licenseDetailsViewModel.firstFileURI = imageUri
        mFile1Updated = true
    }

    /**
     * Stores the encoded string, user's file name and file URI of the second file
     *
     * @param encodedString string file
     * @param fileName user's file name
     * @param imageUri user's file URI
     */
    fun updateUserSecondFileData(encodedString: String?, fileName: String?, imageUri: Uri?) {
        hideBackButton()
        // Unlike slot 1, the encoded data is set even when it is null.
        licenseDetailsViewModel.setEncodedFileData2(encodedString)
        licenseDetailsViewModel.secondFileName = fileName
        licenseDetailsViewModel.secondFileURL = URL("file:///${imageUri}").toString()
        licenseDetailsViewModel.secondFileURI = imageUri
        mFile2Updated = true
    }

    /**
     * Handles the back button change after a user's file has been added
     */
    private fun hideBackButton() {
        // Posted to the main looper with a 100 ms delay rather than run at once.
        Handler(Looper.getMainLooper()).postDelayed({
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)
        }, 100)
    }

    /**
     * Checks to see if application has camera permissions
     *
     * @return true if camera permissions are denied, false otherwise
     */
    private fun needsToRequestCameraPermission(): Boolean {
        // Returns true only for PERMISSION_DENIED, which checkSelfPermission gives when the
        // permission is not held.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Displays the file upload sliding bar
     */
    fun displayFileUploadSlidingBar() {
        mBinding.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        // ANCHORED with an anchorPoint of 0.7 opens the panel to 70% of its slide range.
        mBinding.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding.slidingLayout?.anchorPoint = 0.7f
    }

    /**
     * Add Fragment to Activity using a FragmentTransaction
     */
    private fun setFileAttachmentFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is told it runs in the add-license flow and is added into the
        // add_attachments_fragment container; the activity keeps the reference to call its
        // navigation and redraw methods.
        fileAttachmentFragment = PortfolioFileAttachmentFragment.newInstance("from_add_license_flow")
        fileAttachmentFragment?.let { fragment ->
            transaction.add(
                    R.id.add_attachments_fragment,
                    fragment,
                    "file_attachment_fragment_tag"
            )
            transaction.commit()
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    data?.let { intent ->
                        if (intent.getStringExtra("navigated_from") == "request_portfolio_form") {
                            // The list screen can return this marker, and then this activity
                            // closes too without taking a license.
                            finish()
                        } else {
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra("user_license", License::class.java)
                            } else {
                                intent.getParcelableExtra<License>("user_license")
                            })?.let { resultLicense ->
                                mLicense = resultLicense
                                viewModel.licenseName = mLicense?.name
                                // The label is acronym, a dash, then name: acronym ABC with name
                                // Sample gives "ABC - Sample", and no acronym gives just "Sample".
                                viewModel.setLicenseAcronym("${mLicense?.acronym?.let { "$it - " } ?: ""}${mLicense?.name}")
                                // Compared to false rather than negated, so a duplicate (true) or
                                // a missing stored license list (null) leaves the Next button
                                // unchanged.
                                if (isLicenseAlreadyExist() == false) {
                                    updateStep1NextButtonStatus()
                                }
                            }
                        }
                    }
                }
            }

    private fun handleLicenseNameViewClick() {
        val intent = Intent(mContext, LicensesListActivity::class.java)
        intent.putExtra("navigated_from", "from_add_license_flow")
        resultLauncher.launch(intent)
    }

    private val resultStateActivityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    data?.let { intent ->
                        intent.getStringExtra("selected_state")?.let { state ->
                            mLicenseState = state
                            // Same pattern as the license picker: only a non-null selected_state
                            // extra changes anything, and the duplicate check runs against the new
                            // state.
                            viewModel.setLicenseState(mLicenseState)
                            if (isLicenseAlreadyExist() == false) {
                                updateStep1NextButtonStatus()
                            }
                        }
                    }
                }
            }

    /**
     * Navigates to BaseListActivity which will display the state list
     */
    private fun handleLicenseStateViewClick() {
        val intent = Intent(mContext, BaseListActivity::class.java)
        resultStateActivityLauncher.launch(intent)
    }

    /**Updates the next button status in the step-1 layout
     * The button is enabled only when the user selects the
     * license type and license state
     */
    private fun updateStep1NextButtonStatus() {
        // Both a license and a state must be chosen; the result callbacks call this only when that
        // pair is not already in the user's list.
        if (mLicense != null && mLicenseState != null) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    /**
     * Enables the next button
     */
    private fun enableNextButton() {
        // Sets both isClickable and isEnabled, so the button stops taking taps as well as looking
        // dimmed at 32% opacity when disabled.
        mBinding.nextButton?.setTextColor(getColor(R.color.white))
        mBinding.nextButton?.alpha = 1f
        mBinding.nextButton?.isClickable = true
        mBinding.nextButton?.isEnabled = true
    }

    /**
     * Disables nextButton
     */
    private fun disableNextButton() {
        mBinding.nextButton?.alpha = 0.32f
        mBinding.nextButton?.setTextColor(getColor(R.color.ghost_white_alpha_color))
        mBinding.nextButton?.isClickable = false
        mBinding.nextButton?.isEnabled = false
    }

    /**
     * Initiate view models
     */
    private fun setupViewModel() {

        // Each ViewModel gets its own data manager and prefs helper from Injection;
        // ViewModelProviders scopes both to this activity.
        val ghsDataManager = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefsManager = Injection.sharedPrefsManager(mContext)

        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(ghsDataManager, sharedPrefsManager)
        ).get(AddLicenseViewModel::class.java)

        val ghsDataManager_2 = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefsManager_2 = Injection.sharedPrefsManager(mContext)

        licenseDetailsViewModel = ViewModelProviders.of(
                this,
                ViewModelFactory(ghsDataManager_2, sharedPrefsManager_2)
        ).get(LicenseDetailsViewModel::class.java)
    }

    /**
     * Observes user input and handles UI changes
     */
    private fun setupObserver() {
        // Form-level status: every outcome hides the loader and only ERROR shows the red banner.
        viewModel.getStatusLiveData()?.observe(this, Observer { resource ->
            when (resource.status) {

                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    displayFailureMessage()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })

        // Result of createLicense at step 4: a non-null UserLicense shows the green banner, sends
        // analytics, switches to the attachment layout, stores mUserLicense and sets the
        // shared-prefs license refresh flag.
        licenseDetailsViewModel.getUpdateUserLicense()?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val successObj: UserLicense? = resource.data as UserLicense?
                    if (null != successObj) {
                        displaySuccessMessage()
                        fireMixpanelEvent(R.string.event_license_created_in_widget, null, null)
                        userLicenseRequest?.let { licenseRequest ->
                            AnalyticsUtils.fireBrazeCustomUserLicenseEvent(licenseRequest)
                        }
                        updateStep4Views()
                        mUserLicense = successObj
                        // This flag is what the cancel paths read to return RESULT_OK to the
                        // caller.
                        UserDataSharedPrefsHelper.getInstance(mContext).setLicensesRefreshEnabled(true)
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { message ->
                        showErrorView(message)
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })

        // Result of a file upload; on success an attachment event is sent for each slot whose id
        // converts to an int, then the details screen opens.
        licenseDetailsViewModel.getUserLicenseFileUploadResponse()?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val successObj: FileUploadResponse? = resource.data as FileUploadResponse?
                    successObj?.let {
                        // toInt() is used as a presence check here; the converted value itself is
                        // ignored.
                        licenseDetailsViewModel.firstFileId?.toInt()?.let {
                            setAttachmentAddedMixpanelEvent(licenseDetailsViewModel.firstFileName)
                        }
                        licenseDetailsViewModel.secondFileId?.toInt()?.let {
                            setAttachmentAddedMixpanelEvent(licenseDetailsViewModel.secondFileName)
                        }
                        navigateToLicenseDetails()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, resource.message, Toast.LENGTH_LONG).show()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
            }
        })

        // The next event is the only place the counter moves forward, and it moves before the
        // handler reads it, so a click on step 1 is handled as STEP_2.
        viewModel.nextButtonDlgEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    mAddLicenseStep += 1
                    handleNextButtonClickAction()
                }
                else -> {
                    //Do nothing
                }
            }
        })

        // The ViewModel routes date clicks back here so the activity can open the picker with
        // itself as the listener.
        viewModel.issueDateDlgEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    showDatePicker(this, DateInputField.ISSUE_DATE)
                }
                else -> {
                    //Do nothing
                }
            }
        })

        viewModel.expirationDateDlgEvent()?.observe(this, Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    showDatePicker(this, DateInputField.EXPIRATION_DATE)
                }
                else -> {
                    //Do nothing
                }
            }
        })

        // These observers copy the ViewModel's date strings into the text views, so setIssueDate
        // and setExpirationDate are how the labels change, including clearing them with empty
        // text.
        val step3Layout = mBinding.step3Layout
        viewModel.issueDate.observe(this, Observer { issueDate ->
            step3Layout.issueDateView.text = issueDate
        })
        viewModel.expirationDate.observe(this, Observer { expirationDate ->
            step3Layout.expirationDateView.text = expirationDate
        })
    }

    /**
     * Checks if the selected license and license state already exist in the user's license list
     * perform actions accordingly
     */
    private fun isLicenseAlreadyExist(): Boolean? {
        // Matches a stored license on both state and license name from the ViewModel; returns null
        // when no license list is stored, and the error view shows only for a definite true.
        val isThere = UserDataSharedPrefsHelper.getInstance(mContext).userLicensesList?.any {
            (it?.state == viewModel.licenseState?.value && it?.license?.name == viewModel.licenseName)
        }
        mBinding.step1Layout.licenseStateExistsErrorView.isVisible = isThere == true
        return isThere
    }

    private fun displayCancelConfirmDialog() {
        // At step 4 with a picked file not yet uploaded, the attachment-specific prompt is shown.
        if (mAddLicenseStep == STEP_4 && (mFile1Updated || mFile2Updated)) {
            showCancelConfirmationDialog(R.string.unsaved_add_license_attachments_message)
        } else {
            // Before step 4, any chosen license, state or typed number triggers the generic exit
            // warning; otherwise, including step 4 with no new files, the activity closes right
            // away.
            if (mAddLicenseStep != STEP_4) {
                if (mLicense != null || mLicenseState != null) {
                    showExitWarningDialog()
                    return
                } else if ((viewModel.licenseNumber?.value?.length ?: 0) > 0) {
                    showExitWarningDialog()
                    return
                }
            }
            // RESULT_OK tells the caller to reload licenses when the shared-prefs refresh flag is
            // set, which the create success observer turns on.
            if (UserDataSharedPrefsHelper.getInstance(mContext).licensesRefreshStatus) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Only the negative callback acts: it records the exit with the attachment-prompt source and
     * closes, returning RESULT_OK if the refresh flag is set; the positive callback does nothing.
     */
    private fun showCancelConfirmationDialog(messageId: Int) {
        DialogBuilder(
                mContext,
                R.string.exist_question_mark,
                messageId,
                R.string.exit,
                R.string.do_not_exit_bold,
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        //Do nothing
                    }

                    override fun callbackNegative() {
                        fireMixpanelEvent(R.string.event_exits_license_widget, R.string.source_license_attachment_prompt, null)
                        if (UserDataSharedPrefsHelper.getInstance(mContext).licensesRefreshStatus) {
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    }
                },
                getString(R.string.do_not_exit_bold)
        )
    }

    /**
     * Step 1 with nothing chosen and steps 2 and 3 step back through handleBackButtonClickAction,
     * and from step 1 that decrement reaches 0 and finishes; any later step finishes directly.
     */
    private fun displayBackConfirmDialog() {
        when (mAddLicenseStep) {
            STEP_1 -> {
                // Only license and state are checked here, not the license number.
                if (mLicense == null && mLicenseState == null) {
                    handleBackButtonClickAction()
                } else {
                    showExitWarningDialog()
                }
            }
            STEP_2, STEP_3 -> {
                handleBackButtonClickAction()
            }
            else -> finish()
        }
    }

    private fun showExitWarningDialog() {
        DialogBuilder(
                mContext,
                R.string.exist_question_mark,
                R.string.add_portfolio_back_button_error_message,
                R.string.exit,
                R.string.do_not_exit_bold,
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        //Do nothing
                    }

                    // The exit event's source names the step being left; past step 3 no event is
                    // sent before finishing.
                    override fun callbackNegative() {
                        when (mAddLicenseStep) {
                            STEP_1 -> fireMixpanelEvent(R.string.event_exits_license_widget, R.string.source_license_prompt, null)
                            STEP_2 -> fireMixpanelEvent(R.string.event_exits_license_widget, R.string.source_license_number_prompt, null)
                            STEP_3 -> fireMixpanelEvent(R.string.event_exits_license_widget, R.string.source_license_date_prompt, null)
                        }
                        finish()
                    }
                },
                getString(R.string.do_not_exit_bold)
        )
    }

    /**
     * Called after the counter is incremented, so each branch sets up the screen for the step just
     * reached.
     */
    private fun handleNextButtonClickAction() {
        when (mAddLicenseStep) {
            STEP_2 -> {
                mBinding.step1Layout.root.visibility = View.GONE
                mBinding.step2Layout.root.visibility = View.VISIBLE
                mBinding.addLicenseStepImage.setImageResource(R.drawable.add_portfolio_step2_inprocess)
                // Next starts disabled on step 2 until the number validates; setStep2ViewListeners
                // may enable it again.
                NavigationUtils.disableButton(mBinding.nextButton)
                setStep2ViewListeners()
                fireMixpanelEvent(R.string.event_select_license_name_and_state_in_widget, null, null)
            }
            STEP_3 -> {
                mBinding.step1Layout.root.visibility = View.GONE
                mBinding.step2Layout.root.visibility = View.GONE
                mBinding.step3Layout.root.visibility = View.VISIBLE
                // Step 3 is the last form step, so the button becomes Save and starts enabled,
                // since both dates are optional.
                mBinding.nextButton.setText(R.string.save)
                mBinding.addLicenseStepImage.setImageResource(R.drawable.add_portfolio_step3_inprocess)
                NavigationUtils.enableButton(mBinding.nextButton)
                setStep3ViewListeners()
                fireMixpanelEvent(R.string.event_select_license_number_in_widget, null, null)
            }
            // Reaching STEP_4 submits the form; the attachment layout appears only when the create
            // observer succeeds, and the counter stays at 4 until the next click.
            STEP_4 -> {
                // createAddLicenseRequest always returns the request it just built, so the inner
                // let only unwraps the nullable type; the upload flags are passed so the ViewModel
                // knows which slots hold new files.
                mLicense?.let { license ->
                    createAddLicenseRequest()?.let { request ->
                        licenseDetailsViewModel.createLicense(
                                license.licenseId,
                                request,
                                mFile1Updated,
                                mFile2Updated)
                    }
                }
            }
            else -> {
                // After the Finish click the counter is 5: with no file data stored it goes
                // straight to details, otherwise each slot is uploaded on its own and the upload
                // observer navigates on success.
                mUserLicense?.let { userLicense ->
                    if (licenseDetailsViewModel.encodedFileData1?.value == null && licenseDetailsViewModel.encodedFileData2?.value == null) {
                        navigateToLicenseDetails()
                    } else {
                        // A slot is uploaded only when it has data and its updated flag is set.
                        if (licenseDetailsViewModel.encodedFileData1?.value != null && mFile1Updated){
                            licenseDetailsViewModel.updateUserLicenseFile(
                                    licenseId = userLicense.userLicenseId,
                                    photo = licenseDetailsViewModel.encodedFileData1?.value,
                                    fileName = licenseDetailsViewModel.firstFileName,
                                    fileType = "file_upload_1")
                        }
                        if(licenseDetailsViewModel.encodedFileData2?.value != null && mFile2Updated) {
                            licenseDetailsViewModel.updateUserLicenseFile(
                                    licenseId = userLicense.userLicenseId,
                                    photo = licenseDetailsViewModel.encodedFileData2?.value,
                                    fileName = licenseDetailsViewModel.secondFileName,
                                    fileType = "file_upload_2")
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides every form layout and the step image, shows the attachment layout with a Finish button
     * and removes the up arrow.
     */
    private fun updateStep4Views() {
        setStep4ViewListeners()
        mBinding.toolbar?.menu?.findItem(R.id.back_button)?.isVisible = false
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        mBinding.step1Layout.root.visibility = View.GONE
        mBinding.step2Layout.root.visibility = View.GONE
        mBinding.step3Layout.root.visibility = View.GONE
        mBinding.step4Layout.root.visibility = View.VISIBLE
        mBinding.nextButton.setText(R.string.finish)
        mBinding.addLicenseStepImage.isVisible = false
        NavigationUtils.enableButton(mBinding.nextButton)
    }

    private fun handleBackButtonClickAction() {
        // Decrements first, so each branch names the step being returned to; from step 1 the
        // counter reaches 0 and the activity finishes.
        mAddLicenseStep -= 1
        when (mAddLicenseStep) {
            STEP_1 -> {
                mBinding.step2Layout.root.visibility = View.GONE
                mBinding.step1Layout.root.visibility = View.VISIBLE
                mBinding.nextButton.text = getString(R.string.next)
                mBinding.addLicenseStepImage.setImageResource(R.drawable.add_portfolio_step1_inprocess)
                // Reaching step 1 this way means license and state were both chosen earlier, so
                // Next is enabled without re-checking.
                NavigationUtils.enableButton(mBinding.nextButton)
            }
            STEP_2 -> {
                mBinding.step3Layout.root.visibility = View.GONE
                mBinding.step2Layout.root.visibility = View.VISIBLE
                mBinding.nextButton.text = getString(R.string.next)
                mBinding.addLicenseStepImage.setImageResource(R.drawable.add_portfolio_step2_inprocess)
                // Returning to step 2 enables Next without re-validating the stored number, since
                // the watcher only fires on text changes.
                NavigationUtils.enableButton(mBinding.nextButton)
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Create a DateFragmentDialog and start it
     */
    private fun showDatePicker(listener: DateDaySelectedListener, dateInputField: DateInputField) {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setPortfolioDetailsDaySelectedListener(listener, dateInputField)
        // When the field already has text and a stored date, the dialog opens on that date and
        // returns; otherwise the fragment is shown with its own default date.
        if (dateInputField == DateInputField.ISSUE_DATE && !viewModel.issueDate?.value.isNullOrEmpty()) {
            mIssueDate?.let { issueDate ->
                datePickerFragment.createDatePickerDialog(this, issueDate).show()
            }
            return
        }
        if (dateInputField == DateInputField.EXPIRATION_DATE && !viewModel.expirationDate?.value.isNullOrEmpty()) {
            mExpirationDate?.let { expirationDate ->
                datePickerFragment.createDatePickerDialog(this, expirationDate).show()
            }
            return
        }
        datePickerFragment.show(supportFragmentManager, "DATE_PICKER_FRAG_TAG")
    }

    /**
     * Stores the picked date, formats it for display through the ViewModel and re-validates; a
     * null date clears the stored value for that field but leaves its text and clear button
     * untouched.
     */
    override fun onDaySelected(selectedDate: LocalDate?, dateInputField: DateInputField?) {
        when (dateInputField) {
            DateInputField.ISSUE_DATE -> {
                mIssueDate = selectedDate
                selectedDate ?: return
                val stringDate = CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(selectedDate))
                mBinding.step3Layout.issueDateClearButton.isVisible = true
                viewModel.setIssueDate(stringDate)
                compareIssueDate()
            }
            DateInputField.EXPIRATION_DATE -> {
                mExpirationDate = selectedDate
                if (mExpirationDate == null) {
                    return
                }
                val stringDate = CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mExpirationDate!!))
                mBinding.step3Layout.expirationDateClearButton?.isVisible = true
                viewModel.setExpirationDate(stringDate)
                compareExpirationDate()
            }
            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Validates the issue date and, when an expiration date is set, checks it against the issue date
     */
    private fun compareIssueDate() {
        // Runs only when the issue date text is set; a future issue date shows an error and
        // disables Next, otherwise an expiration date on or before the issue date shows the
        // mismatch message.
        if (changeInIssueDate()) {
            if (mIssueDate?.isAfter(LocalDate.now()) == true) {
                mBinding.step3Layout.issueDateErrorView.text = getString(R.string.issue_date_cannot_be_in_future)
                mBinding.step3Layout.issueDateErrorView.isVisible = true
                NavigationUtils.disableButton(mBinding.nextButton)
            } else {
                mBinding.step3Layout.issueDateErrorView.isVisible = false
                if (changeInExpiryDate()) {
                    mIssueDate?.let {
                        // If the expiration text is set but no date object is stored, the method
                        // returns without touching the button.
                        val expirationDate = mExpirationDate ?: return
                        // Because the check is not-after, equal dates count as a mismatch: issue
                        // and expiration on the same day fail.
                        if (!expirationDate.isAfter(it)) {
                            mBinding.step3Layout.expirationDateErrorMessage?.text = getString(R.string.expiry_date_error_message)
                            displayIssueAndExpiryMismatchDlg()
                            disableNextButton()
                            return
                        }
                    }
                    // Passing the order check still runs the past-date check on the expiration
                    // date.
                    handleExpirationDateValidation()
                } else {
                    // With no expiration date, a valid issue date alone enables Next.
                    enableNextButton()
                }
            }
        }
    }

    /**
     * Handles expiration date errors
     */
    private fun compareExpirationDate() {
        // Runs only when the expiration text is set; clearing the field therefore skips all
        // expiration checks.
        if (changeInExpiryDate()) {
            handleExpirationDateValidation()
        }
    }

    /**
     * Validates that the expiration date input is not in the past or before the issue date,
     * if valid, enables next
     */
    private fun handleExpirationDateValidation() {
        // The earliest acceptable expiration date comes from PortfolioUtils, and the expiration
        // must be strictly after it.
        val earliestValidStartDate: LocalDate = PortfolioUtils.getValidExpirationStartDate()
        // Compared with == false, so a null expiration date skips this error and falls through to
        // the issue-date check.
        if (mExpirationDate?.isAfter(earliestValidStartDate) == false) {
            mBinding.step3Layout.expirationDateErrorMessage?.text = getString(R.string.expiry_date_past_error_message)
            displayIssueAndExpiryMismatchDlg()
            disableNextButton()
        } else {
            // When an issue date exists, the expiration must be strictly after it; a null
            // expiration date returns with no change.
            if (mIssueDate != null) {
                val expirationDate = mExpirationDate ?: return
                if (!expirationDate.isAfter(mIssueDate!!)) {
                    mBinding.step3Layout.expirationDateErrorMessage?.text = getString(R.string.expiry_date_error_message)
                    displayIssueAndExpiryMismatchDlg()
                    disableNextButton()
                    return
                }
            }
            mBinding.step3Layout.expirationDateErrorMessage?.isVisible = false
            enableNextButton()
        }
    }

    /**
     * Displays the error message when a mismatch in issue and exp date is encountered
     */
    private fun displayIssueAndExpiryMismatchDlg() {
        mBinding.step3Layout.expirationDateErrorMessage?.isVisible = true
    }

    /**
     * Check if there is change in expiry date input
     */
    private fun changeInExpiryDate(): Boolean {
        // Despite the name, this only reports whether the ViewModel's expiration text is
        // non-empty; null or empty text gives false.
        return viewModel.expirationDate?.value?.let { input ->
            input.isNotEmpty()
        } ?: kotlin.run {
            false
        }
    }

    /**
     * Check if there is change in issue date input
     */
    private fun changeInIssueDate(): Boolean {
        // Same rule for the issue date text: non-empty gives true, null or empty gives false.
        return viewModel.issueDate?.value?.let { input ->
            input.isNotEmpty()
        } ?: kotlin.run {
            false
        }
    }

    /**
     * On successful response, displays success message on the screen
     */
    private fun displaySuccessMessage() {
        mBinding.successMessageText.text = getString(R.string.update_success_message)
        mBinding.updateSuccessCellView.setBackgroundColor(getColor(R.color.leaf_green))
        mBinding.successIcon.setImageDrawable(getDrawable(R.drawable.white_check))
        displayBannerView()
    }

    /**
     * On fail response, displays an error message on the screen
     */
    private fun displayFailureMessage() {
        mBinding.successMessageText.text = getString(R.string.banner_error_message)
        mBinding.updateSuccessCellView.setBackgroundColor(getColor(R.color.fire_red))
        mBinding.successIcon.setImageDrawable(getDrawable(R.drawable.cancel_round))
        displayBannerView()
    }

    /**
     * Display banner view
     */
    private fun displayBannerView() {
        // The banner shows for 5000 ms and is hidden by a delayed main-looper post, whichever
        // message it carries.
        mBinding.updateSuccessCellView?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.updateSuccessCellView?.visibility = View.GONE
        }, 5000)
    }

    /**
     * Builds a fresh request from the selected license, the ViewModel's state and number, and both
     * dates; an unset date is sent as an empty string, and the request is also kept for the Braze
     * event.
     */
    private fun createAddLicenseRequest(): UserLicenseRequest? {
        userLicenseRequest = UserLicenseRequest()
        userLicenseRequest?.licenseId = mLicense?.licenseId
        userLicenseRequest?.licenseName = mLicense?.name
        userLicenseRequest?.issueDate = mIssueDate?.let { CalendarUtils.getFormattedString(it) } ?: ""
        userLicenseRequest?.expirationDate = mExpirationDate?.let { CalendarUtils.getFormattedString(it) } ?: ""
        userLicenseRequest?.state = viewModel.licenseState.value
        userLicenseRequest?.licenseNumber = viewModel.licenseNumber.value
        return userLicenseRequest
    }

    /**
     * Opens LicensesTabActivity with the created license, returns RESULT_OK with go_to_details to
     * the caller, then closes this activity.
     */
    private fun navigateToLicenseDetails() {
        val licensesTabActivityIntent = Intent(mContext, LicensesTabActivity::class.java)
        // The cast to Parcelable? selects the Parcelable overload of putExtra.
        licensesTabActivityIntent.putExtra("user_license", mUserLicense as Parcelable?)
        startActivity(licensesTabActivityIntent)
        val intent = Intent()
        intent.putExtra("go_to_details", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Passes the file data to the file preview
     * @param fileTag the tag that indicates which file to preview
     *
     */
    fun displayFilePreviewActivity(fileTag: String?) {
        // Defaults to slot 1; only the exact tag file_upload_2 switches to slot 2, so a null or
        // other tag previews slot 1.
        var fileName = licenseDetailsViewModel.firstFileName
        var fileUri = licenseDetailsViewModel.firstFileURI
        var fileUrl = licenseDetailsViewModel.firstFileURL
        if (fileTag == "file_upload_2") {
            fileName = licenseDetailsViewModel.secondFileName
            fileUri = licenseDetailsViewModel.secondFileURI
            fileUrl = licenseDetailsViewModel.secondFileURL
        }
        PortfolioUtils.displayFilePreviewActivity(fileTag, mContext, fileName, fileUri, fileUrl)
    }

    private fun setAttachmentAddedMixpanelEvent(fileName: String?) {
        // The extension is everything after the first dot: "scan.front.pdf" gives "front.pdf", a
        // name with no dot gives the whole name because indexOf returns -1 and the substring
        // starts at 0, and a null name gives an empty string.
        val fileExtension = fileName?.substring(fileName.indexOf(".") + 1, fileName.length).orEmpty()
        fireMixpanelEvent(
                R.string.event_attachment_added,
                null,
                hashMapOf<String, String>().also {
                    it[getString(R.string.source_event_property)] = getString(R.string.source_license_widget)
                    it[getString(R.string.source_attachment_selected)] = fileExtension
                }
        )
    }

    /**
     * With no map, sends either an empty property map or one holding the source property when
     * sourcePropertyValueId is given; a supplied map is sent unchanged and sourcePropertyValueId
     * is then ignored.
     */
    private fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int?, sourcePropertyMap: HashMap<String, String>?) {
        val mapKey = hashMapOf<String, String>()
        if (sourcePropertyMap == null) {
            sourcePropertyValueId?.let {
                mapKey[getString(R.string.source_event_property)] = getString(it)
            }
            AnalyticsUtils.fireMixpanelEvent(getString(eventId), mapKey)
        } else {
            AnalyticsUtils.fireMixpanelEvent(getString(eventId), sourcePropertyMap)
        }
    }
}
