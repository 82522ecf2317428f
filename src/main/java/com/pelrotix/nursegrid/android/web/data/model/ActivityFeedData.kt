/*
 * Holds an activity feed's mutable lists of swaps and open shifts.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class ActivityFeedData(var swaps: ArrayList<Swap>, var openShiftRequestUsers: ArrayList<OpenShift>)
