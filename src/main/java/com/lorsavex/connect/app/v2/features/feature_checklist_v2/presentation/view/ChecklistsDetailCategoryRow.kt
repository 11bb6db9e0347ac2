/*
 * Shows the selected checklist's category name as a labelled row, read from a Compose State
 * holding a nullable ChecklistsState.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

@androidx.compose.runtime.Composable
internal fun ChecklistsDetailCategoryRow(checklistsState: State<ChecklistsState?>) {
    // Reading state.value here makes this row recompose when the state changes; if any link in the
    // chain is null, null is passed as the description.
    AlkRowItemText(
        title = stringResource(R.string.category),
        description = checklistsState.value?.selectedChecklist?.checklistCategory?.name
    )
}
