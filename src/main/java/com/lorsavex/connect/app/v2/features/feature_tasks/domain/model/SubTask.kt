/*
 * One checklist subtask with its completion flag, due date, assignee and order number; every field
 * is nullable.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User

data class SubTask(
	var id: String?,
	var name: String?,
	var completed: Boolean?,
	var dueDate: String?,
	var assignee: User?,
	var nOrder: Int?
)
