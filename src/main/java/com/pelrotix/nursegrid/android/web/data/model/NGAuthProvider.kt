/*
 * Carries an auth provider's network, SSO method and routes, plus default and extended scope
 * lists, with every field nullable and defaulting to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NGAuthProvider(

        var network: String? = null,

        var ssoMethod: String? = null,

        var ssoRoute: String? = null,

        var ssoConsumerRoute: String? = null,

        @Expose
        @SerializedName("defaultScopes")
        var defaultScopes: ArrayList<String?>? = null,

        @Expose
        @SerializedName("extendedScopes")
        var extendedScopes: ArrayList<String?>? = null

)
