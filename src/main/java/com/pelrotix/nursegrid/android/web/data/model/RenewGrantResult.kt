/*
 * Holds one ttl integer, which stays zero unless it is set.
 */
package com.pelrotix.nursegrid.android.web.data.model

class RenewGrantResult {
    var ttl: Int = 0
}
