/*
 * Hosts NotificationSettingFragment in fragment_container under a toolbar with a back arrow and a
 * SAVE action. onCreate sets the layout, toolbar and title before attaching the fragment, because
 * the fragment needs the container to exist. Back navigation asks for confirmation when the
 * fragment reports unsaved settings, and SAVE passes the save request to the fragment. A cancelled
 * result from another activity makes the fragment reload its page.
 */
package com.pelrotix.nursegrid.android.web.ui.user_notifications

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.DialogBuilder

class NotificationSettingActivity : BaseActivity() {

    private var mNotificationSettingFragment: NotificationSettingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basic_fragment_activity_layout)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.notification_settings)
        showNotificationSettingsFragment()
    }

    /**
     * Takes a string resource id, not text, and resolves it with getString.
     */
    fun setActionBarTitle(title: Int) {
        findViewById<TextView>(R.id.toolbar_title).text = getString(title)
    }

    private fun showNotificationSettingsFragment() {
        // After recreation the FragmentManager restores the fragment under this tag, so reusing it
        // keeps a second copy from being added on top.
        val existing = supportFragmentManager.findFragmentByTag("NOTIFICATION_SETTINGS") as? NotificationSettingFragment
        if (existing != null) {
            mNotificationSettingFragment = existing
            return
        }
        mNotificationSettingFragment = NotificationSettingFragment()
        supportFragmentManager.beginTransaction().add(
            R.id.fragment_container, mNotificationSettingFragment!!,
            "NOTIFICATION_SETTINGS"
        ).commit()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // A non-empty setting counts as unsaved. The positive callback leaves through
                // onBackPressed, and the negative one does nothing, so the screen stays open.
                if (mNotificationSettingFragment != null && !mNotificationSettingFragment!!.isSettingEmpty()) {
                    DialogBuilder(
                        mContext, resources.getString(R.string.unsaved_changes)
                        , resources.getString(R.string.unsaved_changes_message),
                        resources.getString(R.string.no), resources.getString(R.string.yes),
                        object : DialogBuilder.DialogCallback {
                            override fun callbackPositive() {
                                onBackPressed()
                            }

                            override fun callbackNegative() {

                            }
                        })
                } else onBackPressed()
            }
            // Id 0 is the SAVE item added in onCreateOptionsMenu, and saving is requested only
            // when the fragment reports settings.
            0 -> {
                if (!mNotificationSettingFragment?.isSettingEmpty()!!) {
                    mNotificationSettingFragment?.handleSaveMenuClick()
                }
            }
        }
        // Every item, known or not, is reported as handled, so the superclass never sees it.
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Group 0, id 0, order 0; the item is always shown in the action bar rather than in the
        // overflow menu.
        menu.add(0, 0, 0, "SAVE").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_CANCELED triggers a refresh; every other result code is ignored here.
        if (resultCode == RESULT_CANCELED)
            mNotificationSettingFragment?.updateSettingsPage()
    }

}
