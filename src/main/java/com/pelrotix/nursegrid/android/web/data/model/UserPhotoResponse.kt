/*
 * Holds a photo response whose payload pairs a user id with an image URL.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserPhotoResponse(
        var payload: UserPhotoResult? = null,
        var error: Boolean = false,
        var status: Int = 0
) {

    inner class UserPhotoResult {
        var userId: Int = 0
        var imageUrl: String? = null
    }
}
