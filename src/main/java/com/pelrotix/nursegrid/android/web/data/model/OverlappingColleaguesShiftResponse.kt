/*
 * Response wrapper for overlapping colleague shifts; every field has a default, so any may be
 * absent.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class OverlappingColleaguesShiftResponse (

        var status : Int = 0,

        var error : Boolean = false,

        var message : String? = null,

        var payload : ArrayList<OverlappingShift>? = null
)
