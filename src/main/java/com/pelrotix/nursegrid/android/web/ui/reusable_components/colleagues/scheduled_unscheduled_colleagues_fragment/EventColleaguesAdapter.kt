/*
 * Shows a mixed list of section labels and colleagues in two row layouts, chosen per position by
 * whether the entry has a colleague. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder branches on the binding's class, so type, layout and
 * bind path agree. Colleague rows show an uppercase initial on a placeholder until
 * loadColleagueImage delivers the photo. A click passes the colleague's user id to the listener
 * given at construction.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.scheduled_unscheduled_colleagues_fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.databinding.ListItemEventColleagueBinding
import com.pelrotix.nursegrid.android.web.databinding.ListItemSmallTextLabelBinding
import java.util.Locale

/**
 * The scheduled or unscheduled colleagues of a shift, as ColRosterDataController lays them out:
 * a row without a colleague is a section label (a shift heading, marked when it is the user's
 * shift, or a surname initial), every other row is a colleague. A colleague row opens that colleague through the listener.
 */
class EventColleaguesAdapter(
    private val mContext: Context,
    private val mColleagueClickListener: EventColleagueClickListener,
    private val mDataManager: NGDataManager,
    private val mColleagueListObjects: ArrayList<ColleagueListObject>
) : RecyclerView.Adapter<EventColleaguesAdapter.EventColleagueViewHolder>() {

    /**
     * Holds either binding type as a plain ViewBinding; the bind step recovers the concrete type
     * with is checks.
     */
    class EventColleagueViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return if (mColleagueListObjects[position].colleague == null) TYPE_LABEL else TYPE_COLLEAGUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventColleagueViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val binding: ViewBinding = if (viewType == TYPE_LABEL) {
            ListItemSmallTextLabelBinding.inflate(inflater, parent, false)
        } else {
            ListItemEventColleagueBinding.inflate(inflater, parent, false)
        }
        return EventColleagueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventColleagueViewHolder, position: Int) {
        val listObject = mColleagueListObjects[position]
        when (val binding = holder.binding) {
            is ListItemSmallTextLabelBinding -> {
                binding.label.text = listObject.label
                // The heading of a shift the user works too is marked as the user's.
                binding.yourShift.visibility = if (listObject.isYourShift) View.VISIBLE else View.GONE
            }
            is ListItemEventColleagueBinding -> {
                // Rows with this layout were typed as colleagues, so a colleague is expected here.
                // A null one leaves the row as it was.
                val colleague = listObject.colleague ?: return
                // Without a display name, first and last name are joined with a space and nulls
                // are dropped. "Ana" and null give "Ana"; two nulls give an empty name.
                binding.textColleagueName.text = colleague.displayName
                    ?: listOfNotNull(colleague.firstName, colleague.lastName).joinToString(" ")
                // Locale.ROOT keeps the uppercase result the same whatever the device locale. A
                // null or empty first name leaves the initial blank.
                binding.firstLetter.text = (colleague.firstName?.firstOrNull()?.toString() ?: "").uppercase(Locale.ROOT)
                // The holder may come from a row that showed a photo, so the placeholder state is
                // restored before any load. Glide's clear then cancels any load still running for
                // this view, so an older photo cannot land on this row.
                binding.iconPlaceholder.visibility = View.VISIBLE
                binding.firstLetter.visibility = View.VISIBLE
                binding.iconColleague.visibility = View.GONE
                Glide.with(mContext).clear(binding.iconColleague)
                // Without an image URL no request is made, and the initial stays.
                colleague.imageUrl?.let { loadColleagueImage(binding, it) }
                binding.root.setOnClickListener {
                    mColleagueClickListener.onColleagueClicked(colleague.userId)
                }
            }
        }
    }

    /**
     * The list is the caller's own object, not a copy, so changes to it show only after the caller
     * notifies this adapter.
     */
    override fun getItemCount(): Int = mColleagueListObjects.size

    /**
     * Both callbacks return false, which lets Glide finish as usual: on success it sets the
     * drawable into iconColleague after the visibility swap made here.
     */
    private fun loadColleagueImage(binding: ListItemEventColleagueBinding, url: String) {
        Glide.with(mContext).load(url).centerCrop()
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                    // The initial stays in place of the photo.
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.iconColleague.visibility = View.VISIBLE
                    binding.iconPlaceholder.visibility = View.GONE
                    binding.firstLetter.visibility = View.GONE
                    return false
                }
            }).into(binding.iconColleague)
    }

    interface EventColleagueClickListener {
        fun onColleagueClicked(userId: Int)
    }

    companion object {
        private const val TYPE_LABEL = 0
        private const val TYPE_COLLEAGUE = 1
    }
}
