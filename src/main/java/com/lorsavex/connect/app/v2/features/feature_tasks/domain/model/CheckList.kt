/*
 * A named checklist whose subtasks default to an empty node rather than null.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

data class CheckList(
	var id: String? = null,
	var name: String? = null,
	var subtasks: SubTaskNode? = SubTaskNode()
)
