/*
 * Binds a list of EventType rows into a RecyclerView and reports a tapped row's eventTypeInt
 * through a ShiftTypeClickListener. The owner supplies the list, the selected type id, the
 * worksite color and the editing flag through setEventTypes, and the listener through
 * setClickListener. onBindViewHolder reads these values as each row is drawn. It sets the optional
 * header, title, description and icon, tints the icon by type and shows the charge, preceptor or
 * sick badges. It then either wires a click or grays the row out, and finally highlights the
 * selected row.
 */
package com.pelrotix.nursegrid.android.web.ui.add_edit_shift.shift_type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EventType

import java.util.ArrayList

class ShiftTypeAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ShiftTypeAdapter.ShiftTypeItemViewHolder>() {

    /**
     * Null until setEventTypes runs; while it is null, getItemCount reports 0 and no rows are
     * bound.
     */
    private var mEventTypes: ArrayList<EventType>? = null
    private var mIsEditing = false
    private var mIsCharge = false
    /**
     * A color int, not a resource id: it goes straight to setColorFilter for icons of types that
     * have no fixed color.
     */
    private var mWorksiteColor = 0
    /**
     * Rows whose eventTypeInt equals this value are highlighted by setBackgroundColor; it is 0
     * until setEventTypes runs.
     */
    private var shiftTypeId: Int = 0
    private var mClickListener: ShiftTypeClickListener? = null
    private var mManagedUser = false
    private var isRestrictedWorksite = false

    fun setClickListener(listener: ShiftTypeClickListener?) {
        this.mClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ShiftTypeItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets its layout params.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.list_item_event_type, parent, false)
        return ShiftTypeItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShiftTypeItemViewHolder, position: Int) {
        // The safe call yields null when no list is set; each step below then either skips or
        // writes a null title.
        val currentType = mEventTypes?.get(position)

        if (currentType != null) {
            // The label is only ever made visible here; a row without a header keeps whatever
            // visibility its layout gives it, since a holder is only rebound at its own position.
            if (currentType.isShowHeader) {
                holder.mCategoryTitleTextView.visibility = View.VISIBLE
                val headerText = currentType.headerText
                if (headerText != null) {
                    holder.mCategoryTitleTextView.setText(headerText)
                }
            }
        }

        holder.mTextEventTypeTitle.text = currentType?.title

        val description = currentType?.description
        if (description != null) {
            holder.mTextEventTypeDesc.setText(description)
        }

        val imageResourceId = currentType?.imageResourceId
        if (imageResourceId != null) {
            holder.mImageEventTypeIcon.setImageResource(imageResourceId)
        }

        if (currentType != null) {
            setEventTypeIconColor(holder, currentType)
        }

        if (currentType != null) {
            setVisibilityOfIconCharacter(holder, currentType)
        }

        // When not editing, the row whose title matches R.string.sick_day is grayed out and gets
        // no click listener. Otherwise restricted types are grayed out and every other type
        // becomes clickable. Example: with mIsEditing false and a matching title, false || false
        // picks the else branch.
        if (mIsEditing || currentType?.title != mContext.getString(R.string.sick_day)) {
            if (currentType != null) {
                if (currentType.isRestrictedEventType) {
                    grayOutRestrictedEventTypeCell(holder)
                } else {
                    setEventTypeClickListener(holder, currentType)
                }
            }
        } else {
            grayOutRestrictedEventTypeCell(holder)
        }

        // Runs last so that a selected row's gunmetal text overrides the lavender text that a
        // gray-out has just set.
        if (currentType != null) {
            setBackgroundColor(holder, currentType)
        }
    }

    private fun setBackgroundColor(holder: ShiftTypeItemViewHolder, eventType: EventType) {
        // Only the matching row is changed; other rows keep the layout's colors or those set by
        // the gray-out.
        if (shiftTypeId == eventType.eventTypeInt) {
            holder.mFullItemLayout.setBackgroundColor(
                ContextCompat.getColor(
                    mContext, R.color.lavender_grey
                )
            )
            holder.mTextEventTypeDesc.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.gunmetal_grey
                )
            )
            holder.mTextEventTypeTitle.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.gunmetal_grey
                )
            )
        }
    }

    private fun setEventTypeClickListener(holder: ShiftTypeItemViewHolder, eventType: EventType) {
        // mClickListener is read at tap time, so a later setClickListener also reaches rows that
        // are already bound; with no listener set, a tap does nothing.
        holder.mFullItemLayout.setOnClickListener {
            mClickListener?.handleShiftTypeSelected(eventType.eventTypeInt)
        }
    }

    private fun grayOutRestrictedEventTypeCell(holder: ShiftTypeItemViewHolder) {
        // imageAlpha runs from 0 to 255, so 128 draws the icon at about half opacity.
        holder.mImageEventTypeIcon.imageAlpha = REDUCED_OPACITY
        holder.mTextEventTypeDesc.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.lavender_grey
            )
        )
        holder.mTextEventTypeTitle.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.lavender_grey
            )
        )
    }

    private fun setVisibilityOfIconCharacter(holder: ShiftTypeItemViewHolder, eventType: EventType) {
        // Type 7 shows the charge badge, 8 the preceptor badge and 9 both; badges are only turned
        // on here, never off.
        if (eventType.eventTypeInt == 7) {
            holder.mTextCharge.visibility = View.VISIBLE
        } else if (eventType.eventTypeInt == 8) {
            holder.mTextPreceptor.visibility = View.VISIBLE
        } else if (eventType.eventTypeInt == 9) {
            holder.mTextCharge.visibility = View.VISIBLE
            holder.mTextPreceptor.visibility = View.VISIBLE
        }
        // Checked apart from the number chain, so a sick-day row can show the sick badge alongside
        // a charge or preceptor badge.
        if (eventType.title == mContext.getString(R.string.sick_day)) {
            holder.mTextSick.visibility = View.VISIBLE
        }
    }

    private fun setEventTypeIconColor(holder: ShiftTypeItemViewHolder, eventType: EventType) {
        // Types 3 and 4 get gamboge, 2 and 5 get leaf green, and every other type gets the
        // worksite color; for example, type 7 is tinted with mWorksiteColor.
        if (eventType.eventTypeInt == 3 || eventType.eventTypeInt == 4) {
            holder.mImageEventTypeIcon.setColorFilter(
                ContextCompat.getColor(
                    mContext, R.color.gamboge
                )
            )
        } else if (eventType.eventTypeInt == 5 || eventType.eventTypeInt == 2) {
            holder.mImageEventTypeIcon.setColorFilter(
                ContextCompat.getColor(
                    mContext, R.color.leaf_green
                )
            )
        } else {
            holder.mImageEventTypeIcon.setColorFilter(mWorksiteColor)
        }
    }

    override fun onViewRecycled(holder: ShiftTypeItemViewHolder) {
        // un-register the click listener so that it can be re-used in onBindViewHolder
        holder.itemView.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        // Reports 0 when setEventTypes has not run or was given a null list.
        return mEventTypes?.size ?: 0
    }

    /**
     * Only stores the values; onBindViewHolder reads them as rows are bound.
     */
    fun setEventTypes(
        eventTypeId: Int, eventTypes: ArrayList<EventType>?, worksiteColor: Int, isCharge: Boolean,
        isEditing: Boolean, managedUser: Boolean, isRestricted: Boolean
    ) {
        this.shiftTypeId = eventTypeId
        mEventTypes = eventTypes
        mIsCharge = isCharge
        mWorksiteColor = worksiteColor
        mIsEditing = isEditing
        mManagedUser = managedUser
        isRestrictedWorksite = isRestricted
    }

    override fun getItemViewType(position: Int): Int {
        // Gives every position its own view type, so the recycled-view pool never hands a holder
        // built for one row to another.
        return position
    }

    /**
     * Looks each child view up once when the holder is created, so binding does no view searches.
     */
    inner class ShiftTypeItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mTextEventTypeTitle: TextView = v.findViewById(R.id.text_event_title)
        val mTextEventTypeDesc: TextView = v.findViewById(R.id.text_event_desc)
        val mImageEventTypeIcon: ImageView = v.findViewById(R.id.image_event_icon)
        val mFullItemLayout: LinearLayout = v.findViewById(R.id.layout_event_type_item)
        val mCategoryTitleTextView: TextView = v.findViewById(R.id.label)
        val mTextPreceptor: TextView = v.findViewById(R.id.text_preceptor)
        val mTextCharge: TextView = v.findViewById(R.id.text_charge)
        val mTextSick: TextView = v.findViewById(R.id.text_sick)
    }

    companion object {
        private const val REDUCED_OPACITY = 128
    }
}
