/*
 * Lets the user pick worksites and then either subscribe them to a Google calendar sync share or
 * send a calendar link, with the mode set by the from_google_cal_sync intent extra. onCreate
 * builds the API service, data manager, view model, observers, toolbar and worksite list, and
 * seeds worksiteIdsList from saved subscriptions or from all the user's worksites. Adapter toggles
 * then add or remove ids from that list. The one menu action either confirms and sends the ids to
 * the view model, or builds a link from the referral token and hashed ids and opens a share
 * chooser. View model responses chain: a created share triggers the worksite update, and its
 * success shows a dialog that can open the device calendar.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.ShareCalendarActivityBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseActivity
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import java.util.Calendar
import org.hashids.Hashids

class ShareCalendarActivity : BaseActivity(), WorksiteCalendarClickListener {

    private lateinit var mBinding: ShareCalendarActivityBinding
    private var mNGDatamanager: NGDataManager? = null
    private var mAdapter: CalendarOptionsAdapter? = null
    private var mMenu: Menu? = null
    private lateinit var mNGService: NGApiService
    /**
     * Selected worksite ids, read by both menu paths. add does not check whether an id is already
     * present, and remove drops only one occurrence.
     */
    private var worksiteIdsList: ArrayList<Int> = ArrayList()
    /**
     * Assigned only in share mode, so in sync mode worksite toggles never change the menu item's
     * enabled state.
     */
    private var shareMenuOption: MenuItem? = null
    private lateinit var viewModel: CalendarOptionsViewModel
    /**
     * Item id used both when adding the menu item and when looking it up later with findItem.
     */
    private val shareCalendarMenu = 100
    /**
     * getIntExtra defaults to 0. Any nonzero value selects sync mode (Add button, sync texts,
     * subscription dialog), and 0 selects link sharing.
     */
    private var fromGCalSyncScreen: Int? = null

    /**
     * Order matters here: mNGService must exist before setupViewModel uses it, the mode must be
     * read before the title and texts are set, and the adapter must exist before
     * updateWorksitesList fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.share_calendar_activity)
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDatamanager = Injection.provideNGDataManager(mNGService, mContext)
        fromGCalSyncScreen = intent.getIntExtra("from_google_cal_sync", 0)
        setupViewModel()
        setupObserver()
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel
        setSupportActionBar(mBinding.toolbarLayout?.toolbar)
        updateToolBarTitle()
        updateUIViewTexts()
        updateAdapter()
        // With no current user or no worksite list, the empty-state view is shown instead of the
        // list.
        mNGDatamanager?.currentUser?.userWorksites?.run {
            updateWorksitesList(this)
        } ?: setWorksiteEmptyView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        if (fromGCalSyncScreen == null || fromGCalSyncScreen != 0) {
            menu.add(Menu.NONE, shareCalendarMenu, Menu.NONE, "Add")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            shareMenuOption = menu.add(Menu.NONE, shareCalendarMenu, Menu.NONE, "Share")
            shareMenuOption?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // setWorksiteEmptyView only disables the item when mMenu is already set, so an empty
        // worksite list is also checked here once the menu exists.
        mNGDatamanager?.currentUser?.userWorksites?.run {
            if (this.isEmpty()) mMenu?.findItem(shareCalendarMenu)?.isEnabled = false
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            shareCalendarMenu -> {
                // Sync mode needs at least one selected id before the subscription dialog is
                // offered, and otherwise shows an error.
                if (fromGCalSyncScreen == null || fromGCalSyncScreen != 0) {
                    if (worksiteIdsList.isNotEmpty()) {
                        displayCalendarSubscriptionDialog()
                    } else {
                        displayNoWorksiteWarning()
                    }
                } else {
                    // Nothing is shared without a current user and referral token. The link is
                    // baseUrl + "/calendars/" + token + "/" + hashed ids + "?for=device&v=4.2.0".
                    mNGDatamanager?.currentUser?.referralToken?.run {
                        shareNurseGridCalendar(Constants.baseUrl + "/calendars/" + this + "/" + "${getWorksitesHashIds()}" + "?for=device&v=4.2.0")
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateAdapter() {
        mAdapter = CalendarOptionsAdapter(mContext)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        mContext.resources.run {
            // The default divider is replaced only when the drawable resource resolves.
            this.getDrawable(R.drawable.divider)?.run {
                dividerItemDecoration.setDrawable(this)
            }
        }
        mBinding.recyclerViewCalendarOptions?.addItemDecoration(dividerItemDecoration)
        mBinding.recyclerViewCalendarOptions?.adapter = mAdapter
        mAdapter?.setWorksiteClickListener(this)
    }

    private fun displayCalendarSubscriptionDialog() {
        // On confirm, a missing stored share id (null or -1) creates a new share; its success
        // observer then pushes the worksites. Otherwise the existing share id is updated directly
        // with the current selection.
        DialogBuilder(mContext,
                getString(R.string.add_cal_subscription_title),
                getString(R.string.add_subscription_message),
                getString(R.string.cancel),
                getString(R.string.ok),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        val gCalShareId = mSharedPreferenceManager?.getGCalShareId()
                        if (gCalShareId == null || gCalShareId == -1) {
                            worksiteIdsList.let {
                                viewModel.enableGCalSyncShare(it)
                            }
                        } else {
                            worksiteIdsList.let {
                                viewModel.updateGCalShareWorksites(gCalShareId, it)
                            }
                        }
                    }

                    override fun callbackNegative() {
                    }


                })
    }

    private fun displayNoWorksiteWarning() {
        showErrorView(R.string.worksites, R.string.no_worksite_selected_message)
    }

    /**
     * Shown after a successful worksite update. callbackPositive leaves this screen, and
     * callbackNegative opens the device calendar.
     */
    private fun displayGCalendarShareSuccessDialog() {
        DialogBuilder(mContext,
                "",
                getString(R.string.my_ng_cal_shifts),
                getString(R.string.view_events),
                getString(R.string.done),
                object : DialogBuilder.DialogCallback {
                    override fun callbackPositive() {
                        onBackPressed()
                    }

                    override fun callbackNegative() {
                        launchDeviceCalendarApp()
                    }

                })
    }

    /**
     * An empty list hides the label and shows the empty state, which also disables the menu item
     * if the menu already exists.
     */
    private fun updateWorksitesList(worksites: ArrayList<Worksite>) {
        if (worksites.isNotEmpty()) {
            mBinding.worksitesLabel?.visibility = View.VISIBLE
            // Runs before the worksites reach the adapter, so the subscribed set is in place when
            // rows are bound.
            updateWorksiteToggleStatus()
            mAdapter?.setWorksites(worksites)

        } else {
            mBinding.worksitesLabel?.visibility = View.GONE
            setWorksiteEmptyView()
        }
    }

    private fun setWorksiteEmptyView() {
        mBinding.emptyStateLayout?.run {
            this.noDataIcon?.setImageDrawable(getDrawable(R.drawable.your_worksite))
            this.titleLabel?.text = mContext.getString(R.string.your_worksites)
            this.messageLabel?.text = mContext.getString(R.string.add_worksite_to_sync)
            this.calendarEmptyViewLl?.visibility = View.VISIBLE
        }
        mBinding.worksitesListLl?.visibility = View.GONE
        mMenu?.findItem(shareCalendarMenu)?.isEnabled = false

    }

    private fun updateToolBarTitle() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        if (fromGCalSyncScreen == null || fromGCalSyncScreen != 0) {
            viewModel.setToolBarTitle(R.string.google_sync)
        } else {
            viewModel.setToolBarTitle(R.string.share_calendar)
        }

    }

    /**
     * Saved subscribed ids take priority over the user's worksites. For example, saved [3, 7]
     * gives [3, 7], while nothing saved and user worksites 1 and 2 gives [1, 2], so every worksite
     * starts selected.
     */
    private fun updateWorksiteToggleStatus() {
        val subscribedWorksites = mSharedPreferenceManager?.getSubscribedWorksites()
        mAdapter?.setSubscribedWorksites(subscribedWorksites)
        worksiteIdsList.clear()
        if (subscribedWorksites != null && subscribedWorksites.isNotEmpty()) {
            worksiteIdsList.addAll(subscribedWorksites)
        } else {
            mNGDatamanager?.currentUser?.userWorksites?.run {
                worksiteIdsList.addAll(this.map { it.worksiteId } as ArrayList<Int>)
            }
        }
    }

    /**
     * Only sync mode rewrites the label and messages; share mode keeps the layout's own texts.
     */
    private fun updateUIViewTexts() {
        if (fromGCalSyncScreen == null || fromGCalSyncScreen != 0) {
            mBinding.worksitesLabel?.text = getString(R.string.gcal_sync_worksite_title)
            mBinding.shareMessage?.text = getString(R.string.gcal_sync_worksite_message)
            mBinding.shareMessage1?.visibility = View.INVISIBLE
            mBinding.shareMessage2?.visibility = View.GONE
        }
    }

    override fun worksiteClicked(worksite: Worksite?, isChecked: Boolean) {
        handleWorksiteToggle(worksite, isChecked)
    }

    /**
     * Personal calendar toggles are ignored on this screen.
     */
    override fun calendarClicked(calendars: PersonalCalendar, isChecked: Boolean) {
        //nothing to do for now
    }

    private fun handleWorksiteToggle(worksite: Worksite?, isChecked: Boolean) {
        // Checking an item re-enables sharing, and unchecking disables it only once no ids remain.
        if (isChecked) {
            worksite?.worksiteId?.let { worksiteIdsList.add(it) }
            shareMenuOption?.isEnabled = true

        } else {
            worksite?.worksiteId?.let { worksiteIdsList.remove(it) }
            if (worksiteIdsList.isEmpty()) {
                shareMenuOption?.isEnabled = false
            }
        }
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so it is kept across
     * configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this,
                ViewModelFactory(Injection.provideNGDataManager(mNGService, mContext),
                        Injection.sharedPrefsManager(mContext))).get(CalendarOptionsViewModel::class.java)
    }

    /**
     * All three observers hide the loading animation on SUCCESS or ERROR, and show the error
     * message only when one is present; other statuses are ignored.
     */
    private fun setupObserver() {
        viewModel.status.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.run {
                        showErrorView(this)
                    }
                }
                else -> {
                }
            }
        })

        // A created share is only the first step: its calendarShareId is used at once to attach
        // the currently selected worksites.
        viewModel.enableCalendarShareResponse.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.run {
                        worksiteIdsList.let { worksiteIds ->
                            viewModel.updateGCalShareWorksites(this.payload.calendarShareId, worksiteIds)
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.run {
                        showErrorView(this)
                    }
                }
                else -> {
                }
            }
        })

        // The success dialog appears only when the response carries data.
        viewModel.calendarShareWorksitesResponse.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoadingAnimation()
                    it.data?.run {
                        //show calendar share success screen here
                        displayGCalendarShareSuccessDialog()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it?.message?.run {
                        showErrorView(this)
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Encodes all selected ids into one Hashids string, salted with the user's calendar token, at
     * least 8 characters long and built from the given alphabet. Id order changes the output, so
     * the same set in another order gives a different link.
     */
    private fun getWorksitesHashIds(): String {
        val calendarToken = mNGDatamanager?.currentUser?.calendarToken
        val minHashLength = 8
        val alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
        val worksiteHashIds = Hashids(calendarToken, minHashLength, alphabet)
        val listOfLong = worksiteIdsList.map { it.toLong() }
        return worksiteHashIds.encode(*listOfLong.toLongArray())
    }

    /**
     * Sends the link as plain text through the system chooser, using the same string for subject
     * and chooser title.
     */
    private fun shareNurseGridCalendar(message: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ng_web_cal_link))
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.ng_web_cal_link)))
    }

    private fun launchDeviceCalendarApp() {
        val builder: Uri.Builder = CalendarContract.CONTENT_URI.buildUpon()
        builder.appendPath("time")
        ContentUris.appendId(builder, Calendar.getInstance().timeInMillis)
        val intent = Intent(Intent.ACTION_VIEW)
                .setData(builder.build())
        startActivity(intent)
    }
}
