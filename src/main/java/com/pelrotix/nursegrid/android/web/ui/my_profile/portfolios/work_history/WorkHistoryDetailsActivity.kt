/*
 * Drives one screen for adding, editing or removing a single work-history entry, with separate
 * healthcare and non-healthcare forms. When the launching intent carries a WorkHistory, the form
 * is filled from it and a remove button appears; otherwise it starts as a blank healthcare entry.
 * Field values live in WorkHistoryViewModel, which the layout binds to. The activity itself keeps
 * the chosen month dates, the current picker flow that routes results back through one shared
 * launcher, and the Save menu item whose color reflects validity. Change checks compare view-model
 * values with the loaded entry to decide when back and toggle actions warn, and view-model
 * LiveData observers handle the save and remove results.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.Specialty
import com.pelrotix.nursegrid.android.web.data.model.WorkHistory
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.WorkHistoryDetailsLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request.RequestPortfolioActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils
import com.google.gson.Gson
import java.time.LocalDate
import java.util.Locale

/**
 * Save calls the view model only after checkForValidationErrors passes; the observers in
 * setupObserver then react to the results.
 */
class WorkHistoryDetailsActivity : BaseActivity() {

    /**
     * Month-precision start date from the picker (day always 1) or parsed from the loaded entry.
     * It is null when cleared or never set, and it is what the end-date ordering checks read.
     */
    private var mStartDate: LocalDate? = null
    /**
     * Month-precision end date, handled like mStartDate. Checking "currently work here" clears it,
     * and choosing an end date unchecks that box.
     */
    private var mEndDate: LocalDate? = null
    /**
     * The entry being edited, and null in the add flow. A successful save replaces it with the
     * returned payload, and committing a toggle change sets it back to null so the screen becomes
     * a new entry.
     */
    private var workHistory: WorkHistory? = null
    /**
     * The Save item created in onCreateOptionsMenu. It is null until the menu exists and is passed
     * to PortfolioUtils to color it.
     */
    private var saveButton: MenuItem? = null
    private var mMenu: Menu? = null
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    /**
     * Set each time Save is tapped, whether or not validation passes. displayBackConfirmDialog
     * reads it to choose RESULT_OK or RESULT_CANCELED.
     */
    private var isWorkHistoryUpdated = false
    lateinit var viewModel: WorkHistoryViewModel
    private var dateInputField: DateInputField? = null
    lateinit var mBinding: WorkHistoryDetailsLayoutBinding

    /**
     * True only when an entry arrived in the intent; updateWorkHistoryUIViews clears it.
     * hasDataChanged uses the empty-form check only while this is false.
     */
    private var isInEditMode = false
    /**
     * Read only in hasDataChanged, together with workHistory and isInEditMode, to choose the
     * empty-form comparison.
     */
    private var activeAddFlow = true
    /**
     * Each picker row sets this before launching. resultLauncher accepts only the extras that
     * belong to the current value, and navigateToSelectDataActivity forwards it as
     * "select_data_status".
     */
    private var activeSelectionFlow: String = "select_employer_activity"

    /**
     * The view model must exist before observers are attached and before the binding gets it. The
     * switch default and listeners are set up before populatedWorkHistoryData, so the spinner
     * adapter already exists when the form is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.work_history_details_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)
        // The typed getParcelableExtra overload exists only from API 33, so older devices use the
        // generic form.
        workHistory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("user_work_history", WorkHistory::class.java) else intent.getParcelableExtra<WorkHistory>("user_work_history")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupViewModel()
        setupObserver()
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        setToolBarTitle(R.string.work_history_details)
        // New entries start as healthcare-related; populatedWorkHistoryData overrides this for a
        // loaded entry.
        enableHealthcareRelatedJobSwitch()
        setUpToggleListener()
        setUpViewClickListeners()
        workHistory?.let {
            isInEditMode = true
            populatedWorkHistoryData()
        }
        mBinding.root
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. All four pickers share
     * this launcher. A result is used only with RESULT_OK, non-null data, and extras that match
     * activeSelectionFlow, so a stale result from another picker is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // The employer screen answers with "employer_id" and the non-healthcare request screen
            // with "selected_hospital_id"; either one counts as an employer result.
            if ((result.data?.hasExtra("employer_id") == true || result.data?.hasExtra("selected_hospital_id") == true)
                && activeSelectionFlow == "select_employer_activity"
            ) {
                updateEmployerViewData(result.data)
            } else if (result.data?.hasExtra("job_title_record") == true && activeSelectionFlow == "select_job_title_activity") {
                updateJobTitleViewData(result.data)
            } else if (result.data?.hasExtra("specialty_record") == true && activeSelectionFlow == "select_specialty_activity") {
                updateSpecialityViewData(result.data)
            } else if (result.data?.hasExtra("work_setting_record") == true && activeSelectionFlow == "select_settings_activity") {
                updateSettingViewData(result.data)
            }
            // Runs after any accepted result, even when no branch matched its extras.
            updateSaveButtonStatus()
        }
    }

    /**
     * Save is the only item. It is added with id 0 and order 0 and shown as an action, and
     * onOptionsItemSelected keys on id 0. It starts with the disabled color.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.mMenu = menu
        menu.add(0, 0, 0, getString(R.string.save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveButton = menu.findItem(0)
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton, false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Tapping Save works whatever its color. Validation runs again here, so error views
            // appear even if the button looked disabled.
            0 -> {
                isWorkHistoryUpdated = true
                val isValidData = validateWorkHistoryData()
                // No loaded entry means the entry is new, so it is created rather than updated.
                if (isValidData && workHistory == null) {
                    displayLoadingAnimation()
                    viewModel.saveHealthcareWorkHistory()
                } else if (workHistory != null && validateWorkHistoryData()) {
                    displayLoadingAnimation()
                    workHistory?.let {
                        viewModel.updateWorkHistory(it.userWorkHistoryId)
                    }
                }
                return true
            }

            // The toolbar's up arrow follows the same unsaved-changes path as back. Every item
            // returns true.
            android.R.id.home -> displayBackConfirmDialog()
        }
        return true
    }

    fun setToolBarTitle(textId: Int) {
        findViewById<TextView>(R.id.toolbar_title).setText(textId)
    }

    /**
     * Copies every field of the loaded entry into the view model and views. It also keeps the
     * entry's raw date strings as the "formatted" values, so the change checks can compare them
     * directly with the entry.
     */
    private fun populatedWorkHistoryData() {
        workHistory?.let {
            val isHealthcareRelatedJob = it.healthcareRelated
            // The view-model flag is set before the switch changes, so the toggle listener
            // registered earlier compares the switch state with a flag that already matches the
            // entry.
            viewModel.setHealthcareRelatedJobEnabled(isHealthcareRelatedJob)
            mBinding.healthcareRelatedJobSwitch.isChecked = isHealthcareRelatedJob
            if (!isHealthcareRelatedJob) {
                updateViews(View.GONE)
            }
        }
        workHistory?.let {
            val empName = it.employer?.name
            if (empName != null) {
                viewModel.setEmployerName(empName)
            }
        }
        workHistory?.let {
            val address = it.employer?.address
            if (address != null) {
                // Only city and state go into the displayed region; the third argument is null.
                val region = WorksiteUtils.formatHospitalAddress(address.city, address.state, null)
                viewModel.setEmployerAddress(region)
                mBinding.employerAddressTextEdit.visibility = View.VISIBLE
            }
        }
        workHistory?.let {
            val jobTitle = it.jobTitle
            if (jobTitle != null) {
                viewModel.setJobTitle(jobTitle)
            }
        }
        workHistory?.let {
            val jobHeadline = it.jobHeadline
            if (jobHeadline != null) {
                viewModel.setJobHeadline(jobHeadline)
            }
        }
        workHistory?.let {
            val employmentType = it.employmentType
            if (employmentType != null) {
                // The array is chosen by the entry's healthcareRelated flag. That is the same
                // array setEmploymentTypeDrawer attached for a loaded entry, so setSelection
                // indexes the array the spinner shows.
                val employmentTypes = if (workHistory != null && workHistory?.healthcareRelated == true) {
                    resources.getStringArray(R.array.healthcare_employment_types)
                } else {
                    resources.getStringArray(R.array.non_healthcare_employment_types)
                }
                // getEmploymentTypeIndexValue maps the stored type to a spinner position. The
                // label at that position is then stored as the employment type, and the change
                // checks turn it back with formatEmploymentTypeString before comparing.
                val index = viewModel.getEmploymentTypeIndexValue(employmentType, employmentTypes)
                viewModel.employmentTypeIndex.value = index
                mBinding.employmentTypeText.setSelection(index)
                viewModel.setEmploymentType(employmentTypes[index])
            }
        }
        workHistory?.let {
            val specialty = it.specialty
            if (specialty != null) {
                viewModel.setSpeciality(specialty.name)
            }
        }
        workHistory?.let {
            val setting = it.workSetting
            if (setting != null) {
                viewModel.setSetting(setting.name)
            }
        }
        workHistory?.let {
            val startDateStr = it.startDate
            if (startDateStr != null) {
                // If the string cannot be parsed, mStartDate stays null and no clear button or
                // display value is set, but the raw string is still kept as the formatted start
                // date.
                val startDate = CalendarUtils.getDateFromString(startDateStr)
                val date = if (startDate != null) {
                    mStartDate = startDate
                    CalendarUtils.getFormattedMonthYearString(startDate)
                } else null
                viewModel.setFormattedStartDate(startDateStr)
                date?.let {
                    mBinding.startDateClearButton.visibility = View.VISIBLE
                    viewModel.setStartDate(it)
                }
            }
        }
        workHistory?.let {
            val endDateStr = it.endDate
            if (endDateStr != null) {
                val endDate = CalendarUtils.getDateFromString(endDateStr)
                val date = if (endDate != null) {
                    mEndDate = endDate
                    CalendarUtils.getFormattedMonthYearString(endDate)
                } else null
                viewModel.setFormattedEndDate(endDateStr)
                date?.let {
                    mBinding.endDateClearButton.visibility = View.VISIBLE
                    viewModel.setEndDate(it)
                }
            }
        }
        // A currently-employed entry shows a blank end date. Its raw end date, if any, stays in
        // the formatted end date for comparisons.
        workHistory?.let {
            val currentlyEmployed = it.currentlyEmployed
            viewModel.setCurrentWorkStatus(currentlyEmployed)
            if (currentlyEmployed) {
                viewModel.setEndDate(getString(R.string.empty_string))
                mBinding.currentlyWorkHereCheckbox.isChecked = true
            }
        }
        workHistory?.let {
            val jobDescription = it.jobDescription
            if (jobDescription != null) {
                viewModel.setJobDescription(jobDescription)
            }
        }
        workHistory?.let {
            val specialty = it.specialty
            if (specialty != null) {
                viewModel.setSpecialityRecord(specialty)
            }
        }
        workHistory?.let {
            val workSetting = it.workSetting
            if (workSetting != null) {
                viewModel.setSettingsRecord(workSetting)
            }
        }

        // Remove is offered only for an entry that already exists.
        mBinding.removeWorkHistoryButton.visibility = View.VISIBLE
        mBinding.removeButtonSeparator.visibility = View.VISIBLE
        // Keeps the entry's employer id so an update refers to the same employer unless a new one
        // is picked.
        viewModel.employerId = workHistory?.employer?.employerId
    }

    /**
     * The listener fires after the switch has moved. With unsaved changes, any flip away from the
     * view-model flag warns. With no changes, only a loaded entry warns. Otherwise the new state
     * applies at once.
     */
    private fun setUpToggleListener() {
        mBinding.healthcareRelatedJobSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (hasDataChanged()) {
                if (isChecked != mBinding.viewModel?.getHealthcareRelatedJobEnabled()?.value) {
                    showToggleWarningDialog()
                }
            } else if (isChecked != mBinding.viewModel?.getHealthcareRelatedJobEnabled()?.value && workHistory != null) {
                showToggleWarningDialog()
            } else {
                // Reached for a new, unchanged form, or when the switch already matches the flag.
                updateWorkHistoryUIViews(isChecked)
            }
        }
    }

    /**
     * Each picker row sets activeSelectionFlow before launching, because resultLauncher checks the
     * returned extras against it.
     */
    private fun setUpViewClickListeners() {

        mBinding.employerNameLayout.setOnClickListener {
            activeSelectionFlow = "select_employer_activity"
            navigateToSelectEmployerActivity()
        }

        // In healthcare mode the job title comes from a picker list. In non-healthcare mode this
        // row does nothing, and the title is typed into jobTitleEditView, which updateViews shows.
        mBinding.jobTitleLayout.setOnClickListener {
            activeSelectionFlow = "select_job_title_activity"
            if (mBinding.healthcareRelatedJobSwitch.isChecked) {
                navigateToSelectDataActivity()
            }
        }
        mBinding.jobTitleEditView.addTextChangedListener(JobTitleTextWatcher(mBinding, this))


        mBinding.specialtyTitleLayout.setOnClickListener {
            activeSelectionFlow = "select_specialty_activity"
            navigateToSelectDataActivity()
        }

        mBinding.settingTitleLayout.setOnClickListener {
            activeSelectionFlow = "select_settings_activity"
            navigateToSelectDataActivity()
        }

        setEmploymentTypeDrawer()

        // Resets the start date in the views, in mStartDate and in the view model.
        mBinding.startDateClearButton.setOnClickListener {
            mBinding.startDateErrorView.visibility = View.GONE
            mBinding.startDateText.hint = getString(R.string.select_date)
            mBinding.startDateText.setText("")
            mBinding.startDateClearButton.visibility = View.INVISIBLE
            mStartDate = null
            mBinding.viewModel?.setStartDate("")
            // The end error view was just hidden and always holds a message (the layout's
            // "Required" or the date error), so this re-runs end date validation.
            mBinding.endDateErrorView.visibility = View.GONE
            if (mBinding.endDateErrorView.visibility != View.VISIBLE && mBinding.endDateErrorView.text.isNotEmpty()) {
                compareEndDate()
            }
        }

        // Clears the end date the same way; the error view stays hidden because the end date is
        // now empty.
        mBinding.endDateClearButton.setOnClickListener {
            mBinding.endDateErrorView.visibility = View.GONE
            mBinding.endDateText.setText("")
            mBinding.endDateText.hint = getString(R.string.select_date)
            mBinding.endDateClearButton.visibility = View.INVISIBLE
            mEndDate = null
            mBinding.viewModel?.setEndDate("")
            mBinding.endDateErrorView.visibility = View.GONE
        }

        // Checking the box wipes both the displayed and formatted end dates. Unchecking keeps them
        // empty and does not restore an earlier date. Either way the end error is hidden and Save
        // is re-evaluated.
        mBinding.currentlyWorkHereCheckbox.setOnCheckedChangeListener { _, isChecked ->
            mBinding.viewModel?.setCurrentWorkStatus(isChecked)
            if (isChecked) {
                mEndDate = null
                mBinding.viewModel?.setEndDate("")
                mBinding.viewModel?.setFormattedEndDate("")
                mBinding.endDateClearButton.visibility = View.INVISIBLE
            }
            mBinding.endDateErrorView.visibility = View.GONE
            updateSaveButtonStatus()
        }

        mBinding.jobDescriptionTextEdit.addTextChangedListener(JobDescriptionTextWatcher(mBinding, this))
        mBinding.jobHeadlineTextEdit.addTextChangedListener(JobHeadlineTextWatcher(mBinding, this))
        mBinding.removeWorkHistoryButton.setOnClickListener {
            displayRemoveWorkHistoryDialog()
        }
    }

    /**
     * Attaches the selection listener and a fresh adapter. The array depends on whether a loaded
     * non-healthcare entry exists and, otherwise, on the healthcare flag. It is called again after
     * each toggle so the options match the current mode.
     */
    private fun setEmploymentTypeDrawer() {
        mBinding.employmentTypeText.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The index is stored for every position, including the placeholder, because the
                // adapter's drop-down highlight reads it.
                viewModel.employmentTypeIndex.value = position
                // Position 0 is the placeholder. It is painted as hint text and never stored as a
                // type, so checkForValidationErrors still finds the employment type empty.
                if (position == 0) {
                    (parent?.getChildAt(0) as TextView).text = getString(R.string.select_employment_type)
                    (parent?.getChildAt(0) as TextView).setTextColor(getColor(R.color.lavender_grey))
                } else {
                    // The stored value is the visible label, for example the text of row 2, not an
                    // index.
                    viewModel.setEmploymentType((view as TextView).text.toString())
                    mBinding.employmentTypeErrorView.visibility = View.GONE
                    updateSaveButtonStatus()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // A new entry or a healthcare entry follows the healthcare flag. A loaded non-healthcare
        // entry always gets the non-healthcare list.
        val employmentTypes = if (workHistory == null || workHistory?.healthcareRelated == true) {
            if (viewModel.getHealthcareRelatedJobEnabled().value == false) {
                resources.getStringArray(R.array.non_healthcare_employment_types)
            } else {
                resources.getStringArray(R.array.healthcare_employment_types)
            }
        } else {
            resources.getStringArray(R.array.non_healthcare_employment_types)
        }
        // Overrides only the drop-down rows so the currently chosen row can be highlighted; the
        // collapsed view keeps the default look.
        val employmentTypeAdapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, employmentTypes) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val dropDownView = super.getDropDownView(position, convertView, parent) as TextView
                return getHighlightedSelectedItemView(dropDownView, position, viewModel.employmentTypeIndex.value ?: 0)
            }
        }
        employmentTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.employmentTypeText.adapter = employmentTypeAdapter
    }

    /**
     * Styles one drop-down row and returns the same TextView. Padding is in raw pixels. The second
     * typeface assignment replaces the first.
     */
    fun getHighlightedSelectedItemView(dropDownTextView: TextView, position: Int, selectedOption: Int): TextView {
        dropDownTextView.apply {
            setPadding(16, 16, 16, 16)
            textSize = 16F
            typeface = Typeface.create(null, 400, false)
            typeface = ResourcesCompat.getFont(mContext, R.font.fellix_regular)
        }
        when {
            // When nothing is chosen (selectedOption 0), row 4 gets the highlight colors instead
            // of the chosen row.
            position == 4 && selectedOption == 0 -> {
                dropDownTextView.apply {
                    setBackgroundColor(getColor(R.color.list_item_highlight_color))
                    setTextColor(getColor(R.color.gunmetal_grey))
                }
                return dropDownTextView
            }

            else -> {
                // Every row except the placeholder gets the normal item color. Only the chosen
                // non-placeholder row is highlighted, and the rest get a white background. For
                // example, with selectedOption 2, row 2 is highlighted while rows 0, 1, 3 and so
                // on are white.
                if (position != 0) {
                    dropDownTextView.setTextColor(getColor(R.color.drop_down_item_color))
                }
                if (position == selectedOption && position > 0) {
                    dropDownTextView.apply {
                        setBackgroundColor(getColor(R.color.list_item_highlight_color))
                        setTextColor(getColor(R.color.gunmetal_grey))
                    }
                } else {
                    dropDownTextView.setBackgroundColor(getColor(R.color.intercom_white))
                }
                return dropDownTextView
            }
        }
    }

    /**
     * With unsaved changes the user is asked first. Otherwise the activity finishes, reporting OK
     * if Save was tapped at any time during this session.
     */
    private fun displayBackConfirmDialog() {
        if (hasDataChanged()) {
            showExitWarningDialog()
        } else {
            if (isWorkHistoryUpdated) {
                setResult(RESULT_OK)
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    private fun showExitWarningDialog() {
        // One callback does nothing and keeps the screen open. The other finishes without calling
        // setResult, so the caller gets the activity's default result.
        DialogBuilder(
            mContext!!, R.string.exist_without_saving,
            R.string.add_portfolio_back_button_error_message,
            R.string.exit,
            R.string.do_not_exit_bold, object :
                DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                }

                override fun callbackNegative() {
                    finish()
                }
            }, getString(R.string.do_not_exit_bold)
        )
    }


    /**
     * The switch has already moved when this runs, so lastSelectedJobType is the new state.
     */
    private fun showToggleWarningDialog() {
        val lastSelectedJobType = mBinding.healthcareRelatedJobSwitch.isChecked
        DialogBuilder(
            mContext, R.string.are_you_sure,
            R.string.toggle_warning_message,
            R.string.continuea_button_text,
            R.string.cancel, object : DialogBuilder.DialogCallback {
                // Restores the flag to the state before the switch moved and keeps every entered
                // value.
                override fun callbackPositive() {
                    viewModel.setHealthcareRelatedJobEnabled(!lastSelectedJobType)
                }

                // Commits the new state. It wipes all entered values and drops the loaded entry,
                // so the screen becomes a new entry of the other kind. It then rebuilds the
                // spinner with the matching list and updates the views.
                override fun callbackNegative() {
                    viewModel.setHealthcareRelatedJobEnabled(lastSelectedJobType)
                    clearAllUnSavedData()
                    workHistory = null
                    setEmploymentTypeDrawer()
                    updateWorkHistoryUIViews(lastSelectedJobType)
                }
            }, ""
        )
    }

    /**
     * Called once in onCreate, before any entry is loaded.
     */
    private fun enableHealthcareRelatedJobSwitch() {
        viewModel.setHealthcareRelatedJobEnabled(true)
    }

    /**
     * Applies a healthcare or non-healthcare mode. It fires the matching analytics event, shows or
     * hides the healthcare-only rows, and rebuilds the employment type list. Clearing isInEditMode
     * lets hasDataChanged use the empty-form check once no entry is loaded.
     */
    private fun updateWorkHistoryUIViews(isChecked: Boolean) {
        viewModel.setHealthcareRelatedJobEnabled(isChecked)
        isInEditMode = false
        if (isChecked) {
            mContext?.let {
                AnalyticsUtils.fireMixpanelEvent(
                    it,
                    R.string.event_work_history_toggled_to_healthcare,
                    R.string.source_healthcare_related_job_toggle
                )
            }
            updateViews(View.VISIBLE)
        } else {
            mContext?.let {
                AnalyticsUtils.fireMixpanelEvent(
                    it,
                    R.string.event_work_history_toggled_to_nonhealthcare,
                    R.string.source_healthcare_related_job_toggle
                )
            }
            updateViews(View.GONE)
        }
        setEmploymentTypeDrawer()
    }

    /**
     * Shows or hides the healthcare-only rows. The job title picker text and the free-text job
     * title field always take opposite visibilities; only GONE switches to free text.
     */
    private fun updateViews(status: Int) {
        mBinding.jobHeadlineLayout.visibility = status
        mBinding.specialtyTitleView.visibility = status
        mBinding.specialtyTextEdit.visibility = status
        mBinding.specialtySeparator.visibility = status
        mBinding.specialtyTitleLayout.visibility = status
        mBinding.settingTitleLayout.visibility = status
        mBinding.settingTitleView.visibility = status
        mBinding.settingTextEdit.visibility = status
        mBinding.settingSeparator.visibility = status
        mBinding.jobTitleArrow.visibility = status
        mBinding.jobTitleTextEdit.visibility = status
        if (status == View.GONE) {
            mBinding.jobTitleEditView.visibility = View.VISIBLE
        } else {
            mBinding.jobTitleEditView.visibility = View.GONE
        }
    }

    /**
     * Resets every view-model field, both local dates, the employment type index, all error views
     * and the clear buttons. It also hides the remove button, because the form no longer refers to
     * a saved entry, and gives Save the disabled color.
     */
    private fun clearAllUnSavedData() {
        viewModel.setEmployerName(getString(R.string.empty_string))
        viewModel.setEmployerAddress("")
        viewModel.setJobTitle(getString(R.string.empty_string))
        viewModel.setJobHeadline(getString(R.string.empty_string))
        viewModel.setEmploymentType(getString(R.string.empty_string))
        viewModel.setSpeciality(getString(R.string.empty_string))
        viewModel.setSetting(getString(R.string.empty_string))
        viewModel.setEndDate(getString(R.string.empty_string))
        viewModel.setStartDate(getString(R.string.empty_string))
        viewModel.setJobDescription(getString(R.string.empty_string))
        viewModel.setCurrentWorkStatus(false)
        viewModel.setFormattedEndDate("")
        viewModel.setFormattedStartDate("")
        viewModel.employmentTypeIndex.value = 0
        mStartDate = null
        mEndDate = null
        mBinding.employerErrorView.visibility = View.GONE
        mBinding.employerAddressTextEdit.visibility = View.GONE
        mBinding.startDateClearButton.visibility = View.GONE
        mBinding.endDateClearButton.visibility = View.GONE
        mBinding.endDateErrorView.visibility = View.GONE
        mBinding.startDateErrorView.visibility = View.GONE
        mBinding.settingErrorView.visibility = View.GONE
        mBinding.specialtyErrorView.visibility = View.GONE
        mBinding.jobTitleErrorView.visibility = View.GONE
        mBinding.removeWorkHistoryButton.visibility = View.GONE
        mBinding.removeButtonSeparator.visibility = View.GONE
        mBinding.employmentTypeErrorView.visibility = View.GONE
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton, false)
    }

    /**
     * The provider keeps one view model across configuration changes. The factory gets its own
     * data manager, built from the same service instance.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        ).get(WorkHistoryViewModel::class.java)
    }

    /**
     * Every status branch only hides the loading animation.
     */
    private fun setupObserver() {
        viewModel.status.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                }

                else -> {}
            }
        }

        // A successful save keeps the returned entry, records an analytics event and shows the
        // banner.
        viewModel.getSaveHealthcareWorkHistoryResponse().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_work_history_updated), null)
                    // From here on, Save updates this entry and change checks compare against it.
                    // A null payload leaves the screen in add mode.
                    workHistory = it.data?.payload
                    displayBannerView()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                }

                else -> {}
            }
        }

        // Successful removal ends the screen with RESULT_OK so the caller can refresh.
        viewModel.removeWorkHistoryResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    AnalyticsUtils.fireMixpanelEvent(getString(R.string.event_work_history_removed), null)
                    setResult(RESULT_OK)
                    finish()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                }

                else -> {}
            }
        }

        // dateInputField must be set before showDatePicker runs, because it picks the dialog title
        // from it.
        viewModel.startDateDlgEvent().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    dateInputField = DateInputField.START_DATE
                    showStartDatePicker()
                }

                else -> {}
            }
        }

        viewModel.endDateDlgEvent().observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    dateInputField = DateInputField.END_DATE
                    showEndDatePicker()
                }

                else -> {}
            }
        }
    }

    /**
     * Opens the month-year picker. On Done it stores the first day of the chosen month as the
     * start date, shows it as "MM/yyyy", and re-runs the date and Save checks.
     */
    private fun showStartDatePicker() {
        var datePicker: DatePicker? = null
        // The listener captures the variable, not its value. Done can only be pressed after this
        // assignment completes, so datePicker is set by then.
        datePicker = showDatePicker(mContext!!) { _, _ ->
            datePicker?.let {
                // DatePicker months run 0 to 11 while LocalDate months run 1 to 12. For example,
                // picker month 2 in 2021 becomes 2021-03-01 and displays as "03/2021".
                val selectedDate = LocalDate.of(it.year, it.month + 1, 1)
                mStartDate = selectedDate
                viewModel.setFormattedStartDate(CalendarUtils.getFormattedString(selectedDate))
                val strDate = CalendarUtils.getFormattedString(selectedDate, "MM/yyyy")
                mBinding.startDateClearButton.visibility = View.VISIBLE
                viewModel.setStartDate(strDate)
                compareStartDate()
                updateSaveButtonStatus()
            }
        }.findViewById<DatePicker>(R.id.date_picker)
        // Reopening the picker starts from the last chosen month, converted back to a 0-based
        // month.
        mStartDate?.let {
            datePicker?.updateDate(it.year, it.monthValue - 1, 1)
        }
    }

    /**
     * Works like showStartDatePicker but for the end date.
     */
    private fun showEndDatePicker() {
        var datePicker: DatePicker? = null
        datePicker = showDatePicker(mContext!!) { _, _ ->
            datePicker?.let {
                val selectedDate = LocalDate.of(it.year, it.month + 1, 1)
                mEndDate = selectedDate
                viewModel.setFormattedEndDate(CalendarUtils.getFormattedString(selectedDate))
                val strDate = CalendarUtils.getFormattedString(selectedDate, "MM/yyyy")
                mBinding.endDateClearButton.visibility = View.VISIBLE
                // Picking an end date means the user no longer works there. If the box was
                // checked, its listener runs and hides the end error before compareEndDate
                // re-checks.
                mBinding.currentlyWorkHereCheckbox.isChecked = false
                viewModel.setEndDate(strDate)
                compareEndDate()
                updateSaveButtonStatus()
            }
        }.findViewById<DatePicker>(R.id.date_picker)
        mEndDate?.let {
            datePicker?.updateDate(it.year, it.monthValue - 1, 1)
        }
    }

    /**
     * Runs only when a start date is shown, and hides the start error. If the end date counts as
     * changed and both dates exist, an end date in the same month as the start or earlier shows
     * the end error. For example, start 2021-03 with end 2021-03 shows it.
     */
    private fun compareStartDate() {
        if (changeInStartDate()) {
            mBinding.startDateErrorView.visibility = View.GONE
            // Compare start and end dates
            if (changeInEndDate()) {
                val startDate = mStartDate
                if (startDate != null) {
                    // With no end date there is nothing to compare, and the end error view is left
                    // as it is.
                    val endDate = mEndDate ?: return
                    if (!endDate.isAfter(startDate)) {
                        mBinding.endDateErrorView.text = getString(R.string.end_date_error_message)
                        displayStartAndEndMismatchDlg()
                        return
                    }
                }
                // Reached when no start date is stored or the end is after the start.
                handleEndDateValidation()
            }
        }
    }

    /**
     * Validates the ordering only when the end date counts as changed; see changeInEndDate.
     */
    private fun compareEndDate() {
        if (changeInEndDate()) {
            handleEndDateValidation()
        }
    }

    /**
     * Fails only when the end month is strictly before the start month; a missing date on either
     * side passes. On failure the error is shown, and on success it is hidden. For example, start
     * 2021-03 with end 2021-03 passes, and end 2021-02 fails.
     */
    private fun handleEndDateValidation(): Boolean {
        mStartDate?.let {
            val startDate = it
            mEndDate?.let {
                val endDate = it
                if (endDate.isBefore(startDate)) {
                    displayEndDateValidationError()
                    return false
                }
            }
        }
        mBinding.endDateErrorView.visibility = View.GONE
        return true
    }

    private fun displayEndDateValidationError() {
        mBinding.endDateErrorView.text = getString(R.string.end_date_error_message)
        mBinding.endDateErrorView.visibility = View.VISIBLE
    }

    /**
     * For a new entry, any shown end date counts as a change. For a loaded entry, only a formatted
     * end date that differs from the entry's stored end date counts, so picking the same month
     * again triggers no validation.
     */
    private fun changeInEndDate(): Boolean {
        if (workHistory == null) {
            if (viewModel.getEndDate().value != null && viewModel.getEndDate().value.toString().isNotEmpty()) {
                return true
            }
        } else {
            return viewModel.getFormattedEndDate() != workHistory?.endDate
        }
        return false
    }

    /**
     * Unlike changeInEndDate, this only asks whether a start date is shown, in both add and edit
     * modes.
     */
    private fun changeInStartDate(): Boolean {
        if (viewModel.getStartDate().value != null && viewModel.getStartDate().value.toString().isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Shows the end error view; the caller sets its text first.
     */
    private fun displayStartAndEndMismatchDlg() {
        mBinding.endDateErrorView.visibility = View.VISIBLE
    }

    /**
     * Builds and shows a full-width dialog anchored to the bottom, holding the wheel picker
     * layout. The caller's listener runs on Done. The dialog is returned so callers can look up
     * its DatePicker.
     */
    fun showDatePicker(context: Context, listener: DialogInterface.OnClickListener): AlertDialog {
        // Anything other than START_DATE, including null, gets the end date title.
        val title = if (dateInputField == DateInputField.START_DATE) R.string.start_date_title else R.string.end_date_title
        // The default locale is UK only while the dialog is created and shown, so its picker views
        // are built under it. Afterwards the previous default is restored.
        val previousLocale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        val dialog = AlertDialog.Builder(context, R.style.DatePickerWheel)
            .setView(R.layout.calendar_wheel_picker)
            .setTitle(title)
            .setPositiveButton(R.string.done, listener)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.show()
        Locale.setDefault(previousLocale)
        // The window exists only after show(), so layout and gravity are applied afterwards.
        val window = dialog.window
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        dialog.findViewById<Button>(android.R.id.closeButton)?.gravity = Gravity.START
        // The lookup takes the first column of the picker's first inner row as the day. If any
        // step finds nothing, the day column stays visible.
        val picker = dialog.findViewById<DatePicker>(R.id.date_picker)
        // Hide the day column so only month and year can be picked
        val daySpinner: NumberPicker? = ((picker?.getChildAt(0) as LinearLayout?)
            ?.getChildAt(0) as LinearLayout?)
            ?.getChildAt(0) as NumberPicker?
        if (daySpinner != null) {
            daySpinner.visibility = View.GONE
        }
        return dialog
    }

    /**
     * For an untouched new form, any non-blank field or a checked box counts as a change.
     * Otherwise the view-model values are compared with the loaded entry, using the healthcare
     * checks for a healthcare entry and then the common non-healthcare checks.
     */
    private fun hasDataChanged(): Boolean {
        // All three must hold, so this empty-form check is skipped once an entry is loaded or
        // after a successful save.
        if (activeAddFlow && workHistory == null && !isInEditMode) {
            val isEmpty = mBinding.viewModel?.getEmploymentType()?.value.isNullOrBlank() &&
                    mBinding.employerNameTextEdit.text.isNullOrBlank() &&
                    mBinding.jobTitleTextEdit.text.isNullOrBlank() &&
                    mBinding.jobTitleEditView.text.isNullOrBlank() &&
                    mBinding.jobHeadlineTextEdit.text.isNullOrBlank() &&
                    mBinding.specialtyTextEdit.text.isNullOrBlank() &&
                    mBinding.settingTextEdit.text.isNullOrBlank() &&
                    mBinding.startDateText.text.isNullOrBlank() &&
                    mBinding.endDateText.text.isNullOrBlank() &&
                    !mBinding.currentlyWorkHereCheckbox.isChecked &&
                    mBinding.jobDescriptionTextEdit.text.isNullOrBlank()
            return !isEmpty

        }
        // Healthcare entries also compare specialty, setting, headline and profession, which the
        // non-healthcare check below skips.
        workHistory?.let {
            if (it.healthcareRelated) {
                if (hasHealthcareRelatedDataChanged()) {
                    return true
                }
            }
        }
        // Also reached with no loaded entry outside the empty-form case. Every field is then
        // compared with null, so a filled form counts as changed.
        if (hasNonHealthcareDataChanged()) {
            return true
        }
        return false
    }

    /**
     * Healthcare jobs pick from an employer list. Non-healthcare jobs go to the request screen,
     * flagged with the work history type, and that screen answers with a hospital id.
     */
    private fun navigateToSelectEmployerActivity() {
        if (viewModel.getHealthcareRelatedJobEnabled().value == true) {
            val selectSettingsIntent = Intent(this, SelectEmployerActivity::class.java)
            selectSettingsIntent.putExtra("navigated_from", "from_work_history")
            resultLauncher.launch(selectSettingsIntent)
        } else {
            val addPortfolioIntent = Intent(this, RequestPortfolioActivity::class.java)
            addPortfolioIntent.putExtra("navigated_from", "from_work_history")
            addPortfolioIntent.putExtra("work_history_type", "non_healthcare_job")
            resultLauncher.launch(addPortfolioIntent)
        }
    }

    /**
     * Copies the chosen employer into the view model. An id of 0 means the extra was absent and
     * becomes null. For example, a result with selected_hospital_id 42 and no employer_id gives
     * employerId null and hospitalId 42.
     */
    private fun updateEmployerViewData(data: Intent?) {
        val employerId = data?.getIntExtra("employer_id", 0)
        val hospitalId = data?.getIntExtra("selected_hospital_id", 0)
        val employerName = data?.getStringExtra("employer_name")
        val employerAddress = data?.getStringExtra("employer_address")
        viewModel.setEmployerName(employerName ?: "")
        viewModel.employerId = employerId.takeIf { it != 0 }
        viewModel.hospitalId = hospitalId.takeIf { it != 0 }
        viewModel.setEmployerAddress(employerAddress ?: "")
        mBinding.employerAddressTextEdit.visibility = View.VISIBLE
        mBinding.employerErrorView.visibility = View.GONE
    }

    /**
     * Stores both the full profession record and its name as the displayed title.
     */
    private fun updateJobTitleViewData(data: Intent?) {
        val jobTitleRecord = data?.getParcelableExtra<Profession>("job_title_record")
        jobTitleRecord?.let {
            viewModel.setProfessionRecord(it)
        }
        jobTitleRecord?.name?.let {
            viewModel.setJobTitle(it)
        }
        mBinding.jobTitleErrorView.visibility = View.GONE
    }

    /**
     * The specialty comes back as a name and a separate id. A record is built from them with empty
     * values for the other three fields, and the id becomes 0 when its extra is missing.
     */
    private fun updateSpecialityViewData(data: Intent?) {
        val specialtyName = data?.getStringExtra("specialty_record")
        val specialtyId = data?.getIntExtra("specialty_record_id", 0)
        if (specialtyName != null && specialtyId != null) {
            viewModel.setSpecialityRecord(Specialty(specialtyId, specialtyName, "", "", ""))
        }
        if (specialtyName != null) {
            viewModel.setSpeciality(specialtyName)
        }
        mBinding.specialtyErrorView.visibility = View.GONE
    }

    /**
     * Stores the full work-setting record and its name, then hides the setting error.
     */
    private fun updateSettingViewData(data: Intent?) {
        val settingRecord = data?.getParcelableExtra<WorkSetting>("work_setting_record")
        settingRecord?.let {
            viewModel.setSettingsRecord(it)
        }
        settingRecord?.name?.let {
            viewModel.setSetting(it)
        }
        mBinding.settingErrorView.visibility = View.GONE
    }

    //To update on Save button status
    fun updateSaveButtonStatus() {
        // A new entry always gets the enabled color here without validating, so errors first
        // appear when Save is tapped. An existing entry runs the full validation, which also shows
        // or hides the error views.
        if (workHistory == null) {
            PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton, true)
        } else {
            validateWorkHistoryData()
        }
    }

    /**
     * One picker screen serves the job title, specialty and setting lists; the flow string tells
     * it which list to show.
     */
    private fun navigateToSelectDataActivity() {
        val selectWorkHistoryData = Intent(this, SelectWorkHistoryDataActivity::class.java)
        selectWorkHistoryData.putExtra("select_data_status", activeSelectionFlow)
        resultLauncher.launch(selectWorkHistoryData)
    }


    /**
     * Returns true at the first field that differs from the loaded entry. Dates, description and
     * headline treat null and "" as equal, while employer, title, specialty and setting compare
     * their values directly.
     */
    private fun hasHealthcareRelatedDataChanged(): Boolean {
        if (viewModel.getEmployerName().value != workHistory?.employer?.name) return true
        // For healthcare entries the title is compared with the profession name, not with
        // jobTitle.
        if (viewModel.getJobTitle().value != workHistory?.profession?.name) return true
        if ((viewModel.getFormattedStartDate() ?: "") != (workHistory?.startDate ?: "")) return true
        // The view model holds the spinner label, so it is formatted back to the stored form
        // before comparing.
        if (viewModel.getEmploymentType().value?.let {
                WorksiteUtils.formatEmploymentTypeString(it)
            } != workHistory?.employmentType) return true
        if (viewModel.getSpecialty().value != workHistory?.specialty?.name) return true
        if (viewModel.getSetting().value != workHistory?.workSetting?.name) return true
        if ((viewModel.getFormattedEndDate() ?: "") != workHistory?.endDate ?: "") return true
        if ((viewModel.getCurrentlyDoNotWorkHere().value ?: false) != workHistory?.currentlyEmployed) return true
        if ((viewModel.getJobDescription().value ?: "") != workHistory?.jobDescription ?: "") return true
        if ((viewModel.getJobHeadline().value ?: "") != workHistory?.jobHeadline ?: "") return true
        return false
    }

    /**
     * Covers only the fields shared by both job kinds, and compares the title with the entry's
     * jobTitle.
     */
    private fun hasNonHealthcareDataChanged(): Boolean {
        if (viewModel.getEmployerName().value != workHistory?.employer?.name) return true
        if (viewModel.getJobTitle().value != workHistory?.jobTitle) return true
        if (viewModel.getEmploymentType().value?.let {
                WorksiteUtils.formatEmploymentTypeString(it)
            } != workHistory?.employmentType) return true
        if (viewModel.getFormattedStartDate() != (workHistory?.startDate ?: "")) return true
        if ((viewModel.getFormattedEndDate() ?: "") != (workHistory?.endDate ?: "")) return true
        if ((viewModel.getCurrentlyDoNotWorkHere().value ?: false) != workHistory?.currentlyEmployed) return true
        if ((viewModel.getJobDescription().value ?: "") != workHistory?.jobDescription ?: "") return true
        return false
    }

    /**
     * Returns whether Save may proceed and colors the Save item to match. For a new entry this is
     * just field validation.
     */
    private fun validateWorkHistoryData(): Boolean {
        var isEnabled = true

        // An existing entry can only be saved when its data changed and passes validation
        if (workHistory != null) {
            // An existing entry needs changed data that also validates. For example, a healthcare
            // entry with only its specialty changed passes through the first clause.
            if (!(workHistory?.healthcareRelated == true && hasHealthcareRelatedDataChanged() && checkForValidationErrors())
                && !(hasNonHealthcareDataChanged() && checkForValidationErrors())
            ) {
                isEnabled = false
            }
        } else {
            // Field validation only; an untouched new form therefore fails on its required fields.
            isEnabled = checkForValidationErrors()
        }

        // Set the text color of the menu item based on whether it's enabled or disabled
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton, isEnabled)

        return isEnabled
    }

    /**
     * Every check runs without returning early, so all missing fields show their errors at once.
     * The visible error views are a side effect of calling it.
     */
    private fun checkForValidationErrors(): Boolean {
        // If any validation errors are present, return false to indicate that the button should be disabled
        var isValid = true

        if (viewModel.getEmployerName().value.isNullOrEmpty()) {
            mBinding.employerErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            mBinding.employerErrorView.visibility = View.GONE
        }

        if (viewModel.getJobTitle().value.isNullOrEmpty()) {
            mBinding.jobTitleErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            mBinding.jobTitleErrorView.visibility = View.GONE
        }

        val startDate = viewModel.getStartDate().value
        if (startDate.isNullOrEmpty()) {
            mBinding.startDateErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            mBinding.startDateErrorView.visibility = View.GONE
        }

        // An empty end date is allowed only while "currently work here" is set. Otherwise a
        // present end date must not be before the start.
        val endDate = viewModel.getEndDate().value
        if (endDate.isNullOrEmpty() && viewModel.getCurrentlyDoNotWorkHere().value != true) {
            mBinding.endDateErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            // Otherwise run the end date validation logic
            if (!handleEndDateValidation()) {
                isValid = false
            } else {
                mBinding.endDateErrorView.visibility = View.GONE
            }
        }

        // Specialty and setting are required only in healthcare mode, because their rows are
        // hidden otherwise.
        if (viewModel.getSpecialty().value.isNullOrEmpty() && viewModel.getHealthcareRelatedJobEnabled().value == true) {
            mBinding.specialtyErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            mBinding.specialtyErrorView.visibility = View.GONE
        }

        if (viewModel.getSetting().value.isNullOrEmpty() && viewModel.getHealthcareRelatedJobEnabled().value == true) {
            mBinding.settingErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            mBinding.settingErrorView.visibility = View.GONE
        }

        // Employment Type validations
        if (viewModel.getEmploymentType().value.isNullOrEmpty()) {
            // The spinner placeholder never stores a type, so leaving it on position 0 fails here.
            mBinding.employmentTypeErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            mBinding.employmentTypeErrorView.visibility = View.GONE
        }

        return isValid
    }

    /**
     * Shows the banner for 5000 ms, reveals the remove button because the entry now exists, and
     * gives Save the disabled color until the next change.
     */
    private fun displayBannerView() {
        mBinding.updateBannerCellView.visibility = View.VISIBLE
        mBinding.removeWorkHistoryButton.visibility = View.VISIBLE
        mBinding.removeButtonSeparator.visibility = View.VISIBLE
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, false)
        // Posted to the main looper so hiding the banner runs on the UI thread after the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.updateBannerCellView.visibility = View.GONE
        }, 5000L)
    }

    /**
     * This DialogBuilder call takes already-resolved strings instead of resource ids.
     */
    private fun displayRemoveWorkHistoryDialog() {
        DialogBuilder(mContext,
            getString(R.string.delete_portfolio_title),
            getString(R.string.remove_work_history_msg),
            mContext?.getString(R.string.cancel),
            mContext?.getString(R.string.remove),
            object : DialogBuilder.DialogCallback {
                // Removes the entry only if one is loaded. The outcome arrives through
                // removeWorkHistoryResponse, which finishes the screen.
                override fun callbackPositive() {
                    workHistory?.let {
                        viewModel.removeWorkHistory(it.userWorkHistoryId)
                    }
                }
                override fun callbackNegative() {
                }
            })
    }
}
