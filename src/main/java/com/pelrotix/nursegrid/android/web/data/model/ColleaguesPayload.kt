/*
 * Groups colleague lists by relation, such as sent invites or blocked, plus paging data; every
 * list defaults to null when absent.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class ColleaguesPayload(
    var colleagues: ArrayList<Colleague>? = null,
    var suggestedColleagues: ArrayList<Colleague>? = null,
    var blockedColleagues: ArrayList<Colleague>? = null,
    var sentInvites: ArrayList<Colleague>? = null,
    var receivedInvites: ArrayList<Colleague>? = null,
    var dismissedColleagues: ArrayList<Colleague>? = null,
    var favoriteColleagues: ArrayList<Colleague>? = null,

    var pagination: Pagination? = null

) {
    /**
     * Being inner, a Pagination can only be created through an enclosing ColleaguesPayload
     * instance.
     */
    inner class Pagination {
        var currentPage: Int? = null
        var totalPages: Int? = null
        var totalResults: Int? = null

    }
}
