/*
 * Builds the checklist modal bottom sheet layout from the current checklist state.
 * ChecklistsSheetBody is the sheet, and ChecklistsSheetTitle is the screen behind it. Both receive
 * the fragment, the scope and the same ModalBottomSheetState, so either can show or hide the one
 * sheet. Only the body also gets the closeSheet callback.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ChecklistsSheetContent(
    private val checklistState: State<ChecklistsState?>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: ChecklistsFragment,
    private val closeSheet: () -> Job,
    private val scope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn while the state is null; once it is set, its value is passed on as
        // checklistFilters together with the State itself.
        checklistState.value?.let { checklistFilters ->
            val backgroundColorModal = Color.White
            // The scrim is black at 70% opacity, which dims the content behind an open sheet.
            val overlayColor = Color.Black.copy(alpha = 0.7f)

            ModalBottomSheetLayout(
                sheetContent = ChecklistsSheetBody(
                    fragment,
                    closeSheet,
                    checklistState,
                    checklistFilters,
                    scope,
                    modalBottomSheetState
                ),
                sheetState = modalBottomSheetState,
                sheetShape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp
                ),
                sheetBackgroundColor = backgroundColorModal,
                scrimColor = overlayColor,
                content = ChecklistsSheetTitle(
                    checklistFilters,
                    fragment,
                    checklistState,
                    scope,
                    modalBottomSheetState
                )
            )
        }
    }
}
