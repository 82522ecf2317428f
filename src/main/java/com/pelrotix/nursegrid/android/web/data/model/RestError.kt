/*
 * Holds an error reply with its flag and status; its two private text fields are read through
 * separate getters.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class RestError(
        private val message: String? = null,
        val isError: Boolean = false,
        val status: Int = 0,
        private val msg: String? = null
) {
        fun getErrorMessage(): String? {
                return message
        }

        // Returns msg, not the message property
        fun getMessage(): String? {
                return msg
        }
}
