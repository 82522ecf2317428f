/*
 * Runs the notification reminder settings screen. onCreate binds the layout to a
 * NotificationOptionsViewModel, attaches observers, sets the toolbar title and asks the view model
 * to load the options. A dialog event for one of six categories opens ReminderTimesFragment with
 * that category's current value. The fragment reports the choice back through onReminderSelected,
 * which stores it and resyncs alarms. The enable switch goes through handleEnableReminderClick;
 * turning it off resets and saves every category before syncing. All these paths read and change
 * the shared viewModel.notificationReminderObject.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.NotificationOptionsActivityBinding
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times.ReminderTimesFragment
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class NotificationOptionsActivity : BaseActivity(), ReminderTimeClickListener {

    /**
     * Set only by setupViewModel, so any use before that call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NotificationOptionsViewModel
    private lateinit var mHelperController: SharedPreferenceController
    private lateinit var mHelper: UserDataSharedPrefsHelper

    private var mNGDataManager: NGDataManager? = null
    /**
     * Built once when the activity is constructed, with a default Gson, and shared by the data
     * manager and the view model factory.
     */
    private val mNGService = NGApiService.ServiceCreator.newService(Gson())
    private var binding: NotificationOptionsActivityBinding? = null
    /**
     * Used both as the fragment's tag and as its back stack entry name, so the picker can be found
     * or popped by one string.
     */
    private val NOTIFICATION_REMINDER_FRAG_TAG = "notification_reminder_fragment"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.notification_options_activity)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = NGDataManager(mNGService, mContext)
        // The view model must exist before observers are registered and before it is handed to the
        // binding on the next lines.
        setupViewModel()
        setUpObservers()
        binding?.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding?.lifecycleOwner = this
        setSupportActionBar(binding?.toolbarWrapper?.toolbar)
        viewModel.setToolBarTitle(R.string.notification_reminders_title)
        // Runs after the observers are attached, so status changes from this load reach the status
        // observer.
        viewModel.loadNotificationOptions()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The reminder object is updated before leaving, so the choices made here are handed
            // to the view model while the activity still exists.
            android.R.id.home -> {
                viewModel.updateNotificationReminderObject()
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The picker is added on top of fragment_container rather than replacing it, and the back
     * stack entry lets Back close it. Choices reach the given listener; every caller here passes
     * this activity, so they arrive in onReminderSelected.
     */
    fun showReminderSelection(
        reminderOption: NotificationReminderOptions,
        listener: ReminderTimeClickListener,
        currentReminderSelection: String
    ) {
        val newFragment = ReminderTimesFragment.newInstance(reminderOption, currentReminderSelection)
        newFragment.setReminderTimeClickListener(listener)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, newFragment, NOTIFICATION_REMINDER_FRAG_TAG)
            .addToBackStack(NOTIFICATION_REMINDER_FRAG_TAG)
            .commit()
    }

    private fun setupViewModel() {
        // The factory supplies a data manager and a shared prefs manager to the view model. Its
        // instance is kept across configuration changes for this activity.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),Injection.sharedPrefsManager(mContext))
        )[NotificationOptionsViewModel::class.java]
    }

    private fun setUpObservers() {
        // Every status hides the loading animation. ERROR also shows the message, but only when
        // one is present.
        viewModel.status.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    resource.message?.let { showErrorView(it) }
                }
                else -> {}
            }
        })

        // Each dialog event observer has the same shape: on SUCCESS it opens the picker seeded
        // with that category's current value. If the reminder object or that field is null, no
        // picker opens.
        viewModel.worksiteShiftsDlgEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.notificationReminderObject?.workShiftsReminder?.let { workShiftsReminder ->
                        showReminderSelection(
                            NotificationReminderOptions.WORKSITE_SHIFTS, this, workShiftsReminder
                        )
                    }
                }
                else -> {}
            }
        })

        viewModel.onCallDlgEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.notificationReminderObject?.onCallReminder?.let { onCallReminder ->
                        showReminderSelection(
                            NotificationReminderOptions.ON_CALL_SHIFTS, this, onCallReminder
                        )
                    }
                }
                else -> {}
            }
        })

        viewModel.personalDlgEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.notificationReminderObject?.personalReminder?.let { personalReminder ->
                        showReminderSelection(
                            NotificationReminderOptions.PERSONAL, this, personalReminder
                        )
                    }
                }
                else -> {}
            }
        })

        viewModel.paydayrDlgEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.notificationReminderObject?.payDayReminder?.let { payDayReminder ->
                        showReminderSelection(
                            NotificationReminderOptions.PAYDAY, this, payDayReminder
                        )
                    }
                }
                else -> {}
            }
        })

        viewModel.meetingDlgEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.notificationReminderObject?.meetingReminder?.let { meetingReminder ->
                        showReminderSelection(
                            NotificationReminderOptions.MEETINGS, this, meetingReminder
                        )
                    }
                }
                else -> {}
            }
        })

        viewModel.educationDlgEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.notificationReminderObject?.educationReminder?.let { educationReminder ->
                        showReminderSelection(
                            NotificationReminderOptions.EDUCATION, this, educationReminder
                        )
                    }
                }
                else -> {}
            }
        })
        // Only SUCCESS is handled; any other status of this event is ignored.
        viewModel.enableReminderClickEvent().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> handleEnableReminderClick()
                else -> {}
            }
        })
    }

    private fun handleEnableReminderClick() {
        // The view model is told the switch state only when the binding and switch exist.
        binding?.enableNotificationSwitch?.isChecked?.let { viewModel.setNotificationRemindersEnabled(it) }

        // If the switch is missing, the comparison with true makes this false rather than null.
        viewModel.notificationReminderObject?.isNotificationReminderEnabled = (binding?.enableNotificationSwitch?.isChecked == true)
        // The branch follows the view model's enabled value, not the switch directly. Both were
        // just set from the same switch state.
        if (viewModel.getNotificationRemindersEnabled().value == true) {
            syncAlarmManager(true)
        } else {
            // Reminders disabled: reset every category to "none" and persist the cleared list
             viewModel.notificationReminderObject?.workShiftsReminder = getString(R.string.none)
             viewModel.notificationReminderObject?.onCallReminder = getString(R.string.none)
             viewModel.notificationReminderObject?.payDayReminder = getString(R.string.none)
             viewModel.notificationReminderObject?.personalReminder = getString(R.string.none)
             viewModel.notificationReminderObject?.meetingReminder = getString(R.string.none)
             viewModel.notificationReminderObject?.educationReminder = getString(R.string.none)

            // The cleared list is saved only when both the application context and the reminder
            // object are non-null. Otherwise the reset lives only in memory.
            NurseGridApplication.appContext?.let {
                viewModel.notificationReminderObject?.let { notifObj ->
                    NGSharedPrefsHelper(it).updateNotificationRemindersList(
                        notifObj
                    )
                }
            }
            // Because the six fields were just reset, the sync below forwards the none string for
            // every category together with false.
            syncAlarmManager(false)
        }
    }

    /**
     * This is a guard in front of the nine-argument syncAlarmManager overload. It forwards only
     * when all six reminder strings are non-null and the current user's shifts are available. For
     * example, if payDayReminder is null, nothing is synced at all.
     */
    private fun syncAlarmManager(isenabled: Boolean) {
        if (viewModel.notificationReminderObject?.workShiftsReminder != null && viewModel.notificationReminderObject?.onCallReminder != null &&
            viewModel.notificationReminderObject?.payDayReminder != null && viewModel.notificationReminderObject?.personalReminder != null && viewModel.notificationReminderObject?.meetingReminder != null &&
            viewModel.notificationReminderObject?.educationReminder != null
        ) {
            // When mDataManager or its shift list is null, the call is skipped silently.
            mDataManager?.allCurrentUserShifts?.let {
                syncAlarmManager(
                    it,
                    isenabled,
                    viewModel.notificationReminderObject?.workShiftsReminder!!,
                    viewModel.notificationReminderObject?.onCallReminder!!,
                    viewModel.notificationReminderObject?.payDayReminder!!,
                    viewModel.notificationReminderObject?.personalReminder!!,
                    viewModel.notificationReminderObject?.meetingReminder!!,
                    viewModel.notificationReminderObject?.educationReminder!!
                )
            }
        }
    }

    /**
     * Each category is written twice: to the shared reminder object, and through its own view
     * model setter. A null or unmatched category changes nothing.
     */
    override fun onReminderSelected(options: NotificationReminderOptions?, reminder: String?) {
        when (options) {
            NotificationReminderOptions.WORKSITE_SHIFTS -> {
                // A null reminder leaves the stored value for this category as it was.
                reminder?.let {
                    viewModel.notificationReminderObject?.workShiftsReminder = it
                    viewModel.setWorksiteShiftsNotificationReminders(it)
                }
            }

            NotificationReminderOptions.ON_CALL_SHIFTS -> {
                reminder?.let {
                    viewModel.notificationReminderObject?.onCallReminder = it
                    viewModel.setOnCallShiftsReminders(it)
                }
            }

            NotificationReminderOptions.PAYDAY -> {
                reminder?.let {
                    viewModel.notificationReminderObject?.payDayReminder = it
                    viewModel.setPaydayReminders(it)
                }
            }

            NotificationReminderOptions.PERSONAL -> {
                reminder?.let {
                    viewModel.notificationReminderObject?.personalReminder = it
                    viewModel.setPersonalReminders(it)
                }
            }

            NotificationReminderOptions.MEETINGS -> {
                reminder?.let {
                    viewModel.notificationReminderObject?.meetingReminder = it
                    viewModel.setMeetingsReminders(it)
                }
            }

            NotificationReminderOptions.EDUCATION -> {
                reminder?.let {
                    viewModel.notificationReminderObject?.educationReminder = it
                    viewModel.setEducationReminders(it)
                }
            }

            else -> {}
        }
        // This runs after every selection, including a null or unknown category, and passes the
        // current enabled flag.
        syncAlarmManager(viewModel.getNotificationRemindersEnabled().value == true)
    }

}
