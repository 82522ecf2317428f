/*
 * Compares certifications by expirationDate in ascending order with compareValues, so entries
 * without a date come first.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import com.pelrotix.nursegrid.android.web.data.model.UserCertification

class SortedUserCertificationsComparator3: Comparator<UserCertification>{
    override fun compare(o1: UserCertification, o2: UserCertification): Int {
        return compareValues(o1.expirationDate, o2.expirationDate)
    }
}
