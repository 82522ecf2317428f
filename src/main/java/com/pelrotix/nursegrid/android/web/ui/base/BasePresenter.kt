/*
 * Gives every presenter a detach call for releasing what it holds.
 */
package com.pelrotix.nursegrid.android.web.ui.base

interface BasePresenter{
    fun detach()
}
