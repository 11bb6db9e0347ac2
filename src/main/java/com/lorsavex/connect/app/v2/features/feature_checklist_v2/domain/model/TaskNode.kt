/*
 * Holds one checklist task's text, NFC tags, attachments, comments, subtasks, notes and completion
 * or not-applicable state. List properties default to empty Compose state lists, but any List can
 * be assigned later.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import androidx.compose.runtime.mutableStateListOf
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import java.util.Date

/**
 * equals and hashCode use every property, mutable ones included, so changing a field of a node
 * kept in a set or used as a map key breaks lookup.
 */
data class TaskNode(
    var id: String? = null,
    var text: String = "",
    var nfcTags: List<NfcTag> = mutableStateListOf(),
    var lastNfcTag: NfcTag? = null,
    var completedWithNfc : Boolean = false,
    var nOrder: Int?=null,
    var warning: Boolean = false,
    var attachments: List<File>?= mutableStateListOf(),
    val taskReference: File? = null,
    var comments: List<Comment> = mutableStateListOf(),
    var children: List<SubTasks> = mutableStateListOf(),
    var done: Boolean= false,
    var notes: String? = null,
    var tempNotes: String? = null,
    var completedBy: User? = null,
    var completedByTemp: User? = null,
    var completedAt: Date?=null,
    val allowNa: Boolean = false,
    var notApplicable: Boolean = false
)
