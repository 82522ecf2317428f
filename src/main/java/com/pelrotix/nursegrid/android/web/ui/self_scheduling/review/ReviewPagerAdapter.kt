/*
 * Supplies the pages of a review pager. Position 0 gets a selections fragment that holds only
 * manager-approved events, and any other position gets a published-schedule fragment that holds
 * every event. Each fragment is built on its first request and kept in a field, so later getItem
 * calls for the same position return the same instance. The tabTitles array sets both the page
 * count and the titles.
 */
package com.pelrotix.nursegrid.android.web.ui.self_scheduling.review

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilder
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.review_published.ReviewPublishedScheduleFragment
import com.pelrotix.nursegrid.android.web.ui.self_scheduling.review_selections.ReviewSelectionsFragment

/**
 * The fragment manager is declared nullable but is force-unwrapped for the superclass, so passing
 * null throws at construction.
 */
class ReviewPagerAdapter(
    fm: FragmentManager?,
    private val tabTitles: Array<String>,
    private val mBuilder: ScheduleBuilder,
    private val mEvents: java.util.ArrayList<SelfSchedulingCalendarObject>,
    private val mShiftTypes: java.util.ArrayList<ManagedShiftType>
) : FragmentPagerAdapter(fm!!) {

    /**
     * getPageTitle indexes the same array, so the count and the titles stay in step.
     */
    override fun getCount(): Int {
        return tabTitles.size
    }

    /**
     * Both stay null until getItem first builds them.
     */
    private var mReviewSelectionsFragment: ReviewSelectionsFragment? = null
    private var mReviewPublishedScheduleFragment: ReviewPublishedScheduleFragment? = null


    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            if (mReviewSelectionsFragment == null){

                // The filtered list is copied once, at creation, so events added to mEvents later
                // never reach this fragment.
                mReviewSelectionsFragment = ReviewSelectionsFragment.newInstance(mBuilder, getFilteredObjects(), mShiftTypes,true)
            }

            mReviewSelectionsFragment!!
        } else {
            if (mReviewPublishedScheduleFragment == null)
                // This fragment gets the whole mEvents list, unapproved events included.
                mReviewPublishedScheduleFragment = ReviewPublishedScheduleFragment.newInstance(mBuilder, mEvents)
            mReviewPublishedScheduleFragment!!
        }
    }


    // Only manager-approved events are shown on the selections tab.
    fun getFilteredObjects(): java.util.ArrayList<SelfSchedulingCalendarObject> {
        // For example, events [approved A, unapproved B, approved C] give [A, C] in their original
        // order, and an empty mEvents gives an empty list.
        val tempList = java.util.ArrayList<SelfSchedulingCalendarObject>()
        for (i in mEvents.indices) {
            val event = mEvents.get(i)
            if (event.isManagerApproved) {
                tempList.add(event)
            }
        }
        return tempList
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside tabTitles throws ArrayIndexOutOfBoundsException.
        return tabTitles[position]
    }
}
