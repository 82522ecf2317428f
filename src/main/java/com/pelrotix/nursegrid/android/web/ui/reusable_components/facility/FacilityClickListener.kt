/*
 * Callback contract through which FacilityAdapter reports a tapped facility row or a tap on the
 * location-search footer.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.facility

import com.pelrotix.nursegrid.android.web.data.model.Facility

interface FacilityClickListener {

    fun handleFacilitySelected(facility: Facility?)

    fun handleSearchByLocationSelected()
}
