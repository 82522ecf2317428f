/*
 * Holds paging counts; every field is nullable and defaults to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class Pagination(
    var totalResults: Int? = null,
    var totalPages: Int? = null,
    var currentPage: Int? = null
)
