/*
 * Shows reflection challenges as selectable cells, followed by one extra invisible row after the
 * last challenge. The adapter keeps the list and listener given to its constructor.
 * onBindViewHolder draws each challenge's selected state from the model and passes cell taps to
 * the listener, which is where that state changes. A caller that swaps the list through
 * setShiftReflectionChallengesList must refresh the adapter itself, because the setter only
 * replaces the reference.
 */
package com.pelrotix.nursegrid.android.web.ui.shift_reflections.add_shift_reflections.challengesAndSuccesses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.ReflectionChallenge

import java.util.ArrayList

class ReflectionChallengesAdapter(val mContext : Context,challengeListener: ChallengeClickListener,challengesList: ArrayList<ReflectionChallenge>) :RecyclerView.Adapter<ReflectionChallengesAdapter.ChallengesViewHolder>() {
    private var challengeClickListener: ChallengeClickListener? = null
    private var shiftReflectionChallengeObjects:  ArrayList<ReflectionChallenge>

    init {
        this.challengeClickListener = challengeListener
        this.shiftReflectionChallengeObjects = challengesList
    }

    interface ChallengeClickListener {
        fun onChallengeClick(shiftReflectionChallenge: ReflectionChallenge)
    }

    inner class ChallengesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup is cast with as, so the inflated reflection_challenge_item layout must
         * contain all four ids with these view types, or creating the holder throws.
         */
        var challengeName: TextView? = itemView.findViewById<View>(R.id.challenge_title_name) as TextView
        var challengeIcon: ImageView? = itemView.findViewById<View>(R.id.challenge_select_view) as ImageView
        var challengeLayoutCell: LinearLayoutCompat? = itemView.findViewById<View>(R.id.challenge_linear_layout) as LinearLayoutCompat
        var outerLayout: ConstraintLayout? = itemView.findViewById<View>(R.id.challenge_success_layout) as ConstraintLayout

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengesViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.reflection_challenge_item, parent, false)
        return ChallengesViewHolder(view)
    }


    override fun onBindViewHolder(holder: ChallengesViewHolder, position: Int) {
        // The trailing row's index equals the list size, so it is handled before get(position)
        // could go out of range. With 3 challenges, itemCount is 4 and position 3 is hidden.
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        if (position == itemCount - 1) {
            holder.outerLayout?.visibility = View.INVISIBLE
        } else {
            holder.outerLayout?.visibility = View.VISIBLE
            val challenge: ReflectionChallenge = shiftReflectionChallengeObjects.get(position)
            holder.challengeName?.text = challenge.challengeName
            // A selected challenge shows the icon on a white background; an unselected one hides
            // the icon and gets the bordered background.
            if (challenge.isSelected) {
                holder.challengeIcon?.visibility = View.VISIBLE
                holder.challengeLayoutCell?.background = mContext.getDrawable(R.drawable.rounded_corner_white_rectangle)
            } else {
                holder.challengeIcon?.visibility = View.INVISIBLE
                holder.challengeLayoutCell?.background = mContext.getDrawable(R.drawable.round_corner_rectangle_with_border)
            }

            // The listener receives the captured model rather than the position, so a tap refers
            // to this challenge even if positions shift before the click.
            holder.challengeLayoutCell?.setOnClickListener {
                challengeClickListener?.onChallengeClick(challenge)
            }
        }
    }

    // One extra row at the end, shown invisible
    override fun getItemCount(): Int {
        return shiftReflectionChallengeObjects.size + 1
    }

    fun setShiftReflectionChallengesList(challengesList: ArrayList<ReflectionChallenge>) {
        shiftReflectionChallengeObjects = challengesList
    }

}
