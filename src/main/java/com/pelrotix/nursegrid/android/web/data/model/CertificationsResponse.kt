/*
 * Response wrapper carrying an error flag, status, message and a list of Certification.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class CertificationsResponse (var error: Boolean, var status: Int,
                                   var payload: ArrayList<Certification>,
                                   var message: String)
