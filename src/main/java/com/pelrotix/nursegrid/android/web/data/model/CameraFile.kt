/*
 * Pairs a file name with an optional Uri, which defaults to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.net.Uri

data class CameraFile (var filename: String, var fileUri: Uri? = null)
