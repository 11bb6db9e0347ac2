/*
 * Holds one process-wide, reassignable filterApps list, which starts empty.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel

import com.lorsavex.connect.app.core.model.CommonStructure

object ScheduleDataManager {
  var filterApps: List<CommonStructure> = ArrayList()
}
