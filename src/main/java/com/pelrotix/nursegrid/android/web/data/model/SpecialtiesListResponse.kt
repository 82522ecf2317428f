/*
 * Plain holder for an error flag, a message and a list of Specialty items, all of which must be
 * passed to the constructor.
 */
package com.pelrotix.nursegrid.android.web.data.model

class SpecialtiesListResponse
{
    var error: Boolean = false
    var message: String
    var payload: ArrayList<Specialty>

    constructor(error: Boolean, message: String, payload: ArrayList<Specialty>)
    {
        this.error = error
        this.message = message
        this.payload = payload
    }
}
