/*
 * Reads OpenShiftRequest rows from the open_shifts table, either once through an RxJava Maybe or
 * as LiveData that updates when the table changes.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest
import io.reactivex.Maybe

@Dao
abstract class OpenShiftDao : BaseDao<OpenShiftRequest> {

    /**
     * Rows are sorted by startDate, then by startTime, both ascending.
     */
    @Query("SELECT * FROM open_shifts ORDER BY startDate, startTime ASC")
    abstract fun getOpenShifts(): Maybe<List<OpenShiftRequest>>

    @Query("SELECT * FROM open_shifts WHERE date ORDER BY startDate, startTime ASC")
    abstract fun getShifts(): LiveData<List<OpenShiftRequest>>
}
