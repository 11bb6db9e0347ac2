/*
 * Wraps a list of subtasks, which defaults to an empty list.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

data class SubTaskNode(
	var nodes: List<SubTask> = listOf()
)
