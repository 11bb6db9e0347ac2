/*
 * Groups logbook checklists under one frequency, with an expanded flag that defaults to true.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.model

data class ChecklistGroup(
    var expanded: Boolean = true,
    val frequency: LogbooksChecklist.Frequency = LogbooksChecklist.Frequency.GENERAL,
    val checklists: List<LogbooksChecklist> = mutableListOf(),
)
