/*
 * Callbacks for the alternative sign-in buttons, one per provider, each receiving a possibly null
 * NGAuthProvider.
 */
package com.pelrotix.nursegrid.android.web.ui.landing.sign_in_other_network

import com.pelrotix.nursegrid.android.web.data.model.NGAuthProvider

interface SignInOtherNetworkClickListener {
    fun onFacebookButtonClicked(provider: NGAuthProvider?)

    fun onGoogleButtonClicked(provider: NGAuthProvider?)

    fun onAppleButtonClicked(provider: NGAuthProvider?)

    /**
     * Implementations inherit these defaults of 0 and cannot redeclare them.
     */
    fun onHealthStreamIdClicked(provider: NGAuthProvider?, action: Int = 0, hStreamAction: Int = 0)

    fun onOtherNetworkButtonClicked(provider: NGAuthProvider?)
}
