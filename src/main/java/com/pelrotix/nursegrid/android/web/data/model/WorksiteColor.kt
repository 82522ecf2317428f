/*
 * Pairs a color string with a mutable selection flag; equality compares both.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class WorksiteColor(
        val worksiteColor: String,
        var isSelected: Boolean
)
