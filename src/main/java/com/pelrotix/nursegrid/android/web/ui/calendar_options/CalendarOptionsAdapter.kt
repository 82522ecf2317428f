/*
 * Shows a toggle row for each personal calendar or, when no calendars are set, for each worksite,
 * coloured with the item's own colour and reporting toggles to a WorksiteCalendarClickListener.
 * Callers fill it through the setters, each of which except setSubscribedWorksites triggers a full
 * rebind. On bind, getToggleStatus chooses the switch state from subscription mode, the hidden
 * lists and the stored preferences. When the user flips a switch, the listener recolours it from
 * the new state and forwards the single worksite or calendar bound to that row.
 */
package com.pelrotix.nursegrid.android.web.ui.calendar_options

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.PersonalCalendar
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

import java.util.ArrayList
import java.util.stream.Collectors

class CalendarOptionsAdapter(private val mContext: Context) :
    RecyclerView.Adapter<CalendarOptionsAdapter.CalendarOptionItemViewHolder>() {

    /**
     * Null until setSubscribedWorksites receives a non-null list; while null or empty,
     * subscription status falls back to the stored share id.
     */
    private var subscribedWorksites: ArrayList<Int>? = null
    /**
     * Refilled by setHiddenWorksiteSparseArray, but its non-emptiness only selects the
     * hidden-worksite branch of getToggleStatus; the lookup itself replaces it with the list read
     * from preferences.
     */
    private var mHiddenWorksiteSparseArray: ArrayList<HiddenWorksite>? = ArrayList()
    private var mHiddenCalendarSparseArray: ArrayList<PersonalCalendar>? = ArrayList()
    private var mWorksites = ArrayList<Worksite>()
    private var mCalendars = ArrayList<PersonalCalendar>()
    /**
     * Once set by setSubscribedWorksites it is never reset, so for the adapter's lifetime
     * subscription status takes precedence over every hidden-list rule.
     */
    private var isFromCalendarSync = false
    private var mSharedPreferenceManager: SharedPreferenceManager? =
        SharedPreferenceManager(mContext)
    private var mWorksiteCalendarClickListener: WorksiteCalendarClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarOptionItemViewHolder {
        return CalendarOptionItemViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.list_item_worksite_toggle,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CalendarOptionItemViewHolder, position: Int) {
        val mColor: Int
        val primaryText: String?
        val secondaryText: String?
        var mWorksite: Worksite? = null
        var mCalendar: PersonalCalendar? = null

        // Calendar rows are used whenever any calendars are set, matching getItemCount, so
        // worksites are not shown while the calendar list is non-empty.
        if (mCalendars.isNotEmpty()) {
            mCalendar = mCalendars[position]
            // Color.parseColor throws IllegalArgumentException if the joined string is not a valid
            // colour.
            mColor = Color.parseColor(
                "${NurseGridApplication.appContext?.getString(R.string.hash)}${mCalendar.calendarColor}"
            )
            primaryText = mCalendar.calendarName
            secondaryText =
                NurseGridApplication.appContext?.getString(R.string.personal_calendar)
        } else {
            mWorksite = mWorksites[position]
            mColor = Color.parseColor(mWorksite.worksiteColorHex?.lowercase())
            primaryText = mWorksite.hospitalName
            secondaryText = mWorksites[position].departmentName
        }

        holder.hospitalName.setTextColor(mColor)
        holder.hospitalName.text = primaryText
        holder.departmentName.text = secondaryText

        // A null result, which calendar rows get in calendar-sync mode, is treated as unchecked
        // below.
        val mSwitchStatus = getToggleStatus(mWorksite, mCalendar)

        if (mSwitchStatus == true) {
            holder.worksiteSwitch?.thumbTintList = ColorStateList.valueOf(mColor)
            holder.worksiteSwitch?.trackTintList = ColorStateList.valueOf(mColor)
        } else {
            holder.worksiteSwitch?.thumbTintList = ColorStateList.valueOf(
                mContext.getColor(R.color.cultured_grey)
            )
            holder.worksiteSwitch?.trackTintList = ColorStateList.valueOf(
                mContext.getColor(R.color.cultured_grey_alpha)
            )
        }

        holder.worksiteSwitch.isChecked = mSwitchStatus == true

        setToggleColor(holder, mWorksite, mCalendar, mColor)
        setToggleChangeListener(holder, mWorksite, mCalendar, mColor)
    }

    /**
     * Listeners are detached so a recycled holder cannot report toggles for the item it showed
     * before.
     */
    override fun onViewRecycled(holder: CalendarOptionItemViewHolder) {
        super.onViewRecycled(holder)
        holder.worksiteSwitch?.setOnCheckedChangeListener(null)
        holder.itemView?.setOnClickListener(null)
    }

    /**
     * Calendars decide the count when both lists are non-empty.
     */
    override fun getItemCount(): Int {
        return when {
            mCalendars.isNotEmpty() -> mCalendars.size
            mWorksites.isNotEmpty() -> mWorksites.size
            else -> 0
        }
    }

    fun setWorksiteClickListener(listener: WorksiteCalendarClickListener?) {
        mWorksiteCalendarClickListener = listener
    }

    /**
     * The adapter keeps its own copy of the list, so clear() leaves the caller's list untouched.
     */
    fun setWorksites(worksites: ArrayList<Worksite>?) {
        mWorksites.clear()
        mWorksites = ArrayList(worksites ?: ArrayList())
        notifyDataSetChanged()
    }

    /**
     * Unlike setWorksites, the caller's list is kept by reference, so later changes to it appear
     * whenever rows are next bound.
     */
    fun setCalenders(calendars: ArrayList<PersonalCalendar>?) {
        mCalendars = calendars ?: ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Does not rebind rows; a null argument leaves any earlier list cleared but not replaced, so
     * status then falls back to the share id check.
     */
    fun setSubscribedWorksites(worksitesIds: ArrayList<Int>?) {
        isFromCalendarSync = true
        subscribedWorksites?.clear()
        if (worksitesIds != null) {
            subscribedWorksites = ArrayList()
            subscribedWorksites?.addAll(worksitesIds)
        }
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list.
     */
    fun setHiddenWorksiteSparseArray(hiddenWorksiteSparseArray: ArrayList<HiddenWorksite>?) {
        mHiddenWorksiteSparseArray?.clear()
        if (hiddenWorksiteSparseArray != null)
            mHiddenWorksiteSparseArray?.addAll(hiddenWorksiteSparseArray)
        notifyDataSetChanged()
    }

    fun setHiddenCalendarSparseArray(hiddenCalendarSparseArray: ArrayList<PersonalCalendar>?) {
        mHiddenCalendarSparseArray?.clear()
        if (hiddenCalendarSparseArray != null)
            mHiddenCalendarSparseArray?.addAll(hiddenCalendarSparseArray)
        notifyDataSetChanged()
    }

    /**
     * True means the row's switch is checked. Rules are tried in order: calendar-sync mode uses
     * subscriptions and gives null for calendar rows; otherwise a non-empty hidden-worksite list
     * decides worksite rows and passes calendar rows as true; otherwise no hidden calendars in
     * preferences means true; otherwise calendar rows are checked against the hidden calendars and
     * worksite rows are true.
     */
    private fun getToggleStatus(worksite: Worksite?, calendar: PersonalCalendar?): Boolean? {
        if (isFromCalendarSync) {
            worksite?.worksiteId?.let {
                return getWorksiteSubscriptionStatus(it)
            } ?: return null
        } else if (!mHiddenWorksiteSparseArray.isNullOrEmpty()) {
            worksite?.worksiteId?.let {
                return getWorksiteHiddenStatus(it)
            } ?: return true
        } else if (mSharedPreferenceManager?.getHiddenCalendars().isNullOrEmpty()) {
            return true
        } else {
            return if (calendar != null) {
                getCalendarHiddenStatus(calendar.calendarId)
            } else {
                true
            }
        }
    }

    private fun setToggleColor(
        holder: CalendarOptionItemViewHolder,
        mWorksite: Worksite?,
        mCalendar: PersonalCalendar?,
        mColor: Int,
        isChecked: Boolean? = null
    ) {
        // A value passed in from the listener wins, because the lists and preferences read by
        // getToggleStatus are not changed inside this adapter when the user flips the switch.
        val switchStatus = isChecked ?: getToggleStatus(mWorksite, mCalendar)
        holder.worksiteSwitch.apply {
            if (switchStatus == true) {
                thumbTintList = ColorStateList.valueOf(mColor)
                trackTintList = ColorStateList.valueOf(mColor)
            } else {
                thumbTintList = ColorStateList.valueOf(
                    mContext.getColor(R.color.cultured_grey)
                )
                trackTintList = ColorStateList.valueOf(
                    mContext.getColor(R.color.cultured_grey_alpha)
                )
            }
        }
    }

    private fun setToggleChangeListener(
        holder: CalendarOptionItemViewHolder,
        mWorksite: Worksite?,
        mCalendar: PersonalCalendar?,
        mColor: Int
    ) {
        // onBindViewHolder sets only one of mWorksite and mCalendar, so each toggle sends exactly
        // one callback.
        holder.worksiteSwitch
            ?.setOnCheckedChangeListener { _, isChecked ->
                setToggleColor(holder, mWorksite, mCalendar, mColor, isChecked)
                if (mWorksite != null) {
                    mWorksiteCalendarClickListener?.worksiteClicked(mWorksite, isChecked)
                } else if (mCalendar != null) {
                    mWorksiteCalendarClickListener?.calendarClicked(mCalendar, isChecked)
                }
            }
    }

    /**
     * With a non-empty subscription list, a worksite is on only if its id is listed; otherwise
     * every worksite is on exactly when the stored share id equals -1.
     */
    private fun getWorksiteSubscriptionStatus(worksiteId: Int): Boolean? {
        return if (!subscribedWorksites.isNullOrEmpty()) subscribedWorksites?.contains(worksiteId)
        else mSharedPreferenceManager?.getGCalShareId() == -1
    }

    /**
     * Rereads the hidden calendars from preferences on each call and stores them in the field.
     * Example: hidden ids [3, 7] give false for id 7 and true for id 5; an empty or missing list
     * gives true.
     */
    private fun getCalendarHiddenStatus(calendarId: Int): Boolean {
        mHiddenCalendarSparseArray = mSharedPreferenceManager?.getHiddenCalendars()
        val hiddenCalendars =
            mHiddenCalendarSparseArray?.stream()?.map { cal -> cal.calendarId }
                ?.collect(Collectors.toList())
        return (hiddenCalendars.isNullOrEmpty() || !hiddenCalendars.contains(calendarId))
    }

    /**
     * Same rule as getCalendarHiddenStatus, applied to worksite ids from the hidden worksites
     * stored in preferences.
     */
    private fun getWorksiteHiddenStatus(worksiteId: Int): Boolean {
        mHiddenWorksiteSparseArray = mSharedPreferenceManager?.getHiddenWorksites()
        val hiddenWorksites =
            mHiddenWorksiteSparseArray?.stream()?.map { work -> work.worksiteId }
                ?.collect(Collectors.toList())
        return (hiddenWorksites.isNullOrEmpty() || !hiddenWorksites.contains(worksiteId))
    }

    inner class CalendarOptionItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the primary text for both row kinds: the hospital name or the calendar name.
         */
        val hospitalName: TextView = itemView.findViewById(R.id.facility_name)
        /**
         * Holds the worksite's department name, or the personal-calendar label on calendar rows.
         */
        val departmentName: TextView = itemView.findViewById(R.id.department_name)
        val worksiteSwitch: Switch = itemView.findViewById(R.id.toggle_worksite)
    }
}
