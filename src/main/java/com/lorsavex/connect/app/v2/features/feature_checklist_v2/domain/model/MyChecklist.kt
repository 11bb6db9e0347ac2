/*
 * Holds one checklist's state as a mutable data class in which every field is nullable and starts
 * as null, except completedBy, which starts as an empty list. Composable code can turn the
 * frequency into a localized label, and any caller can check completion by comparing the task
 * counts.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import java.util.Date

data class MyChecklist(
    var id: String? = null,
    var createdAt: Date? = null,
    var startDate: Date? = null,
    var dueDate: Date? = null,
    var completedAt: Date? = null,
    var completedBy: List<User>? = emptyList(),
    var lastCompletedAt: Date? = null,
    var checklistConfigId: Int? = null,
    var name: String? = null,
    var frequency: ChecklistFrequency? = null,
    var warn: Boolean? = null,
    var role: String? = null,
    var colour: String? = null,
    var taskCount: Int? = null,
    var taskDoneCount: Int? = null,
    var tasksWithWarningCount: Int? = null,
    var commentCount: Int? = null,
    var overdue: Boolean? = null,
    var checklistCategory: MyChecklistCategory? = null,
    var tasks: Tasks? = null,
    var nfcStatus : String? = null
) {

    /**
     * Can only be called from composable code because stringResource reads the current resources;
     * a null frequency or any value not listed falls to the else branch and yields an empty
     * string.
     */
    @Composable
    fun descriptionFrequency() = when (frequency) {
        ChecklistFrequency.CF_0 -> stringResource(R.string.daily)
        ChecklistFrequency.CF_1 -> stringResource(R.string.weekly)
        ChecklistFrequency.CF_2 -> stringResource(R.string.monthly)
        ChecklistFrequency.CF_3 -> stringResource(R.string.quarterly)
        ChecklistFrequency.CF_4 -> stringResource(R.string.yearly)
        ChecklistFrequency.CF_5 -> stringResource(R.string.non_recurring)
        ChecklistFrequency.CF_6 -> stringResource(R.string.hourly)
        ChecklistFrequency.CF_7 -> stringResource(R.string.biannually)
        else -> ""
    }

    /**
     * Uses nullable equality, so 5 and 3 give false, while 0 and 0 or two nulls give true.
     */
    fun isCompleted() : Boolean = taskCount == taskDoneCount
}
