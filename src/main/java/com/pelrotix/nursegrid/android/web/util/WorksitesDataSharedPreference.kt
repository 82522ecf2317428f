/*
 * Persists worksite settings in one private SharedPreferences file, using a single Gson to turn
 * worksite maps and lists into JSON strings and back. Each setting has a store and a get method
 * sharing a private key. Writes use apply(), so readers in the same process see the new value at
 * once while the disk write happens in the background. Readers fall back to defaults when a key is
 * absent: empty collections, -1, 0, true or false depending on the setting. getInstance caches the
 * first instance it builds, and clearAllPrefs wipes every key in the file.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.model.WorksiteMapWrapper

class WorksitesDataSharedPreference(context: Context) {

    private val mSharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            WORKSITES_PREFS_NAME,
            Context.MODE_PRIVATE
        )

    /**
     * Assigned in the init block at the end of the class and shared by every read and write below.
     */
    private val gson: Gson

    /**
     * @return stored worksites, or an empty map if none are stored.
     */
    val worksites: HashMap<Int, Worksite>
        get() {
            val jsonString = mSharedPreferences.getString(WORKSITE, null)
            // A missing key gives a null string, which Gson parses to null.
            val worksiteMapWrapper = gson.fromJson(
                jsonString,
                WorksiteMapWrapper::class.java
            )
            // A null wrapper, or a wrapper with a null map, gives a fresh empty map.
            return worksiteMapWrapper?.worksiteMap ?: HashMap()
        }

    /**
     * @return null if the stored value parses to null, an empty list if nothing is stored.
     */
    fun getHiddenWorksites(): ArrayList<HiddenWorksite>? {
        val hiddenWorksites: ArrayList<HiddenWorksite>
        // The contains check separates never stored, which gives an empty list, from a stored
        // value that parses to null, which gives null.
        if (mSharedPreferences.contains(HIDDEN_USER_WORKSITES)) {
            val jsonString = mSharedPreferences.getString(HIDDEN_USER_WORKSITES, null)
            hiddenWorksites = gson.fromJson(
                jsonString,
                Array<HiddenWorksite>::class.java
            )?.toList()
                .let {
                    // This return is a non-local return from getHiddenWorksites, so null skips the
                    // assignment and reaches the caller directly.
                    if (it == null) return null else ArrayList(it)
                }
        } else {
            hiddenWorksites = ArrayList()
        }
        return hiddenWorksites
    }

    fun storeHiddenWorksite(jsonMap: ArrayList<HiddenWorksite>) {
        // The whole list replaces what was stored before; for example, two entries are written as
        // a JSON array of two objects.
        val json = gson.toJson(jsonMap)
        mSharedPreferences.edit().putString(
            HIDDEN_USER_WORKSITES, json
        ).apply()
    }

    fun storeLockedDownWorksite(staffPoolId: Int) {
        // Storing 0 writes -1, the same value getLockedDownWorksite returns when nothing is
        // stored. For example, store(0) reads back -1, while store(12) reads back 12.
        mSharedPreferences.edit().putInt(
            LOCKED_DOWN_WORKSITE, if (staffPoolId == 0) -1 else staffPoolId
        ).apply()
    }

    fun getLockedDownWorksite() = mSharedPreferences.getInt(LOCKED_DOWN_WORKSITE, -1)

    fun storeSelectedWorksite(worksiteId: Int) {
        mSharedPreferences.edit().putInt(
            SELECTED_WORKSITE, worksiteId
        ).apply()
    }

    /**
     * Unlike the locked-down worksite, the default here is 0, not -1.
     */
    fun getSelectedWorksite() = mSharedPreferences.getInt(SELECTED_WORKSITE, 0)

    /**
     * Save whether worksite data should be refreshed.
     */
    fun setWorksiteRefreshData(shouldRefreshWorksiteData: Boolean) {
        mSharedPreferences.edit()
            .putBoolean(WORKSITE_DATA_REFRESH_TAG, shouldRefreshWorksiteData)
            .apply()
    }

    /**
     * @return true if worksite data refresh is needed.
     */
    fun getWorksiteRefreshData(): Boolean {
        // Defaults to true, so a refresh is reported as needed until false is explicitly stored.
        return mSharedPreferences.getBoolean(WORKSITE_DATA_REFRESH_TAG, true)
    }

    /**
     *
     * @param shouldRefresh, true to refresh the worksite list from server.
     */
    fun setWorksiteListRefresh(shouldRefresh: Boolean) {
        mSharedPreferences.edit().putBoolean(WORK_SITE_REFRESH, shouldRefresh)
            .apply()
    }

    /**
     *
     * @return true to refresh the worksite list from server.
     */
    fun getWorksiteListRefresh(): Boolean =
        mSharedPreferences.getBoolean(WORK_SITE_REFRESH, false)

    val colleagueFilterWorksites: ArrayList<HiddenWorksite>
        /**
         * The JVM name keeps this getter from clashing with getColleagueFilterWorksites(), which
         * has the same JVM signature.
         */
        @JvmName("colleagueFilterWorksitesValue") get() = getColleagueFilterWorksites()

    fun getColleagueFilterWorksites(): ArrayList<HiddenWorksite> {
        val filtereddWorksites: ArrayList<HiddenWorksite>
        val jsonString = mSharedPreferences.getString(FILTER_COL_SEARCH_WORKSITES, null)
        gson.fromJson(
            jsonString,
            Array<HiddenWorksite>::class.java
        )?.toList().let {
            // Unlike getHiddenWorksites, a missing key and a null parse both give an empty list,
            // so this never returns null.
            filtereddWorksites = if (it != null) ArrayList(it) else arrayListOf()
        }
        return filtereddWorksites
    }

    fun storeColleagueFilterWorksites(jsonMap: ArrayList<HiddenWorksite>) {
        val json = gson.toJson(jsonMap)
        mSharedPreferences.edit().putString(
            FILTER_COL_SEARCH_WORKSITES, json
        ).apply()
    }

    fun resetColleagueFilterWorksites() {
        // Writes an empty JSON array instead of removing the key, so later reads parse it to an
        // empty list.
        mSharedPreferences.edit().putString(
            FILTER_COL_SEARCH_WORKSITES, "[]"
        ).apply()
    }

    /**
     * Save the subscribed worksite list.
     *
     * @param list worksite ids.
     */
    fun storeSubscribedWorksites(list: ArrayList<Int>) {
        // For example, ids 3 and 7 are stored as the string [3,7].
        mSharedPreferences.edit().putString(
            SUBSCRIBED_WORKSITES, gson.toJson(list)
        ).apply()
    }

    /**
     * @return subscribed worksites, null if the stored value parses to null,
     * an empty list if nothing is stored.
     */
    fun getSubscribedWorksitesList(): ArrayList<Int>? {
        val subscribedWorksites: ArrayList<Int>
        if (mSharedPreferences.contains(SUBSCRIBED_WORKSITES)) {
            val jsonString = mSharedPreferences.getString(SUBSCRIBED_WORKSITES, null)
            subscribedWorksites = gson.fromJson(
                jsonString,
                Array<Int>::class.java
            )?.toList()
                .let {
                    // A non-local return, as in getHiddenWorksites, so a null parse returns null
                    // from the method.
                    if (it == null) return null else ArrayList(it)
                }
        } else {
            subscribedWorksites = ArrayList()
        }
        return subscribedWorksites
    }

    fun getAllworksitesFilterStatus(): Boolean =
        mSharedPreferences.getBoolean(ALL_WORKSITES_FILTER, false)

    fun setAllWorksitesFilterStatus(status: Boolean) {
        mSharedPreferences.edit().putBoolean(ALL_WORKSITES_FILTER, status).apply()
    }

    fun clearAllPrefs() {
        // Every key in this file goes, so the locked-down, selected and refresh settings all read
        // their defaults afterwards.
        mSharedPreferences.edit().clear().apply()
    }

    companion object {
        /**
         * Only the context from the first getInstance call builds the instance; later calls return
         * it whatever context they pass.
         */
        private lateinit var sharedPrefsHelper: WorksitesDataSharedPreference
        const val WORKSITES_PREFS_NAME = "WORKSITE_SETTINGS"

        private const val HIDDEN_USER_CALENDARS = "hidden_user_calendars"

        private const val HIDDEN_USER_WORKSITES = "hidden_user_worksites"

        private const val LOCKED_DOWN_WORKSITE = "LOCKED_DOWN_WORKSITE"

        private const val SELECTED_WORKSITE = "selected_worksite"

        private const val WORKSITE = "worksite"

        private const val SUBSCRIBED_WORKSITES = "subscribed_worksites"

        /**
         * Key for whether the worksites options (all list and subscribed) should be
         * fetched again from the server.
         */
        private const val WORKSITE_DATA_REFRESH_TAG = "worksite_data_refresh_tag"
        private const val FILTER_COL_SEARCH_WORKSITES = "filtered_colleague_worksites"

        private const val WORK_SITE_REFRESH = "worksiteList_refresh"

        private const val ALL_WORKSITES_FILTER = "all_worksites_filter"

        fun getInstance(context: Context): WorksitesDataSharedPreference {
            if (!Companion::sharedPrefsHelper.isInitialized) {
                sharedPrefsHelper =
                    WorksitesDataSharedPreference(context)
            }
            return sharedPrefsHelper
        }
    }

    /**
     * Runs after the mSharedPreferences initializer, and gson is read only inside methods, never
     * during construction.
     */
    init {
        gson = Gson()
    }
}
