/*
 * Drives the first step of sign-in and sign-up: the user enters an email, the fragment has it
 * verified, and the result decides which screen opens next. The fragment handles input and
 * navigation, while LandingFragmentViewModel holds the email and exposes status, verification and
 * button-event LiveData that the observers in setupObserver react to. On each Next, the email
 * field feeds setEmail, the observer for nextButtonClickDlgEvent checks the email format and calls
 * verifyEmail, and the verification observer routes by mScreenIndex. Provider and SSO buttons hand
 * a chosen NGAuthProvider to the host activity through SignInOtherNetworkClickListener. New
 * screens are added on top of this fragment in R.id.fragment_container, so back navigation returns
 * here.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.landing_screen

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.model.VerifyEmailPayload
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.LandingScreenFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.landing.LandingActivity
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in.email_password_input.EmailPasswordInputFragment
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in_other_network.SignInOtherNetworkClickListener
import com.pelrotix.nursegrid.android.web.ui.landing.sign_up.NameInputFragment
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.util.ArrayList

/**
 * Requires a host activity that implements SignInOtherNetworkClickListener and is a
 * LandingActivity, because the provider, terms and support handlers cast activity to those types,
 * and only a null activity escapes the cast.
 */
class LandingScreenFragment : BaseFragment() {

    private lateinit var binding: LandingScreenFragmentBinding
    private lateinit var viewModel: LandingFragmentViewModel
    /**
     * Built in onCreateView before setupViewModel, which passes it to
     * Injection.provideNGDataManager. The data manager would be built without a service if this
     * order were swapped.
     */
    private lateinit var mNGService: NGApiService

    /**
     * Read from arguments in onCreateView. Only the value 1 changes behaviour: the sign-up titles,
     * no remembered-email prefill, and the sign-up branch of the verification observer. Any other
     * value takes the sign-in path.
     */
    var mScreenIndex: Int = 0 // 0 SIGN IN, 1 SIGN UP

    /**
     * Never read here except to pass it on to NameInputFragment and EmailPasswordInputFragment
     * when those screens open.
     */
    private var mSelectedCarouselTab: Int = 0


    companion object {
        /**
         * Packs all three values into the fragment arguments, so they outlive recreation of the
         * fragment. With the default, an empty email is stored, and onCreateView then calls
         * setEmail with an empty string.
         */
        fun newInstance(
            screenIndex: Int,
            carouselTabIndex: Int,
            email: String = "",
        ): LandingScreenFragment {
            val bundle = Bundle()
            val f = LandingScreenFragment()
            bundle.putInt("SIGNUP_LOGIN_INDEX", screenIndex)
            bundle.putInt("CAROUSEL_TAB_INDEX", carouselTabIndex)
            bundle.putString("EMAIL", email)
            f.arguments = bundle
            return f
        }
    }


    /**
     * The order of steps matters here. Arguments are read first, the service must exist before
     * setupViewModel, and the view model must exist before setupObserver, setEmail and
     * initViewListeners, all of which dereference the lateinit viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.landing_screen_fragment, container, false)
        mNGService = NGApiService.ServiceCreator.newService(Gson())

        // getInt returns 0 when a key is absent, so a fragment created without arguments behaves
        // as the sign-in screen with carousel tab 0.
        arguments?.let {
            mScreenIndex = it.getInt("SIGNUP_LOGIN_INDEX")
            mSelectedCarouselTab = it.getInt("CAROUSEL_TAB_INDEX")
        }
        setupViewModel()
        setupObserver()

        arguments?.let {
            val email = it.getString("EMAIL")
            email?.let { it1 -> viewModel.setEmail(it1) }
        }

        // Setting lifecycleOwner lets the layout's binding expressions observe the view model's
        // LiveData, and they stop observing when the view is destroyed.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Requested each time the view is created, before any button can be pressed.
        viewModel.fetchAuthProviders()

        updateSignupButtonTitlesAndVisibility()
        initViewListeners()

        return binding.root
    }

    /**
     * Only the sign-up index swaps the title and message. In every other case the texts defined in
     * the layout are left in place.
     */
    fun updateSignupButtonTitlesAndVisibility() {
        // Sign up screen
        if (mScreenIndex == 1) {
            binding.loginTitleText.setText(R.string.log_in_title_signup)
            binding.loginMessageText.setText(R.string.log_in_message_signup)
        }
    }

    private fun initViewListeners() {
        // Because && binds tighter than ||, this fires for an Enter key event or for
        // IME_ACTION_DONE with or without an event. The listener returns true in every case, so
        // the action is always consumed and the IME does not also apply its default handling.
        binding.emailEditText.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus()
                viewModel.setNextButtonEnabled(true)
                viewModel.handleNextButtonClick()
            }
            return@OnEditorActionListener true
        })

        // The Next button stays enabled even when the field is empty; only its alpha and text
        // colour change. An empty entry is therefore still submitted and then rejected by the
        // format check in the nextButtonClickDlgEvent observer.
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Invoked when the text within a TextView has been changed.
                viewModel.setNextButtonEnabled(true)
                if (s.isNullOrEmpty()) {
                    binding.buttonNext.alpha = 0.32f
                    activity?.let {
                        binding.buttonNext.setTextColor(it.getColor(R.color.ghost_white_alpha_color))
                    }

                } else {
                    binding.buttonNext.alpha = 1f
                    activity?.let {
                        binding.buttonNext.setTextColor(it.getColor(R.color.white))
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Invoked before text has changed
            }

            override fun afterTextChanged(s: Editable?) {
                // Invoked after the text has been changed.
                viewModel.setNextButtonEnabled(true)
                // Pushes every edit into the view model, so getEmail() tracks the field. This
                // includes the programmatic setText used for the remembered-email prefill below.
                viewModel.setEmail(binding.emailEditText.text.toString())
            }
        })

        // The remembered emails are loaded on every view creation, but the result is used only on
        // the sign-in screen and only when no email is already set.
        val rememberedEmails = UserDataSharedPrefsHelper(mContext).getRememberedEmails()
        // Update email field if user has saved email
        if (mScreenIndex != 1 && viewModel.getEmail().value.isNullOrEmpty()) {
            // If nothing is remembered, an empty string is written, which still passes through the
            // TextWatcher and sets an empty email.
            binding.emailEditText.setText(rememberedEmails ?: "", false)
        }


    }

    /**
     * Hides the keyboard while the window still has focus, then both sends back and finishes the
     * activity, so the whole host activity closes rather than just this fragment.
     */
    private fun closeActivity() {
        hideSoftKeyboard()
        activity?.onBackPressed()
        activity?.finish()
    }

    /**
     * Looks up the provider by the localized name in R.string.facebook and forwards the result of
     * getSelectedProvider unchanged to the host activity. The Google, Apple and HealthStream
     * handlers below follow the same pattern with their own names.
     */
    private fun handleFacebookNetworkSignIn() {
        val listener = activity as SignInOtherNetworkClickListener?
        listener?.onFacebookButtonClicked(
            viewModel.getSelectedProvider(
                mContext.getString(
                    R.string.facebook
                )
            )
        )
    }

    private fun handleGoogleNetworkSignIn() {
        val listener = activity as SignInOtherNetworkClickListener?
        listener?.onGoogleButtonClicked(
            viewModel.getSelectedProvider(
                mContext.getString(
                    R.string.google
                )
            )
        )
    }

    private fun handleAppleNetworkSignIn() {
        val listener = activity as SignInOtherNetworkClickListener?
        listener?.onAppleButtonClicked(viewModel.getSelectedProvider(mContext.getString(R.string.apple)))
    }

    /**
     * Unlike the other provider handlers, this call passes two extra arguments, both 0.
     */
    private fun handleHealthStreamIdSignIn() {
        val listener = activity as SignInOtherNetworkClickListener?
        listener?.onHealthStreamIdClicked(
            viewModel.getSelectedProvider(
                mContext.getString(R.string.hstream)
            ), 0, 0
        )
    }

    /**
     * Names are mapped in the same order as the provider list, so a list position i refers to the
     * same network in both lists. This relies on setAdapterToSlidingListView indexing
     * ssoNetworkProvidersList with the clicked row.
     */
    private fun handleOtherNetworkSignIn() {
        val ssoNetworkProvidersList = viewModel.getSSOEnabledNetworks()
        val networksList: ArrayList<String> = ssoNetworkProvidersList.map { it.network } as ArrayList<String>

        displayBottomSlidePanelWithNetworks(ssoNetworkProvidersList, networksList)
    }

    // Displays SSO networks in bottom slide panel
    private fun displayBottomSlidePanelWithNetworks(
        ssoNetworkProvidersList: ArrayList<NGAuthProvider>,
        networksList: ArrayList<String>,
    ) {
        // The listeners are attached and the panel is opened before the adapter is set, so the
        // list becomes visible first and is then filled.
        setSlidingPanelListeners()
        setAdapterToSlidingListView(ssoNetworkProvidersList, networksList)
    }

    // Adapter to display listview items
    private fun setAdapterToSlidingListView(
        ssoNetworkProvidersList: ArrayList<NGAuthProvider>,
        networksList: ArrayList<String>,
    ) {
        //pass the array as a listAdapter
        val adapter = ArrayAdapter(
            mContext, android.R.layout.simple_list_item_1, networksList
        )
        // Each call replaces both the adapter and the click listener, so only the latest provider
        // list is routed.
        binding.ssoNetworksListview.adapter = adapter
        //listen to item selection
        binding.ssoNetworksListview.onItemClickListener =
            OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
                val networkProvider = ssoNetworkProvidersList[i]

                // Route user to the auth network
                val listener = activity as SignInOtherNetworkClickListener?
                listener?.onOtherNetworkButtonClicked(networkProvider)

                // Collapsing after a pick lets the panel-slide listener hide the list again once
                // the offset reaches 0.
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            }
    }

    // Add listeners to sliding panel
    private fun setSlidingPanelListeners() {
        // The list is made visible here and hidden again only when the panel collapses or the
        // layout is touched.
        binding.ssoNetworksListview.visibility = View.VISIBLE
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)
        binding.slidingLayout.anchorPoint = 0.8f
        // addPanelSlideListener appends a listener, so each opening of the panel registers one
        // more listener on the same layout.
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // An offset of exactly 0 means the panel has returned to its lowest position. The
                // list is hidden there so that it does not remain on screen behind the collapsed
                // panel.
                if (slideOffset == 0f) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    binding.ssoNetworksListview.visibility = View.GONE
                }
            }

            override fun onPanelStateChanged(
                panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState,
            ) {
            }
        })
        // Returning true consumes every touch that reaches the layout, and any such touch
        // collapses the panel and hides the list.
        binding.slidingLayout.setOnTouchListener { view, motionEvent ->
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            binding.ssoNetworksListview.visibility = View.GONE
            true
        }

    }

    /**
     * Both screens are delegated to LandingActivity. If the host activity is null, nothing
     * happens.
     */
    private fun loadTermsAndConditionScreen() {
        val listener = activity as LandingActivity?
        listener?.loadTermsAndConditionScreen()
    }

    private fun contactSupportScreen() {
        val listener = activity as LandingActivity?
        listener?.contactSupportScreen()
    }


    /**
     * The OK handler is empty; dismissal is the only effect.
     */
    private fun showEmailCheckErrorDialog() {
        AlertDialog.Builder(mContext, R.style.CustomAlertDialog).setMessage(getString(R.string.invalid_email_address_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->

            }.create().show()
    }


    //hide soft keyboard
    private fun hideSoftKeyboard() {
        // If activity is null, the non-null cast to InputMethodManager throws. The catch logs the
        // stack trace, so closeActivity still goes on to finish the activity.
        try {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupViewModel() {
        val injectNGDataManager =
            Injection.provideNGDataManager(mNGService, mContext)
        val sharedPrefsManager = Injection.sharedPrefsManager(mContext)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // and its email survive view recreation within the fragment's lifetime.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(injectNGDataManager, sharedPrefsManager))
            .get(LandingFragmentViewModel::class.java)
    }

    private fun setupObserver() {
        // Every observer is bound to viewLifecycleOwner, so all of them stop when the view is
        // destroyed and are registered again the next time onCreateView runs.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()

                }
                Status.ERROR -> {
                    hideLoadingAnimation()

                    status.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        }

        // This observer handles the verifyEmail result. The sign-up screen (index 1) decides here
        // between the name entry screen, SSO and an "email exists" prompt. The sign-in screen
        // delegates the decision to navigateUser.
        viewModel.getEmailVerificationResponse().observe(viewLifecycleOwner) { response ->

            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    hideKeyboard()

                    if (mScreenIndex == 1) { // Sign up screen
                        response.data?.let { verifyEmailResponse ->
                            verifyEmailResponse.payload?.let { responseData ->

                                NurseGridApplication.getAppContext()?.let {
                                    NGSharedPrefsHelper.getInstance(
                                        it
                                    )
                                }
                                    ?.rememberEmail(
                                        if (binding.emailEditText.text.toString()
                                                .isEmpty() && responseData.email != null
                                        ) {
                                            responseData.email.toString()
                                        } else {
                                            binding.emailEditText.text.toString()
                                        }
                                    )

                                // A new user goes to name entry, an existing SSO user goes to
                                // their SSO route, and any other existing user is offered a switch
                                // to login.
                                if (!responseData.existing) {
                                    viewModel.getEmail().value?.let { userEmail ->
                                        showNameInputScreen(userEmail)
                                    }
                                } else if (!Utility.isNullOrEmpty(responseData.ssoRoute)) {
                                    responseData.ssoRoute?.let { navigateToSSO(it) }
                                } else {
                                    // Show dialog
                                    AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                                        .setMessage(R.string.email_exist_message)
                                        .setNegativeButton(android.R.string.cancel) { _, _ ->

                                        }
                                        .setPositiveButton(android.R.string.ok) { _, _ ->
                                            viewModel.handleCloseBtnClick()
                                            // Runs after handleCloseBtnClick. The
                                            // loginWithSignupEmailDlgEvent observer then opens the
                                            // password screen with screen 0 and the email
                                            // currently in the field.
                                            viewModel.handleLoginWithSignupEmail()
                                        }.create().show()
                                }



                            }
                        }
                    } else { // Sign in screen

                        // On sign-in, Next is re-enabled only 1500 ms after a successful
                        // verification, while navigation happens at once.
                        response.data?.let { verifyEmailResponse ->
                            verifyEmailResponse.payload?.let { responseData ->

                                binding.buttonNext.postDelayed({
                                    viewModel.setNextButtonEnabled(true)

                                }, 1500)


                                navigateUser(responseData)
                            }
                        }

                    }
                }

                // Verification errors re-enable Next so the user can retry. The message is shown
                // only when the response carries one.
                Status.ERROR -> {
                    hideLoadingAnimation()
                    viewModel.setNextButtonEnabled(true)
                    response.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        }

        viewModel.nextButtonClickDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    hideKeyboard()
                    // Both conditions must pass before verification. For example, an email "abc"
                    // has no @, so it fails Patterns.EMAIL_ADDRESS and the error dialog appears.
                    if (viewModel.getEmail().value.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                            viewModel.getEmail().value.toString()
                        )
                            .matches()
                    ) {
                        // A null email is ignored silently, while an empty or malformed one shows
                        // the invalid-address dialog.
                        if (viewModel.getEmail().value != null) {
                            showEmailCheckErrorDialog()
                        }
                    } else {
                        // This is the only place where verifyEmail is called, so every email check
                        // goes through the format test above.
                        displayLoadingAnimation()
                        viewModel.verifyEmail()
                        viewModel.setNextButtonEnabled(true)

                    }
                }
                else -> {}
            }
        })

        viewModel.closeWindowDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    closeActivity()
                }
                else -> {}
            }
        })

        // screen 0 is passed only on this path. navigateUser opens the same screen with the
        // default null.
        viewModel.loginWithSignupEmailDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    showEmailPasswordInputScreen(binding.emailEditText.text.toString(), 0)
                }
                else -> {}
            }
        })

        // Every provider event below follows one pattern: on SUCCESS it hides the loading
        // animation, then hands off to its matching handler. Any other status is ignored.
        viewModel.googleBtnDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    handleGoogleNetworkSignIn()
                }
                else -> {}
            }
        })

        viewModel.fbBtnDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    handleFacebookNetworkSignIn()
                }
                else -> {}
            }
        })

        viewModel.appleBtnDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    handleAppleNetworkSignIn()
                }
                else -> {}
            }
        })

        viewModel.hstreamIdBtnDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    handleHealthStreamIdSignIn()
                }
                else -> {}
            }
        })

        // Unlike the fixed providers, this event opens the bottom panel so the user can choose
        // among the SSO-enabled networks.
        viewModel.otherNetworkBtnDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    handleOtherNetworkSignIn()
                }
                else -> {}
            }
        })

        viewModel.termsAndConditionsBtnDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    loadTermsAndConditionScreen()
                }
                else -> {}
            }
        })

        viewModel.supportBtnClickDlgEvent().observe(viewLifecycleOwner, { event ->
            when (event.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    contactSupportScreen()

                }
                else -> {}
            }
        })
    }

    /**
     * Decision table for the sign-in screen. For an existing user: inactive goes to name entry, an
     * SSO route goes to SSO, and otherwise the password screen opens. For a new user: inactive
     * with network login goes to the password screen, and otherwise the not-found dialog appears.
     * Every branch needs a non-null email in the view model; otherwise nothing opens.
     */
    fun navigateUser(responseData: VerifyEmailPayload) {
        val userEmail: String? = viewModel.getEmail().value
        // The inactive check comes before the SSO check, so an inactive existing user is sent to
        // name entry even when a route is present.
        if (responseData.existing) {
            // User exists

            if (responseData.isInactiveUser) {
                // User is not active and will be redirected to activate account
                userEmail?.let {
                    showNameInputScreen(it)
                }

            } else {
                if (!responseData.ssoRoute.isNullOrEmpty()) {
                    // User signs in through SSO

                    responseData.ssoRoute?.let {
                        navigateToSSO(it)
                    }


                } else {
                    userEmail?.let {
                        // User has log in with username and password
                        showEmailPasswordInputScreen(userEmail)

                    }
                }

            }
        } else {
            // User does not exist
            if (responseData.isInactiveUser && responseData.isNetworkLogin) {
                // For example, existing=false, isInactiveUser=true and isNetworkLogin=true goes to
                // the password screen, but the same payload with isNetworkLogin=false falls
                // through to the not-found dialog.
                userEmail?.let { showEmailPasswordInputScreen(it) }
            } else {
                userEmail?.let { showEmailErrorDialog(it) }
            }
        }
    }

    /**
     * The new screen is added rather than replacing this one. Its back-stack entry uses the same
     * tag, so pressing back removes only the name screen.
     */
    private fun showNameInputScreen(email: String) {
        val showInputEmailStep = NameInputFragment.newInstance(email, mSelectedCarouselTab)
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.fragment_container, showInputEmailStep, "NAME_INPUT_FRAG_TAG")
            ?.addToBackStack("NAME_INPUT_FRAG_TAG")
            ?.commit()
    }

    /**
     * The route travels as the "SSO_AUTH_ROUTE" extra and starts a separate activity, leaving this
     * fragment in place underneath it.
     */
    private fun navigateToSSO(route: String) {
        val intent = Intent(mContext, SSOActivity::class.java)
        intent.putExtra("SSO_AUTH_ROUTE", route)
        startActivity(intent)
    }

    /**
     * screen defaults to null and is forwarded unchanged to
     * EmailPasswordInputFragment.newInstance. Only the signup-email path passes 0.
     */
    private fun showEmailPasswordInputScreen(email: String, screen: Int? = null) {
        val showInputEmailStep = EmailPasswordInputFragment.newInstance(email, mSelectedCarouselTab, screen)
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.fragment_container, showInputEmailStep, "EMAIL_PASSWORD_INPUT_FRAGMENT")
            ?.addToBackStack("EMAIL_PASSWORD_INPUT_FRAGMENT")
            ?.commit()
    }

    /**
     * The NameInputFragment is built before the dialog, with the email and carousel tab captured
     * when the dialog is created.
     */
    private fun showEmailErrorDialog(email: String) {
        // Pass the clicked email to dialog to pass to the NameInputFragment
        val showInputEmailStep = NameInputFragment.newInstance(email, mSelectedCarouselTab)
        // The negative callback does nothing. The positive one first sends back to the host
        // activity, then adds the name screen on the back stack.
        val dialogCallback: DialogBuilder.DialogCallback = object : DialogBuilder.DialogCallback {
            override fun callbackPositive() {
                activity?.onBackPressed()
                activity?.supportFragmentManager?.beginTransaction()?.add(R.id.fragment_container, showInputEmailStep, "NAME_INPUT_FRAG_TAG")
                    ?.addToBackStack("NAME_INPUT_FRAG_TAG")?.commit()
            }

            override fun callbackNegative() {}
        }
        // The arguments are, in order, the title, the message, then "cancel" and "lets do it" as
        // the negative and positive labels, matched to the callbacks above.
        DialogBuilder(
            mContext,
            getString(R.string.email_not_found),
            getString(R.string.email_not_found_msg),
            getString(R.string.cancel),
            getString(R.string.lets_do_it),
            dialogCallback
        )
    }
}
