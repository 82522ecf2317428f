/*
 * Shows the reminder-time choices for one notification option and reports the user's pick to a
 * listener. newInstance puts the option and the current selection into the arguments bundle, and
 * onCreateView reads them back to ask the view model to load the times. Each choice event that
 * arrives with SUCCESS does four things in order: it clears the view model's selection, flags the
 * chosen time, passes the view model's option object and a fixed label to the listener, and pops
 * the activity's back stack. If no listener was set, the pick is still flagged in the view model
 * and the screen still closes.
 */
package com.pelrotix.nursegrid.android.web.ui.notification_options.reminder_times

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.ReminderTimesFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationReminderOptions
import com.pelrotix.nursegrid.android.web.ui.notification_options.ReminderTimeClickListener
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class ReminderTimesFragment : BaseFragment() {

    companion object {

        /**
         * Both values go into arguments rather than fields, so the framework restores them if it
         * re-creates the fragment. Either value may be null, and onCreateView then passes null on
         * to loadReminderTimes.
         */
        fun newInstance(reminderOption: NotificationReminderOptions?, currentReminderSelection: String?): ReminderTimesFragment {
            val fragment = ReminderTimesFragment()
            val bundle = Bundle()
            bundle.putSerializable("NOTIFICATION_REMINDER", reminderOption)
            bundle.putString("CURRENT_REMINDER", currentReminderSelection)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var binding: ReminderTimesFragmentBinding? = null
    /**
     * The field is initialised here so it is never null. onCreateView assigns a new service before
     * setupViewModel reads it.
     */
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null
    private var mHelperController: SharedPreferenceController? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mHelper: UserDataSharedPrefsHelper? = null
    /**
     * This stays null unless setReminderTimeClickListener is called, and every onReminderSelected
     * call is null-safe.
     */
    private var mListener: ReminderTimeClickListener? = null

    private lateinit var viewModel: ReminderTimesViewModel

    /**
     * The order of calls matters. viewModel is lateinit, so setupViewModel must run before
     * setupObserver and before the binding reads it, or an UninitializedPropertyAccessException is
     * thrown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.reminder_times_fragment, container, false)

        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        mSharedPreferenceManager = SharedPreferenceManager(mContext)

        setupViewModel()
        setupObserver()

        binding?.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding?.lifecycleOwner = viewLifecycleOwner

        val notificationOption = arguments?.getSerializable("NOTIFICATION_REMINDER") as NotificationReminderOptions?
        val currentReminderSelection = arguments?.getString("CURRENT_REMINDER")
        // This runs on every view creation, including when the fragment's view is rebuilt after
        // coming back from the back stack.
        viewModel.loadReminderTimes(notificationOption, currentReminderSelection)

        return binding?.root
    }

    fun setReminderTimeClickListener(listener: ReminderTimeClickListener?) {
        mListener = listener
    }

    /**
     * This pops the activity's top back-stack entry, whichever fragment that is. It does nothing
     * when the fragment is not attached, because activity is then null.
     */
    fun popBackStack() {
        activity?.run {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Scoping the view model to this fragment lets it survive configuration changes, and the same
     * instance is reused when the view is re-created.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(
                Injection.provideNGDataManager(mNGService, mContext),
                Injection.sharedPrefsManager(mContext)
        )).get(ReminderTimesViewModel::class.java)
    }

    private fun setupObserver() {
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and are not
        // added twice when onCreateView runs again. Only SUCCESS and ERROR hide the loading
        // animation, and ERROR shows a message only when one is present.
        viewModel.getStatus().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    response.message?.let { it1 -> showErrorView(it1) }
                }
                else -> {}
            }
        })

        // clearSelection runs before the set call so that only one choice stays flagged. The label
        // is the string the listener receives. For example, choosing thirty minutes calls
        // onReminderSelected(optionsObject, "30 Minutes Before"). Any status other than SUCCESS
        // leaves the screen unchanged.
        viewModel.noneDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.clearSelection()
                    viewModel.setNoneSelected(true)
                    // "None" is reported through the same listener call as a real time, so the
                    // receiver tells it apart by the label alone.
                    mListener?.onReminderSelected(viewModel.optionsObject, "None")
                    popBackStack()
                }
                else -> {}
            }
        })

        viewModel.startEventDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.clearSelection()
                    viewModel.setAtEventStartSelected(true)
                    mListener?.onReminderSelected(viewModel.optionsObject, "At Event Start")
                    popBackStack()
                }
                else -> {}
            }
        })

        viewModel.fifteenMinutesBeforeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.clearSelection()
                    viewModel.setFifteenMinutesSelected(true)
                    mListener?.onReminderSelected(viewModel.optionsObject, "15 Minutes Before")
                    popBackStack()
                }
                else -> {}
            }
        })

        viewModel.thirtyMinutesBeforeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.clearSelection()
                    viewModel.setThirtyMinSelected(true)
                    mListener?.onReminderSelected(viewModel.optionsObject, "30 Minutes Before")
                    popBackStack()
                }
                else -> {}
            }
        })

        viewModel.oneHourBeforeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.clearSelection()
                    viewModel.setOneHourBeforeSelected(true)
                    mListener?.onReminderSelected(viewModel.optionsObject, "1 Hour Before")
                    popBackStack()
                }
                else -> {}
            }
        })

        // This is the last of the six choice events. It follows the same clear, set, notify and
        // pop order as the others.
        viewModel.twoHourBeforeDlgEvent().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.clearSelection()
                    viewModel.setTwoHoursBeforeSelected(true)
                    mListener?.onReminderSelected(viewModel.optionsObject, "2 Hours Before")
                    popBackStack()
                }
                else -> {}
            }
        })
    }
}
