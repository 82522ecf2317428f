/*
 * Shows colleagues as tappable name chips for picking a recipient, keeping its own list of
 * Colleague objects whose isSelected flag sets each row's colours. setRecipientsList fills the
 * list and redraws, while the two selection methods only change flags, so rows show new colours
 * the next time they are bound. Taps report the colleague's userId and displayName through
 * RecipientColleagueClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.messages_tab.create_conversation

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Colleague

class RecipientViewAdapter(mContext: Context, recipientColleagueClickListener : RecipientColleagueClickListener)
    : RecyclerView.Adapter<RecipientViewAdapter.RecipientItemViewHolder>() {

    var context: Context? = mContext
    private var colleagueClickListener: RecipientColleagueClickListener? = recipientColleagueClickListener
    var recipientsColleaguesList: ArrayList<Colleague>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecipientItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recipient_text_view, parent, false)
        return RecipientItemViewHolder(view)
    }

    /**
     * Both branches set tint and text colour because rows are recycled; setting only one state
     * would let a reused row keep the previous colleague's colours.
     */
    override fun onBindViewHolder(holder: RecipientItemViewHolder, position: Int) {
        val colleague = recipientsColleaguesList?.get(position)

        colleague?.let {
            holder.colleagueName?.text = it.displayName
            if (it.isSelected) {
                holder.colleagueName?.backgroundTintList = context?.getColor(R.color.blue_alt)?.let { ColorStateList.valueOf(it) }
                context?.getColor(R.color.white)?.let {
                    holder.colleagueName?.setTextColor(it)
                }
            } else {
                holder.colleagueName?.backgroundTintList = context?.getColor(R.color.lavender_grey)?.let { ColorStateList.valueOf(it) }
                context?.getColor(R.color.gunmetal_grey)?.let {
                    holder.colleagueName?.setTextColor(it)
                }
            }

            // Inside this lambda `it` is still the bound colleague; a colleague with a null
            // displayName fires no callback.
            holder.colleagueName?.setOnClickListener { _ ->
                var colleagueName = it.displayName
                colleagueName?.let { name ->
                    colleagueClickListener?.OnColleagueClick(it.userId, name)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        val recipientsEmployeeList: Int? = recipientsColleaguesList?.size
        return if (recipientsEmployeeList != null && recipientsEmployeeList > 0)  {
            recipientsEmployeeList
        } else {
            0
        }
    }

    class RecipientItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws if the inflated layout has no colleague_name view, so the layout must
         * contain it even though the field is nullable.
         */
        var colleagueName: TextView? = itemView.findViewById<View>(R.id.colleague_name) as TextView
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * change the rows, though the Colleague objects are shared.
     */
    fun setRecipientsList(colleaguesList: ArrayList<Colleague>) {
        recipientsColleaguesList?.clear()
        recipientsColleaguesList?.addAll(colleaguesList)
        notifyDataSetChanged()
    }

    /**
     * Selects every colleague whose userId equals colleagueId and clears the rest; for ids 3, 7
     * and 9 with colleagueId 7, only 7 stays selected.
     */
    fun updateSelectedColleagueCell(colleagueId: Int) {
        recipientsColleaguesList?.forEach {
            it.isSelected = it.userId == colleagueId
        }
    }

    fun resetSelectedColleagueCell() {
        recipientsColleaguesList?.forEach {
            it.isSelected = false
        }
    }

    interface RecipientColleagueClickListener {
        fun OnColleagueClick(colleagueId: Int, name: String)
    }

}
