package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The pieces ChecklistsDetailFragment's screen is built from: the sheet closer, the back handler,
 * the NFC sheet, the toolbar (back and history) and the body with the checklist and its tasks.
 */

/** Collapses the detail screen's bottom sheet. */
@OptIn(ExperimentalMaterialApi::class)
internal fun closeSheet(scope: CoroutineScope, sheetState: BottomSheetScaffoldState): () -> Job =
    { scope.launch { sheetState.bottomSheetState.collapse() } }

/** Back closes the open sheet first; otherwise it leaves the screen through goBack. */
@OptIn(ExperimentalMaterialApi::class)
internal fun ChecklistsDetailFragment.backPressCallback(
    sheetState: BottomSheetScaffoldState,
    closeSheet: () -> Job,
    goBack: () -> Unit,
) = ChecklistsBackPressedCallback(this, sheetState, closeSheet)

/** The "ready to scan" NFC sheet. */
@Composable
internal fun ChecklistsDetailFragment.bottomSheetContent(closeSheet: () -> Job, goBack: () -> Unit) {
    Column { ChecklistsBottomSheetContent(this@bottomSheetContent, closeSheet)(this) }
}

/** The toolbar: back, and the history of this checklist. */
@Composable
internal fun ChecklistsDetailFragment.topBarContent(goBack: () -> Unit) = ChecklistsDetailThemeContent(this)

/** The checklist's tasks, scrolling under the toolbar. */
@Composable
internal fun bottomSheetBody(state: ChecklistsState?, fragment: ChecklistsDetailFragment) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(16.dp))
        fragment.ChecklistTaskDetail(state?.selectedChecklist)
    }
}

/** A task row's tick: the task is done or not. */
internal fun onTaskNodeToggle(task: TaskNode, fragment: ChecklistsDetailFragment): (Boolean) -> Unit =
    ChecklistTaskDoneChange(task, fragment)

/** A task row's N/A switch. */
internal fun onTaskNodeAction(task: TaskNode, fragment: ChecklistsDetailFragment): (Boolean) -> Unit =
    { ChecklistTaskNotApplicableToggle(task, fragment)() }

/** A subtask row's tick; the parent task is selected first. */
internal fun onSubTaskToggle(child: SubTasks, fragment: ChecklistsDetailFragment, task: TaskNode): (Boolean) -> Unit =
    SubTaskDoneChange(child, fragment, task)

/** A subtask row's N/A switch. */
internal fun onSubTaskAction(child: SubTasks, fragment: ChecklistsDetailFragment): (Boolean) -> Unit =
    { SubTaskNotApplicableToggle(child, fragment)() }

/** The task's comments come with the task; the comments module shows them from its view model. */
internal fun commentsLoad(commentViewModel: CommentsViewModelCompose, task: TaskNode) =
    commentViewModel.setComments(task.comments)
