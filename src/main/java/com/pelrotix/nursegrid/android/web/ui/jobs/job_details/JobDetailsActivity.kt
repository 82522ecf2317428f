/*
 * Shows one job's details, fetched by id, and lets the user apply either through an in-app contact
 * flow or by opening the employer's website. onCreate builds the service, the data manager and
 * JobsViewModel, and attaches the observers. It then reads "job_id" from the intent and asks the
 * view model for that record. The response observer stores the payload in jobRecord and redraws
 * every section. jobRecord and isProfileShared are the shared state: the apply button branches on
 * jobRecord.nodeId, and a RESULT_OK from the contact flow sets isProfileShared, which both the
 * button area and the back result read.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs.job_details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.JobRecord
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.JobsDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel
import com.pelrotix.nursegrid.android.web.ui.jobs.contact_hstream_setup.AddContactInfoActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.JobsUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.HashMap

class JobDetailsActivity : BaseActivity() {

    private lateinit var binding: JobsDetailsLayoutBinding
    /**
     * Holds the id read from the intent in onCreate. A value of 0 means the extra was absent, and
     * no fetch is made.
     */
    private var jobId: Int? = null
    private var mSharedPrefsHelper: NGSharedPrefsHelper? = null
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var viewModel: JobsViewModel
    private var jobRecord: JobRecord? = null
    /**
     * Becomes true only when the contact flow returns RESULT_OK. Nothing in this class resets it.
     * It decides the result code sent back on toolbar back and keeps the apply button hidden.
     */
    private var isProfileShared: Boolean = false
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. Any result other than RESULT_OK leaves the screen
     * unchanged.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            isProfileShared = true
            // The button area is refreshed first, so it already shows the shared state behind the
            // success dialog.
            updateProfileSharedStatus()
            displayProfileShareSuccessView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later step that touches binding depends on it.
        binding = DataBindingUtil.setContentView(this, R.layout.jobs_details_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        // mContext comes from BaseActivity. If it is null, the prefs helper stays null.
        mSharedPrefsHelper = mContext?.let { NGSharedPrefsHelper(it) }
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mFragmentManager = supportFragmentManager
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // The view model must be assigned before setUpObservers subscribes to its LiveData. It
        // also must exist before the fetch at the end of onCreate.
        setupViewModel()
        setUpObservers()
        binding.lifecycleOwner = this
        initToolbar()
        setUpViewClickListeners()

        // getIntExtra returns 0 when the extra is missing. In that case no request is made, no
        // loader is shown and every view keeps its layout defaults.
        jobId = intent.getIntExtra("job_id", 0)
        if(jobId != 0) {
            displayLoadingAnimation()
            // The !! cannot fail here, because jobId was just assigned a non-null Int.
            viewModel.getJobRecordDetails(jobId!!)
        }
    }

    private fun initToolbar() {
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbarLayout.setTitle(R.string.jobs)
        binding.toolbarLayout.toolbarTitleBanner.visibility = View.VISIBLE
    }

    /**
     * Returns true for every item, so all menu clicks are consumed. Only the home/up arrow does
     * anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleOnBackKeyPress()
            }
        }
        return true
    }

    /**
     * job_id is always put in the result. The result code is the only thing that tells the caller
     * whether a profile was shared during this visit.
     */
    private fun handleOnBackKeyPress() {
        val resultIntent = Intent()
        resultIntent.putExtra("job_id", jobId)
        if (isProfileShared) {
            setResult(Activity.RESULT_OK, resultIntent)
        } else {
            setResult(Activity.RESULT_CANCELED, resultIntent)
        }
        finish()
    }

    private fun setUpViewClickListeners() {
        // The branch depends on nodeId. With it, the in-app contact flow opens; without it, a
        // dialog offers the employer's website. Each branch logs its own analytics event before
        // acting.
        binding.shareMyProfileLayoutButton.setOnClickListener {
            if (jobRecord?.nodeId != null) {
                fireMixpanelEvent(
                    R.string.event_apply_with_profile_submitted,
                    R.string.source_job_application_walkthrough
                )
                navigateToAddContactIntoPage()
            } else {
                fireMixpanelEvent(
                    R.string.apply_for_scraped_job_event,
                    R.string.source_job_application_walkthrough
                )
                showApplyForJobModal()
            }

        }
    }

    /**
     * job_id is forwarded, and the outcome comes back through resultLauncher rather than
     * startActivity.
     */
    private fun navigateToAddContactIntoPage() {
        // start add contact info activity on result
        val intent = Intent(this, AddContactInfoActivity::class.java)
        intent.putExtra("job_id", jobId)
        resultLauncher.launch(intent)
    }

    /**
     * The positive button logs an event and opens applicationUrl. If the record has no URL,
     * nothing opens. The negative button does nothing beyond closing. The trailing empty string
     * contrasts with the bold text passed by the success dialog.
     */
    private fun showApplyForJobModal() {
        DialogBuilder(
            context = mContext,
            title = R.string.go_to_company_website_title,
            message = R.string.go_to_company_website_message,
            negativeButtonText = R.string.close_text,
            positiveButtonText = R.string.go_to_company_website_title,
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    fireMixpanelEvent(
                        R.string.go_to_company_website_event,
                        R.string.source_job_application_walkthrough
                    )
                    jobRecord?.applicationUrl?.let { openURLInDeviceDefaultBrowser(it) }
                }

                override fun callbackNegative() {

                }
            }, ""
        )
    }

    /**
     * The view model receives its own data manager from a separate Injection call, plus the
     * shared-prefs manager, through ViewModelFactory.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                Injection.provideNGDataManager(
                    mNGService,
                    mContext
                ), Injection.sharedPrefsManager(mContext)
            )
        )[JobsViewModel::class.java]
    }

    /**
     * LOADING is ignored in both streams, because onCreate starts the loader before requesting.
     * SUCCESS and ERROR both stop it, and ERROR shows a message only when one is present.
     */
    private fun setUpObservers() {
        viewModel.status.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> hideLoadingAnimation()
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
            }
        }

        viewModel.jobRecordApiResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    // The field must be set before the views are updated, because
                    // updateProfileSharedStatus reads this field, not the parameter. Reversing the
                    // two lines would draw the button area from the previous record.
                    jobRecord = it.data?.payload
                    // A null payload still goes through. Each section method treats null as
                    // missing.
                    updateJobRecordDetails(it.data?.payload)
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { errorMessage ->
                        showErrorView(errorMessage)
                    }
                }
            }
        }
    }

    private fun updateJobRecordPreviewCardLayout(jobRecord: JobRecord?) {
        binding.jobTypeTextview.text = jobRecord?.employmentTypeDisplayName
        // With a non-blank department, the title joins the two values, for example "RN" and "ICU"
        // give "RN / ICU". Otherwise it shows positionName alone.
        binding.jobNameTextview.text =
            if (jobRecord != null && jobRecord.staffingDepartment != null && !jobRecord.staffingDepartment.isNullOrBlank()) {
                jobRecord.positionName + " / " + jobRecord.staffingDepartment
            } else {
                jobRecord?.positionName
            }
        binding.employerNameTextview.text = jobRecord?.employerName
        // The shift text view is hidden when the shift type is null or only whitespace.
        if (jobRecord?.jobShiftTypeDisplayName == null || jobRecord.jobShiftTypeDisplayName?.isBlank() == true) {
            binding.shiftTypeTextview.visibility = View.GONE
        } else {
            binding.shiftTypeTextview.text = jobRecord.jobShiftTypeDisplayName
        }
        binding.jobPostdateTextview.text =
            jobRecord?.created?.let { JobsUtils.getJobsPostDate(it) }

        // Location text is set and made clickable separately, because it needs an underline span
        // and a map intent.
        setJobLocationView(jobRecord)

        // Runs after jobRecord is loaded, so the apply area matches the new record's nodeId and
        // hasApplied.
        updateProfileSharedStatus()
    }

    private fun setJobLocationView(jobRecord: JobRecord?) {
        val jobPlace =
            jobRecord?.address?.let { JobsUtils.formatAddress(it) }

        // Without an address, the span covers an empty string and the click handler does nothing,
        // because jobPlace is null.
        val content = SpannableString(jobPlace ?: "")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        binding.locationNameTextview.text = content
        binding.locationNameTextview.setOnClickListener {
            if (jobPlace != null) {
                openMapWithAddress(jobPlace)
            }
        }
    }

    private fun openMapWithAddress(address: String) {
        // The formatted address goes into the q query of a maps URL. ACTION_VIEW lets the system
        // choose an app to handle it.
        val uri = "http://maps.google.com/maps?q=$address"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        mContext?.startActivity(intent)
    }

    private fun updatePayLayout(jobRecord: JobRecord?) {
        val pay = jobRecord?.pay
        val payDescription = jobRecord?.payDescription

        // The section is hidden only when both values are null. Blank but non-null values make it
        // visible while hiding each blank child. For example, pay "" with a null description gives
        // a visible layout with both children gone.
        if (pay == null && payDescription == null) {
            binding.payLayout.visibility = View.GONE
        } else {
            binding.payLayout.visibility = View.VISIBLE

            if (pay.isNullOrBlank()) {
                binding.payView.visibility = View.GONE
            } else {
                binding.payView.text = pay
            }

            if(payDescription.isNullOrBlank()) {
                binding.payMessageView.visibility = View.GONE
            } else {
                binding.payMessageView.text = payDescription
            }
        }
    }

    private fun updateStaffingDepartmentLayout(jobRecord: JobRecord?) {
        // Like the benefits, description, responsibilities, employer and additional-info sections
        // below, this one checks only for null. An empty string still shows the section with empty
        // text.
        if(jobRecord?.staffingDepartment == null) {
            binding.departmentLayout.visibility = View.GONE
        } else {
            binding.departmentLayout.visibility = View.VISIBLE
            binding.departmentNameView.text = jobRecord.staffingDepartment
        }
    }

    private fun updateJobBenefitsLayout(jobRecord: JobRecord?) {
        if(jobRecord?.benefits == null) {
            binding.payBenefitLayout.visibility = View.GONE
        } else {
            binding.payBenefitLayout.visibility = View.VISIBLE
            binding.benefitsMessageView.text = jobRecord.benefits
        }
    }

    private fun updateRequiredQualificationLayout(jobRecord: JobRecord?) {
        // requiredQualifications takes precedence, and qualifications is used only when it is
        // null. The section hides when both are null.
        val requiredQualifications = jobRecord?.requiredQualifications ?: jobRecord?.qualifications
        binding.requiredQualificationsLayout.visibility = if(requiredQualifications == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        requiredQualifications?.let {
            binding.requiredQualificationMessageView.text = it
        }
    }

    private fun updateJobDescriptionLayout(jobRecord: JobRecord?) {
        if(jobRecord?.summary == null) {
            binding.fullJobDescriptionLayout.visibility = View.GONE
        } else {
            binding.fullJobDescriptionLayout.visibility = View.VISIBLE
            binding.fullJobDescriptionView.text = jobRecord.summary
        }
    }

    private fun updateResponsibilitiesLayout(jobRecord: JobRecord?) {
        if(jobRecord?.responsibilities == null) {
            binding.responsibilitiesLayout.visibility = View.GONE
        } else {
            binding.responsibilitiesLayout.visibility = View.VISIBLE
            binding.responsibilitiesView.text = jobRecord.responsibilities
        }
    }

    private fun updateAboutEmployerLayout(jobRecord: JobRecord?) {
        if(jobRecord?.aboutEmployer == null) {
            binding.aboutCompanyLayout.visibility = View.GONE
        } else {
            binding.aboutCompanyLayout.visibility = View.VISIBLE
            binding.aboutCompanyView.text = jobRecord.aboutEmployer
        }
    }

    private fun updateAdditionalInfoLayout(jobRecord: JobRecord?) {
        if(jobRecord?.other == null) {
            binding.additionalInfoLayout.visibility = View.GONE
        } else {
            binding.additionalInfoLayout.visibility = View.VISIBLE
            binding.additionalInfoView.text = jobRecord.other
        }
    }

    /**
     * Every section re-evaluates and shows or hides itself on each successful response, so the
     * order of these calls does not matter.
     */
    private fun updateJobRecordDetails(jobRecord: JobRecord?){
        updateJobRecordPreviewCardLayout(jobRecord)
        updatePayLayout(jobRecord)
        updateStaffingDepartmentLayout(jobRecord)
        updateJobBenefitsLayout(jobRecord)
        updateRequiredQualificationLayout(jobRecord)
        updateJobDescriptionLayout(jobRecord)
        updateResponsibilitiesLayout(jobRecord)
        updateAboutEmployerLayout(jobRecord)
        updateAdditionalInfoLayout(jobRecord)
    }

    /**
     * There are three states. With nodeId, not applied and not shared, it shows the in-app apply
     * button. With nodeId and either applied or shared, it shows the shared label and hides the
     * whole share block. With no nodeId, it shows the website apply button whatever hasApplied or
     * isProfileShared hold.
     */
    private fun updateProfileSharedStatus() {
        if (jobRecord?.nodeId != null) {
            if (jobRecord?.hasApplied != true && !isProfileShared) {
                binding.profileSharedTextview.visibility = View.GONE
                binding.jobViewedTextview.visibility = View.VISIBLE
                binding.shareMyProfileLayoutButton.visibility = View.VISIBLE
                binding.applyButtonText.text = getString(R.string.apply_with_nursegrid)
            } else {
                binding.profileSharedTextview.visibility = View.VISIBLE
                binding.jobViewedTextview.visibility = View.GONE
                // This hides the surrounding container, not just the button, so the button
                // disappears with it.
                binding.shareMyProfileLayout.visibility = View.GONE
            }
        } else {
            binding.shareMyProfileLayoutButton.visibility = View.VISIBLE
            binding.profileSharedTextview.visibility = View.GONE
            binding.jobViewedTextview.visibility = View.VISIBLE
            binding.applyButtonText.text = getString(R.string.apply_for_job)
        }
    }

    /**
     * The dialog is shown only when mContext is non-null. "Review profile" logs an event and opens
     * the profile, while close only dismisses it.
     */
    private fun displayProfileShareSuccessView() {
        mContext?.let {
            DialogBuilder(
                context = it,
                title = R.string.profile_shared_success_dialog_title,
                message = R.string.profile_shared_success_dialog_message,
                negativeButtonText = R.string.navigation_drawer_close,
                positiveButtonText = R.string.review_profile,
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        fireMixpanelEvent(
                            R.string.event_review_profile,
                            R.string.source_job_application_walkthrough
                        )
                        navigateToProfileActivity()
                    }

                    override fun callbackNegative() {}
                }, resources.getString(R.string.do_not_exit_bold)
            )
        }
    }

    private fun navigateToProfileActivity() {
        val intent = Intent(this, MyProfileActivity::class.java)
        startActivity(intent)
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity. MyProfileActivity then stays, and no result from handleOnBackKeyPress is
        // delivered.
        finishAffinity()
    }

    /**
     * Builds a one-entry property map whose key and value are both string resources, then passes
     * the resolved event name to AnalyticsUtils.
     */
    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        val properties: MutableMap<String, String> = HashMap()
        properties[getString(R.string.source_event_property)] = getString(sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), properties)
    }

}
