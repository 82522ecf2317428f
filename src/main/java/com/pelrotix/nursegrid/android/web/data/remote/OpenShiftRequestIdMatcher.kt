/*
 * Predicate that matches an OpenShift whose openShiftRequestId equals the one given at
 * construction. Two null ids also match.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import com.pelrotix.nursegrid.android.web.data.model.OpenShift

internal class OpenShiftRequestIdMatcher(val openShift: OpenShift): (OpenShift)->Boolean {
    override fun invoke(it: OpenShift): Boolean {
        return it.openShiftRequestId == openShift.openShiftRequestId
    }
}
