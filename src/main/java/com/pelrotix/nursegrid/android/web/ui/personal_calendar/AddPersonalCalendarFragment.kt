/*
 * Shows a form that creates a new personal calendar, or edits or deletes an existing one passed in
 * as a Parcelable argument. onCreate reads that argument. onCreateView then inflates the binding,
 * wires the name field, obtains PersonalCalendarViewModel, registers observers, and fills the name
 * field and color grid from the existing calendar. Edits to the name and color are written into
 * view model fields, and saving updates or creates depending on whether a calendar was passed in.
 * Observers follow each request's Status: they hide the loading animation and show errors, and on
 * success they set a shared-preference refresh flag and navigate back.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CreatePersonalCalendarResponse
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CreatePersonalCalendarFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.worksite_detail.WorksiteColorAdapter
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.SharedPreferenceController
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

class AddPersonalCalendarFragment : BaseFragment(), WorksiteColorAdapter.WorksiteColorClickListener {

    /**
     * Created when the fragment is constructed, with a fresh Gson. It feeds both the data manager
     * built in onCreate and the ViewModelFactory.
     */
    private var mNGService: NGApiService? = NGApiService.ServiceCreator.newService(Gson())
    private var mNGDataManager: NGDataManager? = null

    private var mHelper: UserDataSharedPrefsHelper? = null
    private var mHelperController: SharedPreferenceController? = null

    private lateinit var viewModel: PersonalCalendarViewModel

    private var mBinding: CreatePersonalCalendarFragmentBinding? = null

    /**
     * Null means create mode and non-null means edit mode. This choice drives the delete button's
     * visibility, the initial form values and whether saving updates or creates.
     */
    private var personalCalendarObject: PersonalCalendar? = null

    private var mMenu: Menu? = null

    /**
     * Replaced in loadWorksiteColorsView by the color ints from R.array.worksite_colors.
     */
    private var worksiteColorsHexCodes = ArrayList<Int>()
    private var worksiteColorsAdapter: WorksiteColorAdapter? = null


    companion object {
        /**
         * A null calendarObject is still stored under the key, so onCreate reads back null and the
         * fragment opens in create mode.
         */
        fun newInstance(calendarObject: PersonalCalendar?): AddPersonalCalendarFragment {
            val fragment = AddPersonalCalendarFragment()
            val args = Bundle()
            args.putParcelable("personal_calendar_object", calendarObject)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHelperController = SharedPreferenceController(mContext)
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        mNGDataManager = mNGService?.let { NGDataManager(it, mContext) }

        setHasOptionsMenu(true)

        // Arguments are null when the fragment is built without newInstance, which leaves the
        // fragment in create mode.
        if (arguments != null) {
            personalCalendarObject = arguments?.getParcelable("personal_calendar_object")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.create_personal_calendar_fragment, container, false)
        setUpViewListeners()
        // viewModel is lateinit, so setupViewModel must run before setUpObservers and before the
        // binding is given the view model. Otherwise the first access throws
        // UninitializedPropertyAccessException. The text watcher registered above only reads
        // viewModel when text changes, so registering it earlier is harmless.
        setupViewModel()
        setUpObservers()

        mBinding?.calendarViewModel = viewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner

        hideKeyboard()
        // Runs last because it writes into the view model and calls setText, which fires the
        // watcher registered above.
        setCalendarViewsData()
        return mBinding?.root
    }

    /**
     * Hides the item whose id is Menu.FIRST and adds a "SAVE" item with group Menu.FIRST, id
     * Menu.FIRST + 1 and order Menu.FIRST. The SAVE item is always shown in the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        mMenu = menu
        //hide default menu items
        val i: MenuItem? = menu.findItem(Menu.FIRST)
        i?.isVisible = false

        val mi2: MenuItem? = mMenu?.add(Menu.FIRST, Menu.FIRST + 1, Menu.FIRST, "SAVE")
        mi2?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    private fun loadWorksiteColorsView() {
        worksiteColorsAdapter = WorksiteColorAdapter(mContext, this)
        // Lays the color swatches out in five columns.
        val mLayoutManager = GridLayoutManager(mContext, 5)
        worksiteColorsHexCodes = resources.getIntArray(R.array.worksite_colors).toCollection(ArrayList())
        // The view model builds worksiteColorStatusList from these color ints, and the adapter
        // then displays that list.
        viewModel.updateWorksiteColorsCheckStatus(worksiteColorsHexCodes)
        mBinding?.worksiteColorsRecyclerview?.adapter = worksiteColorsAdapter
        mBinding?.worksiteColorsRecyclerview?.layoutManager = mLayoutManager
        worksiteColorsAdapter?.setWorksiteColorsList(viewModel.worksiteColorStatusList)
        // Scrolls the grid to the position the view model reports as selected, so a preselected
        // color is visible on open.
        mBinding?.worksiteColorsRecyclerview?.layoutManager?.scrollToPosition(viewModel.getSelectedWorksiteColorPosition())
    }

    /**
     * Asks for confirmation before deleting. Cancel does nothing, while Delete shows the loader,
     * sends an analytics event with no properties, requests deletion of each stored event and then
     * requests deletion of the calendar itself.
     */
    private fun deletePersonalCalendar() {
        DialogBuilder(mContext,
                getString(R.string.delete_calendar_title),
                getString(R.string.delete_calendar_message),
                getString(R.string.cancel),
                getString(R.string.delete),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        displayLoadingAnimation()
                        val eventName = getString(R.string.delete_personal_calendar_event_name)
                        AnalyticsUtils.fireMixpanelEvent(eventName, null)
                        deletePersonalCalendarEvents()
                        // The calendar delete is only requested when the calendar has a non-null
                        // id. The event deletes on the line above are issued first.
                        personalCalendarObject?.calendarId?.let { viewModel.deletePersonalCalendar(it) }
                    }

                    override fun callbackNegative() {
                    }
                })
    }

    /**
     * Event ids are looked up in shared preferences by calendar id. A missing calendar or id skips
     * the lookup, and then no event deletes are sent.
     */
    private fun deletePersonalCalendarEvents() {
        val personalCalendarIds = personalCalendarObject?.calendarId?.let {
            SharedPreferenceManager(mContext).getPersonalCalendarEventIds(
                    it
            )
        }
        personalCalendarIds?.forEach {
            viewModel.deletePersonalCalendarEvent(it)
        }
    }

    private fun setUpViewListeners() {
        mBinding?.editTextCalendarName?.addTextChangedListener(object : TextWatcher {
            // Both afterTextChanged and onTextChanged write the full current text, so
            // viewModel.calendarName follows every edit, including the setText call in edit mode.
            override fun afterTextChanged(s: Editable) {
                viewModel.calendarName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.calendarName = s.toString()
            }
        })
    }

    /**
     * In edit mode this shows the delete button and copies the stored name and color into the view
     * model. It marks the stored color as selected, with the hash string resource put in front of
     * the stored code. In both modes it then builds the color grid.
     */
    private fun setCalendarViewsData() {
        personalCalendarObject?.let {
            mBinding?.deleteCalendarButton?.visibility = View.VISIBLE

            viewModel.calendarName = it.calendarName
            viewModel.calendarColor = it.calendarColor
            it.calendarColor?.let { it1 ->
                viewModel.updateWorksiteColorSelectedStatus(getString(R.string.hash) + it1)
            }

            mBinding?.editTextCalendarName?.setText(it.calendarName)
        }

        loadWorksiteColorsView()
    }

    private fun setupViewModel() {
        // ViewModelProviders.of(this) scopes the view model to the fragment, so its state outlives
        // view recreation. The factory receives a data manager built from mNGService and a
        // shared-preferences manager.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext), Injection.sharedPrefsManager(mContext))).get(PersonalCalendarViewModel::class.java)
    }

    private fun setUpObservers() {

        // In every state listed here the general request status just hides the loader. An ERROR
        // with a null message shows nothing.
        viewModel.getStatus().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.LOADING -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) {
                        showErrorView(it.message)
                    }
                }
                else -> {
                }
            }
        })

        // A successful create with non-null data sets the refresh flag and pops back. Success with
        // null data only hides the loader and keeps the screen open.
        viewModel.getCreatePersonalCalendarsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val result: CreatePersonalCalendarResponse? = it.data

                    if (result != null) {
                        SharedPreferenceManager(mContext).setShouldRefreshData(true)
                        activity?.onBackPressed()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) {
                        showErrorView(it.message)
                    }
                }
                else -> {
                }
            }
        })

        // For a calendar delete, the loader is hidden on SUCCESS only when data is non-null. With
        // null data it stays visible.
        viewModel.getDeletePersonalCalendarsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val result = it.data

                    if (result != null) {
                        SharedPreferenceManager(mContext).setShouldRefreshData(true)
                        hideLoadingAnimation()
                        activity?.onBackPressed()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) {
                        showErrorView(it.message)
                    }
                }
                else -> {
                }
            }
        })

        // Each event delete from deletePersonalCalendarEvents reports through this LiveData. Every
        // success with non-null data sets the refresh flag and calls onBackPressed.
        viewModel.getDeleteEventResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    val result = it.data

                    if (result != null) {
                        SharedPreferenceManager(mContext).setShouldRefreshData(true)
                        hideLoadingAnimation()
                        activity?.onBackPressed()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) {
                        showErrorView(it.message)
                    }
                }
                else -> {
                }
            }
        })

        // Follows the same rules as create: non-null data on success refreshes and pops back, and
        // errors show their message if present.
        viewModel.getUpdatePersonalCalendarsResult().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    val result: CreatePersonalCalendarResponse? = it.data

                    if (result != null) {
                        SharedPreferenceManager(mContext).setShouldRefreshData(true)
                        activity?.onBackPressed()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    if (it.message != null) {
                        showErrorView(it.message)
                    }
                }
                else -> {
                }
            }
        })

        // Only a SUCCESS status on this event opens the delete confirmation dialog. All other
        // statuses are ignored.
        viewModel.deleteCalendarClickedEvent().observe(viewLifecycleOwner, Observer {

            when (it.status) {
                Status.SUCCESS -> {
                    deletePersonalCalendar()
                }
                else -> {
                }
            }
        })
    }

    /**
     * In edit mode this sends an update keyed by the existing calendarId, otherwise it creates a
     * calendar from the view model's current name and color fields.
     */
    fun saveNewPersonalCalendar() {
        personalCalendarObject?.let {
            viewModel.updatePersonalCalendar(it.calendarId)
        } ?: viewModel.createPersonalCalendar()
    }

    /**
     * The adapter reports the tapped color code. The view model marks it as selected, and the
     * whole status list is handed back to the adapter so every swatch's check state is redrawn.
     */
    override fun onWorksiteColorClick(colorHexCode: String) {
        viewModel.updateWorksiteColorSelectedStatus(colorHexCode)
        worksiteColorsAdapter?.setWorksiteColorsList(viewModel.worksiteColorStatusList)
    }
}
