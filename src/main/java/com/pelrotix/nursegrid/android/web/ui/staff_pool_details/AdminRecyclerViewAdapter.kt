/*
 * Shows a fixed list of colleagues, one row each, with first and last name joined by a space. The
 * list is read as given, and the adapter offers no way to replace it.
 */
package com.pelrotix.nursegrid.android.web.ui.staff_pool_details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.databinding.ListItemAdminBinding

/**
 * Rows of a staff pool's administrators, one list_item_admin row per colleague with the name.
 */
class AdminRecyclerViewAdapter(private val mAdmins: List<Colleague>) :
    RecyclerView.Adapter<AdminRecyclerViewAdapter.AdminViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return AdminViewHolder(ListItemAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AdminViewHolder, position: Int) {
        val admin = mAdmins[position]
        holder.binding.textColleagueName.text = "${admin.firstName} ${admin.lastName}"
    }

    override fun getItemCount(): Int {
        return mAdmins.size
    }

    class AdminViewHolder(val binding: ListItemAdminBinding) : RecyclerView.ViewHolder(binding.root)
}
