/*
 * Holds a ShiftsWrapper result together with an error flag, a status code and a message.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ShiftsWrapperResponse (
    var result: ShiftsWrapper? = null,
    var isError: Boolean = false,
    var status: Int = 0,
    var message: String? = null
)
