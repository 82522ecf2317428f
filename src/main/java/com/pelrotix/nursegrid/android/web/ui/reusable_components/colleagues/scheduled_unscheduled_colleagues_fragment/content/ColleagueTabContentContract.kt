/*
 * Declares the two sides of the colleague tab. The presenter builds header and colleague rows for
 * a tab and a worksite selection. The view shows those rows, an empty-unscheduled notice and the
 * recycler's visibility.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment.content

import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject
import com.pelrotix.nursegrid.android.web.ui.base.BaseMvpView
import com.pelrotix.nursegrid.android.web.ui.base.BasePresenter
import java.text.ParseException

interface ColleagueTabContentContract {
  interface MvpView : BaseMvpView {
    fun updateColleagues(colleagueListObjects: ArrayList<ColleagueListObject>?)
    fun updateNotUnscheduledColleagueView()
    fun updateRecyclerView(visibility: Int)
  }

  interface Presenter : BasePresenter {
    /**
     * Implementations may let shift-date parsing failures escape as ParseException.
     */
    @Throws(ParseException::class)
    fun loadColleagueScreen(objects: ArrayList<Colleague>?, currentTab: Int, selectedWorksiteId : Int, selectedHospitalId: Int)
  }
}
