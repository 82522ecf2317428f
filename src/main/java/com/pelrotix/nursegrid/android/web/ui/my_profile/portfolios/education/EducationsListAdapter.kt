/*
 * Feeds a two-step picker from one row layout. currentStep, fixed at construction, decides whether
 * rows are schools (step 1) or fields of study (step 2), and getItemCount, onBindViewHolder and
 * setQuery all switch on it. Each kind has a full source list set by its setAll method and a
 * filtered list that the rows read. setQuery rebuilds the filtered list by case-insensitive
 * substring match on name, and a clicked row hands its object to EducationClickListener.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.Utility
import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.data.model.Education
import com.pelrotix.nursegrid.android.web.data.model.EducationalFieldOfStudy
import com.pelrotix.nursegrid.android.web.util.CollectionsUtils
import java.util.Locale

class EducationsListAdapter(private val mContext: Context, private val currentStep: Int) :
    RecyclerView.Adapter<EducationsListAdapter.EducationViewHolder>() {
    private var educationClickListener: EducationClickListener? = null
    /**
     * The source lists are the caller's own list objects, so later edits there change what future
     * queries search. The filtered lists are the adapter's own copies backing the rows.
     */
    private var educationsList = ArrayList<Education>()
    private var filteredUserEducations = ArrayList<Education>()
    private var educationalFieldsOfStudyList = ArrayList<EducationalFieldOfStudy>()
    private var filteredUserFieldOfStudy = ArrayList<EducationalFieldOfStudy>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationViewHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.list_item_portfolio, parent, false)
        return EducationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        // Step 1: schools, step 2: fields of study
        when (currentStep) {
            1 -> {
                val ue = filteredUserEducations[position]

                val school = ue.name
                holder.shortText.text = school

                var longText = ""
                ue.address?.let {
                    // City "Austin" and state "TX" give "Austin, TX". One part alone shows just
                    // that part, and no address or neither part leaves the line empty.
                    longText = when {
                        it.city != null && it.state != null -> it.city + ", " + it.state
                        it.city != null -> it.city!!
                        it.state != null -> it.state!!
                        else -> ""
                    }
                }
                holder.longText.text = longText

                holder.layout.setOnClickListener {
                    educationClickListener?.onEducationClick(ue)
                }
            }
            2 -> {
                val field = filteredUserFieldOfStudy[position]
                var acronym = ""
                val fieldAcronym = field.acronym
                fieldAcronym?.let {
                    acronym = " ($it)"
                }

                // A field named "Nursing" with acronym "N" reads "Nursing (N)". With no acronym,
                // only the name shows.
                val fieldText = field.name + acronym
                holder.shortText.text = fieldText

                holder.layout.setOnClickListener {
                    educationClickListener?.onEducationalFieldOfStudyClick(field)
                }
            }
        }

        //hack to hide the expiry date text for education details
        val layoutParams = holder.longText.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 24)
        holder.expiryDateText.layoutParams = layoutParams
        holder.expiryDateText.visibility = View.GONE
    }


    override fun getItemCount(): Int {
        // Any other step yields no rows, so the when in onBindViewHolder needs no else branch.
        return when (currentStep) {
            1 -> filteredUserEducations.size
            2 -> filteredUserFieldOfStudy.size
            else -> 0
        }
    }

    override fun onViewRecycled(holder: EducationViewHolder) {
        holder?.let {
            // Clears the click lambda and both texts so a reused row keeps nothing from its
            // previous item.
            it.layout.setOnClickListener(null)
            it.shortText.text = null
            it.longText.text = null
        }
        if (holder == null) return
        super.onViewRecycled(holder)
    }

    fun setAllUserEducations(educations: ArrayList<Education>) {
        educationsList = educations
        filteredUserEducations.clear()
        filteredUserEducations.addAll(educations)
        notifyDataSetChanged()
    }

    fun setAllUserEducationalFieldsOfStudy(fields: ArrayList<EducationalFieldOfStudy>) {
        educationalFieldsOfStudyList = fields
        filteredUserFieldOfStudy.clear()
        filteredUserFieldOfStudy.addAll(fields)
        // Fields are shown in the order given here until the first setQuery sorts them.
        notifyDataSetChanged()
    }

    fun setQuery(query: String) {
        // Queries for any other step are ignored.
        when (currentStep) {
            1 -> setQueryEducation(query)
            2 -> setQueryFields(query)
        }
    }

    private fun setQueryEducation(query: String) {
        // Cleared first so each query rebuilds from the full list. Query "nur" matches "School of
        // Nursing" because both sides are lowercased with Locale.US. An entry with a null name is
        // dropped for a non-empty query but kept when the query is empty, which restores every
        // entry.
        filteredUserEducations.clear()

        if (!Utility.isNullOrEmpty(query)) {
            for (education in educationsList) {
                education.name?.lowercase(Locale.US)
                    ?.let {
                        if (it.contains(query.lowercase(Locale.US))) {
                            filteredUserEducations.add(education)
                        }
                    }
            }
        } else {
            for (education in educationsList) {
                filteredUserEducations.add(education)
            }
        }

        notifyDataSetChanged()
    }

    private fun setQueryFields(query: String) {
        filteredUserFieldOfStudy.clear()

        // Same matching rule as for schools.
        if (!Utility.isNullOrEmpty(query)) {
            for (field in educationalFieldsOfStudyList) {
                field.name?.lowercase(Locale.US)
                    ?.let {
                        if (it.contains(query.lowercase(Locale.US))) {
                            filteredUserFieldOfStudy.add(field)
                        }
                    }
            }
        } else {
            for (field in educationalFieldsOfStudyList) {
                filteredUserFieldOfStudy.add(field)
            }
        }

        // Sorting runs even for an empty query and swaps in the sorted list. School results keep
        // their source order.
        filteredUserFieldOfStudy =
            CollectionsUtils.sortEducationalFieldsOfStudyByName(filteredUserFieldOfStudy)
        notifyDataSetChanged()
    }

    fun setEducationClickListener(clickListener: EducationClickListener) {
        educationClickListener = clickListener
    }

    inner class EducationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val shortText: TextView
        val longText: TextView
        val expiryDateText: TextView
        val layout: FrameLayout

        init {
            shortText = itemView.findViewById(R.id.portfolio_acronym)
            // Up to eight lines let long names wrap in the title view.
            shortText.maxLines = 8

            longText = itemView.findViewById(R.id.portfolio_name)
            expiryDateText = itemView.findViewById(R.id.expiry_date_text)
            val arrow = itemView.findViewById<View>(R.id.icon_arrow)
            // The ?. skips the hide if the layout has no arrow view. Picker rows never show the
            // arrow.
            arrow?.visibility = View.GONE
            layout = itemView.findViewById(R.id.list_item_layout)
        }
    }
}
