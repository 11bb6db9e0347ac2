/*
 * Wraps a list of checklist tasks together with a separate total count.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import java.io.Serializable

data class ChecklistTasks(
    val totalCount: Int = 0,
    var nodes: List<ChecklistTask> = ArrayList(),
) : Serializable
