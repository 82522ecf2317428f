/*
 * Reports build environment flags; both checks return false unconditionally.
 */
package com.pelrotix.nursegrid.android.web.util

object BuildUtils {

    fun isDevEnvironment(): Boolean = false

    fun isDevOrStageEnvironment(): Boolean = false
}
