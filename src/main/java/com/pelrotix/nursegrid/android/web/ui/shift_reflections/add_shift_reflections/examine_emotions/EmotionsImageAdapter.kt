/*
 * Shows a grid of emotion images with one extra invisible item after the last one. Each image uses
 * its selected or plain drawable, depending on the item's isSelected flag. A tap passes the item's
 * drawableName and position to the EmotionClickListener. updateEmotionsDrawableList swaps in a new
 * list and redraws every item, which is how a change in selection becomes visible.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EmotionsDrawables

class EmotionsImageAdapter(
    context: Context?,
    examineEmotionsClickListener: EmotionClickListener,
    emotionsDrawableIds: ArrayList<EmotionsDrawables>
) :
    RecyclerView.Adapter<EmotionsImageAdapter.EmotionsViewHolder>() {

    inner class EmotionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var emotionImage: ImageView? = itemView.findViewById<View>(R.id.grid_item_image) as ImageView
        var emotionCardView: CardView? = itemView.findViewById<View>(R.id.emotion_card_view) as CardView
    }

    private var mContext: Context? = context
    private var imageDrawablesObjects: ArrayList<EmotionsDrawables> = emotionsDrawableIds
    private var emotionClickListener: EmotionClickListener? = examineEmotionsClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionsViewHolder {
        val layoutView =
            LayoutInflater.from(mContext).inflate(R.layout.emotions_image_view, parent, false)
        return EmotionsViewHolder(layoutView)

    }

    override fun onBindViewHolder(holder: EmotionsViewHolder, position: Int) {
        when (position) {
            // trailing placeholder item stays invisible
            itemCount - 1 -> {
                // The last position is the placeholder, so both the card and the image are hidden
                // and no click listener is set for it.
                holder.emotionCardView?.visibility = View.INVISIBLE
                holder.emotionImage?.visibility = View.INVISIBLE
            }
            else -> {
                val emotion = imageDrawablesObjects[position]
                holder.emotionCardView?.visibility = View.VISIBLE
                holder.emotionImage?.visibility = View.VISIBLE
                // isSelected picks which of the two drawables is shown, so a selection change only
                // appears after a rebind.
                if (emotion.isSelected) {
                    holder.emotionImage?.setImageResource(emotion.selectedEmotionDrawable)
                } else {
                    holder.emotionImage?.setImageResource(emotion.emotionDrawable)
                }
                // Captures the position from binding time and reports it along with the item's
                // drawableName.
                holder.emotionImage?.setOnClickListener {
                    emotionClickListener?.onEmotionClick(emotion.drawableName, position)
                }
            }
        }
    }

    fun updateEmotionsDrawableList(emotionsDrawablesList: ArrayList<EmotionsDrawables>) {
        this.imageDrawablesObjects = emotionsDrawablesList
        // Redraws every item, since the new list may differ anywhere.
        notifyDataSetChanged()
    }

    interface EmotionClickListener {
        fun onEmotionClick(emotionName: String, position: Int)
    }

    override fun getItemId(position: Int): Long {
        // Returns 0 for every position.
        return 0
    }

    override fun getItemCount(): Int {
        // Adds one for the trailing placeholder, so an empty list still yields a single invisible
        // item.
        return imageDrawablesObjects.size + 1
    }

}
