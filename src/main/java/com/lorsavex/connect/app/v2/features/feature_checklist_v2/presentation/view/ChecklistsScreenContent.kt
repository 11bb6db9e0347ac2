/*
 * Root content of the checklists screen. It shows a message when the screen status turns into an
 * error or a success. It then draws the list inside the app theme. Both the status and the list
 * come from the snapshot, while the message text is read from the delegate's current value.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.InfoListStatus

import kotlinx.coroutines.CoroutineScope

/**
 * Main composable content: LaunchedEffect + theme wrapper + list.
 */
internal class ChecklistsScreenContent(
    private val checklistsState: ChecklistsState,
    private val fragment: ChecklistsFragment,
    private val checklistStateDelegate: State<ChecklistsState>,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke() {
        // The effect is keyed on screenStatus, so it runs again only when the status value
        // changes. For example, going from LOADING to ERROR shows one error. A second ERROR state
        // with a new message keeps the same key and shows nothing new.
        LaunchedEffect(checklistsState.screenStatus) {
            when (checklistsState.screenStatus) {
                // A missing message shows an empty error message. LOADING and other statuses show
                // nothing.
                InfoListStatus.ERROR -> fragment.viewModel.messageManager.showErrorMessage(
                    checklistStateDelegate.value?.message ?: ""
                )

                InfoListStatus.SUCCESS -> fragment.viewModel.messageManager.showSuccessMessage(
                    checklistStateDelegate.value?.message ?: ""
                )

                else -> Unit
            }
        }

        LorsavexTheme {
            ChecklistListContent(
                checklistsState, fragment, scope, modalBottomSheetState, checklistStateDelegate
            ).invoke()
        }
    }
}
