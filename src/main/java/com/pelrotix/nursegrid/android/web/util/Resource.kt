/*
 * Wraps a request's outcome for its observers. The factories fix which fields are set: success and
 * loading carry no message, error always carries one, and any of them may carry data, such as data
 * already held while loading.
 */
package com.pelrotix.nursegrid.android.web.util

/**
 * What a LiveData hands to its screen: the Status of a request, its data on success and the error
 * message on failure.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
