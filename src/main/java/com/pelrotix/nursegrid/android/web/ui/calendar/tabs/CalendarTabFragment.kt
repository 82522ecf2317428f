/*
 * Hosts the calendar pager, whose tabs come from CalendarFragmentPagerAdapter built in list or
 * grid format according to a persisted flag. Above the pager sits a strip that shows either the
 * self-scheduling banner or a single Braze content card, never both. Button clicks go to
 * CalendarTabViewModel, which emits events; this fragment's observers act only on SUCCESS events,
 * switching the format, opening the option screens or passing banner clicks to CalendarActivity.
 * On each resume a Braze service is created and pushes cards here, where they are filtered to the
 * calendar page and the newest one is shown. The selected tab is saved to preferences on pause and
 * restored whenever the pager is rebuilt.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.braze.models.cards.Card
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.ui.contentcards.adapters.EmptyContentCardsAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.databinding.CalendarTabFragmentBinding
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.base_nav_drawer.BaseDrawerActivity
import com.pelrotix.nursegrid.android.web.ui.braze.BrazeContentCardService
import com.pelrotix.nursegrid.android.web.ui.braze.BrazeContentCardServiceListener
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsActionListener
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsDividerItemDecoration
import com.pelrotix.nursegrid.android.web.ui.braze.NursegridContentCardAdapter
import com.pelrotix.nursegrid.android.web.ui.calendar.CalendarActivity
import com.pelrotix.nursegrid.android.web.ui.calendar_options.CalendarOptionsActivity
import com.pelrotix.nursegrid.android.web.ui.notification_options.NotificationOptionsActivity
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.UserDataSharedPrefsHelper
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory

/**
 * Acts as both the click target for rendered content cards and the receiver of Braze card and
 * network updates.
 */
class CalendarTabFragment : BaseFragment(), ContentCardsActionListener, BrazeContentCardServiceListener {

    private lateinit var viewPager: ViewPager
    private lateinit var binding: CalendarTabFragmentBinding
    private lateinit var viewModel: CalendarTabViewModel

    /**
     * Stays null when the fragment has no activity or fragment manager at rebuild time, so every
     * use goes through a safe call.
     */
    private var adapter: CalendarFragmentPagerAdapter? = null
    /**
     * Page to select after the next rebuild; it is loaded from preferences in onCreateView and
     * refreshed from the pager in showListView.
     */
    private var currentTabIndex: Int = 0
    private lateinit var ngService: NGApiService
    private lateinit var mHelper: UserDataSharedPrefsHelper
    private lateinit var ngSharedPrefsHelper: NGSharedPrefsHelper
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var mBrazeContentCardService: BrazeContentCardService
    /**
     * Last set of calendar-page cards seen; it drives change detection in updateContentCards and
     * the hasBrazeCards flag in the observers.
     */
    var brazeContentCardsList = ArrayList<Card>()
    var cardAdapter: NursegridContentCardAdapter? = null

    /**
     * Registered during construction, because an activity result launcher must be registered
     * before the fragment is created. Only RESULT_OK reloads the calendars, and any other result
     * is ignored.
     */
    var resultLauncherForCalendarOption: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        )
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                adapter?.updateCalendars()
            }
        }

    companion object {
        fun newInstance() = CalendarTabFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fragment instance builds its own API service, which setupViewModel later hands to
        // the data manager.
        ngService = NGApiService.ServiceCreator.newService(Gson())
        mHelper = UserDataSharedPrefsHelper.getInstance(mContext)
        ngSharedPrefsHelper = NGSharedPrefsHelper(mContext)
        sharedPreferenceManager = SharedPreferenceManager(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.calendar_tab_fragment,
            container,
            false
        )

        // The icon shows the format the button switches to, so list format shows the grid icon and
        // grid format shows the list icon.
        if (mHelper.calendarTabListFormat) {
            binding.listViewButton?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.calendar_grid_icon,
                    null
                )
            )
        } else {
            binding.listViewButton?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.calendar_list_icon,
                    null
                )
            )
        }
        currentTabIndex = mHelper.calendarCurrentTabIndex
        // The view model must exist before observers attach, and setIsScheduling(false) runs after
        // them so the isScheduling observer hides the banner; the pager is built last.
        setupViewModel()
        setUpObservers()
        setUpViews()
        viewModel.setIsScheduling(false)
        setupAdapter()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Saved here so a recreated view reopens on the same page.
        mHelper.calendarCurrentTabIndex = viewPager.currentItem
    }

    override fun onResume() {
        super.onResume()

        // Calendars reload on resume only when the shared refresh flag reads true.
        if (sharedPreferenceManager.getShouldRefreshData() == true) {
            onNeedsToRefreshData()
        }


        registerBrazeContentCardService()

    }

    private fun registerBrazeContentCardService() {
        // A new service is built on each resume, and the listener is attached before registering
        // so the first update reaches this fragment.
        mBrazeContentCardService = BrazeContentCardService()

        mBrazeContentCardService.setServiceListener(this)
        mBrazeContentCardService.registerForBrazeContentCardUpdates()
    }

    /**
     * Braze listener method which notifies this fragment of available cards.
     */
    override fun updateContentCards(cards: List<Card>) {
        // Non-empty updates are filtered and rendered in a task posted 5 ms later on the main
        // looper. An empty update only hides the card list.
        if (cards.isNotEmpty()) {
            binding.brazeContentCards.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                // A card qualifies only if its extras contain "page" and the value under the key
                // from R.string.page equals "calendar".
                val cardsForRendering = cards.filter {
                    it.extras.containsKey("page") && it.extras.getValue(
                        mContext.getString(R.string.page)
                    ) == "calendar"
                }
                // The adapter is touched only when the filtered list differs from the cached one,
                // so repeated identical pushes don't re-render.
                if (brazeContentCardsList != ArrayList(cardsForRendering)) {
                    brazeContentCardsList.clear()
                    brazeContentCardsList.addAll(ArrayList(cardsForRendering))


                    // Only the newest card is shown: for A created at 10 and B created at 30, the
                    // sorted list is [A, B], reversed gives [B, A], and B is passed alone.
                    val sortedList = (cardsForRendering.sortedBy { it.created })
                    if (sortedList.isNotEmpty()) {

                        cardAdapter?.replaceCards(
                            ArrayList<Card>().apply {
                                add(sortedList.reversed()[0])
                            }
                        )

                    } else {
                        cardAdapter?.replaceCards(ArrayList<Card>())
                    }
                }
                // Visibility is recomputed on every post, including unchanged lists, using the
                // filtered count.
                handleBrazeAndSelfScheduleVisibility(
                    viewModel.schedulingVisibility.value ?: false,
                    cardsForRendering.isNotEmpty()
                )

            }, 5)
        } else {
            binding.brazeContentCards.visibility = View.GONE
        }
        // This passes the unfiltered card count; the posted update then applies the count of cards
        // marked for the calendar page.
        handleBrazeAndSelfScheduleVisibility(
            viewModel.schedulingVisibility.value ?: false,
            cards.isNotEmpty()
        )
    }

    /**
     * Braze listener method which notifies this fragment that the device is currently offline.
     */
    override fun updateNetworkUnavailable() {
        brazelog(BrazeLogger.Priority.V) {
            "Displaying network unavailable toast."
        }

        // Shows the empty-state adapter while cardAdapter stays in its field, so a later
        // swapRecyclerViewAdapter(list) call can restore it.
        swapRecyclerViewAdapter(EmptyContentCardsAdapter())
    }

    /**
     * Swaps the adapter in use for the content cards list
     * only if it is not the same as the newAdapter
     * parameter.  The existing adapter is discarded.
     */
    private fun swapRecyclerViewAdapter(newAdapter: RecyclerView.Adapter<*>) {
        val brazeContentCards = binding.brazeContentCards
        // Reassigning the same adapter would reset the RecyclerView, so the assignment happens
        // only when the adapter differs.
        if (brazeContentCards.adapter != newAdapter) {
            brazeContentCards.adapter = newAdapter
        }
    }

    /**
     * Braze listener method which notifies this fragment that some cards are available for display.
     */
    override fun swapRecyclerViewAdapter(cardsForRendering: List<Card>) {
        if (cardsForRendering.isNotEmpty()) {
            // Before onViewStateRestored has created cardAdapter, a non-empty list changes
            // nothing.
            cardAdapter?.let { swapRecyclerViewAdapter(it) }
        } else {
            swapRecyclerViewAdapter(EmptyContentCardsAdapter())
        }
    }

    override
    fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        /**
         * Setup the [RecyclerView] which will display the
         * [NursegridContentCardAdapter].
         */
        initializeRecyclerView()
    }

    /**
     * Each call starts with an empty adapter and clears the cache, so the next card update
     * compares against nothing and always renders.
     */
    protected fun initializeRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        brazeContentCardsList.clear()
        cardAdapter =
            NursegridContentCardAdapter(requireContext(), ArrayList<Card>(), null, this)
        binding.brazeContentCards.adapter = cardAdapter
        binding.brazeContentCards.layoutManager = linearLayoutManager
        val itemAnimator = binding.brazeContentCards.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Turns off change animations so that replacing a card doesn't cross-fade the row.
            itemAnimator.supportsChangeAnimations = false
        }
        binding.brazeContentCards.addItemDecoration(ContentCardsDividerItemDecoration(requireContext()))
    }

    override fun onContentCardClick(card: Card) {
        // The click is always logged, but the action runs only when the host is a
        // BaseDrawerActivity.
        mBrazeContentCardService.logContentCardClick(card)
        val activity = activity
        if (activity is BaseDrawerActivity) {
            activity.handleContentCardClickEvent(card)
        }
    }

    override fun onContentCardViewed(card: Card) {
        mBrazeContentCardService.logContentCardImpression(card)
    }

    private fun navigateToCalendarOptions() {
        // When offline, only a toast is shown and no screen opens.
        if (isDeviceOffline) {
            showToast(R.string.no_internet_error)
        } else {

            val intent = Intent(mContext, CalendarOptionsActivity::class.java)
            // The result comes back through resultLauncherForCalendarOption, which reloads
            // calendars on success.
            resultLauncherForCalendarOption.launch(intent)
        }
    }

    override fun onNeedsToRefreshData() {
        adapter?.updateCalendars()
    }

    private fun showListView() {
        // Flips the persisted format and swaps the icon to match the rule used in onCreateView.
        if (mHelper.calendarTabListFormat) {
            mHelper.calendarTabListFormat = false
            binding.listViewButton?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.calendar_list_icon,
                    null
                )
            )
        } else {
            mHelper.calendarTabListFormat = true
            binding.listViewButton?.setImageDrawable(
                resources.getDrawable(
                    R.drawable.calendar_grid_icon,
                    null
                )
            )
        }
        // Captures the visible page before the pager is torn down, so the rebuild lands on the
        // same tab.
        val currentItem = viewPager.currentItem
        mHelper.calendarCurrentTabIndex = currentItem
        currentTabIndex = currentItem

        setupAdapter()
    }

    /*
    * set up data adapter according to current format
    * */
    private fun setupAdapter() {
        binding.viewpager.offscreenPageLimit = 0
        binding.viewpager.setPagingEnabled(false)
        viewPager = binding.viewpager

        // Old page views and the old adapter are dropped before the new format's adapter is
        // attached.
        viewPager.removeAllViews()
        viewPager.adapter = null

        val list_format = mHelper.calendarTabListFormat
        val activity = activity
        val supportFragmentManager = activity?.supportFragmentManager
        adapter = if (activity == null || supportFragmentManager == null) {
            null
        } else {
            val tabTitles = resources.getStringArray(R.array.tab_tiles)
            CalendarFragmentPagerAdapter(
                supportFragmentManager,
                tabTitles,
                list_format
            )
        }
        // Keeps every page alive: with 3 pages the limit is 2, and with no adapter it is 0.
        viewPager.offscreenPageLimit = adapter?.count?.minus(1) ?: 0
        viewPager.adapter = adapter

        // Posted so that the selection applies after the pager has processed its new adapter.
        viewPager.post {
            viewPager.currentItem = currentTabIndex
        }

        val slidingTabs = binding.slidingTabs
        // Recreates the tabs from the adapter's titles; slidingTabs must be non-null here or the
        // call throws.
        slidingTabs!!.setupWithViewPager(viewPager)

        setTabSlideListener()
    }

    /*
    * TabLayout tab slide listener
    * */
    private fun setTabSlideListener() {
        if (binding.slidingTabs == null) {
            return
        }

        binding.slidingTabs!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                var statusMessage: ArrayList<Requirement>?

                viewPager.currentItem = tab.position


                // Tab 1 reads the swap custom message and tab 2 the open-shifts custom message;
                // any other tab has no message and allows the add menu.
                when {
                    tab.position == 1 -> {
                        toggleAddMenuOption(false)
                        statusMessage = sharedPreferenceManager.getSelectedRequirement(
                            "swap_custom_message"
                        )

                    }
                    tab.position == 2 -> {
                        toggleAddMenuOption(false)
                        statusMessage =
                            sharedPreferenceManager.getSelectedRequirement(
                                "open_shifts_custom_message"
                            )
                    }
                    else -> {
                        toggleAddMenuOption(true)
                        statusMessage = null
                    }
                }
                //inner function for getting status of swap messages
                fun getReqName(): String? {

                    // Returns the content of the first stored requirement, or null when there is
                    // none.
                    return if (statusMessage?.size != null && statusMessage.size > 0) {
                        statusMessage[0]?.content
                    } else {
                        null
                    }
                }
                // With no message list, both flags are true. With one requirement whose content is
                // "x", the button is disabled but stays clickable.
                val status = statusMessage == null || statusMessage.isEmpty() || getReqName() == null

                binding.listViewButton?.isEnabled = status
                binding.listViewButton?.isClickable = statusMessage!=null && statusMessage.isNotEmpty() || getReqName() == null
                // update tab UI
                val tabCount = (binding.slidingTabs?.getChildAt(0) as ViewGroup).getChildAt(tab.position)
                        .let {
                            (it as LinearLayout).getChildAt(1) as TextView
                        }

                tabCount.setTextColor(resources.getColor(R.color.white, null))
                tabCount.setTypeface(tabCount.typeface, Typeface.BOLD)

                // Lets the adapter align the newly selected page's scroll position with the
                // others.
                adapter?.syncScrolling(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabCount = (binding.slidingTabs?.getChildAt(0) as ViewGroup).getChildAt(tab.position)
                        .let {
                            (it as LinearLayout).getChildAt(1) as TextView
                        }

                // Only the color is reset here; the bold typeface from onTabSelected stays on the
                // tab.
                tabCount.setTextColor(resources.getColor(R.color.navy_500, null))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /*
    * show add menu item option unless the swap or open shift tab is shown in list format
    * */
    private fun toggleAddMenuOption(enabled: Boolean) {

        (activity as CalendarActivity).toggleMenuOptionAdd(if (!enabled) !mHelper.calendarTabListFormat else true)
    }

    private fun navigateToNotificationOptions() {
        startActivity(Intent(mContext, NotificationOptionsActivity::class.java))
    }

    private fun setupViewModel() {
        // The factory receives the data manager and the shared-preferences manager that
        // CalendarTabViewModel needs.
        val ngDataManager = Injection.provideNGDataManager(ngService, mContext)
        val sharedPrefsManager = Injection.sharedPrefsManager(mContext)
        viewModel =
            ViewModelProviders.of(
                this,
                ViewModelFactory(ngDataManager, sharedPrefsManager)
            )[CalendarTabViewModel::class.java]
    }

    private fun setUpObservers() {
        // Any change in scheduling visibility re-runs the shared banner-or-card rule with whether
        // calendar cards are cached.
        viewModel.schedulingVisibility.observe(viewLifecycleOwner) { showIsVisible ->
            handleBrazeAndSelfScheduleVisibility(showIsVisible, brazeContentCardsList.isNotEmpty())
        }
        // The banner is set from isScheduling first, then handleBrazeAndSelfScheduleVisibility
        // applies the combined rule, which can override it.
        viewModel.isScheduling.observe(viewLifecycleOwner) { isVisible ->
            binding.ssBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
            handleBrazeAndSelfScheduleVisibility(isVisible, brazeContentCardsList.isNotEmpty())

        }
        viewModel.bannerContent.observe(viewLifecycleOwner) {
            binding.statusButtonText.text = it
        }
        // These event observers act only on SUCCESS; every other status is ignored.
        viewModel.calendarListViewDlgEvent().observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.SUCCESS -> {
                    showListView()
                }
                else -> {
                }
            }
        }
        viewModel.calendarOptionsDlgEvent().observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.SUCCESS -> {
                    navigateToCalendarOptions()
                }
                else -> {
                }
            }
        }

        viewModel.calendarNotificationsDlgEvent().observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.SUCCESS -> {
                    navigateToNotificationOptions()
                }
                else -> {
                }
            }
        }

        // The host activity must be a CalendarActivity, or the cast throws when the banner is
        // clicked.
        viewModel.bannerDlgEvent().observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Status.SUCCESS -> {
                    (activity as CalendarActivity).handleSelfSchedulingBannerClick()
                }
                else -> {
                }
            }
        }


    }

    private fun setUpViews() {
        // The banner container and each of its child views send the same click to the view model.
        binding.ssBannerLl.setOnClickListener { viewModel.handleBannerClick() }
        binding.responseStatusIcon.setOnClickListener { viewModel.handleBannerClick() }
        binding.statusButtonText.setOnClickListener { viewModel.handleBannerClick() }
        binding.arrowIcon.setOnClickListener { viewModel.handleBannerClick() }
        binding.listViewButton.setOnClickListener {
            viewModel.handleCalendarListButtonClick()
        }

        binding.calendarOptionsButton.setOnClickListener {
            viewModel.handleCalendarOptionButtonClick()
        }
        binding.notificationsOptionsButton.setOnClickListener {
            viewModel.handleCalendarNotificationsButtonClick()
        }
    }

    /**
     * A scheduling update sets the banner text from the time_to_schedule string, using an empty
     * time when timeString is null. A non-scheduling update only hides the banner and leaves its
     * text as it was.
     */
    fun updateSelfSchedulingBanner(isScheduling: Boolean, timeString: String?) {
        if (isScheduling) {
            viewModel.setSchedulingVisibility(true)
            mContext.resources?.getString(
                R.string.time_to_schedule,
                timeString ?: ""
            )?.let {
                viewModel.setBannerContent(
                    it
                )
            }
        } else {
            viewModel.setSchedulingVisibility(false)
        }
    }

    /**
     * Self-scheduling takes priority: with scheduling true and cards present, only the banner
     * shows; with false and cards present, only the cards show; otherwise both are hidden.
     */
    fun handleBrazeAndSelfScheduleVisibility(
        isSelfScheduling: Boolean,
        hasBrazeCards: Boolean
    ) {
        if (isSelfScheduling) {
            binding.brazeContentCards.visibility = View.GONE
            binding.ssBanner.visibility = View.VISIBLE
        } else if (hasBrazeCards) {
            binding.brazeContentCards.visibility = View.VISIBLE
            binding.ssBanner.visibility = View.GONE
        } else {
            binding.brazeContentCards.visibility = View.GONE
            binding.ssBanner.visibility = View.GONE
        }
    }
}
