/*
 * Builds a sectioned RecyclerView list with a label row over the user's shifts and personal
 * events, then a second label over swaps followed by open shifts. Callers hand over each list
 * through a setter that triggers a full refresh. getItemCount and getItemViewType derive every
 * row's position from the three list sizes, and onBindViewHolder reverses that arithmetic to index
 * into the right list. Binding fills dates, times, colors and worksite names from
 * SharedPreferenceManager, and each row's click passes ids to SelectEventClickListener. The
 * constructor builds a data manager and reads the current user and auth token once.
 */
package com.pelrotix.nursegrid.android.web.ui.multiple_events

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.CalendarListObject
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.Event
import com.pelrotix.nursegrid.android.web.data.model.OpenShift
import com.pelrotix.nursegrid.android.web.data.model.Shift
import com.pelrotix.nursegrid.android.web.data.model.Swap
import com.pelrotix.nursegrid.android.web.data.model.User
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication
import com.pelrotix.nursegrid.android.web.util.CalendarUtils

import java.util.ArrayList

class MultipleEventsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MultipleEventsAdapter.EventItemViewHolder>() {

    /**
     * Source of worksite colors and names, managed shift type names and the custom vacation
     * requirements used while binding.
     */
    private var mSharedPreferenceManager = SharedPreferenceManager(mContext)
    private var mClickListener: SelectEventClickListener? = null
    /**
     * Rows after the first label map into this list at index position - 1.
     */
    private var mShiftsAndEvents = ArrayList<CalendarListObject>()
    /**
     * Nullable, so every read uses a safe call and a null list counts as size 0.
     */
    private var mOpenShifts: List<OpenShift>? = ArrayList()
    private var mSwaps: List<Swap> = ArrayList()
    /**
     * View type ids; 426 and 427 live in the companion object. All five must differ, because
     * onCreateViewHolder and the holder's init branch on them.
     */
    private val ITEM_TYPE_SHIFT_LABEL = 423
    private val ITEM_TYPE_SWAP_LABEL = 424
    private val ITEM_TYPE_SHIFT_ITEM = 425
    private var mUserName: String? = null
    private var mUserImageURL: String? = null
    private val mDataManager: NGDataManager
    private val user: User?
    private val mToken: String?

    init {
        // Replaces the empty lists already assigned in the declarations with new empty lists.
        mShiftsAndEvents = ArrayList()
        mSwaps = ArrayList()
        // A new API service with a default Gson is built only to obtain the data manager;
        // currentUser and authToken are read here and never refreshed.
        val service = NGApiService.ServiceCreator.newService(Gson())
        mDataManager = Injection.provideNGDataManager(service, mContext)
        user = mDataManager.currentUser
        mToken = mDataManager.authToken
    }

    /**
     * Each list setter stores the caller's reference and calls notifyDataSetChanged so counts and
     * view types are recomputed from the new sizes.
     */
    fun setShiftsAndEvents(shiftsAndEvents: ArrayList<CalendarListObject>) {
        this.mShiftsAndEvents = shiftsAndEvents
        notifyDataSetChanged()
    }

    fun setSwaps(swaps: List<Swap>) {
        this.mSwaps = swaps
        notifyDataSetChanged()
    }

    fun setOpenShifts(openShifts: List<OpenShift>) {
        this.mOpenShifts = openShifts
        notifyDataSetChanged()
    }

    /**
     * This setter and setUserName do not call notifyDataSetChanged.
     */
    fun setUserImageURL(userImageURL: String?) {
        this.mUserImageURL = userImageURL
    }

    fun setUserName(userName: String?) {
        this.mUserName = userName
    }

    fun setOnClickListener(listener: SelectEventClickListener?) {
        mClickListener = listener
    }

    /**
     * Both label types inflate list_item_label; every other type, including the 0 that
     * getItemViewType can return, gets the shift details layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventItemViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        val holder: EventItemViewHolder
        if (viewType == ITEM_TYPE_SHIFT_LABEL || viewType == ITEM_TYPE_SWAP_LABEL) {
            val labelView = layoutInflater.inflate(R.layout.list_item_label, parent, false)
            holder = EventItemViewHolder(labelView, viewType)
        } else {
            val shiftView = layoutInflater.inflate(R.layout.item_shift_details_description, parent, false)
            holder = EventItemViewHolder(shiftView, viewType)
        }
        return holder
    }

    /**
     * Dispatches on getItemViewType; a type of 0 matches no branch, so such a row is left as
     * inflated or as last bound.
     */
    override fun onBindViewHolder(holder: EventItemViewHolder, position: Int) {

        if (getItemViewType(position) == ITEM_TYPE_SWAP_LABEL) {
            holder.label?.setText(R.string.available_swaps_pickups)
            holder.addAllColleagues?.visibility = View.GONE

        } else if (getItemViewType(position) == ITEM_TYPE_SHIFT_LABEL) {
            holder.label?.setText(R.string.my_events)
            holder.addAllColleagues?.visibility = View.GONE
        } else if (getItemViewType(position) == ITEM_TYPE_SHIFT_ITEM) {
            // Keeps position - 1 inside mShiftsAndEvents; with 3 items, positions 1 to 3 read
            // indexes 0 to 2.
            if (position < (mShiftsAndEvents.size + 1)) {
                val calendarList: CalendarListObject
                calendarList = mShiftsAndEvents[position - 1]
                // A CalendarListObject carries either a work shift or a personal calendar event,
                // and each gets its own cell filling.
                if (calendarList.shift != null) {
                    val shift = calendarList.shift
                    setVacationTypeEvent(shift, holder)
                    if (shift != null) {
                        setManagedShiftType(shift, holder)
                    }
                    //get worksite color and set the shift date to the appropriate color
                    val hex = if (shift != null) mSharedPreferenceManager.getWorksiteColorByShiftId(shift) else null
                    setDateAndTimeCells(shift?.start, shift?.end, holder, hex)
                    holder.textFacilityName?.text = shift?.hospitalName
                    holder.textDepartmentName?.text = shift?.departmentName
                    // Overlap is only computed when the shift has a start; a null result is passed
                    // on as false.
                    val isOverlappingShift: Boolean? = shift?.start?.let {
                        isOverlappingShift(it, shift.end)
                    }
                    if (shift != null) {
                        setCellClickListener(shift.shiftTypeId, shift.shiftId, isOverlappingShift == true, holder)
                    }
                } else {
                    val event: Event? = calendarList.event
                    // Personal events show their calendar's name in the type cell and take the
                    // date color from that calendar.
                    holder.textShiftType?.text = if (event != null) SharedPreferenceManager(NurseGridApplication.appContext)
                        .getPersonalCalendar(event.calendarId)?.calendarName else null
                    val hex = if (event != null)
                        SharedPreferenceManager(NurseGridApplication.appContext)
                            .getPersonalCalendarColor(event.calendarId) else null
                    setDateAndTimeCells(event?.start, event?.end, holder, hex)
                    // A null event name hides the facility cell; the department cell is always
                    // hidden for events.
                    event?.name?.run {
                        holder.textFacilityName?.text = event.name
                    } ?: run { holder.textFacilityName?.visibility = View.GONE }
                    holder.textDepartmentName?.visibility = View.GONE
                    // The whole row opens event details, unlike swap and open shift rows, which
                    // listen on the wrapper.
                    holder.itemView.setOnClickListener {
                        event?.let { it1 -> mClickListener?.navigateToEventDetails(it1.eventId) }
                    }
                }
            }

        } else if (getItemViewType(position) == ITEM_TYPE_SWAP_ITEM) {
            // With shifts present, the shift label, the shifts and the swap label come first: 3
            // shifts, position 5 gives 5 - 3 - 2 = 0. Without shifts only the swap label precedes,
            // so position 1 gives 0.
            val i = if (mShiftsAndEvents.isNotEmpty()) {
                position - (mShiftsAndEvents.size) - 2
            } else {
                position - 1
            }
            val swap = mSwaps[i]
            setSwapEventCellDetails(swap, holder)
        } else if (getItemViewType(position) == ITEM_TYPE_OSRS_ITEM) {
            // Open shifts follow the swaps, so their count is also subtracted: 3 shifts, 2 swaps,
            // position 7 gives 7 - 3 - 2 - 2 = 0.
            val i = if (mShiftsAndEvents.isNotEmpty()) {
                position - (mShiftsAndEvents.size) - 2 - mSwaps.size
            } else {
                position - 1 - mSwaps.size
            }
            val openShift = mOpenShifts?.get(i)
            openShift?.let {
                setOpenShiftEventCellDetails(it, holder)
            }
        }
    }

    /**
     * Linear scan that returns the first colleague whose userId equals id, or null when the list
     * is empty or nothing matches.
     */
    fun getColleagueMatch(allColleagues: ArrayList<Colleague>, id: Int): Colleague? {
        if (!Utility.isNullOrEmpty(allColleagues)) {
            for (colleague in allColleagues) {
                if (colleague.userId == id) {
                    return colleague
                }
            }
        }
        return null
    }

    /**
     * Drops the wrapper's click listener so a recycled holder does not keep the previous row's
     * swap, open shift or vacation action.
     */
    override fun onViewRecycled(holder: EventItemViewHolder) {
        if (holder.wrapper != null)
            holder.wrapper?.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    /**
     * With shifts plus any swaps or open shifts there are two labels: 3 shifts, 2 swaps and 1 open
     * shift give 3 + 2 + 1 + 2 = 8. Shifts alone give size + 1. With no shifts, swaps plus open
     * shifts share one label, and all empty gives 0.
     */
    override fun getItemCount(): Int {
        if (mShiftsAndEvents.isNotEmpty()) {
            if (mSwaps.isNotEmpty()) {
                return mShiftsAndEvents.size + mSwaps.size + (mOpenShifts?.size ?: 0) + 2
            } else {
                if (mOpenShifts?.isNotEmpty() == true) {
                    return mShiftsAndEvents.size + mSwaps.size + (mOpenShifts?.size ?: 0) + 2
                }
            }
        }
        if (mShiftsAndEvents.isNotEmpty()) {
            return mShiftsAndEvents.size + 1
        }
        return if (mSwaps.isNotEmpty() || mOpenShifts?.isNotEmpty() == true) {
            mSwaps.size + (mOpenShifts?.size ?: 0) + 1
        } else {
            0
        }
    }

    /**
     * Must agree with getItemCount; each branch below handles one combination of empty and
     * non-empty lists.
     */
    override fun getItemViewType(position: Int): Int {
        // All three lists filled: with 3 shifts, 2 swaps and 1 open shift, position 0 is the shift
        // label, 1 to 3 shifts, 4 the swap label, 5 and 6 swaps and 7 the open shift.
        if (mShiftsAndEvents.isNotEmpty() && mSwaps.isNotEmpty() && mOpenShifts?.isNotEmpty() == true) {
            if (position == 0) {
                return ITEM_TYPE_SHIFT_LABEL
            } else if (position > 0 && position <= mShiftsAndEvents.size) {
                return ITEM_TYPE_SHIFT_ITEM
            } else if (position == mShiftsAndEvents.size + 1) {
                return ITEM_TYPE_SWAP_LABEL
            } else if (mSwaps.isNotEmpty() && position > 0 && position <= mShiftsAndEvents.size + mSwaps.size + 1) {
                return ITEM_TYPE_SWAP_ITEM
            } else {
                return ITEM_TYPE_OSRS_ITEM
            }
        }
        // Only shifts: a label then shift items. A null mOpenShifts fails this test and falls
        // through to the next branch.
        if (mShiftsAndEvents.isNotEmpty() && mSwaps.isEmpty() && mOpenShifts?.isEmpty() == true) {
            return if (position == 0) ITEM_TYPE_SHIFT_LABEL else ITEM_TYPE_SHIFT_ITEM
        }
        // Shifts plus exactly one of swaps or open shifts: everything after the second label is
        // swaps when swaps exist, otherwise open shifts.
        if (mShiftsAndEvents.isNotEmpty() && (mSwaps.isEmpty() || mOpenShifts?.isEmpty() == true)) {
            if (position == 0) {
                return ITEM_TYPE_SHIFT_LABEL
            } else if (position > 0 && position <= mShiftsAndEvents.size) {
                return ITEM_TYPE_SHIFT_ITEM
            } else if (position == mShiftsAndEvents.size + 1) {
                return ITEM_TYPE_SWAP_LABEL
            } else if (mSwaps.isNotEmpty()) {
                return ITEM_TYPE_SWAP_ITEM
            } else {
                return ITEM_TYPE_OSRS_ITEM
            }
        }
        // No shifts: position 0 is the label and positions 1 to the swap count are swaps.
        if (mSwaps.isNotEmpty() && position <= mSwaps.size) {
            return if (position == 0) {
                ITEM_TYPE_SWAP_LABEL
            } else {
                ITEM_TYPE_SWAP_ITEM
            }
        }
        // Returns 0 when no open shifts exist or the position lies past the swaps and open shifts.
        if (mOpenShifts?.isNotEmpty() != true || position > mSwaps.size + (mOpenShifts?.size ?: 0)) {
            return 0
        }
        // When only open shifts exist, position 0 still carries the swap label; every later
        // position is an open shift.
        if (position == 0 && (mSwaps.isEmpty())) {
            return ITEM_TYPE_SWAP_LABEL
        } else {
            return ITEM_TYPE_OSRS_ITEM
        }
    }

    /**
     * Reads the "custom_vacation_title" requirements; the last entry wins, an entry with null
     * content resets to the default vacation string, and an empty list keeps the default.
     */
    private val vacationShiftType: String?
        get() {
            val custom_vacation_requirements = mSharedPreferenceManager.getSelectedRequirement("custom_vacation_title")
            var vacationType: String? =
                NurseGridApplication.appContext?.getString(R.string.vacation)
            for (cvReq in custom_vacation_requirements) {
                if (cvReq.content != null) {
                    vacationType = cvReq.content
                } else {
                    vacationType = NurseGridApplication.appContext?.getString(R.string.vacation)
                }
            }
            return vacationType
        }

    private fun setVacationTypeEvent(shift: Shift?, viewHolder: EventItemViewHolder?) {
        // Type id 2 uses the vacation title; other types resolve a string resource from
        // Constants.getEventType with null flags treated as false, and a null shift clears the
        // text.
        val typeShift = if (shift?.shiftTypeId == 2) vacationShiftType else
            if (shift != null) mContext.resources.getString(
                Constants.getEventType(
                    shift.shiftTypeId,
                    shift.isPreceptor ?: false,
                    shift.isCharge ?: false,
                    shift.isAbsent ?: false
                )
            ) else null
        viewHolder?.textShiftType?.text = typeShift
    }

    /**
     * The wrapper is made visible here when a name is found and hidden otherwise.
     */
    private fun setManagedShiftType(shift: Shift, viewHolder: EventItemViewHolder?) {
        val managedShiftTypeName = mSharedPreferenceManager.getManagedShiftTypeName(shift.managedShiftTypeId)
        if (managedShiftTypeName != null) {
            viewHolder?.managedShiftTypeWrapper?.visibility = View.VISIBLE
            viewHolder?.managedShiftType
                ?.text = managedShiftTypeName
        } else {
            viewHolder?.managedShiftTypeWrapper?.visibility = View.GONE
        }
    }

    /**
     * Both times are parsed by CalendarUtils; the range goes to the time cell and the start date
     * to the date cell.
     */
    private fun setDateAndTimeCells(start: String?, end: String?, viewHolder: EventItemViewHolder?, hex: String?) {

        val startDate = CalendarUtils.getFormattedCalendar(start)
        val endDate = CalendarUtils.getFormattedCalendar(end)
        val shiftString = CalendarUtils.getFormattedShiftRange(startDate, endDate)
        val shiftDateString = CalendarUtils.getFormattedShiftDate(startDate)
        viewHolder?.textTimeOfShift?.text = shiftString

        viewHolder?.textShiftDate?.text = shiftDateString
        // Color.parseColor throws on strings it cannot parse, so null and the literal strings
        // "null" and "#null" skip coloring.
        if (hex != "null" && hex != null && hex != "#null") {
            viewHolder?.textShiftDate?.setTextColor(Color.parseColor(hex))
        }
    }

    /**
     * Compares the given range against every shift in the list. The first shift with identical
     * start and end strings is taken to be the shift itself and skipped once; any further
     * identical shift counts as overlapping.
     */
    private fun isOverlappingShift(start: String, end: String?): Boolean {
        val startDate = CalendarUtils.getFormattedCalendar(start)
        val endDate = CalendarUtils.getFormattedCalendar(end)
        var skippedSelf = false
        for (obj in mShiftsAndEvents) {
            if (obj.shift != null) {
                if (!skippedSelf && obj.shift?.start == start && obj.shift?.end == end) {
                    skippedSelf = true
                    continue
                }
                val startOtherDate = CalendarUtils.getFormattedCalendar(obj.shift?.start)
                val endOtherDate = CalendarUtils.getFormattedCalendar(obj.shift?.end)
                // The last clause alone holds for any two ranges sharing a stretch of time; ranges
                // that only touch, one ending exactly when the other starts, fail it.
                if (startOtherDate.after(startDate) && startOtherDate.before(endDate)
                    || endOtherDate.after(startDate) && endOtherDate.before(endDate)
                    || startDate === startOtherDate
                    || endDate === endOtherDate
                    || startDate.before(endOtherDate) && endDate.after(startOtherDate)
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun setCellClickListener(shiftTypeId: Int, shiftId: Int, finalIsOverlapping: Boolean, viewHolder: EventItemViewHolder?) {
        // Work shift type ids open details from the whole row with constant 1; vacation and
        // time-off ids open from the wrapper with 0; any other id gets no new listener.
        val workShiftConstantList = listOf(64, 65, 0, 1)
        val vacationAndTimeOffList = listOf(2, 32, 4, 3, 5, 6)
        if (shiftTypeId in workShiftConstantList) {
            viewHolder?.itemView?.setOnClickListener {
                mClickListener?.navigateToShiftDetails(shiftId, finalIsOverlapping, 1)
            }
        } else if (shiftTypeId in vacationAndTimeOffList) {
            viewHolder?.wrapper?.setOnClickListener {
                mClickListener?.navigateToShiftDetails(shiftId, finalIsOverlapping, 0)
            }
        }
    }

    /**
     * A swap's originating shift is shown only when another user offered it or the current user id
     * is unknown; otherwise shift stays null and the cells receive null values.
     */
    private fun setSwapEventCellDetails(swap: Swap, viewHolder: EventItemViewHolder?) {
        //set the date and time
        var shift: Shift? = null
        if (swap.originatingShift != null) {
            val originatingUserId = swap.originatingUserId
            val currentUserId = mDataManager.currentUserId
            // only show the shift when it was offered by someone else
            if (currentUserId == null || originatingUserId != currentUserId) {
                shift = swap.originatingShift
            }
        }
        setVacationTypeEvent(shift, viewHolder)
        val hex = if (shift != null) mSharedPreferenceManager.getWorksiteColorByShiftId(shift) else null
        setDateAndTimeCells(shift?.start, shift?.end, viewHolder, hex)
        // Hospital and department names are looked up from the shift's worksite, hospital,
        // department and node ids rather than read from the shift's own name fields.
        val worksite = shift?.let {
            mSharedPreferenceManager.getWorksiteHospitalAndDeptName(it.worksiteId, it.hospitalId, it.departmentId,
                it.nodeId
            )
        }
        viewHolder?.textFacilityName?.text = worksite?.hospitalName
        viewHolder?.textDepartmentName?.text = worksite?.departmentName
        // Captured outside the lambda so the click sends the id of the swap bound here.
        val swapId = swap.swapId
        //go to swap details
        viewHolder?.wrapper?.setOnClickListener {
            mClickListener?.navigateToSwapDetails(swapId)
        }
    }

    /**
     * Open shifts resolve color and worksite names from the request's node id alone, and the type
     * cell always reads as a regular shift.
     */
    private fun setOpenShiftEventCellDetails(openShift: OpenShift, viewHolder: EventItemViewHolder?) {
        val hex = openShift.openShiftRequest?.nodeId?.let {
            mSharedPreferenceManager.getWorksiteColorByNodeId(it)
        }
        setDateAndTimeCells(
            openShift.openShiftRequest?.start,
            openShift.openShiftRequest?.end,
            viewHolder,
            hex
        )
        val worksite = mSharedPreferenceManager.getWorksiteHospitalAndDeptName(
            null, null, null,
            openShift.openShiftRequest?.nodeId
        )
        viewHolder?.textFacilityName?.text = worksite?.hospitalName
        viewHolder?.textDepartmentName?.text = worksite?.departmentName

        viewHolder?.wrapper?.setOnClickListener {
            // Read when the click happens, from the open shift captured at binding.
            val id = openShift.openShiftRequestId
            mClickListener?.navigateToOpenShiftDetails(id)
        }
        viewHolder?.textShiftType?.text = mContext.resources.getString(R.string.regular_shift)
    }

    /**
     * Looks up only the views its type's layout has; the rest stay null, which is why binding uses
     * safe calls throughout.
     */
    inner class EventItemViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var label: TextView? = null
        var addAllColleagues: TextView? = null
        var textShiftDate: TextView? = null
        var textTimeOfShift: TextView? = null
        var textShiftType: TextView? = null
        var textFacilityName: TextView? = null
        var textDepartmentName: TextView? = null
        var wrapper: RelativeLayout? = null
        var managedShiftType: TextView? = null
        var managedShiftTypeWrapper: LinearLayout? = null

        init {
            when (viewType) {
                // A view type of 0 matches neither branch, so all fields stay null and binding
                // writes nothing.
                ITEM_TYPE_SHIFT_ITEM, ITEM_TYPE_SWAP_ITEM, ITEM_TYPE_OSRS_ITEM -> {
                    textShiftDate = itemView.findViewById(R.id.text_shift_header)
                    textTimeOfShift = itemView.findViewById(R.id.text_time_of_shift)
                    textShiftType = itemView.findViewById(R.id.text_shift_type_or_shift_date)
                    textFacilityName = itemView.findViewById(R.id.text_facility_name)
                    textDepartmentName = itemView.findViewById(R.id.text_department_name)
                    wrapper = itemView.findViewById(R.id.shift_details_wrapper)
                    managedShiftType = itemView.findViewById(R.id.text_managed_shift_type)
                    managedShiftTypeWrapper = itemView.findViewById(R.id.shift_type_wrapper)
                }
                ITEM_TYPE_SWAP_LABEL, ITEM_TYPE_SHIFT_LABEL -> {
                    label = itemView.findViewById(R.id.label)
                    addAllColleagues = itemView.findViewById(R.id.text_add_all)
                }
            }
        }
    }

    /**
     * Row clicks arrive here; eventOrShiftConstant is 1 from work shift rows and 0 from vacation
     * or time-off rows.
     */
    interface SelectEventClickListener {
        fun navigateToShiftDetails(shiftId: Int, isOverlapping: Boolean, eventOrShiftConstant: Int)
        fun navigateToSwapDetails(swapId: Int)
        fun navigateToOpenShiftDetails(openShiftRequestId: Int)
        fun navigateToEventDetails(eventId: Int)
    }

    companion object {
        /**
         * These two type ids sit in the companion while the other three are instance vals; all
         * five share one numbering and must stay distinct.
         */
        private const val ITEM_TYPE_SWAP_ITEM = 426
        private const val ITEM_TYPE_OSRS_ITEM = 427
    }
}
