/*
 * Shows two feeds in one inbox tab: a paged carousel of portfolio reminders loaded through
 * ActivityFeedViewModel, and a list of Braze content cards delivered through
 * BrazeContentCardService. onCreateView binds the layout, builds the view model and requests
 * notifications. onViewStateRestored then restores saved handlers and builds both adapters, so
 * reminderAdapter exists before observed results arrive. Reminder taps open portfolio screens, and
 * reminder actions go through updateReminderStatus, which reports them to the view model and fires
 * analytics. Card updates arrive through the service listener while the fragment is resumed,
 * because onResume subscribes and onPause unsubscribes.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.ui.contentcards.adapters.EmptyContentCardsAdapter
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.UserCertification
import com.pelrotix.nursegrid.android.web.data.model.UserCredential
import com.pelrotix.nursegrid.android.web.data.model.UserEducation
import com.pelrotix.nursegrid.android.web.data.model.UserLicense
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse.NotificationReminder
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse.UserCertificationReminder
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse.UserCredentialReminder
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse.UserEducationReminder
import com.pelrotix.nursegrid.android.web.data.model.notifications.UserNotificationsResponse.UserLicenseReminder
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.databinding.InboxUpdatesLayoutBinding
import com.pelrotix.nursegrid.android.web.ui.activity_feed.ActivityFeedViewModel
import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment
import com.pelrotix.nursegrid.android.web.ui.braze.BrazeContentCardService
import com.pelrotix.nursegrid.android.web.ui.braze.BrazeContentCardServiceListener
import com.pelrotix.nursegrid.android.web.ui.braze.ContentCardsActionListener
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications.CertificationsTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education.EducationActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses.LicensesTabActivity
import com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications.CredentialsTabActivity
import com.pelrotix.nursegrid.android.web.util.AnalyticsUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DialogBuilder
import com.pelrotix.nursegrid.android.web.util.Status
import com.pelrotix.nursegrid.android.web.util.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

class UpdatesTabFragment : BaseFragment(), ContentCardsActionListener, BrazeContentCardServiceListener,
    ContentCardViewedListener {
    /**
     * Time of the last carousel start or advance, in milliseconds. The value -1 stops the auto
     * carousel for good, because the runnable then returns before it posts itself again.
     */
    var carouselTimeStart: Long = 0
    lateinit var autoCarousel: Runnable
    var cardAdapter: InboxUpdatesAdapter? = null
    private lateinit var mBinding: InboxUpdatesLayoutBinding
    private var mSwipeRefresh: SwipeRefreshLayout? = null
    private lateinit var viewModel: ActivityFeedViewModel
    private lateinit var reminderAdapter: RemindersViewPagerAdapter
    /**
     * Built once per fragment instance and passed into the data manager that backs the view model
     * factory.
     */
    private val mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    var contentCardsRecyclerView: RecyclerView? = null
    /**
     * Adapter shown when there are no cards to render or the network is unavailable.
     */
    protected val emptyCardsAdapter: RecyclerView.Adapter<*>
        get() = defaultEmptyContentCardsAdapter
    protected var defaultEmptyContentCardsAdapter: EmptyContentCardsAdapter =
        EmptyContentCardsAdapter()
    protected var customContentCardUpdateHandler: IContentCardsUpdateHandler? = null
    protected var customContentCardsViewBindingHandler: IContentCardsViewBindingHandler? = null
    private var mBrazeContentCardService: BrazeContentCardService? = null
    /**
     * Cache of the last filtered card list given to cardAdapter. updateContentCards compares new
     * lists with it so it can skip replacing an unchanged list.
     */
    private val contentCardsList = ArrayList<Card>()

    companion object {
        // Bundle keys that onSaveInstanceState writes and handleSavedInstanceState reads back.
        private const val LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY =
            "LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY"
        private const val VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY =
            "VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY"
        private const val UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY =
            "UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY"
        fun newInstance(tabUpdate: Int) =
            UpdatesTabFragment()
    }

    fun setContentCardUpdateHandler(value: IContentCardsUpdateHandler?) {
        customContentCardUpdateHandler = value
    }

    fun setContentCardsViewBindingHandler(value: IContentCardsViewBindingHandler?) {
        customContentCardsViewBindingHandler = value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner lets data-bound expressions in the layout update only while the
        // view exists.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.inbox_updates_layout, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner

        mSwipeRefresh = mBinding.swipeRefresh

        // The view model must exist before setupObservers subscribes to it and before loadData
        // asks it for notifications.
        setupViewModel()
        setupObservers()
        loadData()

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // A new service is created and subscribed on each resume, which pairs with the unsubscribe
        // in onPause.
        registerBrazeContentCardService()
        // Pulling to refresh only re-registers for card updates. The spinner is cleared at once
        // instead of waiting for the result.
        mSwipeRefresh?.setOnRefreshListener {
            mBrazeContentCardService?.registerForBrazeContentCardUpdates()
            setRefreshing(false)
        }
    }

    override fun onPause() {
        super.onPause()
        mBrazeContentCardService?.removeContentCardUpdateSubscription()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the scroll position of the card list, plus any custom handlers, so
        // handleSavedInstanceState can restore them.
        contentCardsRecyclerView?.layoutManager?.let {
            outState.putParcelable(LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY, it.onSaveInstanceState())
        }
        customContentCardsViewBindingHandler?.let {
            outState.putParcelable(VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY, it)
        }
        customContentCardUpdateHandler?.let {
            outState.putParcelable(UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY, it)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Handlers are restored first. The layout-manager restore inside it runs later on the main
        // dispatcher, after initializeRecyclerView below has attached a layout manager.
        handleSavedInstanceState(savedInstanceState)
        initializeRecyclerView()
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        mSwipeRefresh?.isRefreshing = isRefreshing
    }

    /**
     * Builds the reminder pager with its indicator and auto carousel, and the content-card list
     * with its adapter. It runs from onViewStateRestored, so it runs again each time the view
     * state is restored.
     */
    protected fun initializeRecyclerView()
    {
        val layoutManager = LinearLayoutManager(activity)

        // First lambda: a reminder tap opens the matching portfolio screen. Second lambda: a
        // reminder action such as dismiss is passed to updateReminderStatus with its pager
        // position.
        reminderAdapter = RemindersViewPagerAdapter(requireContext(),{
                item: NotificationReminder ->
            when(item) {
                is UserEducationReminder -> {
                    navigateToPortfolioDetails(item.userEducations, item.messageType, "user_education")
                }
                is UserLicenseReminder -> {
                    navigateToPortfolioDetails(item.userLicense, item.messageType, "user_license")
                }
                is UserCertificationReminder -> {
                    navigateToPortfolioDetails(item.userCertification, item.messageType, "user_certification")
                }
                is UserCredentialReminder -> {
                    navigateToPortfolioDetails(item.userCredential, item.messageType, "USER_CREDENTIAL")
                }
            }
        },
            {item: NotificationReminder , action: String , position: Int ->
                updateReminderStatus(item, action, position)
            })

        mBinding.remindersViewpager.adapter = reminderAdapter
        // Starts with no dots. updateNotifications sets the real count once reminders load.
        mBinding.tabIndicator.setCount(0)
        mBinding.tabIndicator.setViewPager(mBinding.remindersViewpager)
        mBinding.remindersViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
            {
                // The indicator has at most five dots. Page 3 and every later page except the last
                // map to dot 3. With 5 reminders, page 3 selects dot 3 and page 4 selects dot 4.
                // With 8 reminders, pages 3 to 6 all select dot 3.
                mBinding.tabIndicator.setSelection(if (position >= 3 && position != reminderAdapter.count - 1) 3 else position)
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        mBinding.remindersViewpager.setOnTouchListener { v, event ->
            // -1 stops the auto carousel once the user touches the pager
            carouselTimeStart = -1
            val viewpager = mBinding.remindersViewpager
            // Touching the pager counts as reading the current reminder. Returning false lets the
            // pager still handle the swipe.
            updateReminderStatus(reminderAdapter.getItem(viewpager.currentItem), "read", viewpager.currentItem)
            false
        }

        cardAdapter = InboxUpdatesAdapter(
            requireContext(),
            arrayListOf<Card>(),
            this,
            this
        )
        contentCardsRecyclerView = mBinding.comBrazeContentCardsRecycler
        contentCardsRecyclerView?.adapter = cardAdapter
        contentCardsRecyclerView?.layoutManager = layoutManager

        ((contentCardsRecyclerView?.itemAnimator) as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

        // Starts the carousel clock. The runnable checks once per second but only acts after 6000
        // ms have passed since this value.
        carouselTimeStart = System.currentTimeMillis()
        // advances the reminders every 6 seconds, checking once per second
        autoCarousel = Runnable {
            if (System.currentTimeMillis() - carouselTimeStart >= 6000L) {
                // When carouselTimeStart is -1, the elapsed-time test above is always true. This
                // return then ends the loop without posting again.
                if (carouselTimeStart == -1L) return@Runnable

                carouselTimeStart = System.currentTimeMillis()
                val viewpager = mBinding.remindersViewpager
                // The reminder shown for the full interval is marked as read before the pager
                // moves on.
                updateReminderStatus(
                    reminderAdapter.getItem(viewpager.currentItem),
                    "read",
                    viewpager.currentItem
                )

                // At the last page the runnable returns without posting again, so the carousel
                // stops there.
                if (viewpager.currentItem + 1 > reminderAdapter.count - 1) return@Runnable

                viewpager.setCurrentItem(viewpager.currentItem + 1, true)
            }

            // Handler() binds to the looper of the thread that posts it, which here is the main
            // thread.
            Handler().postDelayed(autoCarousel, 1000)
        }

        Handler().postDelayed(autoCarousel, 1000)
    }

    private fun setupViewModel() {
        val viewModelFactory = ViewModelFactory(
            Injection.provideNGDataManager(mNGService, requireContext()),
            Injection.sharedPrefsManager(requireContext())
        )
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with its reminder and read-status lists.
        viewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(ActivityFeedViewModel::class.java)

    }

    private fun setupObservers() {
        // The fragment is the lifecycle owner, so results are delivered only once it is started.
        // By then onViewStateRestored has created reminderAdapter, which updateNotifications
        // needs.
        viewModel.userNotificationsResponse.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        // The payload is only checked for null. The reminders themselves are read
                        // from viewModel.getReminders.
                        updateNotifications()
                    }
                }
                Status.ERROR -> {
                    hideLoadingAnimation()
                    it.message?.let {
                            message ->
                        showErrorView(message)
                    }
                }
                else -> {
                }

            }
        })
    }

    private fun loadData() {
        viewModel.getUserNotifications()
    }

    /**
     * Pushes the sorted reminders to the pager and sets visibility. With 1 reminder the pager and
     * divider show but the indicator stays hidden. With 7 reminders the indicator shows five dots.
     */
    private fun updateNotifications() {
        val reminders = viewModel.getReminders
        val sorted = sortReminders(reminders)
        reminderAdapter.setItems(sorted)
        mBinding.tabIndicator.setCount(min(reminders.size,5))
        mBinding.tabIndicator.setSelection(0)
        mBinding.remindersViewpager.visibility = if (reminders.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tabIndicator.visibility = if (reminders.size > 1) View.VISIBLE else View.GONE
        mBinding.divider.visibility = if (reminders.isEmpty()) View.GONE else View.VISIBLE
        if (reminders.isNotEmpty())
            hideEmptyState()
    }

    /**
     * Builds the display order: unread expiring reminders first, then missing-information
     * reminders, then read expiring reminders. Any other message type is dropped. Expiring
     * reminders whose read flag is null are dropped too, because they match neither filter.
     */
    private fun sortReminders(reminders: ArrayList<NotificationReminder>): ArrayList<NotificationReminder> {
        val sorted = ArrayList<NotificationReminder>()
        val readExpirablesReminders = ArrayList<NotificationReminder>()
        val unreadExpirables = ArrayList<NotificationReminder>()
        val unreadExpirableReminders = ArrayList<NotificationReminder>()
        val tmpReminderList = ArrayList<NotificationReminder>()

        if (reminders.size > 1)
            // Sorts the list passed in, in place and in descending order of its expiration-date
            // key, compared as strings. The later filters keep this order.
            reminders.sortByDescending {
                sortReminder(it)
            }

        val expirables = reminders.filter {
            it.messageType == "expired" || it.messageType == "expiresIn30Days"
        }

        // Splits expiring reminders on the sign of CalendarUtils.differenceBetweenDates for their
        // date part. Reminders with a positive result are placed first.
        tmpReminderList.addAll(expirables.filter {
            CalendarUtils.differenceBetweenDates(
                getReminderExpirationDate(it)
            ) > 0
        })
        unreadExpirables.addAll(tmpReminderList.filter { it.read == false })
        readExpirablesReminders.addAll(tmpReminderList.filter { it.read == true })

        if (unreadExpirables.size > 1)
            // Only the unread reminders with a positive difference are re-sorted, into ascending
            // key order. The unread reminders with a non-positive difference, added below, keep
            // the descending order from the first sort.
            unreadExpirables.sortBy {
                sortReminder(it)
            }

        tmpReminderList.clear()
        tmpReminderList.addAll(expirables.filter {
            CalendarUtils.differenceBetweenDates(
                getReminderExpirationDate(it)
            ) <= 0
        })
        unreadExpirables.addAll(tmpReminderList.filter { it.read == false })
        readExpirablesReminders.addAll(tmpReminderList.filter { it.read == true })

        unreadExpirableReminders.clear()

        unreadExpirableReminders.addAll(reminders.filter {
            it.messageType == "missingInformation"
        })
        if (unreadExpirableReminders.size > 1)
            // Stable sort on a Boolean: false comes before true, so non-license
            // missing-information reminders come first and license reminders last.
            unreadExpirableReminders.sortBy {
                it is UserLicenseReminder
            }

        tmpReminderList.clear()
        tmpReminderList.addAll(unreadExpirables)
        tmpReminderList.addAll(unreadExpirableReminders)
        tmpReminderList.addAll(readExpirablesReminders)

        sorted.addAll(tmpReminderList)
        return sorted
    }

    /**
     * Sort key is the expiration date of the license, certification or credential. Education
     * reminders and reminders with no date get an empty key.
     */
    private fun sortReminder(reminder: NotificationReminder): String {
        val sortPropertyValue = when (reminder) {
            is UserLicenseReminder ->
                reminder.userLicense?.expirationDate

            is UserCertificationReminder ->
                reminder.userCertification?.expirationDate

            is UserCredentialReminder ->
                reminder.userCredential?.expirationDate

            else -> ""
        }
        return sortPropertyValue ?: ""
    }

    private fun getReminderExpirationDate(reminder: NotificationReminder): String {
        val expirationDate = when (reminder) {
            is UserLicenseReminder ->
                reminder.userLicense?.expirationDate

            is UserCertificationReminder ->
                reminder.userCertification?.expirationDate

            is UserCredentialReminder ->
                reminder.userCredential?.expirationDate

            else -> " "
        }
        // Keeps only the text before the first space. For example, "A B" yields "A". The
        // single-space fallback used for education reminders and missing dates splits to an empty
        // first part.
        val splitDate = (expirationDate ?: " ").split(' ')
        return splitDate[0]
    }

    /**
     * Sends at most one read update per pager position. The read-status list is indexed by pager
     * position, and once a position is marked true, later read actions for it return early.
     */
    private fun updateReminderStatus(reminder: NotificationReminder?, action: String, position: Int) {
        var source = 0
        var event = 0
        val notificationSeen = viewModel.getRemindersReadStatus
        // Ignores a missing reminder, a read action on a reminder already flagged as read, and
        // calls made before read statuses are loaded.
        if(null == reminder ||  (action == "read" && reminder.read == true) || notificationSeen.size == 0) return
        if (action == "read" && notificationSeen[position]) return

        val entityId = reminder.entityId
        val messageType = reminder.messageType?:""

        // Each reminder type maps to the entity name the view model expects. Analytics events fire
        // only for dismiss actions, and credential reminders fire none.
        val entityName = when(reminder)
        {
            is UserEducationReminder -> {
               if(action == "dismiss") {
                   source = R.string.source_expiration_reminder
                   event = R.string.event_education_reminder_deleted

                   if(event !=0) //fire the event
                     AnalyticsUtils.fireMixpanelEvent(requireContext(), event, source)
                }
                "userEducation"
            }

            is UserLicenseReminder ->
            {
                // For licenses, the analytics source and event depend on whether the reminder is
                // about missing information or about expiration.
                if(reminder.messageType == "missingInformation") {
                    source = R.string.source_incomplete_reminder
                    event = R.string.event_license_incomplete_reminder_deleted
                }else {
                    source = R.string.source_expiration_reminder
                    event = R.string.event_license_reminder_deleted
                }

                if(action == "dismiss")
                    AnalyticsUtils.fireMixpanelEvent(requireContext(), event, source)
                "userLicense"
            }
            is UserCertificationReminder -> {
                if(action == "dismiss") {
                    source = R.string.source_expiration_reminder
                    event = R.string.event_certification_reminder_deleted

                    if (event != 0) //fire the event
                        AnalyticsUtils.fireMixpanelEvent(requireContext(), event, source)
                }
                 "userCertification"
            }
            is UserCredentialReminder -> {
                 "userCredential"
            }
            else -> ""
        }
        // Every action that passes the checks above is reported, whether it is read or dismiss.
        viewModel.updateUserNotification(entityName, entityId, messageType, action)  //update reminder status

        // Any action marks the position as seen, so a later read for the same position returns
        // early.
        viewModel.getRemindersReadStatus[position] = true
        if(action == "read") return

        // After a dismiss, the whole reminder section is hidden once the adapter holds no items.
        if(reminderAdapter.count == 0)
        {
            mBinding.remindersViewpager.visibility = View.GONE
            mBinding.tabIndicator.visibility = View.GONE
            mBinding.divider.visibility = View.GONE
        }
    }

    /**
     * The portfolio object must match the portfolioType string, or the cast throws. The object is
     * passed as an extra whose key is that same string. An unknown type returns without starting
     * anything.
     */
    private fun navigateToPortfolioDetails(userPortfolio: Any?, messageType: String?, portfolioType: String)
    {
        if(null == userPortfolio) return

        var intent : Intent? = null
        when(portfolioType)
        {
            "user_education" -> {
                intent = Intent(mContext, EducationActivity::class.java)
                intent.putExtra(portfolioType, userPortfolio as UserEducation)
            }
            "user_license" -> {
                intent = Intent(mContext, LicensesTabActivity::class.java)
                intent.putExtra(portfolioType, userPortfolio as UserLicense)
            }
            "user_certification" -> {
                intent = Intent(mContext, CertificationsTabActivity::class.java)
                intent.putExtra(portfolioType, userPortfolio as UserCertification)
            }
            "USER_CREDENTIAL" -> {
                intent = Intent(mContext, CredentialsTabActivity::class.java)
                intent.putExtra(portfolioType, userPortfolio as UserCredential)
            }
            else -> return
        }

        // The two expiration message types are tagged as an expiration reminder. Any other type,
        // including null, is tagged as incomplete.
        val navigatedFrom = if(messageType == "expiresIn30Days" || messageType == "expired") "reminder_expiration" else "reminder_incomplete"
        intent.putExtra("navigated_from", navigatedFrom)

        startActivity(intent)

    }

    private fun hideEmptyState() {
        mBinding.remindersViewpager.visibility = View.VISIBLE
        mBinding.divider.visibility = View.VISIBLE
    }

    override fun showErrorView(subtitle: String): Boolean {
        // Stores the dialog in the inherited dialogBuilder field. The body is the generic error
        // subtitle, a blank line, then the given message.
        dialogBuilder = DialogBuilder(
        mContext,
            getString(R.string.error),
            "${getString(R.string.error_subtitle)}\n\n$subtitle")
        return false
    }

    private fun registerBrazeContentCardService() {
        // A fresh service instance on each call, so the one that onPause unsubscribes is the one
        // made by the most recent onResume.
        mBrazeContentCardService =
            BrazeContentCardService()
        mBrazeContentCardService?.setServiceListener(this)
        mBrazeContentCardService?.registerForBrazeContentCardUpdates()
    }

    protected fun swapRecyclerViewAdapter(newAdapter: RecyclerView.Adapter<*>) {
        contentCardsRecyclerView?.let {
            // Only assigns when the adapter differs, so setting the same adapter again does not
            // reset the list's views.
            if (it.adapter != newAdapter) {
                it.adapter = newAdapter
            }
        }
    }

    private fun handleSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // From API 33 the typed getParcelable overload is used, and below that the older
            // untyped form. Both read the same keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                        UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY,
                        IContentCardsUpdateHandler::class.java
                    )
                    ?.let {
                        setContentCardUpdateHandler(it)
                    }
                savedInstanceState.getParcelable(
                        VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY,
                        IContentCardsViewBindingHandler::class.java
                    )
                    ?.let {
                        setContentCardsViewBindingHandler(it)
                    }
            } else {
                savedInstanceState.getParcelable<IContentCardsUpdateHandler>(
                    UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY
                )?.let {
                    setContentCardUpdateHandler(it)
                }
                savedInstanceState.getParcelable<IContentCardsViewBindingHandler>(
                    VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY
                )?.let {
                    setContentCardsViewBindingHandler(it)
                }
            }
            // Launching on the main dispatcher runs this block after the current call returns.
            // onViewStateRestored has then run initializeRecyclerView, so a layout manager is
            // attached to receive the saved scroll state.
            BrazeCoroutineScope.launch(Dispatchers.Main) {
                val layoutManagerState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(
                        LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY,
                        Parcelable::class.java
                    )
                } else {
                    savedInstanceState.getParcelable<Parcelable>(LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY)
                }
                contentCardsRecyclerView?.layoutManager?.let {
                    if (layoutManagerState != null) {
                        it.onRestoreInstanceState(layoutManagerState)
                    }
                }
            }
        }
    }

    /**
     * Non-empty updates are filtered and applied after a 5 ms post to the main looper. An empty
     * update shows the empty state at once.
     */
    override fun updateContentCards(cards: List<Card>) {
        if (cards.isNotEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                // Filtering uses a new service instance rather than mBrazeContentCardService.
                val mCards = BrazeContentCardService().getFilteredActivityFeedBrazeUpdates(cards)
                if(mCards.isNotEmpty()) {
                    contentCardsRecyclerView?.visibility = View.VISIBLE
                    mBinding.emptyTabLayout.topLayout.visibility = View.GONE


                    // List equality is checked element by element, so an update equal to the
                    // cached list leaves the adapter untouched.
                    if(mCards != contentCardsList) {
                        contentCardsList.clear()
                        contentCardsList.addAll(mCards)

                        // Orders the cards by creation value, with the newest first. For example,
                        // creation values 1, 3, 2 display as 3, 2, 1.
                        cardAdapter?.replaceCards(
                            mCards.sortedBy { it.created }.reversed()
                        )
                    }
                }
                else{
                    contentCardsRecyclerView?.visibility = View.GONE
                    updateTabEmptyState()
                }
            }, 5)
        } else {
            contentCardsRecyclerView?.visibility = View.GONE
            updateTabEmptyState()

        }
    }

    override fun updateNetworkUnavailable() {
        brazelog(BrazeLogger.Priority.V) { "Displaying network unavailable toast." }
        // Shows the empty adapter in place of the card adapter.
        swapRecyclerViewAdapter(emptyCardsAdapter)
    }

    override
    /**
     * Chooses the card adapter when there are cards to render, and the empty adapter otherwise.
     */
    fun swapRecyclerViewAdapter(cardsForRendering: List<Card>) {
        if (cardsForRendering.isNotEmpty()) {
            cardAdapter?.let { swapRecyclerViewAdapter(it) }
        } else {
            swapRecyclerViewAdapter(emptyCardsAdapter)
        }
    }

    /**
     * Fills the shared empty-state layout with the inbox-update image and texts. INVISIBLE keeps
     * the bottom layout's space while hiding it.
     */
    private fun updateTabEmptyState() {
        contentCardsRecyclerView?.visibility = View.GONE
        mBinding.emptyTabLayout.root.visibility = View.VISIBLE
        mBinding.emptyTabLayout.emptyLl.visibility = View.VISIBLE
        mBinding.emptyTabLayout.tabEmptyImage.setImageResource(R.drawable.ic_inbox_updates_empty_state_image)
        mBinding.emptyTabLayout.emptyTabTitleView.text = getString(R.string.inbox_update_empty_state_title)
        mBinding.emptyTabLayout.emptyTabSubtitleView.text = getString(R.string.inbox_update_empty_state_subtitle)
        mBinding.emptyTabLayout.bottomLayout.visibility = View.INVISIBLE
    }

    override fun setContentCardAsViewed(position: Int) {
        // Called with an adapter position, which the adapter uses to update that card's viewed
        // state.
        cardAdapter?.updateSelectedCard(position)
    }

    override fun onContentCardClick(card: Card) {
        // The click is logged through the service first. Handling is then left to the host, only
        // when the host is InboxTabActivity.
        mBrazeContentCardService?.logContentCardClick(card)

        val activity = activity
        if (activity is InboxTabActivity) {
            activity.handleContentCardClickEvent(card)
        }
    }

    override fun onContentCardViewed(card: Card) {
        Log.d("Content card impression", "Inbox CC")
        // Impressions are logged only through the service that onResume registered, so nothing is
        // logged before the first resume.
        mBrazeContentCardService?.logContentCardImpression(card)
    }
}
