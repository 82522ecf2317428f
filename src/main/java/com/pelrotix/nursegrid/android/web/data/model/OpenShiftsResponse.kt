/*
 * Wraps a list of open shifts with an error flag and status code.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class OpenShiftsResponse (
    var error : Boolean,
    var status : Int,
    var payload : ArrayList<OpenShift>?
)
