/*
 * Settings entry pairing a key with a Boolean value; every field defaults to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserSettingsValue(
        var key: String? = null,
        var value: Boolean? = null,
        var dataType: String? = null
)
