/*
 * Renders a bottom sheet for pending offline NFC tags, driven by ModalNfcOfflineViewModel.
 * ModalNfcOfflineTag reads that view model's checklist state and shows one of two bodies. If no
 * checklist is selected, it shows the tag list; if one is selected, it shows the task editor. The
 * editor copies the selected task and checklist into ChecklistsViewModel and renders them from
 * that view model's LiveData. It signals completion once linking is reported done and every task
 * and subtask is counted as updated.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.compose.buttons.AlkSecondaryButton
import com.lorsavex.connect.app.ui.compose.checklist_task.AlkTaskItem
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.ModalNfcOfflineViewModel
import com.lorsavex.connect.app.R
import kotlinx.coroutines.launch

/**
 * Entry composable for the sheet. Both view models default to Hilt-provided instances, so callers
 * may pass their own to share state with the surrounding screen.
 */
@Composable
fun ModalNfcOfflineTag(
    modalNfcOfflineViewModel: ModalNfcOfflineViewModel = hiltViewModel(),
    checkListViewModel: ChecklistsViewModel = hiltViewModel(),
    onProcessFinished: () -> Unit,
    navigateToDetails: (itemType: NfcItemType, itemId: String) -> Unit
) {
    // The state can be null, and a null state is handled the same as having no selected checklist.
    val checkListState by modalNfcOfflineViewModel.checklistsState.collectAsStateWithLifecycle()

    // Only the top corners are rounded, so the sheet sits flush against the bottom edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(Color.White)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The switch is driven purely by selectedChecklist. Setting it in the view model replaces
        // the list with the task view, and clearing it brings the list back.
        if (checkListState?.selectedChecklist == null) {
            NfcOffLineModalContent(
                modalNfcOfflineViewModel = modalNfcOfflineViewModel,
                navigateToDetails = navigateToDetails
            )
        } else {
            CheckListTaskView(
                modalNfcOfflineViewModel = modalNfcOfflineViewModel,
                checkListViewModel = checkListViewModel,
                navigateToDetails = navigateToDetails,
                onProcessFinished = onProcessFinished
            )
        }
    }

}

/**
 * Lists the pending offline tags and shows a progress spinner while the view model reports
 * loading.
 */
@Composable
fun NfcOffLineModalContent(
    modalNfcOfflineViewModel: ModalNfcOfflineViewModel,
    navigateToDetails: (itemType: NfcItemType, itemId: String) -> Unit
) {
    val nfcOfflinePendingItems by modalNfcOfflineViewModel.nfcTagList.collectAsStateWithLifecycle()
    val isLoading by modalNfcOfflineViewModel.isLoading.collectAsStateWithLifecycle()
    // The key Unit runs the fetch once each time this composable enters composition. Returning
    // from the task view therefore fetches the tags again.
    LaunchedEffect(Unit) {
        modalNfcOfflineViewModel.getNfcOfflineTags()
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Image(
            painter = painterResource(id = R.drawable.bottom_sheet_indicator),
            contentDescription = "bottom_sheet_indicator_icon",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.nfc_offline_modal_title),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 24.sp,
            )
        )
        Spacer(modifier = Modifier.height(36.dp))
        // While loading, the list is not composed at all, so stale items are never shown under the
        // spinner.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.v3_blue_06)
            )
            Spacer(Modifier.height(16.dp))
        } else {
            LazyColumn {
                // Each row gets its position as well as the tag, and both are forwarded to
                // NfcOfflineTagItem.
                itemsIndexed(nfcOfflinePendingItems) { index, tag ->
                    NfcOfflineTagItem(
                        nfcTag = tag,
                        modalNfcOfflineViewModel = modalNfcOfflineViewModel,
                        navigateToDetails = navigateToDetails,
                        index = index

                    )
                }
            }
        }

    }
}

/**
 * Editor for the task linked to the selected tag. It collects the tag, loading flag, linking flags
 * and selected task from ModalNfcOfflineViewModel. Edits are written through ChecklistsViewModel.
 */
@Composable
fun CheckListTaskView(
    modalNfcOfflineViewModel: ModalNfcOfflineViewModel,
    checkListViewModel: ChecklistsViewModel,
    navigateToDetails: (itemType: NfcItemType, itemId: String) -> Unit,
    onProcessFinished: () -> Unit
) {
    val nfcTag by modalNfcOfflineViewModel.selectedNfcTag.collectAsStateWithLifecycle()
    val isLoading by modalNfcOfflineViewModel.isLoading.collectAsStateWithLifecycle()
    val allLinked by modalNfcOfflineViewModel.lastLinked.collectAsStateWithLifecycle()
    val linkingProgress by modalNfcOfflineViewModel.tasksUpdated.collectAsStateWithLifecycle()
    val taskList by modalNfcOfflineViewModel.selectedTasks.collectAsStateWithLifecycle()

    // The scope is tied to this composable, so a save launched from the button is cancelled if the
    // view leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = nfcTag?.checklistName ?: "",
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 18.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(600),
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Completion needs both conditions. lastLinked must be true and the tasksUpdated count
        // must reach the number of items.
        if (allLinked) {
            // The task itself plus each of its subtasks must have been updated
            val linkOptionsSize = taskList?.children?.let { it.size + 1 }

            if (linkingProgress == linkOptionsSize) {
                // The Unit key calls onProcessFinished once while this branch stays composed,
                // rather than on every recomposition.
                LaunchedEffect(Unit) {
                    onProcessFinished()
                }
            }
        }

        if (isLoading)  {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Two equal weighted spacers split the free width, centring the spinner in the
                // row.
                Spacer(modifier = Modifier.weight(1f))
                CircularProgressIndicator(
                    color = colorResource(id = R.color.v3_blue_06)
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(Modifier.height(16.dp))
        } else {
            // This runs on every recomposition of the non-loading branch. Each time, it pushes the
            // selected task and, when present, the selected checklist into ChecklistsViewModel so
            // its update calls act on them.
            taskList?.let { taskNode ->
                checkListViewModel.setSelectedTask(taskNode)
                modalNfcOfflineViewModel.checklistsState.value.selectedChecklist?.let { checklist ->
                    checkListViewModel.setSelectedChecklist(checklist)
                }
            }
            // The rendered task comes from ChecklistsViewModel's LiveData rather than directly
            // from taskList. Updates made through that view model are therefore reflected here.
            val state by checkListViewModel.checklistsState.observeAsState()
            val task = state?.selectedTask

            // With no selected task, nothing is drawn for it, but the continue and details buttons
            // below still appear.
            if (task != null) {
                // Both callbacks change the task object in place and then hand it to updateTask.
                // Checking sets done and completedWithNfc to the new value and clears
                // not-applicable. Toggling not-applicable sets done to the same toggled value, so
                // marking N/A also counts as done.
                AlkTaskItem(
                    text = task.text,
                    completed = task.done,
                    notApplicable = task.notApplicable,
                    allowNotApplicable = task.allowNa,
                    hasWarning = task.warning,
                    enabled = true,
                    reference = task.taskReference?.url,
                    checkedBy = checkListViewModel.listUserCompleteByTask(task).distinctBy { it.id },
                    signedAt = task.completedAt?.toString(),
                    hasNotes = task.comments.isNotEmpty(),
                    completedWithNfc = task.completedWithNfc,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                    onClick = {

                    },
                    onCheckedChange = {
                        task.completedWithNfc = it
                        task.done = it
                        task.notApplicable = false
                        checkListViewModel.updateTask(task, 1, null)
                    },
                    onNotApplicableChange = {
                        val taskCheck = task.notApplicable.not()
                        task.notApplicable = taskCheck
                        task.done = taskCheck
                        checkListViewModel.updateTask(task, 1, null)
                    },
                )

                // Subtasks are indented 24dp and show at most one checker, taken from completedBy.
                // Checking a subtask first records the parent id as the selected checklist task,
                // using an empty string when the id is null, and then calls updateSubTask.
                task.children.forEach { subTask ->
                    AlkTaskItem(
                        isSubtask = true,
                        text = subTask.text,
                        completed = subTask.done,
                        notApplicable = subTask.notApplicable,
                        allowNotApplicable = subTask.allowNa,
                        hasWarning = subTask.warning,
                        enabled = true,
                        checkedBy = subTask.completedBy?.let { listOf(it) } ?: emptyList(),
                        signedAt = subTask.completedAt?.toString(),
                        hasNotes = subTask.comments.isNotEmpty(),
                        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp, start = 24.dp, end = 0.dp),
                        onCheckedChange = {
                            subTask.done = it
                            subTask.notApplicable = false
                            checkListViewModel.setSelectedChecklistTask(task.id ?: "")
                            checkListViewModel.updateSubTask(subTask, 1)
                        },
                        onNotApplicableChange = {
                            val subTaskCheck = subTask.notApplicable.not()
                            subTask.notApplicable = subTaskCheck
                            subTask.done = subTaskCheck
                            checkListViewModel.updateSubTask(subTask, 1)
                        },
                        onClick = {

                        }
                    )
                }
            }

            // Spacing between the task items and the action buttons.
            Spacer(Modifier.height(8.dp))

            // The primary button starts checkListTaskViewSaveAndContinue in the composition scope,
            // so a click does not block the UI thread.
            AlkPrimaryButton(text = stringResource(R.string.nfc_offline_continue_button), onClick = {
                coroutineScope.launch{
                    checkListTaskViewSaveAndContinue(modalNfcOfflineViewModel)
                }
            })
            Spacer(Modifier.height(16.dp))
            // The secondary button opens the checklist details. It passes the CHECKLIST type and
            // the tag's checkListId, or an empty string when no tag is selected.
            AlkSecondaryButton(
                text = stringResource(R.string.nfc_offline_navigate_to_details_button),
                onClick = {
                    navigateToDetails(NfcItemType.CHECKLIST, nfcTag?.checkListId ?: "")
                }
            )
            // Bottom padding below the secondary button, inside the sheet.
            Spacer(Modifier.height(16.dp))
        }
    }
}
