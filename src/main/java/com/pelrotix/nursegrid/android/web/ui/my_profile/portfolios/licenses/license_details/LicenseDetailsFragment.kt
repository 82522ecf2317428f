/*
 * Shows one saved user license for viewing and editing: its name, state, number, issue and
 * expiration dates, and up to two file attachments. The license arrives as a fragment argument and
 * is first drawn from that copy, then redrawn when the view model returns a fresh copy from the
 * server. Edits and picks made in the host LicensesTabActivity flow into the view model. After
 * each change, getPendingUnsavedDataStatus compares the view model against mUserLicense to colour
 * the Save item. Inline error views double as the validation state, and while any is visible
 * saving is blocked. Save uploads changed files first and then sends a UserLicenseRequest;
 * observers on the view model's LiveData update the screen, analytics and the licenses-refresh
 * flag.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.UserLicenseRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.LicenseDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.PortfolioFileAttachmentFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesTabActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Implements the two callback interfaces so the host activity can forward Save clicks and
 * date-picker results straight into this fragment.
 */
class LicenseDetailsFragment : BaseFragment(), EditSaveButtonClickListener, DateDaySelectedListener {
    /**
     * Nullable binding; every view access below goes through it with safe calls, so calls made
     * before inflation or after teardown do nothing.
     */
    private var mBinding: LicenseDetailsLayoutBinding? = null
    private lateinit var viewModel: LicenseDetailsViewModel
    /**
     * Baseline for all change detection: each has...Updated check compares the view model against
     * this object. It is replaced after a successful update, so later edits are measured against
     * the saved values.
     */
    private var mUserLicense: UserLicense? = null
    /**
     * License picked from the host's name list via updateLicenseName. When set, its id takes
     * priority over the saved license's id on update.
     */
    private var mLicense: License? = null
    /**
     * True once a new local file has been chosen for attachment slot one and not yet discarded. It
     * counts as an unsaved change and gates the slot-one upload.
     */
    private var mFile1Updated: Boolean = false
    private var mFile2Updated: Boolean = false
    /**
     * Issue date currently chosen on screen, or null after the clear button is pressed. It is
     * compared with the saved issue date and sent on save.
     */
    private var mIssueDate: LocalDate? = null
    private var mExpirationDate: LocalDate? = null
    /**
     * Id of the license chosen for the record. Starts at 0 and is overwritten from the chosen
     * License. A null here stops updateLicenseDetails before any request is sent.
     */
    private var mLicenseId: Int? = 0
    /**
     * Id of the user-license record itself, used for file upload and file delete calls.
     */
    private var mUserLicenseId: Int? = 0
    /**
     * Save menu item, assigned only in onCreateOptionsMenu. Until then, title and colour updates
     * on it have no effect.
     */
    private var saveButton: MenuItem? = null
    private var mNGService: NGApiService? = null
    private var licenseClickListener: LicensesClickListener? = null
    /**
     * Request from the latest save, kept so the success observer can pass it to the analytics
     * helper.
     */
    private var userLicenseRequest: UserLicenseRequest? = null
    /**
     * Set true after a successful update. While true, pendingUnSavedDataStatus skips the
     * unsaved-changes dialog even if change checks still report differences.
     */
    private var licenseUpdateSuccessStatus: Boolean = false
    /**
     * Child fragment that renders the two attachment slots; several handlers here delegate
     * picking, previewing and slot redraws to it.
     */
    private var childFileAttachmentFragment: PortfolioFileAttachmentFragment? = null

    companion object {
        /**
         * The "user_license" key must match the one read in onCreateView. A null license is
         * accepted here and, in onViewCreated, sends the user to CalendarActivity instead of
         * showing details.
         */
        fun newInstance(userLicense: UserLicense?): LicenseDetailsFragment {
            val fragment = LicenseDetailsFragment()
            val args = Bundle()
            args.putParcelable("user_license", userLicense)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The service must be created here because setupViewModel, run later in onCreateView, passes
     * it to the view model factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNGService = NGApiService.ServiceCreator.newService()
        // The `as` casts throw if the host does not implement LicensesClickListener or is not a
        // LicensesTabActivity. The return after the second cast is taken only when there is no
        // activity.
        licenseClickListener = activity as LicensesClickListener?
        val licensesTabActivity = activity as LicensesTabActivity?
        licensesTabActivity
                ?: return
        // Toolbar title is set only when attached to a LicensesTabActivity.
        licensesTabActivity.setToolBarTitle(R.string.license_details)
    }

    /**
     * The order matters. The view model must exist before observers are attached and before it is
     * bound, because viewModel is lateinit and reading it earlier throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu is never called and the Save item is never added.
        setHasOptionsMenu(true)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.license_details_layout, container, false)
        setupViewModel()
        setupObserver()
        mBinding
                ?.apply {
                    // Qualified: inside apply, a bare viewModel is the binding's own, still null.
                    setViewModel(this@LicenseDetailsFragment.viewModel)
                }?.run {
                    // run receives the binding returned by apply, so the lifecycle owner is set on
                    // the same binding. This lets bound LiveData update the layout.
                    lifecycleOwner = viewLifecycleOwner
                }

        // The attachment child fragment is added on every onCreateView, into the
        // add_attachments_fragment container.
        setFileAttachmentFragment()
        mBinding?.successMessageText?.setText(R.string.update_success_message)
        mBinding?.portfolioNameTitle?.setText(R.string.license_name)
        // Lets long license names wrap up to eight lines in the name field.
        mBinding?.licenseNameTextEdit?.setMaxLines(8)
        val argBundle: Bundle? = this.arguments
        if (argBundle != null) {
            mUserLicense = argBundle.getParcelable("user_license")
            // An existing license is being edited, so the menu reads Save and the delete button is
            // shown.
            updateMenuCTA(R.string.save)
        }
        return this.mBinding?.root
    }

    /**
     * Runs after onCreateView has read the argument. The fragment first draws from the passed
     * copy, then requests the latest copy by id; the details observer redraws when that copy
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mUserLicense != null) {
            // Passes the raw expiration string to updateExpirationBanner, which parses it as
            // yyyy-MM-dd.
            updateExpirationBanner(mUserLicense?.expirationDate)
            mUserLicense?.let { loadUserLicenseDetails(it) }
            viewModel.fetchUserLicenseById(mUserLicense?.userLicenseId)
            setUpUIViewListeners()
        } else {
            // With no license to show, the user is sent to CalendarActivity and this activity is
            // closed.
            startActivity(Intent(mContext, CalendarActivity::class.java))
            activity?.finish()
        }
    }

    /**
     * Hides the host's item with id Menu.FIRST (1) and adds Save with id 0. The item is then
     * looked up by that id.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.findItem(Menu.FIRST).isVisible = false
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveButton = menu.findItem(0)
        // Save starts in its inactive colour; getPendingUnsavedDataStatus switches it once
        // something differs from the saved license.
        PortfolioUtils.setMenuItemTextColor(mContext, saveButton as MenuItem, false)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * The "from_license_details" tag tells the shared attachment fragment which screen hosts it.
     * The transaction tag lets it be found again later.
     */
    private fun setFileAttachmentFragment() {
        var childFragmentTransaction: FragmentTransaction? = childFragmentManager.beginTransaction()
        childFileAttachmentFragment = PortfolioFileAttachmentFragment.newInstance("from_license_details")

        childFileAttachmentFragment?.let {
            childFragmentTransaction?.add(R.id.add_attachments_fragment, it,
                    "file_attachment_fragment_tag")
            childFragmentTransaction?.commit()
        }
    }

    /**
     * Anything other than R.string.save hides the delete button. Because saveButton is null before
     * the menu is built, an early call only affects the delete button.
     */
    fun updateMenuCTA(stringResource: Int) {
        saveButton?.setTitle(stringResource)
        mBinding?.deleteButton?.visibility = if (stringResource == R.string.save) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    /**
     * Shows the title expiration text when today is past the given yyyy-MM-dd date and hides it
     * otherwise. A null date leaves the view as it is.
     */
    private fun updateExpirationBanner(expirationDate: String?) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate: Date = Calendar.getInstance().time
        var expDate: Date? = null
        if (expirationDate != null) {
            try {
                expDate = dateFormat.parse(expirationDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (currentDate.after(expDate)) {
                mBinding?.titleExpirationText?.visibility = View.VISIBLE

            } else {
                mBinding?.titleExpirationText?.visibility = View.GONE

            }
        }
    }

    /**
     * Wires every control. It is called only from onViewCreated when a license exists, so none of
     * these handlers run for the calendar-redirect case.
     */
    private fun setUpUIViewListeners() {
        // Deletion goes through a cancel/delete confirmation; only the positive button calls
        // deleteUserLicense, and cancel does nothing.
        mBinding?.deleteButton?.setOnClickListener {
            DialogBuilder(mContext, getString(R.string.delete_portfolio_title)
                    , getString(R.string.delete_portfolio_msg)
                    , mContext.getString(R.string.cancel)
                    , mContext.getString(R.string.delete)
                    , object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    deleteUserLicense()
                }

                override fun callbackNegative() {

                }
            })
        }

        mBinding?.fileUploadLayout?.useCameraView
                ?.setOnClickListener {
                    // With camera permission denied, the request uses request code 1 and the photo
                    // screen is not opened. Otherwise the child fragment opens it directly.
                    if (needsToRequestCameraPermission()) {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
                    } else {
                        childFileAttachmentFragment?.navigateToPhotoActivity()
                    }
                }

        // Gallery, file browser and cancel in the upload sheet all delegate to the attachment
        // child fragment or collapse the sheet.
        mBinding?.fileUploadLayout?.phoneLibraryView
                ?.setOnClickListener {
                    childFileAttachmentFragment?.navigateToPhoneGallery()
                }

        mBinding?.fileUploadLayout?.fileView
                ?.setOnClickListener {
                    childFileAttachmentFragment?.navigateToDeviceFilesFolder()
                }

        mBinding?.fileUploadLayout?.cancelLayout
                ?.setOnClickListener {
                    closeSlidingBar()
                }

        // The name row, name text and arrow all ask the host to open the license-name picker. The
        // result returns through updateLicenseName.
        mBinding?.detailsNameLayout?.setOnClickListener {
            (activity as LicensesTabActivity).handleLicenseDetailsNameViewClick()
        }

        mBinding?.licenseNameTextEdit?.setOnClickListener {
            (activity as LicensesTabActivity).handleLicenseDetailsNameViewClick()
        }

        // Validates the license number on every edit, then pushes the text into the view model so
        // change detection sees it.
        mBinding?.licenseNumberTextEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A blank number shows the required message. Otherwise PortfolioUtils returns a
                // string resource id, or -1 when the number is accepted and the error is hidden.
                if (editable === null || editable.isBlank()) {
                    mBinding?.licenseNumberErrorMessageView?.apply {
                        setText(getString(R.string.license_number_required))
                        visibility = View.VISIBLE
                    }
                } else {
                    val validationErrorMessageInt = PortfolioUtils.getLicenseNumberValidationErrorMessage(editable.toString())
                    if (validationErrorMessageInt != -1) {
                        mBinding?.licenseNumberErrorMessageView?.apply {
                            setText(getString(validationErrorMessageInt))
                            visibility = View.VISIBLE
                        }
                    } else {
                        mBinding?.licenseNumberErrorMessageView?.visibility = View.GONE
                    }
                }

                // The error view stays visible when the number is invalid. hasValidationErrors
                // then blocks saving and keeps getPendingUnsavedDataStatus from recolouring Save.
                viewModel?.licenseNumber?.value = editable.toString()
                getPendingUnsavedDataStatus()
            }
        })

        mBinding?.iconArrow?.setOnClickListener {
            (activity as LicensesTabActivity).handleLicenseDetailsNameViewClick()
        }

        // The state row, text and arrow ask the host to open the state picker. The result returns
        // through updateLicenseState.
        mBinding?.licenseStateLayout?.setOnClickListener {
            (activity as LicensesTabActivity).handleLicenseStateViewClick()
        }

        mBinding?.stateSelectText?.setOnClickListener {
            (activity as LicensesTabActivity).handleLicenseStateViewClick()
        }

        mBinding?.stateArrow?.setOnClickListener {
            (activity as LicensesTabActivity).handleLicenseStateViewClick()
        }

        // Clearing the issue date resets the text, the clear button, the field and the view model
        // copy together. Afterwards hasIssueDateUpdated sees a null date against a non-null saved
        // one and reports a change.
        mBinding?.issueDateClearButton
                ?.setOnClickListener {
                    mBinding?.editTextIssueDate?.setText("")
                    mBinding?.issueDateClearButton?.visibility = View.INVISIBLE
                    mIssueDate = null
                    viewModel.issueDate?.set("")
                    // getPendingUnsavedDataStatus already recolours Save unless validation errors
                    // are shown. This extra call forces the active colour when a change exists.
                    if (getPendingUnsavedDataStatus()) {
                        PortfolioUtils.setMenuItemTextColor(mContext, saveButton as MenuItem, true)
                    }
                }

        // Same reset as the issue date, but through the view model's setter for the expiration
        // date.
        mBinding?.expiryDateClearButton
                ?.setOnClickListener {
                    mBinding?.editTextExpirationDate?.setText("")
                    mBinding?.expiryDateClearButton?.visibility = View.INVISIBLE
                    mExpirationDate = null
                    viewModel.setExpirationDate("")
                    if (getPendingUnsavedDataStatus()) {
                        PortfolioUtils.setMenuItemTextColor(mContext, saveButton as MenuItem, true)
                    }
                }

        // Keeps the expired warning in step with whatever expiration text is shown.
        mBinding?.editTextExpirationDate
                ?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                    }

                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Empty text, for example after the clear button, returns early, so the
                        // warning keeps its previous visibility.
                        if (null == editable || editable.isEmpty()) {
                            return
                        }

                        val expStatus = PortfolioUtils.isExpired(editable.toString())

                        if (expStatus == true) {
                            mBinding?.expiredWarningCellView?.visibility = View.VISIBLE
                        } else {
                            mBinding?.expiredWarningCellView?.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * Keeps the upload sheet's container visible but collapses the panel to its minimized state.
     */
    fun closeSlidingBar() {
        mBinding?.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Records the user-license id and shows delete before copying the fields into the view model.
     */
    private fun loadUserLicenseDetails(userLicense: UserLicense) {
        mUserLicense = userLicense
        mUserLicenseId = userLicense.userLicenseId
        updateDeleteButtonVisibility(true)
        loadUserLicense()
    }

    /**
     * Slot assignment is by list position. Index 0 fills slot one and every later index fills slot
     * two, so with three files the third overwrites the second's id, name and link.
     */
    private fun updateLicenseFiles(userLicense: UserLicense?) {
        mUserLicense = userLicense
        userLicense
                ?.userFiles
                ?.let { attachments ->
                    attachments.forEachIndexed { index, userFile ->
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
                    }
                }
    }

    /**
     * Copies the saved license into the view model and sets the clear buttons and expired warning.
     * It reads mUserLicense, so loadUserLicenseDetails must set that first.
     */
    private fun loadUserLicense() {
        mUserLicense ?: return

        val issueDate = mUserLicense?.issueDate
        // Prefers the catalog license's acronym and falls back to the user license's. With acronym
        // X and name Y the field reads "X - Y"; with no acronym it reads just "Y".
        val acronym = mUserLicense?.license?.acronym ?: mUserLicense?.acronym
        val displayName: String? = acronym?.let { acronymVal ->
            val tag = "$acronymVal - "
            tag
        }

        viewModel.setLicenseName("${displayName ?: ""}${mUserLicense?.license?.name}")

        if (!Utility.isNullOrEmpty(issueDate)) {
            mBinding?.issueDateClearButton?.visibility = View.VISIBLE
            mIssueDate = LocalDate.now()
            mIssueDate = issueDate?.let { CalendarUtils.getDateFromStringWithTime(it) }
            // If the stored issue date cannot be turned into a LocalDate, this return leaves the
            // whole method. Expiration, number and state are then not loaded.
            viewModel.setIssueDate(CalendarUtils.getCalendarString(
                    CalendarUtils.getCalendarFromLocalDate(mIssueDate ?: return),
                    "MM/dd/yyyy"))


        } else {
            mBinding?.issueDateClearButton?.visibility = View.INVISIBLE
        }

        mUserLicense ?: return
        // A non-null expiration date shows its clear button even when the string is empty; the
        // date itself is loaded only for a non-empty string.
        if (mUserLicense?.expirationDate != null) {
            val expirationDate = (mUserLicense ?: return).expirationDate

            mBinding?.expiryDateClearButton?.visibility = View.VISIBLE
            mExpirationDate = LocalDate.now()
            if (!Utility.isNullOrEmpty(expirationDate)) {
                mExpirationDate = expirationDate?.let { CalendarUtils.getDateFromStringWithTime(it) }

                if (null != mExpirationDate) {
                    // Sets the expiration text with CalendarUtils' fifth formatter. For a license
                    // that is not expired, it is overwritten just below with MM/dd/yyyy, so the
                    // displayed format depends on the expired status.
                    viewModel.setExpirationDate(CalendarUtils.getCalendarStringWithFormatter5(
                            CalendarUtils.getCalendarFromLocalDate(mExpirationDate ?: return)))
                }
            }

            val expStatus = PortfolioUtils.isExpired(mUserLicense?.expirationDate)

            if (expStatus == true) {
                mBinding?.expiredWarningCellView?.visibility = View.VISIBLE
            } else {
                mBinding?.expiredWarningCellView?.visibility = View.GONE
                viewModel.setExpirationDate(CalendarUtils.getCalendarString(
                        CalendarUtils.getCalendarFromLocalDate(mExpirationDate ?: return),
                        "MM/dd/yyyy"))

            }
        } else {
            mBinding?.expiryDateClearButton?.visibility = View.INVISIBLE
        }


        // Recomputes the expired warning from the saved date. A null expiration date takes the let
        // branch and hides the warning.
        mUserLicense?.expirationDate?.run {
            val expStatus = PortfolioUtils.isExpired(mUserLicense?.expirationDate)

            if (expStatus == true) {
                mBinding?.expiredWarningCellView?.visibility = View.VISIBLE
            } else {
                mBinding?.expiredWarningCellView?.visibility = View.GONE
            }
        } ?: let {
            mBinding?.expiredWarningCellView?.visibility = View.GONE
        }

        // Number and state are loaded last, so the early returns above also skip them.
        viewModel.setLicenseNumber((mUserLicense ?: return).stateLicenseNumber)
        viewModel.setLicenseState((mUserLicense ?: return).state)
    }

    /**
     * Applies a license chosen in the host's picker. The display name goes into both the license
     * LiveData, which change and duplicate checks read, and the bound name field.
     */
    private fun loadDetails(license: License) {
        mLicense = license
        mLicenseId = license.licenseId
        viewModel?.license?.value = getLicenseDisplayName(license.acronym, license.name)
        viewModel.setLicenseName(getLicenseDisplayName(license.acronym, license.name))
    }

    /**
     * Builds "acronym - name", using the user license's acronym when the catalog license has none,
     * or just the name when neither has one.
     */
    private fun getLicenseDisplayName(licenseAcronym: String?, licenseName: String?): String {

        val acronym = licenseAcronym ?: mUserLicense?.acronym
        val displayName: String? = acronym?.let { acronymVal ->
            val tag = "$acronymVal - "
            tag

        }
        return "${displayName ?: ""}${licenseName}"
    }

    /**
     * Only loadUserLicenseDetails calls this, and always with true.
     */
    private fun updateDeleteButtonVisibility(status: Boolean) {
        if (status) {
            mBinding?.deleteButton?.visibility = View.VISIBLE
        } else {
            mBinding?.deleteButton?.visibility = View.GONE
        }
    }

    /**
     * Called by the host when Save is tapped. Any visible inline error stops it, and nothing is
     * sent unless a field or file differs from the saved license.
     */
    override fun onEditSaveButtonClick() {
        if (hasValidationErrors()) {
            return
        }

        if (getPendingUnsavedDataStatus() || mFile1Updated || mFile2Updated) {
            // Both state and license number must be non-empty to send. Otherwise each missing one
            // gets its own message, and those messages then block later saves until cleared.
            if (!viewModel.state.value.isNullOrEmpty() && !viewModel.licenseNumber?.value.isNullOrEmpty()) {
                updateLicenseDetails()
                return
            }

            if (viewModel.licenseNumber?.value.isNullOrEmpty()) {
                displayLicenseNumberError()
            }

            if (viewModel.state?.value.isNullOrEmpty()) {
                // A missing state reuses the "already exists" message view with the state-required
                // text, so hasValidationErrors treats it the same way.
                mBinding?.alreadyExistMessageView?.apply {
                    text = getString(R.string.license_state_is_required)
                    visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * The infix `or` evaluates every check, so each one always runs. Index 5 falls to the else
     * branch and always adds false.
     */
    private fun getPendingUnsavedDataStatus(): Boolean {
        val state = ((getPropertyDataChangeStatus(0))
                or (getPropertyDataChangeStatus(1))
                or (getPropertyDataChangeStatus(2))
                or (getPropertyDataChangeStatus(3))
                or (getPropertyDataChangeStatus(4))
                or (getPropertyDataChangeStatus(5))
                or (mFile1Updated)
                or (mFile2Updated))

        // While any inline error is visible, Save keeps its previous colour even if changes exist.
        if (!hasValidationErrors()) {
            PortfolioUtils.setMenuItemTextColor(mContext, saveButton, state)
        }

        return state
    }

    // 0: issue date, 1: expiry date, 2: state, 3: license name, 4: license number
    private fun getPropertyDataChangeStatus(propertyIndex: Int): Boolean {
        // Without a saved license to compare against, no field counts as changed.
        mUserLicense ?: return false
        return when (propertyIndex) {
            0 -> {
                hasIssueDateUpdated()
            }

            1 -> {
                hasExpiryDateUpdated()
            }

            2 -> {
                hasLicenseStateUpdated()
            }

            3 -> {
                hasLicenseNameUpdated()
            }

            4 -> {
                hasLicenseNumberUpdated()
            }

            else -> {
                false
            }
        }
    }

    /**
     * Reports a change when a saved number differs from the view model's, or when there was no
     * saved number and the user has typed at least one character.
     */
    private fun hasLicenseNumberUpdated(): Boolean {
        if (mUserLicense
                        ?.stateLicenseNumber != null) {
            val stateLicenseNumber = mUserLicense?.stateLicenseNumber
            if (stateLicenseNumber != viewModel?.licenseNumber?.value) {
                return true
            }
        }

        // The elvis binds looser than the comparison, so it reads as (length ?: 0) > 0. A null
        // value counts as length 0.
        return if (mUserLicense
                        ?.stateLicenseNumber == null
                && viewModel
                        ?.licenseNumber
                        ?.value != null
                && viewModel
                        ?.licenseNumber
                        ?.value?.length ?: 0 > 0) {
            true
        } else {
            false
        }

    }

    /**
     * Rebuilds the saved display name from the catalog license only, then compares it with the
     * view model's license value. A name chosen in the picker that differs counts as a change.
     */
    private fun hasLicenseNameUpdated(): Boolean {
        val licenseAcronym: String? = mUserLicense?.license?.acronym?.let { acronymVal ->
            val tag = "$acronymVal - "
            tag
        }

        val licenseDisplayName = "${licenseAcronym ?: ""}${mUserLicense?.license?.name}"

        // A saved license without a catalog name counts as changed as soon as any non-empty name
        // is chosen.
        if (mUserLicense?.license?.name != null
                && licenseDisplayName != viewModel?.license?.value) {
            return true
        }

        return if (mUserLicense?.license?.name == null
                && viewModel?.license?.value != null
                && viewModel?.license?.value?.length ?: 0 > 0) {
            true
        } else {
            false
        }
    }

    /**
     * Same rule as the number check: a different state, or any non-empty state when none was
     * saved.
     */
    private fun hasLicenseStateUpdated(): Boolean {
        if (mUserLicense?.state != null) {
            val state = mUserLicense?.state
            if (state != viewModel?.state?.value) {
                return true
            }
        }

        return if (mUserLicense?.state == null
                && viewModel?.state?.value != null
                && viewModel?.state?.value?.length ?: 0 > 0) {
            true
        } else {
            false
        }


    }

    /**
     * Both the chosen and the saved expiration dates are run through
     * CalendarUtils.getFormattedString, so the comparison is between strings in the same format. A
     * cleared date (null) against a saved one counts as a change.
     */
    private fun hasExpiryDateUpdated(): Boolean {
        val expiryDate = mExpirationDate?.let { CalendarUtils.getFormattedString(it) }
        val dateConvertedFromString: LocalDate? = mUserLicense
                ?.expirationDate
                ?.let {
                    CalendarUtils.getDateFromStringWithTime(it)
                }
        val formattedDate: String? = dateConvertedFromString?.let {
            CalendarUtils.getFormattedString(it)
        }

        if (mUserLicense?.expirationDate != null && formattedDate != expiryDate) {
            return true
        }

        // With no saved expiration date, only a newly chosen date counts as a change.
        return mUserLicense?.expirationDate == null && !expiryDate.isNullOrEmpty()
    }

    /**
     * Mirrors hasExpiryDateUpdated for the issue date.
     */
    private fun hasIssueDateUpdated(): Boolean {
        val issueDate = mIssueDate?.let { CalendarUtils.getFormattedString(it) }
        val dateConvertedFromString: LocalDate? = mUserLicense
                ?.issueDate
                ?.let {
                    CalendarUtils.getDateFromStringWithTime(it)
                }
        val formattedDate: String? = dateConvertedFromString?.let {
            CalendarUtils.getFormattedString(it)
        }

        if (mUserLicense?.issueDate != null && formattedDate != issueDate) {
            return true
        }

        return mUserLicense?.issueDate == null && !issueDate.isNullOrEmpty()
    }

    /**
     * Builds the update request, starts uploads for changed attachments, then starts the license
     * update. The results come back through the observers in setupObserver.
     */
    private fun updateLicenseDetails() {
        val request = UserLicenseRequest()
        userLicenseRequest = request
        // If mLicenseId is null, the method returns here and no upload or update is started.
        request.licenseId = mLicenseId ?: return

        if (mIssueDate != null) {
            request.issueDate = CalendarUtils.getFormattedString(mIssueDate ?: return)
        } else request.issueDate = ""

        if (mExpirationDate != null) {
            request.expirationDate = CalendarUtils.getFormattedString(mExpirationDate ?: return)
        } else {
            request.expirationDate = ""
        }

        if (viewModel.state != null) {
            request.state = viewModel.state?.value
        }

        if (viewModel.licenseNumber != null) {
            request.licenseNumber = viewModel.licenseNumber?.value
        }

        // Upload the attachments that were changed
        mUserLicenseId?.let { inUserLicenseId ->
            if (viewModel?.encodedFileData1 != null && mFile1Updated) {
                viewModel?.updateUserLicenseFile(inUserLicenseId, viewModel?.encodedFileData1?.value,
                        viewModel?.firstFileName, "file_upload_1")
            }

            if (viewModel.encodedFileData2 != null && mFile2Updated) {
                // licenseUpdateSuccessStatus is reset here only when the second file is being
                // uploaded.
                licenseUpdateSuccessStatus = false
                viewModel.updateUserLicenseFile(inUserLicenseId, viewModel?.encodedFileData2?.value,
                        viewModel?.secondFileName, "file_upload_2")
            }
        }

        mUserLicense
                ?.apply {
                    // Inside apply, userLicenseId resolves to the receiver's property, so the
                    // request's licenseId becomes the user-license id, replacing the value set
                    // above.
                    request.licenseId = userLicenseId
                    request.licenseName = mUserLicense?.license?.name
                    val selectedLicense = mLicense
                    if (selectedLicense != null) {
                        // A license chosen in the picker is used for the update; otherwise the
                        // saved license's id is used. With neither, no update is sent.
                        viewModel.updateLicense(selectedLicense.licenseId, request)
                    } else {
                        mUserLicense?.license?.let { viewModel.updateLicense(it.licenseId, request) }
                    }
                }

    }

    /**
     * Receives the date picked in the host's screen. A null date is stored and then ends the
     * branch early through the elvis return, so nothing else is updated.
     */
    override fun onDaySelected(selectedDate: LocalDate?, dateInputField: DateInputField?) {
        when (dateInputField) {
            DateInputField.ISSUE_DATE -> {
                mIssueDate = selectedDate
                val dateStr = CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mIssueDate
                        ?: return))

                mBinding?.issueDateClearButton?.visibility = View.VISIBLE
                viewModel.setIssueDate(dateStr)
                // Validation runs before the change check, so a new error message also stops Save
                // from turning active.
                compareIssueDate()
                getPendingUnsavedDataStatus()
            }

            DateInputField.EXPIRATION_DATE -> {
                mExpirationDate = selectedDate
                val expDateStr = CalendarUtils.getFormattedDateString(CalendarUtils.getCalendarFromLocalDate(mExpirationDate
                        ?: return))
                mBinding?.expiryDateClearButton?.visibility = View.VISIBLE

                viewModel.setExpirationDate(expDateStr)
                compareExpirationDate()
                getPendingUnsavedDataStatus()

            }

            else -> {
            }
        }

    }

    /**
     * Rejects an issue date after today. Once that passes, the expiration date is re-checked
     * against the new issue date whenever an expiration date is present.
     */
    private fun compareIssueDate() {
        val issueDateChanged = changeInIssueDate()

        if (issueDateChanged) {
            if (mIssueDate != null && mIssueDate!!.isAfter(LocalDate.now())) {
                mBinding?.issueDateErrorMessage?.text = getString(R.string.issue_date_cannot_be_in_future)
                mBinding?.issueDateErrorMessage?.visibility = View.VISIBLE
            } else {
                mBinding?.issueDateErrorMessage?.visibility = View.GONE

                val expiryDateChanged = changeInExpiryDate()

                if (expiryDateChanged) {
                    // The expiration date must be strictly after the issue date; the same day
                    // fails because isAfter is false. If the expiration field has text but no date
                    // is held, the method returns silently.
                    if (mIssueDate != null && !(mExpirationDate ?: return).isAfter(mIssueDate)) {
                        mBinding?.expirydateErrorMessage?.text = getString(R.string.expiry_date_error_message)
                        displayIssueAndExpiryMismatchDlg()
                    } else {
                        handleExpirationDateValidation()
                    }
                }
            }
        }
    }

    private fun compareExpirationDate() {
        val expiryDateChanged = changeInExpiryDate()

        if (expiryDateChanged) {
            handleExpirationDateValidation()
        }
    }

    /**
     * First requires the expiration date to be strictly after PortfolioUtils' minimum start date,
     * then strictly after the issue date. Only when both pass are the error and the expired
     * warning hidden.
     */
    private fun handleExpirationDateValidation() {
        val minStartDate = PortfolioUtils.getValidExpirationStartDate()

        if (mExpirationDate != null && !mExpirationDate!!.isAfter(minStartDate)) {
            mBinding?.expirydateErrorMessage?.text = getString(R.string.expiry_date_past_error_message)
            displayIssueAndExpiryMismatchDlg()
        } else {
            if (mIssueDate != null && !(mExpirationDate ?: return).isAfter(mIssueDate)) {
                mBinding?.expirydateErrorMessage?.text = getString(R.string.expiry_date_error_message)
                displayIssueAndExpiryMismatchDlg()
            } else {
                mBinding?.expirydateErrorMessage?.visibility = View.GONE
                mBinding?.expiredWarningCellView?.visibility = View.GONE
            }

        }
    }


    /**
     * Despite its name, this only makes the inline expiration error visible, and that visibility
     * then blocks saving through hasValidationErrors.
     */
    private fun displayIssueAndExpiryMismatchDlg() {
        mBinding?.expirydateErrorMessage?.visibility = View.VISIBLE
    }

    /**
     * True whenever the view model's expiration text is non-empty. It checks that a value is
     * present, not that the value changed.
     */
    private fun changeInExpiryDate(): Boolean {
        return (null != viewModel?.expirationDate?.get()) && viewModel?.expirationDate?.get()?.length ?: 0 > 0
    }

    private fun changeInIssueDate(): Boolean {
        return (null != viewModel?.issueDate?.get()) && viewModel?.issueDate?.get()?.length ?: 0 > 0
    }

    /**
     * Only an explicit PERMISSION_DENIED triggers a permission request; any other result opens the
     * camera flow.
     */
    private fun needsToRequestCameraPermission(): Boolean {
        return (PackageManager.PERMISSION_DENIED ==
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA))
    }

    /**
     * Opens the upload sheet part-way: the panel anchors at 0.7 of its slide range.
     */
    fun displayFileUploadSlidingBar() {
        mBinding?.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding?.slidingLayout?.anchorPoint = 0.7f
    }


    /**
     * Does nothing when there is no license or it has no id. Otherwise the delete observer handles
     * the result.
     */
    internal fun deleteUserLicense() {
        mUserLicense?.let { inUserLicense ->
            inUserLicense.userLicenseId
                    ?.apply {
                        viewModel.deleteLicense(this)
                    }
        }
    }

    /**
     * The status, details, delete and file-delete observers use the activity as owner, while
     * update, upload and date-dialog observers use the fragment. Every LOADING branch hides the
     * loading animation too.
     */
    private fun setupObserver() {
        activity?.let { inActivity ->
            viewModel.getStatus()?.observe(inActivity, androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }

                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }

                    // Only the generic status stream shows the red failure banner; the other
                    // streams show the server message through showErrorView.
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        displayFailureMessage()
                    }
                }

            })
        }

        activity?.let { inActivity ->
            viewModel.getUserLicenseDetailsResponse()?.observe(inActivity, androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        it?.data?.payload
                                ?.let {
                                    loadUserLicenseDetails(it)
                                    updateLicenseFiles(it)
                                }
                    }

                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message
                                ?.apply { showErrorView(this) }
                    }
                }

            })
        }

        // The loading animation is hidden first for every status. A success carries the saved
        // license back from the server.
        viewModel.getUpdateUserLicense()?.observe(this , androidx.lifecycle.Observer { inUserLicenseResource ->
            hideLoadingAnimation()

            when (inUserLicenseResource.status) {
                Status.SUCCESS -> {
                    inUserLicenseResource?.data
                            ?.let { inUserLicense ->
                                fireMixpanelEvent(R.string.event_license_updated, R.string.source_license_list, null)

                                userLicenseRequest
                                        ?.apply {
                                            AnalyticsUtils.fireBrazeCustomUserLicenseEvent(this)
                                        }

                                // After this, the saved values equal what was just sent, so change
                                // checks go quiet. The refresh flag in shared prefs tells the
                                // license list to reload, and the success flag suppresses the
                                // unsaved-changes dialog.
                                mUserLicense = inUserLicense
                                PortfolioUtils.setMenuItemTextColor(mContext, saveButton as MenuItem, true)
                                UserDataSharedPrefsHelper.getInstance(mContext).setLicensesRefreshEnabled(true)
                                licenseUpdateSuccessStatus = true
                                displaySuccessMessage()
                            }
                }

                Status.ERROR -> {
                    inUserLicenseResource.message
                            ?.apply { showErrorView(this) }
                }

                else -> {
                }
            }


        })


        activity?.let { inActivity ->
            viewModel.getUserLicenseDeleteResponse()?.observe(inActivity, androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        it.data
                                ?.let {
                                    fireMixpanelEvent(R.string.event_license_removed, null, null)
                                    UserDataSharedPrefsHelper.getInstance(mContext).setLicensesRefreshEnabled(true)
                                    navigateBackToLicenseList()
                                }
                    }

                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message
                                ?.apply { showErrorView(this) }
                    }
                }

            })
        }

        activity?.let { inActivity ->
            viewModel.getUserLicenseFileDeleteResponse()?.observe(inActivity, androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        it.data
                                ?.let {
                                    fireMixpanelEvent(R.string.event_attachment_removed, R.string.source_license_details, null)
                                    UserDataSharedPrefsHelper.getInstance(mContext).setLicensesRefreshEnabled(true)

                                    // The slot is chosen by whether firstFileId is null: null
                                    // means slot one was removed, otherwise slot two. That slot's
                                    // pending-file flag is then cleared.
                                    if (null == viewModel.firstFileId) {
                                        updateFileAttachmentViewsOnDelete("file_upload_1")
                                        mFile1Updated = false

                                    } else {
                                        updateFileAttachmentViewsOnDelete("file_upload_2")
                                        mFile2Updated = false

                                    }

                                    childFileAttachmentFragment?.updateAddAttachmentButton()
                                }
                    }

                    Status.LOADING -> {
                        hideLoadingAnimation()
                    }

                    Status.ERROR -> {
                        hideLoadingAnimation()
                        it.message
                                ?.apply { showErrorView(this) }
                    }
                }

            })
        }

        // On upload success, one attachment-added event is fired for each slot whose file id is
        // set, so with both slots filled two events fire.
        viewModel.getUserLicenseFileUploadResponse()?.observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data
                            ?.let {
                                if (viewModel.firstFileId != null) {
                                    setAttachmentAddedMixpanelEvent(viewModel.firstFileName)
                                }
                                if (viewModel.secondFileId != null) {
                                    setAttachmentAddedMixpanelEvent(viewModel.secondFileName)
                                }
                            }
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message
                            ?.apply { showErrorView(this) }
                }
            }

        })

        // The view model signals that the issue-date field was tapped. The host then opens its
        // picker seeded with the current date, or with null if none is set.
        viewModel.issueDateDlgEvent()
                ?.observe(this, androidx.lifecycle.Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (activity is LicensesTabActivity) {
                                (activity as LicensesTabActivity).showSelectIssueDateScreen(mIssueDate)
                            }
                        }

                        else -> {
                        }
                    }

                })

        viewModel?.expirationDateDlgEvent()
                ?.observe(this, androidx.lifecycle.Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (activity is LicensesTabActivity) {
                                (activity as LicensesTabActivity).showExpirationDateScreen(mExpirationDate)
                            }
                        }

                        else -> {
                        }
                    }

                })

    }

    /**
     * The view model is scoped to this fragment and built from the API service created in onCreate
     * and the shared-prefs manager.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this,
                ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(LicenseDetailsViewModel::class.java)
    }

    /**
     * Turns the shared banner green with a check icon; displayFailureMessage turns the same views
     * red.
     */
    private fun displaySuccessMessage() {
        mBinding?.successMessageText?.text = getString(R.string.update_success_message)
        mBinding?.updateSuccessCellView?.setBackgroundColor(mContext.getColor(R.color.leaf_green))
        mBinding?.successIcon?.setImageDrawable(mContext.getDrawable(R.drawable.white_check))
        displayBannerView()
    }

    private fun displayFailureMessage() {
        mBinding?.successMessageText?.text = mContext.getString(R.string.banner_error_message)
        mBinding?.updateSuccessCellView?.setBackgroundColor(mContext.getColor(R.color.fire_red))
        mBinding?.successIcon?.setImageDrawable(mContext.getDrawable(R.drawable.cancel_round))
        displayBannerView()
    }

    /**
     * The banner hides itself 5000 ms after being shown, posted on the main looper.
     */
    private fun displayBannerView() {
        mBinding?.updateSuccessCellView?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.updateSuccessCellView?.visibility = View.GONE
        }, 5000L)
    }

    private fun navigateBackToLicenseList() {
        (activity as? LicensesTabActivity)?.navigateBackToLicensesList()
    }

    /**
     * Handles a delete on either slot; "file_upload_1" means slot one and any other value means
     * slot two. A file already on the server is deleted through the view model; a file that exists
     * only locally is discarded on the spot.
     */
    fun performFirstUserFileDeleteAction(fileType: String) {
        if (fileType == "file_upload_1") {
            val userFiles = mUserLicense?.userFiles
            val userFile = userFiles?.firstOrNull { attachment ->
                attachment.userFileId == viewModel.firstFileId
            }
            // The file was found among the saved attachments, so a server delete is started. The
            // file-delete observer resets the slot, which is why this branch returns.
            userFile?.let {
                viewModel?.run {
                    deleteUserLicenseFile(mUserLicenseId, firstFileId)
                }
                return
            }
            // The local-only case clears the pending data and recomputes the change state right
            // away, since no server call is made.
            mFile1Updated = false
            viewModel.firstFileName = null
            viewModel.encodedFileData1.value = null
            getPendingUnsavedDataStatus()
            childFileAttachmentFragment?.updateFileAttachmentViews(fileType)
        } else {
            val userFiles = mUserLicense?.userFiles
            val userFile = userFiles?.firstOrNull { attachment ->
                attachment.userFileId == viewModel.secondFileId
            }
            userFile?.let {
                viewModel?.run {
                    deleteUserLicenseFile(mUserLicenseId, secondFileId)
                }
                return
            }
            mFile2Updated = false
            viewModel.secondFileName = null
            viewModel.encodedFileData2.value = null
            getPendingUnsavedDataStatus()
            childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
        }
    }

    /**
     * Called when a new file is chosen for slot one. The encoded data is only replaced when
     * non-null. The local URI is also kept as a file URL for preview, and marking the slot updated
     * makes Save active.
     */
    fun updateUserFirstFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        encodedFile?.apply { viewModel.setEncodedFileData1(this) }
        viewModel.firstFileName = filename
        viewModel.firstFileURL = URL("file:///$imageUri").toString()
        viewModel.firstFileURI = imageUri
        mFile1Updated = true
        getPendingUnsavedDataStatus()
    }

    /**
     * Same as slot one, except the encoded data is always replaced, even with null.
     */
    fun updateUserSecondFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        viewModel.setEncodedFileData2(encodedFile)
        viewModel.secondFileName = filename
        viewModel.secondFileURL = URL("file:///$imageUri").toString()
        viewModel.secondFileURI = imageUri
        mFile2Updated = true
        getPendingUnsavedDataStatus()
    }

    private fun updateFileAttachmentViewsOnDelete(fileType: String) {
        childFileAttachmentFragment?.updateFileAttachmentViews(fileType)
    }

    /**
     * Called by the host after a license is picked. The change check is posted 200 ms later on the
     * main looper, after loadDetails and the duplicate check in this call have run.
     */
    fun updateLicenseName(license: License) {
        mLicenseId = license.licenseId
        Handler(Looper.getMainLooper()).postDelayed({
            getPendingUnsavedDataStatus()
        }, 200L)

        loadDetails(license)
        isLicenseAlreadyExist()
    }

    /**
     * Stores the picked state, checks for duplicates, then recomputes the Save colour.
     */
    fun updateLicenseState(state: String) {
        viewModel
                .state
                .value = state
        isLicenseAlreadyExist()
        getPendingUnsavedDataStatus()
    }

    /**
     * Looks for another of the user's licenses, from shared prefs, with the same state and license
     * name as the current selection.
     */
    private fun isLicenseAlreadyExist() {
        val licensesList = activity?.applicationContext
                ?.let { inAppContext ->
                    UserDataSharedPrefsHelper.getInstance(inAppContext).userLicensesList
                }

        val isLicenseStateExist = licensesList
                ?.any {
                    it?.state == viewModel.state.value &&
                            it?.license?.name.equals(viewModel.license.value)
                }
        // The duplicate message is suppressed when either the name or the state still equals the
        // saved license's value.
        val isNameOrStateUnchanged = viewModel.license.value == mUserLicense?.license?.name ||
                viewModel.state.value == mUserLicense?.state

        if (isLicenseStateExist == true && !isNameOrStateUnchanged) {
            mBinding?.alreadyExistMessageView?.apply {
                visibility = View.VISIBLE
            }
        } else mBinding?.alreadyExistMessageView?.apply {
            visibility = View.GONE
        }
    }

    private fun displayLicenseNumberError() {
        mBinding?.licenseNumberErrorMessageView?.apply {
            setText(getString(R.string.license_number_required))
            visibility = View.VISIBLE
        }
    }

    /**
     * Visible error views are the only validation record, so every path that shows one blocks
     * saving until it is hidden again.
     */
    private fun hasValidationErrors() =
            (mBinding?.licenseNumberErrorMessageView?.visibility == View.VISIBLE ||
                    mBinding?.alreadyExistMessageView?.visibility == View.VISIBLE ||
                    mBinding?.expirydateErrorMessage?.visibility == View.VISIBLE ||
                    mBinding?.issueDateErrorMessage?.visibility == View.VISIBLE)

    /**
     * Called when leaving the screen. True means unsaved changes exist and a confirm dialog was
     * raised, with Yes returning to the list. False means nothing is pending or the last save
     * succeeded.
     */
    fun pendingUnSavedDataStatus(): Boolean {
        return if (getPendingUnsavedDataStatus() && !licenseUpdateSuccessStatus) {
            try {
                DialogBuilder(mContext, getString(R.string.unsaved_portfolio_title),
                        getString(R.string.unsaved_portfolio_message), getString(R.string.no), getString(R.string.yes),
                        object : DialogBuilder.DialogCallback {
                            override fun callbackPositive() {
                                navigateBackToLicensesList()
                            }

                            override fun callbackNegative() {

                            }
                        })
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            true

        } else {
            false
        }
    }

    private fun navigateBackToLicensesList() {
        (activity as? LicensesTabActivity)?.navigateBackToLicensesList()
    }

    /**
     * Any fileType other than "file_upload_2", including null, previews slot one's file.
     */
    fun displayFilePreviewActivity(fileType: String?) {
        var filename: String? = viewModel.firstFileName
        var imageUri: Uri? = viewModel.firstFileURI
        var fileUrl: String? = viewModel.firstFileURL

        if (fileType == "file_upload_2") {
            filename = viewModel.secondFileName
            imageUri = viewModel.secondFileURI
            fileUrl = viewModel.secondFileURL
        }
        PortfolioUtils.displayFilePreviewActivity(fileType, mContext, filename, imageUri, fileUrl)
    }


    /**
     * Sends the attachment-added event with the text after the first dot as the extension.
     * "photo.jpg" gives "jpg"; a name with no dot gives the whole name, since indexOf returns -1.
     */
    private fun setAttachmentAddedMixpanelEvent(filename: String?) {
        var extension = ""
        if (filename != null) {
            extension = filename.substring(filename.indexOf(".") + 1, filename.length)
        }

        val eventMap: HashMap<String, String> = HashMap()
        eventMap.put(getString(R.string.source_event_property),
                getString(R.string.source_license_details))
        eventMap.put(getString(R.string.source_attachment_selected), extension)
        fireMixpanelEvent(R.string.event_attachment_added, null, eventMap)
    }

    /**
     * When a property map is given, it is sent as is and sourcePropertyValueId is ignored.
     * Otherwise the event carries one source entry, or no properties when no source id is given.
     */
    private fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int?, sourcePropertyMap: HashMap<String, String>?) {
        val propertyMap: HashMap<String, String> = HashMap()
        if (sourcePropertyMap != null) {
            AnalyticsUtils.fireMixpanelEvent(getString(eventId), sourcePropertyMap)
        } else {
            if (sourcePropertyValueId != null) {
                propertyMap.put(getString(R.string.source_event_property), getString(sourcePropertyValueId))
            }
            AnalyticsUtils.fireMixpanelEvent(getString(eventId), propertyMap)
        }
    }
}
