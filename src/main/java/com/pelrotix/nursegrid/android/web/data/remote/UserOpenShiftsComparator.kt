/*
 * Orders items by open shift request start, casting each item to OpenShift. Null items or null
 * starts sort before others.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import java.util.Comparator

class UserOpenShiftsComparator<T>: Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues((a as OpenShift?)?.openShiftRequest?.start, (b as OpenShift?)?.openShiftRequest?.start)
    }
}
