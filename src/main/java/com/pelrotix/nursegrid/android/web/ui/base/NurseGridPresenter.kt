/*
 * Base presenter holding the data manager and a data-bound toolbar title; detach clears the
 * manager.
 */
package com.pelrotix.nursegrid.android.web.ui.base

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.pelrotix.nursegrid.android.web.BR
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager

abstract class NurseGridPresenter : BaseObservable(), BasePresenter {
    protected var mDataManager: NGDataManager? = null
    protected var toolbarTitle: Int = 0

    override fun detach() {
        mDataManager = null
    }

    @Bindable
    fun getToolbarTitle1(): Int {
        return toolbarTitle
    }

    fun setToolbarTitle1(toolbarTitle: Int) {
        this.toolbarTitle = toolbarTitle
        notifyPropertyChanged(BR.toolbarTitle1)
    }
}
