/*
 * Hosts the licenses screen, with a list fragment as the base and a details fragment stacked on
 * top of it through the back stack when a license is tapped or passed in by the launching intent.
 * Back presses close the details only when that fragment reports no pending unsaved data. After
 * that the activity either refreshes the list or finishes with RESULT_OK, depending on the
 * navigated_from extra and on whether the license came from the add flow. Three result launchers
 * bring back picks from the add-license, license-name and state screens and pass them to the list
 * or details fragment. mLicenseDetailsFragment, mEditSaveButtonClickListener and mMenu are shared
 * by menu handling, back navigation and the details callbacks.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.License
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.MyProfileActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.BaseListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DatePickerFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.add_license.AddLicenseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.all_licenses.LicensesListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.license_details.LicenseDetailsFragment
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

import java.time.LocalDate
import java.util.HashMap

class LicensesTabActivity : BaseActivity(), LicensesClickListener {
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Created once and reused, so each later showLicensesScreen call installs the same list
     * instance.
     */
    private var mLicensesFragment: LicensesTabFragment? = null
    /**
     * Non-null only while the details fragment is meant to be on screen; back handling and both
     * date pickers branch on it.
     */
    private var mLicenseDetailsFragment: LicenseDetailsFragment? = null
    private var navigatedFrom: String? = null
    /**
     * True when the license arrived through the add_license_flow_license extra; closing the
     * details then finishes the whole activity with RESULT_OK.
     */
    var isLicenseNew = false
    private var userLicense: UserLicense? = null
    /**
     * Holds the details fragment cast to this listener, so that menu id 0 reaches it.
     */
    private var mEditSaveButtonClickListener: EditSaveButtonClickListener? = null
    /**
     * Kept from onCreateOptionsMenu so navigateBackToLicensesList and updateMenuItem can change
     * the menu later.
     */
    private var mMenu: Menu? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFragmentManager = supportFragmentManager
        setContentView(R.layout.certifications_activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        setToolBarTitle(R.string.licenses)
        navigatedFrom = intent?.getStringExtra("navigated_from")

        // The add-flow extra wins over user_license; either one opens the details screen straight
        // away, on top of the list.
        userLicense = intent.getParcelableExtra<UserLicense>("add_license_flow_license")
            ?: intent.getParcelableExtra<UserLicense>("user_license")
        showLicensesScreen()
        // Uses the same item ids as onOptionsItemSelected: 0 edits or saves, 1 adds a license,
        // home goes back.
        findViewById<Toolbar>(R.id.toolbar)?.setOnMenuItemClickListener { item -> // Handle item selection
            when (item.itemId) {
                0 -> mEditSaveButtonClickListener?.onEditSaveButtonClick()
                1 -> navigateToAddLicenseScreen()
                android.R.id.home -> onBackPressed()
            }
            true
        }
        userLicense?.let {
            // Set before the details are shown, so the first back press already knows whether the
            // license was new.
            isLicenseNew = intent.hasExtra("add_license_flow_license")
            showLicenseDetailsScreen(it)
        }
    }

    override fun onBackPressed() {
       if(mLicenseDetailsFragment!=null){
           // If the details fragment reports unsaved data, this back press does nothing here.
           if(!mLicenseDetailsFragment!!.pendingUnSavedDataStatus()){
               mFragmentManager.popBackStackImmediate()
               mLicenseDetailsFragment = null
               // finish() only schedules closing, so the navigated_from check and the list refresh
               // below still run.
               if (isLicenseNew==true){
                   setResult(RESULT_OK)
                   finish()
               }
               navigatedFrom?.let {
                   // Launches from the profile page or from the two reminders return straight to
                   // the caller instead of showing the list.
                   when (navigatedFrom) {
                       "my_profile_page", "reminder_incomplete",
                       "reminder_expiration" -> {
                           setResult(RESULT_OK)
                           finish()
                           return
                       }
                   }
               }
               updateLicensesScreen()
           }
       }else {
           // With no details showing, a press first pops any remaining fragment entry; only when
           // nothing is left to pop does it leave the activity.
           if (!mFragmentManager.popBackStackImmediate()) {
               if (navigatedFrom?.equals("apps_flyer_link") == true) {
                   // For apps_flyer_link launches, MyProfileActivity is opened and
                   // finishAffinity() closes this activity together with the ones below it in the
                   // task.
                   startActivity(Intent(this@LicensesTabActivity, MyProfileActivity::class.java))
                   setResult(RESULT_OK)
                   finishAffinity()
               } else {
                   setResult(RESULT_OK)
                   finish()
               }
           } else {
               updateLicensesScreen()
           }
       }
    }



    private fun updateLicensesScreen() {
        mLicensesFragment?.onNeedsToRefreshData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Id 1 is the Add action; both click paths map it to navigateToAddLicenseScreen.
        menu.add(Menu.NONE, 1, Menu.NONE, "Add")
            .setIcon(R.drawable.baseline_add_white_24)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0->{
                mEditSaveButtonClickListener?.onEditSaveButtonClick()

            }
            1->{
                navigateToAddLicenseScreen()
            }
            android.R.id.home->{
                onBackPressed()
            }
        }
        // Returns false on every path, including when an item was handled.
        return false
    }

    fun setToolBarTitle(titleId: Int) {
        findViewById<TextView>(R.id.toolbar_title)?.setText(titleId)
    }

    private fun showLicensesScreen() {
        if (mLicensesFragment == null) {
            mLicensesFragment = LicensesTabFragment.newInstance()
        }
        // Uses replace without addToBackStack, so the list is the base that popBackStackImmediate
        // cannot remove.
        mFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mLicensesFragment!!)
            .commit()
    }

    fun showExpirationDateScreen(selectedDate: LocalDate?) {
        // Both date entry points do nothing unless the details fragment is present, which then
        // receives the chosen day as a DateDaySelectedListener.
        val licenseDetailsFragment = mLicenseDetailsFragment
        if (licenseDetailsFragment != null) {
            showDatePicker(mLicenseDetailsFragment as DateDaySelectedListener,
                DateInputField.EXPIRATION_DATE, selectedDate)
        }
    }

    fun showSelectIssueDateScreen(selectedDate: LocalDate?) {
        val licenseDetailsFragment = mLicenseDetailsFragment
        if (licenseDetailsFragment != null) {
            showDatePicker(mLicenseDetailsFragment as DateDaySelectedListener,
                DateInputField.ISSUE_DATE, selectedDate)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleDontSeeLicenseHelpClick(view: View) {
        displayLicenseHelpPage()
    }



    private fun showDatePicker(
        listener: DateDaySelectedListener,
        field: DateInputField,
        selectedDate: LocalDate?
    ) {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setPortfolioDetailsDaySelectedListener(listener, field)
        // With a known date, a preset dialog is shown directly; without one, the fragment shows
        // itself through the fragment manager under its tag.
        if (selectedDate != null) {
            datePickerFragment.createDatePickerDialog(this, selectedDate).show()
        } else {
            datePickerFragment.show(supportFragmentManager, "DATE_PICKER_FRAG_TAG")
        }
    }

    fun navigateBackToLicensesList() {
        mLicenseDetailsFragment = null
        // Reminder launches finish here, but the menu clearing and onBackPressed below still run.
        navigatedFrom?.let { if (it == "reminder_expiration" || navigatedFrom == "reminder_incomplete"){
            finish()
        } }
        // Removes the first item again and again until none is visible; updateMenuItem can add the
        // Add item back afterwards.
        while (mMenu?.hasVisibleItems()==true){
                mMenu?.removeItem(mMenu?.getItem(0)?.itemId ?: throw IndexOutOfBoundsException())
            }
        // mLicenseDetailsFragment is already null here, so onBackPressed takes its list branch: it
        // pops the details entry and refreshes, or finishes if nothing is left to pop.
        onBackPressed()
    }

    fun updateMenuItem(){
        // Adds the same id-1 Add item that onCreateOptionsMenu creates.
        mMenu?.add(Menu.NONE,1,Menu.NONE, "Add")?.setIcon(R.drawable.baseline_add_white_24)?.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    fun updateExpiredLicenseFragment(){
        mLicensesFragment?.updateExpiredTabList()
    }

    fun updateActiveLicensesTabText(activeTabText: Int) {
        mLicensesFragment?.updateActiveTabText(activeTabText)
    }

    fun updateExpiredLicensesTabText(activeTabText: Int) {
        mLicensesFragment?.updateExpiredTabText(activeTabText)
    }

    override fun onLicenseClick(license: UserLicense) {
        showLicenseDetailsScreen(license)
    }

    fun navigateToAddLicenseScreen() {
        // The analytics event fires before the add screen launches, with the license list as its
        // source.
        fireMixpanelEvent(R.string.event_add_license_launched, R.string.source_license_list)
        val intent = Intent(mContext, AddLicenseActivity::class.java)
        addLicenseResultLauncher.launch(intent)
    }


    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val addLicenseResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val shouldGoToDetailsScreen = data?.getBooleanExtra("go_to_details", false)
            // A go_to_details flag closes this activity; otherwise the list refreshes only when
            // the shared-prefs licensesRefreshStatus flag is set.
            if (shouldGoToDetailsScreen == true) {
                finish()
            } else if (UserDataSharedPrefsHelper.getInstance(mContext).licensesRefreshStatus) {
                updateLicensesScreen()
            }
        }
    }

    private fun showLicenseDetailsScreen(license: UserLicense) {
        mLicenseDetailsFragment = LicenseDetailsFragment.newInstance(license)
        // The fragment is cast to EditSaveButtonClickListener, so menu id 0 is routed to it.
        mEditSaveButtonClickListener = mLicenseDetailsFragment as EditSaveButtonClickListener?
        mFragmentManager.beginTransaction()
            .add(R.id.fragment_container, mLicenseDetailsFragment!!,
                "license_details_fragment")
            .addToBackStack("license_details_fragment")
            .commit()
    }

    private fun displayLicenseHelpPage() {
    }

    fun handleLicenseDetailsNameViewClick() {
        val intent = Intent(mContext, LicensesListActivity::class.java)
        // Marks the launch as coming from the details screen so LicensesListActivity can return a
        // selection.
        intent.putExtra("navigated_from", "from_license_details")
        resultLauncher.launch(intent)
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                var selectedLicense: License? = null
                // On API 33 and later the typed getParcelableExtra overload is used; older
                // versions use the untyped form.
                selectedLicense = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("user_license", License::class.java)
                }else{
                    data.getParcelableExtra("user_license")
                }
                // A missing or null selection leaves the details fragment unchanged.
                if (selectedLicense != null) {
                    mLicenseDetailsFragment?.updateLicenseName(selectedLicense)
                }
            }
        }
    }

    fun fireMixpanelEvent(eventId: Int, sourcePropertyValueId: Int) {
        // Sends one property, keyed by the source_event_property string. For example,
        // navigateToAddLicenseScreen passes event_add_license_launched with source_license_list.
        val properties: MutableMap<String, String> = HashMap()
        properties[getString(R.string.source_event_property)] = getString(sourcePropertyValueId)
        AnalyticsUtils.fireMixpanelEvent(getString(eventId), properties)
    }

    fun handleLicenseStateViewClick() {
        val intent = Intent(mContext, BaseListActivity::class.java)
        resultStateActivityLauncher.launch(intent)
    }

    private val resultStateActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The picker returns the state as a string extra; a cancelled pick or a missing extra
            // changes nothing.
            val selectedState = data?.getStringExtra("selected_state")
            if (selectedState != null) {
                mLicenseDetailsFragment?.updateLicenseState(selectedState)
            }
        }
    }
}
