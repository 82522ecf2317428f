package com.pelrotix.nursegrid.android.web.data.model

/**
 * One app-wide requirement of RequirementsResponse, kept as JSON by
 * UserDataSharedPrefsHelper.storeAppsEveryRequirements. Nothing reads its fields, so it declares
 * none.
 */
class AppRequirement
