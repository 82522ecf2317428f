/*
 * Backs a searchable pick list showing job titles, specialties or work settings, the kind being
 * fixed by the status string given at construction. Each kind keeps the full list passed to its
 * setter plus a filtered list. Setters fill the filtered list in the given order, and setQuery
 * rebuilds it by case-insensitive substring match and then sorts it by name. Binding and counting
 * read only the filtered list of the current kind. Taps go to the listener from
 * setJobTitleClickListener, and a tap before one is set does nothing.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.Specialty
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils

import java.util.Locale

class WorkHistoryDataListAdapter(
        private val mContext: Context,
        private var currentSelectDataStatus: String?
) :
        RecyclerView.Adapter<WorkHistoryDataListAdapter.CompanyRecordViewHolder>() {

    //Original data and filtered lists
    private var jobTitlesList: ArrayList<Profession>? = null
    /**
     * Rows are drawn from this list, not from jobTitlesList; the filter methods replace this
     * reference with the sorted result.
     */
    private var filteredJobTitlesList = ArrayList<Profession>()

    private var specialtiesList: ArrayList<Specialty>? = null
    private var filteredSpecialtiesList = ArrayList<Specialty>()

    private var workSettingsList: ArrayList<WorkSetting>? = null
    private var filteredWorkSettingsList = ArrayList<WorkSetting>()

    private var itemClickListener: WorkHistoryDataClickListener? = null

    /**
     * Looks up views of the shared portfolio row layout; only the first text view shows data here,
     * and onBindViewHolder hides the rest.
     */
    inner class CompanyRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val jobTitleText: TextView = itemView.findViewById(R.id.portfolio_acronym)
        val jobDescriptionText: TextView = itemView.findViewById(R.id.portfolio_name)
        val expiryDateText: TextView = itemView.findViewById(R.id.expiry_date_text)
        val layout: FrameLayout = itemView.findViewById(R.id.list_item_layout)
        val arrowIcon: ImageView = itemView.findViewById(R.id.icon_arrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyRecordViewHolder{
        return CompanyRecordViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.list_item_portfolio, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CompanyRecordViewHolder, position: Int)
    {
        // Each click lambda captures the item bound at this position, so a tap reports that item.
        // Any other status leaves the row untouched, but getItemCount then returns 0, so no rows
        // are bound.
        when (currentSelectDataStatus) {
            "select_specialty_activity" -> {
                val specialty = filteredSpecialtiesList[position]
                holder.jobTitleText.text = specialty.name
                holder.layout.setOnClickListener { this.itemClickListener?.onSpecialityClick(specialty) }
            }
            "select_job_title_activity" -> {
                val profession = filteredJobTitlesList[position]
                holder.jobTitleText.text = profession.name
                holder.layout.setOnClickListener { this.itemClickListener?.onJobTitleClick(profession) }
            }
            "select_settings_activity" -> {
                val setting = filteredWorkSettingsList[position]
                holder.jobTitleText.text = setting.name
                holder.layout.setOnClickListener { this.itemClickListener?.onWorkSettingClick(setting) }
            }
        }
        // The description is removed from layout, while the expiry date and arrow become INVISIBLE
        // and keep their space; the cast needs the expiry view's parent to be a LinearLayout, and
        // the margin values are in pixels.
        holder.jobDescriptionText.visibility = View.GONE
        val params: LinearLayout.LayoutParams = holder.expiryDateText.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, 0, 10)
        holder.expiryDateText.layoutParams = params
        holder.expiryDateText.visibility = View.INVISIBLE
        holder.arrowIcon.visibility = View.INVISIBLE
    }


    /**
     * Counts only the current kind's filtered list; an unrecognised status yields 0 and hides
     * every row.
     */
    override fun getItemCount():Int {
     return when (currentSelectDataStatus) {
         "select_specialty_activity" -> {
             filteredSpecialtiesList.size
         }
         "select_job_title_activity" -> {
             filteredJobTitlesList.size
         }
         "select_settings_activity" -> {
             filteredWorkSettingsList.size
         }
         else -> {
             0
         }
     }
    }

    /**
     * Clears the click listener and text so a recycled row keeps no link to its old item before it
     * is bound again.
     */
    override fun onViewRecycled(holder: CompanyRecordViewHolder) {
        if (holder != null) {
            holder.layout.setOnClickListener(null)
            holder.jobTitleText.text = null
        }
        if (holder == null) {
            return
        }
        super.onViewRecycled(holder!!)
    }

    /**
     * The given list stays the source for later filtering, and its copy keeps the given order
     * until the next setQuery sorts it.
     */
    fun setProfessionTitles(titlesList: ArrayList<Profession>) {
        jobTitlesList = titlesList
        filteredJobTitlesList.clear()
        filteredJobTitlesList.addAll(titlesList)
        notifyDataSetChanged()
    }

    fun setSpecialties(specialties: ArrayList<Specialty>) {
        specialtiesList = specialties
        filteredSpecialtiesList.clear()
        filteredSpecialtiesList.addAll(specialties)
        notifyDataSetChanged()
    }

    fun setWorkSettings(settings: ArrayList<WorkSetting>) {
        workSettingsList = settings
        filteredWorkSettingsList.clear()
        filteredWorkSettingsList.addAll(settings)
        notifyDataSetChanged()
    }

    fun setJobTitleClickListener(listener : WorkHistoryDataClickListener){
        itemClickListener = listener
    }

    /**
     * Filters only the kind matching the status, then redraws the whole list; an unknown status
     * just redraws.
     */
    fun setQuery(query: String) {
        when (currentSelectDataStatus) {
            "select_specialty_activity" -> {
                this.filterSpecialities(query)
            }
            "select_job_title_activity" -> {
                this.filterJobTitles(query)
            }
            "select_settings_activity" -> {
                this.filterWorkSettings(query)
            }
        }

        notifyDataSetChanged()
    }


    /**
     * Example: the query "icu" keeps "Neuro ICU", because both sides are lowercased with Locale.US
     * before the substring test. An empty query copies every title. If no titles were ever set,
     * the elvis return exits before sorting and leaves the list empty. The non-null assertion
     * throws if the sort helper returns null.
     */
    private fun filterJobTitles (query: String){
        filteredJobTitlesList.clear()
        if(!Utility.isNullOrEmpty(query)){
            jobTitlesList?.forEach {
                if (it.name.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                    filteredJobTitlesList.add(it)
                }
            } ?: return
        }else{
            jobTitlesList?.forEach {
                filteredJobTitlesList.add(it)
            } ?: return
        }
        filteredJobTitlesList = CollectionsUtils.sortJobTitlesByName(filteredJobTitlesList)!!
    }

    /**
     * Follows the same steps as filterJobTitles, applied to specialties and sorted with the
     * specialty helper.
     */
    private fun filterSpecialities (query: String){
        filteredSpecialtiesList.clear()
        if(!Utility.isNullOrEmpty(query)){
            specialtiesList?.forEach {
                if (it.name.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                    filteredSpecialtiesList.add(it)
                }
            } ?: return
        }else{
            specialtiesList?.forEach {
                filteredSpecialtiesList.add(it)
            } ?: return
        }
        filteredSpecialtiesList = CollectionsUtils.sortSpecialityByName(filteredSpecialtiesList)!!
    }

    /**
     * Follows the same steps as filterJobTitles, applied to work settings and sorted with the
     * work-setting helper.
     */
    private fun filterWorkSettings (query: String){
        filteredWorkSettingsList.clear()
        if(!Utility.isNullOrEmpty(query)){
            workSettingsList?.forEach {
                if (it.name.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                    filteredWorkSettingsList.add(it)
                }
            } ?: return
        }else{
            workSettingsList?.forEach {
                filteredWorkSettingsList.add(it)
            } ?: return
        }
        filteredWorkSettingsList = CollectionsUtils.sortWorkSettingsByName(filteredWorkSettingsList)!!
    }

}
