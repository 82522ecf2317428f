/*
 * Runs a four-step screen that adds a certification to the user's profile. Step 1 picks a
 * certification from a list screen, step 2 takes a number or a "not issued" tick, step 3 takes
 * optional issue and expiration dates, and step 4 adds file attachments. mAddCertificationStep
 * decides what each Next, back or cancel action does. A Next event from AddCertificationViewModel
 * first increments the step and then runs handleNextButtonClickAction for the step just entered.
 * Entering step 4 sends the create request through CertificationDetailsViewModel, and its success
 * shows the attachment views. The Finish click after that (step 5) uploads the flagged files and
 * opens the details screen.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.AddCertificationLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DatePickerFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationsTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.all_certifications.CertificationsListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel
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

/**
 * Implements DateDaySelectedListener so that the date picker started from step 3 reports its
 * choice back through onDaySelected.
 */
class AddCertificationActivity : BaseActivity(), DateDaySelectedListener {
    private lateinit var mBinding: AddCertificationLayoutBinding
    private var mNGDataManager: NGDataManager? = null
    /**
     * Built in onCreate before setupViewModel, which hands it to Injection for both view models,
     * so the order of those two calls matters.
     */
    private lateinit var mNGService: NGApiService
    private var mMenu: Menu? = null
    private lateinit var viewModel: AddCertificationViewModel
    private lateinit var certificationDetailsViewModel: CertificationDetailsViewModel
    /**
     * Kept beside the formatted string in viewModel.expirationDate: the LocalDate drives
     * validation and the request, while the string drives the view and the "is a date set" checks.
     */
    private var mExpirationDate: LocalDate? = null
    private var mIssueDate: LocalDate? = null
    /**
     * Set from the create response. Its userCertificationId keys the file uploads, and the object
     * is passed on to the details screen.
     */
    private var mUserCertification: UserCertification? = null

    /**
     * Set only when the list screen returns a certification. A non-null value makes back at step 1
     * and cancel ask for confirmation, and it supplies the id used to create the record.
     */
    private var mCertification: Certification? = null
    /**
     * Runs 1 to 4, then reaches 5 on the Finish click after a successful create. Step 5 is handled
     * by the else branch of handleNextButtonClickAction.
     */
    private var mAddCertificationStep = STEP_1
    /**
     * True after a first file is picked and false after it is deleted. Only a flagged slot is
     * uploaded on Finish.
     */
    private var mFile1Updated = false
    private var mFile2Updated = false
    private var fileAttachmentFragment: PortfolioFileAttachmentFragment? = null

    companion object {
        const val STEP_1 = 1
        const val STEP_2 = 2
        const val STEP_3 = 3
        const val STEP_4 = 4
    }

    /**
     * Order matters here: the service must exist before setupViewModel, and the view models must
     * exist before setupObserver and the binding assignment use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.add_certification_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setupViewModel()
        setupObserver()

        mBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        mBinding.lifecycleOwner = this

        setToolBarTitle(R.string.add_certification)
        setStep1LayoutViews()
    }

    /**
     * Hardware back goes through the same step-aware handling as the toolbar up arrow.
     */
    override fun onBackPressed() {
        displayBackConfirmDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Item id 1 is the only custom item and is matched by that number in
        // onOptionsItemSelected.
        val cancelLabel = menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.cancel))
        cancelLabel?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> displayCancelConfirmDialog()
            android.R.id.home -> displayBackConfirmDialog()
        }
        return true
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * created, which the Activity Result API requires before the activity starts.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                // When the list screen reports this origin, the whole add flow closes instead of
                // taking a certification.
                if (data.getStringExtra("navigated_from") == "request_portfolio_form") {
                    finish()
                } else {
                    // From API 33 the typed getParcelableExtra overload is used; older versions
                    // fall back to the untyped call.
                    val certification =
                        if (Build.VERSION.SDK_INT >= 33) data.getParcelableExtra(
                            "user_certification",
                            Certification::class.java
                        ) else data.getParcelableExtra<Certification>("user_certification")
                    if (certification != null) {
                        mCertification = certification
                        // For example, acronym "ABC" and name "Nurse Cert" display as "ABC - Nurse
                        // Cert"; a null acronym shows just the name.
                        val searchableName: String = if (certification.acronym == null) "" else certification.acronym + " - "
                        viewModel.certificationName.value = searchableName + certification.name
                        enableNextButton()
                    }
                }
            }
        }
    }

    /**
     * Sets the custom title view inside the toolbar layout, not the action bar title.
     */
    fun setToolBarTitle(textId: Int) {
        val toolbarLabel = findViewById<TextView>(R.id.toolbar_title)
        toolbarLabel.setText(textId)
    }

    private fun setStep1LayoutViews() {
        mBinding.apply {
            addCertificationStepImage.setImageDrawable(
                baseContext.getDrawable(R.drawable.add_portfolio_step1_inprocess)
            )
        }
        setStep1ViewListeners()
    }

    /**
     * Step 1's only input is the name view, which opens the certification list for a result.
     */
    private fun setStep1ViewListeners() {
        mBinding.step1Layout.certificationNameView.setOnClickListener {
            handleCertificationViewClick()
        }
    }

    /**
     * Attached when step 2 is entered, not in onCreate.
     */
    private fun setStep2ViewListeners() {
        mBinding.step2Layout.certificationNumberTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Validation and button changes run only while at step 2, but the typed text is always
            // copied into viewModel.certificationNumber.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.apply {
                    if (mAddCertificationStep == STEP_2) {
                        if (s.isNotEmpty()) {
                            // Unticking here fires the checkbox listener below, which records "not
                            // issued" as false.
                            step2Layout.numberNotIssuedCheckbox.isChecked = false
                            // 0 hides the error view, -1 marks a valid number, anything else is an error string id
                            val validationErrorMessage =
                                PortfolioUtils.getLicenseNumberValidationErrorMessage(s.toString())
                            // A result of 0 hides the error but still keeps Next disabled; only -1
                            // enables it.
                            if (validationErrorMessage == 0) {
                                step2Layout.certificationNumberValidationErrorView.visibility =
                                    View.GONE
                                disableNextButton()
                            } else if (validationErrorMessage != -1) {
                                step2Layout.certificationNumberValidationErrorView.text =
                                    getString(validationErrorMessage)
                                step2Layout.certificationNumberValidationErrorView.visibility =
                                    View.VISIBLE
                                disableNextButton()
                            } else {
                                step2Layout.certificationNumberValidationErrorView.visibility =
                                    View.GONE
                                enableNextButton()
                            }
                        } else {
                            step2Layout.certificationNumberValidationErrorView.visibility =
                                View.GONE
                        }
                    }

                    viewModel?.certificationNumber?.value = s.toString()

                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Ticking "not issued" clears the number and allows Next; unticking disables Next only
        // when no number is stored.
        mBinding.step2Layout.numberNotIssuedCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCertificationNumberNorIssuedStatus(isChecked)
            if (isChecked) {
                viewModel.certificationNumber.value = null
                // This setText fires the watcher above, which stores "" over the null just set.
                // The later isNullOrEmpty checks treat both the same.
                mBinding.step2Layout.certificationNumberTextView.setText("")
                enableNextButton()
            } else {
                if (viewModel.certificationNumber.value.isNullOrEmpty()) {
                    disableNextButton()
                }
            }
        }
    }

    /**
     * Date taps go to the view model, whose events are observed in setupObserver and open
     * showDatePicker.
     */
    private fun setStep3ViewListeners() {
        mBinding.step3Layout.issueDateView.setOnClickListener {
            viewModel.handleIssueDateClickAction()
        }

        mBinding.step3Layout.expirationDateView.setOnClickListener {
            viewModel.handleExpirationDateClickAction()
        }

        // Clearing the issue date removes its error, so Next is re-enabled unless the expiration
        // error view is showing. If an expiration date remains, it is checked again on its own.
        mBinding.step3Layout.issueDateClearButton.setOnClickListener {
            mBinding.apply {
                step3Layout.issueDateErrorView.visibility = View.GONE
                step3Layout.issueDateView.hint = getString(R.string.select_date)
                step3Layout.issueDateView.text = ""
                step3Layout.issueDateClearButton.visibility = View.INVISIBLE
                mIssueDate = null
                viewModel?.setIssueDate("")

                step3Layout.expirationDateErrorMessage.visibility = View.GONE
                if (step3Layout.expirationDateErrorView.visibility != View.VISIBLE) {
                    NavigationUtils.enableButton(nextButton)
                    if (step3Layout.expirationDateView.text.isNotEmpty()) {
                        compareExpirationDate()
                    }
                }
            }
        }

        // Clearing the expiration date removes any mismatch message and re-enables Next unless the
        // issue-date error is showing.
        mBinding.step3Layout.expirationDateClearButton.setOnClickListener {
            mBinding.apply {
                step3Layout.expirationDateErrorView.visibility = View.GONE
                step3Layout.expirationDateView.text = ""
                step3Layout.expirationDateView.hint = getString(R.string.select_date)
                step3Layout.expirationDateClearButton.visibility = View.INVISIBLE
                mExpirationDate = null
                viewModel?.setExpirationDate("")

                step3Layout.expirationDateErrorMessage.visibility = View.GONE
                if (step3Layout.issueDateErrorView.visibility != View.VISIBLE)
                    NavigationUtils.enableButton(nextButton)
            }
        }
    }

    /**
     * Called only from the create-success observer. It switches to the attachment layout and hides
     * the up arrow, because the record already exists.
     */
    private fun updateStep4Views() {
        setStep4ViewListeners()
        mBinding.apply {
            toolbar.menu.findItem(R.id.back_button)?.isVisible = false
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)

            step1Layout.root.visibility = View.GONE
            step2Layout.root.visibility = View.GONE
            step3Layout.root.visibility = View.GONE
            step4Layout.root.visibility = View.VISIBLE

            // From here the button reads Finish, and the next press raises the step to 5.
            nextButton.setText(R.string.finish)
            addCertificationStepImage.visibility = View.GONE
        }

        enableNextButton()
    }

    /**
     * Each call adds a new attachment fragment and wires the upload sheet's options to it,
     * collapsing the sheet first.
     */
    private fun setStep4ViewListeners() {
        setFileAttachmentFragment()
        mBinding.slidingLayout.setFadeOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        mBinding.fileUploadLayout.useCameraView.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            val needsToRequestPermission = needsToRequestCameraPermission()
            // If camera permission is denied, a permission request with code 1 is sent in place of
            // opening the camera.
            if (needsToRequestPermission) requestPermissions(arrayOf(Manifest.permission.CAMERA), 1) else fileAttachmentFragment?.navigateToPhotoActivity()
        }
        mBinding.fileUploadLayout.phoneLibraryView.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            fileAttachmentFragment?.navigateToPhoneGallery()
        }
        mBinding.fileUploadLayout.fileView.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            fileAttachmentFragment?.navigateToDeviceFilesFolder()
        }
        mBinding.fileUploadLayout.cancelLayout.setOnClickListener {
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            closeSlidingBar()
        }
    }

    /**
     * Leaves the sheet layout visible but collapses the panel.
     */
    fun closeSlidingBar() {
        mBinding.uploadFileSlidingbarLayout.visibility = View.VISIBLE
        mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Any fileType other than "file_upload_1" clears the second slot. Clearing the flag keeps that
     * slot out of the Finish upload.
     */
    fun performFirstUserFileDeleteAction(fileType: String) {
        fireMixpanelEvent(
            R.string.event_attachment_removed,
            R.string.source_certification_widget,
            null)

        if (fileType == "file_upload_1") {
            mFile1Updated = false
            certificationDetailsViewModel.firstFileName = null
            certificationDetailsViewModel.encodedFileData1.value = null
            fileAttachmentFragment?.updateFileAttachmentViews("file_upload_1")
        } else {
            mFile2Updated = false
            certificationDetailsViewModel.secondFileName = null
            certificationDetailsViewModel.encodedFileData2.value = null
            fileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
        }
    }

    fun updateUserFirstFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        hideBackButton()
        if (encodedFile != null)
            certificationDetailsViewModel.setEncodedFileData1(encodedFile)
        certificationDetailsViewModel.firstFileName = filename
        certificationDetailsViewModel.firstFileURL = URL("file:///$imageUri").toString()
        certificationDetailsViewModel.firstFileURI = imageUri
        mFile1Updated = true
    }

    /**
     * Unlike slot 1, the encoded data is always set here, even when null.
     */
    fun updateUserSecondFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        hideBackButton()
        certificationDetailsViewModel.setEncodedFileData2(encodedFile)
        certificationDetailsViewModel.secondFileName = filename
        certificationDetailsViewModel.secondFileURL = URL("file:///$imageUri").toString()
        certificationDetailsViewModel.secondFileURI = imageUri
        mFile2Updated = true
    }

    /**
     * The extension is everything after the first dot. For example, "scan.v2.pdf" gives "v2.pdf",
     * "scan" with no dot gives "scan" (indexOf -1 plus 1 is 0), and a null name gives "".
     */
    private fun setAttachmentAddedMixpanelEvent(filename: String?) {
        val extension: String =
            if (filename != null) {
                filename.substring(filename.indexOf(".") + 1, filename.length)
            } else {
                ""
            }
        val properties = HashMap<String, String>()
        properties[getString(R.string.source_event_property)] =
            getString(R.string.source_certification_widget)
        properties[getString(R.string.source_attachment_selected)] = extension

        AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_attachment_added), properties)
    }

    /**
     * Posted 100 ms later on the main looper, so it runs after the current UI work.
     */
    private fun hideBackButton() {
        Handler(Looper.getMainLooper()).postDelayed({
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)
        }, 100)
    }

    private fun needsToRequestCameraPermission(): Boolean {
        val permissionStatus = ContextCompat.checkSelfPermission(baseContext, Manifest.permission.CAMERA)
        // Returns true only for PERMISSION_DENIED; a granted state lets the camera open directly.
        return permissionStatus == PackageManager.PERMISSION_DENIED
    }

    fun displayFileUploadSlidingBar() {
        mBinding.uploadFileSlidingbarLayout.visibility = View.VISIBLE
        mBinding.slidingLayout.apply {
            // Opens the upload sheet to an anchor at 70% of the panel's range.
            panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            setAnchorPoint(0.7F)
        }
    }

    /**
     * Creates and adds a fresh fragment under a fixed tag each time it runs. The field keeps the
     * newest instance for the sheet callbacks to use.
     */
    private fun setFileAttachmentFragment() {
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        fileAttachmentFragment =
            PortfolioFileAttachmentFragment.newInstance("from_add_certification_flow")
        if (fileAttachmentFragment != null) {
            transaction.add(
                R.id.add_attachments_fragment,
                fileAttachmentFragment!!,
                "file_attachment_fragment_tag"
            )
            transaction.commit()
        }
    }

    private fun handleCertificationViewClick() {
        val intent = Intent(mContext, CertificationsListActivity::class.java)
        // This tag lets the list screen know it was opened by the add flow; the result comes back
        // to resultLauncher.
        intent.putExtra("navigated_from", "add_flow_certification")
        resultLauncher.launch(intent)
    }

    /**
     * Both view models are scoped to this activity through ViewModelProviders, and each gets its
     * own data manager and prefs from Injection.
     */
    private fun setupViewModel() {
        val dataManager = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefs = Injection.sharedPrefsManager(mContext)

        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(dataManager, sharedPrefs)
        ).get(AddCertificationViewModel::class.java)

        val dataManager1 = Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefs1 = Injection.sharedPrefsManager(mContext)

        certificationDetailsViewModel = ViewModelProviders.of(
            this, ViewModelFactory(dataManager1, sharedPrefs1)
        ).get(CertificationDetailsViewModel::class.java)
    }

    private fun setupObserver() {
        // Every state of the add view model's status hides the loader; only ERROR also shows the
        // red banner.
        viewModel.statusAsLiveData.observe(this, androidx.lifecycle.Observer {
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
        })

        // Create success shows the green banner, moves to the attachment step and keeps the
        // response for the uploads and details screen.
        certificationDetailsViewModel.getUpdateUserCertification().observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response = it.data
                    if (response != null) {
                        displaySuccessMessage()
                        fireMixpanelEvent(R.string.event_certification_created_widget, null, null)
                        updateStep4Views()
                        mUserCertification = response

                        val sp = UserDataSharedPrefsHelper.getInstance(baseContext!!)
                        // This flag makes later cancel exits return RESULT_OK to the caller.
                        sp?.setCertificationRefreshEnabled(true)
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if (errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
            }
        })

        // A failed create arrives on the details view model's status, not on the stream above.
        // The step goes back to 3, so the next Save sends the create again.
        certificationDetailsViewModel.getStatus().observe(this, androidx.lifecycle.Observer {
            if (it?.status == Status.ERROR && mAddCertificationStep == STEP_4) {
                hideLoadingAnimation()
                mAddCertificationStep = STEP_3
                it.message?.let { errorMessage -> showErrorView(errorMessage) }
            }
        })

        // Any successful upload response logs an attachment event for both names and opens the
        // details screen, which finishes this activity.
        certificationDetailsViewModel.getUserCertificationFileUploadResponse().observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val response = it.data
                    if (response != null) {
                        setAttachmentAddedMixpanelEvent(certificationDetailsViewModel.firstFileName)
                        // Called even when the second slot is empty; a null name sends an empty
                        // extension.
                        setAttachmentAddedMixpanelEvent(certificationDetailsViewModel.secondFileName)
                        navigateToCertificationDetails()
                    }
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    val errorMessage = it.message
                    if (errorMessage != null) {
                        showErrorView(errorMessage)
                    }
                }
            }
        })

        viewModel.nextButtonDlgEvent().observe(this, androidx.lifecycle.Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    // Incremented before dispatch, so handleNextButtonClickAction sees the step
                    // being entered. For example, 1 becomes 2 and the step 2 layout is shown.
                    mAddCertificationStep++
                    handleNextButtonClickAction()
                }
                else -> {}
            }
        })

        viewModel.issueDateDlgEvent().observe(this, androidx.lifecycle.Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    // Passes this activity as the listener, so the picked date comes back through
                    // onDaySelected.
                    showDatePicker(this, DateInputField.ISSUE_DATE)
                }
                else -> {}
            }
        })
        viewModel.expirationDateDlgEvent().observe(this, androidx.lifecycle.Observer { events ->
            when (events.status) {
                Status.SUCCESS -> {
                    showDatePicker(this, DateInputField.EXPIRATION_DATE)
                }
                else -> {}
            }
        })

        mBinding.step3Layout.apply {
            // The formatted strings set in onDaySelected and the clear buttons are mirrored into
            // the step 3 text views.
            this@AddCertificationActivity.viewModel.issueDate.observe(this@AddCertificationActivity, androidx.lifecycle.Observer {
                issueDateView.text = it
            })
            this@AddCertificationActivity.viewModel.expirationDate.observe(this@AddCertificationActivity, androidx.lifecycle.Observer {
                expirationDateView.text = it
            })
        }
    }

    private fun displaySuccessMessage() {
        mBinding.bannerMessageText.text = getString(R.string.update_success_message)
        mBinding.updateBannerCellView.setBackgroundColor(getColor(R.color.leaf_green))
        mBinding.bannerIcon.setImageDrawable(getDrawable(R.drawable.white_check))
        displayBannerView()
    }

    private fun displayFailureMessage() {
        mBinding.bannerMessageText.text = getString(R.string.banner_error_message)
        mBinding.updateBannerCellView.setBackgroundColor(getColor(R.color.fire_red))
        mBinding.bannerIcon.setImageDrawable(getDrawable(R.drawable.cancel_round))
        displayBannerView()
    }

    /**
     * The banner hides itself 5000 ms after it is shown.
     */
    private fun displayBannerView() {
        mBinding.updateBannerCellView.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.updateBannerCellView.visibility = View.GONE
        }, 5000)
    }

    /**
     * The DialogBuilder constructor receives the title, message, button labels and callbacks. The
     * positive callback does nothing, and the negative one logs the exit by step, returns
     * RESULT_OK when a refresh is pending and finishes.
     */
    private fun showCancelConfirmationDialog(messageId: Int) {
        val context = mContext!!
        val positiveCallback: DialogBuilder.DialogCallback =
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                }

                override fun callbackNegative() {
                    // At step 4 or later no exit event is logged from this callback.
                    when (mAddCertificationStep) {
                        STEP_1 -> fireMixpanelEvent(R.string.event_exits_certification_widget, R.string.source_certification_prompt, null)
                        STEP_2 -> fireMixpanelEvent(R.string.event_exits_certification_widget, R.string.source_certification_number_prompt, null)
                        STEP_3 -> fireMixpanelEvent(R.string.event_exits_certification_widget, R.string.source_certification_date_prompt, null)
                    }

                    val sp = UserDataSharedPrefsHelper.getInstance(baseContext)
                    if (sp != null) {
                        if (sp.getCertificationsRefreshStatus())
                            setResult(RESULT_OK)
                    }

                    finish()
                }
            }
        val negativeMessage = getString(R.string.do_not_exit_bold)
        DialogBuilder(
            context,
            R.string.exist_question_mark,
            messageId,
            R.string.exit,
            R.string.do_not_exit_bold,
            positiveCallback,
            negativeMessage
        )
    }

    /**
     * At step 4 or later no branch matches, so back and the up arrow do nothing there.
     */
    private fun displayBackConfirmDialog() {
        when (mAddCertificationStep) {
            STEP_2 -> handleBackButtonClickAction()
            STEP_3 -> handleBackButtonClickAction()
            STEP_1 -> {
                // Once a certification has been picked, leaving step 1 needs confirmation;
                // otherwise the screen closes directly.
                if (mCertification != null) {
                    showExitWarningDialog()
                } else
                    handleBackButtonClickAction()
            }
        }
    }

    /**
     * The negative callback runs handleBackButtonClickAction, which at step 1 falls to its else
     * branch and finishes.
     */
    private fun showExitWarningDialog() {
        val context = mContext!!
        val positiveCallback: DialogBuilder.DialogCallback =
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                }

                override fun callbackNegative() {
                    handleBackButtonClickAction()
                }
            }
        val negativeMessage = getString(R.string.do_not_exit_bold)
        DialogBuilder(
            context,
            R.string.exist_question_mark,
            R.string.add_portfolio_back_button_error_message,
            R.string.exit,
            R.string.do_not_exit_bold,
            positiveCallback,
            negativeMessage
        )
    }

    /**
     * Moves back one layout for steps 2 and 3, and any other step finishes the activity.
     */
    private fun handleBackButtonClickAction() {
        when (mAddCertificationStep) {
            STEP_2 -> {
                mAddCertificationStep -= 1
                mBinding.apply {
                    step2Layout.root.visibility = View.GONE
                    step1Layout.root.visibility = View.VISIBLE
                    val string = getString(R.string.next)
                    nextButton.text = string
                    addCertificationStepImage.setImageResource(R.drawable.add_portfolio_step1_inprocess)
                }

                // Going back to step 1 always enables Next, since a certification had to be chosen
                // to reach step 2.
                NavigationUtils.enableButton(mBinding.nextButton)
            }
            STEP_3 -> {
                mAddCertificationStep -= 1
                mBinding.apply {
                    step3Layout.root.visibility = View.GONE
                    step2Layout.root.visibility = View.VISIBLE
                    val string = getString(R.string.next)
                    nextButton.text = string
                    addCertificationStepImage.setImageResource(R.drawable.add_portfolio_step2_inprocess)
                }

                NavigationUtils.enableButton(mBinding.nextButton)
            }
            else -> finish()
        }
    }

    /**
     * Checks run in order: flagged files, then (before step 4) a chosen name, a number or a "not
     * issued" tick, then stored encoded files. For example, at step 2 with number "123" the dialog
     * is shown.
     */
    private fun displayCancelConfirmDialog() {
        if (mFile1Updated || mFile2Updated) {
            showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
        } else {
            if (mAddCertificationStep != STEP_4) {
                if (mCertification != null && !viewModel.certificationName.value.isNullOrEmpty()) {
                    showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
                    return
                }
                if (!viewModel.certificationNumber.value.isNullOrEmpty()) {
                    showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
                    return
                }
                if (viewModel.certificationNumberNotIssuedStatus.value == true) {
                    showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
                    return
                }
            }
            // Logged with the attachment source at any step where none of the earlier checks
            // matched.
            fireMixpanelEvent(R.string.event_exits_certification_widget, R.string.source_certification_attachment_prompt, null)
            if (certificationDetailsViewModel.encodedFileData1.value != null ||
                    certificationDetailsViewModel.encodedFileData2.value != null) {
                showCancelConfirmationDialog(R.string.add_portfolio_back_button_error_message)
            } else {
                // With nothing entered, the screen closes without a dialog, returning RESULT_OK
                // only if the refresh flag is set.
                val sp = UserDataSharedPrefsHelper.getInstance(baseContext!!)
                if (sp != null) {
                    if (sp.getCertificationsRefreshStatus())
                        setResult(RESULT_OK)
                }
                finish()
            }
        }
    }

    /**
     * Sets the look and the clickable/enabled state together; disableNextButton reverses all four.
     */
    private fun enableNextButton() {
        mBinding.apply {
            nextButton.setTextColor(getColor(R.color.white))
            nextButton.alpha = 1.0f
            nextButton.isClickable = true
            nextButton.isEnabled = true
        }
    }

    private fun disableNextButton() {
        mBinding.apply {
            nextButton.alpha = 0.32f
            nextButton.setTextColor(getColor(R.color.ghost_white_alpha_color))
            nextButton.isClickable = false
            nextButton.isEnabled = false
        }
    }

    /**
     * Receives the step just entered. Steps 2 and 3 only change layouts, step 4 sends the create
     * request, and step 5 uploads files.
     */
    private fun handleNextButtonClickAction() {
        when (mAddCertificationStep) {
            STEP_2 -> {
                fireMixpanelEvent(R.string.event_select_certification_name_widget, null, null)

                mBinding.apply {
                    step1Layout.root.visibility = View.GONE
                    step2Layout.root.visibility = View.VISIBLE
                    addCertificationStepImage.setImageResource(R.drawable.add_portfolio_step2_inprocess)
                }

                // Re-entering step 2 with a stored number or a "not issued" tick leaves Next
                // enabled.
                if (viewModel.certificationNumber.value.isNullOrEmpty() &&
                    viewModel.certificationNumberNotIssuedStatus.value != true)
                    disableNextButton()
                else
                    enableNextButton()

                setStep2ViewListeners()
            }

            STEP_3 -> {
                fireMixpanelEvent(R.string.event_select_certification_number_widget, null, null)

                mBinding.apply {
                    step1Layout.root.visibility = View.GONE
                    step2Layout.root.visibility = View.GONE
                    step3Layout.root.visibility = View.VISIBLE
                    val string = getString(R.string.save)
                    nextButton.text = string
                    addCertificationStepImage.setImageResource(R.drawable.add_portfolio_step3_inprocess)
                }
                // Both dates are optional, so Save starts enabled.
                NavigationUtils.enableButton(mBinding.nextButton)
                setStep3ViewListeners()
            }

            // The layout stays on step 3 until create success calls updateStep4Views. On failure,
            // the status observer puts the step back to 3.
            STEP_4 -> {
                val request = createAddCertificationRequest()
                mCertification?.let {
                    val selectedCertificationId = it.certificationId
                    certificationDetailsViewModel.createCertification(
                        selectedCertificationId,
                        request
                    )
                }

                // The Braze event gets the same request object built for the create call.
                AnalyticsUtils.fireBrazeCustomUserCertificationEvent(request);
            }

            else -> {
                // Runs only after a create success has set mUserCertification; before that the
                // Finish press does nothing.
                mUserCertification?.let {
                    val userCertificationId = it.userCertificationId
                    if (certificationDetailsViewModel.encodedFileData1.value == null &&
                        certificationDetailsViewModel.encodedFileData2.value == null
                    ) {
                        // With no file data stored, Finish goes straight to the details screen
                        // without uploading.
                        navigateToCertificationDetails()
                    } else {
                        // Both slots can upload in the same press, each tagged with its own slot
                        // name.
                        if (certificationDetailsViewModel.encodedFileData1.value != null &&
                            mFile1Updated
                        ) {
                            certificationDetailsViewModel.updateUserCertificationFile(
                                userCertificationId,
                                certificationDetailsViewModel.encodedFileData1.value,
                                certificationDetailsViewModel.firstFileName,
                                "file_upload_1"
                            )
                        }

                        if (certificationDetailsViewModel.encodedFileData2.value != null &&
                            mFile2Updated
                        ) {
                            certificationDetailsViewModel.updateUserCertificationFile(
                                userCertificationId,
                                certificationDetailsViewModel.encodedFileData2.value,
                                certificationDetailsViewModel.secondFileName,
                                "file_upload_2"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the tab screen with the created record, returns RESULT_OK with "go_to_details" to the
     * caller, then closes this screen.
     */
    private fun navigateToCertificationDetails() {
        val intent = Intent(mContext, CertificationsTabActivity::class.java).apply {
            putExtra("user_certification", this@AddCertificationActivity.mUserCertification)
        }
        startActivity(intent)

        Intent().also { intent ->
            intent.putExtra("go_to_details", true)
            setResult(RESULT_OK, intent)
        }

        finish()
    }

    /**
     * Builds the create request from the screen state. Unset dates are sent as empty strings, and
     * only the first certification body's id and name are used.
     */
    private fun createAddCertificationRequest(): UserCertificationRequest {
        val request = UserCertificationRequest().apply {
            this.certificationId = mCertification?.certificationId

            this.issueDate = mIssueDate?.let { CalendarUtils.getFormattedString(it) } ?: ""
            this.expirationDate = mExpirationDate?.let { CalendarUtils.getFormattedString(it) } ?: ""

            if (mCertification != null &&
                    mCertification?.certificationBodies != null &&
                    mCertification?.certificationBodies?.isNotEmpty() == true) {
                this.certificationBodyId =
                    mCertification?.certificationBodies?.get(0)?.certificationBodyId
            }

            // An empty number is left off the request, and "not issued" is set only when it is
            // true.
            if (!viewModel.certificationNumber.value.isNullOrEmpty())
                this.certificationNumber = viewModel.certificationNumber.value
            if (viewModel.certificationNumberNotIssuedStatus.value == true)
                this.certificationNumberNotIssued =
                    viewModel.certificationNumberNotIssuedStatus.value

            this.certificationName = mCertification?.name
            this.certificationBodyName = mCertification?.certificationBodies?.firstOrNull()?.name
        }

        return request
    }

    /**
     * If a date is already stored, a dialog preset to that LocalDate is shown; otherwise the plain
     * picker fragment opens.
     */
    private fun showDatePicker(listener: DateDaySelectedListener, selectedDateStatus: DateInputField) {
        val newFragment = DatePickerFragment()
        newFragment.setPortfolioDetailsDaySelectedListener(listener, selectedDateStatus)
        if (selectedDateStatus == DateInputField.ISSUE_DATE && viewModel.issueDate.value != null && viewModel.issueDate.value!!.isNotEmpty()) {
            mIssueDate?.let {
                val datePickerDialog = newFragment.createDatePickerDialog(this, it)
                datePickerDialog.show()
            }
        } else if (selectedDateStatus == DateInputField.EXPIRATION_DATE && viewModel.expirationDate.value != null && viewModel.expirationDate.value!!.isNotEmpty()) {
            mExpirationDate?.let {
                val datePickerDialog = newFragment.createDatePickerDialog(this, it)
                datePickerDialog.show()
            }
        } else newFragment.show(supportFragmentManager, "DATE_PICKER_FRAG_TAG")
    }

    /**
     * A null date is stored and then returns early, so the view text and validation are left as
     * they were.
     */
    override fun onDaySelected(selectedDate: LocalDate?, dateInputField: DateInputField?) {
        when (dateInputField) {
            DateInputField.ISSUE_DATE -> {
                mIssueDate = selectedDate
                if (selectedDate == null) return

                val formattedDateString = CalendarUtils.getFormattedDateString(
                    CalendarUtils.getCalendarFromLocalDate(
                        mIssueDate!!
                    )
                )
                mBinding.step3Layout.issueDateClearButton.visibility = View.VISIBLE
                viewModel.setIssueDate(formattedDateString)

                // The shown string feeds the change checks that compareIssueDate runs next.
                compareIssueDate()
            }
            DateInputField.EXPIRATION_DATE -> {
                mExpirationDate = selectedDate
                if (mExpirationDate == null) return

                val formattedDateString = CalendarUtils.getFormattedDateString(
                    CalendarUtils.getCalendarFromLocalDate(
                        mExpirationDate!!
                    )
                )
                mBinding.step3Layout.expirationDateClearButton.visibility = View.VISIBLE
                viewModel.setExpirationDate(formattedDateString)

                compareExpirationDate()
            }
            else -> {}
        }
    }

    /**
     * A future issue date disables Next and stops. Otherwise, if an expiration date is shown, it
     * must be strictly after the issue date; for example, equal dates show the mismatch message.
     */
    private fun compareIssueDate() {
        if (changeInIssueDate()) {

            if (mIssueDate != null && mIssueDate!!.isAfter(LocalDate.now())) { //issue date cannot be in future
                mBinding.step3Layout.issueDateErrorView.text =
                    getString(R.string.issue_date_cannot_be_in_future)
                mBinding.step3Layout.issueDateErrorView.visibility = View.VISIBLE
                NavigationUtils.disableButton(mBinding.nextButton)
                return
            }

            mBinding.step3Layout.issueDateErrorView.visibility = View.GONE
            if (changeInExpiryDate()) {
                if (mIssueDate != null) {
                    // An expiration string with no stored LocalDate returns without changing the
                    // button.
                    if (mExpirationDate == null) return
                    if (!mExpirationDate!!.isAfter(mIssueDate!!)) {
                        mBinding.step3Layout.expirationDateErrorMessage.text =
                            getString(R.string.expiry_date_error_message)
                        displayIssueAndExpiryMismatchDlg()
                        disableNextButton()
                        return
                    }
                }
                handleExpirationDateValidation()
            } else enableNextButton()
        }
    }

    /**
     * Validation runs only when an expiration string is present.
     */
    private fun compareExpirationDate() {
        if (changeInExpiryDate()) {
            handleExpirationDateValidation()
        }
    }

    /**
     * The expiration date must be strictly after PortfolioUtils.getValidExpirationStartDate() and
     * then strictly after any issue date. Either failure shows the message and disables Next;
     * passing both hides it and enables Next.
     */
    private fun handleExpirationDateValidation() {
        val validCurrentDate = PortfolioUtils.getValidExpirationStartDate()
        //expiration -> current < expiry
        if (mExpirationDate != null && !mExpirationDate!!.isAfter(validCurrentDate)) {
            mBinding.step3Layout.expirationDateErrorMessage.text =
                getString(R.string.expiry_date_past_error_message)
            displayIssueAndExpiryMismatchDlg()
            disableNextButton()
            return
        }

        if (mIssueDate != null) {
            if (mExpirationDate == null) return
            if (!mExpirationDate!!.isAfter(mIssueDate!!)) {
                mBinding.step3Layout.expirationDateErrorMessage.text =
                    getString(R.string.expiry_date_error_message)
                displayIssueAndExpiryMismatchDlg()
                disableNextButton()
                return
            }
        }

        mBinding.step3Layout.expirationDateErrorMessage.visibility = View.GONE
        enableNextButton()
    }

    private fun displayIssueAndExpiryMismatchDlg() {
        mBinding.step3Layout.expirationDateErrorMessage.visibility = View.VISIBLE
    }

    /**
     * True only for a non-null, non-empty string, so the "" stored by the clear button counts as
     * no date.
     */
    private fun changeInExpiryDate(): Boolean {
        return viewModel.expirationDate.value != null && !viewModel.expirationDate.value.toString().isNullOrEmpty()
    }

    private fun changeInIssueDate(): Boolean {
        return viewModel.issueDate.value != null && !viewModel.issueDate.value.toString().isNullOrEmpty()
    }

    /**
     * Any fileType other than "file_upload_2", including null, previews the first slot.
     */
    fun displayFilePreviewActivity(fileType: String?) {
        var filename = certificationDetailsViewModel.firstFileName
        var uri = certificationDetailsViewModel.firstFileURI
        var url = certificationDetailsViewModel.firstFileURL
        if (fileType == "file_upload_2") {
            filename = certificationDetailsViewModel.secondFileName
            uri = certificationDetailsViewModel.secondFileURI
            url = certificationDetailsViewModel.secondFileURL
        }
        PortfolioUtils.displayFilePreviewActivity(
            fileType,
            mContext,
            filename,
            uri,
            url
        )
    }

    /**
     * When a property map is given, it is sent as is and sourcePropertyValueId is ignored.
     * Otherwise the source property is added only if an id is given.
     */
    private fun fireMixpanelEvent(
        eventId: Int,
        sourcePropertyValueId: Int?,
        sourcePropertyMap: HashMap<String, String>?
    ) {
        val properties = HashMap<String, String>()
        if (sourcePropertyMap == null) {
            if (sourcePropertyValueId != null) {
                properties[getString(R.string.source_event_property)] = getString(sourcePropertyValueId)
            }
            AnalyticsUtils.fireMixpanelEvent(getString(eventId), properties)
        } else {
            AnalyticsUtils.fireMixpanelEvent(getString(eventId), sourcePropertyMap)
        }
    }
}
