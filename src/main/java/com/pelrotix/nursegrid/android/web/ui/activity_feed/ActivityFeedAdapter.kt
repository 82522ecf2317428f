/*
 * Feeds a RecyclerView with up to two sections: a self-scheduling section (a header plus one row
 * per schedule builder item), followed by a swap and open-shift activity section (a header plus
 * one row per activity item). Callers fill the two lists through setSelfSchedulingList and
 * setActivityFeedItemsList. Each setter sets a one-row header offset when its list is non-empty
 * and triggers a full refresh. getItemViewType, onBindViewHolder and getItemCount all derive
 * positions from those list sizes and offsets. Row taps mark items read in shared preferences,
 * lower the stored badge count for unread items, and hand navigation to the
 * ActivityFeedItemClickListener given to setClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.activity_feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedItem
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.CalendarUtils.getFormattedSelfSchedulingTime
import com.pelrotix.nursegrid.android.web.util.CalendarUtils.getFormattedShiftDate
import com.pelrotix.nursegrid.android.web.util.NGSharedPrefsHelper
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Keeps its own ArrayLists for both sections, filled by copying the caller's lists in the setters,
 * so later changes to the caller's lists do not alter the rows until a setter is called again.
 */
class ActivityFeedAdapter(private val mContext: Context, currentUserId: Int, token: String) :
        RecyclerView.Adapter<ActivityFeedAdapter.ActivityItemViewHolder>() {

    /**
     * 1 when mActivityFeedItems is non-empty, which makes room for the LABEL_SWAPS header row,
     * otherwise 0; only setActivityFeedItemsList sets it.
     */
    private var activityFeedItemsOffset: Int = 0
    /**
     * 1 when mSchedulingItems is non-empty, which makes room for the LABEL_SCHEDULING header at
     * position 0, otherwise 0; only setSelfSchedulingList sets it.
     */
    private var schedulingItemsOffset: Int = 0
    private var mActivityFeedItems = ArrayList<ActivityFeedItem>()
    private var mSchedulingItems = ArrayList<ActivityFeedItem>()
    /**
     * Used only by getImageUrl, together with mToken.
     */
    private val mId: Int = currentUserId
    private val mToken: String = token
    private var hospitalName: String? = null
    private var deptName: String? = null
    private var mClickListener: ActivityFeedItemClickListener? = null
    private val mUserSharedInfoDataManager: NGDataManager
    /**
     * Unread count passed to setActivityFeedItemsList; when it is above zero, the LABEL_SWAPS
     * header shows the read-all action.
     */
    private var notReadItemsCount: Int = 0
    /**
     * Set to true by the read-all action and never cleared in this class, so from then on every
     * ACTIVITY_FEED row gets the white background, whatever its own isRead says.
     */
    private var readAllClicked: Boolean = false

    /**
     * Builds an API service with a new Gson instance and gets the NGDataManager from Injection
     * once, when the adapter is constructed.
     */
    init {
        val apiService = NGApiService.ServiceCreator.newService(Gson())
        mUserSharedInfoDataManager = Injection.provideNGDataManager(apiService, mContext)
    }

    /**
     * Clears the click handler, icons and texts of a row returning to the pool, so a reused holder
     * does not briefly show the previous item; safe calls skip the views that this holder's type
     * never looked up.
     */
    override fun onViewRecycled(holder: ActivityItemViewHolder) {
        if (holder == null) return

        holder.wrapper?.setOnClickListener(null)
        holder.userIcon?.visibility = View.VISIBLE
        holder.userIcon?.setImageResource(R.color.isabelline_grey)
        holder.iconPlaceholder?.setImageResource(R.color.isabelline_grey)
        holder.iconPlaceholder?.visibility = View.VISIBLE
        holder.activityTitle?.text = null
        holder.labelLayout?.visibility = View.VISIBLE
        holder.inText?.text = null
        holder.forText?.text = null

        super.onViewRecycled(holder)
    }

    /**
     * Both label types share list_item_label; the layout chosen here must match the view ids that
     * the ActivityItemViewHolder init looks up for the same viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        var itemView: View? = null
        when (viewType) {
            LABEL_SCHEDULING -> {
                itemView = inflater.inflate(R.layout.list_item_label, parent, false)
            }
            SCHEDULING_FEED -> {
                itemView = inflater.inflate(R.layout.list_item_scheduling_feed, parent, false)
            }
            LABEL_SWAPS -> {
                itemView = inflater.inflate(R.layout.list_item_label, parent, false)
            }
            ACTIVITY_FEED -> {
                itemView = inflater.inflate(R.layout.list_item_activity_feed, parent, false)
            }
        }
        // itemView stays null for any viewType other than the four constants, such as the -1 that
        // getItemViewType returns for positions past the end, and the non-null assertion then
        // throws.
        return ActivityItemViewHolder(itemView!!, viewType)
    }

    override fun onBindViewHolder(holder: ActivityItemViewHolder, position: Int) {

        when (getItemViewType(position)) {
            LABEL_SCHEDULING -> {
                holder.headerLabel?.setText(R.string.self_scheduling)
                holder.addAllColleagues?.visibility = View.GONE
            }
            SCHEDULING_FEED -> {
                // Subtracts the single header row: with two scheduling items, positions 1 and 2
                // map to list indices 0 and 1.
                val i = position - schedulingItemsOffset
                val e = mSchedulingItems[i]
                setSelfSchedulingView(holder, e)
            }
            LABEL_SWAPS -> {
                holder.headerLabel?.setText(R.string.event_swap_activity)
                // The read-all action is offered only while the unread count passed to
                // setActivityFeedItemsList is positive.
                if (notReadItemsCount > 0) {
                    holder.addAllColleagues?.text = mContext.getString(R.string.read_all)
                    holder.addAllColleagues?.isAllCaps = true
                    // The click only sets the flag and informs mClickListener; this adapter makes
                    // no notify call here, so rows are repainted only when they are bound again.
                    holder.addAllColleagues?.setOnClickListener {
                        readAllClicked = true
                        mClickListener?.readAllClicked()
                    }
                } else {
                    holder.addAllColleagues?.visibility = View.GONE
                }
            }
            ACTIVITY_FEED -> {
                // Skips every scheduling row and both headers: with 2 scheduling and 3 activity
                // items, offsetSchedule() is 3, so position 4 maps to index 4 - (1 + 3) = 0 and
                // position 6 maps to index 2.
                val i = position -  (activityFeedItemsOffset + offsetSchedule())
                val e = mActivityFeedItems[i]
                setSwapsStatus(holder, e)
            }
        }
    }

    /**
     * Number of rows the activity section takes: its items plus its header, or 0 when the list is
     * empty.
     */
    private fun offsetActivity(): Int{
        return mActivityFeedItems.size + activityFeedItemsOffset
    }
    /**
     * Number of rows the scheduling section takes, which is also the position of the LABEL_SWAPS
     * header.
     */
    private fun offsetSchedule(): Int{
        return mSchedulingItems.size + schedulingItemsOffset
    }
    /**
     * Binds an activity row: title, a blue tint when the item is unread and read-all has not been
     * used, date and status icon, worksite text, and a tap handler that updates stored read state
     * before calling the listener.
     */
    private fun setSwapsStatus(h: ActivityItemViewHolder, e: ActivityFeedItem) {
        h.activityTitle?.text = e.title

        if (e.isRead || readAllClicked) {
            h.wrapper?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            h.wrapper?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_blue_alpha))
        }

        setActivityFeedDateAndIcon(e, h)

        setWorksiteViewData(h, e)
        val rowHospitalName = hospitalName
        val rowDeptName = deptName
        h.iconPlaceholder?.visibility = View.GONE

        // The swap block and the open-shift block are independent, so an item that carries both
        // runs each block and calls the listener twice, and an item with neither does nothing on
        // tap.
        h.wrapper?.setOnClickListener {
            e.swap?.let { swap ->
                val swapId = swap.swapId
                var feedItem: ActivityFeedItem? = null
                var tmpArrayListActivityFeedItem: ArrayList<ActivityFeedItem>? = null

                val applicationContext = NurseGridApplication.appContext
                if (applicationContext != null) {
                    // The stored feed list is read through the application context; when that
                    // context is null, the lookup is skipped and no badge change happens, but the
                    // swap is still marked read below.
                    tmpArrayListActivityFeedItem = NGSharedPrefsHelper(applicationContext).userActivityFeedItemsList
                }
                tmpArrayListActivityFeedItem?.let {
                    feedItem = SharedPreferenceManager(mContext).getExistingSwap(e.swap, it)
                }
                // Decides by the read flag of the stored copy, not of the bound item, so a swap
                // already marked read in storage does not lower the badge a second time.
                feedItem?.let { feedItem ->
                    //If swap activity is unread, and is being marked as read, update badge count
                    if (!feedItem.isRead) {
                        SharedPreferenceManager(mContext).getUserActivityBadgeCount()?.let {
                            SharedPreferenceManager(mContext).setUserActivityBadgeCount(it - 1)
                        }
                    }
                }
                // Runs whether or not a stored copy was found, so the read flag is written even
                // when the badge count was left alone.
                SharedPreferenceManager(mContext).updateExistingSwap(e.swap, null, true)
                mClickListener?.activityFeedItemClicked(swapId, null, rowHospitalName, rowDeptName)
            }

            // Same steps as the swap block, using the open-shift lookup; updateExistingSwap then
            // gets null for the swap and the open shift as its second argument.
            e.openShift?.let { openShift ->
                val osrId = openShift.openShiftRequestId

                var feedItem: ActivityFeedItem? = null
                var tmpArrayListActivityFeedItem: ArrayList<ActivityFeedItem>? = null

                val applicationContext = NurseGridApplication.appContext
                if (applicationContext != null) {
                    tmpArrayListActivityFeedItem = NGSharedPrefsHelper(applicationContext).userActivityFeedItemsList
                }
                tmpArrayListActivityFeedItem?.let {
                    feedItem = SharedPreferenceManager(mContext).getExistingOSR(e.openShift, it)
                }
                feedItem?.let { feedItem ->
                    //If open shift activity is unread, and is being marked as read, update badge count
                    if (!feedItem.isRead) {
                        SharedPreferenceManager(mContext).getUserActivityBadgeCount()?.let {
                            SharedPreferenceManager(mContext).setUserActivityBadgeCount(it - 1)
                        }
                    }
                }
                SharedPreferenceManager(mContext).updateExistingSwap(null, e.openShift, true)
                mClickListener?.activityFeedItemClicked(null, osrId, rowHospitalName, rowDeptName)
            }
        }
    }

    /**
     * Date source: a swap uses its originating shift start and falls back to the target shift
     * start, while an open shift uses its request start. Icon: getSwapActivityTypeImage for swaps,
     * getOSRActivityTypeImage for open shifts. With neither, accessoryImage stays null and the
     * user icon is cleared.
     */
    private fun setActivityFeedDateAndIcon(activityFeedItem: ActivityFeedItem, holder: ActivityItemViewHolder) {

        var accessoryImage: Int? = null
        val swap = activityFeedItem.swap
        if (swap != null) {
            holder.forText?.let {
                val originatingDate: String?
                originatingDate = if (swap.originatingShift != null) swap.originatingShift?.start
                else swap.targetShift?.start

                it.text = getFormattedShiftDate(CalendarUtils.parseAnyDate(originatingDate))
            }
            accessoryImage = getSwapActivityTypeImage(swap.statusId, swap.typeId)
        } else {
            activityFeedItem.openShift?.let { openShift ->
                holder.forText?.let {
                    it.text = CalendarUtils.parseAnyDate(openShift.openShiftRequest?.start)?.let { date -> getFormattedShiftDate(date) }
                }
                val userResponseId = openShift.userResponseId
                val managerResponseId = openShift.managerResponseId
                val statusId = openShift.openShiftRequest?.statusId

                accessoryImage = getOSRActivityTypeImage(userResponseId, managerResponseId, statusId)
            }
        }

        if (activityFeedItem.swap == null && activityFeedItem.openShift != null) {
            holder.forText?.let {
                it.text = CalendarUtils.parseAnyDate(activityFeedItem.openShift?.openShiftRequest?.start)?.let { date -> getFormattedShiftDate(date) }
            }
            val userResponseId = activityFeedItem.openShift?.userResponseId
            val managerResponseId = activityFeedItem.openShift?.managerResponseId
            val statusId = activityFeedItem.openShift?.openShiftRequest?.statusId

            accessoryImage = getOSRActivityTypeImage(userResponseId, managerResponseId, statusId)
        }

        holder.userIcon?.setImageDrawable(if (accessoryImage != null) ContextCompat.getDrawable(mContext, accessoryImage!!) else null)
    }

    /**
     * Binds a scheduling row: worksite text, status icon and texts, a blue-alpha tint when the
     * item is unread (white otherwise), and a tap handler.
     */
    private fun setSelfSchedulingView(holder: ActivityItemViewHolder, scheduleBuilderFeedItem: ActivityFeedItem) {
        holder.schedulingWrapper?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        setWorksiteViewData(holder, scheduleBuilderFeedItem)
        // updateReadStatus runs before the navigation callback, so the badge count and the stored
        // read flag are already updated when the listener is called.
        holder.schedulingWrapper?.setOnClickListener {
            updateReadStatus(scheduleBuilderFeedItem)
            handleScheduleBuilderClick(scheduleBuilderFeedItem)
        }
        holder.iconPlaceholder?.visibility = View.GONE
        setScheduleBuilderViewIcon(holder, scheduleBuilderFeedItem)
        if (!scheduleBuilderFeedItem.isRead)
            holder.schedulingWrapper?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_blue_alpha))
        else
            holder.schedulingWrapper?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * Routing: an active item whose user has submitted events opens the review screen, an active
     * item without submissions opens schedule creation, and an inactive item opens self
     * scheduling; each call gets the item's builder, which may be null.
     */
    private fun handleScheduleBuilderClick(selfScheduleItem: ActivityFeedItem) {
        if (selfScheduleItem.isActive) {
            if (selfScheduleItem.userHasSubmittedEvents) {
                //display schedule
                mClickListener?.navigateToReviewActivity(selfScheduleItem.builder)
            } else {
                //display scheduling activity
                mClickListener?.navigateToCreateSchedulingActivity(selfScheduleItem.builder)
            }
        } else {
            mClickListener?.navigateToSelfScheduling(selfScheduleItem.builder)
        }
    }

    /**
     * Picks the title, icon and time text from two flags. Active and submitted gives the pending
     * icon, active and not submitted gives the ready icon, and inactive gives accept_filled with a
     * fixed time text.
     */
    private fun setScheduleBuilderViewIcon(holder: ActivityItemViewHolder, selfScheduleItem: ActivityFeedItem) {
        var title = ""
        var icon = 0
        var activitySchedulingTitle = ""

        if (selfScheduleItem.isActive) {
            // The deadline comes from the first stage's end when the builder has stages, otherwise
            // from endSelfSchedulingPeriod; a null builder also takes the else branch and ends
            // with a null deadline.
            val stageSize = selfScheduleItem.builder?.scheduleBuilderStages?.size
            var end: String? = null
            if (stageSize != null && stageSize > 0)
                end = selfScheduleItem.builder?.scheduleBuilderStages?.get(0)?.end
            else
                end = selfScheduleItem.builder?.endSelfSchedulingPeriod

            //User has Status = Active
            if (selfScheduleItem.userHasSubmittedEvents) {
                title = mContext.getString(R.string.change_your_mind)
                icon = R.drawable.ic_schedule_status_pending
                activitySchedulingTitle = mContext.getString(R.string.ss_time_feed_text1) + " " + (if (end != null) getFormattedSelfSchedulingTime(end) + " " + mContext.getString(R.string.ss_time_feed_text3) else null)
            } else {
                title = mContext.getString(R.string.schedule_ready_title)
                icon = R.drawable.ic_scheduling_status_ready
                activitySchedulingTitle = mContext.getString(R.string.ss_time_feed_text1) + " " + (if (end != null) getFormattedSelfSchedulingTime(end) + " " + mContext.getString(R.string.ss_time_feed_text2) else null)
            }
        } else {
            //User Status = Inactive
            title = mContext.getString(R.string.ss_your_schedule_is_ready)
            icon = R.drawable.accept_filled
            activitySchedulingTitle = mContext.getString(R.string.ss_time_feed_text4)
        }

        holder.schedulingIcon?.setImageDrawable(ContextCompat.getDrawable(mContext, icon))
        holder.schedulingTimeText?.text = activitySchedulingTitle
        holder.activitySchedulingTitle?.text = title
    }

    /**
     * Splits formattedWorksiteName at ':', so "General:ICU" gives hospitalName "General", deptName
     * "ICU" and the text "General - ICU"; with more than one colon, parts after the second are
     * dropped. Without a colon, the whole name (or the unknown_location string when it is null)
     * becomes hospitalName and deptName is empty. Scheduling rows write to worksiteText, all other
     * rows to inText.
     */
    private fun setWorksiteViewData(holder: ActivityItemViewHolder, item: ActivityFeedItem) {
        if (item.formattedWorksiteName != null && item.formattedWorksiteName!!.contains(":")) {
            val names = item.formattedWorksiteName?.split(":")
            // These are adapter-wide fields that every bind overwrites; a row's click uses the
            // copies taken when that row was bound.
            hospitalName = names?.get(0)
            deptName = names?.get(1)
            val worksiteName = "$hospitalName${deptName?.let { " - $it" } ?: ""}"

            // Inactive scheduling rows put the for_activity string before the name; active ones
            // show the name alone.
            if (item.isSelfScheduling) {
                if (item.isActive) {
                    holder.worksiteText?.text = worksiteName
                } else {
                    holder.worksiteText?.text = "${mContext.getString(R.string.for_activity)} $worksiteName"
                }
            } else {
                holder.inText?.text = worksiteName
            }
        } else {
            hospitalName = item.formattedWorksiteName ?: mContext.getString(R.string.unknown_location)
            deptName = ""
            if (item.isSelfScheduling) {
                holder.worksiteText?.text = hospitalName
            } else {
                holder.inText?.text = hospitalName
            }
        }
    }

    /**
     * The checks run in order, and each later test relies on the earlier ones having failed. With
     * no scheduling items, offsetSchedule() is 0, so position 0 becomes LABEL_SWAPS. Positions at
     * or past getItemCount() return -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && mSchedulingItems.size > 0) {
            LABEL_SCHEDULING
        } else if (position < offsetSchedule() && mSchedulingItems.size > 0) {
            SCHEDULING_FEED
        } else if (position == offsetSchedule() && mActivityFeedItems.size > 0) {
            LABEL_SWAPS
        } else if (position < offsetSchedule() + offsetActivity() && mActivityFeedItems.size > 0) {
            ACTIVITY_FEED
        } else {
            -1
        }
    }

    /**
     * The first match wins. managerResponseId 1 with user response 3 gives accepted, and 0 with 3
     * gives pending. Otherwise managerResponseId 2, user response 4 or statusId 3 gives
     * unavailable, and anything else, nulls included, gives available. For example, manager 2 with
     * user response 3 fails the first two tests and ends as unavailable.
     */
    private fun getOSRActivityTypeImage(openShiftUserResponseId: Int?, managerResponseId: Int?, statusId: Int?): Int {
        val icon: Int = if (managerResponseId == 1 && openShiftUserResponseId == 3)
            R.drawable.open_shift_accepted
        else if (managerResponseId == 0 && openShiftUserResponseId == 3)
            R.drawable.open_shift_pending
        else if (managerResponseId == 2 || openShiftUserResponseId == 4 || statusId == 3)
            R.drawable.open_shift_unavailable
        else
            R.drawable.open_shift_available
        return icon
    }

    /**
     * Looks up only the views of the layout inflated for itemType and leaves the rest null, which
     * is why the binding code reaches every view through safe calls; ACTIVITY_FEED and any other
     * type share the else branch.
     */
    inner class ActivityItemViewHolder(itemView: View, itemType: Int) : RecyclerView.ViewHolder(itemView) {
        var activityTitle: TextView? = null
        var labelLayout: LinearLayout? = null
        var inText: TextView? = null
        var forText: TextView? = null
        var iconPlaceholder: CircleImageView? = null
        var userIcon: CircleImageView? = null
        var wrapper: RelativeLayout? = null
        var textAtLabel: TextView? = null
        var textForLabel: TextView? = null

        var activitySchedulingTitle: TextView? = null
        var worksiteText: TextView? = null
        var schedulingTimeText: TextView? = null
        var schedulingIcon: CircleImageView? = null
        var schedulingWrapper: RelativeLayout? = null

        var headerLabel: TextView? = null
        var addAllColleagues: TextView? = null
        var labelRL: RelativeLayout? = null

        init {
            when (itemType) {
                LABEL_SCHEDULING, LABEL_SWAPS -> {
                    headerLabel = itemView.findViewById(R.id.label) as TextView
                    addAllColleagues = itemView.findViewById(R.id.text_add_all) as TextView
                    labelRL = itemView.findViewById(R.id.label_rl) as RelativeLayout
                }
                SCHEDULING_FEED -> {
                    activitySchedulingTitle = itemView.findViewById(R.id.text_scheduling_title) as TextView
                    worksiteText = itemView.findViewById(R.id.worksite_name) as TextView
                    schedulingTimeText = itemView.findViewById(R.id.scheduling_time_text) as TextView
                    iconPlaceholder = itemView.findViewById(R.id.icon_placeholder) as CircleImageView
                    schedulingIcon = itemView.findViewById(R.id.icon_scheduling_image) as CircleImageView
                    schedulingWrapper = itemView.findViewById(R.id.scheduling_view_wrapper) as RelativeLayout
                }
                else -> {
                    activityTitle = itemView.findViewById(R.id.text_activity_title) as TextView
                    labelLayout = itemView.findViewById(R.id.text_labels) as LinearLayout
                    forText = itemView.findViewById(R.id.for_text) as TextView
                    inText = itemView.findViewById(R.id.in_text) as TextView
                    iconPlaceholder = itemView.findViewById(R.id.icon_placeholder) as CircleImageView
                    userIcon = itemView.findViewById(R.id.icon_user_image) as CircleImageView
                    wrapper = itemView.findViewById(R.id.view_wrapper) as RelativeLayout
                    textAtLabel = itemView.findViewById(R.id.text_at_label) as TextView
                    textForLabel = itemView.findViewById(R.id.text_for_label) as TextView
                }
            }
        }
    }

    /**
     * Groups typeId into 0–2 and 6, 14, 22, and within each group statusId picks the icon; an
     * unlisted statusId or typeId falls back to open_shift_available. For example, typeId 1 with
     * statusId 18 gives ic_swap_accept, and typeId 14 with statusId 4 gives
     * open_shift_unavailable.
     */
    private fun getSwapActivityTypeImage(statusId: Int, typeId: Int): Int {
        val icon: Int = when (typeId) {
            // swap types
            0, 1, 2 -> {

                when (statusId) {
                    0 -> R.drawable.ic_swap_available

                    1, 17 -> R.drawable.ic_swap_pending

                    2, 18 -> R.drawable.ic_swap_accept

                    3, 4, 5, 19 -> R.drawable.ic_swap_decline

                    else -> R.drawable.open_shift_available
                }
            }
            // open shift types
            6, 14, 22 -> {

                when (statusId) {
                    1, 17 -> R.drawable.open_shift_pending

                    2, 18 -> R.drawable.open_shift_accepted

                    3, 4, 5, 19 -> R.drawable.open_shift_unavailable

                    else -> R.drawable.open_shift_available
                }
            }
            else -> {
                R.drawable.open_shift_available
            }
        }
        return icon
    }

    /**
     * Builds an image address with Constants.getGlideImage from the current user's id and token
     * plus the given id.
     */
    fun getImageUrl(id: Int): String {
        return Constants.getGlideImage(mId, mToken, id)
    }

    /**
     * Total rows are both sections' items plus one header for each non-empty section; 2 scheduling
     * and 3 activity items give 3 + 4 = 7.
     */
    override fun getItemCount(): Int {
        return offsetActivity() + offsetSchedule()
    }

    /**
     * Replaces the activity section with a copy of the given list, stores the unread count for the
     * header, and rebinds every row.
     */
    fun setActivityFeedItemsList(activityFeedItems: ArrayList<ActivityFeedItem>, activityNotReadCount: Int) {
        mActivityFeedItems.clear()
        mActivityFeedItems.addAll(activityFeedItems)
        notReadItemsCount = activityNotReadCount
        activityFeedItemsOffset = if(mActivityFeedItems.size == 0) 0 else 1
        notifyDataSetChanged()
    }

    /**
     * Only triggers a full rebind of the current lists, for callers whose item data changed in
     * place.
     */
    fun updateExpiryList() {
        notifyDataSetChanged()
    }

    /**
     * Replacing the scheduling list also moves every activity row, since activity positions start
     * at offsetSchedule(); the full refresh keeps both sections aligned.
     */
    fun setSelfSchedulingList(schedulesList: ArrayList<ActivityFeedItem>) {
        mSchedulingItems.clear()
        mSchedulingItems.addAll(schedulesList)
        schedulingItemsOffset = if(mSchedulingItems.size == 0) 0 else 1
        notifyDataSetChanged()
    }

    fun setClickListener(listener: ActivityFeedItemClickListener?) {
        mClickListener = listener
    }

    /**
     * Uses the same index math as ACTIVITY_FEED binding; any position outside the activity rows
     * gives an index that is negative or too large, and ArrayList throws.
     */
    fun getSelectedActivityFeedShift(position: Int): ActivityFeedItem {
        val i = position - (activityFeedItemsOffset + offsetSchedule())
        return mActivityFeedItems[i]
    }

    /**
     * Lowers the stored badge count only when the item was unread. It then sets isRead on the item
     * object held in mSchedulingItems and saves it, so the next bind of that row draws the white
     * background.
     */
    private fun updateReadStatus(scheduleBuilderFeedItem: ActivityFeedItem) {
        //If item is unread, and is being marked as read, update badge count
        val sharedPrefsHelper = NGSharedPrefsHelper(mContext)
        if (!scheduleBuilderFeedItem.isRead) {
            SharedPreferenceManager(mContext).getUserActivityBadgeCount()?.let {
                SharedPreferenceManager(mContext).setUserActivityBadgeCount(it - 1)
            }
        }
        scheduleBuilderFeedItem.isRead = true
        sharedPrefsHelper.updateScheduleBuilderReadStatus(scheduleBuilderFeedItem)
    }

    /**
     * Implemented by the owner of the list; this adapter calls it for row taps, scheduling
     * navigation and the read-all action.
     */
    interface ActivityFeedItemClickListener {
        fun activityFeedItemClicked(swapId: Int?, osrId: Int?, hospitalName: String?, departmentName: String?)
        fun navigateToCreateSchedulingActivity(builder: ScheduleBuilder?)
        fun navigateToSelfScheduling(builder: ScheduleBuilder?)
        fun navigateToReviewActivity(builder: ScheduleBuilder?)
        fun setOSRReadReceipt(osrId: Int)
        fun readAllClicked()
    }

    companion object {

        /**
         * View-type ids returned by getItemViewType and used to choose both the layout and the
         * holder's view lookups; only ACTIVITY_FEED is visible outside the class.
         */
        private const val LABEL_SCHEDULING = 403
        private const val SCHEDULING_FEED = 404
        private const val LABEL_SWAPS = 405
        const val ACTIVITY_FEED = 406

    }
}
