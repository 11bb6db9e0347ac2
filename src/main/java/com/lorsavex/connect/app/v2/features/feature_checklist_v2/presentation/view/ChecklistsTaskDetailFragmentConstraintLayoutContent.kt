/*
 * Draws the scrollable body of the task detail screen inside a ConstraintLayout scope. It resets
 * the scope and stacks the fragment's sections in a column in a fixed order: detail, attachments,
 * issue report, optional NFC link, notes, optional subtasks and comments. Every section reads the
 * selected task from the checklists state. Afterwards it tells the caller whether the layout
 * helpers changed.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import kotlinx.coroutines.CoroutineScope

internal class ChecklistsTaskDetailFragmentConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> kotlin.Unit,
    private val fragment: ChecklistsTaskDetailFragment,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState,
    private val checklistsStateDelegate: State<ChecklistsState?>,
) {
    @Composable
    operator fun invoke() {
        // The snapshot is taken before reset so that the check at the end can spot helper changes
        // made during this composition.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(16.dp))
            // Precondition: selectedTask and selectedChecklist must both be set. The !! calls
            // throw a NullPointerException if the state or either value is null.
            fragment.TaskDetail(
                checklistsStateDelegate.value?.selectedTask!!,
                checklistsStateDelegate.value?.selectedChecklist!!
            )
            fragment.AttachmentFile(
                checklistsStateDelegate.value?.selectedTask!!,
                coroutineScope,
                modalBottomSheetState
            )
            fragment.ReportIssue(
                checklistsStateDelegate.value?.selectedTask!!
            )
            // Mode 0 is MODE_PRIVATE. The NFC section is shown only when the stored flag is true,
            // and a missing key counts as false.
            if (LorsavexApplication.context.getSharedPreferences("SETTINGS_PREFERENCE", 0)
                    .getBoolean("Logbooks::add_nfc_tags", false)
            ) {
                val logBooksState: TaskNode? = checklistsStateDelegate.value?.selectedTask
                if (logBooksState != null) {
                    fragment.LinkNfc(logBooksState)
                }
            }

            fragment.Notes(
                checklistsStateDelegate.value?.selectedTask!!
            )

            // Subtasks are shown only for a non-empty children list. A null children list makes !!
            // throw instead of skipping the section.
            if (checklistsStateDelegate.value?.selectedTask?.children?.let {
                    it.isNotEmpty()
                }!!
            ) {
                fragment.Subtasks(
                    checklistsStateDelegate.value?.selectedTask!!
                )
            }
            fragment.Comments(
                checklistsStateDelegate.value?.selectedTask!!
            )
        }
        // onHelpersChanged fires only when the hash differs from the snapshot, so an unchanged
        // layout triggers no callback.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
