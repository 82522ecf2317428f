/*
 * Shows a help screen on the privacy-data layout, with its two buttons relabelled as help center
 * and contact support. Help center opens the in-app web view on a support URL string resource.
 * Contact support first registers the current user with Intercom, then opens either the Intercom
 * messenger or an email chooser, depending on a stored preference. onCreate must bind the layout
 * before the toolbar and click listeners are set up, because both reach their views through the
 * binding.
 */
package com.pelrotix.nursegrid.android.web.ui.supportandhelp

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.databinding.PrivacyDataFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import io.intercom.android.sdk.Intercom

class SupportAndHelpActivity : BaseActivity() {
    private var binding: PrivacyDataFragmentBinding? = null
    private var mFragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later step reads views through binding with null-safe calls, so the layout must be
        // bound before the toolbar and listeners are set up.
        binding = DataBindingUtil.setContentView(this, R.layout.privacy_data_fragment)
        mFragmentManager = supportFragmentManager
        initToolbar()
        // The reused layout's requestData view leads to the help center and its privacyPolicy view
        // leads to contact support.
        binding?.requestData?.setText(R.string.help_center_title)
        binding?.privacyPolicy?.setText(R.string.contact_support_title)
        binding?.requestData?.setOnClickListener { switchToHelpCenterPage() }
        binding?.privacyPolicy?.setOnClickListener { switchToContactSupportPage() }
    }

    private fun initToolbar() {
        val toolbar = binding?.toolbarWrapper?.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The toolbar shows an up arrow and a title set through its wrapper, with the action bar's
        // own title hidden.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        binding?.toolbarWrapper?.setTitle(R.string.help_center)
    }

    private fun switchToHelpCenterPage() {
        val url = mContext.getString(R.string.ng_support_url)
        val intent = Intent(this, WebviewActivity::class.java)
        // WebviewActivity is given the page URL under this string extra key.
        intent.putExtra("INTENT_WEBVIEW_URL", url)
        startActivity(intent)
    }

    private fun switchToContactSupportPage() {
        // Registration runs before either support channel opens, and is skipped when there is no
        // current user.
        mDataManager?.currentUser?.let {
            Constants.registerIntercomUser(it)
        }
        // Only a stored value of exactly true opens the Intercom messenger; false, or a null
        // manager, falls back to email.
        if (mSharedPreferenceManager?.getMobileChatSupport() == true) {
            Intercom.client().displayMessenger()
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ng_question_email_subject))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            // The chooser lets the user pick a mail app for the prefilled subject and support
            // address.
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }
    }
}
