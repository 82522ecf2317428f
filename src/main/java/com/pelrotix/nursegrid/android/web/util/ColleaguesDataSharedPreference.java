/*
 * Serializes colleague data with Gson into one private preferences file and reads it back, keyed
 * by the private constants below. Colleague lists go through storeList and getColleagues; single
 * objects and paging records go through storeObject and getObject; flags and counts are plain
 * booleans and ints. Readers tell apart a key never written, a key holding the JSON null, and a
 * real value. clearAllPrefs returns every key to the never-written state. Callers share one
 * instance through getInstance, though the public constructor opens the same file too.
 */
package com.pelrotix.nursegrid.android.web.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelrotix.nursegrid.android.web.data.model.Colleague;
import com.pelrotix.nursegrid.android.web.data.model.ColleagueListObject;
import com.pelrotix.nursegrid.android.web.data.model.ColleaguesPayload;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps the user's colleague lists, their paging state and the colleague filters in the private
 * COLLEAGUES_PREFS_NAME preferences file, each list as one JSON array. Every write uses apply(), so
 * the new value is readable at once and reaches disk later.
 */
public class ColleaguesDataSharedPreference {

    /**
     * Public, so other code can name this file directly. Renaming it leaves data stored under the
     * old name unread.
     */
    public static final String COLLEAGUES_PREFS_NAME = "COLLEAGUES_SETTINGS";

    /**
     * Each key names one entry in the file; changing a key string orphans whatever was stored
     * under the old one.
     */
    private static final String MUTUALS_LIST = "mutuals_list";
    private static final String FAVORITES_LIST = "favorites_list";
    private static final String SUGGESTED_LIST = "suggested_list";
    private static final String SENT_INVITES_LIST = "sent_invites_list";
    private static final String PENDING_INVITES_LIST = "pending_invites_list";
    private static final String BLOCKED_LIST = "blocked_list";
    private static final String DISMISSED_LIST = "dismissed_list";
    private static final String UNKNOWN_LIST = "unknown_list";
    private static final String WORKSITE_COLLEAGUES_LIST = "worksite_colleagues_list";
    private static final String TEMP_SHIFT_WORKING_COLLEAGUES = "temp_shift_working_colleagues";
    private static final String TEMP_SCHEDULED_COLLEAGUES = "temp_scheduled_colleagues";
    private static final String TEMP_COLLEAGUE = "temp_colleague";
    private static final String USER_COLLEAGUE_DATA = "user_colleague_data";
    private static final String USER_COLLEAGUES_AVAILABLE = "user_colleagues_available";
    private static final String FAV_COL_PAGINATION = "fav_col_pagination";
    private static final String MUTUAL_COL_PAGINATION = "mutual_col_pagination";
    private static final String SUGGESTED_COL_PAGINATION = "suggested_col_pagination";
    private static final String SENT_INVITES_PAGINATION = "sent_invites_pagination";
    private static final String PENDING_INVITES_PAGINATION = "pending_invites_pagination";
    private static final String COLLEAGUE_DATA_REFRESH_TAG = "colleague_data_refresh_tag";
    private static final String ONLY_COLLEAGUES_FILTER = "only_colleagues_filter";
    private static final String FILTER_COUNT = "filter_count";

    /**
     * Created by the first getInstance call and kept for the life of the process. The constructor
     * keeps only the SharedPreferences it opens, not the context.
     */
    private static ColleaguesDataSharedPreference sharedPrefsHelper;

    private final SharedPreferences mSharedPreferences;
    /**
     * One Gson serves every read and write, so lists and objects use the same default field
     * mapping in both directions.
     */
    private final Gson gson = new Gson();

    public ColleaguesDataSharedPreference(Context context) {
        // MODE_PRIVATE limits the file to this app.
        mSharedPreferences = context.getSharedPreferences(COLLEAGUES_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first call creates the instance. Later calls return it and ignore their context.
     */
    public static ColleaguesDataSharedPreference getInstance(Context context) {
        if (sharedPrefsHelper == null) {
            sharedPrefsHelper = new ColleaguesDataSharedPreference(context);
        }
        return sharedPrefsHelper;
    }

    private void storeList(String key, ArrayList<?> list) {
        // The whole list is written as one JSON array string, so each store replaces the previous
        // list in full. A list of three colleagues becomes one string holding three objects.
        mSharedPreferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * A never-stored key gives an empty list; a stored null list, written as "null", gives null.
     */
    private ArrayList<Colleague> getColleagues(String key) {
        if (!mSharedPreferences.contains(key)) {
            return new ArrayList<>();
        }
        // Converts the array back into a mutable ArrayList. Callers can edit the result without
        // touching the stored copy until they store it again.
        Colleague[] items = gson.fromJson(mSharedPreferences.getString(key, null), Colleague[].class);
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }

    private void storeObject(String key, Object value) {
        mSharedPreferences.edit().putString(key, gson.toJson(value)).apply();
    }

    private <T> T getObject(String key, Class<T> type) {
        // A missing key passes null to Gson, which returns null, so every getObject reader yields
        // null when nothing was stored.
        return gson.fromJson(mSharedPreferences.getString(key, null), type);
    }

    public ArrayList<Colleague> getMutualsList() {
        return getColleagues(MUTUALS_LIST);
    }

    public void storeMutualsList(ArrayList<Colleague> list) {
        storeList(MUTUALS_LIST, list);
    }

    public ArrayList<Colleague> getFavsList() {
        return getColleagues(FAVORITES_LIST);
    }

    public void storeFavoritesList(ArrayList<Colleague> list) {
        storeList(FAVORITES_LIST, list);
    }

    public ArrayList<Colleague> getSuggestedList() {
        return getColleagues(SUGGESTED_LIST);
    }

    public void storeSuggestedList(ArrayList<Colleague> list) {
        storeList(SUGGESTED_LIST, list);
    }

    public ArrayList<Colleague> getSentInvitesList() {
        return getColleagues(SENT_INVITES_LIST);
    }

    public void storeSentInvitesList(ArrayList<Colleague> list) {
        storeList(SENT_INVITES_LIST, list);
    }

    public ArrayList<Colleague> getPendingInvitesList() {
        return getColleagues(PENDING_INVITES_LIST);
    }

    public void storePendingInvitesList(ArrayList<Colleague> list) {
        storeList(PENDING_INVITES_LIST, list);
    }

    public ArrayList<Colleague> getBlockedList() {
        return getColleagues(BLOCKED_LIST);
    }

    public void storeBlockedList(ArrayList<Colleague> list) {
        storeList(BLOCKED_LIST, list);
    }

    public ArrayList<Colleague> getDismissedList() {
        return getColleagues(DISMISSED_LIST);
    }

    public void storeDismissedList(ArrayList<Colleague> list) {
        storeList(DISMISSED_LIST, list);
    }

    public ArrayList<Colleague> getUnknownList() {
        return getColleagues(UNKNOWN_LIST);
    }

    public void storeUnknownList(ArrayList<Colleague> list) {
        storeList(UNKNOWN_LIST, list);
    }

    public ArrayList<Colleague> getWorksiteColleaguesList() {
        return getColleagues(WORKSITE_COLLEAGUES_LIST);
    }

    public void storeWorksiteColleaguesList(ArrayList<Colleague> list) {
        storeList(WORKSITE_COLLEAGUES_LIST, list);
    }

    /**
     * Replaces the stored worksite colleague with the same user id by this one. A colleague not in
     * the list is not added.
     */
    public void updateWorksiteColleagueStatus(Colleague colleague) {
        // A never-stored list reads as empty, so nothing is replaced and an empty array is written
        // under the key.
        ArrayList<Colleague> colleagues = getWorksiteColleaguesList();
        // A stored null stays null, because the method returns before writing.
        if (colleagues == null) {
            return;
        }
        // The loop does not stop at the first match, so every entry with that user id is replaced.
        // With ids 4, 7, 4 and a new colleague 4, positions zero and two are rewritten.
        for (int i = 0; i < colleagues.size(); i++) {
            if (colleagues.get(i).getUserId() == colleague.getUserId()) {
                colleagues.set(i, colleague);
            }
        }
        storeWorksiteColleaguesList(colleagues);
    }

    public ArrayList<Colleague> getStoredTempShiftWorkingColleagues() {
        return getColleagues(TEMP_SHIFT_WORKING_COLLEAGUES);
    }

    public void storeTempShiftWorkingColleagues(ArrayList<Colleague> list) {
        storeList(TEMP_SHIFT_WORKING_COLLEAGUES, list);
    }

    /**
     * Like the colleague lists: never stored gives an empty list, a stored null gives null.
     */
    public ArrayList<ColleagueListObject> getStoredTemporaryScheduledColleaguesList() {
        // The same three-state read as getColleagues, repeated here because the element type is
        // ColleagueListObject.
        if (!mSharedPreferences.contains(TEMP_SCHEDULED_COLLEAGUES)) {
            return new ArrayList<>();
        }
        ColleagueListObject[] items = gson.fromJson(mSharedPreferences.getString(TEMP_SCHEDULED_COLLEAGUES, null),
                ColleagueListObject[].class);
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }

    public void storeTemporaryScheduledColleaguesList(ArrayList<ColleagueListObject> list) {
        storeList(TEMP_SCHEDULED_COLLEAGUES, list);
    }

    /**
     * The colleague being looked at; null when none is stored.
     */
    public Colleague getTempColleague() {
        return getObject(TEMP_COLLEAGUE, Colleague.class);
    }

    public void storeTempColleague(Colleague colleague) {
        storeObject(TEMP_COLLEAGUE, colleague);
    }

    /**
     * All of the user's colleague sections as last fetched. Like the colleague lists: never stored
     * gives an empty payload, which a fetched response then fills; a stored null gives null.
     */
    public ColleaguesPayload getStoredUserColleagueData() {
        if (!mSharedPreferences.contains(USER_COLLEAGUE_DATA)) {
            return new ColleaguesPayload();
        }
        return getObject(USER_COLLEAGUE_DATA, ColleaguesPayload.class);
    }

    public void storeUserColleagueData(ColleaguesPayload colleaguesPayload) {
        storeObject(USER_COLLEAGUE_DATA, colleaguesPayload);
    }

    public void setUserColleaguesAvailable(boolean available) {
        mSharedPreferences.edit().putBoolean(USER_COLLEAGUES_AVAILABLE, available).apply();
    }

    /**
     * Each paging record is stored as its own JSON object under its section's key. Storing a page
     * therefore changes no stored list.
     */
    public void storeFavColleaguePagination(ColleaguesPayload.Pagination pagination) {
        storeObject(FAV_COL_PAGINATION, pagination);
    }

    public void storeMutualColleaguePagination(ColleaguesPayload.Pagination pagination) {
        storeObject(MUTUAL_COL_PAGINATION, pagination);
    }

    public void storeSuggestedColleaguePagination(ColleaguesPayload.Pagination pagination) {
        storeObject(SUGGESTED_COL_PAGINATION, pagination);
    }

    public void storeSentInvitesPagination(ColleaguesPayload.Pagination pagination) {
        storeObject(SENT_INVITES_PAGINATION, pagination);
    }

    public void storePendingInvitesPagination(ColleaguesPayload.Pagination pagination) {
        storeObject(PENDING_INVITES_PAGINATION, pagination);
    }

    /**
     * Paging of the mutual colleagues; null before the first page arrives.
     */
    public ColleaguesPayload.Pagination getMutualColPagination() {
        return getObject(MUTUAL_COL_PAGINATION, ColleaguesPayload.Pagination.class);
    }

    /**
     * Paging of the suggested colleagues; null before the first page arrives.
     */
    public ColleaguesPayload.Pagination getSuggestedColPagination() {
        return getObject(SUGGESTED_COL_PAGINATION, ColleaguesPayload.Pagination.class);
    }

    public void setColleagueRefreshData(boolean shouldRefreshColleagueData) {
        mSharedPreferences.edit().putBoolean(COLLEAGUE_DATA_REFRESH_TAG, shouldRefreshColleagueData).apply();
    }

    /**
     * Defaults to true, so a fresh file or clearAllPrefs asks for the colleagues to be fetched.
     */
    public boolean getColleagueRefreshData() {
        return mSharedPreferences.getBoolean(COLLEAGUE_DATA_REFRESH_TAG, true);
    }

    public void setOnlyColleaguesFilterStatus(boolean status) {
        mSharedPreferences.edit().putBoolean(ONLY_COLLEAGUES_FILTER, status).apply();
    }

    public boolean getOnlyColleaguesFilterStatus() {
        // Defaults to false, so the filter is off on a fresh or cleared file.
        return mSharedPreferences.getBoolean(ONLY_COLLEAGUES_FILTER, false);
    }

    /**
     * The number of colleague filters in use (worksites plus the only-colleagues toggle).
     */
    public void setFilterCount(int filterCount) {
        mSharedPreferences.edit().putInt(FILTER_COUNT, filterCount).apply();
    }

    public int getFilterCount() {
        // Reads 0 on a fresh or cleared file. The count is stored on its own and changes only when
        // setFilterCount is called, not when setOnlyColleaguesFilterStatus is.
        return mSharedPreferences.getInt(FILTER_COUNT, 0);
    }

    public void clearAllPrefs() {
        // Removes every key in the file: lists, paging, filters and flags alike. Afterwards lists
        // read as empty, objects and paging as null, the refresh flag as true and the filter count
        // as 0. apply() makes this visible at once to later reads of the same preferences.
        mSharedPreferences.edit().clear().apply();
    }
}
