/*
 * Renders a labelled last-completed row; the caller supplies the formatted completion date, which
 * must be non-null here.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

@Composable
internal fun ChecklistsDetailLastCompletedRow(dateCompletedText: String) {
    AlkRowItemText(
        title = stringResource(R.string.last_completed),
        description = dateCompletedText
    )
}
