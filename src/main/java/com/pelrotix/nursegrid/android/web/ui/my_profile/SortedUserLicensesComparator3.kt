/*
 * Compares licenses by expirationDate in ascending order with compareValues, so entries without a
 * date come first.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import com.pelrotix.nursegrid.android.web.data.model.UserLicense

class SortedUserLicensesComparator3: Comparator<UserLicense>{
    override fun compare(o1: UserLicense, o2: UserLicense): Int {

        return compareValues(o1.expirationDate, o2.expirationDate)
    }
}
