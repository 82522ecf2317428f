/*
 * Message is readable anywhere but assignable only inside this class.
 */
package com.pelrotix.nursegrid.android.web.data.model

class ColleagueRequestPushNote {
    var message: String? = null
        private set
}
