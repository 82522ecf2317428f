/*
 * Wraps a CalendarToken payload with an error flag and status.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class GenerateCalendarTokenResponse(var payload: CalendarToken, var error: Boolean, var status: Int) {

	/**
	 * Because it is inner, a CalendarToken can only be built through an enclosing response
	 * instance.
	 */
	inner class CalendarToken {
		var calendarToken: String? = null
		var referralToken: String? = null
	}
}
