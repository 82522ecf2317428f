/*
 * Backs the list activity's RecyclerView with two lists: the full items and the subset currently
 * shown. setItems replaces the full list and shows all of it. setQuery rebuilds the shown subset
 * by case-insensitive substring match. Both call notifyDataSetChanged. A row tap passes its name
 * to the registered BaseClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import java.util.Locale

class BaseListAdapter(private val mContext: Context) : RecyclerView.Adapter<BaseListAdapter.ItemViewHolder>() {
    /**
     * Holds the caller's list reference, assigned directly in setItems.
     */
    private var itemsList = ArrayList<String>()
    /**
     * The only list read by getItemCount and onBindViewHolder.
     */
    private var filteredItems = ArrayList<String>()
    private var baseClickListener: BaseClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.list_item_layout,
                parent,
                false
            )
        )

    }

    /**
     * The click closure captures s, so a tap reports the name that was bound. Any exception here
     * is printed, and the row keeps its old state.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val s = filteredItems[position]
            holder.name.text = s
            holder.name.setOnClickListener { if (baseClickListener != null) baseClickListener!!.onItemClick(s) }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Drops the old click target and text so a reused holder cannot report a stale name.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        holder.name.setOnClickListener(null)
        holder.name.text = null
        super.onViewRecycled(holder)
    }

    /**
     * For example, query "ne" is compared as "NE", so it matches both "Nebraska" and "Maine". An
     * empty query copies every item.
     */
    fun setQuery(query: String) {
        filteredItems.clear()
        if (!Utility.isNullOrEmpty(query)) {
            for (s in itemsList) {
                if (s.uppercase(Locale.ROOT).contains(query.uppercase(Locale.ROOT)) || query.uppercase(Locale.ROOT) == s) {
                    filteredItems.add(s)
                }
            }
        } else {
            for (s in itemsList) {
                filteredItems.add(s)
            }
        }
        notifyDataSetChanged()

    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.item_view)

    }

    /**
     * Resets any active filter so that all new items are shown.
     */
    fun setItems(items: ArrayList<String>) {
        itemsList = items
        filteredItems.clear()
        filteredItems.addAll(itemsList)
        notifyDataSetChanged()
    }

    interface BaseClickListener {
        fun onItemClick(item: String)
    }

    fun setClickListener(itemClickListener: BaseClickListener) {
        this.baseClickListener = itemClickListener
    }
}
