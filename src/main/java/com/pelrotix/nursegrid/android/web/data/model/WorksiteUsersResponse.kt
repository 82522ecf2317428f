/*
 * Carries a list of Colleague payload items with error, status and message, where every value is
 * required and non-null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class WorksiteUsersResponse(
        val error: Boolean,
        val status: Int,
        val payload: ArrayList<Colleague>,
        val message: String
)
