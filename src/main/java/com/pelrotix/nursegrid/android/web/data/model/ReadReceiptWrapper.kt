/*
 * Holds a single count of read receipts, which defaults to zero.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ReadReceiptWrapper(
        var readReceipts: Int = 0
)
