package com.pelrotix.nursegrid.android.web.util

import androidx.core.content.ContextCompat

import com.pelrotix.nursegrid.android.web.R
import com.pelrotix.nursegrid.android.web.notifications.NurseGridApplication

import java.util.Locale

/**
 * Contains utility functions for working with colors, facilities, and employment types
 */
object WorksiteUtils {

    /**
     * Gets the id of the color source when a hex string is given
     */
    fun getWorksiteColorSrcId(mColorHex: String) : Int {
        // Both sides are upper-cased, so "#aabbcc" and "#AABBCC" match alike. Input needs the
        // leading '#' and exactly six hex digits, so an eight-digit ARGB string matches nothing
        // and falls to ocean_blue. Branches are checked in order, each resolving its colour again,
        // and the first resource with an equal RGB wins.
        return when (mColorHex.uppercase(Locale.getDefault())) {
            getColorAsString(R.color.merlot_deep) -> R.color.merlot_deep
            getColorAsString(R.color.raspberry_rush) -> R.color.raspberry_rush
            getColorAsString(R.color.aquamarine) -> R.color.aquamarine
            getColorAsString(R.color.teal_blue) -> R.color.teal_blue
            getColorAsString(R.color.deep_forest) -> R.color.deep_forest
            getColorAsString(R.color.zesty_lime) -> R.color.zesty_lime
            getColorAsString(R.color.peony_pink) -> R.color.peony_pink
            getColorAsString(R.color.lilac_delight) -> R.color.lilac_delight
            getColorAsString(R.color.royal_purple) -> R.color.royal_purple
            getColorAsString(R.color.ocean_blue) -> R.color.ocean_blue
            getColorAsString(R.color.denim_blue) -> R.color.denim_blue
            getColorAsString(R.color.orange_juice) -> R.color.orange_juice
            getColorAsString(R.color.red_orange) -> R.color.red_orange
            getColorAsString(R.color.rosy_beige) -> R.color.rosy_beige
            getColorAsString(R.color.sea_sage) -> R.color.sea_sage
            else -> {
                // If the color isn't recognized, set it to default
                R.color.ocean_blue
            }
        }
    }

    /**
     * Interprets a color id as a hex string
     */
    fun getColorAsString(colorId: Int) : String {
        // Masking with 0xffffff drops the alpha byte, and %06x zero-pads to six digits, so
        // 0xFF0A1B2C becomes "#0A1B2C". With no application context the argument is null. It is
        // printed as null rather than as hex digits, so it matches no colour in
        // getWorksiteColorSrcId.
        return String.format("#%06x", NurseGridApplication.appContext?.let {
            ContextCompat.getColor(it, colorId) and 0xffffff
        }).uppercase(Locale.getDefault())
    }

    /**
     * Formats a facility address for display
     */
    fun formatHospitalAddress(city: String?, state: String?, zipCode: String?): String {
        // Removing null and replacing with empty string ("")
        val mCity = city ?: ""
        val mState = state ?: ""
        val mZipCode = zipCode ?: ""

        val strBuilder: StringBuilder = StringBuilder()
        if (mCity.isNotEmpty()) strBuilder.append("$mCity, ")
        if (mState.isNotEmpty()) strBuilder.append("$mState ")
        if (mZipCode.isNotEmpty()) strBuilder.append(mZipCode)

        // For example, ("Springfield", "IL", "62701") gives "Springfield, IL 62701". A city alone
        // gives "Springfield" once the ", " suffix is removed. A state alone keeps its trailing
        // space as "IL ". All null or empty gives "".
        val retString: String = if (strBuilder.isNotEmpty()) strBuilder.removeSuffix(", ").toString() else strBuilder.toString()
        return retString
    }

    /**
     * Lower-cases the first character of an employment type and strips all non-alphanumeric characters.
     * If a length of zero string is sent, this should still produce a length zero string.
     */
    fun formatEmploymentTypeString(type: String): String {
        // Lower-casing happens before stripping, so it applies to the first raw character.
        // "Full-Time" becomes "fullTime", but "-Per Diem" becomes "PerDiem" because the dash was
        // the character lowered and then removed. The empty check avoids indexing type[0], which
        // throws on an empty string.
        val newString = if (type.isNotEmpty()) type[0].lowercaseChar() + type.substring(1) else type

        val regex = "[^a-zA-Z0-9]"
        return newString.replace(regex.toRegex(), "")
    }
}
