/*
 * Tracks app visibility by counting activity lifecycle events in static counters that every
 * instance shares. The counts change only after an instance is registered as the application's
 * lifecycle callback. The app counts as visible while starts exceed stops, and as in the
 * foreground while resumes exceed pauses.
 */
package com.pelrotix.nursegrid.android.web.notifications

import android.app.Activity
import android.app.Application
import android.os.Bundle

class NGLifecycleHandler : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // empty
    }

    override fun onActivityDestroyed(activity: Activity) {
        // empty
    }

    override fun onActivityPaused(activity: Activity) {
        ++paused
    }

    override fun onActivityResumed(activity: Activity) {
        ++resumed
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // empty
    }

    override fun onActivityStarted(activity: Activity) {
        ++started
    }

    override fun onActivityStopped(activity: Activity) {
        ++stopped
    }

    companion object {
        private var resumed: Int = 0
        private var paused: Int = 0
        private var started: Int = 0
        private var stopped: Int = 0

        /**
         * Checks for the host application state...
         *
         * @return true if application is visible, or false otherwise.
         */
        val isApplicationVisible: Boolean
            /**
             * With two activities started and one stopped, 2 > 1, so the app is still visible. The
             * JvmName keeps this getter's Java name from clashing with the isApplicationVisible()
             * function below.
             */
            @JvmName("applicationVisible") get() = started > stopped

        fun isApplicationVisible(): Boolean = isApplicationVisible

        val isApplicationInForeground: Boolean
            get() = resumed > paused
    }
}
