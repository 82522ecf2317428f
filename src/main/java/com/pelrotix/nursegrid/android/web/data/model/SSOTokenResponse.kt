/*
 * Holds a token reply whose payload carries clientToken and userId, mapped by Gson under those
 * JSON names.
 */
package com.pelrotix.nursegrid.android.web.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SSOTokenResponse(
    var payload: SSOTokenResult? = null
){
    /**
     * Being inner, each SSOTokenResult holds a reference to its enclosing SSOTokenResponse.
     */
    inner class SSOTokenResult {
        @Expose
        @SerializedName(value = "clientToken")
        var clientToken:String? = null

        @Expose
        @SerializedName(value = "userId")
        var userId:Int = 0
    }
}
