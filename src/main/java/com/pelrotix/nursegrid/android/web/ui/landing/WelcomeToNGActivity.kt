/*
 * Entry screen that either starts the walkthrough or, after a confirmation dialog, skips it and
 * opens the calendar. Creating the screen sends a sign-up event to Braze, and each button sends a
 * Mixpanel event through fireMixpanelEvent before it navigates. Both exits start the next activity
 * and then finish this task's affinity stack, so Back does not return here.
 */
package com.pelrotix.nursegrid.android.web.ui.landing

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.ng_onboarding.WalkthroughLandingActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils

import java.util.HashMap

class WelcomeToNGActivity() : BaseActivity() {
    private var mSkipWalkThroughImageView: ImageView? = null
    private var mSelectedCarouselTab = 0
    private var mGetStartedButton: Button? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tooltip_walkthrough_layout)
        val intent = intent
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            mSelectedCarouselTab = intent.getIntExtra("CAROUSEL_TAB_INDEX", 0)
        }
        mGetStartedButton = findViewById(R.id.get_started_button)
        mSkipWalkThroughImageView = findViewById(R.id.skip_walkthrough_button)
        mGetStartedButton?.setOnClickListener({
            fireMixpanelEvent(null, null, R.string.start_walkthrough_event)
            navigateToFindYourWorksiteStep()
        })
        mSkipWalkThroughImageView?.setOnClickListener({ displayWalkthroughExitConfirmation() })
        // Runs on each onCreate, so a recreated activity sends the event again.
        fireBrazeCustomEvent()
    }

    private fun navigateToCalendarScreen() {
        val intent = Intent(
            applicationContext,
            CalendarActivity::class.java
        )
        intent!!.putExtra(
            "navigated_from",
            "from_sign_up_walkthrough"
        )
        startActivity(intent)
        // Finishes this activity and those below it with the same affinity, after the new activity
        // has been started.
        ActivityCompat.finishAffinity(this)
    }

    private fun navigateToFindYourWorksiteStep() {
        val intent = Intent(
            applicationContext,
            WalkthroughLandingActivity::class.java
        )
        intent!!.putExtra("navigated_from", getString(R.string.welcome_page))
        startActivity(intent)
        ActivityCompat.finishAffinity(this)
    }

    private fun displayWalkthroughExitConfirmation() {
        // Only the positive button acts; the negative button's empty handler leaves the user on
        // this screen.
        val mAlertDialog = AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
            .setMessage(R.string.exit_walkthrough_title)
            .setPositiveButton(R.string.exit) { dialog, which ->
                resetWalkthroughSettings()
            }
            .setNegativeButton(R.string.do_not_exit) { dialog, which ->
            }.create()
        mAlertDialog.show()
    }

    private fun resetWalkthroughSettings() {
        // Sends the exit event with one property, keyed by the source string and valued by the
        // prompt string.
        fireMixpanelEvent(
            R.string.source_event_property,
            R.string.walkthrough_start_prompt,
            R.string.exits_walkthrough_event
        )
        navigateToCalendarScreen()
    }

    /**
     * Resolves string resource ids into a Mixpanel event. Properties are added only when both
     * sourceName and propertyValue are given, so fireMixpanelEvent(null, null, id) sends the event
     * with an empty map. A null eventName sends nothing.
     */
    fun fireMixpanelEvent(sourceName: Int?, propertyValue: Int?, eventName: Int?) {
        val eventProperties: MutableMap<String, String> = HashMap<String, String>()
        if (sourceName != null && propertyValue != null) {
            val objMessageIdSource = getString(propertyValue)
            if (objMessageIdSource != null) {
                eventProperties.put(resources.getString(sourceName), objMessageIdSource)
            }
        }
        if (eventName != null) {
            val strEvent = getString(eventName)
            if (strEvent != null) {
                AnalyticsUtils.fireMixpanelEvent(strEvent, eventProperties)
            }
        }
    }

    private fun fireBrazeCustomEvent() {
        val strEvent = getString(R.string.signed_up_event_name)
        AnalyticsUtils.fireBrazeCustomEvent(strEvent)
    }
}
