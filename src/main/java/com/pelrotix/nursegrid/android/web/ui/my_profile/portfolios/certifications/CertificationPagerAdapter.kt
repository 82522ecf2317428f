/*
 * Supplies the two certification tabs to a view pager, caching one active and one expired fragment
 * so the refresh methods reach the instances getItem returned. Titles and the page count come from
 * the array passed in, and each refresh call does nothing until getItem has created the matching
 * fragment.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.certifications

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

/**
 * A [SingleFragmentPagerAdapter] that returns a fragment corresponding to one of the sections/tabs/pages.
 */
class CertificationPagerAdapter(fm: FragmentManager, private val mTabsTitles: Array<String>) :
    SingleFragmentPagerAdapter(fm) {

    private var activeCertificationsFragment: ActiveCertificationsFragment? = null
    private var expiredCertificationsFragment: ExpiredCertificationsFragment? = null

    override fun getCount(): Int {
        return mTabsTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabsTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 maps to the active tab; every other position, including any index past 1 if
        // the titles array is longer, returns the single expired fragment.
        if (position == 0) {
            if (activeCertificationsFragment == null) {
                activeCertificationsFragment = ActiveCertificationsFragment.newInstance()
            }
            return activeCertificationsFragment!!
        } else {
            if (expiredCertificationsFragment == null) {
                expiredCertificationsFragment = ExpiredCertificationsFragment.newInstance()
            }
            return expiredCertificationsFragment!!
        }
    }

    fun updateExpiredCertificationsTabList() {
        expiredCertificationsFragment?.updateCertificationsList()
    }

    fun updateActiveCertificationsList() {
        activeCertificationsFragment?.onNeedsToRefreshData()
    }
}
