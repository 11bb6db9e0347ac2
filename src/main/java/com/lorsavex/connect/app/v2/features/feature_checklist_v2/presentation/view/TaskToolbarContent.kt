/*
 * Draws the checklist task detail toolbar with AlkToolbarV2. It shows a title from string
 * resources, an up button and a checkbox that mirrors whether the selected task is done. Checkbox
 * clicks go to TaskDoneToggle and up clicks go to GoBackAction, both built on the same fragment.
 * TaskThemeContent wraps this toolbar in LorsavexTheme.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

class TaskToolbarContent(
    private val fragment: ChecklistsTaskDetailFragment,
    private val checklistsStateDelegate: State<ChecklistsState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke(): Unit {
        // When the state or selected task is null, the checkbox shows unchecked. New action
        // objects are built on every recomposition.
        AlkToolbarV2(
            title = stringResource(R.string.checklist_task),
            activity = fragment.activity,
            parentView = fragment.view,
            upButton = true,
            showCheckbox = true,
            isCheckboxChecked = checklistsStateDelegate.value?.selectedTask?.done ?: false,
            onCheckboxClicked = TaskDoneToggle(checklistsStateDelegate, fragment),
            onUpClicked = GoBackAction(fragment)
        )
    }
}
