/*
 * Shows a frequency row by handing the frequency string resource as label and the caller's
 * preformatted frequency text as value to AlkRowItemText.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

internal class FrequencyText(
    private val freqText: String
) {
    @Composable
    operator fun invoke() {
        AlkRowItemText(
            stringResource(R.string.frequency),
            freqText
        )
    }
}
