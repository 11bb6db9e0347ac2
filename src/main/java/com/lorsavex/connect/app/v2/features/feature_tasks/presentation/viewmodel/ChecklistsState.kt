/*
 * Immutable screen state for checklists: loading starts true, the date defaults to construction
 * time, and two private mutable fields hold a selected checklist and comment pairs.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistGroup
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import java.util.Date

data class ChecklistsState(
    val isLoading: Boolean = true,
    val groups: List<ChecklistGroup> = emptyList(),
    val date: Date = Date(),
    private var selectedChecklist: LogbooksChecklist? = null,
    private var updatedComments: List<Pair<Comment, Int>> = emptyList()
) {
    /**
     * Plain Int codes 1–3 exposed on the class.
     */
    companion object {
        const val NEW = 1
        const val UPDATED = 2
        const val REMOVED = 3
    }
}
