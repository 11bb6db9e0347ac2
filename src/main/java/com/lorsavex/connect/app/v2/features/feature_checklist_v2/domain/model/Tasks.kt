/*
 * Wraps a nullable list of task nodes that defaults to an empty Compose state list.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import androidx.compose.runtime.mutableStateListOf

data class Tasks (
    var nodes: List<TaskNode>? = mutableStateListOf(),
)
