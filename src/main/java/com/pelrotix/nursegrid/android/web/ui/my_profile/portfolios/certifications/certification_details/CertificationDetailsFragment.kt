/*
 * Shows one saved certification from the user's portfolio, lets the user edit its name, body,
 * number, number-not-issued flag, issue and expiration dates and up to two attached files, and
 * saves or deletes it through CertificationDetailsViewModel. On view creation it reads the
 * UserCertification argument, asks the view model to fetch the full record by id, and LiveData
 * observers fill the form and react to update, delete and file calls. Fields edited here are
 * compared against the loaded record to decide whether unsaved changes exist, which drives the
 * colour of the Save menu item and the exit-confirmation dialog. The host activity must be a
 * CertificationsTabActivity; it opens the date pickers and name chooser and calls back into the
 * public methods here. File picking is done by a child PortfolioFileAttachmentFragment, which
 * reports chosen files back through updateUserFirstFileData and updateUserSecondFileData.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details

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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCertificationRequest
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.CertificationDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationsTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.PortfolioFileAttachmentFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.DialogControlEvents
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
 * Acts as the portfolio save handler and date-picker receiver for the host activity. Form state is
 * split between the LocalDate fields here, the view model's LiveData and observable fields, and
 * the visibility of error views, which hasValidationErrors reads back as state.
 */
class CertificationDetailsFragment : BaseFragment(), EditSaveButtonClickListener, DateDaySelectedListener {

    /**
     * Assigned in setupViewModel during onCreateView; any access before that throws because the
     * property is lateinit.
     */
    private lateinit var viewModel: CertificationDetailsViewModel
    /**
     * Null until onCreateView inflates the layout, so every view access goes through safe calls.
     */
    private var mBinding: CertificationDetailsLayoutBinding? = null
    /**
     * The issue date the user currently has selected, or null when cleared; compared against
     * mUserCertification.issueDate to detect changes and sent in the save request.
     */
    private var mIssueDate: LocalDate? = null
    /**
     * The currently selected expiration date, handled the same way as mIssueDate against the
     * stored expirationDate.
     */
    private var mExpirationDate: LocalDate? = null
    /**
     * Set only when the user picks a different certification through updateCertificationName;
     * while it is null, saving uses the certification already on mUserCertification.
     */
    private var mCertification: Certification? = null
    /**
     * The record as last loaded from, or returned by, the server; every change check compares the
     * form against it.
     */
    private var mUserCertification: UserCertification? = null
    private var mNGService: NGApiService? = null
    /**
     * Set when the child fragment delivers a new first file and cleared when that file is removed;
     * a true value alone is enough to enable saving and triggers the upload on save.
     */
    private var mFile1Updated = false
    /**
     * Same role as mFile1Updated for the second attachment slot.
     */
    private var mFile2Updated = false
    /**
     * Set after a successful update so that pendingUnSavedDataStatus no longer asks the user to
     * confirm leaving.
     */
    private var certificationUpdateSuccessStatus = false
    /**
     * Filled in onCreateOptionsMenu; several methods dereference it with !!, so they rely on the
     * options menu having been created first.
     */
    private var saveButton: MenuItem? = null
    private var certificationClickListener: CertificationClickListener? = null
    /**
     * Starts at 0 and is replaced by the chosen certification's id in loadDetails or
     * updateCertificationName; updateCertificationDetails stops without saving if it is null.
     */
    private var mCertificationId: Int? = 0
    private var mUserCertificationId: Int? = 0
    /**
     * Taken from the loaded record's certification body, or from the first body of a newly chosen
     * certification, and sent as certificationBodyId on save.
     */
    private var mCertificationBodyId: Int? = 0
    private var childFileAttachmentFragment: PortfolioFileAttachmentFragment? = null

    companion object {
        /**
         * Packs the possibly null certification under the "user_certification" key; onCreateView
         * reads that key back and leaves the screen when the value is null.
         */
        fun newInstance(userCertification: UserCertification?): CertificationDetailsFragment {
            val certificationDetails = CertificationDetailsFragment()

            val args = Bundle()
            args.putParcelable("user_certification", userCertification)
            certificationDetails.arguments = args
            return certificationDetails
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before onCreateView so that setupViewModel can hand it to
        // Injection.provideNGDataManager.
        mNGService = NGApiService.ServiceCreator.newService()
        // The cast requires the host activity to implement CertificationClickListener; a null
        // activity yields null here.
        certificationClickListener = activity as CertificationClickListener?
        val certificationsTabActivity = activity as CertificationsTabActivity? ?: return
        certificationsTabActivity.setToolBarTitle(R.string.certification_details)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so onCreateOptionsMenu is called and the Save item exists before user actions
        // reach saveButton!!.
        setHasOptionsMenu(true)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.certification_details_layout,
            container,
            false
        )

        // The view model must exist before setupObserver and the binding assignment below, both of
        // which read the lateinit viewModel.
        setupViewModel()
        setupObserver()
        mBinding?.viewModel = viewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner
        // The child fragment is added before the fetch starts, because loading the record calls
        // childFileAttachmentFragment to show existing files.
        setFileAttachmentFragment()
        mBinding?.successMessageText?.setText(R.string.update_success_message)
        mBinding?.portfolioNameTitle?.setText(R.string.certification)
        mBinding?.certificationBodyNameText?.visibility = View.VISIBLE

        val args = arguments
        if (args != null) {
            // When arguments exist but hold no certification, the screen opens CalendarActivity
            // and finishes the host activity instead of showing an empty form.
            val userCertification: UserCertification? = args?.getParcelable("user_certification")
            updateMenuCTA(R.string.save)
            if (userCertification != null) {
                // The banner is set from the argument's date straight away, before the full record
                // arrives from fetchUserCertificationById.
                updateExpirationBanner(userCertification.expirationDate)
                // The result arrives through getUserCertificationDetailsResponse in setupObserver,
                // which then calls loadUserCertificationDetails.
                viewModel.fetchUserCertificationById(userCertification.userCertificationId)
                setUpUIViewListeners()
            } else {
                startActivity(Intent(mContext, CalendarActivity::class.java));
                activity?.finish();
            }
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Hides the item with id 1 that the host activity's menu contributes, so only this
        // screen's Save item shows.
        val addCertificationItem: MenuItem = menu.findItem(1)
        addCertificationItem.setVisible(false)
        // Adds the Save item with Menu.NONE as its id; the next line looks it up by that same id,
        // and the item starts in the disabled colour.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.save)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        saveButton = menu.findItem(Menu.NONE)
        PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, false)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * Adds PortfolioFileAttachmentFragment into add_attachments_fragment with a fixed tag; the
     * argument tells it it is hosted by the certification details screen.
     */
    private fun setFileAttachmentFragment() {
        val fragmentManager: FragmentManager = childFragmentManager
        val fragmentTransaction: FragmentTransaction? = fragmentManager.beginTransaction()

        childFileAttachmentFragment = PortfolioFileAttachmentFragment.newInstance("from_certification_details");
        childFileAttachmentFragment?.let {
            fragmentTransaction?.add(
                R.id.add_attachments_fragment, it,
                "file_attachment_fragment_tag"
            );
            fragmentTransaction?.commit();
        }
    }

    /**
     * Besides retitling the Save item (which is still null when called from onCreateView), this
     * always makes the delete button visible.
     */
    fun updateMenuCTA(message: Int) {
        saveButton?.setTitle(message)
        mBinding?.deleteCertification?.visibility = View.VISIBLE
    }

    /**
     * Parses the stored date as yyyy-MM-dd in Locale.US; a parse failure is printed and leaves the
     * banner untouched, as does a null date string.
     */
    private fun updateExpirationBanner(expirationDateStr: String?) {
        val dateFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar: Calendar = Calendar.getInstance()
        val today: Date? = calendar.time
        var expirationDate: Date? = null

        if (expirationDateStr != null) {
            try {
                expirationDate = dateFormatter.parse(expirationDateStr)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }

            if (today != null) {
                if (expirationDate != null) {
                    // Date.after compares against the current moment, so an expiration date equal
                    // to today (midnight) already counts as past and shows the expired title.
                    if (today.after(expirationDate)) {
                        mBinding?.titleExpirationText?.let {
                            mBinding?.titleExpirationText?.visibility = View.VISIBLE
                        }
                    } else
                        mBinding?.titleExpirationText?.let {
                            mBinding?.titleExpirationText?.visibility = View.GONE
                        }
                }
            }
        }
    }

    private fun setUpUIViewListeners() {
        if (mBinding == null) {
            return
        }

        // Deletion happens only after the user confirms the dialog; cancelling does nothing.
        mBinding?.deleteCertification?.setOnClickListener {
            DialogBuilder(
                mContext, getString(R.string.delete_portfolio_title),
                getString(R.string.delete_portfolio_msg),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.delete),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        deleteUserCertification()
                    }

                    override fun callbackNegative() {

                    }

                })
        }

        mBinding?.fileUploadLayout?.useCameraView?.setOnClickListener {
            // With camera permission denied, this asks for it with request code 1 instead of
            // opening the camera; the photo screen is opened only when permission is already held.
            if (needsToRequestCameraPermission()) {
                val reqPermissions = arrayOf(Manifest.permission.CAMERA)
                requestPermissions(reqPermissions, 1)
            } else {
                childFileAttachmentFragment?.navigateToPhotoActivity()
            }
        }

        mBinding?.fileUploadLayout?.phoneLibraryView?.setOnClickListener {
            childFileAttachmentFragment?.navigateToPhoneGallery()
        }

        mBinding?.fileUploadLayout?.fileView?.setOnClickListener {
            childFileAttachmentFragment?.navigateToDeviceFilesFolder()
        }

        mBinding?.fileUploadLayout?.cancelLayout?.setOnClickListener {
            closeSlidingBar()
        }

        // The name row, the name field and the arrow icon all hand control to the activity, which
        // lets the user choose a certification and later calls updateCertificationName.
        mBinding?.certificationNameLayout?.setOnClickListener {
            val mActivity = activity as CertificationsTabActivity
            mActivity.handleCertificationDetailsNameViewClick()

        }

        mBinding?.nameTextEdit?.setOnClickListener {
            val mActivity = activity as CertificationsTabActivity
            mActivity.handleCertificationDetailsNameViewClick()
        }

        mBinding?.iconArrow?.setOnClickListener {
            val mActivity = activity as CertificationsTabActivity
            mActivity.handleCertificationDetailsNameViewClick()
        }

        mBinding?.certificationNumberTextEdit?.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {

                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                // Typing a non-blank number unticks the not-issued box, validates the text, stores
                // it in the view model and rechecks the Save colour. Clearing the text only hides
                // the error; the view model keeps its previous number.
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (text != null && text.isNotBlank()) {
                        mBinding?.numberNotIssuedCheckbox?.setChecked(false)
                        viewModel.certificationNumberNotIssuedStatus.value = false

                        val errorResourceId =
                            PortfolioUtils.getLicenseNumberValidationErrorMessage(text.toString())
                        // PortfolioUtils returns -1 when the number passes validation, otherwise a
                        // string resource id for the error to show.
                        if (errorResourceId != -1) {
                            mBinding?.certificationNumberErrorMessageView?.text =
                                getString(errorResourceId);
                            mBinding?.certificationNumberErrorMessageView?.visibility = View.VISIBLE
                        } else {
                            mBinding?.certificationNumberErrorMessageView?.visibility = View.GONE
                        }

                        viewModel.certificationNumber.value = text.toString()
                        updateSaveMenuOption();
                    } else {
                        mBinding?.certificationNumberErrorMessageView?.visibility = View.GONE
                    }
                }
            })


        // Ticking the box clears both the text field and the stored number, so the saved request
        // sends an empty number with the not-issued flag set.
        mBinding?.numberNotIssuedCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.certificationNumberNotIssuedStatus.value = isChecked
            if (isChecked) {
                // Setting the text to empty calls onTextChanged with blank text, which only hides
                // the number error.
                mBinding?.certificationNumberTextEdit?.setText("");
                viewModel.certificationNumber.value = null
            }
        }

        mBinding?.iconArrow?.setOnClickListener {
            val mActivity = activity as CertificationsTabActivity
            mActivity.handleCertificationDetailsNameViewClick()
        }

        // Clearing the issue date resets the field, its error and mIssueDate, then recolours Save
        // only when something is still pending; getPendingUnsavedDataStatus already colours the
        // button itself on each call.
        mBinding?.issueDateClearButton?.setOnClickListener {
            mBinding?.editTextIssueDate?.setText("")
            mBinding?.issueDateClearButton?.visibility = View.INVISIBLE
            mBinding?.certificationIssueDateErrorMessage?.visibility = View.GONE
            mBinding?.editTextIssueDate?.setHint(getString(R.string.select_date))
            // A null mIssueDate against a stored non-empty issue date counts as a change in
            // getPropertyDataChangeStatus, so clearing a saved date enables saving.
            mIssueDate = null
            viewModel.issueDate.set("")
            if (getPendingUnsavedDataStatus())
                PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, true)
        }
        // Mirror of the issue-date clear button for the expiration date, resetting mExpirationDate
        // and its error.
        mBinding?.expiryDateClearButton?.setOnClickListener {
            mBinding?.editTextExpirationDate?.setText("")
            mBinding?.expiryDateClearButton?.visibility = View.INVISIBLE
            mBinding?.expirydateErrorMessage?.visibility = View.GONE
            mBinding?.editTextExpirationDate?.setHint(getString(R.string.select_date))
            mExpirationDate = null
            viewModel.expirationDate.set("")
            if (getPendingUnsavedDataStatus())
                PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, true)
        }
    }

    /**
     * Keeps the upload layout visible and collapses the sliding panel, which hides the file-source
     * choices opened by displayFileUploadSlidingBar.
     */
    fun closeSlidingBar() {
        mBinding?.uploadFileSlidingbarLayout?.visibility = View.VISIBLE
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Entry point from the details observer: stores the record, keeps its ids for later save and
     * file calls, shows delete, then fills the form.
     */
    private fun loadUserCertificationDetails(userCertification: UserCertification) {
        mUserCertification = userCertification
        mUserCertificationId = mUserCertification?.userCertificationId;
        mCertificationBodyId = mUserCertification?.certificationBody?.certificationBodyId
        updateDeleteButtonVisibility(true);
        loadUserCertification()
    }

    /**
     * Files are assigned in list order: the first file fills slot 1 and every later file is
     * written into slot 2, so with three files the third one ends up in slot 2.
     */
    private fun loadUserCertification() {
        mUserCertification?.let {
            val userFiles = it.userFiles
            if (userFiles != null) {
                var index = 0;
                for (userFileObj in userFiles) {
                    if (index == 0) {
                        viewModel.firstFileId = userFileObj.userFileId;
                        viewModel.firstFileName = userFileObj.userFilename;
                        childFileAttachmentFragment?.updateFirstUserFileView(userFileObj);
                    } else {
                        viewModel.secondFileId = userFileObj.userFileId;
                        viewModel.secondFileName = userFileObj.userFilename;
                        childFileAttachmentFragment?.updateSecondUserFileView(userFileObj);
                    }
                    index++;
                }
            }
        }

        if (mUserCertification == null) {
            return
        }

        val issueDateStr = mUserCertification?.issueDate;
        // For a certification with acronym "ABC" and name "Basic" the shown name becomes "ABC -
        // Basic"; without an acronym the prefix is empty. A null name is still appended as the
        // text "null".
        val prefix = mUserCertification?.certification?.acronym?.let { it + " - " } ?: "";
        var suffix = "";
        // The body name is built the same way: acronym plus " - " when present, then the body
        // name.
        if (mUserCertification != null) {
            if (mUserCertification?.certificationBody != null) {
                if (mUserCertification?.certificationBody?.acronym != null) {
                    suffix = mUserCertification?.certificationBody?.acronym + " - ";
                }
            }
        }

        val title = mUserCertification?.certification?.name;
        val subtitle = mUserCertification?.certificationBody?.name;

        viewModel.setCertificationName(prefix + title)
        viewModel.setCertificationBodyName(suffix + subtitle)
        // Shows the clear button and formats the stored issue date for display; if the date string
        // cannot be turned into a LocalDate, the method returns here and the expiration and number
        // fields below are not filled.
        if (!Utility.isNullOrEmpty(issueDateStr)) {
            mBinding?.issueDateClearButton?.visibility = View.VISIBLE
            // This value is replaced on the next line by the parsed stored date.
            mIssueDate = LocalDate.now()
            mIssueDate = issueDateStr?.let { CalendarUtils.getDateFromString(it) }
            val issueDate = mIssueDate ?: return
            viewModel.setIssueDate(
                CalendarUtils.getFormattedDateString(
                    CalendarUtils.getCalendarFromLocalDate(issueDate)
                )
            )
        } else {
            mBinding?.issueDateClearButton?.visibility = View.INVISIBLE
        }

        // A non-null but empty expiration string still shows the clear button and leaves
        // mExpirationDate set to today, because parsing is skipped for empty text.
        if (mUserCertification?.expirationDate != null) {
            val expiryDateStr = mUserCertification?.expirationDate
            mBinding?.expiryDateClearButton?.visibility = View.VISIBLE
            mExpirationDate = LocalDate.now()
            if (!Utility.isNullOrEmpty(expiryDateStr)) {
                mExpirationDate = expiryDateStr?.let { CalendarUtils.getDateFromString(it) }
                val expirationDate = mExpirationDate ?: return
                viewModel.setExpirationDate(
                    CalendarUtils.getFormattedDateString(
                        CalendarUtils.getCalendarFromLocalDate(expirationDate)
                    )
                )
            }
        } else {
            mBinding?.expiryDateClearButton?.visibility = View.INVISIBLE
        }

        // The warning cell shows only when a stored expiration date exists and
        // PortfolioUtils.isExpired returns true; a null result counts as not expired.
        when (mUserCertification?.expirationDate != null &&
                PortfolioUtils.isExpired(mUserCertification?.expirationDate) == true) {
            true -> mBinding?.expiredWarningCellView?.visibility = View.VISIBLE;
            false -> mBinding?.expiredWarningCellView?.visibility = View.GONE;
        }
        viewModel.setCertificationNumber(mUserCertification?.certificationNumber)
        // The view model flag and the checkbox both take the stored not-issued value; a null
        // stored value leaves the box unticked.
        viewModel.certificationNumberNotIssuedStatus.value =
            mUserCertification?.certificationNumberNotIssued;
        // Setting isChecked fires the checkbox listener, which clears the number field and stored
        // number when the value is true.
        mBinding?.numberNotIssuedCheckbox?.isChecked =
            mUserCertification?.certificationNumberNotIssued == true;
    }

    /**
     * Used when the user picks a different certification: the name and body come from the chosen
     * certification, and the body is always its first certificationBodies entry.
     */
    private fun loadDetails(certification: Certification) {
        mCertification = certification;
        mCertificationId = certification.certificationId;
        val prefix = certification.acronym?.let { it + " - " } ?: "";
        // first() throws on an empty certificationBodies list; a null list gives an empty prefix
        // and a "null" body name.
        val suffix = certification.certificationBodies?.first()?.acronym?.let { it + " - " } ?: "";

        val title = certification.name;
        val subtitle = certification.certificationBodies?.first()?.name;

        viewModel.setCertificationName(prefix + title)
        viewModel.setCertificationBodyName(suffix + subtitle)
    }

    private fun updateDeleteButtonVisibility(visible: Boolean) {
        if (visible) {
            mBinding?.deleteCertification?.visibility = View.VISIBLE
        } else {
            mBinding?.deleteCertification?.visibility = View.GONE
        }
    }

    /**
     * Saves only when something changed. An empty number is allowed only when the not-issued flag
     * is true or null; with the flag false the required-number error shows and nothing is sent.
     */
    override fun onEditSaveButtonClick() {
        if (getPendingUnsavedDataStatus() || mFile1Updated || mFile2Updated) {
            if (viewModel.certificationNumber.value.isNullOrEmpty()) {
                if (viewModel.certificationNumberNotIssuedStatus.value == false) {
                    displayCertificationNumberError();
                    return;
                }
            }
            updateCertificationDetails()
        }
    }

    /**
     * Grey (disabled colour) whenever any error message is visible; otherwise the colour follows
     * getPendingUnsavedDataStatus.
     */
    private fun updateSaveMenuOption() {
        if (hasValidationErrors()) {
            PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, false)
        } else
            PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, getPendingUnsavedDataStatus())
    }

    /**
     * Pending if any tracked field differs from the loaded record or either file slot holds a new
     * file. Every call also recolours Save, so it needs saveButton to be non-null.
     */
    private fun getPendingUnsavedDataStatus(): Boolean {
        var pendingUnsavedDataStatus = false
        // Index 5 matches no branch in getPropertyDataChangeStatus and always returns false.
        if (getPropertyDataChangeStatus(0)
            || getPropertyDataChangeStatus(1)
            || getPropertyDataChangeStatus(2)
            || getPropertyDataChangeStatus(3)
            || getPropertyDataChangeStatus(4)
            || getPropertyDataChangeStatus(5)
            || mFile1Updated
            || mFile2Updated
        ) {
            pendingUnsavedDataStatus = true
        }
        PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, pendingUnsavedDataStatus)
        return pendingUnsavedDataStatus;
    }

    // 0: issue date, 1: expiration date, 2: name, 3: number, 4: number-not-issued flag
    private fun getPropertyDataChangeStatus(propertyIndex: Int): Boolean {
        // For the date cases a selected date is compared with the stored one; with no date
        // selected, a stored non-empty date means the user cleared it, which counts as a change.
        // With no loaded record the name, number and flag cases return false.
        when (propertyIndex) {
            0 -> {
                val issueDateStr = mIssueDate?.let { CalendarUtils.getFormattedString(it) }
                if (mIssueDate != null) {
                    mUserCertification?.let { return hasIssueDateUpdated(issueDateStr) }
                }
                return mUserCertification?.issueDate != null && mUserCertification?.issueDate?.length!! > 0
            }
            1 -> {
                val expiryDateStr = mExpirationDate?.let { CalendarUtils.getFormattedString(it) }
                if (mExpirationDate != null) {
                    mUserCertification?.let { return hasExpiryDateUpdated(expiryDateStr) }
                }
                return mUserCertification?.expirationDate != null && mUserCertification?.expirationDate?.length!! > 0
            }
            2 -> {
                mUserCertification?.let { return hasCertificationNameUpdated() }
                return false;
            }
            3 -> {
                mUserCertification?.let { return hasCertificationNumberUpdated() }
                return false;
            }
            4 -> {
                mUserCertification?.let { return hasCertificationNumberNotIssuesUpdated() }
                return false;
            }
        }
        return false
    }

    /**
     * A changed number is a non-null value different from the stored one, or any non-empty value
     * when nothing was stored; a null value in the view model never counts as a change.
     */
    private fun hasCertificationNumberUpdated(): Boolean {
        val certificationNumberStr: String? = viewModel.certificationNumber.value
        var updateStatus = false;
        if (certificationNumberStr != null) {
            val certificationNumber = mUserCertification?.certificationNumber
            updateStatus = (certificationNumber != null && certificationNumberStr != certificationNumber)
                    || (certificationNumber == null && certificationNumberStr.isNotEmpty())
        }
        return updateStatus;
    }

    private fun hasCertificationNameUpdated(): Boolean {
        val nameStr: String? = viewModel.certificationName.value
        var updateStatus = false;
        if (nameStr != null) {
            val certificationName = mUserCertification?.certification?.name
            // The shown name carries an acronym prefix, so it is unchanged when it ends with the
            // stored name: "ABC - Basic" against stored "Basic" is not a change.
            updateStatus = (certificationName != null && (nameStr != certificationName &&
                    !nameStr.endsWith(certificationName))) || (certificationName == null && nameStr?.isNotEmpty() == true)
        }
        return updateStatus
    }

    /**
     * Both dates go through getDateFromString and getFormattedString so that the comparison uses
     * the same format as the selected date passed in.
     */
    private fun hasExpiryDateUpdated(expiryDateStr: String?): Boolean {
        val expirationDate =
            mUserCertification?.expirationDate?.let { CalendarUtils.getDateFromString(it) }
        val formattedExpiryDateStr = expirationDate?.let { CalendarUtils.getFormattedString(it) }
        // A stored date that now differs from the selection is a change, and so is a selection
        // made when no date was stored.
        return (mUserCertification?.expirationDate != null
                && formattedExpiryDateStr != expiryDateStr)
                || (mUserCertification?.expirationDate == null && !expiryDateStr.isNullOrEmpty())
    }

    private fun hasIssueDateUpdated(issueDateStr: String?): Boolean {
        val issueDate =
            mUserCertification?.issueDate?.let { CalendarUtils.getDateFromString(it) }
        val formattedStr =
            issueDate?.let { CalendarUtils.getFormattedString(it) }
        return (mUserCertification?.issueDate != null
                && formattedStr != issueDateStr)
                || (mUserCertification?.issueDate == null && !issueDateStr.isNullOrEmpty())
    }

    /**
     * A stored flag differing from the form's flag is a change; with no stored flag, only a true
     * form flag counts.
     */
    private fun hasCertificationNumberNotIssuesUpdated(): Boolean {
        return (mUserCertification?.certificationNumberNotIssued != null
                && mUserCertification?.certificationNumberNotIssued !=
                viewModel.certificationNumberNotIssuedStatus.value) ||
                (mUserCertification?.certificationNumberNotIssued == null
                        && viewModel.certificationNumberNotIssuedStatus.value == true)
    }

    /**
     * Builds the update request from the form and sends it; any new files are uploaded separately
     * first, and success or failure returns through the observers in setupObserver.
     */
    private fun updateCertificationDetails() {
        val certification = UserCertificationRequest();
        // Without a certification id the method returns before sending anything.
        mCertificationId?.let { certification.certificationId = it } ?: return
        certification.certificationName = viewModel.certificationName.value
        certification.certificationBodyName = viewModel.certificationBodyName.value
        certification.certificationBodyId = mCertificationBodyId
        if (mIssueDate != null) {
            certification.issueDate = mIssueDate?.let { CalendarUtils.getFormattedString(it) }
        } else certification.issueDate = ""
        if (mExpirationDate != null) {
            certification.expirationDate =
                mExpirationDate?.let { CalendarUtils.getFormattedString(it) }
        } else certification.expirationDate = ""
        // Sends the view model's number, or an empty string when it is null.
        certification.certificationNumber = if (viewModel.certificationNumber != null) viewModel.certificationNumber.value
                ?: "" else mUserCertification?.certificationNumber
                ?: ""
        certification.certificationNumberNotIssued =
            viewModel.certificationNumberNotIssuedStatus.value

        mUserCertificationId?.let { userCertificationId ->

            if (viewModel.encodedFileData1 != null && mFile1Updated) {
                viewModel.updateUserCertificationFile(
                    userCertificationId,
                    viewModel.encodedFileData1.value,
                    viewModel.firstFileName,
                    "file_upload_1"
                )
            }

            if (viewModel.encodedFileData2 != null && mFile2Updated)
                viewModel.updateUserCertificationFile(
                    userCertificationId, viewModel.encodedFileData2.value,
                    viewModel.secondFileName, "file_upload_2"
                )

        }

        // The request's certificationId is replaced here by the user certification id, while the
        // certification id chosen by the user, or the one on the stored record, is passed
        // separately to updateCertification.
        mUserCertification?.let {
            certification.certificationId = it.userCertificationId
            if (mCertification != null) {
                mCertification?.let { selectedCertification ->
                    viewModel.updateCertification(selectedCertification.certificationId, certification)
                }
            } else {
                val certification_2 = it.certification
                if (certification_2 != null) {
                    viewModel.updateCertification(certification_2.certificationId, certification)
                }
            }
            // The analytics event fires right after the update call starts, not after it succeeds.
            AnalyticsUtils.fireBrazeCustomUserCertificationEvent(certification);
        }
    }

    /**
     * Called by the activity after a date is picked. A null date sets the field to null and
     * returns without updating the display or validation.
     */
    override fun onDaySelected(localDate: LocalDate?, inputField: DateInputField?) {
        when (inputField) {
            DateInputField.ISSUE_DATE -> {
                mIssueDate = localDate
                val selectedIssueDate = mIssueDate ?: return
                val issueDate = CalendarUtils.getFormattedDateString(
                    CalendarUtils.getCalendarFromLocalDate(
                        selectedIssueDate
                    )
                )
                mBinding?.issueDateClearButton?.visibility = View.VISIBLE
                viewModel.setIssueDate(issueDate)
                // Validation runs after the view model holds the new text, because
                // compareIssueDate and compareExpirationDate check whether that text is non-empty.
                compareIssueDate()
                updateSaveMenuOption()
            }
            DateInputField.EXPIRATION_DATE -> {
                mExpirationDate = localDate
                val selectedExpirationDate = mExpirationDate ?: return
                val expiryDate = CalendarUtils.getFormattedDateString(
                    CalendarUtils.getCalendarFromLocalDate(
                        selectedExpirationDate
                    )
                )
                mBinding?.expiryDateClearButton?.visibility = View.VISIBLE
                viewModel.setExpirationDate(expiryDate)
                compareExpirationDate()
                updateSaveMenuOption()
            }
            else -> {}
        }
    }

    /**
     * Order of checks: a future issue date shows its own error and stops; otherwise, when an
     * expiration date is also set, it must be strictly after the issue date, and then the general
     * expiration checks run.
     */
    private fun compareIssueDate() {
        if (changeInIssueDate()) {
            when (mIssueDate != null && mIssueDate?.isAfter(LocalDate.now())!!) {
                true -> {
                    mBinding?.certificationIssueDateErrorMessage?.text =
                        getString(R.string.issue_date_cannot_be_in_future)
                    mBinding?.certificationIssueDateErrorMessage?.visibility = View.VISIBLE
                }
                false -> {
                    mBinding?.certificationIssueDateErrorMessage?.visibility = View.GONE
                    if (changeInExpiryDate()) {
                        // With an issue date but no expiration date there is nothing to compare,
                        // so no error is shown.
                        if (mIssueDate != null && mExpirationDate == null) {
                            return
                        }
                        // Equal dates fail here because isAfter is strict: issue and expiration on
                        // the same day show the expiry error.
                        when (mIssueDate != null && !mExpirationDate!!.isAfter(mIssueDate!!)) {
                            true -> {
                                mBinding?.expirydateErrorMessage?.text =
                                    getString(R.string.expiry_date_error_message);
                                displayIssueAndExpiryMismatchDlg()
                            }
                            false -> handleExpirationDateValidation()
                        }
                    }
                }
            }
        }
    }

    private fun compareExpirationDate() {
        if (changeInExpiryDate()) handleExpirationDateValidation()
    }

    /**
     * The expiration date must be strictly after PortfolioUtils.getValidExpirationStartDate();
     * after that it must be strictly after the issue date when one is set. Passing both hides the
     * error message and the expired warning.
     */
    private fun handleExpirationDateValidation() {
        val validExpiryDate = PortfolioUtils.getValidExpirationStartDate()
        when ((mExpirationDate != null && (!mExpirationDate!!.isAfter(validExpiryDate)))) {
            true -> {
                mBinding?.expirydateErrorMessage?.text =
                    getString(R.string.expiry_date_past_error_message)
                displayIssueAndExpiryMismatchDlg()
            }
            false -> {
                if (mIssueDate != null && mExpirationDate == null) {
                    return
                }
                when ((mIssueDate != null && (!mExpirationDate!!.isAfter(mIssueDate!!)))) {
                    true -> {
                        mBinding?.expirydateErrorMessage?.text =
                            getString(R.string.expiry_date_error_message)
                        displayIssueAndExpiryMismatchDlg()
                    }
                    false -> {
                        mBinding?.expirydateErrorMessage?.visibility = View.GONE
                        mBinding?.expiredWarningCellView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Despite the name this shows the inline expiration error text, not a dialog.
     */
    private fun displayIssueAndExpiryMismatchDlg() {
        mBinding?.expirydateErrorMessage?.visibility = View.VISIBLE
    }

    /**
     * True when the view model's expiration text is non-empty, which is set only after a date was
     * chosen or loaded.
     */
    private fun changeInExpiryDate(): Boolean {
        return viewModel.expirationDate.get() != null && viewModel.expirationDate.get()?.length!! > 0
    }

    private fun changeInIssueDate(): Boolean {
        return viewModel.issueDate.get() != null && viewModel.issueDate.get()?.length!! > 0
    }

    /**
     * Only an explicit PERMISSION_DENIED result counts as needing a request.
     */
    private fun needsToRequestCameraPermission(): Boolean {
        val permissionStatus =
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        return permissionStatus == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Opens the file-source panel at 70 percent of its height; closeSlidingBar collapses it again.
     */
    fun displayFileUploadSlidingBar() {
        mBinding?.uploadFileSlidingbarLayout?.visibility = View.VISIBLE;
        mBinding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED;
        mBinding?.slidingLayout?.anchorPoint = 0.7f;
    }

    /**
     * Does nothing until a record has been loaded; the result arrives through
     * getUserCertificationDeleteResponse.
     */
    fun deleteUserCertification() {
        mUserCertification?.let { viewModel.deleteCertification(it.userCertificationId) }
    }

    private fun setupObserver() {

        // The owner is the view's lifecycle, so these observers are removed when the view is
        // destroyed.
        viewModel.certificationName.observe(viewLifecycleOwner, Observer<String> { value ->
            mBinding?.nameTextEdit?.setText(value)
        })

        activity?.let {
            // Every status hides the loading animation; only an error shows the red banner.
            viewModel.getStatus().observe(viewLifecycleOwner, Observer { response ->
                when (response?.status) {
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
                    else -> {}
                }
            })
        }

        activity?.let {
            viewModel.getUserCertificationDetailsResponse().observe(
                viewLifecycleOwner,
                Observer { response ->
                    when (response?.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            // A success with a payload fills the form; a success with no payload
                            // leaves it empty.
                            response.data?.let { it.payload?.let { loadUserCertificationDetails(it) } }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            response.message?.let { showErrorView(it) }
                        }
                        else -> {}
                    }
                })
        }

        activity?.let {
            viewModel.getUpdateUserCertification().observe(
                viewLifecycleOwner,
                Observer { response ->
                    when (response?.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            // After a successful update the Save item is hidden, the returned
                            // record becomes the new baseline for change checks, and a refresh
                            // flag is set so the certifications list reloads.
                            response.data?.let {
                                fireMixpanelEvent(R.string.event_certification_updated, R.string.source_certification_list, null);
                                saveButton?.isVisible = false;
                                PortfolioUtils.setMenuItemTextColor(mContext, saveButton!!, false)
                                mUserCertification = it
                                UserDataSharedPrefsHelper.getInstance(mContext).setCertificationRefreshEnabled(true);
                                certificationUpdateSuccessStatus = true
                                displaySuccessMessage()
                            }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            response.message?.let { showErrorView(it) }
                        }
                        else -> {}
                    }
                })
        }

        activity?.let {
            viewModel.getUserCertificationDeleteResponse().observe(
                viewLifecycleOwner,
                Observer { response ->
                    when (response?.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            // After deletion the list refresh flag is set, an analytics event
                            // fires and the activity returns to the certifications list.
                            response.data?.let {
                                UserDataSharedPrefsHelper.getInstance(mContext).setCertificationRefreshEnabled(true)
                                val fireMixpanelEvent = getString(
                                    R.string.event_certification_removed
                                )
                                AnalyticsUtils.fireMixpanelEvent(fireMixpanelEvent, null)
                                navigateBackToCertificationsList()
                            }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            response.message?.let { showErrorView(it) }
                        }
                        else -> {}
                    }
                })
        }

        activity?.let {
            viewModel.getUserCertificationFileUploadResponse().observe(
                viewLifecycleOwner,
                Observer { response ->
                    when (response?.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            response.data?.let {
                                // On upload success an attachment event fires for each slot whose
                                // file id is set, with the file's extension.
                                if (viewModel.firstFileId != null) setAttachmentAddedMixpanelEvent(viewModel.firstFileName);
                                if (viewModel.secondFileId != null) setAttachmentAddedMixpanelEvent(viewModel.secondFileName);
                            }
                        }
                        Status.LOADING -> {
                            hideLoadingAnimation()
                        }
                        Status.ERROR -> {
                            hideLoadingAnimation()
                            response.message?.let { showErrorView(it) }
                        }
                        else -> {}
                    }
                })
        }

        activity?.let {
            viewModel.getUserCertificationFileDeleteResponse().observe(
                viewLifecycleOwner, Observer { response ->
                    when (response?.status) {
                        Status.SUCCESS -> {
                            hideLoadingAnimation()
                            response.data?.let {
                                UserDataSharedPrefsHelper.getInstance(mContext).setCertificationRefreshEnabled(true);
                                fireMixpanelEvent(R.string.event_attachment_removed, R.string.source_certification_details, null);
                                // The slot is chosen from the view model's first file id: when it
                                // is null, slot 1 is cleared in the child view, otherwise slot 2,
                                // and that slot's updated flag is reset.
                                if (viewModel.firstFileId == null) {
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
                            response.message?.let { showErrorView(it) }
                        }
                        else -> {}
                    }
                })
        }

        // Both date events are observed with the fragment itself as owner, so they follow the
        // fragment's lifecycle rather than the view's, and only a SUCCESS event opens the picker.
        viewModel.issueDateDlgEvent()?.observe(this, Observer<DialogControlEvents<Boolean?>> {
            when (it.status) {
                Status.SUCCESS -> {
                    when ((activity is CertificationsTabActivity)) {
                        // The picker receives the current selection, which may be null, so it can
                        // start from the date already chosen.
                        true -> (activity as CertificationsTabActivity).showSelectIssueDateScreen(
                            mIssueDate
                        )
                        else -> {}
                    }
                }
                else -> {}
            }

        })

        viewModel.expirationDateDlgEvent()?.observe(this, Observer<DialogControlEvents<Boolean?>> {
            when (it.status) {
                Status.SUCCESS -> {
                    when ((activity is CertificationsTabActivity)) {
                        true -> (activity as CertificationsTabActivity).showExpirationDateScreen(
                            mExpirationDate
                        )
                        else -> {}
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment; the factory gets a
     * data manager built from mNGService, which onCreate must have created.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(CertificationDetailsViewModel::class.java)
    }

    /**
     * Success and failure share one banner view, changing only its text, colour and icon.
     */
    private fun displaySuccessMessage() {
        mBinding?.successMessageText?.text = getString(R.string.update_success_message);
        mBinding?.updateSuccessCellView?.setBackgroundColor(mContext.getColor(R.color.leaf_green));
        mBinding?.successIcon?.setImageDrawable(mContext.getDrawable(R.drawable.white_check));
        displayBannerView();
    }

    private fun displayFailureMessage() {
        mBinding?.successMessageText?.text = getString(R.string.banner_error_message);
        mBinding?.updateSuccessCellView?.setBackgroundColor(mContext.getColor(R.color.fire_red));
        mBinding?.successIcon?.setImageDrawable(mContext.getDrawable(R.drawable.cancel_round));
        displayBannerView();
    }

    /**
     * The banner hides itself after 5000 ms using the main looper; the posted hide runs even if
     * the banner was shown again in between.
     */
    private fun displayBannerView() {
        mBinding?.updateSuccessCellView?.visibility = View.VISIBLE;
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.updateSuccessCellView?.visibility = View.GONE;
        }, 5000);
    }

    /**
     * For a file that exists on the server (its id matches one of the stored userFiles) a delete
     * request is sent; for a file added only in this session, the slot is cleared locally with no
     * network call.
     */
    fun performFirstUserFileDeleteAction(uploadViewTag: String) {
        if (uploadViewTag == "file_upload_1") {
            val userFile =
                mUserCertification?.userFiles?.find { it.userFileId == viewModel.firstFileId }
            when (userFile != null) {
                true -> viewModel.deleteUserCertificationFile(
                    mUserCertificationId,
                    viewModel.firstFileId
                )
                false -> {
                    mFile1Updated = false
                    viewModel.firstFileName = null
                    viewModel.encodedFileData1.value = null
                    updateSaveMenuOption()
                    childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_1")
                }
            }
        } else {
            val userFile =
                mUserCertification?.userFiles?.find { it.userFileId == viewModel.secondFileId }
            when (userFile != null) {
                true -> viewModel.deleteUserCertificationFile(
                    mUserCertificationId,
                    viewModel.secondFileId
                )
                false -> {
                    mFile2Updated = false
                    viewModel.secondFileName = null
                    viewModel.encodedFileData2.value = null
                    updateSaveMenuOption()
                    childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
                }
            }
        }
    }

    /**
     * Called by the child fragment when the user picks a file for slot 1; a null encoded string
     * keeps the previous encoded data but still marks the slot as updated.
     */
    fun updateUserFirstFileData(encodedFileStr: String?, fileNameStr: String?, imageUri: Uri?) {
        if (encodedFileStr != null) {
            viewModel.setEncodedFileData1(encodedFileStr)
        }
        viewModel.firstFileName = fileNameStr
        viewModel.firstFileURI = imageUri
        mFile1Updated = true
        updateSaveMenuOption()
    }

    /**
     * Unlike slot 1, a null encoded string here clears the stored encoded data for slot 2.
     */
    fun updateUserSecondFileData(encodedFileStr: String?, fileNameStr: String?, imageUri: Uri?) {
        viewModel.setEncodedFileData2(encodedFileStr)
        viewModel.secondFileName = fileNameStr
        viewModel.secondFileURI = imageUri
        mFile2Updated = true
        updateSaveMenuOption()
    }

    private fun updateFileAttachmentViewsOnDelete(uploadViewTag: String) {
        childFileAttachmentFragment?.updateFileAttachmentViews(uploadViewTag)
    }

    /**
     * Called by the activity after the user picks a certification: the body id comes from the
     * first body, then the name fields are refreshed and Save recoloured. get(0) throws on an
     * empty body list.
     */
    fun updateCertificationName(certification: Certification) {
        mCertificationId = certification.certificationId
        mCertificationBodyId = certification.certificationBodies?.get(0)?.certificationBodyId
        loadDetails(certification)
        updateSaveMenuOption()
    }

    private fun displayCertificationNumberError() {
        mBinding?.certificationNumberErrorMessageView?.text =
            getString(R.string.certification_number_required)
        mBinding?.certificationNumberErrorMessageView?.visibility = View.VISIBLE
    }

    /**
     * Errors are read from the visibility of the three error views, so any code that shows an
     * error must set it VISIBLE for Save to stay disabled.
     */
    private fun hasValidationErrors(): Boolean {
        val certificationNumberHasErrors =
            mBinding?.certificationNumberErrorMessageView?.visibility == View.VISIBLE
        val expirationDateErrorMessage =
            (mBinding?.expirydateErrorMessage != null && (mBinding?.expirydateErrorMessage?.visibility == View.VISIBLE))
                    || (mBinding?.certificationIssueDateErrorMessage != null && mBinding?.certificationIssueDateErrorMessage?.visibility == View.VISIBLE)
        return certificationNumberHasErrors || expirationDateErrorMessage
    }

    /**
     * Returns true when it has shown the unsaved-changes dialog and false when there is nothing to
     * confirm; after a successful save it always returns false. Choosing exit in the dialog
     * returns to the list.
     */
    fun pendingUnSavedDataStatus(): Boolean {
        if (getPendingUnsavedDataStatus() && !certificationUpdateSuccessStatus) {
            DialogBuilder(
                mContext, mContext.getString(R.string.unsaved_portfolio_title),
                mContext.getString(R.string.unsaved_portfolio_message),
                mContext.getString(R.string.do_not_exit),
                mContext.getString(R.string.exit), object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        navigateBackToCertificationsList()
                    }

                    override fun callbackNegative() {

                    }
                })
            return true
        }
        return false
    }

    private fun navigateBackToCertificationsList() {
        val mActivity: CertificationsTabActivity? = activity as? CertificationsTabActivity;
        mActivity?.navigateBackToCertificationsList();
    }

    /**
     * Defaults to slot 1 values; only the exact tag "file_upload_2" switches to slot 2.
     */
    fun displayFilePreviewActivity(uploadViewTag: String?) {
        var filename = viewModel.firstFileName;
        var imageUri = viewModel.firstFileURI;
        var fileUrl = viewModel.firstFileURL;
        if (uploadViewTag == "file_upload_2") {
            filename = viewModel.secondFileName;
            imageUri = viewModel.secondFileURI;
            fileUrl = viewModel.secondFileURL;
        }
        PortfolioUtils.displayFilePreviewActivity(
            uploadViewTag,
            mContext,
            filename,
            imageUri,
            fileUrl
        );
    }

    private fun setAttachmentAddedMixpanelEvent(filename: String?) {
        // The extension starts after the first dot: "scan.v2.pdf" gives "v2.pdf", and a name
        // without a dot gives the whole name, since indexOf returns -1 and substring starts at 0.
        val fileExtension = filename?.substring(filename.indexOf(".") + 1, filename.length) ?: "";
        val map: HashMap<String, String> = HashMap();
        map.put(getString(R.string.source_event_property), getString(R.string.source_certification_details));
        map.put(getString(R.string.source_attachment_selected), fileExtension);
        fireMixpanelEvent(R.string.event_attachment_added, null, map);
    }

    /**
     * When a property map is passed it is sent as is and sourceResId is ignored; otherwise a map
     * holding only the source, or an empty map when sourceResId is null, is sent.
     */
    private fun fireMixpanelEvent(eventResId: Int, sourceResId: Int?, sourceMap: HashMap<String, String>?) {
        val map = HashMap<String, String>();
        if (sourceMap == null) {
            sourceResId?.let { map.put(getString(R.string.source_event_property), getString(it)); }
            val fireBrazeMixpanelEvent: String = getString(eventResId);
            AnalyticsUtils.fireMixpanelEvent(fireBrazeMixpanelEvent, map);
        } else {
            val fireBrazeMixpanelEvent: String = getString(eventResId);
            AnalyticsUtils.fireMixpanelEvent(fireBrazeMixpanelEvent, sourceMap);
        }
    }

}
