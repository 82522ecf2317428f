package com.pelrotix.nursegrid.android.web.data.model

/**
 * Result of WorkingColleagueShiftsWrapper. Nothing reads its content, so it declares no fields.
 */
class WorkingColleagueShiftsResult
