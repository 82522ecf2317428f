/*
 * Shows stored recent location searches as a list of place names. A tap on a row is forwarded,
 * with that row's GooglePlace, to the listener set through setRecentLocationClickListener1. The
 * activity supplies the entries through setRecentLocations, which replaces the list and redraws
 * every row. If no listener is set, taps do nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.GooglePlace
import com.pelrotix.nursegrid.android.web.data.model.RecentLocationSearch
import java.util.ArrayList

class RecentLocationAdapter(mContext: Context) : RecyclerView.Adapter<RecentLocationAdapter.RecentLocationsViewHolder>() {

    var context: Context? = mContext
    var recentLocationClickListener: RecentLocationClickListener? = null
    /**
     * Starts empty, so getItemCount returns 0 until setRecentLocations is called.
     */
    var recentLocationsList: ArrayList<RecentLocationSearch>? = arrayListOf()

    fun setRecentLocations(recentLocations: ArrayList<RecentLocationSearch>) {
        this.recentLocationsList?.clear()
        // Keeps the caller's list instance rather than a copy.
        this.recentLocationsList = recentLocations
        notifyDataSetChanged()
    }

    inner class RecentLocationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recentLocationName: TextView? = itemView.findViewById<View>(R.id.recent_location_name) as TextView
        var recentLocationLinearLayout: LinearLayout? = itemView.findViewById<View>(R.id.recent_location_ll) as LinearLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentLocationsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_recent_location, parent, false)
        return RecentLocationsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentLocationsViewHolder, position: Int) {
        // Position comes from RecyclerView within getItemCount, so the lookup stays in range.
        val recentLocation = recentLocationsList?.get(position)
        holder.recentLocationName?.text = recentLocation?.googlePlace?.placeName
        holder.recentLocationLinearLayout?.setOnClickListener {
            // The listener is read at tap time, so a listener set after binding still receives
            // clicks.
            recentLocation?.let { recentLocationClickListener?.onRecentLocationClick(it.googlePlace) }
        }
    }

    override fun getItemCount(): Int {
        return recentLocationsList?.size ?: 0
    }

    override fun onViewRecycled(holder: RecentLocationsViewHolder) {
        super.onViewRecycled(holder)
        // Clears the recycled row's name; onBindViewHolder sets it again on reuse.
        holder.recentLocationName?.text = null
    }

    interface RecentLocationClickListener{
        fun onRecentLocationClick(googlePlace: GooglePlace)
    }

    fun setRecentLocationClickListener1(recentLocationListener: RecentLocationClickListener) {
        this.recentLocationClickListener = recentLocationListener
    }
}
