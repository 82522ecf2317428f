/*
 * Supplies the two inbox tabs, the updates tab at position 0 and the schedule-and-shifts tab at
 * position 1, with one tab title per entry in tabTitles. Each tab fragment is created on first
 * request and then cached, so feed data can later be routed to that same instance.
 */
package com.pelrotix.nursegrid.android.web.ui.inbox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelrotix.nursegrid.android.web.data.model.ActivityFeedResponse
import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

class InboxPagerAdapter(
    fragmentManager: FragmentManager?,
    private val tabTitles: Array<String>
) : SingleFragmentPagerAdapter(fragmentManager) {

    private var mUpdatesTab: UpdatesTabFragment? = null
    private var mScheduleAndShiftsFragment : ScheduleAndShiftsFragment? = null

    override fun getCount(): Int = tabTitles.size

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (mUpdatesTab == null) mUpdatesTab = UpdatesTabFragment.newInstance(0)
                mUpdatesTab!!
            }
            1 -> {
                if (mScheduleAndShiftsFragment == null) mScheduleAndShiftsFragment = ScheduleAndShiftsFragment.newInstance(1)
                mScheduleAndShiftsFragment!!
            }
            else -> {
                // Positions beyond 1 get an empty placeholder fragment.
                Fragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    /**
     * Forwards the data only if tab 1 has already been built by getItem; before that, the call
     * does nothing.
     */
    fun updateActivityFeedTab(responseData: ActivityFeedResponse) {
        mScheduleAndShiftsFragment?.updateActivityFeedTab(responseData)
    }

    fun fetchActivityFeedUpdates() {
        mScheduleAndShiftsFragment?.onNeedsToRefreshData()
    }

}
