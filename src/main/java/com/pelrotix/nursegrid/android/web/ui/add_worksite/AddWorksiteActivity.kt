/*
 * Hosts the add-worksite flow in a single fragment container: onCreate reads the launch extras,
 * and each onResume makes sure the facility search fragment is added exactly once, under a tag so
 * that an existing instance is reused. The toolbar home button and the back key pop the fragment
 * back stack. When a pop succeeds, the home button renames the toolbar after the fragment now on
 * top. When nothing is left to pop, the activity finishes with a result code for its launcher.
 * Public methods set the title, record a submitted worksite request and finish with a result.
 */
package com.pelrotix.nursegrid.android.web.ui.add_worksite

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.databinding.AddWorksiteActivityBinding
import com.pelrotix.nursegrid.android.web.ui.add_worksite.department.DepartmentSearchFragment
import com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form.WorksiteRequestFormFragment
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.reusable_components.facility.FacilitySearchFragment
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteDetailFragment
import com.pelrotix.nursegrid.android.web.util.GPlacesPermissionUtils

class AddWorksiteActivity : BaseActivity() {
    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE: Int = 999
        const val ADD_WORKSITE_REQUEST_CODE = 447
    }

    /**
     * Set in onCreate. Until then, updateToolBarTitle does nothing because of the safe calls.
     */
    private var binding: AddWorksiteActivityBinding? = null
    /**
     * When non-null, the toolbar home button skips the fragment back stack entirely.
     */
    private var navigatedFrom : String? = null
    /**
     * Read only by onBackPressed. When it is true, a successful pop also sends the user to the
     * calendar.
     */
    private var worksiteRequestSubmitted : Boolean = false
    /**
     * Replaced in onCreate by the extra, which may be null. It is passed to the search fragment,
     * with navigatedFrom as the fallback.
     */
    private var searchString : String? = ""
    /**
     * Cached so that permission results can reach the same instance that is shown.
     */
    private var mFacilitySearchFragment : FacilitySearchFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.add_worksite_activity)
        setSupportActionBar(binding?.toolbar)
        updateToolBarTitle(getString(R.string.find_your_worksite))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        navigatedFrom = intent?.getStringExtra("navigated_from")
        searchString = intent?.getStringExtra("worksite_search_string")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The deep-link case ("apps_flyer_link") clears the whole task and opens the calendar.
            // Any other source simply finishes.
            if (navigatedFrom != null) {
                if (navigatedFrom == "apps_flyer_link") {
                    startActivity(Intent(this, CalendarActivity::class.java))
                    finishAffinity()
                } else {
                    finish()
                }
            } else if (!supportFragmentManager.popBackStackImmediate()) {
                this.setResult(102)
                finish()
            } else {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                when (fragment) {
                    is DepartmentSearchFragment -> {
                        updateToolBarTitle(getString(R.string.select_a_dept))
                    }
                    is WorksiteDetailFragment -> {
                        updateToolBarTitle("")
                    }
                    is FacilitySearchFragment -> {
                        updateToolBarTitle(getString(R.string.add_worksite))
                    }
                    is WorksiteRequestFormFragment -> {
                        updateToolBarTitle(getString(R.string.request_a_worksite))
                    }
                }
            }
        }
        // Always returns false, even after handling home.
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The tag check inside prevents adding duplicates.
        showFacilitySearchFragment()
    }

    fun updateToolBarTitle(title:String) {
        binding?.toolbarTitle?.text = title
    }

    private fun showFacilitySearchFragment() {
        if(mFacilitySearchFragment == null) {
            // After recreation, the fragment manager may already hold the tagged fragment, so that
            // one is adopted instead of building a new one.
            mFacilitySearchFragment = supportFragmentManager.findFragmentByTag("FacilitySearchFragment") as? FacilitySearchFragment
                    ?: FacilitySearchFragment.newInstance(null, searchString ?: navigatedFrom)
        }
        if (supportFragmentManager.findFragmentByTag("FacilitySearchFragment") == null && mFacilitySearchFragment != null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mFacilitySearchFragment!!, "FacilitySearchFragment")
                    .commit()
        }
    }

    // THIS FUNCTION REVERTS BACK TO THE LAUNCHING ACTIVITY
    fun returnResult(result:Int) {
        this.setResult(result)
        finish()
    }

    override fun onBackPressed() {
        // If the stack is empty, it sets RESULT_OK and finishes before super.onBackPressed runs.
        // If a fragment was popped and no request was submitted, nothing else happens.
        if(!supportFragmentManager.popBackStackImmediate()) {
            returnResult(RESULT_OK)
            super.onBackPressed()
        } else if(worksiteRequestSubmitted) {
            startActivity(Intent(mContext, CalendarActivity::class.java))
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granting permission is not enough: device location must also be switched on,
                // otherwise a GPS prompt is shown.
                if (GPlacesPermissionUtils.isLocationEnabled(this)) {
                    mFacilitySearchFragment?.setUpLocationListener()
                } else {
                    GPlacesPermissionUtils.showGPSNotEnabledDialog(this)
                }
            } else {
                Toast.makeText(mContext, getString(R.string.location_permission_not_granted), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun updateWorksiteRequestStatus(status: Boolean) {
        worksiteRequestSubmitted = status
    }

    fun handleJoinWorksite() {
        returnResult(222)
    }
}
