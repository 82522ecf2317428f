/*
 * Runs the account screen that MyAccountActivity hosts. onCreateView first shows the stored user,
 * then asks the view model for emails, numbers, privacy and sign-in providers. The observers in
 * setupObservers redraw the rows from each successful answer. Clicks only post view model events,
 * and the observers of those events open dialogs, sign-ins or SSOActivity. The loading animation,
 * mPendingSaveRequests and mChangePasswordFragment are shared between the observers and the Save
 * and Up handlers. Whether mChangePasswordFragment is added decides which screen those handlers
 * serve.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.model.UserPhoneNumbersResponse
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.UserProfileMainLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.landing.s_s_o.SSOActivity
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.EmailValidator
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils
import com.pelrotix.nursegrid.android.web.util.PasswordValidator
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * The body of MyAccountActivity: the user's personal emails and phone numbers (two of each, edited
 * here and sent with the Save item), the read-only contacts of managed departments, the accounts
 * linked through HealthStream, Google, Facebook or Apple, the private-profile switch and the way
 * to ChangePasswordFragment. The activity hands it the toolbar's Up and Save clicks.
 */
class MyAccountFragment : BaseFragment() {

    /**
     * Set in onCreateView; every use goes through ?., so a call made before then does nothing.
     */
    private var binding: UserProfileMainLayoutBinding? = null
    private lateinit var viewModel: MyAccountViewModel
    /**
     * Built once per fragment; both the data manager and the view model factory wrap this same
     * service.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    /**
     * Only the value "apps_flyer_link" changes where leaveScreen goes.
     */
    private var mNavigatedFrom: String? = null
    /**
     * Set when the change password screen opens and cleared in onHiddenChanged when this screen
     * shows again; isChangePasswordShowing reads it.
     */
    private var mChangePasswordFragment: ChangePasswordFragment? = null
    private var mSaveMenuItem: MenuItem? = null
    /**
     * Stays null until the first Facebook link; onActivityResult forwards to it only after that.
     */
    private var mCallbackManager: CallbackManager? = null

    // The personal entries shown in the two email rows and the two number rows, in row order.
    private val mPersonalEmails = ArrayList<UserEmailsResponse.UserEmail>()
    private val mPersonalNumbers = ArrayList<UserPhoneNumbersResponse.UserPhoneNumber>()

    // Create or update requests sent by the last save that have not answered yet.
    private var mPendingSaveRequests = 0

    /**
     * The loader started here is hidden by a successful updateProfileStatusResponse or by any
     * error on status.
     */
    private val privacySwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        displayLoadingAnimation()
        if (isChecked) viewModel.setUserProfilePrivate() else viewModel.setUserProfilePublic()
    }

    /**
     * SSOActivity links the account (SIGNUP_LOGIN_INDEX 3) and answers RESULT_OK, or
     * RESULT_CANCELED with an ERROR_MESSAGE.
     */
    private val ssoLinkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful link reloads the emails; showEmails then redraws the linked account
                // rows.
                viewModel.getUserEmails()
            } else {
                result.data?.getStringExtra("ERROR_MESSAGE")?.let { showErrorView(it) }
            }
        }

    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when the sign-in failed or was cancelled, so both
                // cases end in the catch below.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                // Without a server auth code nothing is sent and no loader is shown.
                account?.serverAuthCode?.let {
                    displayLoadingAnimation()
                    viewModel.syncGoogleAccount(it)
                }
            } catch (e: ApiException) {
                showErrorView(R.string.google_sync, R.string.google_sync_error_message)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile_main_layout, container, false)
        mNavigatedFrom = arguments?.getString(NAVIGATED_FROM)
        // getCurrentUser on this manager supplies the stored user to every show method below.
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        // The view model must exist before it is given to the layout and before observers are
        // attached to its streams.
        setupViewModel()
        binding?.viewModel = viewModel
        // The view lifecycle owner lets the layout's bound expressions follow the view model's
        // live data.
        binding?.lifecycleOwner = viewLifecycleOwner
        setupObservers()
        setViewClickListeners()

        // The stored user is shown at once; the requests below replace it with the server's data.
        val user = mNGDataManager?.getCurrentUser()
        showEmails(user?.emails)
        showPhoneNumbers(user?.mobileNumbers)
        // With no stored user the switch starts off.
        showProfilePrivacy(user?.isProfilePrivate ?: false)
        // An organisation requirement can take away the choice to hide the profile.
        if (Injection.sharedPrefsManager(mContext).getStoreDisableHideProfile() == false) {
            binding?.privacyProfileLabel?.visibility = View.GONE
            binding?.profilePrivacyToggle?.visibility = View.GONE
        }

        // Only a successful emails answer, an error or an account sync hides this loader; the
        // numbers, privacy and provider answers leave it running.
        displayLoadingAnimation()
        // A successful answer reaches authProvidersResponse, and the Connect rows are redrawn from
        // it.
        viewModel.loadSignInProviders()
        viewModel.getUserEmails()
        viewModel.getUserPhoneNumbers()
        viewModel.getUserProfilePrivateStatus()
        return binding?.root
    }

    /**
     * MyAccountActivity adds this Save item to its own menu, since a hidden fragment adds none and
     * the change password screen hides this one but saves through the same item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item has no id, so it is known only by this reference; MyAccountActivity routes its
        // clicks to handleSaveMenuClick.
        mSaveMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.save))
        mSaveMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // When the menu is rebuilt while the change password screen is open, Save stays disabled
        // until the password fields are valid.
        mSaveMenuItem?.isEnabled = !isChangePasswordShowing()
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook login started with this fragment returns here, and the callback manager
        // passes the result to the callback set up in linkFacebookAccount.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupViewModel() {
        // The model is scoped to this fragment, so it outlives a configuration change while the
        // view and binding are rebuilt.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))
        )[MyAccountViewModel::class.java]
    }

    private fun setViewClickListeners() {
        // These handlers only post the dialog events observed in setupObservers.
        binding?.email1DeleteIcon?.setOnClickListener { viewModel.handleDeleteEmail1Click() }
        binding?.email2DeleteIcon?.setOnClickListener { viewModel.handleDeleteEmail2Click() }
        binding?.phone1DeleteIcon?.setOnClickListener { viewModel.handleDeleteNumber1Click() }
        binding?.phone2DeleteIcon?.setOnClickListener { viewModel.handleDeleteNumber2Click() }
        binding?.changePasswordTextview?.setOnClickListener { showChangePasswordScreen() }
    }

    private fun setupObservers() {
        // Any error resets the save count, so the next save counts from zero; the message is shown
        // only when one is present.
        viewModel.status.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Status.ERROR) {
                mPendingSaveRequests = 0
                hideLoadingAnimation()
                resource.message?.let { showErrorView(it) }
            }
        }

        viewModel.userEmailsResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                hideLoadingAnimation()
                showEmails(resource.data?.payload)
            }
        }

        viewModel.userNumbersResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Unlike emails, this answer does not hide the loader.
                showPhoneNumbers(resource.data?.payload)
            }
        }

        viewModel.privateProfileStatusResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                // Redraws the switch through showProfilePrivacy, so the privacy request is not
                // sent again.
                resource.data?.payload?.let { showProfilePrivacy(it.isProfilePrivate) }
            }
        }

        viewModel.updateProfileStatusResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                hideLoadingAnimation()
                resource.data?.payload?.let { showProfilePrivacy(it.isProfilePrivate) }
            }
        }

        viewModel.authProvidersResponse.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                // The rows are rebuilt from the view model's provider getters, not from this
                // answer's data.
                updateLinkedAccountViews()
            }
        }

        // Every create or update of the last save answers here; the lists are reloaded once all
        // of them have.
        viewModel.createEmailResponse.observe(viewLifecycleOwner) { if (it.status == Status.SUCCESS) onSaveRequestDone() }
        viewModel.updatedEmailResponse.observe(viewLifecycleOwner) { if (it.status == Status.SUCCESS) onSaveRequestDone() }
        viewModel.createPhNumberResponse.observe(viewLifecycleOwner) { if (it.status == Status.SUCCESS) onSaveRequestDone() }
        viewModel.updatedPhNumberResponse.observe(viewLifecycleOwner) { if (it.status == Status.SUCCESS) onSaveRequestDone() }

        // Both lists reload after any delete, whichever kind was removed.
        viewModel.deleteEmailOrNumberResponse().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                viewModel.getUserEmails()
                viewModel.getUserPhoneNumbers()
            }
        }

        // Facebook and Google syncs end the same way in onAccountSynced.
        viewModel.getFBSyncResponse().observe(viewLifecycleOwner) { resource -> onAccountSynced(resource.status) }
        viewModel.googleSyncResponse.observe(viewLifecycleOwner) { resource -> onAccountSynced(resource.status) }

        // The delete icons and the Connect buttons only post an event; the dialogs and the
        // sign-ins start here.
        viewModel.deleteEmail1DlgEvent().observe(viewLifecycleOwner) { confirmDeleteEmail(0) }
        viewModel.deleteEmail2DlgEvent().observe(viewLifecycleOwner) { confirmDeleteEmail(1) }
        viewModel.deleteNumber1DlgEvent().observe(viewLifecycleOwner) { confirmDeleteNumber(0) }
        viewModel.deleteNumber2DlgEvent().observe(viewLifecycleOwner) { confirmDeleteNumber(1) }
        viewModel.fbSyncDlgEvent().observe(viewLifecycleOwner) { linkFacebookAccount() }
        viewModel.googleSyncDlgEvent().observe(viewLifecycleOwner) { linkGoogleAccount() }
        // If the view model has no such provider, linkSSOAccount returns without starting
        // anything.
        viewModel.hStreamSyncDlgEvent().observe(viewLifecycleOwner) { linkSSOAccount(viewModel.getMHstreamAuthProvider()) }
        viewModel.appleSyncDlgEvent().observe(viewLifecycleOwner) { linkSSOAccount(viewModel.getMAppleAuthProvider()) }
    }

    /**
     * Emails without a source are the user's own and fill the two editable rows; emails a managed
     * department gave go to the read-only department section; emails of a linked network show in
     * that network's row.
     */
    private fun showEmails(emails: ArrayList<UserEmailsResponse.UserEmail>?) {
        mPersonalEmails.clear()
        // Only the first two entries without a source are kept. For example, own a, department b,
        // own c and own d give the rows a and c.
        emails?.filter { it.sources.isNullOrEmpty() }?.take(2)?.let { mPersonalEmails.addAll(it) }
        binding?.editTextEmail1?.setText(mPersonalEmails.getOrNull(0)?.email ?: "")
        binding?.editTextEmail2?.setText(mPersonalEmails.getOrNull(1)?.email ?: "")
        // A delete icon appears only on a row that holds a stored email.
        binding?.email1DeleteIcon?.visibility = if (mPersonalEmails.size > 0) View.VISIBLE else View.GONE
        binding?.email2DeleteIcon?.visibility = if (mPersonalEmails.size > 1) View.VISIBLE else View.GONE
        showManagedDepartmentContacts()
        updateLinkedAccountViews()
        // Users who sign in through a network have no password of their own to change.
        val passwordVisibility = if (mNGDataManager?.hasManagedOrNetworkEmailId() == true) View.GONE else View.VISIBLE
        binding?.currentPwdTitle?.visibility = passwordVisibility
        binding?.changePasswordTextview?.visibility = passwordVisibility
    }

    private fun showPhoneNumbers(numbers: ArrayList<UserPhoneNumbersResponse.UserPhoneNumber>?) {
        mPersonalNumbers.clear()
        // The same rule as for emails: the first two entries without a source fill the two rows.
        numbers?.filter { it.sources.isNullOrEmpty() }?.take(2)?.let { mPersonalNumbers.addAll(it) }
        binding?.editTextMobileNumber1?.setText(mPersonalNumbers.getOrNull(0)?.phoneNumber ?: "")
        binding?.editTextMobileNumber2?.setText(mPersonalNumbers.getOrNull(1)?.phoneNumber ?: "")
        binding?.phone1DeleteIcon?.visibility = if (mPersonalNumbers.size > 0) View.VISIBLE else View.GONE
        binding?.phone2DeleteIcon?.visibility = if (mPersonalNumbers.size > 1) View.VISIBLE else View.GONE
        // The department section is built from the stored user, not from the list passed here.
        showManagedDepartmentContacts()
    }

    /**
     * Contacts a managed department gave are grouped by that department, in the order they come:
     * the first department shows one email and one number, the second two of each.
     */
    private fun showManagedDepartmentContacts() {
        val managedDepartment = getString(R.string.managed_department)
        val user = mNGDataManager?.getCurrentUser()
        // Linked maps keep departments in the order their entityId is first seen.
        val emailsByDepartment = LinkedHashMap<Int, ArrayList<String?>>()
        val numbersByDepartment = LinkedHashMap<Int, ArrayList<String?>>()
        user?.emails?.forEach { email ->
            email.sources?.firstOrNull { it.source == managedDepartment }?.let {
                emailsByDepartment.getOrPut(it.entityId) { ArrayList() }.add(email.email)
            }
        }
        user?.mobileNumbers?.forEach { number ->
            number.sources?.firstOrNull { it.source == managedDepartment }?.let {
                numbersByDepartment.getOrPut(it.entityId) { ArrayList() }.add(number.phoneNumber)
            }
        }
        // Department ids from emails come first, then ids seen only on numbers. For example,
        // emails in 7 and numbers in 7 and 9 give [7, 9].
        val departments = (emailsByDepartment.keys + numbersByDepartment.keys).distinct()
        binding?.manageddeptsContactInfoLayout?.visibility = if (departments.isEmpty()) View.GONE else View.VISIBLE
        binding?.mdepartment1Ll?.visibility = if (departments.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.mdepartment2Ll?.visibility = if (departments.size > 1) View.VISIBLE else View.GONE
        // Only two departments are shown; a third and later ones are grouped but never displayed.
        departments.getOrNull(0)?.let { department ->
            binding?.mdepartment1EditTextEmail1?.setText(emailsByDepartment[department]?.getOrNull(0) ?: "")
            binding?.mdepartment1EditTextMobileNumber1?.setText(numbersByDepartment[department]?.getOrNull(0) ?: "")
        }
        departments.getOrNull(1)?.let { department ->
            binding?.mdepartment2EditEmail1?.setText(emailsByDepartment[department]?.getOrNull(0) ?: "")
            binding?.mdepartment2EditEmail2?.setText(emailsByDepartment[department]?.getOrNull(1) ?: "")
            binding?.mdepartment2MobileNumber1?.setText(numbersByDepartment[department]?.getOrNull(0) ?: "")
            binding?.mdepartment2MobileNumber2?.setText(numbersByDepartment[department]?.getOrNull(1) ?: "")
        }
    }

    /**
     * A network whose provider the server doesn't offer is hidden. A linked network shows the
     * email it gave in place of its Connect button.
     */
    private fun updateLinkedAccountViews() {
        // The local copy is non-null, so the views below are used directly.
        val binding = binding ?: return
        val rows = listOf(
            LinkedAccountRow(R.string.hstream, viewModel.getMHstreamAuthProvider(), listOf(binding.imageViewHstream, binding.textViewHstream), binding.textViewHstreamId, binding.buttonHstreamSync),
            LinkedAccountRow(R.string.google, viewModel.getMGoogleAuthProvider(), listOf(binding.imageViewGoogle, binding.textViewGoogle), binding.textViewGoogleId, binding.buttonGoogleSync),
            LinkedAccountRow(R.string.facebook, viewModel.getMFacebookAuthProvider(), listOf(binding.imageViewFacebook, binding.textViewFacebook), binding.textViewFacebookId, binding.buttonFacebookSync),
            LinkedAccountRow(R.string.apple, viewModel.getMAppleAuthProvider(), listOf(binding.imageViewApple, binding.textViewApple), binding.textViewAppleId, binding.buttonAppleSync)
        )
        val emails = mNGDataManager?.getCurrentUser()?.emails
        for (row in rows) {
            val network = getString(row.networkId)
            // An email is linked to a network when one of its sources equals the network's display
            // string; the first such email is shown.
            val linkedEmail = emails?.firstOrNull { email -> email.sources?.any { it.source == network } == true }?.email
            // A row is hidden whenever the provider is missing, even if a linked email exists.
            if (row.provider == null) {
                row.labelViews.forEach { it.visibility = View.GONE }
                row.idView.visibility = View.GONE
                row.connectButton.visibility = View.GONE
            } else {
                row.labelViews.forEach { it.visibility = View.VISIBLE }
                row.idView.text = linkedEmail ?: ""
                row.idView.visibility = if (linkedEmail != null) View.VISIBLE else View.GONE
                row.connectButton.visibility = if (linkedEmail != null) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showProfilePrivacy(isPrivate: Boolean) {
        // The listener is taken off while the switch shows the stored value, so only the user's
        // own toggles send a request.
        binding?.profilePrivacySwitchView?.setOnCheckedChangeListener(null)
        binding?.profilePrivacySwitchView?.isChecked = isPrivate
        binding?.profilePrivacySwitchView?.setOnCheckedChangeListener(privacySwitchListener)
    }

    private fun onSaveRequestDone() {
        // Using <= 0 also covers answers that arrive after an error has reset the count.
        mPendingSaveRequests--
        if (mPendingSaveRequests <= 0) {
            mPendingSaveRequests = 0
            hideLoadingAnimation()
            showToast(R.string.update_success_message)
            viewModel.getUserEmails()
            viewModel.getUserPhoneNumbers()
        }
    }

    /**
     * Loading states fall through to the empty branch.
     */
    private fun onAccountSynced(status: Status) {
        when (status) {
            Status.SUCCESS -> {
                hideLoadingAnimation()
                viewModel.getUserEmails()
            }
            // A provider without a consumer route is reported on the sync stream itself.
            Status.ERROR -> {
                hideLoadingAnimation()
                showErrorView(R.string.error, R.string.error_subtitle)
            }
            else -> {}
        }
    }

    private fun confirmDeleteEmail(row: Int) {
        // An empty row opens no dialog. The stored entry is captured, so the id deleted is the one
        // shown when the icon was tapped.
        val email = mPersonalEmails.getOrNull(row) ?: return
        DialogBuilder(mContext, getString(R.string.are_you_sure), email.email,
            getString(R.string.cancel), getString(R.string.delete),
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    // The delete answer triggers the reload of both lists in setupObservers.
                    viewModel.deleteUserEmail(email.emailId)
                }

                override fun callbackNegative() {}
            })
    }

    private fun confirmDeleteNumber(row: Int) {
        val number = mPersonalNumbers.getOrNull(row) ?: return
        DialogBuilder(mContext, getString(R.string.are_you_sure), number.phoneNumber,
            getString(R.string.cancel), getString(R.string.delete),
            object : DialogBuilder.DialogCallback {
                override fun callbackPositive() {
                    // Deletes by the number's id, and the same reload in setupObservers follows.
                    viewModel.deleteUserPhoneNumbers(number.phoneNumberId)
                }

                override fun callbackNegative() {}
            })
    }

    private fun linkFacebookAccount() {
        // A new callback manager is made for each link and kept for onActivityResult.
        mCallbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        // Logging out clears any earlier Facebook session, so the user picks the account to link
        // again.
        loginManager.logOut()
        loginManager.registerCallback(mCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                displayLoadingAnimation()
                // The loader stays until the sync answer reaches onAccountSynced.
                viewModel.syncFacebookAccount(result.accessToken.token)
            }

            override fun onCancel() {
                showToast(R.string.canceled)
            }

            override fun onError(error: FacebookException) {
                error.message?.let { showErrorView(R.string.error, it) }
            }
        })
        loginManager.logInWithReadPermissions(this, Constants.FACEBOOK_PERMISSIONS)
    }

    private fun linkGoogleAccount() {
        // Without a server id the Connect click does nothing.
        val serverId = GPlacesPermissionUtils.getGoogleServerId() ?: return
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(serverId, true)
            .requestEmail()
            .build()
        // The sign-in options ask for an offline server auth code and the email; the result goes
        // to googleSignInLauncher.
        googleSignInLauncher.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
    }

    /**
     * HealthStream and Apple link through their web sign-in in SSOActivity, which passes the
     * current user so the server joins the accounts.
     */
    private fun linkSSOAccount(provider: NGAuthProvider?) {
        // A provider without an SSO route, or no provider at all, starts nothing.
        val ssoRoute = provider?.ssoRoute ?: return
        val intent = Intent(mContext, SSOActivity::class.java)
        intent.putExtra("SSO_AUTH_ROUTE", ssoRoute)
        intent.putExtra("NETWORK_NAME", provider.network)
        intent.putExtra("SIGNUP_LOGIN_INDEX", 3)
        intent.putExtra("HSTREAM_LOGIN_INDEX", 0)
        // The result comes back to ssoLinkLauncher.
        ssoLinkLauncher.launch(intent)
    }

    private fun showChangePasswordScreen() {
        val changePasswordFragment = ChangePasswordFragment.newInstance()
        mChangePasswordFragment = changePasswordFragment
        // Back (Up in the change password screen) pops this transaction and shows the account
        // again as it was left.
        parentFragmentManager.beginTransaction()
            .hide(this)
            .add(R.id.fragment_container, changePasswordFragment)
            .addToBackStack(null)
            .commit()
        // Save stays off until updatePasswordChangeListener finds all three fields valid.
        mSaveMenuItem?.isEnabled = false
    }

    /**
     * True only while the change password fragment set by showChangePasswordScreen is attached.
     */
    private fun isChangePasswordShowing(): Boolean = mChangePasswordFragment?.isAdded == true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Back from the change password screen: Save serves the contact details again.
        if (!hidden) {
            // Clearing the reference here makes Save and Up serve this screen again, even before
            // the popped fragment is removed.
            mChangePasswordFragment = null
            mSaveMenuItem?.isEnabled = true
        }
    }

    /**
     * The Save item: in the change password screen it sends the new password; here it sends the
     * email and number rows that changed. A cleared row is left to its delete icon.
     */
    fun handleSaveMenuClick() {
        // While the change password screen is open, Save is handed to it and nothing here is sent.
        if (isChangePasswordShowing()) {
            mChangePasswordFragment?.handleMenuClick()
            return
        }
        // Rows are trimmed, and a missing view counts as an empty row.
        val emails = listOf(binding?.editTextEmail1, binding?.editTextEmail2).map { it?.text?.toString()?.trim() ?: "" }
        val numbers = listOf(binding?.editTextMobileNumber1, binding?.editTextMobileNumber2).map { it?.text?.toString()?.trim() ?: "" }
        // Empty rows skip validation, but one invalid email stops the whole save, numbers
        // included.
        if (emails.any { it.isNotEmpty() && !EmailValidator.isValidEmail(it) }) {
            DialogBuilder(mContext, getString(R.string.error), getString(R.string.invalid_email_address_message))
            return
        }
        hideKeyboard()
        // Each request sent here raises the count, and its answer lowers it again in
        // onSaveRequestDone.
        emails.forEachIndexed { row, email ->
            val stored = mPersonalEmails.getOrNull(row)
            // Stored "a@x" with typed "b@x" updates that email's id; a new row with no stored
            // entry is created with -1; an unchanged or emptied row is skipped.
            if (email.isNotEmpty() && email != (stored?.email ?: "")) {
                mPendingSaveRequests++
                viewModel.createOrUpdateEmail(email, stored?.emailId ?: -1)
            }
        }
        numbers.forEachIndexed { row, number ->
            val stored = mPersonalNumbers.getOrNull(row)
            if (number.isNotEmpty() && number != (stored?.phoneNumber ?: "")) {
                mPendingSaveRequests++
                viewModel.createOrUpdatePhoneNumber(number, if (stored != null) row else -1, stored?.phoneNumberId ?: 0)
            }
        }
        // With nothing changed, no request, loader or toast follows.
        if (mPendingSaveRequests > 0) {
            displayLoadingAnimation()
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        // Unlike saving, this counts an emptied row as a change. Clearing a stored email therefore
        // asks for confirmation on Up.
        val emailsChanged = listOf(binding?.editTextEmail1, binding?.editTextEmail2).withIndex().any { (row, view) ->
            (view?.text?.toString()?.trim() ?: "") != (mPersonalEmails.getOrNull(row)?.email ?: "")
        }
        val numbersChanged = listOf(binding?.editTextMobileNumber1, binding?.editTextMobileNumber2).withIndex().any { (row, view) ->
            (view?.text?.toString()?.trim() ?: "") != (mPersonalNumbers.getOrNull(row)?.phoneNumber ?: "")
        }
        return emailsChanged || numbersChanged
    }

    /**
     * The toolbar's Up: the change password screen decides for itself; here unsaved rows are
     * confirmed first. Opened from a link, the account gives way to the calendar.
     */
    fun handleOnBackClick() {
        // Up is handed to the change password screen while it is open.
        if (isChangePasswordShowing()) {
            mChangePasswordFragment?.handleOnBackClick()
            return
        }
        if (hasUnsavedChanges()) {
            DialogBuilder(mContext,
                getString(R.string.unsaved_changes),
                getString(R.string.unsaved_changes_message),
                getString(R.string.no),
                getString(R.string.yes),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        leaveScreen()
                    }

                    override fun callbackNegative() {}
                })
        } else {
            leaveScreen()
        }
    }

    private fun leaveScreen() {
        // Other values, including a null argument, close the activity.
        if (mNavigatedFrom == "apps_flyer_link") {
            (activity as MyAccountActivity?)?.navigateBackToCalendar()
        } else {
            activity?.finish()
        }
    }

    /**
     * Called when the password was changed: the user is told, and the change password screen
     * closes.
     */
    fun showWarningOnPasswordUpdate() {
        // The pop shows this fragment again, and onHiddenChanged turns Save back on.
        DialogBuilder(mContext, getString(R.string.warning), getString(R.string.update_success_message))
        (activity as MyAccountActivity?)?.setActionBarTitle(R.string.my_account)
        parentFragmentManager.popBackStack()
    }

    /**
     * The change password screen reports its three fields on every change; Save is offered once
     * all three hold text and the new password passes the rules the screen shows.
     */
    fun updatePasswordChangeListener(currentPassword: String?, newPassword: String?, newConfirmPassword: String?) {
        // Short-circuiting means isValidPassword only sees a non-blank new password.
        mSaveMenuItem?.isEnabled = !currentPassword.isNullOrBlank() && !newPassword.isNullOrBlank() &&
            !newConfirmPassword.isNullOrBlank() && PasswordValidator.isValidPassword(newPassword)
    }

    /**
     * One network row of the linked accounts section, as built in updateLinkedAccountViews;
     * networkId is a string resource compared with email sources.
     */
    private class LinkedAccountRow(
        val networkId: Int,
        val provider: NGAuthProvider?,
        val labelViews: List<View>,
        val idView: android.widget.TextView,
        val connectButton: View
    )

    companion object {
        private const val NAVIGATED_FROM = "navigated_from"

        @JvmStatic
        fun newInstance(navigatedFrom: String): MyAccountFragment {
            val fragment = MyAccountFragment()
            val bundle = Bundle()
            bundle.putString(NAVIGATED_FROM, navigatedFrom)
            fragment.arguments = bundle
            return fragment
        }
    }
}
