/*
 * Privacy and data screen with three entries: request data removal, privacy policy and blocked
 * colleagues. onCreate binds the layout, sets up the toolbar, wires the three clicks and shows the
 * blocked-colleagues row and its separator. A removal request first registers the current user
 * with Intercom, then opens the Intercom messenger if the stored chat-support flag is true, or
 * otherwise an email chooser addressed to support. The policy entry opens WebviewActivity on the
 * policy URL and sends a Mixpanel event that records this page as its source.
 */
package com.pelrotix.nursegrid.android.web.ui.privacydata

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserEmailsResponse
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.PrivacyDataFragmentBinding
import com.pelrotix.nursegrid.android.web.notifications.IntercomUtil
import com.pelrotix.nursegrid.android.web.ui.add_colleagues.BlockedColleaguesActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.webview.WebviewActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils

import io.intercom.android.sdk.Intercom

import java.util.HashMap

class PrivacyDataActivity : BaseActivity() {

    /**
     * Every use goes through a safe call, so a null binding makes the toolbar and click setup do
     * nothing instead of throwing.
     */
    private var mBinding: PrivacyDataFragmentBinding? = null
    private lateinit var mFragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initToolbar and the click wiring, because both read views from this
        // binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.privacy_data_fragment)
        mFragmentManager = supportFragmentManager
        initToolbar()
        mBinding?.requestData?.setOnClickListener {
            switchToRequestDataRemovalPage()
        }
        mBinding?.privacyPolicy?.setOnClickListener {
            switchToPrivacyPolicyPage()
        }
        mBinding?.blockedColleagues?.setOnClickListener {
            handleBlockedColleaguesClick(it)
        }
        // Set visible in code whatever the layout's default is.
        mBinding?.blockedColleagues?.visibility=View.VISIBLE
        mBinding?.blockedColsSeparator?.visibility=View.VISIBLE
    }

    private fun handleBlockedColleaguesClick(v: View) {
        val intent = Intent(mContext, BlockedColleaguesActivity::class.java)
        startActivity(intent)
    }

    private fun initToolbar() {
        // With a null binding this passes null, which leaves the activity with no action bar to
        // configure.
        setSupportActionBar(mBinding?.toolbarWrapper?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        mBinding?.toolbarWrapper?.setTitle(R.string.privacydata)

    }

    private fun switchToRequestDataRemovalPage() {
        registerIntercomUser()
        // Comparing with true sends a null flag down the email path.
        if (SharedPreferenceManager(mContext).getMobileChatSupport() == true) {
            Intercom.client().displayMessenger()
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_data_removal_email_subject))
            // EXTRA_EMAIL takes an array of addresses, here with one entry: the support address.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }
    }

    private fun switchToPrivacyPolicyPage() {
        val policyUrl = mContext.getString(R.string.ng_privacy_url)
        val intent = Intent(mContext, WebviewActivity::class.java)
        // The URL is passed under a literal key that the receiving activity has to read.
        intent.putExtra("INTENT_WEBVIEW_URL", policyUrl)
        startActivity(intent)
        //Fire mix panel tracking event
        val eventProps = HashMap<String, String>()
        // The event carries one property, mapping the source property name to the me-page source
        // value.
        val sourceProp = resources.getString(R.string.source_event_property)
        val mePageSource = getString(R.string.me_page_source)
        eventProps[sourceProp] = mePageSource
        val eventName = getString(R.string.view_privacy_policy_event)
        AnalyticsUtils.fireMixpanelEvent(eventName, eventProps)
    }

    private fun registerIntercomUser() {
        // The Intercom login is skipped when there is no current user id.
        mDataManager?.getCurrentUserId()?.let { IntercomUtil.loginUser(it) }
        var emailList = mDataManager?.getCurrentUser()?.emails ?: ArrayList<UserEmailsResponse.UserEmail>()
        // Uses the user's first email, or an empty string when the user has no emails or there is
        // no current user.
        val emailId = if (emailList.size > 0) emailList[0].email else ""

        // The profile is updated only when the user id, first name and last name are all present;
        // the created value is passed even if null.
        mDataManager?.getCurrentUserId()?.let { userId ->
            mDataManager?.getCurrentUser()?.firstName?.let { firstName ->
                mDataManager?.getCurrentUser()?.lastName?.let { lastName ->
                    IntercomUtil.updateUser(emailId, userId, firstName, lastName, mDataManager?.getCurrentUser()?.created)
                }
            }
        }
    }
}
