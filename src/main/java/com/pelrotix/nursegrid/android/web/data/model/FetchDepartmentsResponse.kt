package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

/**
 * Response model holding the fetched departments.
 **/
data class FetchDepartmentsResponse(var payload: ArrayList<Department>?,
                                    var error: Boolean,
                                    var status: Int)
