/*
 * Orders items by their open shift request start, treating each item as an OpenShift.
 * compareValues places a null item or null start before non-null ones.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import java.util.Comparator

class OSRSByStartDateComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues((a as OpenShift?)?.openShiftRequest?.start, (b as OpenShift?)?.openShiftRequest?.start)
    }
}
