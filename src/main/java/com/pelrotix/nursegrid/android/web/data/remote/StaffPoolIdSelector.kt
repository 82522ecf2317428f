/*
 * Function object that returns a StaffPool's staffPoolId, which may be null.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.StaffPool

internal object StaffPoolIdSelector: (StaffPool) -> Int? {

    override fun invoke(obj: StaffPool): Int? {
        return obj.staffPoolId
    }
}
