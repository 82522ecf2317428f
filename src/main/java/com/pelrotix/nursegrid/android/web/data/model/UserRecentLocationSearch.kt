/*
 * Pairs a user id with that user's list of recent location searches.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserRecentLocationSearch(var userId: Int, var recentLocationSearch: ArrayList<RecentLocationSearch>)
