/*
 * Process-wide event bus object whose instance getter fills its backing field with the object
 * itself on first read, so callers always get this object.
 */
package com.pelrotix.nursegrid.android.web.notifications

object NotificationsEventBus : RxEventBus() {

    @JvmStatic
    var instance: NotificationsEventBus? = null
        @JvmName("instanceValue") get() {
            if (field == null) {
                field = this
            }
            return field
        }
        private set

    fun getInstance(): NotificationsEventBus? = instance
}
