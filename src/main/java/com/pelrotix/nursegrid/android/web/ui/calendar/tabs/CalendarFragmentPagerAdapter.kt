/*
 * Supplies the pages for a tabbed calendar pager. The page count and titles come from the titles
 * array, and each position maps to a list fragment when the list-format flag is on, or to one of
 * three calendar fragments when it is off. Calendar fragments are created lazily and cached in
 * fields, so later getItem calls, updateCalendars and syncScrolling all reach the same instances.
 * syncScrolling records the last reported tab and, on each later call, hands the previous page's
 * scroll date to the newly reported page.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment.BaseCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.list_view.CalendarListFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_events.MyEventsCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.my_swaps.SwapsCalendarFragment
import com.pelrotix.nursegrid.android.web.ui.calendar.tabs.calendar_fragments.open_shifts.OpenShiftsCalendarFragment
import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

class CalendarFragmentPagerAdapter(
    fm: FragmentManager,
    private val mTabsTitles: Array<String>,
    private val mIsTabListFormatOn: Boolean
) : SingleFragmentPagerAdapter(fm) {

    /**
     * Cached calendar pages, null until getItem first builds them; in list format they stay null
     * because that branch never assigns them.
     */
    private var myEventsCalendarFragment: MyEventsCalendarFragment? = null
    private var swapsCalendarFragment: SwapsCalendarFragment? = null
    private var openShiftsCalendarFragment: OpenShiftsCalendarFragment? = null

    /**
     * Null until the first syncScrolling call, then always holds the most recently reported
     * position.
     */
    private var currentTab: Int? = null

    /**
     * Refreshes only pages that getItem has already created; null fields are skipped, so in list
     * format this does nothing.
     */
    fun updateCalendars() {
        myEventsCalendarFragment?.let {
            myEventsCalendarFragment?.onNeedsToRefreshData()
        }
        swapsCalendarFragment?.let {
            swapsCalendarFragment?.onNeedsToRefreshData()
        }
        openShiftsCalendarFragment?.let {
            openShiftsCalendarFragment?.onNeedsToRefreshData()
        }
    }

    override fun getCount(): Int {
        return mTabsTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabsTitles[position]
    }

    /**
     * Position 0 maps to my events, 1 to swaps, and every other index (for example 2 or 5) to open
     * shifts.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        when (position) {
            0 -> {
                // List format builds a fresh CalendarListFragment on every call with the position
                // as its argument, so it is never cached.
                if (mIsTabListFormatOn) {
                    return CalendarListFragment.newInstance(position)
                } else {
                    // Lazy creation: the first call stores the new instance, and later calls
                    // return that same cached one.
                    if (myEventsCalendarFragment == null)
                        return MyEventsCalendarFragment.newInstance().also {
                            myEventsCalendarFragment = it
                        }
                    return myEventsCalendarFragment!!
                }
            }
            1 -> {
                if (mIsTabListFormatOn) {
                    return CalendarListFragment.newInstance(position)
                } else {
                    if (swapsCalendarFragment == null)
                        return SwapsCalendarFragment.newInstance().also {
                            swapsCalendarFragment = it
                        }
                    return swapsCalendarFragment!!
                }
            }
            else -> {
                if (mIsTabListFormatOn) {
                    return CalendarListFragment.newInstance(position)
                } else {
                    if (openShiftsCalendarFragment == null)
                        return OpenShiftsCalendarFragment.newInstance().also {
                            openShiftsCalendarFragment = it
                        }
                    return openShiftsCalendarFragment!!
                }
            }
        }
    }

    /**
     * The first call only records the tab. Later calls go through getItem for both tabs, which
     * returns the cached instances in calendar format but new list fragments in list format.
     */
    fun syncScrolling(position: Int) {
        if (currentTab == null) {
            currentTab = position
        } else {
            val previousTab = currentTab!!
            currentTab = position
            val currentFragment = getItem(currentTab!!)
            // Sync runs only when the new page is a BaseCalendarFragment; the previous page is
            // then cast without a check.
            if (currentFragment is BaseCalendarFragment) {
                val previousFragment = getItem(previousTab) as BaseCalendarFragment
                // Nothing is synced when the previous page reports a null date.
                previousFragment.getScrollByDate()?.let { onSyncScrollDate ->
                    currentFragment.syncScrollPosition(onSyncScrollDate)
                }
            }
        }
    }
}
