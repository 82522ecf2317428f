/*
 * Wraps a Status in a dialog event. show always gives SUCCESS and hide always gives ERROR; neither
 * keeps its arguments.
 */
package com.pelrotix.nursegrid.android.web.util

data class DialogControlEvents<T>(
        val status: Status) {
    companion object {
        fun <T> show(status: T): DialogControlEvents<T> {
            return DialogControlEvents(Status.SUCCESS)
        }

        fun <T> hide(msg: String, data: T): DialogControlEvents<T> {
            return DialogControlEvents(Status.ERROR)
        }
    }
}
