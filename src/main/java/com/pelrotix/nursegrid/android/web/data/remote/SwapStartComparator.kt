/*
 * Orders items by Swap start, casting each item to Swap. Null items or starts sort first.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.Swap
import java.util.Comparator

class SwapStartComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        return compareValues((a as Swap?)?.start, (b as Swap?)?.start)
    }

}
