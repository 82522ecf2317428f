/*
 * Hosts the certifications list and a details screen stacked on top of it in one container, and
 * uses the launch extras to decide whether details open straight away. The list fragment is placed
 * with replace, while the details fragment is added and pushed onto the back stack.
 * mCertificationsDetailsFragment records whether details are showing, and onBackPressed relies on
 * it to choose between popping to the list, refreshing it, or finishing with RESULT_OK. Child
 * screens for picking or adding a certification report back through result launchers, and the date
 * fields open a picker whose selection goes to the details fragment.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Certification
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DatePickerFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.add_certification.AddCertificationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.all_certifications.CertificationsListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.certification_details.CertificationDetailsFragment
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper

import java.time.LocalDate

class CertificationsTabActivity : BaseActivity(), CertificationClickListener {

    /**
     * True only when the launch intent carried add_flow_certification; leaving details then
     * finishes the activity instead of returning to the list.
     */
    var isCertificationNew: Boolean = false
    private var mEditSaveButtonClickListener: EditSaveButtonClickListener? = null
    private var userCertification: UserCertification? = null
    private var navigatedFrom: String? = null

    private lateinit var mFragmentManager: FragmentManager

    private var mCertificationsFragment: CertificationsTabFragment? = null
    /**
     * Non-null only while details are on top; onBackPressed uses it to tell which screen is
     * showing.
     */
    private var mCertificationsDetailsFragment: CertificationDetailsFragment? = null

    private var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentManager = supportFragmentManager
        setContentView(R.layout.certifications_activity)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setToolBarTitle(R.string.certifications)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        navigatedFrom = intent?.getStringExtra("navigated_from")
        // An add_flow_certification extra takes precedence over user_certification; with neither
        // present, the activity opens on the list alone.
        if (intent.getParcelableExtra<UserCertification>("add_flow_certification") != null) {
            userCertification =
                intent.getParcelableExtra("add_flow_certification")
        } else {
            userCertification =
                intent.getParcelableExtra("user_certification")
        }
        // The list is always committed first, so the details fragment added above it has the list
        // underneath once it is popped.
        showCertificationsScreen()

        if (userCertification != null) {
            isCertificationNew = intent.hasExtra("add_flow_certification")
            showCertificationDetailsScreen(userCertification!!)
        }
    }

    override fun onBackPressed() {
        if (mCertificationsDetailsFragment != null) {
            // A true result consumes the back press without popping anything.
            if (mCertificationsDetailsFragment!!.pendingUnSavedDataStatus()) {
                return
            }
            mFragmentManager.popBackStackImmediate()
            mCertificationsDetailsFragment = null
            // finish is called here but execution continues, so the navigatedFrom check and the
            // list refresh below still run.
            if (isCertificationNew) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            if (navigatedFrom != null) {
                if (navigatedFrom == "reminder_incomplete" || navigatedFrom == "my_profile_page"
                    || navigatedFrom == "reminder_expiration"
                ) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return
                }
            }
            updateCertificationsScreen()
        } else {
            // With no details showing, a false pop result means the back stack was empty, so the
            // activity closes with RESULT_OK; otherwise an entry was popped and the list is
            // refreshed.
            if (!mFragmentManager.popBackStackImmediate()) {
                mCertificationsFragment = null
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                updateCertificationsScreen()
            }
        }
    }

    private fun updateCertificationsScreen() {
        mCertificationsFragment?.onNeedsToRefreshData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menu.add(Menu.NONE, 1, Menu.NONE, "Add")
            .setIcon(R.drawable.baseline_add_white_24)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Id 0 goes to the edit/save listener, which showCertificationDetailsScreen sets to
            // the details fragment.
            0 -> {
                if (mEditSaveButtonClickListener != null) {
                    mEditSaveButtonClickListener!!.onEditSaveButtonClick()
                }
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return false
    }

    fun setToolBarTitle(textId: Int) {
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle?.setText(textId)
    }

    private fun showCertificationsScreen() {
        if (mCertificationsFragment == null) {
            mCertificationsFragment = CertificationsTabFragment.newInstance()
        }
        // replace removes any fragment already in fragment_container, making the list the base
        // layer.
        mFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mCertificationsFragment!!)
            .commit()
    }

    private fun showCertificationDetailsScreen(userCertification: UserCertification) {
        // A new details fragment is created on every call. It is added rather than replaced so the
        // list stays alive beneath it, and the back-stack entry lets popBackStackImmediate remove
        // it.
        mCertificationsDetailsFragment = CertificationDetailsFragment.newInstance(userCertification)
        mEditSaveButtonClickListener = mCertificationsDetailsFragment
        mCertificationsDetailsFragment?.let {
            mFragmentManager.beginTransaction().add(R.id.fragment_container,it,"license_details_fragment")
                .addToBackStack("certification_details_fragment_tag").commit()
        }
    }
    fun navigateBackToCertificationsList() {
        // Clearing the field first sends onBackPressed into its no-details branch. That branch
        // pops the details entry and refreshes the list, skipping the unsaved-data check and the
        // navigatedFrom finish cases.
        mCertificationsDetailsFragment = null
        onBackPressed()
    }

    fun updateExpiredCertificationsFragment() {
        mCertificationsFragment?.updateExpiredCertificationsTabList()
    }

    fun updateActiveCertificationsTabText(count: Int) {
        mCertificationsFragment?.updateActiveCertificationsTabText(count)
    }

    fun updateExpiredLicensesTabText(count: Int) {
        mCertificationsFragment?.updateExpiredCertificationsTabText(count)
    }

    override fun onUserCertificationClick(userCertification: UserCertification) {
        showCertificationDetailsScreen(userCertification)
    }

    fun handleCertificationDetailsNameViewClick() {
        val intent = Intent(mContext, CertificationsListActivity::class.java)
        intent.putExtra(
            "navigated_from",
            "from_certification_details"
        )
        resultLauncher.launch(intent)
    }

    /**
     * On RESULT_OK, reads the user_certification extra as a Certification. It uses the typed
     * getParcelableExtra on API 33 and above and the deprecated form below that, then passes the
     * result to the details fragment if one is showing.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                data?.let {
                    val selectedCertification: Certification? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "user_certification",
                            Certification::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra("user_certification")
                    }
                    selectedCertification?.let {
                        mCertificationsDetailsFragment?.updateCertificationName(it)
                    }
                }
            }
        }

    fun navigateToAddCertificationScreen() {
        val intent = Intent(mContext, AddCertificationActivity::class.java)
        addCertificationResultLauncher.launch(intent)
    }

    /**
     * On RESULT_OK, a go_to_details flag closes this activity outright; without that flag, the
     * list refreshes only when the shared-preferences refresh status is true.
     */
    private val addCertificationResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Check whether the result asks to go to the details
                val goToDetails = result.data?.getBooleanExtra("go_to_details", false) ?: false

                if (goToDetails) {
                    // Directly finish the activity
                    finish()
                } else {
                    val prefs = UserDataSharedPrefsHelper.getInstance(mContext)
                    if (prefs.getCertificationsRefreshStatus()) {
                        updateCertificationsScreen()
                    }
                }
            }
        }

    override fun onCertificationClick(certification: Certification) {
        TODO("Not yet implemented")
    }

    fun showExpirationDateScreen(selectedDate: LocalDate?) {
        // Both date entry points do nothing unless the details fragment exists, because it is the
        // listener that receives the chosen date.
        mCertificationsDetailsFragment?.let {
            showDatePicker(it, DateInputField.EXPIRATION_DATE, selectedDate)
        }
    }

    fun showSelectIssueDateScreen(selectedDate: LocalDate?) {
        mCertificationsDetailsFragment?.let {
            showDatePicker(it, DateInputField.ISSUE_DATE, selectedDate)
        }
    }

    private fun showDatePicker(
        daySelectedListener: DateDaySelectedListener,
        fieldClicked: DateInputField,
        selectedDate: LocalDate?
    ) {
        val datePickerFragment: DatePickerFragment = DatePickerFragment()
        datePickerFragment.setPortfolioDetailsDaySelectedListener(daySelectedListener, fieldClicked)
        // With a known date, a dialog preset to that date is built and shown directly against this
        // activity; with none, the picker is shown through the fragment manager under
        // DATE_PICKER_FRAG_TAG.
        if (selectedDate != null) {
            val datePickerDialog = datePickerFragment.createDatePickerDialog(this, selectedDate)
            datePickerDialog.show()
        } else {
            datePickerFragment.show(supportFragmentManager, "DATE_PICKER_FRAG_TAG")
        }
    }
}
