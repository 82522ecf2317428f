/*
 * Screen that asks the user to turn on push notifications and then sends them to the welcome
 * walkthrough. The settings button opens a dialog that cannot be cancelled. Allowing opens the
 * system notification settings for this package through a result launcher. Returning from those
 * settings and refusing both lead to the same walkthrough navigation, which clears the task. The
 * support and terms links open chat, email or a web view, and a view model's status feed hides the
 * loading animation or shows errors.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options

import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.provider.Settings
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.NotificationHelpLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.landing.WelcomeToNGActivity
import com.pelrotix.nursegrid.android.web.ui.landing.landing_screen.LandingFragmentViewModel
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import io.intercom.android.sdk.Intercom

class NotificationSettingsActivity : BaseActivity() {
    private lateinit var mNGService: NGApiService
    private lateinit var binding: NotificationHelpLayoutBinding
    private lateinit var viewModel: LandingFragmentViewModel
    /**
     * Registered at construction because result launchers must be registered before the activity
     * starts; any result, whatever its code, leads to the walkthrough.
     */
    lateinit var deviceSettingResultLauncher: ActivityResultLauncher<Intent>


    init {
        deviceSettingResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
                // After user comes back from Settings Activity, navigate to  WalkthroughPage
                navigateToWalkthroughPage()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API service must exist before setupViewModel runs, because that method passes it
        // into the data manager.
        this.mNGService = NGApiService.ServiceCreator.newService(Gson())
        this.binding = DataBindingUtil.setContentView(this, R.layout.notification_help_layout)
        setupViewModel()
        setupObserver()
        binding.notificationSettingsButton.setOnClickListener(){
            showNotificationPermissionDlg()
        }
        binding.contactSupportText.setOnClickListener(){
            hideLoadingAnimation()
            contactSupportScreen()
        }
        binding.termsAndConditionText.setOnClickListener(){
            hideLoadingAnimation()
            loadTermsAndConditionScreen()
        }
    }

    private fun setupViewModel() {
        // Uses the landing screen's view model type, built by the factory from a data manager and
        // shared preferences.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(
            Injection.provideNGDataManager(
                mNGService,
                mContext,
            ),
             Injection.sharedPrefsManager(mContext),
        )).get(LandingFragmentViewModel::class.java)
    }

    private fun setupObserver() {
        // Observe request status
        viewModel.status.observe(this, Observer {
            // A null status object, or any state other than SUCCESS or ERROR, leaves the screen
            // unchanged; an error without a message only hides the animation.
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let { message -> showErrorView(message) }
                }
                else -> {
                }
            }
        })
    }


    private fun loadTermsAndConditionScreen() {
        val web = Intent(mContext, WebviewActivity::class.java)
        // The terms address is passed under the INTENT_WEBVIEW_URL extra key.
        web.putExtra("INTENT_WEBVIEW_URL", getString(R.string.ng_terms_condition_url))
        startActivity(web)
    }



    private fun contactSupportScreen() {
        // Intercom registration runs before both branches, even when the email path is taken.
        registerIntercomUser()

        // Only an explicit true from preferences opens in-app chat; false or null falls back to an
        // email chooser addressed to the support address.
        if(SharedPreferenceManager(mContext).getMobileChatSupport() == true){
            Intercom.client().displayMessenger()
        }
        else{
            val i = Intent(Intent.ACTION_SEND)
            i.type = "plain/text"
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ng_question_email_subject))
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            startActivity(Intent.createChooser(i, "Send mail..."))
        }
    }


    private fun registerIntercomUser() {
        val staff = mDataManager?.getCurrentUser()

        // With no current user, or no data manager, registration is skipped silently.
        if(staff != null) {
            Constants.registerIntercomUser(staff)
        }
    }

    /**
     * Show Notification permission dialog
     */
    private fun showNotificationPermissionDlg(){
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alert_dialog_layout)
        val allowBtn: TextView? = dialog.findViewById(R.id.allow)
        allowBtn?.setOnClickListener {
            // Settings are launched before the dialog is dismissed; the return from settings is
            // handled by the launcher registered in init.
            navigateToNotificationSettings()
            dialog.dismiss()
        }
        val dontAllowBtn: TextView? = dialog.findViewById(R.id.dont_allow)
        dontAllowBtn?.setOnClickListener {
            dialog.dismiss()
            navigateToWalkthroughPage()
        }

        dialog.show()
    }

    /**
     * Navigate to Application Notification Settings
     * Callback will return to the app
     */
    private fun navigateToNotificationSettings(){
        val intent: Intent = Intent("PUSH_NOTIFICATION_ACTIVITY")
        // This action replaces the one given to the constructor, so the system's app notification
        // settings screen is what opens.
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        val applicationInfo: ApplicationInfo? = mContext.applicationInfo
        // Tells the system which app's notification settings to show.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationInfo?.packageName)
        deviceSettingResultLauncher.launch(intent)
    }

    private fun navigateToWalkthroughPage(){
        startActivity(Intent(mContext, WelcomeToNGActivity::class.java))
        // Finishes this activity and those below it in the task that share its affinity, so
        // pressing back from the walkthrough does not return here.
        ActivityCompat.finishAffinity(this)
    }
}
