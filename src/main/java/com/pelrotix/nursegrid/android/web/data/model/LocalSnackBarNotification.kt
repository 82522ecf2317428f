/*
 * Pairs a message text with an alert string in one mutable value.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class LocalSnackBarNotification(var message: String, var alert: String)
