/*
 * Holds the fields for one calendar list row: labels, department, swap and status ids,
 * preformatted date and time strings, and optional nested Shift, Event and OpenShift objects.
 */
package com.pelrotix.nursegrid.android.web.data.model

/**
 * Every parameter has a default (null, false or 0), so an instance can be built with no arguments
 * and filled in field by field.
 */
data class CalendarListObject(
    var label:String?=null,
    var isOverlapping: Boolean=false,
    var itemSortType:Int=0,
    var departmentName:String?=null,
    var departmentColorId:String?=null,
    var swapId:Int=0,
    var statusId:Int=0,
    var lastReadAt:String?=null,
    var dayOfShift:String? = null,
    var dayOfWeekShort:String? = null,
    var shiftRange:String? = null,
    var dayOfMonth:String? = null,
    var monthAndYear:String? = null,
    var shift:Shift?=null,
    var event:Event?=null,
    var openShift:OpenShift?=null,
    var startDate:String? = null,
    var timeSinceCreated:String? = null
)
