/*
 * Hosts the qualification screens in a single fragment container: a tabbed credentials fragment at
 * the bottom, a full qualification list added over it, and a details fragment added on top. The
 * launch intent's "navigated_from" and "USER_CREDENTIAL" extras pick the first screens.
 * onBackPressed then pops fragments, retitles the toolbar, and decides when to finish with
 * RESULT_OK or open the inbox. The nullable fragment fields mirror what is on the back stack and
 * are cleared as screens are popped. Child fragments call the public methods back for date
 * pickers, tab counts, the help email and the name picker.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Credential
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.inbox.InboxTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateDaySelectedListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DateInputField
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.DatePickerFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.EditSaveButtonClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications.AllQualificationListActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications.AllQualificationsFragment
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.all_qualifications.QualificationClickListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.qualification_details.QualificationsDetailsFragment

import java.time.LocalDate

/**
 * Implements both click interfaces, so taps in the tab fragment (UserCredential) and in the full
 * list (Credential) all arrive here.
 */
class CredentialsTabActivity : BaseActivity(), CredentialsClickListener, QualificationClickListener {

    private lateinit var mFragmentManager: FragmentManager
    private var mMyCredentialsFragment: CredentialsTabFragment? = null
    private var allCredentialListFragment: AllQualificationsFragment? = null
    /**
     * A non-null value means a details screen was pushed, and its pendingUnSavedDataStatus() gates
     * every back press.
     */
    private var credentialDetailsFragment: QualificationsDetailsFragment? = null

    /**
     * Always pointed at the current details fragment, so menu item id 0 reaches its
     * onEditSaveButtonClick.
     */
    private var mEditSaveButtonClickListener: EditSaveButtonClickListener? = null
    var isCredentialNew = false

    /**
     * Origin tag from the launching intent; it is compared against fixed strings to choose both
     * the first screens and the exit path on back.
     */
    private var navigatedFrom: String? = null
    /**
     * Non-null only when the activity was opened straight onto a credential; back then leaves the
     * activity instead of popping screens.
     */
    private var credential: UserCredential? = null
    private var mMenu: Menu? = null
    /**
     * Holds "CREDENTIAL_DETAILS_FRAG_TAG" while the list was opened from a details screen to pick
     * a name, otherwise null; it is saved across recreation.
     */
    private var credentialScreenType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentManager = supportFragmentManager
        setContentView(R.layout.certifications_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolBarTitle(R.string.other_qualifications)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        }
        navigatedFrom = intent?.getStringExtra("navigated_from")
        // API 33 and later use the typed getParcelableExtra overload; older releases use the
        // untyped one.
        credential = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "USER_CREDENTIAL",
                UserCredential::class.java
            )
        } else {
            intent.getParcelableExtra("USER_CREDENTIAL")
        }
        // After recreation the fragment manager has already restored the fragments, so nothing new
        // is added; the tab fragment is found by type and the others by their transaction tags.
        if (savedInstanceState != null) {
            // The fragment manager restores the screens, so only the fields that track them are
            // looked up again.
            mMyCredentialsFragment = mFragmentManager.fragments.filterIsInstance<CredentialsTabFragment>().firstOrNull()
            allCredentialListFragment = mFragmentManager.findFragmentByTag("MANAGE_CREDENTIALS_FRAG_TAG") as AllQualificationsFragment?
            credentialDetailsFragment = mFragmentManager.findFragmentByTag("CREDENTIAL_DETAILS_FRAG_TAG") as QualificationsDetailsFragment?
            mEditSaveButtonClickListener = credentialDetailsFragment as EditSaveButtonClickListener?
            credentialScreenType = savedInstanceState.getString("credential_screen_type")
        } else if (navigatedFrom == "portfolio_landing_page" || navigatedFrom =="apps_flyer_link" || navigatedFrom == "my_profile_page") {
            // For these three origins the tabs go underneath and the full list is pushed above
            // them, so the first back press pops the list.
            setUpToolBarMenuListener()
            showMyCredentialsScreen()
            showManageCredentialsScreen(null)
        } else {
            // Any other origin opens details directly when a credential was passed, with no tab
            // fragment beneath it; otherwise only the tabs are shown.
            if (credential!=null)
            {
                showCredentialDetailsScreen(credential!!)
            }else{
                showMyCredentialsScreen()
                setUpToolBarMenuListener()
            }
        }
        // Runs on every path, the restore branch included, so the toolbar listener exists after
        // recreation too.
        setUpToolBarMenuListener()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the screen type so the title chosen on back stays right after a rotation.
        outState.putString("credential_screen_type", credentialScreenType)
    }

    private fun setUpToolBarMenuListener() {
        // Id 0 forwards to the details fragment's save, id 1 is the Add item from
        // onCreateOptionsMenu, and home runs the back logic; every click is reported as consumed.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener{menuitem ->
            when(menuitem.itemId){
                0 ->{
                    mEditSaveButtonClickListener?.onEditSaveButtonClick()
                }
                1 -> {
                    onAddCredentialsFabClick()
                }
                android.R.id.home ->{
                    onBackPressed()
                }
            }
            return@setOnMenuItemClickListener  true
        }
    }

    override fun onBackPressed() {
        // While the details fragment reports pending unsaved data, the back press is ignored
        // entirely.
        if (credentialDetailsFragment!= null && credentialDetailsFragment?.pendingUnSavedDataStatus() == true){
            return }
        // A direct-to-details launch either returns RESULT_OK to the profile qualification list or
        // starts InboxTabActivity marked "activity_feed_child_screen"; both finish this activity.
        if (credential!=null) {
            if (navigatedFrom =="profile_qualification_list") {
                setResult(Activity.RESULT_OK)
                finish()
            }else {
                //Redirect to activity  feed page
                val intent = Intent(mContext, InboxTabActivity::class.java)
                intent.putExtra("navigated_from", "activity_feed_child_screen")
                startActivity(intent)
                finish()
                return
            }
            return
        }
        // Details exists and has nothing pending, so it can be left.
        credentialDetailsFragment?.let {
            if (!it.pendingUnSavedDataStatus()) {
                // Origins that came for a single credential end the activity with RESULT_OK
                // instead of popping.
                if (navigatedFrom == "my_profile_page"  || navigatedFrom == "reminder_expiration" || navigatedFrom == "reminder_incomplete") {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Pops the top entry, which is either the details screen or a list added above
                    // it.
                    mFragmentManager.popBackStackImmediate()
                    if (allCredentialListFragment != null) {
                        // The list had been opened from details to change the name, so popping it
                        // shows details again; only the title changes.
                        if (credentialScreenType == "CREDENTIAL_DETAILS_FRAG_TAG") {
                            setToolBarTitle(R.string.other_qualification_details)
                        } else {
                            // After a successful update the list under details is popped as well,
                            // both references are dropped, and the activity either finishes for
                            // "my_profile_page" or refreshes the tabs.
                            if (it.credentialUpdateSuccessStatus) {
                                credentialDetailsFragment = null
                                if (allCredentialListFragment != null) {
                                    mFragmentManager.popBackStackImmediate()
                                }
                                allCredentialListFragment = null
                                if (navigatedFrom == "my_profile_page") {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                } else {
                                    updateCredentialScreen()
                                }
                            } else {
                                // No successful update: details has been popped, leaving the list
                                // on top, so it gets the list title.
                                setToolBarTitle(R.string.select_qualification)
                                credentialDetailsFragment = null
                            }
                        }
                        // The list reference is cleared on both branches, so the next back press
                        // takes a different route.
                        allCredentialListFragment = null
                    } else if (credentialDetailsFragment != null) {
                        // Without a list, popping details leaves the tabs on screen, and they are
                        // refreshed.
                        credentialDetailsFragment = null
                        setToolBarTitle(R.string.other_qualifications)
                        updateCredentialScreen()
                    } else {
                        updateCredentialScreen()
                    }
                }
            } else {
                return
            }
        }?: run {
            // No details fragment: the top of the container is either the full list or the tabs.
            if (allCredentialListFragment != null) {
                mFragmentManager.popBackStackImmediate()
                Log.d("mManageCredentialsFragment", "mManageCredentialsFragment not nll")
                // A list opened from details reveals details again. From "portfolio_landing_page"
                // the list was the screen the user came for, so leaving it ends the activity.
                if (credentialScreenType=="CREDENTIAL_DETAILS_FRAG_TAG")
                {
                    setToolBarTitle(R.string.other_qualification_details)
                }
                else if (navigatedFrom == "portfolio_landing_page" ){
                    finish()
                }else{
                    setToolBarTitle(R.string.other_qualifications)
                }
                allCredentialListFragment = null
            } else if (allCredentialListFragment != null) {
                mFragmentManager.popBackStackImmediate()
                allCredentialListFragment = null
                if (credentialDetailsFragment != null) {
                    setToolBarTitle(R.string.other_qualification_details)
                } else {
                    updateCredentialScreen()
                }

            } else {
                // popBackStackImmediate returns false when the back stack is empty. Only the tabs
                // (or nothing) remain, so the activity finishes with RESULT_OK.
                if (!mFragmentManager.popBackStackImmediate()) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    if (navigatedFrom == "portfolio_landing_page" ){
                        finish()
                    }else{
                        updateCredentialScreen()
                    }

                }
            }
        }
    }

    /**
     * Does nothing on a direct-to-details launch, where no tab fragment was ever created.
     */
    private fun updateCredentialScreen() {
        if (mMyCredentialsFragment != null) {
            setToolBarTitle(R.string.other_qualifications)
            mMyCredentialsFragment?.onNeedsToRefreshData()
        }
    }

    /**
     * Adds item id 1, which both click handlers treat as Add; returning true makes the menu
     * display.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menu.add(0, 1, 0, "Add")
                .setIcon(R.drawable.baseline_add_white_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Uses the same id dispatch as the toolbar listener, so either route reaches the same actions.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                mEditSaveButtonClickListener?.onEditSaveButtonClick()
            }
            1 -> {
                onAddCredentialsFabClick()
            }
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return true
    }

    /**
     * Checks for null so a layout without toolbar_title leaves the title unchanged instead of
     * crashing.
     */
    fun setToolBarTitle(textId: Int) {
        val textView = findViewById<TextView>(R.id.toolbar_title)
        if (textView != null) {
            textView.setText(textId)
        }
    }

    /**
     * Replace clears whatever is in the container, so this screen becomes the base that later add
     * transactions stack on.
     */
    private fun showMyCredentialsScreen() {
        if (mMyCredentialsFragment == null)
            mMyCredentialsFragment = CredentialsTabFragment.newInstance()
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, mMyCredentialsFragment ?: return).commit()
    }

    /**
     * The list is added rather than replacing, so popping its back-stack entry reveals the
     * previous screen intact. Its tag is what onCreate uses to find it after recreation. An
     * existing instance is reused, which keeps credentialScreenType unchanged.
     */
    private fun showManageCredentialsScreen(navigatedFromTag:String?) {
        if (allCredentialListFragment == null) {
            if (navigatedFromTag== "CREDENTIAL_DETAILS_FRAG_TAG"){
                credentialScreenType =navigatedFromTag
                setToolBarTitle(R.string.select_qualification)
                allCredentialListFragment = AllQualificationsFragment.newInstance(navigatedFromTag)
            }
            else{
                credentialScreenType =null
                allCredentialListFragment = AllQualificationsFragment.newInstance()
            }

        }
        val fragmentTransaction = mFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, allCredentialListFragment ?: return,
                "MANAGE_CREDENTIALS_FRAG_TAG").addToBackStack("MANAGE_CREDENTIALS_FRAG_TAG").commit()
    }

    /**
     * Used for credentials picked in the full list. Each call builds a new details fragment and
     * makes it the edit/save target.
     */
    private fun showCredentialDetailsScreen(credential: Credential) {
        credentialDetailsFragment = QualificationsDetailsFragment.newInstance(credential)
        mEditSaveButtonClickListener = credentialDetailsFragment as EditSaveButtonClickListener?
        credentialDetailsFragment?.let {
            mFragmentManager.beginTransaction().add(R.id.fragment_container, it,
                    "CREDENTIAL_DETAILS_FRAG_TAG").addToBackStack("CREDENTIAL_DETAILS_FRAG_TAG").commit()
        }
    }

    /**
     * Same as above for credentials tapped in the tabs, which arrive as UserCredential.
     */
    private fun showCredentialDetailsScreen(credential: UserCredential) {
        credentialDetailsFragment = QualificationsDetailsFragment.newInstance(credential)
        mEditSaveButtonClickListener = credentialDetailsFragment as EditSaveButtonClickListener?
        credentialDetailsFragment?.let {
            mFragmentManager.beginTransaction().add(R.id.fragment_container, it,
                "CREDENTIAL_DETAILS_FRAG_TAG").addToBackStack("CREDENTIAL_DETAILS_FRAG_TAG").commit()
        }
    }

    /**
     * When details already exists, the list was opened from it: the list is popped and the chosen
     * credential is passed to updateCredentialName. Otherwise a new details screen is pushed.
     */
    override fun onCredentialClick(credential: Credential) {
        credential?.let {
            credentialDetailsFragment?.let { QualificationsDetailsFragment ->
                mFragmentManager.popBackStackImmediate()
                setToolBarTitle(R.string.other_qualification_details)
                QualificationsDetailsFragment.updateCredentialName(it)
                allCredentialListFragment = null
            } ?: run {
                showCredentialDetailsScreen(it)
            }
        }
    }

    /**
     * The details fragment receives the picked day, tagged with the field, through its
     * DateDaySelectedListener side.
     */
    fun showExpirationDateScreen(selectedDate: LocalDate?) {
        credentialDetailsFragment?.let { credentialDetailsFragment ->
            showDatePicker(credentialDetailsFragment as DateDaySelectedListener, DateInputField.EXPIRATION_DATE,selectedDate)
        }
    }

    fun showSelectIssueDateScreen(selectedDate: LocalDate?) {
        credentialDetailsFragment?.let { credentialDetailsFragment ->
            showDatePicker(credentialDetailsFragment as DateDaySelectedListener, DateInputField.ISSUE_DATE,selectedDate)
        }
    }

    fun displayCredentialHelpPage() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ng_portfolio_request_email_subject))
        emailIntent.putExtra(Intent.EXTRA_TEXT, (getString(R.string.ng_portfolio_request_email_subject) + getString(R.string.ng_question_email_body)))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    fun handleDontSeeCredentialHelpClick(view: View?) {
        displayCredentialHelpPage()
    }

    /**
     * With a known date, a dialog is built preset to it and shown directly. Without one, the
     * picker fragment is shown under "DATE_PICKER_FRAG_TAG".
     */
    private fun showDatePicker(listener: DateDaySelectedListener, targetField: DateInputField, selectedDate: LocalDate?) {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setPortfolioDetailsDaySelectedListener(listener, targetField)
        selectedDate?.let { datePickerFragment.createDatePickerDialog(this, it).show()
        }?: run {
            datePickerFragment.show(supportFragmentManager, "DATE_PICKER_FRAG_TAG")
        }
    }

    /**
     * Registered in a property initializer, which runs during construction, because the Activity
     * Result API requires registration before the activity is started.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){ result->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK reply carrying a "CREDENTIAL" extra updates the details name; a
                // cancel or missing extra changes nothing.
                var credential: Credential? = result.data?.getParcelableExtra(
                    "CREDENTIAL")
                credential?.let {
                    credentialDetailsFragment?.updateCredentialName(it)
                }
            }
        }



    /**
     * A null tap from the tabs is ignored.
     */
    override fun onCredentialClick(userCredential: UserCredential?) {
        userCredential?.let {
            showCredentialDetailsScreen(it)
        }
    }

    override fun onAddCredentialsFabClick() {
        // Stops a second Add tap from adding the same list fragment again while it is attached.
        if (allCredentialListFragment?.isAdded == true) return
        showManageCredentialsScreen(null)
    }

    /**
     * Drops the details reference and pops the list if one is present. Reminder origins finish,
     * and onBackPressed then runs its no-details path.
     */
    fun navigateBackToCredentialList() {
        credentialDetailsFragment = null
        if (allCredentialListFragment != null) {
            mFragmentManager.popBackStackImmediate()
        }
        allCredentialListFragment = null
        if (navigatedFrom == "reminder_expiration" || navigatedFrom == "reminder_incomplete") {
            finish()
        }
        onBackPressed()
    }

    fun updateMenuItem() {
        // Does nothing until onCreateOptionsMenu has stored the menu; otherwise it appends another
        // Add item with id 1.
        val menuItem: MenuItem = mMenu?.add(0, 1, 0, "Add") ?: return
        menuItem.setIcon(R.drawable.baseline_add_white_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    fun handleCredentialDetailsNameViewClick() {
        // The name picked in that activity comes back through resultLauncher into the details
        // fragment.
        Intent(mContext, AllQualificationListActivity::class.java).run {
            resultLauncher.launch(this)
        }
    }

    /**
     * These tab updates are dropped silently when no tab fragment exists.
     */
    fun updateExpiredCredentialFragment() {
        mMyCredentialsFragment?.updateExpiredCredentialsTabList()
    }

    fun updateActiveCredentialsTabText(count: Int) {
        mMyCredentialsFragment?.updateActiveCredentialsTabText(count)
    }

    fun updateExpiredCredentialsTabText(count: Int) {
        mMyCredentialsFragment?.updateExpiredCredentialsTabText(count)
    }

    fun navigateToAddCredentialScreen() {
        onAddCredentialsFabClick()
    }

}
