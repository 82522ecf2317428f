/*
 * Pairs a challenge name with whether it is currently selected.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ReflectionChallenge (
        var challengeName: String,
        var isSelected: Boolean)
