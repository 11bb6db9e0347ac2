/*
 * Holds a task board's id, name, colour and board id; every field is nullable.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

data class Board(
	val id: String?,
	val name: String?,
	val colour: String?,
	val boardId: String?
)
