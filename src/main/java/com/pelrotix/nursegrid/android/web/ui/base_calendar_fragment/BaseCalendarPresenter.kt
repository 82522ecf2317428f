/*
 * Holds state shared by calendar presenters. At construction it loads the current user's shifts,
 * worksites and user id from the data manager, and it exposes a header and subtitle that data
 * binding observes. Subclasses read the protected fields while attached. detach clears the bound
 * text and drops the shift, worksite and data manager references.
 */
package com.pelrotix.nursegrid.android.web.ui.base_calendar_fragment

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.pelrotix.nursegrid.android.web.BR
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager

abstract class BaseCalendarPresenter protected constructor(
    view: CalendarFragmentContract.MvpView?,
    mDataManager: NGDataManager?
) :
    BaseObservable(), CalendarFragmentContract.Presenter {

    /**
     * This is nullable so that detach can release it; any read after detach must handle null.
     */
    protected var mDataManager: NGDataManager? = mDataManager
    protected var mWorksites: ArrayList<Worksite>? = null
    protected var mShifts: ArrayList<Shift>? = null
    protected var mCurrentUserId: Int? = null

    // For data binding use
    @get:Bindable
    var calendarHeader: String? = null
        set(calendarHeader) {
            // Each assignment calls notifyPropertyChanged with the generated BR id so bound views
            // refresh; the null assignment in detach clears them.
            field = calendarHeader
            notifyPropertyChanged(BR.calendarHeader)
        }

    // For data binding use
    @get:Bindable
    var calendarSubtitle: String? = null
        set(calendarSubtitle) {
            field = calendarSubtitle
            notifyPropertyChanged(BR.calendarSubtitle)
        }

    /**
     * Runs once at construction; a null data manager leaves all three fields null.
     */
    init {
        mShifts = mDataManager?.allCurrentUserShifts
        val user = mDataManager?.getCurrentUser()
        mWorksites = user?.userWorksites
        mCurrentUserId = mDataManager?.getCurrentUserId()
    }

    override fun detach() {
        calendarHeader = null
        calendarSubtitle = null
        mShifts = null
        mWorksites = null
        mDataManager = null
    }
}
