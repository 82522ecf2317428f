/*
 * Pairs a name with a code; as a data class, equality compares both fields.
 */
package com.pelrotix.nursegrid.android.web.data.model

data class JobsState(var name: String, var code: String)
