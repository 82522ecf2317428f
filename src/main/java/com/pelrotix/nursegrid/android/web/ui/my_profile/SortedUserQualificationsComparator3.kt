/*
 * Compares UserCredential entries by expirationDate in ascending order with compareValues, so
 * entries without a date come first.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import com.pelrotix.nursegrid.android.web.data.model.UserCredential

class SortedUserQualificationsComparator3: Comparator<UserCredential>{
    override fun compare(o1: UserCredential, o2: UserCredential): Int {

        return compareValues(o1.expirationDate, o2.expirationDate)
    }
}
