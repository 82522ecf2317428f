/*
 * Holds one address tied to an entity: street lines, unit, city, state, postal code, coordinates,
 * time zone, record timestamps and sources.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

/**
 * Every field defaults to null, so an instance can be built empty and filled later; coordinates
 * and timestamps are kept as strings, so callers must parse them.
 */
data class WorksiteAddress(
            var userId: Int? = null,
            var addressId: Int? = null,
            var entityId: Int? = null,
            var entityType: String? = null,
            var streetAddress1: String? = null,
            var streetAddress2: String? = null,
            var unitNumber: String? = null,
            var city: String? = null,
            var state: String? = null,
            var postalCode: String? = null,
            var lat: String? = null,
            var lng: String? = null,
            var timeZone: String? = null,
            var created: String? = null,
            var modified: String? = null,
            var deleted: String? = null,
            var sources: ArrayList<Source>? = null)
