/*
 * Shows the invite-colleague screen and opens the system share sheet with a subject, a message
 * body and a share link when the view model emits a successful click event. onCreate builds the
 * data manager and inflates the layout. It then creates the view model, attaches the observer and
 * binds the view model. Last, it fills the toolbar and intro texts through the view model's
 * setters. The share flow logs a Mixpanel event before opening the sheet and a Braze event right
 * after it, and it attaches a broadcast callback so the system can report the chosen target.
 */
package com.pelrotix.nursegrid.android.web.ui.invite_colleague

import android.app.PendingIntent
import android.content.ClipDescription
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.InviteColleagueActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.ShareIntentReceiver
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class InviteColleagueActivity : BaseActivity() {
  private lateinit var mNGDataManager: NGDataManager
  private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
  private lateinit var viewModel: InviteColleagueViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mNGService = NGApiService.ServiceCreator.newService(Gson())
    mNGDataManager = Injection.provideNGDataManager(mNGService!!, mContext)

    val binding =
      DataBindingUtil.setContentView<InviteColleagueActivityBinding>(
        this,
        R.layout.invite_colleague_activity
      )
    // setupViewModel has to run before setupObserver, the binding assignment and setToolbarTitle,
    // because all of them read the lateinit viewModel and would throw if it were still unset.
    setupViewModel()
    setupObserver()
    binding?.apply {
      viewModel = this@InviteColleagueActivity.viewModel
    }
    // With a lifecycle owner set, LiveData used in the layout's binding expressions updates the
    // views while this activity is active.
    binding?.lifecycleOwner = this
    this.setSupportActionBar(binding.toolbarWrapper.toolbar)
    this.setToolbarTitle()
  }

  private fun setToolbarTitle() {
    val inviteIntroText = mContext.getString(R.string.invite_colleagues_title)
    viewModel.setInviteIntroText(inviteIntroText)

    val inviteSubText: String? = mContext.getString(R.string.colleagues_invite_text)
    if (inviteSubText != null) {
      viewModel.setInviteSubText(inviteSubText)
    }

    viewModel.setToolbarTitle(R.string.invite_colleagues_title)
    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
  }

  /**
   * Sets the result code for whichever activity started this one, then closes the screen.
   */
  fun returnResult(result: Int) {
    setResult(result)
    finish()
  }

  private fun setupViewModel() {
    val factory =
      ViewModelFactory(
        Injection.provideNGDataManager(mNGService, this.mContext),
        Injection.sharedPrefsManager(mContext)
      )
    // The provider returns the same view model instance across configuration changes, so texts
    // already set on it survive a rotation.
    viewModel = ViewModelProviders
      .of(this, factory)
      .get(InviteColleagueViewModel::class.java)
  }

  private fun setupObserver() {
    // Only a SUCCESS status starts the share flow; any other status on the event is ignored.
    viewModel.inviteColleagueClickEvent().observe(this) { events ->
      when (events.status) {
        Status.SUCCESS -> {
          fireMixpanelEvent(R.string.invite_now_click_event)
          handleInviteColleague()
        }
        else -> { }
      }
    }
  }

  /**
   * FLAG_MUTABLE lets the system fill in the chosen target when it sends the callback broadcast to
   * ShareIntentReceiver, and request code 100 plus the intent identify that PendingIntent so a
   * matching one is reused.
   */
  private fun handleInviteColleague() {
    // Create a PendingIntent to get informed by a Broadcast when the user
    // selected the sharing target
    val callback = PendingIntent.getBroadcast(
      this,
      100,
      Intent(this, ShareIntentReceiver::class.java),
      PendingIntent.FLAG_MUTABLE
    )

    // Create the plain text share Intent
    val sharingIntent =
      Intent(Intent.ACTION_SEND).apply {
        // The plain text MIME type lets any app that accepts text appear as a share target.
        type = ClipDescription.MIMETYPE_TEXT_PLAIN
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.join_us_on_nursegrid))
        // The body is the template text, a newline, then the share URL, all read from string
        // resources.
        putExtra(
          Intent.EXTRA_TEXT, "${getString(R.string.invite_colleague_email_body_template)}\n" +
            getString(R.string.invite_colleague_share_url)
        )
      }

    // Show the sharesheet
    startActivity(
      Intent.createChooser(sharingIntent, null, callback.intentSender)
    )

    // fire custom event in braze
    fireBrazeCustomEvent()
  }

  /**
   * Runs as soon as the chooser is started, whether or not the user goes on to pick a target.
   */
  private fun fireBrazeCustomEvent() {
    AnalyticsUtils.fireBrazeCustomEvent(getString(R.string.referral_invite_sent_braze_event))
  }

  /**
   * Resolves the string resource to its event name and sends the event with no properties.
   */
  fun fireMixpanelEvent(eventNameId:Int) {
    val eventName = mContext.getString(eventNameId)
    AnalyticsUtils.fireMixpanelEvent(eventName, null)
  }
}
