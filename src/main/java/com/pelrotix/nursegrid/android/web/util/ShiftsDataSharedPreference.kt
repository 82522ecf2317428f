/*
 * Persists shift-related settings and cached lists in the private "SHIFTS_SETTINGS" preferences
 * file. Primitives are stored directly, while model objects and lists are serialized to JSON
 * strings through one shared Gson instance. Each store method writes with apply(), which updates
 * the in-memory preferences at once and saves to disk in the background, so a getter called right
 * after sees the new value. List getters turn the stored JSON array back into an ArrayList.
 * Callers normally reach the class through getInstance, which hands out one cached object.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Constants
import com.pelrotix.nursegrid.android.web.data.model.EligibleToTakeShifts
import com.pelrotix.nursegrid.android.web.data.model.ManagedShiftType
import com.pelrotix.nursegrid.android.web.data.model.OverlappingShift
import com.pelrotix.nursegrid.android.web.data.model.Requirement
import com.pelrotix.nursegrid.android.web.data.model.ShiftReflection

import java.util.ArrayList

class ShiftsDataSharedPreference(context: Context) {

    /**
     * Opens the same file that SHIFTS_PREFS_NAME names, written here as a literal.
     */
    private val mSharedPreferences: SharedPreferences = context.getSharedPreferences("SHIFTS_SETTINGS", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun storeIsSubjectToCall(isSubjectToCall: Boolean) {
        mSharedPreferences.edit().putBoolean("subject_to_call", isSubjectToCall).apply()
    }

    fun isSubjectToCall() : Boolean {
        return mSharedPreferences.getBoolean("subject_to_call", false)
    }

    /**
     * There is no setter in this class, and a key that was never written yields 0.
     * disabledWorkingShiftsStaffPool below follows the same rule.
     */
    val disabledWorkingShiftsManagedDeptId: Int
        get() {
            return mSharedPreferences.getInt("DISABLED_WORKING_SHIFTS_MANAGED_DEPT", 0)
        }

    val disabledWorkingShiftsStaffPool: Int
        get() {
            return mSharedPreferences.getInt("DISABLED_WORKING_SHIFTS_STAFF_POOL", 0)
        }

    /**
     * Defaults to 0 until storeNumberOfShiftsAdded has run.
     */
    val numberOfShiftsAdded:Int get() = mSharedPreferences.getInt("number_of_shifts_added",0)
    fun storeNumberOfShiftsAdded(numberOfShifts:Int) {
        mSharedPreferences.edit().putInt("number_of_shifts_added",numberOfShifts).apply()
    }

    /**
     * Gson serializes a null list as the text "null", which reads back as an empty list through
     * storedTempShiftsDetails.
     */
    fun storeTempShiftWorkingDetails(overlappingShifts: ArrayList<OverlappingShift>?) {
        val arrayList = gson.toJson(overlappingShifts)
        mSharedPreferences.edit().putString("shift_overlapping_colleagues", arrayList).apply()
    }

    val storedTempShiftsDetails: ArrayList<OverlappingShift>
        get() {
            val data = mSharedPreferences.getString("shift_overlapping_colleagues", null)
            // Gson returns null both for a missing key (null JSON) and for a stored "null", so
            // both cases end in an empty list rather than null.
            val items = gson.fromJson(data, Array<OverlappingShift>::class.java)
            return if (items != null) ArrayList(items.asList()) else ArrayList()
        }

    fun storeManagedShiftsTypes(shiftsTypes: ArrayList<ManagedShiftType>?) {
        val shiftsList = gson.toJson(shiftsTypes)
        mSharedPreferences.edit().putString("SHIFT_TYPES_ARRAY", shiftsList).apply()
    }

    /**
     * Follows the same null-to-empty rule as storedTempShiftsDetails.
     */
    fun getCachedManagedShiftsTypes(): ArrayList<ManagedShiftType> {
        val data = mSharedPreferences.getString("SHIFT_TYPES_ARRAY", null)
        val shiftsList = gson.fromJson(data, Array<ManagedShiftType>::class.java)
        return if (shiftsList != null) ArrayList(shiftsList.asList()) else ArrayList()
    }

    var preferredDateShiftMatch: Boolean
        get() {
            val status = mSharedPreferences.getBoolean("shift_worksite_match", false)
            return status
        }
        set(status) {
            mSharedPreferences.edit().putBoolean("shift_worksite_match", status).apply()
        }

    /**
     * Paired with storedShiftComparisionStatus, which reads the key back and defaults to false.
     */
    fun storeShiftComparisionStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean("shift_comparision", status).apply()
    }

    /**
     * Constants.getEventTypeString builds the preference key from the type key and the two role
     * flags, so each combination keeps its own time string. A null time removes that key.
     */
    fun storeShiftTypeTime(key: Int, isChargeNurse: Boolean, peceptor: Boolean, time: String?) {
        mSharedPreferences.edit().putString(Constants.getEventTypeString(key, peceptor, isChargeNurse), time).apply()
    }

    val storedShiftComparisionStatus: Boolean
        get() {
            val status = mSharedPreferences.getBoolean("shift_comparision", false)
            return status
        }

    val storedEnableAvailableToBeOnCall: ArrayList<Requirement>?
        get() {
            // Unlike the list getters above, this one tells two cases apart. A key that was never
            // written gives an empty list, while a key holding "null" (from storing a null list)
            // gives null.
            val data = if (mSharedPreferences.contains("enable_available_to_be_on_call")) {
                val json = mSharedPreferences.getString("enable_available_to_be_on_call", null)
                val items = gson.fromJson(json, Array<Requirement>::class.java)
                        ?: return null
                ArrayList(items.asList())
            } else {
                ArrayList()
            }
            return data
        }

    fun storeEnableAvailableToBeOnCall(requirement: ArrayList<Requirement>?) {
        val availabilityRequirements = gson.toJson(requirement)
        mSharedPreferences.edit().putString("enable_available_to_be_on_call", availabilityRequirements).apply()
    }

    /**
     * Returns null when nothing was stored, or when storeTemporarySelectedWorksite stored null.
     * The getter shares its name with that store method.
     */
    val storeTemporarySelectedWorksite: OverlappingShift?
        get() {
            val data = mSharedPreferences.getString("selected_overlapping_shift", null)
            return gson.fromJson(data, OverlappingShift::class.java)
        }

    fun storeTemporarySelectedWorksite(shift: OverlappingShift?) {
        val data = gson.toJson(shift)
        mSharedPreferences.edit().putString("selected_overlapping_shift", data).apply()
    }

    fun storeTemporaryEligibleShiftsList(shiftsList: ArrayList<EligibleToTakeShifts>?) {
        val data = gson.toJson(shiftsList)
        mSharedPreferences.edit().putString("eligible_shifts", data).apply()
    }

    /**
     * Same rule as storedEnableAvailableToBeOnCall: an empty list when the key is absent, and null
     * when "null" was stored.
     */
    val storeTemporaryEligibleShiftsList: ArrayList<EligibleToTakeShifts>?
        get() {
            val data = if (mSharedPreferences.contains("eligible_shifts")) {
                val json = mSharedPreferences.getString("eligible_shifts", null)
                val items = gson.fromJson(json, Array<EligibleToTakeShifts>::class.java)
                        ?: return null
                ArrayList(items.asList())
            } else {
                ArrayList()
            }
            return data
        }

    val shiftUpdatedStatus: Boolean
        get() {
            val data = mSharedPreferences.getBoolean("shift_status", false)
            return data
        }

    fun storeShiftUpdatedStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean("shift_status", status).apply()
    }

    fun storeShiftReflection(shiftReflection: ShiftReflection?) {
        val json = gson.toJson(shiftReflection)
        mSharedPreferences.edit().putString("shift_reflection", json).apply()
    }

    /**
     * Decodes the JSON that storeShiftReflection wrote.
     */
    val shiftReflection: ShiftReflection
        get() {
            val data = mSharedPreferences.getString("shift_reflection", null)
            return gson.fromJson(data, ShiftReflection::class.java)
        }

    companion object {
        /**
         * Holds the first instance created; later getInstance calls return it and ignore the
         * context they pass.
         */
        private var sharedPrefsHelper: ShiftsDataSharedPreference? = null

        const val SHIFTS_PREFS_NAME = "SHIFTS_SETTINGS"

        /**
         * The constructor uses the context only to open the preferences and does not keep it.
         */
        fun getInstance(context: Context): ShiftsDataSharedPreference {
            if (sharedPrefsHelper == null) {
                sharedPrefsHelper = ShiftsDataSharedPreference(context)
            }
            return sharedPrefsHelper as ShiftsDataSharedPreference
        }
    }
}
