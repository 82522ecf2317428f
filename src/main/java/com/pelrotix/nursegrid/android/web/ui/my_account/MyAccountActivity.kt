/*
 * Hosts one MyAccountFragment under the tag "PROFILE_FRAGMENT" and forwards toolbar, menu and
 * password-change calls to it. onCreate reads the "navigated_from" extra before
 * showProfileAccountTab, so the fragment is created with it. When the activity is recreated, the
 * fragment already restored by the fragment manager is reused. Each forwarding method does nothing
 * while mMyAccountFragment is null.
 */
package com.pelrotix.nursegrid.android.web.ui.my_account

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity

class MyAccountActivity : BaseActivity() {
    private var mMyAccountFragment: MyAccountFragment?=null
    private var navigatedFrom:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_account_activity_layout)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        findViewById<TextView>(R.id.toolbar_title).setText(R.string.my_account)
        // A missing extra gives null, which showProfileAccountTab turns into an empty string for
        // the fragment.
        navigatedFrom = intent?.getStringExtra("navigated_from")
        showProfileAccountTab()
    }

    fun setActionBarTitle(title: Int){
        findViewById<TextView>(R.id.toolbar_title).text = getString(title)
    }

    private fun showProfileAccountTab(){
        // After recreation the fragment manager has already restored the tagged fragment; reusing
        // it keeps a second copy from being added to fragment_container.
        val restored = supportFragmentManager.findFragmentByTag("PROFILE_FRAGMENT") as? MyAccountFragment
        if (restored != null) {
            mMyAccountFragment = restored
            return
        }
        mMyAccountFragment = MyAccountFragment.newInstance(navigatedFrom?:"")
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, mMyAccountFragment!!, "PROFILE_FRAGMENT").commit()
    }

    /** The fragment's Save item, which stays while the change password screen hides the fragment. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMyAccountFragment?.onCreateOptionsMenu(menu, menuInflater)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow goes to the fragment's back handling, and returning true stops
            // any further handling of the item.
            android.R.id.home -> {
                mMyAccountFragment?.handleOnBackClick()
                true
            }
            else -> {
                // Any other item, including Save, triggers handleSaveMenuClick before the
                // superclass result is returned.
                mMyAccountFragment?.handleSaveMenuClick()
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun showWarningOnPasswordUpdate(){
        mMyAccountFragment?.showWarningOnPasswordUpdate()
    }

    fun updatePasswordChangeListener(
        currentPassword: String?,
        newPassword: String?,
        newConfirmPassword: String?
    ) {
        mMyAccountFragment?.updatePasswordChangeListener(
            currentPassword, newPassword, newConfirmPassword
        )
    }

    fun navigateBackToCalendar(){
        val intent = Intent(this, CalendarActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so going back does not return here.
        finishAffinity()
    }
}
