/*
 * Extends FragmentStatePagerAdapter so callers can look up the fragment that is live at a pager
 * position. The position map is filled when the pager instantiates an item and cleared when it
 * destroys one.
 */
package com.pelrotix.nursegrid.android.web.util

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter that keeps track of the fragments currently instantiated, by position.
 */
abstract class SingleFragmentPagerAdapter : FragmentStatePagerAdapter {

    private val registeredFragments = SparseArray<Fragment>()

    /**
     * The manager must be non-null, because !! throws NullPointerException otherwise.
     */
    constructor(fragmentManager: FragmentManager?) : super(fragmentManager!!)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The fragment returned by super may be new or restored from saved state; either way it is
        // recorded under its position.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The entry is removed first, so lookups stop returning a fragment that is being torn
        // down.
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Only positions that the pager has instantiated and not yet destroyed are present in the map.
     */
    fun getRegisteredFragment(position: Int): Fragment {
        return registeredFragments.get(position)
    }

}
