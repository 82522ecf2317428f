/*
 * Runs the sign-up screen that offers creating or linking a HealthStream ID, employer single
 * sign-on, terms and support. onCreateView builds the API service first, then the view model that
 * depends on it. It then wires observers and click listeners, binds the layout and asks the view
 * model to fetch auth providers. View-model events arrive as status objects; on SUCCESS the
 * fragment hides the loading animation and hands off to the hosting activity, cast to
 * SignInOtherNetworkClickListener or HStreamSignupActivity. The employer option opens a sliding
 * panel of SSO-enabled networks whose rows map back to providers by position.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.sign_up

import android.app.AlertDialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.HstreamSignupFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.landing.HStreamSignupActivity
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel
import com.pelrotix.nursegrid.android.web.ui.landing.sign_in_other_network.SignInOtherNetworkClickListener
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.util.stream.Collectors

class HStreamSignupFragment : BaseFragment() {

    private lateinit var viewModel : LandingFragmentViewModel
    private lateinit var binding : HstreamSignupFragmentBinding
    private lateinit var mNGService : NGApiService

    companion object {
        /**
         * Stores the email under the "EMAIL" argument key; when no value is passed it stores an
         * empty string.
         */
        fun newInstance(email: String = ""): HStreamSignupFragment {
            val bundle = Bundle()
            val fragment = HStreamSignupFragment()
            bundle.putString("EMAIL", email)
            fragment.arguments = bundle

            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before any setup step because the observers and listeners all reach views
        // through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.hstream_signup_fragment, container, false)
        // Must exist before setupViewModel, which passes it to Injection to build the data
        // manager.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        setupViewModel()
        // Observers are attached before fetchAuthProviders below, so the status it posts reaches a
        // registered observer.
        setupObserver()
        setupListeners()
        binding.viewModel = viewModel
        // Binds to the view lifecycle rather than the fragment's, so layout LiveData stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.fetchAuthProviders()

        return binding.root
    }
    /**
     * Hides the keyboard while the view is still attached, then pops back and finishes the host; a
     * null activity makes both calls no-ops.
     */
    private fun closeActivity() {
        hideKeyboard()
        activity?.onBackPressed()
        activity?.finish()
    }

    private fun showDescriptionModal() {
        AnalyticsUtils.fireMixpanelEvent(
            mContext,
            R.string.event_what_is_hstream_modal,
            R.string.source_hstream_what_is
        )
        DialogBuilder(
            mContext,
            this.getString(R.string.what_is_hstream_id_title),
            this.getString(R.string.what_is_hstream_id_message),
            true
        )
    }

    /**
     * Both numeric arguments pass straight through to the host: the create button sends (1,1) and
     * the link button sends (1,0). The provider is looked up by the hstream string, and mContext!!
     * throws if the context is null.
     */
    private fun handleHealthStreamIdSignUp(action: Int, hStreamAction: Int) {
        val listener = activity as SignInOtherNetworkClickListener?
        listener?.let {
            it.onHealthStreamIdClicked(viewModel.getSelectedProvider(this.mContext!!.getString(R.string.hstream)),action,hStreamAction)
        }
    }

    /**
     * Uses the single-argument onHealthStreamIdClicked, so no action codes are sent, and fires the
     * link analytics event before the hand-off.
     */
    private fun handleHealthStreamIdLogIn() {
        AnalyticsUtils.fireMixpanelEvent(
            mContext,
            R.string.event_link_hstream_id,
            R.string.source_link_hstream_id
        )

        val listener = activity as SignInOtherNetworkClickListener?
        listener?.let {
            it.onHealthStreamIdClicked(viewModel.getSelectedProvider(this.mContext!!.getString(R.string.hstream)))
        }
    }

    private fun handleOtherNetworkSignIn() {
        var ssoEnabledNetworks  = viewModel.getSSOEnabledNetworks()
        // Names are mapped in stream order, so index i in networksList labels provider i in
        // ssoEnabledNetworks; the panel relies on that pairing.
        var networksList = ssoEnabledNetworks.stream().map(NGAuthProvider::network)?.collect(Collectors.toList()) as ArrayList<String>
        displayBottomSlidePanelWithNetworks(ssoEnabledNetworks, networksList)
    }

    private fun displayBottomSlidePanelWithNetworks(
        ssoNetworkProvidersList: ArrayList<NGAuthProvider>,
        list: ArrayList<String>
    ) {
        // Shows and anchors the panel before the adapter is set, so the list is visible when its
        // rows appear.
        setSlidingPanelListeners()
        setAdapterToSlidingListView(ssoNetworkProvidersList, list)
    }

    private fun setAdapterToSlidingListView(
        ssoNetworkProvidersList: ArrayList<NGAuthProvider>,
        list: ArrayList<String>
    ) {
        val adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1, list)
        binding.ssoNetworksListview.adapter = adapter

        binding.ssoNetworksListview.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val provider = ssoNetworkProvidersList[position]
            val listener =  activity as SignInOtherNetworkClickListener?
            listener?.let {
                it.onOtherNetworkButtonClicked(provider)
            }

            // Collapses only after the host has been notified, so the panel closes whether or not
            // a listener was found.
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }
    }

    private fun setSlidingPanelListeners() {
        binding.ssoNetworksListview.visibility = View.VISIBLE
        // Opens the panel at its anchor, which setAnchorPoint below fixes at 80 percent of the
        // sliding range.
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED)
        binding.slidingLayout.setAnchorPoint(0.8f)
        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // An offset of 0 means the panel has slid fully down, so it is pinned to COLLAPSED
                // and the list is hidden.
                if (slideOffset == 0F) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    binding.ssoNetworksListview.visibility = View.GONE
                }
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {

            }
        })
        // Any touch on the layout collapses the panel and hides the list; returning true consumes
        // the event so it is not passed on.
        binding.slidingLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                binding.ssoNetworksListview.visibility = View.GONE
                return true
            }

        })
    }

    private fun loadTermsAndConditionScreen() {
        // A null activity skips the call, but a host of another type makes the cast throw
        // ClassCastException.
        val listener =  activity as HStreamSignupActivity?
        listener?.let {
            it.loadTermsAndConditionScreen()
        }
    }

    /**
     * Logs the analytics event before the hand-off, so it is recorded even when no activity is
     * attached.
     */
    private fun contactSupportScreen() {
        AnalyticsUtils.fireMixpanelEvent(
                mContext,
                R.string.event_contact_support_launched,
                R.string.source_contact_support_launched
        )
        val listener =  activity as HStreamSignupActivity?
        listener?.let {
            it.contactSupportScreen()
        }
    }

    private fun showEmailCheckErrorDialog() {
        val dlgBuilder = AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
        dlgBuilder.setMessage(getString(R.string.invalid_email_address_message))
        // The OK handler is empty; pressing it only dismisses the dialog.
        dlgBuilder.setPositiveButton(android.R.string.ok) { _, _ ->
        }
        dlgBuilder.create().show()
    }

    private fun setupViewModel(){
        val healthService = Injection.provideNGDataManager(mNGService, this.mContext)
        val sharedPrefsManager = Injection.sharedPrefsManager(this.mContext)
        viewModel = ViewModelProviders.of(this, ViewModelFactory(healthService, sharedPrefsManager)).get(
            LandingFragmentViewModel::class.java)

    }

    private fun setupObserver(){
        // Tracks the general load status: LOADING does nothing, and ERROR shows a view only when a
        // message is present.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { it1 -> showErrorView(it1) }
                }

            }
        })
        viewModel.nextButtonClickDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status ) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    hideKeyboard()
                    // Fails on a null, empty or malformed address. The dialog appears only when
                    // the value is non-null, so a null email returns silently, while "" or
                    // "nurse@" shows the error.
                    if (viewModel.getEmail().value.isNullOrEmpty() || !(Patterns.EMAIL_ADDRESS.matcher(viewModel.getEmail().value.toString()).matches())){
                        if (viewModel.getEmail().value != null) {
                            showEmailCheckErrorDialog()
                        }
                        return@Observer
                    }
                    // A valid address starts verification behind the loading animation and
                    // re-enables the next button.
                    displayLoadingAnimation()
                    viewModel.verifyEmail()
                    viewModel.setNextButtonEnabled(true)
                    return@Observer
                }
                Status.ERROR -> {

                }
            }
        })
        viewModel.closeWindowDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status ) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    closeActivity()
                }
                Status.ERROR -> {

                }
            }
        })
        // Repeats the create-button path, with the same analytics event and the (1,1) action
        // codes, when the view model raises this event.
        viewModel.hstreamIdBtnDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status ) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    AnalyticsUtils.fireMixpanelEvent(
                            mContext,
                            R.string.event_create_hstream_id,
                            R.string.source_create_hstream_id
                    )
                    handleHealthStreamIdSignUp(1,1)
                }
                Status.ERROR -> {

                }
            }
        })
        // Opens the same SSO network panel as the employer option click below.
        viewModel.otherNetworkBtnDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status ) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    handleOtherNetworkSignIn()
                }
                Status.ERROR -> {

                }
            }
        })
    }

    private fun setupListeners() {
        binding.signupMessageText.setOnClickListener {
            showDescriptionModal()
        }
        // The create and link buttons share handleHealthStreamIdSignUp and differ only in their
        // analytics event and the second action code.
        binding.buttonCreateHstream.setOnClickListener {
            AnalyticsUtils.fireMixpanelEvent(
                    mContext,
                    R.string.event_create_hstream_id,
                    R.string.source_create_hstream_id
            )
            handleHealthStreamIdSignUp(1,1)
        }
        binding.buttonHstreamLogin.setOnClickListener {
            AnalyticsUtils.fireMixpanelEvent(
                    mContext,
                    R.string.event_link_hstream_id,
                    R.string.source_link_hstream_id
            )
            handleHealthStreamIdSignUp(1,0)
        }
        binding.optionEmployerSso.setOnClickListener {
            handleOtherNetworkSignIn()
        }
        binding.termsAndConditionText.setOnClickListener {
            loadTermsAndConditionScreen()
        }
        binding.contactSupportText.setOnClickListener {
            contactSupportScreen()
        }
    }
}
