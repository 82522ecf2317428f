/*
 * IOException subclass whose message is always the fixed no-connection text.
 */
package com.pelrotix.nursegrid.android.web.data.remote

import java.io.IOException

class NoConnectivityException: IOException() {
    override val message: String
        get() = "No Internet Connection"
}
