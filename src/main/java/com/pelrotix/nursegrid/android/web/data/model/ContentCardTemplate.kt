/*
 * Card template of background, text and link, made Parcelable by @Parcelize.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentCardTemplate(
    val background: String,
    val text: String,
    val link: String) : Parcelable
