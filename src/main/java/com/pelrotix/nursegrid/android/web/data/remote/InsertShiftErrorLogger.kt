/*
 * Logs a failed shift insert at debug level with a fixed tag, callable as a function.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import android.util.Log

internal object InsertShiftErrorLogger: (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Log.d("Room Database","Error ${throwable.localizedMessage}")

    }
}
