package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ChecklistsThemeContent(
    private val checklistState: State<ChecklistsState?>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: ChecklistsFragment,
    private val closeSheet: () -> Job,
    private val scope: CoroutineScope
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The padding argument is not used here. Each call wraps ChecklistsSheetContent in
        // LorsavexTheme, so the sheet and its title pick up that theme.
        LorsavexTheme(content = ChecklistsSheetContent(checklistState, modalBottomSheetState, fragment, closeSheet, scope))
    }

}
