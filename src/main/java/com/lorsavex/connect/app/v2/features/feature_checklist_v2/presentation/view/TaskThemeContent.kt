package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

class TaskThemeContent(
    private val fragment: ChecklistsTaskDetailFragment,
    private val checklistsStateDelegate: State<ChecklistsState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke(): Unit {
        // Puts the toolbar inside LorsavexTheme so it uses the app theme; invoke() runs within this
        // composable scope.
        LorsavexTheme {
            TaskToolbarContent(fragment, checklistsStateDelegate).invoke()
        }
    }
}
