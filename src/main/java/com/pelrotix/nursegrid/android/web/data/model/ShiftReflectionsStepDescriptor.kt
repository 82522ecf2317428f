package com.pelrotix.nursegrid.android.web.data.model

/**
 * A descriptor for whether the user with [userId] has viewed a Shift Reflection step.
 * */
data class ShiftReflectionsStepDescriptor(
    var userId: Int,
    var viewed: Boolean
)
