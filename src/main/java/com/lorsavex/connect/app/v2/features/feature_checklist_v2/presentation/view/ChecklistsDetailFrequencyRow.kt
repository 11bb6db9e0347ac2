/*
 * Renders a labelled frequency row from caller-supplied text; unlike the date rows it accepts null
 * and passes it straight through as the description.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

@Composable
internal fun ChecklistsDetailFrequencyRow(frequencyText: String?) {
    AlkRowItemText(
        title = stringResource(R.string.frequency),
        description = frequencyText
    )
}
