/*
 * Shows event icons in a grid and keeps one chosen type. An item shows its selected image only
 * while its own selected flag is set and its type equals selectedIconType. Tapping an icon flips
 * its flag, makes its type the chosen one and redraws all rows. Rebinding clears the flag on any
 * item whose type no longer matches. The listener is told only when an icon is switched on.
 */
package com.pelrotix.nursegrid.android.web.ui.personal_calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.EventIconItem

class PersonalEventIconAdapter(
    var context: Context,
    var eventIconsList: ArrayList<EventIconItem>,
    var eventIconSelectListener: EventIconSelectListener
) : RecyclerView.Adapter<PersonalEventIconAdapter.ItemHolder>() {

    var selectedIconType: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_view_event_icon_item, parent, false))
    }

    override fun getItemCount(): Int {
        return eventIconsList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val eventIconItem = eventIconsList[position]
        // Binding also writes to the model: a stale selected flag on a non-matching type is reset
        // to false here.
        if (eventIconItem.selected && eventIconItem.type == selectedIconType) {
            eventIconItem.selectedIcon?.let { holder.icon?.setImageResource(it) }
        } else {
            eventIconItem.selected = false
            eventIconItem.unSelectedIcon?.let { holder.icon?.setImageResource(it) }
        }
        holder.icon?.setOnClickListener {
            eventIconItem.selected = !eventIconItem.selected
            // The type is recorded even when the tap turns the icon off; the item then fails the
            // flag check and shows its unselected image.
            selectedIconType = eventIconItem.type
            if (eventIconItem.selected) {
                // The callback fires only if the item has an unselected image.
                eventIconItem.unSelectedIcon?.let {
                    eventIconSelectListener.eventIconSelected(selectedIconType)
                }
            }
            // Redrawing every row lets the previously selected item rebind, see that its type no
            // longer matches and clear its flag.
            notifyDataSetChanged()
        }
    }

    fun updateIconsState(eventIcons: ArrayList<EventIconItem>, eventIconType: String) {
        this.selectedIconType = eventIconType
        // The adapter's list is filled in place, so eventIcons must be a different list, or
        // clearing first would empty it as well.
        eventIconsList.clear()
        eventIconsList.addAll(eventIcons)
        notifyDataSetChanged()
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView? = itemView.findViewById(R.id.icon_image_view)
    }

    interface EventIconSelectListener{
        fun eventIconSelected(icon : String?)
    }
}
