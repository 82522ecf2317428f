/*
 * Shows worksite color choices in a RecyclerView, each as a circular image whose drawable
 * WorksiteUtils picks from the entry's worksiteColor string. The adapter keeps its own copy of the
 * list, which setWorksiteColorsList replaces whole and redraws. A selected entry gets a grey
 * border and a visible check mark; other entries get neither. Tapping a circle only reports that
 * color string to the listener. The adapter never changes selection itself, so a tap shows only
 * after a new list is set.
 */
package com.pelrotix.nursegrid.android.web.ui.worksite_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.WorksiteColor
import com.pelrotix.nursegrid.android.web.util.WorksiteUtils

import de.hdodenhof.circleimageview.CircleImageView

class WorksiteColorAdapter(private val mContext: Context, val colorClickListener: WorksiteColorClickListener) :
    RecyclerView.Adapter<WorksiteColorAdapter.WorksiteColorViewHolder>() {
    /**
     * The adapter's own copy starts empty, so getItemCount returns 0 until a list is set.
     */
    private var worksiteColorsList: ArrayList<WorksiteColor> = ArrayList()
    /**
     * The same listener the constructor received; every bound row uses it.
     */
    private var mWorksiteColorClickListener: WorksiteColorClickListener = colorClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksiteColorViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val row = LayoutInflater.from(mContext)
            .inflate(R.layout.worksite_color_card_view, parent, false)
        return WorksiteColorViewHolder(row, viewType)

    }

    override fun onBindViewHolder(holder: WorksiteColorViewHolder, position: Int) {
        val color: WorksiteColor = worksiteColorsList[position]

        // Setting resource 0 first clears the image left from the row this holder showed before.
        holder.worksiteColorImageView?.setImageResource(0)
        holder.worksiteColorImageView?.setImageResource(
            WorksiteUtils.getWorksiteColorSrcId(
                color.worksiteColor
            )
        )

        // Holders are recycled, so both branches set the border and the check mark; skipping
        // either would carry the last row's look over.
        when (color.isSelected) {
            true -> {
                //Selected color gets a grey border around the circle and a check mark over top.
                holder.worksiteColorImageView?.borderColor =
                    mContext.getColor(R.color.gunmetal_grey)
                holder.worksiteColorImageView?.borderWidth = 2
                holder.checkMarkImageView?.visibility = View.VISIBLE
            }
            else -> {
                holder.worksiteColorImageView?.borderColor =
                    WorksiteUtils.getWorksiteColorSrcId(
                        color.worksiteColor
                    )
                holder.worksiteColorImageView?.borderWidth = 0
                holder.checkMarkImageView?.visibility = View.GONE
            }
        }

        // The listener is set again on each bind, so a recycled holder reports the color it shows
        // now.
        holder.worksiteColorImageView?.setOnClickListener {
            mWorksiteColorClickListener.onWorksiteColorClick(color.worksiteColor)
        }
    }

    override fun getItemCount(): Int {
        return worksiteColorsList.size
    }

    /**
     * Finds the circle image and the check mark once, in init, so binding does no view lookups.
     * The casts throw if the layout lacks either id.
     */
    inner class WorksiteColorViewHolder(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var worksiteColorImageView: CircleImageView? = null
        var checkMarkImageView: ImageView? = null

        init {
            worksiteColorImageView = itemView.findViewById<View>(R.id.circular_worksite_color_image) as CircleImageView
            checkMarkImageView = itemView.findViewById<View>(R.id.check_mark) as ImageView
        }
    }

    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list
     * don't show until it is set again. notifyDataSetChanged rebinds every row.
     */
    fun setWorksiteColorsList(worksiteColorStatusList: ArrayList<WorksiteColor>) {
        worksiteColorsList.clear()
        worksiteColorsList.addAll(worksiteColorStatusList)
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped entry's worksiteColor string.
     */
    interface WorksiteColorClickListener {
        fun onWorksiteColorClick(colorHexCode: String)
    }
}
