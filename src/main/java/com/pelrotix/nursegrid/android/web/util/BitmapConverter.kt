/*
 * Encodes a Bitmap as a JPEG at quality 100 into an in-memory byte array, so any alpha channel is
 * lost.
 */
package com.pelrotix.nursegrid.android.web.util

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

object BitmapConverter {
    @JvmStatic
    fun convertBitmapToByteArray(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return baos.toByteArray()
    }
}
