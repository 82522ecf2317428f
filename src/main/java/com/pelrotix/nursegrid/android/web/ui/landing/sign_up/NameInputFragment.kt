/*
 * Runs the sign-up screen, which collects a first name, last name, password and confirmation and
 * drives EmailPasswordViewModel through the sign-up flow. Text watchers copy each keystroke into
 * the view model, refresh the password-rule icons and recompute whether the next button looks
 * enabled. A submit (button event or keyboard Enter/Done) checks the names and password match,
 * then calls signUp. Success leads to getRequirements, and then either a terms dialog or a Play
 * Services check followed by the colleague and worksite fetches. A worksites success hands off to
 * LandingActivity's notification settings page. The view model must exist before setupObserver
 * registers its observers, so onCreateView keeps that order.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.sign_up

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braze.Braze
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.NameInputFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.landing.BaseLandingFragment
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordViewModel
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.PasswordValidator
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class NameInputFragment : BaseLandingFragment() {

    private lateinit var binding: NameInputFragmentBinding
    private lateinit var viewModel: EmailPasswordViewModel
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDatamanager: NGDataManager
    private var mEmail: String? = null
    /**
     * Filled from the CAROUSEL_TAB_INDEX argument in onCreateView; becomes null when the fragment
     * has no arguments bundle.
     */
    private var mSelectedCarouselTab: Int? = 0
    /**
     * Set together with mUserId by checkForPlayServicesRegisterPubNub from the data manager's
     * stored auth token and user id.
     */
    private var mToken: String? = null
    private var mUserId: Int = 0
    /**
     * Set from the MANAGED_DEPT_ID entry when the requirements include terms content, and passed
     * to handleAcceptedTerms once the user accepts; a null value skips that call.
     */
    private var mManagedDepartmentRequirementId: Int? = 0
    /**
     * Holds the drawable id currently shown for the create-password field; the slashed eye means
     * the text is masked, and the toggle compares against this id to decide which way to flip.
     */
    private var createPasswordVisibilityStatus = R.drawable.slashed_eye_icon
    private var confirmPasswordVisibilityStatus = R.drawable.slashed_eye_icon

    /**
     * The service and data manager are built first because setupViewModel's factory reads
     * mNGService, and the observers need the view model, so these steps cannot be reordered.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.name_input_fragment, container, false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        // This data manager is the one later used to store requirements and read the current user
        // id and auth token.
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        // Intialize view model
        setupViewModel()
        // Initialize obervers
        setupObserver()
        // Bind View Model to view
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The keys read here must match those written by newInstance; a missing int key reads as
        // 0.
        mEmail = arguments?.getString("email")
        mSelectedCarouselTab = arguments?.getInt("CAROUSEL_TAB_INDEX")

        activity?.apply {
            // Pan mode moves the window instead of resizing it, so the focused field stays on
            // screen when the keyboard opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        viewModel.mEmail = mEmail
        // Listeners are attached after the binding has its view model, because the watchers and
        // button-state logic read viewModel values.
        setViewListeners()
        return binding.root
    }

    companion object {
        /**
         * Builds the fragment with the email and carousel tab index packed into its arguments
         * under the keys that onCreateView reads back.
         */
        fun newInstance(email: String?, tabIndex: Int): NameInputFragment {
            val fragment = NameInputFragment()
            val args = Bundle()
            args.putString("email", email)
            args.putInt("CAROUSEL_TAB_INDEX", tabIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the implicit keyboard request are posted with a 500 ms delay on the first-name
        // field instead of running at once in onResume.
        binding.firstNameEditText.postDelayed({
            binding.firstNameEditText.requestFocus()
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.firstNameEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }

    /**
     * Hides the keyboard using the currently focused view's window token, then runs the activity's
     * back handling. Any failure while hiding is printed and ignored, so back navigation still
     * happens.
     */
    fun popBackStack() {
        try {
            val inputMethodManager =
                requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requireActivity().onBackPressed()
    }

    private fun setViewListeners() {
        // Both clear buttons start hidden, whatever the view model held before.
        viewModel.setClearFirstNameButtonVisibility(View.GONE)
        viewModel.setClearLastNameButtonVisibility(View.GONE)
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Every keystroke copies the full text into the view model before the button state
                // is recomputed, because shouldSignUpButtonEnabled reads only view model values.
                viewModel.setFirstName(charSequence.toString())
                shouldSignUpButtonEnabled()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        binding.editTextLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                viewModel.setLastName(charSequence.toString())
                shouldSignUpButtonEnabled()
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        binding.createPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Besides storing the value, a create-password change refreshes the five rule
                // icons and enables or disables the confirm field. It also rechecks the button, so
                // one keystroke can flip all three.
                viewModel.setCreatePassword(charSequence.toString())
                updatePasswordValidationRuleViews(charSequence.toString())
                updateConfirmPasswordViews(charSequence.toString())
                shouldSignUpButtonEnabled()
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // The password rules are shown on any focus change
        binding.createPasswordEditText.setOnFocusChangeListener { view, focus ->
            binding.passwordValidationLayout.passwordValidationLayout.visibility = View.VISIBLE
        }
        // The confirm field only updates its view model value and the button state; whether it
        // matches the password is checked only at submit time.
        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                viewModel.setConfirmPassword(charSequence.toString())
                shouldSignUpButtonEnabled()
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // Submits on a hardware Enter key event or the Done IME action. It returns false, so the
        // system's default editor-action handling still runs after the submit.
        val actionListener = TextView.OnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                signUpToNG()
            }
            false
        }
        // The first-name field gets no editor action listener, so only the last name and the two
        // password fields submit from the keyboard.
        binding.editTextLastName.setOnEditorActionListener(actionListener)
        // Create Password Listener
        binding.createPasswordEditText.setOnEditorActionListener(actionListener)
        // Both password fields start masked, which matches the slashed-eye initial value of the
        // two visibility status fields.
        binding.createPasswordEditText.transformationMethod = PasswordTransformationMethod()
        // Confirm Password Listener
        binding.confirmPasswordEditText.setOnEditorActionListener(actionListener)
        binding.confirmPasswordEditText.transformationMethod = PasswordTransformationMethod()
    }

    /**
     * Enables the button only when both names are non-empty, the create password passes
     * isValidPassword and the confirm field is non-empty. A mismatch does not disable it. For
     * example, first "Ann", last "Lee", a valid password and confirm "x" give an enabled button,
     * and signUpToNG then shows the mismatch error. Enabled uses full alpha and white text;
     * disabled uses 0.32 alpha and the ghost-white text color.
     */
    private fun shouldSignUpButtonEnabled() {
        val firstNameString = viewModel.firstName.value
        val lastName = viewModel.lastName.value
        val createPassword = viewModel.createPassword.value
        if (!firstNameString.isNullOrEmpty() && !lastName.isNullOrEmpty() && PasswordValidator.isValidPassword(createPassword.toString()) && !viewModel.confirmPassword.value.isNullOrEmpty()) {
            viewModel.setSignInButtonEnabled(true)
            viewModel.setSignUpButtonBackground(
                AppCompatResources.getDrawable(
                    mContext, R.drawable.rounded_ng_blue_button
                )
            )
            viewModel.setSignUpButtonColor(mContext.getColor(R.color.white))
            binding.buttonNext.alpha = 1.0f
            activity?.let {
                binding.buttonNext.setTextColor(it.getColor(R.color.white))
            }

        } else {
            viewModel.setSignInButtonEnabled(false)
            viewModel.setSignUpButtonBackground(
                AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.button_fill_email_disabled
                )
            )
            viewModel.setSignUpButtonColor(mContext.getColor(R.color.blue_alt))
            binding.buttonNext.alpha = 0.32f // dimmed to look disabled
            activity?.let {
                binding.buttonNext.setTextColor(it.getColor(R.color.ghost_white_alpha_color))
            }
        }
    }

    /**
     * Keeps the confirm field usable only while the create password is valid. The default branch
     * is the disabled background and lavender title, and a valid password switches to the normal
     * background and gunmetal title. Text already in the confirm field is left as is when it
     * becomes disabled.
     */
    private fun updateConfirmPasswordViews(password: String) {
        var textColorId: Int
        var enableConfirmPassword = false
        var drawable = AppCompatResources.getDrawable(
            mContext,
            R.drawable.rounded_disabled_background_layout
        )
        when (PasswordValidator.isValidPassword(password)) {
            true -> {
                enableConfirmPassword = true
                drawable = AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.rounded_background_for_layout
                )
                textColorId = R.color.gunmetal_grey
            }
            false -> {
                enableConfirmPassword = false
                textColorId = R.color.lavender_grey
            }
        }
        binding.confirmPasswordTitleView.setTextColor(mContext.getColor(textColorId))
        binding.confirmPasswordEditText.isEnabled = enableConfirmPassword
        binding.confirmPasswordLayout.background = drawable
    }

    /**
     * Constructs a DialogBuilder with the first-name error title and prompt; signUpToNG calls it
     * when the first name is null or empty.
     */
    private fun showFirstNameError() {
        DialogBuilder(mContext,
            getString(R.string.first_name_error),
            getString(R.string.enter_first_name))
    }

    private fun showLastNameError() {
        DialogBuilder(mContext,
            getString(R.string.last_name_error),
            getString(R.string.enter_last_name))
    }

    private fun showPasswordMismatchError() {
        DialogBuilder(mContext,
            getString(R.string.error),
            getString(R.string.mismatch_password_error))
    }

    /**
     * Stores the user id and token, then branches on the Play Services check. SUCCESS goes
     * straight to fetchUserData. A user-resolvable error shows Google's error dialog with request
     * code 9000 and does not fetch. Any other error fetches anyway. A null dialog or a null
     * activity means nothing is shown.
     */
    private fun checkForPlayServicesRegisterPubNub(userId: Int, token: String) {
        mUserId = userId
        mToken = token
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(mContext)
        if (result == ConnectionResult.SUCCESS) {
            fetchUserData()
        } else {
            if (googleAPI.isUserResolvableError(result)) {
                activity?.let {
                    val dialog = googleAPI.getErrorDialog(it, result, 9000)
                    if (dialog != null) {
                        dialog.show()
                    }
                }
            } else {
                fetchUserData()
            }
        }
    }

    /**
     * Shows the Play Services warning through the base fragment's showErrorView with a generic
     * error title.
     */
    private fun handleUnsuccessfulPubNubRegistration() {
        showErrorView(R.string.error,R.string.google_play_services_warning)
    }

    /**
     * Accepting starts the loading animation and sends the stored managed department id to the
     * view model; declining shows the accept-terms error. When that id is null, accepting makes no
     * view model call.
     */
    fun handleTermsAndConditionDialog(parsedContent: String) {
        DialogBuilder(mContext, parsedContent, object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                displayLoadingAnimation()
                val mangedDepartmentId = mManagedDepartmentRequirementId
                if (mangedDepartmentId != null){
                    viewModel.handleAcceptedTerms(mangedDepartmentId)
                }
            }

            override fun callbackNegative() {
                handleDeclinedTerms()
            }
        })
    }

    private fun handleDeclinedTerms() {
        showErrorView(R.string.error,R.string.accept_terms_conditions)
    }

    /**
     * Flips the create-password field between plain and masked text and swaps the eye icon to
     * match. The caret is then moved to the end of the text, so the cursor stays after the last
     * character when the mask changes.
     */
    private fun showCreatePasswordText() {
        if (createPasswordVisibilityStatus == R.drawable.slashed_eye_icon) {
            binding.createPasswordEditText.transformationMethod = null
            binding.passwordShowHideImageview.setImageResource(R.drawable.blue_eye_icon)
            createPasswordVisibilityStatus = R.drawable.blue_eye_icon
        } else {
            binding.createPasswordEditText.transformationMethod = PasswordTransformationMethod()
            binding.passwordShowHideImageview.setImageResource(R.drawable.slashed_eye_icon)
            createPasswordVisibilityStatus = R.drawable.slashed_eye_icon
        }
        val length = binding.createPasswordEditText.text?.length
        if (length != null) {
            binding.createPasswordEditText.setSelection(length)
        }
    }


    /**
     * Same toggle as showCreatePasswordText, applied to the confirm field with its own status
     * field and icon view.
     */
    private fun showConfirmPasswordText() {
        if (confirmPasswordVisibilityStatus == R.drawable.slashed_eye_icon) {
            binding.confirmPasswordEditText.transformationMethod = null
            binding.confirmPasswordShowHideImageview.setImageResource(R.drawable.blue_eye_icon)
            confirmPasswordVisibilityStatus = R.drawable.blue_eye_icon
        } else {
            binding.confirmPasswordEditText.transformationMethod = PasswordTransformationMethod()
            binding.confirmPasswordShowHideImageview.setImageResource(R.drawable.slashed_eye_icon)
            confirmPasswordVisibilityStatus = R.drawable.slashed_eye_icon
        }
        val length = binding.confirmPasswordEditText.text?.length
        if (length != null) {
            binding.confirmPasswordEditText.setSelection(length)
        }
    }

    /**
     * Starts both fetches; in the code shown, only the worksites response is observed, and its
     * success moves the user on.
     */
    private fun fetchUserData() {
        viewModel.getUserColleagues()
        viewModel.getUserWorksites()
    }

    /**
     * Creates the EmailPasswordViewModel through the ViewModelFactory
     */
    private fun setupViewModel() {

        // The factory gets its own provideNGDataManager call and the shared preferences manager
        // for the view model's dependencies.
        val factory = ViewModelFactory(
            Injection.provideNGDataManager(mNGService, mContext),
            Injection.sharedPrefsManager(mContext)
        )
        // Scoped to this fragment, so repeated onCreateView calls on the same fragment get the
        // same view model instance.
        viewModel = ViewModelProviders.of(this, factory).get(EmailPasswordViewModel::class.java)
    }

    /**
     * Observes the view model's responses and click events to update the view
     */
    private fun setupObserver() {
        // The general status stream only stops the loading animation, and shows the message on
        // ERROR; other states are ignored.
        viewModel.status.observe(viewLifecycleOwner) {
            result -> when (result.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    result.message?.let {
                        showErrorView(it)
                    }

                }

                else -> {}
            }
        }

        // A successful sign-up chains straight into the requirements request. An error makes the
        // next button visible again so the user can retry.
        viewModel.signUpResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    viewModel.getRequirements()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    viewModel.setNextButtonVisibility(true)
                    it.message?.let { message ->
                        showErrorView(message)
                    }

                }

                else -> {}
            }
        }

        // On success the payload is stored through the data manager, whose result is read for
        // TERMS_AND_CONDITIONS content. With no content, the flow continues to the Play Services
        // check, but only if both the stored user id and auth token are non-null. Otherwise the
        // managed department id is saved for the accept path and the terms dialog is shown.
        viewModel.requirementsResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let { data ->
                        val termsAndConditionsMap = data.payload?.let { requirementsList ->
                            mNGDatamanager.storeUserRequirements(requirementsList)
                        }
                        val getTermsAndConditionsContent = termsAndConditionsMap?.getString("TERMS_AND_CONDITIONS")
                        if (getTermsAndConditionsContent.isNullOrEmpty()){
                            mNGDatamanager.getCurrentUserId()?.let { userId ->
                                mNGDatamanager.getAuthToken()?.let { token ->
                                    checkForPlayServicesRegisterPubNub(userId, token)
                                }
                            }
                        }else{
                            mManagedDepartmentRequirementId = termsAndConditionsMap?.getInt("MANAGED_DEPT_ID")
                            handleTermsAndConditionDialog(getTermsAndConditionsContent)
                        }

                    }
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message ->
                        showErrorView(message)
                    }

                }

                else -> {}
            }
        }

        // Worksites success is the end of this screen's flow and navigates to the notification
        // settings page. An error re-shows the next button and the message.
        viewModel.userWorksitesResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    (activity as LandingActivity).navigateToNotificationSettingsPage()
                }

                Status.ERROR -> {
                    hideLoadingAnimation()
                    viewModel.setNextButtonVisibility(true)
                    it.message?.let { message ->
                        showErrorView(message)
                    }
                }

                else -> {}
            }
        }

        // Disables the back button for 2000 ms after a back press, so repeated taps within that
        // window are ignored while the fragment pops.
        viewModel.backButtonClickDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                hideKeyboard()
                binding.backButton.isEnabled = false
                popBackStack()
                binding.backButton.postDelayed({
                    binding.backButton.isEnabled = true
                }, 2000)
            }
        })

        viewModel.showCreatePasswordClickEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                showCreatePasswordText()
            }
        })

        viewModel.showConfirmPasswordClickEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                showConfirmPasswordText()
            }
        })

        viewModel.clearFirstNameClickDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                // Clearing sets the view model value to null directly rather than editing the text
                // field.
                viewModel.setFirstName(null)
            }
        })

        viewModel.clearLastNameClickDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                viewModel.setLastName(null)
            }
        })

        // The button's sign-up event goes through the same validation path as the keyboard Done
        // action.
        viewModel.signUpClickDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                signUpToNG()
            }
        })

        // This back handler also stops any running loading animation before hiding the keyboard
        // and popping.
        viewModel.backButtonClickDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                hideLoadingAnimation()
                hideKeyboard()
                binding.backButton.isEnabled = false
                popBackStack()
                binding.backButton.postDelayed({
                    binding.backButton.isEnabled = true
                }, 2000)
            }
        })

        // The terms and support buttons stop the loading animation and delegate to
        // LandingActivity.
        viewModel.termsAndConditionsBtnDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                hideLoadingAnimation()
                loadTermsAndConditionScreen()
            }
        })

        viewModel.supportBtnClickDlgEvent().observe(viewLifecycleOwner, {
            if (it.status == Status.SUCCESS) {
                hideLoadingAnimation()
                contactSupportScreen()
            }
        })

    }

    /**
     * Checks run in order: first name, then last name, then password equality, and the first
     * failure shows its dialog. On each failure the button is re-enabled so the user can retry.
     * For example, create "Abcdef1!" with confirm "Abcdef1?" shows the mismatch dialog. Only when
     * all pass are local Braze data wiped, signUp started and the button disabled until a response
     * arrives.
     */
    private fun signUpToNG() {
        hideKeyboard()
        val firstName = viewModel.firstName.value
        val lastName = viewModel.lastName.value

        if (firstName.isNullOrEmpty()) {
            viewModel.setSignInButtonEnabled(true)
            binding.buttonNext.isEnabled = true
            showFirstNameError()
        } else if (lastName.isNullOrEmpty()) {
            binding.buttonNext.isEnabled = true
            viewModel.setSignInButtonEnabled(true)
            showLastNameError()
        }
        else if (viewModel.createPassword.value != viewModel.confirmPassword.value) {
            // The mismatch branch re-enables the button through the view model only, without
            // touching buttonNext's own enabled flag as the name branches do.
            showPasswordMismatchError()
            viewModel.setSignInButtonEnabled(true)
        }
        else {
            Braze.wipeData(mContext)
            viewModel.signUp()
            viewModel.setSignInButtonEnabled(false)
        }
    }

    /**
     * The nullable cast means a detached fragment with no activity does nothing here.
     */
    private fun loadTermsAndConditionScreen() {
        (activity as LandingActivity?)?.loadTermsAndConditionScreen()
    }

    private fun contactSupportScreen() {
        (activity as LandingActivity?)?.contactSupportScreen()
    }

    /**
     * Sets the leading compound drawable of each of the five rule rows to approved or
     * not_approved, based on the matching PasswordValidator check. It runs on every
     * create-password keystroke, so the checklist always reflects the current text.
     */
    private fun updatePasswordValidationRuleViews(password: String) {

        val passwordValidationBinding = binding.passwordValidationLayout

        passwordValidationBinding.atLeastEightCharsView.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when (PasswordValidator.isMinimumLength(password)) {
                    true -> {
                        R.drawable.approved
                    }
                    false -> {
                        R.drawable.not_approved
                    }
                }
            ), null, null, null
        )

        passwordValidationBinding.containsUpperCaseView.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when (PasswordValidator.hasUpperCaseCharacter(password)) {
                    true -> {
                        R.drawable.approved
                    }
                    false -> {
                        R.drawable.not_approved
                    }
                }
            ), null, null, null
        )

        passwordValidationBinding.containsLowerCaseView.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when (PasswordValidator.hasLowerCaseCharacter(password)) {
                    true -> {
                        R.drawable.approved
                    }
                    false -> {
                        R.drawable.not_approved
                    }
                }
            ), null, null, null
        )

        passwordValidationBinding.containsSpecialCharView.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when (PasswordValidator.hasSpecialCharacter(password)) {
                    true -> {
                        R.drawable.approved
                    }
                    false -> {
                        R.drawable.not_approved
                    }
                }
            ), null, null, null
        )

        passwordValidationBinding.containsNumberView.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getDrawable(
                when (PasswordValidator.hasNumberCharacter(password)) {
                    false -> {
                        R.drawable.not_approved
                    }
                    true -> {
                        R.drawable.approved
                    }
                }
            ), null, null, null
        )
    }
}
