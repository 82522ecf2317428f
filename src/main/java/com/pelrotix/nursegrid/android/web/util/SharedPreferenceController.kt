/*
 * Keeps a stored list of HiddenWorksite filter entries for colleague views, read from and written
 * back through WorksitesDataSharedPreference. Adding an id first removes any entries that already
 * hold that id. It then looks the worksite up in the user's stored worksites, or failing that in
 * the temporarily stored colleague, and appends a fresh entry. The bulk adders send each id from
 * the current user or a given colleague through that single-id path, so every id causes its own
 * read and write of the stored list.
 */
package com.pelrotix.nursegrid.android.web.util

import android.content.Context
import com.google.gson.Gson
import com.pelrotix.nursegrid.android.web.Injection
import com.pelrotix.nursegrid.android.web.data.model.Colleague
import com.pelrotix.nursegrid.android.web.data.model.HiddenWorksite
import com.pelrotix.nursegrid.android.web.data.model.Worksite
import com.pelrotix.nursegrid.android.web.data.remote.NGApiService
import com.pelrotix.nursegrid.android.web.data.remote.NGDataManager
import com.pelrotix.nursegrid.android.web.data.remote.SharedPreferenceManager
import com.pelrotix.nursegrid.android.web.util.field_validators.BaseValidator

/**
 * Builds its own API service and data manager when constructed. Several methods read mHelper with
 * !!, so a null helper makes them throw.
 */
class SharedPreferenceController(mContext: Context) {
    var mHelper: WorksitesDataSharedPreference? = WorksitesDataSharedPreference.getInstance(mContext)
    val service = NGApiService.ServiceCreator.newService(Gson())
    var mDataManager: NGDataManager? = Injection.provideNGDataManager(service, mContext)
    var mSharedPreferenceManager: SharedPreferenceManager? = SharedPreferenceManager(mContext)


    fun addWorksiteToFilterList(worksiteId: Int) {
        var worksitesList = mHelper!!.colleagueFilterWorksites

        // Removes every entry that already holds this id, so the add below never leaves a
        // duplicate. For example, stored ids [3, 7] plus an add of 7 gives [3, 7], with 7 moved to
        // the end and isHidden reset to false.
        if (worksitesList != null && worksitesList.size>0) {
            val iter = worksitesList.iterator()
            while (iter.hasNext()) {
                val worksite = iter.next()
                if (worksite.worksiteId != null && worksite.worksiteId == worksiteId) {
                    iter.remove()
                }
            }
        }

        // here we search in the user worksites first in order to add the worksite

        var worksite = mSharedPreferenceManager?.getWorksiteById(worksiteId)

        if(worksite == null) {
            // if we dont find the worksite in the user worksites we continue searching the worksite in the colleague storage object
            val colleagueStorage = mSharedPreferenceManager?.getTempStoredColleague()
            val worksites = colleagueStorage?.worksites

            if(worksites!=null) {
                // The loop does not stop at a match, so if the stored colleague lists the id
                // twice, the last entry supplies the department and hospital ids.
                for (ws in worksites) {
                    if (ws.worksiteId != null && ws.worksiteId == worksiteId) {
                        worksite = ws
                    }
                }
            }
        }

        // Only a resolved worksite leads to a write. For an id found in neither source, nothing is
        // stored by this call.
        if (worksite != null) {
            val hiddenWorksite = HiddenWorksite()
            hiddenWorksite.worksiteId = worksiteId
            hiddenWorksite.departmentId = worksite.departmentId
            hiddenWorksite.hospitalId = worksite.hospitalId
            hiddenWorksite.isHidden = false

            worksitesList?.add(hiddenWorksite)
            mHelper?.storeColleagueFilterWorksites(worksitesList)

        }
    }

    /**
     * Deletes every entry with the id and writes the list back even when nothing matched.
     */
    fun removeWorksiteFromFilterList(worksiteId: Int) {
        var worksitesList = mHelper!!.colleagueFilterWorksites
        if (worksitesList != null && worksitesList.size>0) {
            val iter = worksitesList.iterator()
            while (iter.hasNext()) {
                val worksite = iter.next()
                if (worksite.worksiteId != null && worksite.worksiteId == worksiteId) {
                    iter.remove()
                }
            }
        }

        mHelper!!.storeColleagueFilterWorksites(worksitesList)
    }

    fun getFilteredWorksitesList(): ArrayList<HiddenWorksite>?{
        return mHelper!!.colleagueFilterWorksites
    }

    fun resetFilteredWorksitesList(){
        mHelper!!.resetColleagueFilterWorksites()
    }

    /**
     * Sends each non-null id of the current user's worksites through addWorksiteToFilterList, one
     * read and write per id. A missing user or an empty worksite list changes nothing.
     */
    fun addAllWorksitesToFilterList() {
        var user = mDataManager?.getCurrentUser()
        var worksites = user?.userWorksites
        if (!BaseValidator.isEmptyOrNull(worksites)) {
            for (worksite in worksites!!){
                val id = worksite?.worksiteId
                if (id != null) {
                    addWorksiteToFilterList(id)
                }
            }
        }
    }

    /**
     * Ids that are not among the current user's worksites are looked up only in the temporarily
     * stored colleague, not in the colleague passed here. Those ids are added only if that stored
     * colleague also lists them.
     */
    fun addColleagueWorksitesToFilterList(colleague: Colleague){
        var worksites = colleague.worksites
        if (!BaseValidator.isEmptyOrNull(worksites)) {
            for (worksite in worksites!!){
                val id = worksite?.worksiteId
                if (id != null) {
                    addWorksiteToFilterList(id)
                }
            }
        }

    }

    /**
     * Returns the first of the current user's worksites whose hospital and department ids both
     * match. Returns null when there is no user, no worksites or no match.
     */
    fun getWorksiteByHospitalAndDept(hospitalId:Int, deptId:Int):Worksite?{
        var user = mDataManager?.getCurrentUser()
        var worksites = user?.userWorksites
        if(worksites!=null){
            for (ws in worksites){
                if(ws.hospitalId!=null && hospitalId==ws.hospitalId){
                    if(ws.departmentId!=null && deptId==ws.departmentId) {
                        return ws
                    }
                }
            }
        }
        return null
    }
}
