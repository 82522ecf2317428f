/*
 * Holds an optional list of Note items with an error flag, two integer codes and an optional
 * message.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

/**
 * Every parameter has a default, so a no-argument constructor exists and payload starts null.
 */
data class FetchNotesResponse(var error: Boolean = false,
                                   var responseCode: Int = 0,
                                   var status: Int = 0,
                                   var payload: ArrayList<Note>? = null,
                                   var message: String? = null)
