/*
 * Wraps a nullable list of UserSettingsValue entries; callers must handle null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserSettingsPayload(
        var values: ArrayList<UserSettingsValue>?
)
