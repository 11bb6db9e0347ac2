/*
 * Renders a labelled due-date row; the caller supplies already formatted, non-null text, and this
 * composable only pairs it with the localized title.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

@Composable
internal fun ChecklistsDetailDateRow(dateText: String) {
    AlkRowItemText(
        title = stringResource(id = R.string.due_date),
        description = dateText
    )
}
