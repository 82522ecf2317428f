/*
 * Supplies the credential tabs' fragments to a pager. The tab count and titles come from the given
 * array. Position 0 maps to the active fragment and every other position to the expired one. Each
 * fragment is created on first request and then kept, so the refresh methods can reach it later.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.qualifications

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelrotix.nursegrid.android.web.util.SingleFragmentPagerAdapter

class CredentialsPagerAdapter(fm: FragmentManager, private val mTabsTitles: Array<String>) :
    SingleFragmentPagerAdapter(fm) {
    private var activeCredentialsFragment: ActiveQualificationsFragment? = null
    private var expiredCredentialsFragment: ExpiredCredentialsFragment? = null
    override fun getCount(): Int {
        return mTabsTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabsTitles[position]
    }

    /**
     * Any position other than 0 returns the same expired fragment instance.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            if (activeCredentialsFragment == null) {
                activeCredentialsFragment = ActiveQualificationsFragment.newInstance()
            }
            activeCredentialsFragment!!
        } else {
            if (expiredCredentialsFragment == null) {
                expiredCredentialsFragment = ExpiredCredentialsFragment.newInstance()
            }
            expiredCredentialsFragment!!
        }
    }

    /**
     * Does nothing if getItem has not yet created the expired tab.
     */
    fun updateExpiredCredentialsTabList() {
        if (expiredCredentialsFragment != null) {
            expiredCredentialsFragment!!.updateCredentialList()
        }
    }

    /**
     * Does nothing if getItem has not yet created the active tab.
     */
    fun updateActiveCredentailsList() {
        if (activeCredentialsFragment != null) {
            activeCredentialsFragment!!.onNeedsToRefreshData()
        }
    }


}
