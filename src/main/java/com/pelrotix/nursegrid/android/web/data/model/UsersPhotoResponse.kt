/*
 * Wraps an optional list of UserPhotoResponse.UserPhotoResult entries with error and status
 * values.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UsersPhotoResponse(var payload: ArrayList<UserPhotoResponse.UserPhotoResult>? = null,
                       var error: Boolean = false,
                       var status: Int = 0)
