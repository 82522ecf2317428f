/*
 * Collects the password for an email passed in through the arguments, signs the user in, and then
 * drives a chain of requests that ends on the calendar screen. Each step is triggered by an
 * observer set up in onCreate. Sign-in leads to the requirements request. That either shows a
 * terms dialog or goes straight to the Google Play services check in registerPubNub. Success there
 * leads to the optional activate-open event, then fetchAppData, and the user-shifts result finally
 * opens CalendarActivity. Errors at any step hide the spinner and show the server message. State
 * shared across the steps is the managed-department id (stored before the terms dialog) and the
 * process-wide Constants.ACTIVATE_USER_EVENT flag.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braze.Braze
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.EmailPasswordInputFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.BaseLandingFragment
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import com.pelrotix.nursegrid.android.web.ui.worksites_list.WorksitesViewModel
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EmailPasswordInputFragment : BaseLandingFragment() {
    private lateinit var mViewModel: EmailPasswordViewModel
    private lateinit var mJobsViewModel: JobsViewModel
    private var binding: EmailPasswordInputFragmentBinding? = null
    private lateinit var mNGService: NGApiService
    private var mNGDatamanager: NGDataManager? = null
    private var mSelectedCarouselTab: Int? = 0
    /**
     * Starts at 0, is overwritten from the MANAGED_DEPT_ID entry of the stored requirements just
     * before the terms dialog opens, and is what handleAcceptedTerms receives when the user
     * accepts.
     */
    private var mManagedDepartmentRequirementId: Int? = 0
    /**
     * Both of these are recorded by registerPubNub from the current user id and auth token.
     */
    private var mToken: String? = null
    private var mUserId: Int = 0
    private lateinit var mWorksitesViewModel: WorksitesViewModel
    /**
     * The drawable id doubles as the show/hide state. Slashed means the password is masked, which
     * matches the PasswordTransformationMethod set in addEditTextListener.
     */
    private var visibilityEyeStatus: Int = R.drawable.slashed_eye_icon

    companion object {
        fun newInstance(
            email: String?,
            tabIndex: Int,
            screenIndex: Int?,
        ) :
                EmailPasswordInputFragment {
            val fragment = EmailPasswordInputFragment()
            val args = Bundle()
            args.putString("email", email)
            args.putInt("CAROUSEL_TAB_INDEX", tabIndex)
            // When screenIndex is null the key is left out, so onCreateView reads its -1 default
            // and does not hand off to LandingActivity.
            screenIndex?.let {
                args.putInt("SIGNUP_LOGIN_INDEX", screenIndex)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service and data manager must exist before setupViewModel, because every
        // ViewModelFactory is built from mNGService. Observers are registered here with the
        // fragment as owner, so they outlive any one view.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        setupViewModel()
        setupObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.email_password_input_fragment,
                container,
                false,
            )
        // Relies on setupViewModel having run in onCreate. The lateinit mViewModel would throw if
        // this ran first.
        binding?.viewModel = mViewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        val bundle = this.arguments

        if (bundle != null) {
            mViewModel.setEmail(bundle.getString("email"))
            // getInt returns 0 when the key is absent.
            mSelectedCarouselTab = bundle.getInt("CAROUSEL_TAB_INDEX")
            // An index of exactly 0 asks the landing activity to restart its login flow with the
            // email, falling back to an empty string. An absent key reads as -1 and skips this.
            if (bundle.getInt("SIGNUP_LOGIN_INDEX", -1) == 0) {
                (activity as LandingActivity).restartLoginActivity(
                    bundle.getString(
                        "email",
                        "",
                    ),
                )
            }
        }

        val editorActionListener =
            TextView.OnEditorActionListener({ v, actionId, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                    signInToNG()
                }
                false
            })

        // ANDs the flags with the inverted underline bit, so only underlining is removed and every
        // other paint flag keeps its value.
        binding?.forgotPassword?.paintFlags =
            binding?.forgotPassword?.paintFlags!!.and(Paint.UNDERLINE_TEXT_FLAG.inv())

        addEditTextListener()

        return binding?.root
    }

    private fun addEditTextListener() {
        val editorActionListener =
            TextView.OnEditorActionListener({ v, actionId, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                    signInToNG()
                }
                false
            })

        binding?.editTextPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-enables the sign-in button on every edit, including edits that empty the
                // field.
                mViewModel.setSignInButtonEnabled(true)
                // Example: typing "a" gives full alpha and white text, while deleting back to ""
                // dims the button to 0.32 alpha with ghost-white text.
                if (s != null && s.isNotEmpty()) {
                    updateNextButtonAlphaStatus(1F, R.color.white)
                } else {
                    updateNextButtonAlphaStatus(0.32F, R.color.ghost_white_alpha_color)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                mViewModel.setSignInButtonEnabled(true)
                // Pushes the whole field text into createPassword, which is the value signInToNG
                // later validates and signIn sends.
                mViewModel.setCreatePassword(binding?.editTextPassword?.text.toString())
            }
        })
        binding?.editTextPassword?.setOnEditorActionListener(editorActionListener)
        // Masks the field from the start, matching the initial slashed-eye state of
        // visibilityEyeStatus.
        binding?.editTextPassword?.transformationMethod =
            PasswordTransformationMethod()
    }

    private fun updateNextButtonAlphaStatus(
        buttonColorAlpha: Float,
        buttonTextAlphaColorId: Int,
    ) {
        binding?.buttonNext?.alpha = buttonColorAlpha
        // The colour is resolved through the activity, so nothing changes while the fragment is
        // detached.
        activity?.getColor(buttonTextAlphaColorId)?.let {
            binding?.buttonNext?.setTextColor(it)
        }
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Runs after the base hiding and uses the password field's window token, so the keyboard
        // opened in onResume is dismissed.
        if (binding?.editTextPassword != null) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                binding?.editTextPassword?.windowToken,
                0,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Waits 500 ms before focusing the password field and asking for the keyboard with
        // SHOW_IMPLICIT. Both use the binding at the moment the delay ends.
        binding?.editTextPassword?.postDelayed({
            binding?.editTextPassword?.requestFocus()
            val inputMethodManager =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(
                binding?.editTextPassword,
                InputMethodManager.SHOW_IMPLICIT,
            )
        }, 500)
    }

    fun navigateToCalendar() {
        // Any exception while hiding the keyboard, for example a null activity failing the cast,
        // is printed and ignored so navigation still happens.
        try {
            (activity?.getSystemService(
                Context.INPUT_METHOD_SERVICE,
            ) as InputMethodManager).hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(mContext, CalendarActivity::class.java)
        intent.putExtra("navigated_from", "EMAIL_PASSWORD_INPUT_FRAGMENT")
        startActivity(intent)
        // finishAffinity closes the landing activity and the rest of its task stack, so Back from
        // the calendar does not return to sign-in.
        activity?.let { ActivityCompat.finishAffinity(it) }
    }

    override fun displayLoadingAnimation() {
        // The base-class field is kept in step with the spinner view in both methods.
        loadingSpinnerVisibility = View.VISIBLE
        binding?.spinner?.visibility = View.VISIBLE
    }

    override fun hideLoadingAnimation() {
        loadingSpinnerVisibility = View.GONE
        binding?.spinner?.visibility = View.GONE
    }

    fun popBackStack() {
        if (activity != null) {
            activity?.onBackPressed()
        }
    }

    /**
     * Checks Google Play services. A resolvable problem shows the services error dialog with
     * request code 9000, which onActivityResult below matches. An unresolvable one shows a warning
     * and stops the flow, and success continues to activateUserEventCall.
     */
    fun registerPubNub(
        userId: Int,
        token: String,
    ) {
        mUserId = userId
        mToken = token
        val googleApiAvailability =
            GoogleApiAvailability.getInstance()
        val status =
            googleApiAvailability.isGooglePlayServicesAvailable(mContext)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                activity?.let {
                    val dialog =
                        googleApiAvailability.getErrorDialog(
                            it,
                            status,
                            9000,
                        )
                    dialog?.show()
                }
            } else {
                handleUnsuccessfulPubNubRegistration()
            }
        } else {
            handleSuccessfulPubNubRegistration()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // 9000 is the same request code passed to getErrorDialog. RESULT_OK resumes the flow, and
        // any other result only shows a toast, leaving sign-in unfinished.
        if (requestCode == 9000) {
            if (resultCode == Activity.RESULT_OK) {
                handleSuccessfulPubNubRegistration()
            } else {
                showToast("Google Play Services are required")
            }
        }
    }

    /**
     * Accepting shows the spinner and reports acceptance for the stored department id, and the
     * reply arrives in termsRequirementResponse. If that id is null, only the spinner appears.
     * Declining shows an error and goes no further.
     */
    fun handleTermsAndConditionDialog(content: String) {
        DialogBuilder(
            mContext,
            content,
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    displayLoadingAnimation()
                    mManagedDepartmentRequirementId?.let {
                        mViewModel.handleAcceptedTerms(it)
                    }
                }

                override fun callbackNegative() {
                    handleDeclinedTerms()
                }
            },
        )
    }

    private fun handleDeclinedTerms() {
        showErrorView(R.string.error, R.string.accept_terms_conditions)
    }

    private fun showEnterEmailDialog() {
        DialogBuilder(mContext, R.string.email_required, R.string.reset_password_text)
    }

    /**
     * The message is text1, a space, the email, then text2 with no space added before it.
     */
    private fun showForgotPasswordSentDialog(email: String?) {
        DialogBuilder(
            mContext,
            R.string.check_your_email,
            this.getString(R.string.reset_link_text1) + " " + email +
                    this.getString(R.string.reset_link_text2),
        )
    }

    private fun showPasswordText() {
        // Flips between plain text (blue eye) and masked text (slashed eye), updating the icon and
        // the state field together.
        if (visibilityEyeStatus == R.drawable.slashed_eye_icon) {
            binding?.editTextPassword?.transformationMethod = null
            binding?.passwordShowHideImageview?.setImageResource(R.drawable.blue_eye_icon)
            visibilityEyeStatus = R.drawable.blue_eye_icon
        } else {
            binding?.editTextPassword?.transformationMethod =
                PasswordTransformationMethod()
            binding?.passwordShowHideImageview?.setImageResource(R.drawable.slashed_eye_icon)

            visibilityEyeStatus = R.drawable.slashed_eye_icon
        }

        // Puts the caret at the end of the text after the transformation change.
        binding?.editTextPassword?.text?.length?.let {
            binding?.editTextPassword?.setSelection(
                it,
            )
        }
    }

    /**
     * Relaunches LandingActivity as a new task with SIGNUP_LOGIN_INDEX 0, the same key
     * onCreateView checks, after finishing the current activity.
     */
    private fun restartLoginActivityNavigateToLogin() {
        val intent = Intent(NurseGridApplication.appContext, LandingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("SIGNUP_LOGIN_INDEX", 0)
        activity?.finish()
        startActivity(intent)
    }

    private fun restartLoginActivity() {
        val intent = Intent(NurseGridApplication.appContext, LandingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Reached when apiErrorResponse succeeds with data. It restarts the landing activity with
        // a DOWNTIME extra of 400.
        intent.putExtra("DOWNTIME", 400)
        activity?.finish()
        startActivity(intent)
    }

    private fun handleSuccessfulPubNubRegistration() {
        displayLoadingAnimation()
        // The spinner stays visible through the activate-event and data-fetch requests until an
        // observer hides it.
        activateUserEventCall()
    }

    private fun fetchAppData() {
        // Every request is fired in a row. Only the userShiftsResponse observer moves on to the
        // calendar, and the preferred-locations result feeds a jobs search.
        mViewModel.getUserWorksites()
        mViewModel.getUserColleagues()
        mViewModel.getUserName()
        mViewModel.getUserTokens()
        mViewModel.getUserEmails()
        mViewModel.getUserPhoneNumbers()
        mViewModel.getUserPhoto()
        mViewModel.getStaffPools()
        mViewModel.getPersonalCalendars()
        mViewModel.getUserEvents()
        mViewModel.getUserShifts()
        mJobsViewModel.getUsersPreferredLocations()
    }

    private fun activateUserEventCall() {
        // Runs on GlobalScope, not the fragment's lifecycle, so the view model calls below are
        // made from a background coroutine.
        GlobalScope.launch {
            // Example: a logged-in id of 42 with the flag at 0 sets the flag to 1 and sends the
            // open event, whose success then runs fetchAppData. A second sign-in in the same
            // process sees 1 and goes straight to fetchAppData.
            if (mNGDatamanager?.getCurrentUserId() != -1 && Constants.ACTIVATE_USER_EVENT == 0
            ) {
                Log.i("AppLifecycleListener", "App moved to foreground and after login executing /opened")
                Constants.ACTIVATE_USER_EVENT = 1
                // call activate-user-event service
                mViewModel.activateUserOpenEvent()
            } else {
                fetchAppData()
            }
        }
    }

    private fun handleUnsuccessfulPubNubRegistration() {
        showErrorView(R.string.error, R.string.google_play_services_warning)
    }

    private fun signInToNG() {
        val passwordLength = mViewModel.createPassword.value?.length

        if (mViewModel.email.value?.isNotEmpty() == true &&
            mViewModel.createPassword.value != null && passwordLength != null && passwordLength > 0
        ) {
            val sharedPreferencesManager = SharedPreferenceManager(mContext)
            // Stored preferences and Braze data are wiped before the email is remembered. The
            // reverse order would erase the remembered email, and skipping the wipe would leave
            // the previous user's data in place.
            sharedPreferencesManager.clearSharedPrefs()
            Braze.wipeData(mContext)
            val prefsManger = SharedPreferenceManager(mContext)
            prefsManger.rememberEmail(mViewModel.email.value!!)
            mViewModel.signIn()
        } else {
            showErrorView(
                R.string.error,
                "Email and password are required",
            )
            mViewModel.setSignInButtonEnabled(true)
        }
    }

    private fun fireSignInMPEvent() {
        val eventProps: MutableMap<String, String> = HashMap()
        // The property name comes from authorization_prop_name and its value from the email_hint
        // string resource.
        eventProps[getString(R.string.authorization_prop_name)] =
            getString(R.string.email_hint)
        AnalyticsUtils.fireMixpanelEvent(getString(R.string.logged_in_event_name), eventProps)
    }

    private fun setupViewModel() {
        // All three view models are scoped to this fragment and built from the same service, each
        // with its own factory and data manager.
        mViewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(
                    Injection.provideNGDataManager(mNGService, mContext),
                    Injection.sharedPrefsManager(mContext),
                ),
            )[EmailPasswordViewModel::class.java]
        mWorksitesViewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(
                    Injection.provideNGDataManager(mNGService, mContext),
                    Injection.sharedPrefsManager(mContext),
                ),
            )[WorksitesViewModel::class.java]
        mJobsViewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(
                    Injection.provideNGDataManager(mNGService, mContext),
                    Injection.sharedPrefsManager(mContext),
                ),
            )[JobsViewModel::class.java]
    }

    private fun setupObserver() {
        // Every observer below follows one pattern: LOADING is ignored, and ERROR hides the
        // spinner and shows the message when there is one. Only the SUCCESS branches differ.
        mViewModel.status.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.activateUserOpenEventResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A successful open event is what lets fetchAppData run on the first
                        // sign-in of the process.
                        fetchAppData()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.signInResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        // Requirements are requested only when the sign-in reply carries data. A
                        // success without data just hides the spinner and stops.
                        resource.data?.let {
                            fireSignInMPEvent()
                            mViewModel.getRequirements()
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }

        // =================================================================== //
        mViewModel.requirementsResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        resource.data?.let { it ->
                            var managedDepartmentData: Bundle? = null
                            // A null payload or null data manager leaves managedDepartmentData
                            // null, which sends the flow down the registerPubNub branch.
                            it.payload?.let { list ->
                                mNGDatamanager?.let {
                                    managedDepartmentData =
                                        it.storeUserRequirements(list)
                                }
                            }

                            val paragraph = managedDepartmentData?.getString("TERMS_AND_CONDITIONS")
                            // Non-empty terms text means the department must accept terms first.
                            // The id is stored before the dialog opens because the positive
                            // callback reads it.
                            if (!paragraph.isNullOrEmpty()) {
                                mManagedDepartmentRequirementId =
                                    managedDepartmentData?.getInt(
                                        "MANAGED_DEPT_ID",
                                    )
                                handleTermsAndConditionDialog(
                                    paragraph,
                                )
                            } else {
                                // If either the user id or the auth token is null, nothing is
                                // called. The spinner is already hidden, so the screen stays idle.
                                mNGDatamanager?.getCurrentUserId()?.let {
                                    mNGDatamanager?.getAuthToken()?.let { it1 ->
                                        registerPubNub(
                                            it,
                                            it1,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.apiErrorResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()

                        // A success with data here means the landing activity is restarted with
                        // the DOWNTIME extra.
                        resource.data?.let {
                            restartLoginActivity()
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.forgotPasswordResponse.observe(this) {
            it.let { resource ->

                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        resource.data?.let {
                            // The confirmation dialog is built from the email currently in the
                            // view model.
                            mViewModel.email.value?.let {
                                showForgotPasswordSentDialog(
                                    it,
                                )
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.userWorksitesResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Worksite results only hide the spinner here.
                        hideLoadingAnimation()
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.termsRequirementResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        // Accepting the terms resumes the same path as the no-terms branch above:
                        // Play services check, then the activate event and data fetch.
                        resource.data?.let {
                            mNGDatamanager?.getCurrentUserId()?.let { it ->
                                mNGDatamanager?.getAuthToken()?.let { token ->
                                    registerPubNub(
                                        it,
                                        token,
                                    )
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.userShiftsResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        // The calendar opens only when the shifts reply has data.
                        resource.data?.let {
                            navigateToCalendar()
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mJobsViewModel.jobsLocationsResponse.observe(this) {
            it.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            it.payload?.let {
                                // Marks that the user has preferred locations, collects the state
                                // of each one, and requests page 1 of jobs for those states. A
                                // location with a null state throws at the !! below.
                                if (it.isNotEmpty()) {
                                    UserDataSharedPrefsHelper.getInstance(mContext).storeHasPreferredLocations(
                                        true,
                                    )
                                    val addresses = ArrayList<String>(it.size)
                                    for (location in it) {
                                        addresses.add(location.state!!)
                                    }
                                    mJobsViewModel.getJobsList(addresses, null, 1)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideLoadingAnimation()
                        resource.message?.let { showErrorView(it) }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
        // =================================================================== //
        mJobsViewModel.jobsListApiResponse.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { response ->
                        val mPayload = response.payload

                        // Pro-actively determine if we have any Jobs in the user's preferred locations
                        if (!mPayload.isNullOrEmpty()) {
                            mContext?.let {
                                UserDataSharedPrefsHelper.getInstance(it)
                                    ?.storeHasJobsInPreferredLocations(true)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let { showErrorView(it) }
                }

                Status.LOADING -> {}
            }
        }

        // =================================================================== //
        mViewModel.forgotPasswordButtonClickEvent().observe(this) {
            it.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        hideLoadingAnimation()
                        hideKeyboard()

                        // The link is disabled for 2000 ms so repeated taps cannot send several
                        // reset requests. An empty email shows the email-required dialog instead.
                        binding?.forgotPassword?.isEnabled = false

                        if (mViewModel.email.value?.isNotEmpty() == true) {
                            mViewModel.forgotPassword()
                        } else {
                            showEnterEmailDialog()
                        }
                        binding?.forgotPassword?.postDelayed(
                            { binding?.forgotPassword?.isEnabled = true },
                            2000,
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.backButtonClickDlgEvent().observe(this) {
            it.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        hideKeyboard()
                        // Back is disabled for 2000 ms around popBackStack so a double tap does
                        // not pop twice.
                        binding?.backButton?.isEnabled = false
                        this.popBackStack()

                        binding?.backButton?.postDelayed(
                            { binding?.backButton?.isEnabled = true },
                            2000,
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        // =================================================================== //
        mViewModel.showCreatePasswordClickEvent().observe(this) {
            it.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        // Each click flips the field between masked and plain text.
                        showPasswordText()
                    }
                    else -> {
                    }
                }
            }
        }
        mViewModel.signInButtonClickDlgEvent().observe(this) {
            it.let { event ->
                when (event.status) {
                    Status.SUCCESS -> {
                        // The sign-in button runs the same validation path as the keyboard Done
                        // action.
                        this.signInToNG()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
