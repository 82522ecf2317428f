package com.pelrotix.nursegrid.android.web.data.model

// Colleague may be null
data class ColleagueNotification(

        var colleague: Colleague? = null,

        var message: String? = null
)
