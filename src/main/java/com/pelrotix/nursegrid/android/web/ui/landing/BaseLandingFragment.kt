/*
 * Base for landing fragments, adding a spinner visibility that starts as View.GONE.
 */
package com.pelrotix.nursegrid.android.web.ui.landing

import android.view.View

import com.pelrotix.nursegrid.android.web.ui.base.BaseFragment

abstract class BaseLandingFragment : BaseFragment() {

    var loadingSpinnerVisibility = View.GONE
}
