/*
 * Holds an optional map from integer keys to worksites.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.HashMap

data class WorksiteMapWrapper(
        var worksiteMap: HashMap<Int, Worksite>? = null)
