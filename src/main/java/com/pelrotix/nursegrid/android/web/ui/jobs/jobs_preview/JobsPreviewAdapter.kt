/*
 * Shows a list of job preview cards with an optional loading row at the end for paging. The caller
 * fills the list through setJobsList and keeps currentPage and totalPages up to date. While
 * currentPage is below totalPages, one extra row is added after the jobs and given the LOADING
 * type. Binding that row tells the listener to load more, and the listener also gets card taps.
 * The view holder reads a view type from onCreateViewHolder to decide which child views to look
 * up.
 */
package com.pelrotix.nursegrid.android.web.ui.jobs.jobs_preview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.JobPreview
import com.pelrotix.nursegrid.android.web.util.JobsUtils

/**
 * Reads currentPage and totalPages fresh in getItemCount, getItemViewType and the LOADING bind, so
 * the caller should call a notify method after changing them.
 */
class JobsPreviewAdapter(private val mContext: Context) : RecyclerView.Adapter<JobsPreviewAdapter.JobPreviewViewHolder>() {

    private var jobsList: ArrayList<JobPreview> = ArrayList()
    /**
     * Set by the caller; when it is above currentPage, a loading row is added at the end.
     */
    var totalPages = 0
    var currentPage = 0
    private val ITEM = 100
    private val LOADING = 101
    var mLoadMoreClickListener: LoadMoreClickListener? = null

    /**
     * For ITEM rows it fills the card text views and layout, and for any other type only the
     * progress bar; the views for the other type stay null.
     */
    class JobPreviewViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {

        var mJobType: TextView? = null
        var mEmployerName: TextView? = null
        var mJobName: TextView? = null
        var mLocationName: TextView? = null
        var mShiftType: TextView? = null
        var mPay: TextView? = null
        var mProfileShared: TextView? = null
        var mHasViewed: TextView? = null
        var mJobPostDate: TextView? = null
        var mJobPreviewCardLayout: LinearLayout? = null
        var mProgressBar: ProgressBar? = null

        init {
            // The literal 100 has to match ITEM in the adapter, because the nested class cannot
            // read that private field.
            if (viewType == 100) { // ITEM
                mJobType = itemView.findViewById(R.id.job_type_textview) as TextView
                mEmployerName = itemView.findViewById(R.id.employer_name_textview) as TextView
                mJobName = itemView.findViewById(R.id.job_name_textview) as TextView
                mLocationName = itemView.findViewById(R.id.location_name_textview) as TextView
                mShiftType = itemView.findViewById(R.id.shift_type_textview) as TextView
                mPay = itemView.findViewById(R.id.job_pay_textview) as TextView
                mProfileShared = itemView.findViewById(R.id.profile_shared_textview) as TextView
                mHasViewed = itemView.findViewById(R.id.profile_viewed_textview) as TextView
                mJobPostDate = itemView.findViewById(R.id.job_postdate_textview) as TextView
                mJobPreviewCardLayout = itemView.findViewById(R.id.job_preview_card_layout) as LinearLayout
            } else {  // LOADING
                mProgressBar = itemView.findViewById(R.id.progress_bar) as ProgressBar
            }
        }
    }

    /**
     * One callback asks for the next page and the other passes on the job whose card was tapped.
     */
    public interface LoadMoreClickListener {
        fun onLoadMoreClickListener()
        fun onJobCardSelected(jobPreview: JobPreview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobPreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val jobPreviewView = if (viewType == ITEM) inflater.inflate(R.layout.job_preview_card_layout, parent, false) else inflater.inflate(R.layout.item_progress, parent, false)

        return JobPreviewViewHolder(jobPreviewView, viewType)
    }

    /**
     * Every badge and text view is set to shown or hidden on each bind, so a recycled holder never
     * keeps the state of the job it showed before.
     */
    override fun onBindViewHolder(holder: JobPreviewViewHolder, position: Int) {
        when(getItemViewType(position)) {
            ITEM -> {
                var job = jobsList?.get(position)
                job?.let {
                    if(it.employmentTypeDisplayName != null) {
                        holder?.mJobType?.text = job?.employmentTypeDisplayName.toString()
                        holder?.mJobType?.visibility = View.VISIBLE
                    } else {
                        holder?.mJobType?.visibility = View.GONE
                    }
                } ?: run { holder?.mJobType?.visibility = View.GONE }


                // Adds the staffing department after the position name when it is not blank,
                // giving for example "RN / ICU". With no position name, the row is hidden.
                job?.positionName?.let {
                    var jobName = job?.positionName.toString()
                    job?.staffingDepartment?.let {
                        if(!it.isNullOrBlank()) {
                            jobName += " / "+job?.staffingDepartment
                        }
                    }
                    holder?.mJobName?.text = jobName
                    holder?.mJobName?.visibility = View.VISIBLE
                } ?: run { holder?.mJobName?.visibility = View.GONE }


                job?.employerName?.let {
                    holder?.mEmployerName?.text = job?.employerName
                    holder?.mEmployerName?.visibility = View.VISIBLE
                } ?: run { holder?.mEmployerName?.visibility = View.GONE }

                // Checks address.state but shows stateAbbreviation. City "Austin" with "TX" gives
                // "Austin, TX", a city alone shows the city, and a blank city shows the state or
                // "". The row is hidden only when both are non-null and blank.
                if(job?.address?.city != null || job?.address?.state != null) {
                    val city = job?.address?.city
                    val state = job?.address?.stateAbbreviation
                    if(city != null && city.isBlank() && state != null && state.isBlank()) {
                        holder?.mLocationName?.visibility = View.GONE
                    } else {
                        holder?.mLocationName?.text = if (!city.isNullOrBlank()) (if (!state.isNullOrBlank()) "$city, $state" else city ?: "") else state ?: ""
                        holder?.mLocationName?.visibility = View.VISIBLE
                    }
                } else holder?.mLocationName?.visibility = View.GONE

                // Shift type is always hidden, whatever the job holds.
                holder?.mShiftType?.visibility = View.GONE
                if (!job?.pay.isNullOrBlank()) {
                    holder?.mPay?.text = job?.pay
                    holder?.mPay?.visibility = View.VISIBLE
                } else {
                    holder?.mPay?.visibility = View.GONE
                }

                // When created is null, the text is set to null.
                holder?.mJobPostDate?.text = job?.created?.let { JobsUtils.getJobsPostDate(it) }

                // With no nodeId, only the viewed badge can appear. With a nodeId, the applied
                // (profile shared) badge wins over viewed, so at most one badge shows.
                if (job?.nodeId == null) {
                    if(job?.hasViewed != null && job?.hasViewed == true) {
                        holder?.mHasViewed?.visibility = View.VISIBLE
                        holder?.mProfileShared?.visibility = View.GONE
                    }
                    else {
                        holder?.mHasViewed?.visibility = View.GONE
                        holder?.mProfileShared?.visibility = View.GONE
                    }
                } else {
                    // Check if profile has shared
                    holder?.mHasViewed?.visibility = View.GONE
                    if (job?.hasApplied == true){
                        holder?.mProfileShared?.visibility = View.VISIBLE
                        holder?.mHasViewed?.visibility = View.GONE
                    }
                    else if(job?.hasViewed == true) {
                        holder?.mHasViewed?.visibility = View.VISIBLE
                        holder?.mProfileShared?.visibility = View.GONE
                    }
                    else {
                        holder?.mHasViewed?.visibility = View.GONE
                        holder?.mProfileShared?.visibility = View.GONE
                    }

                }

                // The listener is set again on each bind so that it captures the job now at this
                // position.
                holder?.mJobPreviewCardLayout?.setOnClickListener {
                    job?.let {
                        mLoadMoreClickListener?.onJobCardSelected(it)
                    }
                }
            }
            // Binding the loading row itself triggers onLoadMoreClickListener, so scrolling it
            // into view asks for the next page. A new bind before the page counters change can ask
            // again.
            LOADING -> {
                if (currentPage < totalPages) {
                    holder?.mProgressBar?.visibility =  View.VISIBLE
                    mLoadMoreClickListener?.onLoadMoreClickListener()
                } else {
                    holder?.mProgressBar?.visibility =  View.INVISIBLE
                }
            }
        }
    }

    /**
     * Example: 5 jobs with currentPage 1 and totalPages 3 gives 6 rows, and with currentPage 3
     * gives 5 rows.
     */
    override fun getItemCount(): Int {
        return if (jobsList == null) 0 else {
            if (currentPage < totalPages) jobsList.size + 1 else jobsList.size
        }
    }

    /**
     * With 5 jobs, page 1 of 3 and itemCount 6, positions 0 to 4 are ITEM and position 5 is
     * LOADING. On the last page every position is ITEM. An empty list that still has pages gives a
     * single LOADING row.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((jobsList.size > 0  && position < itemCount - 1 && currentPage <= totalPages) ||
                (position < itemCount && currentPage == totalPages)) ITEM else LOADING
    }

    /**
     * Copies the given jobs into the adapter's own list instead of keeping the caller's list. It
     * sorts them by position name, case-sensitive, with a null name sorted as "z" so those jobs
     * land near the end, then redraws every row.
     */
    fun setJobsList(jobs: ArrayList<JobPreview>) {
        jobsList.clear()
        jobsList.addAll(jobs)
        if(jobsList.size > 1)
            jobsList.sortBy { it.positionName ?: "z" }
        notifyDataSetChanged()
    }

    /**
     * Does the same as assigning mLoadMoreClickListener directly.
     */
    fun setLoadMoreClickListener(listener: LoadMoreClickListener) {
        mLoadMoreClickListener = listener
    }

}
