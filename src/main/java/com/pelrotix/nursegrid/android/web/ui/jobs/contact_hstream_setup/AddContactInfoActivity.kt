/*
 * Collects a contact email and phone number for a job application, validates them as the user
 * types, and enables Continue only when both are valid and the share-profile box is checked.
 * Continue saves the email through JobsViewModel if it changed, then the phone if it changed.
 * After that the user's synced email sources decide whether the screen switches to an hStream ID
 * setup panel or applies for the job. That panel starts SSOActivity for a result, and a RESULT_OK
 * reloads the user's emails and phones, then applies. A successful application finishes with
 * RESULT_OK, and cancelling finishes with RESULT_CANCELED.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs.contact_hstream_setup

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.JobAddContactInfoLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.ui.my_account.MyAccountViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.EmailValidator
import com.pelrotix.nursegrid.android.web.util.JobsUtils
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.google.gson.Gson
import java.util.Locale

/**
 * Drives the contact-info steps through LiveData observers, so each save step continues only when
 * the previous request reports SUCCESS.
 */
class AddContactInfoActivity : BaseActivity() {

    private lateinit var binding: JobAddContactInfoLayoutBinding
    private lateinit var viewModel: JobsViewModel
    private lateinit var accountViewModel: MyAccountViewModel
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var mNGService: NGApiService
    private var mNGDataManager: NGDataManager? = null
    private var mSharedPrefsHelper: NGSharedPrefsHelper? = null
    /**
     * Set by validatePhoneNumberAndUpdateUI and read by updateContinueButtonStatus together with
     * isValidEmail and the consent checkbox.
     */
    private var isValidPhoneNumber: Boolean = false
    private var isValidEmail: Boolean = false
    /**
     * Becomes true once navigateToNextScreen shows the setup panel, and from then on it picks
     * which analytics event the Cancel item fires.
     */
    private var ishStreamIdSetupScreen: Boolean = false
    /**
     * Holds the formatted field text after each edit, but checkForSavedContactDetails overwrites
     * it with the stored raw number.
     */
    private var phoneNumber: String? = null
    /**
     * Is -1 when the intent has no "job_id" extra, and that value is still passed on by
     * applyForJob.
     */
    private var jobId: Int? = null

    /**
     * Order matters: mNGService must exist before setupViewModel builds the factories, and the
     * view models must exist before observers are attached and setUpViews reads saved contact
     * details.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.job_add_contact_info_layout)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mSharedPrefsHelper = mContext?.let { NGSharedPrefsHelper(it) }
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mFragmentManager = supportFragmentManager
        setSupportActionBar(binding.toolbarLayout.toolbar)
        jobId = intent.getIntExtra("job_id", -1)
        setupViewModel()
        setUpObservers()
        binding.lifecycleOwner = this
        initToolbar()
        setUpViews()
        setUpViewClickListeners()
        accountViewModel.loadSignInProviders()
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val webViewResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            if (result.data != null) {
                // Strips the four spaces that follow each line break, so "a\n    b" becomes
                // "a\nb".
                val errorMessage =
                    result.data?.getStringExtra("ERROR_MESSAGE")?.replace("\n    ", "\n")
                if (errorMessage != null) {
                    showErrorMessage(errorMessage)
                }
            }
        } else if (result.resultCode == Activity.RESULT_OK) {
            // Refreshes the account's emails and phones after SSO succeeds, then applies straight
            // away without checking the sync state again.
            accountViewModel.getUserEmails()
            accountViewModel.getUserPhoneNumbers()
            applyForJob()
        }
    }

    /**
     * Adds a single Cancel item with id Menu.FIRST that is always shown in the action bar, and
     * returns true so the menu is displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val cancel = menu.add(1, Menu.FIRST, 1, getString(R.string.cancel))
        cancel?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Only Menu.FIRST is handled, but every selection returns true, so no item falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            Menu.FIRST -> {
                fireMixpanelEvent(
                    if (ishStreamIdSetupScreen) R.string.event_exits_hstream_setup else R.string.event_exits_contact_info,
                    R.string.source_job_application_walkthrough
                )
                checkForUnsavedData()
            }
        }
        return true
    }

    /**
     * Hides the home and up affordances on every resume, so Cancel is the only way out from the
     * toolbar.
     */
    override fun onResume() {
        super.onResume()
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun initToolbar() {
        binding.toolbarLayout.setTitle(R.string.jobs)
        binding.toolbarLayout.toolbarTitleBanner.visibility = View.VISIBLE
        setSupportActionBar(binding.toolbarLayout.toolbar)
    }

    /**
     * Appends an asterisk to each title and places a superscript span over that single character.
     * For a 5-character title the span covers index 5 to 6.
     */
    private fun setUpViews() {
        val phoneNumberTitleText = binding.phoneNumberTitleView.text.toString()
        val phoneNumberTitleString = SpannableString("$phoneNumberTitleText*")
        phoneNumberTitleString.setSpan(
            SuperscriptSpan(),
            phoneNumberTitleText.length,
            phoneNumberTitleText.length + 1,
            0
        )
        binding.phoneNumberTitleView.text = phoneNumberTitleString.toString()
        val emailTitleText = binding.emailAddressTitleView.text.toString()
        val emailTitleString = SpannableString("$emailTitleText*")
        emailTitleString.setSpan(
            SuperscriptSpan(),
            emailTitleText.length,
            emailTitleText.length + 1,
            0
        )
        binding.emailAddressTitleView.text = emailTitleString.toString()
        // Runs last so the asterisk titles are already in place before any saved values are filled
        // in.
        checkForSavedContactDetails()
    }

    /**
     * Continue starts the save chain. A non-blank email that differs from the stored contact email
     * goes to addJobEmail, and its success observer calls addPhoneNumber. Otherwise the phone step
     * runs directly.
     */
    private fun setUpViewClickListeners() {
        binding.continueLayoutButton.setOnClickListener {
            val email = binding.emailAddressTextView.text.toString()
            if (!email.isBlank() && email != viewModel.contactEmail?.email) {
                viewModel.addJobEmail(email)
            } else {
                addPhoneNumber()
            }
        }
        // Checks again when focus leaves the field, but does not refresh the Continue button. Only
        // the invalid branch disables the button.
        binding.phoneNumberTextView.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validatePhoneNumberAndUpdateUI()
            }
        }
        binding.phoneNumberTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The watcher detaches itself before setText, because replacing the text inside
                // afterTextChanged would otherwise call this same method again. It reattaches
                // afterwards and moves the cursor to the end of the formatted text.
                phoneNumber = JobsUtils.formatPhoneNumber(s.toString())
                binding.phoneNumberTextView.removeTextChangedListener(this)
                binding.phoneNumberTextView.setText(phoneNumber)
                phoneNumber?.let { binding.phoneNumberTextView.setSelection(it.length) }
                binding.phoneNumberTextView.addTextChangedListener(this)
                validatePhoneNumberAndUpdateUI()
                updateContinueButtonStatus()
            }
        })

        binding.emailAddressTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                validateEmailAndUpdateUI(s.toString())
            }
        })

        // Either state change reevaluates the button, since consent is one of its three
        // conditions.
        binding.shareMyProfileConsentCheckbox.setOnCheckedChangeListener { _, _ ->
            updateContinueButtonStatus()
        }
    }

    /**
     * Both view models are built from separate factory instances sharing the same data manager and
     * prefs providers, and are scoped to this activity.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[JobsViewModel::class.java]

        accountViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
            )
        )[MyAccountViewModel::class.java]

    }

    /**
     * LOADING branches do nothing here. Every ERROR branch hides the loading animation and shows
     * the message when one is present.
     */
    private fun setUpObservers() {

        viewModel.status.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { message -> showErrorView(message) }
                }
                Status.LOADING -> {

                }
            }
        }

        // A saved email is followed by a refresh of the account's emails and then the phone step,
        // so the two saves always run in sequence.
        viewModel.addJobEmailApiResponse.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    accountViewModel.getUserEmails()
                    addPhoneNumber()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { message -> showErrorView(message) }
                }
                Status.LOADING -> {

                }
            }
        }

        // Only a saved phone moves on to navigateToNextScreen. An error leaves the user on the
        // form.
        viewModel.addJobPhoneApiResponse.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    accountViewModel.getUserPhoneNumbers()
                    navigateToNextScreen()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { message -> showErrorView(message) }
                }
                Status.LOADING -> {

                }
            }
        }

        // Ends the flow. The caller receives RESULT_OK only after the application request
        // succeeds.
        viewModel.jobApplicationResponse.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { message -> showErrorView(message) }
                }
                Status.LOADING -> {

                }
            }
        }

        // Only failures while loading emails are surfaced. Success and loading are ignored.
        accountViewModel.userEmailsResponse.observe(this) { result ->
            when (result.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { message -> showErrorView(message) }
                }
                Status.SUCCESS -> {

                }
                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Expects digits only and exactly ten of them, so "5551234567" passes and an 11-digit string
     * fails.
     */
    private fun isValidPhoneNumber(phone: String?): Boolean {
        return phone != null && phone.length == 10
    }

    /**
     * All three conditions must hold. Otherwise the button is dimmed to 45% opacity and made
     * neither enabled nor clickable.
     */
    private fun updateContinueButtonStatus() {
        if (isValidPhoneNumber && isValidEmail && binding.shareMyProfileConsentCheckbox.isChecked) {
            binding.continueLayoutButton.alpha = 1.0f
            binding.continueLayoutButton.isEnabled = true
            binding.continueLayoutButton.isClickable = true
        } else {
            binding.continueLayoutButton.alpha = 0.45f
            binding.continueLayoutButton.isEnabled = false
            binding.continueLayoutButton.isClickable = false
        }
    }

    /**
     * Works on the phoneNumber field rather than the view text, keeping only digits, so
     * "555-123-4567" reduces to "5551234567" and is valid.
     */
    private fun validatePhoneNumberAndUpdateUI() {
        val strippedPhoneNumber =
            phoneNumber.toString().filter { phone -> phone.isDigit() }.toString()
        val isPhoneNumberValid = isValidPhoneNumber(strippedPhoneNumber)
        if (!isPhoneNumberValid) {
            // An empty field shows no error, and isValidPhoneNumber becomes false.
            if (phoneNumber.toString().isBlank()) {
                binding.phoneNumberErrorView.visibility = View.GONE
                isValidPhoneNumber = false
            } else {
                binding.phoneNumberErrorView.visibility = View.VISIBLE
                binding.continueLayoutButton.alpha = 0.45f
                binding.continueLayoutButton.isEnabled = false
                isValidPhoneNumber = false
            }
        } else {
            isValidPhoneNumber = true
            binding.phoneNumberErrorView.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the email error, then always refreshes the button so a valid email can enable
     * Continue right away.
     */
    private fun validateEmailAndUpdateUI(email: String) {
        val isEmailValid = EmailValidator.isValidEmail(email)
        if (!isEmailValid) {
            binding.emailErrorView.visibility = View.VISIBLE
            binding.continueLayoutButton.alpha = 0.45f
            binding.continueLayoutButton.isEnabled = false
            isValidEmail = false
        } else {
            isValidEmail = true
            binding.emailErrorView.visibility = View.GONE
        }
        updateContinueButtonStatus()
    }

    /**
     * Compares the text as shown in the field with the stored contact phone, and sends it only
     * when it is non-blank and differs. Otherwise it skips ahead.
     */
    private fun addPhoneNumber() {
        val phoneNumber = binding.phoneNumberTextView.text.toString()
        if (!phoneNumber.isBlank() && phoneNumber != viewModel.contactPhoneNumber?.phoneNumber) {
            viewModel.addjobPhone(phoneNumber)
        } else {
            navigateToNextScreen()
        }
    }

    /**
     * Without an hStream-sourced email, the form is swapped for the setup panel. Clearing both
     * fields means checkForUnsavedData finds them blank, so Cancel then exits without the warning
     * dialog. Users already synced go straight to applying.
     */
    private fun navigateToNextScreen() {
        if (!hasUserSyncedWithHStreamID()) {
            ishStreamIdSetupScreen = true
            binding.phoneNumberTextView.setText("")
            binding.emailAddressTextView.setText("")
            binding.jobHstreamSetupLayout.root.visibility = View.VISIBLE
            binding.continueLayoutButton.visibility = View.GONE
            binding.addContactLayout.visibility = View.GONE
            val spannableText =
                SpannableString(binding.jobHstreamSetupLayout.hstreamIdLinkText.text)
            // Underlines the whole link text so it reads as tappable.
            spannableText.setSpan(UnderlineSpan(), 0, spannableText.length, 0)
            binding.jobHstreamSetupLayout.hstreamIdLinkText.text = spannableText
            setUpJobhStreamSetupViewClickListeners()
            displayBannerView()
        } else {
            applyForJob()
        }
    }

    /**
     * Both panel buttons pass 3 and the current hStream provider. They differ only in the
     * existing-user flag, and nothing is launched when the provider is null.
     */
    private fun setUpJobhStreamSetupViewClickListeners() {
        binding.jobHstreamSetupLayout.hstreamIdLinkText.setOnClickListener {
            fireMixpanelEvent(
                R.string.event_what_is_hstream_modal,
                R.string.source_job_application_walkthrough
            )
            displayHStreamIdInfoDialog()
        }
        binding.jobHstreamSetupLayout.alreadyHaveHstreamIdTextview.setOnClickListener {
            fireMixpanelEvent(
                R.string.event_link_hstream_launched, R.string.source_job_application_walkthrough
            )
            // 3 is passed to SSOActivity as SIGNUP_LOGIN_INDEX
            accountViewModel.getMHstreamAuthProvider()?.let {
                launchSSOCustomerAuthScreen(
                    it,
                    3,
                    true
                )
            }
        }
        binding.jobHstreamSetupLayout.createHstreamIdButton.setOnClickListener {
            fireMixpanelEvent(
                R.string.event_create_hstream_launched, R.string.source_job_application_walkthrough
            )
            accountViewModel.getMHstreamAuthProvider()?.let {
                launchSSOCustomerAuthScreen(
                    it,
                    3,
                    false
                )
            }
        }
    }

    /**
     * Either field being non-blank counts as unsaved input and triggers the warning. Otherwise the
     * activity finishes with RESULT_CANCELED.
     */
    private fun checkForUnsavedData() {
        if (!binding.phoneNumberTextView.text.toString()
                .isBlank() || !binding.emailAddressTextView.text.toString().isBlank()
        ) {
            showExitWarningDialog()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Built only when mContext is non-null. callbackNegative exits with RESULT_CANCELED, and
     * callbackPositive leaves the screen as it is.
     */
    private fun showExitWarningDialog() {
        mContext?.let {
            DialogBuilder(
                it,
                R.string.exist_question_mark,
                R.string.add_portfolio_back_button_error_message,
                R.string.exit,
                R.string.do_not_exit_bold,
                object :
                    DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                    }

                    override fun callbackNegative() {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                },
                getString(R.string.do_not_exit_bold)
            )
        }

    }

    /**
     * Shows the success cell and hides it 5000 ms later on the main thread.
     */
    private fun displayBannerView() {
        binding.jobHstreamSetupLayout.updateSuccessCellView.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.jobHstreamSetupLayout.updateSuccessCellView.visibility = View.GONE
        }, 5000)
    }

    private fun displayHStreamIdInfoDialog() {
        DialogBuilder(
            mContext,
            getString(R.string.what_is_hstream_id_title),
            getString(R.string.what_is_hstream_id_message)
        )
    }

    /**
     * Sends the event name with one property, source_event_property, whose value is the given
     * source string.
     */
    fun fireMixpanelEvent(
        eventValueId: Int, nsValueId: Int
    ) {
        val eventProps = HashMap<String, String>()
        eventProps[getString(R.string.source_event_property)] = getString(nsValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventValueId), eventProps)
    }

    /**
     * Returns true as soon as any source of any email on the current user equals the hstream
     * string lowercased with Locale.ROOT. It returns false when there is no user, no emails or no
     * sources.
     */
    private fun hasUserSyncedWithHStreamID(): Boolean {
        val userDetails = mNGDataManager?.currentUser
        userDetails?.emails?.let {
            for (email in it) {
                email.sources?.let { sources ->
                    for (source in sources) {
                        if (source.source == getString(R.string.hstream).lowercase(Locale.ROOT)) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Reads contactEmail and contactPhoneNumber right after asking the view model to check, so
     * only values set during that call are prefilled.
     */
    private fun checkForSavedContactDetails() {
        viewModel.checkForSavedContactDetails()
        val contactEmail = viewModel.contactEmail
        contactEmail?.let {
            binding.emailAddressTextView.setText(it.email)
            contactEmail.email?.let { email -> validateEmailAndUpdateUI(email) }
        }
        val contactPhoneNumber = viewModel.contactPhoneNumber
        contactPhoneNumber?.let {
            phoneNumber = contactPhoneNumber.phoneNumber?.let { JobsUtils.formatPhoneNumber(it) }
            // This setText runs the phone watcher, which stores the formatted text. The next line
            // then replaces it with the stored raw number before validation strips it to digits.
            binding.phoneNumberTextView.setText(phoneNumber)
            phoneNumber = contactPhoneNumber.phoneNumber
            validatePhoneNumberAndUpdateUI()
        }
    }

    /**
     * Launches only when the provider exists and its ssoRoute is non-empty. The existing-user flag
     * maps to HSTREAM_LOGIN_INDEX 0, and a new user maps to 1. The result comes back through
     * webViewResultLauncher.
     */
    private fun launchSSOCustomerAuthScreen(
        hStreamAuthProvider: NGAuthProvider?,
        signUpLoginIndex: Int,
        isExistingUser: Boolean
    ) {
        if (hStreamAuthProvider != null && !Utility.isNullOrEmpty(hStreamAuthProvider.ssoRoute)) {
            val intent = Intent(mContext, SSOActivity::class.java)
            if (isExistingUser) {
                intent.putExtra("HSTREAM_LOGIN_INDEX", 0)
                intent.putExtra("SSO_AUTH_ROUTE", hStreamAuthProvider.ssoRoute)
            } else {
                intent.putExtra("HSTREAM_LOGIN_INDEX", 1)
                intent.putExtra("SSO_AUTH_ROUTE", hStreamAuthProvider.ssoRoute)
            }
            intent.putExtra(
                "NETWORK_NAME",
                hStreamAuthProvider.network
            )
            intent.putExtra(
                "SIGNUP_LOGIN_INDEX", signUpLoginIndex
            )
            webViewResultLauncher.launch(intent)
        }
    }

    /**
     * Shows the SSO error text in a styled dialog whose OK button simply dismisses it.
     */
    private fun showErrorMessage(errorMessage: String) {
        val builder = AlertDialog.Builder(
            mContext, R.style.CustomAlertDialog
        )
        builder.setMessage(errorMessage)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The outcome arrives through the jobApplicationResponse observer, which finishes the activity
     * on success.
     */
    private fun applyForJob() {
        jobId?.let { viewModel.applyForJob(it) }
    }
}
