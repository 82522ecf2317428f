/*
 * Wraps coverage requirements with an error flag, status number and optional message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

class CoverageRequirementsResponse(
    var error: Boolean = false,
    var payload: ArrayList<CoverageRequirement>,
    var status: Int,
    var message: String? = null
) {

}
