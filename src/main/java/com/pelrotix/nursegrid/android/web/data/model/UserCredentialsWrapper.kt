/*
 * Like UserCredentialWrapper, but the payload is a list of credentials and the flag is named
 * isError. The payload defaults to null.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class UserCredentialsWrapper(var isError: Boolean = false,
                                  var status: Int = 0,
                                  var responseCode: Int = 0,
                                  var message: String? = null,
                                  var payload: ArrayList<UserCredential>? = null)
