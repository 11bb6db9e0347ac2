/*
 * Models one task as a data class whose properties are all nullable, mutable and defaulted, so an
 * empty Task() can be created and then filled field by field.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

/**
 * Board serves as the type for board, list and each tag; only comments is a MutableList, so its
 * entries can be added in place.
 */
data class Task(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var priority: String? = null,
    var app: String? = null,
    var board: Board? = null,
    var list: Board? = null,
    var tags: List<Board>? = listOf(),
    var assignees: List<User>? = listOf(),
    var attachments: List<File>? = listOf(),
    var commentCount: Int? = null,
    var comments: MutableList<Comment>? = mutableListOf(),
    var dueDate: String? = null,
    var completed: Boolean? = false,
    var checklists: List<CheckList>? = listOf(),
    var nOrder: Int? = null,
    var isPrivate: Boolean? = false,
    var createdBy: User? = null,
    var createdAt: String? = null
)
