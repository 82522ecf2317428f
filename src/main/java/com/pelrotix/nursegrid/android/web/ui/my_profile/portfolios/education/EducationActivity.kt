/*
 * Hosts the education list and, above it, a details screen for one entry, and routes navigation to
 * the add and picker activities. onCreate places the list fragment. showEducationDetailsScreen
 * adds a details fragment on the back stack and keeps it as both mEducationDetailsFragment and the
 * save listener. Picker results are pushed into that details fragment, while an id returned by the
 * add screen opens its details. Back handling depends on whether details are showing and on the
 * navigated_from extra read in onCreate.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.ui.main.EducationFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils

import java.util.HashMap

class EducationActivity : BaseActivity(), EducationClickListener {

    private var mEducationFragment: EducationFragment? = null
    private var mEducationDetailsFragment: EducationDetailsFragment? = null
    private var mEditSaveButtonClickListener: EditSaveButtonClickListener? = null
    private var navigatedFrom: String? = null
    /**
     * Launchers are field initializers because the activity result API requires registration
     * before the activity starts. RESULT_OK with a nonzero user_education_id opens that entry; 0
     * is the fallback when the extra is missing.
     */
    private val addEducationResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val userEducationId = it.getIntExtra("user_education_id", 0)
                    if (userEducationId != 0) {
                        onEducationClick(userEducationId)
                    }
                }
            }
        }


    /**
     * Passes the Education picked through handleNameViewClick to the open details fragment;
     * nothing happens if no details fragment is showing or the extra is absent.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data: Intent? = result.data
                    data?.let {
                        val selectedEducation =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    "user_education",
                                    Education::class.java
                                )
                            } else {
                                data.getParcelableExtra<Education>("user_education")
                            }
                        selectedEducation?.let { educationObj ->
                            mEducationDetailsFragment?.updateEducation(educationObj)
                        }
                    }
                }
            }
        }

    /**
     * Same flow as resultLauncher, but for the field of study picked through
     * handleFieldOfStudyViewClick.
     */
    private val resultLauncherFieldOfStudy =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data: Intent? = result.data
                    data?.let {
                        val selectedEducation =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra(
                                    "user_education_field",
                                    EducationalFieldOfStudy::class.java
                                )
                            } else {
                                data.getParcelableExtra<EducationalFieldOfStudy>(
                                    "user_education_field"
                                )
                            }
                        selectedEducation?.let { educationObj ->
                            mEducationDetailsFragment?.updateFieldOfStudy(educationObj)
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.certifications_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setToolBarTitle(R.string.education)
        navigatedFrom = intent.getStringExtra("navigated_from")
        // Only a fresh start creates the list fragment, so mEducationFragment is set only on this
        // path; after recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            mEducationFragment = EducationFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, mEducationFragment!!)
                .commitNow()
        }
        val userEducation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "user_education",
                UserEducation::class.java
            )
        } else {
            intent.getParcelableExtra<UserEducation>("user_education")
        }
        userEducation?.let {
            onEducationClick(it.userEducationId)
        }
        // The -1 default and the > 0 check mean an absent or zero id never opens details, while an
        // id of 12 opens entry 12.
        val userEducationId = intent.getIntExtra("user_education_id", -1)
        if (userEducationId > 0) {
            showEducationDetailsScreen(userEducationId)
        }

    }

    /**
     * With details showing, a true result from handleBackPendingUnSavedData leaves everything in
     * place. Otherwise details are popped: callers from add_flow_education or my_profile_page get
     * RESULT_OK and the activity finishes, and any other caller sees the reloaded list. With no
     * details showing, a pop that finds nothing finishes the activity. When opened from
     * apps_flyer_link, it first starts MyProfileActivity, and finishAffinity also closes the
     * same-affinity activities beneath this one.
     */
    override fun onBackPressed() {
        mEducationDetailsFragment?.let {
            if (!it.handleBackPendingUnSavedData()) {
                supportFragmentManager.popBackStackImmediate()
                mEducationDetailsFragment = null
                if (navigatedFrom == "add_flow_education" || navigatedFrom == "my_profile_page") {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    updateEducationScreen()
                }
            }
        } ?: run {
            if (!supportFragmentManager.popBackStackImmediate()) {
                if (navigatedFrom == "apps_flyer_link") {
                    startActivity(Intent(this, MyProfileActivity::class.java))
                    setResult(Activity.RESULT_OK)
                    finishAffinity()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                updateEducationScreen()
            }
        }
    }

    /**
     * Clearing the reference first sends onBackPressed down the no-details branch, so the
     * unsaved-data check is skipped and the back stack is simply popped.
     */
    fun navigateBackToList() {
        mEducationDetailsFragment = null
        onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 1, 0, "Add")?.setIcon(R.drawable.baseline_add_white_24)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item id 1 is "Add", item id 0 is "Save"
        when (item.itemId) {
            1 -> {
                // Logs the add-launch event tagged with the education-list source before opening
                // the add screen.
                fireMixpanelEvent(
                    R.string.event_add_education_launched,
                    R.string.source_education_list
                )
                navigateToAddEducationScreen()
            }

            // Forwards to whichever details fragment showEducationDetailsScreen last stored as the
            // listener.
            0 -> {
                mEditSaveButtonClickListener?.onEditSaveButtonClick()
            }

            // The toolbar up arrow follows the same path as the system back button.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return false
    }

    override fun onEducationClick(userEducationId: Int) {
        showEducationDetailsScreen(userEducationId)
    }

    override fun onEducationClick(education: Education) {

    }

    override fun onEducationalFieldOfStudyClick(field: EducationalFieldOfStudy) {

    }

    fun setToolBarTitle(titleId: Int) {
        val titleView: TextView? = findViewById(R.id.toolbar_title)
        titleView?.let {
            it.setText(titleId)
        }
    }

    /**
     * Uses the add launcher so that the returned id of a new entry can open its details.
     */
    fun navigateToAddEducationScreen() {
        val intent = Intent(mContext, AddEducationActivity::class.java)
        addEducationResultLauncher.launch(intent)
    }

    /**
     * Restores the list title after details close and reloads the list's data, but only when
     * mEducationFragment was set in onCreate.
     */
    private fun updateEducationScreen() {
        setToolBarTitle(R.string.education)
        mEducationFragment?.let {
            it.loadUserEducation()
        }
    }

    /**
     * Opens the picker in mode 1 for the education name; the answer arrives in resultLauncher.
     */
    fun handleNameViewClick() {
        val intent = Intent(mContext, EducationsListActivity::class.java)
        intent.putExtra("navigated_from", "from_education_details")
        intent.putExtra("add_flow_education", 1)
        resultLauncher.launch(intent)
    }

    /**
     * Mode 2 of the same picker selects a field of study, answered through
     * resultLauncherFieldOfStudy.
     */
    fun handleFieldOfStudyViewClick() {
        val intent = Intent(mContext, EducationsListActivity::class.java)
        intent.putExtra("navigated_from", "from_education_details")
        intent.putExtra("add_flow_education", 2)
        resultLauncherFieldOfStudy.launch(intent)
    }

    private fun showEducationDetailsScreen(userEducationId: Int) {
        mEducationDetailsFragment = EducationDetailsFragment.newInstance(userEducationId)
        mEditSaveButtonClickListener = mEducationDetailsFragment
        mEducationDetailsFragment?.let {
            // add rather than replace keeps the list fragment underneath, and addToBackStack lets
            // a pop in onBackPressed reveal it again; commit runs asynchronously.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it, "license_details_fragment")
                .addToBackStack("license_details_fragment")
                .commit()
        }
    }

    fun fireMixpanelEvent(actionId: Int, sourceId: Int) {
        // Sends a one-entry property map keyed by source_event_property; tapping Add, for example,
        // sends source_education_list as the value.
        val eventPropertiesMap: MutableMap<String, String> = HashMap()
        val eventName = getString(actionId)
        eventPropertiesMap[getString(R.string.source_event_property)] = getString(sourceId)
        AnalyticsUtils.fireMixpanelEvent(eventName, eventPropertiesMap)
    }


}
