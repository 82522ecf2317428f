package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.request

import kotlin.jvm.internal.Ref

/**
 * Marks the license request as invalid
 */
class InvalidateRequestAction(private val isValidRequest: Ref.BooleanRef) : () -> Unit {
    /**
     * Writes into the shared Ref so the holder sees false; nothing here sets it back to true.
     */
    override fun invoke() {
        isValidRequest.element = false
    }
}
