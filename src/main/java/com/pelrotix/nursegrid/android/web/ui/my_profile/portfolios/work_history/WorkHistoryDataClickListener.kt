/*
 * Callbacks for choosing a job title, specialty or work setting, each passing the chosen non-null
 * item to the implementer.
 */
package com.pelrotix.nursegrid.android.web.ui.my_profile.portfolios.work_history

import com.pelrotix.nursegrid.android.web.data.model.Profession
import com.pelrotix.nursegrid.android.web.data.model.Specialty
import com.pelrotix.nursegrid.android.web.data.model.WorkSetting

interface WorkHistoryDataClickListener {
    fun onJobTitleClick(profession: Profession)
    fun onSpecialityClick(specialty: Specialty)
    fun onWorkSettingClick(setting: WorkSetting)
}
