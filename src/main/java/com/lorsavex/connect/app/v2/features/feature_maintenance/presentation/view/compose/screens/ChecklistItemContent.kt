/*
 * Builds the rows for one entry of a lazy list of checklist tasks: first the parent task's row,
 * then an indented row for each of its subtasks. The class holds the task list, view model, room
 * checklists, activity and dashboard state. invoke reads the task at the given index and wires
 * each row's callbacks to action objects that receive these same references.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.ui.compose.checklist_task.AlkTaskItem
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

/**
 * Renders one checklist task of the lazy list as an `AlkTaskItem` row,
 * followed by a row for each of its subtasks.
 */
class ChecklistItemContent(
    private val items: List<ChecklistTask>,
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val roomChecklistList: List<RoomChecklist>?,
    private val activity: Activity,
    private val state: State<MaintenanceDashboardState>
) {
    /**
     * Call this from a lazy list item block with an index in 0 until items.size.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing the list directly throws IndexOutOfBoundsException when index is outside the
        // list.
        val item = items[index]
        // A null text shows as an empty label. The checkedBy users from the view model are
        // deduplicated by id, so a user who appears several times is listed once. A null
        // roomChecklistList reaches the details action as an empty list. Only the parent row sets
        // requiresConfirmation, and its plain tap goes to NoOpAction, while details open
        // GoToCreateMaintenanceAction.
        AlkTaskItem(
            text = item.text ?: "",
            completed = item.done,
            notApplicable = item.notApplicable,
            allowNotApplicable = item.allowNa,
            hasWarning = item.hasWarnings(),
            checkedBy = viewModel.listUserCompleteByTask(item).distinctBy { it.id },
            signedAt = item.completedAt,
            hasNotes = item.comments.isNotEmpty(),
            reference = item.taskReference?.name,
            completedWithNfc = item.completedWithNfc,
            requiresConfirmation = true,
            modifier = Modifier.padding(vertical = 8.dp),
            onClick = NoOpAction,
            onDetailsClick = GoToCreateMaintenanceAction(item, roomChecklistList.orEmpty(), activity, state),
            onCheckedChange = TaskCompletedListener(viewModel, item),
            onNotApplicableChange = { CompleteTaskAction(viewModel, item)() }
        )

        // A null children list draws no subtask rows. Each subtask row is indented 24dp and shows
        // at most one checker, taken from completedBy, or none when that is null. Unlike the
        // parent row, tapping a subtask opens GoToCreateSubTaskAction. Its completion callbacks
        // receive both the parent item and the subtask.
        item.children?.forEach { subtask ->
            AlkTaskItem(
                isSubtask = true,
                text = subtask.text ?: "",
                completed = subtask.done,
                notApplicable = subtask.notApplicable,
                allowNotApplicable = subtask.allowNa,
                hasWarning = subtask.hasWarnings(),
                reference = subtask.taskReference?.name,
                checkedBy = subtask.completedBy?.let { listOf(it) } ?: emptyList(),
                signedAt = subtask.completedAt,
                hasNotes = subtask.comments.isNotEmpty(),
                modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 8.dp),
                onClick = GoToCreateSubTaskAction(subtask, roomChecklistList.orEmpty(), activity, state),
                onCheckedChange = SubTaskCompletedListener(viewModel, item, subtask),
                onNotApplicableChange = { CompleteSubTaskAction(viewModel, item, subtask)() }
            )
        }
    }
}
