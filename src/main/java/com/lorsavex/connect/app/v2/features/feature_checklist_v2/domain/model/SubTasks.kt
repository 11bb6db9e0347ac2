/*
 * Describes one subtask with its text, warning flag, comments, notes and completion state,
 * including who completed it and when.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import java.util.Date

data class SubTasks(
    var id: String? = null,
    var text: String = "",
    var warning: Boolean = false,
    var comments: List<Comment> = listOf(),
    var done: Boolean = false,
    var tempDone: Boolean = false,
    var notes: String? = null,
    var tempNotes: String? = null,
    var completedBy: User? = null,
    var completedByTemp: User? = null,
    var completedAt: Date? = null,
    val allowNa: Boolean = false,
    var notApplicable: Boolean = false
)
