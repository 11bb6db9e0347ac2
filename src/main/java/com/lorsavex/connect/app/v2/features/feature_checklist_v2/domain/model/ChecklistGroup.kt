/*
 * Holds logbook checklists that share one frequency, GENERAL by default. Expanded is the only
 * mutable field and defaults to true.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist

data class ChecklistGroup(
    var expanded: Boolean = true,
    val frequency: LogbooksChecklist.Frequency = LogbooksChecklist.Frequency.GENERAL,
    val checklists: List<LogbooksChecklist> = arrayListOf()
)
