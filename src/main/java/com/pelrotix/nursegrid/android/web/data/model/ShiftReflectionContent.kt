package com.pelrotix.nursegrid.android.web.data.model

/**
 * The icon id may be null, but the name is always required.
 */
class ShiftReflectionContent(var contentIconId: Int?, var contentName: String)
