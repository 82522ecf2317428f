/*
 * Lists the three status values: success, error and loading.
 */
package com.pelrotix.nursegrid.android.web.util

enum class Status {
    SUCCESS, ERROR, LOADING
}
