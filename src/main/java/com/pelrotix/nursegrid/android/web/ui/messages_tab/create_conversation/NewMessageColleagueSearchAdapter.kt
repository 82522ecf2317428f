/*
 * Backs a RecyclerView that lists colleagues when starting a new conversation. Row 0 is a header
 * label, and each later row shows one colleague from mFilteredColleagues with a name, shared
 * worksite, avatar and check mark. setColleaguesList fills both lists and refreshes.
 * setSelectedColleagues toggles an id in the selection list, and every bind reads that list to
 * show or hide the check mark. Row taps go to the SearchColleagueClickListener passed in by the
 * host, and avatars load through Glide while a placeholder circle and first-letter text cover the
 * row.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager

import de.hdodenhof.circleimageview.CircleImageView

class NewMessageColleagueSearchAdapter constructor(private val mContext: Context, private val colleagueClickListener: SearchColleagueClickListener) : RecyclerView.Adapter<NewMessageColleagueSearchAdapter.ColleagueItemViewHolder>() {

    private val mNGService: NGApiService
    private val mNGDataManager: NGDataManager
    private var mQuery: String? = null
    var mMutualColleagues: ArrayList<Colleague>? = null
    private var mSelectedColleagues: ArrayList<Int>? = null
    var mFilteredColleagues: ArrayList<Colleague>? = null

    /**
     * True when mFilteredColleagues is null or holds any item, and false only for a non-null empty
     * list. onBindViewHolder uses it to subtract one from the position to skip the header row.
     */
    private val isDataSetEmpty: Boolean
        get() = !(mFilteredColleagues != null && mFilteredColleagues!!.size == 0)

    /**
     * Starts the three lists empty, so getItemCount returns 1 (the header only) until
     * setColleaguesList is called.
     */
    init {
        mNGService = NGApiService.ServiceCreator.newService(Gson())
        mNGDataManager = Injection.provideNGDataManager(mNGService, mContext)
        this.mMutualColleagues = ArrayList()
        this.mSelectedColleagues = ArrayList()
        this.mFilteredColleagues = ArrayList()
    }

    // View type 306 is the header label row, 307 is a colleague row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueItemViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        val view: View
        // Type -1 from getItemViewType falls to the else branch and gets the label layout. The
        // holder is still built with -1, so none of its views are looked up and onBindViewHolder
        // leaves the row blank.
        when (viewType) {
            306 -> view = layoutInflater.inflate(R.layout.list_item_label, parent, false)
            307 -> view = layoutInflater.inflate(R.layout.list_item_selected_available_colleague, parent, false)
            else -> view = layoutInflater.inflate(R.layout.list_item_label, parent, false)
        }
        return ColleagueItemViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ColleagueItemViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            306 -> {
                if (holder.headerLabel != null) holder.headerLabel!!.setText(R.string.colleagues)
                if (holder.addAllColleagues != null) holder.addAllColleagues!!.visibility = View.GONE
            }
            307 -> {
                // Position 0 is the header, so colleague rows map to position minus one. With 3
                // colleagues, positions 1, 2 and 3 read indexes 0, 1 and 2. A null list ends the
                // bind without touching the row.
                val colleague = mFilteredColleagues?.get(position - if (isDataSetEmpty) 1 else 0) ?: return
                var displayName = colleague.displayName
                if (Utility.isNullOrEmpty(displayName)) displayName = "Colleague"
                if (holder.colleagueName != null) holder.colleagueName!!.text = displayName
                setWorksiteDetails(holder, colleague)
                setColleagueProfilePic(holder, colleague)
                if (holder.listItemContainer != null) {
                    // Shows the check mark at once on tap. Its lasting state comes from
                    // setSelectedStatus on the next bind, which reads mSelectedColleagues.
                    holder.listItemContainer!!.setOnClickListener {
                        if (holder.checkMarkImageView != null)
                            holder.checkMarkImageView!!.visibility = View.VISIBLE
                        colleagueClickListener.onSearchedColleagueClick(colleague)
                    }
                }
                // Runs on every bind, so a row recycled from another colleague gets its check mark
                // from the current selection list rather than keeping the old state.
                setSelectedStatus(holder, colleague)
            }
        }
    }

    private fun setSelectedStatus(holder: ColleagueItemViewHolder, mutualColleague: Colleague) {
        if (holder.checkMarkImageView != null)
            holder.checkMarkImageView!!.visibility = if (isSelectedColleague(mutualColleague.userId)) View.VISIBLE else View.GONE

        // The green tint is applied on every bind, whether the mark ends up shown or hidden.
        holder.checkMarkImageView?.setColorFilter(ContextCompat.getColor(mContext, R.color.leaf_green), PorterDuff.Mode.MULTIPLY)
    }

    private fun setColleagueProfilePic(holder: ColleagueItemViewHolder, mutualColleague: Colleague) {
        // The letter text is the first character of firstName. The letter and the placeholder
        // circle are made visible before the image load, so they cover the avatar while Glide
        // works and after it fails.
        if (holder.colleagueLetter != null) holder.colleagueLetter!!.text = if (mutualColleague.firstName != null) mutualColleague.firstName?.firstOrNull().toString() else null.toString()
        if (holder.colleagueLetter != null) holder.colleagueLetter!!.visibility = View.VISIBLE
        if (holder.colleagueIconImageHolder != null) holder.colleagueIconImageHolder!!.visibility = View.VISIBLE
        fetchColleaguePic(holder.colleagueIconImageHolder, holder.colleagueIcon, mutualColleague.imageUrl, holder.colleagueLetter)
    }

    private fun setWorksiteDetails(holder: ColleagueItemViewHolder, mutualColleague: Colleague) {
        // Builds a new SharedPreferenceManager on each bind. A null or empty worksite hides the
        // department line, so a recycled row does not keep a value from another colleague.
        val userColleagueSharedWorksite = SharedPreferenceManager(mContext).getUserColleagueSharedWorksite(mutualColleague)
        if (userColleagueSharedWorksite != null && userColleagueSharedWorksite.isNotEmpty()) {
            if (holder.colleagueDepartment != null) holder.colleagueDepartment!!.text = userColleagueSharedWorksite
            if (holder.colleagueDepartment != null) holder.colleagueDepartment!!.visibility = View.VISIBLE
        } else {
            if (holder.colleagueDepartment != null) holder.colleagueDepartment!!.visibility = View.GONE
        }
    }

    /**
     * Returns 0 only when mFilteredColleagues is null. An empty list still yields 1 for the
     * header.
     */
    override fun getItemCount(): Int {
        // One extra row for the header label
        return if (mFilteredColleagues != null) mFilteredColleagues!!.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // This local flag is computed from mMutualColleagues rather than mFilteredColleagues. Row
        // types therefore follow the full list, while the count and binding follow the filtered
        // one, and setColleaguesList fills both with the same items.
        val isDataSetEmpty = !(mMutualColleagues != null && mMutualColleagues!!.size == 0)
        // With 3 colleagues, position 0 gives 306 and positions 1 to 3 give 307, since each is
        // below 3 + 1. Any other position gives -1. A null or empty list makes every position -1.
        return if (mMutualColleagues != null) (if (position == 0 && mMutualColleagues!!.size > 0) 306 else if (position < mMutualColleagues!!.size + (if (isDataSetEmpty) 1 else 0) && mMutualColleagues!!.size > 0) 307 else -1) else -1
    }

    override fun onViewRecycled(holder: ColleagueItemViewHolder) {
        super.onViewRecycled(holder)
    }

    private fun fetchColleaguePic(colleagueIconImageHolder: CircleImageView?, colleagueIcon: CircleImageView?, url: String?, colleagueLetter: TextView?) {
        if (colleagueIcon != null)
            // Nothing is loaded when the row has no icon view, which leaves the placeholder and
            // letter as setColleagueProfilePic set them.
            Glide.with(mContext)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()

                    .listener(object : RequestListener<Drawable> {
                        // Hides the placeholder and letter once the image is ready. Returning
                        // false lets Glide still place the drawable into colleagueIcon.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (colleagueIconImageHolder != null) {
                                colleagueIconImageHolder.visibility = View.GONE
                            }
                            if (colleagueLetter != null) {
                                colleagueLetter.visibility = View.GONE
                            }
                            return false
                        }

                        // Shows the placeholder and letter again when the load fails. Returning
                        // false leaves Glide's own failure handling in place.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            if (colleagueIconImageHolder != null) {
                                colleagueIconImageHolder.visibility = View.VISIBLE
                            }
                            if (colleagueLetter != null) {
                                colleagueLetter.visibility = View.VISIBLE
                            }
                            return false
                        }
                    })
                    .into(colleagueIcon)
    }

    /**
     * Replaces the contents of both lists with the given items and redraws every row. Later
     * changes to the colleaguesList passed in do not reach the adapter's lists.
     */
    fun setColleaguesList(colleaguesList: ArrayList<Colleague>) {
        if (mMutualColleagues != null) mMutualColleagues!!.clear()
        if (mMutualColleagues != null) mMutualColleagues!!.addAll(colleaguesList)
        if (mFilteredColleagues != null) mFilteredColleagues!!.clear()
        if (mFilteredColleagues != null) mFilteredColleagues!!.addAll(colleaguesList)
        notifyDataSetChanged()
    }

    /**
     * Toggles the id: it is added if absent and removed otherwise. Every row is then redrawn so
     * each check mark is recomputed. Calling this twice with the same id leaves the selection as
     * it was.
     */
    fun setSelectedColleagues(selectedColleagueId: Int) {
        if (mSelectedColleagues != null && !mSelectedColleagues!!.contains(selectedColleagueId) && mSelectedColleagues != null) {
            mSelectedColleagues!!.add(selectedColleagueId)
        } else mSelectedColleagues?.remove(selectedColleagueId)

        notifyDataSetChanged()
    }

    /**
     * Scans the selected ids one by one. A null selection list counts as nothing selected.
     */
    private fun isSelectedColleague(userId: Int): Boolean {
        if (mSelectedColleagues != null) {
            for (selectedColleague in mSelectedColleagues!!) {
                if (selectedColleague == userId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The host implements this to learn which colleague row was tapped. It is called after that
     * row's check mark has been made visible.
     */
    interface SearchColleagueClickListener {
        fun onSearchedColleagueClick(colleague: Colleague)
    }

    /**
     * Looks up only the views for its own type, so the other group stays null and the binders
     * check each field before use. Each layout must contain these ids, because the casts to
     * non-null view types fail when a view is missing.
     */
    inner class ColleagueItemViewHolder(itemView: View, itemType: Int) : RecyclerView.ViewHolder(itemView) {
        var colleagueName: TextView? = null
        var colleagueDepartment: TextView? = null
        var colleagueIcon: CircleImageView? = null
        var colleagueLetter: TextView? = null
        var checkMarkImageView: ImageView? = null
        var colleagueIconImageHolder: CircleImageView? = null
        var listItemContainer: LinearLayout? = null

        var headerLabel: TextView? = null
        var addAllColleagues: TextView? = null
        var labelRL: RelativeLayout? = null

        init {
            when (itemType) {
                306 -> {
                    headerLabel = itemView.findViewById<View>(R.id.label) as TextView
                    addAllColleagues = itemView.findViewById<View>(R.id.text_add_all) as TextView
                    labelRL = itemView.findViewById<View>(R.id.label_rl) as RelativeLayout
                }
                307 -> {
                    colleagueName = itemView.findViewById<View>(R.id.text_colleague_name) as TextView
                    colleagueDepartment = itemView.findViewById<View>(R.id.text_colleague_department) as TextView
                    colleagueIcon = itemView.findViewById<View>(R.id.icon_user_image) as CircleImageView
                    colleagueLetter = itemView.findViewById<View>(R.id.first_letter) as TextView
                    checkMarkImageView = itemView.findViewById<View>(R.id.check_mark) as ImageView
                    colleagueIconImageHolder = itemView.findViewById<View>(R.id.icon_placeholder) as CircleImageView
                    listItemContainer = itemView.findViewById<View>(R.id.user_list_item_wrapper) as LinearLayout
                }
            }
        }
    }
}
