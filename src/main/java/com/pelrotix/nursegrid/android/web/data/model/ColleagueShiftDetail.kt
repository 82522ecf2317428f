/*
 * Holds the display details of one colleague shift, with the data class supplying equality and
 * copies.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * Only isUserShift has a default, so callers pass every other argument, including null values.
 */
data class ColleagueShiftDetail(
                          val eventTypeResourceId : Int,
                          val hospitalName        : String?,
                          val departmentName      : String?,
                          val shiftTime           : String?,
                          val shiftDayType        : String?,
                          val userName            : String?,
                          var isUserShift         : Boolean = false,
                          var managedShiftTypeId  : Int?
)
