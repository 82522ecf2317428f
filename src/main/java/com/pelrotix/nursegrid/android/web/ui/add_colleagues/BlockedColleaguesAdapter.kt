/*
 * Lists blocked colleagues in a RecyclerView, each row with a name, a worksite summary, an avatar
 * and an unblock button. The screen passes a list to setBlockedColleagues, which swaps it in and
 * redraws every row. onBindViewHolder reads one Colleague per position and fills the views cached
 * by a BlockedColleagueViewHolder. Avatars load through Glide, whose listener shows or hides the
 * letter placeholder when the load finishes. Tapping unblock calls the
 * BlockedColleagueClickListener given to the constructor, so the screen decides what unblocking
 * does.
 */
package com.pelrotix.nursegrid.android.web.ui.add_colleagues

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import de.hdodenhof.circleimageview.CircleImageView

class BlockedColleaguesAdapter(
    mContext: Context,
    blockedColleaguesActivity: BlockedColleagueClickListener
) :
    RecyclerView.Adapter<BlockedColleaguesAdapter.BlockedColleagueViewHolder?>() {
    var context: Context? = mContext
    private var colleagueClickListener: BlockedColleagueClickListener? = blockedColleaguesActivity
    var blockedColleaguesList: ArrayList<Colleague?>? = ArrayList()
    /**
     * Clears the current list, keeps a reference to the caller's list and calls
     * notifyDataSetChanged so every visible row rebinds.
     */
    fun setBlockedColleagues(blockedColleagues: ArrayList<Colleague?>) {
        if (blockedColleaguesList != null) {
            blockedColleaguesList!!.clear()
        }
        blockedColleaguesList = blockedColleagues
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedColleagueViewHolder {
        // Uses the shared list_item_colleague layout with attachToRoot false, because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_colleague, parent, false)
        return BlockedColleagueViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlockedColleagueViewHolder, position: Int) {
        var worksitesMessage = ""
        val blockedColleagues = if (blockedColleaguesList != null) blockedColleaguesList!![position] else null
        var blockedColleagueName = if (blockedColleagues != null) blockedColleagues.displayName else null
        // Falls back to the string "Colleague" when displayName is null or empty, so the name
        // label and the first-letter badge always have text.
        if (Utility.isNullOrEmpty(blockedColleagueName)) {
            blockedColleagueName = "Colleague"
        }
        if (holder.colleagueName != null) holder.colleagueName!!.setText(blockedColleagueName)
        val blockedColleagueWorksite = if (blockedColleagues != null) blockedColleagues.colleagueWorksite else null
        val blockedColleagueAllWorksitesSize = if (blockedColleagues != null) getColleagueAllWorksitesSize(blockedColleagues) else null
        // The worksite line shows only when colleagueWorksite has text. In that case the count
        // cannot be null, because a null colleague also gives a null worksite. For example, a
        // count of 3 makes the line read: the worksite, the R.string.and text, 2, then the
        // R.string.more_worksites text. With a count of 1, only the worksite name and a trailing
        // space appear.
        if (!blockedColleagueWorksite.isNullOrEmpty()) {
            if (blockedColleagueAllWorksitesSize!! > 1) {
                worksitesMessage = (StringBuilder().append(if (context != null) (context as Context?)!!.getString(R.string.and) else null)
                        .append(' ').append(blockedColleagueAllWorksitesSize - 1)
                        .append(' ').append(if (context != null) (context as Context?)!!.getString(R.string.more_worksites) else null)).toString()
            }
            if (holder.colleagueDepartment != null) {
                holder.colleagueDepartment!!.text = "$blockedColleagueWorksite $worksitesMessage"
            }
            if (holder.colleagueDepartment != null) holder.colleagueDepartment!!.visibility = View.VISIBLE
        } else if (holder.colleagueDepartment != null) holder.colleagueDepartment!!.visibility = View.GONE

        /*First Letter*/
        if (holder.colleagueLetter != null) holder.colleagueLetter!!.text = blockedColleagueName?.firstOrNull().toString()
        // The badge shows the name's first character, such as A for Ana. The badge and the
        // placeholder are made visible on every bind, because a recycled holder may still have the
        // placeholder hidden from an earlier image load.
        if (holder.colleagueLetter != null) holder.colleagueLetter!!.visibility = View.VISIBLE
        if (holder.colleagueIconImageHolder != null) holder.colleagueIconImageHolder!!.visibility = View.VISIBLE
        val blockedColleagueImage = if (blockedColleagues != null) blockedColleagues.imageUrl else null
        if (context != null) {
            if (holder.colleagueIcon != null) {
                // The URL is trimmed of leading and trailing characters at or below a space before
                // it becomes the Glide model, and centerCrop fills the round image view.
                Glide.with((context)!!).load(blockedColleagueImage.toString().trim { it <= ' ' }).centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide still put the drawable into the target,
                            // and the placeholder is hidden only once a real image arrives.
                            holder.colleagueIconImageHolder!!.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false keeps Glide's normal failure handling, while the
                            // placeholder with the letter stays shown.
                            holder.colleagueIconImageHolder!!.visibility = View.VISIBLE
                            return false
                        }
                    }).into(holder.colleagueIcon!!)
            }
        }
        // The add and block icons are set to INVISIBLE, so they keep their space. The arrow is set
        // to GONE, which removes it. Unblock is left as the only action on the row.
        if (holder.addColleagueIcon != null) holder.addColleagueIcon!!.visibility = View.INVISIBLE
        if (holder.blockColleagueIcon != null) holder.blockColleagueIcon!!.visibility = View.INVISIBLE
        if (holder.colleagueProfileArrowIcon != null) holder.colleagueProfileArrowIcon!!.visibility = View.GONE

        /*******Un-Block Functionality********/
        if (holder.unblockTextView != null) holder.unblockTextView!!.visibility = View.VISIBLE
        // Each bind sets a new listener that captures this position's colleague, so a recycled row
        // never reports an earlier colleague. The tap is reported only when displayName is
        // non-null, and it sends the raw userId and displayName rather than the fallback label.
        if (holder.unblockTextView != null) holder.unblockTextView!!.setOnClickListener { view: View? ->
            if (blockedColleagues != null) {
                val blockedColleagueId = blockedColleagues.userId
                val blockedColleagueNewName = blockedColleagues.displayName
                if (blockedColleagueNewName != null) {
                    colleagueClickListener?.OnColleagueClick(blockedColleagueId, blockedColleagueNewName)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (blockedColleaguesList != null) blockedColleaguesList!!.size else null!!
    }

    /**
     * Only the container's click listener is cleared here; each bind replaces the unblock listener
     * anyway.
     */
    override fun onViewRecycled(holder: BlockedColleagueViewHolder) {
        if (holder.listItemContainer != null) holder.listItemContainer!!.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    /**
     * Adds the sizes of sharedWorksites, remoteWorksites and sharedHospitals, treating a null list
     * as zero. For example, sizes of 2, null and 1 give 3.
     */
    private fun getColleagueAllWorksitesSize(colleague: Colleague): Int {
        var colleagueAllWorksitesCount: Int? = 0
        if (colleague.sharedWorksites != null) {
            colleagueAllWorksitesCount = if (colleague.sharedWorksites != null) colleague.sharedWorksites!!.size else null
        }
        if (colleagueAllWorksitesCount != null && colleague.remoteWorksites != null) {
            colleagueAllWorksitesCount = colleagueAllWorksitesCount + if (colleague.remoteWorksites != null) colleague.remoteWorksites!!.size else 0
        }
        if (colleagueAllWorksitesCount != null && colleague.sharedHospitals != null) {
            colleagueAllWorksitesCount = colleagueAllWorksitesCount + if (colleague.sharedHospitals != null) colleague.sharedHospitals!!.size else 0
        }
        return colleagueAllWorksitesCount!!
    }

    /**
     * Looks up each view of the row once, when the holder is created. The fields are nullable
     * because findViewById returns null when the layout lacks that id, which is why the bind code
     * checks each one.
     */
    inner class BlockedColleagueViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var colleagueName: TextView?
        var addAllColleagues: TextView? = null
        var colleagueDepartment: TextView?
        var colleagueIcon: CircleImageView?
        var colleagueLetter: TextView?
        var addColleagueIcon: ImageView?
        var blockColleagueIcon: ImageView?
        var listItemContainer: ConstraintLayout?
        var colleagueIconImageHolder: ConstraintLayout?
        var colleagueProfileArrowIcon: ImageView?
        var unblockTextView: TextView?
        init {
            colleagueName = itemView.findViewById(R.id.text_colleague_name)
            colleagueDepartment = itemView.findViewById(R.id.text_colleague_department)
            colleagueIcon = itemView.findViewById(R.id.icon_colleague)
            colleagueLetter = itemView.findViewById(R.id.first_letter)
            addColleagueIcon = itemView.findViewById(R.id.icon_add_colleague)
            blockColleagueIcon = itemView.findViewById(R.id.icon_block_colleague)
            listItemContainer = itemView.findViewById(R.id.list_item_container)
            colleagueIconImageHolder = itemView.findViewById(R.id.icon_user_image_holder)
            colleagueProfileArrowIcon = itemView.findViewById(R.id.icon_arrow)
            unblockTextView = itemView.findViewById(R.id.unblock_view)
        }
    }

    /**
     * Implemented by the screen that shows the list. It receives the colleague's userId and
     * displayName when unblock is tapped.
     */
    interface BlockedColleagueClickListener {
        fun OnColleagueClick(colleagueId: Int, name: String)
    }
}
