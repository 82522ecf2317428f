/*
 * Mutable holder for an optional Swap, an optional message and a daily-open-shift flag that starts
 * false.
 */
package com.pelrotix.nursegrid.android.web.data.model.notifications

import com.pelrotix.nursegrid.android.web.data.model.Swap

class SwapPushNotification {
    var swap: Swap? = null
    var message:String? = null
    var isSendDailyOpenShiftNotification = false
}
