/*
 * Shows a conversation's participants as RecyclerView rows, each with a display name, an optional
 * worksite line, a first-letter placeholder and a profile picture loaded with Glide. The owner
 * pushes data through setParticipantsList, which refills the adapter's own list and redraws it.
 * onBindViewHolder then fills each recycled row and routes its tap to whatever listener was last
 * given to setColleagueProfileClickListener. Worksite names come from an NGDataManager built at
 * construction from a new API service and the passed context.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.conversation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.internal.Utility
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import de.hdodenhof.circleimageview.CircleImageView

class ParticipantsListAdapter(private val mContext:Context) : RecyclerView.Adapter<ParticipantsListAdapter.ParticipantItemViewHolder>() {

    interface ColleagueClickListener {
        fun onColleagueClick(colleague: Colleague)
    }

    /**
     * Only ever cleared and refilled, never reassigned, so a list passed to setParticipantsList is
     * copied in rather than shared with the caller.
     */
    private var participantsList: ArrayList<Colleague>? = ArrayList()
    private var mColleagueClickListener: ColleagueClickListener? = null
    private var mNGService: NGApiService = NGApiService.ServiceCreator.newService(Gson())
    /**
     * Must be declared after mNGService, because Kotlin runs property initializers top to bottom
     * and this one reads that service.
     */
    private var mNGDataManager: NGDataManager? = Injection.provideNGDataManager(mNGService, mContext)

    /**
     * Each lookup uses a non-null cast, so list_item_colleague must contain every one of these ids
     * with the matching view type, or building the holder throws.
     */
    class ParticipantItemViewHolder(itemView: View, itemType: Int) : RecyclerView.ViewHolder(itemView) {
        var headerLabel: TextView? = null
        var colleagueName: TextView? = itemView.findViewById(R.id.text_colleague_name) as TextView
        var colleagueDepartment: TextView? = itemView.findViewById(R.id.text_colleague_department) as TextView
        var colleagueIcon: CircleImageView? = itemView.findViewById(R.id.icon_colleague) as CircleImageView
        var colleagueLetter: TextView? = itemView.findViewById(R.id.first_letter) as TextView
        var addColleagueIcon: ImageView? = itemView.findViewById(R.id.icon_add_colleague) as ImageView
        var blockColleagueIcon: ImageView? = itemView.findViewById(R.id.icon_block_colleague) as ImageView
        var pendingColleagueIcon: Button? = itemView.findViewById(R.id.requested_button) as Button
        var addAllColleagues: TextView? = null
        var favColleagueIcon: ImageView? = itemView.findViewById(R.id.icon_fav_colleague) as ImageView
        var listItemContainer: ConstraintLayout? = itemView.findViewById(R.id.list_item_container) as ConstraintLayout
        var colleagueProfileArrowIcon: ImageView? = itemView.findViewById(R.id.icon_arrow) as ImageView
        var progressBar: ProgressBar? = null
        var colleagueIconImageHolder: ConstraintLayout? = itemView.findViewById(R.id.icon_user_image_holder) as ConstraintLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantItemViewHolder {
        // Every row uses the same layout; attachToRoot is false because the RecyclerView attaches
        // the view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.list_item_colleague, parent, false)
        return ParticipantItemViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ParticipantItemViewHolder, position: Int) {

        val colleague: Colleague? = participantsList?.get(position)
        var colleagueFullName = colleague?.displayName
        // A null or empty display name falls back to "Colleague", so the name is never empty when
        // its first character is read below.
        colleagueFullName = if (Utility.isNullOrEmpty(colleagueFullName)) "Colleague" else colleagueFullName
        holder.colleagueName?.text = colleagueFullName
        // A null or empty worksite hides the line with GONE, so the name row takes up the freed
        // space.
        var department: String? = if (colleague != null) mNGDataManager?.getColleagueWorksiteName(colleague) else null
        if (department != null && department.isNotEmpty()) {
            holder.colleagueDepartment?.text = department
            holder.colleagueDepartment?.visibility = View.VISIBLE
        } else {
            holder.colleagueDepartment?.visibility = View.GONE
        }

        // For "Maria" this gives "M"; with the fallback it gives "C".
        val firstLetter = colleagueFullName!![0].toString()
        holder.colleagueLetter?.text = firstLetter
        holder.colleagueLetter?.visibility = View.VISIBLE
        // Reset on every bind because a recycled row may still carry a holder hidden by an earlier
        // successful load; the Glide listener hides it again once this row's picture is ready.
        holder.colleagueIconImageHolder?.visibility = View.VISIBLE
        fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon, colleague?.imageUrl)
        // All action icons are reset on each bind so recycled rows never show state from a
        // previous colleague; the block icon uses INVISIBLE to keep its space.
        holder.pendingColleagueIcon?.visibility = View.GONE
        holder.addColleagueIcon?.visibility = View.GONE
        holder.blockColleagueIcon?.visibility = View.INVISIBLE
        holder.colleagueProfileArrowIcon?.visibility = View.VISIBLE

        holder.listItemContainer?.setOnClickListener {
            if (colleague != null) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                mColleagueClickListener?.onColleagueClick(colleague)
            }
        }
    }

    /**
     * When colleagueIcon is null no request is made, and the holder keeps the visibility the
     * caller set.
     */
    private  fun fetchColleaguePic(colleagueIconImageHolder: ConstraintLayout?, colleagueIcon: CircleImageView?, url: String?) {
        if (colleagueIcon != null) {
            // load picture
            Glide.with(mContext)
                    .load(url)
                    .centerCrop()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>,
                                                  isFirstResource: Boolean): Boolean {
                            // Keeps the letter placeholder on screen when the picture cannot be
                            // loaded.
                            colleagueIconImageHolder?.visibility = View.VISIBLE
                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any,
                                                     target: Target<Drawable?>, dataSource: DataSource,
                                                     isFirstResource: Boolean): Boolean {
                            // Hides the placeholder so the loaded picture shows; returning false
                            // lets Glide still put the image into the view.
                            colleagueIconImageHolder?.visibility = View.GONE
                            return false
                        }
                    })
                    .into(colleagueIcon)
        }
    }

    override fun getItemCount(): Int {
        // Falls back to 0 if the list is null.
        return participantsList?.size ?: 0
    }

    /******************************************************************************************/
    // Public methods
    /******************************************************************************************/
    fun setColleagueProfileClickListener(listener: ColleagueClickListener?){
        // Passing null clears the listener, after which row taps do nothing.
        mColleagueClickListener = listener
    }

    fun setParticipantsList(colleaguesList: ArrayList<Colleague>){
        participantsList?.clear()
        participantsList?.addAll(colleaguesList)
        // Redraws every row without item animations, since no finer-grained change is reported.
        notifyDataSetChanged()
    }
}
