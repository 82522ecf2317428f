/*
 * Wraps a nullable list of hospitals, which stays null until assigned.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

class Facilities {
    var hospitals: ArrayList<Facility>? = null
}
