/*
 * Sorts licenses from earliest to latest expirationDate using compareValues; a null date sorts
 * ahead of every set date.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import com.pelrotix.nursegrid.android.web.data.model.UserLicense

class SortedUserLicensesComparator2: Comparator<UserLicense>{
    override fun compare(o1: UserLicense, o2: UserLicense): Int {

        return compareValues(o1.expirationDate, o2.expirationDate)
    }
}
