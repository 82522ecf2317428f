/*
 * Runs ShowOverlapTask on the main dispatcher, so callers on any coroutine thread can start the
 * overlap display.
 */
package com.pelrotix.nursegrid.android.web.ui.colleague_profile.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOverlapTask (private val profileFragment: ProfileFragment) {

    suspend fun execute() {
        withContext(Dispatchers.Main) {
            ShowOverlapTask(profileFragment).execute()
        }
    }

}
