/*
 * Only the institution name is required; the country, state, city and country id fields default to
 * null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserRequestEducation(var educationalInstitutionName: String, var country: String? = null,
                                var state: String? = null, var city: String? = null,
                                var countryId: Int? = null)
