/*
 * Hosts the add/edit screen for shifts and personal calendar events. onCreate reads the target
 * shift, event, type and date from the intent. onCreateOptionsMenu then builds the toolbar menu
 * and adds a single ShiftInputFragment. That fragment becomes the save listener and drives the
 * toolbar through ToolbarController. Menu fields are set before loading, so the fragment's
 * enableSaveButton and menu-visibility calls only work once the menu exists.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.AddEditShiftActivityBinding
import com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_input.ShiftInputFragment
import com.pelrotix.nursegrid.android.web.ui.add_worksite.AddWorksiteActivity
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.util.NavigationUtils

import java.util.Calendar

class AddEditShiftActivity : BaseActivity(), ToolbarController {

    private var mShiftId = 0
    private var mEventId = 0
    private var mShiftTypeId: Int? = 0
    private var mMenu: Menu? = null
    private var addWorksiteMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null
    private var mSaveButtonClickListener: SaveButtonClickListener? = null
    private var isEditing = false
    var binding: AddEditShiftActivityBinding? = null
    private var selectedDate: Calendar? = null
    var navigatedFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        binding = DataBindingUtil.setContentView(this, R.layout.add_edit_shift_activity)

        setSupportActionBar(binding?.includedToolbar?.toolbar)
        updateToolBarTitle(R.string.add_event)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        navigatedFrom = intent?.getStringExtra("navigated_from")
        mShiftId = intent.getIntExtra("SELECTED_SHIFT_ID", -1)
        mEventId = intent.getIntExtra("selected_event_id", -1)
        // Any value other than the default 100 counts as editing. For example, a caller passing 1
        // marks an event as being edited.
        isEditing = intent.getIntExtra("ADD_EDIT_EDIT_MULTIPLE", 100) != 100
        // -1 means no date was passed; any other value is epoch milliseconds for a preselected
        // day.
        val longValue = intent.getLongExtra("SELECTED_DATES_HASH_MAP", -1)
        if (longValue != -1L) {
            selectedDate = Calendar.getInstance()
            selectedDate?.timeInMillis = longValue
        } else {
            selectedDate = null
        }
        val data = this.intent.data
        // A deep-link URI takes priority: the type comes from its query parameter. If the
        // parameter is missing, the type is null and onCreateOptionsMenu loads nothing.
        mShiftTypeId = if (data != null) {
            val querySt = data.getQueryParameter(getString(R.string.uri_add_shifts_query))
            querySt?.toInt()
        } else {
            this.intent.getIntExtra("SELECTED_SHIFT_TYPE", -1)
        }
    }

    /**
     * Data loading is triggered here rather than in onCreate. The save item starts disabled until
     * the input fragment enables it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_edit_shift, menu)
        saveMenuItem = menu.findItem(R.id.save)
        addWorksiteMenuItem = menu.findItem(R.id.add_worksite)
        addWorksiteMenuItem?.isVisible = false
        saveMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveMenuItem?.isEnabled = false
        mMenu = menu

        // No event id means shift mode; here mShiftId may be -1 for a new shift.
        if (mEventId == -1) {
            mShiftTypeId?.let { loadShiftData(mShiftId, it) }
        } else {
            loadEventData(mEventId)
        }

        return true
    }

    private fun loadShiftData(shiftId: Int, shiftType : Int) {
        val shift = mDataManager?.getShiftById(shiftId)
        updateToolBarTitle(if (shift == null) R.string.add_event else R.string.edit_event)

        // The requested type is forwarded only for a new shift. Editing an existing shift always
        // passes -1, e.g. shift 5 with type 3 gives (shift, -1).
        if (shift == null && shiftType != -1) {
            showShiftInputFragment(shift, shiftType, null, selectedDate)
        } else {
            showShiftInputFragment(shift, -1, null, selectedDate)
        }
    }

    private fun loadEventData(eventId: Int) {
        val event = SharedPreferenceManager(mContext).getPersonalCalendarEvent(eventId)
        // The title follows the isEditing flag, not whether the stored event was found.
        updateToolBarTitle(if (isEditing) R.string.edit_event else R.string.add_event)
        showShiftInputFragment(null, -1, event, selectedDate)
    }

    override fun onBackPressed() {
        // Inner screens pushed onto the back stack are popped first. The menu and title are then
        // restored for the main input screen.
        if (supportFragmentManager.backStackEntryCount != 0) {
            supportFragmentManager.popBackStackImmediate()
            updateMenuItem()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    fun updateToolBarTitle(@StringRes title: Int) {
        binding?.includedToolbar?.setTitle(title)
    }

    private fun updateMenuItem() {
        addWorksiteMenuItem?.isVisible = false
        saveMenuItem?.isVisible = true
        // The title depends only on mShiftId. In event mode this shows "add" when no shift id was
        // passed.
        updateToolBarTitle(if (mShiftId == -1) R.string.add_event else R.string.edit_event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // "apps_flyer_link" returns to a fresh calendar and clears the task. The
                // add_your_shift string simply finishes. Any other non-null value does nothing.
                navigatedFrom?.let {
                    when {
                        it == "apps_flyer_link" -> {
                            val intent = Intent(this, CalendarActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }
                        navigatedFrom == getString(R.string.add_your_shift) -> {
                            finish()
                        }
                    }
                } ?: run {
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        onBackPressed()
                    } else {
                        supportFragmentManager.popBackStackImmediate()
                        updateMenuItem()
                    }
                }
            }
            R.id.add_worksite -> {
                val intent = Intent(mContext, AddWorksiteActivity::class.java)
                resultLauncher.launch(intent)
            }
            R.id.save -> {
                // Save is disabled before the listener runs, so repeated taps have no effect until
                // enableSaveButton(true) is called again. The notification reminder preference is
                // turned off only when a listener exists.
                enableSaveButton(false)
                mSaveButtonClickListener?.let {
                    SharedPreferenceManager(mContext).setNotificationReminderEnabled(false)
                    it.onSaveButtonClick()
                }
            }
        }
        return true
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. On success the worksite fragment's onResume is called directly
     * so it can reload its data.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentByTag("WORKSITE_FRAGMENT")!!
            fragment.onResume()
        }
    }

    private fun showShiftInputFragment(shift: Shift?, shiftTypeId: Int, event: Event?, selectedDate: Calendar?) {
        // Reusing the tagged fragment avoids adding a duplicate when the menu is rebuilt, for
        // example after recreation. The save listener is then re-pointed at that existing
        // instance.
        val existing = supportFragmentManager.findFragmentByTag("ADD_EDIT_SHIFT_FRAGMENT")
        if (existing == null) {
            val fragment = ShiftInputFragment.newInstance(shift, shiftTypeId, event, selectedDate)
            mSaveButtonClickListener = fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "ADD_EDIT_SHIFT_FRAGMENT")
                .commit()
        } else {
            mSaveButtonClickListener = existing as? SaveButtonClickListener
        }
    }

    override fun onNavigatedToNextScreen(screenTitleResource: Int) {
        updateToolBarTitle(screenTitleResource)
    }

    override fun showWorksiteMenuItem() {
        // Save is hidden while the worksite action is shown, so only one of them is visible.
        addWorksiteMenuItem?.isVisible = true
        mMenu?.findItem(R.id.save)?.isVisible = false
    }

    override fun hideMenuItems() {
        addWorksiteMenuItem?.isVisible = false
        mMenu?.findItem(R.id.save)?.isVisible = false
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu.
     */
    override fun enableSaveButton(enabled: Boolean) {
        mMenu?.let {
            saveMenuItem?.isEnabled = enabled
            NavigationUtils.toggleMenuItem(mContext, saveMenuItem, enabled)
        }
    }
}
