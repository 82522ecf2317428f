/*
 * Scrolling list of month views that exposes the calendar's setters to its host and forwards each
 * one to a single SimpleMonthAdapter. setController must run first, because it creates that
 * adapter; until then every forwarding method does nothing and getSelectedDays returns null. After
 * every scroll, a listener reads the first attached month view, pushes its month and year to the
 * controller as the label and keeps them in dateValue. The styled attributes read at construction
 * are passed to the adapter when it is created.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import java.util.ArrayList
import java.util.Calendar

class DayPickerView @JvmOverloads constructor(
    protected var mContext: Context, attrs: AttributeSet?,
    defStyle: Int = 0
) :
    RecyclerView(mContext, attrs, defStyle) {
    private var typedArray: TypedArray? = null
    /**
     * Stored as (year, month), the reverse of the order setLabel takes; it stays null until the
     * first scroll callback.
     */
    var dateValue // Year and month of the first visible month
            : Pair<Int, Int>? = null
        private set
    private var mController: DatePickerController? = null
    /**
     * Running sums of dx and dy from every scroll callback, never reset here.
     */
    var curScrollX // Accumulated scroll offsets
            = 0
    var curScrollY = 0
    protected var mAdapter: SimpleMonthAdapter? = null
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling(velocityX, velocityY)
    }

    init {
        // In the layout editor preview nothing is set up, so typedArray stays null and no scroll
        // listener is added.
        if (!isInEditMode) {
            // Read the DayPickerView styled attributes.
            typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.DayPickerView)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            init()
        }
    }

    fun init() {
        // Registered once, from the constructor; calling init again adds a second listener, which
        // would double-count the scroll sums and send each label twice.
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Child 0 is the first attached child, so the label tracks the leading month view
                // rather than the one filling most of the screen; children of other types are
                // skipped.
                val child = recyclerView.getChildAt(0)
                var simpleMonthView: SimpleMonthView? = null
                if (child is SimpleMonthView) simpleMonthView = child
                if (simpleMonthView != null) {
                    if (mController != null) {
                        mController!!.setLabel(simpleMonthView.month, simpleMonthView.year)
                    }
                    dateValue = Pair(simpleMonthView.year, simpleMonthView.month)
                }
                curScrollX += dx
                curScrollY += dy
                this@DayPickerView.computeScroll()
            }
        })
    }

    protected var mCurrentScrollState = 0

    /**
     * The adapter is created only on the first call with a non-null controller. Later calls
     * replace mController, which drives label updates, but the existing adapter keeps the
     * controller it was built with. A null first call leaves the list without an adapter.
     */
    fun setController(controller: DatePickerController?) {
        mController = controller
        if (mAdapter == null) {
            mAdapter = if (controller != null) {
                // typedArray is null here when the view was built in the editor preview.
                SimpleMonthAdapter(mContext, controller, typedArray)
            } else {
                null
            }
        }
        adapter = mAdapter
    }

    /**
     * A null list returns early and leaves the adapter's earlier swap data untouched; each update
     * method below does the same with null.
     */
    fun updateSwapsData(swaps: ArrayList<SwapCalendarObject>?) {
        if (swaps == null) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.setSwaps(swaps)
        }
    }

    fun updateShiftsData(shifts: ArrayList<CalendarCellObject>?) {
        if (shifts == null) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.setShifts(shifts)
        }
    }

    fun updateSelfSchedulingUserEvents(events: ArrayList<SelfSchedulingCalendarObject>?) {
        if (events == null) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingUserEvents(events)
        }
    }

    fun updateSelfSchedulingColleagueEvents(events: ArrayList<ScheduleBuilderEvent>?) {
        if (events == null) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingColleagueEvents(events)
        }
    }

    fun updateSelfSchedulingCoverageRequirement(coverageRequirement: CoverageRequirement?) {
        if (coverageRequirement == null) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.setCoverageRequirement(coverageRequirement)
        }
    }

    fun updateSelfSchedulingSelections(objects: ArrayList<SelfSchedulingCalendarObject>?) {
        if (objects == null) {
            return
        }
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingSelections(objects)
        }
    }

    fun setIsSelectable(isSelectable: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setIsEnabledForSelection(isSelectable)
        }
    }

    fun setIsColorEnabledForSelectable(isColorSelectable: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setIsColorSelectionEnabled(isColorSelectable)
        }
    }

    fun setSelectionColor(id: Int) {
        if (mAdapter != null) {
            mAdapter!!.setSelectionColor(id)
        }
    }

    /**
     * Unlike the update methods, this passes null through to the adapter.
     */
    fun setPreferredDates(preferredDates: ArrayList<Calendar>?) {
        if (mAdapter != null) {
            mAdapter!!.setPreferredDates(preferredDates)
        }
    }

    fun setIsSelfScheduling(isSelfScheduling: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setIsSelfScheduling(isSelfScheduling)
        }
    }

    fun setSelfSchedulingCurrentState(currentState: Int) {
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingCurrentState(currentState)
        }
    }

    fun setSelfSchedulingPeriod(start: Calendar?, end: Calendar?) {
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingPeriod(start, end)
        }
    }

    fun setIsSelectingSwapResponse(isSelectingSwapResponse: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setIsSelectingSwapResponse(isSelectingSwapResponse)
        }
    }

    fun setSelfSchedulingSelectedShiftType(currentShiftType: Int) {
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingSelectedShiftType(currentShiftType)
        }
    }

    fun setSelectedCells(dates: ArrayList<Calendar>?) {
        if (mAdapter != null) {
            mAdapter!!.setPreSelectedDates(dates)
        }
    }

    fun setSinglePersistentDay(day: CalendarDay?, color: Int) {
        if (mAdapter != null) {
            mAdapter!!.setSinglePersistentDay(day, color)
        }
    }

    fun setReducedOpacity(isReducedOpacity: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setReducedOpacity(isReducedOpacity)
        }
    }

    /**
     * Null means no adapter exists yet, not that no days are selected.
     */
    fun getSelectedDays(): ArrayList<Calendar>? {
        if (mAdapter != null) {
            return mAdapter!!.selectedDays
        }
        return null
    }

    /**
     * A null day is ignored, as is any call made before setController.
     */
    fun removeSelectedDay(calendarDay: Calendar?) {
        if (mAdapter != null) {
            calendarDay?.let { mAdapter!!.removeSelectedDay(it) }
        }
    }

    /**
     * Identical to setSelectedCells; both go to setPreSelectedDates.
     */
    fun setSelectedCalendarDays(selectedDays: ArrayList<Calendar>?) {
        if (mAdapter != null) {
            mAdapter!!.setPreSelectedDates(selectedDays)
        }
    }

    fun setIsRefactored(isRefactored: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setIsRefactored(isRefactored)
        }
    }

    /**
     * Hands the state, mode flag and period to the adapter in a single call.
     */
    fun setSelfSchedulingInit(
        currentState: Int,
        isSelfScheduling: Boolean,
        start: Calendar?,
        end: Calendar?
    ) {
        if (mAdapter != null) {
            mAdapter!!.setSelfSchedulingInit(currentState, isSelfScheduling, start, end)
        }
    }

    fun setShouldShowIcons(shouldShowIcons: Boolean) {
        if (mAdapter != null) {
            mAdapter!!.setShouldShowIcons(shouldShowIcons)
        }
    }

    companion object {
        private const val FLING_SPEED_FACTOR = 1
    }
}
