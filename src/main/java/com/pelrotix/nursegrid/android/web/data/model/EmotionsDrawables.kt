/*
 * Groups two Int drawable values, a name and a mutable selection flag.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class EmotionsDrawables(
    var emotionDrawable: Int,
    var selectedEmotionDrawable: Int,
    var drawableName: String,
    var isSelected: Boolean
)
