/*
 * Models a response that carries one SelectedWorksite payload alongside error, status and
 * responseCode values, and declares itself Parcelable. Its companion CREATOR rebuilds instances
 * from a Parcel by passing it to the Parcel constructor.
 */
package com.pelrotix.nursegrid.android.web.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class WorksiteResponse : Parcelable {

    var error: Boolean = false
    var status: Int = 0
    var responseCode: Int = 0
    var payload: SelectedWorksite? = null

    constructor(parcel: Parcel) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    @Keep
    class SelectedWorksite {
        var hospitalId: Int? = 0
        /**
         * Copied from hospitalId when the object is built, so it starts as 0, and later writes to
         * hospitalId leave it unchanged.
         */
        var departmentId: Int? = hospitalId
        var worksiteId: Int? = null
        var userId: Int? = null
        var staffPoolId: Int? = null
        var created: String? = null
        var deleted: String? = null
        var modified: String? = null
        var hospitalName: String? = null
        var departmentName: String? = null
        var colorHex: String? = null
        var managedDepartmentId: Int? = null
        var managedDepartment: ManagedDepartment? = null
        var primary: Boolean? = null
        var position: Position? = null
        var createdByUserId: Int? = null
        var managerRemoved: Boolean? = null
        var swapRestricted: Boolean? = null
        var address: WorksiteAddress? = null
        var demographics: ArrayList<Demographics<*>>? = null

        constructor()
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<WorksiteResponse> {
        override fun createFromParcel(parcel: Parcel): WorksiteResponse {
            return WorksiteResponse(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<WorksiteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
