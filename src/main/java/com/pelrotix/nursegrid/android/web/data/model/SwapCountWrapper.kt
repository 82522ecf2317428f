/*
 * Wraps one SwapCount under result, which stays null unless a value is given.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class SwapCountWrapper(
    val result: SwapCount? = null
)
