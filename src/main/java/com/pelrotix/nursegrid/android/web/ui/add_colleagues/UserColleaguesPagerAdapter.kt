/*
 * Serves a two-tab pager: tab 0 is the colleagues list and tab 1 is suggested colleagues. Each tab
 * fragment is created on first request and cached in a field. Later requests return that same
 * instance. This lets updatePage reach whichever instance is showing and ask it to refresh.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

class UserColleaguesPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabTitles: Array<String>
) : SingleFragmentPagerAdapter(fragmentManager) {

    private var mSuggestedColTab: SuggestedColleagueTabFragment? = null
    private var mColleaguesTab: ColleaguesTabFragment? = null

    override fun getCount(): Int = tabTitles.size

    /**
     * Any position other than 0 or 1 gets a fresh blank Fragment. So a tabTitles array longer than
     * two yields empty pages.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                return if (mColleaguesTab == null) {
                    mColleaguesTab = ColleaguesTabFragment.newInstance(position)
                    mColleaguesTab!!
                } else {
                    mColleaguesTab!!
                }
            }
            1 -> {
                return if (mSuggestedColTab == null) {
                    mSuggestedColTab = SuggestedColleagueTabFragment.newInstance(position)
                    mSuggestedColTab!!
                } else {
                    mSuggestedColTab!!
                }
            }
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    /**
     * Only 0 selects the colleagues tab; null or any other value refreshes the suggested tab. A
     * tab that was never created is skipped.
     */
    fun updatePage(position: Int?) {
        if (position == 0) {
            mColleaguesTab?.updateColleaguePage()
        } else {
            mSuggestedColTab?.updateColleaguePage()
        }
    }
}
