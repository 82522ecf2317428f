/*
 * Binds work history entries into the same list_item_portfolio layout as the certifications,
 * reusing its views for job title, employer, employer location and date range.
 * setUserWorkHistories copies the entries and redraws, and onBindViewHolder formats each row
 * through WorksiteUtils and PortfolioUtils. A click hands the entry to the listener from
 * setWorkHistoryClickListener, which is looked up when the click happens.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.WorkHistory
import com.pelrotix.nursegrid.android.web.util.PortfolioUtils
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

/**
 * Rows of the user's work histories: job title, employer with its city and state, and the months
 * worked ("Jan 2020 - Mar 2022"; only the start month while the job is current).
 */
class WorkHistoriesAdapter(private val mContext: Context) :
    RecyclerView.Adapter<WorkHistoriesAdapter.WorkHistoryViewHolder>() {

    private val workHistories = ArrayList<WorkHistory>()
    private var mClickListener: WorkHistoryClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkHistoryViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_portfolio, parent, false)
        return WorkHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WorkHistoryViewHolder, position: Int) {
        val workHistory = workHistories[position]
        holder.jobTitleText.text = workHistory.jobTitle
        holder.employerText.text = workHistory.employer?.name
        val address = workHistory.employer?.address
        holder.employerAddressText.text = WorksiteUtils.formatHospitalAddress(address?.city, address?.state, null)

        // Formatted dates come back nullable. A missing start becomes an empty string. The end is
        // null both for a current job and when the end date yields no string.
        val startDate = PortfolioUtils.getWorkHistoryExpirationDateString(workHistory.startDate) ?: ""
        val endDate = if (workHistory.currentlyEmployed) null
        else PortfolioUtils.getWorkHistoryExpirationDateString(workHistory.endDate)
        // Only a non-null end adds the range. A current job shows "Jan 2020". A past job with no
        // start shows " - Mar 2022". A past job whose end gives null shows the start alone.
        holder.datesText.text = if (endDate == null) startDate else "$startDate - $endDate"

        holder.layout.setOnClickListener {
            mClickListener?.onWorkHistoryClick(workHistory)
        }
    }

    /**
     * Releases the click lambda that holds the old entry and blanks two texts. Address and dates
     * need no reset because every bind sets them.
     */
    override fun onViewRecycled(holder: WorkHistoryViewHolder) {
        holder.layout.setOnClickListener(null)
        holder.jobTitleText.text = null
        holder.employerText.text = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return workHistories.size
    }

    /**
     * The entries are copied into this adapter's own list, and null clears it.
     */
    fun setUserWorkHistories(userWorkHistories: ArrayList<WorkHistory>?) {
        // Copies rather than keeping the caller's list, so the caller's later changes show only
        // after another call. notifyDataSetChanged rebinds all rows.
        workHistories.clear()
        if (userWorkHistories != null) {
            workHistories.addAll(userWorkHistories)
        }
        notifyDataSetChanged()
    }

    fun setWorkHistoryClickListener(listener: WorkHistoryClickListener) {
        this.mClickListener = listener
    }

    inner class WorkHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val jobTitleText: TextView = itemView.findViewById(R.id.portfolio_acronym)
        val employerText: TextView = itemView.findViewById(R.id.portfolio_name)
        val employerAddressText: TextView = itemView.findViewById(R.id.portfolio_address)
        val datesText: TextView = itemView.findViewById(R.id.expiry_date_text)
        val layout: FrameLayout = itemView.findViewById(R.id.list_item_layout)
    }
}
