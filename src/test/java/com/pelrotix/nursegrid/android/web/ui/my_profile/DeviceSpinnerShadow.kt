package com.pelrotix.nursegrid.android.web.ui.my_profile

import android.widget.AbsSpinner
import android.widget.SpinnerAdapter
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAdapterView

/**
 * Robolectric's own AbsSpinner shadow calls the selection listener on every setSelection, with no
 * view and even when the position is unchanged; a device reports a selection only once the spinner
 * lays the new item out. The profile screens set their spinners again from their own selection
 * listeners, so the tests that pick spinner items use this shadow to get the device behaviour back.
 */
@Implements(AbsSpinner::class)
class DeviceSpinnerShadow : ShadowAdapterView<SpinnerAdapter>()
