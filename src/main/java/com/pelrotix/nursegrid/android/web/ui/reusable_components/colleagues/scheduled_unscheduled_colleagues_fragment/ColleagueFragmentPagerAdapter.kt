/*
 * Supplies the fragments for the colleague tabs to a pager and keeps them so the host can later
 * ask the same instances to refresh. Positions 0 and 1 each get a fragment built once with the
 * same hospital and department ids, and stored on first request. The length of tabTitles sets both
 * the page count and the titles.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.content.ColleagueTabContentFragment
import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class ColleagueFragmentPagerAdapter(
    fm: FragmentManager, private val tabTitles: Array<String>, private val mHospitalId: Int,
    private val mDepartmentId: Int
) : SingleFragmentPagerAdapter(fm) {

    /**
     * Null until getItem first asks for that position, so a refresh requested before then does
     * nothing.
     */
    private var mScheduledTab: ColleagueTabContentFragment? = null
    private var mNotScheduledTab: ColleagueTabContentFragment? = null


    /**
     * Positions 0 and 1 return the cached fragment for their tab. Any other position builds a
     * fresh fragment of type 0 each call, and it is never cached or refreshed.
     */
    override fun getItem(position: Int): Fragment {

        return when (position) {

            0 -> {
                return mScheduledTab ?: ColleagueTabContentFragment.newInstance(
                    0,
                    mHospitalId,
                    mDepartmentId
                )
                    .also {
                        mScheduledTab = it
                    }
            }
            1 -> {
                return mNotScheduledTab ?: ColleagueTabContentFragment.newInstance(
                    1, mHospitalId,
                    mDepartmentId
                )
                    .also {
                        mNotScheduledTab = it
                    }
            }
            else -> ColleagueTabContentFragment.newInstance(
                0,
                mHospitalId,
                mDepartmentId
            )

        }

    }


    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }

    /**
     * Position 0 refreshes the first tab, and every other value refreshes the second. For example,
     * 1 or 5 both refresh mNotScheduledTab.
     */
    fun updateTabViewData(position: Int) {

        if (position == 0) {
            if (mScheduledTab != null) {
                mScheduledTab?.updateDataWithFilters()
            }
        } else {
            if (mNotScheduledTab != null) {

                mNotScheduledTab?.updateDataWithFilters()

            }
        }

    }


}
