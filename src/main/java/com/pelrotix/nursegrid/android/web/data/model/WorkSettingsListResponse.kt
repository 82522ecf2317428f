/*
 * Carries a list of WorkSetting entries together with error and status flags.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

class WorkSettingsListResponse(
    var error: Boolean,
    var status: Int,
    var payload: ArrayList<WorkSetting>
)
