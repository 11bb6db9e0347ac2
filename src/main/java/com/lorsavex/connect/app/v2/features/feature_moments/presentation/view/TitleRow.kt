/*
 * Renders the title row of the moment details, showing the selected moment's title under the
 * localized title label.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Moment info row.
 */
internal class TitleRow(private val momentsState: State<MomentsState>) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.title)
        // Read from State at composition time, so the row follows changes to the selected moment;
        // no selection gives null.
        val value = momentsState.value.momentSelected?.title

        AlkRowItemText(title = title, subtitle = value)
    }
}
