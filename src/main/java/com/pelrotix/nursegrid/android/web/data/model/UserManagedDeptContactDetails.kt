/*
 * Groups a hospital name with email and mobile-number lists; ids default to 0, lists to fresh
 * empty ArrayLists per instance.
 */
package com.pelrotix.nursegrid.android.web.data.model

import java.util.ArrayList

data class UserManagedDeptContactDetails(
    var entityId: Int? = 0,
    var emails: ArrayList<String> = ArrayList(),
    var mobileNumbers: ArrayList<String> = ArrayList(),
    var hospitalName: String? = null,
    var phoneNumberId: Int? = 0,
    var emailId: Int? = 0
)
