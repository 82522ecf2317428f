/*
 * Shows one card per emotion with a slider for rating its intensity, and an invisible extra item
 * after the last emotion. Binding reads each emotion's stored rating, looks up its label in
 * ShiftReflectionUtils.EmotionRateLevels and sets the slider. Moving the slider writes the new
 * rating into that same emotion object and passes the object to the SeekBarChangeListener. The
 * list can be replaced with setShiftReflectionEmotionsRateList, but the adapter does not redraw
 * after that, so refreshing is left to the caller.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.examine_emotions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflectionEmotion
import com.pelrotix.nursegrid.android.web.util.ShiftReflectionUtils

class EmotionRateIntensityAdapter(val mContext: Context, seekBarChangeListener: SeekBarChangeListener, emotionsWithRateList: ArrayList<ShiftReflectionEmotion>) :
    RecyclerView.Adapter<EmotionRateIntensityAdapter.EmotionRateIntensityViewHolder>() {

    inner class EmotionRateIntensityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var emotionRateCardView: CardView? = itemView.findViewById<View>(R.id.emotion_rate_intensity_card_view) as CardView
        var emotionName: TextView? = itemView.findViewById<View>(R.id.emotion_title_name) as TextView
        var emotionIcon: ImageView? = itemView.findViewById<View>(R.id.emotion_icon_view) as ImageView
        var emotionRateText: TextView? = itemView.findViewById<View>(R.id.emotion_rate_intensity) as TextView
        var emotionRateBar: SeekBar? = itemView.findViewById<View>(R.id.rate_intensity_seek_bar) as SeekBar
    }
    
    /**
     * Holds the caller's list by reference, so ratings changed by the slider show up in the
     * caller's objects too.
     */
    private var shiftReflectionEmotionRateObjects: ArrayList<ShiftReflectionEmotion>? = emotionsWithRateList
    private var emotionClickListener: SeekBarChangeListener? = seekBarChangeListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionRateIntensityViewHolder {
        val layoutView = LayoutInflater.from(mContext).inflate(R.layout.emotions_rate_intensity_view, parent, false)
        return EmotionRateIntensityViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: EmotionRateIntensityViewHolder, position: Int) {
        when (position) {
            // trailing placeholder item stays invisible
            itemCount - 1 -> {
                // The last position has no emotion behind it: with 3 emotions itemCount is 4 and
                // position 3 only hides the card. Returning early keeps the list lookup below from
                // going out of range.
                holder.emotionRateCardView?.visibility = View.INVISIBLE
                return
            }
            else -> {
                // Positions here are always below the list size, and a null list gives itemCount
                // 0, so this lookup is never reached without a list.
                val shiftReflectionEmotionRateObject = shiftReflectionEmotionRateObjects!![position]
                holder.emotionRateCardView?.visibility = View.VISIBLE
                // Capitalises only the first letter, so "anxious" shows as "Anxious"; a null
                // emotion leaves the title and icon empty.
                holder.emotionName?.text = shiftReflectionEmotionRateObject.emotion?.replaceFirstChar {
                    it.uppercase()
                }
                holder.emotionIcon?.setImageDrawable(shiftReflectionEmotionRateObject.emotion?.let { mContext.getDrawable(ShiftReflectionUtils.getEmotionIcon(it)) })

                // Finds the rating's label by scanning the enum; a null rating or a rating with no
                // matching level leaves the label null.
                var rateIntensityName: String? = null
                for (s in ShiftReflectionUtils.EmotionRateLevels.values()) {
                    if (s.rateLevel == shiftReflectionEmotionRateObject.rating) {
                        rateIntensityName = s.rateLevelName
                        break
                    }
                }
                holder.emotionRateText?.text = rateIntensityName
                // The slider covers ratings 1 to 5.
                holder.emotionRateBar?.max = 5
                holder.emotionRateBar?.min = 1
                // A null rating shows the slider at 3, but the stored rating stays null and no
                // label shows until the user moves the slider.
                holder.emotionRateBar?.progress = shiftReflectionEmotionRateObject.rating ?: 3
                // Set on every bind, so a recycled holder writes to the emotion it now shows and
                // not to the one it showed before.
                holder.emotionRateBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Setting the progress during binding runs while the listener from an
                        // earlier bind is still attached. This check only lets a change through
                        // when the slider is actually shown.
                        if (seekBar.isShown) {
                            var rateIntensityName: String? = null
                            for (s in ShiftReflectionUtils.EmotionRateLevels.values()) {
                                if (s.rateLevel == progress) {
                                    rateIntensityName = s.rateLevelName
                                    break
                                }
                            }
                            holder.emotionRateText?.text = rateIntensityName
                            // Updates the shared object in place before handing it to the
                            // listener, so the listener gets the new rating.
                            shiftReflectionEmotionRateObject.rating = progress
                            emotionClickListener?.onSeekBarUpdate(shiftReflectionEmotionRateObject)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the trailing placeholder; a null list gives no items at all.
        return shiftReflectionEmotionRateObjects?.size?.plus(1) ?: 0
    }

    fun setShiftReflectionEmotionsRateList(emotionsNameRateList: ArrayList<ShiftReflectionEmotion>) {
        this.shiftReflectionEmotionRateObjects = emotionsNameRateList
    }

    interface SeekBarChangeListener {
        fun onSeekBarUpdate(shiftReflectionEmotion: ShiftReflectionEmotion)
    }

}
