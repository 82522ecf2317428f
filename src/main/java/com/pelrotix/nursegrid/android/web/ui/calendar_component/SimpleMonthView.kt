/*
 * Draws one calendar month as a seven-column grid of day cells on a Canvas, and maps taps back to
 * dates. setMonthParams must run first: it sets the month, year, first weekday, day count and row
 * count, and onMeasure, drawMonthNumbers and getDayFromLocation all take their geometry from
 * these. Setters then supply per-day maps of shifts, swaps and self-scheduling data, each keyed by
 * year, zero-padded zero-based month and zero-padded day. onDraw walks every day and uses those
 * maps to choose a background, icons, colleague counts and a day-number colour. The paints and the
 * per-day fields mHoliday and isNumberAfterToday are shared mutable state that each drawing step
 * sets and later steps read, so the order of steps inside a cell decides what shows.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CoverageRequirement
import com.pelrotix.nursegrid.android.web.data.model.Holiday
import com.pelrotix.nursegrid.android.web.data.model.ScheduleBuilderEvent
import com.pelrotix.nursegrid.android.web.data.model.calendar.CalendarCellObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SelfSchedulingCalendarObject
import com.pelrotix.nursegrid.android.web.data.model.calendar.SwapCalendarObject
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.util.CalendarUtils
import com.pelrotix.nursegrid.android.web.util.DimensionConverterUtils
import com.pelrotix.nursegrid.android.web.util.ScheduleBuilderUtils
import com.pelrotix.nursegrid.android.web.util.ShiftsDataSharedPreference
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs

/**
 * A calendar-like view displaying a specified month and the appropriate selectable day numbers
 * within the specified month.
 */
@SuppressLint("ViewConstructor")
class SimpleMonthView(private val mContext: Context) : View(mContext) {

    /**
     * Preferred dates of the month, keyed by year, month and day.
     */
    private val mPreferredDatesMap = HashMap<String, Calendar>()

    /**
     * Whether the day being drawn is today or later.
     */
    private var isNumberAfterToday = true

    /**
     * Icon drawn for each shift date.
     */
    private val mDayIconHashMap: HashMap<String, Int?> = HashMap()

    /**
     * Listener for taps on a day.
     */
    private var mOnDayClickListener: OnDayClickListener? = null

    /**
     * Calendar set to the first day of the displayed month.
     */
    private val mCalendar: Calendar

    /**
     * Only used to read the current user's id, so that user's own colleague request can be told
     * apart from the others in the coverage counts.
     */
    private var mNGDataManager: NGDataManager? = null
    /**
     * initView builds every paint once. Most of them get their colour, alpha or text size changed
     * while drawing, so a value set for one cell carries into the next unless something resets it.
     */
    protected var mMonthTitlePaint: Paint? = null
    /**
     * Day-number paint. setMonthTextColor and drawMonthNumberWithLabels set its colour and
     * boldness for each cell just before the number is drawn.
     */
    protected var mMonthNumPaint: Paint? = null
    protected var mFilledMonthNumPaint: Paint? = null
    /**
     * Stroke paint with two uses: the white border of filled cells, and the overtime asterisk once
     * drawOverTime has given it a text size.
     */
    protected var mWhiteBorderPaint: Paint? = null
    /**
     * Draws the light grey line under every day cell.
     */
    protected var mGrayBorderPaint: Paint? = null
    /**
     * Fills the selection circle; drawSelectionHighlightOnCell sets its colour and alpha each
     * time.
     */
    protected var mSelectionPaint: Paint? = null
    protected var mPersistentDayPaint: Paint? = null
    /**
     * Colleague count and lock text; its colour, size, spacing and font are reassigned on every
     * use.
     */
    protected var mColleagueNumberPaint: Paint? = null
    /**
     * Charge and preceptor letters; drawChargeAndPreceptorLabels forces it to white before
     * drawing.
     */
    protected var mShiftLabelPaint: Paint? = null
    /**
     * Solid fill for days whose shift types include 3 or 4, faded on past days by the opacity
     * helpers.
     */
    protected var mOrangeFillPaint: Paint? = null
    protected var mNGOrangeColor = 0
    /**
     * Green band paint for shift type 2 cells, drawn through drawHorizontalRectangle.
     */
    protected var mGreenRectangleFill: Paint? = null

    /**
     * Paint filled with the color of the shift being drawn.
     */
    protected var mDynamicColorItemPaint: Paint? = null

    /** Whether cells are drawn with reduced opacity. */
    var mAddOpacity = false
    /**
     * Supplies the per-weekday coverage count and the lock mode. While it is null, no lock applies
     * and colleague counts are shown as plain totals.
     */
    private var mCoverageRequirement: CoverageRequirement? = null

    /**
     * Holiday of the day being drawn.
     */
    private var mHoliday: Holiday? = null

    /**
     * Current month of this month view.
     */
    var month = 0
        /**
         * Zero-based like Calendar.MONTH, because setMonthParams passes it straight into mCalendar
         * and the day keys are built from it unchanged.
         */
        protected set

    /**
     * Current year of this month view.
     */
    var year = 0
        protected set

    /**
     * Size of a day cell in pixels.
     */
    protected var mRowHeight = 0

    /**
     * Horizontal padding subtracted on both sides in drawMonthNumbers and getDayFromLocation; both
     * must agree for taps to land on the drawn cells.
     */
    protected var mPadding = 0
    /**
     * Taken from onSizeChanged. Until the first layout it is 0, which makes every column 0 pixels
     * wide.
     */
    protected var mWidth = 0
    /**
     * Set by setMonthParams when the current date falls in this month; mToday then holds that day
     * number, otherwise -1.
     */
    protected var mHasToday = false
    protected var mToday = -1
    /**
     * Columns per week; all grid arithmetic divides or wraps by this value.
     */
    protected var mNumDays = 7
    /**
     * Number of days in the month once setMonthParams has run; the draw loop visits days 1 up to
     * this value.
     */
    protected var mNumCells = 7
    /**
     * Week rows. onMeasure multiplies this by mRowHeight, so it must be recomputed whenever the
     * month or first weekday changes.
     */
    private var mNumRows = DEFAULT_NUM_ROWS
    /**
     * Reassigned for every day in setMonthParams, so it ends up holding the prevDay result for the
     * last day of the month.
     */
    protected var mIsPrev = false
    /**
     * Regular shifts per day key; while null, drawMonthNumbers draws no shift backgrounds or
     * swap-status circles.
     */
    private var mDayToShiftsMap: HashMap<String, ArrayList<CalendarCellObject>>? = null
    /**
     * Swaps per day key. setSwaps ignores null, so once set this map can only be replaced, not
     * cleared.
     */
    private var mDayToSwapsMap: HashMap<String, ArrayList<SwapCalendarObject>>? = null

    /* Self Scheduling */
    var mIsEnabledForSelection = false
    /**
     * Shift type picked in self-scheduling. In state 4 drawing, -1 stands for no choice, and
     * hasExistingSBEvent compares the user's events against this value.
     */
    private var mSelectedShiftType = 0
    /**
     * The user's own self-scheduling events per day key. A key here makes drawMonthNumbers skip
     * the self-scheduling shift background for that day, because the event is drawn over it later.
     */
    private var mDayToSelfSchedulingUserEventMap: HashMap<String, ArrayList<SelfSchedulingCalendarObject>>? = null
    /**
     * Self-scheduling selections per day key, drawn over the shifts before the user events.
     */
    private var mDayToSelfSchedulingSelectionMap: HashMap<String, ArrayList<SelfSchedulingCalendarObject>>? = null

    /** Colleague requests per day key. */
    private var mDayToSelfSchedulingColleagueEventMap: HashMap<String, ArrayList<ScheduleBuilderEvent>>? = HashMap()
    private var mSelectionColor = 0
    /**
     * Bounds of the self-scheduling period. Both must be set, or the in-period checks report null
     * (private form) or false (public form).
     */
    private var mSelfScheduleStart: Calendar? = null
    private var mSelfScheduleEnd: Calendar? = null

    /* Persistent day highlight */
    private var mPersistentDay: CalendarDay? = null
    private var mPersistentDayColor = 0

    /* Show/Hide button toggles */
    private var mShouldShowIcons = true
    /**
     * When false, drawHoliday draws nothing, and drawCellIcon drops the day's holiday so the shift
     * icon shows instead.
     */
    private var mShouldShowHolidayInfoIcons = true
    /**
     * Switches each cell between the regular drawCellBackground path and drawSelfSchedulingCell.
     * It also enables colleague counts and period-based number colouring.
     */
    private var mIsSelfScheduling: Boolean
    /**
     * Self-scheduling state. drawSelfSchedulingCell draws only for 3, 4 and 5, and when there is
     * no colleague map the colleague icon is drawn only in state 3.
     */
    private var mCurrentState = 0
    /** Bounds of the cell being drawn by drawSelfSchedulingCell. */
    private val mCellBounds = Rect()
    /**
     * Together with mIsEnabledForSelection, turns on selection circles and keeps future preferred
     * days at full opacity.
     */
    var mIsSelectionColorEnabled = false
    private var isAddOpacityEnable = false
    /**
     * One-shot flag: the next draw greys out the hard-locked day whose key equals
     * selectedHardLockDay, then resets this flag to false.
     */
    private var isHardLockDaySelectedByUser = false
    /**
     * Compared as a string with the day key that drawMonthNumbers builds, so it must use the same
     * year-month-day form.
     */
    private var selectedHardLockDay: String? = null

    /**
     * Sets all the required fields for the month view.
     */
    init {
        val res = mContext.resources
        // Sets up a generic calendar, will have default params.
        mCalendar = Calendar.getInstance(Locale.US)
        // Data manager used to look up the current user.
        mNGDataManager =
            Injection.provideNGDataManager(NGApiService.ServiceCreator.newService(Gson()), mContext)

        // Loaded before initView runs at the end of this block, because mOrangeFillPaint is
        // created from it.
        mNGOrangeColor = ContextCompat.getColor(mContext, R.color.gamboge)
        // These sizes are companion fields, so each newly constructed view overwrites them for
        // every existing instance too.
        MINI_DAY_NUMBER_TEXT_SIZE = res.getDimensionPixelSize(R.dimen.text_size_day)
        SHIFT_LABEL_TEXT_SIZE = res.getDimensionPixelSize(R.dimen.text_size_shift_label)
        // A cell is one seventh of the screen width; for example, 1080 pixels gives 154.
        // DAY_CELL_SIZE is half of that, 77, because cells extend that far on each side of their
        // centre.
        mRowHeight = DimensionConverterUtils.screenWidth.toInt() / 7
        DAY_CELL_SIZE = mRowHeight / 2
        MONTH_DAY_LABEL_TEXT_SIZE = res.getDimensionPixelSize(R.dimen.text_size_month)
        MONTH_LABEL_TEXT_SIZE = res.getDimensionPixelSize(R.dimen.text_size_month)
        MONTH_HEADER_SIZE = res.getDimensionPixelOffset(R.dimen.header_month_height)
        mShouldShowIcons = true
        mIsSelfScheduling = false
        // Must run after the text sizes above are set, since the paints copy them.
        initView()
    }

    /**
     * Draws the title first, then the day grid; drawMonthTitle also moves the whole view up by the
     * header height.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMonthTitle(canvas)
        drawMonthNumbers(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height covers every week row, the header and a fixed 50 extra pixels; for example, 5
        // rows of 154 with a 100 pixel header gives 920. Width is whatever size the parent offers.
        val measuredHeight = mRowHeight * mNumRows + MONTH_HEADER_SIZE + 50
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        // Stored for drawMonthNumbers and getDayFromLocation, which size their columns from it.
        mWidth = w
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP is acted on. Returning true for every event keeps the view receiving the
        // gesture after ACTION_DOWN, so the UP arrives.
        super.onTouchEvent(event)

        // If the tap was valid, make note of it, and request a redraw.
        if (event.action == MotionEvent.ACTION_UP) {
            // Calls performClick before resolving the day, so click listeners and accessibility
            // services see the tap.
            performClick()
            val day = getDayFromLocation(event.x, event.y)
            // A null day means the tap fell in the side padding.
            if (day != null) {
                onDayClick(day)
            }
        }
        return true
    }

    fun setSwaps(swaps: HashMap<String, ArrayList<SwapCalendarObject>>?) {
        // A null map is ignored and the previous swaps stay in place.
        if (swaps != null) {
            mDayToSwapsMap = swaps
        }
    }

    fun setAddOpacity(addOpacity: Boolean) {
        mAddOpacity = addOpacity
    }

    fun setShifts(shifts: HashMap<String, ArrayList<CalendarCellObject>>?) {
        // Unlike setSwaps, null is stored here and clears the shifts.
        mDayToShiftsMap = shifts
    }

    fun setSelfSchedulingUserEvents(events: HashMap<String, ArrayList<SelfSchedulingCalendarObject>>?) {
        mDayToSelfSchedulingUserEventMap = events
    }

    fun setSelfSchedulingSelections(selections: HashMap<String, ArrayList<SelfSchedulingCalendarObject>>?) {
        mDayToSelfSchedulingSelectionMap = selections
    }

    /**
     * Sets the colleague request map for Self-Scheduling, keyed by day.
     *
     * @param events the colleague requests per day.
     */
    fun setSelfSchedulingColleagueEventMap(events: HashMap<String, ArrayList<ScheduleBuilderEvent>>?) {
        mDayToSelfSchedulingColleagueEventMap = events
    }

    /**
     * Sets the coverage requirement used to count colleague requests per day.
     */
    fun setCoverageRequirement(coverageRequirement: CoverageRequirement) {
        mCoverageRequirement = coverageRequirement
    }

    fun setIsEnabledForSelection(enableForSelection: Boolean) {
        mIsEnabledForSelection = enableForSelection
    }

    fun setIsColorSelectionEnabled(enableColorForSelection: Boolean) {
        mIsSelectionColorEnabled = enableColorForSelection
    }

    fun setSelectionColor(color: Int) {
        mSelectionColor = color
    }

    /**
     * drawHolidayIconAndNumber and drawMonthNumberWithLabels draw this day as a grey circle with
     * white text when its day, month and year match the view.
     */
    fun setPersistentDay(day: CalendarDay?, color: Int) {
        mPersistentDay = day
        mPersistentDayColor = color
    }

    /**
     * Calculates number of weeks to be shown for the calendar
     */
    private fun calculateNumRows(): Int {
        // Rows are the leading blank cells plus the days, divided by seven and rounded up. For
        // example, offset 3 and 31 days gives 34, which is 4 full weeks with 6 left over, so 5
        // rows.
        val offset = findDayOffset()
        val dividend = (offset + mNumCells) / mNumDays
        val remainder = (offset + mNumCells) % mNumDays
        return dividend + if (remainder > 0) 1 else 0
    }

    private fun findDayOffset(): Int {
        // Counts the blank columns before day 1, starting from firstDayOfWeek and wrapping. For
        // example, with Monday (2) first and day 1 on a Sunday (1), 1 + 7 - 2 gives 6, the last
        // column.
        return if (mCalendar[Calendar.DAY_OF_WEEK] < mCalendar.firstDayOfWeek) {
            mCalendar[Calendar.DAY_OF_WEEK] + mNumDays - mCalendar.firstDayOfWeek
        } else mCalendar[Calendar.DAY_OF_WEEK] - mCalendar.firstDayOfWeek
    }

    private fun onDayClick(calendarDay: Calendar) {
        // Does nothing when no listener is set.
        mOnDayClickListener?.onDayClick(this, calendarDay)
    }

    /**
     * Checks if two times are in the same day.
     *
     * @param day the day of the month to check.
     * @param time the time to compare against.
     */
    private fun sameDay(day: Int, time: Calendar): Boolean {
        // day is a day of this view's month and year; time is compared field by field.
        return year == time[Calendar.YEAR] && month == time[Calendar.MONTH] && day == time[Calendar.DAY_OF_MONTH]
    }

    private fun prevDay(day: Int, time: Calendar): Boolean {
        // True when the view's year is earlier, when the years match and the month is earlier, or
        // when the month numbers match and day is earlier.
        return (year < time[Calendar.YEAR]
                || year == time[Calendar.YEAR] && month < time[Calendar.MONTH] || month == time[Calendar.MONTH] && day < time[Calendar.DAY_OF_MONTH])
    }

    /**
     * Draws the "c" (charge) and "p" (preceptor) labels if needed
     *
     * @param canvas
     * @param charge
     * @param preceptor
     * @param x
     * @param y
     */
    private fun drawChargeAndPreceptorLabels(
        canvas: Canvas, charge: Boolean, preceptor: Boolean, x: Int, y: Int,
        shiftOverlap: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        // Forced to white, whatever colour setMonthTextColor chose for the day number.
        mShiftLabelPaint?.color = ContextCompat.getColor(mContext, R.color.white)
        // Both letters share a baseline 40 pixels above y; "c" sits 40 pixels right of x and "p"
        // 40 pixels left of it.
        val bottomPosition = y - 40
        if (charge) {
            val topLeftPosition = x + 40
            mShiftLabelPaint?.let { canvas.drawText("c", topLeftPosition.toFloat(), bottomPosition.toFloat(), it) }
        }
        if (preceptor) {
            val bottomLeftPosition = x - 40
            mShiftLabelPaint?.let { canvas.drawText("p", bottomLeftPosition.toFloat(), bottomPosition.toFloat(), it) }
        }
    }

    private fun drawRegularShiftCellBackground(currShift: CalendarCellObject?) {
        // Fill color of the shift
        val parseColor = Color.parseColor(currShift?.getShiftColorString())
        // Sets the shared dynamic paint's colour; the caller fills the square with it afterwards.
        mDynamicColorItemPaint?.color = parseColor

        //Color for days after current date
        val shiftDateKey = currShift?.shiftDate.toString()
        val mSelectedCalendar = Calendar.getInstance(Locale.US)
        val shiftDate = currShift?.shiftDate
        // Overwrites the per-day value computed by drawMonthNumbers; setMonthTextColor and
        // drawCellIcon read it later for this cell. A shift without a date counts as past.
        isNumberAfterToday = shiftDate != null && (mSelectedCalendar.get(Calendar.YEAR) < shiftDate.year ||
                (mSelectedCalendar.get(Calendar.YEAR) == shiftDate.year &&
                        ((mSelectedCalendar.get(Calendar.MONTH) < shiftDate.month) ||
                                (mSelectedCalendar.get(Calendar.MONTH) == shiftDate.month &&
                                        mSelectedCalendar.get(Calendar.DAY_OF_MONTH) <= shiftDate.day))))
        // Uses the date's string form as the preferred-dates key, so this only matches when that
        // form equals a year-month-day key from setPreferredDates. Matching future dates keep full
        // opacity whenever the selection colour is on.
        if (isNumberAfterToday && mIsSelectionColorEnabled && mPreferredDatesMap[shiftDateKey] != null) {
            setFullOpacity()
            return
        }
        // With mAddOpacity set, only future days outside selection mode stay opaque; without it,
        // every cell on this path is faded. For example, a future day with mAddOpacity true is
        // opaque when selection is off and faded when it is on.
        if (mAddOpacity) {
            if (!mIsEnabledForSelection && isNumberAfterToday) setFullOpacity()
            else setReducedOpacity()
        } else {
            setReducedOpacity()
        }
    }

    /**
     * Draws the background and icons of a day cell from the shift type ids of its shifts.
     *
     * @return whether the day number should be drawn in white.
     */
    private fun drawCellBackground(
        calendarCellObjects: ArrayList<CalendarCellObject>?, canvas: Canvas, left: Int,
        top: Int, right: Int, bottom: Int, x: Int, y: Int
    ): Boolean {
        // Set in exactly one of the branches below and returned; true means the day number is
        // drawn in white over a filled background.
        val isCellTextColWhite: Boolean
        val mapOfShiftTypeCount = HashMap<Int, Int>()
        // get(0) runs before the emptiness check, so callers must pass a non-empty list;
        // drawMonthNumbers only calls this when the day has shifts.
        var currentShift = calendarCellObjects?.get(0)
        if (calendarCellObjects != null && calendarCellObjects.isNotEmpty()) {
            // Counts entries per shift type id; for example, types 0, 0 and 5 give {0: 2, 5: 1}.
            // The branches below test only whether a type is present, not how many there are.
            calendarCellObjects.forEach {
                if (mapOfShiftTypeCount.containsKey(it.shiftTypeId)) {
                    mapOfShiftTypeCount[it.shiftTypeId]?.let { it1 ->
                        mapOfShiftTypeCount.put(it.shiftTypeId, it1 + 1)
                    }
                } else {
                    mapOfShiftTypeCount[it.shiftTypeId] = 1
                }
            }
        }

        // Branches are tried in this order, so only the first type present among 0, then 7/8/9, 1,
        // 3/4, 64, 2, 65 and 100 decides the fill.
        if (mapOfShiftTypeCount.containsKey(0)) {
            if (calendarCellObjects != null && calendarCellObjects.isNotEmpty()) {
                // Picks the first type 0 shift that starts at an earlier hour than the list's
                // first entry, or that entry itself.
                currentShift = currentShift?.let { getCurrentShiftCalendarObject(0, it, calendarCellObjects) }
            }
            currentShift?.let {
                // Sets the paint colour, the opacity and isNumberAfterToday for this shift before
                // the fill.
                drawRegularShiftCellBackground(it)
            }
            if (currentShift?.shiftColor != null) {
                // Fill the space with the right color
                drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
            }
            // Overtime shifts get an asterisk next to the day number.
            if (currentShift?.isOvertime == true) {
                drawOverTime(canvas, x, y)
            }
            isCellTextColWhite = currentShift?.isCalendarTxtColWhite == true
        } else if (mapOfShiftTypeCount.containsKey(7) ||
            mapOfShiftTypeCount.containsKey(8) ||
            mapOfShiftTypeCount.containsKey(9)
        ) {
            if (calendarCellObjects != null) {
                for (calendarCellObject in calendarCellObjects) {
                    val shiftTypeId = calendarCellObject.shiftTypeId
                    if (shiftTypeId == 7 || shiftTypeId == 8 || shiftTypeId == 9) {
                        // Keeps a running minimum over types 7, 8 and 9: each one that starts
                        // earlier than the current pick replaces it, so hours 19, 7 and 15 end on
                        // 7. The starting pick is the list's first entry, even when that entry is
                        // another type.
                        val currentHour = currentShift?.shiftDate?.hour
                        val hour = calendarCellObject.shiftDate?.hour
                        if (currentHour != null && hour != null && hour < currentHour) {
                            currentShift = calendarCellObject
                        }
                    }
                }
            }
            // Alpha is only changed here when mAddOpacity is set.
            if (mAddOpacity) mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
            // Fill the space with the right color
            if (currentShift?.shiftColor != null) {
                val parseColor = Color.parseColor(currentShift?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
            }
            isCellTextColWhite = currentShift?.isCalendarTxtColWhite == true
        } else if (mapOfShiftTypeCount.containsKey(1)) {
            if (calendarCellObjects != null) {
                currentShift = currentShift?.let { getCurrentShiftCalendarObject(1, it, calendarCellObjects) }
            }
            when {
                // isAddOpacityEnable() fades past days, and also any day when mAddOpacity and
                // selection are both on.
                isAddOpacityEnable() -> mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                else -> mDynamicColorItemPaint?.alpha = 255
            }
            if (currentShift?.shiftColor != null) {
                val parseColor = Color.parseColor(currentShift?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                // Type 1 fills the cell but leaves a white triangle in the top right corner.
                drawClippedSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
            }
            isCellTextColWhite = currentShift?.isCalendarTxtColWhite == true
        } else if (mapOfShiftTypeCount.containsKey(4) || mapOfShiftTypeCount.containsKey(3)) {
            // The orange fill is faded only on past days, and only when mAddOpacity is set.
            if (mAddOpacity && !isNumberAfterToday) {
                mOrangeFillPaint?.alpha = REDUCED_OPACITY
            }
            drawFilledSquare(canvas, mOrangeFillPaint, left, top, right, bottom)
            // Types 3 and 4 get a solid orange cell with white text.
            isCellTextColWhite = true
        } else if (mapOfShiftTypeCount.containsKey(64)) {
            if (calendarCellObjects != null) {
                currentShift = currentShift?.let { getCurrentShiftCalendarObject(64, it, calendarCellObjects) }
            }
            when {
                mAddOpacity -> mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                else -> mDynamicColorItemPaint?.alpha = 255
            }
            if (currentShift?.shiftColor != null) {
                val parseColor = Color.parseColor(currentShift?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                // Type 64 only marks the top right corner, so the number stays dark.
                drawTopRightTriangle(canvas, mDynamicColorItemPaint, left, bottom)
            }
            isCellTextColWhite = false
        } else if (mapOfShiftTypeCount.containsKey(2)) {
            // Type 2 gets a green horizontal band across the cell.
            drawHorizontalRectangle(canvas, mGreenRectangleFill, left, top, right, bottom, false)
            isCellTextColWhite = true
        } else if (mapOfShiftTypeCount.containsKey(65)) {
            if (calendarCellObjects != null) {
                currentShift = currentShift?.let { getCurrentShiftCalendarObject(65, it, calendarCellObjects) }
            }
            when {
                mAddOpacity -> mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                else -> mDynamicColorItemPaint?.alpha = 255
            }
            if (currentShift?.shiftColor != null) {
                val parseColor = Color.parseColor(currentShift?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                // Type 65 only marks the bottom left corner, and the number stays dark.
                drawBottomLeftTriangle(canvas, mDynamicColorItemPaint, left, bottom)
            }
            isCellTextColWhite = false
        } else if (mapOfShiftTypeCount.containsKey(100)) {
            if (calendarCellObjects != null && calendarCellObjects.isNotEmpty()) {
                // Type 100 is drawn like type 0: the earliest shift of its type, a full fill and
                // the overtime asterisk.
                currentShift = currentShift?.let { getCurrentShiftCalendarObject(100, it, calendarCellObjects) }
            }
            currentShift?.let {
                drawRegularShiftCellBackground(it)
            }
            // Fill the space with the right color
            if (currentShift?.shiftColor != null) {
                drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
            }
            if (currentShift?.isOvertime == true) {
                drawOverTime(canvas, x, y)
            }
            isCellTextColWhite = currentShift?.isCalendarTxtColWhite == true
        } else {
            // No recognised type: no background and dark text.
            isCellTextColWhite = false
        }
        // If shift has Charge (c) or Preceptor (p) functionality
        if (mapOfShiftTypeCount.containsKey(0) ||
            mapOfShiftTypeCount.containsKey(7) ||
            mapOfShiftTypeCount.containsKey(8) ||
            mapOfShiftTypeCount.containsKey(9)
        ) {
            // Role letters are drawn only when type 0, 7, 8 or 9 is present. The last entry of
            // type 0, 1, 7, 8 or 9 that has a charge or preceptor flag becomes the shift that gets
            // labelled.
            if (calendarCellObjects != null) {
                for (calendarCellObject in calendarCellObjects) {
                    val shiftTypeId = calendarCellObject.shiftTypeId
                    if ((shiftTypeId == 0 || shiftTypeId == 1 || shiftTypeId == 7 || shiftTypeId == 8 || shiftTypeId == 9) &&
                        (calendarCellObject.isPreceptor || calendarCellObject.isCharge)
                    ) {
                        currentShift = calendarCellObject
                    }
                }
                // Records the chosen shift's icon under every entry's date string; drawSwapCell
                // reads this map to draw the same icon under a type 786 swap on that date.
                for (calendarCellObject in calendarCellObjects) {
                    mDayIconHashMap[calendarCellObject.shiftDate.toString()] =
                        currentShift?.shiftIcon
                }
            }
            currentShift?.let {
                val mIsShiftOverlap = it.isShiftOverlaps
                // Type 7 counts as charge, 8 as preceptor and 9 as both, in addition to the
                // shift's own flags.
                val isOrientationCharge =
                    it.isCharge || it.shiftTypeId == 7 || it.shiftTypeId == 9
                val isOrientationPreceptor =
                    it.isPreceptor || it.shiftTypeId == 8 || it.shiftTypeId == 9

                drawChargeAndPreceptorLabels(
                    canvas, isOrientationCharge, isOrientationPreceptor, x, y,
                    mIsShiftOverlap, left, top, right, bottom
                )
            }

            //For multiple shifts
            if ((calendarCellObjects != null && calendarCellObjects.size > 1) && !mapOfShiftTypeCount.containsKey(5)) {
                // More than one entry gets an ellipsis, unless payday (type 5) is present; the
                // payday block below handles that case.
                currentShift?.let {
                    val mIsShiftOverlap = it.isShiftOverlaps
                    drawCellIcon(
                        R.drawable.ellipsis, Color.WHITE, canvas, left, top, right, bottom,
                        mAddOpacity, mIsShiftOverlap
                    )
                }
            }
        }
        // Payday days show the payday icon when there are fewer than three distinct types, and an
        // ellipsis otherwise. For example, types {0, 5} give the icon and {0, 5, 6} give the
        // ellipsis.
        if (mapOfShiftTypeCount.containsKey(5)) {
            if (mapOfShiftTypeCount.size < 3) {
                if (calendarCellObjects != null) {
                    for (calendarCellObject in calendarCellObjects) {
                        mDayIconHashMap[calendarCellObject.shiftDate.toString()] = R.drawable.payday_icon
                    }
                }
                when {
                    // The icon is green when no filled background was drawn for the day, and white
                    // when it sits on a coloured fill.
                    !mapOfShiftTypeCount.containsKey(0) && !mapOfShiftTypeCount.containsKey(7) &&
                            !mapOfShiftTypeCount.containsKey(8) && !mapOfShiftTypeCount.containsKey(9) &&
                            !mapOfShiftTypeCount.containsKey(3) && !mapOfShiftTypeCount.containsKey(4) &&
                            !mapOfShiftTypeCount.containsKey(1)
                    -> {
                        drawCellIcon(
                            R.drawable.payday_icon,
                            ContextCompat.getColor(mContext, R.color.leaf_green),
                            canvas,
                            left,
                            top,
                            right,
                            bottom,
                            mAddOpacity,
                            false
                        )
                    }
                    else -> {
                        drawCellIcon(
                            R.drawable.payday_icon,
                            ContextCompat.getColor(mContext, R.color.white),
                            canvas,
                            left,
                            top,
                            right,
                            bottom,
                            mAddOpacity,
                            false
                        )
                    }
                }
            } else {
                drawCellIcon(
                    R.drawable.ellipsis, Color.WHITE, canvas, left, top, right,
                    bottom, mAddOpacity, false
                )
            }
        } else if (!mapOfShiftTypeCount.containsKey(0) &&
            !mapOfShiftTypeCount.containsKey(1) &&
            !mapOfShiftTypeCount.containsKey(7) &&
            !mapOfShiftTypeCount.containsKey(8) &&
            !mapOfShiftTypeCount.containsKey(9)
        ) {
            // Handles days with none of the work types 0, 1, 7, 8 or 9. The first event type
            // present among 6, 3, 4, 32 and 100 picks the icon, and that icon is recorded for each
            // entry's date.
            when {
                mapOfShiftTypeCount.containsKey(6) -> {
                    if (calendarCellObjects != null) {
                        currentShift = currentShift?.let { getCurrentShiftCalendarObject(6, it, calendarCellObjects) }
                    }
                    // Personal events (type 6) draw a dot tinted with the chosen event's own
                    // colour.
                    val parseColor = Color.parseColor(currentShift?.shiftColor)
                    currentShift?.let {
                        val mIsShiftOverlap = it.isShiftOverlaps
                        drawCellIcon(R.drawable.ic_personal_event_dot, parseColor, canvas, left, top, right, bottom, mAddOpacity, mIsShiftOverlap)
                    }
                    if (calendarCellObjects != null) {
                        for (calendarCellObject in calendarCellObjects) {
                            mDayIconHashMap[calendarCellObject.shiftDate.toString()] = R.drawable.ic_personal_event_dot
                        }
                    }
                }
                mapOfShiftTypeCount.containsKey(3) -> {
                    when {
                        (calendarCellObjects?.size ?: 0) > 1 -> {
                            // More than one entry shows an ellipsis instead of the single-event
                            // icon; the same rule applies to meetings and type 100 below.
                            drawCellIcon(R.drawable.ellipsis, Color.WHITE, canvas, left, top, right, bottom,
                                mAddOpacity, false)
                        }
                        else -> {
                            drawCellIcon(R.drawable.education, Color.WHITE, canvas, left, top, right, bottom,
                                mAddOpacity, false)
                        }
                    }
                    if (calendarCellObjects != null) {
                        for (calendarCellObject in calendarCellObjects) {
                            mDayIconHashMap[calendarCellObject.shiftDate.toString()] = R.drawable.education
                        }
                    }
                }
                mapOfShiftTypeCount.containsKey(4) -> {
                    when {
                        (calendarCellObjects?.size ?: 0) > 1 -> {
                            drawCellIcon(R.drawable.ellipsis, Color.WHITE, canvas, left, top, right,
                                bottom, mAddOpacity, false)
                        }
                        else -> {
                            drawCellIcon(R.drawable.meeting_icon, Color.WHITE, canvas, left, top, right,
                                bottom, mAddOpacity, false)
                        }
                    }
                    if (calendarCellObjects != null) {
                        for (calendarCellObject in calendarCellObjects) {
                            mDayIconHashMap[calendarCellObject.shiftDate.toString()] = R.drawable.meeting_icon
                        }
                    }
                }
                mapOfShiftTypeCount.containsKey(32) -> {
                    if (calendarCellObjects != null) {
                        currentShift = currentShift?.let { getCurrentShiftCalendarObject(6, it, calendarCellObjects) }
                    }
                    val parseColor = Color.parseColor(currentShift?.shiftColor)
                    currentShift?.let {
                        val mIsShiftOverlap = it.isShiftOverlaps
                        // Unavailable days (type 32) draw the unavailable icon tinted with the
                        // chosen entry's colour.
                        drawCellIcon(
                            R.drawable.unavailable, parseColor, canvas, left, top, right, bottom, mAddOpacity, mIsShiftOverlap
                        )
                    }
                    if (calendarCellObjects != null) {
                        for (calendarCellObject in calendarCellObjects) {
                            mDayIconHashMap[calendarCellObject.shiftDate.toString()] = R.drawable.unavailable
                        }
                    }
                }
                mapOfShiftTypeCount.containsKey(100) -> {
                    when {
                        (calendarCellObjects?.size ?: 0) > 1 -> {
                            drawCellIcon(
                                R.drawable.ellipsis, Color.WHITE, canvas, left, top,
                                right, bottom, mAddOpacity, false
                            )
                        }
                        else -> {
                            // A single type 100 entry shows its own icon; nothing is drawn if it
                            // has none.
                            currentShift?.shiftIcon?.let { drawCellIcon(it, Color.WHITE, canvas, left, top, right, bottom, mAddOpacity, false) }
                        }
                    }
                    if (calendarCellObjects != null) {
                        for (calendarCellObject in calendarCellObjects) {
                            mDayIconHashMap[calendarCellObject.shiftDate.toString()] =
                                currentShift?.shiftIcon
                        }
                    }
                }
            }
        } else {
            // draw an ellipsis when the day has several shifts of types 0, 1, 7, 8 or 9
            var chargeShiftsCount = 0
            // For days with work types, counts how many entries are charge-and-preceptor, charge
            // only or preceptor only. It also tracks the earliest-starting work shift as a running
            // minimum of hours.
            var preceptorShiftCount = 0
            var chargeAndPreceptorShiftCount = 0
            if (calendarCellObjects != null) {
                for (calendarCellObject in calendarCellObjects) {
                    val shiftTypeId = calendarCellObject.shiftTypeId
                    if (shiftTypeId == 0 || shiftTypeId == 1 || shiftTypeId == 7 || shiftTypeId == 8 || shiftTypeId == 9) {
                        when {
                            // The checks run in order, so an entry with both flags, or of type 9,
                            // counts only as combined; for example, type 7 with the preceptor flag
                            // counts as charge.
                            calendarCellObject.isCharge && calendarCellObject.isPreceptor || shiftTypeId == 9 -> {
                                chargeAndPreceptorShiftCount++
                            }
                            calendarCellObject.isCharge || shiftTypeId == 7 -> {
                                chargeShiftsCount++
                            }
                            calendarCellObject.isPreceptor || shiftTypeId == 8 -> {
                                preceptorShiftCount++
                            }
                        }
                        val currentHour = currentShift?.shiftDate?.hour
                        val hour = calendarCellObject.shiftDate?.hour
                        if (currentHour != null && hour != null && hour < currentHour) {
                            currentShift = calendarCellObject
                        }
                    }
                }
            }
            //if in the cell for example two shift have more than one charge
            when {
                (chargeAndPreceptorShiftCount != 0 && (preceptorShiftCount != 0 || chargeShiftsCount != 0)) ||
                        (preceptorShiftCount != 0 && (chargeAndPreceptorShiftCount != 0 || chargeShiftsCount != 0)) ||
                        (chargeShiftsCount != 0 && (preceptorShiftCount != 0 || chargeAndPreceptorShiftCount != 0)) ||
                        (calendarCellObjects != null && calendarCellObjects.size > 1) -> {
                    // Each counter rises at most once per entry, so the role clauses can only hold
                    // with two or more entries, which the size test also catches. Such days get an
                    // ellipsis instead of a shift icon.
                    currentShift?.let {
                        val mIsShiftOverlap = it.isShiftOverlaps
                        drawCellIcon(
                            R.drawable.ellipsis, Color.WHITE, canvas, left, top,
                            right, bottom, mAddOpacity, mIsShiftOverlap
                        )
                    }
                }
                else -> {
                    if (calendarCellObjects != null) {
                        for (calendarCellObject in calendarCellObjects) {
                            mDayIconHashMap[calendarCellObject.shiftDate.toString()] =
                                currentShift?.shiftIcon
                        }
                    }
                    // Absent shifts show a white X in place of the icon, and this path draws no
                    // role letters for them.
                    if (currentShift?.isAbsent == true) {
                        currentShift?.let {
                            drawCellIcon(
                                R.drawable.white_x,
                                Color.WHITE,
                                canvas,
                                left,
                                top,
                                right,
                                bottom,
                                mAddOpacity,
                                it.isShiftOverlaps
                            )
                        }
                    } else {
                        // Otherwise draws the shift's own icon, then its charge and preceptor
                        // letters.
                        currentShift?.shiftIcon?.let { icon ->
                            currentShift?.let { shift ->
                                drawCellIcon(
                                    icon, Color.WHITE, canvas, left, top,
                                    right, bottom, mAddOpacity, shift.isShiftOverlaps
                                )
                            }
                        }
                        currentShift?.let {
                            val mIsShiftOverlap = it.isShiftOverlaps
                            val isOrientationCharge =
                                it.isCharge || it.shiftTypeId == 7 || it.shiftTypeId == 9
                            val isOrientationPreceptor =
                                it.isPreceptor || it.shiftTypeId == 8 || it.shiftTypeId == 9

                            drawChargeAndPreceptorLabels(
                                canvas, isOrientationCharge, isOrientationPreceptor, x, y, mIsShiftOverlap, left, top, right, bottom
                            )
                        }
                    }
                }
            }
        }
        return isCellTextColWhite
    }

    /**
     * Both opacity helpers set the alpha of the four fill paints together; later steps in the same
     * cell may still change individual paints.
     */
    private fun setFullOpacity() {
        mDynamicColorItemPaint?.alpha = 255
        mFilledMonthNumPaint?.alpha = 255
        mOrangeFillPaint?.alpha = 255
        mGreenRectangleFill?.alpha = 255
    }

    private fun setReducedOpacity() {
        mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
        mFilledMonthNumPaint?.alpha = REDUCED_OPACITY
        mOrangeFillPaint?.alpha = REDUCED_OPACITY
        mGreenRectangleFill?.alpha = REDUCED_OPACITY
    }

    /**
     * Returns the first shift of the given type that starts earlier than the current shift,
     * or the current shift if there is none.
     */
    private fun getCurrentShiftCalendarObject(
        shiftTypeId: Int, currentShift: CalendarCellObject,
        shiftCalendarObjects: ArrayList<CalendarCellObject>
    ): CalendarCellObject {
        // Returns the first match, not the earliest. For example, with the current shift at hour
        // 19 and type matches at hours 7 then 3, the one at 7 is returned.
        for (calendarCellObject in shiftCalendarObjects) {
            if (calendarCellObject.shiftTypeId == shiftTypeId) {
                // When the current shift has no date, every entry is skipped and the current shift
                // is returned unchanged.
                val currentHour = currentShift.shiftDate?.hour ?: continue
                val hour = calendarCellObject.shiftDate?.hour
                if (hour != null && hour < currentHour) {
                    return calendarCellObject
                }
            }
        }
        return currentShift
    }


    private fun drawColleagueDrawable(
        canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int,
        count: Int, x: Int, y: Int, selectedDayValue: Int, isSelectedDay: Boolean, selectedDayKey: String
    ) {
        // Required count for this weekday; selectedDayValue is the Calendar.DAY_OF_WEEK passed in
        // by drawMonthNumbers. It is null when there is no coverage requirement.
        val requirementsCountPerEvent: Int? = mCoverageRequirement?.let {
            ScheduleBuilderUtils.getCoverageRequirementDayCount(it, selectedDayValue)
        }

        // Only requests for the requirement's position count; when the requirement has no
        // position, every request counts.
        val colleagueRequestList = mDayToSelfSchedulingColleagueEventMap?.get(selectedDayKey)?.filter {
            it.positionId == mCoverageRequirement?.managedUserPositionId || mCoverageRequirement?.managedUserPositionId == null
        }

        val totalNumberOfColleagueRequests = colleagueRequestList?.size

        // The current user's own request for the day, if there is one.
        val tempRequestObject = colleagueRequestList?.firstOrNull { event -> event.userId == mNGDataManager?.getCurrentUserId() }

        //If we find the temp request placed by the current user, we will exclude this temp request from the total temp request
        val actualNumberOfColleagueRequests = when (tempRequestObject) {
            // Removes the user's own request from the count; for example, 4 requests including the
            // user's give 3.
            null -> {
                totalNumberOfColleagueRequests
            }
            else -> {
                colleagueRequestList?.size?.minus(1)
            }
        }

        // Soft lock: the other users' requests reach the requirement while locking is off. Hard
        // lock is the same test with locking on. For example, a requirement of 3 with 3 other
        // requests is full.
        val softLockActive = requirementsCountPerEvent != null && (actualNumberOfColleagueRequests ?: 0) >= requirementsCountPerEvent
                && mCoverageRequirement?.lockEnabled == false

        val hardLockActive = requirementsCountPerEvent != null && (actualNumberOfColleagueRequests ?: 0) >= requirementsCountPerEvent
                && (mCoverageRequirement?.lockEnabled == true)

        var colorRes: Int
        // Red only when the requirement is above zero, since any count reaches a requirement of 0.
        if ((hardLockActive && (requirementsCountPerEvent ?: 0) > 0) || (softLockActive && (requirementsCountPerEvent ?: 0) > 0)) {
            colorRes = R.color.fire_red
            mColleagueNumberPaint?.color = ContextCompat.getColor(mContext, R.color.fire_red)
        } else {
            colorRes = R.color.lavender_grey
            mColleagueNumberPaint?.color = ContextCompat.getColor(mContext, R.color.lavender_grey)
        }

        // White over a selected, unlocked day, or wherever the user has their own request, because
        // those cells are filled.
        if ((isSelectedDay && !hardLockActive) || tempRequestObject != null) {
            colorRes = R.color.white
            mColleagueNumberPaint?.color = ContextCompat.getColor(mContext, R.color.white)
        }

        // The icon is sized inside the cell, starting from a bottom 15 pixels above the cell
        // bottom.
        val drawableIcon = sizeColleagueDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.colleague_icon), left, top, right, bottom - 15
        )
        drawableIcon?.setTint(resources.getColor(colorRes))
        drawableIcon?.draw(canvas)
        val bounds = drawableIcon?.copyBounds()
        // Soft lock adds the "full" text next to the icon and hard lock adds a lock drawable. Both
        // need at least one request in the total, which includes the user's own.
        if (softLockActive && (totalNumberOfColleagueRequests ?: 0) > 0) {
            bounds?.let { drawCoverageSoftLockText(it.centerX(), it.centerY(), canvas) }
        } else if (hardLockActive && (totalNumberOfColleagueRequests ?: 0) > 0) {
            drawHardLockIcon(R.drawable.ss_hard_lock_text, canvas, left, top, right, bottom)
        }
        /**
         * If the coverage requirement count is null and the total number of requests is >= 0, OR
         * the coverage requirement count is > 0, then
         *   display the total count value.
         * else
         *   display --
         */
        if (bounds != null) {
            // The count shown includes the user's own request. It appears when there is no
            // requirement or the requirement is above zero; a requirement of 0 shows "--".
            val colleagueAmountText =
                if (requirementsCountPerEvent == null && (totalNumberOfColleagueRequests ?: 0) >= 0 ||
                    requirementsCountPerEvent != null && requirementsCountPerEvent > 0
                ) (totalNumberOfColleagueRequests ?: 0).toString() else "--"
            drawColleagueNumber(bounds.centerX(), bounds.centerY(), canvas, colleagueAmountText)
        }
    }

    private fun drawColleagueNumber(x: Int, y: Int, canvas: Canvas, colleagueAmountText: String) {
        // Size, spacing and font are reset on each call because drawCoverageSoftLockText changes
        // them on the same paint.
        mColleagueNumberPaint?.textSize = 32f
        mColleagueNumberPaint?.letterSpacing = 0.09f
        mColleagueNumberPaint?.typeface = ResourcesCompat.getFont(context, R.font.fellix_regular)
        // Drawn 30 pixels right of and 12 pixels below the icon's centre.
        mColleagueNumberPaint?.let { canvas.drawText(colleagueAmountText, (x + 30).toFloat(), (y + 12).toFloat(), it) }
    }

    private fun drawCoverageSoftLockText(xValue: Int, yValue: Int, canvas: Canvas) {
        // Bold, slightly smaller text placed 15 pixels right of and 40 pixels below the icon's
        // centre.
        mColleagueNumberPaint?.textSize = 30f
        mColleagueNumberPaint?.isFakeBoldText = true
        mColleagueNumberPaint?.typeface = ResourcesCompat.getFont(context, R.font.fellix_semibold)
        mColleagueNumberPaint?.let {
            canvas.drawText(mContext.getString(R.string.full_text), (xValue + 15).toFloat(), (yValue + 40).toFloat(), it)
        }
    }

    private fun drawHardLockIcon(
        icon: Int, canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int
    ) {
        // -1 stands for no icon.
        if (icon != -1) {
            val dr = ContextCompat.getDrawable(mContext, icon)
            dr?.let {
                sizeHardLockDrawable(it, left, top, right, bottom + 20)?.draw(canvas)
            }
        }
    }

    private fun sizeHardLockDrawable(
        drawable: Drawable?, left: Int, top: Int, right: Int,
        bottom: Int
    ): Drawable? {
        drawable?.let {
            val iconWidth = it.intrinsicWidth
            val iconHeight = it.intrinsicHeight

            // Scales the lock to a quarter row in height, keeps its aspect ratio and roughly
            // centres it horizontally. bottom arrives 20 pixels below the cell bottom, so the
            // final bottom edge lands on the cell bottom.
            val bottomHBy1 = bottom - 5
            val hByFour = bottomHBy1 - mRowHeight / 4

            val leftT = left + mRowHeight / 2 - (abs(hByFour - bottomHBy1) * iconWidth / iconHeight) / 2
            val rightT = (right - mRowHeight / 2 + (abs(hByFour - bottomHBy1) * iconWidth / iconHeight) / 2) - 5
            val topT = hByFour - 10
            val bottomT = bottom - 20

            it.setBounds(leftT, topT, rightT, bottomT)
        }
        return drawable
    }

    private fun sizeColleagueDrawable(
        drawable: Drawable?, left: Int, top: Int, right: Int,
        bottom: Int
    ): Drawable? {
        drawable?.let {
            val iconWidth = it.intrinsicWidth
            val iconHeight = it.intrinsicHeight
            val bottomHBy1 = bottom - 15
            // Width is a seventh of a row scaled by the icon's aspect ratio. The icon is shifted
            // 16 pixels left of centre and ends 30 pixels above the bottom it is given.
            val hBySeven = bottomHBy1 - mRowHeight / 7

            val leftT = (left + mRowHeight / 2 - (abs(hBySeven - bottomHBy1) * iconWidth / iconHeight) / 2) - 16
            val rightT = (right - mRowHeight / 2 + (abs(hBySeven - bottomHBy1) * iconWidth / iconHeight) / 2) - 16
            val topT = hBySeven - 15
            val bottomT = bottom - 30

            it.setBounds(leftT, topT, rightT, bottomT)
        }
        return drawable
    }

    private fun drawOverTime(canvas: Canvas, x: Int, y: Int) {
        // The asterisk uses the white stroke paint and sits 20 pixels right of and 20 pixels below
        // the cell centre.
        mWhiteBorderPaint?.textSize = 32f
        mWhiteBorderPaint?.let { canvas.drawText("*", (x + 20).toFloat(), (y + 20).toFloat(), it) }
    }

    /**
     * Draws the swap state of a day cell.
     *
     * @return whether a swap was drawn.
     */
    private fun drawSwapCell(
        swap: SwapCalendarObject, canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int
    ): Boolean {
        // Only type 786 takes the swap's own colour; every other type uses ocean blue.
        if (swap.swapType == 786) {
            val shiftColor = swap.shiftColor
            // Empty colours, or ones containing "null", keep the paint's previous colour; an
            // unparsable colour falls back to a fixed hex colour.
            if (!TextUtils.isEmpty(shiftColor) && shiftColor != null && !shiftColor.contains("null")) {
                try {
                    mDynamicColorItemPaint?.color = Color.parseColor(swap.shiftColor)
                } catch (e: IllegalArgumentException) {
                    mDynamicColorItemPaint?.color = Color.parseColor("#4797DE")
                }
            }
        } else {
            mDynamicColorItemPaint?.color = ContextCompat.getColor(mContext, R.color.ocean_blue)
        }
        // Returns true when something was drawn. 788 and 789 draw a circle with the pickup icon,
        // 786 a faded circle on a filled cell, and 787 a circle with the swap arrow; other types
        // draw nothing.
        return when (swap.swapType) {
            788, 789 -> {
                drawFilledCircle(canvas, mDynamicColorItemPaint, left, bottom, DAY_CELL_SIZE)
                drawCellIcon(R.drawable.pickup, Color.WHITE, canvas, left, top, right, bottom, false, false)
                true
            }
            786 -> {
                drawCutOutCircle(canvas, mDynamicColorItemPaint, left, top, right, bottom, DAY_CELL_SIZE)
                val shiftDate = swap.shiftDate
                // The icon comes from mDayIconHashMap, which is filled while shift backgrounds are
                // drawn; a date with no recorded icon shows only the circle.
                val icon: Int? = if (shiftDate != null) mDayIconHashMap[shiftDate.toString()] else null
                if (icon != null) {
                    drawCellIcon(icon, Color.WHITE, canvas, left, top, right, bottom, false, false)
                }
                true
            }
            787 -> {
                drawFilledCircle(canvas, mDynamicColorItemPaint, left, bottom, DAY_CELL_SIZE)
                drawCellIcon(R.drawable.ic_swap_arrow, Color.WHITE, canvas, left, top, right, bottom, false, false)
                true
            }
            else -> false
        }
    }

    /**
     * This draws month title.
     *
     * @param canvas in which month view is drawn
     */
    private fun drawMonthTitle(canvas: Canvas) {
        val monthHeaderSize: Int = MONTH_HEADER_SIZE
        val dayOfTheWeekLabelTextSize: Int = MONTH_DAY_LABEL_TEXT_SIZE
        // The title starts 65 pixels from the left. Its baseline is half of the header minus the
        // weekday label size, plus a third of the title text size.
        val x = 65
        val y = (monthHeaderSize - dayOfTheWeekLabelTextSize) / 2 + MONTH_LABEL_TEXT_SIZE / 3
        // The text is lower-cased, then its first letter is capitalised, so an upper-case month
        // name comes out in sentence case.
        val stringDay = getMonthAndYearString().lowercase(Locale.getDefault())
        val stringBuilder = StringBuilder(stringDay)
        stringBuilder.setCharAt(0, stringDay[0].uppercaseChar())
        mMonthTitlePaint?.let { canvas.drawText(stringBuilder.toString(), x.toFloat(), y.toFloat(), it) }
        // Shifts the whole view up by the header height on every draw.
        translationY = -MONTH_HEADER_SIZE.toFloat()
    }

    /**
     * Gets title text for view.
     *
     * @return title text
     */
    private fun getMonthAndYearString(): String {
        val millis = mCalendar.timeInMillis
        // Equal start and end times make formatDateRange print a single month and year, with no
        // day.
        return DateUtils.formatDateRange(
            mContext, millis, millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
        )
    }

    /**
     * Draws day number for the day at x and y.
     *
     * @param canvas the canvas to draw on
     * @param day    the day to draw
     * @param month the calendar month to draw
     * @param x the x position to draw the text
     * @param y the y position to draw the text
     */
    private fun drawMonthNumberWithLabels(canvas: Canvas, day: Int, month: Int, x: Int, y: Int) {
        val date = day.toString()
        // Only the persistent day of this month and year is turned white; every other day keeps
        // the colour setMonthTextColor just set.
        val persistentDay = mPersistentDay
        // Day, month and year are compared with the persistent day.
        if (persistentDay != null && persistentDay.dayOfMonth == day) {
            if (persistentDay.month == month && persistentDay.year == year) {
                mMonthNumPaint?.color = Color.WHITE
            }
        }
        // Centred on x, with the baseline 20 pixels above the row centre.
        mMonthNumPaint?.let { canvas.drawText(date, x.toFloat(), (y - 20).toFloat(), it) }
    }

    /**
     * Draws all the month numbers for the specified display configuration.
     *
     * @param canvas the canvas to draw on
     */
    protected fun drawMonthNumbers(canvas: Canvas) {
        // Vertical centre of the first row: half of the row height plus the text size, minus the
        // separator, placed below the header. For example, (154 + 40) / 2 - 1 + 100 gives 196.
        var location = (mRowHeight + MINI_DAY_NUMBER_TEXT_SIZE) / 2 - DAY_SEPARATOR_WIDTH + MONTH_HEADER_SIZE
        val paddedWidth = mWidth - mPadding * 2
        // Half a column, because cell centres fall on odd multiples of it.
        val columnSize = paddedWidth / (mNumDays * 2)
        var dayOffset = findDayOffset()
        // Each day's centre is (1 + 2 × column) half-columns from the padding. For example, with
        // 1078 usable pixels a half column is 77, and column 3 gives 539.
        for (day in 1..mNumCells) {

            // Horizontal center and bounds of the day cell.
            val x = (1 + dayOffset * 2) * columnSize + mPadding
            val left = x - DAY_CELL_SIZE
            val top = location - DAY_CELL_SIZE
            val right = x + DAY_CELL_SIZE
            val bottom = location + DAY_CELL_SIZE
            val allShifts = ArrayList<CalendarCellObject>()
            val yearCompareString = year.toString()
            // The key is the year, the zero-padded zero-based month and the zero-padded day; year
            // Y, month 2 and day 5 give Y + "02" + "05". Every per-day map is looked up with this
            // key.
            val monthCompareString = String.format("%1\$02d", month)
            val dayCompareString = String.format("%1\$02d", day)
            val selectedDayKey = yearCompareString + monthCompareString + dayCompareString

            // Holiday for the day from SimpleMonthAdapter; later drawing steps may clear it so
            // that shift icons take its place.
            mHoliday = SimpleMonthAdapter.getHolidayOnDay(year, month, day)
            //If the day is today or in the future
            val selectedCalendar = Calendar.getInstance(Locale.US)

            // Recomputed for each day before drawing; drawRegularShiftCellBackground may later
            // overwrite it from the shift's own date.
            isNumberAfterToday = selectedCalendar[Calendar.YEAR] < year || selectedCalendar[Calendar.YEAR] == year &&
                    (selectedCalendar[Calendar.MONTH] < month || selectedCalendar[Calendar.MONTH] == month && selectedCalendar[Calendar.DAY_OF_MONTH] <= day)


            //Draw cell background
            var isTxtColWhite = false
            val dayToShiftsMap = mDayToShiftsMap
            if (dayToShiftsMap != null) {
                val shifts = dayToShiftsMap[selectedDayKey]
                if (shifts != null) {
                    allShifts.addAll(shifts)
                }
                // In self-scheduling, the shift background is skipped when the user has their own
                // event that day, since that event is drawn further down.
                if (allShifts.size > 0 && mIsSelfScheduling) {
                    if (mDayToSelfSchedulingUserEventMap?.containsKey(selectedDayKey) != true) {
                        isTxtColWhite = drawSelfSchedulingCell(allShifts, null, canvas, left, top, right, bottom, x, location)
                    }
                } else if (allShifts.size > 0) {
                    // Regular mode drops the holiday so drawCellIcon draws shift icons rather than
                    // the holiday icon.
                    mHoliday = null
                    isTxtColWhite = drawCellBackground(allShifts, canvas, left, top, right, bottom, x, location)
                }
                for (shiftCalendarObject in allShifts) {
                    // Shifts with swap status 0, 1 or 17 get a translucent white circle on top,
                    // which leaves the shared paint white at alpha 70.
                    val swapStatusId = shiftCalendarObject.swapStatusId
                    // Swap status ids 0, 1 and 17 get a translucent white circle
                    if (swapStatusId == 0 || swapStatusId == 1 || swapStatusId == 17) {
                        mDynamicColorItemPaint?.color = Color.WHITE
                        mDynamicColorItemPaint?.alpha = 70
                        drawFilledCircle(canvas, mDynamicColorItemPaint, left, bottom, DAY_CELL_SIZE)
                    }
                }
            }

            val selfScheduleRequest = ArrayList<ScheduleBuilderEvent>()

            // Only its day of week is used, as the key for the coverage requirement lookup.
            val dayCalendar = Calendar.getInstance()
            dayCalendar.set(Calendar.YEAR, year)
            dayCalendar.set(Calendar.MONTH, month)
            dayCalendar.set(Calendar.DAY_OF_MONTH, day)
            val dayOfWeek = dayCalendar.get(Calendar.DAY_OF_WEEK)

            val selections = ArrayList<SelfSchedulingCalendarObject>()
            val dayToSelectionMap = mDayToSelfSchedulingSelectionMap
            // Selections and then user events are drawn over the shifts; whichever is drawn last
            // sets the text colour.
            if (dayToSelectionMap != null) {
                dayToSelectionMap[selectedDayKey]?.let { selections.addAll(it) }
                if (!Utility.isNullOrEmpty(selections)) {
                    isTxtColWhite = drawSelfSchedulingCell(null, selections, canvas, left, top, right, bottom, x, location)
                }
            }

            val userEvents = ArrayList<SelfSchedulingCalendarObject>()
            val dayToUserEventMap = mDayToSelfSchedulingUserEventMap
            if (dayToUserEventMap != null) {
                dayToUserEventMap[selectedDayKey]?.let { userEvents.addAll(it) }
                if (!Utility.isNullOrEmpty(userEvents)) {
                    isTxtColWhite = drawSelfSchedulingCell(null, userEvents, canvas, left, top, right, bottom, x, location)
                }
            }

            val swapCalendarObjects = ArrayList<SwapCalendarObject>()
            val swaps = mDayToSwapsMap?.get(selectedDayKey)
            if (swaps != null) {
                swapCalendarObjects.addAll(swaps)
                if (!Utility.isNullOrEmpty(swapCalendarObjects)) {
                    // Each 787, 788 or 789 swap is drawn as it is found. Then the last of them, or
                    // the first swap when there are none, is drawn once more on top, and the day
                    // number turns white.
                    var swapCalendarObjectNotifyType = swapCalendarObjects[0]
                    for (swapCalendarObject in swapCalendarObjects) {
                        if (swapCalendarObject.swapType == 789 || swapCalendarObject.swapType == 787 ||
                                swapCalendarObject.swapType == 788) {
                            swapCalendarObjectNotifyType = swapCalendarObject
                            drawSwapCell(swapCalendarObjectNotifyType, canvas, left, top, right, bottom)
                        }
                    }
                    drawSwapCell(swapCalendarObjectNotifyType, canvas, left, top, right, bottom)
                    isTxtColWhite = true
                }
            }
            // FOR Colleague Drawable

            val coverageCount: Int? = mCoverageRequirement?.let {
                // Same filtering and own-request exclusion as in drawColleagueDrawable, needed
                // here to know whether the day is hard-locked.
                ScheduleBuilderUtils.getCoverageRequirementDayCount(it, dayOfWeek)
            }

            val colleagueRequestList = mDayToSelfSchedulingColleagueEventMap?.get(selectedDayKey)?.filter {
                it.positionId == mCoverageRequirement?.managedUserPositionId || mCoverageRequirement?.managedUserPositionId == null
            }

            val sbEvent = colleagueRequestList?.firstOrNull { event -> event.userId == mNGDataManager?.getCurrentUserId() }

            //If we find the temp request placed by the current user, we will exclude this temp request from the total temp request
            val colleagueRequest = when (sbEvent) {
                null -> {
                    colleagueRequestList?.size
                }
                else -> {
                    colleagueRequestList?.size?.minus(1)
                }
            }

            // Hard lock: the other users' requests reach the day's requirement and locking is
            // enabled.
            val hardLockActive = coverageCount != null && (colleagueRequest ?: 0) >= coverageCount
                    && (mCoverageRequirement?.lockEnabled == true)

            when {
                // Only a true result counts; a null result from missing period bounds takes the
                // plain path.
                mIsSelfScheduling && isWithinSchedulingPeriod(year, month, day) == true -> {
                    when (val dayCount = coverageCount) {
                        null -> {
                            drawHolidayIconAndNumber(day, allShifts, swapCalendarObjects, canvas, left, top, right, bottom)
                        }
                        else -> {
                            when {
                                // On a hard-locked day, the day the user just selected is greyed
                                // and the flag is cleared. Inside this branch the else-if reduces
                                // to the user having their own request, which draws the holiday
                                // and number layer.
                                hardLockActive && dayCount > 0 -> {
                                    if (isHardLockDaySelectedByUser && selectedHardLockDay != null && selectedDayKey == selectedHardLockDay) {
                                        mDynamicColorItemPaint?.color = ContextCompat.getColor(mContext, R.color.isabelline_grey)
                                        drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                                        isHardLockDaySelectedByUser = false
                                    } else if (!hardLockActive || sbEvent != null) {
                                        drawHolidayIconAndNumber(day, allShifts, swapCalendarObjects, canvas, left, top, right, bottom)
                                    }
                                }
                                dayCount > 0 -> {
                                    drawHolidayIconAndNumber(day, allShifts, swapCalendarObjects, canvas, left, top, right, bottom)
                                }
                                else -> {
                                    // A requirement of 0 marks the day grey.
                                    mDynamicColorItemPaint?.color = ContextCompat.getColor(mContext, R.color.isabelline_grey)
                                    drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                                }
                            }
                        }
                    }
                }
                else -> {
                    drawHolidayIconAndNumber(day, allShifts, swapCalendarObjects, canvas, left, top, right, bottom)
                }
            }
            val onDayClickListener = mOnDayClickListener
            if (onDayClickListener != null) {
                // A selected, unlocked day in self-scheduling gets white text.
                if (onDayClickListener.isSelectedDay(day, month, year) && !hardLockActive && mIsSelfScheduling) {
                    setMonthTextColor(true, false, true)
                    isTxtColWhite = true
                }
            }

            mDayToSelfSchedulingColleagueEventMap?.let { map ->
                if (map.containsKey(selectedDayKey)) {
                    val selectedDayList = map[selectedDayKey]
                    if (selectedDayList != null) {
                        selfScheduleRequest.addAll(selectedDayList)
                    }
                }

                // The colleague icon is drawn only inside the period, and only when the day has no
                // blocking event or the user has their own request there.
                if (mIsSelfScheduling && (isWithinSchedulingPeriod(year, month, day) == true && (!hasAnEvent(null, selectedDayKey) || sbEvent != null))) {
                    drawColleagueDrawable(canvas, left, top, right, bottom, selfScheduleRequest.size, x, location, dayOfWeek, isTxtColWhite, selectedDayKey)
                }

            } ?: run {
                // Without a colleague map, the icon is still drawn in state 3 for event-free days
                // in the period, showing 0 or "--".
                if (mIsSelfScheduling && isWithinSchedulingPeriod(year, month, day) == true &&
                        mCurrentState == 3 && (!hasAnEvent(null, selectedDayKey))) {
                    drawColleagueDrawable(canvas, left, top, right, bottom, selfScheduleRequest.size, x, location, dayOfWeek, isTxtColWhite, selectedDayKey)
                }
            }

            var isToday = false
            if (mHasToday) {
                if (day == mToday) {
                    isToday = true
                }
            }
            // Grey separator line under each cell.
            mGrayBorderPaint?.let { canvas.drawLine(left.toFloat(), bottom.toFloat(), right.toFloat(), bottom.toFloat(), it) }
            if (mIsSelfScheduling) {
                // Without period bounds the call returns null, and the paint keeps the previous
                // cell's colour.
                isWithinSchedulingPeriod(year, month, day)?.let { setMonthTextColor(isTxtColWhite, isToday, it) }
            } else {
                setMonthTextColor(isTxtColWhite, isToday, false)
            }
            drawMonthNumberWithLabels(canvas, day, month, x, location)
            // Moves one column right, and wraps to the next row after the seventh column.
            dayOffset++
            if (dayOffset == mNumDays) {
                dayOffset = 0
                location += mRowHeight
            }
        }
    }

    fun setMonthTextColor(isWhite: Boolean, isToday: Boolean, isWithinSelfSchedulingPeriod: Boolean) {
        // White text wins over every other rule and is bold only for today.
        if (isWhite) {
            mMonthNumPaint?.isFakeBoldText = isToday
            mMonthNumPaint?.color = Color.WHITE
            mShiftLabelPaint?.color = Color.WHITE
        } else {
            // Otherwise: black and bold for today outside self-scheduling; gunmetal grey for days
            // outside the period, future days or selection mode; isabelline grey for the rest. It
            // reads the current isNumberAfterToday, so that must already be set for the cell.
            when {
                isToday && !mIsSelfScheduling -> {
                    mMonthNumPaint?.isFakeBoldText = true
                    mMonthNumPaint?.color = Color.BLACK
                    mShiftLabelPaint?.color = Color.BLACK
                }
                (mIsSelfScheduling && !isWithinSelfSchedulingPeriod) || isNumberAfterToday ||
                        (mIsEnabledForSelection && mIsSelectionColorEnabled) -> {
                    mMonthNumPaint?.isFakeBoldText = false
                    mMonthNumPaint?.color = resources.getColor(R.color.gunmetal_grey, null)
                    mShiftLabelPaint?.color = resources.getColor(R.color.gunmetal_grey, null)
                }
                else -> {
                    mMonthNumPaint?.isFakeBoldText = false
                    mMonthNumPaint?.color = resources.getColor(R.color.isabelline_grey)
                    mShiftLabelPaint?.color = resources.getColor(R.color.isabelline_grey)
                }
            }
        }
    }

    private fun drawHolidayIconAndNumber(
        day: Int,
        shiftCalendarObjects: ArrayList<CalendarCellObject>,
        swapCalendarObjects: ArrayList<SwapCalendarObject>,
        canvas: Canvas,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The holiday icon is drawn in black on a day with no shifts or swaps. Over shifts or
        // swaps it is drawn in white, and only when the stored comparison status is false.
        if (mHoliday != null) {
            if (shiftCalendarObjects.size == 0 && swapCalendarObjects.size == 0) {
                mHoliday?.let {
                    drawHoliday(
                        it.iconId, canvas, left, top, right, bottom, false
                    )
                }
            } else {
                val preference = ShiftsDataSharedPreference.getInstance(mContext)
                if (preference != null && !preference.storedShiftComparisionStatus) {
                    mHoliday?.let {
                        drawHoliday(
                            it.iconId, canvas, left, top, right, bottom, true
                        )
                    }
                }
            }

        }
        val persistentDay = mPersistentDay
        if (persistentDay != null) {
            if (persistentDay.dayOfMonth == day) {
                if (persistentDay.month == month && persistentDay.year == year) {
                    // The persistent day is drawn as a grey type 786 swap with white text, reusing
                    // drawSwapCell.
                    mPersistentDayPaint?.color = mPersistentDayColor
                    setMonthTextColor(true, false, false)
                    mMonthNumPaint?.color = Color.WHITE
                    val persistentDaySwapObject = SwapCalendarObject()
                    // Hex string of the ARGB colour int, which drawSwapCell parses back for type
                    // 786.
                    persistentDaySwapObject.shiftColor = "#" + Integer.toHexString(ContextCompat.getColor(this.context, R.color.gunmetal_grey))
                    persistentDaySwapObject.swapType = 786
                    // Giving the swap the day's date lets drawSwapCell look up any icon recorded
                    // for that date.
                    persistentDaySwapObject.setShiftDate(persistentDay.year, persistentDay.month, persistentDay.dayOfMonth, persistentDay.hour)
                    drawSwapCell(persistentDaySwapObject, canvas, left, top, right, bottom)
                }
            }
        }
        // Selection circles appear only in selection mode with the colour enabled, and only on
        // days the listener reports as selected.
        if (mIsEnabledForSelection && mIsSelectionColorEnabled) {
            val onDayClickListener = mOnDayClickListener
            if (onDayClickListener != null &&
                    onDayClickListener.isSelectedDay(day, month, year)
            ) {
                val updatedCalendar = Calendar.getInstance(Locale.US)
                // Sets year, month and day and keeps the current time of day.
                updatedCalendar[year, month] = day

                val todayDate = Calendar.getInstance(Locale.US)

                // When preferred dates exist, only selected days that are also preferred get the
                // circle.
                if (mPreferredDatesMap.isNotEmpty()) {
                    val key = "${year}${String.format("%02d", month)}${String.format("%02d", day)}"
                    if (mPreferredDatesMap.containsKey(key))
                        drawSelectionHighlightOnCell(mPersistentDay, todayDate, updatedCalendar, canvas, mSelectionPaint, left, bottom)
                } else
                    drawSelectionHighlightOnCell(mPersistentDay, todayDate, updatedCalendar, canvas, mSelectionPaint, left, bottom)
            }
        }
    }

    private fun drawSelectionHighlightOnCell(
        mPersistentDay: CalendarDay?, todayDate: Calendar,
        updatedCalendar: Calendar, canvas: Canvas, paint: Paint?, leftPixel: Int, bottomPixel: Int
    ) {
        // Drawn when there is no persistent day, or when the day is not before the current moment.
        if (mPersistentDay == null || todayDate <= updatedCalendar) {
            // setColor also sets alpha from the colour, so self-scheduling uses the colour's own
            // alpha while other modes are halved.
            if (mIsSelfScheduling) paint?.color = mSelectionColor
            else {
                paint?.color = mSelectionColor
                paint?.alpha = REDUCED_OPACITY
            }
            // Fill the space with the right color
            drawFilledCircle(canvas, paint, leftPixel, bottomPixel, DAY_CELL_SIZE)
        }
    }

    private fun drawSelfSchedulingCell(
        shiftCalendarObjects: ArrayList<CalendarCellObject>?,
        selfSchedulingCalendarObjects: ArrayList<SelfSchedulingCalendarObject>?, canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int,
        x: Int, y: Int
    ): Boolean {
        // Counts entries per shift type, plus how many entries are work types 0, 1, 7, 8 or 9.
        val mapOfShiftTypeCount = HashMap<Int, Int>()
        var shiftFlag: Boolean
        var shiftTypeCount = 0
        // Kept for drawSchedulingCellIcon, which receives no bounds of its own.
        mCellBounds.set(left, top, right, bottom)
        if (shiftCalendarObjects != null && shiftCalendarObjects.isNotEmpty()) {
            shiftCalendarObjects.forEach {
                if (it.shiftTypeId == 0 || it.shiftTypeId == 1 || it.shiftTypeId == 7 || it.shiftTypeId == 8
                    || it.shiftTypeId == 9
                ) {
                    shiftTypeCount++
                }
                if (mapOfShiftTypeCount.containsKey(it.shiftTypeId)) {
                    mapOfShiftTypeCount[it.shiftTypeId]?.let { it1 ->
                        mapOfShiftTypeCount.put(it.shiftTypeId, it1 + 1)
                    }
                } else {
                    mapOfShiftTypeCount[it.shiftTypeId] = 1
                }
            }
        }
        // More than one work entry draws the multi-shift ellipsis background.
        shiftFlag = shiftTypeCount > 1
        when (mCurrentState) {
            // State 3 draws the shift background and the unavailable icon, then the earliest
            // self-scheduling object as a half-opacity fill with its icon.
            3 -> {
                if (mAddOpacity) {
                    mOrangeFillPaint?.alpha = REDUCED_OPACITY
                    mGreenRectangleFill?.alpha = REDUCED_OPACITY
                }
                shiftFlag = drawSchedulingCellBackground(shiftFlag, mapOfShiftTypeCount, shiftCalendarObjects, canvas, left, top, right, bottom)
                drawSchedulingCellIcon(mapOfShiftTypeCount, shiftCalendarObjects, canvas)

                // Without self-scheduling objects, the result says whether a shift background was
                // drawn.
                if (Utility.isNullOrEmpty(selfSchedulingCalendarObjects)) {
                    return shiftFlag
                }

                var selfSchedulingCalendarObject = selfSchedulingCalendarObjects?.get(0)
                selfSchedulingCalendarObject = if (selfSchedulingCalendarObjects != null) {
                    getCurrentSelfSchedulingShift(
                        selfSchedulingCalendarObjects
                    )
                } else selfSchedulingCalendarObject

                val parseColor = Color.parseColor(selfSchedulingCalendarObject?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                // Fill the space with the right color
                mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                // Type 2 draws the green band, which is faded above only when mAddOpacity is set.
                if (selfSchedulingCalendarObject?.shiftTypeId == 2) {
                    drawHorizontalRectangle(canvas, mGreenRectangleFill, left, top, right, bottom, true)
                } else {
                    drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                }
                // Draw the shift cell icon with icon color as white
                selfSchedulingCalendarObject?.let {
                    drawCellIcon(it.shiftIcon, Color.WHITE, canvas, left, top, right, bottom, false, false)
                }
            }
            // State 4 draws the same shift background, then the earliest object. That object is
            // opaque when it matches the selected shift type or nothing is selected (-1), and
            // faded otherwise.
            4 -> {
                val shiftTypeCountMap = HashMap<Int, Int>()
                if (shiftCalendarObjects != null && shiftCalendarObjects.isNotEmpty()) {
                    shiftCalendarObjects.forEach {
                        if (shiftTypeCountMap.containsKey(it.shiftTypeId)) {
                            shiftTypeCountMap[it.shiftTypeId]?.let { it1 ->
                                shiftTypeCountMap.put(it.shiftTypeId, it1 + 1)
                            }
                        } else {
                            shiftTypeCountMap[it.shiftTypeId] = 1
                        }
                    }
                }
                if (mAddOpacity) {
                    mOrangeFillPaint?.alpha = REDUCED_OPACITY
                    mGreenRectangleFill?.alpha = REDUCED_OPACITY
                }
                shiftFlag = drawSchedulingCellBackground(shiftFlag, shiftTypeCountMap, shiftCalendarObjects, canvas, left, top, right, bottom)
                drawSchedulingCellIcon(shiftTypeCountMap, shiftCalendarObjects, canvas)

                if (Utility.isNullOrEmpty(selfSchedulingCalendarObjects)) {
                    return shiftFlag
                }

                var selfSchedulingCalendarObject = selfSchedulingCalendarObjects?.get(0)
                selfSchedulingCalendarObject = if (selfSchedulingCalendarObjects != null) {
                    getCurrentSelfSchedulingShift(
                        selfSchedulingCalendarObjects
                    )
                } else selfSchedulingCalendarObject

                val parseColor = Color.parseColor(selfSchedulingCalendarObject?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor

                when {
                    mSelectedShiftType != -1 -> {
                        when {
                            selfSchedulingCalendarObject?.shiftType == mSelectedShiftType -> {
                                mDynamicColorItemPaint?.alpha = 255
                                mGreenRectangleFill?.alpha = 255
                            }
                            else -> {
                                mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                                mGreenRectangleFill?.alpha = REDUCED_OPACITY
                            }
                        }
                    }
                    else -> {
                        mDynamicColorItemPaint?.alpha = 255
                        mGreenRectangleFill?.alpha = 255
                    }
                }
                if (selfSchedulingCalendarObject?.shiftTypeId == 2) {
                    if (selfSchedulingCalendarObject.shiftType == mSelectedShiftType || mSelectedShiftType == -1) {
                        mGreenRectangleFill?.alpha = 255
                        isAddOpacityEnable = false
                    }
                    drawHorizontalRectangle(
                        canvas,
                        mGreenRectangleFill,
                        left,
                        top,
                        right,
                        bottom,
                        true
                    )
                } else {
                    // Fill the space with the right color
                    drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                    // Draw the shift cell icon with icon color as white
                    selfSchedulingCalendarObject?.let {
                        drawCellIcon(
                            it.shiftIcon, Color.WHITE, canvas, left, top, right,
                            bottom, false, false
                        )
                    }
                }
            }
            // In state 5 the earliest-starting object decides the cell. User-approved objects show
            // their own colour with a white check once manager-approved, and lavender grey before
            // that; objects that are not user-approved show their own colour.
            5 -> {
                if (Utility.isNullOrEmpty(selfSchedulingCalendarObjects)) {
                    return false
                }

                var selectedShiftCalendarObject = selfSchedulingCalendarObjects!![0]
                for (shiftCalendarObject in selfSchedulingCalendarObjects) {
                    val shiftDate = shiftCalendarObject.shiftDate
                    if (shiftDate != null) {
                        val selectedHour = selectedShiftCalendarObject.shiftDate?.hour
                        // Keeps a running minimum of start hours, skipping objects without a date.
                        if (selectedHour != null && shiftDate.hour < selectedHour) {
                            selectedShiftCalendarObject = shiftCalendarObject
                        }
                    }
                }
                if (selectedShiftCalendarObject.isUserApproved) {
                    val color = if (selectedShiftCalendarObject.isManagerApproved) {
                        Color.parseColor(selectedShiftCalendarObject.shiftColor)
                    } else {
                        ContextCompat.getColor(mContext, R.color.lavender_grey)
                    }
                    mDynamicColorItemPaint?.color = color
                    // Fill the space with the right color
                    drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                    if (selectedShiftCalendarObject.isManagerApproved) {
                        drawCellIcon(
                            R.drawable.check_white,
                            ContextCompat.getColor(mContext, R.color.white),
                            canvas, left, top, right, bottom, mAddOpacity, false
                        )
                    }
                    return true
                }
                val color = Color.parseColor(selectedShiftCalendarObject.shiftColor)
                mDynamicColorItemPaint?.color = color
                // Fill the space with the right color
                drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                return true
            }
            else -> {
                // Other states draw nothing and leave the day number dark.
                return false
            }
        }
        // States 3 and 4 that had objects to draw end here with white text.
        return true
    }

    /**
     * Returns the first shift that starts earlier than the first shift of the list,
     * or the first shift if there is none.
     */
    private fun getCurrentSelfSchedulingShift(
        selfSchedulingCalendarObjects: ArrayList<SelfSchedulingCalendarObject>?
    ): SelfSchedulingCalendarObject? {
        val currentSelfScheduleCalendarObject = selfSchedulingCalendarObjects?.get(0)
        if (selfSchedulingCalendarObjects != null) {
            for (calendarObject in selfSchedulingCalendarObjects) {
                // Returns the first object that starts earlier than the first entry, not the
                // earliest overall. If the first entry has no date, the first entry itself is
                // returned.
                val currentHour = currentSelfScheduleCalendarObject?.shiftDate?.hour ?: continue
                val hour = calendarObject.shiftDate?.hour
                if (hour != null && hour < currentHour) {
                    return calendarObject
                }
            }
        }
        return currentSelfScheduleCalendarObject
    }

    private fun drawSchedulingCellIcon(
        countReview: Map<Int, Int>,
        shiftCalendarObjects: ArrayList<CalendarCellObject>?, canvas: Canvas
    ) {
        // When type 32 is present, draws the unavailable icon in the colour of the last type 32
        // entry and records it for each entry's date so type 786 swaps can reuse it.
        if (countReview.containsKey(32)) {
            var unavailableEventObject = shiftCalendarObjects?.get(0)
            if (shiftCalendarObjects != null && shiftCalendarObjects.isNotEmpty()) {
                for (calendarCellObject in shiftCalendarObjects) {
                    if (calendarCellObject.shiftTypeId == 32) {
                        unavailableEventObject = calendarCellObject
                    }
                }
            }
            drawCellIcon(
                R.drawable.unavailable,
                Color.parseColor(unavailableEventObject?.shiftColor),
                canvas,
                mCellBounds.left,
                mCellBounds.top,
                mCellBounds.right,
                mCellBounds.bottom,
                mAddOpacity,
                false
            )
            if (shiftCalendarObjects != null && shiftCalendarObjects.isNotEmpty()) {
                for (calendarCellObject in shiftCalendarObjects) {
                    mDayIconHashMap[calendarCellObject.shiftDate.toString()] = R.drawable.unavailable
                }
            }
        }
    }

    private fun drawSchedulingCellBackground(
        shouldDrawMultiDay: Boolean, countReview: Map<Int, Int>,
        shiftCalendarObjects: ArrayList<CalendarCellObject>?, canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int
    ): Boolean {
        // The first match wins: several work entries, then type 0, type 1, type 2. Returns whether
        // a background was drawn.
        when {
            // Several work shifts: the first entry's colour at half opacity with an ellipsis. The
            // holiday is dropped so that drawCellIcon draws the ellipsis instead.
            shouldDrawMultiDay -> {
                val firstShiftCalendarObject = shiftCalendarObjects?.get(0)
                val parseColor = Color.parseColor(firstShiftCalendarObject?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                // Fill the space with the right color
                drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                mHoliday = null
                firstShiftCalendarObject?.let {
                    drawCellIcon(
                        R.drawable.ellipsis,
                        Color.WHITE,
                        canvas,
                        left,
                        top,
                        right,
                        bottom,
                        mAddOpacity,
                        it.isShiftOverlaps
                    )
                }
                return true
            }
            // Type 0: the earlier-starting type 0 shift is drawn at half opacity, with its icon at
            // full opacity.
            countReview.containsKey(0) -> {
                val firstShiftCalendarObject = shiftCalendarObjects?.get(0)
                val regularShiftCalendarObject =
                    if (shiftCalendarObjects != null && shiftCalendarObjects.isNotEmpty()) firstShiftCalendarObject?.let {
                        getCurrentShiftCalendarObject(0, it, shiftCalendarObjects)
                    } else firstShiftCalendarObject
                val parseColor = Color.parseColor(regularShiftCalendarObject?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor

                mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                // Fill the space with the right color
                if (regularShiftCalendarObject?.shiftColor != null) {
                    drawFilledSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                }
                regularShiftCalendarObject?.let { shift ->
                    shift.shiftIcon?.let {
                        drawCellIcon(
                            it,
                            Color.WHITE,
                            canvas,
                            left,
                            top,
                            right,
                            bottom,
                            false,
                            shift.isShiftOverlaps
                        )
                    }
                }
                return true
            }
            // Type 1: a clipped square, faded only when mAddOpacity is set.
            countReview.containsKey(1) -> {
                val firstShiftCalendarObject = shiftCalendarObjects?.get(0)
                val regularShiftCalendarObject =
                    if (shiftCalendarObjects != null && shiftCalendarObjects.isNotEmpty()) firstShiftCalendarObject?.let {
                        getCurrentShiftCalendarObject(1, it, shiftCalendarObjects)
                    } else firstShiftCalendarObject
                val parseColor = Color.parseColor(regularShiftCalendarObject?.shiftColor)
                mDynamicColorItemPaint?.color = parseColor
                if (mAddOpacity) mDynamicColorItemPaint?.alpha = REDUCED_OPACITY
                else mDynamicColorItemPaint?.alpha = 255

                // Fill the space with the right color
                drawClippedSquare(canvas, mDynamicColorItemPaint, left, top, right, bottom)
                return true
            }
            countReview.containsKey(2) -> {
                // Fill the space with the right color
                drawHorizontalRectangle(canvas, mGreenRectangleFill, left, top, right, bottom, true)
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun getDayFromLocation(x: Float, y: Float): Calendar? {
        val padding = mPadding
        // Taps in the side padding return null.
        if (x < padding || x > mWidth - mPadding) {
            return null
        }
        // Row index from how far y lies below the header.
        val yDay = (y - MONTH_HEADER_SIZE).toInt() / mRowHeight
        // Column from x scaled to seven columns, minus the leading blanks, plus seven per row. For
        // example, width 1078, x 600, offset 3 and row 1 give 1 + 3 - 3 + 7 = 8.
        val day = 1 +
                ((x - padding) * mNumDays / (mWidth - padding - mPadding)).toInt() - findDayOffset() + yDay * mNumDays
        val date = Calendar.getInstance(Locale.US)
        // Taps on blank grid slots give days below 1 or past the month's end, and a lenient
        // Calendar rolls those into the neighbouring month. The time of day stays the current one.
        date[year, month] = day
        return date
    }

    /**
     * Setup up all the paints, colors, backgrounds
     */
    protected fun initView() {
        // Set the paint configurations
        mMonthTitlePaint = Paint().apply {
            this.isFakeBoldText = true
        }
        mMonthTitlePaint!!.isAntiAlias = true
        mMonthTitlePaint!!.textSize = MONTH_LABEL_TEXT_SIZE.toFloat()
        mMonthTitlePaint!!.color = ContextCompat.getColor(mContext, R.color.isabelline_grey)
        mMonthTitlePaint!!.textAlign = Paint.Align.LEFT
        mMonthTitlePaint!!.style = Paint.Style.FILL

        mMonthNumPaint = Paint().apply {
            this.isAntiAlias = true
        }
        mMonthNumPaint!!.textSize = MINI_DAY_NUMBER_TEXT_SIZE.toFloat()
        mMonthNumPaint!!.style = Paint.Style.FILL
        // Centred alignment makes each day's x the centre of its number.
        mMonthNumPaint!!.textAlign = Paint.Align.CENTER
        mMonthNumPaint!!.isFakeBoldText = false

        mShiftLabelPaint = Paint().apply { this.isAntiAlias = true }
        mShiftLabelPaint!!.textSize = SHIFT_LABEL_TEXT_SIZE.toFloat()
        mShiftLabelPaint!!.style = Paint.Style.FILL
        mShiftLabelPaint!!.textAlign = Paint.Align.CENTER
        mShiftLabelPaint!!.isFakeBoldText = true

        mFilledMonthNumPaint = Paint().apply {
            this.isAntiAlias = true
        }
        mFilledMonthNumPaint!!.textSize = MINI_DAY_NUMBER_TEXT_SIZE.toFloat()
        mFilledMonthNumPaint!!.style = Paint.Style.FILL
        mFilledMonthNumPaint!!.textAlign = Paint.Align.CENTER
        mFilledMonthNumPaint!!.color = ContextCompat.getColor(mContext, R.color.white)
        mFilledMonthNumPaint!!.isFakeBoldText = false

        mWhiteBorderPaint = Paint().apply { isAntiAlias = true }
        // Stroke style, so drawFilledSquare and drawHorizontalRectangle use it as the cell border.
        mWhiteBorderPaint!!.style = Paint.Style.STROKE
        mWhiteBorderPaint!!.color = Color.WHITE

        mGrayBorderPaint = Paint().apply { isAntiAlias = true }
        mGrayBorderPaint!!.style = Paint.Style.STROKE
        mGrayBorderPaint!!.color = Color.LTGRAY

        mOrangeFillPaint = Paint().apply { color = mNGOrangeColor }
        mOrangeFillPaint!!.textAlign = Paint.Align.CENTER
        mOrangeFillPaint!!.style = Paint.Style.FILL

        mColleagueNumberPaint = Paint()

        mMonthTitlePaint!!.isAntiAlias = true
        mColleagueNumberPaint!!.color = ContextCompat.getColor(mContext, R.color.trolley_grey)
        mColleagueNumberPaint!!.textAlign = Paint.Align.CENTER
        mColleagueNumberPaint!!.style = Paint.Style.FILL
        mMonthTitlePaint!!.isFakeBoldText = true

        mSelectionPaint = Paint()

        mPersistentDayPaint = Paint()

        // Set the fill paint configurations
        mGreenRectangleFill = Paint().apply { color = ContextCompat.getColor(mContext, R.color.leaf_green) }
        mGreenRectangleFill!!.textAlign = Paint.Align.CENTER
        mGreenRectangleFill!!.style = Paint.Style.FILL

        // Shared by every coloured fill; callers set its colour and alpha before each use.
        mDynamicColorItemPaint = Paint().apply { this.isFakeBoldText = true }
        mDynamicColorItemPaint!!.isAntiAlias = true
        mDynamicColorItemPaint!!.textAlign = Paint.Align.CENTER
        mDynamicColorItemPaint!!.style = Paint.Style.FILL
    }

    /**
     * Sets up the month parameters for view
     *
     * @param params represents month parameters
     */
    fun setMonthParams(params: HashMap<String, Int>) {
        // Returns early only when both month and year are missing; if only one is given, the other
        // keeps its previous value.
        if (!params.containsKey(VIEW_PARAMS_MONTH) && !params.containsKey(VIEW_PARAMS_YEAR)) {
            Log.i("SimpleMonthView", "You must specify month and year for this view")
            return
        }
        // Stores the whole parameter map as the view's tag.
        tag = params

        // Set up the new height.
        if (params.containsKey(VIEW_PARAMS_HEIGHT)) {
            val value = params[VIEW_PARAMS_HEIGHT]
            if (value != null) {
                // A row height from the params replaces the screen-based default, with a floor of
                // MIN_HEIGHT (10).
                mRowHeight = value
            }
            if (mRowHeight < MIN_HEIGHT) {
                mRowHeight = MIN_HEIGHT
            }
        }
        var value = params[VIEW_PARAMS_MONTH]
        if (value != null) {
            month = value
        }
        value = params[VIEW_PARAMS_YEAR]
        if (value != null) {
            year = value
        }
        mHasToday = false
        mToday = -1
        // Sets the calendar to day 1 of the month so that findDayOffset reads the weekday of the
        // first.
        mCalendar.set(Calendar.MONTH, month)
        mCalendar.set(Calendar.YEAR, year)
        mCalendar.set(Calendar.DAY_OF_MONTH, 1)
        value = params[VIEW_PARAMS_WEEK_START]
        if (value != null) {
            // Changes the start column used by findDayOffset, and with it the row count.
            mCalendar.firstDayOfWeek = value
        }

        // Figure out what day today is.
        val today = Calendar.getInstance(Locale.US)
        // Every day is matched against today; mHasToday stays false when the month does not
        // contain it.
        val numDays = CalendarUtils.getDaysInMonth(month, year)

        mNumCells = numDays
        for (i in 1..numDays) {
            if (sameDay(i, today)) {
                mHasToday = true
                mToday = i
            }
            mIsPrev = prevDay(i, today)
        }
        // Computed last because it needs the day count and the offset set above.
        mNumRows = calculateNumRows()
    }

    /**
     * Sets the listener to call when the user selects a day.
     *
     * @param onDayClickListener The listener to call.
     */
    fun setOnDayClickListener(onDayClickListener: OnDayClickListener?) {
        mOnDayClickListener = onDayClickListener
    }

    /**
     * isSelectedDay is queried for days while drawing; onDayClick receives the tapped date.
     */
    interface OnDayClickListener {
        fun isSelectedDay(day: Int, month: Int, year: Int): Boolean
        fun onDayClick(simpleMonthView: SimpleMonthView?, calendarDay: Calendar?)
    }

    private fun drawTopRightTriangle(canvas: Canvas, paint: Paint?, leftX: Int, bottomY: Int) {
        // Triangle in the top right corner of a mRowHeight square anchored at leftX and bottomY,
        // with legs of about a third of a row. For example, a row of 154 gives 102, so the corners
        // lie 154 and 102 pixels from the left and the legs are 52.
        val startLineHeight = mRowHeight / 3 * 2
        val path = Path()
        // 1st point
        path.moveTo((leftX + mRowHeight).toFloat(), (bottomY - mRowHeight).toFloat())
        // 2nd point
        path.lineTo((leftX + mRowHeight).toFloat(), (bottomY - startLineHeight).toFloat())
        // 3rd point
        path.lineTo((leftX + startLineHeight).toFloat(), (bottomY - mRowHeight).toFloat())
        // 4th point
        path.lineTo((leftX + mRowHeight).toFloat(), (bottomY - mRowHeight).toFloat())
        // close the path
        path.close()
        when {
            // Faded for past days, or when selection and opacity mode are both on, and opaque
            // otherwise; this also sets the alpha of the white corner in drawClippedSquare.
            isAddOpacityEnable() -> paint?.alpha = REDUCED_OPACITY
            else -> paint?.alpha = 255
        }
        // Draw the path
        if (paint != null) {
            canvas.drawPath(path, paint)
        }
    }

    /** Draws a circle in the middle of the cell with radius width - 10 */
    private fun drawFilledCircle(canvas: Canvas, paint: Paint?, leftX: Int, bottomY: Int, width: Int) {
        // The centre is half a row in from the left and up from the bottom. The radius is width
        // minus 10, so DAY_CELL_SIZE 77 gives 67.
        paint?.let { canvas.drawCircle((leftX + mRowHeight / 2).toFloat(), (bottomY - mRowHeight / 2).toFloat(), (width - 10).toFloat(), it) }
    }

    /** Fills the cell and cuts out its top right corner in white */
    private fun drawClippedSquare(canvas: Canvas, paint: Paint?, leftX: Int, topY: Int, rightX: Int, bottomY: Int) {
        if (paint != null) {
            canvas.drawRect(leftX.toFloat(), topY.toFloat(), rightX.toFloat(), bottomY.toFloat(), paint)
        }
        // A fresh white paint cuts out the corner.
        val wp = Paint()
        wp.style = Paint.Style.FILL
        wp.color = Color.WHITE
        drawTopRightTriangle(canvas, wp, leftX, bottomY)
    }

    /**
     * Method for drawing bottom left triangle
     *
     * @param canvas
     * @param bottomY
     */
    private fun drawBottomLeftTriangle(canvas: Canvas, paint: Paint?, leftX: Int, bottomY: Int) {
        // The legs are half of two thirds of a row; for example, 154 gives 102 / 2 = 51 pixels
        // from the bottom left corner.
        val widthOrHight = mRowHeight / 3 * 2
        val path = Path()
        // 1st point
        path.moveTo(leftX.toFloat(), bottomY.toFloat())
        // 2nd point
        path.lineTo(leftX.toFloat(), (bottomY - widthOrHight / 2).toFloat())
        // 3rd point
        path.lineTo((leftX + widthOrHight / 2).toFloat(), bottomY.toFloat())
        // 4th point
        path.lineTo(leftX.toFloat(), bottomY.toFloat())
        // close the path
        path.close()

        when {
            isAddOpacityEnable() -> paint?.alpha = REDUCED_OPACITY
            else -> paint?.alpha = 255
        }

        // Draw the path
        if (paint != null) {
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Fills the cell and draws a white border around it
     *
     * @param canvas the canvas to draw on
     * @param paint
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private fun drawFilledSquare(canvas: Canvas, paint: Paint?, left: Int, top: Int, right: Int, bottom: Int) {
        if (paint != null) {
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
        // White stroke border drawn over every filled cell.
        mWhiteBorderPaint?.let { canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it) }
    }

    /**
     * Draws a horizontal band across the cell
     *
     * @param canvas the canvas to draw on
     * @param paint
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private fun drawHorizontalRectangle(
        canvas: Canvas, paint: Paint?, left: Int, top: Int, right: Int, bottom: Int,
        isSelfScheduling: Boolean
    ) {
        // Self-scheduling callers set the alpha themselves.
        if (!isSelfScheduling) {
            when {
                isAddOpacityEnable() -> paint?.alpha = REDUCED_OPACITY
                else -> paint?.alpha = 255
            }
        }
        if (paint != null) {
            // The band covers half the cell height, lifted 25 pixels; with a height of 154 it runs
            // from 13 to 91 pixels below the top.
            canvas.drawRect(
                left.toFloat(),
                (top + (bottom - top) / 4 - 25).toFloat(),
                right.toFloat(),
                (bottom - (bottom - top) / 4 - 25).toFloat(),
                paint
            )
        }
        mWhiteBorderPaint?.let { canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it) }
    }

    /**
     * Show holiday icon/drawables in cell of the calendar
     *
     * @param icon                Icon id.
     * @param canvas              The canvas to draw on.
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param isShiftOnHoliday
     */
    private fun drawHoliday(
        icon: Int, canvas: Canvas?, left: Int, top: Int, right: Int, bottom: Int,
        isShiftOnHoliday: Boolean
    ) {
        // Icon 0 means no holiday icon, and hidden holiday icons draw nothing.
        if (icon != 0 && mShouldShowHolidayInfoIcons) {
            val dr = ContextCompat.getDrawable(mContext, icon)
            // Black on empty days, white when drawn over a shift fill.
            val colorFilter = if (isShiftOnHoliday) Color.WHITE else Color.BLACK
            // API 29 and later use the blend-mode colour filter; older versions use the PorterDuff
            // overload.
            if (Build.VERSION.SDK_INT >= 29) {
                dr?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    colorFilter,
                    BlendModeCompat.SRC_ATOP
                )
            } else {
                dr?.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
            }
            val drawableHoliday = dr?.let { sizeDrawable(it, left, top, right, bottom) }
            if (canvas != null) {
                drawableHoliday?.draw(canvas)
            }
        }
    }

    /**
     * Show given icon/Drawable in cell of the calendar
     *
     * @param icon                Icon id.
     * @param colorFilter         Filter for colour
     * @param canvas              The canvas to draw on.
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param addOpacity          Whether past days get a reduced opacity.
     * @param isShiftOverlap
     */
    private fun drawCellIcon(
        icon: Int, colorFilter: Int, canvas: Canvas?, left: Int, top: Int, right: Int, bottom: Int,
        addOpacity: Boolean, isShiftOverlap: Boolean
    ) {
        // In regular mode the day's holiday takes the icon slot: while the comparison status is
        // false and holiday icons are shown, its icon is drawn instead of the requested one.
        // Otherwise the holiday is dropped and the call repeats once with the requested icon, and
        // the holiday stays dropped for later icons in the cell.
        val holiday = mHoliday
        if (holiday != null && !mIsSelfScheduling) {
            if (!ShiftsDataSharedPreference.getInstance(mContext)
                    .storedShiftComparisionStatus
            ) {
                if (mShouldShowHolidayInfoIcons) {
                    drawHoliday(holiday.iconId, canvas, left, top, right, bottom, true)
                } else {
                    mHoliday = null
                    drawCellIcon(
                        icon, colorFilter, canvas, left, top, right, bottom,
                        addOpacity, isShiftOverlap
                    )
                }
            } else {
                mHoliday = null
                drawCellIcon(
                    icon, colorFilter, canvas, left, top, right, bottom, addOpacity,
                    isShiftOverlap
                )
            }
        } else {
            // -1 stands for no icon.
            if (icon != -1) {
                val dr: Drawable? = when {
                    // Overlapping shifts show the "you" icon in place of the requested one; with
                    // icons hidden, nothing is drawn.
                    isShiftOverlap -> {
                        ContextCompat.getDrawable(mContext, R.drawable.you_icon)
                    }
                    mShouldShowIcons -> {
                        ContextCompat.getDrawable(mContext, icon)
                    }
                    else -> {
                        null
                    }
                }
                if (dr != null) {
                    // MULTIPLY tints the drawable with colorFilter.
                    dr.setColorFilter(colorFilter, PorterDuff.Mode.MULTIPLY)
                    // Faded only on past days, and only when the caller asks for opacity.
                    if (addOpacity && !isNumberAfterToday) dr.alpha = REDUCED_OPACITY
                    else dr.alpha = 255
                    // The icon is fitted to a bottom 10 pixels above the cell bottom, and
                    // sizeDrawable lifts it 10 pixels more.
                    val defaultIcon = sizeDrawable(dr, left, top, right, bottom - 10)
                    if (canvas != null) {
                        defaultIcon.draw(canvas)
                    }
                }
            }
        }
    }

    /**
     * Fills the cell and draws a translucent circle on it
     *
     * @param canvas
     * @param paint
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param width
     */
    private fun drawCutOutCircle(
        canvas: Canvas, paint: Paint?, left: Int, top: Int, right: Int,
        bottom: Int, width: Int
    ) {
        val p = Paint()
        p.color = Color.WHITE
        // Fills the cell, then draws a half-opacity circle in the same colour on top; the paint
        // keeps the reduced alpha afterwards.
        drawFilledSquare(canvas, paint, left, top, right, bottom)
        paint?.alpha = REDUCED_OPACITY
        drawFilledCircle(canvas, paint, left, bottom, width)
    }

    /**
     * Sizes a given drawable to fit the lower part of the cell.
     */
    private fun sizeDrawable(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int): Drawable {

        val iconWidth = drawable.intrinsicWidth
        val iconHeight = drawable.intrinsicHeight

        val leftT: Int
        val rightT: Int
        val topT: Int
        // Every icon sits 10 pixels above the bottom it is given and is centred horizontally in
        // the cell.
        val bottomT = bottom - 10

        // Icons more than twice as wide as tall, except the five listed drawables (matched by
        // constantState), are a third of a row tall, with width set by aspect ratio. Other wide
        // icons get a third of a row trimmed from each side, with height set by aspect ratio. For
        // example, with a row of 154, a 60x20 icon becomes 153 by 51, and a 40x30 icon becomes 52
        // by 39.
        if (iconWidth > iconHeight) {
            if (iconWidth > (iconHeight * 2) &&
                    drawable.constantState != ContextCompat.getDrawable(mContext, R.drawable.mlk)?.constantState &&
                    drawable.constantState != ContextCompat.getDrawable(mContext, R.drawable.veterans_day)?.constantState &&
                    drawable.constantState != ContextCompat.getDrawable(mContext, R.drawable.ellipsis)?.constantState &&
                    drawable.constantState != ContextCompat.getDrawable(mContext, R.drawable.ic_ipd)?.constantState &&
                    drawable.constantState != ContextCompat.getDrawable(mContext, R.drawable.juneteenth)?.constantState) {

                topT = bottomT - mRowHeight / 3
                leftT = left + mRowHeight / 2 -
                        (abs(topT - bottomT) * iconWidth / iconHeight) / 2
                rightT = right - mRowHeight / 2 +
                        (abs(topT - bottomT) * iconWidth / iconHeight) / 2

            } else {
                leftT = left + mRowHeight / 3
                rightT = right - mRowHeight / 3
                topT = bottomT - (rightT - leftT) * iconHeight / iconWidth
            }
        } else if (iconWidth == iconHeight) {
            // Square icons are a quarter row tall and as wide, so 38 pixels for a row of 154.
            topT = bottomT - mRowHeight / 4
            leftT = left + mRowHeight / 2 -
                    (abs(topT - bottomT) * iconWidth / iconHeight) / 2
            rightT = right - mRowHeight / 2 +
                    (abs(topT - bottomT) * iconWidth / iconHeight) / 2
        } else {
            // Tall icons are a third of a row tall, with width set by aspect ratio.
            topT = bottomT - mRowHeight / 3
            leftT = left + mRowHeight / 2 -
                    (abs(topT - bottomT) * iconWidth / iconHeight) / 2
            rightT = right - mRowHeight / 2 +
                    (abs(topT - bottomT) * iconWidth / iconHeight) / 2
        }
        drawable.setBounds(leftT, topT, rightT, bottomT)
        return drawable
    }

    fun setShowHolidayInfoIcons(shouldShowHolidayInfoIcons: Boolean) {
        mShouldShowHolidayInfoIcons = shouldShowHolidayInfoIcons
    }

    fun setShowIcons(shouldShowIcons: Boolean) {
        mShouldShowIcons = shouldShowIcons
    }

    fun setIsSelfScheduling(selfScheduling: Boolean) {
        mIsSelfScheduling = selfScheduling
    }

    fun setSelfSchedulingCurrentState(currentState: Int) {
        mCurrentState = currentState
    }

    fun setSelfSchedulingPeriod(start: Calendar?, end: Calendar?) {
        mSelfScheduleStart = start
        mSelfScheduleEnd = end
    }

    fun setSelfSchedulingSelectedShiftType(shiftType: Int) {
        mSelectedShiftType = shiftType
    }

    /**
     * Stores the preferred dates selected for the current month
     * @param monthlyPreferredDates : list of dates against the current month selected by the user
     */
    fun setPreferredDates(monthlyPreferredDates: ArrayList<Calendar>) {
        // Adds keys to the map, and keys from earlier calls stay. The keys use the zero-based
        // month, matching the day keys built in drawMonthNumbers.
        for (date in monthlyPreferredDates) {
            val month = String.format("%02d", date.get(Calendar.MONTH))
            val day = String.format("%02d", date.get(Calendar.DAY_OF_MONTH))
            val key = "${date.get(Calendar.YEAR)}$month$day"
            Log.d("prefdate", "Key = $key")
            mPreferredDatesMap[key] = date
        }

    }

    /** Checks whether a calendar day has an event.
     * @param calendar The calendar instance to pick the selected day value.
     * @param key The formatted string of selected calendar day.
     * @return Whether the day has an event.
     */
    fun hasAnEvent(calendar: Calendar?, key: String?): Boolean {
        //creating the key to check against the dates
        val shiftDate = when {
            // Without a key, one is built from the calendar in the same year-month-day form.
            key.isNullOrEmpty() -> {
                "${calendar?.get(Calendar.YEAR)}" + String.format(
                    "%02d",
                    calendar?.get(Calendar.MONTH)
                ) + String.format(
                    "%02d",
                    calendar?.get(Calendar.DAY_OF_MONTH)
                )
            }
            else -> {
                key
            }
        }
        //if user in SB mode do special condition
        if (mIsSelfScheduling) {
            // In self-scheduling, a user event that does not match the selected shift type blocks
            // the day.
            if (hasExistingSBEvent(shiftDate)) {
                return true
            }
            val dayToShiftsMap = mDayToShiftsMap
            if (dayToShiftsMap != null && dayToShiftsMap.containsKey(shiftDate)) {
                val shifts = dayToShiftsMap[shiftDate]
                // With several shifts, the day has an event only if any of them is a work type or
                // type 32.
                if (shifts != null && shifts.size > 1) {
                    return shifts.any {
                        it.shiftTypeId == 0 || it.shiftTypeId == 1 || it.shiftTypeId == 7
                                || it.shiftTypeId == 8 || it.shiftTypeId == 9 || it.shiftTypeId == 32
                    }
                }
                // A single shift, or an empty list, counts as an event unless it is one of types
                // 6, 4, 3, 64, 65 or 5. For example, one type 0 shift gives true and one payday
                // gives false.
                val hasOtherEvent = shifts?.any {
                    it.shiftTypeId == 6 || it.shiftTypeId == 4 || it.shiftTypeId == 3
                            || it.shiftTypeId == 64 || it.shiftTypeId == 65 || it.shiftTypeId == 5
                } == true
                //if they exist the day has an event, but not one the mode can recognize.
                return !hasOtherEvent
            }
            // No shifts for the day means no event.
            return false
        } else {
            //if user uses regular mode and there are shifts for that day then user has an event.
            return mDayToShiftsMap?.containsKey(shiftDate) == true
        }
    }

    private fun hasExistingSBEvent(calendarString: String): Boolean {
        // True when the user has events on that day and none of them matches the selected shift
        // type. For example, a type 1 event with type 2 selected gives true, while the same event
        // with type 1 selected gives false.
        var hasExistingEvent = false

        val userEventMap = mDayToSelfSchedulingUserEventMap
        if (userEventMap != null && userEventMap.containsKey(calendarString)) {
            val event = userEventMap[calendarString]
            hasExistingEvent = true
            if (event != null) {
                for (calendarObject in event) {
                    if (calendarObject.shiftType == mSelectedShiftType) {
                        hasExistingEvent = false
                        break
                    }
                }
            }
        }

        return hasExistingEvent
    }

    /**
     * Method to check if user can select a calender day.
     *
     * @param selectedYear Selected year from calender day.
     * @param selectedMonth Selected month from calender day.
     * @param selectedDay Selected day from calender day.
     *
     * @return Whether user can or can not select the cell, or null if there is no self-scheduling period.
     */
    private fun isWithinSchedulingPeriod(selectedYear: Int, selectedMonth: Int, selectedDay: Int): Boolean? {
        // Null when either bound is missing, so callers can tell an unknown result apart from a
        // day outside the period.
        val updatedSelectedCalendarDay: Calendar? = getUpdatedSelectedCalendarDay(selectedYear, selectedMonth, selectedDay)
        val selfScheduleStart = mSelfScheduleStart
        val selfScheduleEnd = mSelfScheduleEnd

        if (selfScheduleStart != null && selfScheduleEnd != null && updatedSelectedCalendarDay != null) {
            return (CalendarUtils.isBetweenTwoDates(selfScheduleStart, selfScheduleEnd, updatedSelectedCalendarDay))
        }
        return null
    }

    fun isWithinSchedulingPeriod(cal: Calendar?): Boolean {

        // Public form: a null calendar becomes year 0, month 0, day 0, and missing bounds give
        // false.
        val updatedSelectedCalendarDay: Calendar? = getUpdatedSelectedCalendarDay(
            cal?.get(Calendar.YEAR) ?: 0, cal?.get(Calendar.MONTH) ?: 0, cal?.get(Calendar.DAY_OF_MONTH) ?: 0
        )

        var isWithinSchedulingPeriod = false
        val selfScheduleStart = mSelfScheduleStart
        val selfScheduleEnd = mSelfScheduleEnd

        if (selfScheduleStart != null && selfScheduleEnd != null && updatedSelectedCalendarDay != null) {
            if (CalendarUtils.isBetweenTwoDates(selfScheduleStart, selfScheduleEnd, updatedSelectedCalendarDay)) {
                isWithinSchedulingPeriod = true
            }
        }
        return isWithinSchedulingPeriod
    }

    private fun getUpdatedSelectedCalendarDay(selectedYear: Int, selectedMonth: Int, selectedDay: Int): Calendar? {

        // Takes the end bound's time of day, so each day is compared at the same clock time as the
        // end; with no end bound the time is midnight.
        val updatedSelectedCalendarDay = Calendar.getInstance()
        updatedSelectedCalendarDay?.set(Calendar.YEAR, selectedYear)
        updatedSelectedCalendarDay?.set(Calendar.MONTH, selectedMonth)
        updatedSelectedCalendarDay?.set(Calendar.DAY_OF_MONTH, selectedDay)
        updatedSelectedCalendarDay?.set(Calendar.HOUR_OF_DAY, mSelfScheduleEnd?.get(Calendar.HOUR_OF_DAY) ?: 0)
        updatedSelectedCalendarDay?.set(Calendar.MINUTE, mSelfScheduleEnd?.get(Calendar.MINUTE) ?: 0)
        updatedSelectedCalendarDay?.set(Calendar.SECOND, mSelfScheduleEnd?.get(Calendar.SECOND) ?: 0)
        updatedSelectedCalendarDay?.set(Calendar.MILLISECOND, mSelfScheduleEnd?.get(Calendar.MILLISECOND) ?: 0)

        return updatedSelectedCalendarDay
    }

    fun setHardlockDaySelected(hardLockDaySelected: Boolean) {
        // Read by the next draw, which resets it after greying the matching day.
        isHardLockDaySelectedByUser = hardLockDaySelected
    }

    fun setSelectedHardLockDay(selectedDay: String) {
        // Must use the same key form that drawMonthNumbers builds, or it never matches.
        selectedHardLockDay = selectedDay
    }

    /**
     * Determines if opacity is enabled
     */
    private fun isAddOpacityEnable(): Boolean {
        // Enabling opacity only if it is past shift
        return (!isNumberAfterToday) || (mAddOpacity && mIsEnabledForSelection)
    }

    /**
     * The sizes here are shared by every instance. Measuring, drawing, touch mapping and icon
     * sizing all read them, and each constructor overwrites most of them from resources.
     */
    companion object {
        // Default number of week rows shown for a month.
        protected const val DEFAULT_NUM_ROWS = 6

        /**
         * Alpha used for faded drawing, about half of 255.
         */
        private const val REDUCED_OPACITY = 128
        private const val EXTRA_REDUCED_OPACITY = 80

        // Unit is Pixels.
        protected var DAY_SEPARATOR_WIDTH = 1
        /**
         * Half a cell, set in init to half of the screen-based row height.
         */
        protected var DAY_CELL_SIZE = 0
        /**
         * Header height taken from resources; onMeasure, drawMonthNumbers, touch mapping and the
         * title translation all use it.
         */
        protected var MONTH_HEADER_SIZE = 0
        protected var MONTH_LABEL_TEXT_SIZE = 0
        protected var MINI_DAY_NUMBER_TEXT_SIZE = 0
        protected var SHIFT_LABEL_TEXT_SIZE = 0
        protected var MONTH_DAY_LABEL_TEXT_SIZE = 0
        /**
         * Lower bound for a row height passed in through setMonthParams.
         */
        protected var MIN_HEIGHT = 10

        /**
         * Keys of the map read by setMonthParams.
         */
        const val VIEW_PARAMS_YEAR = "year"
        const val VIEW_PARAMS_MONTH = "month"

        /**
         * Key for the row height of the month view.
         */
        const val VIEW_PARAMS_HEIGHT = "height"

        /** Key for the first day of the week. */
        const val VIEW_PARAMS_WEEK_START = "week_start"

        /**
         * Key for the selected begin year.
         */
        const val VIEW_PARAMS_SELECTED_BEGIN_YEAR = "selected_begin_year"

        /**
         * Key for the selected begin month.
         */
        const val VIEW_PARAMS_SELECTED_BEGIN_MONTH = "selected_begin_month"

        /**
         * Key for the selected begin day.
         */
        const val VIEW_PARAMS_SELECTED_BEGIN_DAY = "selected_begin_day"
    }
}
