/*
 * Wraps a UserName payload with an error flag and status; every field has a default.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserNameResponse(
    var payload: UserName? = null,
    var error: Boolean = false,
    var status: Int = 0
) {

    /**
     * Inner, so creating one needs an enclosing UserNameResponse instance.
     */
    inner class UserName {
        var first: String? = null
        var last: String? = null
        var sourceId: Int = 0
        var sourceType: String? = null
        var userId: Int = 0
    }

}
