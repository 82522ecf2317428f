/*
 * Shows facility search results in a RecyclerView, followed by a single footer row that can report
 * an empty search and offers a search by location. The caller passes a list and a query through
 * updateFacilitiesList, which triggers a full rebind. getItemCount and getItemViewType then decide
 * how many rows exist and which layout each row uses. onBindViewHolder fills those rows and routes
 * taps to the FacilityClickListener. The layout resource IDs also serve as the view type values,
 * so one number picks both the layout to inflate and the views to look up.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.facility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Facility

class FacilityAdapter(
    private val mContext: Context,
    private val mGooglePlaceClickListener: FacilityClickListener,
    private val navigatedFrom: String?
) : RecyclerView.Adapter<FacilityAdapter.FacilityViewHolder>() {

    /**
     * Null gives zero rows; an empty list can still produce the footer row.
     */
    private var facilities: ArrayList<Facility>? = null
    /**
     * Only query lengths above 2 count: they decide whether the no-results text shows and whether
     * an empty list yields any row.
     */
    private var mQuery: String? = null

    /**
     * Looks up only the child views of the layout named by viewType, so fields for the other
     * layout stay null and binding reaches them through safe calls.
     */
    inner class FacilityViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {

        var facilityName: TextView? = null
        var facilityLocation: TextView? = null
        var noResultsLayout: LinearLayout? = null
        var noResultsFoundFor: TextView? = null
        var doNotSeeWorksite: TextView? = null
        var letUsKnow: TextView? = null

        init {
            when (viewType) {
                R.layout.list_item_facility -> {
                    facilityName = itemView.findViewById(R.id.text_facility_name)
                    facilityLocation = itemView.findViewById(R.id.text_facility_location)
                }
                R.layout.list_item_add_google_place -> {
                    // A no-op placeholder that onBindViewHolder replaces with the location-search
                    // handler.
                    itemView.setOnClickListener { }
                    noResultsFoundFor = itemView.findViewById(R.id.no_results_found_for)
                    noResultsLayout = itemView.findViewById(R.id.no_results_layout)
                    doNotSeeWorksite = itemView.findViewById(R.id.text_no_facility)
                    letUsKnow = itemView.findViewById(R.id.text_facility_location)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view: View = if (viewType == R.layout.list_item_add_google_place) {
            inflater.inflate(R.layout.list_item_add_google_place, parent, false)
        } else {
            inflater.inflate(R.layout.list_item_facility, parent, false)
        }
        return FacilityViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.list_item_facility -> {
                // The position is used directly as the list index because facility rows come first
                // and the footer is always last.
                val facility: Facility? = facilities?.get(position)

                holder.facilityName?.setText(facility?.hospitalName)
                // Builds "city, state postalCode"; any null part prints as the text null.
                holder.facilityLocation?.text = String.format(
                    "%1\$s, %2\$s %3\$s", facility?.address?.city,
                    facility?.address?.state,
                    facility?.address?.postalCode
                )

                // The listener captures the facility object bound here.
                holder.itemView.setOnClickListener {
                    mGooglePlaceClickListener.handleFacilitySelected(
                        facility
                    )
                }
            }
            R.layout.list_item_add_google_place -> {
                // By default the no-results block shows only when no source screen was passed; the
                // branch below can still force it visible.
                holder.noResultsLayout?.visibility =
                    if (navigatedFrom == null) View.VISIBLE else View.GONE
                // Example: an empty list with query "abcd" shows the message, while an empty list
                // with a null query hides it; with "ab" getItemCount returns 0, so this row is
                // never bound.
                if (facilities == null || facilities?.size == 0) {
                    if (!mQuery.isNullOrEmpty() && mQuery!!.length > 2) {
                        //No results found for this search
                        holder.noResultsLayout?.visibility = View.VISIBLE
                        holder.noResultsFoundFor?.visibility = View.VISIBLE
                        holder.noResultsFoundFor?.text = "No results found for ${mQuery}"
                    } else {
                        holder.noResultsFoundFor?.visibility = View.GONE
                    }
                } else {
                    holder.noResultsFoundFor?.visibility = View.GONE
                }

                // Either of these two source values hides the worksite prompts in the footer.
                if (navigatedFrom == "add_flow_education" || navigatedFrom == "from_work_history") {
                    holder.doNotSeeWorksite?.visibility = View.GONE
                    holder.letUsKnow?.visibility = View.GONE
                }

                holder.itemView.setOnClickListener {
                    mGooglePlaceClickListener.handleSearchByLocationSelected()
                }
            }
        }
    }

    /**
     * Adds one footer row after the facilities. Example: 3 facilities give 4 rows; an empty list
     * gives 1 row, unless the query is non-null and at most 2 characters, which gives 0.
     */
    override fun getItemCount(): Int {
        if (facilities == null) return 0
        if (facilities!!.size == 0 && mQuery != null && mQuery!!.length <= 2) {
            return 0
        }
        return facilities!!.size + 1
    }

    /**
     * A position equal to the list size is the footer slot. Example: with 3 facilities, positions
     * 0 to 2 are facility rows and 3 is the footer. With an empty list and a null query, size
     * minus 1 is -1, so position 0 still falls to the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (facilities == null || position == facilities!!.size) {
            if ((mQuery?.length ?: 0) > 2) {
                return R.layout.list_item_add_google_place
            }
        }
        return if (position <= (facilities?.size?.minus(1) ?: 0)) {
            R.layout.list_item_facility
        } else {
            R.layout.list_item_add_google_place
        }
    }

    /**
     * Clears the listener and text so a reused holder does not carry the previous row's tap target
     * or strings.
     */
    override fun onViewRecycled(holder: FacilityViewHolder) {
        holder.itemView.setOnClickListener(null)
        holder.facilityLocation?.text = null
        holder.facilityName?.text = null
        holder.noResultsFoundFor?.text = null
        holder.noResultsFoundFor?.visibility = View.GONE
        super.onViewRecycled(holder)
    }

    /**
     * Stores the query before the list, then calls notifyDataSetChanged, so the count, view types
     * and every visible row are recomputed together.
     */
    fun updateFacilitiesList(facilitiesList: ArrayList<Facility>?, query: String?) {
        mQuery = query
        this.facilities = facilitiesList
        notifyDataSetChanged()
    }
}
