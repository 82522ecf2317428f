/*
 * Sorts UserCredential entries from earliest to latest expirationDate using compareValues; a null
 * date sorts ahead of every set date.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import com.pelrotix.nursegrid.android.web.data.model.UserCredential

class SortedUserQualificationsComparator2: Comparator<UserCredential>{
    override fun compare(o1: UserCredential, o2: UserCredential): Int {

        return compareValues(o1.expirationDate, o2.expirationDate)
    }
}
