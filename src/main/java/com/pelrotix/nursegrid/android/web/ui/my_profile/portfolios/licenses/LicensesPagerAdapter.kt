/*
 * Supplies the license tabs to a pager. Position 0 is the active list, and every other position
 * maps to the same expired fragment, so the tab count comes only from the titles array. Each
 * fragment is cached when getItem first creates it, so the update methods can reach it. Until
 * getItem has created a fragment, its update call does nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.licenses

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

class LicensesPagerAdapter (fm: FragmentManager, private val mTabsTitles: Array<String>) :
    SingleFragmentPagerAdapter(fm) {

    private var activeLicensesFragment: ActiveLicensesFragment? = null
    private var expiredLicensesFragment: ExpiredLicensesFragment? = null

    override fun getCount(): Int {
        return mTabsTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabsTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> activeLicensesFragment ?: ActiveLicensesFragment.newInstance()
                .also { fragment -> activeLicensesFragment = fragment }
            else -> expiredLicensesFragment ?: ExpiredLicensesFragment.newInstance()
                .also { fragment -> expiredLicensesFragment = fragment }
        }
    }

    fun updateExpiredLicensesTabList() {
        expiredLicensesFragment?.updateLicensesList()
    }

    fun updateActiveLicensesList(){
        activeLicensesFragment?.onNeedsToRefreshData()
    }
}
