/*
 * Hosts one activity in which the user asks for a new license, certification, school, field of
 * study or employer entry, with the "navigated_from" extra choosing which form is shown and which
 * submit path runs. Four activity-scoped view models hold the form values; text listeners copy
 * input into them, and validator methods recolour the single menu action from their values and the
 * visibility of the inline error views. Country and state are picked in BaseListActivity through
 * two result launchers that write back into the view models and the shared school layout. Each
 * view model's response LiveData ends the flow: success either swaps in a confirmation layout or,
 * for employers, returns the new employer to the caller and finishes.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.NewEmployerResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.RequestPortfolioLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.BaseListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsViewModel
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history.WorkHistoryViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils
import java.io.Serializable
import java.util.Locale

class RequestPortfolioActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else touches views; every form, including the employer form,
     * is a sub-layout of this one binding.
     */
    private lateinit var mBinding: RequestPortfolioLayoutBinding
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    private lateinit var licenseDetailsViewModel: LicenseDetailsViewModel
    private lateinit var certificationDetailsViewModel: CertificationDetailsViewModel
    private lateinit var educationDetailsViewModel: EducationDetailsViewModel
    private lateinit var workHistoryViewModel: WorkHistoryViewModel

    /**
     * Stays null until onCreateOptionsMenu runs, yet the validators dereference it with !!, so
     * they must only run after the menu exists.
     */
    private var saveButton: MenuItem? = null
    /**
     * Read once from the "navigated_from" extra; every when-branch in this class (form shown,
     * submit path, picker result handling, analytics) is keyed on it, and an unmatched value shows
     * no form and submits nothing.
     */
    private var navigatedFrom: String? = null
    /**
     * Only compared with "non_healthcare_job", where it hides the request hint in the employer
     * form.
     */
    private var workHistoryType: String? = null


    /**
     * Receives the country chosen in BaseListActivity, which returns "selected_country" and
     * "country_id" extras; a cancelled pick (any code other than RESULT_OK) changes nothing.
     */
    private val resultCountryActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedCountry = it.getStringExtra("selected_country")
                if (selectedCountry != null) {
                    // Records whether the pick differs from the stored country, so that a re-pick
                    // of the same country keeps the state already entered.
                    var isCountryUpdated = false
                    // The work-history flow keeps its country in WorkHistoryViewModel; every other
                    // flow writes the education view model's country.
                    if (navigatedFrom == "from_work_history") {
                        isCountryUpdated = workHistoryViewModel.getEmployerCountry().value != selectedCountry
                        workHistoryViewModel.setEmployerCountry(selectedCountry)
                        // Here a missing "country_id" becomes 0, while the education id at the
                        // bottom of this block falls back to 237 instead.
                        workHistoryViewModel.setEmployerCountryId(it.getIntExtra("country_id", 0))
                    } else {
                        isCountryUpdated = educationDetailsViewModel.country.value != selectedCountry
                        educationDetailsViewModel.country.value = selectedCountry
                    }
                    // A country containing the default-country string keeps the state list picker;
                    // any other country swaps in a free-text state field. Example: picking the
                    // default country again leaves stateSelectText visible and stateTextEdit gone.
                    if (!selectedCountry?.contains(getString(R.string.select_country_default))!!) {
                        mBinding.requestSchoolLayoutView.stateSelectText.visibility = View.GONE
                        mBinding.requestSchoolLayoutView.stateTextEdit.visibility = View.VISIBLE
                        mBinding.requestSchoolLayoutView.stateArrow.visibility = View.GONE
                    } else {
                        mBinding.requestSchoolLayoutView.stateSelectText.visibility = View.VISIBLE
                        mBinding.requestSchoolLayoutView.stateTextEdit.visibility = View.GONE
                        mBinding.requestSchoolLayoutView.stateArrow.visibility = View.VISIBLE
                    }
                    // countryTextEdit is the value verifySchoolFields and verifyEmployerFields
                    // later test with contains, so this text decides whether a state is required
                    // on submit.
                    mBinding.requestSchoolLayoutView.countryTextEdit.setText(selectedCountry)
                    mBinding.requestSchoolLayoutView.stateValidationErrorView.visibility = View.GONE

                    // A changed country clears the stored state in both the education and
                    // work-history view models, whichever flow is active, so a state from the
                    // previous country cannot be submitted.
                    if (isCountryUpdated) {
                        educationDetailsViewModel.state.value = ""
                        workHistoryViewModel.setEmployerCountry(selectedCountry)
                        workHistoryViewModel.setEmployerState("")
                    }

                }

                // Runs even when no country name came back, so the education country id is always
                // overwritten on RESULT_OK.
                var countryId = it.getIntExtra("country_id", 237)
                educationDetailsViewModel.countryId.value = countryId
            }
        }
    }

    /**
     * Receives the state chosen in BaseListActivity through the "selected_state" extra and routes
     * it by navigatedFrom to the view model that owns the current form.
     */
    private val resultStateActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val selectedState = it.getStringExtra("selected_state")
                if (selectedState != null) {
                    // Inside this let, "it" is navigatedFrom, shadowing the result intent of the
                    // outer let.
                    navigatedFrom?.let {
                        when (it) {
                            "from_education_details",
                            "add_flow_education",
                            "user_education" -> {
                                educationDetailsViewModel.setState(selectedState)
                                mBinding.requestSchoolLayoutView.stateSelectText.setText(selectedState)
                                mBinding.requestSchoolLayoutView.stateValidationErrorView.visibility = View.GONE
                                // Only the add-education flow re-runs the school check here; the
                                // other education flows wait for typing or submit.
                                if (navigatedFrom == "add_flow_education") {
                                    validateInputSchool()
                                }
                            }

                            "from_add_license_flow",
                            "from_license_details",
                            "user_license" -> {
                                // The license form's state text is not set here; the license view
                                // model is bound to the layout in onCreate, so the shown value is
                                // expected to come from that binding.
                                licenseDetailsViewModel.setLicenseState(selectedState)
                                mBinding.requestLicenseLayoutView.stateValidationErrorView.visibility = View.GONE
                                validateInputLicense()
                            }

                            "from_work_history" -> {
                                // The employer form reuses the school layout, so the chosen state
                                // is shown in the same stateSelectText as for schools.
                                workHistoryViewModel.setEmployerState(selectedState)
                                mBinding.requestSchoolLayoutView.stateSelectText.setText(selectedState)
                                mBinding.requestSchoolLayoutView.stateValidationErrorView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: view models must exist before setupObserver and the intent prefill use
     * them, and the per-form listeners are attached only after the prefill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // data binding
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.request_portfolio_layout)

        // Builds a fresh API service and data manager for this screen; setupViewModel passes the
        // same service into each view model factory.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = NGDataManager(mNGService, mContext)

        // Both extras may be absent, leaving the fields null; a null navigatedFrom matches no
        // branch below.
        navigatedFrom = intent.getStringExtra("navigated_from")
        workHistoryType = intent.getStringExtra("work_history_type")

        setSupportActionBar(findViewById(R.id.toolbar))

        // view model
        setupViewModel()

        // setup observers
        setupObserver()

        // Prefills the school form when the caller passes "name", with "state" and "city" read
        // only in that case. The setText calls happen before the per-form listeners are attached
        // below, so they do not reach the validation callbacks that dereference saveButton.
        if (intent.hasExtra("name")) {
            intent.getStringExtra("name")?.let {
                mBinding.requestSchoolLayoutView.nameTextEdit.setText(it)
                educationDetailsViewModel.education?.value = it
            }

            intent.getStringExtra("state")?.let {
                mBinding.requestSchoolLayoutView.stateSelectText.setText(it)
                educationDetailsViewModel.state?.value = it
            }

            intent.getStringExtra("city")?.let {
                mBinding.requestSchoolLayoutView.cityTextEdit.setText(it)
                educationDetailsViewModel.city?.value = it
            }

        }

        //set view model
        mBinding.licenseViewModel = licenseDetailsViewModel
        // Only the license and certification view models are handed to the binding; the school,
        // employer and field-of-study forms are driven by the listeners in this class.
        mBinding.certificationViewModel = certificationDetailsViewModel

        // Lets the binding observe the bound LiveData with this activity's lifecycle so bound
        // fields refresh as values change.
        mBinding.lifecycleOwner = this

        // Exactly one sub-layout is made visible per matching navigatedFrom value; the employer
        // flow reuses the school layout and relabels it in setRequestEmployerViewListeners.
        when (navigatedFrom) {
            "user_certification",
            "from_certification_details",
            "add_flow_certification" -> {
                setToolBarTitle(R.string.request_certification)
                mBinding.requestCertificationLayoutView.root.visibility = View.VISIBLE
                setRequestCertificationViewListeners()
            }

            "from_add_license_flow",
            "from_license_details",
            "user_license" -> {
                setToolBarTitle(R.string.request_license)
                mBinding.requestLicenseLayoutView.root.visibility = View.VISIBLE
                setRequestLicenseViewListeners()
            }

            "from_education_details",
            "add_flow_education",
            "user_education" -> {
                setToolBarTitle(R.string.request_school)
                mBinding.requestSchoolLayoutView.root.visibility = View.VISIBLE
                setRequestSchoolViewListeners()
            }

            "from_work_history" -> {
                setToolBarTitle(R.string.add_employer)
                mBinding.requestSchoolLayoutView.root.visibility = View.VISIBLE
                setRequestEmployerViewListeners()
            }

            "add_flow_education_field_of_study" -> {
                setToolBarTitle(R.string.request_field_of_study)
                mBinding.requestFieldOfStudyLayoutView.root.visibility = View.VISIBLE
                setRequestFieldOfStudyViewListeners()
            }
        }

        // Runs last, so the education country is reset to the default-country string on every
        // create, after any prefill.
        setViewListeners()
    }

    /**
     * Adds a single action with id 2, which onOptionsItemSelected routes on; the work-history flow
     * titles it as done, every other flow as submit.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val submitActionTitle = if (navigatedFrom == "from_work_history") {
            getString(R.string.done)
        } else getString(R.string.submit)
        // item id 2 is the submit action
        menu.add(Menu.NONE, 2, Menu.NONE, submitActionTitle)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveButton = menu.findItem(2)
        // Every flow except add-education and work history starts with the action in its not-ready
        // colour (false flag); the validators pass true once their inputs are complete. Tapping
        // still reaches onOptionsItemSelected, where each path validates again.
        if (navigatedFrom != "add_flow_education" &&
                navigatedFrom != "from_work_history")
            PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, false)
        return true
    }

    /**
     * Always returns true, so no menu event falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        2 -> {
            when (navigatedFrom) {
                "user_license",
                "from_license_details",
                "from_add_license_flow" -> {
                    submitLicenseRequest()
                }

                "user_certification",
                "from_certification_details",
                "add_flow_certification" -> {
                    submitCertificationRequest()
                }

                "from_education_details",
                "add_flow_education",
                "user_education" -> {
                    // The school and employer paths first check the visible text fields, which
                    // shows all their errors at once, before the view-model check inside the
                    // submit method.
                    if (verifySchoolFields())
                        submitSchoolRequest()
                }

                "from_work_history" -> {
                    if (verifyEmployerFields())
                        submitNewEmployerRequest()
                }

                "add_flow_education_field_of_study" -> {
                    submitFieldOfStudyRequest()
                }
            }
            true
        }
        // The toolbar up arrow closes the screen without setting a result.
        android.R.id.home -> {
            finish()
            true
        }
        else -> true
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setToolBarTitle(textId: Int) {
        mBinding.toolbarTitle.setText(textId)
    }

    /**
     * Shared by all flows, including those that never show the school layout.
     */
    private fun setViewListeners() {
        mBinding.backButton.setOnClickListener {
            finish()
        }

        // This default label is the value validateInputSchool compares against and the value
        // handleStateViewClick sends to the state list.
        educationDetailsViewModel.country?.value = getString(R.string.select_country_default)
    }

    /**
     * Wires the license form: tapping the state field opens the state list, and both text fields
     * re-run validateInputLicense.
     */
    private fun setRequestLicenseViewListeners() {
        // inline validations
        val licenseLayoutView = mBinding.requestLicenseLayoutView
        licenseLayoutView.stateSelectText.setOnClickListener { handleStateViewClick() }

        //name
        val stateBoardText = licenseLayoutView.stateBoardTextEdit
        // The callback copies the typed name into the view model's license value and then
        // recolours the action.
        licenseLayoutView.nameTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    licenseLayoutView.licenseNameValidationErrorView,
                    R.string.inline_validation_error_license_full_name,
                    5) {
                licenseDetailsViewModel.license?.value = licenseLayoutView.nameTextEdit.text.toString()
                validateInputLicense()
            }
        }
        // Only re-validates on each keystroke; the state-board value itself is read from the view
        // model, which this watcher does not write.
        stateBoardText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInputLicense()
            }
        })
    }

    /**
     * Enables the action only when license, state and state board in the view model are all
     * non-blank and none of the three license error views is visible. Example: license "RN Lic",
     * state "CA", state board blank gives false.
     */
    fun validateInputLicense() {
        Thread.sleep(100)
        val licenseLayoutView = mBinding.requestLicenseLayoutView
        val state = licenseLayoutView.stateValidationErrorView.visibility == View.VISIBLE
        val name = licenseLayoutView.licenseNameValidationErrorView.visibility == View.VISIBLE
        val stateBoard = licenseLayoutView.stateBoardValidationErrorView.visibility == View.VISIBLE
        // Reads license, while isValidLicenseRequestInfo checks licenseFullName, so the two checks
        // look at different fields.
        val isOtherFilled = licenseDetailsViewModel.license.value != null && !licenseDetailsViewModel.license.value!!.isBlank()
                && licenseDetailsViewModel.state.value != null && !licenseDetailsViewModel.state.value!!.isBlank()
                && licenseDetailsViewModel.stateBoard.value != null && !licenseDetailsViewModel.stateBoard.value!!.isBlank()

        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, isOtherFilled && !name && !state && !stateBoard)
    }

    /**
     * Wires the certification form: each of the two fields stores its text in the view model and
     * recolours the action through validateInputCertification.
     */
    private fun setRequestCertificationViewListeners() {
        // inline validations
        val certificationLayoutView = mBinding.requestCertificationLayoutView
        certificationLayoutView.nameTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    certificationLayoutView.certificationNameValidationErrorView,
                    R.string.enter_full_certification_name,
                    5) {
                certificationDetailsViewModel.certificationName?.value = certificationLayoutView.nameTextEdit.text.toString()
                validateInputCertification()
            }
        }

        certificationLayoutView.certificationBodyTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    certificationLayoutView.certificationBodyValidationErrorView,
                    R.string.enter_full_certification_body,
                    5) {
                certificationDetailsViewModel.certificationBodyName?.value = certificationLayoutView.certificationBodyTextEdit.text.toString()
                validateInputCertification()
            }
        }
    }

    /**
     * The action is enabled only when both names are non-blank and neither error view is visible;
     * a null name counts as blank through isNullOrBlank.
     */
    private fun validateInputCertification() {
        Thread.sleep(100)
        val certificationLayoutView = mBinding.requestCertificationLayoutView
        val name = certificationLayoutView.certificationNameValidationErrorView.visibility == View.VISIBLE
        val body = certificationLayoutView.certificationBodyValidationErrorView.visibility == View.VISIBLE
        val isFilled = !certificationDetailsViewModel.certificationName.value.isNullOrBlank()
                && !certificationDetailsViewModel.certificationBodyName.value.isNullOrBlank()
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, isFilled && !name && !body)
    }

    /**
     * Wires the school form: the country and state fields open the picker lists, while the
     * free-text state field and the name and city fields write into the education view model.
     */
    private fun setRequestSchoolViewListeners() {
        val schoolLayoutView = mBinding.requestSchoolLayoutView

        schoolLayoutView.countryTextEdit.setOnClickListener { handleCountryViewClick() }

        schoolLayoutView.stateSelectText.setOnClickListener { handleStateViewClick() }

        // Used when a country other than the default is chosen; each edit stores the typed state
        // and hides the state error at once.
        schoolLayoutView.stateTextEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                educationDetailsViewModel.setState(s.toString())
                mBinding.requestSchoolLayoutView.stateValidationErrorView.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The callback stores the name and recolours the action; for the add-education flow the
        // state picker result also runs validateInputSchool.
        schoolLayoutView.nameTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    schoolLayoutView.nameValidationErrorView,
                    R.string.inline_validation_error_school_name,
                    5,
                    true) {
                educationDetailsViewModel.education?.value = schoolLayoutView.nameTextEdit.text.toString()
                validateInputSchool()
            }
        }

        schoolLayoutView.cityTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    schoolLayoutView.cityValidationErrorView,
                    R.string.inline_validation_error_city_name,
                    2,
                    true) {
                educationDetailsViewModel.city?.value = schoolLayoutView.cityTextEdit.text.toString()
                validateInputSchool()
            }
        }
    }

    /**
     * Turns the school layout into an employer form by relabelling name, hint and state fields;
     * its validation callbacks only store values in WorkHistoryViewModel and never recolour the
     * action, which onCreateOptionsMenu did not grey for this flow.
     */
    private fun setRequestEmployerViewListeners() {
        val schoolLayoutView = mBinding.requestSchoolLayoutView

        schoolLayoutView.nameTextEdit.hint = (getString(R.string.enter_employer_name))
        schoolLayoutView.nameTitle.text = (getString(R.string.employer_name))
        // Non-healthcare jobs hide the whole request hint block; all other types keep it with the
        // employer hint text.
        if (workHistoryType == "non_healthcare_job") {
            schoolLayoutView.requestHintMessage.visibility = View.GONE
            schoolLayoutView.infoIcon.visibility = View.GONE
            schoolLayoutView.requestHintLayout.visibility = View.GONE
        } else schoolLayoutView.requestHintMessage.text = getString(R.string.employer_request_hint)

        schoolLayoutView.countryTextEdit.setOnClickListener { handleCountryViewClick() }

        schoolLayoutView.stateSelectText.hint = (getString(R.string.select_state))
        // handleStateViewClick sends the education view model's country, which the work-history
        // branch of the country result does not write.
        schoolLayoutView.stateSelectText.setOnClickListener { handleStateViewClick() }

        // Mirrors the school watcher, but the typed state goes to WorkHistoryViewModel.
        schoolLayoutView.stateTextEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                workHistoryViewModel.setEmployerState(s.toString())
                mBinding.requestSchoolLayoutView.stateValidationErrorView.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Passes one more true flag to setInputValidation than the school form does.
        schoolLayoutView.nameTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    schoolLayoutView.nameValidationErrorView,
                    R.string.inline_validation_error_employer_name,
                    5,
                    true, true) {
                workHistoryViewModel.setEmployerName(schoolLayoutView.nameTextEdit.text.toString())
            }
        }

        schoolLayoutView.cityTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    schoolLayoutView.cityValidationErrorView,
                    R.string.inline_validation_error_city_name,
                    2,
                    true, true) {
                workHistoryViewModel.setEmployerCity(schoolLayoutView.cityTextEdit.text.toString())
            }
        }
    }

    /**
     * Returns whether the school form is complete, combining view-model values with the visibility
     * of the inline error views.
     */
    private fun validateInputSchool(): Boolean {
        Thread.sleep(100)
        val schoolLayoutView = mBinding.requestSchoolLayoutView
        var isValid =
                !educationDetailsViewModel.education?.value.isNullOrBlank()
                        && schoolLayoutView.nameValidationErrorView.visibility != View.VISIBLE

        // State is required only when the stored country equals the default-country string
        // exactly. Example: country set to the default label with state "" gives false; any other
        // country skips this check.
        if (educationDetailsViewModel.country?.value == getString(R.string.select_country_default))
            isValid = isValid && !educationDetailsViewModel.state?.value.isNullOrBlank()

        // City must be non-blank and its error view hidden, regardless of country.
        return isValid && !educationDetailsViewModel.city?.value.isNullOrBlank()
                && schoolLayoutView.cityValidationErrorView.visibility != View.VISIBLE
    }

    /**
     * Runs on submit and checks the text currently in the views, not the view model, setting error
     * text and visibility for every failing field before returning.
     */
    private fun verifySchoolFields(): Boolean {
        var isValid = true
        val schoolLayoutView = mBinding.requestSchoolLayoutView

        // text?.isNullOrEmpty() != false is true both for null text (null != false) and for empty
        // text, so either shows the name error.
        if (schoolLayoutView.nameTextEdit.text?.isNullOrEmpty() != false) {
            schoolLayoutView.nameValidationErrorView.setText(R.string.inline_validation_error_school_name)
            schoolLayoutView.nameValidationErrorView.visibility = View.VISIBLE
            isValid = false
        } else {
            // containsSpecialChars is expected to return -1 when the name passes and otherwise a
            // string resource id or null; null still shows the error view with its previous text.
            val setError = PortfolioUtils.containsSpecialChars(schoolLayoutView.nameTextEdit.text.toString(), true)
            if (setError != -1) {
                if (setError != null) {
                    schoolLayoutView.nameValidationErrorView.setText(setError)
                }
                schoolLayoutView.nameValidationErrorView.visibility = View.VISIBLE
                isValid = false
            }
        }

        if (schoolLayoutView.cityTextEdit.text?.isNullOrEmpty() != false) {
            schoolLayoutView.cityValidationErrorView.setText(R.string.inline_validation_error_city_is_required)
            schoolLayoutView.cityValidationErrorView.visibility = View.VISIBLE
            isValid = false
        }

        // Uses contains on the country text, so any country text containing the default label
        // requires a state; otherwise the state error is cleared.
        if (schoolLayoutView.countryTextEdit.text?.contains(getString(R.string.select_country_default))!!) {
            if (schoolLayoutView.stateSelectText.text?.isNullOrEmpty() != false) {
                schoolLayoutView.stateValidationErrorView.visibility = View.VISIBLE
                isValid = false
            } else schoolLayoutView.stateValidationErrorView.visibility = View.GONE
        } else {
            schoolLayoutView.stateValidationErrorView.visibility = View.GONE
        }

        return isValid
    }

    /**
     * Same shape as verifySchoolFields but for the employer labels, and with no special-character
     * check on the name.
     */
    private fun verifyEmployerFields(): Boolean {
        var isValid = true
        val schoolLayoutView = mBinding.requestSchoolLayoutView

        if (schoolLayoutView.nameTextEdit.text?.isNullOrEmpty() != false) {
            schoolLayoutView.nameValidationErrorView.setText(R.string.employer_name_is_required)
            schoolLayoutView.nameValidationErrorView.visibility = View.VISIBLE
            isValid = false
        }

        if (schoolLayoutView.cityTextEdit.text?.isNullOrEmpty() != false) {
            schoolLayoutView.cityValidationErrorView.setText(R.string.inline_validation_error_city_is_required)
            schoolLayoutView.cityValidationErrorView.visibility = View.VISIBLE
            isValid = false
        }

        // The state error gets explicit required-state text here, because this form may still show
        // text set by the school flow of the same layout.
        if (schoolLayoutView.countryTextEdit.text?.contains(getString(R.string.select_country_default))!!) {
            if (schoolLayoutView.stateSelectText.text?.isNullOrEmpty() != false) {
                schoolLayoutView.stateValidationErrorView.setText(R.string.inline_validation_error_state_is_required)
                schoolLayoutView.stateValidationErrorView.visibility = View.VISIBLE
                isValid = false
            } else schoolLayoutView.stateValidationErrorView.visibility = View.GONE
        } else {
            schoolLayoutView.stateValidationErrorView.visibility = View.GONE
        }

        return isValid
    }

    /**
     * Wires the field-of-study form, passing 0 where the other forms pass 2 or 5, and stores each
     * change in the education view model before recolouring.
     */
    private fun setRequestFieldOfStudyViewListeners() {
        val fieldOfStudyLayoutView = mBinding.requestFieldOfStudyLayoutView

        fieldOfStudyLayoutView.nameTextEdit.apply {
            PortfolioUtils.setInputValidation(
                    this,
                    fieldOfStudyLayoutView.nameValidationErrorView,
                    R.string.inline_validation_error_field_of_study,
                    0,
                    true) {
                educationDetailsViewModel.fieldOfStudy?.value = fieldOfStudyLayoutView.nameTextEdit.text.toString()
                validateInputFieldOfStudy()
            }
        }
    }

    private fun validateInputFieldOfStudy() {
        Thread.sleep(100)
        val fieldOfStudyLayoutView = mBinding.requestFieldOfStudyLayoutView
        // Enables the action only when the stored field of study is non-null and non-blank and its
        // error view is hidden.
        val isValid = (educationDetailsViewModel.fieldOfStudy?.value != null
                && !educationDetailsViewModel.fieldOfStudy?.value?.isBlank()!!
                && fieldOfStudyLayoutView.nameValidationErrorView.visibility != View.VISIBLE)
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, isValid)
    }

    /**
     * Opens BaseListActivity in country mode; the answer comes back through
     * resultCountryActivityLauncher.
     */
    private fun handleCountryViewClick() {
        val intent = Intent(mContext, BaseListActivity::class.java)
        intent.putExtra("list_type", "view_country")
        resultCountryActivityLauncher.launch(intent)
    }

    /**
     * Opens BaseListActivity in state mode and passes the current education country so the list
     * can match it; the answer comes back through resultStateActivityLauncher.
     */
    private fun handleStateViewClick() {
        val intent = Intent(mContext, BaseListActivity::class.java)
        intent.putExtra("list_type", "view_state")
        intent.putExtra("selected_country", educationDetailsViewModel.country.value)
        resultStateActivityLauncher.launch(intent)
    }

    /**
     * Starts the license request only after isValidLicenseRequestInfo passes; the outcome arrives
     * through getRequestLicenseResponse in setupObserver.
     */
    private fun submitLicenseRequest() {
        if (isValidLicenseRequestInfo())
            licenseDetailsViewModel.requestLicense()
    }

    /**
     * Checks the view-model values, shows each failing field's error and returns whether all pass.
     */
    private fun isValidLicenseRequestInfo(): Boolean {
        val stateBoardCount = licenseDetailsViewModel.stateBoard.value
        val percentDoneCount = licenseDetailsViewModel.licenseFullName.value
        val stateCount = licenseDetailsViewModel.state.value
        var canSubmit = true

        // A null licenseFullName skips this check; a non-null name shorter than 5 fails. Example:
        // "RN" has length 2, so the name error is shown.
        if (percentDoneCount != null && (percentDoneCount.isEmpty()
                        || percentDoneCount.length < 5)) {
            canSubmit = false
            mBinding.requestLicenseLayoutView.licenseNameValidationErrorView.visibility = View.VISIBLE
        }

        // State board must be present and at least 5 characters long; null fails here, unlike the
        // name above.
        if (stateBoardCount.isNullOrEmpty() || stateBoardCount.length < 5) {
            canSubmit = false
            mBinding.requestLicenseLayoutView.stateBoardValidationErrorView.visibility = View.VISIBLE
        }

        if (stateCount.isNullOrEmpty()) {
            canSubmit = false
            mBinding.requestLicenseLayoutView.stateValidationErrorView.visibility = View.VISIBLE
        }

        // Passes !canSubmit, so the flag given to setMenuItemTextColor is true exactly when some
        // check failed.
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, !canSubmit)
        return canSubmit
    }

    private fun submitCertificationRequest() {
        // The analytics event is sent as soon as validation passes, before the request runs, and
        // carries two resource strings rather than the typed values.
        if (isValidCertificationRequestInfo()) {
            // tracking add certification by user

            fireMixpanelEvent(
                    R.string.event_request_certification,
                    R.string.certification_name,
                    R.string.source_certifying_body
            )

            certificationDetailsViewModel.requestCertification()
        }
    }

    /**
     * Both certification name and body must be non-null and at least 5 characters. Example: name
     * "BLS" (length 3) shows the name error and returns false.
     */
    private fun isValidCertificationRequestInfo(): Boolean {
        val certificationCount = certificationDetailsViewModel.certificationName.value
        val certifyingBodyCount = certificationDetailsViewModel.certificationBodyName.value
        var canSubmit = true
        if (certificationCount.isNullOrEmpty()
                || certificationCount.length < 5) {
            canSubmit = false
            mBinding.requestCertificationLayoutView.certificationNameValidationErrorView.visibility = View.VISIBLE
        }
        // The null case is handled by the else branch below; inside this branch isNullOrEmpty can
        // only catch an empty string.
        if (certifyingBodyCount != null) {
            if (certifyingBodyCount.isNullOrEmpty()
                    || certifyingBodyCount.length < 5) {
                canSubmit = false
                mBinding.requestCertificationLayoutView.certificationBodyValidationErrorView.visibility = View.VISIBLE
            }
        } else {
            canSubmit = false
            mBinding.requestCertificationLayoutView.certificationBodyValidationErrorView.visibility = View.VISIBLE
        }
        PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, !canSubmit)
        return canSubmit
    }

    /**
     * Runs only after verifySchoolFields passed; the response arrives through
     * requestEducationResponseLiveData.
     */
    private fun submitSchoolRequest() {
        if (isValidSchoolRequestInfo()) {
            educationDetailsViewModel.requestEducation()
        }
    }

    /**
     * A null school name passes; a non-null name shorter than 3 fails. Example: "AB" shows the
     * name error and returns false.
     */
    private fun isValidSchoolRequestInfo(): Boolean {
        val schoolName = educationDetailsViewModel.education?.value
        if (schoolName != null && (schoolName.isEmpty() || schoolName.length < 3)) {
            mBinding.requestSchoolLayoutView.nameValidationErrorView.visibility = View.VISIBLE
            PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, false)
            return false
        }
        return true
    }

    /**
     * The response arrives through requestFieldOfStudyRespose in setupObserver.
     */
    private fun submitFieldOfStudyRequest() {
        if (isValidFieldOfStudyRequestInfo()) {
            educationDetailsViewModel.requestFieldOfStudy()
        }
    }

    /**
     * Same rule as the school name: null passes, and a non-null value shorter than 3 fails with
     * the field-of-study error text.
     */
    private fun isValidFieldOfStudyRequestInfo(): Boolean {
        val fieldOfStudy = educationDetailsViewModel.fieldOfStudy?.value
        if (fieldOfStudy != null && (fieldOfStudy.isEmpty() || fieldOfStudy.length < 3)) {
            mBinding.requestFieldOfStudyLayoutView.nameValidationErrorView.setText(R.string.inline_validation_error_field_of_study)
            mBinding.requestFieldOfStudyLayoutView.nameValidationErrorView.visibility = View.VISIBLE
            PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, false)
            return false
        }
        return true
    }

    /**
     * Fails only for a non-null empty employer name; a null name passes this check.
     */
    private fun isValidEmployerRequestInfo(): Boolean {
        val employerName = workHistoryViewModel.getEmployerName().value
        if (employerName != null && (employerName.isEmpty())) {
            mBinding.requestSchoolLayoutView.nameValidationErrorView.setText(getString(R.string.employer_name_is_required))
            mBinding.requestSchoolLayoutView.nameValidationErrorView.visibility = View.VISIBLE
            PortfolioUtils.setMenuItemTextColor(mContext!!, saveButton!!, false)
            return false
        }
        return true
    }

    /**
     * Runs after verifyEmployerFields; on success the observer returns the new employer to the
     * caller.
     */
    private fun submitNewEmployerRequest() {
        if (isValidEmployerRequestInfo()) {
            workHistoryViewModel.addNewEmployer()
        }
    }

    /**
     * Each view model is fetched with this activity as owner, so the ViewModel library keeps it
     * across configuration changes; every call builds its own factory from the same service.
     */
    private fun setupViewModel() {
        licenseDetailsViewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(LicenseDetailsViewModel::class.java)
        certificationDetailsViewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(CertificationDetailsViewModel::class.java)
        educationDetailsViewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(EducationDetailsViewModel::class.java)
        workHistoryViewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(WorkHistoryViewModel::class.java)
    }

    /**
     * Observe changes and handle UI.
     *
     */
    private fun setupObserver() {
        // Every status observer hides the loading animation in all three states; only ERROR also
        // shows the message as a long toast.
        licenseDetailsViewModel.getStatus().observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> hideLoadingAnimation()
            }
        })

        // Response observers differ from status observers only on SUCCESS, which switches to the
        // confirmation view.
        licenseDetailsViewModel.getRequestLicenseResponse().observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    showRequestSuccessView()
                }
            }
        })

        certificationDetailsViewModel.getStatus().observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> hideLoadingAnimation()
            }
        })

        certificationDetailsViewModel.getCertificationRequestResponse().observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    showRequestSuccessView()
                }
            }
        })


        educationDetailsViewModel.statusLiveData.observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> hideLoadingAnimation()
            }
        })

        educationDetailsViewModel.requestEducationResponseLiveData.observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    showRequestSuccessView()
                }
            }
        })

        educationDetailsViewModel.requestFieldOfStudyRespose.observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    showRequestSuccessView()
                }
            }
        })

        workHistoryViewModel.status.observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
            }
        })

        // The employer response is the one success path that leaves the screen instead of showing
        // the confirmation view.
        workHistoryViewModel.addNewEmployerResponse.observe(this, Observer {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    Toast.makeText(mContext, it.message, Toast.LENGTH_LONG).show()
                }

                Status.LOADING -> {
                    hideLoadingAnimation()
                }

                Status.SUCCESS -> {
                    // track add employer here
                    val result = it.data as NewEmployerResponse?
                    val addedEmployer = result?.payload
                    // Any of these values that is null becomes the text "null", since toString on
                    // a nullable Kotlin value gives that string.
                    val propMap = HashMap<String, String>()
                    propMap.put(getString(R.string.employer_name).lowercase(Locale.ROOT), addedEmployer?.name.toString())
                    propMap.put(getString(R.string.source_request_city_name), workHistoryViewModel.getEmployerCity().value.toString())
                    propMap.put(getString(R.string.source_request_country_name), workHistoryViewModel.getEmployerCountry().value.toString())
                    propMap.put(getString(R.string.source_request_state_name), workHistoryViewModel.getEmployerState().value.toString())
                    fireMixpanelEvent(R.string.event_add_employer, propMap)

                    val resultIntent = Intent()
                    // Formats city, state and zip into one address, stores it in the view model
                    // and reads it back for the result intent.
                    workHistoryViewModel.setEmployerAddress(WorksiteUtils.formatHospitalAddress(workHistoryViewModel.getEmployerCity().value,
                            workHistoryViewModel.getEmployerState().value,
                            workHistoryViewModel.getEmployerZipCode().value?.toString()))
                    // The caller receives the new employer's id, name and address in the OK
                    // result; finish closes the screen right after.
                    resultIntent.putExtra("employer_id", addedEmployer?.employerId as Serializable?)
                    resultIntent.putExtra("employer_name", addedEmployer?.name)
                    resultIntent.putExtra("employer_address", workHistoryViewModel.getEmployerAddress().value)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        })
    }

    /**
     * Sends a flow-specific analytics event, then sets an OK result with no data and replaces the
     * form with the confirmation layout. Certification has no branch here because it sent its
     * event on submit.
     */
    private fun showRequestSuccessView() {
        navigatedFrom?.let {
            when (it) {
                "from_education_details",
                "add_flow_education",
                "user_education" -> {
                    // fire request a school mixpanel event here
                    val propMap = HashMap<String, String>()
                    // Each property is added only when its value is non-null, so the map may hold
                    // fewer than four entries.
                    educationDetailsViewModel.education?.value?.let {
                        propMap.put(getString(R.string.source_request_school_name), it)
                    }
                    educationDetailsViewModel.city?.value?.let {
                        propMap.put(getString(R.string.source_request_city_name), it)
                    }
                    educationDetailsViewModel.country?.value?.let {
                        propMap.put(getString(R.string.source_request_country_name), it)
                    }
                    educationDetailsViewModel.state?.value?.let {
                        propMap.put(getString(R.string.source_request_state_name), it)
                    }
                    fireMixpanelEvent(R.string.event_request_school, propMap)
                }

                "from_add_license_flow",
                "from_license_details",
                "user_license" -> {
                    // fire request a license mixpanel event here
                    val propMap = HashMap<String, String>()
                    licenseDetailsViewModel.licenseFullName.value?.let {
                        propMap.put(getString(R.string.source_license_name), it)
                    }
                    licenseDetailsViewModel.stateBoard.value?.let {
                        propMap.put(getString(R.string.source_state_board), it)
                    }
                    licenseDetailsViewModel.state.value?.let {
                        propMap.put(getString(R.string.source_request_state_name), it)
                    }
                    fireMixpanelEvent(R.string.event_request_license, propMap)
                }

                "add_flow_education_field_of_study" -> {
                    // fire request a field of study mixpanel event here
                    val propVal = educationDetailsViewModel.fieldOfStudy.value!!
                    // The field-of-study value is required here: the !! above throws if it is
                    // null.
                    fireMixpanelEvent(R.string.event_request_field_of_study, R.string.source_request_field_of_study_name, propVal)
                }
            }
        }

        // The result is set now, but the screen stays open on the confirmation view until the user
        // leaves.
        setResult(Activity.RESULT_OK)
        mBinding.requestReceivedStatusLayout.visibility = View.VISIBLE
        mBinding.requestLicenseLayoutView.root.visibility = View.GONE
        mBinding.requestCertificationLayoutView.root.visibility = View.GONE
        mBinding.requestSchoolLayoutView.root.visibility = View.GONE
        // Hiding the action and disabling the home button means the confirmed request cannot be
        // submitted again from this screen.
        mBinding.requestPortfolioFormLayout.visibility = View.GONE
        saveButton?.isVisible = false
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
    }

    /**
     * Resolves both the property name and its value from string resources, so the value sent is
     * fixed text, not user input.
     */
    fun fireMixpanelEvent(eventId: Int, sourceNameId: Int, sourcePropertyValueId: Int) {
        val propMap = HashMap<String, String>()
        propMap.put(getString(sourceNameId), getString(sourcePropertyValueId))
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), propMap)
    }

    /**
     * Same as the overload above, but the property value is passed as a literal string.
     */
    fun fireMixpanelEvent(eventId: Int, sourceNameId: Int, sourcePropertyValueId: String) {
        val propMap = HashMap<String, String>()
        propMap.put(getString(sourceNameId), sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), propMap)
    }

    /**
     * Only resolves the event name; the caller builds the property map.
     */
    fun fireMixpanelEvent(eventId: Int, props: HashMap<String, String>) {
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), props)
    }
}
