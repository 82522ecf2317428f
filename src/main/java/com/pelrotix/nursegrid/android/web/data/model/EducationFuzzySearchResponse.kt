/*
 * Response whose payload nests the education institution list one level down, inside an inner
 * class.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class EducationFuzzySearchResponse (
        var error: Boolean = false,
        var status: Int = 0,
        var payload: EducationInstitutions? = null,
        var message: String? = null
) {

    /**
     * Being inner, each instance keeps a reference to its enclosing response.
     */
    inner class EducationInstitutions {
        var educationInstitutions: ArrayList<Education>? = null
    }

}
