/*
 * Shows a list of shift reflection content items as RecyclerView rows, each with a name and an
 * optional icon taken from a drawable resource id. Each row layout is inflated once per holder,
 * and the holder looks up its three views at that point. Binding then fills those views for the
 * item at the row's position. The setter swaps in a new backing list and forces every visible row
 * to bind again.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.shift_reflection_details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionContent

import java.util.ArrayList

class ShiftReflectionContentAdapter(val mContext: Context, shiftReflectionContentsList: ArrayList<ShiftReflectionContent>) : RecyclerView.Adapter<ShiftReflectionContentAdapter.ShiftReflectionContentViewHolder>() {

    /**
     * The backing list for the adapter: getItemCount and onBindViewHolder both read it, and only
     * the setter replaces it.
     */
    private var shiftReflectionContentObjects: ArrayList<ShiftReflectionContent>

    init {
        shiftReflectionContentObjects = shiftReflectionContentsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftReflectionContentViewHolder {
        // The parent is passed so the row's layout params resolve, but attachToRoot stays false
        // because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(mContext).inflate(R.layout.shift_reflection_contens_list_item, parent, false)
        return ShiftReflectionContentViewHolder(v)
    }

    override fun onBindViewHolder(holder: ShiftReflectionContentViewHolder, position: Int) {
        // The position indexes the list directly, so it must be below getItemCount.
        val emotionsRate = shiftReflectionContentObjects[position]
        holder.contentName?.text = emotionsRate.contentName
        // Without an icon (or icon view) the icon area is hidden and the text shifted left. A row
        // with an icon shows the icon area again and drops that padding, as a recycled row may
        // have been bound without one.
        emotionsRate.contentIconId?.let { emotionsIconId ->
            holder.contentIconRelativeLayout?.visibility = View.VISIBLE
            holder.contentIcon?.visibility = View.VISIBLE
            holder.contentName?.setPadding(0, 0, 0, 0)
            // contentIconId is used as a drawable resource id and resolved through the adapter's
            // context.
            holder.contentIcon?.setImageDrawable(mContext.getDrawable(emotionsIconId))
        } ?: run {
            holder.contentIconRelativeLayout?.visibility = View.GONE
            holder.contentIcon?.visibility = View.GONE
            holder.contentName?.setPadding(20, 0, 0, 3)
        }
    }

    override fun getItemCount(): Int {
        return shiftReflectionContentObjects.size
    }

    /**
     * Replaces the whole list rather than merging into it, and notifyDataSetChanged rebinds every
     * visible row without item animations; a caller that changes the list in place must still
     * notify.
     */
    fun setShiftReflectionEmotionsRateList(shiftReflectionContentsList: ArrayList<ShiftReflectionContent>) {
        this.shiftReflectionContentObjects = shiftReflectionContentsList
        notifyDataSetChanged()
    }

    inner class ShiftReflectionContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All three views are found once per holder, so binding a recycled row does no further
         * view lookups.
         */
        var contentName: TextView? = itemView.findViewById<View>(R.id.content_text) as TextView
        var contentIcon: ImageView? = itemView.findViewById<View>(R.id.content_icon_view) as ImageView
        var contentIconRelativeLayout: RelativeLayout? = itemView.findViewById<View>(R.id.content_icon_rl) as RelativeLayout

    }
}
