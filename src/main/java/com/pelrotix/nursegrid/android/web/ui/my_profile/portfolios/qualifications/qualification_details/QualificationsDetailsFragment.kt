/*
 * Shows and edits one qualification credential inside CredentialsTabActivity: either an existing
 * user credential passed as USER_CREDENTIAL, or a credential passed as CREDENTIAL that is not yet
 * saved for the user. onCreateView builds the binding, the view model, the LiveData observers and
 * a child attachment fragment. onResume then fills the form from whichever argument is present and
 * wires the listeners. Date picks, text edits and file changes are compared with the loaded
 * values; this decides how the save menu item is coloured and whether leaving needs a confirmation
 * dialog. Saving builds a UserCredentialsRequest and calls create or update on the view model,
 * whose LiveData results drive the banners, the list refresh and navigation back.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.BaseResult
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserCredentialsRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.CredentialDetailsFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.PortfolioFileAttachmentFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsTabActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements EditSaveButtonClickListener so the host can trigger a save, and
 * DateDaySelectedListener so the host can hand back a picked issue or expiration date. The host
 * activity is hard-cast to CredentialsClickListener in onCreate and to CredentialsTabActivity in
 * several places, so it must be both.
 */
class QualificationsDetailsFragment : BaseFragment(),
    EditSaveButtonClickListener, DateDaySelectedListener {

    /**
     * Null until onCreateView inflates the layout; every access goes through ?. so calls made
     * before that do nothing.
     */
    private var mBinding: CredentialDetailsFragmentBinding? = null
    private var mUserCredential: UserCredential? = null
    private var mCredential: Credential? = null
    /**
     * -1 means no Credential has been loaded. loadCredentialDetails replaces it, and
     * updateCredentialDetails uses it to choose which credential id to send.
     */
    private var mCredentialId: Int? = -1
    /**
     * Created in setupViewModel and scoped to this fragment; it holds the form values bound in the
     * layout and the pending file data for both slots.
     */
    private var viewModel: QualificationDetailsViewModel? = null
    private var mNGService: NGApiService? = null
    /**
     * Set in onResume only when the CREDENTIAL argument is the one present. It selects the create
     * path on save and hides the delete button.
     */
    private var fromAddNewCredentialFlow: Boolean = false
    private var credentialsClickListener: CredentialsClickListener? = null
    /**
     * The picked dates, or those parsed from the stored credential; null means the field is
     * cleared. These, not the view model's display strings, are what get validated and sent.
     */
    private var mIssueDate: LocalDate? = null
    private var mExpirationDate: LocalDate? = null
    private var childFileAttachmentFragment: PortfolioFileAttachmentFragment? = null
    /**
     * Assigned in onCreateOptionsMenu. Until then, the recolouring calls that use !! on it would
     * throw.
     */
    private var saveButton: MenuItem? = null
    /**
     * Copied from the loaded UserCredential. It stays 0 in the add flow, and it is always what the
     * request's credentialId receives.
     */
    private var mUserCredentialId: Int? = 0
    /**
     * Set to true after a successful update and never cleared in this class; while true,
     * pendingUnSavedDataStatus shows no dialog.
     */
    var credentialUpdateSuccessStatus = false
    /**
     * Cached copy of whether an error view is visible. The validation methods set it to true, and
     * updateSaveMenuOption resyncs it from the views.
     */
    private var hasValidationErrors: Boolean = false
    /**
     * True once a new file is chosen for that slot and not yet cleared. It makes a save upload the
     * file and stops onResume from reloading the form.
     */
    private var mFile1Updated: Boolean = false
    private var mFile2Updated: Boolean = false
    /**
     * Set when a new credential name is picked, so that onResume keeps the picked name instead of
     * reloading from the arguments.
     */
    private var isCredentialNameUpdated: Boolean = false

    companion object {
        /**
         * Edit entry point. The saved credential goes under USER_CREDENTIAL, which onResume checks
         * before CREDENTIAL.
         */
        fun newInstance(userCredential: UserCredential): QualificationsDetailsFragment {
            QualificationsDetailsFragment().run {
                arguments = Bundle().apply {
                    putParcelable("USER_CREDENTIAL", userCredential)
                }
                return this
            }
        }

        /**
         * Add entry point. The credential goes under CREDENTIAL, which leads onResume into the add
         * flow, where saving calls createCredential.
         */
        fun newInstance(userCredential: Credential): QualificationsDetailsFragment {
            QualificationsDetailsFragment().run {
                arguments = Bundle().apply {
                    putParcelable("CREDENTIAL", userCredential)
                }
                return this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service must exist before onCreateView calls setupViewModel, which passes it to
        // Injection.
        mNGService = NGApiService.ServiceCreator.newService()
        // Throws ClassCastException if a non-null host does not implement
        // CredentialsClickListener.
        credentialsClickListener = (activity as CredentialsClickListener?)
        (activity as CredentialsTabActivity?)?.setToolBarTitle(R.string.other_qualification_details)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets this fragment add its own save item in onCreateOptionsMenu.
        setHasOptionsMenu(true)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.credential_details_fragment, container, false)
        // The view model must exist before setupObserver subscribes to it and before the layout
        // binds to it.
        setupViewModel()
        setupObserver()
        mBinding?.viewModel = viewModel
        // Lets LiveData values bound in the layout update for as long as the view lives.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        // Adds a new attachment child each time the view is created, under the tag that the click
        // listeners look up.
        setFileAttachmentFragment()
        arguments?.run {
            // Each newInstance sets only one of these two keys, so one of the fields stays null;
            // onResume picks the flow from which one is set.
            mUserCredential = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("USER_CREDENTIAL", UserCredential::class.java)
            else
                getParcelable("USER_CREDENTIAL")
            mCredential = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("CREDENTIAL", Credential::class.java)
            else
                getParcelable("CREDENTIAL")
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the menu does not exist yet, saveButton is null and only the delete button's
        // visibility changes.
        updateMenuCTA(R.string.save)
    }

    override fun onResume() {
        super.onResume()
        // A pending file or name change means the user came back from a picker. Reloading would
        // overwrite those edits, so the form is left as it is.
        if (!mFile1Updated && !mFile2Updated && !isCredentialNameUpdated) {
            // An existing user credential takes precedence: its banner, fields and listeners are
            // set up from the stored values.
            if (mUserCredential != null) {
                updateExpirationBanner(mUserCredential?.expirationDate)
                mUserCredential?.let { loadUserCredentialDetails(it) }
                setUpUIViewListeners()
            } else {
                if (mCredential != null) {
                    // Must be set before loadCredentialDetails, which hides the delete button only
                    // in the add flow.
                    fromAddNewCredentialFlow = true
                    loadCredentialDetails(mCredential!!)
                    setUpUIViewListeners()
                } else {
                    // With neither argument there is nothing to show, so the user is sent to
                    // CalendarActivity and the host activity is closed.
                    startActivity(Intent(mContext, CalendarActivity::class.java))
                    activity?.finish()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Expects the menu to already hold an item with id 1. That item is hidden, and a save item
        // with id 0 is added.
        menu.findItem(1).isVisible = false
        menu.add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveButton = menu.findItem(0)
        // In the add flow the save item starts coloured the same way as when there are unsaved
        // changes; in the edit flow it starts uncoloured.
        PortfolioUtils.setMenuItemTextColor(mContext, saveButton, fromAddNewCredentialFlow)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun setFileAttachmentFragment() {
        // The tag given below is how the camera, gallery and file listeners find this child later.
        val ft = childFragmentManager.beginTransaction()
        childFileAttachmentFragment =
            PortfolioFileAttachmentFragment.newInstance("from_credential_details")
        childFileAttachmentFragment?.run {
            ft.add(R.id.add_attachments_fragment, this, "file_attachment_fragment_tag")
            ft.commit()
        }
    }

    private fun setUpUIViewListeners() {
        mBinding?.run {
            // Deletion happens only after the user confirms in the dialog; cancel does nothing.
            deleteButton?.setOnClickListener {
                DialogBuilder(mContext,
                    getString(R.string.delete_portfolio_title),
                    getString(R.string.delete_portfolio_msg),
                    mContext.getString(R.string.cancel),
                    mContext.getString(R.string.delete), object : DialogBuilder.DialogCallback {
                        override fun callbackPositive() {
                            deleteUserCredential()
                        }

                        override fun callbackNegative() {
                        }
                    })
            }
        }
        mBinding?.fileUploadLayout?.run {
            useCameraView?.setOnClickListener {
                // Without camera permission, the permission is requested with request code 1, and
                // the photo screen is not opened on this tap.
                if (needsToRequestCameraPermission()) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
                } else {
                    // The hard cast assumes the tagged child added by setFileAttachmentFragment is
                    // still attached.
                    val f = childFragmentManager.findFragmentByTag("file_attachment_fragment_tag") as PortfolioFileAttachmentFragment
                    f.navigateToPhotoActivity()
                }
            }
        }
        mBinding?.fileUploadLayout?.run {
            phoneLibraryView?.setOnClickListener {
                val f = childFragmentManager.findFragmentByTag("file_attachment_fragment_tag") as PortfolioFileAttachmentFragment
                f.navigateToPhoneGallery()
            }
        }
        mBinding?.fileUploadLayout?.run {
            fileView?.setOnClickListener {
                val f = childFragmentManager.findFragmentByTag("file_attachment_fragment_tag") as PortfolioFileAttachmentFragment
                f.navigateToDeviceFilesFolder()
            }
        }
        mBinding?.fileUploadLayout?.run {
            cancelLayout?.setOnClickListener {
                closeSlidingBar()
            }
        }
        mBinding?.run {
            // Both the name row and its text field forward the click to the host activity.
            credentialNameLayout?.setOnClickListener {
                (activity as CredentialsTabActivity).handleCredentialDetailsNameViewClick()
            }
        }
        mBinding?.run {
            credentialNameTextEdit?.setOnClickListener {
                (activity as CredentialsTabActivity).handleCredentialDetailsNameViewClick()
            }
        }
        mBinding?.run {
            // Each of the four text fields recolours the save item on every change by rerunning
            // the change and error checks.
            trainingCenterIdTextEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveMenuOption()
                }
            })
        }
        mBinding?.run {
            trainingCenterNameTextEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveMenuOption()
                }
            })
        }
        mBinding?.run {
            instructorIdTextEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveMenuOption()
                }
            })
        }
        mBinding?.run {
            instructorNameTextEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveMenuOption()
                }
            })
        }
        mBinding?.run {
            // Clearing a date empties the field, hides its error and nulls the stored date, so the
            // next save sends the empty date string.
            issueDateClearButton?.setOnClickListener {
                editTextIssueDate?.setText("")
                issueDateClearButton?.visibility = View.INVISIBLE
                issueDateErrorMessage?.visibility = View.GONE
                mIssueDate = null
                viewModel?.issueDate?.set("")
                // Recomputes unsaved changes so that the save item colour reflects the cleared
                // date.
                getPendingUnsavedDataStatus()
            }
        }
        mBinding?.run {
            expiryDateClearButton?.setOnClickListener {
                editTextExpirationDate?.setText("")
                expiryDateClearButton?.visibility = View.INVISIBLE
                expirydateErrorMessage?.visibility = View.GONE
                mExpirationDate = null
                viewModel?.expirationDate?.set("")
                getPendingUnsavedDataStatus()
            }
        }
        mBinding?.run {
            // Keeps the expired warning in step with whichever expiration date is displayed.
            editTextExpirationDate?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Empty text, as after clearing, leaves the warning's visibility as it was.
                    if (!text.isNullOrEmpty()) {
                        if (PortfolioUtils.isExpired(text.toString()) == true) {
                            mBinding?.expiredWarningCellView?.visibility = View.VISIBLE
                        } else {
                            mBinding?.expiredWarningCellView?.visibility = View.GONE
                        }
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        }
    }

    fun closeSlidingBar() {
        // Keeps the bar's container visible and only collapses the panel, so
        // displayFileUploadSlidingBar can anchor it again.
        mBinding?.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    private fun loadUserCredentialDetails(userCredential: UserCredential) {
        // Edit flow: remembers the id for save requests, allows deletion and fills the form.
        mUserCredential = userCredential
        mUserCredentialId = userCredential.userCredentialId
        updateDeleteButtonVisibility(true)
        loadUserCredential()
    }

    /**
     * Used for the add flow and also when a new name is picked while editing. It replaces
     * mCredential and mCredentialId, which then decide the id sent on update.
     */
    private fun loadCredentialDetails(shortenedUserCredential: Credential) {
        mCredential = shortenedUserCredential
        mCredentialId = shortenedUserCredential.credentialId
        val acronym: String?
        if (shortenedUserCredential.acronym == null) {
            acronym = ""
        } else {
            acronym = shortenedUserCredential.acronym + " - "
        }
        // Example: acronym BLS and name Basic Life Support give "BLS - Basic Life Support". A null
        // acronym gives the name alone.
        val title = acronym + shortenedUserCredential.credentialName
        viewModel?.credential?.value = title
        viewModel?.setCredential(title)
        viewModel?.setCredentialId(shortenedUserCredential.credentialId)
        // Outside the add flow, the delete button keeps its current visibility.
        if (fromAddNewCredentialFlow) {
            updateDeleteButtonVisibility(false)
        }
    }

    private fun loadUserCredential() {
        // Files are placed by position: the first goes to slot one and every later file to slot
        // two. With three files, the third overwrites the second.
        var index = 0
        mUserCredential?.run {
            if (userFiles != null) {
                for (userFile in userFiles!!) {
                    if (index == 0) {
                        viewModel?.firstFileId = userFile.userFileId
                        viewModel?.firstFileName = userFile.userFilename
                        viewModel?.firstFileURL = userFile.link
                        childFileAttachmentFragment?.updateFirstUserFileView(userFile)
                    } else {
                        viewModel?.secondFileId = userFile.userFileId
                        viewModel?.secondFileName = userFile.userFilename
                        viewModel?.secondFileURL = userFile.link
                        childFileAttachmentFragment?.updateSecondUserFileView(userFile)
                    }
                    index = index.plus(1)
                }
            }
        }
            ?: return
        val issueDate = mUserCredential?.issueDate
        var acronym: String? = mUserCredential?.acronym

        // Builds the same "acronym - name" title as loadCredentialDetails.
        val title: String
        if (acronym == null) {
            acronym = ""
            title = acronym + mUserCredential?.credentialName
        } else {
            acronym = acronym + " - "
            title = acronym + mUserCredential?.credentialName
        }
        viewModel?.setCredential(title)
        viewModel?.setCredentialId(mUserCredential?.credentialId)
        if (!Utility.isNullOrEmpty(issueDate)) {
            // The today value is replaced on the next line. If parsing yields null, the ?: return
            // below leaves the method and skips the expiration and instructor fields.
            mIssueDate = LocalDate.now()
            mIssueDate = CalendarUtils.getDateFromString(issueDate)
            mBinding?.issueDateClearButton?.visibility = View.VISIBLE
            viewModel?.setIssueDate(
                CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mIssueDate ?: return))
            )
        } else {
            mBinding?.issueDateClearButton?.visibility = View.INVISIBLE
        }

        // A non-null but empty expiration string still shows the clear button, and leaves
        // mExpirationDate at today without setting the display text.
        if (mUserCredential?.expirationDate != null) {
            val expirationDate = mUserCredential?.expirationDate
            mBinding?.expiryDateClearButton?.visibility = View.VISIBLE
            mExpirationDate = LocalDate.now()
            if (!Utility.isNullOrEmpty(expirationDate)) {
                mExpirationDate = CalendarUtils.getDateFromString(expirationDate)
                viewModel?.setExpirationDate(
                    CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mExpirationDate ?: return))
                )
            }
        } else {
            mBinding?.expiryDateClearButton?.visibility = View.INVISIBLE
        }

        // The warning shows only when isExpired returns true; a null result or no expiration date
        // hides it.
        if (mUserCredential?.expirationDate != null) {
            if (PortfolioUtils.isExpired(mUserCredential?.expirationDate) == true) {
                mBinding?.expiredWarningCellView?.visibility = View.VISIBLE
            } else {
                mBinding?.expiredWarningCellView?.visibility = View.GONE
            }
        } else {
            mBinding?.expiredWarningCellView?.visibility = View.GONE
        }

        // Copies the stored values into the view model, so the change checks start with view model
        // values equal to mUserCredential.
        viewModel?.setInstructorName(mUserCredential?.instructorName)
        viewModel?.setInstructorId(mUserCredential?.instructorId)
        viewModel?.setTrainingCenterId(mUserCredential?.trainingCenterId)
        viewModel?.setTrainingCenterName(mUserCredential?.trainingCenterName)
    }

    private fun updateExpirationBanner(expirationDate: String?) {
        // Server dates are parsed as yyyy-MM-dd in the US locale. A parse failure is logged and
        // hides the title.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = Calendar.getInstance().time
        if (expirationDate != null) {
            val expirationDateFromServer: Date? = try {
                formatter.parse(expirationDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            // The parsed date is midnight at the start of the expiry day, so the title already
            // shows during that day. A null expirationDate leaves the title untouched.
            if (expirationDateFromServer != null && date.after(expirationDateFromServer)) {
                mBinding?.titleExpirationText?.visibility = View.VISIBLE
            } else {
                mBinding?.titleExpirationText?.visibility = View.GONE
            }
        }
    }

    private fun needsToRequestCameraPermission(): Boolean {
        // True only for PERMISSION_DENIED; any other result is treated as granted.
        return ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_DENIED
    }

    fun displayFileUploadSlidingBar() {
        mBinding?.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        // The panel opens anchored at 0.7 of its slide range.
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding?.slidingLayout?.setAnchorPoint(0.7f)
    }


    internal fun deleteUserCredential() {
        // Does nothing in the add flow, where there is no saved user credential to delete.
        mUserCredential?.run {
            val userCredentialId = this.userCredentialId
            viewModel?.deleteCredential(userCredentialId)
        }
    }

    fun updateMenuCTA(stringResource: Int) {
        // Changes the title only once the menu exists; the delete button is shown in every case.
        saveButton?.setTitle(stringResource)
        mBinding?.deleteButton?.visibility = View.VISIBLE
    }

    override fun onEditSaveButtonClick() {
        // Saves when a field differs from the loaded values or a file was replaced. In the add
        // flow it saves even with no edits. getPendingUnsavedDataStatus also recolours the save
        // item as a side effect.
        if (getPendingUnsavedDataStatus() || mFile1Updated || mFile2Updated) {
            updateCredentialDetails()
        } else if (mCredential != null) {
            updateCredentialDetails()
        }
    }

    private fun changeInExpiryDate(): Boolean {
        // Reads the view model's display string, not mExpirationDate; a missing view model counts
        // as no date.
        if (viewModel?.expirationDate?.get() != null &&
            viewModel?.expirationDate?.get()?.isNotEmpty()!!
        ) {
            return true
        }
        return false
    }

    private fun changeInIssueDate(): Boolean {
        if (viewModel?.issueDate?.get() != null &&
            viewModel?.issueDate?.get()?.isNotEmpty()!!
        ) {
            return true
        }
        return false
    }

    /**
     * Validates a newly picked issue date. It may not be after today, and when an expiration is
     * also set, the issue date must fall strictly before it. Example: issue and expiration on the
     * same day fail, because isAfter is false for equal dates.
     */
    private fun compareIssueDate() {
        if (changeInIssueDate()) {
            if (mIssueDate != null && mIssueDate?.isAfter(LocalDate.now())!!) {
                mBinding?.issueDateErrorMessage?.text =
                    getString(R.string.issue_date_cannot_be_in_future)
                mBinding?.issueDateErrorMessage?.visibility = View.VISIBLE
                hasValidationErrors = true
            } else {

                mBinding?.issueDateErrorMessage?.visibility = View.GONE

                if (changeInExpiryDate()) {
                    val issueDate = mIssueDate
                    // If the expiration string is set but mExpirationDate is null, the method
                    // returns without further checks.
                    if (issueDate != null && !(mExpirationDate ?: return).isAfter(issueDate)) {
                        mBinding?.expirydateErrorMessage?.text =
                            getString(R.string.expiry_date_error_message)
                        displayIssueAndExpiryMismatchDlg()
                        hasValidationErrors = true
                    } else {
                        // When the order is valid, the expiration is also checked against the
                        // earliest allowed expiration start.
                        handleExpirationDateValidation()
                    }
                }
            }
        }
    }


    private fun compareExpirationDate() {
        // Runs only when the expiration field shows text.
        if (changeInExpiryDate()) {
            handleExpirationDateValidation()
        }
    }

    private fun handleExpirationDateValidation() {
        // The expiration must be strictly after the start date from PortfolioUtils and, when an
        // issue date exists, strictly after the issue date. The first rule that fails sets the
        // message.
        val startDate = PortfolioUtils.getValidExpirationStartDate()
        val issueDate = mIssueDate
        // A null mExpirationDate makes this comparison null rather than false, so control falls to
        // the next check.
        if (mExpirationDate?.isAfter(startDate) == false) {
            mBinding?.expirydateErrorMessage?.text =
                getString(R.string.expiry_date_past_error_message)
            displayIssueAndExpiryMismatchDlg()
            // hasValidationErrors is only ever set to true here; it is cleared when
            // updateSaveMenuOption resyncs it from the views.
            hasValidationErrors = true
        } else if (issueDate != null && !(mExpirationDate ?: return).isAfter(issueDate)) {
            mBinding?.expirydateErrorMessage?.text =
                getString(R.string.expiry_date_error_message)
            displayIssueAndExpiryMismatchDlg()
            hasValidationErrors = true
        } else {
            // Only the expiry message is hidden; an issue date error stays as it was.
            mBinding?.expirydateErrorMessage?.visibility = View.GONE
        }
    }

    private fun updateCredentialDetails() {
        // Builds one request from the stored dates and the view model's text fields, then creates
        // or updates.
        val userCredentialsRequest = UserCredentialsRequest()
        // The saved user credential id, which is 0 in the add flow. If it is null, nothing is
        // sent.
        userCredentialsRequest.credentialId = mUserCredentialId ?: return

        if (mIssueDate != null) {
            mIssueDate?.run { userCredentialsRequest.issueDate = CalendarUtils.getFormattedString(this) }
        } else {
            // A cleared issue date is sent as the empty string resource.
            userCredentialsRequest.issueDate = getString(R.string.empty_string)
        }

        if (mExpirationDate != null) {
            // hasExpirationDate is set only when a date exists; otherwise the request keeps its
            // default.
            userCredentialsRequest.hasExpirationDate = 1
            mExpirationDate?.run {
                userCredentialsRequest.expirationDate = CalendarUtils.getFormattedString(this)
            }
        } else {
            userCredentialsRequest.expirationDate = getString(R.string.empty_string)
        }

        // Optional text fields are copied only when non-empty, so a field cleared to empty is not
        // sent and keeps the request's default.
        if (!viewModel?.instructorName?.value.isNullOrEmpty()) {
            userCredentialsRequest.instructorName = viewModel?.instructorName?.value
        }

        if (!viewModel?.instructorId?.value.isNullOrEmpty()) {
            userCredentialsRequest.instructorId = viewModel?.instructorId?.value
        }

        if (!viewModel?.trainingCenterName?.value.isNullOrEmpty()) {
            userCredentialsRequest.trainingCenterName = viewModel?.trainingCenterName?.value
        }

        if (!viewModel?.trainingCenterId?.value.isNullOrEmpty()) {
            userCredentialsRequest.trainingCenterId = viewModel?.trainingCenterId?.value
        }

        // Both conditions are needed. Picking a new name while editing also sets mCredential, but
        // fromAddNewCredentialFlow stays false, so that case updates instead.
        if (mCredential != null && fromAddNewCredentialFlow) {
            mCredentialId?.run {
                // The analytics event fires before the create call, whatever its outcome.
                fireMixpanelEvent()
                // No file upload is made on this path; only the two file flags are passed with the
                // request.
                viewModel?.createCredential(
                    this,
                    userCredentialsRequest,
                    mFile1Updated,
                    mFile2Updated
                )
                if (activity is CredentialsTabActivity) {
                    (activity as CredentialsTabActivity).isCredentialNew = true
                }
            }
        } else {
            mUserCredentialId?.let {
                // Each slot is uploaded only if it has encoded data and was changed, using the
                // saved user credential id.
                if (viewModel?.encodedFileData1 != null && mFile1Updated) {
                    viewModel?.updateUserCredentialFile(
                        it,
                        viewModel?.encodedFileData1?.value,
                        viewModel?.firstFileName,
                        "file_upload_1"
                    )
                }

                if (viewModel?.encodedFileData2 != null && mFile2Updated) {
                    viewModel?.updateUserCredentialFile(
                        it,
                        viewModel?.encodedFileData2?.value,
                        viewModel?.secondFileName,
                        "file_upload_2"
                    )
                }
            }

            // A mCredentialId other than -1 means a name was loaded through loadCredentialDetails,
            // so that id is sent. With -1, the stored credential's own id is used. A null
            // mCredentialId takes the first branch and sends no update.
            if (mCredentialId == null || mCredentialId!! != -1) {
                mCredentialId?.run {
                    viewModel?.updateCredential(this, userCredentialsRequest)
                }
            } else {
                mUserCredential?.run {
                    viewModel?.updateCredential(credentialId, userCredentialsRequest)
                }
            }
            // The keyboard is hidden only on the update path.
            hideKeyboard()
        }
    }

    private fun displayIssueAndExpiryMismatchDlg() {
        // Only reveals the expiry error view; callers set its text first.
        mBinding?.expirydateErrorMessage?.visibility = View.VISIBLE
    }

    fun pendingUnSavedDataStatus(): Boolean {
        // Returns true only when it showed the confirmation dialog, which happens when changes are
        // pending and no update has succeeded. Yes returns to the credential list; No keeps the
        // user here.
        if (getPendingUnsavedDataStatus() && !credentialUpdateSuccessStatus) {
            DialogBuilder(mContext,
                mContext.getString(R.string.unsaved_portfolio_title),
                getString(R.string.unsaved_portfolio_message),
                getString(R.string.no),
                getString(R.string.yes),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        navigateBackToCredentialList()
                    }

                    override fun callbackNegative() {
                    }
                })
            return true
        }
        return false
    }

    private fun getPendingUnsavedDataStatus(): Boolean {
        // Stops at the first changed field, in this order: issue date, expiration date, instructor
        // name, instructor id, training center name, training center id, credential id. File
        // changes are not part of this check.
        var unsavedDataStatus = false
        if (getPropertyDataChangeStatus(0) ||
            getPropertyDataChangeStatus(1) ||
            getPropertyDataChangeStatus(4) ||
            getPropertyDataChangeStatus(5) ||
            getPropertyDataChangeStatus(2) ||
            getPropertyDataChangeStatus(3) ||
            getPropertyDataChangeStatus(6)
        ) {
            unsavedDataStatus = true

        }
        // While a date error is shown, the save option color is left untouched.
        if (!hasValidationErrors()) {
            // The !! throws if this runs before onCreateOptionsMenu has stored the save item.
            PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, unsavedDataStatus)
        }

        return unsavedDataStatus
    }

    private fun hasValidationErrors(): Boolean {
        // Reads the live error views rather than the hasValidationErrors field.
        if (mBinding?.expirydateErrorMessage?.visibility == View.VISIBLE ||
            mBinding?.issueDateErrorMessage?.visibility == View.VISIBLE
        ) {
            return true
        }
        return false
    }

    // Field indices: 0 issue date, 1 expiration date, 2 training center name,
    // 3 training center id, 4 instructor name, 5 instructor id, 6 credential id.
    private fun getPropertyDataChangeStatus(fieldValue: Int): Boolean {
        // Each case returns true for a change; any case that does not return falls through to
        // false.
        when (fieldValue) {
            0 -> {
                var issueDateStr: String? = null
                // When a date is set, the edit flow compares it with the stored string and the add
                // flow counts any non-empty date. Example: the user clears a stored issue date, so
                // mIssueDate is null and the check below returns true.
                mIssueDate?.run {
                    issueDateStr = CalendarUtils.getFormattedString(this)
                    if (mUserCredential != null) {
                        return hasIssueDateUpdated(issueDateStr)
                    } else if (mCredential != null && issueDateStr?.isNotEmpty() == true) {
                        return true
                    }
                }
                // Reached with no date set, or in the add flow with an empty formatted date. Only
                // an edit that removed a stored date counts here.
                if (mUserCredential != null && mUserCredential?.issueDate?.isNotEmpty() == true) {
                    return true
                }
            }

            1 -> {
                var expiryDateStr: String? = null
                // Same rules as the issue date, using hasExpiryDateUpdated for the comparison.
                mExpirationDate?.run {
                    expiryDateStr = CalendarUtils.getFormattedString(this)
                    if (mUserCredential != null) {
                        return hasExpiryDateUpdated(expiryDateStr)
                    } else if (mCredential != null && expiryDateStr?.isNotEmpty() == true) {
                        return true
                    }
                }

                if (mUserCredential != null && mUserCredential?.expirationDate?.isNotEmpty() == true) {
                    return true
                }
            }

            2 -> {
                // The edit flow compares with the stored name; the add flow counts any non-empty
                // name.
                if (mUserCredential != null) {
                    return hasTrainingCenterNameUpdated()
                } else if (mCredential != null && viewModel?.trainingCenterName != null && !viewModel?.trainingCenterName?.value.isNullOrEmpty()) {
                    return true
                }
            }


            3 -> {
                // Training center id changes count only in the edit flow.
                if (mUserCredential != null) {
                    return hasTrainingCenterIdUpdated()
                }
            }
            4 -> {
                if (mUserCredential != null) {
                    return hasInstructorNameUpdated()
                } else if (mCredential != null && viewModel?.instructorName != null && !viewModel?.instructorName?.value.isNullOrEmpty()) {
                    return true
                }
            }
            // The instructor id is only checked for an existing user credential.
            5 -> {
                val instructorId = mUserCredential?.instructorId
                mUserCredential?.run {
                    return hasInstructorIdUpdated(instructorId)
                }
            }
            6 -> {
                // Compares a stored credential id with the view model's current id: first for a
                // saved user credential, otherwise for a loaded Credential. With neither, no
                // change is reported.
                val credentialId = mUserCredential?.credentialId
                mUserCredential?.run {
                    return hasCredentialUpdated(credentialId)
                }
                val credentialIdShortened = mCredential?.credentialId
                mCredential?.run {
                    return hasCredentialUpdated(credentialIdShortened)
                }
            }
        }
        return false
    }

    private fun hasCredentialUpdated(credentialId: Int?): Boolean {
        // A null stored id counts as changed only when the view model now holds an id.
        val currentCredentialId = viewModel?.credentialId?.value
        credentialId?.run {
            return credentialId != currentCredentialId
        }
        return currentCredentialId != null
    }

    private fun hasInstructorIdUpdated(instructorId: String?): Boolean {
        // Null and empty count as equal only when both sides are blank. Example: stored null with
        // current empty is no change; stored null with current A1 is a change; stored A1 with
        // current empty is a change.
        val currentInstructorId = viewModel?.instructorId?.value
        if (instructorId.isNullOrEmpty()) {
            if (currentInstructorId.isNullOrEmpty()) {
                return false
            }
        }
        return instructorId != currentInstructorId
    }

    /**
     * Same blank-equals-blank rule as hasInstructorIdUpdated, against the stored instructor name.
     */
    private fun hasInstructorNameUpdated(): Boolean {
        val instructorName = mUserCredential?.instructorName
        val currentInstructorName = viewModel?.instructorName?.value
        if (instructorName.isNullOrEmpty()) {
            if (currentInstructorName.isNullOrEmpty()) {
                return false
            }
        }
        return instructorName != currentInstructorName
    }

    /**
     * Same blank-equals-blank rule, against the stored training center id.
     */
    private fun hasTrainingCenterIdUpdated(): Boolean {
        val trainingCenterId = mUserCredential?.trainingCenterId
        val currentTrainingCenterId = viewModel?.trainingCenterId?.value
        if (trainingCenterId.isNullOrEmpty()) {
            if (currentTrainingCenterId.isNullOrEmpty()) {
                return false
            }
        }
        return trainingCenterId != currentTrainingCenterId
    }

    /**
     * Same blank-equals-blank rule, against the stored training center name.
     */
    private fun hasTrainingCenterNameUpdated(): Boolean {
        val trainingCenterName = mUserCredential?.trainingCenterName
        val currentTrainingCenterName = viewModel?.trainingCenterName?.value
        if (trainingCenterName.isNullOrEmpty()) {
            if (currentTrainingCenterName.isNullOrEmpty()) {
                return false
            }
        }
        return trainingCenterName != currentTrainingCenterName
    }

    private fun hasExpiryDateUpdated(expiryDateStr: String?): Boolean {
        // Compares the stored string with the formatted picked date, so both must use the same
        // format for an unchanged date to compare equal. A stored null counts as changed only when
        // a non-empty date was picked.
        if (mUserCredential?.expirationDate != null &&
            mUserCredential?.expirationDate != expiryDateStr
        ) {
            return true
        } else if (mUserCredential?.expirationDate == null && !expiryDateStr.isNullOrEmpty()) {
            return true
        }
        return false

    }

    private fun hasIssueDateUpdated(issueDateStr: String?): Boolean {
        // Any difference counts, including a stored empty string against a formatted date.
        if (mUserCredential?.issueDate != issueDateStr ||
            (mUserCredential?.issueDate == null && !issueDateStr.isNullOrEmpty())
        ) {
            return true
        }
        return false
    }

    /**
     * Does nothing if the host is not a CredentialsTabActivity.
     */
    private fun navigateBackToCredentialList() {
        (activity as? CredentialsTabActivity)?.navigateBackToCredentialList()
    }

    private fun updateDeleteButtonVisibility(status: Boolean) {
        if (status) {
            mBinding?.deleteButton?.visibility = View.VISIBLE
        } else {
            mBinding?.deleteButton?.visibility = View.GONE
        }
    }

    override fun onDaySelected(selectedDate: LocalDate?, dateInputField: DateInputField?) {
        // Order matters: store the date, display it, validate so the error views are set, then
        // recolour the save item, which reads those views. A null date is stored, and the ?:
        // return then leaves before validation.
        when (dateInputField) {
            DateInputField.ISSUE_DATE -> {
                mIssueDate = selectedDate
                mBinding?.issueDateClearButton?.visibility = View.VISIBLE
                viewModel?.setIssueDate(
                    CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mIssueDate ?: return))
                )
                compareIssueDate()
                updateSaveMenuOption()
                getPendingUnsavedDataStatus()
            }

            DateInputField.EXPIRATION_DATE -> {
                mExpirationDate = selectedDate
                mBinding?.expiryDateClearButton?.visibility = View.VISIBLE
                viewModel?.setExpirationDate(
                    CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mExpirationDate ?: return))
                )
                // Expiration picks run only the expiration checks, not the check that the issue
                // date is not in the future.
                compareExpirationDate()
                updateSaveMenuOption()
                getPendingUnsavedDataStatus()
            }

            else -> {}
        }
    }

    /**
     * Must run after setupViewModel. Every branch, LOADING included, hides the loading animation.
     */
    private fun setupObserver() {
        // Observed with the fragment's view lifecycle, so these observers are removed with the
        // view.
        activity?.let {
            viewModel?.getStatus()?.observe(viewLifecycleOwner) {
                it.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            // A general error shows only the red banner; no message from the
                            // result is used here.
                            displayFailureMessage()
                        }
                        else -> {}
                    }
                }
            }
        }

        activity?.let {
            // Success with a non-null list marks the credential list for refresh and returns to
            // it; a null list leaves the user here.
            viewModel?.getUserCredentialsList()?.observe(viewLifecycleOwner) { status ->
                status.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            val result = it.data as ArrayList<*>?
                            result?.let { _ ->
                                UserDataSharedPrefsHelper.getInstance(mContext)
                                    .setCredentialRefreshEnabled(true)
                                navigateBackToCredentialList()
                            }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            it.message?.let {
                                showErrorView(it)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }


        activity?.let {
            viewModel?.getUpdateUserCredential()?.observe(viewLifecycleOwner) { status ->
                status.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            // The returned credential becomes the new baseline, so later change
                            // checks compare against what was saved.
                            val result = it.data as UserCredential?
                            result?.let { _ ->
                                mUserCredential = result
                                // Right after the update, the save item is coloured as having no
                                // changes.
                                PortfolioUtils.setMenuItemTextColor(
                                    mContext,
                                    saveButton!!,
                                    false
                                )
                                UserDataSharedPrefsHelper.getInstance(mContext)
                                    .setCredentialRefreshEnabled(true)
                                // Stops pendingUnSavedDataStatus from showing the unsaved dialog
                                // from now on.
                                credentialUpdateSuccessStatus = true
                                displaySuccessMessage()
                                // Posted so the scroll runs after the banner change has been
                                // handled by the view.
                                mBinding?.scrollView?.post(Runnable {
                                    mBinding?.scrollView?.fullScroll(mBinding?.scrollView!!.top)
                                })
                            }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            // Errors show the result's message in the error view, when there is
                            // one.
                            hideLoadingAnimation()
                            it.message?.let {
                                showErrorView(it)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        activity?.let {
            viewModel?.getUserCredentialFileDeleteResponse()?.observe(viewLifecycleOwner) { status ->
                status.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            val result = it.data as BaseResult?
                            result?.let { _ ->
                                UserDataSharedPrefsHelper.getInstance(mContext)
                                    .setCredentialRefreshEnabled(true)
                                // A null firstFileId is taken to mean slot one was deleted;
                                // otherwise slot two is reset. The matching file flag is cleared
                                // either way.
                                if (viewModel?.firstFileId == null) {
                                    updateFileAttachmentViewsOnDelete("file_upload_1")
                                    mFile1Updated = false
                                } else {
                                    updateFileAttachmentViewsOnDelete("file_upload_2")
                                    mFile2Updated = false
                                }
                                // Refreshes the add-attachment button after either slot is reset.
                                childFileAttachmentFragment?.updateAddAttachmentButton()
                            }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            it.message?.let {
                                showErrorView(it)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        viewModel?.issueDateDlgEvent()?.observe(viewLifecycleOwner) {
            it.let {
                when (it.status) {
                    // A SUCCESS event opens the activity's issue date screen, passing the current
                    // issue date.
                    Status.SUCCESS -> {
                        if (activity is CredentialsTabActivity) {
                            (activity as CredentialsTabActivity).showSelectIssueDateScreen(mIssueDate)
                        }
                    }
                    else -> {}
                }
            }
        }

        viewModel?.expirationDateDlgEvent()?.observe(viewLifecycleOwner) {
            it.let {
                when (it.status) {
                    // Same as the issue date event, passing mExpirationDate to the expiration
                    // screen.
                    Status.SUCCESS -> {
                        if (activity is CredentialsTabActivity) {
                            (activity as CredentialsTabActivity).showExpirationDateScreen(
                                mExpirationDate
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment; the factory needs mNGService from onCreate and mContext.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(QualificationDetailsViewModel::class.java)
    }

    fun fireMixpanelEvent() {
        // Adds the loaded credential's acronym as a property only when it exists; otherwise the
        // event is sent with empty properties.
        val params: MutableMap<String, String> = HashMap()
        mCredential?.run {
            acronym?.let {
                params[resources.getString(R.string.credential_added_property_name)] = it
            }
        }
        AnalyticsUtils.fireMixpanelEvent(
            getString(R.string.credential_added_event_name),
            params as Map<String, String>
        )
    }

    fun updateCredentialName(credential: Credential) {
        // The recolour is delayed 200 ms, so it runs after loadCredentialDetails below has put the
        // new name into the view model.
        Handler(Looper.getMainLooper()).postDelayed({
            updateSaveMenuOption()
        }, 200.toLong())
        // Set so that onResume does not reload the original credential over the new name.
        isCredentialNameUpdated = true
        loadCredentialDetails(credential)
    }

    fun performFirstUserFileDeleteAction(fileType: String) {
        // Any fileType other than file_upload_1 is handled as slot two.
        if (fileType == "file_upload_1") {
            // A saved file with the slot's id is deleted on the server, and the delete observer
            // later resets the views. Otherwise the slot held only a local, unsaved file.
            val userFileToRemove = mUserCredential?.userFiles?.firstOrNull { userFileObj ->
                userFileObj.userFileId == viewModel?.firstFileId
            }
            userFileToRemove?.run {
                viewModel?.run {
                    deleteUserCredentialFile(mUserCredential?.userCredentialId, firstFileId)
                    // Returns at once; the slot is reset only by the delete observer on success.
                    return
                }
            }

            // We are here because the saved file state is not yet updated to
            // NG directly because it will be updated only on Save.
            mFile1Updated = false
            // Clears the slot's local name, data and URL, then refreshes the colour and the
            // attachment view.
            viewModel?.firstFileName = null
            viewModel?.encodedFileData1?.value = null
            viewModel?.firstFileURL = null
            updateSaveMenuOption()
            childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_1")
        } else {
            val userFileToRemove = mUserCredential?.userFiles?.firstOrNull { userFileObj ->
                userFileObj.userFileId == viewModel?.secondFileId
            }
            userFileToRemove?.run {
                viewModel?.run {
                    deleteUserCredentialFile(mUserCredential?.userCredentialId, secondFileId)
                    return
                }
            }

            // We are here because the saved file state is not yet updated to
            // NG directly because it will be updated only on Save.
            mFile2Updated = false
            viewModel?.secondFileName = null
            viewModel?.encodedFileData2?.value = null
            viewModel?.secondFileURL = null
            updateSaveMenuOption()
            childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
        }
    }

    fun updateUserFirstFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        // Slot one keeps its previous encoded data when encodedFile is null; slot two stores the
        // null as well.
        encodedFile?.run {
            viewModel?.setEncodedFileData1(encodedFile)
        }
        viewModel?.firstFileName = filename
        viewModel?.firstFileURI = imageUri
        // The flag is set after the recolour, and file flags are not part of
        // getPendingUnsavedDataStatus, so the colour here reflects field edits only.
        updateSaveMenuOption()
        mFile1Updated = true
    }

    fun updateUserSecondFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        // Unlike slot one, the encoded data is set even when null.
        viewModel?.setEncodedFileData2(encodedFile)
        viewModel?.secondFileName = filename
        viewModel?.secondFileURI = imageUri
        updateSaveMenuOption()
        mFile2Updated = true
    }

    private fun updateSaveMenuOption() {
        hasValidationErrors = hasValidationErrors()
        saveButton?.run {
            // This reads the hasValidationErrors field, which is first synced from the visible
            // error views by the function of the same name.
            PortfolioUtils.setMenuItemTextColor(
                mContext,
                this,
                getPendingUnsavedDataStatus() && !hasValidationErrors
            )
        }
    }

    private fun updateFileAttachmentViewsOnDelete(fileType: String) {
        childFileAttachmentFragment?.updateFileAttachmentViews(fileType)
    }

    private fun displaySuccessMessage() {
        // Uses the same banner views as the failure message, with a green background and a check
        // icon.
        mBinding?.successMessageText?.text = getString(R.string.update_success_message)
        mBinding?.updateSuccessCellView?.setBackgroundColor(mContext.getColor(R.color.leaf_green))
        mBinding?.successIcon?.setImageDrawable(mContext.getDrawable(R.drawable.white_check))
        displayBannerView()
    }

    private fun displayFailureMessage() {
        mBinding?.successMessageText?.text = getString(R.string.banner_error_message)
        mBinding?.updateSuccessCellView?.setBackgroundColor(mContext.getColor(R.color.fire_red))
        mBinding?.successIcon?.setImageDrawable(mContext.getDrawable(R.drawable.cancel_round))
        displayBannerView()
    }


    private fun displayBannerView() {
        // The banner is hidden again 5000 ms after this call.
        mBinding?.updateSuccessCellView?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.updateSuccessCellView?.visibility = View.GONE
        }, 5000.toLong())
    }

    override fun hideKeyboard() {
        // Nothing happens when no view in this fragment has focus.
        val focusedView = view?.findFocus()
        focusedView?.let {
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    fun displayFilePreviewActivity(fileType: String) {
        // Prepare the file URL and filename from view model
        var fileURL : String? = viewModel?.firstFileName
        var fileUri : Uri? = viewModel?.firstFileURI
        var filePath : String? = viewModel?.firstFileURL

        // Any fileType other than file_upload_2 previews slot one. fileURL carries the slot's file
        // name, fileUri a local pick, and filePath the saved link.
        if (fileType == "file_upload_2") {
            fileURL = viewModel?.secondFileName
            fileUri = viewModel?.secondFileURI
            filePath = viewModel?.secondFileURL
        }


        PortfolioUtils.displayFilePreviewActivity(
                fileType,
                mContext,
                fileURL,
                fileUri,
                filePath
        )
    }
}
