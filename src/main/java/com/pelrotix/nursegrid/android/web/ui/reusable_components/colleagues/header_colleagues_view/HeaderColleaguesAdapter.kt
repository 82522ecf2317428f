/*
 * Shows a capped row of colleague avatar cells for a header strip, ending in an "Add", "More",
 * "+N" or "All" cell. getItemCount sizes the row from screen width and list size, and
 * onBindViewHolder picks per position between a colleague cell (updateColleagueCellView, which
 * fetches photos through loadColleagueImage) and a filler cell (loadFillerImage). Both paths
 * change the same recycled holder views, so each resets the text, visibility and borders it relies
 * on, and onViewRecycled clears them again. setWorksiteDetailsScreenTag changes counting and click
 * codes but does not notify, so it only takes effect on the next count and bind.
 */
package com.pelrotix.nursegrid.android.web.ui.reusable_components.colleagues.header_colleagues_view

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Locale

/**
 * hasColleagues only seeds userHasColleagues; onBindViewHolder overwrites it from stored
 * preference data on every bind.
 */
class HeaderColleaguesAdapter(
    private val mContext: Context,
    private val mColleagueClickListener: HeaderColleagueClickListener,
    private val mDataManager: NGDataManager,
    hasColleagues: Boolean,
    objects: ArrayList<Colleague>
) : RecyclerView.Adapter<HeaderColleaguesAdapter.ColleagueViewHolder>() {
    /**
     * Holds the list passed to the constructor by reference, so setColleagueListObjects clears and
     * refills the caller's own list in place.
     */
    var mColleagueListObjects: ArrayList<Colleague>? = null
    private var inWorksiteDetailsScreen = false
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    private var mUserId = 0
    private var mToken: String? = null
    private var userHasColleagues: Boolean = hasColleagues

    /**
     * Views are looked up once per holder and kept for reuse across positions.
     */
    inner class ColleagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var firstLetter: TextView? = itemView.findViewById<View>(R.id.first_letter) as TextView
        var colleagueName: TextView? = itemView.findViewById<View>(R.id.text_colleague_name) as TextView
        var placeHolder: CircleImageView? = itemView.findViewById<View>(R.id.icon_placeholder) as CircleImageView
        var colleagueImage: CircleImageView? = itemView.findViewById<View>(R.id.icon_colleague) as CircleImageView
        var addColleagueView: ImageView = itemView.findViewById<View>(R.id.add_colleague_image) as ImageView
        /**
         * Captured from the inflated layout before any bind, so updateColleagueCellView can
         * restore the colours and border that a filler cell may have changed on this reused
         * holder.
         */
        val defaultLetterColors = firstLetter?.textColors
        val defaultBorderWidth = placeHolder?.borderWidth ?: 0
        val defaultBorderColor = placeHolder?.borderColor ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColleagueViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.list_item_header_colleague, parent, false)
        return ColleagueViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColleagueViewHolder, position: Int) {
        // Colleagues or favorite colleagues in stored data count; either non-empty makes this
        // true, and both null or empty make it false.
        userHasColleagues = (!mSharedPreferenceManager?.getStoredUserColleaguesData()?.colleagues.isNullOrEmpty()
                || !mSharedPreferenceManager?.getStoredUserColleaguesData()?.favoriteColleagues.isNullOrEmpty())

        // No stored colleagues and no list: getItemCount returns 1, so only position 0 is normally
        // bound and it becomes the "Add" cell.
        if (!userHasColleagues && mColleagueListObjects.isNullOrEmpty()) {
            if (position < 1) {
                holder.colleagueName?.text = "Add"
                loadFillerImage(holder, false)
                holder.itemView.setOnClickListener {
                    mColleagueClickListener.onColleagueClicked(-1)
                }
            } else {
                if (holder.placeHolder == null) return
                holder.placeHolder?.visibility = View.GONE
            }
        } else {
            // With stored colleagues but an empty list, the single cell still becomes a filler
            // that reports -1.
            if (Utility.isNullOrEmpty(mColleagueListObjects)) {
                loadFillerImage(holder, false)
                holder.itemView.setOnClickListener {
                    mColleagueClickListener.onColleagueClicked(-1)
                }
            } else if (position < itemCount - 1 && position <= mColleagueListObjects!!.size - 1) updateColleagueCellView(mColleagueListObjects?.get(position), holder) else {
                // Example on a screen wider than 375 px with 8 colleagues: itemCount is 6,
                // positions 0 to 4 are colleagues and position 5 sees 8 > 6, so it becomes the
                // "All" filler. With exactly 6 colleagues, 6 is not > 6 and position 5 shows the
                // sixth colleague.
                if (inWorksiteDetailsScreen == true) {
                    if (position == (itemCount - 1)) {
                        if (mColleagueListObjects?.size ?: 0 > itemCount)
                            loadFillerImage(holder, true)
                        else updateColleagueCellView(mColleagueListObjects?.get(position), holder)
                    } else
                        updateColleagueCellView(mColleagueListObjects?.get(position), holder)

                    // Set after the cell update, so in this branch the click reports 111 whichever
                    // cell was drawn.
                    holder.itemView.setOnClickListener {
                        mColleagueClickListener.onColleagueClicked(111)
                    }
                } else {
                    if (position == itemCount - 1) {
                        // Example: 3 colleagues outside the worksite screen give itemCount 4;
                        // position 3 sees 3 >= 3 and becomes the "More" overflow cell. With 8
                        // colleagues, position 5 becomes "+3".
                        if ((mColleagueListObjects?.size ?: 0) >= itemCount - 1)
                            loadFillerImage(holder, true)
                        else updateColleagueCellView(mColleagueListObjects?.get(position), holder)
                    } else updateColleagueCellView(mColleagueListObjects?.get(position), holder)

                    holder.itemView.setOnClickListener {
                        mColleagueClickListener.onColleagueClicked(-1)
                    }
                }
            }
        }
    }

    /**
     * A null colleague leaves the holder exactly as it was.
     */
    private fun updateColleagueCellView(mColleague: Colleague?, holder: ColleagueViewHolder) {
        if (mColleague != null) {
            holder.colleagueName?.text = mColleague.firstName

            // Initials come from the first character of each name, e.g. "jane" and "doe" give
            // "JD"; a missing name contributes nothing.
            holder.firstLetter?.text = "${mColleague.firstName?.firstOrNull() ?: ""}${mColleague.lastName?.firstOrNull() ?: ""}".uppercase(Locale.ROOT)
            holder.firstLetter?.textSize = 18f
            holder.firstLetter?.visibility = View.VISIBLE
            holder.defaultLetterColors?.let { holder.firstLetter?.setTextColor(it) }
            holder.placeHolder?.visibility = View.VISIBLE
            holder.placeHolder?.setBorderWidth(holder.defaultBorderWidth)
            holder.placeHolder?.setBorderColor(holder.defaultBorderColor)
            holder.addColleagueView.visibility = View.GONE
            // Cancels any Glide load still targeting this reused image view, so an earlier
            // colleague's photo cannot land in this cell.
            holder.colleagueImage?.let { Glide.with(mContext).clear(it) }
            // Without a URL the image stays hidden and the placeholder with initials is what
            // shows.
            mColleague.imageUrl?.let { loadColleagueImage(holder, it) } ?: run{
                holder.colleagueImage?.visibility = View.GONE
            }

            if (inWorksiteDetailsScreen == true)
                holder.itemView.setOnClickListener {
                    mColleagueClickListener.onColleagueClicked(111)
                }
        }
    }

    override fun getItemCount(): Int {
        return if (Utility.isNullOrEmpty(mColleagueListObjects))
            1
        else {
            // Wider screens show one more cell; outside the worksite screen an extra overflow cell is added
            val point = Point()
            (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
            val sizeOfCurrentPhoneScreen: Int = point.x
            val size: Int = mColleagueListObjects?.size ?: 0
            // point.x is the display width in pixels. Example at 1080 px: 8 colleagues give 6
            // cells, 3 colleagues give 4 cells, or 3 on the worksite screen where no extra cell is
            // added.
            if (sizeOfCurrentPhoneScreen > 375) {
                if (size > 5)
                    6
                else if (inWorksiteDetailsScreen == true)
                    size
                else size + 1
            } else {
                if (size > 4)
                    5
                else if (inWorksiteDetailsScreen == true)
                    size
                else size + 1
            }
        }
    }

    /**
     * Every position reports the same type, so all cells share one holder pool.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_event_colleague

    /**
     * Clears per-colleague content before the holder is reused for another position.
     */
    override fun onViewRecycled(holder: ColleagueViewHolder) {
        holder.colleagueImage?.setImageDrawable(null)
        if (holder.placeHolder != null) {
            holder.placeHolder?.setImageDrawable(null)
            // Refills the placeholder with the grey colour only when the last bind found stored
            // colleagues.
            if (userHasColleagues)
                holder.placeHolder?.setImageDrawable(mContext.resources?.getDrawable(R.color.isabelline_grey))
        }
        holder.colleagueName?.text = null
        holder.firstLetter?.text = null

        holder.itemView.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    /**
     * Runs only when the holder has an image view.
     */
    private fun loadColleagueImage(holder: ColleagueViewHolder, url: String) {
        holder.colleagueImage?.let {
            Glide.with(mContext).load(url).centerCrop()
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        holder.colleagueImage?.visibility = View.VISIBLE
                        // Returning false lets Glide still put the drawable into the view; the
                        // listener only toggles visibility.
                        return false
                    }

                    // On failure the cell falls back to the placeholder and initials.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        holder.colleagueImage?.visibility = View.GONE
                        holder.placeHolder?.visibility = View.VISIBLE
                        holder.firstLetter?.visibility = View.VISIBLE
                        return false
                    }
                }).into(it)
        }
    }

    /**
     * isOverflowCell separates the trailing cell from the lone "Add" or empty-list cell, which
     * pass false.
     */
    private fun loadFillerImage(holder: ColleagueViewHolder, isOverflowCell: Boolean) {
        holder.colleagueImage?.visibility = View.GONE
        holder.placeHolder?.visibility = View.VISIBLE
        // On the worksite screen with more than 5 colleagues the filler shows the "all" label on
        // grey; with 5 or fewer the worksite branch changes nothing beyond the two visibilities
        // above.
        if (inWorksiteDetailsScreen == true && mColleagueListObjects?.size ?: 0 > 5) {
            holder.firstLetter?.textSize = 14f
            holder.placeHolder?.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.isabelline_grey, null))
            holder.firstLetter?.text = mContext.getString(R.string.all)
            holder.firstLetter?.setTextColor(mContext.resources?.getColor(R.color.gunmetal_grey)!!)
            holder.firstLetter?.isAllCaps = false
        } else {
            if (inWorksiteDetailsScreen == false) {
                if (isOverflowCell && mColleagueListObjects?.size ?: 0 > 5) {
                    Log.d("itemCount ->", "first")
                    // Counts colleagues beyond the five shown, e.g. 8 colleagues show "+3".
                    holder.firstLetter?.text = "+" + (mColleagueListObjects!!.size - 5)
                    holder.firstLetter?.textSize = 14f
                    holder.firstLetter?.setTextColor(mContext.resources?.getColor(R.color.navy_500)!!)
                    holder.placeHolder?.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.sand_grey, null))
                    holder.placeHolder?.setBorderWidth(5)
                    holder.placeHolder?.setBorderColor(mContext.resources?.getColor(R.color.navy_500)!!)
                    holder.colleagueName?.text = "More"
                } else {
                    // The "Add" cell hides the placeholder and shows only the add image.
                    if (!userHasColleagues && !isOverflowCell) {
                        holder.firstLetter?.visibility = View.GONE
                        holder.firstLetter?.text = ""
                        holder.placeHolder?.visibility = View.GONE
                        holder.addColleagueView.visibility = View.VISIBLE
                    } else {
                        // Any other filler, including the lone empty-list cell when stored
                        // colleagues exist, becomes a "More" cell with the overflow icon and navy
                        // border.
                        holder.firstLetter?.visibility = View.GONE
                        holder.firstLetter?.text = ""
                        holder.placeHolder?.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.color.sand_grey, null))
                        holder.addColleagueView.visibility = View.VISIBLE
                        holder.addColleagueView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.overflow_icon))
                        holder.addColleagueView.imageTintList = mContext.resources?.getColorStateList(R.color.navy_500)
                        holder.colleagueImage?.visibility = View.GONE
                        holder.placeHolder?.setBorderWidth(5)
                        holder.placeHolder?.setBorderColor(mContext.resources?.getColor(R.color.navy_500)!!)
                        holder.colleagueName?.text = "More"
                    }
                }
            }
        }
    }

    /**
     * Replaces contents rather than the reference, then redraws every cell, since the count may
     * also change.
     */
    fun setColleagueListObjects(objects: ArrayList<Colleague>?) {
        mColleagueListObjects?.clear()
        objects?.let { mColleagueListObjects?.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Runs after the property initializers above, so the fields set here are not reset.
     */
    init {
        mSharedPreferenceManager = SharedPreferenceManager(mContext)
        mDataManager.currentUserId?.let { mUserId = it }

        mDataManager.authToken?.let { mToken = it }

        mColleagueListObjects = objects
    }

    /**
     * Switches getItemCount to no extra cell and the click code to 111 from the next count and
     * bind onward.
     */
    fun setWorksiteDetailsScreenTag() {
        inWorksiteDetailsScreen = true
    }

    /**
     * Within this adapter the argument is only ever -1 or 111, never an id taken from a colleague.
     */
    interface HeaderColleagueClickListener {
        fun onColleagueClicked(userId: Int)
    }
}
