/*
 * Shows one saved education entry for editing: it reads an entry id from the arguments, asks the
 * view model to fetch that entry, fills the institution, degree, field of study, completion
 * status, graduation date and up to two attachments into the views, and sends changes back through
 * the same view model. mUserEducation holds the last loaded or saved entry, while education,
 * mFieldOfStudy, mDegreeIndex, mCompletionIndex, mGraduationDate and the two file flags hold
 * pending edits. getPendingUnsavedDataStatus compares those edits with mUserEducation to set the
 * Save item's color, to guard the back press and to gate saving. Setup order matters: onCreate
 * creates the API service that setupViewModel needs, and the view model must exist before
 * observers attach and before the binding receives it. Results of fetch, update, file delete and
 * entry delete arrive through four LiveData observers that update views, shared preferences and
 * analytics.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.enums.EducationDegree
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserUpdateEducation
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.EducationDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.file_attachment.PortfolioFileAttachmentFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.net.URL
import java.time.LocalDate

/**
 * Implements EditSaveButtonClickListener, so the save action is routed to onEditSaveButtonClick.
 */
class EducationDetailsFragment : BaseFragment(), EditSaveButtonClickListener {

    private lateinit var viewModel: EducationDetailsViewModel
    private lateinit var mBinding: EducationDetailsLayoutBinding
    private lateinit var mNGService: NGApiService
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * 0 doubles as "no id": onCreateView treats 0 as a missing entry and opens CalendarActivity
     * instead.
     */
    private var userEducationId: Int = 0
    /**
     * The baseline every change check compares against. It is set by the fetch and replaced by the
     * response of a successful update.
     */
    private var mUserEducation: UserEducation?= null
    /**
     * Institution picked in this session through updateEducation. Null means the institution was
     * not changed.
     */
    private var education: Education? = null
    /**
     * Zero-based index into EducationDegree.values(), equal to the spinner position minus 1
     * because position 0 is a hint row. Stays null until a non-hint row is selected.
     */
    private var mDegreeIndex: Int? = null
    /**
     * Zero-based index into Constants.EDUCATION_COMPLETION_STATUS, equal to the spinner position
     * minus 1. Stays null until a non-hint row is selected after the entry has loaded.
     */
    private var mCompletionIndex: Int? = null
    private var educationClickListener: EducationClickListener? = null
    /**
     * Created in onCreateOptionsMenu. Several methods dereference it with !!, so they must not run
     * before the menu exists.
     */
    private var saveButton: MenuItem? = null
    private var mFieldOfStudy: EducationalFieldOfStudy? = null
    private var childFileAttachmentFragment: PortfolioFileAttachmentFragment? = null
    /**
     * Set true after a successful update and never set back to false here. Once true,
     * handleBackPendingUnSavedData no longer shows the unsaved-data dialog.
     */
    private var updateSuccessStatus = false
    /**
     * Always the first day of the chosen month. Null means the date was cleared or has not been
     * picked or loaded.
     */
    private var mGraduationDate: LocalDate? = null
    /**
     * True while a locally picked file for slot 1 has not been uploaded. It counts as a pending
     * change, and updateEducation uploads slot 1 only when it is true.
     */
    private var mFile1Updated = false
    private var mFile2Updated = false

    companion object {

        /**
         * A null id leaves the bundle without the key, so getInt in onCreateView returns its
         * default of 0 and the fragment redirects to CalendarActivity.
         */
        fun newInstance(userEducationId: Int?): EducationDetailsFragment {

            val fragment = EducationDetailsFragment()

            val bundle = Bundle()
            userEducationId?.let {
                bundle.putInt("user_education_id", it)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than in onCreateView because setupViewModel passes it to the data
        // manager.
        mNGService = NGApiService.ServiceCreator.newService()

        // The nullable cast still throws ClassCastException when a non-null host activity does not
        // implement EducationClickListener.
        educationClickListener = activity as EducationClickListener?

        (activity as EducationActivity?)?.setToolBarTitle(R.string.education_details)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Without this call onCreateOptionsMenu is not invoked, and the Save item would never be
        // created.
        setHasOptionsMenu(true)

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.education_details_layout, container,
            false
        )

        // Must run before setupObserver and before the binding receives viewModel, since both read
        // the viewModel field.
        setupViewModel()
        setupObserver()

        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        // The child fragment reference is assigned synchronously here, so it is available to
        // loadUserEducation when the fetch result arrives.
        setFileAttachmentFragment()

        arguments?.let {
            userEducationId = it.getInt("user_education_id")
            // A non-zero id starts the asynchronous fetch. The spinner and click listeners are
            // installed right away, before any data arrives.
            if (userEducationId != 0) {
                viewModel.fetchUserEducationById(userEducationId)
                setUpUIViewListeners()
            } else {
                startActivity(
                    Intent(
                        mContext, CalendarActivity::class.java
                    )
                )
                activity?.finish()
            }
            // Runs in both branches. It resets the Save title and makes the delete button visible.
            updateMenuCTA()
        }

        return mBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // findItem(1) is dereferenced without a null check, so the incoming menu must already
        // contain an item with id 1. Save is added with id 0 and then looked up again by that id.
        menu.findItem(1).isVisible = false
        menu.add(0, 0, 0, R.string.save)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        saveButton = menu.findItem(0)
        val context = mContext

        // Save starts in its inactive color, because nothing differs from the loaded entry yet.
        PortfolioUtils.setMenuItemTextColor(
            context,
            saveButton!!, false
        )

        super.onCreateOptionsMenu(menu, menuInflater)
    }

    // Method to setup the ViewModel
    private fun setupViewModel() {

        val nGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        val prefsManager = Injection.sharedPrefsManager(mContext)

        // ViewModelProviders scopes the view model to this fragment, so it is reused across
        // configuration changes instead of being recreated.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(nGDataManager, prefsManager)
        )[EducationDetailsViewModel::class.java]
    }

    private fun setupObserver() {

        val userEducationDetailsResponse = viewModel.userEducationDetailsResponse

        // Every status, including LOADING, hides the loading animation. Success with a null
        // payload leaves the views unfilled.
        userEducationDetailsResponse.observe(this, Observer { userEducationDetailsResponse ->
            when (userEducationDetailsResponse.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    userEducationDetailsResponse?.data?.payload?.let {
                        loadUserEducationDetails(it)
                    }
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

        //Update User Education
        viewModel.updateUserEducationLiveData.observe(this, Observer { updateUserEducation_2 ->
            when (updateUserEducation_2.status) {
                Status.SUCCESS -> {

                    // Fired before the data check, so the event is sent even when the response
                    // data is null.
                    AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_education_updated))

                    hideLoadingAnimation()
                    updateUserEducation_2.data?.let {
                        // After this, pending edits equal the new baseline. For example, a degree
                        // chosen and saved now matches mUserEducation.educationalDegreeLevel, so
                        // the change checks report nothing pending.
                        mUserEducation = it
                        UserDataSharedPrefsHelper.getInstance(mContext)
                                .setEducationsRefreshEnabled(true)
                        PortfolioUtils.setMenuItemTextColor(
                                mContext,
                                saveButton!!, false
                        )
                        updateSuccessStatus = true

                        displaySuccessMessage()
                    }
                    // Each non-blank file name held by the view model produces one attachment
                    // event, with the extension taken from the name.
                    viewModel.firstFileName?.let {
                        if (it.isNotBlank()) {
                            setAttachmentAddedMixpanelEvent(it)
                        }
                    }

                    viewModel.secondFileName?.let {
                        if (it.isNotBlank()) {
                            setAttachmentAddedMixpanelEvent(it)
                        }
                    }
                }
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    updateUserEducation_2.message?.let {
                        showErrorView(it)
                    }
                }
            }
        })

        //Delete user file
        viewModel.fileDeleteResponseLiveData.observe(this, Observer { fileDeleteResponse_2 ->
            when (fileDeleteResponse_2.status) {
                Status.SUCCESS -> {

                    // Fired as soon as a success status arrives, before the data is checked.
                    AnalyticsUtils.fireMixpanelEvent(mContext, R.string.event_attachment_removed,
                            R.string.source_education_details)

                    hideLoadingAnimation()
                    fileDeleteResponse_2.data?.let {
                        UserDataSharedPrefsHelper.getInstance(mContext)
                                .setEducationsRefreshEnabled(true)

                        // The slot whose views are reset is chosen only from
                        // viewModel.firstFileId: null selects slot 1, and any other value selects
                        // slot 2.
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
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    fileDeleteResponse_2.message?.let {
                        showErrorView(it)
                    }
                }
            }
        })

        //Delete User Education
        viewModel.userEducationDeleteResponse.observe(this, Observer { userEducationDeleteResponse ->
            when (userEducationDeleteResponse.status) {
                Status.SUCCESS -> {

                    AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_education_removed))

                    // Marks the education data for refresh in shared preferences, then leaves the
                    // screen through the activity's back handling.
                    UserDataSharedPrefsHelper.getInstance(requireContext())
                        ?.setEducationsRefreshEnabled(true)
                    activity?.onBackPressed()
                }
                Status.LOADING -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    userEducationDeleteResponse.message?.let {
                        showErrorView(it)
                    }
                }
            }
        })
    }

    // Method to make the banner visible after successful update.
    private fun displaySuccessMessage() {
        // The same banner view serves both outcomes; only its text, background color and icon
        // change.
        mBinding.successMessageText.text = getString(R.string.update_success_message)
        mBinding.updateSuccessView.setBackgroundColor(mContext.getColor(R.color.leaf_green))

        mBinding.successIcon.setImageDrawable(mContext.getDrawable(R.drawable.white_check))
        displayBannerView()
    }

    // Method to make the banner visible if API call is failed.
    private fun displayFailureMessage() {
        mBinding.successMessageText.text = getString(R.string.banner_error_message)
        mBinding.updateSuccessView.setBackgroundColor(mContext.getColor(R.color.fire_red))

        mBinding.successIcon.setImageDrawable(mContext.getDrawable(R.drawable.cancel_round))
        displayBannerView()
    }

    // Method to make the banner visible for a few seconds after API response and then hide it.
    private fun displayBannerView() {

        mBinding.updateSuccessView?.visibility = View.VISIBLE

        // Each call posts its own hide. If a second banner appears 3 s after the first, the first
        // timer hides it 2 s later.
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.updateSuccessView?.visibility = View.GONE
        }, 5000L)

    }

    //Method used to set device file option fragment.
    private fun setFileAttachmentFragment() {

        // The child is tagged "file_attachment_fragment_tag" and placed in
        // add_attachments_fragment. commit() only schedules the transaction, so the child's views
        // do not exist the moment this method returns.
        val ft = childFragmentManager.beginTransaction()
        childFileAttachmentFragment = PortfolioFileAttachmentFragment.newInstance(
                "from_education_details")
        ft.add(
                R.id.add_attachments_fragment, childFileAttachmentFragment!!,
            "file_attachment_fragment_tag"
        )
        ft.commit()
    }

    //Method to update education details upon selection of an educational institution.
    fun updateEducation(education: Education) {
        // Recomputes the Save color right away, then resets the Save title on the main thread
        // after a 200 ms delay.
        this.education = education
        mBinding.nameTextEdit.setText(education.name)

        getPendingUnsavedDataStatus()
        Handler(Looper.getMainLooper()).postDelayed({
            updateMenuCTA()
        }, 200)
    }

    //Method to update field of study details upon selection of field of study details.
    fun updateFieldOfStudy(fieldOfStudy: EducationalFieldOfStudy) {
        // Only the name is shown here. loadUserEducation shows an acronym prefix, so a newly
        // picked field is displayed without it.
        this.mFieldOfStudy = fieldOfStudy

        mBinding.fieldStudyTextEdit.setText(fieldOfStudy.name)
        getPendingUnsavedDataStatus()
        Handler(Looper.getMainLooper()).postDelayed({
            updateMenuCTA()
        }, 200)
    }

    //Method to handle back button press and display alert with details based on the availability of pending unsaved data.
    fun handleBackPendingUnSavedData(): Boolean {

        // Shows the dialog only while changes are pending and no update has succeeded in this
        // fragment. The text "No" is passed as the negative button and "Yes" as the positive one.
        // Returns true whenever this branch is taken, even if building the dialog threw
        // IllegalStateException.
        if (getPendingUnsavedDataStatus() && !updateSuccessStatus) {
            try {
                DialogBuilder(
                    mContext,
                    getString(R.string.unsaved_portfolio_title),
                    getString(R.string.unsaved_portfolio_message),
                    getString(R.string.no),
                    getString(R.string.yes),
                    object : DialogBuilder.DialogCallback {

                        override fun callbackPositive() {
                            navigateBackToList()
                        }

                        override fun callbackNegative() {}
                    }
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }

    //Method to call navigateBackToList method in EducationActivity class.
    private fun navigateBackToList() {
        (activity as? EducationActivity)?.navigateBackToList()
    }

    //Method used to start delete flow for file upload[1/2] in portfolio from EducationDetails.
    fun performFirstUserFileDeleteAction(fileType: String) {

        // If the slot's id matches a file already attached to the loaded entry, the server delete
        // is requested. Otherwise the file was only picked locally, so its name, encoded data and
        // dirty flag are cleared and the child's views are reset without any network call.
        if (fileType == "file_upload_1") {
            var userFile = mUserEducation?.userFiles?.firstOrNull { it.userFileId == viewModel.firstFileId }
            if (userFile != null) {
                viewModel.deleteUserEducationFile(mUserEducation?.userEducationId, viewModel.firstFileId)
            } else {
                mFile1Updated = false
                viewModel.firstFileName = null
                viewModel.encodedFileData1.value = null
                getPendingUnsavedDataStatus()
                childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_1")
            }
        } else {
            var userFile = mUserEducation?.userFiles?.firstOrNull { it.userFileId == viewModel.secondFileId }
            if (userFile != null) {
                viewModel.deleteUserEducationFile(mUserEducation?.userEducationId, viewModel.secondFileId)
            } else {
                mFile2Updated = false
                viewModel.secondFileName = null
                viewModel.encodedFileData2.value = null
                getPendingUnsavedDataStatus()
                childFileAttachmentFragment?.updateFileAttachmentViews("file_upload_2")
            }
        }
    }

    //Method used to add the selected first file data to the corresponding portfolio object.
    fun updateUserFirstFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        encodedFile?.let { viewModel.setEncodedFileData1(it) }
        viewModel.firstFileName = filename
        viewModel.firstFileURL = URL("file:///$imageUri").toString()
        viewModel.firstFileURI = imageUri
        // Marks slot 1 as changed even when every field matches the baseline, so Save is enabled
        // and updateEducation uploads the file.
        mFile1Updated = true
        getPendingUnsavedDataStatus()
    }

    //Method used to add the selected second file data to the corresponding portfolio object.
    fun updateUserSecondFileData(encodedFile: String?, filename: String?, imageUri: Uri?) {
        encodedFile?.let { viewModel.setEncodedFileData2(it) }
        viewModel.secondFileName = filename
        viewModel.secondFileURL = URL("file:///$imageUri").toString()
        viewModel.secondFileURI = imageUri
        mFile2Updated = true
        getPendingUnsavedDataStatus()
    }

    //Method to update the UI elements views upon successful completion of file delete action for PortfolioFileAttachmentFragment class.
    private fun updateFileAttachmentViewsOnDelete(updatedSource: String) {
        childFileAttachmentFragment?.updateFileAttachmentViews(updatedSource)
    }

    //Method to update the title of the save menu item and show the delete button.
    fun updateMenuCTA(stringResource: Int = R.string.save) {
        // A null saveButton, which happens before the menu exists, makes the title update a no-op.
        // The delete button is still shown.
        saveButton?.setTitle(stringResource)

        mBinding.deleteButton.visibility = View.VISIBLE
    }

    //Method to delete an education.
    internal fun deleteUserEducation() {
        if (mUserEducation != null) {
            // Does nothing until an entry has loaded.
            mUserEducation?.let { viewModel.deleteEducation(it.userEducationId) }
        }

    }


    //Method to return boolean value if app should request for camera permission based on current app permission state.
    private fun needsToRequestCameraPermission(): Boolean {
        // Check if app has camera permission to access camera.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_DENIED
        ) {
            return true
        }
        return false
    }

    //Method to open sliding bar.
    fun displayFileUploadSlidingBar() {
        mBinding.uploadFileSlidingbarLayout.visibility = View.VISIBLE
        // The panel is anchored at 70% of the layout's height, per the anchorPoint of 0.7.
        mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        mBinding.slidingLayout.anchorPoint = 0.7f
    }

    //Method to close sliding bar.
    fun closeSlidingBar() {
        // The sheet's container stays visible; only the panel is collapsed.
        mBinding.uploadFileSlidingbarLayout.visibility = View.VISIBLE
        mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    private fun loadUserEducationDetails(userEducation: UserEducation) {
        mUserEducation = userEducation
        loadUserEducation()
    }

    //Method to load user education details into the views.
    private fun loadUserEducation() {

        mUserEducation?.let { educationelement ->
            educationelement.userFiles?.let {
                // The first file fills slot 1, and every later file overwrites slot 2. With three
                // files, the third one ends up in slot 2.
                var i = 0
                for (file in it) {
                    if (i == 0) {
                        viewModel.firstFileId = file.userFileId
                        viewModel.firstFileName = file.userFilename
                        viewModel.firstFileURL = file.link
                        childFileAttachmentFragment?.updateFirstUserFileView(file)
                    } else {
                        viewModel.secondFileId = file.userFileId
                        viewModel.secondFileName = file.userFilename
                        viewModel.secondFileURL = file.link
                        childFileAttachmentFragment?.updateSecondUserFileView(file)
                    }
                    i++
                }
            }
        }

        mUserEducation?.let { userEducation ->
            mBinding.nameTextEdit.setText(userEducation.educationalInstitution?.name)
            // The spinner position is the enum ordinal plus 1 to skip the hint row. valueOf throws
            // IllegalArgumentException when the stored level is not an EducationDegree constant
            // name.
            userEducation.educationalDegreeLevel?.let { level ->
                mBinding.selectDegreeSpinnerView.setSelection(EducationDegree.valueOf(level).ordinal + 1)
            }

            if (userEducation.educationalFieldOfStudy != null) {
                // An acronym "AB" with the name "Xyz" is shown as "AB - Xyz". Without an acronym,
                // only the name is shown.
                val acronyum = userEducation?.educationalFieldOfStudy?.acronym?.let { "$it - " } ?: ""
                mBinding.fieldStudyTextEdit.setText("$acronyum${userEducation?.educationalFieldOfStudy?.name}")
            }

            userEducation.completionStatus?.let {
                // A status missing from the list gives indexOf -1, so the selection becomes 0, the
                // hint row.
                mBinding.selectCompletionSpinner.setSelection(
                        Constants.EDUCATION_COMPLETION_STATUS.indexOf(it) + 1)
            }

            userEducation.graduationDate?.let {
                // The stored string is parsed to a LocalDate and shown as month/year only.
                mGraduationDate = CalendarUtils.getDateFromString(it)
                mBinding.editTextGraduationDate.setText(
                        CalendarUtils.getFormattedString(mGraduationDate!!, "MM/yyyy"))
            }
        }
    }

    //Method to set up the spinners and click listeners of the detail views.
    private fun setUpUIViewListeners() {

        mBinding.selectDegreeSpinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long
            ) {
                // Position 0 is the hint row. When it is selected, the closed spinner's label is
                // overwritten with the previously chosen degree from array index mDegreeIndex + 1,
                // or with null text if none was chosen.
                if (position == 0) {
                    (parent?.getChildAt(0) as TextView).text = mDegreeIndex?.let {
                        resources.getStringArray(R.array.education_degrees)[it + 1]
                    }
                } else {

                    // The first non-hint selection only records the index. Later selections also
                    // recompute pending changes and the Save color.
                    val firstEvent = mDegreeIndex == null
                    mDegreeIndex = position - 1
                    if (!firstEvent) {
                        getPendingUnsavedDataStatus()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // getDropDownView reuses getView's plain text view and styles it. The selected option
        // passed is mDegreeIndex + 1, so that it lines up with spinner positions.
        adapter = object : ArrayAdapter<String>(
                mContext, android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.education_degrees)
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val dropDownTextView = super.getView(position, convertView, parent) as TextView
                return getHighlightedSelectedItemView(dropDownTextView, position, mDegreeIndex?.plus(1))
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // The drop down view

        mBinding.selectDegreeSpinnerView.adapter = adapter

        mBinding.selectCompletionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long
            ) {
                // Show the graduation date error when the selected status needs a date that is not set
                if (position > 1 && mBinding.editTextGraduationDate.text.isEmpty()
                ) {
                    mBinding.graduationDateErrorMessage.visibility = View.VISIBLE
                } else {
                    mBinding.graduationDateErrorMessage.visibility = View.GONE
                }

                if (position == 0) {
                    (parent?.getChildAt(0) as TextView).text = mCompletionIndex?.let {
                        resources.getStringArray(R.array.completion_status)[it + 1]
                    }
                } else {
                    // Before the entry loads, non-hint selections leave mCompletionIndex null and
                    // mark nothing as changed.
                    if (mUserEducation == null) {
                        return
                    }

                    val firstEvent = mCompletionIndex == null
                    mCompletionIndex = position - 1
                    if (!firstEvent) {
                        getPendingUnsavedDataStatus()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        adapter = object : ArrayAdapter<String>(
                mContext, android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.completion_status)
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val dropDownTextView = super.getView(position, convertView, parent) as TextView
                return getHighlightedSelectedItemView(dropDownTextView, position, mCompletionIndex?.plus(1))
            }
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // The drop down view
        mBinding.selectCompletionSpinner.adapter = adapter

        mBinding.deleteButton.setOnClickListener {
            // Confirming with the delete button calls deleteUserEducation; the cancel button does
            // nothing.
            DialogBuilder(
                mContext,
                getString(R.string.delete_portfolio_title),
                getString(R.string.delete_education_msg),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.delete),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        deleteUserEducation()
                    }

                    override fun callbackNegative() {
                    }
                })
        }

        //To handle View Click For Camera Option
        mBinding.fileUploadLayout.useCameraView.setOnClickListener {
            if (needsToRequestCameraPermission()) {
                // The camera permission is requested with request code 1. When the permission is
                // already granted, the child opens the photo flow directly.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            } else {
                childFileAttachmentFragment?.navigateToPhotoActivity()
            }
        }


        //To handle View Click For Phone Library Option
        mBinding.fileUploadLayout.phoneLibraryView.setOnClickListener {
            childFileAttachmentFragment?.navigateToPhoneGallery()
        }



        //To handle View Click For File option.
        mBinding.fileUploadLayout.fileView.setOnClickListener {
            childFileAttachmentFragment?.navigateToDeviceFilesFolder()
        }

        //To handle View Click for Cancel option.
        mBinding.fileUploadLayout.cancelLayout.setOnClickListener {
            closeSlidingBar()
        }

        // The cast throws ClassCastException if the host activity is not an EducationActivity. The
        // same listener is shared by the row, its text and its arrow.
        val nameViewListener = View.OnClickListener {
            (activity as EducationActivity).handleNameViewClick()
        }

        mBinding.detailsNameLayout.setOnClickListener(nameViewListener)
        mBinding.nameTextEdit.setOnClickListener(nameViewListener)
        mBinding.iconArrow.setOnClickListener(nameViewListener)

        // Shared by the field-of-study row, its text and its arrow, all of which forward the click
        // to EducationActivity.
        val fieldOfStudyViewListener = View.OnClickListener {
            (activity as EducationActivity).handleFieldOfStudyViewClick()
        }

        mBinding.fieldStudyLayout.setOnClickListener(fieldOfStudyViewListener)
        mBinding.fieldStudyTextEdit.setOnClickListener(fieldOfStudyViewListener)
        mBinding.fieldStudyArrow.setOnClickListener(fieldOfStudyViewListener)

        // An empty listener still makes the layout clickable and consumes its clicks.
        mBinding.completionStatusLayout.setOnClickListener {

        }

        val graduationDateListener = View.OnClickListener { view ->
            showDatePicker()
        }

        mBinding.editTextGraduationDate.setOnClickListener(graduationDateListener)
        // Clearing empties the text, hides the clear button and drops the pending date. The
        // completion status to check is the pending one, or else the saved one.
        mBinding.graduationDateClearButton.setOnClickListener {
            mBinding.editTextGraduationDate.setText("")
            mBinding.graduationDateClearButton.visibility = View.INVISIBLE
            mGraduationDate = null

            var completionStatus = mCompletionIndex?.let {
                Constants.EDUCATION_COMPLETION_STATUS[it]
            } ?: run {
                mUserEducation?.completionStatus
            }

            // A graduation date is required unless the completion status is the first one
            if (completionStatus != Constants.EDUCATION_COMPLETION_STATUS[0]) {
                mBinding.graduationDateErrorMessage.visibility = View.VISIBLE
            } else {
                mBinding.graduationDateErrorMessage.visibility = View.GONE
            }

            getPendingUnsavedDataStatus()
        }
    }

    //Method to highlight the selected item view in the drop down.
    private fun getHighlightedSelectedItemView(dropDownTextView: TextView, position: Int, selectedOption: Int?): TextView {

        // setPadding takes raw pixels, so the padding does not scale with screen density.
        dropDownTextView.setPadding(16, 16, 16, 16)
        dropDownTextView.textSize = 16f

        if (position != 0) {
            dropDownTextView.setTextColor(mContext.getColor(R.color.drop_down_item_color))
        } else {
            dropDownTextView.setTextColor(mContext.getColor(R.color.gunmetal_grey))
        }

        // Only the chosen, non-hint row gets the highlight background. The hint row keeps grey
        // text on the white background.
        if (selectedOption != null && position == selectedOption && position > 0) {
            dropDownTextView.setBackgroundColor(mContext
                    .getColor(R.color.list_item_highlight_color))
            dropDownTextView.setTextColor(
                mContext.getColor(R.color.gunmetal_grey)
            )
        } else {
            dropDownTextView.setBackgroundColor(
                mContext.getColor(R.color.intercom_white)
            )
        }

        return dropDownTextView
    }

    //Method when the Save option is clicked.
    override fun onEditSaveButtonClick() {

        // Nothing is sent when no field differs from the baseline and neither file slot is dirty.
        if (getPendingUnsavedDataStatus() || mFile1Updated || mFile2Updated) {
            updateEducation()
        }
    }

    //Method to update education data to the API.
    private fun updateEducation() {

        val userUpdateEducation = UserUpdateEducation()

        // The !! operators require that an entry and its institution have loaded. Each field below
        // takes the pending value when one exists and falls back to the saved value otherwise.
        userUpdateEducation.userEducationId = mUserEducation!!.userEducationId
        userUpdateEducation.educationalInstitutionId = if (education != null) education!!.educationalInstitutionId
                else mUserEducation!!.educationalInstitution!!.educationalInstitutionId

        userUpdateEducation.educationDegreeLevel =
            mDegreeIndex?.let { EducationDegree.values()[it].value } ?: mUserEducation?.educationalDegreeLevel

        userUpdateEducation.educationalFieldOfStudyId =
            if (mFieldOfStudy != null) mFieldOfStudy!!.educationalFieldOfStudyId
            else mUserEducation?.educationalFieldOfStudy?.educationalFieldOfStudyId

        // Uses the same index-to-status mapping as getPropertyDataChangeStatus case 3.
        userUpdateEducation.completionStatus = mCompletionIndex
                ?.let { Constants.EDUCATION_COMPLETION_STATUS[it] } ?: mUserEducation?.completionStatus

        // If the picked date parses equal to the saved string, the saved string is resent
        // unchanged. Otherwise the date is formatted again. A null date sends null.
        userUpdateEducation.graduationDate = mGraduationDate?.let { graduationDate ->
            mUserEducation?.graduationDate?.takeIf { graduationDate == CalendarUtils.getDateFromString(it) }
                    ?: kotlin.run { CalendarUtils.getFormattedString(graduationDate) }
        }

        // File uploads are requested before the entry update, and each slot is uploaded only when
        // its dirty flag is set.
        mUserEducation?.let { userEducation ->
            val userEducationId = userEducation.userEducationId
            if (viewModel.encodedFileData1 != null && mFile1Updated) {
                viewModel.updateUserEducationFile(
                    userEducationId, viewModel.encodedFileData1.value as String?, viewModel.firstFileName,
                        "file_upload_1"
                )
            }
            if (viewModel.encodedFileData2 != null && mFile2Updated) {
                viewModel.updateUserEducationFile(
                    userEducationId, viewModel.encodedFileData2.value as String?, viewModel.secondFileName,
                        "file_upload_2"
                )
            }
        }
        viewModel.updateEducation(userUpdateEducation)

        // educationName!! throws if neither the picked nor the saved institution has a name. The
        // field-of-study name may be null.
        val educationName = education?.name ?: mUserEducation!!.educationalInstitution!!.name
        val fieldOfStudyName = mFieldOfStudy?.name ?: mUserEducation?.educationalFieldOfStudy?.name

        AnalyticsUtils.fireBrazeUserEducationEvent(userUpdateEducation, educationName!!,
                fieldOfStudyName)
    }

    //To check if there are any pending un saved data.
    fun getPendingUnsavedDataStatus(): Boolean {

        // Education name
        var shouldShowSave = getPropertyDataChangeStatus(0)

        // Degree level
        if (!shouldShowSave) {
            // Each check runs only while nothing has been found yet, so the order name, degree,
            // field, date and files only affects which check decides.
            shouldShowSave = getPropertyDataChangeStatus(1)
        }

        // Field of study
        if (!shouldShowSave) {
            shouldShowSave = getPropertyDataChangeStatus(2)
        }

        // Completion status
        if (!shouldShowSave) {
            shouldShowSave = getPropertyDataChangeStatus(3)
        }

        // Graduation date
        if (!shouldShowSave) {
            shouldShowSave = getPropertyDataChangeStatus(4)
        }

        if (!shouldShowSave) {
            // Dirty file slots count as pending even when every field matches the baseline.
            shouldShowSave = mFile1Updated || mFile2Updated
        }

        // While the graduation-date error is visible, the Save color is left unchanged, but the
        // return value still reports pending changes.
        if (mBinding.graduationDateErrorMessage.visibility == View.GONE) {
            PortfolioUtils.setMenuItemTextColor(
                mContext,
                saveButton!!, shouldShowSave
            )
        }

        return shouldShowSave
    }

    private fun getPropertyDataChangeStatus(doCheck: Int): Boolean {
        // The codes 0 to 4 select the property. Any other code, and any property with no pending
        // value, reports no change.
        when (doCheck) {

            // Education name
            0 -> {
                if (education == null) {
                    return false
                }

                // The institution is compared by name only.
                return education!!.name != mUserEducation?.educationalInstitution?.name
            }

            // Degree level
            1 -> {
                if (mDegreeIndex == null) {
                    return false
                }

                // Compares the enum value string with the saved level string.
                val educationalDegreeLevel = EducationDegree.values()[mDegreeIndex!!].value
                return educationalDegreeLevel != mUserEducation?.educationalDegreeLevel
            }

            // Field of study
            2 -> {
                if (mFieldOfStudy == null) {
                    return false
                }

                // The field of study is compared by name only, so a different field with the same
                // name counts as unchanged.
                return mFieldOfStudy!!.name != mUserEducation?.educationalFieldOfStudy?.name
            }

            // Completion status
            3 -> {
                if (mCompletionIndex == null) {
                    return false
                }

                // Uses the selected index as is, the same status that save sends.
                val index = mCompletionIndex!!
                // The differing status counts only for index 0, or when a graduation date was
                // already saved. Example: index 2 with no saved date returns false even though the
                // status differs; a newly picked date is then caught by case 4 instead.
                val completionStatus = Constants.EDUCATION_COMPLETION_STATUS[index]
                return completionStatus != mUserEducation?.completionStatus && (((mCompletionIndex == null || mCompletionIndex != 0)
                        && mUserEducation?.graduationDate != null) || mCompletionIndex == 0)
            }

            // Graduation date
            4 -> {
                return if (mGraduationDate != null) {
                    // Compares the default-format string of the pending date with the saved
                    // string. With no pending date, an emptied field over a saved date counts as a
                    // change.
                    val newDate = CalendarUtils.getFormattedString(mGraduationDate!!)
                    newDate != mUserEducation?.graduationDate
                } else (mBinding.editTextGraduationDate.text.isEmpty() && mUserEducation?.graduationDate != null)
            }
        }

        return false
    }

    //Method to show date picker dialog
    private fun showDatePicker() {
        var datePicker: DatePicker? = null
        // The callback reads from the picker captured by the datePicker variable, which is
        // assigned after the dialog is built. Day 1 is always used; picker month 0 becomes January
        // through the +1.
        val dialog = viewModel.showDatePicker(mContext) { _, _ ->
            datePicker?.let {
                val date = LocalDate.of(it.year, it.month + 1, 1)

                mGraduationDate = date
                val formattedDate = CalendarUtils.getFormattedString(date, "MM/yyyy")
                mBinding.editTextGraduationDate.setText(formattedDate)
                mBinding.graduationDateClearButton.visibility = View.VISIBLE
                getPendingUnsavedDataStatus()
            }

        }
        datePicker = dialog.findViewById(R.id.date_picker)

        // Focuses on the pending date if present, otherwise on the parsed saved date. With
        // neither, the picker keeps its default.
        var dateToFocus = mGraduationDate ?: mUserEducation?.graduationDate?.let { graduationDate ->
            CalendarUtils.getDateFromString(graduationDate)
        }

        // DatePicker months are zero-based
        dateToFocus?.let {
            datePicker?.updateDate(it.year, it.monthValue - 1, 1)
        }

        // The error is hidden as soon as the picker opens, whether or not a date is then chosen.
        mBinding.graduationDateErrorMessage.visibility = View.GONE
    }

    //Method to populate data in the portfolioFile type mixpanel event.
    private fun setAttachmentAddedMixpanelEvent(attachmentType: String) {

        var atachmentExtension = ""

        if (attachmentType.isNotBlank()) {
            // The extension is the text after the last dot: "scan.pdf" gives "pdf". With no dot,
            // lastIndexOf returns -1, so the whole name "scan" is used.
            atachmentExtension = attachmentType.substring(attachmentType.lastIndexOf(".") + 1)
        }
        var attchmentMap = hashMapOf<String, String>()
        attchmentMap[getString(R.string.source_event_property)] = getString(R.string.source_education_details)
        attchmentMap[getString(R.string.source_attachment_selected)] = atachmentExtension
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_attachment_added), attchmentMap)
    }

    //Method used to navigate user to the preview screen for the selected attachment.
    fun displayFilePreviewActivity(fileType: String) {

        // Any fileType other than "file_upload_2" previews slot 1.
        var fileName = viewModel.firstFileName
        var uri = viewModel.firstFileURI
        var fileUrl = viewModel.firstFileURL
        if (fileType == "file_upload_2") {
            fileName = viewModel.secondFileName
            uri = viewModel.secondFileURI
            fileUrl = viewModel.secondFileURL
        }
        PortfolioUtils.displayFilePreviewActivity(fileType, mContext, fileName, uri, fileUrl)
    }

}
