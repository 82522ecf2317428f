/*
 * Converts display units and reads the screen width: screenWidth uses the system-wide display
 * metrics, while convertDpToPixel uses the given context's metrics.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DimensionConverterUtils {

    /**
     * Width of the device screen in pixels.
     */
    val screenWidth: Float
        get() = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    /**
     * Converts dp to whole pixels with the context's display density; 24dp at density 2 gives 48.
     */
    fun convertDpToPixel(context: Context, dp: Float): Int {
        // toInt truncates toward zero, so 25dp at density 1.5 is 37.5 and gives 37, not 38.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
