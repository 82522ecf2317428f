/*
 * Runs the Google sign-in flow that enables calendar sync. Tapping the Google icon asks the view
 * model for auth providers. When that succeeds with data, the activity builds sign-in options for
 * the Google provider and launches the Google sign-in screen. It then checks the returned account
 * for the calendar scope and sends its server auth code through the view model. When that exchange
 * succeeds with data, it opens ShareCalendarActivity and closes itself.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.landing.OAuthViewModel
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class GoogleCalendarSyncLoginActivity : BaseActivity() {

    private lateinit var mAuthViewModel: OAuthViewModel
    private lateinit var mNGService: NGApiService
    private lateinit var mNGDataManager: NGDataManager
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Registered as a property initializer so the launcher exists before the activity starts.
     * Results other than RESULT_OK, such as a cancelled sign-in, are ignored with no message.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleGoogleSignIn(task)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service must exist before setViewModel, which passes it into the view model's data
        // manager.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        setContentView(R.layout.gcalsync_login_layout)
        setSupportActionBar(findViewById(R.id.toolbar))
        setToolBarTitle(R.string.google_sync)
        setViewModel()
        // Observers and the click listener both need mAuthViewModel, so setViewModel has to run
        // first.
        setUpViewModelObservers()
        findViewById<ImageView>(R.id.no_data_icon).setImageDrawable(mContext.getDrawable(R.drawable.no_openshifts))
        findViewById<TextView>(R.id.title_label).text = getString(R.string.google_sign_in_title)
        findViewById<TextView>(R.id.message_label).text = getString(R.string.sign_in_for_calendar_sync)
        // This tap starts the chain; the auth-provider observer below continues it.
        findViewById<ImageView>(R.id.google_sign_icon).setOnClickListener {
            mAuthViewModel.getAuthProviders()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Leaving through the up button records sync as disabled. The method returns true for
            // every item, so it consumes any menu selection.
            SharedPreferenceManager(mContext).storeGoogleCalendarSyncEnabled(false)
            onBackPressed()
        }
        return true
    }

    private fun setToolBarTitle(textId: Int) {
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.setText(textId)
    }

    private fun startGoogleAuthScreen(gso: GoogleSignInOptions) {
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Clears the previously signed-in account before the intent is taken, so the account
        // picker is shown again.
        mGoogleSignInClient?.signOut()
        val intent = mGoogleSignInClient?.signInIntent
        resultLauncher.launch(intent)
    }

    private fun handleGoogleSignIn(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, and the catch below shows its
            // message.
            val account = completedTask.getResult(ApiException::class.java)
            val hasCalendarScope = checkForGrantedCalendarScope(account)
            if (hasCalendarScope) {
                val selectedProvider = mAuthViewModel.getSelectedProvider(getString(R.string.google))
                // If no Google provider is selected, the route is passed as null.
                mAuthViewModel.sendGoogleServerAuthForSync(
                    selectedProvider?.ssoConsumerRoute,
                    account.serverAuthCode
                )
            } else {
                showErrorView(R.string.google_sync, R.string.google_sync_error_message)
            }
        } catch (e: ApiException) {
            showErrorView(e.localizedMessage)
        }
    }

    /**
     * Returns true only when a granted scope's URI equals the full calendar scope exactly. A null
     * or empty set gives false, and other calendar-related scopes do not match.
     */
    private fun checkForGrantedCalendarScope(account: GoogleSignInAccount): Boolean {
        val scopes = account.grantedScopes
        if (scopes != null) {
            for (scope in scopes) {
                if (scope.scopeUri == "https://www.googleapis.com/auth/calendar") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing when no Google provider is selected or the view model returns no sign-in
     * options.
     */
    private fun initiateGCalSignIn() {
        val selectedProvider = mAuthViewModel.getSelectedProvider(mContext.getString(R.string.google))
        if (selectedProvider != null) {
            val gso = mAuthViewModel.requestGoogleToken(
                selectedProvider,
                false
            )
            if (gso != null) {
                startGoogleAuthScreen(gso)
            }
        }
    }

    private fun navigateToWorksitesList() {
        val intent = Intent(mContext, ShareCalendarActivity::class.java)
        // The extra marks that the screen was opened from this flow. finish() keeps this login
        // screen off the back stack.
        intent.putExtra("from_google_cal_sync", 101)
        startActivity(intent)
        finish()
    }

    private fun setViewModel() {
        mAuthViewModel = ViewModelProviders.of(
            this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext))
        ).get(
            OAuthViewModel::class.java
        )
    }

    /**
     * All three observers follow the same pattern: on ERROR they hide the loader and show the
     * message if one is present. On SUCCESS they move to the next step only when data is non-null,
     * and other statuses are ignored.
     */
    private fun setUpViewModelObservers() {
        mAuthViewModel.getStatus().observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                        showErrorView(it)
                    }
                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                else -> {}
            }
        }
        // A provider list with data leads to the sign-in launch, which reads the Google provider
        // from it.
        mAuthViewModel.getAuthProviderResponse().observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                        showErrorView(it)
                    }
                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let {
                        initiateGCalSignIn()
                    }
                }
                else -> {}
            }
        }
        // A successful server-auth exchange with data ends the flow by opening the
        // calendar-sharing screen.
        mAuthViewModel.getTokenWithRouteCodeResponse().observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                        showErrorView(it)
                    }
                }
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.let {
                        navigateToWorksitesList()
                    }
                }
                else -> {}
            }
        }
    }
}
