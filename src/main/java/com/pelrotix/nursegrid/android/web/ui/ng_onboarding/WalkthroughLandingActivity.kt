/*
 * Runs a multi-step onboarding walkthrough from one activity, with the step chosen by the
 * "navigated_from" extra. onCreate reads that extra once into mNavigatedFrom.
 * displayWalkthroughLandingScreen then restyles the shared layout for that step, and
 * addViewListeners wires buttons whose actions branch on the same value. Steps advance by starting
 * another activity, in one case a fresh copy of this one carrying the next step's string. Exiting
 * or completing stores a false worksite-onboarding flag and opens the calendar, while analytics
 * events go out through fireMixpanelEvent as steps are reached, skipped or left.
 */
package com.pelrotix.nursegrid.android.web.ui.ng_onboarding

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.WalkthroughLandingLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.AddEditShiftActivity
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils

/**
 * Keeps only two pieces of its own state, mNavigatedFrom and mLocationQuery. Paths that call
 * finish replace this instance, so the next step starts from the layout's default view state
 * rather than from anything set here.
 */
class WalkthroughLandingActivity : BaseActivity() {
    private lateinit var mBinding: WalkthroughLandingLayoutBinding
    private var mNGDataManager: NGDataManager? = null
    private var mNGService: NGApiService? = null

    /**
     * Holds the resolved resource text of the current step, compared against getString results
     * everywhere. A null or unmatched value leaves the layout as inflated, makes the next button
     * do nothing and sends the skip button straight to the exit dialog.
     */
    private var mNavigatedFrom: String? = null

    /**
     * Holds the latest text typed into the location search view and starts empty.
     * navigateToWorksiteSearchScreen forwards it only when non-empty, so the location icon path
     * opens the search without a query unless text was typed first.
     */
    private var mLocationQuery: String = ""

    companion object {
        /**
         * Tags the location permission request so onRequestPermissionsResult can route the result
         * back to the location-search branch.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 999
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the UI update and listener wiring below, because mBinding is lateinit
        // and reading it earlier would throw.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.walkthrough_landing_layout
        )

        // Builds the API service with a new Gson instance and hands it, with mContext, to
        // Injection to obtain the data manager.
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)

        // Read before the display and listener setup, since both branch on this value.
        mNavigatedFrom = intent.getStringExtra("navigated_from")

        displayWalkthroughLandingScreen()
        addViewListeners()
    }

    /*** Depending on the current slide the user is on, navigate to the appropriate layout ***/
    private fun displayWalkthroughLandingScreen() {
        // For example, an extra equal to the welcome_page text shows the add-worksite slide, and
        // the add_worksite text shows the search slide. The two steps share one layout, toggled
        // through visibility and text.
        if (mNavigatedFrom == getString(R.string.welcome_page)) {
            updateUIForAddWorksite()
        } else if (mNavigatedFrom == getString(R.string.add_worksite)) {
            updateUIForWorksiteSearch()
        } else if (mNavigatedFrom == getString(R.string.add_your_shift)) {
            // Reaching the shift slide is logged as a worksite-added event with the in-walkthrough
            // property set true; the colleague slide does the same for the shift event.
            fireMixpanelEvent(R.string.in_walkthrough_source_value, R.string.true_property_value, R.string.worksite_added_event_name)

            updateUIForAddShift()
        } else if (mNavigatedFrom == getString(R.string.add_colleague)) {
            fireMixpanelEvent(
                R.string.in_walkthrough_source_value, R.string.true_property_value, R.string.add_shift_event_name)

            updateUIForAddColleague()
        } else if (mNavigatedFrom == getString(R.string.end_of_walkthrough)) {
            updateUIForFinalWalkthroughSlide()
        }
    }

    /*** Update the UI for the initial walkthrough screen where user will add their worksite ***/
    private fun updateUIForAddWorksite() {
        mBinding?.nextButton?.visibility = View.VISIBLE

        mBinding?.stepBarImage?.setImageResource(R.drawable.step1_bars_image)
        mBinding?.step1ImageLayout?.setImageDrawable(getDrawable(R.drawable.onb_step1_image))

        mBinding.walkthroughTitle.setText(R.string.add_worksite_title)
        mBinding?.walkthroughMessage?.setText(R.string.add_worksite_message)

        mBinding?.searchByNameLayout?.visibility = View.GONE
    }

    /*** Update the UI for the worksite search slide where users can search by name or by current location ***/
    private fun updateUIForWorksiteSearch() {
        mBinding?.nextButton?.visibility = View.GONE

        mBinding?.step1ImageLayout?.setImageDrawable(getDrawable(R.drawable.worksite_search_image))

        mBinding.walkthroughTitle.setText(R.string.find_worksite_title)
        mBinding?.walkthroughMessage?.setText(R.string.find_worksite_message)

        mBinding?.searchByNameLayout?.visibility = View.VISIBLE

        window.decorView.fitsSystemWindows = false
    }

    /*** Update the UI for the slide where user will be adding their first shift ***/
    private fun updateUIForAddShift() {
        mBinding?.step1ImageLayout?.setImageDrawable(getDrawable(R.drawable.onb_step2_image))
        mBinding?.stepBarImage?.setImageResource(R.drawable.step2_bars_image)

        mBinding.walkthroughTitle.setText(R.string.add_first_shift_title)
        mBinding?.walkthroughMessage?.setText(R.string.add_first_shift_message)

        mBinding?.searchByNameLayout?.visibility = View.GONE
        mBinding?.nextButton?.visibility = View.VISIBLE
    }

    /*** Update the UI for the slide where user will be prompted to add a colleague ***/
    private fun updateUIForAddColleague() {
        mBinding?.step1ImageLayout?.setImageDrawable(getDrawable(R.drawable.onb_step3_image))
        mBinding?.stepBarImage?.setImageResource(R.drawable.step3_bars_image)

        mBinding.walkthroughTitle.setText(R.string.add_colleague_title)
        mBinding?.walkthroughMessage?.setText(R.string.add_colleague_message)

        mBinding?.nextButton?.setText(getString(R.string.add_colleague))
        mBinding?.nextButton?.visibility = View.VISIBLE

        mBinding?.skipThisStepTextview?.visibility = View.VISIBLE

        mBinding?.searchByNameLayout?.visibility = View.GONE

        // The cast requires the next button's parent to be a LinearLayout; any other parent type
        // throws a ClassCastException here.
        var params = mBinding?.nextButton?.layoutParams as LinearLayout.LayoutParams
        // setMargins takes raw pixels, so these margins are not scaled by screen density.
        params.setMargins(16, 0, 16, 10)
        mBinding?.nextButton?.layoutParams = params
    }

    /*** Update the UI for the final walkthrough screen ***/
    private fun updateUIForFinalWalkthroughSlide(){
        mBinding?.step1ImageLayout?.setImageDrawable(getDrawable(R.drawable.onb_end_image))
        mBinding?.stepBarImage?.setImageResource(R.drawable.end_walkthrough_bar_image)

        mBinding.walkthroughTitle.setText(R.string.walkthrough_end_title)
        mBinding?.walkthroughMessage?.setText(R.string.walkthrough_end_message)

        mBinding?.nextButton?.setText(getString(R.string.lets_get_to_it))
        mBinding?.nextButton?.visibility = View.VISIBLE

        mBinding?.skipThisStepTextview?.visibility = View.GONE

        mBinding?.searchByNameLayout?.visibility = View.GONE
    }

    /*** Add the necessary view listeners needed for user interaction ***/
    private fun addViewListeners() {
        mBinding?.nextButton?.setOnClickListener {
            // There is no add_worksite branch, because updateUIForWorksiteSearch hides the next
            // button on that step.
            if (mNavigatedFrom == getString(R.string.welcome_page)) {
                navigateToFindYourWorksiteScreen()
            } else if (mNavigatedFrom == getString(R.string.add_your_shift)) {
                navigateToAddShiftScreen()
            } else if (mNavigatedFrom == getString(R.string.add_colleague)) {
                fireMixpanelEvent(
                    R.string.selection_property_source, R.string.add_a_colleague_property_value, R.string.colleague_walkthrough_selection_made_event
                )

                navigateToAddColleagueScreen()
            } else if(mNavigatedFrom == getString(R.string.end_of_walkthrough)) {
                fireMixpanelEvent(null, null, R.string.completes_walkthrough_event)

                navigateToCalendarScreen()
            }
        }

        mBinding?.skipWalkthroughButton?.setOnClickListener {
            // On the final slide, skipping counts as completing the walkthrough, so no exit
            // confirmation is shown.
            if (mNavigatedFrom == getString(R.string.end_of_walkthrough)) {
                fireMixpanelEvent(null, null, R.string.completes_walkthrough_event)

                navigateToCalendarScreen()

                return@setOnClickListener
            }

            displayWalkthroughExitConfirmation()
        }

        mBinding?.locationIcon?.setOnClickListener {
            // Three outcomes: granted and location on opens the search, granted but location off
            // shows the GPS dialog, not granted requests permission. onRequestPermissionsResult
            // repeats the last two checks.
            if (GPlacesPermissionUtils.isAccessFineLocationGranted(this)) {
                if (GPlacesPermissionUtils.isLocationEnabled(this)) {
                    mSharedPreferenceManager?.storeSearchByLocationStatus(true)

                    navigateToWorksiteSearchScreen()
                } else {
                    GPlacesPermissionUtils.showGPSNotEnabledDialog(this)
                }
            } else {
                GPlacesPermissionUtils.requestAccessFineLocationPermission(
                    this,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        }

        // The object implements both the androidx and platform query listener interfaces. Each
        // callback stores the current text, and only a submit can navigate.
        mBinding?.locationSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(qString: String): Boolean {
                mLocationQuery = qString
                return true
            }

            override fun onQueryTextSubmit(qString: String): Boolean {
                mLocationQuery = qString
                // Only submitted text of three or more characters navigates: "abc" opens the
                // search, "ab" is kept in mLocationQuery but does nothing.
                if (qString.isNotEmpty() && qString.length > 2) {
                    fireMixpanelEvent(R.string.source_event_property, R.string.walkthrough_source_value, R.string.add_worksite_event_name)

                    navigateToWorksiteSearchScreen()
                }
                return true
            }
        })

        // This text is shown only on the colleague slide. Skipping logs the choice and then still
        // asks for confirmation before leaving.
        mBinding?.skipThisStepTextview?.setOnClickListener {
            fireMixpanelEvent(R.string.selection_property_source, R.string.skipped_source_value, R.string.colleague_walkthrough_selection_made_event)

            displayWalkthroughExitConfirmation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // An empty result array, such as from an interrupted request, is treated as a
                // denial. Only the first result is checked, since one permission was requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (GPlacesPermissionUtils.isLocationEnabled(this)) {
                        mSharedPreferenceManager?.storeSearchByLocationStatus(true)

                        navigateToWorksiteSearchScreen()
                    } else {
                        GPlacesPermissionUtils.showGPSNotEnabledDialog(this)
                    }
                } else {
                    val permissionNotGrantedMessage =
                        getString(R.string.location_permission_not_granted)
                    Toast.makeText(
                        mContext,
                        permissionNotGrantedMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Only the positive button acts; the negative button just dismisses the dialog and leaves the
     * user on the current slide.
     */
    private fun displayWalkthroughExitConfirmation() {
        AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
            .setMessage(R.string.exit_walkthrough_title)
            .setPositiveButton(R.string.exit) { _, _ ->
                resetWalkthroughSettings()
            }
            .setNegativeButton(R.string.do_not_exit) { _, _ ->

            }
            .create()
            .show()
    }

    /*** Reset the walkthrough states for user ***/
    private fun resetWalkthroughSettings() {
        // Clears the worksite-onboarding flag that updateOnboardingCacheValue sets to true.
        mSharedPreferenceManager?.storeONBAddYourWorksiteStatus(false)

        // Sends exit analytics tagged with the step being left, plus a false result for that
        // step's goal. The end_of_walkthrough step sends nothing here, because its skip path never
        // opens this dialog.
        if (mNavigatedFrom == getString(R.string.welcome_page)) {
            fireMixpanelEvent(R.string.source_event_property, R.string.add_worksite_prompt, R.string.exits_walkthrough_event)
        } else if (mNavigatedFrom == getString(R.string.add_worksite)) {
            fireMixpanelEvent(R.string.in_walkthrough_source_value, R.string.false_property_value, R.string.worksite_added_event_name)
            fireMixpanelEvent(R.string.source_event_property, R.string.find_worksite_prompt, R.string.exits_walkthrough_event)
        } else if (mNavigatedFrom == getString(R.string.add_your_shift)) {
            fireMixpanelEvent(R.string.in_walkthrough_source_value, R.string.false_property_value, R.string.add_shift_event_name)
            fireMixpanelEvent(R.string.source_event_property, R.string.add_first_shift_prompt, R.string.exits_walkthrough_event)
        } else if (mNavigatedFrom == getString(R.string.add_colleague)) {
            fireMixpanelEvent(R.string.source_event_property, R.string.add_colleague_prompt, R.string.exits_walkthrough_event)
            fireMixpanelEvent(
                R.string.in_walkthrough_source_value, R.string.false_property_value, R.string.colleague_invite_sent_event_name
            )
        }

        navigateToCalendarScreen()
    }

    private fun navigateToCalendarScreen() {
        // Every exit and completion path comes through here, so the flag is always false when the
        // calendar opens from this screen.
        mSharedPreferenceManager?.storeONBAddYourWorksiteStatus(false)

        val calendarIntent = Intent(applicationContext, CalendarActivity::class.java)
        startActivity(calendarIntent)
        finish()
    }

    private fun navigateToFindYourWorksiteScreen() {
        // Relaunches this same activity with the add_worksite text as its step, and finishes the
        // current one so Back does not return to the welcome slide.
        val intent = Intent(applicationContext, WalkthroughLandingActivity::class.java)
        intent.putExtra("navigated_from", getString(R.string.add_worksite))
        startActivity(intent)
        finish()
    }

    private fun navigateToWorksiteSearchScreen() {
        // Marks onboarding as being on the worksite step before AddWorksiteActivity starts.
        updateOnboardingCacheValue()

        val intent = Intent(applicationContext, AddWorksiteActivity::class.java)
        // Both extras go together only when a query exists. The location-icon path without typed
        // text sends neither, so the next screen gets no onboarding tag.
        if (mLocationQuery.isNotEmpty()) {
            intent.putExtra("worksite_search_string", mLocationQuery)
            intent.putExtra("navigated_from", "tag_onboarding_flow")
        }

        // This activity is not finished, so it stays on the back stack behind the worksite search;
        // the shift and colleague screens below behave the same way.
        startActivity(intent)
    }

    private fun navigateToAddShiftScreen() {
        val intent = Intent(applicationContext, AddEditShiftActivity::class.java)
        intent.putExtra("navigated_from", getString(R.string.add_your_shift))
        startActivity(intent)
    }

    private fun navigateToAddColleagueScreen() {
        val intent = Intent(
            this,
            OnboardingAddColleagueActivity::class.java
        )
        intent.putExtra("navigated_from", getString(R.string.onb_walkthrough))
        startActivity(intent)
    }

    /*** Store in shared pref that onboarding is now on 'Add your worksite' slide ***/
    private fun updateOnboardingCacheValue() {
        mSharedPreferenceManager?.storeONBAddYourWorksiteStatus(true)
    }

    /*** Sends event to analytics of interactions based on user's context within walkthrough ***/
    fun fireMixpanelEvent(sourceName: Int?, propertyValue: Int?, eventName: Int?) {
        // Starts empty, so an event with no property pair is sent with an empty map.
        var eventData = HashMap<String, String>()

        // A property is added only when both ids are non-null. For example, (null, null,
        // completes_walkthrough_event) sends that event with no properties.
        if (sourceName != null && propertyValue != null) {
            eventData.put(resources.getString(sourceName), getString(propertyValue))
        }

        // With a null event name nothing is sent, even if a property pair was built above.
        if (eventName != null) {
            AnalyticsUtils.fireMixpanelEvent(
                getString(eventName),
                eventData
            )
        }
    }
}
