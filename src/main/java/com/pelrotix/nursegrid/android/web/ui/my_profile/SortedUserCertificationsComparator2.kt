/*
 * Sorts certifications from earliest to latest expirationDate using compareValues; a null date
 * sorts ahead of every set date.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile

import com.pelrotix.nursegrid.android.web.data.model.UserCertification

class SortedUserCertificationsComparator2: Comparator<UserCertification>{
    override fun compare(o1: UserCertification, o2: UserCertification): Int {
        return compareValues(o1.expirationDate, o2.expirationDate)
    }
}
