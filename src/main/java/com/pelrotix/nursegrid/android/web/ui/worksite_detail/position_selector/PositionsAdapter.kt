/*
 * Shows one radio button per position and reports the tapped Position to PositionClickListener. It
 * works in one of two modes, chosen on each bind. When the title list built from
 * filteredPositionsList is non-empty, rows are title strings. Otherwise rows are Position objects
 * from mPositions. updateQuery narrows whichever source is active, and
 * updateListWithRadioButtonStatus moves the checked mark by title.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail.position_selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Position
import com.pelrotix.nursegrid.android.web.data.model.UserPosition

class PositionsAdapter(
    private val mContext: Context,
    private val mClickListener: PositionClickListener?,
    private var mSelectedPosition: String?,
    private val filteredPositionsList: ArrayList<UserPosition.UserPositionPayload>?,
    positions: ArrayList<Position>?
) : RecyclerView.Adapter<PositionsAdapter.PositionViewHolder>() {

    private var mPositions: ArrayList<Position>? = positions
    private val mPositionsListForSearch: ArrayList<Position> = ArrayList()
    private var mQuery: String? = null

    /**
     * This is the list currently shown in title mode and is replaced by updateQuery. It is null
     * when filteredPositionsList is null.
     */
    private var positionsList: ArrayList<String?>? =
            filteredPositionsList?.let { getPositionTitles(it) }

    /**
     * This keeps the unfiltered titles, because updateQuery assigns a new list to positionsList
     * instead of changing this one.
     */
    private val mPositionsList = positionsList

    /**
     * A payload without a position still adds a null entry, so each title stays at the same index
     * as its payload.
     */
    private fun getPositionTitles(listOfPositions: ArrayList<UserPosition.UserPositionPayload>): ArrayList<String?> {
        val availablePositionsListForFilter = ArrayList<String?>()

        listOfPositions.forEach { item ->
            availablePositionsListForFilter.add(item.position?.title)
        }

        return availablePositionsListForFilter
    }

    inner class PositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val positionRadioBtn: RadioButton? = itemView.findViewById(R.id.position_rbtn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.list_item_radiobutton, parent, false)
        return PositionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {

        // The mode is checked on each bind. If a query filters every title out, positionsList is
        // empty and rows fall back to mPositions.
        val selectedPosition = if (positionsList!= null && positionsList!!.isNotEmpty()) {
            positionsList!![position]
        }
        else {
            mPositions?.get(position)
        }

        if (positionsList!= null && positionsList!!.isNotEmpty()) {

            val positionString = selectedPosition as String?

            holder.positionRadioBtn?.text = positionString

            // Matching is by title text, so two rows with the same title are both checked.
            holder.positionRadioBtn?.isChecked =
                    positionString == mSelectedPosition

            holder.positionRadioBtn?.setOnClickListener {
                // The title is mapped back to a Position. If no Position has that title, the !!
                // throws when the row is clicked.
                mClickListener?.onPositionClick(getPositionAvaialble(positionString)!!)
            }
        }
        else {
            val position = selectedPosition as Position?

            holder.positionRadioBtn?.text = position?.title
            holder.positionRadioBtn?.isChecked =
                    position?.title == mSelectedPosition

            holder.positionRadioBtn?.setOnClickListener {
                mClickListener?.onPositionClick(position!!)
            }
        }

    }

    /**
     * mPositions is searched first, and it may already be narrowed by updateQuery. The
     * filteredPositionsList payloads are searched next. The first title match wins, and null is
     * returned if neither list has it.
     */
    private fun getPositionAvaialble(positionTitle: String?) : Position? {

        var selectedPosition: Position? = null

        mPositions?.forEach { position ->

            if (position.title == positionTitle) {
                selectedPosition = position
                return selectedPosition
            }
        }

        if (mPositionsList != null && filteredPositionsList != null) {
        filteredPositionsList.forEach { item ->

            if (item.position?.title == positionTitle) {
                selectedPosition = item.position
                return selectedPosition
            }
        }
        }

        return selectedPosition
    }

    override fun getItemCount(): Int {
        // With 3 titles the count is 3. With an empty title list and 5 mPositions it is 5. If both
        // are null it is 0.
        return positionsList?.takeIf { it.isNotEmpty() }?.size ?: mPositions?.size ?: 0
    }

    override fun onViewRecycled(holder: PositionViewHolder) {

        // The text and click listener are cleared so a recycled holder cannot report the Position
        // it was last bound to.
        holder.positionRadioBtn?.text = null
        holder.positionRadioBtn?.setOnClickListener(null)

        super.onViewRecycled(holder)
    }

    /**
     * This fills only the search source. The rows shown in Position mode change only once
     * updateQuery copies matches into mPositions.
     */
    fun setPositions(positions: ArrayList<Position>?) {

        mPositionsListForSearch.clear()
        positions?.let { mPositionsListForSearch.addAll(it) }

        notifyDataSetChanged()
    }

    fun updateQuery(query: String?) {

        this.mQuery = query

        val positionsTempForSearch: ArrayList<Position> = ArrayList()
        val positionsTemp: ArrayList<String?> = ArrayList()

        // Title mode applies whenever the original title list is non-empty, even if the current
        // filter result is empty.
        if (!mPositionsList.isNullOrEmpty() && mPositionsList.isNotEmpty()) {
            mPositionsList.forEach { item ->
                if (!mQuery.isNullOrEmpty()) {
                    // The match is a case-insensitive substring, so "rn" matches "Charge RN". A
                    // null or empty query keeps every title.
                    if (query != null && item != null && item.contains(query, true)) {
                        positionsTemp.add(item)
                    }
                }
                else {
                    positionsTemp.add(item)
                }
            }
            positionsList = positionsTemp
        }
        else {
            // If setPositions has not supplied any items, mPositions is left as it was and the
            // query has no effect in this mode.
            if (mPositionsListForSearch.isNotEmpty()) {
                mPositionsListForSearch.forEach { item ->
                    if (!mQuery.isNullOrEmpty()) {
                        if (query != null && item.title != null && item.title!!.contains(query, true)) {
                            positionsTempForSearch.add(item)
                        }
                    } else {
                        positionsTempForSearch.add(item)
                    }
                }
                mPositions = positionsTempForSearch
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Every row is rebound so the old checked button is cleared and the matching title becomes
     * checked.
     */
    fun updateListWithRadioButtonStatus(position: String) {
        mSelectedPosition = position
        notifyDataSetChanged()
    }
}
